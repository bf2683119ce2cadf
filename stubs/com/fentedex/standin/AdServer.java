/*
 * Stand-in for the ad-priority server, an ad service that can't be had here: it answers
 * "native_ads_priority" posts with the ad-network order of each placement it was given, and
 * counts the posts. Point the app at it with the system property "powerclean.ads_url" set to
 * getUrl().
 */
package com.fentedex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AdServer extends FormServer {
    /** How many priority posts came. */
    public final AtomicInteger requests = new AtomicInteger();

    public AdServer(final JSONObject priorities) throws IOException {
        server.createContext("/api.php", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                requests.incrementAndGet();
                try {
                    JSONObject request = new JSONObject(readForm(exchange).get("data"));
                    if (!"native_ads_priority".equals(request.getString("action"))) {
                        answer(exchange, 200, "{\"code\":1}".getBytes("UTF-8"));
                        return;
                    }
                    answer(exchange, 200, new JSONObject().put("code", 0).put("data", priorities.toString())
                            .toString().getBytes("UTF-8"));
                } catch (Exception e) {
                    answer(exchange, 400, new byte[0]);
                }
            }
        });
        server.start();
    }

    public String getUrl() {
        return getAddress() + "/api.php";
    }
}
