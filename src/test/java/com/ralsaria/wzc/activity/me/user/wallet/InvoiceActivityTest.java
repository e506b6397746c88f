/*
 * Drives the invoice flow: InvoiceActivity with a trips tab and a balance tab (fragments 0 and 1),
 * a selection that 下一步 turns into InvoiceCreateActivity started for a result, and title picking
 * through AddressListActivity. Accounts, titles and addresses are seeded through Login.call and
 * Wallet. The issued invoice is read back from /order/invoiceList and from the backend's record of
 * the /order/saveInvoice request. Both tabs bind the same totals, so text lookups inside one tab
 * go through shown, which only returns a visible view whose whole text matches.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.activity.me.Login;
import com.ralsaria.wzc.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import okhttp3.FormBody;

import static com.ralsaria.wzc.activity.me.Login.field;
import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvoiceActivityTest extends AppTest {

    /** The invoice screen as the wallet's 开发票 opens it. */
    private static InvoiceActivity openInvoice() {
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class,
                new Intent(app(), InvoiceActivity.class)).setup().get();
        settle();
        return invoice;
    }

    /**
     * Clicks the view labelled with text, then settles so the next assertion sees its effect.
     */
    private static void tap(Activity activity, String text) {
        labelled(activity, text).performClick();
        settle();
    }

    /**
     * Depth-first search returning the first ListView, whether shown or not, or null; callers pass
     * one tab's view so the other tab's list is not reached.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view with this text under root (both tabs bind the same totals), or null. */
    private static View shown(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // "1" would match "300.0"; the exact contentEquals check below narrows that. Each match is
        // cast to TextView.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }

    private static boolean showsIn(View root, String text) {
        return shown(root, text) != null;
    }

    /** The invoice form the list's 下一步 starts for a result, opened as the app opens it. */
    private static InvoiceCreateActivity next(InvoiceActivity invoice) {
        // The form is built from the very intent the list started, so its extras arrive as the app
        // sends them.
        Intent form = shadowOf(invoice).getNextStartedActivityForResult().intent;
        assertEquals(InvoiceCreateActivity.class.getName(), form.getComponent().getClassName());
        InvoiceCreateActivity create = Robolectric.buildActivity(InvoiceCreateActivity.class, form).setup().get();
        settle();
        return create;
    }

    @Test
    public void aRechargeIsInvoicedWithATitleChosenFromTheListAndTheDefaultAddress() {
        String token = Login.as(backend, app(), "13812120061");
        Wallet.topUp(backend, token, "300");
        // Two titles are seeded, the second with bank details; in the picker the one with bank
        // details is row 1 and the other row 0.
        Login.call("/order/addInvoiceInfo", token, new FormBody.Builder().add("taxpayerType", "1")
                .add("invoiceTitle", "杭州某某科技有限公司").add("invoiceTaxpayerNo", "91330100MA2XXXXX1K").build());
        Login.call("/order/addInvoiceInfo", token, new FormBody.Builder().add("taxpayerType", "1")
                .add("invoiceTitle", "杭州某某银行客户").add("invoiceTaxpayerNo", "91330100MA2YYYYY2K")
                .add("bankName", "工商银行").add("bankAccount", "6222000011112222").build());
        // isDefault "1" makes this the address the form fills in on its own.
        Login.call("/order/saveAddress", token, new FormBody.Builder().add("userName", "张三").add("phone", "13812120061")
                .add("provinceId", "330000").add("cityId", "330100").add("districtId", "330106").add("address", "文三路100号")
                .add("isDefault", "1").build());

        InvoiceActivity invoice = openInvoice();
        tap(invoice, "按余额开票");
        assertTrue(shows(invoice, "300.00元"));
        // the balance tab's list (the trips tab was added first)
        View balanceTab = invoice.getSupportFragmentManager().getFragments().get(1).getView();
        ListView list = find(balanceTab);
        // Tapping the recharge row selects it, and the tab's totals then read one item and 300.0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
        // 已选 1 单，共 300.0 元
        assertTrue(showsIn(balanceTab, "1"));
        assertTrue(showsIn(balanceTab, "300.0"));
        shown(balanceTab, "下一步").performClick();
        settle();

        InvoiceCreateActivity create = next(invoice);
        assertTrue(shows(create, "300.0元"));
        // the default address is filled in; the title is still to choose
        assertTrue(shows(create, "张三13812120061浙江省杭州市西湖区文三路100号"));
        // The email field is found by its hint.
        field(create, "请填写邮箱").setText("me@example.com");
        tap(create, "提交");
        // Submitting without a title is refused, and the form stays open.
        assertEquals("请填写发票抬头！", ShadowToast.getTextOfLatestToast());

        // the title with bank details first, then the one without
        for (int row : new int[]{1, 0}) {
            tap(create, "发票抬头");
            Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
            ActivityController<AddressListActivity> titles = Robolectric.buildActivity(AddressListActivity.class, pick).setup();
            settle();
            assertTrue(shows(titles.get(), "杭州某某科技有限公司"));
            ListView titleRows = find(titles.get().getWindow().getDecorView());
            // The picker finishes on the tap, and its result intent is handed back to the form
            // through receiveResult as the system would.
            titleRows.performItemClick(titleRows.getChildAt(row), row, row);
            assertTrue(titles.get().isFinishing());
            shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(titles.get()).getResultIntent());
            settle();
        }
        assertTrue(shows(create, "杭州某某科技有限公司"));

        tap(create, "提交");
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        JsonObject issued = Login.call("/order/invoiceList", token, null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("300.00", issued.get("amount").getAsString());
        // Invoicing by balance sends invoiceCategory 2, while the trips tab sends 1.
        assertEquals(2, issued.get("invoiceCategory").getAsInt());
        assertEquals("91330100MA2XXXXX1K", issued.get("invoiceTaxpayerNo").getAsString());
        assertEquals("浙江省杭州市西湖区文三路100号", issued.get("mailAddress").getAsString());
        // The last title chosen has no bank details, so the request carries bankName and
        // bankAccount as empty strings.
        assertEquals("", backend.lastRequest("/order/saveInvoice").get("bankName"));
        assertEquals("", backend.lastRequest("/order/saveInvoice").get("bankAccount"));
    }

    @Test
    public void allFinishedTripsAreChosenAtOnceAndNothingChosenIsRefused() {
        String token = Login.as(backend, app(), "13812120062");
        String orderId = Wallet.finishedTrip(backend, token);
        InvoiceActivity invoice = openInvoice();
        // the trip's row: its pick-up time and weekday
        String picked = Login.call("/xcx/order/newOrderDetailV2", token, new FormBody.Builder().add("orderId", orderId).build())
                .getAsJsonObject("data").get("pickCarDate").getAsString();
        Calendar day = Calendar.getInstance();
        // pickCarDate is parsed with the YYYYMMddHHmm2 pattern to get its weekday, and the row
        // must show the date followed by that weekday text.
        day.setTimeInMillis(DateUtils.dateStringToLong(picked, DateUtils.YYYYMMddHHmm2));
        assertTrue(picked, shows(invoice, picked + " " + DateUtils.getWeekStr(day.get(Calendar.DAY_OF_WEEK))));
        tap(invoice, "下一步");
        // With no trip chosen, 下一步 is refused with a toast and no form starts.
        assertEquals("请选择开票数据", ShadowToast.getTextOfLatestToast());

        tap(invoice, "全部全选");
        tap(invoice, "下一步");
        Intent form = shadowOf(invoice).getNextStartedActivityForResult().intent;
        // 全部全选 picks every finished trip; the user has one, so ids holds one id, sent with
        // category 1.
        assertEquals(1, form.getBundleExtra("params").getStringArrayList("ids").size());
        assertEquals(1, form.getBundleExtra("params").getInt("invoiceCategory"));
    }

    @Test
    public void noTripsShowTheNoDataView() {
        Login.as(backend, app(), "13812120063");
        // The controller is kept so the same screen can be recreated below.
        ActivityController<InvoiceActivity> screen = Robolectric.buildActivity(InvoiceActivity.class,
                new Intent(app(), InvoiceActivity.class)).setup();
        settle();
        assertTrue(shows(screen.get(), "暂无数据"));
        // turned: the system makes the tab again
        screen.recreate();
        settle();
        assertTrue(shows(screen.get(), "暂无数据"));
    }
}
