/*
 * Handles the server reply for the ad position list and caches it in the application's global
 * settings preferences. The whole array is saved under one key, and each entry is also saved under
 * its own position name.
 */
package com.fentedex.powerclean.remoteconfig;

import android.content.SharedPreferences;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONArray;
import org.json.JSONObject;

class AdPositionListCallback extends AjaxCallback<JSONObject> {
    final ConfigManager configManager;

    AdPositionListCallback(ConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void callback(String url, JSONObject response, AjaxStatus status) {
        try {
            // Only a reply whose code is 0 is stored. A null reply, any other code, or a missing
            // field leaves the saved values as they were.
            if (response != null && response.getInt("code") == 0) {
                JSONArray positions = response.getJSONObject("data").getJSONArray("adPositionList");
                SharedPreferences globalSettingPreference = this.configManager.application.getGlobalSettingPreference();
                // Each put is committed on its own. If a later entry throws, the array and the
                // entries already written stay saved, and the rest are skipped without notice.
                globalSettingPreference.edit().putString("adPositionList", positions.toString()).commit();
                // Each ad position is also stored under its own position key
                for (int i = 0; i < positions.length(); i++) {
                    // response is reused for the current entry, since the full reply is no longer
                    // needed.
                    response = positions.getJSONObject(i);
                    globalSettingPreference.edit().putString(response.optString("position"), response.toString()).commit();
                }
            }
        } catch (Exception e) {
        }
    }
}
