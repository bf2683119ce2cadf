/*
 * Sorts the installed apps into two lists on create: those flagged as on external storage, and the
 * remaining system apps. Running processes are then matched to the system apps to mark them
 * running and to add up their memory. Storage sizes arrive later from a cache scan on a worker
 * thread, which writes them back on the UI thread and refreshes the preinstalled list. Both the
 * restore and disable callbacks only open the app's system details screen.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.model.bean.ApkInfo;
import com.fentedex.powerclean.storage.CacheScanner;
import com.fentedex.powerclean.view.dialog.AppRestoreListener;
import com.fentedex.powerclean.view.dialog.PreinstallDetailDialog;
import com.fentedex.powerclean.view.dialog.PreinstallListener;
import com.fentedex.util.AppIconLoader;
import com.fentedex.util.MemoryUtils;
import com.fentedex.util.SizeFormatter;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The app manager: in one scroll view, the apps moved to external storage (restore opens the
 * app's system details screen, where it is moved back) and the preinstalled system apps with
 * their storage size (from the cache scan, off the main thread) and, when running, their memory
 * (a tap shows them; disable or enable opens the app's system details screen).
 */
public class AppManagerActivity extends BaseActivity implements AppRestoreListener, PreinstallListener {
    /**
     * The two lists are filled once in onCreate and back the two adapters. The storage sizes are
     * changed only on the UI thread.
     */
    private final List<ApkInfo> movedApps = new ArrayList<ApkInfo>();
    private final List<ApkInfo> preinstalledApps = new ArrayList<ApkInfo>();
    private PreinstallAdapter preinstallAdapter;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_manager);
        PackageManager pm = getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            ApkInfo app = new ApkInfo();
            app.setPackageName(info.packageName);
            app.name = info.loadLabel(pm).toString();
            // The external-storage check comes first, so a system app on external storage lands
            // only in the moved list.
            if ((info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                movedApps.add(app);
            } else if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                preinstalledApps.add(app);
            }
        }
        // getRunningAppProcesses may return null. An empty list is then used, so no app is marked
        // running.
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes != null ? processes
                : Collections.<ActivityManager.RunningAppProcessInfo>emptyList()) {
            for (ApkInfo app : preinstalledApps) {
                // The process name is cut at the colon, so "com.example.app:sync" and
                // "com.example.app" both match the same app, and the memory of each such process
                // is summed into mem.
                if (app.getPkgName().equals(process.processName.split(":")[0])) {
                    app.running = true;
                    app.mem += MemoryUtils.getMemorySizebyPid(this, process.pid);
                }
            }
        }
        ((ListView) findViewById(R.id.moved_list)).setAdapter(new MovedAppAdapter(this, movedApps, this));
        preinstallAdapter = new PreinstallAdapter();
        ((ListView) findViewById(R.id.preinstall_list)).setAdapter(preinstallAdapter);
        // The cache scan runs off the main thread. The scanned sizes are written to the ApkInfo
        // objects only inside runOnUiThread, so the adapter never sees them change while drawing.
        new Thread() {
            public void run() {
                final Map sizes = new CacheScanner(AppManagerActivity.this).scan();
                runOnUiThread(new Runnable() {
                    public void run() {
                        for (ApkInfo app : preinstalledApps) {
                            // An app missing from the scan's map gets size 0.
                            ApkInfo scanned = (ApkInfo) sizes.get(app.getPkgName());
                            app.storageSize = scanned != null ? scanned.getSize() : 0;
                        }
                        preinstallAdapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }

    /**
     * Both dialog callbacks land here. The system details screen is where the user acts, and this
     * screen changes nothing itself.
     */
    private void openDetails(ApkInfo app) {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.getPkgName())));
    }

    public void onAppRestore(ApkInfo appInfo) {
        openDetails(appInfo);
    }

    public void onDisable(ApkInfo appInfo) {
        openDetails(appInfo);
    }

    /** The preinstalled apps' rows: name, memory when running, storage size. */
    private class PreinstallAdapter extends BaseAdapter {
        public int getCount() {
            return preinstalledApps.size();
        }

        public Object getItem(int position) {
            return preinstalledApps.get(position);
        }

        public long getItemId(int position) {
            // Rows have no stable ids, so the position stands as the id.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a newly inflated row hides its checkbox. Recycled rows come from the same
            // layout and were already hidden.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.apk_manager_item, parent, false);
                convertView.findViewById(R.id.apk_check).setVisibility(View.GONE);
            }
            final ApkInfo app = preinstalledApps.get(position);
            // The list leaves touches to the scroll view, so each row takes its own taps.
            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PreinstallDetailDialog dialog = new PreinstallDetailDialog(AppManagerActivity.this, app);
                    dialog.setListener(AppManagerActivity.this);
                    dialog.show();
                }
            });
            // A new AppIconLoader is built on every bind. A null icon falls back to the platform's
            // default app icon.
            Drawable icon = new AppIconLoader(AppManagerActivity.this).getAppIcon(app.getPkgName());
            if (icon != null) {
                ((ImageView) convertView.findViewById(R.id.package_icon)).setImageDrawable(icon);
            } else {
                ((ImageView) convertView.findViewById(R.id.package_icon)).setImageResource(android.R.drawable.sym_def_app_icon);
            }
            ((TextView) convertView.findViewById(R.id.apk_name)).setText(app.getName());
            ((TextView) convertView.findViewById(R.id.apk_desc)).setText(app.isRunning()
                    ? getString(R.string.app_memory, SizeFormatter.valueToDiskSize(app.getMem())) : "");
            ((TextView) convertView.findViewById(R.id.apk_size)).setText(SizeFormatter.valueToDiskSize(app.storageSize));
            return convertView;
        }
    }
}
