/*
 * Tests the top-up screen: four offer cells load, WeChat is selected at first, and the account
 * balance changes only when the backend confirms the payment and the payment answer reports
 * success. WeChat answers are replayed by building WXPayEntryActivity with a WeChatApp.payAnswer
 * code, 0 for success and -2 for cancel. In these tests an Alipay submit without PayTask.payNext()
 * ends in failure, and one made after it succeeds. openTopUp sets the customer, activity and
 * binding fields and must run first in every test.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.WeChatApp;
import com.ralsaria.wzc.databinding.ActivityPayBalanceBinding;
import com.ralsaria.wzc.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayBalanceActivityTest extends AppTest {
    private StandInCustomer customer;
    private PayBalanceActivity activity;
    private ActivityPayBalanceBinding screen;

    /** The top-up screen as PayActivity's offer opens it, with its offers loaded. */
    private void openTopUp() throws Exception {
        // A fresh logged-in customer per test, so each balance starts at 0.0.
        customer = StandInCustomer.loggedIn(backend, app());
        activity = Robolectric.buildActivity(PayBalanceActivity.class).setup().get();
        settle();
        // Binds the already inflated layout to reach the grid, buttons and fields as binding
        // fields.
        screen = DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void chooseOffer(int position) {
        GridView offers = screen.gvPayBalance;
        // The position is also passed as the item id.
        offers.performItemClick(offers.getChildAt(position), position, position);
    }

    private static String offerText(GridView offers, int position, int id) {
        // The cell at position must be laid out, or getChildAt returns null.
        return ((TextView) offers.getChildAt(position).findViewById(id)).getText().toString();
    }

    private String balance() throws Exception {
        // The balance is read from the backend account, not from the screen.
        return customer.account().get("availableFunds").getAsString();
    }

    @Test
    public void offersLoadAndAWeChatTopUpCreditsTheBalance() throws Exception {
        openTopUp();
        GridView offers = screen.gvPayBalance;
        // Three fixed offers and a custom-amount cell last, which has no gift line.
        assertEquals(4, offers.getChildCount());
        assertEquals("充100元", offerText(offers, 0, R.id.tv_recharge_amount));
        assertEquals("充300元", offerText(offers, 1, R.id.tv_recharge_amount));
        assertEquals("送20元红包", offerText(offers, 1, R.id.tv_give_amount));
        assertEquals("自定义金额", offerText(offers, 3, R.id.tv_recharge_amount));
        assertEquals(View.GONE, offers.getChildAt(3).findViewById(R.id.tv_give_amount).getVisibility());
        assertTrue(screen.ivSelectWx.isSelected());

        chooseOffer(1);
        screen.btnRechargeSubmit.performClick();
        settle();
        // The backend confirms the pending payment first; the WeChat answer with code 0 then
        // brings the success toast and closes the screen.
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(app(), 0)).setup();
        settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The 300 offer plus its 20 gift: 300 + 20 = 320.0.
        assertEquals("320.0", balance());
    }

    @Test
    public void unpaidTopUpsChangeNothing() throws Exception {
        openTopUp();
        // Alipay is chosen and, with no payNext() first, the payment fails.
        screen.llZfbPay.performClick();
        assertTrue(screen.ivSelectZfb.isSelected());
        screen.btnRechargeSubmit.performClick();
        settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        screen.llWxPay.performClick();
        screen.btnRechargeSubmit.performClick();
        settle();
        // Code -2 is the cancel answer; the screen stays open.
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(app(), -2)).setup();
        settle();
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither the failed nor the cancelled attempt credited anything.
        assertEquals("0.0", balance());
    }

    @Test
    public void customAmountMustBeTypedAndIsCreditedAsTyped() throws Exception {
        openTopUp();
        chooseOffer(3);
        assertEquals(View.VISIBLE, screen.etRechargeAmount.getVisibility());
        screen.llZfbPay.performClick();
        screen.btnRechargeSubmit.performClick();
        // An empty custom amount is refused with a toast before any payment is made.
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());

        screen.etRechargeAmount.setText("88");
        // Makes the next Alipay call succeed.
        PayTask.payNext();
        screen.btnRechargeSubmit.performClick();
        settle();
        assertTrue(backend.confirmPayment(backend.lastPendingPayment()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Credited exactly as typed, with no gift for a custom amount.
        assertEquals("88.0", balance());
    }
}
