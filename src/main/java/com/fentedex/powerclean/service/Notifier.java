/*
 * Builds and posts notifications through the system NotificationManager. show does the building;
 * showReminder first records the reminder in the global preferences and then hands off to show;
 * cancel removes one notification. The id names the notification and is also the request code of
 * its PendingIntent, so posting again under an id replaces the earlier notification.
 */
package com.fentedex.powerclean.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.activity.BaseActivity;
import com.shoujiqinglidashi.softbjkjcfrs.R;

/**
 * Raises the service's notifications, each opening its screen when tapped.
 */
class Notifier {

    static void show(Service service, int id, String title, String text, Intent open, boolean ongoing) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(service);
        // From API 26 a notification needs a channel. Creating the "alerts" channel again on each
        // call does not reset an existing one, and the builder is rebuilt with that channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("alerts", service.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(service, "alerts");
        }
        // A Service has no task of its own, so the screen must start with NEW_TASK.
        // FLAG_UPDATE_CURRENT lets a repeated id carry the new intent's extras.
        PendingIntent pending = PendingIntent.getActivity(service, id, open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // An ongoing notification cannot be swiped away and is not auto-cancelled; any other one
        // disappears when tapped.
        builder.setSmallIcon(R.drawable.ic_temp).setContentTitle(title).setContentText(text).setContentIntent(pending)
                .setOngoing(ongoing).setAutoCancel(!ongoing);
        manager.notify(id, builder.build());
    }

    /**
     * A reminder: keeps when it was shown (in seconds) and what it was for under its kind, and
     * marks its intent with the kind, so the screen it opens can report the click.
     */
    static void showReminder(Service service, int id, String kind, String description, String title, String text, Intent open) {
        ((ApplicationEx) service.getApplication()).getGlobalSettingPreference().edit()
                .putLong("notify_" + kind + "_showtime_toserver", System.currentTimeMillis() / 1000)
                .putString("notify_" + kind + "_desc_toserver", description).commit();
        // Reminders are never ongoing. For kind "cpu" the keys written are
        // notify_cpu_showtime_toserver and notify_cpu_desc_toserver, and the intent's NOTIFY_EXTRA
        // is "cpu".
        show(service, id, title, text, open.putExtra(BaseActivity.NOTIFY_EXTRA, kind), false);
    }

    /**
     * Takes the same id that was given to show.
     */
    static void cancel(Service service, int id) {
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
