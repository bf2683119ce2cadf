/*
 * Supplies CPU-usage notification settings: a usage threshold, a check interval and count, a jump
 * value and a start/end pair. They are read from the JSON string that
 * NotificationParams.getParamFreqAppNotification returns, the same stored string
 * AutoStartServiceConfig reads, so both classes' keys live in one JSON object. Each private getter
 * parses the string again and yields 0 on a missing key or a parse failure. Each public getter
 * replaces 0 with a fixed default. The lazily created singleton keeps the ApplicationEx from the
 * first getInstance call.
 */
package com.fentedex.util.notification;

import com.fentedex.powerclean.ApplicationEx;

import org.json.JSONObject;

public class CpuNotificationConfig {
    private static CpuNotificationConfig instance = null;
    private ApplicationEx application;

    private CpuNotificationConfig(ApplicationEx application) {
        this.application = application;
    }

    /**
     * Returns 0 for an absent key, an unconvertible value or an unparseable string;
     * getThresholdforCPUHighUsage then turns that 0 into 30.
     */
    private int getCpuUsageThreshold() {
        int cpuUsageThreshold = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                cpuUsageThreshold = json.optInt("cpuUsageThreshold", 0);
            } catch (Exception e) {
            }
        }
        return cpuUsageThreshold;
    }

    private long getContinuousCheck() {
        long continuousCheck = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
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
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                continuousCheckTimes = json.optInt("continuousCheckTimes", 0);
            } catch (Exception e) {
            }
        }
        return continuousCheckTimes;
    }
    private int getJumpValue() {
        int jumpValue = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                jumpValue = json.optInt("jumpValue", 0);
            } catch (Exception e) {
            }
        }
        return jumpValue ;
    }
    private int getStartTime() {
        int startTime = 0;
        String param = NotificationParams.getParamFreqAppNotification(application);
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
        String param = NotificationParams.getParamFreqAppNotification(application);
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
     * Only the first call's argument is stored; arguments passed on later calls are ignored.
     */
    public static CpuNotificationConfig getInstance(ApplicationEx application) {
        if (instance == null)
            instance = new CpuNotificationConfig(application);
        return instance;
    }

    public int getCPUNotificationEnd() {
        int value = getEndTime();
        if (value == 0) {
            value = 21;
        }
        return value;
    }

    public int getCPUNotificationStart() {
        int value = getStartTime();
        if (value == 0) {
            value = 6;
        }
        return value;
    }

    /**
     * A stored 0 can't take effect because it falls back to 3 like a missing key, while a negative
     * count passes through unchanged.
     */
    public int getContinuousCheckTimesforCPU() {
        int value = getContinuousCheckTimes();
        if (value == 0) {
            value = 3;
        }
        return value;
    }

    public long getContinuousCheckforCPU() {
        long value = getContinuousCheck();
        if (value == 0) {
            // 10 * 1000 = 10,000, used when continuousCheck is missing or 0.
            value = 10 * 1000;
        }
        return value;
    }

    public int getJumpValueforCPU() {
        int value = getJumpValue();
        if (value == 0) {
            value = 5;
        }
        return value;
    }

    /**
     * For example, a stored {"cpuUsageThreshold":45} gives 45, while {} or an unparseable string
     * gives 30.
     */
    public int getThresholdforCPUHighUsage() {
        int value = getCpuUsageThreshold();
        if (value == 0) {
            value = 30;
        }
        return value;
    }

}
