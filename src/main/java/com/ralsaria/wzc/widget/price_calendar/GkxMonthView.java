/*
 * Draws each day cell of a multi-month price calendar on top of the calendar library's month view.
 * The constructor prepares the paints. onPreviewHook then sets the shared radius from the current
 * cell size. onDrawScheme and onDrawText both use that radius, one for the scheme ring and the
 * other for the height of the price band. For each day, onDrawText looks up a price bean and
 * chooses one of three paint sets, depending on whether the day is in range, not intercepted, and
 * marked as priced.
 */
package com.ralsaria.wzc.widget.price_calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

/**
 * 自定义日历状态布局
 */
public class GkxMonthView extends MultiMonthView {

    private final Context mContext;

    /**
     * 日历选中背景画笔
     */
    protected Paint mSelectedBgPaint = new Paint();

    /**
     * 当前月日期文字的小字画笔
     */
    protected Paint mCurMonthTextPaintSmall = new Paint();

    /**
     * 其他月份日期文字的小字画笔
     */
    protected Paint mOtherMonthTextPaintSmall = new Paint();

    /**
     * 选中日期文字画笔
     */
    protected Paint mSelectedDayPaint = new Paint();

    /**
     * 选中日期价格文字画笔
     */
    protected Paint mSelectedPricePaint = new Paint();

    /**
     * Used both as the radius of the scheme ring and as half the height of the priced band. It
     * stays 0 until onPreviewHook has run.
     */
    private int mRadius;

    public GkxMonthView(Context context) {
        super(context);
        mContext = context;
        mSelectedBgPaint.setColor(0xB388C324);
        mSelectedBgPaint.setStyle(Paint.Style.FILL);
        mSelectedBgPaint.setStrokeWidth(2);

        mCurMonthTextPaintSmall.setAntiAlias(true);
        mCurMonthTextPaintSmall.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaintSmall.setColor(0xff111111);
        mCurMonthTextPaintSmall.setFakeBoldText(true);
        // Text sizes are converted from dp once, here, so they follow the density the view was
        // created with.
        mCurMonthTextPaintSmall.setTextSize(dipToPx(mContext, 10));

        mOtherMonthTextPaintSmall.setAntiAlias(true);
        mOtherMonthTextPaintSmall.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaintSmall.setColor(0xffe1e1e1);
        mOtherMonthTextPaintSmall.setFakeBoldText(true);
        mOtherMonthTextPaintSmall.setTextSize(dipToPx(mContext, 10));

        mSelectedDayPaint.setAntiAlias(true);
        mSelectedDayPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedDayPaint.setColor(0xFFFFFFFF);
        mSelectedDayPaint.setFakeBoldText(true);
        mSelectedDayPaint.setTextSize(dipToPx(mContext, 14));

        mSelectedPricePaint.setAntiAlias(true);
        mSelectedPricePaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPricePaint.setColor(0xFFFFFFFF);
        mSelectedPricePaint.setFakeBoldText(true);
        mSelectedPricePaint.setTextSize(dipToPx(mContext, 10));
    }

    static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        super.onPreviewHook();

        // Dividing by 5 before multiplying keeps the integer truncation: for a 100x78 cell, 78 / 5
        // = 15, so the radius is 30, not 31.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Switches the library's scheme paint to outline, so onDrawScheme draws a ring rather than
        // a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = y;
        int cy = y + mItemHeight / 2;
        // The day number sits 8 dp above the library text baseline. The price sits a tenth of the
        // cell height plus 2 dp below it: for an 80 px cell, that is 8 px + 2 dp.
        float baseLine = mTextBaseLine + top;

        boolean isInRange = isInRange(calendar);
        // A day rejected by onCalendarIntercept gets the same muted paints as a day outside the
        // range.
        boolean isEnable = !onCalendarIntercept(calendar);

        //需要用到价格和状态
        String dayPrice = "";

        boolean isHasPrice = false;
        GkxDayPriceBean curBean = GkxDayPriceUtils.getCurBean(calendar);
        if (curBean != null) {
            // Only state 1 counts as priced. The price text, however, is built for any bean, so
            // any non-null bean gives non-empty text. Only a missing bean suppresses the price
            // line.
            isHasPrice = curBean.getState() == 1;

            dayPrice = "¥" + curBean.getDayPrice();
        }


        if (isInRange && isEnable) {
            if (isHasPrice) {
                // The band spans the full cell width and 2 * mRadius of height around the cell
                // centre, so priced neighbours in a row touch each other.
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedBgPaint);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine - dipToPx(mContext,
                        8), mSelectedDayPaint);
                if (!TextUtils.isEmpty(dayPrice)) {
                    canvas.drawText(dayPrice, cx, mTextBaseLine + top + mItemHeight / 10 + dipToPx(mContext,
                            2), mSelectedPricePaint);
                }
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine - dipToPx(mContext, 8), mCurMonthTextPaint);
                if (!TextUtils.isEmpty(dayPrice)) {
                    canvas.drawText(dayPrice, cx, mTextBaseLine + top + mItemHeight / 10 + dipToPx(mContext,
                            2), mCurMonthTextPaintSmall);
                }
            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine - dipToPx(mContext, 8), mOtherMonthTextPaint);
            if (!TextUtils.isEmpty(dayPrice)) {
                canvas.drawText(dayPrice, cx, mTextBaseLine + top + mItemHeight / 10 + dipToPx(mContext,
                        2), mOtherMonthTextPaintSmall);
            }
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isClick) {
        // Draws nothing and returns false, so selection adds no shape of its own beyond what
        // onDrawText paints.
        return false;
    }
}
