/*
 * Lists the running apps by grouping processes under their package, summing their memory and
 * sorting with MemoryComparator, then shows them through TaskListAdapter. The apps list is one
 * object shared by reference with the adapter, so every change is made in place and must be
 * followed by notifyDataSetChanged. The end button collects the checked apps, passes their package
 * names to BoostManager to be stopped, and removes them from the list.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fentedex.powerclean.ignore.IgnoreLists;
import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.util.BoostManager;
import com.fentedex.util.MemoryUtils;
import com.fentedex.util.ProcessEntry;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The task manager: the running apps, the most memory first; the checked ones can be ended.
 */
public class TaskActivity extends BaseActivity {
    /**
     * Handed to the adapter as the same object, so it is filled and trimmed in place, never
     * replaced.
     */
    private final List<ApkInfo> apps = new ArrayList<ApkInfo>();
    private TaskListAdapter adapter;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_task);
        loadApps();
        adapter = new TaskListAdapter(this, apps);
        ((ListView) findViewById(R.id.task_list)).setAdapter(adapter);
        findViewById(R.id.end_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                endCheckedApps();
            }
        });
    }

    /**
     * One entry per running app other than this one and the system processes, with the memory of
     * all its processes.
     */
    private void loadApps() {
        PackageManager pm = getPackageManager();
        // Merges every process of one package into one entry; LinkedHashMap keeps first-seen order
        // until the sort.
        Map<String, ApkInfo> byPackage = new LinkedHashMap<String, ApkInfo>();
        List systemProcesses = IgnoreLists.getIgnoreSysProcessList();
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        // getRunningAppProcesses can return null; an empty list is used then, giving an empty
        // screen.
        for (ActivityManager.RunningAppProcessInfo process : processes != null ? processes
                : Collections.<ActivityManager.RunningAppProcessInfo>emptyList()) {
            // A process named pkg:remote maps to pkg; a name without a colon is used whole.
            String packageName = process.processName.split(":")[0];
            ApkInfo app = byPackage.get(packageName);
            if (app == null) {
                ApplicationInfo info;
                try {
                    // Processes whose package is not installed are skipped; such a package is
                    // looked up again for each of its processes.
                    info = pm.getApplicationInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                // This app and ignored system packages are never put in the map, so they are
                // rechecked, and skipped, for every one of their processes.
                if (packageName.equals(getPackageName()) || systemProcesses.contains(packageName)) {
                    continue;
                }
                app = new ApkInfo();
                app.setPackageName(packageName);
                app.name = info.loadLabel(pm).toString();
                byPackage.put(packageName, app);
            }
            // Smaller importance means more important, so any visible or foreground process marks
            // the whole app as running.
            app.running |= process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            // Memory adds up across processes; for example, two processes of 30 MB and 10 MB give
            // 40 MB.
            app.mem += MemoryUtils.getMemorySizebyPid(this, process.pid);
        }
        apps.addAll(byPackage.values());
        Collections.sort(apps, new MemoryComparator(this));
    }

    private void endCheckedApps() {
        List<ApkInfo> checked = new ArrayList<ApkInfo>();
        List<ProcessEntry> entries = new ArrayList<ProcessEntry>();
        for (ApkInfo app : apps) {
            if (app.isChecked()) {
                checked.add(app);
                // Each entry carries -1 as the pid and only the package name.
                entries.add(new ProcessEntry(-1, app.getPkgName()));
            }
        }
        // With nothing checked, nothing is stopped and the list is left as it was.
        if (checked.isEmpty()) {
            return;
        }
        BoostManager.getInstance().killProgress(this, entries);
        // Rows leave the list without a reload, so the remaining memory figures are those measured
        // at creation.
        apps.removeAll(checked);
        adapter.notifyDataSetChanged();
    }
}
