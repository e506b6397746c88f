/*
 * Shows a scrollable month-by-month calendar in a seven-column grid and lets the user pick a start
 * day and an end day. setDefaultDate builds one flat list of DateBean rows: a full-width month
 * header, blank placeholders that put the first day under its weekday, the days themselves, then
 * trailing placeholders. It hands that list to the nested adapter, whose data list CalendarView
 * reads and changes directly. The startDate and endDate fields point at beans inside that list.
 * Each click moves through a small state machine that updates their item states, fills the days
 * between them and reports the choice through OnDateSelected. The list starts empty, so
 * setDefaultDate must run before any day is shown or can be clicked.
 */
package com.ralsaria.wzc.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends FrameLayout {
    /**
     * Bean of the chosen start day, or null. It is the same object held in adapter.data, so
     * indexOf on that list finds its position.
     */
    private DateBean startDate;

    /**
     * Tells the listener whether the reported date is a new start day or a completed end day.
     */
    public enum selectType {
        TYPE_START, TYPE_END
    }

    public interface OnDateSelected {
        void selected(selectType type, String date);
    }

    /**
     * Listener told about selections by onClick; it may stay null, and every call to it is
     * guarded.
     */
    OnDateSelected onDateSelected;

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    RecyclerView recyclerView;
    CalendarAdapter adapter;
    private static final String TAG = CalendarView.class.getName();
    /**
     * Bean of the chosen end day, or null. When start and end are the same day, both fields hold
     * the same bean.
     */
    private DateBean endDate;


    public CalendarView(Context context) {
        super(context);
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated unattached and then added as a child, so findViewById below finds
        // the RecyclerView inside it.
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false));
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        // Seven columns, one per weekday, with weeks starting on Sunday.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        // Month headers take all seven spans, so each starts its own row; every other item takes
        // one cell.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //通过位置返回指定spanCount
                int spanCount = DateBean.item_type_month == adapter.data.get(position).getItemType() ? 7 : 1;
                return spanCount;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);
        // Clicks arrive with the adapter position, which onClick uses to index adapter.data.
        adapter.setOnRecyclerviewItemClick((view, position) -> {
            onClick(position);
        });


    }


    /**
     * Rebuilds the whole list from the first day of the current month through the end of the month
     * that holds today plus 60 days. It preselects days whose yyyy年MM月dd日 text equals startDate or
     * endDate and drops any earlier selection. Example: today 15 March gives a limit of 14 May, so
     * March, April and May are generated; only 15 March to 14 May inclusive can be selected.
     */
    public void setDefaultDate(String startDate, String endDate) {
        //创建年月集合
        List<DateBean> dateBeans = new ArrayList<>();
        // Cleared so that a selection from an earlier call cannot point at beans that are about to
        // be discarded.
        this.startDate = null;
        this.endDate = null;
        //获取当前日期加60天以后的日期
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
            Date dateNow = new Date();//当前日期
            Calendar c = Calendar.getInstance();
            c.setTime(dateNow);//当前日期
            c.add(Calendar.DAY_OF_YEAR, 60);//加60天
            Date lastDate = new Date(c.getTimeInMillis());
            // Formatting and parsing back through the day-only pattern drops the time of day and
            // leaves local midnight. The exact equality checks against day times below depend on
            // this.
            lastDate = sdf.parse(sdf.format(lastDate));//加60天后的日期


            // Same truncation for today, so the today label and the selectable range compare
            // exactly.
            dateNow = sdf.parse(sdf.format(dateNow));
            c.setTime(dateNow);
            // c walks month by month. Starting it at day 1 keeps the loop test true for the month
            // that holds lastDate, because that month's first day is not after lastDate.
            c.set(Calendar.DAY_OF_MONTH, 1);//设置为本月第一天

            // Walks the days of the month c is on.
            Calendar tempCalendar = Calendar.getInstance();
            //自动生成日历集合
            // 生成从今天到60天后的的日期,只要年月
            while (c.getTimeInMillis() <= lastDate.getTime()) {
                // Header row for the month; its yearMonth text is also copied into every day and
                // placeholder of that month.
                DateBean monthDate = new DateBean();
                monthDate.setTime(c.getTimeInMillis());

                monthDate.setYearMonth(sdf1.format(c.getTime()));
                monthDate.setItemType(DateBean.item_type_month);
                dateBeans.add(monthDate);
                //从这个月的第一天开始
                tempCalendar.setTime(c.getTime());
                tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
                //获取当前日历展示的月份以及天数
                Date startDay = c.getTime();
                // For a 30-day month: 1 April plus one month is 1 May, and minus one day is 30
                // April. tempCalendar is set back to day 1 right after this.
                tempCalendar.add(Calendar.MONTH, 1);
                tempCalendar.add(Calendar.DAY_OF_MONTH, -1);//月份加一个月再减去一天就是这个月的最后一天
                Date endDay = tempCalendar.getTime();
                //月份的最后一天
                tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
                Log.d(TAG, "月份的开始日期:" + sdf.format(startDay) + "---------结束日期:" + sdf.format(endDay));
                // Runs from day 1 through endDay inclusive, one bean per day.
                while (tempCalendar.getTimeInMillis() <= endDay.getTime()) {//从这个月的第一天遍历到最后一天，获取这个月的天、周
                    // Weeks start on Sunday, so the number of leading blanks equals the weekday's
                    // distance from Sunday. A month starting on Wednesday gets three blanks for
                    // Sunday to Tuesday. A month starting on Sunday needs none, so Sunday has no
                    // case.
                    if (tempCalendar.get(Calendar.DAY_OF_MONTH) == 1) {//这个月的第一天，按星期几在前面补占位（每周从周日开始）
                        switch (tempCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addDatePlaceholder(dateBeans, 1, monthDate.getYearMonth());
                                break;

                            case Calendar.TUESDAY:
                                addDatePlaceholder(dateBeans, 2, monthDate.getYearMonth());
                                break;

                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(dateBeans, 3, monthDate.getYearMonth());
                                break;

                            case Calendar.THURSDAY:
                                addDatePlaceholder(dateBeans, 4, monthDate.getYearMonth());
                                break;

                            case Calendar.FRIDAY:
                                addDatePlaceholder(dateBeans, 5, monthDate.getYearMonth());
                                break;

                            case Calendar.SATURDAY:
                                addDatePlaceholder(dateBeans, 6, monthDate.getYearMonth());
                                break;
                        }

                    }
                    //开始这个月的正常日历 月/日
                    DateBean dateBean = new DateBean();
                    dateBean.setTime(tempCalendar.getTimeInMillis());
                    dateBean.setYearMonthDay(sdf.format(tempCalendar.getTime()));
                    // Today's cell is labelled 今 instead of its number; onBindViewHolder checks
                    // for that text to pick today's colour.
                    dateBean.setDay(tempCalendar.getTimeInMillis() == dateNow.getTime() ? "今" : tempCalendar.get(Calendar.DAY_OF_MONTH) + "");
                    dateBean.setYearMonth(monthDate.getYearMonth());
                    dateBean.setMonthDay(sdf2.format(tempCalendar.getTime()));
                    //手动转成周几
                    dateBean.setWeek("周" + getWeekStr(tempCalendar.get(Calendar.DAY_OF_WEEK) + ""));
                    //判断是否可选的日期
                    dateBean.setCheck(tempCalendar.getTimeInMillis() >= dateNow.getTime() && tempCalendar.getTimeInMillis() <= lastDate.getTime());
                    //根据传入的日期，初始化日历的选中状态
                    if (sdf.format(tempCalendar.getTime()).equals(startDate) && startDate.equals(endDate)) {
                        // When the day matches and start equals end, it becomes both begin and
                        // end. A null startDate never matches the formatted text, so
                        // startDate.equals is not reached with null.
                        dateBean.setItemState(DateBean.ITEM_STATE_BEGIN_END);
                        this.startDate = dateBean;
                        this.endDate = dateBean;
                    } else if (sdf.format(tempCalendar.getTime()).equals(startDate)) {
                        dateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                        this.startDate = dateBean;
                    } else if (sdf.format(tempCalendar.getTime()).equals(endDate)) {
                        dateBean.setItemState(DateBean.ITEM_STATE_END_DATE);
                        this.endDate = dateBean;
                    }
                    // The current bean is added only after this call. So on the day the end is
                    // matched, indexOf(endDate) is still -1 and nothing is filled. The next day's
                    // pass fills the range, and later passes repeat it with the same result.
                    if (this.endDate != null && this.startDate != null) {
                        //查找范围,设置状态
                        setState(dateBeans);
                    }

                    dateBeans.add(dateBean);
                    //这个月的最后一天补齐
                    if (tempCalendar.getTimeInMillis() == endDay.getTime()) {//这个月的最后一天需要在后面补占位
                        // Trailing blanks fill the rest of the last week. A month ending on Monday
                        // gets five, for Tuesday to Saturday. A month ending on Saturday needs
                        // none, so Saturday has no case.
                        switch (tempCalendar.get(tempCalendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:
                                addDatePlaceholder(dateBeans, 6, monthDate.getYearMonth());
                                break;
                            case Calendar.MONDAY:
                                addDatePlaceholder(dateBeans, 5, monthDate.getYearMonth());
                                break;

                            case Calendar.TUESDAY:
                                addDatePlaceholder(dateBeans, 4, monthDate.getYearMonth());
                                break;

                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(dateBeans, 3, monthDate.getYearMonth());
                                break;

                            case Calendar.THURSDAY:
                                addDatePlaceholder(dateBeans, 2, monthDate.getYearMonth());
                                break;

                            case Calendar.FRIDAY:
                                addDatePlaceholder(dateBeans, 1, monthDate.getYearMonth());
                                break;
                        }
                    }
                    // Moves to the next day; the loop ends once this passes endDay.
                    tempCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }


                //月第一天加1个月
                Log.d(TAG, "日期" + sdf.format(c.getTime()) + "----周几" + getWeekStr(c.get(Calendar.DAY_OF_WEEK) + ""));
                // Adding a month to day 1 lands on day 1 of the next month, which the outer loop
                // then tests against lastDate.
                c.add(Calendar.MONTH, 1);
            }


        } catch (Exception e) {
        }

        // The generated beans replace the adapter's existing list.
        adapter.data.clear();
        adapter.data.addAll(dateBeans);
        // Rebinds every row because the whole list changed. The catch above is empty, so if the
        // try block fails part way, the partly built list is what gets shown.
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies a click on position to the selection; month headers and unselectable days are
     * ignored. With no start, the day becomes the start. With only a start, clicking it again
     * makes a one-day range and an earlier day replaces the start. A later day becomes the end,
     * and the days between are highlighted. With both set, the old range is cleared and the day
     * becomes the new start.
     */
    private void onClick(int position) {
        DateBean dateBean = adapter.data.get(position);
        //既不是月份也不是不可选的日期
        if (dateBean.getItemType() != DateBean.item_type_month && dateBean.isCheck()) {
            if (startDate == null) {
                startDate = dateBean;
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                if (onDateSelected != null) {
                    onDateSelected.selected(selectType.TYPE_START, startDate.getYearMonthDay());
                }
            } else if (endDate == null) {//说明开始日期已经选了
                // A reference comparison is enough because each day has its own bean.
                if (startDate == dateBean) {//再次点击开始日期，取还车同一天
                    endDate = dateBean;
                    endDate.setItemState(DateBean.ITEM_STATE_BEGIN_END);
                    if (onDateSelected != null) {
                        onDateSelected.selected(selectType.TYPE_END, endDate.getYearMonthDay());
                    }
                } else if (dateBean.getTime() < startDate.getTime()) {//比开始日期早，将此天变成起始日期
                    // The old start goes back to normal before the field moves; otherwise two
                    // cells would show the start label.
                    startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                    startDate = dateBean;
                    startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    if (onDateSelected != null) {
                        onDateSelected.selected(selectType.TYPE_START, startDate.getYearMonthDay());
                    }
                } else {//比开始日期晚，将中间的天变色，此天变成结束日期
                    endDate = dateBean;
                    endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                    //查找、设置中间的天为选中状态。
                    setState(adapter.data);
                    if (onDateSelected != null) {
                        onDateSelected.selected(selectType.TYPE_END, endDate.getYearMonthDay());
                    }
                }
            } else if (startDate != null && endDate != null) {//双选了状态，再点击重新选开始日期
                // clearState must run before the fields are nulled, because it finds the range
                // through indexOf on them.
                clearState();
                startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                startDate = null;
                endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                endDate = null;
                startDate = dateBean;
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                if (onDateSelected != null) {
                    onDateSelected.selected(selectType.TYPE_START, startDate.getYearMonthDay());
                }
            }
            // Rebinds all rows so that every changed state shows.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 找到时间段,修改选中状态
     */
    private void setState(List<DateBean> dateBeans) {
        // Marks selectable days strictly between start and end as selected; the two end beans keep
        // their own states. If the end bean is not in the list, indexOf gives -1 and the loop body
        // does not run.
        if (endDate != null && startDate != null) {
            int position = dateBeans.indexOf(startDate);
            int end = dateBeans.indexOf(endDate);
            for (int i = position + 1; i < end; i++) {
                DateBean dateBean = dateBeans.get(i);
                //只修改可选范围内的天
                if (dateBean.isCheck()) {
                    dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);
                }

            }
        }

    }

    /**
     * Resets the days strictly between start and end to normal, and leaves the two end beans to
     * the caller.
     */
    private void clearState() {
        if (endDate != null && startDate != null) {
            int position = adapter.data.indexOf(startDate);
            int end = adapter.data.indexOf(endDate);
            for (int i = position + 1; i < end; i++) {
                adapter.data.get(i).setItemState(DateBean.ITEM_STATE_NORMAL);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Public reset: clears the days in between and both end days, nulls both fields, then redraws.
     * With only a start chosen, the range loop is skipped and just the start is reset.
     */
    public void clearCheckDate() {
        if (endDate != null && startDate != null) {
            int position = adapter.data.indexOf(startDate);
            int end = adapter.data.indexOf(endDate);
            for (int i = position + 1; i < end; i++) {
                adapter.data.get(i).setItemState(DateBean.ITEM_STATE_NORMAL);
            }
        }
        if (startDate != null) {
            startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
            startDate = null;
        }
        if (endDate != null) {
            endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
            endDate = null;
        }

        adapter.notifyDataSetChanged();

    }


    /**
     * Adds count blank beans that carry only the month text. They fill grid cells so that the days
     * line up under their weekdays.
     */
    private void addDatePlaceholder(List<DateBean> dateBeans, int count, String yearMonth) {
        for (int i = 0; i < count; i++) {
            DateBean placeholder = new DateBean();

            placeholder.setYearMonth(yearMonth);
            dateBeans.add(placeholder);
        }
    }

    /**
     * 匹配周几
     */
    private String getWeekStr(String weekStr) {
        // Maps the Calendar.DAY_OF_WEEK number as text, 1 for Sunday through 7 for Saturday, to
        // its Chinese weekday character. Any other text is returned unchanged.
        switch (weekStr) {
            case "1":
                weekStr = "日";
                break;
            case "2":
                weekStr = "一";
                break;
            case "3":
                weekStr = "二";
                break;
            case "4":
                weekStr = "三";
                break;
            case "5":
                weekStr = "四";
                break;
            case "6":
                weekStr = "五";
                break;
            case "7":
                weekStr = "六";
                break;
        }
        return weekStr;
    }

    /**
     * Renders data, which is package-visible and is filled and changed by CalendarView. Nothing in
     * this adapter alters the list.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private OnRecyclerviewItemClick onRecyclerviewItemClick;
        /**
         * One row per header, placeholder or day, in display order; positions passed to clicks
         * index straight into it.
         */
        ArrayList<DateBean> data = new ArrayList<>();

        public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
            return onRecyclerviewItemClick;
        }

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both holder types read getLayoutPosition when clicked, not when created, so reused
            // holders report their current row. Any other view type returns null.
            if (viewType == DateBean.item_type_day) {
                View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
                DayViewHolder dayViewHolder = new DayViewHolder(content);
                dayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(view, dayViewHolder.getLayoutPosition());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return dayViewHolder;
            } else if (viewType == DateBean.item_type_month) {
                View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
                MonthViewHolder monthViewHolder = new MonthViewHolder(content);
                monthViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(view, monthViewHolder.getLayoutPosition());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return monthViewHolder;
            } else {
                return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Anything that is not a month holder is bound as a day.
            if (holder instanceof MonthViewHolder) {
                MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
                monthViewHolder.tv_month.setText(data.get(position).getYearMonth());
            } else {

                DateBean dateBean = data.get(position);
                DayViewHolder dayViewHolder = (DayViewHolder) holder;
                dayViewHolder.tv_day.setText(data.get(position).getDay());
                // Holders are reused, so every branch below sets the label visibility, background
                // and text colour again, clearing what an earlier bean left.
                dayViewHolder.tv_check_in_check_out.setVisibility(View.GONE);
                //判断状态
                if (dateBean.getItemState() == DateBean.ITEM_STATE_BEGIN_END) {
                    dayViewHolder.itemView.setBackgroundResource(R.drawable.bg_radius_green11);
                    dayViewHolder.tv_day.setTextColor(Color.WHITE);
                    dayViewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                    dayViewHolder.tv_check_in_check_out.setText("取/还车");

                } else if (dateBean.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE || dateBean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                    dayViewHolder.tv_day.setTextColor(Color.WHITE);
                    dayViewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                    if (dateBean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                        dayViewHolder.tv_check_in_check_out.setText("还车");
                        dayViewHolder.itemView.setBackgroundResource(R.drawable.bg_radius_right_green11);
                    } else {
                        dayViewHolder.tv_check_in_check_out.setText("取车");
                        dayViewHolder.itemView.setBackgroundResource(R.drawable.bg_radius_left_green11);
                    }
                } else if (dateBean.getItemState() == DateBean.ITEM_STATE_SELECTED) {
                    dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#F3F9EA"));
                    dayViewHolder.tv_day.setTextColor(Color.BLACK);
                } else {
                    dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                    // Picks one of three text colours: a selectable today, any other selectable
                    // day, or a day outside the selectable range.
                    dayViewHolder.tv_day.setTextColor(Color.parseColor(dateBean.isCheck() ? dateBean.getDay().equals("今") ? "#88C324" : "#ff333333" : "#b3666666"));

                }

            }
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes straight from the bean's item type, matching the two types
            // onCreateViewHolder builds.
            return data.get(position).getItemType();
        }


        public interface OnRecyclerviewItemClick {
            void onItemClick(View view, int position);
        }


        /**
         * Day cell: the day number plus a label view that only the begin and end states make
         * visible.
         */
        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_day;
            public TextView tv_check_in_check_out;

            public DayViewHolder(View itemView) {
                super(itemView);
                tv_day = itemView.findViewById(R.id.tv_day);
                tv_check_in_check_out = itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }

        /**
         * Header cell showing the month's yearMonth text across the full row.
         */
        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_month;

            public MonthViewHolder(View itemView) {
                super(itemView);
                tv_month = itemView.findViewById(R.id.tv_month);
            }
        }
    }


}
