/*
 * Backs a pick-up and return time picker. It reads the earlier pick and return instants from the
 * launching intent, raises them to the first bookable half hour, and keeps two DateBean selections
 * in step with a range calendar and two half-hour wheels. setBinding must run once first: initData
 * fills the slot lists and beans, then initView wires the calendar, wheels and buttons. Each
 * callback writes the shared indexes and beans, then updateView redraws the labels and the day
 * count and enables or disables confirm. Confirm hands both beans back as the activity result;
 * reset clears them.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.TimePickerActivity;
import com.ralsaria.wzc.databinding.ActivityTimePickerBinding;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.view.calendar.CalendarView;
import com.ralsaria.wzc.view.calendar.DateBean;
import com.ralsaria.wzc.view.wheel.ArrayWheelAdapter;
import com.ralsaria.wzc.view.wheel.OnItemSelectedListener;
import com.ralsaria.wzc.view.wheel.WheelView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimePickerVM extends AndroidViewModel implements View.OnClickListener {
    /**
     * defaultTimes holds all 48 half-hour labels. todayTimes holds only the slots at or after
     * actualTime, which is a tail of defaultTimes. pickCurrentTimes and returnCurrentTimes each
     * point at one of these two lists, chosen by whether that side's date is today.
     */
    private ArrayList<String> todayTimes = new ArrayList<>();
    private ArrayList<String> pickCurrentTimes = new ArrayList<>();
    private ArrayList<String> returnCurrentTimes = new ArrayList<>();
    private ArrayList<String> defaultTimes = new ArrayList<>();
    private ArrayWheelAdapter pickWheelAdapter;
    private ArrayWheelAdapter returnWheelAdapter;
    /**
     * These are the wheel positions within each side's current list. They must be shifted by the
     * size difference whenever that list switches between defaultTimes and todayTimes.
     */
    private int indexStart = 0;
    private int indexEnd = 0;
    /**
     * This is the first bookable instant, set by initList. updateData uses it as a lower bound.
     */
    private long actualTime = 0;
    private String pYmd;
    private String rYmd;
    private String todayYmd;
    private ActivityTimePickerBinding binding;
    /**
     * Holds the current pick and return selections. Null means that side is unchosen; updateView
     * then shows a placeholder and updateDays keeps confirm disabled.
     */
    private DateBean startDate;
    private DateBean endDate;
    private int resetIndex;//重置时候的下标
    private String dayNum;
    private TimePickerActivity mActivity;


    /**
     * Call this once after construction. initData builds the lists and indexes that initView then
     * hands to the wheels, so initData must run first.
     */
    public void setBinding(TimePickerActivity mActivity, ActivityTimePickerBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;
        initData();
        initView();
    }

    public TimePickerVM(Application application) {
        super(application);
    }

    private void initData() {

        Intent intent = mActivity.getIntent();
        // A missing extra reads as 0, which the clamp below lifts to the first bookable time.
        long start = intent.getLongExtra("pickTime", 0L);
        long end = intent.getLongExtra("returnTime", 0L);
        long first = firstBookableTime();
        start = Math.max(start, first);
        end = Math.max(end, first);
        String s = DateUtils.dateToDateString(start, DateUtils.YYYYMMdd);
        String start_time = DateUtils.dateToDateString(start, DateUtils.HHmm);
        String e = DateUtils.dateToDateString(end, DateUtils.YYYYMMdd);
        String end_time = DateUtils.dateToDateString(end, DateUtils.HHmm);

        //之前选择的时间 日历高亮

        binding.myCalendar.setDefaultDate(s, e);
        pYmd = DateUtils.dateToDateString(start, DateUtils.YYYYMMdd);//日期
        rYmd = DateUtils.dateToDateString(end, DateUtils.YYYYMMdd);//日期

        // initList needs pYmd and rYmd already set to pick each wheel's list. It also sets
        // actualTime, which updateData uses as its floor, so it must run before the two updateData
        // calls.
        initList(start_time, end_time);
        updateData(DataType.TYPE_P, start);
        updateData(DataType.TYPE_R, end);
    }

    /**
     * 更新 显示到界面上的内容
     */
    private void updateData(DataType type, long time) {
        // Times before actualTime are raised to it. The bean stores the date, month-day and
        // hour-minute as strings, plus time: the same day with hour and minute set to zero. Any
        // type other than TYPE_P writes the return side.
        time = time < actualTime ? actualTime : time;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String ymd = DateUtils.dateToDateString(time, DateUtils.YYYYMMdd);
        if (type.equals(DataType.TYPE_P)) {
            //取车
            if (startDate == null) {
                startDate = new DateBean();
            }
            startDate.setYearMonthDay(ymd);
            startDate.setMonthDay(DateUtils.dateToDateString(time, DateUtils.MMdd));
            startDate.setHourMinute(DateUtils.dateToDateString(time, DateUtils.HHmm));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            startDate.setTime(calendar.getTimeInMillis());
            startDate.setWeek(DateUtils.getWeekStr(calendar.get(Calendar.DAY_OF_WEEK)));

        } else {
            if (endDate == null) {
                endDate = new DateBean();
            }
            endDate.setYearMonthDay(ymd);
            endDate.setMonthDay(DateUtils.dateToDateString(time, DateUtils.MMdd));
            endDate.setHourMinute(DateUtils.dateToDateString(time, DateUtils.HHmm));
            calendar.setTimeInMillis(time);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            endDate.setTime(calendar.getTimeInMillis());
            endDate.setWeek(DateUtils.getWeekStr(calendar.get(Calendar.DAY_OF_WEEK)));
        }

    }


    private void initView() {
        binding.myCalendar.setOnDateSelected(new CalendarView.OnDateSelected() {
            @Override
            public void selected(CalendarView.selectType type, String date) {
                //取车还车日期选择的回调
                int num = defaultTimes.size() - todayTimes.size();
                String ymd = date;

                if (type.equals(CalendarView.selectType.TYPE_START)) {

                    //更改list时候的selectTime
                    String selectTime = pickCurrentTimes.get(indexStart);
                    if (todayYmd.equals(ymd)) {
                        // The lists are told apart by size, so the swap and shift happen only when
                        // the wheel is on the other list.
                        if (pickCurrentTimes.size() != todayTimes.size()) {
                            pickCurrentTimes = todayTimes;
                            indexStart = indexStart - num;
                        }
                    } else {
                        if (pickCurrentTimes.size() != defaultTimes.size()) {
                            pickCurrentTimes = defaultTimes;
                            indexStart = indexStart + num;
                        }
                    }

                    pickWheelAdapter.setItems(pickCurrentTimes);
                    // A shifted index at or below zero means the old time has already passed
                    // today. The wheel then snaps to the first remaining slot, whose label
                    // replaces selectTime. Example: 02:30 at index 5 with num 20 gives -15, so
                    // index 0.
                    if (indexStart > 0) {
                        binding.wheelTimePick.setCurrentItem(indexStart);
                    } else {
                        indexStart = 0;
                        binding.wheelTimePick.setCurrentItem(indexStart);
                        selectTime = pickCurrentTimes.get(indexStart);
                    }
                    long time = DateUtils.dateStringToLong(ymd + " " + selectTime, DateUtils.YYYYMMddHHmm);
                    updateData(DataType.TYPE_P, time);
                    // A new pick date clears the return selection, so the user must choose the
                    // return again. Choosing a return date leaves the pick as it is.
                    endDate = null;

                } else {
                    //更改list时候的selectTime

                    String selectTime = returnCurrentTimes.get(indexEnd);
                    if (todayYmd.equals(ymd)) {
                        if (returnCurrentTimes.size() != todayTimes.size()) {
                            returnCurrentTimes = todayTimes;
                            indexEnd = indexEnd - num;
                        }
                    } else {
                        if (returnCurrentTimes.size() != defaultTimes.size()) {
                            returnCurrentTimes = defaultTimes;
                            indexEnd = indexEnd + num;
                        }
                    }
                    returnWheelAdapter.setItems(returnCurrentTimes);
                    if (indexEnd > 0) {
                        binding.wheelTimeReturn.setCurrentItem(indexEnd);
                    } else {
                        indexEnd = 0;
                        binding.wheelTimeReturn.setCurrentItem(indexEnd);
                        selectTime = returnCurrentTimes.get(indexEnd);
                    }
                    long time = DateUtils.dateStringToLong(ymd + " " + selectTime, DateUtils.YYYYMMddHHmm);
                    updateData(DataType.TYPE_R, time);
                }
                updateView();
            }
        });

        // Both wheels are non-cyclic and show seven rows. setWheelView must run after initList so
        // the adapters wrap the lists and indexes chosen there.
        binding.wheelTimePick.setCyclic(false);
        binding.wheelTimePick.setItemsVisible(7);
        binding.wheelTimePick.setCheckBg(true);
        setWheelView(binding.wheelTimePick, DataType.TYPE_P);

        binding.wheelTimeReturn.setCyclic(false);
        binding.wheelTimeReturn.setItemsVisible(7);
        binding.wheelTimeReturn.setCheckBg(true);
        setWheelView(binding.wheelTimeReturn, DataType.TYPE_R);

        binding.tvReset.setOnClickListener(this);
        binding.tvAffirmTime.setOnClickListener(this);

        updateView();
    }

    /**
     * Both instants are rebuilt from the date and time strings rather than from the beans' time
     * field, because the wheel listener updates only hourMinute.
     */
    private void updateDays() {
        if (startDate != null && endDate != null) {
            //通过时间判断 而不是calendar 高亮
            String sti = startDate.getYearMonthDay() + " " + startDate.getHourMinute();
            String eti = endDate.getYearMonthDay() + " " + endDate.getHourMinute();
            long st = DateUtils.dateStringToLong(sti, DateUtils.YYYYMMddHHmm);
            long et = DateUtils.dateStringToLong(eti, DateUtils.YYYYMMddHHmm);
            if (startDate.getYearMonthDay().equals(endDate.getYearMonthDay()) && st >= et) {
                // The confirm view's selected state serves as its enabled flag, and onClick checks
                // it.
                binding.tvAffirmTime.setSelected(false);
                binding.tvDayNum.setText("0天");
                binding.tvTimeTips.setText("当天取还，取车时间早于还车时间");

            } else {
                // The result is treated as a day count and shown rounded up. Any fractional part
                // shows the under-24-hours tip. Example: 1.5 gives 2天 with the tip; 2.0 gives 2天
                // with the tip hidden.
                double day = DateUtils.timeDiff(st, et);

                if (Math.ceil(day) > day) {
                    binding.tvTimeTips.setVisibility(View.VISIBLE);
                    binding.tvTimeTips.setText("不足24小时，按1天计费");
                } else {
                    binding.tvTimeTips.setVisibility(View.INVISIBLE);
                }
                binding.tvAffirmTime.setSelected(true);
                dayNum = ((int) Math.ceil(day) + "天");
                binding.tvDayNum.setText(dayNum);//向上取整
            }
        } else {
            binding.tvDayNum.setText("0天");
            binding.tvAffirmTime.setSelected(false);
        }
    }


    private void updateView() {

        // A missing side shows its placeholder and hides the tip. When both sides exist, the tip
        // is made visible here and updateDays then decides whether it stays, so updateDays must
        // run last.
        if (startDate == null) {
            binding.tvPickMonth.setText("取车时间");
            binding.tvPickHour.setVisibility(View.GONE);
            binding.tvTimeTips.setVisibility(View.INVISIBLE);
        } else {
            binding.tvPickMonth.setText(startDate.getMonthDay());
            binding.tvPickHour.setText(startDate.getWeek() + " " + startDate.getHourMinute());
            binding.tvPickHour.setVisibility(View.VISIBLE);

        }

        if (endDate == null) {
            binding.tvReturnMonth.setText("还车时间");
            binding.tvReturnHour.setVisibility(View.GONE);
            binding.tvTimeTips.setVisibility(View.INVISIBLE);
        } else {
            binding.tvReturnMonth.setText(endDate.getMonthDay());
            binding.tvReturnHour.setText(endDate.getWeek() + " " + endDate.getHourMinute());

            binding.tvReturnHour.setVisibility(View.VISIBLE);
            binding.tvTimeTips.setVisibility(View.VISIBLE);
        }
        updateDays();
    }


    private void initList(String start_time, String end_time) {
        Date today = new Date();
        // todayYmd is compared with pYmd, rYmd and each calendar selection to decide whether a
        // wheel shows only today's remaining slots.
        todayYmd = DateUtils.dateToDateString(today.getTime(), DateUtils.YYYYMMdd);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);

        int minute = calendar.get(Calendar.MINUTE);
        //分钟以30为单位计算
        minute = 15 + minute;
        double v = Math.ceil(minute / 30.0) * 30;
        calendar.set(Calendar.MINUTE, (int) v);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        actualTime = calendar.getTimeInMillis();

        // This moves back to 00:00 of the day actualTime falls on. Seconds and milliseconds are
        // already zero, so every slot lands exactly on a half hour.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);

        long start = calendar.getTimeInMillis();
        long end;


        // Walks 48 half-hour steps from midnight. Each label goes into defaultTimes, and only
        // labels at or after actualTime go into todayTimes. The positions of 10:00 and of the
        // incoming pick and return times are recorded; an unmatched time leaves its index at 0.
        for (int i = 0; i < 48; i++) {

            if (("10:00").equals(DateUtils.dateToDateString(start, DateUtils.HHmm))) {
                resetIndex = i;
            }

            if (start_time.equals(DateUtils.dateToDateString(start, DateUtils.HHmm))) {
                indexStart = i;
            }
            if (end_time.equals(DateUtils.dateToDateString(start, DateUtils.HHmm))) {
                indexEnd = i;
            }

            defaultTimes.add(DateUtils.dateToDateString(start, DateUtils.HHmm));
            if (start >= actualTime) {
                todayTimes.add(DateUtils.dateToDateString(start, DateUtils.HHmm));
            }
            end = start + 30 * 60 * 1000;
            start = end;
        }
        // This counts the past slots. For a side whose date is today, an index found in the full
        // list is shifted down by this count and floored at 0.
        int i = defaultTimes.size() - todayTimes.size();

        if (todayYmd.equals(pYmd)) {
            pickCurrentTimes = todayTimes;
            indexStart = indexStart - i;
            indexStart = indexStart < 0 ? 0 : indexStart;
        } else {
            pickCurrentTimes = defaultTimes;
        }
        if (todayYmd.equals(rYmd)) {
            returnCurrentTimes = todayTimes;
            indexEnd = indexEnd - i;
            indexEnd = indexEnd < 0 ? 0 : indexEnd;
        } else {
            returnCurrentTimes = defaultTimes;
        }
    }


    /**
     * Returns now plus at least 15 minutes, rounded up to the next half hour, with seconds and
     * milliseconds cleared. It uses the same rounding as initList.
     */
    private long firstBookableTime() {
        Calendar calendar = Calendar.getInstance();
        int minute = 15 + calendar.get(Calendar.MINUTE);
        calendar.set(Calendar.MINUTE, (int) (Math.ceil(minute / 30.0) * 30));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private void setWheelView(WheelView wheelView, DataType type) {
        if (type.equals(DataType.TYPE_P)) {
            // The adapter is kept in a field so the calendar and reset handlers can swap its items
            // later.
            wheelView.setAdapter(pickWheelAdapter = new ArrayWheelAdapter<String>(pickCurrentTimes));
            wheelView.setCurrentItem(indexStart);
        } else {
            wheelView.setAdapter(returnWheelAdapter = new ArrayWheelAdapter<String>(returnCurrentTimes));
            wheelView.setCurrentItem(indexEnd);
        }

        // Scrolling stores the position and updates only the bean's hourMinute; the bean's date
        // and time fields stay as they were. For a side whose bean is null, only the index
        // changes.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                if (type.equals(DataType.TYPE_P)) {
                    indexStart = position;
                    if (startDate != null) {
                        startDate.setHourMinute(pickCurrentTimes.get(position));
                    }
                } else {
                    indexEnd = position;
                    if (endDate != null) {
                        endDate.setHourMinute(returnCurrentTimes.get(position));
                    }
                }
                updateView();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset clears both selections and the calendar highlight, and puts both wheels on the
            // full list at resetIndex. Both current-list fields then share defaultTimes.
            case R.id.tv_reset:
                startDate = null;
                endDate = null;
                binding.myCalendar.clearCheckDate();
                pickCurrentTimes = returnCurrentTimes = defaultTimes;
                pickWheelAdapter.setItems(defaultTimes);
                returnWheelAdapter.setItems(returnCurrentTimes);
                indexStart = indexEnd = resetIndex;
                binding.wheelTimePick.setCurrentItem(indexStart);
                binding.wheelTimeReturn.setCurrentItem(indexEnd);
                updateView();
                break;

            case R.id.tv_affirm_time:
                // When confirm is not selected, the click is only tracked and the screen stays
                // open. This early return needs its own tracking call because it skips the one at
                // the end.
                if (!binding.tvAffirmTime.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The two DateBeans go back to the caller under pickDate and returnDate with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("pickDate", startDate);
                intent.putExtra("returnDate", endDate);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
                break;
        }
        // Reports the click to the Sensors Data analytics helper for reset, a successful confirm
        // and any other view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * TYPE_P selects the pick side in updateData and setWheelView. Any other value is handled as
     * the return side.
     */
    public enum DataType {
        TYPE_P, TYPE_R, TYPE_NONE
    }

}
