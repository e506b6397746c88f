/*
 * Drives the station details screen from the real-time tab in two ways, and checks what the screen
 * shows and what its confirm action does. The first test opens the details from the tab's station
 * link and reads the labels, the banner's page count and the free-space text. The second opens
 * them from the return-station map while the user has a running order, so the intent carries that
 * order's id and the confirm row changes the return station. Both tests start screens and read
 * text through TakeCarNow, and the second relies on the account and order that StandInUser sets up
 * in the backend.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.StandInUser;
import com.ralsaria.wzc.fragments.RealTimeFragment;
import com.ralsaria.wzc.fragments.SearchNetMapFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.ralsaria.wzc.TakeCarNow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SiteDetailsActivityTest extends AppTest {

    @Test
    public void theStationShowsItsDetailsPicturesAndFreeSpaces() {
        RealTimeFragment tab = TakeCarNow.atStation("人民广场站");
        tab.getView().findViewById(R.id.tv_pick_station_details).performClick();
        // The click only records the start request on the shadow. The activity is then built from
        // that recorded intent, so the details screen gets exactly the extras the tab passed.
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(SiteDetailsActivity.class.getName(), intent.getComponent().getClassName());

        View site = TakeCarNow.start(SiteDetailsActivity.class, intent).getWindow().getDecorView();
        assertEquals("网点详情", text(site, R.id.tv_title));
        assertEquals("人民广场站", text(site, R.id.tv_station_name));
        assertEquals("上海市黄浦区人民大道120号", text(site, R.id.tv_station_address));
        assertEquals("营业时间 08:00-22:00", text(site, R.id.tv_business_hours));
        Banner banner = site.findViewById(R.id.banner);
        // The banner's first child is taken to be its ViewPager, and two pages are expected for
        // the station's pictures.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // 15 places, one taken by the station's car.
        assertEquals("空闲车位 14 个", text(site, R.id.tv_parking_num));
        assertEquals("停车费5元/小时", text(site, R.id.tv_park_expenses));
        // Only a change of an order's return station offers to take this one.
        assertEquals(View.GONE, site.findViewById(R.id.tv_change_sure).getVisibility());
    }

    @Test
    public void fromTheReturnStationMapTheStationBecomesTheOrdersReturnStation() throws Exception {
        // Logging in, verifying and paying the deposit come before renting, so that takeCar can
        // start an order whose id later travels in the intent.
        StandInUser user = new StandInUser(backend, "13800000041").login().verifyIdentity().payDeposit(5000);
        String orderId = user.takeCar("30005", "2002");
        RealTimeFragment tab = TakeCarNow.realTimeTab();
        tab.getView().findViewById(R.id.tv_car_station).performClick();
        SearchNetworkActivity search = TakeCarNow.start(SearchNetworkActivity.class, shadowOf(tab.getActivity()).getNextStartedActivity());
        View map = TakeCarNow.fragment(search, SearchNetMapFragment.class).getView().findViewById(R.id.map_view);
        TakeCarNow.tapMarker(map, "人民广场站");
        // The chosen station's window on the map leads to its details.
        assertEquals("人民广场站", text(map, R.id.tv_station_name));
        map.findViewById(R.id.tv_xiangqing).performClick();
        Intent asked = shadowOf(search).getNextStartedActivity();
        // The map window passes the running order's id along; without it the details screen shows
        // no change action, as the first test checks.
        assertEquals(orderId, asked.getStringExtra("order_id"));

        SiteDetailsActivity site = TakeCarNow.start(SiteDetailsActivity.class, asked);
        assertEquals("人民广场站", text(site.getWindow().getDecorView(), R.id.tv_station_name));
        site.findViewById(R.id.tv_change_sure).performClick();
        // settle lets the change request finish before the toast, the finish state and the stored
        // order are read.
        settle();
        assertEquals("更改还车网点成功", ShadowToast.getTextOfLatestToast());
        assertTrue(site.isFinishing());
        // 2001 is taken as the id of the station chosen on the map; the order began with 2002.
        assertEquals("2001", backend.lastOrder().get("returnStationId").getAsString());
        // The station search closes behind it.
        shadowOf(search).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(search.isFinishing());

        // Sets the return station back and returns the car through the API as the user, so the
        // order this test opened is closed.
        user.call("/location/changeStation", "orderId", orderId, "stationId", "2002");
        user.call("/carControl/returnCar", "orderId", orderId, "latitude", "31.2397", "longitude", "121.4998");
    }
}
