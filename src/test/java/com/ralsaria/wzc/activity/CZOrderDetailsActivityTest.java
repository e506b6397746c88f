/*
 * Checks the day-rent order details screen for an unpaid booking. It builds a verified, logged-in
 * customer with a day-rent booking through StandInCustomer, opens the details screen on that
 * orderId with businessType 6, and compares the shown fields with the order the backend keeps. It
 * then taps pay and cancel, checks the intent each one starts, and opens the cancel screen from
 * the cancel intent to read its rule text. The booking is cancelled in finally, so it is released
 * even when an assertion fails.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInCustomer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CZOrderDetailsActivityTest extends AppTest {

    /**
     * Reads a TextView's text; the cast fails if the id names a view of another type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aBookedDayRentShowsItsDetailsAndOffersPayAndCancelWithItsRule() throws Exception {
        StandInCustomer customer = StandInCustomer.loggedIn(backend, app()).verified();
        JsonObject booking = customer.dayRentBooking();
        String orderId = booking.get("orderId").getAsString();
        try {
            Intent toDetails = new Intent(app(), CZOrderDetailsActivity.class).putExtra("businessType", "6").putExtra("orderId", orderId);
            CZOrderDetailsActivity activity = Robolectric.buildActivity(CZOrderDetailsActivity.class, toDetails).setup().get();
            settle();
            // The order is read after the screen settles, so the expected values are the ones the
            // backend holds while the screen shows them.
            JsonObject kept = customer.order(orderId);
            assertEquals("待支付", text(activity, R.id.tv_order_status));
            assertEquals(kept.get("orderNumber").getAsString(), text(activity, R.id.tv_order_num));
            assertTrue(text(activity, R.id.tv_car_model_name).length() > 0);
            assertEquals(kept.get("pickCarStationAddress").getAsString(), text(activity, R.id.tv_station_name_pick));
            // The rent row: the day price times the days; the credit text tells both deposits.
            ListView groups = activity.findViewById(R.id.lvBaseCost);
            // The cost groups are a ListView whose first row holds an inner list of cost lines,
            // and its rows exist only once populated.
            shadowOf(groups).populateItems();
            View rent = BookingTest.row(groups.getChildAt(0).findViewById(R.id.lv_cost_detail), "车辆租金");
            // The rent row's second child holds the amount: for example, ¥129.00x1天= for one day
            // at 129.00. The regex demands two decimals and exactly one day.
            String rentRow = ((TextView) ((ViewGroup) rent).getChildAt(1)).getText().toString();
            assertTrue(rentRow, rentRow.matches("¥\\d+\\.00x1天="));
            String credit = text(activity, R.id.tv_ali_free_des);
            assertTrue(credit, credit.matches("(?s)芝麻信用650及以上.*解冻车辆押金\\d+\\.00元.*违章押金\\d+\\.00元"));

            activity.findViewById(R.id.tv_order_pay).performClick();
            // Each getNextStartedActivity call consumes one started intent, so the pay intent and
            // the cancel intent are checked in the order they were started.
            Intent pay = shadowOf(activity).getNextStartedActivity();
            assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals("yy_zf", pay.getStringExtra("payType"));
            // The amount travels as a string and must equal the order's needPay string exactly,
            // formatting included.
            assertEquals(kept.get("needPay").getAsString(), pay.getStringExtra("amount"));

            activity.findViewById(R.id.tv_cancel_order).performClick();
            Intent cancel = shadowOf(activity).getNextStartedActivity();
            assertEquals(CancelOrderActivity.class.getName(), cancel.getComponent().getClassName());
            assertEquals("newDetail", cancel.getStringExtra("type"));
            assertEquals(orderId, cancel.getStringExtra("orderId"));
            // The reasons screen tells the reservation's free-cancel time and fee as given.
            CancelOrderActivity reasons = Robolectric.buildActivity(CancelOrderActivity.class, cancel).setup().get();
            settle();
            String rule = text(reasons, R.id.tv_cancel_rule);
            // Only the start of the rule is fixed: the 15-hour free-cancel line, then the
            // under-15-hours line ending in the fee 0. Whatever follows may vary.
            assertTrue(rule, rule.startsWith("距预订取车时间15小时(含)以上免费取消；\n距预订取车时间不足15小时，0\n"));
        } finally {
            // Runs even after a failed assertion, so the booking never stays open for other tests.
            customer.cancel(orderId);
        }
    }
}
