/*
 * Builds a one-glyph text drawable from an xml resource. inflate reads the first element's size,
 * glyph and color and turns the size from dp into pixels. The constructor sets up a centred,
 * antialiased paint with that size and color. draw places the glyph in the middle of the bounds,
 * and the intrinsic width and height both equal the pixel size.
 */
package com.fentedex.util.fontIcon;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.xmlpull.v1.XmlPullParser;

/**
 * Draws one glyph, centred. The xml resource is a single element whose attributes give the
 * "glyph" text, its "size" in dp and its "color".
 */
public class FontIconDrawable extends Drawable {
    private final String glyph;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private FontIconDrawable(String glyph, int size, int color) {
        this.glyph = glyph;
        this.size = size;
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public static Drawable inflate(Context context, int xmlResId) {
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            // Skips the document start and any other events up to the first element; only that
            // element's attributes are read.
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            // The dp value is multiplied by density and truncated, so 24 dp at density 1.5 gives
            // 36 px. A missing or non-numeric size throws, and the catch below rewraps it.
            int size = (int) (Integer.parseInt(parser.getAttributeValue(null, "size"))
                    * context.getResources().getDisplayMetrics().density);
            return new FontIconDrawable(parser.getAttributeValue(null, "glyph"), size,
                    Color.parseColor(parser.getAttributeValue(null, "color")));
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad font icon resource", e);
        } finally {
            parser.close();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their half-sum from the centre
        // lowers the baseline until the glyph's text box is centred vertically in the bounds.
        canvas.drawText(glyph, bounds.exactCenterX(), bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
