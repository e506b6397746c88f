/*
 * Drives the payment screen through each way of paying and checks both what it shows and what the
 * backend records afterwards. Each test opens the screen with the extras its caller would send and
 * taps pay. It then lets the backend confirm the pending payment and replays the answer through
 * WXPayEntryActivity or the Alipay task, before reading toasts, started intents and the order's
 * status. The customer and orderId fields are shared between the setup helpers and the @After
 * hook, which cancels whatever order a test left open. payScreen keeps the controller so a test
 * can take the screen through pause and resume.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.WeChatApp;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.activity.me.SuccessStatusActivity;
import com.ralsaria.wzc.activity.me.user.wallet.RefundDetailsActivity;
import com.ralsaria.wzc.activity.me.user.wallet.RefundRecordActivity;
import com.ralsaria.wzc.activity.me.user.wallet.PayBalanceActivity;
import com.ralsaria.wzc.beans.request.SerializableMap;
import com.ralsaria.wzc.databinding.ActivityPayBalanceBinding;
import com.ralsaria.wzc.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayActivityTest extends AppTest {
    private StandInCustomer customer;
    /**
     * Set by each test that creates an order, and cleared once a test cancels the order itself, so
     * freeTheCar does not cancel it a second time.
     */
    private String orderId;
    /**
     * Holds the controller of the last screen built by open, so later lifecycle steps can be
     * driven on the same activity.
     */
    private ActivityController<PayActivity> payScreen;

    @After
    public void freeTheCar() throws Exception {
        // A test that fails before an order is submitted leaves orderId null, and there is nothing
        // to cancel.
        if (orderId != null) {
            customer.cancel(orderId);
        }
    }

    /**
     * Wraps orderId and consumType in the serializable map the screen takes as its params extra;
     * these tests pass 7 for order payments and 27 for the order deposit.
     */
    private static SerializableMap params(String orderId, String consumType) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("consumType", consumType);
        SerializableMap map = new SerializableMap();
        map.setMap(params);
        return map;
    }

    private PayActivity open(Intent intent) {
        // setup takes the activity through create, start and resume; settle then lets the screen's
        // loading finish before anything is read.
        payScreen = Robolectric.buildActivity(PayActivity.class, intent).setup();
        settle();
        return payScreen.get();
    }

    /** The pay screen as OrderDetailsVM opens it for the customer's new, unpaid prepaid time lease order. */
    private PayActivity openPayScreen() throws Exception {
        customer = StandInCustomer.loggedIn(backend, app()).verified();
        JsonObject submitted = customer.timeLeaseOrder();
        orderId = submitted.get("orderId").getAsString();
        JsonObject order = customer.order(orderId);
        Intent intent = new Intent(app(), PayActivity.class);
        intent.putExtra("pageType", "order");
        intent.putExtra("payType", "js_yff_zf");
        intent.putExtra("amount", order.get("onLineAmount").getAsString());
        intent.putExtra("orderNumber", order.get("orderNumber").getAsString());
        intent.putExtra("couponAmount", "0");
        intent.putExtra("carId", order.get("carId").getAsString());
        // downTime is the time left to pay, the order's payTime minus the serverTime of the same
        // submit answer, so it is worked out from the backend's times alone.
        intent.putExtra("downTime", submitted.get("payTime").getAsLong() - submitted.get("serverTime").getAsLong());
        SerializableMap params = params(orderId, "7");
        params.getMap().put("couponId", "-");
        intent.putExtra("params", params);
        return open(intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String orderStatus() throws Exception {
        return customer.order(orderId).get("status").getAsString();
    }

    /** The success page PayActivity opened for the paid time lease order. */
    private void assertOpensTheSuccessPage(PayActivity activity) throws Exception {
        // Status "1" is what the backend reports for the paid order, against "0" while it is
        // unpaid in the other tests.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("js_yff_zf", next.getStringExtra("type"));
        assertEquals(orderId, next.getStringExtra("orderId"));
        assertTrue(activity.isFinishing());
        assertEquals("1", orderStatus());
    }

    @Test
    public void showsTheAmountAndTheWaysToPay() throws Exception {
        PayActivity activity = openPayScreen();
        // The new order's online amount is 129.00 and the new customer has no balance, hence the
        // fixed strings.
        assertEquals("129.00", text(activity, R.id.tv_order_amount));
        assertEquals("支付金额￥129.00", text(activity, R.id.tv_pay));
        assertEquals("余额(可用¥0.0)", text(activity, R.id.tv_balance_des));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_count_down_time).getVisibility());
        // The countdown starts from downTime, so a text beginning with "14:" shows the screen
        // opened with fourteen whole minutes of the pay window left.
        assertTrue(text(activity, R.id.tv_count_down_time).startsWith("14:"));
        for (int row : new int[]{R.id.rl_wechat_pay, R.id.rl_alipay_pay, R.id.rl_balance_pay}) {
            assertEquals(View.VISIBLE, activity.findViewById(row).getVisibility());
        }
        // WeChat is selected by default, which the tests that just tap pay rely on.
        assertTrue(activity.findViewById(R.id.rl_wechat_pay).isSelected());
    }

    @Test
    public void balanceShortOffersTheTopUpAndThenPaysTheOrder() throws Exception {
        PayActivity activity = openPayScreen();
        activity.findViewById(R.id.rl_balance_pay).performClick();
        // Paying from a zero balance does not pay the order; it shows the insufficient balance
        // dialog, whose ok button starts the top-up screen.
        activity.findViewById(R.id.tv_pay).performClick();
        settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("余额不足", ((TextView) offer.findViewById(R.id.dialog_tittle)).getText().toString());
        assertEquals("0", orderStatus());
        offer.findViewById(R.id.ok_bt).performClick();
        Intent topUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayBalanceActivity.class.getName(), topUp.getComponent().getClassName());
        // Pausing and stopping the pay screen matches it going to the background while the top-up
        // screen is in front; restarting and resuming it below makes it load the balance again.
        payScreen.pause().stop();

        PayBalanceActivity recharge = Robolectric.buildActivity(PayBalanceActivity.class, topUp).setup().get();
        settle();
        ActivityPayBalanceBinding binding = DataBindingUtil.bind(((ViewGroup) recharge.findViewById(android.R.id.content)).getChildAt(0));
        GridView offers = binding.gvPayBalance;
        offers.performItemClick(offers.getChildAt(1), 1, 1); // 充300元, 送20元红包
        binding.btnRechargeSubmit.performClick();
        settle();
        // The top-up is confirmed on the backend first, and only then is the WeChat answer
        // delivered, after which the top-up screen finishes.
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(app(), 0)).setup();
        settle();
        assertTrue(recharge.isFinishing());

        payScreen.restart().start().resume();
        settle();
        // The top-up of 300 plus the gift of 20 gives 320.0 available.
        assertEquals("余额(可用¥320.0)", text(activity, R.id.tv_balance_des));
        activity.findViewById(R.id.tv_pay).performClick();
        settle();
        assertOpensTheSuccessPage(activity);
        // Paying the 129.00 order from 320.0 leaves 320 - 129 = 191.0.
        assertEquals("191.0", customer.account().get("availableFunds").getAsString());
    }

    @Test
    public void weChatPaidLeadsToTheSuccessPage() throws Exception {
        PayActivity activity = openPayScreen();
        activity.findViewById(R.id.tv_pay).performClick();
        settle();
        String payment = backend.lastPendingPayment();
        assertTrue(backend.confirmPayment(payment));
        // An answer code of 0 is taken as paid; the -2 answer in
        // weChatCancelledLeavesTheOrderUnpaid is shown as cancelled by the user.
        Activity weChatAnswer = Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(app(), 0)).setup().get();
        settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(weChatAnswer.isFinishing());
        assertOpensTheSuccessPage(activity);

        // cancelled after paying: the order's details offer its refund
        customer.cancel(orderId);
        Intent details = new Intent(app(), OrderDetailsActivity.class).putExtra("businessType", "3").putExtra("orderId", orderId);
        // The order is already cancelled here, so orderId is cleared to keep freeTheCar from
        // cancelling it again; the details intent built above still carries the id.
        orderId = null;
        OrderDetailsActivity cancelled = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        settle();
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.ll_refund_details).getVisibility());
        // its refund went back to the balance at once, and the wallet's refund records list it
        cancelled.findViewById(R.id.ll_refund_details).performClick();
        Activity refund = Robolectric.buildActivity(RefundDetailsActivity.class, shadowOf(cancelled).getNextStartedActivity()).setup().get();
        settle();
        // The refund lines show the paid amount with two decimals, e.g. "129.00" becomes
        // "129.00元".
        String paid = String.format("%.2f元", Double.parseDouble(activity.getIntent().getStringExtra("amount")));
        for (String shown : new String[]{"退款信息（订单金额）", paid, "退款成功", "余额"}) {
            assertTrue(shown, Login.shows(refund, shown));
        }
        Activity records = Robolectric.buildActivity(RefundRecordActivity.class).setup().get();
        settle();
        assertTrue(Login.shows(records, "订单退款"));
        assertTrue(Login.shows(records, paid));
    }

    @Test
    public void weChatCancelledLeavesTheOrderUnpaid() throws Exception {
        PayActivity activity = openPayScreen();
        activity.findViewById(R.id.tv_pay).performClick();
        settle();
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(app(), -2)).setup();
        settle();
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The cancelled payment leaves the screen open with no next screen, so the customer can
        // try again.
        assertFalse(activity.isFinishing());
        assertEquals("0", orderStatus());
    }

    @Test
    public void alipayUnpaidSaysSo() throws Exception {
        PayActivity activity = openPayScreen();
        activity.findViewById(R.id.rl_alipay_pay).performClick();
        activity.findViewById(R.id.tv_pay).performClick();
        settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("0", orderStatus());
    }

    @Test
    public void alipayPaidLeadsToTheSuccessPage() throws Exception {
        PayActivity activity = openPayScreen();
        activity.findViewById(R.id.rl_alipay_pay).performClick();
        // payNext is called before the tap so that this Alipay attempt succeeds;
        // alipayUnpaidSaysSo leaves it out and gets the failure toast.
        PayTask.payNext();
        activity.findViewById(R.id.tv_pay).performClick();
        settle();
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertOpensTheSuccessPage(activity);
    }

    @Test
    public void orderDepositIsNotPaidFromTheBalanceAndReturnsToTheOrder() throws Exception {
        customer = StandInCustomer.loggedIn(backend, app()).verified();
        orderId = customer.timeLeaseOrder().get("orderId").getAsString();
        JsonObject order = customer.order(orderId);
        Intent intent = new Intent(app(), PayActivity.class);
        intent.putExtra("pageType", "order");
        // The deposit payment uses payType yy_yj with the order's yj amount, 2000.00 here, and the
        // screen hides the balance row and the countdown for it.
        intent.putExtra("payType", "yy_yj");
        intent.putExtra("amount", order.get("yj").getAsString());
        intent.putExtra("params", params(orderId, "27"));
        PayActivity activity = open(intent);
        assertEquals("2000.00", text(activity, R.id.tv_order_amount));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_balance_pay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_count_down_time).getVisibility());

        activity.findViewById(R.id.tv_pay).performClick();
        settle();
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(app(), 0)).setup();
        settle();
        assertTrue(activity.isFinishing());
        // Instead of a success page, the deposit payment finishes with RESULT_OK for the order
        // screen that started it, and the backend then reports yjStatus 2.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("2", customer.order(orderId).get("yjStatus").getAsString());
    }

    @Test
    public void submittedBookingPaidOpensItsOrderDetails() throws Exception {
        customer = StandInCustomer.loggedIn(backend, app()).verified();
        JsonObject submitted = customer.dayRentBooking();
        orderId = submitted.get("orderId").getAsString();
        Intent intent = new Intent(app(), PayActivity.class);
        // Opened from order submission with pageType submit and payType yy_zf, a paid booking goes
        // on to its booking details with businessType 6 rather than to the success page.
        intent.putExtra("pageType", "submit");
        intent.putExtra("payType", "yy_zf");
        intent.putExtra("amount", submitted.get("needPay").getAsString());
        intent.putExtra("downTime", submitted.get("payTime").getAsLong() - submitted.get("serverTime").getAsLong());
        intent.putExtra("couponAmount", "");
        intent.putExtra("params", params(orderId, "7"));
        PayActivity activity = open(intent);
        activity.findViewById(R.id.tv_pay).performClick();
        settle();
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(app(), 0)).setup();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CZOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderId"));
        assertEquals("6", next.getStringExtra("businessType"));
        assertTrue(activity.isFinishing());
        assertEquals("1", customer.order(orderId).get("status").getAsString());
    }
}
