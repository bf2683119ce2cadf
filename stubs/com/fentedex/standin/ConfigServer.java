/*
 * Stand-in for the remote config server, an ad service that can't be had here: it answers each
 * "action" query with the code and data it was given (the ad position list, the result cards or
 * the notification parameters).
 * Point the app at it with the system property "powerclean.config_url" set to getUrl().
 */
package com.fentedex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;

public class ConfigServer extends FormServer {

    public ConfigServer(int code, JSONObject adPositions, JSONObject resultCards) throws IOException {
        this(code, adPositions, resultCards, null);
    }

    public ConfigServer(final int code, final JSONObject adPositions, final JSONObject resultCards,
                        final JSONObject notificationParams) throws IOException {
        server.createContext("/api.php", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                JSONObject data = query != null && query.contains("action=ad_position_list") ? adPositions
                        : query != null && query.contains("action=result_cards") ? resultCards
                        : query != null && query.contains("action=notification_params") ? notificationParams : null;
                if (data == null) {
                    answer(exchange, 404, new byte[0]);
                    return;
                }
                try {
                    answer(exchange, 200, new JSONObject().put("code", code).put("data", data).toString().getBytes("UTF-8"));
                } catch (Exception e) {
                    answer(exchange, 500, new byte[0]);
                }
            }
        });
        server.start();
    }

    public String getUrl() {
        return getAddress() + "/api.php";
    }
}
