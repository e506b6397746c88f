/*
 * Opens the monthly rent form from the booking menu on the home screen. It drives the city picker
 * and the car model picker, feeding each picker's result back into the form, and then checks the
 * JSON the form submitted through the backend store. Helpers such as text, tap, row, layOut and
 * logIn come from BookingTest. openFromMenu finds the grid cell by its label, and modelCell lays
 * out nested lists so their rows exist to be found.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Monthly rent: the booking menu's form, its city and car model pickers, and the request it sends. */
public class MonthlyRentFormActivityTest extends BookingTest {

    /** The form as the booking menu's 企业月租 entry opens it. */
    private static MonthlyRentFormActivity openFromMenu() {
        HomeRun.allowLocation(app());
        HomeActivity home = HomeRun.startFromSplash(app());
        settle();
        GridView grid = HomeRun.book(home).getView().findViewById(R.id.gv_fun_zone);
        // Only cells the grid has already created are scanned; the item click passes the cell's
        // index as both position and id.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i), R.id.iv_zone_text).equals("企业月租")) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                MonthlyRentFormActivity form = Robolectric.buildActivity(MonthlyRentFormActivity.class,
                        shadowOf(home).getNextStartedActivity()).setup().get();
                settle();
                return form;
            }
        }
        throw new AssertionError("no 企业月租 in the menu");
    }

    /** The grid cell of a car model, in the class's row of the picker's list. */
    private static View modelCell(RecyclerView classes, String carClass, String model) {
        // A RecyclerView creates no child views until it has been laid out, so each list gets a
        // size first; without this getChildCount would be zero.
        layOut(classes, 1080, 4000);
        for (int i = 0; i < classes.getChildCount(); i++) {
            View row = classes.getChildAt(i);
            if (text(row, R.id.tv_car_type).equals(carClass)) {
                RecyclerView cells = row.findViewById(R.id.rv_item_car_model);
                layOut(cells, 1080, 2000);
                for (int j = 0; j < cells.getChildCount(); j++) {
                    if (text(cells.getChildAt(j), R.id.tv_car_model_name).equals(model)) {
                        // Returns the cell's rl_car_model_grid, which is the part the test clicks
                        // to pick a model.
                        return cells.getChildAt(j).findViewById(R.id.rl_car_model_grid);
                    }
                }
            }
        }
        throw new AssertionError("no " + model + " under " + carClass);
    }

    @Test
    public void aLoggedInUserAsksForAMonthlyRent() throws Exception {
        String phone = "13900015001";
        logIn(phone);
        MonthlyRentFormActivity form = openFromMenu();
        // Before any picking, the form shows its default city and fills the phone from the
        // logged-in user.
        assertEquals("上海市", text(form, R.id.tv_select_city));
        assertEquals("the user's phone", phone, text(form, R.id.et_phone));

        Intent pick = tap(form, form.getWindow().getDecorView(), R.id.tv_select_city);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        settle();
        row((ListView) picker.findViewById(R.id.lv_city), "杭州市").findViewById(R.id.tv_item_city_listview_name).performClick();
        // receiveResult hands the picker's result intent to the form as if the picker had
        // returned, and the form then shows the chosen city.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("杭州市", text(form, R.id.tv_select_city));

        Intent models = tap(form, form.getWindow().getDecorView(), R.id.tv_select_model);
        assertEquals(MonthlyRentCarModelActivity.class.getName(), models.getComponent().getClassName());
        MonthlyRentCarModelActivity modelPicker = Robolectric.buildActivity(MonthlyRentCarModelActivity.class, models).setup().get();
        settle();
        RecyclerView classes = modelPicker.findViewById(R.id.rv_car_model);
        // Two models are picked in this order; the form lists their names in tap order and sends
        // their ids in the same order.
        modelCell(classes, "豪华型", "特斯拉 Model 3").performClick();
        modelCell(classes, "经济型", "比亚迪 秦EV").performClick();
        modelPicker.findViewById(R.id.tv_affirm).performClick();
        assertTrue(modelPicker.isFinishing());
        shadowOf(form).receiveResult(models, Activity.RESULT_OK, shadowOf(modelPicker).getResultIntent());
        assertEquals("特斯拉 Model 3,比亚迪 秦EV", text(form, R.id.tv_select_model));

        ((EditText) form.findViewById(R.id.et_name)).setText("王经理");
        form.findViewById(R.id.tv_submit_btn).performClick();
        settle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // The last stored request is the one this submit produced.
        List<JsonObject> sent = backend.store().monthlyRequests();
        JsonObject request = sent.get(sent.size() - 1);
        assertEquals("王经理", request.getAsJsonObject("orderSuperMouthContactsDTO").get("name").getAsString());
        assertEquals(phone, request.getAsJsonObject("orderSuperMouthContactsDTO").get("mobile").getAsString());
        assertEquals("330100", request.get("cityId").getAsString());
        assertEquals("[\"503\",\"501\"]", request.getAsJsonArray("carTypeIdList").toString());
        // useTime and useTimeType are never changed in this test, so they carry the form's
        // defaults.
        assertEquals(1, request.get("useTime").getAsInt());
        assertEquals(1, request.get("useTimeType").getAsInt());
    }

    @Test
    public void missingOrWrongContactsAreRefused() {
        // No login, so the phone field starts empty and the checks can hit each contact rule in
        // turn.
        MonthlyRentFormActivity form = openFromMenu();
        int before = backend.store().monthlyRequests().size();
        EditText name = form.findViewById(R.id.et_name);
        EditText phone = form.findViewById(R.id.et_phone);
        View submit = form.findViewById(R.id.tv_submit_btn);

        // Checks run in order, one toast per tap: missing name, missing phone, and then a
        // malformed phone, first one that starts with 2 and then one only ten digits long.
        submit.performClick();
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        name.setText("王经理");
        submit.performClick();
        assertEquals("请填写联系人电话", ShadowToast.getTextOfLatestToast());
        phone.setText("2390001500");
        submit.performClick();
        assertEquals("输入的手机号有误", ShadowToast.getTextOfLatestToast());
        phone.setText("1390001500");
        submit.performClick();
        assertEquals("输入的手机号有误", ShadowToast.getTextOfLatestToast());
        // Settle first, so any request a refused tap had sent would be recorded before counting.
        settle();
        assertEquals("nothing reached the server", before, backend.store().monthlyRequests().size());

        // With no model picked the request is for any model.
        phone.setText("13900015002");
        submit.performClick();
        settle();
        List<JsonObject> sent = backend.store().monthlyRequests();
        assertEquals(before + 1, sent.size());
        // With no model picked the id list is empty, and the city is the default one.
        assertEquals("[]", sent.get(before).getAsJsonArray("carTypeIdList").toString());
        assertEquals("310100", sent.get(before).get("cityId").getAsString());
    }
}
