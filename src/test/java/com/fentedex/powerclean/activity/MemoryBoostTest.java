/*
 * Runs the memory boost entry on the fake device that PowerBoostActivityTest.runApps sets up, with
 * one running task whose top activity is MainActivity. It then waits for the finish toast and
 * checks the process count, the memory wording in the toast, and that the package stopped last is
 * one of the two apps not on the ignore list.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The memory boost keeps stopping processes for two minutes after it reports, so this test runs
 * in a JVM of its own (see the surefire executions in pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class MemoryBoostTest {

    @Test
    public void memoryBoostReportsCountSizeThenMemory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PowerBoostActivityTest.runApps(context);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(context, MainActivity.class);
        // The task list is replaced by this single task.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        PowerBoostActivity activity = PowerBoostActivityTest.open("Memory boost");
        PowerBoostActivityTest.waitForToast();
        // Two is the same count of apps that the power boost grid shows for this setup.
        assertEquals("2 processes found", PowerBoostActivityTest.text(activity, R.id.apps));
        assertTrue(PowerBoostActivityTest.toastText(), PowerBoostActivityTest.toastText().contains(" free of "));
        // The shadow keeps the last package passed to killBackgroundProcesses. The order of the
        // apps is not fixed, so either of the two apps may be last.
        String stopped = shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
        assertTrue(stopped, Arrays.asList("com.alpha", "com.beta").contains(stopped));
    }
}
