/*
 * Frees memory by stopping background apps. killProgress(Context, listener) gathers running
 * processes and services whose package is outside the set from getKeepSet and sums their memory.
 * It then hands them to killProgress(Context, Collection), which asks ActivityManager to kill each
 * package's background processes, and it repeats this in a loop. The listener hears only the first
 * pass's figures. showMemoryBoostToast shows a result message in one shared custom Toast, and the
 * single instance comes from InstanceHolder.
 */
package com.fentedex.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentedex.powerclean.ignore.IgnoreLists;
import com.fentedex.powerclean.storage.WhiteListManager;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BoostManager {
	private void killBackgroundProcess(ActivityManager mActivityManager, String packagename) {
		try {
			mActivityManager.killBackgroundProcesses(packagename);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static BoostManager getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Blocks the calling thread for about two minutes. Passes repeat every 50 ms until 120000 ms
	 * have passed since the start, and each pass rebuilds the keep set and the kill list, so apps
	 * that start again are stopped again.
	 */
	public void killProgress(Context context, KillProgressListener mKillProgressListener) {

		long start = System.currentTimeMillis();
		boolean isFirst = true;
		while (true) {
			// ProcessEntry equality merges entries with the same package or pid. Example:
			// processes com.a (pid 100) and com.a:push (pid 101) both become com.a, so only the
			// entry seen first stays and only its memory is summed.
			Set<ProcessEntry> killedEntry = new HashSet<>();
			long size = 0;
			try {
				Set<String> whiteSet = getKeepSet(context);
				ActivityManager mActivityManager = (ActivityManager) context
						.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningAppProcessInfo> listProcess = mActivityManager
						.getRunningAppProcesses();
				List<ActivityManager.RunningServiceInfo> listServices = mActivityManager
						.getRunningServices(Integer.MAX_VALUE);
				if (listProcess != null) {
					for (ActivityManager.RunningAppProcessInfo processInfo : listProcess) {
						String processName = processInfo.processName;
						if (processName.contains(":")) {
							processName = processName.split(":")[0];
						}
						if (!whiteSet.contains(processName)) {
							ProcessEntry entry = new ProcessEntry(processInfo.pid, processName);
							killedEntry.add(entry);
						}
					}
				}

				for (ActivityManager.RunningServiceInfo service : listServices) {

					String packName = service.service.getPackageName();
					if (packName.contains(":")) {
						packName = packName.split(":")[0];
					}
					// shouldSkipService always returns false, so services are filtered only by the
					// keep set.
					if (!whiteSet.contains(packName) && !shouldSkipService(service.flags)) {
						ProcessEntry entry = new ProcessEntry(service.pid, packName);
						killedEntry.add(entry);
					}
				}

				for (ProcessEntry entry : killedEntry) {
					// Entries with pid -1 add no memory to the total.
					if (entry.pid != -1) {
						try {
							size = size + MemoryUtils.getMemorySizebyPid(context, entry.pid);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}

			} catch (Exception ex) {
				// An exception while gathering is logged, and the entries gathered so far are
				// still reported and killed.
				ex.printStackTrace();
			}

			if (mKillProgressListener != null && isFirst) {
				mKillProgressListener.onStatisticsFinish(killedEntry.size(), size);
			}

			killProgress(context, killedEntry);

			if (mKillProgressListener != null && isFirst) {
				// Reports total and available memory after the first pass's kills.
				mKillProgressListener.onKillFinish(MemoryUtils.getTotalMemory(), MemoryUtils.getAvailMemory(context));
			}

			SystemClock.sleep(50);
			if (System.currentTimeMillis() - start >= 2 * 60 * 1000) {
				break;
			}
			isFirst = false;
		}
	}

	/**
	 * The packages a boost never stops; the memory boost and the service's automatic boosts both
	 * keep them.
	 */
	public Set<String> getKeepSet(Context context) {
		List<String> whiteArr = WhiteListManager.getInstance(context).getCurwhiteList();
		Set<String> whiteSet = new HashSet<>(whiteArr);
		// These names, including this app's own package and the listed system processes,
		// are never killed.
		whiteSet.addAll(Arrays.asList("system", "com.android.settings",
				"android.process.acore", context.getPackageName()));
		whiteSet.addAll(IgnoreLists.getIgnoreSysProcessList());
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// The package of the top task is kept so the app in front is not stopped; if this lookup
		// fails, it is logged and the set is returned without it.
		try {
			List<ActivityManager.RunningTaskInfo> mTaskInfo = mActivityManager.getRunningTasks(1);
			String pname = mTaskInfo.get(0).topActivity.getPackageName();
			if (pname.contains(":")) {
				pname = pname.split(":")[0];
			}
			whiteSet.add(pname);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The package of every enabled input method is kept.
		InputMethodManager mInputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		List<InputMethodInfo> mInputMethodInfos = mInputMethodManager.getEnabledInputMethodList();
		for (int i = 0; i < mInputMethodInfos.size(); i++) {
			InputMethodInfo mInputMethodInfo = mInputMethodInfos.get(i);
			whiteSet.add(mInputMethodInfo.getPackageName());
		}
		return whiteSet;
	}

	/**
	 * Kills by package name, not by pid; a failure for one package is logged inside
	 * killBackgroundProcess, and the loop goes on.
	 */
	public void killProgress(Context context, Collection<ProcessEntry> killedEntry) {
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ProcessEntry entry : killedEntry) {
			killBackgroundProcess(mActivityManager, entry.packageName);
		}
	}

	@Deprecated
	private boolean shouldSkipService(int flags) {
		return false;
	}

	private static Toast toast = null;

	/**
	 * The Toast is created once, from the first context passed, and then reused, while each call
	 * inflates a fresh view into it. A String is read as HTML, and other text is shown as given.
	 * Being synchronized keeps concurrent callers from creating two Toasts.
	 */
	public static synchronized void showMemoryBoostToast(Context context, CharSequence text) {
		if (toast == null) {
			toast = new Toast(context);
		}
		CharSequence tt = text;
		if (text instanceof String) {
			tt = Html.fromHtml((String) text);
		}
		View toastView;
		LinearLayout linear = new LinearLayout(context);

		toastView = LayoutInflater.from(context).inflate(R.layout.widget_boost_finish_info, linear, false);
		TextView textview = (TextView) toastView.findViewById(R.id.boost_finish_info);
		textview.setText(tt);
		toast.setView(toastView);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}
}
