package com.fentedex.powerclean.quietnotifications.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * The notifications held back from the status bar: package, title, text and posting time.
 */
class NotificationItemDao extends BaseItemDao {

    NotificationItemDao() {
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS notification_items (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "package VARCHAR NOT NULL, title VARCHAR, content VARCHAR, post_time INTEGER);");
    }
}
