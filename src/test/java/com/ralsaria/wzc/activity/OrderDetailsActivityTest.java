/*
 * Drives the order details screen against the backend for a customer's new orders, and checks what
 * it shows and where each control leads. The first part opens an unpaid time lease order with
 * businessType 3 and compares the screen with the backend's copy of the order. It then taps pay,
 * rules, the pick-up station, the service call and cancel in turn, reading each started intent or
 * latest dialog right after its tap. The second part reopens the screen for a day rent booking
 * with businessType 6 to check its deposit waiver lines.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.activity.me.Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.dialog.ServiceTelDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailsActivityTest extends AppTest {

    /**
     * The intent carries businessType 3; a caller can override it by putting the extra again, as
     * the booking case does with 6.
     */
    private static Intent details(String orderId) {
        return new Intent(app(), OrderDetailsActivity.class).putExtra("businessType", "3").putExtra("orderId", orderId);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnpaidInstantOrderShowsItsCostCarAndStationsAndOffersPayRulesNavigationCallAndCancel() throws Exception {
        StandInCustomer customer = StandInCustomer.loggedIn(backend, app()).verified();
        JsonObject order = customer.timeLeaseOrder();
        String orderId = order.get("orderId").getAsString();
        // The finally block cancels the order even when an assertion fails, so the car is freed
        // for other tests.
        try {
            OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, details(orderId)).setup().get();
            settle();
            // Expected values come from the backend's own copy of the order, read after the screen
            // has loaded, so the checks do not rest on fixed prices or order numbers.
            JsonObject kept = customer.order(orderId);
            assertEquals("待支付", text(activity, R.id.tv_order_status));
            assertEquals(kept.get("carName").getAsString(), text(activity, R.id.tv_car_model_name));
            assertTrue("the seeded cars are automatic", text(activity, R.id.tv_car_desc).contains("·自动·"));
            assertEquals(kept.get("orderNumber").getAsString(), text(activity, R.id.tv_order_num));
            assertTrue(text(activity, R.id.tv_station_name_pick).length() > 0);
            assertEquals(kept.get("onLineAmount").getAsString(), text(activity, R.id.tv_pay_amount));

            activity.findViewById(R.id.tv_order_pay).performClick();
            // getNextStartedActivity takes the oldest started intent not yet read, so each tap is
            // followed by its own read before the next tap.
            Intent pay = shadowOf(activity).getNextStartedActivity();
            assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals(kept.get("onLineAmount").getAsString(), pay.getStringExtra("amount"));

            activity.findViewById(R.id.tv_jjgz).performClick();
            assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // Navigate to the pick-up station; call the order's contact.
            activity.findViewById(R.id.tv_station_name_pick).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof NavigateBottomDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The contact button is found by its label among the activity's views; its tap shows a
            // second dialog, which becomes the latest dialog in place of the navigation sheet.
            Login.labelled(activity, "联系客服").performClick();
            Dialog call = ShadowDialog.getLatestDialog();
            assertTrue(call instanceof ServiceTelDialog);
            assertTrue(((TextView) call.findViewById(R.id.tv_business_tel)).getText().toString()
                    .contains("400-800-1234"));

            activity.findViewById(R.id.tv_cancel_order).performClick();
            Intent cancel = shadowOf(activity).getNextStartedActivity();
            assertEquals(CancelOrderActivity.class.getName(), cancel.getComponent().getClassName());
            assertEquals(orderId, cancel.getStringExtra("orderId"));
        } finally {
            customer.cancel(orderId);
        }

        // A Model 3 booking, opened by its type as the home's tips do: deposit-free, and the score it asks for.
        String booked = customer.dayRentBooking("503-1002").get("orderId").getAsString();
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, details(booked).putExtra("businessType", "6")).setup().get();
        settle();
        // The screen has already loaded by this point, so the booking is cancelled before the
        // assertions and a failing check below still leaves the car free.
        customer.cancel(booked);
        assertEquals("免押", text(activity, R.id.tv_is_free));
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.tv_is_free).getVisibility());
        assertEquals("芝麻信用650及以上有机会免押金", text(activity, R.id.tv_ali_free_des));
    }
}
