/*
 * Resource, inflation and activity-launch helpers that use the context returned by
 * YwxApplication.getContext, plus date-text helpers built on SimpleDateFormat with the default
 * locale and time zone. The parsers expect yyyy-MM-dd HH:mm text. getDateStr rewrites Chinese
 * year, month, day, hour and minute markers into dashes and a colon.
 */
package com.ralsaria.wzc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

import com.ralsaria.wzc.application.YwxApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UIUtils {

    public static Context getContext() {
        return YwxApplication.getContext();
    }

    public static ColorStateList getColorStateList(int id) {
        return ContextCompat.getColorStateList(getContext(),id);
    }

    /**
     * The view is inflated with no parent, so the layout_* attributes on the XML root are not
     * applied.
     */
    public static View inflate(int id) {
        return View.inflate(getContext(),id, null);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * mContext is used only to build the Intent, and the launch goes through the application
     * context. NEW_TASK is needed because the launch is made from that non-activity context.
     */
    public static void startActivity(Context mContext, Class<?> clazz) {
        Intent intent = new Intent(mContext,clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 背景变暗
     *
     * @param a     Activity
     * @param alpha 如0.7f
     */
    public static void setBackgroundAlpha(Activity a, float alpha) {
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        // An alpha below 1 makes the whole window translucent, so 0.7f dims it; passing 1f
        // restores it.
        lp.alpha = alpha;
        a.getWindow().setAttributes(lp);
    }

    public static String getDateStr(String str) {
        str = str.replace("年", "-");
        str = str.replace("月", "-");
        str = str.replace("日", "");
        str = str.replace("点", ":");
        return str.replace("分", "");
    }

    //获取当前时间的前后时间
    public static String getDateAfterStr(Date date,int after){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DateFormat format = new SimpleDateFormat("MM月dd日");
        // Calendar is lenient by default, so pushing DATE past the month's end rolls over into the
        // next month. The result shows only the zero-padded month and day.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + after);
        date = calendar.getTime();
        return format.format(date);
    }

    //获取当前时间的前后分钟
    public static String getDateMinAfterStr(Date date,int afterMin){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Returns only the two-digit hour after adding afterMin minutes, so 10:50 plus 15 gives
        // 11.
        DateFormat format = new SimpleDateFormat("HH");
        calendar.add(Calendar.MINUTE, afterMin);
        date = calendar.getTime();
        return format.format(date);
    }

    public static String getCurrentYear(){
        return getDateByFormatString(new Date(),"yyyy");
    }

    public static String getDateByFormatString(Date date, String format) {
        if(date==null){
            return "";
        }
        // The pattern is applied after construction, and an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat sf = new SimpleDateFormat();
        sf.applyPattern(format);
        return sf.format(date);
    }

    /**
     * 时间字符串按指定格式重新格式化
     */
    public static String getStringToDate(String date,String format){
        SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date0=null ;
        try {
            // On a parse failure date0 stays null, so the call below returns an empty string.
            date0 = format0.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getDateByFormatString(date0,format);
    }

    public static Long getTimeToDate(String date){
        SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Returns epoch milliseconds, or 0 when the text does not match; the Long overload
            // below formats 0 as an empty string.
            return format0.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static String getDateByFormatString(Long date, String format) {
        // A null, zero or negative time gives an empty string. A null or empty format falls back
        // to yyyy-MM-dd HH:mm.
        if (date == null || date <= 0) {
            return "";
        } else {
            if (format == null || format.equals("")) {
                format = "yyyy-MM-dd HH:mm";
            }
            SimpleDateFormat sf = new SimpleDateFormat();
            sf.applyPattern(format);
            return sf.format(new Date(date));
        }
    }

    /**
     * 时间毫秒数转时间
     */
    public static String formatDuring(long time) {

        // Gives the same result as TimeUtils.formatDuring, with the unit sizes written as
        // literals.
        long hour = time / 3600000L;
        long minute = (time - hour * 3600000L) / 60000L;
        long second = (time - hour * 3600000L - minute * 60000L) / 1000L;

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

    private static String getAllTime(long time) {
        return time >= 10 ? String.valueOf(time) : ("0" + time);
    }

}
