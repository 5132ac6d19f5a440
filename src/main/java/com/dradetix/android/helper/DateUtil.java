/*
 * Converts between epoch milliseconds and date strings, and builds Chinese relative-time labels.
 * Parsing runs from formatFriendlyDateString through parseDateTime, parseDateWithPattern and
 * parseDate down to parseDateWithLocale, which returns -1 on any failure. Labels come from
 * formatFriendlyDate: it asks getDaysAgo for a day count, then uses formatRelative for today,
 * fixed text for 1–9 days and month-day otherwise. Each formatter is created per call, so no state
 * is shared.
 */
package com.dradetix.android.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 处理日期和格式化
 */

public class DateUtil {

    /** Date patterns of the sign time and of the date filter. */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String formatNow() {
        return formatDateTime(System.currentTimeMillis());
    }

    /**
     * 将毫秒数（当前时间与其相差）格式化
     *
     * @param timeMillis   毫秒数
     * @param defaultValue 当间隔不足1分钟或超过1天时，返回默认值
     */
    private static String formatRelative(long timeMillis, String defaultValue) {
        // Examples: 90 s gives 1分钟前 and 2 h 30 min gives 2小时前, because integer division drops the
        // remainder. A future time gives a negative delta and so the default.
        long delta = System.currentTimeMillis() - timeMillis;
        if (delta < 60000L) {
            return defaultValue;
        } else if (delta < 3600000L) {
            return delta / 60000L + "分钟前";
        } else if (delta < 86400000L) {
            return delta / 3600000L + "小时前";
        } else {
            return defaultValue;
        }
    }

    public static String format(Date date, String pattern) {
        return formatDate(date.getTime(), pattern);
    }

    public static String formatMonthDay(long timeMillis) {
        return formatDate(timeMillis, "MM-dd");
    }

    /**
     * 将毫秒数格式化
     *
     * @param timeMillis 毫秒数
     * @param pattern    格式化模式
     */
    public static String formatDate(long timeMillis, String pattern) {
        // A new SimpleDateFormat is made per call because that class is not safe to share across
        // threads; it uses the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(new Date(timeMillis));
    }

    public static String formatFriendlyDate(long timeMillis) {
        String friendlyDate;
        int daysAgo = getDaysAgo(timeMillis);
        switch (daysAgo) {
            // A time up to a day in the future also lands here, because getDaysAgo truncates
            // toward zero, and it then shows 1分钟内.
            case 0:
                friendlyDate = formatRelative(timeMillis, "1分钟内");
                break;
            case 1:
                friendlyDate = "昨天";
                break;
            case 2:
                friendlyDate = "2天前";
                break;
            case 3:
                friendlyDate = "3天前";
                break;
            case 4:
                friendlyDate = "4天前";
                break;
            case 5:
                friendlyDate = "5天前";
                break;
            case 6:
                friendlyDate = "6天前";
                break;
            case 7:
                friendlyDate = "7天前";
                break;
            case 8:
                friendlyDate = "8天前";
                break;
            case 9:
                friendlyDate = "9天前";
                break;
            // Ten or more days fall through to month-day. So does the -1 from a failed parse,
            // which counts as the epoch.
            default:
                friendlyDate = formatMonthDay(timeMillis);
                break;
        }
        return friendlyDate;
    }

    public static String formatFriendlyDateString(String s) {
        long timeMillis = parseDateTime(s);
        return formatFriendlyDate(timeMillis);
    }

    /**
     * 与当前时间相差的时间
     *
     * @param timeMillis 时间毫秒数
     * @return 共几天
     */
    public static int getDaysAgo(long timeMillis) {
        long delta = System.currentTimeMillis() - timeMillis;
        double v = (double) delta / 8.64E07;
        // TimeUnit truncates, so a delta of 1.9 days gives 1, while v keeps the fraction that
        // shows a partial day.
        long days = TimeUnit.DAYS.convert(delta, TimeUnit.MILLISECONDS);

        // 9天以内且不是整天数时，按日期中的“日”相减
        if (v > days && v < 9.0) {
            // Within nine days the result is today's day-of-month minus that of the timestamp. So
            // 23:00 yesterday counts as 1 even when less than 24 hours have passed. A day in the
            // previous month adds that month's length: the 30th of June is 2 days before 2 July.
            SimpleDateFormat format = new SimpleDateFormat("dd");
            // Both dates are formatted in the default time zone, so the subtraction follows local
            // calendar days.
            Date today = new Date(System.currentTimeMillis());

            Date time = new Date(timeMillis);
            int daysAgo = Integer.parseInt(format.format(today)) - Integer.parseInt(format.format(time));
            if (daysAgo < 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(time);
                daysAgo += calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            return daysAgo;
        } else {
            // Whole-day deltas and those of nine days or more land here: exactly 48 h gives 2, and
            // 10.5 days gives 10.
            return (int) days;
        }
    }

    /**
     * 将毫秒数格式为："yyyy-MM-dd HH:mm:ss"
     *
     * @param timeMillis 时间毫秒数
     * @return 格式化后的字符串
     */
    public static String formatDateTime(long timeMillis) {
        return formatDate(timeMillis, "yyyy-MM-dd HH:mm:ss");
    }

    public static long parseDate(String s, String pattern, Locale locale) {
        return parseDateWithLocale(s, pattern, locale);
    }

    /**
     * 将字符串转成时间毫秒数
     *
     * @param s 格式为"yyyy-MM-dd HH:mm:ss"的字符串
     * @return 转化后的时间毫秒数
     */
    public static long parseDateTime(String s) {
        return parseDateWithPattern(s, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将指定的Pattern格式的字符串转成时间毫秒数
     *
     * @param s       指定的Pattern格式字符串
     * @param pattern 指定的Pattern格式
     * @return 转化后的时间毫秒数
     */
    public static long parseDateWithPattern(String s, String pattern) {
        return parseDate(s, pattern, Locale.getDefault());
    }

    public static long parseDateWithLocale(String s, String pattern, Locale locale) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
            // Any exception, including a null s or text that does not match, yields -1 after a
            // stack trace. DateFormat.parse also accepts extra characters after a match.
            return simpleDateFormat.parse(s).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }
}
