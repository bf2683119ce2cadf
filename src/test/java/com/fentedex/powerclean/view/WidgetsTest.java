/*
 * Checks the app's custom views by drawing them into bitmaps or feeding them touch events in
 * Robolectric's native graphics mode. The progress bar is checked for colors at chosen pixels, the
 * list views for measuring and for how they pass touch on, and the flip animation for its end
 * matrix. ShadowFlatCamera turns 3D rotations into plain scales so the flip's result can be worked
 * out by hand.
 */
package com.fentedex.powerclean.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fentedex.powerclean.activity.MainActivity;
import com.fentedex.util.Flip3dAnimation;
import com.shoujiqinglidashi.softbjkjcfrs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

    /**
     * MainActivity is set up only as a themed context that can inflate the views.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Measures with EXACTLY specs and lays the view out at the origin before drawing, so the
     * bitmap is exactly width by height.
     */
    private static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void junkProgressBarDrawsProgressFromAttributesAndSetProgress() {
        Activity activity = activity();
        JunkProgressBar bar = new JunkProgressBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.circleMax, "200").addAttribute(R.attr.circleProgress, "50").build());
        assertEquals(200, bar.getMaxProgress());
        assertEquals(50, bar.getProgress());
        // Progress 50 of 200 is a quarter, so on a 400 px bar the filled part ends near x = 100: x
        // = 300 shows the 0xFFE0E0E0 track, while x = 95 is drawn in another visible color.
        Bitmap quarter = draw(bar, 400, 20);
        assertEquals(0xFFE0E0E0, quarter.getPixel(300, 10));
        assertTrue(Color.alpha(quarter.getPixel(95, 10)) > 0 && quarter.getPixel(95, 10) != 0xFFE0E0E0);
        // 300 is above the maximum of 200, so the call leaves the progress at 50.
        bar.setProgress(300);
        assertEquals(50, bar.getProgress());
        bar.setProgress(180);
        // 180 of 200 fills 90% of 400 px, about 360 px, so x = 300 is no longer the track color.
        Bitmap most = draw(bar, 400, 20);
        assertTrue(most.getPixel(300, 10) != 0xFFE0E0E0);
    }

    @Test
    public void listViewForScrollViewMeasuresAllRows() {
        Activity activity = activity();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < 30; i++) {
            rows.add("Row " + i);
        }
        ListViewForScrollView list = new ListViewForScrollView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
        // The AT_MOST height of 300 is smaller than 30 rows need; the measured height must still
        // reach at least 30 times one row's height.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        View row = list.getAdapter().getView(0, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(list.getMeasuredHeight() >= 30 * row.getMeasuredHeight());
        list.layout(0, 0, 400, list.getMeasuredHeight());
        // Laid out at its full measured height, the list creates a child for every one of the 30
        // rows.
        assertEquals(30, list.getChildCount());
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void chargingListViewScrollsVerticallyAndLetsSidewaysDragsGo() {
        Activity activity = activity();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < 50; i++) {
            rows.add("Row " + i);
        }
        ChargingListView list = new ChargingListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(list);
        // Drawing lays the list out at 400 by 400, so it has visible rows and room to scroll.
        draw(list, 400, 400);
        // Each drag below moves 5 px past the paging slop, so it counts as a deliberate drag in
        // its direction.
        int slop = ViewConfiguration.get(activity).getScaledPagingTouchSlop();

        assertTrue(list.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 300)));
        list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 300 - slop - 5));
        // A vertical drag sets scrollState to 2, and the list then consumes the moves and scrolls.
        assertEquals(2, list.scrollState);
        assertTrue(list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100)));
        list.onTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
        assertTrue(list.getFirstVisiblePosition() > 0);

        list.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 200));
        list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 + slop + 5, 200));
        // A sideways drag sets scrollState to 1, and the list returns false for the following
        // moves, leaving them to its parent.
        assertEquals(1, list.scrollState);
        assertFalse(list.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 300, 200)));
        list.onTouchEvent(touch(MotionEvent.ACTION_UP, 300, 200));

        assertTrue(list.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 200)));
        // A new ACTION_DOWN resets scrollState to 0 whatever the previous drag did.
        assertEquals(0, list.scrollState);
    }

    /**
     * The device's 3D camera, which Robolectric does not draw with: it turns a view seen head-on,
     * so a turn about X shortens heights and a turn about Y widths, by the angle's cosine.
     */
    @Implements(android.graphics.Camera.class)
    public static class ShadowFlatCamera {
        /**
         * Total degrees turned about X; each call to rotateX adds to it.
         */
        private float aboutX;
        private float aboutY;

        @Implementation
        protected void rotateX(float degrees) {
            aboutX += degrees;
        }

        @Implementation
        protected void rotateY(float degrees) {
            aboutY += degrees;
        }

        @Implementation
        protected void getMatrix(Matrix matrix) {
            // The Y angle scales x and the X angle scales y, by their cosines: at 60 degrees each
            // scale is 0.5.
            matrix.setScale((float) Math.cos(Math.toRadians(aboutY)), (float) Math.cos(Math.toRadians(aboutX)));
        }
    }

    @Test
    @Config(shadows = ShadowFlatCamera.class)
    public void flipTurnsAroundTheAxisItIsSetTo() {
        float[] xAxis = flipCorner(0);
        float[] yAxis = flipCorner(1);
        // Turning 60 degrees about X halves only y: (200, 200) ends at (200, 100); about Y it ends
        // at (100, 200).
        assertEquals(200f, xAxis[0], 0.5f);
        assertEquals(100f, xAxis[1], 0.5f);
        assertEquals(100f, yAxis[0], 0.5f);
        assertEquals(200f, yAxis[1], 0.5f);
    }

    /** Where the point (200, 200) of a 400 x 400 view lands at the end of a 0 to 60 degree flip. */
    private static float[] flipCorner(int direction) {
        Flip3dAnimation flip = new Flip3dAnimation(0, 60, 0, 0, 0.5f, null);
        flip.setDirection(direction);
        flip.initialize(400, 400, 400, 400);
        flip.setDuration(1000);
        flip.setStartTime(0);
        Transformation transformation = new Transformation();
        // Started at 0 with a duration of 1000, the time 1000 is the animation's end, where the
        // angle reaches 60.
        flip.getTransformation(1000, transformation);
        Matrix matrix = transformation.getMatrix();
        float[] point = {200, 200};
        matrix.mapPoints(point);
        return point;
    }
}
