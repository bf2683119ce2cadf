package com.fentedex.powerclean.quietnotifications.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NotificationDbHelper extends SQLiteOpenHelper {

    private static final String TAG = NotificationDbHelper.class.getSimpleName();
    /**
     * Each id is passed to createItemDao in onCreate.
     */
    private int[]               ids = new int[] { 1 };

    public NotificationDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs only when the database file is first created. A failing createTable is logged and
     * thrown on, so the creation is rolled back and runs again at the next open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (int i = 0; i < ids.length; i++) {
            ItemDao dao = ItemDaoFactory.getInstance().createItemDao(ids[i]);

            try {
                dao.createTable(db);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * With version 1 passed to the constructor, this is not called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
