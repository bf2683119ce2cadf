/*
 * Runs a storage speed test against either the app's internal files folder or, when mounted, the
 * external storage root, and shows the last saved read and write speeds for each. A tap starts an
 * SDSpeedTestTask for the chosen SDCard; only one task may exist unfinished at a time, and
 * onDestroy cancels it. Saved results are read from the global settings preferences through
 * PrefHelper, under keys made of a prefix plus the card type, and are shown only when both speeds
 * exist.
 */
package com.fentedex.powerclean.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.bean.SDCard;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The storage speed screen: tests the internal storage or, where one is mounted, the external
 * card, with a write pass and a read pass, and shows and keeps the speeds of each.
 */
public class SDOptimizeActivity extends BaseActivity {
    /**
     * Static and not final, so all instances and any class in the package share and can change one
     * value.
     */
    static int blockSizeMb = 1;
    static int totalSizeMb = 10;

    TextView testTypeText;
    TextView speedValueText;
    ProgressBar speedProgressBar;
    /**
     * The single running test; startTest replaces it only after its status reaches FINISHED.
     */
    SDSpeedTestTask speedTestTask;
    PrefHelper prefHelper;

    private SDCard internalCard;
    private SDCard externalCard;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sd_optimize);
        testTypeText = (TextView) findViewById(R.id.test_type);
        speedValueText = (TextView) findViewById(R.id.speed_value);
        speedProgressBar = (ProgressBar) findViewById(R.id.speed_progress);
        prefHelper = new PrefHelper(((ApplicationEx) getApplication()).getGlobalSettingPreference());
        internalCard = new SDCard(getFilesDir().getPath(), "internal");
        findViewById(R.id.test_internal).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startTest(internalCard);
            }
        });
        View testExternal = findViewById(R.id.test_external);
        // External testing is wired only if storage is mounted when the screen is created.
        // Otherwise the button is disabled and externalCard stays null, so startTest is never
        // handed a null card.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            externalCard = new SDCard(Environment.getExternalStorageDirectory().getPath(), "external");
            testExternal.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startTest(externalCard);
                }
            });
        } else {
            testExternal.setEnabled(false);
        }
        // Both result lines are filled from saved preferences on every creation, before any new
        // test runs.
        showSavedResult(R.id.internal_result, "internal");
        showSavedResult(R.id.external_result, "external");
    }

    /** Taps while a run (its write pass and the read pass it chains) is going are ignored. */
    private void startTest(SDCard card) {
        // A PENDING or RUNNING task blocks a new start, so repeated taps cannot overlap runs on
        // the same storage.
        if (speedTestTask != null && speedTestTask.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        speedTestTask = new SDSpeedTestTask(this, "write", card);
        speedTestTask.execute(50);
    }

    private void showSavedResult(int viewId, String type) {
        SharedPreferences pref = prefHelper.pref;
        // Key example: type "internal" reads sd_read_speed_internal; a missing key gives null, and
        // the line is left unchanged.
        String read = pref.getString("sd_read_speed_" + type, null);
        String write = pref.getString("sd_write_speed_" + type, null);
        if (read != null && write != null) {
            ((TextView) findViewById(viewId)).setText(getString(R.string.sd_speed_result, read, write));
        }
    }

    void recordSpeedResult(int read, int write, String type, String path) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("read", String.valueOf(read));
        params.put("write", String.valueOf(write));
        params.put("type", type);
        params.put("path", path);
        // Sends both speeds as strings, together with the card type and path, as one Flurry event.
        FlurryAgent.logEvent("SD speed test", params);
    }

    void deleteTestFiles(String dirPath) {
        DeleteFilesTask.delete(new File(dirPath));
    }

    void showSpeedResult(SDCard card, String readText, String writeText) {
        // Any type other than exactly "external" updates the internal result view.
        int viewId = "external".equals(card.type) ? R.id.external_result : R.id.internal_result;
        ((TextView) findViewById(viewId)).setText(getString(R.string.sd_speed_result, readText, writeText));
    }

    protected void onDestroy() {
        // cancel(true) may interrupt the task's thread; the null check covers a screen where no
        // test was ever started.
        if (speedTestTask != null) {
            speedTestTask.cancel(true);
        }
        super.onDestroy();
    }

    /** Keeps the measured speeds in the app's preferences. */
    static class PrefHelper {
        final SharedPreferences pref;

        PrefHelper(SharedPreferences pref) {
            this.pref = pref;
        }

        void setPrefString(String key, String value) {
            // commit() writes synchronously, so the calling thread blocks until the value is
            // stored.
            pref.edit().putString(key, value).commit();
        }
    }
}
