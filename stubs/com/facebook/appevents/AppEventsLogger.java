/* Stand-in for the Facebook SDK's app-events logger (its served package is an AAR): every call is a no-op. */
package com.facebook.appevents;

import android.app.Activity;
import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Activity activity) {
    }

    public static void deactivateApp(Activity activity) {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String event) {
    }
}
