/*
 * Tests the power boost screen against a fake device. runApps installs four packages, gives each a
 * running process, adds two further processes, and rewrites the ignore-list table so that it holds
 * only com.white. The tests open the screen from its launcher entry, read grid cells by asking the
 * adapter for a view, click checkboxes and the boost button, and poll the main looper until the
 * finish toast shows. The helpers are package-private and static so that MemoryBoostTest can reuse
 * them on the same setup.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.model.event.AppDeselectedEvent;
import com.fentedex.powerclean.model.event.AppSelectedEvent;
import com.fentedex.powerclean.view.PowerBoostProgressBar;
import com.fentedex.util.IgnoreDbManager;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PowerBoostActivityTest {
    private final Events events = new Events();

    /** Collects the selection events. */
    public static class Events {
        /**
         * Entries read "+name" for a selection and "-name" for a deselection, in the order they
         * are posted.
         */
        public final List<String> posted = new ArrayList<String>();

        public void onEvent(AppSelectedEvent event) {
            posted.add("+" + event.appName);
        }

        public void onEvent(AppDeselectedEvent event) {
            posted.add("-" + event.appName);
        }
    }

    /** Runs Alpha, Beta, the whitelisted White and the listed system app com.android.chrome, plus a process that is no app. */
    @Before
    public void runApps() {
        // Runs before every test, so each test starts from the same processes and ignore list.
        runApps(RuntimeEnvironment.getApplication());
    }

    static void runApps(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        // The pids go 100 to 103 for the four apps, 104 for com.alpha:push and 105 for system.
        int pid = 100;
        for (String name : new String[]{"Alpha", "Beta", "White", "Android.Chrome"}) {
            PackageInfo info = new PackageInfo();
            // Package names are the labels lowercased behind "com.", so "Android.Chrome" becomes
            // com.android.chrome. The label itself is the name the grid shows.
            info.packageName = "com." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(context.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(info.packageName, pid++, null));
        }
        // This is a second process of com.alpha. The grid test expects two cells, so this process
        // must not add a row of its own.
        processes.add(new ActivityManager.RunningAppProcessInfo("com.alpha:push", pid++, null));
        processes.add(new ActivityManager.RunningAppProcessInfo("system", pid, null));
        ShadowActivityManager activityManager = shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        activityManager.setProcesses(processes);
        SQLiteDatabase db = IgnoreDbManager.getInstance(context).getdb("lionigoredb");
        // Clearing the table first leaves com.white, with state 1, as its only row.
        db.delete("userigorelist", null, null);
        ContentValues white = new ContentValues();
        white.put("pkgname", "com.white");
        white.put("state", 1);
        db.insert("userigorelist", null, white);
    }

    @After
    public void unregister() {
        if (EventBus.getDefault().isRegistered(events)) {
            EventBus.getDefault().unregister(events);
        }
    }

    static PowerBoostActivity open(String entry) throws Exception {
        return Robolectric.buildActivity(PowerBoostActivity.class, LauncherTest.openEntry(1, entry)).setup().get();
    }

    private static View cell(PowerBoostActivity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        // Asking for a view with no view to reuse builds a new cell for that position, showing the
        // item's current checkbox state.
        return grid.getAdapter().getView(position, null, grid);
    }

    static String text(PowerBoostActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null until a toast exists. The toast uses a custom view, so its text is read
        // from boost_finish_info.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.boost_finish_info)).getText().toString();
    }

    static void waitForToast() throws Exception {
        // Polls at most 500 times, about 5 s of sleeping. The sleep gives background work time,
        // and idling runs what it posted to the main thread. On timeout the method just returns
        // and the caller's assertion fails.
        for (int i = 0; i < 500 && toastText() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void gridListsRunningAppsOutsideWhitelistAllSelected() throws Exception {
        // The grid holds only Alpha and Beta, both checked. White is on the ignore list, and the
        // other processes add no rows.
        PowerBoostActivity activity = open("Power boost");
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < 2; i++) {
            names.add(((SelectableAppItem) grid.getAdapter().getItem(i)).name);
            assertTrue(((android.widget.CheckBox) cell(activity, i).findViewById(R.id.app_check)).isChecked());
        }
        assertTrue(names.containsAll(Arrays.asList("Alpha", "Beta")));
        assertEquals("2 apps selected", text(activity, R.id.apps));
        assertTrue(text(activity, R.id.memorysize).length() > 0);
    }

    @Test
    public void uncheckingAndCheckingCountsAndPostsEvents() throws Exception {
        EventBus.getDefault().register(events);
        PowerBoostActivity activity = open("Power boost");
        View check = cell(activity, 0).findViewById(R.id.app_check);
        String name = ((SelectableAppItem) ((GridView) activity.findViewById(R.id.gridView)).getAdapter().getItem(0)).name;
        // Unchecking the first app goes from 2 to 1 and posts "-name"; checking it again goes back
        // to 2 and posts "+name".
        check.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 apps selected", text(activity, R.id.apps));
        check.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 apps selected", text(activity, R.id.apps));
        assertEquals(Arrays.asList("-" + name, "+" + name), events.posted);
    }

    @Test
    public void boostStopsSelectedAppsAndShowsResult() throws Exception {
        PowerBoostActivity activity = open("Power boost");
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        // The grid order is not fixed, so Beta's position is looked up before its box is
        // unchecked. Boosting should then stop only Alpha.
        int beta = "Beta".equals(((SelectableAppItem) grid.getAdapter().getItem(0)).name) ? 0 : 1;
        cell(activity, beta).findViewById(R.id.app_check).performClick();
        activity.findViewById(R.id.bt_boost).performClick();
        waitForToast();
        assertTrue(toastText(), toastText().startsWith("1 apps stopped"));
        ShadowActivityManager activityManager = shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE));
        assertEquals("com.alpha", activityManager.getBackgroundPackage());
        // Only Beta is left in the grid, the name field shows Alpha, and the progress bar's
        // private progress field is read by reflection and must equal 100 within 0.01.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Beta", ((SelectableAppItem) grid.getAdapter().getItem(0)).name);
        assertEquals("Alpha", text(activity, R.id.appname));
        Field progress = PowerBoostProgressBar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(100f, progress.getFloat(activity.findViewById(R.id.progressBar)), 0.01f);
    }
}
