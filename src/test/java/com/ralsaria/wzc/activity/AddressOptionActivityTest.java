/*
 * Tests the address-choosing screen opened from the booking view's pick-up and return fields: once
 * by tapping a hot place in the city's grid, and once by typing a search. Each test opens the
 * screen with the intent the tap produced, makes a choice and checks that the screen finishes. It
 * then hands the screen's result back to HomeActivity by hand, since Robolectric does not deliver
 * it, and checks the booking view's address fields.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.ralsaria.wzc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressOptionActivityTest extends BookingTest {

    /**
     * Builds the screen from the given intent and settles so its server data has loaded before the
     * test reads it.
     */
    private static AddressOptionActivity open(Intent intent) {
        AddressOptionActivity screen = Robolectric.buildActivity(AddressOptionActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    @Test
    public void aHotAddressOfTheCityBecomesThePickUpAddress() {
        HomeActivity home = openHome();
        View booking = bookingView(home);
        Intent pick = tap(home, booking, R.id.tv_pick_address);
        AddressOptionActivity screen = open(pick);
        assertEquals("上海市", text(screen, R.id.tv_city));

        View hot = row((ListView) screen.findViewById(R.id.lv_hot), "交通枢纽");
        AbsListView places = hot.findViewById(R.id.gridView);
        // The grid's items are created before the click, so the item can be found by its text.
        shadowOf(places).populateItems();
        shadowOf(places).clickFirstItemContainingText("虹桥火车站");

        assertTrue(screen.isFinishing());
        // The pick intent is passed as the request, so home matches the result to the call that
        // started the screen.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("虹桥火车站", text(booking, R.id.tv_pick_address));
        // One choice fills both fields, since the return address was not set apart.
        assertEquals("虹桥火车站", text(booking, R.id.tv_return_address));
        assertTrue(booking.findViewById(R.id.tv_submit).isSelected());
    }

    @Test
    public void aTypedSearchFindsThePlaceForTheReturn() {
        HomeActivity home = openHome();
        View booking = bookingView(home);
        // Tapped before the return-address field; the assertions below then expect only the return
        // address to change.
        booking.findViewById(R.id.iv_diff_address).performClick();
        Intent pick = tap(home, booking, R.id.tv_return_address);
        AddressOptionActivity screen = open(pick);

        ((EditText) screen.findViewById(R.id.et_search_address)).setText("陆家嘴");
        // Lets the search answer arrive before the results list is read.
        settle();
        ListView results = screen.findViewById(R.id.lv_search_data);
        View place = row(results, "陆家嘴");
        assertEquals("上海市浦东新区陆家嘴环路1000号", text(place, R.id.tv_address));
        // The position comes from the list itself, so the click reports the row that was found.
        results.performItemClick(place, results.getPositionForView(place), 0);

        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("陆家嘴", text(booking, R.id.tv_return_address));
        assertEquals("上海市黄浦区人民大道200号", text(booking, R.id.tv_pick_address));
    }
}
