/*
 * Walks an unpaid time-lease order through cancellation. The details screen's cancel button starts
 * the reasons screen, whose commit is refused until a reason is chosen, and refused again for the
 * last reason until some text is typed. A valid commit finishes the screen with RESULT_OK, and the
 * backend then holds status 7 with the typed reason. Handing that result back to the details
 * screen makes it show the order as cancelled and hide the refund section.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.activity.me.Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CancelOrderActivityTest extends AppTest {

    @Test
    public void theUserCancelsWithAReasonAndTheDetailsShowTheOrderCancelled() throws Exception {
        StandInCustomer customer = StandInCustomer.loggedIn(backend, app()).verified();
        String orderId = customer.timeLeaseOrder().get("orderId").getAsString();
        Intent toDetails = new Intent(app(), OrderDetailsActivity.class).putExtra("businessType", "3").putExtra("orderId", orderId);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, toDetails).setup().get();
        settle();
        details.findViewById(R.id.tv_cancel_order).performClick();
        Intent toCancel = shadowOf(details).getNextStartedActivity();

        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class, toCancel).setup().get();
        settle();
        ListView reasons = cancel.findViewById(R.id.lv_reason);
        // Four reasons are offered; position 3, used below, is the last of them.
        assertEquals(4, reasons.getAdapter().getCount());
        // No reason chosen yet: nothing is sent.
        cancel.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择取消原因！", ShadowToast.getTextOfLatestToast());
        // The last reason ("其他原因") needs words of the user's own.
        reasonRow(reasons, 3).performClick();
        // isShown needs the field and all of its parents to be visible, so this checks that the
        // field really appears.
        assertTrue(cancel.findViewById(R.id.et_content).isShown());
        cancel.findViewById(R.id.btn_commit).performClick();
        assertEquals("请填写取消原因！", ShadowToast.getTextOfLatestToast());
        // Status is still 0 after both refusals, showing that neither refused commit reached the
        // backend.
        assertEquals("0", customer.order(orderId).get("status").getAsString());

        ((TextView) cancel.findViewById(R.id.et_content)).setText("行程有变");
        cancel.findViewById(R.id.btn_commit).performClick();
        settle();
        assertTrue(cancel.isFinishing());
        // Finishing with RESULT_OK is the result the details screen is then given below.
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        JsonObject kept = customer.order(orderId);
        assertEquals("7", kept.get("status").getAsString());
        assertEquals("行程有变", kept.getAsJsonObject("cancelReason").get("content").getAsString());

        // Robolectric does not carry results between activities on its own, so the result is
        // handed to the details screen by hand, with the same intent it started.
        shadowOf(details).receiveResult(toCancel, Activity.RESULT_OK, null);
        settle();
        assertEquals("已取消", ((TextView) details.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("never paid: no refund", android.view.View.GONE, details.findViewById(R.id.ll_refund_details).getVisibility());
        // The details screen in turn sets RESULT_OK for whatever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    private static android.view.View reasonRow(ListView list, int position) {
        // The row is built straight from the adapter rather than taken from the list, and the
        // click goes to its ll_cause_item view.
        android.view.View row = list.getAdapter().getView(position, null, list);
        return row.findViewById(R.id.ll_cause_item);
    }
}
