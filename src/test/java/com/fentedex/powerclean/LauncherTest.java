/*
 * Helpers and tests for starting the app from its launcher entry. launch resolves the single
 * MAIN/LAUNCHER activity of the app's own package and takes it through Robolectric's full setup.
 * openEntry, findText and visibleTexts move through and read the view tree, and screenshot renders
 * the window to a PNG under target. Other test classes call these static helpers, so a change to
 * them affects those tests as well.
 */
package com.fentedex.powerclean;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Starts the app as the launcher does, prints what it shows and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity must be declared; none or several fail here rather than
        // launching an arbitrary one.
        assertEquals(1, found.size());
        // The class is loaded by name from the resolved entry; asSubclass throws when that class
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // The intent keeps ACTION_MAIN and the launcher category and gains the explicit component,
        // so the activity receives what a launcher would send.
        return Robolectric.buildActivity(type, main.setClassName(found.get(0).activityInfo.packageName, type.getName()))
                .setup().get();
    }

    /** Starts the launcher, turns to the page and clicks the entry; returns the intent it starts. */
    public static Intent openEntry(int page, String label) throws Exception {
        Activity main = launch();
        ((android.support.v4.view.ViewPager) main.findViewById(com.shoujiqinglidashi.softbjkjcfrs.R.id.pager)).setCurrentItem(page, false);
        // Runs the work queued by the page change, so the target page's views are attached and
        // shown before the search.
        org.robolectric.Shadows.shadowOf(main.getMainLooper()).idle();
        View entry = findText(main.getWindow().getDecorView(), label);
        entry.performClick();
        // Null when the click started nothing.
        return org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
    }

    public static View findText(View view, String text) {
        // Searches depth first and returns the first shown TextView whose whole text equals the
        // label. Hidden matches, such as entries on other pages, are skipped, and null means there
        // is no shown match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        // Collects texts in depth-first order. A view that is not VISIBLE drops its whole subtree,
        // and empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the window at a fixed 1080 × 1920, so every screenshot has that
        // size; GraphicsMode NATIVE makes draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        // The file goes to target/<name>.png, relative to the working directory, and replaces any
        // earlier file with that name.
        FileOutputStream out = new FileOutputStream("target/" + name + ".png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void launcherShowsMainScreenWithPages() throws Exception {
        Activity activity = launch();
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        System.out.println("Shown: " + activity.getClass().getName());
        System.out.println("Texts: " + texts);
        screenshot(activity, "start");
        // The launcher entry must be MainActivity, and its visible texts must include the three
        // page titles.
        assertEquals("com.fentedex.powerclean.activity.MainActivity", activity.getClass().getName());
        assertTrue(texts.containsAll(java.util.Arrays.asList("Clean", "Boost", "Tools")));
    }

    @Test
    public void mainpageTabExtraShowsThatPageWithItsEntries() {
        // Built directly instead of through launch, with mainpageTab 2 and animator false. The
        // pager must open at index 2, its Tools tab must be selected and that page's entries must
        // be visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.fentedex.powerclean.activity.MainActivity.class)
                .putExtra("mainpageTab", 2).putExtra("animator", false);
        Activity activity = Robolectric.buildActivity(com.fentedex.powerclean.activity.MainActivity.class, intent).setup().get();
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(com.shoujiqinglidashi.softbjkjcfrs.R.id.pager)).getCurrentItem());
        assertTrue(findText(activity.getWindow().getDecorView(), "Tools").isSelected());
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.containsAll(java.util.Arrays.asList("Torch", "Storage speed test")));
    }
}
