/*
 * Tests the city picker as the booking tab opens it. Picking a city finishes the picker with
 * RESULT_OK and a result intent, which the test hands back to the home screen by hand, because
 * Robolectric delivers no results on its own; the booking tab then shows the city. The second test
 * picks a return city and a station in another city, then checks that submitting is refused with a
 * toast and starts nothing.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ralsaria.wzc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CityPickerActivityTest extends BookingTest {

    @Test
    public void theChosenCityShowsOnTheBookingTab() {
        HomeActivity home = openHome();
        View booking = bookingView(home);
        // The default place is in 上海市, so that is the starting pick-up city.
        assertEquals("上海市", text(booking, R.id.tv_pick_city));

        Intent pick = tap(home, booking, R.id.tv_pick_city);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        settle();
        ListView cities = picker.findViewById(R.id.lv_city);
        // The click goes to the name view inside the row, not to the row itself.
        row(cities, "杭州市").findViewById(R.id.tv_item_city_listview_name).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The same pick intent is passed back with the picker's result intent, matching the
        // request the home screen made.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("杭州市", text(booking, R.id.tv_pick_city));
        // Another city: the pick-up address is cleared and the booking can't go on until one is chosen.
        assertEquals("", text(booking, R.id.tv_pick_address));
        // tv_submit's selected state is what tells whether the booking can go on.
        assertFalse(booking.findViewById(R.id.tv_submit).isSelected());
    }

    @Test
    public void aReturnInAnotherCityIsRefused() {
        HomeActivity home = openHome();
        View booking = bookingView(home);
        // Turns on a separate return place before its city is tapped.
        booking.findViewById(R.id.iv_diff_address).performClick();
        Intent pick = tap(home, booking, R.id.tv_return_city);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        settle();
        row((ListView) picker.findViewById(R.id.lv_city), "杭州市").findViewById(R.id.tv_item_city_listview_name).performClick();
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Intent address = tap(home, booking, R.id.tv_return_address);
        AddressOptionActivity places = Robolectric.buildActivity(AddressOptionActivity.class, address).setup().get();
        settle();
        // The 交通枢纽 row holds a grid of places whose items exist only once populated.
        AbsListView grid = row((ListView) places.findViewById(R.id.lv_hot), "交通枢纽").findViewById(R.id.gridView);
        shadowOf(grid).populateItems();
        shadowOf(grid).clickFirstItemContainingText("杭州东站");
        shadowOf(home).receiveResult(address, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        assertEquals("杭州市", text(booking, R.id.tv_return_city));
        assertEquals("杭州东站", text(booking, R.id.tv_return_address));
        // With both return fields set, submit shows as selected, yet the tap below is still
        // refused.
        assertTrue(booking.findViewById(R.id.tv_submit).isSelected());

        booking.findViewById(R.id.tv_submit).performClick();
        assertEquals("不支持跨城市还车", ShadowToast.getTextOfLatestToast());
        // Nothing was started: the refusal happens on the booking tab itself.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
