/*
 * Android service that sets up all its background work in onCreate and tears it down in onDestroy.
 * It fills appNameMap with every installed app's label and registers the package, home-key and
 * switch receivers. It starts two Timers, one for TempCheckTask and one for ReminderChecker, and
 * starts the APK observer on its own thread. It also subscribes to EventBus so the settings'
 * notification switch reaches showToolNotification. packageWatchEnabled, appNameMap, tempChecker
 * and boostCharging are package-visible, shared with the helpers built with this service.
 */
package com.fentedex.powerclean.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.activity.MainActivity;
import com.fentedex.powerclean.model.event.NotificationSwitchEvent;
import com.fentedex.powerclean.broadcast.HomeKeyReceiver;
import com.fentedex.util.ApkScanObserver;
import com.fentedex.util.notification.CpuNotificationConfig;
import com.fentedex.util.notification.TempNotificationConfig;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's background service: keeps the installed apps' names as packages come and go, hides
 * the app lock when the home or recent-apps key is pressed, checks the temperature on a timer,
 * watches the APK files on storage, follows the settings' switches (SwitchReceiver) and raises
 * the configured reminders (ReminderChecker) on a timer.
 */
public class fentedexService extends Service {
    /**
     * True only between receiver registration in onCreate and the start of onDestroy.
     */
    boolean packageWatchEnabled;
    /**
     * Package name to app label; a concurrent map because receivers and worker threads can touch
     * it besides the main thread.
     */
    final Map<String, String> appNameMap = new ConcurrentHashMap<String, String>();
    int tempCheckCount;
    Timer tempCheckTimer;
    TempChecker tempChecker;
    private PackageChangeReceiver packageReceiver;
    private HomeKeyReceiver homeKeyReceiver;
    private ApkScanObserver apkObserver;
    private SwitchReceiver switchReceiver;
    private Timer reminderTimer;
    /** Whether power connected boosts, as the settings' boost-charging switch last said. */
    boolean boostCharging;
    /**
     * Differs from TempChecker.NOTIFICATION_ID (1001), so the ongoing notification and the alert
     * don't replace each other.
     */
    static final int TOOL_NOTIFICATION_ID = 1002;

    @Override
    public void onCreate() {
        super.onCreate();
        PackageManager pm = getPackageManager();
        // Flags 0 lists every installed app without extra metadata; each label is loaded once
        // here, up front.
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            appNameMap.put(app.packageName, app.loadLabel(pm).toString());
        }
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        packageReceiver = new PackageChangeReceiver(this);
        registerReceiver(packageReceiver, packages);
        // Set only after the receiver is registered.
        packageWatchEnabled = true;
        homeKeyReceiver = new HomeKeyReceiver();
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        tempChecker = new TempChecker(this);
        tempCheckTimer = new Timer();
        // Timer periods are in milliseconds; the first check runs after one full period, not at
        // once.
        long period = TempNotificationConfig.getInstance((ApplicationEx) getApplication()).getContinuousCheckforTemp();
        tempCheckTimer.schedule(new TempCheckTask(this), period, period);
        // The APK files on storage, kept in ApplicationEx and followed as they come and go; the
        // first scan runs off the main thread.
        apkObserver = new ApkScanObserver(Collections.singletonList(Environment.getExternalStorageDirectory().getPath()), this);
        new Thread() {
            public void run() {
                apkObserver.startWatching();
            }
        }.start();
        SharedPreferences prefs = ((ApplicationEx) getApplication()).getGlobalSettingPreference();
        // Defaults to on when the switch was never saved; SwitchReceiver keeps it current
        // afterwards.
        boostCharging = prefs.getBoolean("boost_charging", true);
        // Restores the ongoing notification to match the saved switch, on by default.
        showToolNotification(prefs.getBoolean("notification", true));
        IntentFilter switches = new IntentFilter(SwitchReceiver.NOTIFICATION_STATUS);
        switches.addAction(SwitchReceiver.BOOST_CHARGING_STATUS);
        switches.addAction(Intent.ACTION_POWER_CONNECTED);
        switches.addAction(Intent.ACTION_SCREEN_OFF);
        switchReceiver = new SwitchReceiver(this);
        registerReceiver(switchReceiver, switches);
        // Needed for onEventMainThread to be called; EventBus delivers that method on the main
        // thread.
        EventBus.getDefault().register(this);
        final ReminderChecker reminders = new ReminderChecker(this);
        reminderTimer = new Timer();
        long reminderPeriod = CpuNotificationConfig.getInstance((ApplicationEx) getApplication()).getContinuousCheckforCPU();
        // The catch matters: an uncaught exception kills a java.util.Timer's thread and cancels
        // every later run.
        reminderTimer.schedule(new TimerTask() {
            public void run() {
                try {
                    reminders.check();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, reminderPeriod, reminderPeriod);
    }

    /** The settings' notification switch. */
    public void onEventMainThread(NotificationSwitchEvent event) {
        showToolNotification(event.isSwitcher());
    }

    /** While on, an ongoing notification opens the main screen; off, it goes. */
    void showToolNotification(boolean on) {
        if (on) {
            Notifier.show(this, TOOL_NOTIFICATION_ID, getString(R.string.app_name), getString(R.string.tool_notification_text),
                    new Intent(this, MainActivity.class), true);
        } else {
            Notifier.cancel(this, TOOL_NOTIFICATION_ID);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks Android to recreate the service after killing it for memory.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cleared before unregistering, so code checking the flag stops treating package
        // broadcasts as live.
        packageWatchEnabled = false;
        unregisterReceiver(packageReceiver);
        unregisterReceiver(homeKeyReceiver);
        unregisterReceiver(switchReceiver);
        EventBus.getDefault().unregister(this);
        tempCheckTimer.cancel();
        reminderTimer.cancel();
        apkObserver.stopWatching();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is only started.
        return null;
    }
}
