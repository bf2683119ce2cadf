/*
 * Checks that the task manager lists running apps, largest memory first, and stops the ones the
 * user checks. ShadowProcessMemory overrides two ActivityManager calls: it records each package
 * passed to killBackgroundProcesses, and it answers memory queries from a pid-to-kilobyte map.
 * Before each test, runApps fills that map and the shadow's process list. Each test then opens
 * TaskActivity through launcher entry 1 and reads or clicks the rows its list adapter builds.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.model.bean.ApkInfo;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskActivityTest.ShadowProcessMemory.class)
public class TaskActivityTest {

    /** The device's per-process memory, which Robolectric does not give, and every package stopped. */
    @Implements(ActivityManager.class)
    public static class ShadowProcessMemory extends ShadowActivityManager {
        /**
         * Maps pid to kilobytes. It is static and only ever added to, so entries from runApps stay
         * across tests.
         */
        static final Map<Integer, Integer> PSS_KB = new HashMap<Integer, Integer>();
        /**
         * A copy-on-write list, so packages can be appended from any thread while a test iterates
         * it.
         */
        public static final List<String> KILLED = new java.util.concurrent.CopyOnWriteArrayList<String>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            KILLED.add(packageName);
            // The super call still runs so that ShadowActivityManager keeps reporting the last
            // package through getBackgroundPackage, which the end-button tests read.
            super.killBackgroundProcesses(packageName);
        }

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                // Only otherPss is set. A pid missing from the map, such as the "system" process
                // at 300, reports 0 kB.
                infos[i].otherPss = PSS_KB.containsKey(pids[i]) ? PSS_KB.get(pids[i]) : 0;
            }
            return infos;
        }
    }

    /** Small (2 MB), Big (30 MB, in two processes) and Mid (10 MB), plus a process that is no app. */
    @Before
    public void runApps() {
        Context context = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        // Each row holds a label, a process name and a size in kB. Big has two processes, 20480 +
        // 10240 = 30720 kB, which is the 30 MB its list row must show.
        String[][] apps = {{"Small", "com.small", "2048"}, {"Big", "com.big", "20480"}, {"Mid", "com.mid", "10240"},
                {"Big", "com.big:remote", "10240"}};
        for (int i = 0; i < apps.length; i++) {
            // A process name with ":" is a second process of an installed package, so no package
            // is installed for it.
            if (!apps[i][1].contains(":")) {
                PackageInfo info = new PackageInfo();
                info.packageName = apps[i][1];
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = apps[i][1];
                info.applicationInfo.nonLocalizedLabel = apps[i][0];
                shadowOf(context.getPackageManager()).installPackage(info);
            }
            // The pids are 200 + i: Small 200, Big 201, Mid 202, and Big's remote process 203. The
            // PSS map uses the same numbers.
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(apps[i][1], 200 + i, null);
            // Both Big processes are cached, so Big's row reads "In the background". The other
            // processes keep the default importance and read "Running".
            if (apps[i][0].equals("Big")) {
                process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            }
            processes.add(process);
            ShadowProcessMemory.PSS_KB.put(200 + i, Integer.parseInt(apps[i][2]));
        }
        // No package is installed for "system", so the list has 3 rows, not 4.
        processes.add(new ActivityManager.RunningAppProcessInfo("system", 300, null));
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    private static TaskActivity open() throws Exception {
        return Robolectric.buildActivity(TaskActivity.class, LauncherTest.openEntry(1, "Task manager")).setup().get();
    }

    private static ListView list(TaskActivity activity) {
        return (ListView) activity.findViewById(R.id.task_list);
    }

    private static String name(TaskActivity activity, int position) {
        return ((ApkInfo) list(activity).getAdapter().getItem(position)).getName();
    }

    @Test
    public void listsRunningAppsLargestMemoryFirst() throws Exception {
        TaskActivity activity = open();
        // The order is Big (30 MB), Mid (10 MB), Small (2 MB).
        assertEquals(3, list(activity).getAdapter().getCount());
        assertEquals("Big", name(activity, 0));
        assertEquals("Mid", name(activity, 1));
        assertEquals("Small", name(activity, 2));
        android.view.View row = list(activity).getAdapter().getView(0, null, list(activity));
        assertEquals("Big", ((TextView) row.findViewById(R.id.task_name)).getText().toString());
        assertEquals(android.text.format.Formatter.formatFileSize(activity, 30L * 1024 * 1024),
                ((TextView) row.findViewById(R.id.task_memory)).getText().toString());
        assertEquals("In the background", ((TextView) row.findViewById(R.id.task_status)).getText().toString());
        row = list(activity).getAdapter().getView(1, null, list(activity));
        assertEquals("Running", ((TextView) row.findViewById(R.id.task_status)).getText().toString());
    }

    @Test
    public void endingCheckedAppsStopsAndDropsThem() throws Exception {
        TaskActivity activity = open();
        // Row 1 is Mid. Its checkbox is clicked on a freshly built view, so the checked state has
        // to be held by the adapter for the end button to see it.
        list(activity).getAdapter().getView(1, null, list(activity)).findViewById(R.id.task_check).performClick();
        activity.findViewById(R.id.end_button).performClick();
        ShadowActivityManager activityManager = shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE));
        // The last package killed is com.mid, and only Mid's row is dropped from the list.
        assertEquals("com.mid", activityManager.getBackgroundPackage());
        assertEquals(2, list(activity).getAdapter().getCount());
        assertEquals("Big", name(activity, 0));
        assertEquals("Small", name(activity, 1));
    }

    @Test
    public void endingWithNothingCheckedEndsNothing() throws Exception {
        TaskActivity activity = open();
        activity.findViewById(R.id.end_button).performClick();
        // Null means killBackgroundProcesses was never called.
        assertNull(shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        assertEquals(3, list(activity).getAdapter().getCount());
    }
}
