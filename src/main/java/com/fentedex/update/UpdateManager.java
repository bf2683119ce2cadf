/*
 * Holds update info, fetched through UpdateChecker or read back from a JSON cache file in the
 * app's files directory. Uses private preferences to remember the day of the last network check
 * and the date and version of the last prompt, and decides from these whether to prompt. downLoad
 * fetches the APK on a background thread, reports progress to the Handler and then opens the
 * installer. updateInfo must be set, by the constructor or a load method, before isUpdatable,
 * versionIsShow or downLoad run.
 */
package com.fentedex.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManager {

	private SharedPreferences preferences;
	private Context context;
	Handler handler;
	UpdateInfo updateInfo;

	public UpdateManager(Context context, Handler handler) {
		this(context, handler, null);
	}

	/**
	 * Compares today with the date that loadUpdateInfoFromHttp stores under lion_check_update.
	 */
	public boolean todayChecked() {
		String formatDate = getFormatDate();
		return formatDate.equals(preferences.getString("lion_check_update", ""));
	}

	/**
	 * Written by the caller's thread and read by the download thread, hence volatile.
	 */
	volatile boolean cancelled = false;
	boolean downloadFinished = false;

	public UpdateManager(Context context, Handler handler, UpdateInfo updateInfo) {
		this.context = context;
		this.handler = handler;
		this.updateInfo = updateInfo;
		// With this class the preferences file is com_fentedex_update_updatemanager; a subclass
		// would get its own file.
		String name = getClass().getName().replace('.', '_');
		preferences = context.getSharedPreferences(name.toLowerCase(Locale.ENGLISH), Context.MODE_PRIVATE);
	}

	public boolean isUpdatable() {
		// Returning true also records today and the version, so a second call on the same day
		// returns false unless debug or force update is set.
		boolean updatable = updateInfo.isUpdatable() && (debug || updateInfo.isForceUpdate() || (!isShown()));
		if (updatable) {
			preferences.edit().putString("last_show_date", getFormatDate()).commit();
			preferences.edit().putInt("newest_version", updateInfo.getNewestVersion()).commit();
		}
		return updatable;
	}

	public boolean isShown() {
		// Either match suppresses the prompt, so a new version is not prompted on a day that
		// already showed one.
		return todayIsShow() || versionIsShow();
	}

	public boolean todayIsShow() {// 今天是否显示过该提示
		String formatdate = getFormatDate();
		String last_show_date = preferences.getString("last_show_date", "");
		return formatdate.equals(last_show_date);
	}

	public boolean versionIsShow() {// 显示提示的时候是否是同一个版本
		int newestVersion = getUpdateInfo().getNewestVersion();
		// -1 makes the first comparison fail when no version is stored yet.
		int newest_version = preferences.getInt("newest_version", -1);
		return newestVersion == newest_version;
	}

	public String getFormatDate() {
		// Uses the default locale and gives a year-month-day string, so a day's value compares
		// equal all that day.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	public static boolean debug = false;

	public UpdateInfo getUpdateInfo() {
		return this.updateInfo;
	}

	public void loadUpdateInfoFromHttp() {
		updateInfo = UpdateChecker.getUpdateInfo(context, context.getResources().getConfiguration().locale);

		// 记录今天已从网络获取过更新信息
		SharedPreferences.Editor editor = preferences.edit();
		// The check date is saved before the cache write, so it is recorded even if saving the
		// JSON fails.
		editor.putString("lion_check_update", getFormatDate());
		editor.apply();

		// 保存更新信息到本地
		try {
			File file = new File(context.getFilesDir(), "update_manager_cache.json");
			FileOutputStream fos = new FileOutputStream(file);
			// Any failure here, including a null updateInfo, is caught and logged only when debug
			// is set.
			fos.write(updateInfo.getJson().getBytes());
			fos.close();
		} catch (Exception e) {
			if (debug) {
				Log.e("UpdateManager", "save json error:" + e, e);
			}
		}
	}

	/**
	 * Throws if the cache file is missing or its JSON does not parse. Bytes are decoded with the
	 * default charset.
	 */
	public void loadUpdateInfoFromCache() throws IOException, JSONException {
		File f = new File(context.getFilesDir(), "update_manager_cache.json");
		FileInputStream fi = new FileInputStream(f);
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buff = new byte[8192];
		int len = fi.read(buff);
		while (len > 0) {
			bo.write(buff, 0, len);
			len = fi.read(buff);
		}
		fi.close();
		String s = new String(bo.toByteArray());
		bo.close();
		JSONObject json = new JSONObject(s);
		updateInfo = UpdateInfo.fromJson(json);
	}

	final void installApk(String directory) {
		File f = new File(directory, "nextVersion.apk");
		if (f.exists()) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			// Does nothing if the download file is absent.
			i.setDataAndType(Uri.parse("file://" + f.toString()), "application/vnd.android.package-archive");
			context.startActivity(i);
		}
	}

	public void cancelUpdate() {
		cancelled = true;
	}

	/**
	 * Handler messages: 999 carries the new percent in arg1 and the previous one in arg2, 998
	 * marks completion and 997 marks failure.
	 */
	public void downLoad() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The APK goes to the app's own files, where no other app can replace it before the
				// install; the file alone is made readable to all, for the package installer.
				File file = context.getFilesDir();
				String directory = file.toString();
				HttpURLConnection con;
				InputStream inputStream = null;
				FileOutputStream fileOutputStream = null;
				try {
					URL url = new URL(updateInfo.getUrl());
					con = (HttpURLConnection) url.openConnection();
					con.connect();
					int likenent = con.getContentLength();

					inputStream = con.getInputStream();
					if (!file.exists()) {
						file.mkdir();
					}
					File tempFile = new File(directory, "nextVersion.apk");
					fileOutputStream = new FileOutputStream(tempFile);
					// The file is made readable by all users.
					tempFile.setReadable(true, false);
					byte[] buffer = new byte[8 * 1024];
					int readed = 0;
					int total = 0;
					int percent = 0;
					while (true) {
						readed = inputStream.read(buffer);
						if (readed > 0) {
							total += readed;
						}
						// Without a content length (-1) the percent is unknown and stays where it is.
						int newPercent = likenent > 0 ? (int) ((float) total / likenent * 100f) : percent;
						if (newPercent != percent) {
							handler.obtainMessage(999, newPercent, percent).sendToTarget();
						}
						// A read of 0 is also treated as the end of the stream.
						if (readed <= 0) {
							handler.sendEmptyMessage(998);// 下载完成
							downloadFinished = true;
							break;
						}
						fileOutputStream.write(buffer, 0, readed);
						// Cancel is checked after each write. It leaves a partial file, sends no
						// 998 and skips the install.
						if (cancelled) {
							break;
						}
						percent = newPercent;
					}
					fileOutputStream.close();
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(997);// 下载失败
				} finally {
					try {
						if (fileOutputStream != null) {
							fileOutputStream.close();
						}
						if (inputStream != null) {
							inputStream.close();
						}
					} catch (IOException e) {
					}
				}
				// Install runs only after a normal end of stream, and only if no cancel came in by
				// then.
				if (downloadFinished) {
					if (!cancelled) {
						installApk(directory);
					}
				}
			}
		}).start();
	}

}
