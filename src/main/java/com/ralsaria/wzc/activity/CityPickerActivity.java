/*
 * Two sources feed one adapter, and both start in onCreate, so either may arrive first. A single
 * location fix fills the top row, and the city-list request fills the grouped rows. The locate
 * listener is registered on the instance LocationUtils.getInstance returns and is cleared in
 * onDestroy, so a late fix does not reach a finished screen. A tap either returns the city or,
 * through onLocateClick, locates again.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.CityListAdapter;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.amap.LocationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * 选择城市: the service cities grouped by initial, under a row for the located city. A tap answers
 * RESULT_OK with the chosen City as the "cityInfo" extra; the optional "city_name" extra labels
 * the top row until a location fix arrives.
 */
public class CityPickerActivity extends BaseActivity {

    private CityListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        TextView tvTitle = $(R.id.tv_title);
        tvTitle.setText("选择城市");
        $(R.id.ll_back).setOnClickListener(v -> finish());

        adapter = new CityListAdapter(this);
        String cityName = getIntent().getStringExtra("city_name");
        if (!TextUtils.isEmpty(cityName)) {
            // Without a latitude the row counts as not yet located, so a tap starts locating.
            City named = new City();
            named.setCityName(cityName);
            // No notifyDataSetChanged is needed here, because the adapter is not attached to the
            // list yet.
            adapter.setCurrentCity(named);
        }
        adapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(City city) {
                Intent data = new Intent();
                data.putExtra("cityInfo", city);
                // The City is put whole into the intent, so it must be Parcelable or Serializable.
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onLocateClick() {
                locate();
            }
        });
        ListView lvCity = $(R.id.lv_city);
        lvCity.setAdapter(adapter);

        locate();
        getCityList();
    }

    private void locate() {
        LocationUtils locationUtils = LocationUtils.getInstance(this);
        locationUtils.setOnLocationGetListener(city -> {
            // A failed fix reports null and leaves the row as it was.
            if (city != null) {
                adapter.setCurrentCity(city);
                // Needed so the top row redraws with the new city.
                adapter.notifyDataSetChanged();
            }
        });
        // Each call asks for one fix. A tap on the locate row repeats this method and sets the
        // listener again first.
        locationUtils.startSingleLocate();
    }

    private void getCityList() {
        showLoading();
        LocationService.getInstance().cityList(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                hiddenLoading();
                LogUtils.e("获取城市列表请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                // A TypeToken is needed because a generic type like ObjectResponse<List<City>>
                // cannot be given to Gson as a plain Class.
                ObjectResponse<List<City>> bean = new Gson().fromJson(response, new TypeToken<ObjectResponse<List<City>>>() {
                }.getType());
                if (bean != null && bean.getStatus().getCode().equals("ic0001") && bean.getData() != null) {
                    List<City> cities = bean.getData();
                    // The adapter expects cities grouped by initial.
                    Collections.sort(cities, (a, b) -> String.valueOf(a.getInitial()).compareTo(String.valueOf(b.getInitial())));
                    adapter.setData(cities);
                } else if (bean != null) {
                    showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared before super, so the locator stops calling into this activity and its adapter
        // once it is gone.
        LocationUtils.getInstance(this).setOnLocationGetListener(null);
        super.onDestroy();
    }
}
