/*
 * Checks that six notification config singletons read their settings as JSON from the
 * global-settings preferences, each under its own key. Each config must take every value the
 * stored JSON provides and fall back to a default when a field is missing, has the wrong type, is
 * zero for some fields, or when the string is not JSON at all. The @Before hook nulls each
 * config's static "instance" field by reflection, so getInstance builds a new object bound to this
 * test's application. The final step changes a stored value after the instance exists, to check
 * that values are read at call time.
 */
package com.fentedex.util.notification;

import android.content.SharedPreferences;

import com.fentedex.powerclean.ApplicationEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NotificationConfigsTest {
    private ApplicationEx app;

    /** Each config keeps the first application it is given; a test's own app replaces it. */
    @Before
    public void freshConfigs() throws Exception {
        app = (ApplicationEx) RuntimeEnvironment.getApplication();
        // This list must hold every config the test uses; one left out would keep an instance
        // holding an earlier test's application.
        for (Class<?> config : new Class<?>[]{AutoStartServiceConfig.class, CpuNotificationConfig.class,
                HighMemoryNotificationConfig.class, JunkCleanNotificationConfig.class, TempNotificationConfig.class,
                VersionUpdateNotificationConfig.class}) {
            java.lang.reflect.Field instance = config.getDeclaredField("instance");
            instance.setAccessible(true);
            // With a static field the receiver argument is ignored, so null clears the shared
            // singleton.
            instance.set(null, null);
        }
    }

    private void store(String key, String json) {
        SharedPreferences.Editor editor = app.getGlobalSettingPreference().edit();
        // commit writes synchronously, so the values are stored before any getInstance reads them.
        editor.putString(key, json).commit();
    }

    @Test
    public void configsReturnStoredSettingsElseTheirDefaults() {
        // "jumpValue" is a string here, so the CPU jump value must fall back to 5; continuousCheck
        // is absent and so gives 10 s; a stored lastShowInterval of 0 is still expected to yield
        // the two-day default.
        store("freqAppNotification", "{\"restartThreshold\":4,\"lastShowInterval\":0,\"cpuUsageThreshold\":55,\"jumpValue\":\"x\"}");
        // startTime 0 is expected to give the default start hour of 6, while jumpValue 9 is taken
        // as stored.
        store("hightMemoryUsageNotification", "{\"jumpValue\":9,\"startTime\":0}");
        // An unparsable string must leave every junk-clean value at its default: start 8, end 22.
        store("junkCleanNotification", "not json");
        store("highTempNotification", "{\"tempThreshold\":45,\"continuousCheck\":2500}");
        store("updateVersionNotification", "{\"startTime\":10,\"endTime\":20}");

        AutoStartServiceConfig autoStart = AutoStartServiceConfig.getInstance(app);
        assertEquals(4, autoStart.getRestartTimesThresholdforAutoStartService());
        // 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms.
        assertEquals(2 * 24 * 60 * 60 * 1000L, autoStart.getLastShowIntervalforAutoStartService());
        assertEquals(7, autoStart.getLastShowOverDaysforLowFreqApp());
        CpuNotificationConfig cpu = CpuNotificationConfig.getInstance(app);
        assertEquals(55, cpu.getThresholdforCPUHighUsage());
        assertEquals(5, cpu.getJumpValueforCPU());
        assertEquals(10 * 1000L, cpu.getContinuousCheckforCPU());
        HighMemoryNotificationConfig memory = HighMemoryNotificationConfig.getInstance(app);
        assertEquals(9, memory.getJumpValueforMemUsage());
        assertEquals(6, memory.getMemNotificationStart());
        assertEquals(22, memory.getMempNotificationEnd());
        JunkCleanNotificationConfig junk = JunkCleanNotificationConfig.getInstance(app);
        assertEquals(8, junk.getJunkCleanNotificationStart());
        assertEquals(22, junk.getJunkCleanRegularNotificationEnd());
        TempNotificationConfig temp = TempNotificationConfig.getInstance(app);
        assertEquals(45, temp.getTempThresholdforTempNotification());
        assertEquals(2500, temp.getContinuousCheckforTemp());
        assertEquals(7, temp.getTempNotificationStart());
        VersionUpdateNotificationConfig update = VersionUpdateNotificationConfig.getInstance(app);
        assertEquals(10, update.getVersionUpdateNotificationStart());
        assertEquals(20, update.getVersionUpdateNotificationEnd());

        store("highTempNotification", "{}");
        // The same temp object is expected to return the default after the preference changes, so
        // the threshold is read when the getter is called, not cached by getInstance.
        assertEquals(ApplicationEx.defaultTempThreshold, temp.getTempThresholdforTempNotification());
    }
}
