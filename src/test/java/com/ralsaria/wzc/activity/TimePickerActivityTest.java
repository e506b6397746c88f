/*
 * Checks the pick-up and return time screen opened from the home booking card. It covers picking
 * the same day twice, the refusal of a zero-day rental, dragging the return-time wheel to a later
 * hour, and the dates and hours that come back to the card. tapDay finds a day cell in the
 * calendar RecyclerView, and dragUp feeds the wheel a slow drag made of raw touch events. The
 * screen's result intent is then handed back to the home screen with receiveResult.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.view.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TimePickerActivityTest extends BookingTest {

    /** Taps the calendar's day cell of the date (under its month's heading). */
    private static void tapDay(TimePickerActivity screen, Calendar day) {
        RecyclerView days = screen.findViewById(R.id.recyclerView);
        // The RecyclerView only has children for laid-out cells, so it is given a tall size first;
        // a date beyond the laid-out months ends in the AssertionError below.
        layOut(days, 700, 8000);
        String month = DateUtils.dateToDateString(day.getTime(), DateUtils.YYYYMM);
        // String.valueOf gives the unpadded day, such as 5, and that is what is compared with each
        // day cell's text.
        String number = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        // Day numbers repeat in every month, so a cell counts only after the heading of the wanted
        // month; each new heading sets or clears inMonth.
        boolean inMonth = false;
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            TextView heading = cell.findViewById(R.id.tv_month);
            if (heading != null) {
                inMonth = month.equals(heading.getText().toString());
            } else if (inMonth && number.equals(((TextView) cell.findViewById(R.id.tv_day)).getText().toString())) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no cell for " + month + number);
    }

    /** Drags the wheel up by whole rows, slowly (no fling), as a finger does. */
    private static void dragUp(WheelView wheel, int rows) {
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // One row is taken as a seventh of the measured height. With 700 pixels that is 100, so
        // the drag starts at y 500 and, for two rows, ends at 300.
        int row = wheel.getMeasuredHeight() / 7;
        long t = SystemClock.uptimeMillis();
        float y = row * 5;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // The move comes 500 ms after the down, and the up a further second later at the same
        // point, so the release carries no speed for a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 100, y - row * rows, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 100, y - row * rows, 0));
    }

    @Test
    public void aReturnNotAfterThePickUpOnTheSameDayIsRefusedAndALaterOneIsTaken() {
        HomeActivity home = openHome();
        View booking = bookingView(home);
        Intent pick = tap(home, booking, R.id.ll_use_car_time);
        TimePickerActivity screen = Robolectric.buildActivity(TimePickerActivity.class, pick).setup().get();
        assertEquals("2天", text(screen, R.id.tv_day_num));

        Calendar day = Calendar.getInstance();
        // The chosen day is three days ahead, and the same Calendar later gives the texts expected
        // on the booking card.
        day.add(Calendar.DATE, 3);
        tapDay(screen, day);
        // The second tap on the same day sets the return day, which gives a zero-length rental.
        tapDay(screen, day);
        // Both at 10:00 on the same day: the return is not after the pick-up, so refused.
        assertEquals("0天", text(screen, R.id.tv_day_num));
        assertEquals("当天取还，取车时间早于还车时间", text(screen, R.id.tv_time_tips));
        screen.findViewById(R.id.tv_affirm_time).performClick();
        // Confirming the refused choice leaves the screen open.
        assertFalse(screen.isFinishing());

        // Dragging two rows up on the return wheel moves the return from 10:00 to 11:00, as the
        // card shows at the end.
        dragUp(screen.findViewById(R.id.wheel_time_return), 2);
        assertEquals("1天", text(screen, R.id.tv_day_num));
        assertEquals("不足24小时，按1天计费", text(screen, R.id.tv_time_tips));
        screen.findViewById(R.id.tv_affirm_time).performClick();
        assertTrue(screen.isFinishing());

        // The screen's result is passed back by hand, and the card then shows both times on the
        // chosen day.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        String date = DateUtils.dateToDateString(day.getTime(), DateUtils.MMdd);
        String week = DateUtils.getWeekStr(day.get(Calendar.DAY_OF_WEEK));
        assertEquals(date, text(booking, R.id.tv_pick_month));
        assertEquals(week + " 10:00", text(booking, R.id.tv_pick_hour));
        assertEquals(date, text(booking, R.id.tv_return_month));
        assertEquals(week + " 11:00", text(booking, R.id.tv_return_hour));
        assertEquals("1天", text(booking, R.id.tv_day_num));
    }
}
