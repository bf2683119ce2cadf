/*
 * Supplies the jump value and the start/end pair for high-memory notifications, each read from the
 * JSON string that NotificationParams.getParamHighMemoryUsageNotification returns. The private
 * getters parse that string again on each call and yield 0 on a missing key or a parse error. The
 * public getters swap 0 for defaults of 2, 6 and 22. getInstance creates one shared instance bound
 * to the first ApplicationEx it receives.
 */
package com.fentedex.util.notification;

import com.fentedex.powerclean.ApplicationEx;

import org.json.JSONObject;

public class HighMemoryNotificationConfig {
    private static HighMemoryNotificationConfig instance = null;
    private ApplicationEx application;

    private HighMemoryNotificationConfig(ApplicationEx application) {
        this.application = application;
    }

    /**
     * The empty catch makes any JSON error, such as an unparseable stored string, produce 0.
     */
    private int getJumpValue() {
        int jumpValue = 0;
        String param = NotificationParams.getParamHighMemoryUsageNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                jumpValue = json.optInt("jumpValue", 0);
            } catch (Exception e) {
            }
        }
        return jumpValue;
    }
    private int getStartTime() {
        int startTime = 0;
        String param = NotificationParams.getParamHighMemoryUsageNotification(application);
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
        String param = NotificationParams.getParamHighMemoryUsageNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                endTime = json.optInt("endTime", 0);
            } catch (Exception e) {
            }
        }
        return endTime;
    }

    public static HighMemoryNotificationConfig getInstance(ApplicationEx application) {
        if (instance == null)
            instance = new HighMemoryNotificationConfig(application);
        return instance;
    }

    public int getJumpValueforMemUsage() {
        int value = getJumpValue();
        if (value == 0) {
            value = 2;
        }
        return value;
    }

    public int getMemNotificationStart() {
        int value = getStartTime();
        if (value == 0) {
            value = 6;
        }
        return value;
    }

    /**
     * For example, {"endTime":20} yields 20, while {"endTime":0} or a missing key yields 22.
     */
    public int getMempNotificationEnd() {
        int value = getEndTime();
        if (value == 0) {
            value = 22;
        }
        return value;
    }



}
