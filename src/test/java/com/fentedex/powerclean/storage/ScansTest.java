package com.fentedex.powerclean.storage;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Process;
import android.os.storage.StorageManager;

import com.fentedex.powerclean.codec.AssetsDatabaseHelper;
import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.powerclean.model.event.PackageSizeEvent;
import com.fentedex.util.ScanDataManager;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScansTest {

    /** Collects the cache scan's reports. */
    public static class Sizes {
        public final List<ApkInfo> reported = new ArrayList<ApkInfo>();

        public void onEvent(PackageSizeEvent event) {
            reported.add(event.info);
        }
    }

    @Test
    public void cacheScanReportsEachPackagesSizes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StorageStatsManager storage = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        for (String name : new String[]{"Maps", "Notes"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(context.getPackageManager()).installPackage(info);
            StorageStats stats = new StorageStats();
            stats.codeBytes = name.length() * 1000;
            stats.dataBytes = 500;
            stats.cacheBytes = 200;
            shadowOf(storage).addStorageStats(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle(), stats);
        }
        Sizes sizes = new Sizes();
        EventBus.getDefault().register(sizes);
        Map results = new CacheScanner(context).scan();
        EventBus.getDefault().unregister(sizes);
        ApkInfo maps = (ApkInfo) results.get("com.maps");
        assertEquals(200, maps.cacheSize);
        assertEquals(300, maps.dataSize);
        assertEquals(4000, maps.codeSize);
        assertEquals(4500, maps.getSize());
        assertEquals("com.maps", maps.getPkgName());
        assertEquals(5500, ((ApkInfo) results.get("com.notes")).getSize());
        assertTrue(sizes.reported.contains(maps));
        assertTrue(sizes.reported.contains(results.get("com.notes")));
    }

    @Test
    public void assetDatabaseOpensFromAssetsAndKeepsItsWrites() {
        synchronized (ScanDataManager.getInstance().getmDbLock()) {
            assertEquals(Arrays.asList("/Android/data", "/Android/obb", "/LOST.DIR"),
                    ScanDataManager.getInstance().getApkScanPathConstantList());
        }
        AssetsDatabaseHelper helper = new AssetsDatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getDatabase("scandata.db");
        db.execSQL("INSERT INTO apk_scan_path VALUES ('/Music/ringtones')");
        db.close();
        db = helper.getDatabase("scandata.db");
        assertEquals(4, android.database.DatabaseUtils.queryNumEntries(db, "apk_scan_path"));
        db.close();
    }
}
