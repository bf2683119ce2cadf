package com.fentedex.powerclean.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.activity.ChargingActivity;
import com.fentedex.powerclean.activity.MainActivity;
import com.fentedex.util.BoostManager;
import com.fentedex.util.MemoryUtils;
import com.fentedex.util.ProcessEntry;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The settings' switches as the service follows them: the notification tool and boost while
 * charging come as the settings' broadcasts; power connected boosts while boost-charging is on and
 * opens the charging screen; the screen turning off boosts while "screenoff_autokill" is on, and
 * tells the result when "autokillreults" is on too.
 */
class SwitchReceiver extends BroadcastReceiver {
    static final String NOTIFICATION_STATUS = "com.fentedex.powerclean.notification_status";
    static final String BOOST_CHARGING_STATUS = "com.fentedex.powerclean.boost_chargine_status";
    static final int RESULT_NOTIFICATION_ID = 1003;
    final fentedexService service;

    SwitchReceiver(fentedexService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = ((ApplicationEx) service.getApplication()).getGlobalSettingPreference();
        String action = intent.getAction();
        if (NOTIFICATION_STATUS.equals(action)) {
            service.showToolNotification(intent.getBooleanExtra("pc_notification_opened", false));
        } else if (BOOST_CHARGING_STATUS.equals(action)) {
            service.boostCharging = intent.getBooleanExtra("boostChargingOpen", false);
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action) && service.boostCharging) {
            boost(true, false);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action) && prefs.getBoolean("screenoff_autokill", false)) {
            boost(false, prefs.getBoolean("autokillreults", false));
        }
    }

    /**
     * Stops the running apps outside what the memory boost keeps (BoostManager's keep set), off the
     * main thread; then opens the charging screen with them, or tells how many and how much memory.
     */
    private void boost(final boolean charging, final boolean tellResult) {
        new Thread() {
            public void run() {
                Set<String> left = BoostManager.getInstance().getKeepSet(service);
                PackageManager pm = service.getPackageManager();
                Map<String, String> apps = new LinkedHashMap<String, String>();
                List<ProcessEntry> entries = new ArrayList<ProcessEntry>();
                long memory = 0;
                List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo process : processes != null ? processes
                        : Collections.<ActivityManager.RunningAppProcessInfo>emptyList()) {
                    String packageName = process.processName.split(":")[0];
                    try {
                        if (!left.contains(packageName)) {
                            String label = pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
                            memory += MemoryUtils.getMemorySizebyPid(service, process.pid);
                            if (apps.put(packageName, label) == null) {
                                entries.add(new ProcessEntry(process.pid, packageName));
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // A process that is no installed app is left alone.
                    }
                }
                BoostManager.getInstance().killProgress(service, entries);
                if (charging) {
                    service.startActivity(new Intent(service, ChargingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("apps", apps.values().toArray(new String[0])));
                } else if (tellResult) {
                    Notifier.show(service, RESULT_NOTIFICATION_ID, service.getString(R.string.pref_screenoff_autokill),
                            service.getString(R.string.boost_result, entries.size(), Formatter.formatFileSize(service, memory)),
                            new Intent(service, MainActivity.class), false);
                }
            }
        }.start();
    }
}
