/*
 * Checks the junk whitelist screen, the boost whitelist screen, and the picker that adds apps to
 * the boost whitelist. Before each test the shared fake apps are run and the junkwhitelist table
 * is emptied, so each test starts only with the rows it inserts. The texts helper turns any list's
 * adapter rows into their strings, which most assertions compare. The last test also opens the
 * boost screen to show that whitelisted apps are left out of it.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.storage.WhiteListManager;
import com.fentedex.util.IgnoreDbManager;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WhiteListsTest {
    private SQLiteDatabase db;

    @Before
    public void clearLists() {
        PowerBoostActivityTest.runApps(RuntimeEnvironment.getApplication());
        // The same handle is used both to insert rows and to count what is left after removals.
        db = IgnoreDbManager.getInstance(RuntimeEnvironment.getApplication()).getdb("lionigoredb");
        db.delete("junkwhitelist", null, null);
    }

    /**
     * Builds each row with a null convertView, so it reads what the adapter would produce for that
     * position whatever is on screen.
     */
    static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * The column is named "patch". Type 0 files an entry under "App caches" and type 1 under
     * "Residual files", as the first junk test shows.
     */
    private void keepJunk(String name, String path, int type) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("patch", path);
        values.put("type", type);
        db.insert("junkwhitelist", null, values);
    }

    @Test
    public void junkWhitelistGroupsExpandsCollapsesAndRemoves() throws Exception {
        keepJunk("Browser cache", "/sdcard/browser/cache", 0);
        keepJunk("Old download", "/sdcard/old", 1);
        keepJunk("Map tiles", "/sdcard/maps/tiles", 0);
        JunksWhiteListActivity activity = Robolectric.buildActivity(JunksWhiteListActivity.class,
                LauncherTest.openEntry(2, "Junk whitelist")).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.junk_list);
        // Each group header is followed by its entries, so three entries give five rows.
        assertEquals(Arrays.asList("App caches", "Browser cache", "Map tiles", "Residual files", "Old download"),
                texts(list, R.id.white_name));
        // Clicking the header at position 0 collapses App caches and hides its two entries. A
        // second click expands it again, back to 5 rows.
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("App caches", "Residual files", "Old download"), texts(list, R.id.white_name));
        list.performItemClick(null, 0, 0);
        assertEquals(5, list.getAdapter().getCount());
        // Row 1 is Browser cache, so removing it leaves four rows.
        list.getAdapter().getView(1, null, list).findViewById(R.id.white_remove).performClick();
        assertEquals(Arrays.asList("App caches", "Map tiles", "Residual files", "Old download"), texts(list, R.id.white_name));
        // Row 3 is Old download, the only Residual files entry. Removing it also drops that
        // header, leaving two rows.
        list.getAdapter().getView(3, null, list).findViewById(R.id.white_remove).performClick();
        assertEquals(Arrays.asList("App caches", "Map tiles"), texts(list, R.id.white_name));
        // Only Map tiles is left in the table, so each removal is written to the database and not
        // only to the list.
        assertEquals(1, db.query("junkwhitelist", null, null, null, null, null, null).getCount());
    }

    @Test
    public void processWhitelistShowsAndRemovesApps() throws Exception {
        // White is already whitelisted by runApps; Alpha is added so the screen has two rows.
        WhiteListManager.getInstance(RuntimeEnvironment.getApplication()).add("com.alpha");
        WhiteListViewActivity activity = Robolectric.buildActivity(WhiteListViewActivity.class,
                LauncherTest.openEntry(2, "Boost whitelist")).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.white_list);
        assertEquals(Arrays.asList("White", "Alpha"), texts(list, R.id.white_name));
        list.getAdapter().getView(1, null, list).findViewById(R.id.white_remove).performClick();
        assertEquals(Arrays.asList("White"), texts(list, R.id.white_name));
        assertEquals(Arrays.asList("com.white"), WhiteListManager.getInstance(activity).getCurwhiteList());
    }

    @Test
    public void addingTwoAppsListsThemAndKeepsThemFromBoost() throws Exception {
        ActivityController<WhiteListViewActivity> view = Robolectric.buildActivity(WhiteListViewActivity.class,
                LauncherTest.openEntry(2, "Boost whitelist")).setup();
        view.get().findViewById(R.id.white_add).performClick();
        Intent add = org.robolectric.Shadows.shadowOf(view.get()).getNextStartedActivity();
        // Registers a launcher activity for each app, which is how these packages become visible
        // to the picker.
        for (String name : new String[]{"beta", "white", "alpha"}) {
            ComponentName main = new ComponentName("com." + name, "com." + name + ".Main");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        WhiteListAddActivity picker = Robolectric.buildActivity(WhiteListAddActivity.class, add).setup().get();
        ListView apps = (ListView) picker.findViewById(R.id.add_list);
        // The picker fills its list later, so this waits up to about 3 s, running main-looper work
        // each round. White is absent from the result because it is already whitelisted.
        for (int i = 0; i < 300 && apps.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = texts(apps, R.id.add_name);
        assertEquals(Arrays.asList("Alpha", "Beta"), names);
        // Clicking a row view selects that app. The add button then saves both selections and
        // finishes the picker.
        apps.getAdapter().getView(names.indexOf("Alpha"), null, apps).performClick();
        apps.getAdapter().getView(names.indexOf("Beta"), null, apps).performClick();
        picker.findViewById(R.id.add_button).performClick();
        assertTrue(picker.isFinishing());
        // Pausing and resuming makes the whitelist screen show the apps just added.
        view.pause().resume();
        List<String> listed = texts((ListView) view.get().findViewById(R.id.white_list), R.id.white_name);
        java.util.Collections.sort(listed);
        assertEquals(Arrays.asList("Alpha", "Beta", "White"), listed);

        PowerBoostActivity boost = PowerBoostActivityTest.open("Power boost");
        // Alpha, Beta and White are all whitelisted now, so the boost grid shows no running apps.
        assertEquals(0, ((GridView) boost.findViewById(R.id.gridView)).getAdapter().getCount());
    }
}
