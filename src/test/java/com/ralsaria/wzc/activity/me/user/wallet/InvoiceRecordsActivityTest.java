/*
 * Checks the invoice history chain: InvoiceRecordsActivity lists issued invoices, a row opens
 * InvoiceDetailsActivity, and its order link opens InvoiceDetailOrderActivity. The invoice is
 * issued directly through saveInvoice for a finished trip, and the trip's actualAmount is read
 * from the backend so the expected amounts follow whatever the trip cost. Each next screen is
 * built from the plain intent its parent recorded; an account with no invoices shows the no-data
 * view.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;

import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvoiceRecordsActivityTest extends AppTest {

    private static InvoiceRecordsActivity openRecords() {
        InvoiceRecordsActivity records = Robolectric.buildActivity(InvoiceRecordsActivity.class,
                new Intent(app(), InvoiceRecordsActivity.class)).setup().get();
        settle();
        return records;
    }

    /**
     * Depth-first search in child order; returns null when no ListView exists below view.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anIssuedTripInvoiceIsListedWithItsDetailsAndItsOrders() {
        String token = Login.as(backend, app(), "13812120071");
        String orderId = Wallet.finishedTrip(backend, token);
        String amount = Login.call("/xcx/order/newOrderDetailV2?orderId=" + orderId, token, null)
                .getAsJsonObject("data").get("actualAmount").getAsString();
        // Category 1 with the finished trip's id, plus an email and a mailing address, so the
        // details screen has every field to show.
        Login.call("/order/saveInvoice", token, new FormBody.Builder().add("orderIds", orderId).add("invoiceCategory", "1")
                .add("invoiceWay", "2").add("invoiceTitle", "杭州某某科技有限公司").add("invoiceTaxpayerNo", "91330100MA2XXXXX1K")
                .add("email", "me@example.com").add("mailAddress", "浙江省杭州市西湖区文三路100号").build());

        InvoiceRecordsActivity records = openRecords();
        assertTrue(shows(records, "出行服务"));
        // A freshly saved invoice is listed as still being issued.
        assertTrue(shows(records, "开票中"));
        ListView rows = list(records.getWindow().getDecorView());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // A plain startActivity, not one for a result, so getNextStartedActivity is used.
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(InvoiceDetailsActivity.class.getName(), open.getComponent().getClassName());

        InvoiceDetailsActivity details = Robolectric.buildActivity(InvoiceDetailsActivity.class, open).setup().get();
        settle();
        assertTrue(shows(details, "电子发票"));
        assertTrue(shows(details, "杭州某某科技有限公司"));
        assertTrue(shows(details, amount));
        assertTrue(shows(details, "me@example.com"));
        // No logistics line is shown for this invoice.
        assertFalse(shows(details, "物流公司："));
        labelled(details, "查看订单，共").performClick();
        Intent orders = shadowOf(details).getNextStartedActivity();
        assertEquals(InvoiceDetailOrderActivity.class.getName(), orders.getComponent().getClassName());

        InvoiceDetailOrderActivity trips = Robolectric.buildActivity(InvoiceDetailOrderActivity.class, orders).setup().get();
        settle();
        // The trip row shows the same actualAmount with a 元 suffix.
        assertTrue(shows(trips, amount + "元"));
        assertEquals(View.GONE, trips.findViewById(R.id.include_no_data).getVisibility());
    }

    @Test
    public void noInvoicesShowTheNoDataView() {
        Login.as(backend, app(), "13812120072");
        InvoiceRecordsActivity records = openRecords();
        assertEquals(View.VISIBLE, records.findViewById(R.id.include_no_data).getVisibility());
        // The refresh layout, and the list inside it, is hidden when there is nothing to show.
        assertEquals(View.GONE, records.findViewById(R.id.s_refresh).getVisibility());
    }
}
