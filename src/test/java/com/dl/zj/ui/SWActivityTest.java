/*
 * Robolectric tests of the promo carousel screen opened from the main screen's "More apps" entry.
 * Setup clears the shared promo data and the reported events, then installs one package with a
 * launcher activity. launch serves three promo apps from a local server, clicks the entry and
 * builds the started SWActivity. The tests check pages and dots, timed flipping, swiping, what
 * tapping each page does and reports, and the delayed close button.
 */
package com.dl.zj.ui;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dl.zj.api.AHp;
import com.dl.zj.utils.DlData;
import com.fentedex.powerclean.LauncherTest;
import com.fentedex.standin.PromoServer;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SWActivityTest {
    private Application app;

    /** Promo data of three apps: one to download, one installed to open, one to install. */
    @Before
    public void promo() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the cached promo data and earlier reports keeps each test from seeing state
        // left by the previous one.
        DlData.mGayBean = null;
        AHp.reported.clear();
        PackageInfo chess = new PackageInfo();
        chess.packageName = "com.chess";
        chess.applicationInfo = new ApplicationInfo();
        chess.applicationInfo.packageName = "com.chess";
        // Only com.chess is installed, with a MAIN/LAUNCHER activity, so its page can be resolved
        // to a launch; racer and notes stay uninstalled.
        shadowOf(app.getPackageManager()).installPackage(chess);
        ComponentName main = new ComponentName("com.chess", "com.chess.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** Opens "More apps" from the launcher, with the promo server listing the three apps. */
    private SWActivity launch() throws Exception {
        // The click test expects these three entries, in order, to give a download of the racer
        // URL, a launch of chess and an install of the notes apk.
        JSONArray apps = new JSONArray()
                .put(new JSONObject().put("package", "com.racer").put("image", "file:///nowhere/racer.jpg").put("action", 0)
                        .put("download", "https://store.example/racer.apk"))
                .put(new JSONObject().put("package", "com.chess").put("image", "file:///nowhere/chess.jpg").put("action", 1))
                .put(new JSONObject().put("package", "com.notes").put("image", "file:///nowhere/notes.jpg").put("action", 1)
                        .put("apk", "/sdcard/Download/notes.apk"));
        // The tests later idle the looper for 3100 and 5100 ms, just past these two values.
        PromoServer server = new PromoServer(apps, 3000, 5000);
        System.setProperty("powerclean.promo_url", server.getUrl());
        Activity main = LauncherTest.launch();
        ((ViewPager) main.findViewById(com.shoujiqinglidashi.softbjkjcfrs.R.id.pager)).setCurrentItem(2, false);
        // Turns to the page at index 2 and runs the queued main-thread work, so the More apps
        // entry is laid out and shown before findText searches for it.
        shadowOf(Looper.getMainLooper()).idle();
        LauncherTest.findText(main.getWindow().getDecorView(), "More apps").performClick();
        Intent started = null;
        // Polls for up to about 3 seconds (300 × 10 ms), because the started intent may appear
        // some time after the click.
        for (int i = 0; i < 300 && started == null; i++) {
            Thread.sleep(10);
            started = shadowOf(app).getNextStartedActivity();
        }
        // The server and the property are removed before the activity is built, so later tests
        // start without them.
        server.stop();
        System.clearProperty("powerclean.promo_url");
        SWActivity activity = Robolectric.buildActivity(SWActivity.class, started).setup().get();
        // The window is on screen; Robolectric does not tell the views so, and the flipper only
        // runs while its window shows.
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return activity;
    }

    /**
     * This helper and the two below rely on the layout order: the content root's first child is
     * the flipper, the second the dot strip, and the third holds the close button.
     */
    private static NotifiableViewFlipper flipper(SWActivity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (NotifiableViewFlipper) root.getChildAt(0);
    }

    private static LinearLayout dots(SWActivity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (LinearLayout) root.getChildAt(1);
    }

    private static Object dot(SWActivity activity, int index) {
        // Returns the dot's bitmap so that tests can tell the focused image from the normal one by
        // identity.
        return ((BitmapDrawable) ((ImageView) dots(activity).getChildAt(index)).getDrawable()).getBitmap();
    }

    @Test
    public void carouselShowsAPagePerAppWithDotsAndFlipsOnItsInterval() throws Exception {
        SWActivity activity = launch();
        assertNull(activity.getActionBar());
        assertEquals(3, flipper(activity).getChildCount());
        assertEquals(3, dots(activity).getChildCount());
        assertEquals(0, flipper(activity).getDisplayedChild());
        // Dot 0 under the shown page holds a bitmap unlike dot 1. After 3100 ms the page is 1 and
        // that same bitmap has moved to dot 1, so the dots follow the flip.
        Object focus = dot(activity, 0);
        assertNotSame(focus, dot(activity, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, flipper(activity).getDisplayedChild());
        assertSame(focus, dot(activity, 1));
        assertNotSame(focus, dot(activity, 0));
    }

    @Test
    public void swipeFlipsThePageWithoutAClick() throws Exception {
        SWActivity activity = launch();
        long now = SystemClock.uptimeMillis();
        // A leftward drag of 240 px (from 300 to 60) over 20 ms must turn to page 1 and report
        // nothing, so a swipe is not taken as a tap.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 60, 300, 0));
        assertEquals(1, flipper(activity).getDisplayedChild());
        assertTrue(AHp.reported.isEmpty());
    }

    @Test
    public void tappingPagesDownloadsOpensOrInstallsAndReports() throws Exception {
        SWActivity activity = launch();
        NotifiableViewFlipper pages = flipper(activity);
        // Page 0 queues one download request for the racer URL. Page 1 starts the installed chess
        // launcher activity. Page 2 starts a view of the local apk typed as a package archive.
        // Each tap adds one report, and the first carries code 3003 and the clicked package.
        pages.getChildAt(0).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://store.example/racer.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        pages.getChildAt(1).performClick();
        assertEquals(new ComponentName("com.chess", "com.chess.Main"), shadowOf(activity).getNextStartedActivity().getComponent());
        pages.getChildAt(2).performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("/sdcard/Download/notes.apk", install.getData().getPath());
        assertEquals(3, AHp.reported.size());
        assertEquals("3003", AHp.reported.get(0).get("code"));
        assertEquals("com.racer", AHp.reported.get(0).get("clickPackageName"));
    }

    @Test
    public void closeWorksOnlyAfterCancelTimeAndReportsPagesSeen() throws Exception {
        SWActivity activity = launch();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View close = ((ViewGroup) root.getChildAt(2)).getChildAt(0);
        // The close button starts disabled and is enabled after 5100 ms of looper time. Clicking
        // it finishes the activity and reports code 3004 with showNumber 1, since only the first
        // page was shown.
        assertFalse(close.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertTrue(close.isEnabled());
        close.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("3004", AHp.reported.get(0).get("code"));
        assertEquals("1", AHp.reported.get(0).get("showNumber"));
    }
}
