/*
 * The stored theme number picks one of five styles. That style's resolved background color is then
 * written back to the global settings as "color" before the Facebook SDK starts and the saved
 * language is applied. Pause and resume toggle the shared ApplicationEx.appVisible flag and the
 * app-event logger. Start and stop open and close a Flurry session around the superclass calls.
 */
package com.fentedex.powerclean.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.util.AnalyticsHelper;
import com.fentedex.util.StatsReporter;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.Locale;

/**
 * Base activity that applies the saved theme and language on create, reports a reminder
 * notification's click, and keeps visibility and analytics state in step with the lifecycle.
 */
public class BaseActivity extends FragmentActivity {
    /** The intent extra naming the kind of reminder notification a screen was opened from. */
    public static final String NOTIFY_EXTRA = "notify_extra";

    /**
     * Changes the shared Configuration of this activity's resources in place, so strings loaded
     * afterwards use the new locale.
     */
    private void setAppLocale(Locale locale) {
        Configuration configuration = getResources().getConfiguration();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Reads "lion_language" from the named preferences file. "DEFAULT", also used when the key is
     * unset, keeps only the device's language and drops its country. Each listed code sets that
     * language, and a code not listed leaves the locale as it was. Any exception is printed and
     * ignored.
     */
    private void applySavedLanguage() {
        try {
            String language = getSharedPreferences("com.fentedex.powerclean_preferences", 0).getString("lion_language", "DEFAULT");
            if (language.equals("DEFAULT")) {
                setAppLocale(new Locale(Locale.getDefault().getLanguage()));
            } else if (language.equals("en")) {
                setAppLocale(new Locale("en"));
            } else if (language.equals("pt")) {
                setAppLocale(new Locale("pt"));
            } else if (language.equals("de")) {
                setAppLocale(new Locale("de"));
            } else if (language.equals("it")) {
                setAppLocale(new Locale("it"));
            } else if (language.equals("es")) {
                setAppLocale(new Locale("es"));
            } else if (language.equals("ja")) {
                setAppLocale(new Locale("ja"));
            } else if (language.equals("fr")) {
                setAppLocale(new Locale("fr"));
            } else if (language.equals("pt")) {
                setAppLocale(new Locale("pt"));
            } else if (language.equals("ru")) {
                setAppLocale(new Locale("ru"));
            } else if (language.equals("ar")) {
                setAppLocale(new Locale("ar"));
            } else if (language.equals("tr")) {
                setAppLocale(new Locale("tr"));
            } else if (language.equals("in")) {
                setAppLocale(new Locale("in"));
            } else if (language.equals("zh")) {
                setAppLocale(new Locale("zh"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            SharedPreferences globalSettingPreference = ((ApplicationEx) getApplication()).getGlobalSettingPreference();
            // The theme is stored as a string. "0" to "3" pick steel blue, blue, gray and pink,
            // and any other number picks purple. A non-numeric value throws into the empty catch,
            // so the color, SDK and language steps after it are skipped as well.
            int theme = Integer.parseInt(globalSettingPreference.getString("theme", "0"));
            if (theme == 0) {
                setTheme(R.style.AppTheme_SteelBlue);
            } else if (theme == 1) {
                setTheme(R.style.AppTheme_Blue);
            } else if (theme == 2) {
                setTheme(R.style.AppTheme_Gray);
            } else if (theme == 3) {
                setTheme(R.style.AppTheme_Pink);
            } else {
                setTheme(R.style.AppTheme_Purple);
            }
            // Resolves the background attribute against the style just set, so the stored "color"
            // matches the chosen theme. Passing true follows references to the final value.
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.background, typedValue, true);
            globalSettingPreference.edit().putInt("color", typedValue.data).commit();
            FacebookSdk.sdkInitialize(getApplicationContext());
            applySavedLanguage();
        } catch (Exception e) {
        }
        // Opened from a reminder notification: its kind marks the click, which is then reported.
        String notified = getIntent().getStringExtra(NOTIFY_EXTRA);
        if (notified != null) {
            // The preference key embeds the kind: a kind "k" is stored as
            // "notify_k_extra_toserver" with the value "k", and then the click is posted.
            getIntent().removeExtra(NOTIFY_EXTRA);
            ((ApplicationEx) getApplication()).getGlobalSettingPreference().edit()
                    .putString("notify_" + notified + "_extra_toserver", notified).commit();
            AnalyticsHelper.postClickNotify(this);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        try {
            // Every pause requests a garbage collection and marks the app not visible. Exceptions
            // are ignored.
            Runtime.getRuntime().gc();
            ApplicationEx.appVisible = false;
            AppEventsLogger.deactivateApp(this);
        } catch (Exception e) {
        }
    }

    protected void onResume() {
        super.onResume();
        try {
            FlurryAgent.onPageView();
            AppEventsLogger.activateApp(this);
            // appVisible becomes true only after the analytics and stats calls return. If one of
            // them throws, the flag keeps its previous value.
            StatsReporter.sendBaseStatInfo((ApplicationEx) getApplication());
            ApplicationEx.appVisible = true;
        } catch (Exception e) {
        }
    }

    protected void onStart() {
        // The Flurry session starts before super.onStart and ends before super.onStop.
        FlurryAgent.onStartSession(this);
        super.onStart();
    }

    protected void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }
}
