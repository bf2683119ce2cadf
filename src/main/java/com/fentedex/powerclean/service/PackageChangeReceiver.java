/*
 * Keeps the service's package-to-label map in step with app installs and removals, but only while
 * the service's packageWatchEnabled flag is set.
 */
package com.fentedex.powerclean.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

class PackageChangeReceiver extends BroadcastReceiver {
    final fentedexService service;

    PackageChangeReceiver( final fentedexService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if (service.packageWatchEnabled) {
            if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                // The data string has the form "package:<name>", so splitting on the colon and
                // taking the second part gives the package name, e.g. "package:com.example.app"
                // yields "com.example.app".
                String pkgName = intent.getDataString();
                String[] parts = pkgName.split(":");
                pkgName = parts[1];
                service.appNameMap.remove(pkgName);
            }
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                String pkgName = intent.getDataString();

                String[] parts = pkgName.split(":");
                pkgName = parts[1];
                PackageManager pm = context.getPackageManager();
                // If the package cannot be found, the exception is printed and this empty label is
                // still stored under the package name.
                String appName = "";
                try {
                    appName = pm.getApplicationLabel(
                            pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)).toString();
                } catch (final PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                service.appNameMap.put(pkgName, appName);

            }
        }

    }
}
