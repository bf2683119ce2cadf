package com.fentedex.powerclean.remoteconfig;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

import android.content.SharedPreferences;

/**
 * Keeps the notification parameters of the remote configuration, each a JSON object stored as
 * its text under its own key, where NotificationParams reads them.
 */
class NotificationParamsCallback extends AjaxCallback<JSONObject> {
    static final String[] KEYS = {"highTempNotification", "freqAppNotification", "hightMemoryUsageNotification",
            "junkCleanNotification", "updateVersionNotification"};
    final ConfigManager configManager;

    NotificationParamsCallback(ConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void callback(String url, JSONObject response, AjaxStatus status) {
        try {
            // Only a code-0 response replaces the stored parameters; a key it lacks keeps its value.
            if (response != null && response.getInt("code") == 0) {
                JSONObject data = response.getJSONObject("data");
                SharedPreferences.Editor editor = this.configManager.application.getGlobalSettingPreference().edit();
                for (String key : KEYS) {
                    if (data.has(key)) {
                        editor.putString(key, data.getJSONObject(key).toString());
                    }
                }
                editor.commit();
            }
        } catch (Exception e) {
        }
    }
}
