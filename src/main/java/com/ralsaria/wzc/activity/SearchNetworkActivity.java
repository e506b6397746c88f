/*
 * Builds the return-station picker. The device position is read from the cache and the map's start
 * point from the extras, with a fallback on bad or missing text. Both positions are passed to a
 * two-page pager adapter together with the order, car, current station and type extras. The tabs
 * are then linked to that pager. This activity handles no result itself.
 */
package com.ralsaria.wzc.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.SearchNetPagerAdapter;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.YwxConstant;

import java.util.Arrays;

/**
 * 选择还车网点: a map page and a list page (SearchNetMapFragment / SearchNetListFragment through
 * SearchNetPagerAdapter). The pages set the result (stationId, stationName) and finish this screen
 * themselves, or change the order's return station when an "order_id" is given.
 */
public class SearchNetworkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_network);
        TextView tvTitle = $(R.id.tv_title);
        tvTitle.setText("选择还车网点");
        $(R.id.ll_back).setOnClickListener(v -> finish());

        // The device position drives the city lookups; the lat/lng extras are where the map opens
        // (the current return point), falling back to the device position.
        double myLat = toDouble(CacheUtil.getInstance().getString(this, CacheUtil.LAT), 0);
        double myLng = toDouble(CacheUtil.getInstance().getString(this, CacheUtil.LNG), 0);
        // Example: with no "lat" extra and a cached LAT of "30.5", lat becomes 30.5; with neither
        // present, it becomes 0.
        double lat = toDouble(getIntent().getStringExtra("lat"), myLat);
        double lng = toDouble(getIntent().getStringExtra("lng"), myLng);

        SearchNetPagerAdapter adapter = new SearchNetPagerAdapter(getSupportFragmentManager(),
                getIntent().getStringExtra("order_id"), getIntent().getStringExtra(YwxConstant.qhtype));
        // The titles are given in page order: the first is the map, the second the list.
        adapter.setTitles(Arrays.asList("地图", "列表"));
        adapter.setCarId(getIntent().getStringExtra("carId"));
        adapter.setStationId(getIntent().getStringExtra("return_car_stationId"));
        adapter.setStationName(getIntent().getStringExtra("return_car_stationName"));
        // setLatLng carries the device position and setLatLon carries the map's start point; both
        // are set even when they are equal.
        adapter.setLatLng(new LatLng(myLat, myLng));
        adapter.setLatLon(lat, lng);
        adapter.setGGType(getIntent().getStringExtra("ggtype"));

        ViewPager viewPager = $(R.id.viewpager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = $(R.id.tab_layout);
        // The tabs follow the adapter's pages, and selecting a tab scrolls the pager to that page.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Turns a coordinate string into a double, giving fallback for null, empty or non-numeric
     * text; e.g. "120.1" gives 120.1 and "abc" gives fallback.
     */
    private double toDouble(String value, double fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
