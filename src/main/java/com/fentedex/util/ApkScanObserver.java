/*
 * Finds .apk files under a list of root directories and keeps the found paths up to date.
 * startWatching walks each root once. It adds each .apk it meets outside excluded subtrees to the
 * set obtained from the application, and puts a SubDirObserver on each directory down to three
 * levels below the root. Those observers pass create and delete events back to onEvent, which adds
 * or removes .apk paths and watches new directories. A directory limit and a depth limit bound how
 * many observers exist, and directories past the limit go to the application as a left-over list.
 */
package com.fentedex.util;

import android.content.Context;
import android.os.FileObserver;
import android.text.TextUtils;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.ignore.WhiteListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class ApkScanObserver extends FileObserver {
	public static int BASE_CODE = 4040;
	/**
	 * Counts directories that were given an observer before the limit. Once past 800,
	 * scanRecursive watches only lionbackup directories, and onEvent watches no new ones.
	 */
	int dirCount = 0;
	List<String> scanPaths;
	/**
	 * Stays null until startWatching runs; null means not started, and stopWatching sets it back
	 * to null.
	 */
	List<SubDirObserver> watchers;

	int eventMask;
	private ApplicationEx app;
	private Context context;
	/**
	 * Holds directories past the limit that got no observer; it is handed to the application once
	 * every root has been walked.
	 */
	private Set<String> leftDirs;
	/**
	 * Locked on every add and remove, because onEvent runs on observer threads while a scan may
	 * still be adding.
	 */
	Set<String> apkPaths;

	public ApkScanObserver(List<String> paths, Context context) {
		this(paths, context, FileObserver.CREATE | FileObserver.DELETE);
	}

	public ApkScanObserver(List<String> paths, Context context, int mask) {
		// The superclass is bound to the first root, but startWatching is overridden and does not
		// call super, so roots are watched through SubDirObserver instances like any other
		// directory.
		super(paths.get(0), mask);
		scanPaths = paths;
		eventMask = mask;
		dirCount = 0;
		this.context = context;
		app = (ApplicationEx) context.getApplicationContext();
		apkPaths = app.getObserverApkList();
	}

	/**
	 * Returns how many path segments lie below the first scan root the path starts with. Example:
	 * root /sdcard and path /sdcard/a/b/c leave /a/b/c, three tokens, so depth 3, and the root
	 * itself is depth 0. A path under no root, an empty path or an exception gives 0.
	 */
	private int getPathDepth(Context context, String path) {
		int result = 0;
		try {
			if (!TextUtils.isEmpty(path)) {
				String subPath = "";
				for (String scanPath : scanPaths) {
					int index = path.indexOf(scanPath);
					if (index == 0) {
						subPath = path.substring(scanPath.length());
						break;
					}
				}
				StringTokenizer token = new StringTokenizer(subPath, File.separator, false);
				return token.countTokens();
			}
		} catch (Exception e) {
		}
		return result;
	}

	private void scanRecursive(File file) {
		if (!file.exists() || isExcludedPath(file.getAbsolutePath())) {
			return;
		} else {
			if (file.isDirectory()) {
				int depth = getPathDepth(context, file.getAbsolutePath());
				// A directory at depth 4 or more is neither watched nor entered, so observers
				// reach three levels below a root; files inside a depth-3 directory are still
				// checked.
				if (depth >= 4) {
					return;
				}
				// Past the limit, directories whose path contains "lionbackup" in any case are
				// still watched. The others are only scanned. Both are entered.
				if (dirCount > 800) {
					if (file.getAbsolutePath().toLowerCase().contains("lionbackup")) {
						SubDirObserver observer = new SubDirObserver(this, file.getAbsolutePath(), eventMask);
						observer.startWatching();
						watchers.add(observer);
					} else {
						leftDirs.add(file.getAbsolutePath());
					}
					try {
						// get a list of files in this directory
						File[] files = file.listFiles();
						if (files != null) {
							for (File f : files) {
								scanRecursive(f);
							}
						}
					} catch (OutOfMemoryError oom) {

					}

				} else {
					dirCount += 1;
					// add this directory
					SubDirObserver observer = new SubDirObserver(this, file.getAbsolutePath(), eventMask);
					observer.startWatching();
					watchers.add(observer);
					try {
						// get a list of files in this directory
						File[] files = file.listFiles();
						if (files != null) {
							for (File f : files) {
								scanRecursive(f);
							}
						}
					} catch (OutOfMemoryError oom) {

					}
				}

			} else {
				// Only the ending of the path is checked, and case matters, so .APK names are not
				// collected.
				if (file.getAbsolutePath().endsWith(".apk")) {
					synchronized (apkPaths) {
						apkPaths.add(file.getAbsolutePath());
					}
				}
			}
		}
	}

	/**
	 * True when the path, taken relative to its scan root, equals an entry of the stored constant
	 * list or of the APK white list, ignoring case. An excluded directory is skipped together with
	 * everything under it.
	 */
	private boolean isExcludedPath(String path) {

		synchronized (ScanDataManager.getInstance().getmDbLock()) {
			List<String> apkWhiteList = ScanDataManager.getInstance().getApkScanPathConstantList();
			String subPath = null;
			for (String scanPath : scanPaths) {
				int index = path.indexOf(scanPath);
				if (index == 0) {
					subPath = path.substring(scanPath.length());
					break;
				}
			}
			for (String subs : apkWhiteList) {
				if (subPath.toLowerCase().equals(subs.toLowerCase())) {
					return true;
				}
			}
			for (String subs : WhiteListConfig.getWhiteListforApk()) {
				if (subPath.toLowerCase().equals(subs.toLowerCase())) {
					return true;
				}
			}
		}
		return false;
	}

	private void watchPath(String path) {
		File file = new File(path);
		scanRecursive(file);
	}

	@Override
	public void onEvent(int event, String path) {

		// Masking with ALL_EVENTS drops the flag bits, so the cases match plain CREATE and DELETE.
		switch (event & FileObserver.ALL_EVENTS) {
		case FileObserver.CREATE:
			try {
				File f = new File(path);
				if (f != null && f.exists() && f.isDirectory()) {
					int depth = getPathDepth(context, f.getAbsolutePath());
					// A new directory gets an observer only while fewer than 800 are counted and
					// its depth is 1 to 3; its existing contents are not scanned.
					if (!(dirCount >= 800 || depth == 0 || depth >= 4)) {
						dirCount += 1;
						SubDirObserver observer = new SubDirObserver(this, path, eventMask);
						observer.startWatching();
						watchers.add(observer);
					}
				} else {
					if (path.endsWith(".apk") && apkPaths != null) {
						if (f != null && f.exists() && f.isFile()) {
							synchronized (apkPaths) {
								apkPaths.add(f.getAbsolutePath());
							}

						}
					}
				}
			} catch (Exception e) {
			}
			break;
		case FileObserver.DELETE: {
			try {
				// a deleted file no longer exists, so only its path can be checked
				if (path.endsWith(".apk")) {
					synchronized (apkPaths) {
						if (apkPaths.contains(path)) {
							apkPaths.remove(path);
						}
					}
				}
			} catch (Exception e) {
			}
			break;
		}

		}
	}

	@Override
	public void startWatching() {
		// Runs only when not already started. It walks each root in turn on the calling thread,
		// then passes leftDirs to the application.
		if (watchers == null) {
			watchers = new ArrayList<>();
			leftDirs = new HashSet<>();
			for (String file : scanPaths) {
				watchPath(file);
			}
			app.setLeftScanPathList(leftDirs);
		}
	}

	@Override
	public void stopWatching() {
		// Stops every SubDirObserver and drops the list, so a later startWatching walks the roots
		// again; apkPaths keeps its contents.
		if (watchers != null) {
			for (int i = 0; i < watchers.size(); i++) {
				watchers.get(i).stopWatching();
			}
			watchers.clear();
			watchers = null;
		}
	}
}
