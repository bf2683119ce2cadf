/*
 * Runs the storage speed test on app-internal storage and on mounted external storage, doing real
 * file I/O while the test sleeps and idles the main looper. It then checks the shown "Read … write
 * …" text, the same numbers saved under sd_read_speed_ and sd_write_speed_ with the storage type
 * as suffix, that the sdSpeedTest entry is gone, and that no open descriptor still points at it. A
 * second test checks that the external button is disabled when storage is removed, and that
 * leaving mid-run deletes the files and shows no result.
 */
package com.fentedex.powerclean.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SDOptimizeActivityTest {

    private static SDOptimizeActivity open() throws Exception {
        Intent intent = LauncherTest.openEntry(2, "Storage speed test");
        return Robolectric.buildActivity(SDOptimizeActivity.class, intent).setup().get();
    }

    private static void waitFor(SDOptimizeActivity activity, int resultId) throws Exception {
        TextView result = (TextView) activity.findViewById(resultId);
        // Polls at most 1200 times at 50 ms, about 60 s, until the result text is non-empty. On
        // timeout the assertions that follow fail.
        for (int i = 0; i < 1200 && result.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void assertSpeedsShownAndSaved(SDOptimizeActivity activity, int resultId, String type, String path) {
        // matches() needs the whole text to fit the pattern. Both numbers must be above zero and
        // must equal the saved strings.
        Matcher shown = Pattern.compile("Read (\\d+) MB/s, write (\\d+) MB/s")
                .matcher(((TextView) activity.findViewById(resultId)).getText());
        assertTrue(shown.matches());
        assertTrue(Integer.parseInt(shown.group(1)) > 0 && Integer.parseInt(shown.group(2)) > 0);
        SharedPreferences pref = activity.getSharedPreferences("com.fentedex.powerclean_preferences", 0);
        assertEquals(shown.group(1), pref.getString("sd_read_speed_" + type, null));
        assertEquals(shown.group(2), pref.getString("sd_write_speed_" + type, null));
        assertFalse(new File(path, "sdSpeedTest").exists());
    }

    /** How many of this process's open files are test files. */
    private static int openTestFiles() throws Exception {
        int open = 0;
        // Each entry under /proc/self/fd is a link to a file this process has open. An entry whose
        // descriptor closes between listing and reading throws, and it is skipped.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                open += Files.readSymbolicLink(fd.toPath()).toString().contains("sdSpeedTest") ? 1 : 0;
            } catch (IOException gone) {
            }
        }
        return open;
    }

    @Test
    public void internalAndExternalTestsShowAndSaveSpeedsAndRemoveFiles() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SDOptimizeActivity activity = open();
        activity.findViewById(R.id.test_internal).performClick();
        // The task started by the internal button is kept, so the check below can show that
        // clicking external while it runs neither replaces nor cancels it.
        SDSpeedTestTask running = activity.speedTestTask;
        activity.findViewById(R.id.test_external).performClick();
        assertTrue(running == activity.speedTestTask && !running.isCancelled());
        waitFor(activity, R.id.internal_result);
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.speed_progress)).getProgress());
        assertSpeedsShownAndSaved(activity, R.id.internal_result, "internal", activity.getFilesDir().getPath());
        // Checked after the internal run: the test file must be closed as well as deleted.
        assertEquals(0, openTestFiles());

        activity.findViewById(R.id.test_external).performClick();
        waitFor(activity, R.id.external_result);
        assertSpeedsShownAndSaved(activity, R.id.external_result, "external",
                Environment.getExternalStorageDirectory().getPath());
    }

    @Test
    public void leavingDuringTestCancelsItAndRemovesFiles() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Built with no intent. With external storage removed, only the internal test can start.
        ActivityController<SDOptimizeActivity> controller = Robolectric.buildActivity(SDOptimizeActivity.class).setup();
        SDOptimizeActivity activity = controller.get();
        assertFalse(activity.findViewById(R.id.test_external).isEnabled());
        activity.findViewById(R.id.test_internal).performClick();
        File dir = new File(activity.getFilesDir(), "sdSpeedTest");
        // Waits up to about 2 s for the test directory to appear, which shows the run has begun
        // writing.
        for (int i = 0; i < 200 && !dir.exists(); i++) {
            Thread.sleep(10);
        }
        assertTrue(dir.exists());
        // Destroying mid-run must remove the directory within about 10 s of idling, and a
        // cancelled run writes no result text.
        controller.pause().stop().destroy();
        for (int i = 0; i < 200 && dir.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dir.exists());
        assertEquals(0, ((TextView) activity.findViewById(R.id.internal_result)).getText().length());
    }
}
