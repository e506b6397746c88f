/*
 * Shows a bottom calendar dialog through one shared instance. showDialog builds the dialog,
 * inflates the calendar layout and passes it to initView, which looks up the views, wires the
 * listeners in initEvent and sets the starting title. The view fields are overwritten on every
 * showDialog call, so the close button and the month listener act on the most recently shown
 * dialog. isPreDay blocks past days, and each month change rewrites the year-month title through
 * setCalendarTitle.
 */
package com.ralsaria.wzc.widget.price_calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 底部日历弹窗
 */
public class GkxBottomCalendarDialogHelper {

    /**
     * Created eagerly and returned by getInstance, so the dialog and view fields below are shared
     * by every caller.
     */
    private static GkxBottomCalendarDialogHelper gkxBottomCalendarDialogHelper = new GkxBottomCalendarDialogHelper();
    private BottomDialog mBottomDialog;
    private CalendarView mCalendarView;
    private RelativeLayout mRl_close,mRl_left_arrow,mRl_right_arrow;
    private TextView mtv_calendar;
    public static GkxBottomCalendarDialogHelper getInstance(){
        return gkxBottomCalendarDialogHelper;
    }
    /**
     * The window animation is set before show() so it applies to the opening transition. The
     * inflated view then becomes the window content, and setLayout stretches it to full width
     * while its height wraps the content.
     */
    public void showDialog(Context context) {
        mBottomDialog = new BottomDialog(context, R.layout.fragment_gkx_dialog);
        mBottomDialog.setCanceledOnTouchOutside(true);
        mBottomDialog.setCancelable(true);
        Window window = mBottomDialog.getWindow();
        window.setWindowAnimations(R.style.share_animation);
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_gkx_dialog, null);
        initView(view);
        mBottomDialog.show();
        window.setContentView(view);
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Runs after inflation and before show in showDialog. Passing (0,0) to setCalendarTitle makes
     * the title start at the calendar's current year and month.
     */
    private void initView(View view) {
        mCalendarView = (CalendarView) view.findViewById(R.id.calendar_view);
        mRl_close = (RelativeLayout) view.findViewById(R.id.calendar_right_close_rl);
        mRl_left_arrow = (RelativeLayout) view.findViewById(R.id.calendar_left_arrow_rl);
        mRl_right_arrow = (RelativeLayout) view.findViewById(R.id.calendar_right_arrow_rl);
        mtv_calendar = (TextView) view.findViewById(R.id.calendar_center_tv);
        initEvent();
        setCalendarTitle(0,0);
    }
    /**
     * 设置日历
     */
    private void initEvent(){
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning true marks the day as intercepted in CalendarView. The intercept click
                // callback below is empty, so tapping a past day has no effect here.
                return isPreDay(calendar);
            }
            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });

        mRl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shared field at click time, so a dialog that was never created or is
                // already dismissed is skipped.
                if (null != mBottomDialog && mBottomDialog.isShowing()) {
                    mBottomDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mRl_left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToPre(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mRl_right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                setCalendarTitle(year,month);
            }
        });
    }

    /**
     * 设置日历title
     * @param year
     * @param month
     */
    private void setCalendarTitle(int year,int month){
        // (0,0) is the start-up sentinel meaning today's year and month. Months are not zero
        // padded, so year Y with month 3 shows as Y-3.
        if (year==0 && month==0){
            mtv_calendar.setText(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth());
        }else {
            mtv_calendar.setText(year + "-" + month);
        }
    }
    /**
     * 获取某天是否在当前的天之前
     * @param calendar
     * @return
     */
    private boolean isPreDay(Calendar calendar) {
        // Compares the year, then the month, then the day against today, so only strictly earlier
        // days return true. With today on month 5 day 10 of some year: month 5 day 9 gives true,
        // day 10 gives false, and month 4 of the following year gives false.
        return calendar.getYear() < mCalendarView.getCurYear() ||
                (calendar.getYear() == mCalendarView.getCurYear()) && (calendar.getMonth() < mCalendarView.getCurMonth()) ||
                (calendar.getYear() == mCalendarView.getCurYear()) && (calendar.getMonth() == mCalendarView.getCurMonth())
                        && (calendar.getDay() < mCalendarView.getCurDay());
    }
}
