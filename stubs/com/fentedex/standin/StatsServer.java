/*
 * Stand-in for the stats server, which can't be had here: it takes the app's analytics posts,
 * checks each one's signature and keeps the events of the ones it accepts. Point the app at it
 * with the system property "powerclean.stats_url" set to getPostUrl().
 */
package com.fentedex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatsServer extends FormServer {
    /** The accepted events, in the order they came. */
    public final List<JSONObject> events = new CopyOnWriteArrayList<JSONObject>();

    public StatsServer() throws IOException {
        server.createContext("/app/analysis/api.php", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = readForm(exchange);
                String data = form.get("data");
                if (data == null || !md5("SIG_PREFIX_PLACEHOLDER" + data + "SIG_SUFFIX_PLACEHOLDER").equals(form.get("sig"))) {
                    answer(exchange, 403, new byte[0]);
                    return;
                }
                try {
                    events.add(new JSONObject(data));
                    answer(exchange, 200, "{\"code\":0}".getBytes("UTF-8"));
                } catch (Exception e) {
                    answer(exchange, 400, new byte[0]);
                }
            }
        });
        server.start();
    }

    public String getPostUrl() {
        return getAddress() + "/app/analysis/api.php";
    }
}
