/*
 * Fills three lists: hardware features on the main thread at create, then CPU facts and each app's
 * CPU share, computed on a worker thread. The worker gathers the running apps, samples the total
 * and idle CPU ticks from /proc/stat and each app's ticks from its /proc/<pid>/stat, sleeps
 * READING_MS, samples again, and turns the differences into percentages. Results are built in
 * local lists and copied into the adapters' backing lists only on the UI thread. The cool-down
 * button stops the listed apps, empties the list and raises the clean count that the rating prompt
 * reads.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.ignore.IgnoreLists;
import com.fentedex.powerclean.model.adapter.CollapsibleDeviceAdapter;
import com.fentedex.powerclean.model.adapter.CpuBoostAdapter;
import com.fentedex.powerclean.model.adapter.DeviceColumnAdapter;
import com.fentedex.powerclean.model.bean.FeatureInfo;
import com.fentedex.powerclean.model.bean.ProcessInfo;
import com.fentedex.powerclean.storage.WhiteListManager;
import com.fentedex.powerclean.view.LineDisplay;
import com.fentedex.rate.RateManager;
import com.fentedex.rate.RateUtils;
import com.fentedex.util.BoostManager;
import com.fentedex.util.ProcessEntry;
import com.fentedex.util.notification.TempNotificationConfig;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The CPU cooler: the battery temperature (in the unit set in settings) over a line coloured by
 * whether it is above the alert threshold; the CPU's cores, frequencies and usage as far as /proc
 * and /sys can be read; the hardware features (collapsed until tapped); and the running apps with
 * their CPU use from two readings of /proc/<pid>/stat against /proc/stat. "Cool down" stops them.
 */
public class CpuCoolerActivity extends BaseActivity {
    static final String[] FEATURES = {PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FLASH,
            PackageManager.FEATURE_BLUETOOTH, PackageManager.FEATURE_NFC, PackageManager.FEATURE_WIFI,
            PackageManager.FEATURE_LOCATION_GPS, PackageManager.FEATURE_TELEPHONY, PackageManager.FEATURE_FINGERPRINT,
            PackageManager.FEATURE_SENSOR_ACCELEROMETER, PackageManager.FEATURE_SENSOR_GYROSCOPE};
    static final int HOT_COLOR = 0xFFE53935;
    static final int COOL_COLOR = 0xFF43A047;
    /** The time between the two CPU readings. */
    static final long READING_MS = 500;

    /**
     * These backing lists are touched only on the UI thread. readCpu fills them once, and coolDown
     * clears the app list.
     */
    private final List<FeatureInfo> cpuRows = new ArrayList<FeatureInfo>();
    private final List<ProcessInfo> heavyApps = new ArrayList<ProcessInfo>();
    private CpuBoostAdapter heavyAdapter;
    private DeviceColumnAdapter cpuAdapter;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cpu_cooler);
        showTemperature();
        List<FeatureInfo> features = new ArrayList<FeatureInfo>();
        for (String feature : FEATURES) {
            boolean supported = getPackageManager().hasSystemFeature(feature);
            // The label drops the "android.hardware." prefix and turns dots into spaces, so
            // "android.hardware.camera.flash" shows as "camera flash".
            FeatureInfo row = row(feature.replace("android.hardware.", "").replace('.', ' '),
                    getString(supported ? R.string.supported : R.string.not_supported));
            row.setSupport(supported);
            features.add(row);
        }
        final CollapsibleDeviceAdapter featureAdapter = new CollapsibleDeviceAdapter(this, features);
        // The feature list starts collapsed. A tap on its box opens it, and later taps keep it
        // open.
        featureAdapter.setIsOpen(false);
        ((ListView) findViewById(R.id.feature_list)).setAdapter(featureAdapter);
        findViewById(R.id.feature_box).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                featureAdapter.setIsOpen(true);
                featureAdapter.notifyDataSetChanged();
            }
        });
        cpuAdapter = new DeviceColumnAdapter(this, cpuRows);
        ((ListView) findViewById(R.id.cpu_list)).setAdapter(cpuAdapter);
        heavyAdapter = new CpuBoostAdapter(this, heavyApps);
        ((ListView) findViewById(R.id.heavy_list)).setAdapter(heavyAdapter);
        findViewById(R.id.cool_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coolDown();
            }
        });
        // readCpu sleeps and reads files, so it runs on its own thread rather than the main one.
        new Thread() {
            public void run() {
                readCpu();
            }
        }.start();
    }

    private static FeatureInfo row(String name, String description) {
        FeatureInfo row = new FeatureInfo();
        row.setName(name);
        row.setDescription(description);
        return row;
    }

    /** The battery temperature, and the line red above the alert threshold, green below. */
    private void showTemperature() {
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null || !battery.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            return;
        }
        SharedPreferences prefs = ((ApplicationEx) getApplication()).getGlobalSettingPreference();
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, and integer division drops the
        // fraction, so 357 gives 35. With "temp_type" set to "1" this shows as 35*9/5+32 = 95 °F.
        int celsius = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        // The threshold prefers the "temp_value" setting, stored as a string that must parse as an
        // int, and falls back to the notification config's threshold. Only a reading strictly
        // above it turns the line hot.
        int threshold = Integer.parseInt(prefs.getString("temp_value",
                String.valueOf(TempNotificationConfig.getInstance((ApplicationEx) getApplication()).getTempThresholdforTempNotification())));
        ((TextView) findViewById(R.id.temp_text)).setText(getString(R.string.cpu_temp,
                "1".equals(prefs.getString("temp_type", "0")) ? (celsius * 9 / 5 + 32) + " °F" : celsius + " °C"));
        ((LineDisplay) findViewById(R.id.temp_line)).setViewColor(celsius > threshold ? HOT_COLOR : COOL_COLOR);
    }

    /** Reads the CPU and the apps' CPU time twice, on this worker thread, then shows them. */
    void readCpu() {
        // Apps are gathered first, so their baseline ticks are read right after the CPU baseline
        // and both samples cover nearly the same interval.
        Map<String, ProcessInfo> apps = runningApps();
        long[] before = readCpuTimes();
        for (ProcessInfo app : apps.values()) {
            // A pid whose stat can't be read stores -1 here, which later forces that app's share
            // to 0.
            app.setAppCpuTime(readProcessTime(app.getProcess_id()));
        }
        try {
            Thread.sleep(READING_MS);
        } catch (InterruptedException e) {
            // An interrupt abandons the reading, and neither list is filled.
            return;
        }
        long[] after = readCpuTimes();
        final List<FeatureInfo> rows = new ArrayList<FeatureInfo>();
        File[] cpus = new File("/sys/devices/system/cpu").listFiles();
        int cores = 0;
        // Counts the entries named cpu followed by digits, so cpu0 to cpu7 gives 8 while siblings
        // such as cpufreq are skipped. If none are found or the folder can't be listed, the
        // runtime's processor count is used instead.
        for (int i = 0; cpus != null && i < cpus.length; i++) {
            cores += cpus[i].getName().matches("cpu[0-9]+") ? 1 : 0;
        }
        rows.add(row(getString(R.string.cpu_cores), String.valueOf(cores > 0 ? cores : Runtime.getRuntime().availableProcessors())));
        // Frequencies are read from cpu0 only and are in kHz, so 1800000 shows as 1800 MHz. A
        // missing or non-numeric file gives 0, and that row is left out.
        long current = readFirstNumber("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
        if (current > 0) {
            rows.add(row(getString(R.string.cpu_current_freq), current / 1000 + " MHz"));
        }
        long max = readFirstNumber("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        if (max > 0) {
            rows.add(row(getString(R.string.cpu_max_freq), max / 1000 + " MHz"));
        }
        // Total ticks across all cores between the two samples. Usage is the non-idle share: a
        // total of 400 with 300 idle gives (400-300)*100/400 = 25%. A total of 0, for instance
        // from an unreadable /proc/stat, hides the row.
        final long total = after[0] - before[0];
        if (total > 0) {
            rows.add(row(getString(R.string.cpu_usage), (total - (after[1] - before[1])) * 100 / total + "%"));
        }
        final List<ProcessInfo> heavy = new ArrayList<ProcessInfo>(apps.values());
        for (ProcessInfo app : heavy) {
            // Each app's share is its tick increase over the total increase, so 20 of 400 ticks
            // gives 5.0. A failed first or second read, or no increase, gives 0.
            long used = readProcessTime(app.getProcess_id()) - app.appCpuTime;
            app.setTotalCpuTime(total);
            app.setProcess_Cpu(total > 0 && app.appCpuTime >= 0 && used > 0 ? used * 100f / total : 0);
        }
        // Sorted by descending share, so the busiest app comes first.
        Collections.sort(heavy, new Comparator<ProcessInfo>() {
            public int compare(ProcessInfo a, ProcessInfo b) {
                return Float.compare(b.getProcess_Cpu(), a.getProcess_Cpu());
            }
        });
        runOnUiThread(new Runnable() {
            public void run() {
                cpuRows.addAll(rows);
                cpuAdapter.notifyDataSetChanged();
                heavyApps.addAll(heavy);
                heavyAdapter.notifyDataSetChanged();
                // The button is enabled only when some app is left to stop.
                findViewById(R.id.cool_button).setEnabled(!heavyApps.isEmpty());
            }
        });
    }

    /** One entry per running app, leaving out the boost whitelist, system processes and this app. */
    private Map<String, ProcessInfo> runningApps() {
        // The excluded packages are the boost whitelist, the ignored system processes and this app
        // itself.
        Set<String> left = new HashSet<String>(WhiteListManager.getInstance(this).getCurwhiteList());
        left.addAll(IgnoreLists.getIgnoreSysProcessList());
        left.add(getPackageName());
        PackageManager pm = getPackageManager();
        Map<String, ProcessInfo> apps = new LinkedHashMap<String, ProcessInfo>();
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes != null ? processes
                : Collections.<ActivityManager.RunningAppProcessInfo>emptyList()) {
            // The process name is cut at the colon, so an app's extra processes map to its
            // package.
            String packageName = process.processName.split(":")[0];
            // Only the first process seen for each package is kept, so its pid is the one sampled,
            // and the LinkedHashMap keeps the process list's order.
            if (left.contains(packageName) || apps.containsKey(packageName)) {
                continue;
            }
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                ProcessInfo app = new ProcessInfo();
                app.setProcess_id(process.pid);
                app.setProcess_PackgeName(packageName);
                app.setProcess_Name(info.loadLabel(pm).toString());
                app.setIsSystemProcess((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                apps.put(packageName, app);
            } catch (PackageManager.NameNotFoundException e) {
                // A process that is no installed app is not listed.
            }
        }
        return apps;
    }

    /** The whole CPU's time and its idle time, in clock ticks, from /proc/stat's first line. */
    public static long[] readCpuTimes() {
        // The first line of /proc/stat is "cpu" followed by tick counters. Fields 1 to 8 are
        // summed as the total, and fields 4 and 5 (idle and iowait) as idle. An unreadable file
        // splits to a single empty field, so the loop never runs and the result is {0, 0}.
        String[] fields = readLine("/proc/stat").trim().split("\\s+");
        long[] times = new long[2];
        for (int i = 1; i < fields.length && i <= 8; i++) {
            times[0] += Long.parseLong(fields[i]);
            times[1] += i == 4 || i == 5 ? Long.parseLong(fields[i]) : 0;
        }
        return times;
    }

    /** A process's user and system time in clock ticks, or -1 when its stat can't be read. */
    static long readProcessTime(int pid) {
        String stat = readLine("/proc/" + pid + "/stat");
        // The command name in parentheses may contain spaces, so splitting starts after the last
        // ')', and the +2 skips ") ". Index 0 is then the state, so indices 11 and 12 are utime
        // and stime, the 14th and 15th fields overall.
        if (stat.indexOf(')') < 0) {
            return -1;
        }
        String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
        return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
    }

    private static long readFirstNumber(String path) {
        String line = readLine(path).trim();
        // Only a line made wholly of digits is parsed. Anything else, including the empty string
        // from an unreadable file, counts as 0.
        return line.matches("[0-9]+") ? Long.parseLong(line) : 0;
    }

    /**
     * Returns just the first line, or "" when the file is missing, unreadable or empty, so callers
     * never get null.
     */
    private static String readLine(String path) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            try {
                String line = reader.readLine();
                return line != null ? line : "";
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            return "";
        }
    }

    /** Stops the listed apps off the main thread and counts it as a boost for the rating prompt. */
    private void coolDown() {
        // Each entry carries -1 as its first value and the app's package name.
        final List<ProcessEntry> entries = new ArrayList<ProcessEntry>();
        for (ProcessInfo app : heavyApps) {
            entries.add(new ProcessEntry(-1, app.getProcess_PackgeName()));
        }
        // The button is disabled before the thread starts, so a second tap can't start another
        // stop. The list ends empty, so the button is not enabled again.
        findViewById(R.id.cool_button).setEnabled(false);
        new Thread() {
            public void run() {
                BoostManager.getInstance().killProgress(CpuCoolerActivity.this, entries);
                runOnUiThread(new Runnable() {
                    public void run() {
                        heavyApps.clear();
                        heavyAdapter.notifyDataSetChanged();
                        BoostManager.showMemoryBoostToast(CpuCoolerActivity.this, getString(R.string.cooled_down, entries.size()));
                        // The stored clean count goes up by one before the rating check runs.
                        RateUtils.setCleanTimes(CpuCoolerActivity.this, RateUtils.getCleanTimes(CpuCoolerActivity.this) + 1);
                        RateManager.build().showRateDialogIfMeetsConditions(CpuCoolerActivity.this);
                    }
                });
            }
        }.start();
    }
}
