/*
 * Stand-in for the update server, which can't be had here: it knows the newest release (version
 * code, title, description, force flag and APK), answers signed update checks by comparing the
 * asking app's version code with it, and serves the APK. Point the app at it with the system
 * property "powerclean.update_url" set to getCheckUrl().
 */
package com.fentedex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class UpdateServer extends FormServer {
    private static final String SALT = "_YOUR_SIGNING_SALT";
    /** How many update checks were asked. */
    public final AtomicInteger checks = new AtomicInteger();

    public UpdateServer(final int newestVersion, final String title, final String description,
                        final boolean forceUpdate, final byte[] apk) throws IOException {
        server.createContext("/api.php", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                checks.incrementAndGet();
                Map<String, String> form = readForm(exchange);
                String data = form.get("data");
                if (data == null || !md5(data + SALT).equals(form.get("v"))) {
                    answer(exchange, 403, new byte[0]);
                    return;
                }
                try {
                    int asking = new JSONObject(data).getInt("version_code");
                    JSONObject release = new JSONObject();
                    release.put("updatable", newestVersion > asking);
                    release.put("newest_version", newestVersion);
                    release.put("title", title);
                    release.put("description", description);
                    release.put("force_update", forceUpdate);
                    release.put("url", getAddress() + "/nextVersion.apk");
                    answer(exchange, 200, release.toString().getBytes("UTF-8"));
                } catch (Exception e) {
                    answer(exchange, 400, new byte[0]);
                }
            }
        });
        server.createContext("/nextVersion.apk", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, 200, apk);
            }
        });
        server.start();
    }

    public String getCheckUrl() {
        return getAddress() + "/api.php";
    }
}
