package com.fentedex.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * App icons, and the downloaded files the privacy cleaner removes.
 */
public class AppIconLoader {
    private final Context context;

    public AppIconLoader(Context context) {
        this.context = context;
    }

    /** The installed app's icon, or null when the package is not installed. */
    public Drawable getAppIcon(String pkg) {
        try {
            return context.getPackageManager().getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Deletes everything in the download folders. */
    public void cleanAllDownloadFiles() {
        for (Object dir : AppConstants.downloadDirs) {
            File[] files = new File((String) dir).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                delete(files[i]);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }
}
