/*
 * Robolectric test that points the stats endpoint at a local StatsServer through
 * "powerclean.stats_url", setting it before each test and clearing it after. It expects a launch
 * with no pending click to post no event and to write no "notify_post_time" into the default
 * preferences.
 */
package com.fentedex.util;

import android.content.SharedPreferences;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.standin.StatsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsPostTest {
    private StatsServer server;

    @Before
    public void startServer() throws Exception {
        server = new StatsServer();
        System.setProperty("powerclean.stats_url", server.getPostUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("powerclean.stats_url");
    }

    private static SharedPreferences prefs() {
        // The file name follows the package-plus-"_preferences" pattern of default preferences;
        // mode 0 is private.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.fentedex.powerclean_preferences", 0);
    }

    @Test
    public void nothingIsPostedWithoutPendingClick() throws Exception {
        LauncherTest.launch();
        // There is nothing to poll for, so a fixed 500 ms wait gives any background post time to
        // arrive.
        Thread.sleep(500);
        assertEquals(0, server.events.size());
        assertFalse(prefs().contains("notify_post_time"));
    }
}
