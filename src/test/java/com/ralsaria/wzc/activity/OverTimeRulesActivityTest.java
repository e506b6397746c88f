/*
 * Opens the overtime rules screen for a new day rent booking and checks that it lists the fee for
 * each overtime interval and, beyond them, the car's day price taken from the order's first price
 * line.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.activity.me.Login;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class OverTimeRulesActivityTest extends AppTest {

    @Test
    public void theOrdersOvertimeFeesShowByIntervalAndBeyondAtTheCarsDayPrice() throws Exception {
        StandInCustomer customer = StandInCustomer.loggedIn(backend, app()).verified();
        JsonObject booking = customer.dayRentBooking();
        String orderId = booking.get("orderId").getAsString();
        // Cancelling in the finally block frees the car even if a check fails.
        try {
            // As the order screen's "超时规则" opens it.
            OverTimeRulesActivity rules = Robolectric.buildActivity(OverTimeRulesActivity.class,
                    new Intent(app(), OverTimeRulesActivity.class).putExtra("orderId", orderId)).setup().get();
            settle();
            // the rent line of the booking is its day price
            JsonObject rent = customer.order(orderId).getAsJsonArray("priceDetail").get(0).getAsJsonObject();
            // String.valueOf on the double gives one decimal place, e.g. 129 becomes "129.0", the
            // same form as the fixed interval fees checked below.
            String dayPrice = String.valueOf(rent.get("rentalUnit").getAsDouble());
            assertTrue(Login.shows(rules, "超时0-2小时（元）"));
            assertTrue(Login.shows(rules, "30.0"));
            assertTrue(Login.shows(rules, "60.0"));
            assertTrue(Login.shows(rules, "90.0"));
            assertTrue(Login.shows(rules, dayPrice));
        } finally {
            customer.cancel(orderId);
        }
    }
}
