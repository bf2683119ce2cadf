package com.fentedex.util;

import android.content.SharedPreferences;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.standin.StatsServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.fentedex.powerclean_preferences", 0);
    }

    @Test
    public void pendingNotificationClickIsPostedSignedAndRecorded() throws Exception {
        long shown = System.currentTimeMillis() / 1000 - 60;
        prefs().edit().putString("notify_temp_extra_toserver", "temp").putLong("notify_temp_showtime_toserver", shown)
                .putString("notify_temp_desc_toserver", "temperature_high").commit();
        LauncherTest.launch();
        for (int i = 0; i < 500 && !prefs().contains("notify_post_time"); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, server.events.size());
        JSONObject event = server.events.get(0);
        assertEquals("notification_click", event.getString("type"));
        assertEquals("temperature_high", event.getString("notification_type"));
        assertTrue(event.getLong("during") >= 60 && event.getLong("during") < 70);
        assertEquals("zllwcplay", event.getString("ch"));
        assertTrue(event.getString("imei").length() > 0);
        assertEquals("notification_click", prefs().getString("notify_post_type", null));
        assertEquals("", prefs().getString("notify_temp_extra_toserver", null));
    }

    @Test
    public void nothingIsPostedWithoutPendingClick() throws Exception {
        LauncherTest.launch();
        Thread.sleep(500);
        assertEquals(0, server.events.size());
        assertFalse(prefs().contains("notify_post_time"));
    }
}
