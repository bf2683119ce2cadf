/*
 * Robolectric tests for FileBrowserActivity. It lists a folder starting at external storage, opens
 * folders on tap with a breadcrumb trail, starts a viewer for files, and deletes checked entries
 * behind a loading dialog. Helpers find rows by file name through the adapter's FileItem objects,
 * so the tests don't depend on row order.
 */
package com.fentedex.powerclean.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.MimeTypeMap;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.model.bean.FileItem;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserActivityTest {
    private File root;

    /**
     * A small tree: Music holds a subfolder and a file, and two .log files sit beside notes.txt.
     */
    @Before
    public void makeFiles() throws Exception {
        root = Environment.getExternalStorageDirectory();
        new File(root, "Music/rock").mkdirs();
        new File(root, "Music/song.mp3").createNewFile();
        new File(root, "notes.txt").createNewFile();
        new File(root, "a.log").createNewFile();
        new File(root, "b.log").createNewFile();
    }

    private static FileBrowserActivity open(Intent intent) {
        return Robolectric.buildActivity(FileBrowserActivity.class, intent).setup().get();
    }

    private static ListView list(FileBrowserActivity activity) {
        return (ListView) activity.findViewById(R.id.file_list);
    }

    /**
     * Sorted so comparisons don't depend on the adapter's order.
     */
    private static List<String> names(FileBrowserActivity activity) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list(activity).getAdapter().getCount(); i++) {
            names.add(((FileItem) list(activity).getAdapter().getItem(i)).getFile().getName());
        }
        java.util.Collections.sort(names);
        return names;
    }

    /**
     * Throws an AssertionError naming the file when no row has it, so a missing entry fails with a
     * readable message.
     */
    private static int indexOf(FileBrowserActivity activity, String name) {
        for (int i = 0; i < list(activity).getAdapter().getCount(); i++) {
            if (((FileItem) list(activity).getAdapter().getItem(i)).getFile().getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Simulates a list item tap at the file's current position.
     */
    static void tap(FileBrowserActivity activity, String name) {
        list(activity).performItemClick(null, indexOf(activity, name), 0);
    }

    /**
     * Clicks the checkbox in a freshly inflated row; the check has to reach the adapter's data,
     * since delete later acts on both checked entries.
     */
    static void check(FileBrowserActivity activity, String name) {
        View row = list(activity).getAdapter().getView(indexOf(activity, name), null, list(activity));
        row.findViewById(R.id.file_check).performClick();
    }

    /**
     * Reads one label per navigator child, giving the trail from the storage root down to the
     * current folder.
     */
    private static List<String> crumbs(FileBrowserActivity activity) {
        LinearLayout navigator = (LinearLayout) activity.findViewById(R.id.navigator_layout);
        List<String> crumbs = new ArrayList<String>();
        for (int i = 0; i < navigator.getChildCount(); i++) {
            crumbs.add(((TextView) navigator.getChildAt(i).findViewById(R.id.path_text)).getText().toString());
        }
        return crumbs;
    }

    @Test
    public void browsesIntoFoldersAndBackUpWithCrumbs() throws Exception {
        FileBrowserActivity activity = open(LauncherTest.openEntry(0, "File browser"));
        assertTrue(names(activity).containsAll(Arrays.asList("Music", "notes.txt", "a.log", "b.log")));
        tap(activity, "Music");
        assertEquals(Arrays.asList("rock", "song.mp3"), names(activity));
        // The trail starts with the storage root's own folder name.
        assertEquals(Arrays.asList(root.getName(), "Music"), crumbs(activity));
        // Back goes up one folder while below the root and finishes the activity at the root.
        activity.onBackPressed();
        assertTrue(names(activity).contains("notes.txt"));
        assertEquals(Arrays.asList(root.getName()), crumbs(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingFileStartsViewerWithItsType() throws Exception {
        // Registers the txt extension so the MIME lookup has an answer in this environment.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        FileBrowserActivity activity = open(LauncherTest.openEntry(0, "File browser"));
        tap(activity, "notes.txt");
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("text/plain", viewer.getType());
        assertEquals(new File(root, "notes.txt").getPath(), viewer.getData().getPath());
    }

    @Test
    public void deleteRemovesCheckedFilesOrAsksForOne() throws Exception {
        FileBrowserActivity activity = open(LauncherTest.openEntry(0, "File browser"));
        // Delete with nothing checked must show a toast and remove nothing.
        activity.findViewById(R.id.bt_delete).performClick();
        assertEquals("Check at least one file", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(root, "a.log").exists());

        check(activity, "a.log");
        // Music is not empty, so the delete must also remove a folder with a subfolder and a file
        // inside.
        check(activity, "Music");
        activity.findViewById(R.id.bt_delete).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Polls for up to 2 s (200 × 10 ms), idling the main looper so the background delete's
        // result can dismiss the dialog.
        for (int i = 0; i < 200 && loading.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());
        assertFalse(new File(root, "a.log").exists());
        assertFalse(new File(root, "Music").exists());
        assertTrue(new File(root, "b.log").exists());
        // The list must be refreshed: the deleted entries are gone and the unchecked b.log
        // remains.
        assertFalse(names(activity).contains("a.log"));
        assertFalse(names(activity).contains("Music"));
        assertTrue(names(activity).contains("b.log"));
    }
}
