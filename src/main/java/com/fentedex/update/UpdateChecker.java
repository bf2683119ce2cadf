package com.fentedex.update;

import android.content.Context;

import com.fentedex.util.AnalyticsHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Asks the update server (its address is the system property "powerclean.update_url") whether a
 * newer version of this app exists.
 */
public class UpdateChecker {

    /** The server's answer, or null when it can't be had. */
    public static UpdateInfo getUpdateInfo(Context context, Locale locale) {
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("package", context.getPackageName());
            params.put("version_code", AnalyticsHelper.pkgVersion(context));
            params.put("language", locale.getLanguage());
            String answer = HttpPoster.doPost(System.getProperty("powerclean.update_url", "http://update.example/api.php"), params);
            return UpdateInfo.fromJson(new JSONObject(answer));
        } catch (Exception e) {
            return null;
        }
    }
}
