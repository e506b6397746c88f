/*
 * Walks a booking from the home screen through the model list to the order confirmation screen,
 * and checks its quote, coupon choice, cost rows and submission. The first test starts logged out,
 * so tapping a model leads to login. The account is then prepared through BookingTest helpers and
 * the login result is fed back, after which the model list moves on by itself. Coupons are chosen
 * on CouponActivity1, and its result intent is handed back to the confirmation screen by hand with
 * receiveResult. The second test shows that an unreviewed user sees the quote but is refused at
 * submit, with nothing started.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity1;
import com.ralsaria.wzc.beans.request.SerializableMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmitOrderNewActivityTest extends BookingTest {

    @Test
    public void aLoggedInUserSubmitsTheBookingWithTheChosenCouponAndGoesToPay() throws Exception {
        HomeActivity home = openHome();
        Intent toModels = tap(home, bookingView(home), R.id.tv_submit);
        // setup runs create, start and resume, and settle then lets the model list load before its
        // rows are read.
        CarModelsActivity models = Robolectric.buildActivity(CarModelsActivity.class, toModels).setup().get();
        settle();
        ListView list = models.findViewById(R.id.lv_models);
        View model = row(list, "比亚迪 秦EV");
        // The click is made with the row's own view and its adapter position, so the list's item
        // listener sees it as a user tap.
        list.performItemClick(model, list.getPositionForView(model), 0);
        // Logged out: the login comes first.
        Intent login = shadowOf(models).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The session is prepared through the backend while the login screen is never built; only
        // the RESULT_OK below tells the model list that login succeeded.
        String session = logIn("13907070002");
        passIdentityReview(session);
        claimCouponBag(session);
        shadowOf(models).receiveResult(login, Activity.RESULT_OK, null);
        settle();
        // After the login result, the list starts the confirmation screen for the model that was
        // tapped before login.
        Intent toSubmit = shadowOf(models).getNextStartedActivity();
        assertEquals(SubmitOrderNewActivity.class.getName(), toSubmit.getComponent().getClassName());

        SubmitOrderNewActivity submit = Robolectric.buildActivity(SubmitOrderNewActivity.class, toSubmit).setup().get();
        settle();
        assertEquals("比亚迪 秦EV", text(submit, R.id.tv_car_model_name));
        assertEquals("2天", text(submit, R.id.tv_day_num));
        assertEquals("人民广场站", text(submit, R.id.tv_station_name_pick));
        // Rent 2 x 129 and service 2 x 20, less the user's 20 yuan coupon the quote applies.
        assertEquals("20.00", text(submit, R.id.tv_coupon_amount));
        assertEquals("278.00", text(submit, R.id.tv_order_amount));
        assertEquals(View.GONE, submit.findViewById(R.id.tv_is_free).getVisibility());
        assertEquals(View.GONE, submit.findViewById(R.id.tv_deposit_free_des1).getVisibility());

        // The user takes the coupon off: the cost goes up.
        Intent pick = tap(submit, submit.findViewById(android.R.id.content), R.id.rl_select_coupon);
        CouponActivity1 coupons = Robolectric.buildActivity(CouponActivity1.class, pick).setup().get();
        ListView couponList = coupons.findViewById(R.id.lv_coupon);
        View coupon = row(couponList, "周末出行券包");
        // The quote had already applied this coupon, so it arrives selected; clicking the row
        // toggles it off.
        assertTrue(coupon.findViewById(R.id.iv_coupon_select).isSelected());
        couponList.performItemClick(coupon, couponList.getPositionForView(coupon), 0);
        coupons.findViewById(R.id.tv_use_coupon).performClick();
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        settle();
        assertEquals("298.00", text(submit, R.id.tv_order_amount));
        // With no coupon applied, the row shows a count of usable coupons, here the one from the
        // claimed bag.
        assertEquals(View.VISIBLE, submit.findViewById(R.id.ll_coupon_num).getVisibility());
        assertEquals("1", text(submit, R.id.tv_coupon_num));

        // ...and puts it back on, then submits.
        pick = tap(submit, submit.findViewById(android.R.id.content), R.id.rl_select_coupon);
        coupons = Robolectric.buildActivity(CouponActivity1.class, pick).setup().get();
        couponList = coupons.findViewById(R.id.lv_coupon);
        coupon = row(couponList, "周末出行券包");
        // Clicking the same row again selects it once more, and the total drops back by 20.
        couponList.performItemClick(coupon, couponList.getPositionForView(coupon), 0);
        coupons.findViewById(R.id.tv_use_coupon).performClick();
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        settle();
        assertEquals("278.00", text(submit, R.id.tv_order_amount));

        // The store policy row opens its page; 费用明细 opens the cost rows and closes them again.
        View screen = submit.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, shown(submit.findViewById(R.id.ll_store_rule), "门店政策").getVisibility());
        // tap returns the intent the row started, and its title extra names the page.
        assertEquals("门店政策", tap(submit, screen, R.id.ll_store_rule).getStringExtra("title"));
        View costs = submit.findViewById(R.id.ll_cost_details);
        assertEquals(View.GONE, costs.getVisibility());
        // The 费用明细 label is found by its text and toggles ll_cost_details on each click, so two
        // clicks leave the rows hidden.
        shown(screen, "费用明细").performClick();
        assertEquals(View.VISIBLE, costs.getVisibility());
        assertTrue(row(costs.findViewById(R.id.lv_base_cost), "租车费用").isShown());
        shown(screen, "费用明细").performClick();
        assertEquals(View.GONE, costs.getVisibility());

        submit.findViewById(R.id.tv_order_submit).performClick();
        settle();
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("278.00", pay.getStringExtra("amount"));
        // The pay screen gets the order id inside a SerializableMap extra, which is used to look
        // up the created order in the backend store.
        String orderId = ((SerializableMap) pay.getSerializableExtra("params")).getMap().get("orderId");
        JsonObject order = backend.store().order(orderId);
        assertEquals("278.00", order.get("needPay").getAsString());
        // The stored pick-up address field holds the station name shown on the screen.
        assertEquals("人民广场站", order.get("pickCarStationAddress").getAsString());
        // Submitting also finishes the confirmation screen once the pay screen is started.
        assertTrue(submit.isFinishing());
    }

    @Test
    public void anUnreviewedUserIsAskedToVerifyAndTheBookingIsRefused() throws Exception {
        // The user is logged in but never reviewed, so both identity rows stay at 去认证.
        logIn("13907070003");
        HomeActivity home = openHome(TakeCarNow.HANGZHOU);
        Intent toModels = tap(home, bookingView(home), R.id.tv_submit);
        CarModelsActivity models = Robolectric.buildActivity(CarModelsActivity.class, toModels).setup().get();
        settle();
        ListView classes = models.findViewById(R.id.lv_label);
        // The model is listed under the 豪华型 class, so that class is picked in lv_label first to
        // fill lv_models with its models.
        View luxury = row(classes, "豪华型");
        classes.performItemClick(luxury, classes.getPositionForView(luxury), 0);
        ListView list = models.findViewById(R.id.lv_models);
        View model = row(list, "特斯拉 Model 3");
        list.performItemClick(model, list.getPositionForView(model), 0);
        Intent toSubmit = shadowOf(models).getNextStartedActivity();
        SubmitOrderNewActivity submit = Robolectric.buildActivity(SubmitOrderNewActivity.class, toSubmit).setup().get();
        settle();
        assertEquals("去认证", text(submit, R.id.tv_id_card_status));
        assertEquals("去认证", text(submit, R.id.tv_driving_license_status));
        assertEquals(View.VISIBLE, submit.findViewById(R.id.ll_auth_user).getVisibility());
        // No coupon: the quote shows none and charges the full price.
        assertEquals(View.GONE, submit.findViewById(R.id.ll_select_coupon).getVisibility());
        // With no coupon row, 638.00 is the full quoted price with nothing taken off.
        assertEquals("638.00", text(submit, R.id.tv_order_amount));
        // The Model 3 is deposit-free: tag, struck-through deposits and the credit notes.
        assertEquals("免押", text(submit, R.id.tv_is_free));
        assertEquals(View.VISIBLE, submit.findViewById(R.id.tv_is_free).getVisibility());
        for (int deposit : new int[]{R.id.tv_car_deposit, R.id.tv_violation_deposit}) {
            // Each deposit label must carry the strike-through paint flag, tested bitwise because
            // other paint flags may be set too.
            assertTrue((((android.widget.TextView) submit.findViewById(deposit)).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        }
        assertEquals(View.VISIBLE, submit.findViewById(R.id.tv_deposit_free_des1).getVisibility());
        assertEquals("信用授权后可免车辆押金", text(submit, R.id.tv_deposit_free_des2));

        submit.findViewById(R.id.tv_order_submit).performClick();
        settle();
        assertEquals("请先完成身份证和驾驶证认证", ShadowToast.getTextOfLatestToast());
        // A refused submit starts nothing and keeps the screen open.
        assertNull(shadowOf(submit).getNextStartedActivity());
        assertFalse(submit.isFinishing());
    }
}
