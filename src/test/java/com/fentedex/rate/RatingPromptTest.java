/*
 * Checks when the rating prompt appears and what its buttons do. A prompt needs a clean count of
 * at least 3; Rate opens the app's store page and stops later prompts; Later resets the clean
 * count and install date and counts itself, and three Laters end prompting. RateManager.build()
 * settings carry across calls, which is why the install-days change is put back. ButtonFlat
 * reports a click only after enough frames of its ripple have been drawn.
 */
package com.fentedex.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fentedex.powerclean.activity.MainActivity;
import com.fentedex.powerclean.view.ButtonFlat;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    private static Activity activity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void promptShowsOnlyOnceCleanCountIsReached() {
        Activity activity = activity();
        // A clean count of 2 is one short of what the prompt needs, so no dialog is shown.
        RateUtils.setCleanTimes(activity, 2);
        assertFalse(RateManager.build().showRateDialogIfMeetsConditions(activity));
        assertNull(ShadowDialog.getLatestDialog());
        RateUtils.setCleanTimes(activity, 3);
        assertTrue(RateManager.build().showRateDialogIfMeetsConditions(activity));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateOpensStorePageAndStopsPrompts() {
        Activity activity = activity();
        RateUtils.setCleanTimes(activity, 3);
        RateManager.build().showRateDialogIfMeetsConditions(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The intent targets this app's own store details page, built from the activity's package
        // name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertFalse(dialog.isShowing());
        // After Rate, a prompt no longer appears, even though the clean count of 3 still meets the
        // condition.
        assertFalse(RateManager.build().showRateDialogIfMeetsConditions(activity));
    }

    @Test
    public void laterResetsCountersAndThreeLatersEndPrompts() {
        Activity activity = activity();
        for (int i = 0; i < 3; i++) {
            RateUtils.setCleanTimes(activity, 3);
            // Later resets the install date to now; with install days set to 0 the new date does
            // not hold back the next round's prompt.
            RateManager.build().setInstallDays(0);
            assertTrue(RateManager.build().showRateDialogIfMeetsConditions(activity));
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
            assertEquals(0, RateUtils.getCleanTimes(activity));
            assertTrue(System.currentTimeMillis() - RateUtils.getInstallDate(activity) < 60000);
            // The preference counts Laters, going to 1, 2, 3 across the rounds.
            assertEquals(i + 1, new RatePreferences(activity).getPrefIntNumber());
        }
        RateUtils.setCleanTimes(activity, 3);
        assertFalse(RateManager.build().showRateDialogIfMeetsConditions(activity));
        // The install-days setting persists across build() calls, as the loop relies on, so it is
        // put back to 3 for other tests.
        RateManager.build().setInstallDays(3);
    }

    @Test
    public void afterFirstLaterPromptWaitsForInstallDays() {
        Activity activity = activity();
        RateUtils.setCleanTimes(activity, 3);
        RateManager.build().showRateDialogIfMeetsConditions(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        RateUtils.setCleanTimes(activity, 3);
        // Later reset the install date to now, and with 3 install days required the prompt stays
        // hidden despite the clean count.
        assertFalse(RateManager.build().showRateDialogIfMeetsConditions(activity));
    }

    @Test
    public void buttonFlatClicksOnceItsRippleHasRun() {
        Activity activity = activity();
        // The button is taken from the rating dialog's layout, so it carries the same attributes
        // as in the dialog.
        ButtonFlat button = (ButtonFlat) activity.getLayoutInflater().inflate(R.layout.dialog_rating, null).findViewById(R.id.ok_button);
        final int[] clicks = {0};
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 60);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (50, 30), 50 ms apart, make a tap inside the 200 by 60 button.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 30, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 30, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888));
        button.draw(canvas);
        // One frame is not enough for the ripple, so the click has not been reported yet.
        assertEquals(0, clicks[0]);
        // Sixty more frames run the ripple to its end, and the click is reported exactly once.
        for (int frame = 0; frame < 60; frame++) {
            button.draw(canvas);
        }
        assertEquals(1, clicks[0]);
    }
}
