/*
 * Formats the current time, or a given Date, with a fixed Chinese locale. It also parses the long
 * pattern back in order to compare two timestamps or measure minutes between them. A new
 * SimpleDateFormat is built on every call, because that class keeps mutable state and must not be
 * shared between threads.
 */
package com.briroren.suieya.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the screens show and send them: "yyyy-MM-dd HH:mm:ss". */
public class DateUtil {

    private static final String LONG = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Text that does not start with the long pattern raises IllegalArgumentException, with the
     * ParseException as its cause. The comparison and minute methods therefore throw rather than
     * return a default.
     */
    private static Date parse(String text) {
        try {
            return new SimpleDateFormat(LONG, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + text, e);
        }
    }

    public static String dateToStrLong(Date date) {
        return format(LONG, date);
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getStringDate() {
        return format(LONG, new Date());
    }

    public static String getCurrentDate() {
        return getStringDate();
    }

    public static String getStringYear() {
        return format("yyyy", new Date());
    }

    public static String getStringMonth() {
        return format("MM", new Date());
    }

    public static String getStringDay() {
        return format("dd", new Date());
    }

    public static String getStringHH() {
        return format("HH", new Date());
    }

    /**
     * This returns minutes ("mm"), not months; months come from getStringMonth. Each of these
     * getters reads its own new Date, so combining several may straddle a boundary.
     */
    public static String getStringMM() {
        return format("mm", new Date());
    }

    public static String getStringSS() {
        return format("ss", new Date());
    }

    /** True when the first date is later than the second. */
    public static boolean isDateBigger(String first, String second) {
        return parse(first).after(parse(second));
    }

    /** True when the second date is not earlier than the first. */
    public static boolean isDate2Bigger(String first, String second) {
        // When both strings are equal, isDateBigger answers false but this method answers true.
        return !parse(second).before(parse(first));
    }

    /** Minutes from start to end. */
    public static long getMin(String end, String start) {
        // Long division truncates toward zero. An end 90 seconds after the start gives 1, and an
        // end 90 seconds before the start gives -1.
        return (parse(end).getTime() - parse(start).getTime()) / (60 * 1000);
    }
}
