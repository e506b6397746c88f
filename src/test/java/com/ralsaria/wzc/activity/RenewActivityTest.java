/*
 * Sets up a day rent booking in use through direct backend calls, then drives the home screen's
 * booking tab and RenewActivity to apply for a one-day extension and later pay for it. The renewal
 * takes two passes through RenewActivity: the first submits the application and finishes. Once the
 * home tab reloads, its card offers the payment, and the second pass starts PayActivity. The
 * @Before grants location, and the @After returns the car early so later tests find it free.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.request.SerializableMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Renewing a booked day rent in use, from its card on the booking tab, on to the payment. */
public class RenewActivityTest extends AppTest {
    private HomeActivity home;
    /**
     * Login token of the test's user, also used by returnTheCar.
     */
    private String token;
    private String orderId;

    @Before
    public void located() {
        HomeRun.allowLocation(app());
    }

    @After
    public void returnTheCar() {
        // orderId stays null if the test fails before the order is submitted.
        if (orderId != null) {
            HomeRun.post("/xcx/order/advanceReturnCar", HomeRun.form("orderId", orderId), token);
        }
    }

    /**
     * The card is looked up anew at each call, so the view found reflects the tab after any
     * reload.
     */
    private View card(int id) {
        return HomeRun.book(home).getView().findViewById(R.id.home_use_car).findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aRenewalIsAppliedForAndThenPaid() {
        token = HomeRun.login(app(), backend, "13900010101");
        HomeRun.verify(token);
        orderId = HomeRun.post("/cz/newOrderSubmitV2", HomeRun.form("carId", "501-1001", "comboId", "2"), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        // The order is paid with consumType 7, the pending payment confirmed and the door opened,
        // which puts the car in use before the app starts.
        HomeRun.post("/payment/wechat/createOrderByApp", HomeRun.form("orderId", orderId, "consumType", "7"), token);
        backend.confirmPayment(backend.lastPendingPayment());
        HomeRun.post("/carControl/openDoor", HomeRun.form("orderId", orderId), token);

        home = HomeRun.startFromSplash(app());
        settle();
        RecyclerView orders = HomeRun.book(home).getView().findViewById(R.id.rv_order_list);
        // Tapping the first current order shows its use card.
        orders.getChildAt(0).findViewById(R.id.ll_current_order_item).performClick();
        settle();
        assertEquals(View.VISIBLE, HomeRun.book(home).getView().findViewById(R.id.home_use_car).getVisibility());
        assertEquals("办理续租", text(card(R.id.tv_renew)));
        card(R.id.tv_renew).performClick();
        Intent apply = shadowOf(home).getNextStartedActivity();
        assertEquals(RenewActivity.class.getName(), apply.getComponent().getClassName());

        RenewActivity renew = Robolectric.buildActivity(RenewActivity.class, apply).setup().get();
        settle();
        assertEquals("1天", text(renew.findViewById(R.id.tv_current_day)));
        assertEquals("129.00", text(renew.findViewById(R.id.tv_renewal_amount)));
        renew.findViewById(R.id.ll_add).performClick();
        settle();
        assertEquals("2天", text(renew.findViewById(R.id.tv_current_day)));
        // The day price is 129.00, so two days cost 2 × 129.00 = 258.00.
        assertEquals("258.00", text(renew.findViewById(R.id.tv_renewal_amount)));
        assertEquals("申请续租", text(renew.findViewById(R.id.tv_order_pay)));
        renew.findViewById(R.id.tv_order_pay).performClick();
        settle();
        assertEquals("续租申请提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(renew.isFinishing());

        // back on the home screen the renewal waits for its payment
        HomeRun.book(home).onResume();
        settle();
        assertEquals("支付续租", text(card(R.id.tv_renew)));
        card(R.id.tv_renew).performClick();
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(RenewActivity.class.getName(), pay.getComponent().getClassName());
        RenewActivity paying = Robolectric.buildActivity(RenewActivity.class, pay).setup().get();
        settle();
        assertEquals("支付续租", text(paying.findViewById(R.id.tv_order_pay)));
        paying.findViewById(R.id.tv_order_pay).performClick();
        Intent payment = shadowOf(paying).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("258.00", payment.getStringExtra("amount"));
        SerializableMap params = (SerializableMap) payment.getSerializableExtra("params");
        assertEquals(orderId, params.getMap().get("orderId"));
        // The renewal is paid with consumType 6, against 7 for the order's first payment.
        assertEquals("6", params.getMap().get("consumType"));
    }
}
