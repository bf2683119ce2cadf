/*
 * Abstract base for item DAOs, sharing one static SQLiteOpenHelper alongside a per-instance
 * database handle.
 */
package com.fentedex.powerclean.quietnotifications.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseItemDao implements ItemDao {

    private static int                instanceCount = 0;
    private static Set<BaseItemDao> registry      = new HashSet();

    /**
     * Read when the class first loads, so NotificationDbManager.init must already have run;
     * otherwise instance() is null and class initialization fails.
     */
    protected static SQLiteOpenHelper dbHelper      = NotificationDbManager.instance().getDBHelper();

    protected SQLiteDatabase          database;
}
