/*
 * Checks a station's car panel on the real-time tab through TakeCarNow. atStation opens a station
 * by name, rows reads the list rows as text, and tapCar taps a car by plate and returns the
 * started intent, or null. The first test reads one row and the extras passed to the car detail.
 * The second test clears the return station and shows that no car opens until the station is set
 * again.
 */
package com.ralsaria.wzc.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.activity.CarDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.ralsaria.wzc.TakeCarNow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car list of a station on the home screen's real-time tab (HomeSelectCar). */
public class RealTimeFragmentCarListTest extends AppTest {

    @Test
    public void aStationShowsItsCarsAndACarOpensItsDetail() {
        RealTimeFragment tab = TakeCarNow.atStation("人民广场站");
        View panel = tab.getView().findViewById(R.id.home_select_car);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("人民广场站", text(panel, R.id.tv_pick_address));
        assertEquals("人民广场站", text(panel, R.id.tv_return_address));
        String car = TakeCarNow.rows((RecyclerView) panel.findViewById(R.id.recycler_view)).get(0);
        // The row text is the assertion message, so a failure shows the whole row that was read.
        assertTrue(car, car.contains("沪A·D3456") && car.contains("比亚迪·秦") && car.contains("340km")
                && car.contains("分时 0.5元/分钟 日租 129元/天"));

        Intent detail = TakeCarNow.tapCar(tab, "沪A·D3456");
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A station's own cars open with that station, 2001, as both pick-up and return station.
        assertEquals("30004", detail.getStringExtra("carId"));
        assertEquals("2001", detail.getStringExtra("qcStationId"));
        assertEquals("2001", detail.getStringExtra("hcStationId"));
        assertEquals("人民广场站", detail.getStringExtra("return_car_stationName"));
    }

    @Test
    public void withoutAReturnStationNoCarOpens() {
        RealTimeFragment tab = TakeCarNow.atStation("陆家嘴站");
        View panel = tab.getView().findViewById(R.id.home_select_car);
        // The first tap on the same-station switch clears the return station; the second tap,
        // below, sets it back to the pick-up station.
        panel.findViewById(R.id.ll_same_station).performClick();
        assertEquals("", text(panel, R.id.tv_return_address));

        // Without a return station, the tap starts nothing and the panel only shows the 请选择还车网点
        // toast.
        assertNull(TakeCarNow.tapCar(tab, "沪B·K7890"));
        assertEquals("请选择还车网点", ShadowToast.getTextOfLatestToast());

        panel.findViewById(R.id.ll_same_station).performClick();
        assertEquals("陆家嘴站", text(panel, R.id.tv_return_address));
        // With the switch back on, the return station id is 陆家嘴站's own 2002.
        assertEquals("2002", TakeCarNow.tapCar(tab, "沪B·K7890").getStringExtra("hcStationId"));
    }
}
