/*
 * Checks the refund-record screen against real account state. One test pays a deposit through the
 * Alipay order endpoint, confirms it and asks for it back, then opens the records and follows the
 * first row into the refund details. The other test opens the records for an account that has no
 * refunds. Both build the screen through openRecords, which runs setup and then settle so the list
 * has loaded before any assertion reads it.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ListView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.databinding.ActivityRefundRecordBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;

import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RefundRecordActivityTest extends AppTest {

    private static RefundRecordActivity openRecords() {
        RefundRecordActivity records = Robolectric.buildActivity(RefundRecordActivity.class,
                new Intent(app(), RefundRecordActivity.class)).setup().get();
        settle();
        return records;
    }

    @Test
    public void aDepositReturnIsListedAndItsDetailsOpenFromTheRow() {
        String token = Login.as(backend, app(), "13812120031");
        Login.call("/payment/ali/createOrderByApp", token, new FormBody.Builder().add("consumType", "16").add("money", "500").build());
        // The payment is booked only when confirmPayment runs on the pending payment the order
        // call just created, so this must come before request4Bond.
        backend.confirmPayment(backend.lastPendingPayment());
        // Asking for the deposit back is what creates the refund row the screen lists, marked 押金退还
        // for 500.00元.
        Login.call("/user/center/request4Bond", token, new FormBody.Builder().build());

        RefundRecordActivity records = openRecords();
        assertTrue(shows(records, "押金退还"));
        assertTrue(shows(records, "500.00元"));
        assertFalse(shows(records, "暂无数据"));
        // The content frame's first child is the activity's inflated layout; binding it again
        // gives access to the generated lvRecord field without an id lookup.
        ListView list = ((ActivityRefundRecordBinding) DataBindingUtil.bind(
                ((ViewGroup) records.findViewById(android.R.id.content)).getChildAt(0))).lvRecord;
        // Position 0 is the deposit refund created above, and its row view exists because
        // openRecords settled the loaded list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent details = shadowOf(records).getNextStartedActivity();
        assertEquals(RefundDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The detail screen is built from the captured intent, so it receives exactly the extras
        // the row click put there.
        RefundDetailsActivity detail = Robolectric.buildActivity(RefundDetailsActivity.class, details).setup().get();
        settle();
        assertTrue(shows(detail, "退款详情"));
        assertTrue(shows(detail, "退款信息（押金）"));
        assertTrue(shows(detail, "待退款"));
        assertTrue(shows(detail, "500.00元"));
        assertTrue(shows(detail, "支付宝"));
    }

    @Test
    public void noRefundsShowTheNoDataView() {
        Login.as(backend, app(), "13812120032");
        RefundRecordActivity records = openRecords();
        // With no refund rows, the included no-data view is the thing left visible.
        assertEquals(View.VISIBLE, records.findViewById(R.id.include_no_data).getVisibility());
    }
}
