/*
 * Opens the bottom-sheet price calendar from the car models screen and checks that day prices land
 * in the month they belong to. Prices for the first two days of next month are loaded through
 * GkxDayPriceUtils before the sheet is created. The sheet starts on the current month, the right
 * arrow moves to the next one and the close control dismisses it. Prices are read by drawing the
 * month view onto a canvas that only records the strings passed to drawText.
 */
package com.ralsaria.wzc.widget.price_calendar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.BookingTest;
import com.ralsaria.wzc.activity.CarModelsActivity;
import com.ralsaria.wzc.activity.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GkxBottomSheetDialogFragmentTest extends BookingTest {

    /** A canvas that keeps the texts drawn on it. */
    private static final class Texts extends Canvas {
        final List<String> drawn = new ArrayList<>();

        Texts() {
            // The bitmap just gives the canvas a size; texts never reach it, since drawText only
            // records them.
            super(Bitmap.createBitmap(700, 1200, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            drawn.add(text);
        }
    }

    private static String title(Dialog sheet) {
        return ((TextView) sheet.findViewById(R.id.calendar_center_tv)).getText().toString();
    }

    private static List<String> drawnMonth(Dialog sheet) {
        ViewGroup calendar = sheet.findViewById(R.id.calendar_view);
        View month = calendar.getChildAt(1);
        // A view never measured has height 0 and would draw nothing, so it is laid out 700 wide
        // and, lacking a measured height, 1200 tall.
        layOut(month, 700, month.getMeasuredHeight() > 0 ? month.getMeasuredHeight() : 1200);
        Texts canvas = new Texts();
        month.draw(canvas);
        return canvas.drawn;
    }

    @Test
    public void thePriceCalendarShowsTheDayPricesOfTheMonthAndMovesBetweenMonths() throws Exception {
        HomeActivity home = openHome();
        Intent toModels = tap(home, bookingView(home), R.id.tv_submit);
        CarModelsActivity models = Robolectric.buildActivity(CarModelsActivity.class, toModels).setup().get();
        settle();

        // Calendar.add rolls December into January of the next year; the month is made 1-based and
        // the day strings carry no zero padding, as year-month-1.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        int year = next.get(Calendar.YEAR);
        int month = next.get(Calendar.MONTH) + 1;
        // The day prices as the callers hand them over (the H5 plugin's JSON; the day lease's bean).
        JSONArray days = new JSONArray()
                .put(new JSONObject().put("dayStr", year + "-" + month + "-1").put("dayPrice", 129).put("state", 1))
                .put(new JSONObject().put("dayStr", year + "-" + month + "-2").put("dayPrice", 159).put("state", 0));
        GkxDayPriceUtils.setDayList2(new JSONObject().put("dayPriceItemList", days));
        GkxBottomSheetDialogFragment sheet = GkxBottomSheetDialogFragment.newInstance();
        sheet.show(models.getSupportFragmentManager(), "btmdialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = sheet.getDialog();
        assertTrue(dialog.isShowing());
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1), title(dialog));
        // The current month must show none of next month's prices, which rules out prices drawn
        // without regard to their date.
        assertFalse(drawnMonth(dialog).contains("¥129"));

        dialog.findViewById(R.id.calendar_right_arrow_rl).performClick();
        assertEquals(year + "-" + month, title(dialog));
        List<String> drawn = drawnMonth(dialog);
        assertTrue(drawn.toString(), drawn.contains("¥129"));
        assertTrue(drawn.contains("¥159"));

        dialog.findViewById(R.id.calendar_right_close_rl).performClick();
        assertFalse(dialog.isShowing());
    }
}
