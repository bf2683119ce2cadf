/*
 * Tests fentedexService: that launching the app starts it, that it follows package installs and
 * removals, that it runs temperature checks and warns when hot, that it reacts to the home and
 * recent-apps keys, and that the install-referrer broadcast is stored. Every service a test builds
 * goes into a list so that @After can destroy each one. Before each test the
 * TempNotificationConfig singleton is reset through reflection, so a config written to the
 * preferences by a test is read fresh.
 */
package com.fentedex.powerclean.service;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.locker.service.LockService;
import com.fentedex.powerclean.locker.service.ResentService;
import com.fentedex.util.notification.TempNotificationConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {
    private Application app;
    /**
     * Keeps every service built, including those started without the launcher, so none is left
     * running after its test.
     */
    private final List<fentedexService> services = new ArrayList<fentedexService>();

    @After
    public void stopServices() {
        for (fentedexService service : services) {
            service.onDestroy();
        }
    }

    @Before
    public void freshTempConfig() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field instance = TempNotificationConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the owner passed is null. Setting it to null makes the next
        // getInstance build a new config.
        instance.set(null, null);
    }

    private void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com." + name.toLowerCase();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = name;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Starts the app as the launcher does, then the service it started. */
    private fentedexService startedService() throws Exception {
        LauncherTest.launch();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(fentedexService.class.getName(), started.getComponent().getClassName());
        services.add(Robolectric.buildService(fentedexService.class, started).create().startCommand(0, 1).get());
        return services.get(services.size() - 1);
    }

    @Test
    public void serviceStartsWithAppAndFollowsPackageChanges() throws Exception {
        install("Maps");
        fentedexService service = startedService();
        assertEquals("Maps", service.appNameMap.get("com.maps"));
        install("Radio");
        // The package name comes from the URI's scheme-specific part. The looper is idled so the
        // receivers update appNameMap before the asserts.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.radio")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.maps")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Radio", service.appNameMap.get("com.radio"));
        assertFalse(service.appNameMap.containsKey("com.maps"));
    }

    private static void waitForChecks(fentedexService service) throws Exception {
        // Waits up to about 3 s until tempCheckCount reaches 7.
        for (int i = 0; i < 300 && service.tempCheckCount < 7; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void temperatureChecksRunSixTimesAndNotifyWhenHot() throws Exception {
        // The config's tempThreshold of 45 °C decides whether a notification is posted.
        app.getSharedPreferences("com.fentedex.powerclean_preferences", 0).edit()
                .putString("highTempNotification", "{\"continuousCheck\":20,\"tempThreshold\":45}").commit();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // EXTRA_TEMPERATURE is in tenths of a degree, so 400 means 40 °C, below the threshold, and
        // no notification is expected.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 400));
        fentedexService cool = startedService();
        waitForChecks(cool);
        assertEquals(7, cool.tempCheckCount);
        assertEquals(null, shadowOf(notifications).getNotification(TempChecker.NOTIFICATION_ID));

        // 480 means 48 °C, which is at or above 45, so the new service must post the warning with
        // "48 °C" in its text.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 480));
        fentedexService hot = Robolectric.buildService(fentedexService.class).create().get();
        services.add(hot);
        waitForChecks(hot);
        // Gives the last check time to post its notification after the count is reached.
        Thread.sleep(100);
        assertEquals(7, hot.tempCheckCount);
        assertEquals("Battery at 48 °C. Close the apps you are not using.",
                shadowOf(shadowOf(notifications).getNotification(TempChecker.NOTIFICATION_ID)).getContentText().toString());
    }

    @Test
    public void homeAndRecentKeysHideTheLockAndRecentGoesHome() throws Exception {
        startedService();
        // "homekey" must stop both LockService and ResentService and start no activity.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> stopped = new ArrayList<String>();
        // Drains every stopped-service intent, since the order they were stopped in is not
        // checked.
        for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
            stopped.add(intent.getComponent().getClassName());
        }
        assertTrue(stopped.containsAll(Arrays.asList(LockService.class.getName(), ResentService.class.getName())));
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // "recentapps" stops LockService again and starts the home screen. The flags are masked so
        // only NEW_TASK and CLEAR_TOP are compared.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockService.class.getName(), firstStopped(LockService.class));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Only one activity, the home intent, is started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Consumes stopped-service intents until one matches. It returns the name, or null when none
     * match, and any non-matching intents read before it are lost.
     */
    private String firstStopped(Class<?> service) {
        for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return service.getName();
            }
        }
        return null;
    }

    @Test
    public void installReferrerStoresChannelSubChannelAndReferrer() {
        // The referrer is URL-encoded. The receiver must store the decoded whole as "referrer" and
        // its channel and sub_ch values under their own keys.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "channel%3Dgp%26sub_ch%3D7"));
        shadowOf(Looper.getMainLooper()).idle();
        android.content.SharedPreferences prefs = app.getSharedPreferences("com.fentedex.powerclean_preferences", 0);
        assertEquals("gp", prefs.getString("channel", null));
        assertEquals("7", prefs.getString("sub_ch", null));
        assertEquals("channel=gp&sub_ch=7", prefs.getString("referrer", null));
    }
}
