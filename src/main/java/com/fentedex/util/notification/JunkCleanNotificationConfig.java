/*
 * Supplies two independent start/end pairs for junk-clean notifications, a regular pair and a
 * plain pair. All four values are keys in the JSON string that
 * NotificationParams.getParamJunkCleanRegularNotification returns. The private getters parse that
 * string on every call and produce 0 for a missing key or a parse failure. The public getters map
 * 0 to defaults: 6 and 22 for the regular pair, 8 and 23 for the plain pair. One shared instance
 * comes from getInstance.
 */
package com.fentedex.util.notification;

import com.fentedex.powerclean.ApplicationEx;

import org.json.JSONObject;

public class JunkCleanNotificationConfig {
    private static JunkCleanNotificationConfig instance = null;
    private ApplicationEx application;

    private JunkCleanNotificationConfig(ApplicationEx application) {
        this.application = application;
    }

    /**
     * Reads regularStartTime, a different key from the startTime that getStartTime reads, although
     * both come from the same JSON string.
     */
    private int getRegularStartTime() {
        int regularStartTime = 0;
        String param = NotificationParams.getParamJunkCleanRegularNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                regularStartTime = json.optInt("regularStartTime", 0);
            } catch (Exception e) {
            }
        }
        return regularStartTime;
    }

    private int getRegularEndTime() {
        int regularEndTime = 0;
        String param = NotificationParams.getParamJunkCleanRegularNotification(application);
        if (param != null) {
            try {
                JSONObject json = new JSONObject(param);
                regularEndTime
                        = json.optInt("regularEndTime", 0);
            } catch (Exception e) {
            }
        }
        return regularEndTime;
    }

    /**
     * Backs getJunkCleanNotificationStart; it is separate from the regular pair, so changing this
     * key leaves the regular values untouched.
     */
    private int getStartTime() {
        int startTime = 0;
        String param = NotificationParams.getParamJunkCleanRegularNotification(application);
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
        String param = NotificationParams.getParamJunkCleanRegularNotification(application);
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
     * The first caller's ApplicationEx is kept; later arguments don't replace it.
     */
    public static JunkCleanNotificationConfig getInstance(ApplicationEx application) {
        if (instance == null)
            instance = new JunkCleanNotificationConfig(application);
        return instance;
    }

    public int getJunkCleanNotificationEnd() {
        int value = getEndTime();
        if (value == 0) {
            value = 23;
        }
        return value;
    }

    public int getJunkCleanNotificationStart() {
        int value = getStartTime();
        if (value == 0) {
            value = 8;
        }
        return value;
    }

    /**
     * Only an exact 0 triggers the default of 22; a negative regularEndTime is returned unchanged.
     */
    public int getJunkCleanRegularNotificationEnd() {
        int value = getRegularEndTime();
        if (value == 0) {
            value = 22;
        }
        return value;
    }

    public int getJunkCleanRegularNotificationStart() {
        int value = getRegularStartTime();
        if (value == 0) {
            value = 6;
        }
        return value;
    }


}
