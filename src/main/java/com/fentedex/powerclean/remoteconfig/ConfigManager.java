package com.fentedex.powerclean.remoteconfig;

import com.androidquery.AQuery;
import com.fentedex.powerclean.ApplicationEx;

import org.json.JSONObject;

/**
 * Fetches the remote configuration (the ad positions, the result cards and the notification
 * parameters) from the config server, whose address is the system property
 * "powerclean.config_url"; the callbacks keep what it answers in the global preferences.
 */
public class ConfigManager {
    final ApplicationEx application;

    public ConfigManager(ApplicationEx application) {
        this.application = application;
    }

    public void fetchConfig() {
        String url = System.getProperty("powerclean.config_url", "http://config.example/api.php")
                + "?pkg=" + application.getPackageName() + "&action=";
        AQuery query = new AQuery(application);
        query.ajax(url + "ad_position_list", JSONObject.class, new AdPositionListCallback(this));
        query.ajax(url + "result_cards", JSONObject.class, new ResultCardsCallback(this));
        query.ajax(url + "notification_params", JSONObject.class, new NotificationParamsCallback(this));
    }
}
