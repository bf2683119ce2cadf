/*
 * Gathers the size of every installed app for the cleaner. scan resets the shared state, then for
 * each package fills the inherited packages list with a PackageEntry. It then asks for that
 * package's sizes, handing a PackageStatsObserver that holds a fresh ApkInfo and this scanner.
 * Results go into the results map, which scan returns. On API 26 and up the observer runs inside
 * requestSizes. Before that, the package manager replies through the observer later, so results
 * can still fill after scan returns.
 */
package com.fentedex.powerclean.storage;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import com.fentedex.powerclean.model.bean.ApkInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-cache scan: gets every installed package's sizes into an ApkInfo, posting a
 * PackageSizeEvent for each, and returns them by package name. It blocks, so callers run it off
 * the main thread.
 */
public class CacheScanner extends ScanCallback {
    /**
     * True while scan is walking the package list.
     */
    boolean collecting;
    int completedCount;
    Map results;
    private final Context context;

    public CacheScanner(Context context) {
        this.context = context;
    }

    public Map scan() {
        collecting = true;
        completedCount = 0;
        results = new HashMap();
        // packages comes from ScanCallback; clearing it keeps entries from stacking up over
        // repeated scans.
        packages.clear();
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            PackageEntry entry = new PackageEntry(this);
            entry.setPkgName(app.packageName);
            entry.setApkName(app.sourceDir);
            // 1 for apps in the system image, else 0.
            entry.setSystemMark((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 1 : 0);
            packages.add(entry);
            ApkInfo info = new ApkInfo();
            info.key = app.packageName;
            info.name = app.loadLabel(pm).toString();
            requestSizes(app, new PackageStatsObserver(this, info));
        }
        collecting = false;
        return results;
    }

    /** From API 26 the storage stats service gives the sizes; before, the package manager does. */
    private void requestSizes(ApplicationInfo app, IPackageStatsObserver observer) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                StorageStats storage = manager.queryStatsForPackage(
                        app.storageUuid != null ? app.storageUuid : StorageManager.UUID_DEFAULT, app.packageName, Process.myUserHandle());
                PackageStats stats = new PackageStats(app.packageName);
                stats.codeSize = storage.getAppBytes();
                stats.cacheSize = storage.getCacheBytes();
                // StorageStats counts cache inside data bytes, so it is taken out, e.g. 50 MB data
                // with 20 MB cache leaves dataSize 30 MB.
                stats.dataSize = storage.getDataBytes() - storage.getCacheBytes();
                observer.onGetStatsCompleted(stats, true);
            } else {
                // getPackageSizeInfo is hidden from the SDK, so it is reached by reflection.
                PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class)
                        .invoke(context.getPackageManager(), app.packageName, observer);
            }
        } catch (Exception e) {
        }
    }
}
