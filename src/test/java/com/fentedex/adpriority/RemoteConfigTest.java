/*
 * Robolectric tests of the remote settings fetched at launch. The config server's ad positions and
 * result cards are stored in the default preferences only when the answer has code 0. The
 * ad-priority lists are fetched into the ADPRIORITY preferences and kept when a later fetch fails,
 * and the priority listener gets an error callback. Each test points the app at local servers
 * through system properties, which the After method clears.
 */
package com.fentedex.adpriority;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.standin.AdServer;
import com.fentedex.standin.ConfigServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void clearSettings() {
        System.clearProperty("powerclean.config_url");
        System.clearProperty("powerclean.ads_url");
    }

    private static SharedPreferences prefs() {
        // The app's default shared preferences file, where the config fetch writes its results.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.fentedex.powerclean_preferences", 0);
    }

    private static void launchWith(ConfigServer server) throws Exception {
        System.setProperty("powerclean.config_url", server.getUrl());
        LauncherTest.launch();
        // Waits about 3 seconds, idling the main looper every 10 ms so that results posted back
        // from the fetch are applied before the server stops.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
    }

    /**
     * The server answers with the given code, two ad positions (fb for junk clean, admob for
     * memory boost) and one result card.
     */
    private static ConfigServer server(int code) throws Exception {
        JSONObject positions = new JSONObject().put("adPositionList", new JSONArray()
                .put(new JSONObject().put("position", "JUNK_CLEAN_RESULT").put("network", "fb"))
                .put(new JSONObject().put("position", "MEMORY_BOOST_RESULT").put("network", "admob")));
        return new ConfigServer(code, positions, new JSONObject().put("cards", new JSONArray().put("similar_pictures")));
    }

    @Test
    public void configWithCodeZeroIsStoredAndOtherCodesChangeNothing() throws Exception {
        launchWith(server(0));
        // On code 0 the whole position list is stored, each position is also stored under its own
        // name, and the cards object is stored as JSON text.
        assertEquals(2, new JSONArray(prefs().getString("adPositionList", "[]")).length());
        assertEquals("admob", new JSONObject(prefs().getString("MEMORY_BOOST_RESULT", "{}")).getString("network"));
        assertEquals("{\"cards\":[\"similar_pictures\"]}", prefs().getString("result_cards_array", null));

        // Clears everything and seeds an older cards value. An answer with code 3 must leave that
        // value and the missing position list untouched.
        prefs().edit().clear().putString("result_cards_array", "{\"cards\":[]}").commit();
        launchWith(server(3));
        assertFalse(prefs().contains("adPositionList"));
        assertEquals("{\"cards\":[]}", prefs().getString("result_cards_array", null));
    }

    /** Starts the app afresh (no priority manager yet) as the launcher does; returns its manager. */
    private static AdPriorityManager launchFresh() throws Exception {
        // Resets the private static singleton by reflection, so that launching creates a new
        // manager, which this helper then returns.
        Field instance = AdPriorityManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LauncherTest.launch();
        return (AdPriorityManager) instance.get(null);
    }

    @Test
    public void launchFetchesPriorityListsAndKeepsCachedOnesWhenServerIsDown() throws Exception {
        JSONObject priorities = new JSONObject().put("JUNK_CLEAN_RESULT", new JSONArray().put("fb").put("admob"))
                .put("DEFAULT", new JSONArray().put("admob"));
        AdServer server = new AdServer(priorities);
        System.setProperty("powerclean.ads_url", server.getUrl());
        SharedPreferences ads = RuntimeEnvironment.getApplication().getSharedPreferences("ADPRIORITY", Context.MODE_PRIVATE);
        AdPriorityManager manager = launchFresh();
        // Waits up to 3 seconds for the fetch to set Priority_Data_Time, which is written once the
        // lists are stored.
        for (int i = 0; i < 300 && ads.getLong("Priority_Data_Time", 0) == 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("fb", "admob"), manager.getPriorityList("JUNK_CLEAN_RESULT"));
        // A position missing from the answer gets the DEFAULT list.
        assertEquals(Arrays.asList("admob"), manager.getPriorityList("CPU_BOOST_RESULT"));
        assertEquals(1, server.requests.get());

        server.stop();
        // Backdates the stamp by five hours. With the server stopped, the second launch must still
        // serve the cached lists, and a second later the stamp is unchanged, so the failed fetch
        // overwrote nothing.
        long stale = System.currentTimeMillis() - 5 * 60 * 60 * 1000L;
        ads.edit().putLong("Priority_Data_Time", stale).commit();
        manager = launchFresh();
        assertEquals(Arrays.asList("fb", "admob"), manager.getPriorityList("JUNK_CLEAN_RESULT"));
        Thread.sleep(1000);
        assertEquals(stale, ads.getLong("Priority_Data_Time", 0));
        assertEquals(Arrays.asList("fb", "admob"), manager.getPriorityList("JUNK_CLEAN_RESULT"));
    }

    @Test
    public void listenerHearsAFetchTheServerRefuses() throws Exception {
        ConfigServer refusing = server(3);
        // Points the ad-priority URL at a config server answering code 3, so the fetch is refused
        // instead of receiving priority data; the listener must get error code 2.
        System.setProperty("powerclean.ads_url", refusing.getUrl() + "?action=result_cards");
        AdPriorityManager manager = launchFresh();
        final List<Integer> errors = new CopyOnWriteArrayList<Integer>();
        manager.setAdPriorityListener(new AdPriorityListener() {
            public void onPriorityLoaded() {
                errors.add(0);
            }

            public void onPriorityError(int errorCode) {
                errors.add(errorCode);
            }
        });
        manager.getAdPriorityData();
        // Polls for up to 3 seconds, idling the looper each time, because the callback arrives
        // after the background fetch.
        for (int i = 0; i < 300 && errors.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        refusing.stop();
        assertEquals(2, (int) errors.get(0));
    }
}
