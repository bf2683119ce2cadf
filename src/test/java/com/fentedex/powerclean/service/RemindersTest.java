/*
 * Checks, under Robolectric, the reminders the app's background service posts from its fetched
 * parameters, and the click event each reminder sends to a local stats server. Each test first
 * sets up a device condition (a busy core, low free memory, usage stats, running processes,
 * battery temperature or an update check), then calls start, waits for a notification id and taps
 * it. noon shifts the default time zone so local time falls between 12:00 and 12:59, which puts
 * the hours [11, 14) around now and [14, 20) after it; restore undoes this. Leftover timer threads
 * are joined and the config singletons are cleared before and after every test, so no state
 * crosses from one test to the next.
 */
package com.fentedex.powerclean.service;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.activity.JunkCleanTest;
import com.fentedex.standin.ConfigServer;
import com.fentedex.standin.StatsServer;
import com.fentedex.standin.UpdateServer;
import com.fentedex.util.notification.AutoStartServiceConfig;
import com.fentedex.util.notification.CpuNotificationConfig;
import com.fentedex.util.notification.HighMemoryNotificationConfig;
import com.fentedex.util.notification.JunkCleanNotificationConfig;
import com.fentedex.util.notification.TempNotificationConfig;
import com.fentedex.util.notification.VersionUpdateNotificationConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.lang.reflect.Field;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reminders the service raises from the remote configuration, and the clicks they report. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * resetConfigs clears a static field named "instance" on each of these classes, so every class
     * listed here must declare that field or resetConfigs throws NoSuchFieldException.
     */
    private static final Class[] CONFIGS = {CpuNotificationConfig.class, HighMemoryNotificationConfig.class, JunkCleanNotificationConfig.class,
            AutoStartServiceConfig.class, VersionUpdateNotificationConfig.class, TempNotificationConfig.class};
    /**
     * Robolectric's application for the current test; noon fetches a fresh one after the configs
     * are cleared.
     */
    private Application app;
    private TimeZone zone;
    /**
     * Records every event the app posts; tap expects exactly one event in it.
     */
    private StatsServer stats;
    /**
     * Assigned only in start, and restore stops it, so every test has to call start.
     */
    private ConfigServer config;
    /**
     * Built and created in start and destroyed in restore; it stays null if a test fails before
     * start reaches it.
     */
    private ServiceController<fentedexService> service;
    /**
     * Volatile so the spinning thread sees restore set it to false and leaves its loop; otherwise
     * that loop could keep a core busy into later tests.
     */
    private volatile boolean spinning;

    /**
     * Sets each class's static instance to null through reflection, so no config object built for
     * an earlier test's application is reused.
     */
    private static void resetConfigs() throws Exception {
        for (Class type : CONFIGS) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Lets a stopped service's timer end its last check, which would otherwise set up the configs
     * with that test's application, or notify in the next test.
     */
    private static void awaitStoppedTimers() throws InterruptedException {
        // java.util.Timer names its threads "Timer-" plus a number; join returns when the thread
        // ends or after 2000 ms, so a timer that never ends delays the test by at most 2 s.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                thread.join(2000);
            }
        }
    }

    /** Local time is around noon here, whatever the machine's clock says. */
    @Before
    public void noon() throws Exception {
        awaitStoppedTimers();
        zone = TimeZone.getDefault();
        // The offset is 12 minus the UTC hour: at 09:40 UTC it is +3, "%+03d" gives "+03", the
        // zone is "GMT+03:00" and local time is 12:40. At 20:15 UTC it is -8, giving "GMT-08:00".
        // Offsets run from -11 to +12 and all are valid zones; minutes are unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        // Cleared after the timers are joined, so a late timer check cannot rebuild a config after
        // the reset.
        resetConfigs();
        app = RuntimeEnvironment.getApplication();
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        stats = new StatsServer();
        // The app posts its click events to this URL, which is why tap finds them in stats.events.
        System.setProperty("powerclean.stats_url", stats.getPostUrl());
    }

    @After
    public void restore() throws Exception {
        // Cleared first so the busy thread stops before the service goes down and before the next
        // test.
        spinning = false;
        if (service != null) {
            service.destroy();
        }
        // Destroying the service can leave its timer mid-check; waiting here keeps that check from
        // notifying or setting up configs after the reset below.
        awaitStoppedTimers();
        TimeZone.setDefault(zone);
        stats.stop();
        config.stop();
        System.clearProperty("powerclean.stats_url");
        System.clearProperty("powerclean.config_url");
        System.clearProperty("powerclean.update_url");
        resetConfigs();
    }

    /** Serves the parameters with the hours [start, end), launches the app and starts its service. */
    private void start(int start, int end) throws Exception {
        // Every reminder with hours gets the same window. The low thresholds make the reminders
        // easy to trigger: cpuUsageThreshold 10 lies well below one spinning core,
        // restartThreshold 1 needs a single restart, and lowFreqAppLastShowIntervalDays 3 is the
        // figure the unused-apps text reports. highTempNotification has no hours.
        JSONObject params = new JSONObject()
                .put("freqAppNotification", new JSONObject().put("cpuUsageThreshold", 10).put("continuousCheck", 50)
                        .put("continuousCheckTimes", 2).put("jumpValue", 90).put("startTime", start).put("endTime", end)
                        .put("restartThreshold", 1).put("firstStartOverTime", 1).put("lastShowInterval", 1).put("freqAppStartTime", start)
                        .put("freqAppEndTime", end).put("lowFreqAppLastShowIntervalDays", 3).put("lowFreqAppStartTime", start)
                        .put("lowFreqAppEndTime", end))
                .put("hightMemoryUsageNotification", new JSONObject().put("startTime", start).put("endTime", end))
                .put("junkCleanNotification", new JSONObject().put("regularStartTime", start).put("regularEndTime", end))
                .put("updateVersionNotification", new JSONObject().put("startTime", start).put("endTime", end))
                .put("highTempNotification", new JSONObject().put("tempThreshold", 45).put("continuousCheck", 50));
        config = new ConfigServer(0, new JSONObject(), new JSONObject(), params);
        // Points the app's parameter fetch at this server; it has to be set before the launch
        // below.
        System.setProperty("powerclean.config_url", config.getUrl());
        LauncherTest.launch();
        SharedPreferences prefs = app.getSharedPreferences("com.fentedex.powerclean_preferences", 0);
        // Polls up to 300 times with 10 ms sleeps, about 3 s, and idles the main looper each time
        // so the launch's posted work runs. The "highTempNotification" preference appearing is
        // taken as the sign that the fetched parameters have been saved.
        for (int i = 0; i < 300 && !prefs.contains("highTempNotification"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The launch started the service through an intent; building from that intent and calling
        // create runs onCreate under the test's control instead of in the background.
        service = Robolectric.buildService(fentedexService.class, shadowOf(app).getNextStartedService()).create();
    }

    private Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private Notification waitFor(int id) throws Exception {
        // Polls for about 3 s and then returns whatever is posted, possibly null; callers use the
        // result directly, so a reminder that never shows ends the test with an exception.
        for (int i = 0; i < 300 && notification(id) == null; i++) {
            Thread.sleep(10);
        }
        return notification(id);
    }

    /** Opens the notification's screen as a tap does; returns what the stats server was told. */
    private JSONObject tap(Notification notification) throws Exception {
        // The content intent's saved intent names the target activity; setting that activity up
        // runs its lifecycle just as opening it from the notification would.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup();
        // Waits up to about 3 s for the first event; a second event, or one of another type, fails
        // the asserts below.
        for (int i = 0; i < 300 && stats.events.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, stats.events.size());
        assertEquals("notification_click", stats.events.get(0).getString("type"));
        return stats.events.get(0);
    }

    /** Keeps one core busy, so the CPU use is high. */
    private void spin() {
        // Set before the thread starts, so the loop cannot see a stale false and exit at once.
        spinning = true;
        new Thread() {
            public void run() {
                while (spinning) {
                    Thread.yield();
                }
            }
        }.start();
    }

    private void lowMemory() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With 1 byte available, any memory-use check sees the memory as almost full.
        memory.availMem = 1;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @Test
    public void cpuAndMemoryRemindersShowOnlyWhileTheirSwitchesAreOn() throws Exception {
        // The switches are turned off before start, so the service's first checks already find
        // both reminders disabled.
        app.getSharedPreferences("com.fentedex.powerclean_preferences", 0).edit()
                .putBoolean("cpu_reminder", false).putBoolean("task_reminder", false).commit();
        spin();
        lowMemory();
        start(11, 14);
        // Gives the service half a second of checks during which neither reminder may appear.
        Thread.sleep(500);
        assertNull(notification(ReminderChecker.CPU_ID));
        assertNull(notification(ReminderChecker.MEMORY_ID));
        // Turned on without restarting the service; the reminders then appearing shows the
        // switches are read again on later checks.
        app.getSharedPreferences("com.fentedex.powerclean_preferences", 0).edit()
                .putBoolean("cpu_reminder", true).putBoolean("task_reminder", true).commit();
        Intent memoryBoost = shadowOf(waitFor(ReminderChecker.MEMORY_ID).contentIntent).getSavedIntent();
        assertEquals("com.fentedex.powerclean.activity.PowerBoostActivity", memoryBoost.getComponent().getClassName());
        assertTrue(memoryBoost.getBooleanExtra("memoryBoost", false));
        assertEquals("high_cpu", tap(waitFor(ReminderChecker.CPU_ID)).getString("notification_type"));
    }

    @Test
    public void nothingShowsOutsideTheConfiguredHours() throws Exception {
        spin();
        lowMemory();
        // Local time is 12:xx, before the window opens at 14, so even with a busy core and full
        // memory nothing may be posted.
        start(14, 20);
        Thread.sleep(500);
        for (int id : new int[]{ReminderChecker.CPU_ID, ReminderChecker.MEMORY_ID, ReminderChecker.JUNK_ID, ReminderChecker.AUTO_START_ID}) {
            assertNull(notification(id));
        }
    }

    @Test
    public void junkReminderShowsOnceADayAndOpensJunkClean() throws Exception {
        start(11, 14);
        Notification junk = waitFor(ReminderChecker.JUNK_ID);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(ReminderChecker.JUNK_ID);
        // After the reminder is dismissed, 300 ms of further checks must not post it again on the
        // same day.
        Thread.sleep(300);
        assertNull(notification(ReminderChecker.JUNK_ID));
        // The dismissed reminder is tapped anyway; its content intent still opens the junk clean
        // screen.
        assertEquals("junk_regular", tap(junk).getString("notification_type"));
    }

    @Test
    public void appsUnusedForDaysOpenTheTaskManager() throws Exception {
        long now = System.currentTimeMillis();
        for (String name : new String[]{"old", "recent"}) {
            JunkCleanTest.install("com." + name, name);
            // "com.old" was last used 10 days ago and "com.recent" 1 day ago; only the first
            // exceeds the 3-day interval in the parameters, hence "1 apps" in the text below.
            long used = now - (name.equals("old") ? 10 : 1) * 24 * 60 * 60 * 1000L;
            shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com." + name).setFirstTimeStamp(used)
                            .setLastTimeStamp(used + 1).setLastTimeUsed(used).build());
        }
        start(11, 14);
        Notification unused = waitFor(ReminderChecker.LOW_FREQ_ID);
        assertEquals("1 apps not used for 3 days", shadowOf(unused).getContentText().toString());
        assertEquals("low_freq_apps", tap(unused).getString("notification_type"));
    }

    @Test
    public void appsStartingAgainAfterAStopOpenThePowerBoost() throws Exception {
        start(11, 14);
        ActivityManager activities = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> alpha = Arrays.asList(new ActivityManager.RunningAppProcessInfo("com.alpha", 100, null));
        // Each round shows "com.alpha" (pid 100) running for 200 ms and then gone for 200 ms, so
        // it stops and starts again; up to 10 rounds, about 4 s, are tried until the reminder
        // appears.
        for (int i = 0; i < 10 && notification(ReminderChecker.AUTO_START_ID) == null; i++) {
            shadowOf(activities).setProcesses(alpha);
            Thread.sleep(200);
            shadowOf(activities).setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>());
            Thread.sleep(200);
        }
        Notification restarting = waitFor(ReminderChecker.AUTO_START_ID);
        assertEquals("1 apps started again after a boost", shadowOf(restarting).getContentText().toString());
        assertEquals("auto_start", tap(restarting).getString("notification_type"));
    }

    @Test
    public void newerVersionFoundByTheUpdateCheckOpensItsDialog() throws Exception {
        // The update check serves version 9 titled "Version 9"; the title is asserted on the
        // dialog below.
        UpdateServer update = new UpdateServer(9, "Version 9", "Smaller", false, new byte[10]);
        System.setProperty("powerclean.update_url", update.getCheckUrl());
        start(11, 14);
        Notification newer = waitFor(ReminderChecker.UPDATE_ID);
        // Stopped before the tap, so the dialog's title has to come from the data of the earlier
        // check.
        update.stop();
        assertEquals("version_update", tap(newer).getString("notification_type"));
        assertEquals("Version 9", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void temperatureReminderReportsItsClick() throws Exception {
        // Sticky, so the service can read it whenever it checks. The extra is in tenths of a
        // degree: 480 is 48.0, above the tempThreshold of 45.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 480));
        start(11, 14);
        JSONObject click = tap(waitFor(TempChecker.NOTIFICATION_ID));
        assertEquals("high_temp", click.getString("notification_type"));
        assertTrue(click.getLong("during") >= 0 && click.getLong("during") < 10);
        assertEquals("zllwcplay", click.getString("ch"));
        assertTrue(click.getString("imei").length() > 0);
        SharedPreferences prefs = app.getSharedPreferences("com.fentedex.powerclean_preferences", 0);
        // The click details reach the preferences asynchronously, so this polls for about 3 s.
        for (int i = 0; i < 300 && !prefs.contains("notify_post_type"); i++) {
            Thread.sleep(10);
        }
        assertEquals("notification_click", prefs.getString("notify_post_type", null));
        assertEquals("", prefs.getString("notify_temp_extra_toserver", null));
    }
}
