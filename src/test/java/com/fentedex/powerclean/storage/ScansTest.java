/*
 * Checks the scan-path data used by the scanner: the manager's three built-in paths, and the
 * assets database, which keeps a row written to it after being closed and opened again.
 */
package com.fentedex.powerclean.storage;

import android.database.sqlite.SQLiteDatabase;

import com.fentedex.powerclean.codec.AssetsDatabaseHelper;
import com.fentedex.util.ScanDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScansTest {

    @Test
    public void assetDatabaseOpensFromAssetsAndKeepsItsWrites() {
        // The paths are read while holding the manager's own database lock, the lock its other
        // database work uses.
        synchronized (ScanDataManager.getInstance().getmDbLock()) {
            assertEquals(Arrays.asList("/Android/data", "/Android/obb", "/LOST.DIR"),
                    ScanDataManager.getInstance().getApkScanPathConstantList());
        }
        AssetsDatabaseHelper helper = new AssetsDatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getDatabase("scandata.db");
        db.execSQL("INSERT INTO apk_scan_path VALUES ('/Music/ringtones')");
        db.close();
        db = helper.getDatabase("scandata.db");
        // Three seeded rows plus the inserted one make 4, so the second getDatabase returns the
        // written file rather than a fresh copy from the assets.
        assertEquals(4, android.database.DatabaseUtils.queryNumEntries(db, "apk_scan_path"));
        db.close();
    }
}
