package com.fentedex.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device facts sent with analytics.
 */
public class DeviceInfo {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The phone's IMEI can't be read by apps, so the device's Android id stands in for it. */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
