/*
 * Tests InvoiceCreateActivity on its own by building it with the params Bundle the balance tab
 * hands over, then walks its validation order: title, tax number, email, each refused with a toast
 * naming the first missing field. The mailing address starts as the first saved address and is
 * replaced by a row picked in AddressListActivity, whose result is fed back by hand. After
 * submission the backend's invoice list and the last saveInvoice request are checked.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.StandInCustomer;
import com.ralsaria.wzc.activity.me.Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.FormBody;

import static com.ralsaria.wzc.activity.me.Login.field;
import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvoiceCreateActivityTest extends AppTest {

    /**
     * Compares against the latest toast only, so each call must raise a new toast for the check to
     * mean anything.
     */
    private static void submitSays(Activity create, String toast) {
        labelled(create, "提交").performClick();
        settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search in child order; returns null when the tree holds no ListView.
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
    public void aPersonalElectronicInvoiceNeedsTitleTaxNumberEmailAndAnAddressPickedFromTheList() throws Exception {
        String token = Login.as(backend, app(), "13812120081");
        // the company issues electronic invoices (what the home screen keeps at start)
        StandInCustomer.companyInfoLoaded(app());
        Wallet.topUp(backend, token, "100");
        // countAbleInvoice for category 2 returns concatOrderIds, used here as the single recharge
        // id.
        String rechargeId = Login.call("/order/countAbleInvoice?invoiceCategory=2", token, null)
                .getAsJsonObject("data").get("concatOrderIds").getAsString();
        // Two addresses are saved without isDefault; the form opens with the first one, and the
        // second is picked later.
        Login.call("/order/saveAddress", token, new FormBody.Builder().add("userName", "李四").add("phone", "13812120081")
                .add("provinceId", "330000").add("cityId", "330100").add("districtId", "330102").add("address", "延安路1号").build());
        Login.call("/order/saveAddress", token, new FormBody.Builder().add("userName", "王五").add("phone", "13812120082")
                .add("provinceId", "330000").add("cityId", "330100").add("districtId", "330106").add("address", "文二路2号").build());

        // what the balance tab's 下一步 hands over
        Bundle params = new Bundle();
        // The four extras (ids, numbers with a CZ prefix, amount as 100.0, category 2) make up the
        // bundle the form reads.
        params.putStringArrayList("ids", new ArrayList<>(Arrays.asList(rechargeId)));
        params.putStringArrayList("numbers", new ArrayList<>(Arrays.asList("CZ" + rechargeId)));
        params.putString("amount", "100.0");
        params.putInt("invoiceCategory", 2);
        InvoiceCreateActivity create = Robolectric.buildActivity(InvoiceCreateActivity.class,
                new Intent(app(), InvoiceCreateActivity.class).putExtra("params", params)).setup().get();
        settle();
        assertTrue(shows(create, "李四13812120081浙江省杭州市上城区延安路1号"));

        // Choosing this type is what leads to taxpayerType 2 in the saved request checked at the
        // end.
        labelled(create, "个人/非企业单位").performClick();
        settle();
        // Submitting after each fill shows the checks run in order: title, then tax number, then
        // email.
        submitSays(create, "请填写发票抬头！");
        field(create, "请填写发票抬头").setText("李四");
        submitSays(create, "请填写税号！");
        field(create, "请填写税号").setText("330102199001011234");
        submitSays(create, "请填写邮箱！");
        field(create, "请填写邮箱").setText("lisi@example.com");

        labelled(create, "邮寄地址").performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        // The address picker is opened with pageType 2.
        assertEquals(2, pick.getIntExtra("pageType", 0));
        ActivityController<AddressListActivity> addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup();
        settle();
        ListView rows = list(addresses.get().getWindow().getDecorView());
        // Row 1 is the second saved address, so the shown address changes after the result comes
        // back.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertTrue(addresses.get().isFinishing());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses.get()).getResultIntent());
        settle();
        assertTrue(shows(create, "王五13812120082浙江省杭州市西湖区文二路2号"));

        submitSays(create, "提交成功！");
        JsonObject issued = Login.call("/order/invoiceList", token, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("李四", issued.get("invoiceTitle").getAsString());
        assertEquals(2, issued.get("invoiceWay").getAsInt());
        assertEquals("lisi@example.com", issued.get("email").getAsString());
        assertEquals("浙江省杭州市西湖区文二路2号", issued.get("mailAddress").getAsString());
        // lastRequest gives the form fields the app posted, not what the backend stored.
        assertEquals("2", backend.lastRequest("/order/saveInvoice").get("taxpayerType"));
    }
}
