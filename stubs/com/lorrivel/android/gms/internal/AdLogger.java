/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

import android.util.Log;

public class AdLogger {
    public static void log(String message) {
        Log.w("Ads", message);
    }
}
