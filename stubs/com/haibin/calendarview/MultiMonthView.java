package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for haibin CalendarView's MultiMonthView (the month grid of the multi-select mode): it
 * lays the days of one month out in rows of seven (Sunday first), each cell mItemWidth by
 * mItemHeight, and before drawing calls onPreviewHook, then for each day onDrawSelected when the
 * day is selected and onDrawText. A tap on a day the CalendarView does not intercept toggles its
 * selection; a tap on an intercepted day goes to the intercept listener's click hook.
 */
public abstract class MultiMonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();

    CalendarView calendarView;
    int year;
    int month;
    /** Weekday of the 1st, 0 for Sunday: the number of empty cells before it. */
    private int offset;
    private int dayCount;

    public MultiMonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (56 * density);
        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setColor(0xFF111111);
        mCurMonthTextPaint.setTextSize(14 * density);
        mOtherMonthTextPaint.setAntiAlias(true);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mOtherMonthTextPaint.setTextSize(14 * density);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setColor(0x50CFCFCF);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        dayCount = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (offset + dayCount + 6) / 7;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        // Only this month's days are drawn, and the cells before the 1st and after the last day
        // stay empty; in its default show mode the library also fills those cells with the days of
        // the months on either side.
        for (int day = 1; day <= dayCount; day++) {
            int cell = offset + day - 1;
            int x = getPaddingLeft() + cell % 7 * mItemWidth;
            int y = cell / 7 * mItemHeight;
            Calendar calendar = new Calendar(year, month, day);
            boolean isSelected = calendarView.selected.contains(calendar);
            if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false,
                        day > 1 && calendarView.selected.contains(new Calendar(year, month, day - 1)),
                        day < dayCount && calendarView.selected.contains(new Calendar(year, month, day + 1)));
            }
            onDrawText(canvas, calendar, x, y, false, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int column = (int) (event.getX() - getPaddingLeft()) / mItemWidth;
            int day = (int) event.getY() / mItemHeight * 7 + column - offset + 1;
            if (column < 7 && day >= 1 && day <= dayCount) {
                Calendar calendar = new Calendar(year, month, day);
                if (onCalendarIntercept(calendar)) {
                    calendarView.interceptListener.onCalendarInterceptClick(calendar, true);
                } else if (isInRange(calendar)) {
                    if (!calendarView.selected.remove(calendar)) {
                        calendarView.selected.add(calendar);
                    }
                    invalidate();
                }
                performClick();
            }
        }
        return true;
    }

    /** Called before the days are drawn, once the cell width is known. */
    protected void onPreviewHook() {
    }

    /** True when the day lies within the years the calendar can show. */
    protected final boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= CalendarView.MIN_YEAR && calendar.getYear() <= CalendarView.MAX_YEAR;
    }

    /** True when the calendar's intercept listener blocks this day. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return calendarView.interceptListener != null && calendarView.interceptListener.onCalendarIntercept(calendar);
    }

    /**
     * Draws a selected day's background; isSelectedPre and isSelectedNext tell whether the days
     * either side are selected too. Returns whether the scheme should be drawn over it.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    /** Draws a marked day's mark; no day here is marked, so the grid does not call it. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);
}
