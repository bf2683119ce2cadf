/* Stand-in for the Facebook SDK (its served package is an AAR): initialising does nothing. */
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
