/*
 * Plain bar view: setProgress clamps the value and asks for a redraw, and onDraw paints the grey
 * track then the green fill.
 */
package com.fentedex.powerclean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat bar filled from the left to the boost's progress, in percent.
 */
public class PowerBoostProgressBar extends View {
    private float progress;
    private final Paint track = new Paint();
    private final Paint fill = new Paint();

    public PowerBoostProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#FFE0E0E0"));
        fill.setColor(Color.parseColor("#FF43A047"));
    }

    public void setProgress(float progress) {
        // Clamped to 0..100, so 150 draws as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), track);
        // The fill width scales with progress: on a 300 px bar, 40 gives 120 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), fill);
    }
}
