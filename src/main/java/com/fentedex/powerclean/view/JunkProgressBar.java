/*
 * Progress bar that fills its whole area with a background color, then paints the filled part from
 * the left edge with a gradient fading from transparent to the progress color. Progress and its
 * maximum come from layout attributes and setters.
 */
package com.fentedex.powerclean.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.fentedex.powerclean.ProgressBarStyleable;
import com.shoujiqinglidashi.softbjkjcfrs.R;

public class JunkProgressBar extends View {

    private int   maxProgress  = 100;
    private int   progress     = 0;
    /**
     * Red, green and blue components, each 0 to 255, used for both gradient ends; the array needs
     * at least three entries.
     */
    private int[] progressColor = { 60, 130, 220 };
    private int    totalProgress = 0;

    private int           color1         = 0x3C82DC;
    private int           color2         = 0x3C82DC | 0xFF000000;
    private int           color3         = 0x0F9B5A;
    private int           color4         = 0x0F9B5A | 0xFF000000;
    private int           color5         = 0xFA913C;
    private int           color6         = 0xFA913C | 0xFF000000;
    private int           color7         = 0xD23C46;
    private int           color8         = 0xD23C46 | 0xFF000000;
    private boolean        dirty          = false;
    private int            startColor     = 0;
    private int            endColor       = 0;

    public JunkProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dirty = false;
        TypedArray a = getContext().obtainStyledAttributes(attrs, ProgressBarStyleable.CircleProgressBar);
        // Styleable index 0 is the maximum and index 1 the starting progress, defaulting to 100
        // and 0.
        this.maxProgress = a.getInt(0, 100);
        this.progress = a.getInt(1, 0);
        a.recycle();
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }

    public int getProgress() {
        return this.progress;
    }

    public int[] getProgressColor() {
        return this.progressColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float circleWidth = getWidth();
        float circleHeight = getHeight();

        RectF f = new RectF(0f, 0f, circleWidth, circleHeight);
        Paint tPnt = new Paint();
        // 绘制全进度背景色
        tPnt.setColor(getResources().getColor(R.color.backgorund_third_level_color));
        canvas.drawRect(f, tPnt);

        // Gradient from transparent to the progress color across the filled part
        startColor = Color.argb(0, progressColor[0], progressColor[1], progressColor[2]);
        endColor = Color.argb(255, progressColor[0], progressColor[1], progressColor[2]);
        // The fill width is progress * width / maxProgress, computed in float; e.g. progress 25 of
        // 100 on a 400 px view fills 100 px. The gradient runs diagonally from the top-left corner
        // to the fill's bottom-right, and MIRROR repeats it reversed beyond that.
        LinearGradient shader = new LinearGradient(0f, 0f, progress * circleWidth / maxProgress, circleHeight, startColor,
                endColor, Shader.TileMode.MIRROR);
        Paint progressPaint = new Paint();
        progressPaint.setShader(shader);
        canvas.drawRect(new RectF(0f, 0f, progress * circleWidth / maxProgress, circleHeight), progressPaint);
    }

    /**
     * Does not call invalidate, so a new maximum shows only at the next redraw.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;

    }

    public void setProgress(int progress) {
        dirty = false;
        // Values above the maximum are ignored, leaving progress and the display unchanged; values
        // at or below it, including negatives, are stored and redrawn.
        if (progress <= this.maxProgress) {
            this.progress = progress;
            invalidate();
        }

    }

    public void setProgressColor(int[] progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setTotalProgress(int totalProgress) {
        // Only stores the value; drawing does not use it.
        this.totalProgress = totalProgress;
    }
}
