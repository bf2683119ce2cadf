/*
 * Receives a package's size statistics through a Binder callback, copies each size into the
 * ApkInfo given at construction, and derives its total and app-data sizes. The result is then
 * handed to the CacheScanner: while that scanner's collecting flag is set, its completed counter
 * is bumped and a PackageSizeEvent carrying the ApkInfo is posted on the default EventBus, and
 * when the scanner has a results map the ApkInfo is stored there under its key. Each observer
 * fills only the one ApkInfo it was built with.
 */
package com.fentedex.powerclean.storage;

import android.annotation.SuppressLint;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Build;

import com.fentedex.powerclean.model.event.PackageSizeEvent;

import de.greenrobot.event.EventBus;

class PackageStatsObserver extends IPackageStatsObserver.Stub
{
    com.fentedex.powerclean.model.bean.ApkInfo info = null;
    final CacheScanner scanner;

    public PackageStatsObserver(CacheScanner scanner, com.fentedex.powerclean.model.bean.ApkInfo _info) {
        super();
        this.scanner = scanner;
        this.info = _info;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {

        long cacheSize = stats.cacheSize;
        info.cacheSize = stats.cacheSize;

        long dataSize = stats.dataSize;
        info.dataSize = stats.dataSize;


        long codeSize = stats.codeSize;
        info.codeSize = stats.codeSize;


        String packageName = stats.packageName;
        info.packageName = stats.packageName;

            long externalCacheSize = 0l;
            long externalDataSize = 0l;
            // external storage sizes are only reported from API 14 on
            if(Build.VERSION.SDK_INT >= 14){
                externalCacheSize = stats.externalCacheSize;
                info.externalCacheSize = stats.externalCacheSize;

                externalDataSize = stats.externalDataSize;
                info.externalDataSize = stats.externalDataSize;

                long externalCodeSize = stats.externalCodeSize;
                info.externalCodeSize = stats.externalCodeSize;

                long externalMediaSize = stats.externalMediaSize;
                info.externalMediaSize = stats.externalMediaSize;

                long externalObbSize = stats.externalObbSize;
                info.externalObbSize = stats.externalObbSize;

                // Total sums all eight sizes; app data counts internal plus external data.
                // Example: cache 10, data 200, code 50, external cache 5, external data 20, others
                // 0 gives total 285 and app data 220.
                long totalSize = cacheSize + dataSize + codeSize + externalCodeSize + externalCacheSize + externalDataSize+ externalMediaSize+externalObbSize;
                long appDataSize = dataSize + externalDataSize;

                info.totalSize = totalSize;
                info.setPackageName(packageName);
                info.setSize(totalSize);
                info.setAppDataSize(appDataSize);

            }else {
                // Before API 14 only internal cache, data and code count, so app data equals data.
                long totalSize = cacheSize + dataSize + codeSize;
                long appDataSize = dataSize;

                info.totalSize = totalSize;
                info.setPackageName(packageName);
                info.setSize(totalSize);
                info.setAppDataSize(appDataSize);
            }

		if (scanner.collecting) {
            scanner.completedCount++;
            EventBus.getDefault().post(
                    new PackageSizeEvent(info));
        }
        if (scanner.results != null) {
            scanner.results.put(info.key, info);
        }
    }
}
