/*
 * Drives the deposit screen under Robolectric for a logged-in customer and checks what each way of
 * settling the deposit leaves behind. openDeposit builds the screen from an intent carrying carId,
 * businessType and isFee, and payBy opens the pay sheet, picks a payment row and presses pay. Each
 * test then checks shown texts, toasts, the activity's result code and the customer's account
 * fields (freezingDeposit, zmStatus) once the backend has confirmed the pending payment or been
 * left without it. customer is assigned only inside openDeposit, so every test calls it before
 * reading customer.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.WeChatApp;
import com.ralsaria.wzc.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentDepositActivityTest extends AppTest {
    /**
     * Assigned by openDeposit; tests read its account() after an action to see what the backend
     * recorded.
     */
    private StandInCustomer customer;

    /** The deposit screen as the time lease car detail opens it for the Tesla (deposit 5000), credit waiver offered. */
    private PaymentDepositActivity openDeposit() throws Exception {
        // Login and company info are set up before the screen is built, so it opens with both
        // already in place.
        customer = StandInCustomer.loggedIn(backend, app());
        StandInCustomer.companyInfoLoaded(app());
        Intent intent = new Intent(app(), PaymentDepositActivity.class);
        intent.putExtra("carId", "30003");
        intent.putExtra("businessType", "0");
        intent.putExtra("isFee", "1");
        // setup() takes the activity through create, start and resume, and settle() runs before it
        // is returned.
        PaymentDepositActivity activity = Robolectric.buildActivity(PaymentDepositActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Casts the view found by id to TextView, so an id that is missing or not a text view fails
     * with an exception.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the pay sheet for the deposit and picks a way to pay (rl_wechat_pay, rl_alipay). */
    private Dialog payBy(Activity activity, int way) {
        activity.findViewById(R.id.tv_deposit_btn).performClick();
        // The latest dialog is the pay sheet the click on tv_deposit_btn has just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(way).performClick();
        sheet.findViewById(R.id.tv_pay).performClick();
        settle();
        return sheet;
    }

    @Test
    public void showsTheDepositAndPaysItByWeChat() throws Exception {
        PaymentDepositActivity activity = openDeposit();
        // The first child of the content frame is the layout root, and its first child is read as
        // the note text.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) root.getChildAt(0)).getText().toString().contains("30个工作日内"));
        assertEquals("5000.0元", text(activity, R.id.tv_deposit_amount));
        assertEquals("芝麻信用650分有机会免押用车", text(activity, R.id.tv_free_des));

        activity.findViewById(R.id.tv_deposit_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows the amount bare ("5000.0"), while the screen adds the unit ("5000.0元").
        assertEquals("5000.0", ((TextView) sheet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_balance_pay).getVisibility());
        // No payment row is picked before pay, yet the WeChat callback below completes the
        // payment.
        sheet.findViewById(R.id.tv_pay).performClick();
        settle();
        assertFalse(sheet.isShowing());
        // The backend confirms the payment the screen left pending, and the call must return true.
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        // WeChat's callback activity is built with an answer carrying code 0, after which the
        // screen finishes with result 1004.
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(app(), 0)).setup();
        settle();
        assertTrue(activity.isFinishing());
        assertEquals(1004, shadowOf(activity).getResultCode());
        assertEquals("5000.0", customer.account().get("freezingDeposit").getAsString());

        // paid in full: the screen shows the whole deposit and 立即充值 offers that amount
        activity = Robolectric.buildActivity(PaymentDepositActivity.class, activity.getIntent()).setup().get();
        settle();
        assertEquals("5000.0", text(activity, R.id.tv_deposit_amount));
        activity.findViewById(R.id.tv_deposit_btn).performClick();
        assertEquals("5000.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void unpaidDepositLeavesItDue() throws Exception {
        PaymentDepositActivity activity = openDeposit();
        // No PayTask.payNext is queued, so the Alipay payment fails: toast "支付失败", the screen
        // stays open and freezingDeposit stays "0.0".
        payBy(activity, R.id.rl_alipay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("0.0", customer.account().get("freezingDeposit").getAsString());
    }

    @Test
    public void creditWaiverRefusedThenGranted() throws Exception {
        PaymentDepositActivity activity = openDeposit();
        // The first tap comes without AuthTask.grantNext, so the authorisation is refused and
        // zmStatus stays "0".
        activity.findViewById(R.id.ll_deposit_free).performClick();
        settle();
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        // the authorisation's own thread ends once it has said so
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            assertFalse(Arrays.toString(stack).contains("ToastUtils.showToast"));
        }
        assertFalse(activity.isFinishing());
        assertEquals("0", customer.account().get("zmStatus").getAsString());

        // Makes the next authorisation succeed, so the second tap goes through to a pending
        // payment.
        AuthTask.grantNext();
        activity.findViewById(R.id.ll_deposit_free).performClick();
        settle();
        // Once that payment is confirmed, the screen finishes with 1004 and zmStatus turns from
        // "0" to "1".
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(1004, shadowOf(activity).getResultCode());
        assertEquals("1", customer.account().get("zmStatus").getAsString());
    }
}
