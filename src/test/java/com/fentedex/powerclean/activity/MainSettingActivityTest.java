/*
 * Drives the settings screen under Robolectric the way a user does, by tapping preference rows
 * through the screen's root adapter, picking entries in the list dialogs that open and pressing
 * back, and then checks what that left behind: saved shared preferences, the theme background the
 * activity resolves, events on the default EventBus, and the intent started next. The open, tap
 * and choose helpers carry each test. choose idles the main looper after its click so that work
 * posted by the listeners runs before the assertions. Only the temperature test registers the
 * event collector, and the @After method takes it off the process-wide bus so it cannot leak into
 * another test.
 */
package com.fentedex.powerclean.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.util.TypedValue;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.model.event.TempTypeChangedEvent;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainSettingActivityTest {
    private final Events events = new Events();

    /** Collects what the settings screen posts on the bus. */
    public static class Events {
        public final List<Object> posted = new ArrayList<Object>();

        /**
         * EventBus of this package finds subscriber methods by the name onEvent and the parameter
         * type. Events are kept in posting order, so a test can read the first one at index 0.
         */
        public void onEvent(TempTypeChangedEvent event) {
            posted.add(event);
        }
    }

    @After
    public void unregister() {
        // Only one test registers the collector, so the check skips the others.
        if (EventBus.getDefault().isRegistered(events)) {
            EventBus.getDefault().unregister(events);
        }
    }

    private static ActivityController<MainSettingActivity> open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible. The controller is
        // returned so that a test can drive pause and stop itself later.
        return Robolectric.buildActivity(MainSettingActivity.class, intent).setup();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The tests read this file to see what the settings screen saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.fentedex.powerclean_preferences", 0);
    }

    /** Taps the preference's row as the user does. */
    static void tap(MainSettingActivity activity, String key) {
        PreferenceScreen screen = activity.getPreferenceScreen();
        // Preferences are matched by identity against the adapter's items, so a key that is not on
        // the screen never matches. onItemClick at that position runs the row's own click
        // handling, which toggles a checkbox or opens a list dialog.
        for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
            if (screen.getRootAdapter().getItem(i) == activity.findPreference(key)) {
                screen.onItemClick(null, null, i, 0);
                return;
            }
        }
        // The failure message is the key that was not found.
        throw new AssertionError(key);
    }

    /** Taps the preference, then the choice at index in its dialog. */
    private static void choose(MainSettingActivity activity, String key, int index) {
        tap(activity, key);
        // This is the dialog that the tap just opened. Its list is clicked at the given position,
        // with that same index passed as the row id.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, index, index);
        // The click posts this dismissal through the dialog's window, which does not run here.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The background attribute is resolved through the activity's current theme, and true follows
     * references to their final value. The tests compare data against a fixed color value.
     */
    private static int themeBackground(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.background, value, true);
        return value.data;
    }

    @Test
    public void themeChoiceIsSavedAppliedAndBackReturnsToMainPageTwo() throws Exception {
        // The flow is: choose theme entry 3, which saves "3"; then back starts MainActivity with
        // mainpageTab 2 and animator false and finishes settings. A MainActivity built from that
        // intent resolves the same background.
        MainSettingActivity activity = open(LauncherTest.openEntry(2, "Settings")).get();
        choose(activity, "theme", 3);
        assertEquals("3", prefs().getString("theme", null));
        assertEquals(0xFFD81B60, themeBackground(activity));
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("mainpageTab", 0));
        assertFalse(next.getBooleanExtra("animator", true));
        assertTrue(activity.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(0xFFD81B60, themeBackground(main));
    }

    @Test
    public void fromRecycleBackGoesBackOrRelaunchesRecycleAfterThemeChange() throws Exception {
        // The settings intent comes from the recycle bin's settings button and is used to open two
        // settings screens. The theme choice made on the second one is still in the preferences
        // inside this test.
        FileRecycleActivity recycle = Robolectric.buildActivity(FileRecycleActivity.class, LauncherTest.openEntry(0, "Photo recycle bin")).setup().get();
        recycle.findViewById(R.id.settings_button).performClick();
        Intent settings = shadowOf(recycle).getNextStartedActivity();

        MainSettingActivity unchanged = open(settings).get();
        unchanged.findViewById(R.id.font_icon_back).performClick();
        // If the theme was left alone, back just finishes the screen and starts nothing.
        assertNull(shadowOf(unchanged).getNextStartedActivity());
        assertTrue(unchanged.isFinishing());

        MainSettingActivity changed = open(settings).get();
        choose(changed, "theme", 1);
        changed.findViewById(R.id.font_icon_back).performClick();
        Intent next = shadowOf(changed).getNextStartedActivity();
        assertEquals(FileRecycleActivity.class.getName(), next.getComponent().getClassName());
        // After a theme change, back relaunches the recycle bin with changeTheme set, and the new
        // instance resolves the new background.
        assertTrue(next.getBooleanExtra("changeTheme", false));
        assertEquals(0xFF1E88E5, themeBackground(Robolectric.buildActivity(FileRecycleActivity.class, next).setup().get()));
    }

    @Test
    public void languageChoiceIsKeptShownAndTakenByNextScreen() throws Exception {
        MainSettingActivity activity = open(LauncherTest.openEntry(2, "Settings")).get();
        // Entry 0 is saved as "de" under lion_language and shown as the summary. A TorchActivity
        // built afterwards with no intent reports that language in its configuration, so the
        // choice reaches screens created later.
        choose(activity, "language", 0);
        assertEquals("de", prefs().getString("lion_language", null));
        assertEquals("Deutsch", activity.findPreference("language").getSummary().toString());
        TorchActivity next = Robolectric.buildActivity(TorchActivity.class).setup().get();
        assertEquals("de", next.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void reminderSwitchesEnableAndDisableTheirRows() throws Exception {
        MainSettingActivity activity = open(LauncherTest.openEntry(2, "Settings")).get();
        Preference memoryUsed = activity.findPreference("memory_used");
        Preference tempValue = activity.findPreference("temp_value");
        CheckBoxPreference killResults = (CheckBoxPreference) activity.findPreference("autokillreults");
        // The kill-results row starts out disabled and uses the disabled layout.
        assertFalse(killResults.isEnabled());
        assertEquals(R.layout.customized_preference_disable_layout, killResults.getLayoutResource());

        // The first two taps toggle the task and temperature reminders. The asserts below show
        // both rows' dependents disabled after one tap each, and turning on screen-off kill
        // enables the kill-results row and switches it to the normal layout.
        tap(activity, "task_reminder");
        tap(activity, "temp_reminder");
        tap(activity, "screenoff_autokill");
        assertFalse(memoryUsed.isEnabled());
        assertEquals(R.layout.customized_preference_disable_layout, memoryUsed.getLayoutResource());
        assertFalse(tempValue.isEnabled());
        assertEquals(R.layout.customized_preference_disable_layout, tempValue.getLayoutResource());
        assertTrue(killResults.isEnabled());
        assertEquals(R.layout.customized_preference_layout, killResults.getLayoutResource());

        // Whatever the tap on the kill-results row left, turning screen-off kill off again leaves
        // that row unchecked. The value saved is false; the default passed to getBoolean is true,
        // so false means it was written.
        tap(activity, "autokillreults");
        tap(activity, "screenoff_autokill");
        assertFalse(killResults.isChecked());
        assertFalse(prefs().getBoolean("autokillreults", true));
    }

    @Test
    public void temperatureUnitSwapsSummariesAndLeavingSetsThreshold() throws Exception {
        // The collector is registered before the screen opens so the change event posted on a unit
        // switch is caught.
        EventBus.getDefault().register(events);
        ActivityController<MainSettingActivity> controller = open(LauncherTest.openEntry(2, "Settings"));
        MainSettingActivity activity = controller.get();
        assertEquals("Alert above 60 °C", activity.findPreference("temp_value").getSummary().toString());
        // With the unit set to °F, 60 shows as 140 (60 × 9 / 5 + 32). Choosing entry 5 saves "70",
        // which is still the Celsius number, and it shows as 158 °F (70 × 9 / 5 + 32).
        choose(activity, "temp_type", 1);
        assertEquals("Alert above 140 °F", activity.findPreference("temp_value").getSummary().toString());
        assertTrue(events.posted.get(0) instanceof TempTypeChangedEvent);
        choose(activity, "temp_value", 5);
        assertEquals("70", prefs().getString("temp_value", null));
        assertEquals("Alert above 158 °F", activity.findPreference("temp_value").getSummary().toString());
        // The threshold reaches ApplicationEx only once the screen is paused and stopped. A
        // reopened screen still shows °F, so the unit choice is kept.
        controller.pause().stop();
        assertEquals(70, ApplicationEx.tempThreshold);

        MainSettingActivity reopened = open(LauncherTest.openEntry(2, "Settings")).get();
        assertEquals("Alert above 158 °F", reopened.findPreference("temp_value").getSummary().toString());
    }

    @Test
    public void resetAdsEntryResetsSlotsAndReopensScreen() throws Exception {
        MainSettingActivity activity = open(LauncherTest.openEntry(2, "Settings")).get();
        // Tapping reset_ads and idling the looper leaves all five result-slot keys present in
        // ad_data, finishes the screen and starts a new settings screen.
        tap(activity, "reset_ads");
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences slots = activity.getSharedPreferences("ad_data", 0);
        for (String slot : new String[]{"JUNK_CLEAN_RESULT", "MEMORY_BOOST_RESULT", "POWER_BOOST_RESULT",
                "CPU_BOOST_RESULT", "SIMILAR_PICTURES_RESULT"}) {
            assertTrue(slot, slots.contains(slot));
        }
        assertTrue(activity.isFinishing());
        assertEquals(MainSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
