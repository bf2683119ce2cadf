/*
 * Supplies high-temperature notification settings: a temperature threshold, a CPU-usage threshold,
 * a check interval and count, a jump value, a boost interval and a start/end pair. All come from
 * the JSON string that NotificationParams.getParamHighTempNotification returns. Every private
 * getter re-reads and parses that string, pulling one key with optInt or optLong, and yields 0
 * when the key is absent or parsing fails. The public getters then replace 0 with a fixed default,
 * or with ApplicationEx.defaultTempThreshold for the temperature threshold, so a stored 0 behaves
 * exactly like a missing key. getInstance lazily builds a single instance tied to the first
 * ApplicationEx given.
 */
package com.fentedex.util.notification;

import com.fentedex.powerclean.ApplicationEx;

import org.json.JSONObject;

public class TempNotificationConfig {
    private static TempNotificationConfig instance = null;
    private ApplicationEx application;

    private TempNotificationConfig(ApplicationEx application) {
        this.application = application;
    }

    /**
     * Uses optLong so values beyond int range survive. A 0 here leads getBoostIntervalforTemp to
     * return 600,000.
     */
    private long getLastBoostOverTime() {
        long lastBoostOverTime = 0;
        String param = NotificationParams.getParamHighTempNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                lastBoostOverTime = json.optLong("lastBoostOverTime", 0);
            } catch (Exception e) {
            }
        }
        return lastBoostOverTime;
    }
    private int getJumpValue() {
        int jumpValue = 0;
        String param = NotificationParams.getParamHighTempNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                jumpValue = json.optInt("jumpValue", 0);
            } catch (Exception e) {
            }
        }
        return jumpValue;
    }
    private long getContinuousCheck() {
        long continuousCheck = 0;
        String param = NotificationParams.getParamHighTempNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                continuousCheck = json.optLong("continuousCheck", 0);
            } catch (Exception e) {
            }
        }
        return continuousCheck;
    }
    private int getContinuousCheckTimes() {
        int continuousCheckTimes = 0;
        String param = NotificationParams.getParamHighTempNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                continuousCheckTimes = json.optInt("continuousCheckTimes", 0);
            } catch (Exception e) {
            }
        }
        return continuousCheckTimes;
    }
    /**
     * Uses the same key name as CpuNotificationConfig but reads it from the high-temp string, so
     * the two thresholds are configured independently.
     */
    private int getCpuUsageThreshold() {
        int cpuUsageThreshold = 0;
        String param = NotificationParams.getParamHighTempNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                cpuUsageThreshold = json.optInt("cpuUsageThreshold", 0);
            } catch (Exception e) {
            }
        }
        return cpuUsageThreshold;
    }
    private int getStartTime() {
        int startTime = 0;
        String param = NotificationParams.getParamHighTempNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                startTime = json.optInt("startTime", 0);
            } catch (Exception e) {
            }
        }
        return startTime;
    }
    private int getEndTime() {
        int endTime = 0;
        String param = NotificationParams.getParamHighTempNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                endTime = json.optInt("endTime", 0);
            } catch (Exception e) {
            }
        }
        return endTime;
    }

    /**
     * Later calls ignore their argument and return the instance built on the first call.
     */
    public static TempNotificationConfig getInstance(ApplicationEx application) {
        if (instance == null)
            instance = new TempNotificationConfig(application);
        return instance;
    }

    /**
     * Returns the tempThreshold key, or 0 when the key is missing or the string can't be parsed.
     */
    private int getTempThreshold() {
        int startTime = 0;
        String param = NotificationParams.getParamHighTempNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                startTime = json.optInt("tempThreshold", 0);
            } catch (Exception e) {
            }
        }
        return startTime;
    }


    public long getBoostIntervalforTemp() {
        long value = getLastBoostOverTime();
        if (value == 0) {
            // 10 * 60 * 1000 = 600,000, computed in int and then widened to long.
            value = 10 * 60 * 1000;
        }
        return value;
    }

    public int getContinuousCheckTimesforTemp() {
        int value = getContinuousCheckTimes();
        if (value == 0) {
            value = 2;
        }
        return value;
    }

    public long getContinuousCheckforTemp() {
        long value = getContinuousCheck();
        if (value == 0) {
            // 10 * 1000 = 10,000, the same fallback CpuNotificationConfig uses for its
            // continuousCheck.
            value = 10 * 1000;
        }
        return value;
    }

    public int getCpuUsageThresholdforTemp() {
        int value = getCpuUsageThreshold();
        if (value == 0) {
            value = 5;
        }
        return value;
    }

    public int getJumpValueforTemp() {
        int value = getJumpValue();
        if (value == 0) {
            value = 3;
        }
        return value;
    }

    public int getTempNotificationEnd() {
        int value = getEndTime();
        if (value == 0) {
            value = 7;
        }
        return value;
    }

    public int getTempNotificationStart() {
        int value = getStartTime();
        if (value == 0) {
            value = 7;
        }
        return value;
    }

    /**
     * Unlike the other getters, the fallback comes from the ApplicationEx.defaultTempThreshold
     * field rather than a literal, so it follows whatever that field holds at call time.
     */
    public int getTempThresholdforTempNotification() {
        int threshold = getTempThreshold();
        if (threshold == 0) {
            threshold = ApplicationEx.defaultTempThreshold;
        }
        return threshold;
    }

}
