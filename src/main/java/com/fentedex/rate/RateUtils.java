package com.fentedex.rate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rating prompt's counters, in the preferences file "rate_utils": the clean count, the
 * install date the waiting days count from, and whether the user still agrees to be asked.
 */
public class RateUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rate_utils", Context.MODE_PRIVATE);
    }

    public static int getCleanTimes(Context context) {
        return prefs(context).getInt("clean_times", 0);
    }

    public static void setCleanTimes(Context context, int times) {
        prefs(context).edit().putInt("clean_times", times).commit();
    }

    /** The time the waiting days count from: the first run until a "Later" resets it. */
    public static long getInstallDate(Context context) {
        if (!prefs(context).contains("install_date")) {
            setInstallDate(context);
        }
        return prefs(context).getLong("install_date", 0);
    }

    public static void setInstallDate(Context context) {
        prefs(context).edit().putLong("install_date", System.currentTimeMillis()).commit();
    }

    public static boolean getIsAgreeShowDialog(Context context) {
        return prefs(context).getBoolean("agree_show_dialog", true);
    }

    public static void setAgreeShowDialog(Context context, boolean agree) {
        prefs(context).edit().putBoolean("agree_show_dialog", agree).commit();
    }

    /** Records when the user asked to be reminded later. */
    public static void setRemindInterval(Context context) {
        prefs(context).edit().putLong("remind_interval", System.currentTimeMillis()).commit();
    }

    /** Records the day on which the user asked to be reminded later. */
    public static void setRemindDay(Context context) {
        prefs(context).edit().putLong("remind_day", System.currentTimeMillis() / (24L * 60 * 60 * 1000)).commit();
    }
}
