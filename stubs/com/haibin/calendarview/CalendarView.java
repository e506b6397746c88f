package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for haibin CalendarView's CalendarView: a week bar (Sunday first) over one month grid
 * drawn by the month view class named in the layout's {@code month_view} attribute (a
 * MultiMonthView subclass with a (Context) constructor). It opens on today's month; scrollToPre
 * and scrollToNext move a month within 1971 to 2055 and report it to the OnMonthChangeListener.
 * Days the OnCalendarInterceptListener intercepts cannot be selected; a tap on one is reported
 * to it instead.
 */
public class CalendarView extends LinearLayout {
    static final int MIN_YEAR = 1971;
    static final int MAX_YEAR = 2055;
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private final MultiMonthView monthView;
    /** Selected days, kept across month changes. */
    final Set<Calendar> selected = new HashSet<>();
    OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);

        LinearLayout weekBar = new LinearLayout(context);
        for (String weekDay : WEEK_DAYS) {
            TextView label = new TextView(context);
            label.setText(weekDay);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.GRAY);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding(0, 8, 0, 8);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // There is a single month view and no pager, so a user cannot swipe between months and
        // only scrollToPre and scrollToNext change the month; the library's CalendarView lets the
        // user swipe through a pager of months.
        monthView = createMonthView(context, attrs);
        monthView.calendarView = this;
        monthView.setMonth(curYear, curMonth);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static MultiMonthView createMonthView(Context context, AttributeSet attrs) {
        String className = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                className = attrs.getAttributeValue(i);
            }
        }
        try {
            return (MultiMonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + className, e);
        }
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        monthView.invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * smoothScroll is ignored, and the month changes at once in both directions, whereas the
     * library's CalendarView moves its month pager with or without animation as this flag asks.
     */
    public void scrollToPre(boolean smoothScroll) {
        int year = monthView.year;
        int month = monthView.month - 1;
        if (month == 0) {
            year--;
            month = 12;
        }
        showMonth(year, month);
    }

    public void scrollToNext(boolean smoothScroll) {
        int year = monthView.year;
        int month = monthView.month + 1;
        if (month == 13) {
            year++;
            month = 1;
        }
        showMonth(year, month);
    }

    private void showMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        monthView.setMonth(year, month);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
