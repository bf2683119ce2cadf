/*
 * check is meant to be called over and over; each call runs six checks in a fixed order. Each
 * check reads its remote configuration and the global preferences, and may post one reminder under
 * its own id. CPU, memory and auto-start tracking live in fields between calls, so the first call
 * after construction cannot raise a CPU or restart reminder. Once-a-day and interval limits are
 * kept in preferences, so they outlast this object.
 */
package com.fentedex.powerclean.service;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.activity.CpuCoolerActivity;
import com.fentedex.powerclean.activity.JunkCleanActivity;
import com.fentedex.powerclean.activity.MainActivity;
import com.fentedex.powerclean.activity.PowerBoostActivity;
import com.fentedex.powerclean.activity.TaskActivity;
import com.fentedex.powerclean.ignore.IgnoreLists;
import com.fentedex.powerclean.storage.WhiteListManager;
import com.fentedex.update.UpdateInfo;
import com.fentedex.update.UpdateManager;
import com.fentedex.util.DateStringUtils;
import com.fentedex.util.MemoryUtils;
import com.fentedex.util.PowerUtils;
import com.fentedex.util.notification.AutoStartServiceConfig;
import com.fentedex.util.notification.CpuNotificationConfig;
import com.fentedex.util.notification.HighMemoryNotificationConfig;
import com.fentedex.util.notification.JunkCleanNotificationConfig;
import com.fentedex.util.notification.VersionUpdateNotificationConfig;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The reminders besides the temperature one, checked on the service's timer as TempChecker checks
 * the temperature, each only inside the hours its remote configuration gives: high CPU use and
 * high memory use (with their switches on, again only after a rise of the jump value), the daily
 * junk reminder, apps not opened for days, apps that keep starting again after they were stopped,
 * and a newer version found by the update check.
 */
class ReminderChecker {
    /**
     * Each kind has its own id, so a new reminder of that kind replaces the previous one; these
     * ids differ from SwitchReceiver's 1003.
     */
    static final int CPU_ID = 1004;
    static final int MEMORY_ID = 1005;
    static final int JUNK_ID = 1006;
    static final int LOW_FREQ_ID = 1007;
    static final int AUTO_START_ID = 1008;
    static final int UPDATE_ID = 1009;
    /**
     * This is 86,400,000 ms. Because it is a long, 365 * DAY_MS and days * DAY_MS are computed in
     * long.
     */
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private final fentedexService service;
    private final ApplicationEx app;
    /**
     * Holds the previous readCpuTimes result; it stays null until the first check.
     */
    private long[] lastCpuTimes;
    /**
     * The number of checks in a row with CPU use over the threshold.
     */
    private int cpuHighChecks;
    /**
     * Holds the usage percent of the last CPU reminder, or 0 when none has been shown since the
     * run of high checks began. memoryShownAt does the same for memory.
     */
    private int cpuShownAt;
    private int memoryShownAt;
    /**
     * Holds the packages running at the previous check; everRunning holds every package seen since
     * construction; restarts counts how often each one reappeared.
     */
    private Set<String> lastRunning = new HashSet<String>();
    private final Set<String> everRunning = new HashSet<String>();
    private final Map<String, Integer> restarts = new HashMap<String, Integer>();

    ReminderChecker(fentedexService service) {
        this.service = service;
        this.app = (ApplicationEx) service.getApplication();
        SharedPreferences prefs = app.getGlobalSettingPreference();
        // The value is written only once, so the auto-start delay counts from the very first
        // construction, even after the service restarts.
        if (!prefs.contains("first_start_time")) {
            prefs.edit().putLong("first_start_time", System.currentTimeMillis()).commit();
        }
    }

    /** Whether this hour lies in the configured hours [start, end). */
    private static boolean inHours(int start, int end) {
        return PowerUtils.isStopBatteryStat(start, end);
    }

    void check() {
        SharedPreferences prefs = app.getGlobalSettingPreference();
        checkCpu(prefs);
        checkMemory(prefs);
        checkJunk(prefs);
        checkLowFrequencyApps(prefs);
        checkAutoStart(prefs);
        checkUpdate(prefs);
    }

    /** CPU use over the threshold for the configured number of checks in a row. */
    private void checkCpu(SharedPreferences prefs) {
        CpuNotificationConfig config = CpuNotificationConfig.getInstance(app);
        long[] times = CpuCoolerActivity.readCpuTimes();
        long[] last = lastCpuTimes;
        lastCpuTimes = times;
        // The first call, or a reading whose first value did not grow, would divide by zero, so it
        // returns without touching the run length. The new reading is already kept for the next
        // call.
        if (last == null || times[0] <= last[0]) {
            return;
        }
        // Usage is (Δfirst − Δsecond) × 100 / Δfirst. For example, Δ1000 and Δ250 give 75.
        int usage = (int) ((times[0] - last[0] - (times[1] - last[1])) * 100 / (times[0] - last[0]));
        // Any reading at or below the threshold resets the run to 0.
        cpuHighChecks = usage > config.getThresholdforCPUHighUsage() ? cpuHighChecks + 1 : 0;
        if (cpuHighChecks == 0) {
            // After the run breaks, the next run may notify at any level.
            cpuShownAt = 0;
        }
        // Take threshold 80, 3 checks in a row and a jump of 10. Readings of 85, 90 and 88 notify
        // at 88; after that only 98 or more notifies again, until use falls to 80 or less. Outside
        // the hours cpuShownAt stays unchanged, so a run still going when the hours begin notifies
        // at once.
        if (prefs.getBoolean("cpu_reminder", true) && cpuHighChecks >= config.getContinuousCheckTimesforCPU()
                && (cpuShownAt == 0 || usage >= cpuShownAt + config.getJumpValueforCPU())
                && inHours(config.getCPUNotificationStart(), config.getCPUNotificationEnd())) {
            cpuShownAt = usage;
            Notifier.showReminder(service, CPU_ID, "cpu", "high_cpu", service.getString(R.string.cpu_reminder_title),
                    service.getString(R.string.cpu_reminder_text, usage), new Intent(service, CpuCoolerActivity.class));
        }
    }

    /** Memory use over the "memory_used" setting. */
    private void checkMemory(SharedPreferences prefs) {
        HighMemoryNotificationConfig config = HighMemoryNotificationConfig.getInstance(app);
        long total = MemoryUtils.getTotalMemory();
        // This guards the division that follows.
        if (total <= 0) {
            return;
        }
        // For example, a total of 4 GB with 1 GB available gives 75.
        int usage = (int) ((total - MemoryUtils.getAvailMemory(service)) * 100 / total);
        // The limit comes from the preferences as a string, 80 by default; the jump and hours come
        // from the remote configuration. Falling to the limit or below clears memoryShownAt.
        if (usage <= Integer.parseInt(prefs.getString("memory_used", "80"))) {
            memoryShownAt = 0;
            return;
        }
        // One reading over the limit is enough, since no run length is needed here. With a jump of
        // 5, readings of 85, 88 and 90 notify at 85 and 90.
        if (prefs.getBoolean("task_reminder", true) && (memoryShownAt == 0 || usage >= memoryShownAt + config.getJumpValueforMemUsage())
                && inHours(config.getMemNotificationStart(), config.getMempNotificationEnd())) {
            memoryShownAt = usage;
            Notifier.showReminder(service, MEMORY_ID, "mem", "high_memory", service.getString(R.string.mem_reminder_title),
                    service.getString(R.string.mem_reminder_text, usage),
                    new Intent(service, PowerBoostActivity.class).putExtra("memoryBoost", true));
        }
    }

    /** Once a day, in the regular hours. */
    private void checkJunk(SharedPreferences prefs) {
        JunkCleanNotificationConfig config = JunkCleanNotificationConfig.getInstance(app);
        String today = DateStringUtils.getDateStringForToday();
        // A day is used up only when a reminder is actually posted inside the hours. A day that
        // starts outside the hours still gets its reminder once they begin.
        if (!today.equals(prefs.getString("junk_reminder_day", ""))
                && inHours(config.getJunkCleanRegularNotificationStart(), config.getJunkCleanRegularNotificationEnd())) {
            // The day is saved before posting, so this check cannot post twice on the same day.
            prefs.edit().putString("junk_reminder_day", today).commit();
            Notifier.showReminder(service, JUNK_ID, "junkfeq", "junk_regular", service.getString(R.string.junk_reminder_title),
                    service.getString(R.string.junk_reminder_text), new Intent(service, JunkCleanActivity.class));
        }
    }

    /** Once a day: the installed apps whose last use (usage stats) is older than the configured days. */
    private void checkLowFrequencyApps(SharedPreferences prefs) {
        AutoStartServiceConfig config = AutoStartServiceConfig.getInstance(app);
        String today = DateStringUtils.getDateStringForToday();
        // Returning early here means usage stats and installed apps are read only when a reminder
        // could be posted.
        if (today.equals(prefs.getString("low_freq_day", ""))
                || !inHours(config.getLowFreqAppNotificationStart(), config.getLoweFreqAppNotificationEnd())) {
            return;
        }
        long now = System.currentTimeMillis();
        int days = config.getLastShowOverDaysforLowFreqApp();
        Map<String, Long> lastUsed = new HashMap<String, Long>();
        UsageStatsManager usage = (UsageStatsManager) service.getSystemService(Context.USAGE_STATS_SERVICE);
        List<UsageStats> stats = usage.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - 365 * DAY_MS, now);
        // The query may return several entries per package, so the latest last-use time is kept. A
        // null result is treated as empty.
        for (UsageStats stat : stats != null ? stats : Collections.<UsageStats>emptyList()) {
            Long known = lastUsed.get(stat.getPackageName());
            lastUsed.put(stat.getPackageName(), Math.max(known != null ? known : 0, stat.getLastTimeUsed()));
        }
        int unused = 0;
        for (ApplicationInfo info : service.getPackageManager().getInstalledApplications(0)) {
            Long used = lastUsed.get(info.packageName);
            // System apps are skipped, as are apps with no usage record or a time of 0. With days
            // = 7, an app last used 10 days ago counts.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && used != null && used > 0 && used < now - days * DAY_MS) {
                unused++;
            }
        }
        if (unused > 0) {
            // The day is saved only when something was found, so with nothing found the scan
            // repeats on every check that day.
            prefs.edit().putString("low_freq_day", today).commit();
            Notifier.showReminder(service, LOW_FREQ_ID, "app", "low_freq_apps", service.getString(R.string.low_freq_title),
                    service.getString(R.string.low_freq_text, unused, days), new Intent(service, TaskActivity.class));
        }
    }

    /**
     * Counts each app's starts after it was gone from the running processes; past the configured
     * restarts, not before the configured time after the app's first start and not more often than
     * the configured interval.
     */
    private void checkAutoStart(SharedPreferences prefs) {
        AutoStartServiceConfig config = AutoStartServiceConfig.getInstance(app);
        Set<String> running = new HashSet<String>();
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes != null ? processes
                : Collections.<ActivityManager.RunningAppProcessInfo>emptyList()) {
            // "pkg:remote" reduces to "pkg", and the set merges several processes of one package.
            running.add(process.processName.split(":")[0]);
        }
        for (String packageName : running) {
            // A restart is a package that was absent at the last check but seen at some earlier
            // one; a first sighting is not a restart. For example, present, then absent, then
            // present counts 1.
            if (!lastRunning.contains(packageName) && everRunning.contains(packageName)) {
                restarts.put(packageName, restarts.containsKey(packageName) ? restarts.get(packageName) + 1 : 1);
            }
        }
        // Tracking runs before the time gates, so restarts are counted even while no reminder may
        // be shown. Counts are never cleared after a reminder.
        everRunning.addAll(running);
        lastRunning = running;
        long now = System.currentTimeMillis();
        // If first_start_time is missing, the default of now makes the age 0. A missing
        // notify_auto_last_show defaults to 0, so the first reminder passes the interval check.
        if (now - prefs.getLong("first_start_time", now) < config.getFirstStartOverforAutoStartService()
                || now - prefs.getLong("notify_auto_last_show", 0) < config.getLastShowIntervalforAutoStartService()
                || !inHours(config.getAutoStartServiceNotificationStart(), config.getAutoStartServiceNotificationEnd())) {
            return;
        }
        // The whitelist, the ignored system processes and this app itself are never counted.
        Set<String> left = new HashSet<String>(WhiteListManager.getInstance(service).getCurwhiteList());
        left.addAll(IgnoreLists.getIgnoreSysProcessList());
        left.add(service.getPackageName());
        int restarting = 0;
        for (Map.Entry<String, Integer> entry : restarts.entrySet()) {
            // The count must be strictly greater than the threshold: a threshold of 2 needs 3
            // restarts.
            if (!left.contains(entry.getKey()) && entry.getValue() > config.getRestartTimesThresholdforAutoStartService()) {
                restarting++;
            }
        }
        if (restarting > 0) {
            prefs.edit().putLong("notify_auto_last_show", now).commit();
            Notifier.showReminder(service, AUTO_START_ID, "auto", "auto_start", service.getString(R.string.auto_start_title),
                    service.getString(R.string.auto_start_text, restarting), new Intent(service, PowerBoostActivity.class));
        }
    }

    /** A newer version than the last one reminded of, as the update check cached it. */
    private void checkUpdate(SharedPreferences prefs) {
        VersionUpdateNotificationConfig config = VersionUpdateNotificationConfig.getInstance(app);
        // The hours are checked before the cache is read.
        if (!inHours(config.getVersionUpdateNotificationStart(), config.getVersionUpdateNotificationEnd())) {
            return;
        }
        UpdateManager manager = new UpdateManager(service, null);
        try {
            // If loading from the cache fails, the check ends quietly.
            manager.loadUpdateInfoFromCache();
        } catch (Exception e) {
            return;
        }
        UpdateInfo info = manager.getUpdateInfo();
        // Each newer version is reminded of once. A stored 0 and a newest 42 post a reminder and
        // store 42; 42 again posts nothing.
        if (info.isUpdatable() && info.getNewestVersion() > prefs.getInt("notify_update_version", 0)) {
            prefs.edit().putInt("notify_update_version", info.getNewestVersion()).commit();
            Notifier.showReminder(service, UPDATE_ID, "update", "version_update", info.getTitle(), info.getDescription(),
                    new Intent(service, MainActivity.class).putExtra("showUpdate", true));
        }
    }
}
