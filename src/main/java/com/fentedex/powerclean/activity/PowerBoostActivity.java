/*
 * Lists the running apps left after whitelisted, system-ignored and own packages are filtered out:
 * one item per package, with its memory summed over that package's processes. It keeps a count and
 * a byte total for the selected apps. Handler message 1 shifts selectedCount by a delta, while the
 * byte total is recomputed from the items each time. The boost button's onClick stops the chosen
 * packages on a worker thread, posts progress to the UI, then drops them from the grid; the memory
 * boost path instead hands the whole job to BoostManager, which reports back through the
 * KillProgressListener callbacks.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.powerclean.ignore.IgnoreLists;
import com.fentedex.powerclean.storage.WhiteListManager;
import com.fentedex.rate.RateManager;
import com.fentedex.rate.RateUtils;
import com.fentedex.util.BoostManager;
import com.fentedex.util.KillProgressListener;
import com.fentedex.util.MemoryUtils;
import com.fentedex.util.ProcessEntry;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The boost screen. The grid holds the running apps that are not whitelisted, all selected at
 * first; boost stops the selected ones. Opened with the boolean extra "memoryBoost", it runs the
 * whole memory boost at once and shows what it found and freed.
 */
public class PowerBoostActivity extends BaseActivity implements View.OnClickListener, KillProgressListener {
    /** Message 1: the selection changed by arg1 apps. */
    Handler handler = new Handler() {
        // arg1 is added as it stands, so it is a signed delta: a count of 5 with arg1 -1 becomes
        // 4. The memory figure is recomputed from the items' selected flags, not taken from the
        // message.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                selectedCount += msg.arg1;
                showSelection();
            }
        }
    };

    private PowerBoostViews views;
    /**
     * sortOrder on each item counts memory in 1024-byte units, as the code multiplies it by 1024
     * to get bytes.
     */
    private final List<SelectableAppItem> items = new ArrayList<SelectableAppItem>();
    /**
     * Tracked apart from the items' flags: set to items.size() at start, shifted by message 1, and
     * zeroed after a boost.
     */
    private int selectedCount;
    private AppAdapter adapter;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_power_boost);
        views = new PowerBoostViews(this, (ViewGroup) findViewById(android.R.id.content));
        loadApps();
        adapter = new AppAdapter();
        views.appGrid.setAdapter(adapter);
        // Set only after loadApps has filled items, so the count starts at the full item count.
        selectedCount = items.size();
        showSelection();
        // The memory boost path runs BoostManager's own kill on a worker thread with this activity
        // as listener; disabling the button keeps the manual boost from being started as well.
        if (getIntent().getBooleanExtra("memoryBoost", false)) {
            views.boostButton.setEnabled(false);
            new Thread() {
                public void run() {
                    BoostManager.getInstance().killProgress(PowerBoostActivity.this, PowerBoostActivity.this);
                }
            }.start();
        }
    }

    /** One item per running app outside the whitelist and the system processes, the biggest first. */
    private void loadApps() {
        // A copy, so adding the system processes and the own package leaves the manager's list
        // unchanged.
        Set<String> whiteList = new HashSet<String>(WhiteListManager.getInstance(this).getCurwhiteList());
        whiteList.addAll(IgnoreLists.getIgnoreSysProcessList());
        whiteList.add(getPackageName());
        PackageManager pm = getPackageManager();
        Map<String, SelectableAppItem> byPackage = new LinkedHashMap<String, SelectableAppItem>();
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes != null ? processes
                : Collections.<ActivityManager.RunningAppProcessInfo>emptyList()) {
            // A process is named after its package, or package:suffix; cutting at the first colon
            // folds com.example:remote into com.example, so its memory joins the same item.
            String packageName = process.processName.split(":")[0];
            if (whiteList.contains(packageName)) {
                continue;
            }
            SelectableAppItem item = byPackage.get(packageName);
            if (item == null) {
                ApplicationInfo info;
                try {
                    info = pm.getApplicationInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // A name that isn't an installed package is skipped, along with its memory.
                    continue;
                }
                item = new SelectableAppItem();
                item.name = info.loadLabel(pm).toString();
                item.icon = info.loadIcon(pm);
                item.tags.add(packageName);
                byPackage.put(packageName, item);
            }
            // Adds this process's size divided by 1024, truncated: processes reporting 2048 and
            // 3072 add 2 and 3, giving sortOrder 5 and a summary formatted from 5120 bytes.
            item.sortOrder += (int) (MemoryUtils.getMemorySizebyPid(this, process.pid) / 1024);
            // Reformatted after each process, so it ends up matching the final sum.
            item.summary = Formatter.formatFileSize(this, item.sortOrder * 1024L);
        }
        items.addAll(byPackage.values());
        Collections.sort(items);
    }

    /**
     * The byte total comes from the items' selected flags, while the count shown is selectedCount,
     * so the two are kept in step by separate means.
     */
    private void showSelection() {
        long memory = 0;
        for (SelectableAppItem item : items) {
            if (item.selected) {
                memory += item.sortOrder * 1024L;
            }
        }
        views.appsCountText.setText(getString(R.string.boost_apps, selectedCount));
        views.memorySizeText.setText(Formatter.formatFileSize(this, memory));
    }

    /** Boost: stops the selected apps one after another, off the main thread. */
    public void onClick(View v) {
        // The selection is captured on the main thread before the worker starts, so later check
        // changes don't alter this run.
        final List<SelectableAppItem> chosen = new ArrayList<SelectableAppItem>();
        for (SelectableAppItem item : items) {
            if (item.selected) {
                chosen.add(item);
            }
        }
        // With nothing selected this is a no-op and the button stays enabled.
        if (chosen.isEmpty()) {
            return;
        }
        views.boostButton.setEnabled(false);
        new Thread() {
            public void run() {
                long freed = 0;
                for (int i = 0; i < chosen.size(); i++) {
                    final SelectableAppItem item = chosen.get(i);
                    List<ProcessEntry> entries = new ArrayList<ProcessEntry>();
                    // tags holds the package name added in loadApps; each one becomes an entry
                    // with pid -1.
                    for (Object packageName : item.tags) {
                        entries.add(new ProcessEntry(-1, (String) packageName));
                    }
                    BoostManager.getInstance().killProgress(PowerBoostActivity.this, entries);
                    // freed sums the items' listed sizes rather than a measured change in free
                    // memory.
                    freed += item.sortOrder * 1024L;
                    // Percent done after item i: with 3 chosen apps this gives about 33.3, 66.7
                    // and 100.
                    final float progress = (i + 1) * 100f / chosen.size();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            views.appNameText.setText(item.name);
                            views.iconView.setImageDrawable(item.icon);
                            views.progressBar.setProgress(progress);
                        }
                    });
                }
                final long total = freed;
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Runs on the UI thread because items backs the adapter. Every selected
                        // item was boosted, so the count of zero matches the items left.
                        items.removeAll(chosen);
                        adapter.notifyDataSetChanged();
                        selectedCount = 0;
                        showSelection();
                        BoostManager.showMemoryBoostToast(PowerBoostActivity.this,
                                getString(R.string.boost_finish, chosen.size(), Formatter.formatFileSize(PowerBoostActivity.this, total)));
                        // A finished boost counts as a clean for the rating prompt.
                        RateUtils.setCleanTimes(PowerBoostActivity.this, RateUtils.getCleanTimes(PowerBoostActivity.this) + 1);
                        RateManager.build().showRateDialogIfMeetsConditions(PowerBoostActivity.this);
                    }
                });
            }
        }.start();
    }

    /**
     * Memory boost statistics replace the selection figures with BoostManager's process count and
     * size; runOnUiThread is used because the callback may come from the worker running
     * killProgress.
     */
    public void onStatisticsFinish(final int totalProcessNum, final long size) {
        runOnUiThread(new Runnable() {
            public void run() {
                views.appsCountText.setText(getString(R.string.boost_processes, totalProcessNum));
                views.memorySizeText.setText(Formatter.formatFileSize(PowerBoostActivity.this, size));
            }
        });
    }

    /**
     * The final memory boost callback fills the bar and shows freed memory against total.
     */
    public void onKillFinish(final long totalSize, final long freeSize) {
        runOnUiThread(new Runnable() {
            public void run() {
                views.progressBar.setProgress(100);
                BoostManager.showMemoryBoostToast(PowerBoostActivity.this, getString(R.string.memory_boost_finish,
                        Formatter.formatFileSize(PowerBoostActivity.this, freeSize),
                        Formatter.formatFileSize(PowerBoostActivity.this, totalSize)));
            }
        });
    }

    private class AppAdapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_boost_app, parent, false);
            }
            SelectableAppItem item = items.get(position);
            ((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(item.icon);
            ((TextView) convertView.findViewById(R.id.app_name)).setText(item.name);
            ((TextView) convertView.findViewById(R.id.app_memory)).setText(item.summary);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.app_check);
            // The old listener is cleared before setChecked, so rebinding a recycled row doesn't
            // fire the previous item's listener and send a false selection change.
            check.setOnCheckedChangeListener(null);
            check.setChecked(item.selected);
            check.setOnCheckedChangeListener(new AppCheckChangeListener(PowerBoostActivity.this, item));
            return convertView;
        }
    }
}
