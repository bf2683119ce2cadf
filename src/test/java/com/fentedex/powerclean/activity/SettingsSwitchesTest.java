/*
 * Checks that three settings switches change what the running service does: the ongoing tool
 * notification, a boost when power is connected, and a boost when the screen goes off. Setup fakes
 * extra running processes, a front task and an enabled input method, launches the app, and builds
 * the service from the intent that launch queued. Each test flips a switch through the settings
 * screen and sends a system broadcast. It then checks which packages the shadowed activity manager
 * recorded as killed and which notification or activity followed. A second tap on the same key
 * turns a switch back.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.service.fentedexService;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings' switches for the notification tool, boost while charging and screen-off boost, through the service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskActivityTest.ShadowProcessMemory.class)
public class SettingsSwitchesTest {
    private Application app;
    /**
     * Built with create() only from the launch's service intent, and destroyed after each test.
     */
    private ServiceController<fentedexService> service;

    /** Runs Alpha, Beta, the whitelisted White, a keyboard app and the app in front; starts the app and its service. */
    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PowerBoostActivityTest.runApps(app);
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Copied into a mutable list so the two extra processes can be appended. Each new pid is
        // 200 plus the list's current size, so it follows the entries already listed.
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>(activityManager.getRunningAppProcesses());
        // Keys owns the enabled input method and Front owns the top task. Both boosts must spare
        // them, like the whitelisted White, because later assertions expect only com.alpha and
        // com.beta to be killed.
        for (String name : new String[]{"Keys", "Front"}) {
            JunkCleanTest.install("com." + name.toLowerCase(), name);
            processes.add(new ActivityManager.RunningAppProcessInfo("com." + name.toLowerCase(), 200 + processes.size(), null));
        }
        shadowOf(activityManager).setProcesses(processes);
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        front.topActivity = new ComponentName("com.front", "com.front.Main");
        shadowOf(activityManager).setTasks(Collections.singletonList(front));
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo("com.keys", "com.keys.Ime", "Keys", null)));
        // KILLED is a static list shared by every test that uses the shadow, so it must be emptied
        // before the launch can start any boost.
        TaskActivityTest.ShadowProcessMemory.KILLED.clear();
        LauncherTest.launch();
        service = Robolectric.buildService(fentedexService.class, shadowOf(app).getNextStartedService()).create();
    }

    @After
    public void stopService() {
        service.destroy();
    }

    /**
     * Each call builds a new settings screen from launcher entry 2, taps the preference with this
     * key, and idles the main looper so the change is handled before the test goes on.
     */
    private static void switchSetting(String key) throws Exception {
        MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class, LauncherTest.openEntry(2, "Settings")).setup().get();
        MainSettingActivityTest.tap(settings, key);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the system broadcast and gives the boost it may start time to end. */
    private void send(String action) throws Exception {
        app.sendBroadcast(new Intent(action));
        // About 300 ms in all: ten-millisecond sleeps, each followed by running whatever has been
        // posted to the main looper.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Notification notification(int id) {
        // Returns null when no notification with this id is posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void notificationSwitchKeepsTheOngoingNotificationOnlyWhileOn() throws Exception {
        // Id 1002 is already posted just by creating the service, before any switch is touched.
        Notification tool = notification(1002);
        assertTrue((tool.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(MainActivity.class.getName(), shadowOf(tool.contentIntent).getSavedIntent().getComponent().getClassName());
        // The switch starts on, so one tap removes the notification and a second tap posts it
        // again with its text.
        switchSetting("notification");
        assertNull(notification(1002));
        switchSetting("notification");
        assertEquals("Tap to clean and boost", shadowOf(notification(1002)).getContentText().toString());
    }

    @Test
    public void boostWhileChargingStopsAppsOutsideTheWhitelistAndShowsThemUntilASwipe() throws Exception {
        // The charging screen takes its figure from this sticky intent: level 57 over scale 100
        // gives "Battery 57%".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        // This option starts on, so this first tap turns it off and the broadcast after it must
        // kill nothing and start no activity.
        switchSetting("boost_charging");
        send(Intent.ACTION_POWER_CONNECTED);
        assertTrue(TaskActivityTest.ShadowProcessMemory.KILLED.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());

        switchSetting("boost_charging");
        send(Intent.ACTION_POWER_CONNECTED);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Polls for up to about 3 s after the broadcast's own wait, until the charging activity
        // has been started.
        for (int i = 0; i < 300 && started == null; i++) {
            Thread.sleep(10);
            started = shadowOf(app).getNextStartedActivity();
        }
        // Compared as sets because the order in which the two packages are stopped is not part of
        // the rule.
        assertEquals(new HashSet<String>(Arrays.asList("com.alpha", "com.beta")), new HashSet<String>(TaskActivityTest.ShadowProcessMemory.KILLED));
        ChargingActivity charging = Robolectric.buildActivity(ChargingActivity.class, started).setup().get();
        assertEquals("Battery 57%", ((TextView) charging.findViewById(R.id.battery_level)).getText().toString());
        assertEquals(new HashSet<String>(Arrays.asList("Alpha", "Beta")), new HashSet<String>(Arrays.asList(
                (String) ((ListView) charging.findViewById(R.id.charging_list)).getAdapter().getItem(0),
                (String) ((ListView) charging.findViewById(R.id.charging_list)).getAdapter().getItem(1))));
        long now = SystemClock.uptimeMillis();
        // A down at x 40 and a move to x 250 on the same row within 10 ms form a 210-pixel
        // horizontal swipe, which must finish the screen.
        charging.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 300, 0));
        charging.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 250, 300, 0));
        assertTrue(charging.isFinishing());
    }

    @Test
    public void screenOffBoostTellsItsResultWhileOn() throws Exception {
        // Screen-off boost starts off, so this broadcast kills nothing.
        send(Intent.ACTION_SCREEN_OFF);
        assertTrue(TaskActivityTest.ShadowProcessMemory.KILLED.isEmpty());
        switchSetting("screenoff_autokill");
        // Turns on the result notification (id 1003); the loop below waits up to about 3 s for it
        // to be posted.
        switchSetting("autokillreults");
        send(Intent.ACTION_SCREEN_OFF);
        for (int i = 0; i < 300 && notification(1003) == null; i++) {
            Thread.sleep(10);
        }
        assertEquals(new HashSet<String>(Arrays.asList("com.alpha", "com.beta")), new HashSet<String>(TaskActivityTest.ShadowProcessMemory.KILLED));
        // The count in the text, 2, matches the two packages killed.
        assertTrue(shadowOf(notification(1003)).getContentText().toString().startsWith("2 apps stopped, "));

        switchSetting("screenoff_autokill");
        // Cleared so the last check only sees kills caused after the switch was turned off again.
        TaskActivityTest.ShadowProcessMemory.KILLED.clear();
        send(Intent.ACTION_SCREEN_OFF);
        assertTrue(TaskActivityTest.ShadowProcessMemory.KILLED.isEmpty());
    }
}
