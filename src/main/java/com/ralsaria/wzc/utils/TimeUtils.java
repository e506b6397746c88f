/*
 * Turns millisecond durations into text. Both formatters take whole hours first, then the leftover
 * minutes and seconds, using the unit constants.
 */
package com.ralsaria.wzc.utils;

public class TimeUtils {

    private static final long second = 1000;
    private static final long minute = second*60;
    private static final long hour = minute*60;
    private static final long day = hour*24;

    /**
     * 倒计时计算
     */
    public static String countDownTimeText(long mss) {
        // 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. 65000 ms gives
        // 01:05 because a zero hour is dropped. Hours are not capped at 24. A negative input makes
        // minute negative, and then no minute part is appended.
        long hour = mss / TimeUtils.hour;
        long minute = (mss - hour * TimeUtils.hour) / TimeUtils.minute;
        long second = (mss - hour * TimeUtils.hour - minute * TimeUtils.minute) / TimeUtils.second;

        StringBuilder hourText = new StringBuilder();
        if (hour > 0) {
            hourText.append((getAllTime(hour) + ":"));
        }
        if (minute > 0) {
            hourText.append((getAllTime(minute) + ":"));
        } else if (minute == 0) {
            hourText.append("00:");
        }
        hourText.append(getAllTime(second));
        return hourText.toString();
    }

    /**
     * 时间毫秒数转时间
     */
    public static String formatDuring(long time) {

        // Seconds are left out of the text: 3725000 ms gives 01小时2分钟, and 59000 ms gives 0分钟.
        // Minutes are not zero-padded.
        long hour = time / TimeUtils.hour;
        long minute = (time - hour * TimeUtils.hour) / TimeUtils.minute;
        long second = (time - hour * TimeUtils.hour - minute * TimeUtils.minute) / TimeUtils.second;

        StringBuilder hourText = new StringBuilder();
        if (hour > 0) {
            hourText.append((getAllTime(hour) + "小时"));
        }
        if (minute > 0) {
            hourText.append((minute + "分钟"));
        } else {
            hourText.append(("0分钟"));
        }
        return hourText.toString();
    }

    /**
     * Adds a leading zero only for values below 10, so 5 becomes 05 and 12 stays 12.
     */
    private static String getAllTime(long time) {
        return time >= 10 ? String.valueOf(time) : ("0" + time);
    }


}
