/*
 * Checks the booking tab of the home screen: its feature menu, the banner, and the current-booking
 * list. Each check taps a view and reads the intent the home activity starts. menu walks the
 * GridView's children by label and clicks the match, and tab reads views from the book fragment's
 * current view. @Before allows location. The booking test cancels its order in finally, so the car
 * is freed even when an assertion fails.
 */
package com.ralsaria.wzc.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CZOrderDetailsActivity;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.HomeRun;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.MonthlyRentFormActivity;
import com.ralsaria.wzc.activity.WebViewActivity;
import com.ralsaria.wzc.activity.me.OrderListActivity;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BookFragmentTest extends AppTest {
    private HomeActivity home;

    @Before
    public void located() {
        HomeRun.allowLocation(app());
    }

    private View tab(int id) {
        // The fragment is looked up from home on every call, so views are always read from its
        // current view hierarchy.
        return HomeRun.book(home).getView().findViewById(id);
    }

    /** Taps the feature-menu entry with that name and returns the screen it starts. */
    private Intent menu(String name) {
        GridView grid = (GridView) tab(R.id.gv_fun_zone);
        // Only the grid's existing child views are searched, so an entry that has no child view
        // yet counts as missing and throws.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.iv_zone_text);
            if (label.getText().toString().equals(name)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                // getNextStartedActivity removes the intent it returns, so each call sees only the
                // screen started by this tap, or null if the tap started nothing.
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void theMenuAndTheBannerLeadToTheirPages() {
        home = HomeRun.startFromSplash(app());
        settle();
        // Expected URLs are built from the wzc.backend property, so the assertions hold for
        // whatever server address the run uses.
        String server = System.getProperty("wzc.backend");

        // With no login stored, 我的订单 leads to LoginActivity instead of the order list.
        assertEquals("logged out, the orders need a login", LoginActivity.class.getName(), screen(menu("我的订单")));
        Intent guide = menu("用车指南");
        assertEquals(WebViewActivity.class.getName(), screen(guide));
        assertEquals(server + "/h5/guide", guide.getStringExtra("url"));
        assertEquals(server + "/h5/service", menu("在线客服").getStringExtra("url"));
        Intent monthly = menu("企业月租");
        assertEquals(MonthlyRentFormActivity.class.getName(), screen(monthly));
        // The city extras come from the location allowed in @Before: cityId 310100 and 上海市.
        assertEquals("the located city", "310100", monthly.getStringExtra("cityId"));
        assertEquals("上海市", monthly.getStringExtra("cityName"));

        View banner = tab(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), screen(ad));
        assertEquals("周末特惠", ad.getStringExtra("title"));
        assertEquals(server + "/h5/activity/weekend", ad.getStringExtra("url"));
    }

    @Test
    public void loggedInTheMenuOpensOrdersAndCoupons() {
        HomeRun.login(app(), backend, "13900004001");
        home = HomeRun.startFromSplash(app());
        settle();
        assertEquals(OrderListActivity.class.getName(), screen(menu("我的订单")));
        Intent coupons = menu("优惠券");
        assertEquals(CouponActivity.class.getName(), screen(coupons));
        // The coupon screen is opened with pageType 1; 0 is the fallback, so a missing extra fails
        // this assertion.
        assertEquals(1, coupons.getIntExtra("pageType", 0));
    }

    @Test
    public void theCurrentBookingShowsAndOpensItsDetails() {
        String token = HomeRun.login(app(), backend, "13900004002");
        HomeRun.verify(token);
        // The order is created before the home screen starts, so the tab loads it as the one
        // current booking.
        JsonObject order = HomeRun.post("/cz/newOrderSubmitV2", HomeRun.form("carId", "501-1001", "comboId", "2"), token)
                .getAsJsonObject("data");
        String orderId = order.get("orderId").getAsString();
        try {
            home = HomeRun.startFromSplash(app());
            settle();
            RecyclerView orders = (RecyclerView) tab(R.id.rv_order_list);
            assertEquals(View.VISIBLE, orders.getVisibility());
            assertEquals(1, orders.getAdapter().getItemCount());
            View card = orders.getChildAt(0);
            assertEquals("待支付订单", ((TextView) card.findViewById(R.id.tv_order_status)).getText().toString());
            assertEquals("2天", ((TextView) card.findViewById(R.id.tv_order_num)).getText().toString());

            card.findViewById(R.id.ll_current_order_item).performClick();
            settle();
            Intent details = shadowOf(home).getNextStartedActivity();
            assertEquals(CZOrderDetailsActivity.class.getName(), screen(details));
            assertEquals(orderId, details.getStringExtra("orderId"));
            // The card opens CZOrderDetailsActivity with businessType 6, which differs from the 3
            // the real-time tab passes for its unpaid order.
            assertEquals("6", details.getStringExtra("businessType"));
        } finally {
            HomeRun.post("/xcx/order/cancleOrder", HomeRun.form("orderId", orderId), token);
        }
    }
}
