package com.dl.zj.ui;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dl.zj.api.AHp;
import com.dl.zj.model.GayFamily;
import com.dl.zj.model.GayGrilBean;
import com.dl.zj.model.GaySon;
import com.dl.zj.utils.DlData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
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
        DlData.mGayBean = null;
        AHp.reported.clear();
        PackageInfo chess = new PackageInfo();
        chess.packageName = "com.chess";
        chess.applicationInfo = new ApplicationInfo();
        chess.applicationInfo.packageName = "com.chess";
        shadowOf(app.getPackageManager()).installPackage(chess);
        ComponentName main = new ComponentName("com.chess", "com.chess.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private SWActivity launch() {
        GayGrilBean bean = new GayGrilBean(new GayFamily(Arrays.asList(
                new GaySon("com.racer", "file:///nowhere/racer.jpg", 0, "https://store.example/racer.apk", null),
                new GaySon("com.chess", "file:///nowhere/chess.jpg", 1, null, null),
                new GaySon("com.notes", "file:///nowhere/notes.jpg", 1, null, "/sdcard/Download/notes.apk")), 3000, 5000));
        SWActivity.LauncherActivity(app, bean);
        Intent started = shadowOf(app).getNextStartedActivity();
        SWActivity activity = Robolectric.buildActivity(SWActivity.class, started).setup().get();
        // The window is on screen; Robolectric does not tell the views so, and the flipper only
        // runs while its window shows.
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return activity;
    }

    private static NotifiableViewFlipper flipper(SWActivity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (NotifiableViewFlipper) root.getChildAt(0);
    }

    private static LinearLayout dots(SWActivity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (LinearLayout) root.getChildAt(1);
    }

    private static Object dot(SWActivity activity, int index) {
        return ((BitmapDrawable) ((ImageView) dots(activity).getChildAt(index)).getDrawable()).getBitmap();
    }

    @Test
    public void carouselShowsAPagePerAppWithDotsAndFlipsOnItsInterval() {
        SWActivity activity = launch();
        assertEquals(3, flipper(activity).getChildCount());
        assertEquals(3, dots(activity).getChildCount());
        assertEquals(0, flipper(activity).getDisplayedChild());
        Object focus = dot(activity, 0);
        assertNotSame(focus, dot(activity, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, flipper(activity).getDisplayedChild());
        assertSame(focus, dot(activity, 1));
        assertNotSame(focus, dot(activity, 0));
    }

    @Test
    public void tappingPagesDownloadsOpensOrInstallsAndReports() {
        SWActivity activity = launch();
        NotifiableViewFlipper pages = flipper(activity);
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
    public void closeWorksOnlyAfterCancelTimeAndReportsPagesSeen() {
        SWActivity activity = launch();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View close = ((ViewGroup) root.getChildAt(2)).getChildAt(0);
        assertFalse(close.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertTrue(close.isEnabled());
        close.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("3004", AHp.reported.get(0).get("code"));
        assertEquals("1", AHp.reported.get(0).get("showNumber"));
    }
}
