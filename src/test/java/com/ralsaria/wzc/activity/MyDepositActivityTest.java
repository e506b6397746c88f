/*
 * Drives the deposit screen opened from the me screen: paying the deposit by WeChat and asking for
 * its refund, and freezing it through Alipay credit and then releasing it. openFromMe logs in a
 * StandInCustomer, loads company info and follows the deposit row's intent. Payments succeed by
 * confirming the backend's latest pending payment. backOnScreen then replays the user returning
 * from the payment app so the screen reloads.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.WeChatApp;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.databinding.ActivityMeBinding;
import com.ralsaria.wzc.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyDepositActivityTest extends AppTest {
    /**
     * Kept so the release test can read the account afterwards and see its zmStatus.
     */
    private StandInCustomer customer;
    /**
     * The controller is kept so backOnScreen can pause and resume this same screen.
     */
    private ActivityController<MyDepositActivity> screen;

    /** My deposit, opened from its row on the me screen. */
    private MyDepositActivity openFromMe() throws Exception {
        customer = StandInCustomer.loggedIn(backend, app());
        StandInCustomer.companyInfoLoaded(app());
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        settle();
        // The me screen's binding is taken from the first child of the content root, so its
        // deposit row can be clicked.
        ActivityMeBinding binding = DataBindingUtil.bind(((ViewGroup) me.findViewById(android.R.id.content)).getChildAt(0));
        binding.llDeposit.performClick();
        Intent intent = shadowOf(me).getNextStartedActivity();
        assertEquals(MyDepositActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(MyDepositActivity.class, intent).setup();
        settle();
        return screen.get();
    }

    /** The user comes back from WeChat or Alipay. */
    private void backOnScreen() {
        // A pause followed by a resume is what the screen sees when the user comes back from
        // another app; the settle lets the reload it triggers finish.
        screen.pause().resume();
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void showsWhatWasPaidAndAsksForItsRefund() throws Exception {
        MyDepositActivity activity = openFromMe();
        assertEquals("5000.0", text(activity, R.id.tv_deposit_amount));
        assertEquals("缴纳押金", text(activity, R.id.tv_deposit_btn));
        assertEquals(View.GONE, visibility(activity, R.id.tv_deposit_return));
        assertEquals("芝麻信用650分有机会免押用车", text(activity, R.id.tv_alipay_des));

        activity.findViewById(R.id.tv_deposit_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_pay).performClick();
        settle();
        // The backend must hold a pending payment created by the sheet's pay button; confirming it
        // is what makes the later reload show the deposit as paid.
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        // Building WXPayEntryActivity with answer code 0 delivers WeChat's payment reply to the
        // app before the user returns.
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(app(), 0)).setup();
        backOnScreen();
        assertEquals("押金已缴纳", text(activity, R.id.tv_deposit_text));
        assertEquals("已缴纳5000.0元", text(activity, R.id.tv_payed_amount));
        assertEquals(View.GONE, visibility(activity, R.id.tv_deposit_btn));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tv_deposit_return));

        activity.findViewById(R.id.tv_deposit_return).performClick();
        settle();
        // The refund button is tapped twice; only the toast after the second tap is checked.
        activity.findViewById(R.id.tv_deposit_return).performClick();
        settle();
        assertEquals("押金退还申请处理中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void releasesAFrozenDeposit() throws Exception {
        MyDepositActivity activity = openFromMe();
        assertEquals("去免押", text(activity, R.id.tv_alipay_btn));
        // grantNext makes the Alipay authorisation the button starts succeed.
        AuthTask.grantNext();
        activity.findViewById(R.id.tv_alipay_btn).performClick();
        settle();
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        backOnScreen();
        assertEquals("您是芝麻分免押金用户", text(activity, R.id.tv_alipay_des));
        assertEquals("已免押金", text(activity, R.id.tv_alipay_text));
        assertEquals(View.GONE, visibility(activity, R.id.tv_alipay_btn));

        activity.findViewById(R.id.tv_remove_free).performClick();
        settle();
        assertEquals("解除免押成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Releasing the frozen deposit resets zmStatus on the account to "0", and the screen
        // closes.
        assertEquals("0", customer.account().get("zmStatus").getAsString());
    }
}
