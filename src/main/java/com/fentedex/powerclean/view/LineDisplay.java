/*
 * Plain view that fills its whole area with a rounded rectangle of 3 dp corner radius, in a
 * gray-blue default color or whatever setViewColor last set.
 */
package com.fentedex.powerclean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fentedex.util.DisplayUtil;

public class LineDisplay extends View {
    private Paint paint;
    private int   width;
    private int   height;
    private int radius;

    public LineDisplay(Context context) {
        this(context, null);
    }

    public LineDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        radius = DisplayUtil.dpToPx(3f, getResources());
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffa5afbe);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read on every draw, so the shape follows layout changes.
        width = getWidth();
        height = getHeight();
        RectF f = new RectF(0, 0, width, height);
        canvas.drawRoundRect(f, radius, radius, paint);
    }

    /**
     * Changes the paint's color and redraws at once.
     */
    public void setViewColor( int color ){
        paint.setColor( color );
        invalidate();
    }

}
