/*
 * Converts dp to screen pixels by multiplying by the display density and rounding to the nearest
 * pixel.
 */
package com.fentedex.util;

import android.content.res.Resources;

/**
 * Screen unit conversions.
 */
public class DisplayUtil {

    public static int dpToPx(float dp, Resources resources) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
