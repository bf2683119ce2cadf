/*
 * Supplies the start and end values for version-update notifications from the JSON string that
 * NotificationParams.getParamUpdateVersionNotification returns, parsed again on each call. A
 * missing key or a parse failure yields 0, which the public getters turn into 8 and 22.
 * getInstance hands out one shared instance bound to the first ApplicationEx passed.
 */
package com.fentedex.util.notification;

import com.fentedex.powerclean.ApplicationEx;

import org.json.JSONObject;

public class VersionUpdateNotificationConfig {
	private static VersionUpdateNotificationConfig instance = null;
	private ApplicationEx application;
	
	private VersionUpdateNotificationConfig(ApplicationEx application) {
		this.application = application;
	}

	private int getStartTime() {
		int startTime = 0;
		String param = NotificationParams.getParamUpdateVersionNotification(application);
		if (param != null) {
			try {
				JSONObject json = new JSONObject(param);
				startTime = json.optInt("startTime", 0);
			} catch (Exception e) {
				// Reached only when the JSONObject constructor throws, before the assignment runs,
				// so this returns 0, the same result as falling through.
				return startTime;
			}
		}
		return startTime;
	}
	
	private int getEndTime() {
		int endTime = 0;
		String param = NotificationParams.getParamUpdateVersionNotification(application);
		if (param != null) {
			try {
				JSONObject json = new JSONObject(param);
				endTime = json.optInt("endTime", 0);
			} catch (Exception e) {
				return endTime;
			}
		}
		return endTime;
	}

	public static VersionUpdateNotificationConfig getInstance(ApplicationEx application) {
		if (instance == null)
			instance = new VersionUpdateNotificationConfig(application);

		return instance;
	}
	
	/**
	 * For example, {"endTime":21} gives 21, while {} or an unparseable string gives 22.
	 */
	public int getVersionUpdateNotificationEnd() {
		int end = getEndTime();
		if (end == 0) {
			end = 22;
		}
		return end;
	}
	public int getVersionUpdateNotificationStart() {
		int start = getStartTime();
		if (start == 0) {
			start = 8;
		}
		return start;
	}
}
