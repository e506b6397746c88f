/*
 * Exercises the home screen's real-time tab: the map camera and station markers, finding the city
 * when the map moves, district markers when zoomed out, the station panels, the account banners,
 * and the address search. openRealTime starts home from the splash, switches to the tab and
 * returns its AMap. After that, view, text and next read the fragment's views and the home
 * activity's started intents. Station markers are told apart from other markers by a non-null
 * object and by a snippet that starts with the station name followed by a space. @Before allows
 * location, and @After clears the device location property a test may set.
 */
package com.ralsaria.wzc.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.LocationSetting;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.activity.CarDetailActivity;
import com.ralsaria.wzc.activity.HUCPoiActivity;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.HomeRun;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.OrderDetailsActivity;
import com.ralsaria.wzc.activity.me.user.IllegalDetailsActivity;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.widget.NoScrollViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RealTimeFragmentTest extends AppTest {
    /**
     * Set only by openRealTime; view, text, next and assertBanner need it to have run first.
     */
    private HomeActivity home;

    @Before
    public void located() {
        HomeRun.allowLocation(app());
    }

    @After
    public void deviceBackHome() {
        System.clearProperty(LocationSetting.PROPERTY);
    }

    /** The home screen from the splash, on the real-time tab. */
    private AMap openRealTime() {
        home = HomeRun.startFromSplash(app());
        settle();
        home.findViewById(R.id.ll_tab_real_time_new).performClick();
        settle();
        return HomeRun.map(HomeRun.realTime(home));
    }

    private View view(int id) {
        // The fragment's view is looked up on every call, so reads after a tab switch or a refresh
        // see the current views.
        return HomeRun.realTime(home).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Markers with an attached object are stations, and each name is the snippet's text before its
     * first space: a snippet starting 人民广场站 followed by a space gives 人民广场站. The list keeps the
     * order of getMapScreenMarkers.
     */
    private static List<String> stations(AMap map) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getObject() != null) {
                names.add(marker.getSnippet().split(" ")[0]);
            }
        }
        return names;
    }

    private static Marker station(AMap map, String name) {
        for (Marker marker : map.getMapScreenMarkers()) {
            // Requiring the space after the name stops a name from matching another station that
            // merely starts with it.
            if (marker.getObject() != null && marker.getSnippet().startsWith(name + " ")) {
                return marker;
            }
        }
        throw new AssertionError("no marker for " + name);
    }

    private static boolean markerAt(AMap map, double lat, double lng) {
        for (Marker marker : map.getMapScreenMarkers()) {
            // Both coordinates are matched within 1e-6 degrees, so any marker at that point
            // counts, whether it is a station, a district or a ride end.
            if (Math.abs(marker.getPosition().latitude - lat) < 1e-6 && Math.abs(marker.getPosition().longitude - lng) < 1e-6) {
                return true;
            }
        }
        return false;
    }

    private Intent next() {
        // The returned intent is removed from the shadow's queue, so each call yields the next
        // started screen, or null.
        return shadowOf(home).getNextStartedActivity();
    }

    private void assertBanner(int shown) {
        // The four banners exclude one another: the one passed must be VISIBLE and the other three
        // GONE. The entry name is the assertion message, so a failure names the banner.
        for (int id : new int[]{R.id.include_register, R.id.include_auth, R.id.include_not_paid, R.id.include_illegal}) {
            assertEquals(getResourceName(id), id == shown ? View.VISIBLE : View.GONE, view(id).getVisibility());
        }
    }

    private static String getResourceName(int id) {
        return app().getResources().getResourceEntryName(id);
    }

    @Test
    public void theMapCentresOnTheDeviceAndShowsTheStationsOfItsCity() {
        // The property must be set before openRealTime, because the tab reads the device position
        // when it starts; with HANGZHOU the camera opens there at zoom 14 and the city is stored
        // as 330100.
        System.setProperty(LocationSetting.PROPERTY, TakeCarNow.HANGZHOU);
        AMap map = openRealTime();
        assertEquals(new LatLng(30.2741, 120.1551), map.getCameraPosition().target);
        assertEquals(14f, map.getCameraPosition().zoom, 0.01f);
        assertEquals("330100", CacheUtil.getInstance().getString(app(), "currentCityId"));
        assertEquals(Arrays.asList("西湖文化广场站", "黄龙体育中心站"), stations(map));
    }

    @Test
    public void movingTheMapFindsItsCityAndZoomingOutShowsTheDistricts() {
        AMap map = openRealTime();
        // Without the property, the default device position shows 人民广场站 and 陆家嘴站.
        assertEquals(Arrays.asList("人民广场站", "陆家嘴站"), stations(map));

        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.2741, 120.1551)));
        settle();
        // Moving the camera stores the map's city under changeCityId, a different key from the
        // currentCityId written for the device.
        assertEquals("330100", CacheUtil.getInstance().getString(app(), "changeCityId"));
        assertEquals(Arrays.asList("西湖文化广场站", "黄龙体育中心站"), stations(map));

        // At zoom 9 the station markers give way to two district markers; they have no object, so
        // they are found by position instead.
        map.moveCamera(CameraUpdateFactory.zoomTo(9));
        settle();
        assertTrue(stations(map).isEmpty());
        assertEquals(2, map.getMapScreenMarkers().size());
        assertTrue("西湖区", markerAt(map, 30.2595, 120.1300));
        assertTrue("上城区", markerAt(map, 30.2425, 120.1692));
    }

    @Test
    public void tappingAStationShowsItsCarsAndTheRideThere() {
        AMap map = openRealTime();
        Marker square = station(map, "人民广场站");
        map.clickMarker(square);
        settle();

        TextView info = HomeRun.realTime(home).getView().findViewById(R.id.home_map).findViewById(R.id.tv_station_name);
        assertEquals(View.VISIBLE, view(R.id.home_select_car).getVisibility());
        assertEquals(View.GONE, view(R.id.rl_use_car).getVisibility());
        assertEquals("人民广场站", text(R.id.tv_pick_address));
        assertEquals("人民广场站", text(R.id.tv_return_address));
        // The marker's info window names the station and its distance from the device, here 0.3公里.
        assertEquals("人民广场站 距您0.3公里", info.getText().toString());
        LocationSetting device = LocationSetting.current();
        // The ride is drawn from the device position, read back through LocationSetting.current().
        assertTrue("the ride starts at the user", markerAt(map, device.latitude, device.longitude));
        assertEquals("start and end of the ride", 4, map.getMapScreenMarkers().size());
        assertTrue(square.isInfoWindowShown());

        RecyclerView cars = (RecyclerView) view(R.id.recycler_view);
        View car = cars.getChildAt(0);
        assertEquals("沪A·D3456", ((TextView) car.findViewById(R.id.tv_licence)).getText().toString());
        assertEquals(View.GONE, car.findViewById(R.id.tv_xianx).getVisibility());
        car.performClick();
        Intent detail = next();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("30004", detail.getStringExtra("carId"));
        assertEquals("2001", detail.getStringExtra("qcStationId"));
        assertEquals("2001", detail.getStringExtra("hcStationId"));
    }

    @Test
    public void aStationWithoutFreeCarsOffersToBook() {
        String other = HomeRun.login(app(), backend, "13900004101");
        HomeRun.verify(other);
        // Another account books car 30005, and the cookie is then removed so the home screen opens
        // logged out and finds 陆家嘴站 with no free car.
        String orderId = HomeRun.post("/xcx/order/newOrderSubmit", HomeRun.form("carId", "30005"), other)
                .getAsJsonObject("data").get("orderId").getAsString();
        CacheUtil.getInstance().removeCookie(app());
        try {
            AMap map = openRealTime();
            map.clickMarker(station(map, "陆家嘴站"));
            settle();
            assertEquals(View.VISIBLE, view(R.id.ll_no_car).getVisibility());
            assertEquals(View.GONE, view(R.id.home_select_car).getVisibility());
            View card = view(R.id.ll_no_car);
            assertEquals("陆家嘴站 网点 >", ((TextView) card.findViewById(R.id.tv_station_name)).getText().toString());
            assertEquals("上海市浦东新区陆家嘴环路1000号", text(R.id.tv_station_address));
            // Only the first digit of the distance is fixed, for example 距您2.37km matches; the
            // regex allows any two decimals.
            assertTrue(text(R.id.tv_distance_des), text(R.id.tv_distance_des).matches("距您2\\.\\d\\dkm"));

            view(R.id.tv_go_book).performClick();
            // Tapping go book switches the home pager to item 0 and hides the no-car card.
            assertEquals(0, ((NoScrollViewPager) home.findViewById(R.id.vp_home)).getCurrentItem());
            assertEquals(View.GONE, view(R.id.ll_no_car).getVisibility());
        } finally {
            HomeRun.post("/xcx/order/cancleOrder", HomeRun.form("orderId", orderId), other);
        }
    }

    @Test
    public void loggedOutTheBannerAsksToRegister() {
        openRealTime();
        assertBanner(R.id.include_register);
        view(R.id.include_register).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyBeforeAnythingElse() {
        HomeRun.login(app(), backend, "13900004102");
        // A violation is reported, yet the auth banner shows, so verification is asked for ahead
        // of a violation notice.
        backend.reportViolation("13900004102", "黄浦区人民大道", "闯红灯", "200", "6");
        openRealTime();
        assertBanner(R.id.include_auth);
        view(R.id.include_auth).performClick();
        Intent auth = next();
        assertEquals(IdentityAuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("1", auth.getStringExtra("index"));
    }

    @Test
    public void aVerifiedUserIsToldOfAViolation() {
        HomeRun.verify(HomeRun.login(app(), backend, "13900004103"));
        String violation = backend.reportViolation("13900004103", "黄浦区人民大道", "闯红灯", "200", "6");
        openRealTime();
        assertBanner(R.id.include_illegal);
        view(R.id.include_illegal).performClick();
        Intent details = next();
        assertEquals(IllegalDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(violation, details.getStringExtra("illegalId"));
    }

    @Test
    public void aVerifiedUserIsToldOfAnUnpaidOrder() {
        String token = HomeRun.login(app(), backend, "13900004104");
        HomeRun.verify(token);
        // A postpaid order is opened and then returned early without payment, which leaves it
        // unpaid for the banner to report with businessType 3.
        String orderId = HomeRun.post("/xcx/order/newOrderSubmitOfPostpaid", HomeRun.form("carId", "30003"), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        HomeRun.post("/carControl/openDoor", HomeRun.form("orderId", orderId), token);
        HomeRun.post("/xcx/order/advanceReturnCar", HomeRun.form("orderId", orderId), token);
        openRealTime();
        assertBanner(R.id.include_not_paid);
        view(R.id.include_not_paid).performClick();
        Intent details = next();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, details.getStringExtra("orderId"));
        assertEquals("3", details.getStringExtra("businessType"));
    }

    @Test
    public void theCurrentOrderWaitingForPaymentShows() {
        String token = HomeRun.login(app(), backend, "13900004105");
        HomeRun.verify(token);
        String orderId = HomeRun.post("/xcx/order/newOrderSubmit", HomeRun.form("carId", "30001"), token)
                .getAsJsonObject("data").get("orderId").getAsString();
        try {
            AMap map = openRealTime();
            assertEquals("去支付", text(R.id.tv_use_car));
            assertEquals(View.VISIBLE, view(R.id.pay_count_down).getVisibility());
            // While an order waits for payment, the station markers are gone and only the car's
            // station point at 30.2780, 120.1640 marks the map.
            assertTrue("stations give way to the order", stations(map).isEmpty());
            assertTrue("the car's station", markerAt(map, 30.2780, 120.1640));
            view(R.id.tv_use_car).performClick();
            Intent details = next();
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(orderId, details.getStringExtra("orderId"));
        } finally {
            // The order is cancelled in finally so car 30001 is free again even when an assertion
            // fails.
            HomeRun.post("/xcx/order/cancleOrder", HomeRun.form("orderId", orderId), token);
        }
    }

    @Test
    public void searchingAnAddressMovesTheMapThere() {
        AMap map = openRealTime();
        view(R.id.rl_search_address).performClick();
        Intent search = next();
        assertEquals(HUCPoiActivity.class.getName(), search.getComponent().getClassName());
        // The search opens for the city the device is in, 上海市.
        assertEquals("上海市", search.getStringExtra("city"));

        HUCPoiActivity poi = Robolectric.buildActivity(HUCPoiActivity.class, search).setup().get();
        ((EditText) poi.findViewById(R.id.et_poi_searsh)).setText("陆家嘴");
        settle();
        RecyclerView list = poi.findViewById(R.id.recycler_poi_list);
        View first = list.getChildAt(0);
        assertEquals("陆家嘴", ((TextView) first.findViewById(R.id.tv_address_name)).getText().toString());
        first.performClick();
        assertTrue(poi.isFinishing());

        // The two activities are built separately, so the picked address reaches home through
        // receiveResult with the intent the search screen set as its result.
        shadowOf(home).receiveResult(search, Activity.RESULT_OK, shadowOf(poi).getResultIntent());
        settle();
        // The camera then centres on the picked place's coordinates.
        assertEquals(new LatLng(31.240246, 121.514168), map.getCameraPosition().target);
    }
}
