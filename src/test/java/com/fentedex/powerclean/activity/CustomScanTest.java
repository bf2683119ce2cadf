/*
 * Robolectric tests for the custom scan folder screens. CustomListViewActivity lists saved
 * entries, CustomListAddActivity picks a path by tapping a storage listing or typing it, and
 * CustomListAddTypesActivity sets a folder's include mode and file types. Saved entries are kept
 * as a JSON array under "jsonCustomfolders" in shared preferences, which the tests read back
 * directly. Each test chains the screens by building the next activity from the intent the
 * previous one started. It pauses and resumes the list so it reloads what was saved.
 */
package com.fentedex.powerclean.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.model.bean.CustomFolder;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomScanTest {
    private File root;

    /**
     * Creates one folder and three files in the emulated storage root, so the picker has known
     * entries and typed paths exist.
     */
    @Before
    public void makeFiles() throws Exception {
        root = Environment.getExternalStorageDirectory();
        new File(root, "logs").mkdirs();
        new File(root, "app.log").createNewFile();
        new File(root, "_Zeta").createNewFile();
        new File(root, "beta").createNewFile();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.fentedex.powerclean_preferences", 0);
    }

    /**
     * Gives an empty array while nothing has been saved yet.
     */
    private static JSONArray stored() throws Exception {
        return new JSONArray(prefs().getString("jsonCustomfolders", "[]"));
    }

    private static ActivityController<CustomListViewActivity> openList() throws Exception {
        return Robolectric.buildActivity(CustomListViewActivity.class, LauncherTest.openEntry(0, "Custom scan folders")).setup();
    }

    /**
     * The add screen is built from the intent that tapping the add button started, so each add
     * needs its own tap.
     */
    private static CustomListAddActivity openAdd(ActivityController<CustomListViewActivity> list) {
        list.get().findViewById(R.id.custom_add).performClick();
        return Robolectric.buildActivity(CustomListAddActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
    }

    /**
     * Types a path and presses add; the add screen must finish even for an empty or missing path,
     * which the last test relies on.
     */
    private static void addPath(ActivityController<CustomListViewActivity> list, String path) {
        CustomListAddActivity add = openAdd(list);
        ((EditText) add.findViewById(R.id.path_input)).setText(path);
        add.findViewById(R.id.add_button).performClick();
        assertTrue(add.isFinishing());
    }

    /**
     * Inflates a fresh row for the given position from the list's adapter.
     */
    private static View row(CustomListViewActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.custom_list);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addsFileAndFolderWithModeAndTypesAndListsThem() throws Exception {
        ActivityController<CustomListViewActivity> list = openList();
        CustomListAddActivity add = openAdd(list);
        ListView entries = (ListView) add.findViewById(R.id.entry_list);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            names.add(((CustomFolder) entries.getAdapter().getItem(i)).desc);
        }
        // Only the last four names are checked, so entries listed before them don't matter. The
        // expected order puts _Zeta last, although '_' (95) sorts before 'a' (97) in plain
        // code-point order.
        assertEquals(Arrays.asList("app.log", "beta", "logs", "_Zeta"), names.subList(names.size() - 4, names.size()));
        // Selecting app.log in the picker and pressing add saves the file as entry 0.
        entries.performItemClick(null, names.indexOf("app.log"), 0);
        add.findViewById(R.id.add_button).performClick();

        addPath(list, new File(root, "logs").getPath());
        // Adding a folder starts the types screen; its intent is read from the activities started
        // through the application context.
        Intent types = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CustomListAddTypesActivity typesScreen = Robolectric.buildActivity(CustomListAddTypesActivity.class, types).setup().get();
        ((RadioGroup) typesScreen.findViewById(R.id.include_mode)).check(R.id.mode_files_only);
        ((RadioGroup) typesScreen.findViewById(R.id.file_types)).check(R.id.types_custom);
        ((EditText) typesScreen.findViewById(R.id.types_input)).setText("log, tmp");
        // Saves files-only mode with custom types; "log, tmp" is expected back as ["log","tmp"],
        // split at the comma with the space trimmed.
        typesScreen.findViewById(R.id.save_button).performClick();

        // Entry 1 is the folder because the file was saved first.
        JSONObject folder = stored().getJSONObject(1);
        assertEquals(2, stored().length());
        assertTrue(folder.getBoolean("isFilesonly"));
        assertEquals("[\"log\",\"tmp\"]", folder.getJSONArray("typeslist").toString());
        // Pausing and resuming makes the list reload the saved entries.
        list.pause().resume();
        View fileRow = row(list.get(), 0);
        View folderRow = row(list.get(), 1);
        assertEquals("app.log", text(fileRow, R.id.textview_title));
        // A file row hides the include-mode text; a folder row shows its absolute path and its
        // mode.
        assertEquals(View.GONE, fileRow.findViewById(R.id.tv_includeTpyes).getVisibility());
        assertEquals(R.drawable.file, shadowOf(((ImageView) fileRow.findViewById(R.id.imageview_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.folder, shadowOf(((ImageView) folderRow.findViewById(R.id.imageview_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("Path: " + new File(root, "logs").getAbsolutePath(), text(folderRow, R.id.tv_fileTypes));
        assertEquals("Files in this folder only", text(folderRow, R.id.tv_includeTpyes));
    }

    @Test
    public void editingFolderModeFromListSavesIt() throws Exception {
        ActivityController<CustomListViewActivity> list = openList();
        addPath(list, new File(root, "logs").getPath());
        // Saving the types screen untouched stores the folder with the default mode, which
        // reopening shows as mode_all checked.
        Robolectric.buildActivity(CustomListAddTypesActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().get().findViewById(R.id.save_button).performClick();
        list.pause().resume();
        // Tapping a saved row reopens the types screen in edit mode, marked by a "fromList" extra
        // holding that same word.
        row(list.get(), 0).findViewById(R.id.lv_customitem).performClick();
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        assertEquals("fromList", edit.getStringExtra("fromList"));
        CustomListAddTypesActivity typesScreen = Robolectric.buildActivity(CustomListAddTypesActivity.class, edit).setup().get();
        assertEquals(R.id.mode_all, ((RadioGroup) typesScreen.findViewById(R.id.include_mode)).getCheckedRadioButtonId());
        ((RadioGroup) typesScreen.findViewById(R.id.include_mode)).check(R.id.mode_files_and_subs);
        typesScreen.findViewById(R.id.save_button).performClick();
        // This mode sets only the first-level flag, not the all-levels one.
        assertTrue(stored().getJSONObject(0).getBoolean("isFilesAndSubs"));
        assertFalse(stored().getJSONObject(0).getBoolean("isFilesAndSubsAll"));
        // Saving in edit mode starts a new list screen, built here to check that the row shows the
        // new mode.
        CustomListViewActivity reopened = Robolectric.buildActivity(CustomListViewActivity.class,
                shadowOf(typesScreen).getNextStartedActivity()).setup().get();
        assertEquals("Files and first-level subfolders", text(row(reopened, 0), R.id.tv_includeTpyes));
    }

    @Test
    public void removingEntryDropsItFromListAndPreference() throws Exception {
        ActivityController<CustomListViewActivity> list = openList();
        addPath(list, new File(root, "app.log").getPath());
        addPath(list, new File(root, "beta").getPath());
        list.pause().resume();
        // Removing row 0 (app.log) must update both the adapter and the preference, leaving beta
        // alone in each.
        row(list.get(), 0).findViewById(R.id.removeBtn).performClick();
        assertEquals(1, ((ListView) list.get().findViewById(R.id.custom_list)).getAdapter().getCount());
        assertEquals("beta", text(row(list.get(), 0), R.id.textview_title));
        assertEquals(1, stored().length());
        assertEquals("beta", stored().getJSONObject(0).getString("desc"));
    }

    @Test
    public void emptyOrMissingPathStoresNothing() throws Exception {
        ActivityController<CustomListViewActivity> list = openList();
        addPath(list, "");
        addPath(list, new File(root, "missing.txt").getPath());
        list.pause().resume();
        // Neither the empty nor the missing path may produce an entry, either in the preference or
        // in the list.
        assertEquals(0, stored().length());
        assertEquals(0, ((ListView) list.get().findViewById(R.id.custom_list)).getAdapter().getCount());
    }
}
