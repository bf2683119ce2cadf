/*
 * Robolectric tests for AppManagerActivity's two lists. Apps flagged as stored on external storage
 * go to the moved list and system apps go to the preinstalled list, and each row leads, through a
 * confirm dialog, to the system app-details screen. The @Before fixture puts packages, storage
 * stats, a running process and its memory figure into Robolectric shadows. Each test then builds
 * the activity from the launcher intent and reads rows by inflating fresh adapter views. Sizes can
 * arrive after setup, so the second test idles the main looper until they show.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskActivityTest.ShadowProcessMemory.class)
public class AppManagerTest {

    /** Maps and Notes on the SD card, the system apps Clock (running, 5 MB, 1.5 KB stored) and Radio, and Game. */
    @Before
    public void installApps() {
        Context context = RuntimeEnvironment.getApplication();
        Object[][] apps = {{"Maps", ApplicationInfo.FLAG_EXTERNAL_STORAGE}, {"Notes", ApplicationInfo.FLAG_EXTERNAL_STORAGE},
                {"Clock", ApplicationInfo.FLAG_SYSTEM}, {"Radio", ApplicationInfo.FLAG_SYSTEM}, {"Game", 0}};
        for (Object[] app : apps) {
            PackageInfo info = new PackageInfo();
            // Package names come from the label, e.g. "Maps" becomes "com.maps", which the details
            // intents and the stats and process keys below must match.
            info.packageName = "com." + ((String) app[0]).toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = (String) app[0];
            // Game gets flag 0, so it qualifies for neither list, and the counts of two in each
            // test check that it is left out.
            info.applicationInfo.flags = (Integer) app[1];
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        // Only Clock gets stats. Code 1000 plus data 500 is 1500 bytes, expected as "1.5 KB";
        // adding the 200 cache bytes would give 1.7, so the expected text leaves the cache out.
        // Radio has no stats and is expected at "0 B".
        StorageStats stats = new StorageStats();
        stats.codeBytes = 1000;
        stats.dataBytes = 500;
        stats.cacheBytes = 200;
        shadowOf((StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE))
                .addStorageStats(StorageManager.UUID_DEFAULT, "com.clock", Process.myUserHandle(), stats);
        // Clock runs as pid 400, and that pid is the key given to the memory shadow next.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(
                Arrays.asList(new ActivityManager.RunningAppProcessInfo("com.clock", 400, null)));
        // The same 5120 KB is expected as "5.0 MB" in the list (5120 / 1024) and as "5.24 MB" in
        // the dialog (5120 × 1024 = 5,242,880 bytes over one million).
        TaskActivityTest.ShadowProcessMemory.PSS_KB.put(400, 5120);
    }

    /**
     * Inflates a new row with no recycled view, so the text reflects the adapter's current data;
     * the view with that id must be a TextView or the cast fails.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Takes the next queued started intent, so a later call sees the one after it, and checks for
     * the details action with a "package:" URI.
     */
    private static void assertDetailsOpened(AppManagerActivity activity, String packageName) {
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + packageName, details.getDataString());
    }

    @Test
    public void movedAppsRestoreThroughTheirDetailsScreen() throws Exception {
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class, LauncherTest.openEntry(0, "App manager")).setup().get();
        ListView moved = (ListView) activity.findViewById(R.id.moved_list);
        assertEquals(Arrays.asList("Maps", "Notes"), Arrays.asList(text(moved, 0, R.id.apk_name), text(moved, 1, R.id.apk_name)));
        assertEquals(2, moved.getAdapter().getCount());
        // Cancel on the first row's restore dialog must start nothing; the null check holds only
        // because no other intent is queued yet.
        moved.getAdapter().getView(0, null, moved).findViewById(R.id.restore_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The second row is confirmed with OK, and its prompt names that row's app.
        moved.getAdapter().getView(1, null, moved).findViewById(R.id.restore_button).performClick();
        Dialog restore = ShadowDialog.getLatestDialog();
        assertEquals("Move Notes back to the phone storage?", ((TextView) restore.findViewById(R.id.content_text)).getText().toString());
        restore.findViewById(R.id.ok_button).performClick();
        assertDetailsOpened(activity, "com.notes");
    }

    @Test
    public void preinstalledAppsShowSizesAndOpenTheirDetailsToDisableOrEnable() throws Exception {
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class, LauncherTest.openEntry(0, "App manager")).setup().get();
        ListView preinstalled = (ListView) activity.findViewById(R.id.preinstall_list);
        // Polls for up to 300 × 10 ms, idling the main looper each time so posted size results
        // reach the adapter. Only Clock's row is watched because Radio's size rightly stays "0 B".
        for (int i = 0; i < 300 && text(preinstalled, 0, R.id.apk_size).equals("0 B"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, preinstalled.getAdapter().getCount());
        assertEquals(Arrays.asList("Clock", "Running, 5.0 MB of memory", "1.5 KB"), Arrays.asList(text(preinstalled, 0, R.id.apk_name),
                text(preinstalled, 0, R.id.apk_desc), text(preinstalled, 0, R.id.apk_size)));
        assertEquals(Arrays.asList("Radio", "", "0 B"), Arrays.asList(text(preinstalled, 1, R.id.apk_name),
                text(preinstalled, 1, R.id.apk_desc), text(preinstalled, 1, R.id.apk_size)));

        // Tapping the row itself opens the dialog; Radio, with no process and no stats, is offered
        // "Enable" while Clock is offered "Disable".
        preinstalled.getAdapter().getView(1, null, preinstalled).performClick();
        Dialog radio = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Enable"), LauncherTest.visibleTexts(radio.findViewById(R.id.ok_button)));
        // Cancel must dismiss the dialog without starting any activity.
        radio.findViewById(R.id.cancel_button).performClick();
        assertFalse(radio.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        preinstalled.getAdapter().getView(0, null, preinstalled).performClick();
        Dialog clock = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Disable"), LauncherTest.visibleTexts(clock.findViewById(R.id.ok_button)));
        assertEquals("Uses 5.24 MB of memory.", ((TextView) clock.findViewById(R.id.description_text)).getText().toString());
        clock.findViewById(R.id.ok_button).performClick();
        assertDetailsOpened(activity, "com.clock");
    }
}
