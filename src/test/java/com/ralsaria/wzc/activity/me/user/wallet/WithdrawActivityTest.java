/*
 * Drives the withdraw screen end to end. The first test tops up, is asked to bind WeChat,
 * completes the binding through WXEntryActivity, and then withdraws on a second tap. The second
 * test shows that an account with nothing to withdraw is stopped by a toast and no page starts.
 * openWithdraw runs setup and then settle, so the withdrawable amount is loaded before the
 * assertions read it.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.activity.me.SuccessStatusActivity;
import com.ralsaria.wzc.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawActivityTest extends AppTest {

    /** The withdraw screen as the wallet's 提现 opens it, with the withdrawable amount loaded. */
    private static WithdrawActivity openWithdraw() {
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(app(), WithdrawActivity.class)).setup().get();
        settle();
        return withdraw;
    }

    @Test
    public void withdrawingFirstBindsWeChatThenShowsTheSuccessPage() {
        String token = Login.as(backend, app(), "13812120011");
        Wallet.topUp(backend, token, "300");
        WithdrawActivity withdraw = openWithdraw();
        // A top-up of 300 gives a balance of 320.0 with 20.0 held back, so the screen offers
        // exactly the 300.0 that was paid in.
        assertTrue(shows(withdraw, "当前余额320.0元，其中20.0元不可提现"));
        assertTrue(shows(withdraw, "300.0"));

        // The first tap cannot withdraw yet: the account has no WeChat binding, so the screen
        // opens the 绑定微信 dialog instead.
        Login.labelled(withdraw, "马上提现").performClick();
        settle();
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("绑定微信", ((TextView) bind.findViewById(R.id.dialog_tittle)).getText().toString());
        bind.findViewById(R.id.ok_bt).performClick();
        // WeChat's part: the user allows the binding, WeChat answers the app
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                Wallet.weChatAllowsBinding(app(), "wx-code-12")).setup().get();
        settle();
        // Once the binding is accepted, the entry activity shows the toast and finishes itself.
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // With the binding in place, the same button now withdraws and starts the success page
        // instead of the dialog.
        Login.labelled(withdraw, "马上提现").performClick();
        settle();
        Intent success = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(SuccessStatusActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("tx", success.getStringExtra("type"));
        assertEquals("300.0", success.getStringExtra("amount"));
        assertTrue(withdraw.isFinishing());
        // After 300.0 is withdrawn, only the 20.0 that was never withdrawable stays available.
        assertEquals("20.0", Login.call("/user/center/userAccountInfo", token, null)
                .getAsJsonObject("data").get("availableFunds").getAsString());
    }

    @Test
    public void nothingWithdrawableIsRefusedOnTheScreen() {
        Login.as(backend, app(), "13812120012");
        WithdrawActivity withdraw = openWithdraw();
        assertTrue(shows(withdraw, "0.0"));
        Login.labelled(withdraw, "马上提现").performClick();
        settle();
        assertEquals("当前没有可提现金额", ShadowToast.getTextOfLatestToast());
        // A null next activity shows that the refusal stayed on the screen and no page was
        // started.
        assertEquals(null, shadowOf(withdraw).getNextStartedActivity());
    }
}
