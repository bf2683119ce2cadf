package com.fentedex.powerclean;

import android.app.Application;
import android.content.SharedPreferences;

import com.fentedex.powerclean.model.bean.AppGroupInfo;
import com.fentedex.powerclean.quietnotifications.db.NotificationDbManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The application: holds the app-wide state that screens, services and scanners share.
 */
public class ApplicationEx extends Application {
    public static boolean appVisible;
    public static boolean isActivityResumed;
    public static int defaultTempThreshold = 60;
    public static int tempThreshold = defaultTempThreshold;

    private static ApplicationEx instance;

    private AppGroupInfo appCacheItem;
    private Object junks;
    private long lastScanTime;
    private final Set<String> observerApkList = new HashSet<String>();
    private Set<String> leftScanPathList;

    public static ApplicationEx getInstance() {
        return instance;
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        NotificationDbManager.init(this);
    }

    public SharedPreferences getGlobalSettingPreference() {
        return getSharedPreferences("com.fentedex.powerclean_preferences", MODE_PRIVATE);
    }

    public AppGroupInfo getAppCacheItem() {
        return appCacheItem;
    }

    /** The app-cache group the junk screen opens the file browser on. */
    public void setAppCacheItem(AppGroupInfo appCacheItem) {
        this.appCacheItem = appCacheItem;
    }

    /** The last junk scan's result, kept for the junk screen; null once dropped. */
    public Object getJunks() {
        return junks;
    }

    public void setJunks(Object junks) {
        this.junks = junks;
    }

    /** When the last junk scan ended (epoch ms); 0 forces a new scan. */
    public long getLastScanTime() {
        return lastScanTime;
    }

    public void setLastScanTime(long lastScanTime) {
        this.lastScanTime = lastScanTime;
    }

    public Set<String> getObserverApkList() {
        return observerApkList;
    }

    public void setLeftScanPathList(Set<String> leftScanPathList) {
        this.leftScanPathList = leftScanPathList;
    }
}
