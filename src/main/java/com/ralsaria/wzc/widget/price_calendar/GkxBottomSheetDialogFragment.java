/*
 * Presents the same calendar picker as a bottom sheet fragment. onCreateView inflates the layout
 * and stores it, then onActivityCreated runs initView to find the child views, register the
 * listeners and set the first title. Days before today are intercepted through isPreDay, the arrow
 * areas page the calendar with animation, and each month change rewrites the year-month title.
 * Unlike the shared dialog helper, each fragment instance owns its own views and closes itself
 * through getDialog().
 */
package com.ralsaria.wzc.widget.price_calendar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Function ：自定义日历弹窗
 */
public class GkxBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private View mRootView;
    private CalendarView mCalendarView;
    private RelativeLayout mRl_close,mRl_left_arrow,mRl_right_arrow;
    private TextView mtv_calendar;
    /**
     * Attaches an empty argument bundle; nothing is read back from it in this class.
     */
    public static GkxBottomSheetDialogFragment newInstance() {
        Bundle args = new Bundle();
        GkxBottomSheetDialogFragment fragment = new GkxBottomSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself. The
        // stored reference is what initView later searches.
        mRootView = inflater.inflate(R.layout.fragment_gkx_dialog, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because onCreateView has already stored mRootView by this point, and initView
        // reads it.
        initView();
    }

    private void initView(){
        mCalendarView = (CalendarView) mRootView.findViewById(R.id.calendar_view);
        mRl_close = (RelativeLayout) mRootView.findViewById(R.id.calendar_right_close_rl);
        mRl_left_arrow = (RelativeLayout) mRootView.findViewById(R.id.calendar_left_arrow_rl);
        mRl_right_arrow = (RelativeLayout) mRootView.findViewById(R.id.calendar_right_arrow_rl);
        mtv_calendar = (TextView) mRootView.findViewById(R.id.calendar_center_tv);
        initEvent();
        // The (0,0) sentinel shows the current year and month before any page change happens.
        setCalendarTitle(0,0);
    }

    /**
     * 设置日历
     */
    private void initEvent(){
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // True for any day before today, which CalendarView then treats as intercepted.
                // The empty click callback means tapping such a day does nothing.
                return isPreDay(calendar);
            }
            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });

        mRl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses this sheet's own dialog, then reports the click to the analytics
                // helper.
                getDialog().dismiss();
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
        // Month values are not zero padded, so month 11 gives Y-11 and month 2 gives Y-2.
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
        // Compares year, month and day in that order against today. With today as month 1 day 1,
        // the last day of the previous year gives true, while today itself gives false.
        return calendar.getYear() < mCalendarView.getCurYear() ||
                (calendar.getYear() == mCalendarView.getCurYear()) && (calendar.getMonth() < mCalendarView.getCurMonth()) ||
                (calendar.getYear() == mCalendarView.getCurYear()) && (calendar.getMonth() == mCalendarView.getCurMonth())
                        && (calendar.getDay() < mCalendarView.getCurDay());
    }
}
