/*
 * Fetches the raw setting string for each notification feature from the application's global
 * setting preference, with one static method per key. Each method falls back to an empty string
 * when its key is absent. The config classes in this package parse these strings with JSONObject
 * and use their own defaults when parsing fails.
 */
package com.fentedex.util.notification;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.service.fentedexService;

public class NotificationParams {
    private fentedexService service;
    private ApplicationEx application;

    /**
     * Requires service.getApplication() to return an ApplicationEx; otherwise the cast throws
     * ClassCastException.
     */
    public NotificationParams(fentedexService service) {
        this.service = service;
        this.application = (ApplicationEx) service.getApplication();
    }

    public static String getParamUpdateVersionNotification(ApplicationEx application) {
        return application.getGlobalSettingPreference().getString("updateVersionNotification",
                "");
    }

    public static String getParamJunkCleanRegularNotification(ApplicationEx application) {
        return application.getGlobalSettingPreference().getString("junkCleanNotification",
                "");
    }
    public static String getParamHighMemoryUsageNotification(ApplicationEx application) {
        return application.getGlobalSettingPreference().getString("hightMemoryUsageNotification",
                "");
    }
    public static String getParamHighTempNotification(ApplicationEx application) {
        return application.getGlobalSettingPreference().getString("highTempNotification",
                "");
    }
    /**
     * Read by both AutoStartServiceConfig and CpuNotificationConfig, so their keys share this one
     * stored string.
     */
    public static String getParamFreqAppNotification(ApplicationEx application) {
        return application.getGlobalSettingPreference().getString("freqAppNotification",
                "");
    }

}
