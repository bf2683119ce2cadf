package com.fentedex.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date, text and file helpers.
 */
public class DateStringUtils {
    /** The day format of getDateStringForToday. */
    public static final String DAY_FORMAT = "yyyy-MM-dd";

    /**
     * Today as yyyy-MM-dd: a folder name and a preferences file name.
     */
    public static String getDateStringForToday() {
        return new SimpleDateFormat(DAY_FORMAT, Locale.US).format(new Date());
    }
}
