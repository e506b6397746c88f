/*
 * Tests the car models list that the booking tab's submit button opens, using BookingTest's
 * helpers to open home, tap and find rows. They check prices for the booked days and per class,
 * the deposit-free mark by city, the filter panel and tags, claiming a coupon bag before and after
 * login, and the refusal of a pick-up too close in time. Each test opens its own home screen, so
 * city and filters start from the defaults. openModels settles after setup, so the lists are
 * filled before rows are searched.
 */
package com.ralsaria.wzc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.beans.ModelsFilterParams;
import com.ralsaria.wzc.widget.TagTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarModelsActivityTest extends BookingTest {

    private static CarModelsActivity openModels(HomeActivity home) {
        // The submit button's intent carries the booking. It is built into a new activity here,
        // because Robolectric starts no activity on its own.
        Intent models = tap(home, bookingView(home), R.id.tv_submit);
        CarModelsActivity screen = Robolectric.buildActivity(CarModelsActivity.class, models).setup().get();
        settle();
        return screen;
    }

    @Test
    public void theModelsOfTheCityArePricedForTheBookedDays() {
        CarModelsActivity screen = openModels(openHome());
        // The default booking spans 2 days, which sets the totals below: 129.00 a day times 2
        // gives 258.00.
        assertEquals("2天", text(screen, R.id.tv_day_num));
        ListView classes = screen.findViewById(R.id.lv_label);
        ListView models = screen.findViewById(R.id.lv_models);
        View model = row(models, "比亚迪 秦EV");
        assertEquals("纯电动 | 自动挡 | 5座", text(model, R.id.tv_car_info_des));
        assertEquals("129.00", text(model, R.id.tv_ave_price));
        assertEquals("总价258.00元", text(model, R.id.tv_all_price));
        assertEquals(View.GONE, model.findViewById(R.id.tv_is_free).getVisibility());

        View comfort = row(classes, "舒适型");
        // performItemClick needs the row's position, which is taken from the list itself; the
        // models list then shows that class.
        classes.performItemClick(comfort, classes.getPositionForView(comfort), 0);
        model = row(models, "大众 朗逸");
        // 318.00 over the 2 days works out to 159.00 a day.
        assertEquals("总价318.00元", text(model, R.id.tv_all_price));

        // In Hangzhou the Model 3 is deposit-free.
        screen = openModels(openHome(TakeCarNow.HANGZHOU));
        classes = screen.findViewById(R.id.lv_label);
        models = screen.findViewById(R.id.lv_models);
        // The mark is checked on two models in this city: hidden for the first, shown for the one
        // in the luxury class.
        assertEquals(View.GONE, row(models, "比亚迪 秦EV").findViewById(R.id.tv_is_free).getVisibility());
        View luxury = row(classes, "豪华型");
        classes.performItemClick(luxury, classes.getPositionForView(luxury), 0);
        assertEquals(View.VISIBLE, shown(row(models, "特斯拉 Model 3"), "免押").getVisibility());
    }

    @Test
    public void theMoreFiltersNarrowTheModels() {
        CarModelsActivity screen = openModels(openHome());
        // The fv panel appears on tap. An option chosen in it waits until tv_more_affirm applies
        // it.
        screen.findViewById(R.id.tv_filter_more).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fv).getVisibility());
        ListView groups = screen.findViewById(R.id.lv_info_content);
        shown(row(groups, "动力类型"), "燃油").performClick();
        screen.findViewById(R.id.tv_more_affirm).performClick();
        // The filter button stays selected while the applied filter is active.
        assertTrue(screen.findViewById(R.id.tv_filter_more).isSelected());
        // The economy class has only an electric model here.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data2).getVisibility());
        ListView classes = screen.findViewById(R.id.lv_label);
        View comfort = row(classes, "舒适型");
        classes.performItemClick(comfort, classes.getPositionForView(comfort), 0);
        ListView models = screen.findViewById(R.id.lv_models);
        // A class that has a fuel model brings the list back into view.
        assertEquals(View.VISIBLE, models.getVisibility());
        assertNotNull(row(models, "大众 朗逸"));

        // The 新能源 tag hides the fuel model; tapped again, it is dropped from the filter.
        RecyclerView tags = screen.findViewById(R.id.rv_tag);
        // The tag row is laid out first, because RecyclerView creates no item views without a
        // layout.
        layOut(tags, 1000, 200);
        // findContainingItemView climbs from the text view up to its item view, which is the view
        // clicked below.
        View electric = tags.findContainingItemView(shown(tags, "新能源"));
        electric.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data2).getVisibility());
        electric.performClick();
        assertNotNull(row(models, "大众 朗逸"));
    }

    private static View couponBag(CarModelsActivity screen) {
        assertEquals("周末券", text(screen, R.id.tv_coupon_des));
        // The sheet is a Dialog, and the latest one shown is taken.
        screen.findViewById(R.id.tv_give_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView bags = sheet.findViewById(R.id.rv_coupon_list);
        // Laid out tall so that the first bag's item view is created; only getChildAt(0) is used.
        layOut(bags, 700, 2000);
        return bags.getChildAt(0);
    }

    @Test
    public void anOfferedCouponBagIsClaimedOnceLoggedIn() throws Exception {
        CarModelsActivity screen = openModels(openHome());
        View bag = couponBag(screen);
        assertEquals("周末出行券包", text(bag, R.id.tv_coupon_title));
        bag.findViewById(R.id.tv_give_btn).performClick();
        settle();
        // Logged out: the server asks for a login first.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A new home and models screen is opened after login, because the old screen was opened
        // while logged out.
        logIn("13907070001");
        screen = openModels(openHome());
        bag = couponBag(screen);
        assertEquals("领取", text(bag, R.id.tv_give_btn));
        bag.findViewById(R.id.tv_give_btn).performClick();
        settle();
        // The sheet is opened again to read the button's new state, rather than relying on the old
        // view.
        bag = couponBag(screen);
        assertEquals("已领取", text(bag, R.id.tv_give_btn));
    }

    @Test
    public void aPickUpLessThanFifteenMinutesAwayAsksForANewBooking() {
        HomeActivity home = openHome();
        Intent toModels = tap(home, bookingView(home), R.id.tv_submit);
        // The user has waited on the screen until the pick-up is ten minutes away.
        ModelsFilterParams params = toModels.getParcelableExtra("filterParams");
        // 10 minutes ahead is under the 15 minutes the test name sets as the limit.
        params.pTime = System.currentTimeMillis() + 10 * 60 * 1000;
        toModels.putExtra("filterParams", params);
        CarModelsActivity screen = Robolectric.buildActivity(CarModelsActivity.class, toModels).setup().get();
        settle();
        ListView models = screen.findViewById(R.id.lv_models);
        View model = row(models, "比亚迪 秦EV");
        models.performItemClick(model, models.getPositionForView(model), 0);

        // No screen starts; a dialog appears instead.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("当前整备时间不足", ((android.widget.TextView) tips.findViewById(R.id.tv_msg)).getText().toString());
        tips.findViewById(R.id.ok_bt).performClick();
        assertTrue(screen.isFinishing());
        // The result carries update=1; the 0 passed here is only the default for a missing extra.
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("update", 0));
    }
}
