/*
 * Keeps per-key ad priority lists parsed from JSON and serves them from a preferences cache that a
 * background fetch refreshes once it is four hours old. getAdPriorityData chooses between the
 * cache and a new fetch, parsePriorityData fills the shared concurrent map, and the handler passes
 * load and error results to one listener.
 */
package com.fentedex.adpriority;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPriorityManager {
	private static AdPriorityManager instance;
	private long lastFetchTime;
	SharedPreferences prefs;
	String packageName, androidId;
	int versionCode, clientId;
	PriorityHandler handler;

	private List priorityList;
	private Map priorityMap;

	private AdPriorityManager(Context context) {
		packageName = "";
		androidId = "";
		prefs = context.getSharedPreferences("ADPRIORITY", 0);
		try {
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			// If metaData is missing, the exception arrives here after versionCode is already set,
			// so clientId stays 0; packageName is read afterwards either way.
			clientId = applicationInfo.metaData.getInt("FenteDexClientID");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		packageName = context.getPackageName();
		androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
		priorityList = new CopyOnWriteArrayList();
		priorityMap = new ConcurrentHashMap();
		handler = new PriorityHandler();
	}

	/**
	 * Merges rather than replaces: each key's array becomes a list of its non-empty strings, e.g.
	 * {"US":["a","","b"]} gives US -> [a, b], and keys absent from the new data keep their old
	 * lists.
	 */
	final void parsePriorityData(String data) {
		if (!TextUtils.isEmpty(data)) {
			try {
				JSONObject load = new JSONObject(data);
				Iterator local = load.keys();
				while (local.hasNext()) {
					String local_key = (String) local.next();
					JSONArray array = load.getJSONArray(local_key);
					List list = new CopyOnWriteArrayList();
					for (int i = 0; i < array.length(); i++) {
						String temp = array.getString(i);
						if (!TextUtils.isEmpty(temp)) {
							list.add(temp);
						}
					}
					priorityMap.put(local_key, list);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public static AdPriorityManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdPriorityManager(context);
		}
		return instance;
	}

	public void getAdPriorityData() {

		long currentTime = new Date().getTime();
		// Reloaded from prefs on each call; 0 means no successful fetch has ever been stored.
		lastFetchTime = prefs.getLong("Priority_Data_Time", 0);
		// cached data is used for 4 hours, otherwise fetch it again
		if (currentTime - lastFetchTime >= 4 * 60 * 60 * 1000 || lastFetchTime <= 0) {
			// the stale cache serves until the fetch brings new lists, and stays if it fails
			parsePriorityData(prefs.getString("Priority_Data", ""));
			new Thread(new AdPriorityFetcher(this)).start();
		} else {
			// A fresh timestamp with an empty cache still forces a fetch, while a non-empty cache
			// reports loaded at once without using the network.
			String cacheData = prefs.getString("Priority_Data", "");
			if (!TextUtils.isEmpty(cacheData)) {
				parsePriorityData(cacheData);
				handler.obtainMessage(1).sendToTarget();
			} else {
				new Thread(new AdPriorityFetcher(this)).start();
			}
		}
	}

	/** Hears each load of the priority lists (cached or fetched) and each failed fetch. */
	public void setAdPriorityListener(AdPriorityListener listener) {
		handler.listener = listener;
	}

	/**
	 * Each call may start a fetch thread, but the list is returned at once from what is parsed
	 * now; an unknown key falls back to DEFAULT, and null comes back if neither exists.
	 */
	public List getPriorityList(String cityId) {
		getAdPriorityData();
		List called = (List) priorityMap.get(cityId);
		if (called == null) {
			called = (List) priorityMap.get("DEFAULT");
		}
		return called;
	}
}
