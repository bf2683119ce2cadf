/*
 * Finds each launchable app once, skipping this app, and keeps its name and icon. load starts a
 * thread that runs LoadPackagesTask, which fills the list and then posts message 0 to a
 * LoadCompleteHandler. That handler sorts the list and calls the listener. The handler is created
 * in the constructor, so the constructor must run on a thread with a Looper. Replacing and sorting
 * the list lock the list itself.
 */
package com.fentedex.powerclean.locker.loader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import com.fentedex.powerclean.model.bean.AppItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the installed launchable apps for the app lock on a worker thread, then sorts them by
 * name and tells its listener on the thread that made the loader.
 */
public class AppListLoader {

    /** Told once the apps are loaded and sorted. */
    public interface LoadListener {
        void onLoadComplete();
    }

    private final Context context;
    private final List<AppItem> apps = new ArrayList<AppItem>();
    /**
     * Bound to the constructing thread, which is where sorting and the listener callback run.
     */
    final Handler handler;
    LoadListener listener;
    /**
     * Set by the handler only when a listener is present.
     */
    boolean loaded;

    public AppListLoader(Context context, LoadListener listener) {
        this.context = context;
        this.listener = listener;
        handler = new LoadCompleteHandler(this);
    }

    public void load() {
        new Thread(new LoadPackagesTask(this)).start();
    }

    /**
     * Returns the live list, not a copy, and takes no lock.
     */
    public List<AppItem> getApps() {
        return apps;
    }

    void loadPackages() {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Pre-seeded with this app's package so it is excluded; an app with several launcher
        // activities keeps only the first one's label and icon.
        Set<String> seen = new HashSet<String>();
        seen.add(context.getPackageName());
        // Built in a local list and swapped in under the lock, so a reader that takes the lock
        // never sees a partial list.
        List<AppItem> found = new ArrayList<AppItem>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            if (seen.add(info.activityInfo.packageName)) {
                AppItem app = new AppItem();
                app.packageName = info.activityInfo.packageName;
                app.name = info.loadLabel(pm).toString();
                app.icon = info.loadIcon(pm);
                found.add(app);
            }
        }
        synchronized (apps) {
            apps.clear();
            apps.addAll(found);
        }
    }

    void sort() {
        synchronized (apps) {
            Collections.sort(apps, new NameOrder());
        }
    }

    /**
     * Compares labels with the default locale's Collator, so ordering follows language rules
     * rather than raw character codes.
     */
    private static class NameOrder implements Comparator<AppItem> {
        private final Collator collator = Collator.getInstance();

        public int compare(AppItem a, AppItem b) {
            return collator.compare(a.name, b.name);
        }
    }
}
