/*
 * Checks the station search screen that the home screen's real-time tab opens to choose a return
 * station: picking on the map, picking by district in the list, and changing it for a car already
 * in use. ask taps the tab's button and returns the started intent. The tests start the search
 * with that intent and read the result it finishes with. For the car in use the change goes to the
 * backend, and the order's return station is read back from backend.lastOrder.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.StandInUser;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.fragments.RealTimeFragment;
import com.ralsaria.wzc.fragments.SearchNetListFragment;
import com.ralsaria.wzc.fragments.SearchNetMapFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import static com.ralsaria.wzc.TakeCarNow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing another return station on the map or in the list. */
public class SearchNetworkActivityTest extends AppTest {

    /** Taps the button that asks for a return station; the intent of the station search it starts. */
    private static Intent ask(RealTimeFragment tab, int button) {
        // The assertion fails the test at once if the tap started anything other than the station
        // search.
        tab.getView().findViewById(button).performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(SearchNetworkActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aStationPickedOnTheMapBecomesTheReturnStation() {
        RealTimeFragment tab = TakeCarNow.atStation("人民广场站");
        Intent asked = ask(tab, R.id.tv_return_address);
        SearchNetworkActivity search = TakeCarNow.start(SearchNetworkActivity.class, asked);
        View map = TakeCarNow.fragment(search, SearchNetMapFragment.class).getView();
        // Sets compare the marker stations without regard to order.
        assertEquals(new HashSet<>(Arrays.asList("人民广场站", "陆家嘴站")), new HashSet<>(TakeCarNow.markerStations(map.findViewById(R.id.map_view))));

        TakeCarNow.tapMarker(map.findViewById(R.id.map_view), "陆家嘴站");
        map.findViewById(R.id.tv_change_sure).performClick();
        settle();
        ShadowActivity picked = shadowOf(search);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        // The picked station comes back by its id, 2002 for this station.
        assertEquals("2002", picked.getResultIntent().getStringExtra("stationId"));

        // Back on the home screen the car is to be returned there.
        shadowOf(tab.getActivity()).receiveResult(asked, Activity.RESULT_OK, picked.getResultIntent());
        // The panel is read after receiveResult has handed the search's result to the home
        // activity together with the original request intent.
        View panel = tab.getView().findViewById(R.id.home_select_car);
        assertEquals("陆家嘴站", text(panel, R.id.tv_return_address));
        // A car picked afterwards carries the new station as hcStationId.
        assertEquals("2002", TakeCarNow.tapCar(tab, "沪A·D3456").getStringExtra("hcStationId"));
    }

    @Test
    public void aStationPickedInTheListOfItsDistrictIsReturned() {
        RealTimeFragment tab = TakeCarNow.atStation("人民广场站");
        SearchNetworkActivity search = TakeCarNow.start(SearchNetworkActivity.class, ask(tab, R.id.tv_return_address));
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        // Tab 1 holds the list view.
        tabs.getTabAt(1).select();
        settle();
        View list = TakeCarNow.fragment(search, SearchNetListFragment.class).getView();
        assertEquals("上海市", text(list, R.id.tv_name));
        RecyclerView districts = list.findViewById(R.id.listView1);
        // The list first names the city in its header and lists its districts; tapping a district
        // puts its name in the header and fills the second list with its stations.
        assertEquals(Arrays.asList("黄浦区", "浦东新区"), TakeCarNow.rows(districts));

        TakeCarNow.rowWith(districts, "浦东新区").findViewById(R.id.linear_search).performClick();
        assertEquals("浦东新区", text(list, R.id.tv_name));
        RecyclerView stations = list.findViewById(R.id.listView2);
        String station = TakeCarNow.rows(stations).get(0);
        assertTrue(station, station.contains("陆家嘴站") && station.contains("地址：上海市浦东新区陆家嘴环路1000号"));

        // A tap on a list row returns at once, with no confirm button as on the map, and the
        // result carries the station's name.
        TakeCarNow.rowWith(stations, "陆家嘴站").performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("陆家嘴站", shadowOf(search).getResultIntent().getStringExtra("stationName"));
    }

    @Test
    public void theReturnStationOfACarInUseChanges() throws Exception {
        StandInUser user = new StandInUser(backend, "13800000031").login().verifyIdentity().payDeposit(5000);
        // The car is taken with 2002 as its return station, so choosing 2001 below is a change.
        String orderId = user.takeCar("30005", "2002");

        RealTimeFragment tab = TakeCarNow.realTimeTab();
        Intent asked = ask(tab, R.id.tv_car_station);
        // For a car in use the search gets the order's id, and the pick is then sent to the
        // backend, as the toast and lastOrder below show.
        assertEquals(orderId, asked.getStringExtra("order_id"));
        SearchNetworkActivity search = TakeCarNow.start(SearchNetworkActivity.class, asked);
        View map = TakeCarNow.fragment(search, SearchNetMapFragment.class).getView();
        TakeCarNow.tapMarker(map.findViewById(R.id.map_view), "人民广场站");
        map.findViewById(R.id.tv_change_sure).performClick();
        settle();
        assertEquals("更改还车网点成功", ShadowToast.getTextOfLatestToast());
        assertTrue(search.isFinishing());
        JsonObject order = backend.lastOrder();
        assertEquals("2001", order.get("returnStationId").getAsString());
        assertEquals("人民广场站", order.get("returnCarStationAddress").getAsString());

        // The trip ends at its first return station again, leaving the car where it was.
        user.call("/location/changeStation", "orderId", orderId, "stationId", "2002");
        user.call("/carControl/returnCar", "orderId", orderId, "latitude", "31.2397", "longitude", "121.4998");
    }
}
