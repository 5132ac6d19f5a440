package com.dradetix.android.helper;

import java.util.Date;

/**
 * Date patterns of the sign time and of the date filter.
 */
public final class DateUtil2 {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    private DateUtil2() {
    }

    public static String format(Date date, String pattern) {
        return DateUtil.formatDate(date.getTime(), pattern);
    }
}
