package com.haibin.calendarview;

/** Stand-in for haibin CalendarView's Calendar bean: one day of the calendar (month 1 to 12). */
public final class Calendar {
    private final int year;
    private final int month;
    private final int day;

    /**
     * Year, month and day are fixed when built here, while the library's Calendar is built empty
     * and filled in through setters.
     */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}
