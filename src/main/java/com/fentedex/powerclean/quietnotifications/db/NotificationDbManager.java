/*
 * Lazily created singleton owning the NotificationDbHelper for the "notifications.db" database at
 * schema version 1.
 */
package com.fentedex.powerclean.quietnotifications.db;

import android.content.Context;

public class NotificationDbManager {
    private static NotificationDbManager instance;

    private NotificationDbHelper         dbHelper;

    private NotificationDbManager( final Context context) {
        dbHelper = new NotificationDbHelper(context, "notifications.db", null, 1);
    }

    /**
     * Only the first call creates the instance, and later calls are ignored; instance() returns
     * null until this has run.
     */
    public static void init(final Context context) {
        if (instance == null) {
            instance = new NotificationDbManager(context);
        }
    }

    public static NotificationDbManager instance() {
        return instance;
    }

    public NotificationDbHelper getDBHelper() {
        return dbHelper;
    }

}
