/**
 * Time formats of the stand-in backend (part of the stand-in for the app's backend server): the
 * app parses "yyyy-MM-dd HH:mm".
 */
package com.ralsaria.wzc.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

final class Times {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private Times() {
    }

    static String format(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(millis);
    }

    /** The weekday the app shows after such a time (" 周一"); "" when the text is not such a date. */
    static String week(String text) {
        long millis = parse(text, Long.MIN_VALUE);
        return millis == Long.MIN_VALUE ? "" : new SimpleDateFormat(" EEE", Locale.CHINA).format(millis);
    }

    /** Millis of "yyyy-MM-dd HH:mm"; the fallback when the text is not such a date. */
    static long parse(String text, long fallback) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }
}
