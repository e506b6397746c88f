package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralsaria.wzc.AppTest;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.TakeCarNow;
import com.ralsaria.wzc.fragments.RealTimeFragment;
import com.youth.banner.Banner;

import org.junit.Test;

import static com.ralsaria.wzc.TakeCarNow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SiteDetailsActivityTest extends AppTest {

    @Test
    public void theStationShowsItsDetailsPicturesAndFreeSpaces() {
        RealTimeFragment tab = TakeCarNow.atStation("人民广场站");
        tab.getView().findViewById(R.id.tv_pick_station_details).performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(SiteDetailsActivity.class.getName(), intent.getComponent().getClassName());

        View site = TakeCarNow.start(SiteDetailsActivity.class, intent).getWindow().getDecorView();
        assertEquals("网点详情", text(site, R.id.tv_title));
        assertEquals("人民广场站", text(site, R.id.tv_station_name));
        assertEquals("上海市黄浦区人民大道120号", text(site, R.id.tv_station_address));
        assertEquals("营业时间 08:00-22:00", text(site, R.id.tv_business_hours));
        Banner banner = site.findViewById(R.id.banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // 15 places, one taken by the station's car.
        assertEquals("空闲车位 14 个", text(site, R.id.tv_parking_num));
        assertEquals("停车费5元/小时", text(site, R.id.tv_park_expenses));
        // Only a change of an order's return station offers to take this one.
        assertEquals(View.GONE, site.findViewById(R.id.tv_change_sure).getVisibility());
    }
}
