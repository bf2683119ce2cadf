/*
 * Builds the launcher: one PageFragment and one tab TextView per PAGE_TITLES entry, a pager
 * adapter over the fragments, and a page-change listener that keeps the selected tab in step with
 * the pager. Each fragment reads its page index from its arguments and turns the matching rows of
 * ENTRY_LABELS and ENTRY_SCREENS into buttons that start the paired screen. onCreate also starts
 * background work and may show an update dialog, either from the cached check result or from a
 * fresh check. Choosing to update runs downloadUpdate, which tracks the download through a
 * Handler.
 */
package com.fentedex.powerclean.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dl.zj.api.AHp;
import com.dl.zj.ui.SWActivity;
import com.fentedex.adpriority.AdPriorityManager;

import com.fentedex.powerclean.ApplicationEx;
import com.fentedex.powerclean.model.bean.UpdateResult;
import com.fentedex.powerclean.remoteconfig.ConfigManager;
import com.fentedex.powerclean.service.fentedexService;
import com.fentedex.powerclean.quietnotifications.QuietNotificationsIntroActivity;
import com.fentedex.update.UpdateManager;
import com.fentedex.util.AnalyticsHelper;
import com.fentedex.util.UpdateCheckListener;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a tab pager whose pages hold the entries that open the app's screens. The int
 * extra "mainpageTab" picks the page shown, the boolean extra "animator" whether it scrolls
 * there, and the boolean extra "showUpdate" offers the newer version the update check found.
 */
public class MainActivity extends BaseActivity {
    /**
     * Index i is page i; onCreate makes one page per title, and each page reads row i of both
     * entry tables, so those tables need at least this many rows.
     */
    static final int[] PAGE_TITLES = {R.string.page_clean, R.string.page_boost, R.string.page_tools};
    /** Each page's entries: the label and the screen it opens. */
    static final int[][] ENTRY_LABELS = {{R.string.junk_clean, R.string.app_manager, R.string.similar_pictures, R.string.recycle_bin, R.string.file_browser, R.string.custom_scan},
            {R.string.power_boost, R.string.memory_boost, R.string.cpu_cooler, R.string.task_manager, R.string.game_boost},
            {R.string.search, R.string.quiet_notifications, R.string.torch, R.string.sd_speed, R.string.junk_white_list, R.string.boost_white_list, R.string.more_apps,
                    R.string.action_settings}};
    /**
     * Paired by position with ENTRY_LABELS: PageFragment loops over a label row and indexes this
     * row with the same i, so each row must be at least as long as its label row. Memory boost
     * reuses PowerBoostActivity and is told apart by the memoryBoost extra; the more-apps button
     * calls openPromo instead of starting its class.
     */
    static final Class[][] ENTRY_SCREENS = {{JunkCleanActivity.class, AppManagerActivity.class, GalleryAlbumActivity.class, FileRecycleActivity.class, FileBrowserActivity.class, CustomListViewActivity.class},
            {PowerBoostActivity.class, PowerBoostActivity.class, CpuCoolerActivity.class, TaskActivity.class, GameBoostActivity.class},
            {AppzllwcSearchActivity.class, QuietNotificationsIntroActivity.class, TorchActivity.class, SDOptimizeActivity.class, JunksWhiteListActivity.class, WhiteListViewActivity.class,
                    SWActivity.class, MainSettingActivity.class}};

    private ViewPager pager;
    private final List<TextView> tabs = new ArrayList<TextView>();

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        pager = (ViewPager) findViewById(R.id.pager);
        LinearLayout tabBar = (LinearLayout) findViewById(R.id.tabs);
        List<Fragment> pages = new ArrayList<Fragment>();
        for (int i = 0; i < PAGE_TITLES.length; i++) {
            Fragment page = new PageFragment();
            Bundle args = new Bundle();
            args.putInt("page", i);
            page.setArguments(args);
            pages.add(page);
            TextView tab = new TextView(this);
            tab.setText(PAGE_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
            // A final copy of i, so each tab's listener keeps its own page index.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 splits the bar evenly across the tabs.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        // Keeps the tab highlight in step with swipes as well as tab taps.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        pager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager(), pages));
        // Page 0 is the default when the extra is absent.
        int tab = getIntent().getIntExtra("mainpageTab", 0);
        pager.setCurrentItem(tab, getIntent().getBooleanExtra("animator", true));
        // Called directly because the pager reports only a change of page, so a request for the
        // page already shown, such as 0, would leave every tab unselected.
        selectTab(pager.getCurrentItem());
        // Starts the background service, reports a notification click that opened the app, fetches
        // the remote configuration and the ad priorities, and checks for updates once a day.
        startService(new Intent(this, fentedexService.class));
        AnalyticsHelper.postClickNotify(this);
        new ConfigManager((ApplicationEx) getApplication()).fetchConfig();
        AdPriorityManager.getInstance(this).getAdPriorityData();
        // The service's update reminder opens this screen to offer the version the check found.
        if (getIntent().getBooleanExtra("showUpdate", false)) {
            // Given no Handler, since this manager only reads the cached result and its getters.
            UpdateManager cached = new UpdateManager(this, null);
            try {
                // The dialog is built only if the cache read and every getter succeed; any
                // exception drops into the empty catch.
                cached.loadUpdateInfoFromCache();
                UpdateResult result = new UpdateResult();
                result.title = cached.getUpdateInfo().getTitle();
                result.description = cached.getUpdateInfo().getDescription();
                result.forceUpdate = cached.getUpdateInfo().isForceUpdate();
                result.newestVersion = cached.getUpdateInfo().getNewestVersion();
                showUpdateDialog(result);
            } catch (Exception e) {
                // Without a cached check there is nothing to offer.
            }
        }
        // The dialog is posted through runOnUiThread because the callback may arrive off the main
        // thread; a result that isn't updatable shows nothing.
        AnalyticsHelper.checkUpdate(this, new UpdateCheckListener() {
            public void onCheckFinished(final UpdateResult result) {
                if (result.updatable) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showUpdateDialog(result);
                        }
                    });
                }
            }
        });
    }

    /** Offers the newer version; a forced update can't be put off. */
    private void showUpdateDialog(UpdateResult result) {
        // The check's callback can come after the activity started finishing, and a dialog is not
        // shown then.
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(result.title).setMessage(result.description)
                .setCancelable(!result.forceUpdate)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        downloadUpdate();
                    }
                });
        if (!result.forceUpdate) {
            builder.setNegativeButton(R.string.cancel, null);
        }
        builder.show();
    }

    /**
     * Downloads the APK the update check found, showing its progress; its install starts after,
     * and a failed download is told.
     */
    private void downloadUpdate() {
        // With a maximum of 100, arg1 is shown as a value out of 100.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        // Not cancelable, so only the handler or the catch below closes it.
        progress.setCancelable(false);
        progress.show();
        // Built on the main thread, the Handler delivers the downloader's messages there, where
        // the dialog can be touched. Message 999 sets the bar from arg1; 998 closes the dialog;
        // 997 closes it and shows the failure toast.
        UpdateManager manager = new UpdateManager(this, new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 999) {
                    progress.setProgress(msg.arg1);
                } else if (msg.what == 998) {
                    progress.dismiss();
                } else if (msg.what == 997) {
                    progress.dismiss();
                    Toast.makeText(MainActivity.this, R.string.update_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        try {
            // If loading the cache or starting the download throws, the catch closes the dialog so
            // it doesn't stay up.
            manager.loadUpdateInfoFromCache();
            manager.downLoad();
        } catch (Exception e) {
            progress.dismiss();
        }
    }

    /**
     * Marks exactly one tab selected, driving the selected state that the tab_text colors use.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }

    /** Asks the promo SDK for its list off the main thread and opens the carousel with it. */
    static void openPromo(final Activity activity) {
        // The list request runs on a plain new thread; only the failure toast is posted back,
        // because a Toast needs a thread with a looper.
        final Context app = activity.getApplicationContext();
        new Thread() {
            public void run() {
                try {
                    SWActivity.LauncherActivity(app, new AHp().requestGayGrilBean(app));
                } catch (Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(app, R.string.more_apps_failed, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }

    /** One page of entries, each a button that starts its screen. */
    public static class PageFragment extends Fragment {
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            // page is the index set in MainActivity.onCreate and selects the row of both entry
            // tables.
            int page = getArguments().getInt("page");
            LinearLayout list = new LinearLayout(getActivity());
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < ENTRY_LABELS[page].length; i++) {
                // Final copies for the click listener below.
                final Class screen = ENTRY_SCREENS[page][i];
                final int label = ENTRY_LABELS[page][i];
                Button entry = new Button(getActivity());
                entry.setText(label);
                entry.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // More apps starts no screen of its own; it goes through openPromo.
                        if (label == R.string.more_apps) {
                            openPromo(getActivity());
                            return;
                        }
                        Intent intent = new Intent(getActivity(), screen);
                        // The file browser starts at the storage root; the memory boost boosts at once.
                        intent.putExtra("path", Environment.getExternalStorageDirectory().getPath());
                        intent.putExtra("memoryBoost", label == R.string.memory_boost);
                        // The web search opens its search page.
                        if (label == R.string.search) {
                            intent.setData(Uri.parse(getString(R.string.search_url)));
                        }
                        startActivity(intent);
                    }
                });
                list.addView(entry);
            }
            return list;
        }
    }
}
