package com.fentedex.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.codec.AssetsDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The scans' fixed data, read from the asset database "scandata.db" under one lock.
 */
public class ScanDataManager {
    private static final ScanDataManager instance = new ScanDataManager();
    private final Object mDbLock = new Object();
    private List<String> apkScanPathConstantList;

    public static ScanDataManager getInstance() {
        return instance;
    }

    public Object getmDbLock() {
        return mDbLock;
    }

    /**
     * The folders, relative to a storage root, that the APK scan skips (table apk_scan_path).
     * Read once; call it holding getmDbLock().
     */
    public List<String> getApkScanPathConstantList() {
        if (apkScanPathConstantList == null) {
            List<String> paths = new ArrayList<String>();
            SQLiteDatabase db = new AssetsDatabaseHelper(ApplicationEx.getInstance()).getDatabase("scandata.db");
            if (db != null) {
                Cursor cursor = db.query("apk_scan_path", new String[]{"path"}, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(0));
                }
                cursor.close();
                db.close();
            }
            apkScanPathConstantList = paths;
        }
        return apkScanPathConstantList;
    }
}
