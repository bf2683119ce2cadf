/*
 * Robolectric tests of the photo recycle bin screen. Setup writes three small photos into
 * DCIM/Camera and deletes them through the file browser so they land in the bin. Each test then
 * opens the bin from launcher entry 0 and works its list of CheckBox rows and its recover and
 * delete buttons. Deletion and recovery finish asynchronously, so the helpers poll the file system
 * or the latest dialog with short sleeps and idle the main looper so posted UI updates run. The
 * bin folder under AppConstants.lionBackupPath is wiped first, so counts start from the three
 * photos.
 */
package com.fentedex.powerclean.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.view.dialog.RecycleProgressDialog;
import com.fentedex.util.AppConstants;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileRecycleActivityTest {
    private final List<File> photos = new ArrayList<File>();

    /**
     * Removes a file or a whole folder depth-first. listFiles gives null for a plain file or a
     * missing path, which ends the recursion. Each folder's children go before the folder itself,
     * since a non-empty folder would not be deleted.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Deletes the photos in the file browser, as the user does, which keeps them in the bin. */
    static void deleteInFileBrowser(File dir, List<File> files) throws Exception {
        // Opens the file browser from launcher entry 0 straight at the given folder through the
        // path extra, then checks each file's row by name.
        Intent intent = LauncherTest.openEntry(0, "File browser").putExtra("path", dir.getPath());
        FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, intent).setup().get();
        for (File file : files) {
            FileBrowserActivityTest.check(browser, file.getName());
        }
        browser.findViewById(R.id.bt_delete).performClick();
        // The delete finishes asynchronously, so this polls every 10 ms for at most about 2 s
        // until the last listed file is gone. The list must be non-empty, and a file that is still
        // present just ends the wait without failing.
        for (int i = 0; i < 200 && files.get(files.size() - 1).exists(); i++) {
            Thread.sleep(10);
        }
        // Runs whatever the deletion posted to the main thread, so the browser's UI catches up
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts three photos in the bin. */
    @Before
    public void storePhotos() throws Exception {
        // Wipes the bin storage so no earlier rows remain and every test begins with exactly these
        // three photos.
        deleteTree(new File(AppConstants.lionBackupPath));
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        for (int i = 0; i < 3; i++) {
            File photo = new File(dir, "photo" + i + ".jpg");
            FileOutputStream out = new FileOutputStream(photo);
            // Each photo holds four bytes whose first byte is its index, so photo0 is {0, 1, 2,
            // 3}. That lets the recover test check that the right content came back.
            out.write(new byte[]{(byte) i, 1, 2, 3});
            out.close();
            photos.add(photo);
        }
        deleteInFileBrowser(dir, photos);
    }

    private static FileRecycleActivity open() throws Exception {
        return Robolectric.buildActivity(FileRecycleActivity.class, LauncherTest.openEntry(0, "Photo recycle bin")).setup().get();
    }

    /**
     * Builds a fresh row view for the position with no recycled view. Day headers and photos alike
     * come back as CheckBox rows whose text is the header or the file name.
     */
    private static CheckBox row(FileRecycleActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.recycle_list);
        return (CheckBox) list.getAdapter().getView(position, null, list);
    }

    private static CheckBox named(FileRecycleActivity activity, String name) {
        // Scans positions from 0 upward until a row's text matches, so the name has to be listed.
        for (int i = 0; ; i++) {
            if (row(activity, i).getText().toString().equals(name)) {
                return row(activity, i);
            }
        }
    }

    private static void waitForDialogToClose() throws Exception {
        // On each pass, up to 200 passes, sleeps 10 ms and idles the main looper so progress
        // posted by the background work reaches the dialog. The final assertion fails if the
        // dialog is still showing.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listsKeptPhotosGroupedByDay() throws Exception {
        // Created straight in a dated bin folder rather than deleted through the browser, so it
        // forms its own older group.
        File older = new File(AppConstants.lionBackupPath + "Recycle/2020-01-31/dat_0");
        older.getParentFile().mkdirs();
        older.createNewFile();
        FileRecycleActivity activity = open();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.recycle_list)).getAdapter();
        // Six rows: a header then the three new photos, and a second header (its text holds 2020)
        // then dat_0. The photos' order within a day is not fixed, so they are compared as a set.
        assertEquals(6, adapter.getCount());
        assertEquals(new java.util.HashSet<String>(Arrays.asList("photo0.jpg", "photo1.jpg", "photo2.jpg")), new java.util.HashSet<String>(
                Arrays.asList(row(activity, 1).getText().toString(), row(activity, 2).getText().toString(), row(activity, 3).getText().toString())));
        assertTrue(row(activity, 4).getText().toString().contains("2020"));
        assertEquals("dat_0", row(activity, 5).getText().toString());
    }

    @Test
    public void recoverPutsCheckedPhotosBackWithProgress() throws Exception {
        File unmapped = new File(AppConstants.lionBackupPath + "Recycle/2020-01-31/dat_0");
        unmapped.getParentFile().mkdirs();
        unmapped.createNewFile();
        FileRecycleActivity activity = open();
        named(activity, "photo0.jpg").performClick();
        named(activity, "photo2.jpg").performClick();
        // Position 5 is dat_0, so three rows are checked.
        row(activity, 5).performClick();
        activity.findViewById(R.id.recover_button).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitForDialogToClose();
        // Three rows were checked but the last progress text reads 2/3. Only the two photos come
        // back, and dat_0 stays in the bin, as the assertions below show.
        assertEquals("Recovering photos 2/3", ((TextView) progress.findViewById(R.id.message_text)).getText().toString());
        // Once closed, the progress dialog must no longer be an EventBus subscriber.
        assertFalse(EventBus.getDefault().isRegistered(progress));
        assertArrayEquals(new byte[]{0, 1, 2, 3}, java.nio.file.Files.readAllBytes(photos.get(0).toPath()));
        assertTrue(photos.get(2).exists());
        assertFalse(photos.get(1).exists());
        assertTrue(unmapped.exists());
        // Four rows remain: each day's header, with photo1 under one and dat_0 under the other.
        assertEquals(4, ((ListView) activity.findViewById(R.id.recycle_list)).getAdapter().getCount());
    }

    @Test
    public void deleteAsksOnceThenRemovesCheckedPhotosForGood() throws Exception {
        FileRecycleActivity activity = open();
        // Position 0 is the day header; clicking it checks every photo of that day, which is why
        // the progress reads 3/3.
        row(activity, 0).performClick();
        activity.findViewById(R.id.delete_button).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        // Ticking the don't-ask option before OK stores junkclean_not_ask_again, which is checked
        // below.
        tips.findViewById(R.id.not_ask_layout).performClick();
        tips.findViewById(R.id.ok_button).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitForDialogToClose();
        assertEquals("Deleting photos 3/3", ((TextView) progress.findViewById(R.id.message_text)).getText().toString());
        // The bin was wiped in setup, so its first folder is the single day folder, now empty.
        assertEquals(0, new File(AppConstants.lionBackupPath + "Recycle").listFiles()[0].list().length);
        assertEquals(0, ((ListView) activity.findViewById(R.id.recycle_list)).getAdapter().getCount());
        assertFalse(photos.get(0).exists());
        assertTrue(activity.getSharedPreferences("com.fentedex.powerclean_preferences", 0).getBoolean("junkclean_not_ask_again", false));

        // Second round: photo0 is recreated empty, sent to the bin again and the list reloaded.
        // With the stored preference, the delete button goes straight to the progress dialog
        // without the confirmation.
        File photo = photos.get(0);
        photo.createNewFile();
        deleteInFileBrowser(photo.getParentFile(), Arrays.asList(photo));
        activity.loadItems();
        row(activity, 1).performClick();
        activity.findViewById(R.id.delete_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecycleProgressDialog);
        waitForDialogToClose();
        assertEquals(0, ((ListView) activity.findViewById(R.id.recycle_list)).getAdapter().getCount());
    }

    @Test
    public void nothingCheckedDoesNothing() throws Exception {
        FileRecycleActivity activity = open();
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.recover_button).performClick();
        activity.findViewById(R.id.delete_button).performClick();
        // No dialog opened, so the latest one is the same object as before the clicks, and all
        // four rows (header plus three photos) stay.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(4, ((ListView) activity.findViewById(R.id.recycle_list)).getAdapter().getCount());
    }
}
