/*
 * Reads the battery temperature when asked and posts an alert when it is too hot.
 * scheduledCheckTemp first checks the reminder switch and the quiet window. It then reads the
 * sticky battery broadcast and compares whole degrees with the stored threshold. Only after that
 * does it format the reading and hand it to notifyHighTemp.
 */
package com.fentedex.powerclean.service;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.activity.MainActivity;
import com.fentedex.util.PowerUtils;
import com.fentedex.util.notification.TempNotificationConfig;
import com.shoujiqinglidashi.softbjkjcfrs.R;

/**
 * Checks the battery temperature and raises the high-temperature notification when it is over
 * the user's alert threshold ("temp_value", else the configured one), while the temperature
 * reminder is on and outside the configured quiet hours.
 */
class TempChecker {
    /**
     * Id of the high-temperature alert, kept apart from the service's TOOL_NOTIFICATION_ID (1002).
     */
    static final int NOTIFICATION_ID = 1001;
    private final fentedexService service;

    TempChecker(fentedexService service) {
        this.service = service;
    }

    void scheduledCheckTemp() {
        ApplicationEx app = (ApplicationEx) service.getApplication();
        SharedPreferences prefs = app.getGlobalSettingPreference();
        TempNotificationConfig config = TempNotificationConfig.getInstance(app);
        if (!prefs.getBoolean("temp_reminder", true)
                || PowerUtils.isStopBatteryStat(config.getTempNotificationStart(), config.getTempNotificationEnd())) {
            return;
        }
        // A null receiver registers nothing: Android just returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null if none exists.
        Intent battery = service.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null || !battery.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            return;
        }
        // The extra is in tenths of a degree Celsius, and integer division drops the fraction, so
        // 456 becomes 45.
        int celsius = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        int threshold = Integer.parseInt(prefs.getString("temp_value", String.valueOf(config.getTempThresholdforTempNotification())));
        if (celsius > threshold) {
            String shown = "1".equals(prefs.getString("temp_type", "0"))
                    ? (celsius * 9 / 5 + 32) + " °F" : celsius + " °C";
            notifyHighTemp(service.getString(R.string.high_temp_text, shown));
        }
    }

    private void notifyHighTemp(String text) {
        Notifier.showReminder(service, NOTIFICATION_ID, "temp", "high_temp", service.getString(R.string.high_temp_title), text,
                new Intent(service, MainActivity.class));
    }
}
