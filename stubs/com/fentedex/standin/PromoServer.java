/*
 * Stand-in for the promo SDK's server, an ad service that can't be had here: it answers the promo
 * list request with the pages it was given. Point the app at it with the system property
 * "powerclean.promo_url" set to getUrl().
 */
package com.fentedex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

public class PromoServer extends FormServer {

    /** apps: objects with "package", "image", "action" (0 download, 1 open or install), "download", "apk". */
    public PromoServer(final JSONArray apps, final int pageMs, final long closeAfterMs) throws IOException {
        server.createContext("/list", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange, 200, new JSONObject().put("apps", apps).put("pageMs", pageMs)
                            .put("closeAfterMs", closeAfterMs).toString().getBytes("UTF-8"));
                } catch (Exception e) {
                    answer(exchange, 500, new byte[0]);
                }
            }
        });
        server.start();
    }

    public String getUrl() {
        return getAddress() + "/list";
    }
}
