/*
 * Fetches the ad priority lists on a background thread by POSTing the app's identifiers as
 * URL-encoded JSON, then, when the server answers code 0, has the manager parse and cache the
 * returned data string. Results go back only as handler messages, what 1 for loaded and what 2
 * with an error code in arg1, so listener callbacks run on the handler's thread rather than on
 * this one.
 */
package com.fentedex.adpriority;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONObject;

class AdPriorityFetcher implements Runnable {
	final AdPriorityManager manager;

	AdPriorityFetcher(AdPriorityManager manager) {
		this.manager = manager;
	}

	public void run() {
		// Error code sent for any exception; a non-zero server code sends 2 instead, and a non-200
		// HTTP status sends 3.
		int listener_type = 4;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(System.getProperty("powerclean.ads_url", "http://ads.example/api.php"));
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setUseCaches(false);
			conn.setReadTimeout(5 * 1000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			conn.connect();

			JSONObject params = new JSONObject();
			params.put("action", "native_ads_priority");
			params.put("android_id", manager.androidId);
			params.put("pkg_name", manager.packageName);
			params.put("client_id", manager.clientId);
			params.put("api_level", Build.VERSION.SDK_INT);
			params.put("ver", manager.versionCode);
			String post_data = "data=" + URLEncoder.encode(params.toString(), "UTF-8");

			OutputStream os = conn.getOutputStream();
			os.write(post_data.getBytes());
			os.flush();
			os.close();
			if (conn.getResponseCode() == 200) {
				InputStream input = conn.getInputStream();
				byte[] buffer = new byte[1024];

				// Reads in 1 KB chunks until -1, so a reply of any length is collected whole
				// before it is decoded.
				int read_num = input.read(buffer, 0, buffer.length);
				ByteArrayOutputStream result = new ByteArrayOutputStream();
				while (read_num != -1) {
					result.write(buffer, 0, read_num);
					read_num = input.read(buffer, 0, buffer.length);
				}

				String result_str = new String(result.toByteArray(), "UTF-8");
				result.close();

				JSONObject response = new JSONObject(result_str);
				int code = response.optInt("code", -1);
				if (code == 0) {
					String data = response.optString("data", "");
					// Parsing comes before caching, and the stored string is rewritten only when
					// it differs from the cached copy.
					manager.parsePriorityData(data);
					if (!manager.prefs.getString("Priority_Data", "").equals(data)) {
						manager.prefs.edit().putString("Priority_Data", data).commit();
					}
					manager.handler.obtainMessage(1).sendToTarget();
					// The fetch time is stored only on success, so after a failure the next
					// getAdPriorityData call decides as before and fetches again.
					manager.prefs.edit().putLong("Priority_Data_Time", new Date().getTime()).commit();
				} else {
					manager.handler.obtainMessage(2, 2, 0).sendToTarget();
				}

			} else {
				manager.handler.obtainMessage(2, 3, 0).sendToTarget();
			}

		} catch (Exception ex) {
			manager.handler.obtainMessage(2, listener_type, 0).sendToTarget();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
