package com.fentedex.powerclean.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.broadcast.HomeKeyReceiver;
import com.fentedex.util.ApkScanObserver;
import com.fentedex.util.notification.TempNotificationConfig;

import java.util.Collections;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's background service: keeps the installed apps' names as packages come and go, hides
 * the app lock when the home or recent-apps key is pressed, checks the temperature on a timer and
 * watches the APK files on storage.
 */
public class fentedexService extends Service {
    boolean packageWatchEnabled;
    final Map<String, String> appNameMap = new ConcurrentHashMap<String, String>();
    int tempCheckCount;
    Timer tempCheckTimer;
    TempChecker tempChecker;
    private PackageChangeReceiver packageReceiver;
    private HomeKeyReceiver homeKeyReceiver;
    private ApkScanObserver apkObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        PackageManager pm = getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            appNameMap.put(app.packageName, app.loadLabel(pm).toString());
        }
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        packageReceiver = new PackageChangeReceiver(this);
        registerReceiver(packageReceiver, packages);
        packageWatchEnabled = true;
        homeKeyReceiver = new HomeKeyReceiver();
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        tempChecker = new TempChecker(this);
        tempCheckTimer = new Timer();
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
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        packageWatchEnabled = false;
        unregisterReceiver(packageReceiver);
        unregisterReceiver(homeKeyReceiver);
        tempCheckTimer.cancel();
        apkObserver.stopWatching();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
