/*
 * Checks the withdrawal-record list. One account tops up 100, binds WeChat through
 * saveWechatAppOpen and withdraws through the miniWithdrawal endpoint before the records open; the
 * other account opens them with no history. openRecords always passes pageType 1 and settles, so
 * the list and the no-data view have their final state.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;

import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WithdrawalRecordActivityTest extends AppTest {

    /** The records as the wallet's 提现记录 and the withdraw success page open them (pageType 1). */
    private static WithdrawalRecordActivity openRecords() {
        WithdrawalRecordActivity records = Robolectric.buildActivity(WithdrawalRecordActivity.class,
                new Intent(app(), WithdrawalRecordActivity.class).putExtra("pageType", 1)).setup().get();
        settle();
        return records;
    }

    @Test
    public void aWithdrawalIsListedAsAWeChatWithdrawal() {
        String token = Login.as(backend, app(), "13812120021");
        Wallet.topUp(backend, token, "100");
        // The binding is made through the endpoint rather than the screen, because the withdraw
        // flow asks for a bound WeChat account first.
        Login.call("/user/center/saveWechatAppOpen", token, new FormBody.Builder().add("code", "wx-code-21").build());
        Login.call("/payment/wechat/miniWithdrawal", token, new FormBody.Builder().add("type", "3").build());
        WithdrawalRecordActivity records = openRecords();
        assertTrue(shows(records, "提现-微信"));
        assertTrue(shows(records, "提现成功"));
        // The row shows the 100.0 that was paid in; the recharge bonus, like the 20.0 held back in
        // the withdraw test, is not withdrawn.
        assertTrue(shows(records, "100.0元"));
        assertEquals(View.GONE, records.findViewById(R.id.include_no_data).getVisibility());
    }

    @Test
    public void noWithdrawalsShowTheNoDataView() {
        Login.as(backend, app(), "13812120022");
        WithdrawalRecordActivity records = openRecords();
        assertEquals(View.VISIBLE, records.findViewById(R.id.include_no_data).getVisibility());
    }
}
