/*
 * Supplies thresholds and start/end values for auto-start service and low-frequency app
 * notifications. They come from the JSON string that
 * NotificationParams.getParamFreqAppNotification returns. Each private getter fetches and parses
 * that string again on every call and pulls one key with optInt or optLong, which gives 0 when the
 * key is absent or can't be converted or the string can't be parsed. Each public getter then
 * replaces a 0 with a built-in default, so a stored 0 can't be told apart from a missing key.
 * getInstance hands out one shared instance.
 */
package com.fentedex.util.notification;

import com.fentedex.powerclean.ApplicationEx;

import org.json.JSONObject;

public class AutoStartServiceConfig {
    /**
     * Set lazily by getInstance and reused afterwards; the ApplicationEx passed on the first call
     * is the one kept.
     */
    private static AutoStartServiceConfig instance = null;
    private ApplicationEx application;

    private AutoStartServiceConfig(ApplicationEx application) {
        this.application = application;
    }

    /**
     * The stored string is read again on every call rather than cached here. The empty catch turns
     * any parse failure into the 0 result.
     */
    private int getRestartThreshold() {
        int restartThreshold = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                // optInt also converts a numeric string such as "12" to 12, and gives 0 for a
                // value it can't convert.
                restartThreshold = json.optInt("restartThreshold", 0);
            } catch (Exception e) {
            }
        }
        return restartThreshold;
    }

    private long getFirstStartOverTime() {
        long firstStartOverTime = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                // optLong lets values beyond int range through, matching the long returned by
                // getFirstStartOverforAutoStartService.
                firstStartOverTime = json.optLong("firstStartOverTime", 0);
            } catch (Exception e) {
            }
        }
        return firstStartOverTime;
    }
    private long getLastShowInterval() {
        long lastShowInterval = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                lastShowInterval = json.optLong("lastShowInterval", 0);
            } catch (Exception e) {
            }
        }
        return lastShowInterval;
    }
    private int getFreqAppStartTime() {
        int freqAppStartTime = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                freqAppStartTime = json.optInt("freqAppStartTime", 0);
            } catch (Exception e) {
            }
        }
        return freqAppStartTime;
    }
    private int getFreqAppEndTime() {
        int freqAppEndTime  = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                freqAppEndTime
                        = json.optInt("freqAppEndTime", 0);
            } catch (Exception e) {
            }
        }
        return freqAppEndTime ;
    }

    private int getLowFreqAppLastShowIntervalDays() {
        int lowFreqAppLastShowIntervalDays = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                lowFreqAppLastShowIntervalDays = json.optInt("lowFreqAppLastShowIntervalDays", 0);
            } catch (Exception e) {
            }
        }
        return lowFreqAppLastShowIntervalDays;
    }
    private int getLowFreqAppStartTime() {
        int lowFreqAppStartTime = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                lowFreqAppStartTime
                        = json.optInt("lowFreqAppStartTime", 0);
            } catch (Exception e) {
            }
        }
        return lowFreqAppStartTime;
    }


    /**
     * Later calls ignore their argument and return the instance built on the first call.
     */
    public static AutoStartServiceConfig getInstance(ApplicationEx application) {
        if (instance == null)
            instance = new AutoStartServiceConfig(application);
        return instance;
    }

    private int getLowFreqAppEndTime() {
        int lowFreqAppEndTime = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                lowFreqAppEndTime = json.optInt("lowFreqAppEndTime", 0);
            } catch (Exception e) {
            }
        }

        return lowFreqAppEndTime;
    }
    public int getAutoStartServiceNotificationEnd() {
        int end = getFreqAppEndTime();
        // A 0 here means the key was missing, unparseable or set to 0; all three cases fall back
        // to 23.
        if (end == 0) {
            end = 23;
        }
        return end;
    }

    public int getAutoStartServiceNotificationStart() {
        int start = getFreqAppStartTime();
        if (start == 0) {
            start = 6;
        }
        return start;
    }

    public long getFirstStartOverforAutoStartService() {
        long firstStartOver = getFirstStartOverTime();
        if (firstStartOver == 0) {
            // 24 * 60 * 60 * 1000 is evaluated in int as 86,400,000, which fits in int, before it
            // is widened to long.
            firstStartOver = 24 * 60 * 60 * 1000;
        }
        return firstStartOver;
    }

    public long getLastShowIntervalforAutoStartService() {
        long value = getLastShowInterval();
        if (value == 0) {
            // The int product is 172,800,000, twice the constant in
            // getFirstStartOverforAutoStartService. It stays below Integer.MAX_VALUE
            // (2,147,483,647), so it is exact when widened to long.
            value = 24 * 60 * 60 * 1000 * 2;
        }
        return value;
    }

    /**
     * The default of 7 applies only when the value is exactly 0; a negative stored value is
     * returned unchanged.
     */
    public int getLastShowOverDaysforLowFreqApp() {
        int value = getLowFreqAppLastShowIntervalDays();
        if (value == 0) {
            value = 7;
        }
        return value;
    }

    public int getLowFreqAppNotificationStart() {
        int start = getLowFreqAppStartTime();
        if (start == 0) {
            start = 6;
        }
        return start;
    }

    public int getLoweFreqAppNotificationEnd() {
        int end = getLowFreqAppEndTime();
        if (end == 0) {
            end = 23;
        }
        return end;
    }

    /**
     * Falls back to 10 when restartThreshold is missing, unparseable or 0.
     */
    public int getRestartTimesThresholdforAutoStartService() {
        int value = getRestartThreshold();
        if (value == 0) {
            value = 10;
        }
        return value;
    }

}
