/*
 * Robolectric tests for CpuCoolerActivity. It shows the battery temperature in the unit and
 * against the threshold kept in preferences, colours the temperature line hot or cool, and lists
 * CPU facts, features and the apps using the most CPU. Its cool button stops those apps. The
 * @Before fixture lists four processes and sends a sticky battery broadcast of 470, in tenths of a
 * degree, i.e. 47 °C. Kills are recorded in the memory shadow's list, which is cleared first so
 * each test sees only its own.
 */
package com.fentedex.powerclean.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.view.LineDisplay;
import com.fentedex.rate.RateUtils;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskActivityTest.ShadowProcessMemory.class)
public class CpuCoolerTest {

    /** Alpha runs as this JVM and Beta as process 1, both readable here; White is whitelisted, Chrome a listed system process. */
    @Before
    public void runApps() {
        Context context = RuntimeEnvironment.getApplication();
        PowerBoostActivityTest.runApps(context);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        // pids[i] pairs with names[i]; the cast narrows the long pid from ProcessHandle to the int
        // the process record takes.
        int[] pids = {(int) ProcessHandle.current().pid(), 1, 2, 3};
        String[] names = {"com.alpha", "com.beta", "com.white", "com.android.chrome"};
        for (int i = 0; i < pids.length; i++) {
            processes.add(new ActivityManager.RunningAppProcessInfo(names[i], pids[i], null));
        }
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        TaskActivityTest.ShadowProcessMemory.KILLED.clear();
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 470));
    }

    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Reads LineDisplay's private paint field by reflection, so renaming that field makes both
     * tests throw NoSuchFieldException.
     */
    private static int lineColor(CpuCoolerActivity activity) throws Exception {
        Field paint = LineDisplay.class.getDeclaredField("paint");
        paint.setAccessible(true);
        return ((android.graphics.Paint) paint.get(activity.findViewById(R.id.temp_line))).getColor();
    }

    @Test
    public void showsTemperatureCpuFeaturesAndHeavyAppsAndCoolDownStopsThem() throws Exception {
        // The expected text shows type "1" as Fahrenheit: 47 °C × 9/5 + 32 = 116.6, shown as 116.
        // A threshold of 45 puts 47 on the hot side.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.fentedex.powerclean_preferences", 0).edit()
                .putString("temp_type", "1").putString("temp_value", "45").commit();
        CpuCoolerActivity activity = Robolectric.buildActivity(CpuCoolerActivity.class, LauncherTest.openEntry(1, "CPU cooler")).setup().get();
        assertEquals("Battery 116 °F", ((TextView) activity.findViewById(R.id.temp_text)).getText().toString());
        assertEquals(CpuCoolerActivity.HOT_COLOR, lineColor(activity));
        // Polls for up to 3 s (300 × 10 ms), idling the main looper, until the cool button is
        // enabled, which the test treats as the end of the background scan.
        for (int i = 0; i < 300 && !activity.findViewById(R.id.cool_button).isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView cpu = (ListView) activity.findViewById(R.id.cpu_list);
        // Counts cpuN entries in sysfs (the regex skips entries such as cpufreq) and falls back to
        // the JVM's processor count when there are none. The first row must show the same number.
        File[] cores = new File("/sys/devices/system/cpu").listFiles();
        int count = 0;
        for (int i = 0; cores != null && i < cores.length; i++) {
            count += cores[i].getName().matches("cpu[0-9]+") ? 1 : 0;
        }
        assertEquals(Arrays.asList("Cores", String.valueOf(count > 0 ? count : Runtime.getRuntime().availableProcessors())),
                Arrays.asList(texts(cpu, R.id.device_column_name).get(0), texts(cpu, R.id.device_column_description).get(0)));
        assertTrue(texts(cpu, R.id.device_column_name).contains("Usage"));
        ListView heavy = (ListView) activity.findViewById(R.id.heavy_list);
        assertEquals(new HashSet<String>(Arrays.asList("Alpha", "Beta")), new HashSet<String>(texts(heavy, R.id.txt_app_name)));
        // Only the first row's usage is checked, as digits then a percent sign, because the real
        // load varies.
        assertTrue(texts(heavy, R.id.txt_cpu_usage).get(0).matches("[0-9]+%"));

        ListView features = (ListView) activity.findViewById(R.id.feature_list);
        // The feature list starts with two rows and shows all of FEATURES once the feature box is
        // tapped.
        assertEquals(2, features.getAdapter().getCount());
        activity.findViewById(R.id.feature_box).performClick();
        assertEquals(CpuCoolerActivity.FEATURES.length, features.getAdapter().getCount());

        // Stopping both heavy apps must show the toast, record both packages as killed, empty the
        // heavy list and count one clean.
        activity.findViewById(R.id.cool_button).performClick();
        PowerBoostActivityTest.waitForToast();
        assertEquals("2 apps stopped", PowerBoostActivityTest.toastText());
        assertEquals(new HashSet<String>(Arrays.asList("com.alpha", "com.beta")), new HashSet<String>(TaskActivityTest.ShadowProcessMemory.KILLED));
        assertEquals(0, heavy.getAdapter().getCount());
        assertEquals(1, RateUtils.getCleanTimes(activity));
    }

    @Test
    public void temperatureBelowTheThresholdShowsCoolInCelsius() throws Exception {
        // No preferences are written here, so the defaults apply: the same 47 °C reading is
        // expected in Celsius and with the cool colour.
        CpuCoolerActivity activity = Robolectric.buildActivity(CpuCoolerActivity.class, LauncherTest.openEntry(1, "CPU cooler")).setup().get();
        assertEquals("Battery 47 °C", ((TextView) activity.findViewById(R.id.temp_text)).getText().toString());
        assertEquals(CpuCoolerActivity.COOL_COLOR, lineColor(activity));
    }
}
