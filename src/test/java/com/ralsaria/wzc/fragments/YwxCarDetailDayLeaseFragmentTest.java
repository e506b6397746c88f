/*
 * Tests a day lease placed from a car's detail screen. The test logs in a user who has passed
 * identity checks and paid a deposit, opens the car and switches to the day-lease tab. It raises
 * the custom day count, checks the average daily price, then places the order and checks what the
 * server recorded. The test calls settle() after every tap so the price request can answer before
 * the next step reads the row.
 */
package com.ralsaria.wzc.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInUser;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.activity.CarDetailActivity;
import com.ralsaria.wzc.activity.OrderDetailsActivity;

import org.junit.Test;

import static com.ralsaria.wzc.TakeCarNow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A day lease from the car's detail screen: the days, their average price and the order. */
public class YwxCarDetailDayLeaseFragmentTest extends AppTest {

    @Test
    public void theChosenDaysArePricedAndOrdered() throws Exception {
        // The user is verified and has paid a deposit, so nothing in the checks before use can
        // stop the order.
        StandInUser user = new StandInUser(backend, "13800000021").login().verifyIdentity().payDeposit(5000);
        CarDetailActivity detail = TakeCarNow.openCar("陆家嘴站", "沪B·K7890");
        // The day-lease fragment is only looked up after this tab tap and settle(), so it is not
        // read before the tab has switched.
        TakeCarNow.fragment(detail, YwxCarDetailFragment2.class).getView().findViewById(R.id.ll_tab_two).performClick();
        settle();
        YwxCarDetailDayLeaseFragment dayLease = TakeCarNow.fragment(detail, YwxCarDetailDayLeaseFragment.class);
        RecyclerView list = dayLease.getView().findViewById(R.id.rv_tao_can);
        // The row is found by its label text rather than by position, so a reordering of the
        // packages does not break the lookup.
        View days = TakeCarNow.rowWith(list, "自定义天数");
        assertTrue(TakeCarNow.texts(days), TakeCarNow.texts(days).contains("日均价 159.00元/天"));

        // Each tap asks for the price of its day count; the user waits for each answer.
        days.findViewById(R.id.tv_add).performClick();
        settle();
        days.findViewById(R.id.tv_add).performClick();
        settle();
        // The row is looked up again because the list may have rebound its views after each price
        // answer.
        days = TakeCarNow.rowWith(list, "自定义天数");
        // The count reads 3 after two taps, each adding one day.
        assertEquals("3", text(days, R.id.tv_day_num));
        // From three days a day costs 10% less.
        assertTrue(TakeCarNow.texts(days), TakeCarNow.texts(days).contains("日均价 143.10元/天"));

        dayLease.getView().findViewById(R.id.tv_use_car).performClick();
        settle();
        Intent details = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        JsonObject order = backend.lastOrder();
        assertEquals(order.get("orderId").getAsString(), details.getStringExtra("orderId"));
        assertEquals("30005", order.get("carId").getAsString());
        assertEquals(3, order.get("dayNum").getAsInt());
        // The total is three days at the discounted rate: 143.10 × 3 = 429.30.
        assertEquals("429.30", order.get("needPay").getAsString());
        // Placing the order closes the detail screen as well as opening the order details.
        assertTrue(detail.isFinishing());
        // The order is cancelled so the shared backend keeps no running order for this user.
        user.call("/xcx/order/cancleOrder", "orderId", order.get("orderId").getAsString());
    }
}
