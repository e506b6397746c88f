/*
 * Converts between formatted date strings, Date objects and epoch milliseconds with
 * SimpleDateFormat, using the pattern strings held in the public fields. It also computes
 * fractional day differences. Bad or empty input yields 0 or "" instead of an exception.
 * timeDiff(String, String) parses both strings with dateStringToLong and then delegates to the
 * millisecond overload.
 */
package com.ralsaria.wzc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 *
 */
public class DateUtils {
    public static String MMdd = "MM月dd日";
    public static String MMddHHmm = "MM月dd日 HH:mm";
    public static String MMddHHmm2 = "MM月dd日HH:mm";
    public static String YYYYMM = "yyyy年MM月";
    public static String YYYYMMdd = "yyyy年MM月dd日";
    public static String YYYYMMdd2 = "yyyy-MM-dd";
    public static String YYYYMMddHHmm = "yyyy年MM月dd日 HH:mm";
    public static String YYYYMMddHHmm2 = "yyyy-MM-dd HH:mm";
    public static String HHmm = "HH:mm";
    // Date转String
    public static String dateToDateString(Object date, String parterrn) {
        if (date == null) {
            return "";
        }
        // A new formatter is built on every call. date is typed Object, so it must be a Date or a
        // Number, or format throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(parterrn);
        return sdf.format(date);
    }

    // String转成long
    public static long dateStringToLong(String dateStr, String patterrn) {
        // Null, empty and unparseable input all return 0, the same value as the epoch itself.
        if (dateStr == null || dateStr == "") {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(patterrn);
        Date dt = null;
        try {
            dt = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return dt.getTime();
    }

    // long 转 转String
    public static String longToDateString(long time, String patterrn) {
        // The catch also covers an invalid pattern, which makes the SimpleDateFormat constructor
        // throw, so the method returns "".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(patterrn);
            Date date = new Date(time);
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    // String 转 String
    public static String getStringToDate(String dateStr, String patterrn) {
        if(dateStr == null || dateStr == ""){
            return "";
        }
        // The input is always parsed as "yyyy-MM-dd HH:mm", and patterrn shapes only the output.
        // For example, a valid input re-formatted with HHmm keeps just hour and minute.
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.YYYYMMddHHmm2);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            // On a parse failure date stays null, and dateToDateString then returns "".
            e.printStackTrace();
        }
        return DateUtils.dateToDateString(date, patterrn);
    }

    /**
     * 时间差计算 必须是YYYYMMddHHmm2
     * @param startTime
     * @param endTime
     * @return  (endTime - startTime)天数
     */
    public static double timeDiff(String startTime, String endTime) {
        // A string that fails to parse counts as 0 ms, so the result becomes a very large day
        // count instead of an error.
        return timeDiff(dateStringToLong(startTime, YYYYMMddHHmm2)
                , dateStringToLong(endTime, YYYYMMddHHmm2));
    }

    public static String getWeekStr(int week){
        String weekStr = "";
        // Values 1 to 7 map Sunday through Saturday, matching java.util.Calendar.DAY_OF_WEEK
        // numbering. Any other value returns "".
        switch (week ){
            case 1:
                weekStr = "周日";
                break;
            case 2:
                weekStr = "周一";
                break;
            case 3:
                weekStr = "周二";
                break;
            case 4:
                weekStr = "周三";
                break;
            case 5:
                weekStr = "周四";
                break;
            case 6:
                weekStr = "周五";
                break;
            case 7:
                weekStr = "周六";
                break;
        }

        return weekStr;
    }

    /**
     * 时间差计算
     * @param time1
     * @param time2
     * @return  (time2 - time1)天数
     */
    public static double timeDiff(long time1, long time2) {
        // The 3600.0 literal makes the division floating-point, so partial days are kept:
        // 129600000 ms (36 hours) / 86400000 = 1.5. The result is negative when time2 is earlier
        // than time1.
        double c = (time2 - time1) / (1000 * 3600.0 * 24);
        return c;
    }

}
