/*
 * Everything is built once in onCreate. The intent's JSON list becomes one detail fragment per
 * car, in list order, and the pager opens on the index whose car id matches the carId extra.
 * Per-car values (id, support type, restriction) come from the list. Shared values (station ids,
 * coordinates, return station name) come from the intent.
 */
package com.ralsaria.wzc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.CarDetailFragmentAdapter;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.CarsBean;
import com.ralsaria.wzc.fragments.YwxCarDetailFragment2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情: pages through the station's cars (the "cars" extra, a JSON list), one
 * YwxCarDetailFragment2 per car, opened at the car in the "carId" extra. The pick-up and return
 * station ids go to every page; lat, lng and return_car_stationName go on as fragment arguments
 * for the lease tabs.
 */
public class CarDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ywx_car_detail);
        TextView tvTitle = $(R.id.tv_title);
        tvTitle.setText("车辆详情");
        $(R.id.ll_back).setOnClickListener(v -> finish());

        List<CarsBean.Car> cars = new Gson().fromJson(getIntent().getStringExtra("cars"),
                new TypeToken<List<CarsBean.Car>>() {
                }.getType());
        String carId = getIntent().getStringExtra("carId");
        String qcStationId = getIntent().getStringExtra("qcStationId");
        String hcStationId = getIntent().getStringExtra("hcStationId");

        // One template bundle. Each fragment gets its own copy below, so no two fragments share a
        // Bundle instance.
        Bundle args = new Bundle();
        args.putString("lat", getIntent().getStringExtra("lat"));
        args.putString("lng", getIntent().getStringExtra("lng"));
        args.putString("return_car_stationName", getIntent().getStringExtra("return_car_stationName"));

        List<Fragment> fragments = new ArrayList<>();
        // Stays 0 when no car matches, or when carId is null, so the pager opens on the first car.
        // If two cars share the id, the last match wins.
        int current = 0;
        for (int i = 0; i < cars.size(); i++) {
            CarsBean.Car car = cars.get(i);
            YwxCarDetailFragment2 fragment = new YwxCarDetailFragment2();
            fragment.setCarId(car.getCarId());
            fragment.setSupport_type(car.getSupportType());
            fragment.setQcStationId(qcStationId);
            fragment.setHcStationId(hcStationId);
            fragment.setRestriction(car.getRestrictionUrl());
            fragment.setArguments(new Bundle(args));
            fragments.add(fragment);
            if (car.getCarId() != null && car.getCarId().equals(carId)) {
                current = i;
            }
        }

        // The fragments and the car list are built from the same list, so position i in each
        // refers to the same car.
        CarDetailFragmentAdapter adapter = new CarDetailFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setFragments(fragments);
        adapter.addCars(cars);
        ViewPager viewPager = $(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(current);
    }
}
