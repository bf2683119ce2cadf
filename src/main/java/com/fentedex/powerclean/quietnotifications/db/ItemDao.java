package com.fentedex.powerclean.quietnotifications.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * A table of the notifications database.
 */
public interface ItemDao {
    void createTable(SQLiteDatabase db);
}
