/*
 * Tests the time-lease tab on a car's detail screen, around its use-car button. Each test opens a
 * car through TakeCarNow and taps the button with useCar(). useCar() returns the screen that was
 * started, or null when a dialog appeared instead. It checks the routes: login when logged out, a
 * sheet of missing checks, dialogs for a running order or an unhandled violation, and the orders
 * placed once every check passes. lastOrderId() reads the newest order on the shared backend, so
 * tests can confirm a tap placed no order.
 */
package com.ralsaria.wzc.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInUser;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.OrderDetailsActivity;
import com.ralsaria.wzc.activity.PaymentDepositActivity;
import com.ralsaria.wzc.activity.me.user.IllegalDetailsActivity;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.dialog.ButtonDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static com.ralsaria.wzc.TakeCarNow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Using a car by time from its detail screen: the checks before use and the order. */
public class YwxCarDetailTimeLeaseFragmentTest extends AppTest {
    /**
     * Set by openCar() and read by useCar(); tests that open another car reassign it, so later
     * taps go to that car's screen.
     */
    private YwxCarDetailTimeLeaseFragment timeLease;

    private void openCar() {
        timeLease = TakeCarNow.fragment(TakeCarNow.openCar("人民广场站", "沪A·D3456"), YwxCarDetailTimeLeaseFragment.class);
    }

    /** Taps 立即用车 and returns the screen it started, if any. */
    private Intent useCar() {
        timeLease.getView().findViewById(R.id.tv_use_car).performClick();
        settle();
        // Robolectric gives null here when the tap started no activity, which tests use to detect
        // that a dialog was shown instead.
        return shadowOf(timeLease.getActivity()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The id of the newest order on the server, to tell whether a tap placed one. */
    private static String lastOrderId() {
        JsonObject order = backend.lastOrder();
        // Null when the backend has no order at all yet, so the before/after comparison still
        // works on an empty server.
        return order == null ? null : order.get("orderId").getAsString();
    }

    @Test
    public void loggedOutUseOpensLogin() {
        String before = lastOrderId();
        openCar();
        assertEquals(LoginActivity.class.getName(), screen(useCar()));
        // The same id before and after shows the tap placed no order.
        assertEquals(before, lastOrderId());
    }

    @Test
    public void eachMissingCheckShowsItsRowAndLeadsToItsScreen() throws Exception {
        // The user is only logged in, with identity, licence and deposit all missing, so all three
        // rows should show.
        StandInUser user = new StandInUser(backend, "13800000011").login();
        String before = lastOrderId();
        openCar();
        // No screen starts, because the missing checks open a bottom sheet instead.
        assertNull(useCar());
        BottomDialog sheet = TakeCarNow.showing(BottomDialog.class);
        View rows = sheet.getWindow().getDecorView();
        assertEquals(View.VISIBLE, rows.findViewById(R.id.tv_idCard).getVisibility());
        assertEquals(View.VISIBLE, rows.findViewById(R.id.tv_driver).getVisibility());
        assertEquals(View.VISIBLE, rows.findViewById(R.id.tv_bao_zheng_jin).getVisibility());
        // The face check is off in the company settings.
        assertEquals(View.GONE, rows.findViewById(R.id.rl_face_c).getVisibility());

        rows.findViewById(R.id.tv_idCard).performClick();
        Intent identity = shadowOf(timeLease.getActivity()).getNextStartedActivity();
        assertEquals(IdentityAuthenticationActivity.class.getName(), screen(identity));
        // Index "1" is the same extra the status page sends for the ID card row in IdentityTest.
        assertEquals("1", identity.getStringExtra("index"));
        // Tapping a row dismisses the sheet before the next screen opens.
        assertFalse(sheet.isShowing());

        // The user passes the checks there and comes back: only the deposit is still missing.
        user.verifyIdentity();
        ShadowActivity host = shadowOf(timeLease.getActivity());
        // This delivers the identity screen's result to the host activity, as if the user had come
        // back from it.
        host.receiveResult(identity, Activity.RESULT_OK, null);
        settle();
        assertNull(useCar());
        // The views of the first sheet are read again, so the second tap reuses that dialog and
        // recomputes which rows are visible.
        assertEquals(View.GONE, rows.findViewById(R.id.tv_idCard).getVisibility());
        assertEquals(View.GONE, rows.findViewById(R.id.tv_driver).getVisibility());
        assertEquals(View.VISIBLE, rows.findViewById(R.id.tv_bao_zheng_jin).getVisibility());

        rows.findViewById(R.id.tv_bao_zheng_jin).performClick();
        Intent deposit = host.getNextStartedActivity();
        assertEquals(PaymentDepositActivity.class.getName(), screen(deposit));
        assertEquals("30004", deposit.getStringExtra("carId"));
        assertEquals("0", deposit.getStringExtra("businessType"));
        // Going through the checks never placed an order.
        assertEquals(before, lastOrderId());
        // 比亚迪 秦EV takes no credit waiver; at 黄龙体育中心站 the Model 3's deposit screen offers it.
        assertEquals(View.GONE, TakeCarNow.start(PaymentDepositActivity.class, deposit).findViewById(R.id.ll_deposit_free).getVisibility());
        // The device location is moved so a station in that city can be opened; the finally block
        // resets it so later tests start from the default.
        TakeCarNow.deviceAt(TakeCarNow.HANGZHOU);
        try {
            // timeLease is reassigned so useCar() taps the new car's button.
            timeLease = TakeCarNow.fragment(TakeCarNow.openCar("黄龙体育中心站", "浙A·D9012"), YwxCarDetailTimeLeaseFragment.class);
            assertNull(useCar());
            // The same user still lacks a deposit here, so the sheet appears again and its deposit
            // row is tapped.
            TakeCarNow.showing(BottomDialog.class).getWindow().getDecorView().findViewById(R.id.tv_bao_zheng_jin).performClick();
            deposit = shadowOf(timeLease.getActivity()).getNextStartedActivity();
            assertEquals("30003", deposit.getStringExtra("carId"));
            assertEquals(View.VISIBLE, TakeCarNow.start(PaymentDepositActivity.class, deposit).findViewById(R.id.ll_deposit_free).getVisibility());
        } finally {
            TakeCarNow.deviceAt(null);
        }
    }

    @Test
    public void aRunningOrderOrAViolationStopsTheOrderWithItsDialog() throws Exception {
        StandInUser user = new StandInUser(backend, "13800000012").login().verifyIdentity().payDeposit(5000);
        openCar();
        // Meanwhile the user has taken another car (the mini program, say).
        String running = user.call("/xcx/order/newOrderSubmitOfPostpaid", "carId", "30005", "pickStationId", "2002",
                "returnStationId", "2002", "orderSource", "7", "useBx", "0").getAsJsonObject("data").get("orderId").getAsString();
        assertNull(useCar());
        ButtonDialog dialog = TakeCarNow.showing(ButtonDialog.class);
        assertEquals("当前有正在进行的订单", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        // OK on the dialog opens that running order's details rather than placing a new one.
        dialog.findViewById(R.id.ok_bt).performClick();
        Intent order = shadowOf(timeLease.getActivity()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), screen(order));
        assertEquals(running, order.getStringExtra("orderId"));

        // The running order is cancelled first, so the next tap is stopped by the violation alone.
        user.call("/xcx/order/cancleOrder", "orderId", running);
        // reportViolation returns the new violation's id, which the details screen should receive.
        String violation = backend.reportViolation("13800000012", "上海市黄浦区", "闯红灯", "200", "6");
        assertNull(useCar());
        dialog = TakeCarNow.showing(ButtonDialog.class);
        assertEquals("您有未处理的违章订单", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        dialog.findViewById(R.id.ok_bt).performClick();
        Intent illegal = shadowOf(timeLease.getActivity()).getNextStartedActivity();
        assertEquals(IllegalDetailsActivity.class.getName(), screen(illegal));
        assertEquals(violation, illegal.getStringExtra("illegalId"));
        // The cancelled order is still the newest, so the violation also blocked any new order.
        assertEquals(running, lastOrderId());
    }

    @Test
    public void withAllChecksPassedTheOrderIsPlaced() throws Exception {
        StandInUser user = new StandInUser(backend, "13800000013").login().verifyIdentity().payDeposit(5000);
        openCar();
        // Pay per use (the first row, chosen at first): paid after the trip; home follows the order.
        assertEquals(HomeActivity.class.getName(), screen(useCar()));
        JsonObject order = backend.lastOrder();
        assertEquals("30004", order.get("carId").getAsString());
        assertEquals("2001", order.get("pickStationId").getAsString());
        assertEquals("2001", order.get("returnStationId").getAsString());
        // The pay-per-use order is recorded with charge type 1; the package order below has charge
        // type 0.
        assertEquals(1, order.get("orderChargeType").getAsInt());

        // The user cancels it and takes the 4-hour package instead: paid first, its details open.
        user.call("/xcx/order/cancleOrder", "orderId", order.get("orderId").getAsString());
        // Tapping the row's inner layout selects that package; settle() lets the selection apply
        // before the button is tapped.
        TakeCarNow.rowWith((RecyclerView) timeLease.getView().findViewById(R.id.recyclerView), "4小时套餐")
                .findViewById(R.id.linear).performClick();
        settle();
        Intent details = useCar();
        assertEquals(OrderDetailsActivity.class.getName(), screen(details));
        order = backend.lastOrder();
        assertEquals(order.get("orderId").getAsString(), details.getStringExtra("orderId"));
        assertEquals("501-4h", order.get("comboId").getAsString());
        // The package price is charged up front, so needPay is set on the order.
        assertEquals("96.00", order.get("needPay").getAsString());
        assertEquals(0, order.get("orderChargeType").getAsInt());
        // Cancelled so the shared backend keeps no running order for this user.
        user.call("/xcx/order/cancleOrder", "orderId", order.get("orderId").getAsString());
    }
}
