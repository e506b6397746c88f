/*
 * Holds one calendar cell: its type and selection state as int codes, a long time, preformatted
 * text pieces (year-month, year-month-day, month-day, day, week, hour-minute) and whether the cell
 * can be picked. It is Parcelable so it can travel in an Intent or Bundle. The parcel constructor
 * and writeToParcel must keep the fields in the same order.
 */
package com.ralsaria.wzc.view.calendar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of the rental calendar (a month title or a day) and a picked date/time.
 * Parcelable: TimePickerVM hands the picked dates back as "pickDate"/"returnDate".
 */
public class DateBean implements Parcelable {
    public static final int item_type_day = 0;
    public static final int item_type_month = 1;

    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_BEGIN_END = 3;
    public static final int ITEM_STATE_SELECTED = 4;

    private int itemType;
    private int itemState;
    private long time;
    private String yearMonth;
    private String yearMonthDay;
    private String monthDay;
    private String day;
    private String week;
    private String hourMinute;
    /** Whether the day can be picked. */
    private boolean check;

    /**
     * An empty cell: both codes and the time are 0, the strings are null and check is false until
     * set.
     */
    public DateBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
     * names, so adding or reordering a field in one method but not the other shifts every later
     * value.
     */
    protected DateBean(Parcel in) {
        itemType = in.readInt();
        itemState = in.readInt();
        time = in.readLong();
        yearMonth = in.readString();
        yearMonthDay = in.readString();
        monthDay = in.readString();
        day = in.readString();
        week = in.readString();
        hourMinute = in.readString();
        // The boolean travels as a byte, and any nonzero value reads as true.
        check = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeInt(itemState);
        dest.writeLong(time);
        dest.writeString(yearMonth);
        dest.writeString(yearMonthDay);
        dest.writeString(monthDay);
        dest.writeString(day);
        dest.writeString(week);
        dest.writeString(hourMinute);
        // 1 for true and 0 for false, matching the read in the parcel constructor.
        dest.writeByte((byte) (check ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable: the system finds this static field by name to rebuild beans and
     * arrays of beans.
     */
    public static final Creator<DateBean> CREATOR = new Creator<DateBean>() {
        @Override
        public DateBean createFromParcel(Parcel in) {
            return new DateBean(in);
        }

        @Override
        public DateBean[] newArray(int size) {
            return new DateBean[size];
        }
    };

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getYearMonthDay() {
        return yearMonthDay;
    }

    public void setYearMonthDay(String yearMonthDay) {
        this.yearMonthDay = yearMonthDay;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getHourMinute() {
        return hourMinute;
    }

    public void setHourMinute(String hourMinute) {
        this.hourMinute = hourMinute;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
