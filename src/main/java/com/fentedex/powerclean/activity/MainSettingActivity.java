/*
 * Runs the settings screen as a PreferenceActivity. onCreate applies the saved language and theme
 * before inflating the layout, builds the preference list, and wires most items to
 * onPreferenceChange. That listener reacts to each change by greying dependent rows, posting
 * EventBus events, sending broadcasts or storing values itself, and it always returns true. A
 * theme change sets themeChanged, which onBackPressed reads to choose between plain back,
 * restarting the recycle screen, or returning to the main screen. Lifecycle methods pair EventBus
 * registration and keep static values in ApplicationEx current.
 */
package com.fentedex.powerclean.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.fentedex.ad.data.AdDataManager;
import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.event.NotificationSwitchEvent;
import com.fentedex.powerclean.model.event.ResetAdEvent;
import com.fentedex.powerclean.model.event.TempTypeChangedEvent;
import com.fentedex.powerclean.view.preference.LionShoutDialogPreference;
import com.fentedex.util.StatsReporter;
import com.fentedex.util.fontIcon.FontIconDrawable;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("deprecation")
public class MainSettingActivity extends PreferenceActivity implements
        Preference.OnPreferenceChangeListener {

    /**
     * Read from the intent's fromRecycle extra; when true, back navigation goes toward
     * FileRecycleActivity instead of MainActivity.
     */
    boolean fromRecycle = false;
    /**
     * Kept so that onPreferenceChange can match the screen-off autokill item by its key.
     */
    Preference screenOffAutokillPreference;
    /**
     * Created in onCreate after setContentView and reused by applyThemeStyle to refresh the back
     * icon.
     */
    com.androidquery.AQuery viewQuery;

    /**
     * Theme index applied in onCreate, from 0 to 4; any stored value outside 0–3 becomes 4. It is
     * not updated afterwards, so it stays the baseline for detecting a change.
     */
    private int currentTheme;
    /**
     * Set once applyThemeStyle sees a stored theme that differs from currentTheme, and never
     * cleared while this instance lives.
     */
    private boolean themeChanged = false;
    ApplicationEx application;

    /**
     * Reads lion_language from the named preferences file and applies the matching locale to this
     * activity's resources. DEFAULT takes the device language without a country, e.g. a device set
     * to fr_CA gives Locale fr. An unrecognised code leaves the configuration as it is. Any
     * exception is printed and swallowed, so the screen still opens.
     */
    private void applyLanguageSetting() {
        try {
            SharedPreferences preferences = this.getSharedPreferences(
                    "com.fentedex.powerclean_preferences",
                    Context.MODE_PRIVATE);

            String selectedLangValue = preferences.getString(
                    "lion_language", "DEFAULT");

            if (selectedLangValue.equals("DEFAULT")) {
                setLocale(new Locale(Locale.getDefault().getLanguage()));
            } else if (selectedLangValue.equals("en")) {
                setLocale(new Locale("en"));
            } else if (selectedLangValue.equals("pt")) {
                setLocale(new Locale("pt"));
            } else if (selectedLangValue.equals("de")) {
                setLocale(new Locale("de"));
            } else if (selectedLangValue.equals("it")) {
                setLocale(new Locale("it"));
            } else if (selectedLangValue.equals("es")) {
                setLocale(new Locale("es"));
            } else if (selectedLangValue.equals("ja")) {
                setLocale(new Locale("ja"));
            } else if (selectedLangValue.equals("fr")) {
                setLocale(new Locale("fr"));
            } else if (selectedLangValue.equals("pt")) {
                setLocale(new Locale("pt"));
            } else if (selectedLangValue.equals("ru")) {
                setLocale(new Locale("ru"));
            } else if (selectedLangValue.equals("ar")) {
                setLocale(new Locale("ar"));
            } else if (selectedLangValue.equals("tr")) {
                setLocale(new Locale("tr"));
            } else if (selectedLangValue.equals("in")) {
                setLocale(new Locale("in"));
            } else if (selectedLangValue.equals("zh")) {
                setLocale(new Locale("zh"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a Flurry theme-change event whose parameter names the chosen colour for the values "0"
     * to "4"; any other value logs nothing.
     */
    private void logThemeChange(String themeStr) {
        Map<String, String> thirdKey = new HashMap<String, String>();
        if ("0".equals(themeStr)) {
            thirdKey.put("主题色", "金属蓝");
            FlurryAgent.logEvent("更改主题色", thirdKey);
        } else if ("4".equals(themeStr)) {
            thirdKey.put("主题色", "皇家蓝");
            FlurryAgent.logEvent("更改主题色", thirdKey);
        } else if ("1".equals(themeStr)) {
            thirdKey.put("主题色", "晴空蓝");
            FlurryAgent.logEvent("更改主题色", thirdKey);
        } else if ("2".equals(themeStr)) {
            thirdKey.put("主题色", "太空灰");
            FlurryAgent.logEvent("更改主题色", thirdKey);
        } else if ("3".equals(themeStr)) {
            thirdKey.put("主题色", "浪漫粉");
            FlurryAgent.logEvent("更改主题色", thirdKey);
        }
    }

    /**
     * Overwrites the locale in the Resources configuration in place and pushes it back with
     * updateConfiguration, so later string lookups use it; views already inflated keep their text.
     */
    private void setLocale(Locale myLocale) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Called only from the ResetAdEvent handler, just before this screen restarts.
     */
    private void resetAdData() {
        AdDataManager adDataManager = AdDataManager.getInstance(getApplicationContext());
        adDataManager.initAdData("JUNK_CLEAN_RESULT", true);
        adDataManager.initAdData("MEMORY_BOOST_RESULT", true);
        adDataManager.initAdData("POWER_BOOST_RESULT", true);
        adDataManager.initAdData("CPU_BOOST_RESULT", true);
        adDataManager.initAdData("SIMILAR_PICTURES_RESULT", true);
    }

    /**
     * EventBus calls this on the main thread when a ResetAdEvent is posted, because of the
     * onEventMainThread name. It resets the ad data, then finishes and relaunches this screen so
     * that onCreate builds it again from scratch.
     */
    public void onEventMainThread(ResetAdEvent event) {
        resetAdData();
        finish();
        Intent intent = new Intent(this, MainSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Returns to FileRecycleActivity with changeTheme set. CLEAR_TOP drops any screens above an
     * existing instance, and finishing here keeps this screen off the stack.
     */
    private void startFileRecycleActivity() {
        Intent intent = new Intent(this, FileRecycleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("changeTheme", true);
        startActivity(intent);
        this.finish();
    }

    /**
     * Brings MainActivity forward with mainpageTab 2 and animator false, clears the activities
     * above it, then finishes. Both back and the title-bar icon use it when the screen was not
     * opened with fromRecycle.
     */
    final void returnToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("mainpageTab", 2);
        intent.putExtra("animator", false);
        startActivity(intent);
        this.finish();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // There are three cases. From recycle with no theme change, the normal back stack is used.
        // From recycle after a theme change, FileRecycleActivity is restarted with changeTheme.
        // Otherwise MainActivity is reopened.
        if (fromRecycle && !themeChanged) {
            super.onBackPressed();
        } else if (fromRecycle && themeChanged) {
            startFileRecycleActivity();
        } else {
            returnToMainActivity();
        }
    }

    /**
     * Logs a Flurry event named after this screen's manifest label. If the label is empty or
     * equals the app name, it logs the simple class name instead, e.g. a.b.MainSettingActivity
     * becomes MainSettingActivity. Any failure is ignored.
     */
    private void logActivityName() {
        try {
            final PackageManager pm = this.getPackageManager();
            ActivityInfo activityInfo = pm.getActivityInfo(getComponentName(), 0);
            String label = activityInfo.loadLabel(pm).toString();
            String defaultActivityName = getResources().getString(R.string.app_name);

            if (label == null || "".equals(label) || defaultActivityName.equals(label)) {
                String activityName = activityInfo.name;
                // With no dot, lastIndexOf gives -1, so substring(0) keeps the whole name.
                activityName = activityName.substring(activityName.lastIndexOf(".") + 1);
                FlurryAgent.logEvent(activityName);
            } else {
                FlurryAgent.logEvent(label);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Re-reads the stored theme after onPreferenceChange has committed it and flags themeChanged
     * when it differs from currentTheme. It then calls setTheme with the matching style, where
     * values above 3 get Purple, and re-inflates the back icon drawable. The stored string must be
     * an integer or parseInt throws; the caller catches that.
     */
    private void applyThemeStyle() {
        int selectedTheme = Integer.parseInt(((ApplicationEx) getApplication())
                .getGlobalSettingPreference()
                .getString("theme", "0"));

        if (currentTheme != selectedTheme) {
            themeChanged = true;
        }

        if (selectedTheme == 0) {
            this.setTheme(R.style.AppTheme_SteelBlue);
        } else if (selectedTheme == 1) {
            this.setTheme(R.style.AppTheme_Blue);
        } else if (selectedTheme == 2) {
            this.setTheme(R.style.AppTheme_Gray);
        } else if (selectedTheme == 3) {
            this.setTheme(R.style.AppTheme_Pink);
        } else {
            this.setTheme(R.style.AppTheme_Purple);
        }

        viewQuery.id(R.id.font_icon_back)
                .image(FontIconDrawable.inflate(MainSettingActivity.this, R.xml.font_icon17));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language is applied before any layout is inflated, so strings load in the chosen locale.
        applyLanguageSetting();

        fromRecycle = getIntent().getBooleanExtra("fromRecycle", false);
        // Registered here and unregistered in onDestroy; without that pairing, a destroyed
        // instance would still receive ResetAdEvent.
        EventBus.getDefault().register(this);

        application = (ApplicationEx) getApplication();

        // setTheme must run before setContentView to style the inflated views. currentTheme
        // records the index used, e.g. a stored "7" sets Purple and currentTheme 4.
        int selectedTheme = Integer.parseInt(((ApplicationEx) getApplication())
                .getGlobalSettingPreference()
                .getString("theme", "0"));

        if (selectedTheme == 0) {
            currentTheme = 0;
            this.setTheme(R.style.AppTheme_SteelBlue);
        } else if (selectedTheme == 1) {
            currentTheme = 1;
            this.setTheme(R.style.AppTheme_Blue);
        } else if (selectedTheme == 2) {
            currentTheme = 2;
            this.setTheme(R.style.AppTheme_Gray);
        } else if (selectedTheme == 3) {
            currentTheme = 3;
            this.setTheme(R.style.AppTheme_Pink);
        } else {
            currentTheme = 4;
            this.setTheme(R.style.AppTheme_Purple);
        }

        setContentView(R.layout.activity_main_setting);

        viewQuery = new com.androidquery.AQuery(this);
        viewQuery.id(R.id.tv_title_back).text(R.string.action_settings);

        // When the screen was opened from recycle, the back icon defers to onBackPressed so the
        // theme-change case is honoured; otherwise it goes straight to MainActivity.
        viewQuery.id(R.id.font_icon_back)
                .image(FontIconDrawable.inflate(MainSettingActivity.this, R.xml.font_icon17))
                .clicked(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (fromRecycle) {
                            onBackPressed();
                        } else {
                            returnToMainActivity();
                        }
                    }
                });

        // Seeds boost_charging as true on the first visit, before the preference XML is loaded, so
        // the key already exists when the checkbox is built; later visits keep the stored choice.
        if (!application.getGlobalSettingPreference().contains("boost_charging")) {
            SharedPreferences.Editor initEditor = application.getGlobalSettingPreference().edit();

            if (StatsReporter.isSupportQuickCharge()) {
                initEditor.putBoolean("boost_charging", true);
            } else {
                initEditor.putBoolean("boost_charging", true);
            }

            initEditor.commit();
        }

        addPreferencesFromResource(R.xml.main_setting_preference);

        String tempType = application.getGlobalSettingPreference().getString(
                "temp_type", "0");

        // Unit changes are handled in onPreferenceChange. Here the warning-temperature summaries
        // switch to Fahrenheit only when temp_type is "1".
        Preference preference = findPreference("temp_type");
        preference.setOnPreferenceChangeListener(this);
        if (tempType.equals("1")) {
            LionShoutDialogPreference warnTempPref = (LionShoutDialogPreference) findPreference("temp_value");
            warnTempPref.setSummaryArray(getResources().getStringArray(
                    R.array.temp_fahrenheit_used_summary));
            warnTempPref.updateSummary();
        }

        preference = findPreference("theme");
        preference.setOnPreferenceChangeListener(this);

        CheckBoxPreference normalPref = (CheckBoxPreference) findPreference("notification");

        // On API 11 and above the notification switch works normally. On API 10 and below it is
        // forced off and greyed, and notifi_frequency and reminder_junk are greyed and disabled
        // too.
        if (Build.VERSION.SDK_INT > 10) {
            normalPref.setLayoutResource(R.layout.customized_preference_layout);
            normalPref.setOnPreferenceChangeListener(this);
        } else {

            normalPref.setEnabled(false);
            normalPref.setChecked(false);

            normalPref.setLayoutResource(R.layout.customized_preference_disable_layout);
            preference = findPreference("notifi_frequency");
            preference.setLayoutResource(R.layout.customized_preference_disable_layout);
            preference.setEnabled(false);

            preference = findPreference("reminder_junk");
            preference.setLayoutResource(R.layout.customized_preference_disable_layout);
            preference.setEnabled(false);
        }

        // Dependent rows only swap layout to look active or greyed; they are not disabled.
        // memory_used follows task_reminder here and again in onPreferenceChange.
        normalPref = (CheckBoxPreference) findPreference("task_reminder");
        normalPref.setOnPreferenceChangeListener(this);
        preference = findPreference("memory_used");
        if (normalPref.isChecked()) {
            preference.setLayoutResource(R.layout.customized_preference_layout);
        } else {
            preference.setLayoutResource(R.layout.customized_preference_disable_layout);
        }

        normalPref = (CheckBoxPreference) findPreference("cpu_reminder");
        normalPref.setOnPreferenceChangeListener(this);

        // 黑屏自动加速和查看off结果
        screenOffAutokillPreference = findPreference("screenoff_autokill");
        screenOffAutokillPreference.setOnPreferenceChangeListener(this);

        // autokillreults gets the active layout only while screen-off autokill is checked.
        CheckBoxPreference screenoffKillResultsPref = (CheckBoxPreference) findPreference("autokillreults");

        if (((CheckBoxPreference) screenOffAutokillPreference).isChecked()) {
            screenoffKillResultsPref.setLayoutResource(R.layout.customized_preference_layout);
        } else {
            screenoffKillResultsPref
                    .setLayoutResource(R.layout.customized_preference_disable_layout);
        }

        normalPref = (CheckBoxPreference) findPreference("temp_reminder");
        normalPref.setOnPreferenceChangeListener(this);

        ((CheckBoxPreference) findPreference("boost_charging")).setOnPreferenceChangeListener(this);

        // temp_value follows temp_reminder in the same way.
        preference = findPreference("temp_value");
        if (normalPref.isChecked()) {
            preference.setLayoutResource(R.layout.customized_preference_layout);
        } else {
            preference.setLayoutResource(R.layout.customized_preference_disable_layout);
        }

        // Shows the chosen language's display name from the countries array as the summary. The
        // array order differs from the order of the codes, e.g. "ja" maps to index 10 and "de" to
        // index 0. DEFAULT falls back to the device language, and an unlisted language shows index
        // 1, the same as "en". Any error leaves the summary unchanged.
        try {
            preference = findPreference("language");
            preference.setOnPreferenceChangeListener(this);

            String selectedLang = this.application.getGlobalSettingPreference().getString(
                    "lion_language", "DEFAULT");

            if (selectedLang.equals("en")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[1]);
            } else if (selectedLang.equals("de")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[0]);
            } else if (selectedLang.equals("it")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[5]);
            } else if (selectedLang.equals("es")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[2]);
            } else if (selectedLang.equals("ja")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[10]);
            } else if (selectedLang.equals("fr")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[3]);
            } else if (selectedLang.equals("pt")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[6]);
            } else if (selectedLang.equals("ru")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[7]);
            } else if (selectedLang.equals("ar")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[9]);
            } else if (selectedLang.equals("tr")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[8]);
            } else if (selectedLang.equals("in")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[4]);
            } else if (selectedLang.equals("zh")) {
                preference.setSummary(getResources().getStringArray(R.array.countries)[11]);
            } else {
                Locale defaultLoc = new Locale(Locale.getDefault().getLanguage());
                if (defaultLoc.getLanguage().equals("en")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[1]);
                } else if (defaultLoc.getLanguage().equals("de")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[0]);
                } else if (defaultLoc.getLanguage().equals("it")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[5]);
                } else if (defaultLoc.getLanguage().equals("es")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[2]);
                } else if (defaultLoc.getLanguage().equals("ja")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[10]);
                } else if (defaultLoc.getLanguage().equals("fr")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[3]);
                } else if (defaultLoc.getLanguage().equals("pt")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[6]);
                } else if (defaultLoc.getLanguage().equals("ru")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[7]);
                } else if (defaultLoc.getLanguage().equals("ar")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[9]);
                } else if (defaultLoc.getLanguage().equals("tr")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[8]);
                } else if (defaultLoc.getLanguage().equals("in")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[4]);
                } else if (defaultLoc.getLanguage().equals("zh")) {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[11]);
                } else {
                    preference.setSummary(getResources().getStringArray(R.array.countries)[1]);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Static flag in ApplicationEx; it is cleared here and set in onResume, so it tracks
        // whether an activity is in front.
        ApplicationEx.isActivityResumed = false;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Dispatches on the key. Returning true at the end lets each preference store its new
        // value after this runs.
        if (preference.getKey().equals("notification")) {
            ApplicationEx application = (ApplicationEx) this.getApplication();

            boolean isChecked = (Boolean) newValue;

            // Announces the new state both in-process on EventBus and to other receivers through a
            // broadcast carrying pc_notification_opened; a failing broadcast is ignored.
            if (isChecked) {
                NotificationSwitchEvent event = new NotificationSwitchEvent();
                event.setSwitcher(true);
                EventBus.getDefault().post(event);
            } else {
                NotificationSwitchEvent event = new NotificationSwitchEvent();
                event.setSwitcher(false);
                EventBus.getDefault().post(event);
            }
            try {
                Intent intent = new Intent("com.fentedex.powerclean.notification_status");
                intent.putExtra("pc_notification_opened", isChecked);
                this.sendBroadcast(intent);
            } catch (Exception e) {
            }
        } else if (preference.getKey().equals("boost_charging")) {
            // Broadcasts the new boost-charging state as boostChargingOpen.
            boolean isChecked = (Boolean) newValue;
            Intent intent = new Intent("com.fentedex.powerclean.boost_chargine_status");
            intent.putExtra("boostChargingOpen", isChecked);
            this.sendBroadcast(intent);
        } else if (preference.getKey().equals("task_reminder")) {
            boolean isChecked = (Boolean) newValue;
            // Keeps the memory_used row's look in step with the task reminder switch.
            preference = findPreference("memory_used");
            if (isChecked) {
                preference.setLayoutResource(R.layout.customized_preference_layout);
            } else {
                preference.setLayoutResource(R.layout.customized_preference_disable_layout);
            }
        } else if (preference.getKey().equals("cpu_reminder")) {
            boolean isChecked = (Boolean) newValue;
        } else if (preference.getKey().equals("temp_reminder")) {
            boolean isChecked = (Boolean) newValue;

            preference = findPreference("temp_value");
            if (isChecked) {
                preference.setLayoutResource(R.layout.customized_preference_layout);
            } else {
                preference.setLayoutResource(R.layout.customized_preference_disable_layout);
            }
        } else if (preference.getKey().equals("temp_type")) {
            // Swaps temp_value's summaries between the Fahrenheit and Celsius arrays, refreshes
            // the summary, and posts TempTypeChangedEvent so subscribers learn of the unit change.
            String value = (String) newValue;
            preference = findPreference("temp_value");
            if (value.equals("1")) {
                ((LionShoutDialogPreference) preference).setSummaryArray(getResources()
                        .getStringArray(R.array.temp_fahrenheit_used_summary));
            } else {
                ((LionShoutDialogPreference) preference).setSummaryArray(getResources()
                        .getStringArray(R.array.temp_celsius_used_summary));
            }

            ((LionShoutDialogPreference) preference).updateSummary();

            EventBus.getDefault().post(new TempTypeChangedEvent());

        } else if (preference.getKey().equals(screenOffAutokillPreference.getKey())) {

            // Turning autokill off also unchecks autokillreults, which stores false for it.
            // Turning it on only restores the active layout and leaves the box unchecked.
            boolean onOff = (Boolean) newValue;
            if (!onOff) {
                CheckBoxPreference pref = (CheckBoxPreference) findPreference("autokillreults");
                pref.setChecked(false);
                pref.setLayoutResource(R.layout.customized_preference_disable_layout);
            } else {
                CheckBoxPreference pref = (CheckBoxPreference) findPreference("autokillreults");
                pref.setLayoutResource(R.layout.customized_preference_layout);
            }
        } else if (preference.getKey().equals("theme")) {
            // Committed first because applyThemeStyle reads the theme back from the global
            // settings, while the preference's own save happens only after this listener returns.
            // Errors, such as a non-numeric value, are swallowed.
            try {
                String value = (String) newValue;
                logThemeChange(value);
                application.getGlobalSettingPreference().edit().putString("theme", value).commit();
                applyThemeStyle();
            } catch (Exception e) {
            }
        } else if (preference.getKey().equals("language")) {
            // The choice is kept under "lion_language", where every screen reads it.
            application.getGlobalSettingPreference().edit().putString("lion_language", (String) newValue).commit();
            // The summary becomes the entry label at the index of the new value in the list's
            // values.
            ListPreference languagePref = (ListPreference) preference;
            languagePref.setSummary(languagePref.getEntries()[languagePref.findIndexOfValue((String) newValue)]);
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so each return to this screen logs another Flurry event.
        logActivityName();

        ApplicationEx.isActivityResumed = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Caches the warning temperature in ApplicationEx each time the screen stops. The default
        // is 60, and the stored string must parse as an int.
        ApplicationEx.tempThreshold = Integer.parseInt(this.application
                .getGlobalSettingPreference()
                .getString("temp_value", "60"));
    }
}
