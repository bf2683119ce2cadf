/*
 * Turns a map into JSON and POSTs it as a form body with two fields: data, the URL-encoded JSON,
 * and v, a lowercase MD5 hex signature of the JSON text with a fixed suffix appended. The response
 * body is read as UTF-8 and returned as one string. The request and the response are also printed
 * to standard output.
 */
package com.fentedex.update;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class HttpPoster {

	// form表单形式上传
	public static String doPost(String httpUrl, Map params) throws IOException {

		// The signature covers the raw JSON, not the URL-encoded form, so the receiver must decode
		// data before recomputing v.
		String input = changeToJsonString(params);
		StringBuffer buff = new StringBuffer(input);
		buff.append("_YOUR_SIGNING_SALT");
		String MD5 = MD5(buff.toString());

		URL url = new URL(httpUrl);
		HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

		httpURLConnection.setDoOutput(true);
		httpURLConnection.setDoInput(true);
		httpURLConnection.setRequestMethod("POST");
		httpURLConnection.setUseCaches(false);
		httpURLConnection.setInstanceFollowRedirects(true);

		// Connect happens before the body is written.
		httpURLConnection.connect();

		DataOutputStream dos = new DataOutputStream(httpURLConnection.getOutputStream());
		StringBuffer sb = new StringBuffer("");
		// For example, {"a":1} is sent as data=%7B%22a%22%3A1%7D.
		sb.append("data").append("=").append(URLEncoder.encode(input, "utf-8"));
		sb.append("&").append("v").append("=").append(MD5.toLowerCase());

		System.out.println("************************************************");
		System.out.println("input = data=" + input + "&v=" + MD5.toLowerCase());
		System.out.println("************************************************");
		// writeBytes keeps only the low byte of each char; the body is all ASCII after URL
		// encoding, so nothing is lost.
		dos.writeBytes(sb.toString());
		dos.flush();
		dos.close();

		String line = null;
		StringBuffer returnStr = new StringBuffer("");
		// The reader is closed and the connection let go even when the status or the read fails.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "utf-8"))) {
			// readLine drops line terminators, so a multi-line response comes back joined into one
			// line.
			while ((line = reader.readLine()) != null) {
				returnStr.append(line);
			}
		} finally {
			httpURLConnection.disconnect();
		}
		System.out.println("************************************************");
		System.out.println("response = " + returnStr);
		System.out.println("************************************************");

		return returnStr.toString();
	}

	/**
	 * Returns 32 uppercase hex digits, or null if the digest fails. The bytes come from the
	 * platform default charset.
	 */
	public static String MD5(final String s) {
		final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		try {
			byte[] btInput = s.getBytes();
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得摘要
			byte[] md = mdInst.digest();
			// 把摘要转换成十六进制的字符串形式
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is widened to int before the shift, so the mask is needed; for example,
				// 0xA5 (-91) gives 'A' then '5'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Keys must be Strings. On a bad key or a null map, the exception is printed and the entries
	 * added so far are returned, or "{}".
	 */
	public static String changeToJsonString(Map map) {
		JSONObject json = new JSONObject();
		try {
			Iterator it = map.keySet().iterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				Object va = map.get(key);
				json.put(key, va);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}

}
