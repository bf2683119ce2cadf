/*
 * Builds one JSON object from the Android id, device model, OS release, API level and the app's
 * version code, then posts it as the single form field "data" on a new thread. A separate check
 * tells whether the battery service gives a current-now reading.
 */
package com.fentedex.util;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

import com.fentedex.powerclean.ApplicationEx;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts the app's base statistics (device, system and app version) to the stats server (its
 * address is the system property "powerclean.base_stats_url"), off the main thread. Failures are
 * dropped; the next resume sends again.
 */
public class StatsReporter {
    /**
     * Returns at once. The thread builds the payload, posts it and reads the reply. Any exception
     * inside run, from a missing package entry to a network error, is swallowed and nothing is
     * reported back.
     */
    public static void sendBaseStatInfo(final ApplicationEx app) {
        new Thread() {
            public void run() {
                try {
                    JSONObject data = new JSONObject();
                    data.put("aid", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
                    data.put("model", Build.MODEL);
                    data.put("osver", Build.VERSION.RELEASE);
                    data.put("api_level", Build.VERSION.SDK_INT);
                    data.put("ver", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
                    List<org.apache.http.NameValuePair> params = new ArrayList<org.apache.http.NameValuePair>();
                    params.add(new BasicNameValuePair("data", data.toString()));
                    // When the system property is set, its value replaces the built-in endpoint.
                    HttpPost post = new HttpPost(System.getProperty("powerclean.base_stats_url", "http://stats.example/app/stat/api.php"));
                    post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                    // Reading the entity to a string consumes the response so the client can
                    // release the connection; the text itself is thrown away.
                    EntityUtils.toString(new DefaultHttpClient().execute(post).getEntity());
                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * Whether the battery reports its charging current, which boost charging goes by.
     */
    public static boolean isSupportQuickCharge() {
        // The current-now property query exists only from API 21, so older systems count as
        // unsupported.
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        BatteryManager battery = (BatteryManager) ApplicationEx.getInstance().getSystemService(Context.BATTERY_SERVICE);
        // getIntProperty returns Integer.MIN_VALUE when the property is unsupported, so any other
        // value counts as support, including 0.
        return battery != null && battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) != Integer.MIN_VALUE;
    }
}
