/*
 * Drives the shared list screen in both its modes, delivery addresses and invoice titles, through
 * an add, edit and delete round trip against the backend. The controller field keeps one list
 * activity alive for the whole test. Each edit screen is built from the intent the list started,
 * and after that screen finishes the list is paused and resumed so its reload shows the change.
 * Validation toasts are checked before each successful save, so the steps must run in the order
 * written.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralsaria.wzc.activity.me.Login.field;
import static com.ralsaria.wzc.activity.me.Login.labelled;
import static com.ralsaria.wzc.activity.me.Login.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressListActivityTest extends AppTest {
    /**
     * Set by openList and read by next and back, so openList must run first in every test.
     */
    private ActivityController<AddressListActivity> list;

    /** The list as the wallet's 发票抬头 (1) or 配送地址 (2) entry opens it. */
    private AddressListActivity openList(int pageType) {
        // setup runs create, start and resume; settle then lets the first load from the backend
        // finish.
        list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(app(), AddressListActivity.class).putExtra("pageType", pageType)).setup();
        settle();
        return list.get();
    }

    /** Opens the screen the list just started, as the app does. */
    private <T extends Activity> T next(Class<T> type) {
        // Asserts the started screen's class before building it, so a wrong target fails here and
        // not later.
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** Back on the list after the edit screen closed: it reloads. */
    private AddressListActivity back(Activity closed) {
        assertTrue(closed.isFinishing());
        // The list reloads on resume, so pausing and resuming the same controller acts as coming
        // back to it.
        list.pause().resume();
        settle();
        return list.get();
    }

    private static void tap(Activity activity, String text) {
        labelled(activity, text).performClick();
        // Every tap settles, so toasts and backend replies are in place before the next assertion.
        settle();
    }

    @Test
    public void anAddressIsAddedEditedAndDeleted() {
        Login.as(backend, app(), "13812120051");
        AddressListActivity addresses = openList(2);
        assertTrue(shows(addresses, "配送地址"));
        // A new user has no addresses, so the empty view shows.
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.include_no_data).getVisibility());

        tap(addresses, "添加配送地址");
        AddAddressActivity add = next(AddAddressActivity.class);
        field(add, "收件人姓名").setText("张三");
        field(add, "手机号码").setText("13812120051");
        field(add, "详细地址").setText("文三路100号");
        tap(add, "保存");
        // With name, phone and street filled in but no region picked, the save is refused.
        assertEquals("请选择区域！", ShadowToast.getTextOfLatestToast());
        tap(add, "所在地区");
        // the picker opens on the first province, city and district; the user confirms
        java.util.ArrayList<View> ok = new java.util.ArrayList<>();
        // findViewsWithText finds views whose text contains 确定, ignoring case; clicking the first
        // match accepts the picker's first province, city and district.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        settle();
        assertEquals("浙江省杭州市西湖区", districtText(add));
        tap(add, "保存");
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        addresses = back(add);
        assertTrue(shows(addresses, "张三"));
        // The list joins province, city and street, e.g. 浙江省 + 杭州市 + 文三路100号, and leaves out the
        // district that the edit screen shows.
        assertTrue(shows(addresses, "浙江省杭州市文三路100号"));
        // The only address is marked as the default.
        assertTrue(shows(addresses, "默认"));

        tap(addresses, "编辑");
        AddAddressActivity edit = next(AddAddressActivity.class);
        assertEquals("张三", field(edit, "收件人姓名").getText().toString());
        field(edit, "详细地址").setText("文一路8号");
        tap(edit, "保存");
        addresses = back(edit);
        assertTrue(shows(addresses, "浙江省杭州市文一路8号"));
        // The edit replaces the old street instead of adding a second address.
        assertFalse(shows(addresses, "浙江省杭州市文三路100号"));

        tap(addresses, "编辑");
        AddAddressActivity delete = next(AddAddressActivity.class);
        // Delete is reached through the edit screen, which then finishes.
        tap(delete, "删除");
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        addresses = back(delete);
        assertFalse(shows(addresses, "张三"));
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.include_no_data).getVisibility());
    }

    private static String districtText(Activity add) {
        android.view.ViewGroup row = add.findViewById(R.id.ll_area_select);
        // The region row's second child holds the picked region text.
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    @Test
    public void anInvoiceTitleNeedsItsTitleAndTaxNumberAndIsAddedThenDeleted() {
        Login.as(backend, app(), "13812120052");
        AddressListActivity titles = openList(1);
        assertTrue(shows(titles, "发票抬头"));

        tap(titles, "添加发票信息");
        AddInvoiceTitleActivity add = next(AddInvoiceTitleActivity.class);
        // Checks run in order: an empty title is refused before the tax number is checked.
        tap(add, "保存");
        assertEquals("请填写发票抬头！", ShadowToast.getTextOfLatestToast());
        field(add, "发票抬头").setText("杭州某某科技有限公司");
        tap(add, "保存");
        assertEquals("请填写税号！", ShadowToast.getTextOfLatestToast());
        field(add, "税号").setText("91330100MA2XXXXX1K");
        tap(add, "保存");
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        titles = back(add);
        assertTrue(shows(titles, "杭州某某科技有限公司"));
        assertTrue(shows(titles, "91330100MA2XXXXX1K"));

        tap(titles, "编辑");
        AddInvoiceTitleActivity edit = next(AddInvoiceTitleActivity.class);
        assertEquals("杭州某某科技有限公司", field(edit, "发票抬头").getText().toString());
        tap(edit, "删除");
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        titles = back(edit);
        assertFalse(shows(titles, "杭州某某科技有限公司"));
        assertEquals(View.VISIBLE, titles.findViewById(R.id.include_no_data).getVisibility());
    }
}
