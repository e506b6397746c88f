/*
 * Drives CouponActivity under Robolectric against the test backend in two roles: the user's own
 * coupon list, and the picker that an unpaid order starts for a result. Each test logs in its own
 * account, claims two coupons with backend posts, submits an order and cancels that order in a
 * finally block, even when an assertion fails. Every screen is built with setup() and followed by
 * settle() before any view is read. Helpers search the view tree for the list and read a row's
 * texts by child index.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.HomeRun;
import com.ralsaria.wzc.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static com.ralsaria.wzc.activity.HomeRun.form;
import static com.ralsaria.wzc.activity.HomeRun.post;
import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponActivityTest extends AppTest {

    /** The user's coupons as MeVM / WalletVM / BookVM's menu open them. */
    private static CouponActivity openMine() {
        // pageType 1 is the extra that gives the screen the own-coupons title checked below; the
        // picker in the second test is instead built from the intent the order screen records.
        Intent intent = new Intent(app(), CouponActivity.class);
        intent.putExtra("pageType", 1);
        CouponActivity page = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
        settle();
        return page;
    }

    /** Claims the 30 yuan campaign coupon and the 20 yuan coupon bag; returns the bag coupon's id. */
    private static String claimTwo(String token) {
        // Both claims are posted before the lookup, so the user's coupon list already holds the
        // campaign coupon (7001) and the bag coupon (8001).
        post("/v1/coupon/v1/saveCouponByCampaignId", form("campaignId", "7001"), token);
        post("/v1/activity/v1/receiveCouponBag", form("actId", "8001"), token);
        // Matches on sourceId equal to the bag's actId rather than on position, so the order of
        // the returned array does not matter; the campaign coupon's id is never returned.
        for (JsonElement c : post("/coupon/findUserCoupons", form(), token).getAsJsonArray("data")) {
            if (c.getAsJsonObject().get("sourceId").getAsString().equals("8001")) {
                return c.getAsJsonObject().get("userCouponId").getAsString();
            }
        }
        // Reached only when no returned coupon has sourceId 8001, meaning the bag claim did not
        // land.
        throw new AssertionError("no bag coupon");
    }

    /**
     * getChildAt counts only laid-out rows, so position must be on screen; the casts fail if the
     * row is not a ViewGroup or its child at that index is not a TextView.
     */
    private static String row(ListView list, int position, int child) {
        View row = list.getChildAt(position);
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(child)).getText().toString();
    }

    /** The screen's coupon list. */
    private static ListView list(Activity activity) {
        // Breadth-first walk from the decor view, so the shallowest ListView is returned.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof ListView) {
                return (ListView) view;
            }
            // The instanceof test sits in the loop condition, so leaf views end the loop before
            // any cast is tried.
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("no list");
    }

    /**
     * findViewById returning null here would throw a NullPointerException, so id must exist on
     * this screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myCouponsShowNoneThenTheUsableAndTheUsedOnes() {
        String token = HomeRun.login(app(), backend, "13900013001");
        // Opened before any coupon is claimed, so the empty state is what gets checked.
        CouponActivity empty = openMine();
        assertTrue(shows(empty, "我的优惠券"));
        assertTrue(shows(empty, "暂无优惠券"));
        assertEquals(View.GONE, empty.findViewById(R.id.tv_use_coupon).getVisibility());

        String bag = claimTwo(token);
        // In both tests verification follows the claims and comes before the order is submitted.
        HomeRun.verify(token);
        String orderId = post("/xcx/order/newOrderSubmit", form("carId", "30004"), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        try {
            // the order is paid by WeChat with the bag coupon, which spends it
            post("/payment/wechat/createOrderByApp", form("orderId", orderId, "consumType", "7", "couponId", bag), token);
            // lastPendingPayment is the WeChat payment just created; confirming it spends the bag
            // coupon passed as couponId.
            assertTrue(backend.confirmPayment(backend.lastPendingPayment()));

            // A fresh screen is built after payment so the list is loaded again, now with one used
            // coupon.
            CouponActivity mine = openMine();
            assertTrue(shows(mine, "可使用"));
            assertTrue(shows(mine, "已使用"));
            ListView list = list(mine);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, mine.findViewById(R.id.include_no_data).getVisibility());
            // Two rows: the unspent 30 coupon first, then the spent bag; in a row, child 0 holds
            // the amount, child 2 the name and child 6 the status.
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("30", row(list, 0, 0));
            assertEquals("可使用", row(list, 0, 6));
            assertEquals("周末出行券包", row(list, 1, 2));
            assertEquals("已使用", row(list, 1, 6));
        } finally {
            // Runs even when an assertion fails, so the order does not stay open for the account.
            post("/xcx/order/cancleOrder", form("orderId", orderId), token);
        }
    }

    @Test
    public void aCouponChosenForAnOrderGoesBackToItAndChangesItsCost() {
        String token = HomeRun.login(app(), backend, "13900013002");
        String bag = claimTwo(token);
        HomeRun.verify(token);
        String orderId = post("/xcx/order/newOrderSubmit", form("carId", "30005"), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        try {
            // the unpaid street order as RealTimeVM opens it: the larger coupon is taken off at first
            Intent open = new Intent(app(), OrderDetailsActivity.class);
            open.putExtra("orderId", orderId);
            open.putExtra("businessType", "3");
            OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
            settle();
            assertEquals(View.VISIBLE, order.findViewById(R.id.ll_select_coupon).getVisibility());
            // Worked through: order amount 159.00 less the 30.00 coupon gives the 129.00 to pay.
            assertEquals("-30.00", text(order, R.id.tv_coupon_amount));
            assertEquals("159.00", text(order, R.id.tv_order_amount));
            assertEquals("129.00", text(order, R.id.tv_pay_amount));

            order.findViewById(R.id.rl_select_coupon).performClick();
            // Robolectric records the started intent instead of launching it, so the test builds
            // the picker from that intent itself.
            ShadowActivity.IntentForResult choose = shadowOf(order).getNextStartedActivityForResult();
            assertEquals(CouponActivity.class.getName(), choose.intent.getComponent().getClassName());
            CouponActivity picker = Robolectric.buildActivity(CouponActivity.class, choose.intent).setup().get();
            settle();
            assertTrue(shows(picker, "选择优惠券"));
            ListView list = list(picker);
            assertEquals(2, list.getAdapter().getCount());
            // the bag coupon (second) replaces the campaign one
            list.performItemClick(list.getChildAt(1), 1, 1);
            labelled(picker, "确定").performClick();
            assertTrue(picker.isFinishing());
            Intent chosen = shadowOf(picker).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            assertEquals(bag, chosen.getStringExtra("couponId"));

            // Hands the picker's result back to the order screen as if the picker had returned.
            shadowOf(order).receiveResult(choose.intent, Activity.RESULT_OK, chosen);
            settle();
            // With the 20.00 bag coupon: 159.00 - 20.00 = 139.00 to pay.
            assertEquals("-20.00", text(order, R.id.tv_coupon_amount));
            assertEquals("139.00", text(order, R.id.tv_pay_amount));

            // tapping the chosen coupon again leaves the order without one: the row counts them
            order.findViewById(R.id.rl_select_coupon).performClick();
            choose = shadowOf(order).getNextStartedActivityForResult();
            picker = Robolectric.buildActivity(CouponActivity.class, choose.intent).setup().get();
            settle();
            list = list(picker);
            // Clicking the row already chosen deselects it, so the result carries an empty
            // couponId.
            list.performItemClick(list.getChildAt(1), 1, 1);
            labelled(picker, "确定").performClick();
            assertEquals("", shadowOf(picker).getResultIntent().getStringExtra("couponId"));
            shadowOf(order).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            settle();
            // With no coupon chosen the amount line is hidden, the count row shows both claimed
            // coupons, and the full 159.00 is due.
            assertEquals(View.VISIBLE, order.findViewById(R.id.ll_coupon_num).getVisibility());
            assertEquals(View.GONE, order.findViewById(R.id.ll_coupon_amount).getVisibility());
            assertEquals("2", text(order, R.id.tv_coupon_num));
            assertEquals("159.00", text(order, R.id.tv_pay_amount));
        } finally {
            post("/xcx/order/cancleOrder", form("orderId", orderId), token);
        }
    }
}
