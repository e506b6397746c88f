/*
 * WalletActivity serves both the wallet and the invoices entries of the me screen. These tests
 * open it through each entry and check which rows it shows and where each row leads. The wallet
 * case tops up through the backend first, then checks the total, the gift part, the balance
 * breakdown dialog and the screen behind each row. The invoices case checks that the wallet rows
 * are absent, and that the title and address rows both open the address list, told apart by
 * pageType.
 */
package com.ralsaria.wzc.activity.me.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.activity.me.MeActivityTest;
import com.ralsaria.wzc.activity.me.user.wallet.AddressListActivity;
import com.ralsaria.wzc.activity.me.user.wallet.ExpenseDetailActivity;
import com.ralsaria.wzc.activity.me.user.wallet.InvoiceActivity;
import com.ralsaria.wzc.activity.me.user.wallet.InvoiceRecordsActivity;
import com.ralsaria.wzc.activity.me.user.wallet.RefundRecordActivity;
import com.ralsaria.wzc.activity.me.user.wallet.Wallet;
import com.ralsaria.wzc.activity.me.user.wallet.WithdrawActivity;
import com.ralsaria.wzc.activity.me.user.wallet.WithdrawalRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletActivityTest extends AppTest {

    /** The wallet screen as the me screen's entry with this label opens it. */
    private static WalletActivity openFromMe(String entry) {
        // A fresh me screen is built on each call, so it reflects the login done before it.
        MeActivity me = MeActivityTest.openMe();
        labelled(me, entry).performClick();
        Intent intent = shadowOf(me).getNextStartedActivity();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        settle();
        return wallet;
    }

    private static String opens(Activity activity, String entry) {
        labelled(activity, entry).performClick();
        // Returns the class name of the screen the click started; it throws if the click started
        // none.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void walletShowsTheBalanceAndItsGiftPartAndEachEntryOpensItsScreen() {
        String token = Login.as(backend, app(), "13812120001");
        // A top-up of 300 shows as 320.0, with 20.0 as the gift part, so the backend adds 20 on
        // this top-up.
        Wallet.topUp(backend, token, "300");
        WalletActivity wallet = openFromMe("我的钱包");
        assertTrue(shows(wallet, "我的钱包"));
        assertTrue(shows(wallet, "320.0"));
        assertTrue(shows(wallet, "20.0"));
        // The wallet entry hides the invoice rows that the invoices entry shows.
        assertFalse(shows(wallet, "开发票"));
        labelled(wallet, "余额说明").performClick();
        // The dialog gives four parts, one per line: 300.0 topped up + 0.0 from the platform +
        // 20.0 from the campaign + 0.0 fuel = the 320.0 shown.
        assertEquals("充值余额：300.0元\n平台赠送：0.0元\n活动赠送：20.0元\n燃油补贴：0.0元",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(WithdrawActivity.class.getName(), opens(wallet, "提现"));
        assertEquals(ExpenseDetailActivity.class.getName(), opens(wallet, "余额明细"));
        assertEquals(WithdrawalRecordActivity.class.getName(), opens(wallet, "提现记录"));
        assertEquals(RefundRecordActivity.class.getName(), opens(wallet, "退款记录"));
    }

    @Test
    public void invoicesEntryShowsTheInvoiceEntriesOnly() {
        Login.as(backend, app(), "13812120002");
        WalletActivity invoices = openFromMe("我的发票");
        assertTrue(shows(invoices, "我的发票"));
        assertFalse(shows(invoices, "提现"));
        assertEquals(InvoiceActivity.class.getName(), opens(invoices, "开发票"));
        assertEquals(InvoiceRecordsActivity.class.getName(), opens(invoices, "开票历史"));
        labelled(invoices, "发票抬头").performClick();
        Intent titles = shadowOf(invoices).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), titles.getComponent().getClassName());
        // Both rows open the same list screen: pageType 1 selects invoice titles and 2 selects
        // delivery addresses; 0 is only getIntExtra's default.
        assertEquals(1, titles.getIntExtra("pageType", 0));
        labelled(invoices, "配送地址").performClick();
        assertEquals(2, shadowOf(invoices).getNextStartedActivity().getIntExtra("pageType", 0));
    }
}
