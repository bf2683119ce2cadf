/*
 * Caches the data object of a successful result-cards reply in the global settings preferences, as
 * a JSON string under result_cards_array.
 */
package com.fentedex.powerclean.remoteconfig;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class ResultCardsCallback extends AjaxCallback<JSONObject> {
    final ConfigManager configManager;

    ResultCardsCallback(ConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void callback(String url, JSONObject response, AjaxStatus status) {
        try {
            // A null reply, a non-zero code or a parse failure leaves the stored value unchanged.
            if (response != null && response.getInt("code") == 0) {
                response = response.getJSONObject("data");
                // commit writes synchronously and replaces any earlier value under that key.
                this.configManager.application.getGlobalSettingPreference().edit().putString("result_cards_array", response.toString()).commit();
            }
        } catch (Exception e) {
        }
    }
}
