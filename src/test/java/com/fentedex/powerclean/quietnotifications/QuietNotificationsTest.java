/*
 * Checks that the quiet-notifications intro shows each step text on a timer and then finishes, and
 * that the notifications database is created with its table. The intro test records every text
 * shown through a TextWatcher and runs the main looper until the activity is finishing.
 */
package com.fentedex.powerclean.quietnotifications;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fentedex.powerclean.LauncherTest;
import com.fentedex.powerclean.quietnotifications.db.NotificationDbManager;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuietNotificationsTest {

    @Test
    public void introPlaysNineStepsOnTimelineThenEnds() throws Exception {
        long start = SystemClock.uptimeMillis();
        // Only create() runs here. The watcher is attached afterwards, so every step's text,
        // including the first, must be set later for the list to match the whole array.
        ActivityController<QuietNotificationsIntroActivity> controller = Robolectric.buildActivity(
                QuietNotificationsIntroActivity.class, LauncherTest.openEntry(2, "Quiet notifications")).create();
        QuietNotificationsIntroActivity activity = controller.get();
        final List<String> shown = new ArrayList<String>();
        ((TextView) activity.findViewById(R.id.intro_text)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // Polls for at most 1000 rounds of 5 ms, running the main looper each round, until the
        // activity finishes.
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.quiet_intro_steps)), shown);
        // All the steps must take at least 5800 ms of uptime from before the activity was built.
        assertTrue(SystemClock.uptimeMillis() - start >= 5800);
    }

    @Test
    public void notificationsDatabaseIsCreatedWithItsTable() {
        // Opening the helper's writable database creates the file and its table if they do not
        // exist yet.
        SQLiteDatabase db = NotificationDbManager.instance().getDBHelper().getWritableDatabase();
        assertTrue(db.getPath().endsWith("notifications.db"));
        // sqlite_master lists the database's tables. Exactly one row means notification_items
        // exists.
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"notification_items"});
        assertEquals(1, tables.getCount());
        tables.close();
    }
}
