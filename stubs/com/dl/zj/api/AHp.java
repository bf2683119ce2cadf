/*
 * Stand-in for the promo SDK's client (an outside ad service, whose server can't be had): fetches
 * the promo list from the promo server at the system property "powerclean.promo_url" (the
 * stand-in PromoServer), and keeps each statistics report, with its code, in the list "reported"
 * instead of sending it.
 */
package com.dl.zj.api;

import android.content.Context;

import com.dl.zj.model.GayFamily;
import com.dl.zj.model.GayGrilBean;
import com.dl.zj.model.GaySon;
import com.dl.zj.model.statistic.Statistic;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AHp {
    public static final List<Map<String, String>> reported = new CopyOnWriteArrayList<Map<String, String>>();

    public void requestStasticsData(Context context, int code, Statistic statistic) {
        statistic.values.put("code", String.valueOf(code));
        reported.add(statistic.values);
    }

    /** The promo list for this app, fetched on the calling thread; throws when it can't be had. */
    public GayGrilBean requestGayGrilBean(Context context) throws Exception {
        URL url = new URL(System.getProperty("powerclean.promo_url", "http://promo.example/list") + "?pkg=" + context.getPackageName());
        InputStream in = url.openStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) > 0) {
            body.write(buffer, 0, read);
        }
        in.close();
        JSONObject promo = new JSONObject(body.toString("UTF-8"));
        JSONArray apps = promo.getJSONArray("apps");
        List<GaySon> sons = new ArrayList<GaySon>();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            sons.add(new GaySon(app.getString("package"), app.optString("image"), app.getInt("action"),
                    app.optString("download", null), app.optString("apk", null)));
        }
        return new GayGrilBean(new GayFamily(sons, promo.getInt("pageMs"), promo.getLong("closeAfterMs")));
    }
}
