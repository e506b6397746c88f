/*
 * Fills the station page from two independent requests fired on creation. The station-detail
 * request shows a loading indicator and fills the name, address, hours and banner. The
 * free-parking request fills the parking count and the parking fee. The loaded detail is kept in
 * station, which the navigation click depends on. When the change button is visible, it posts the
 * order and the station to the server and closes with RESULT_OK once the server accepts.
 */
package com.ralsaria.wzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.CheckReturnCarAreaBean;
import com.ralsaria.wzc.beans.ParkingNumBean;
import com.ralsaria.wzc.beans.SiteDetailBean;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.GlideImageLoader;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 网点详情: name, address, opening hours, pictures, free parking spaces and navigation for the
 * station in the "stationId" extra. Opened while
 * changing an order's return station ("ggtype" extra "ggtype" with an "order_id"), it also offers
 * to make this station the return station and answers RESULT_OK once the server accepts.
 */
public class SiteDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are looked up from the layout in onCreate, before either request starts, so the
     * callbacks always find them set.
     */
    private TextView tvStationName, tvStationAddress, tvBusinessHours, tvParkingNum, tvParkExpenses;
    private Banner banner;
    private TextView tvChangeSure;

    private String stationId;
    private String orderId;
    /**
     * Null until the detail request succeeds; onClick reads it to decide whether navigation can
     * open.
     */
    private SiteDetailBean.DataBean station;
    /**
     * Created on the first navigation click and then reused, with its data refilled on every
     * click.
     */
    private NavigateBottomDialog navigateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_details);
        stationId = getIntent().getStringExtra("stationId");
        orderId = getIntent().getStringExtra("order_id");
        String ggtype = getIntent().getStringExtra("ggtype");

        TextView tvTitle = $(R.id.tv_title);
        tvTitle.setText("网点详情");
        tvStationName = $(R.id.tv_station_name);
        tvStationAddress = $(R.id.tv_station_address);
        tvBusinessHours = $(R.id.tv_business_hours);
        tvParkingNum = $(R.id.tv_parking_num);
        tvParkExpenses = $(R.id.tv_park_expenses);
        banner = $(R.id.banner);
        tvChangeSure = $(R.id.tv_change_sure);
        // The button shows only when the ggtype extra is exactly "ggtype" and an order id is
        // present; e.g. a null ggtype or an empty order_id hides it.
        tvChangeSure.setVisibility("ggtype".equals(ggtype) && !TextUtils.isEmpty(orderId) ? View.VISIBLE : View.GONE);

        $(R.id.ll_back).setOnClickListener(this);
        $(R.id.ll_navigation).setOnClickListener(this);
        tvChangeSure.setOnClickListener(this);

        // Both requests are started one after the other without waiting, so the parking fields may
        // fill before or after the detail.
        getStationDetail();
        getAvailableParkingNum();
    }

    private void getStationDetail() {
        showLoading();
        LocationService.getInstance().getStationDetail(stationId, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                // Loading is hidden on both outcomes, so the indicator never stays up after a
                // reply.
                hiddenLoading();
                LogUtils.e("获取网点详情请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                SiteDetailBean bean = new Gson().fromJson(response, SiteDetailBean.class);
                // Only code "ic0001" with data counts as success. Any other code shows the
                // server's message, and a body that Gson parses to null does nothing.
                if (bean != null && bean.getStatus().getCode().equals("ic0001") && bean.getData() != null) {
                    station = bean.getData();
                    tvStationName.setText(station.getStationName());
                    tvStationAddress.setText(station.getAddress());
                    // Example: an opening time of "08:00" and a closing time of "20:00" show as
                    // "营业时间 08:00-20:00".
                    tvBusinessHours.setText("营业时间 " + station.getOpeningHours() + "-" + station.getClosingHours());
                    // The banner is set up and started only when there are pictures; with none, it
                    // stays as laid out.
                    if (station.getPictureList() != null && station.getPictureList().size() > 0) {
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(station.getPictureList());
                        banner.start();
                    }
                } else if (bean != null) {
                    showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    // 网点空闲车位
    private void getAvailableParkingNum() {
        Map<String, String> map = new HashMap<>();
        map.put("stationId", stationId);
        LocationService.getInstance().getavailableParkingNum(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                // Failures and non-success codes leave the parking fields as laid out, with no
                // message to the user.
                LogUtils.e("获取空闲车位请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                ParkingNumBean bean = new Gson().fromJson(response, ParkingNumBean.class);
                if (bean != null && bean.getStatus().getCode().equals("ic0001") && bean.getData() != null) {
                    // Example: a count of 3 shows as "空闲车位 3 个".
                    tvParkingNum.setText("空闲车位 " + bean.getData().getAvailableParkingNum() + " 个");
                    tvParkExpenses.setText(bean.getData().getParkExpenses());
                }
            }
        });
    }

    // 更改订单的还车网点
    private void changeStation() {
        Map<String, String> map = new HashMap<>();
        // orderId comes from the extra; the only button that calls this is shown only when that
        // extra is non-empty.
        map.put("orderId", orderId);
        map.put("stationId", stationId);
        LocationService.getInstance().changeStation(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("更改网点请求失败" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                CheckReturnCarAreaBean bean = new Gson().fromJson(response, CheckReturnCarAreaBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    showToast("更改还车网点成功");
                    // RESULT_OK is the only result set here; leaving by back keeps the default
                    // RESULT_CANCELED.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On a rejected change, the screen stays open with the server's message, so
                    // the user can try again or go back.
                    showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_navigation:
                // Nothing to navigate to until the detail has loaded.
                if (station != null) {
                    if (navigateDialog == null) {
                        navigateDialog = new NavigateBottomDialog(this);
                    }
                    // The dialog gets the longitude first, then the latitude, both as strings,
                    // with the station name as the label and driving mode.
                    navigateDialog.initData(String.valueOf(station.getLongitude()), String.valueOf(station.getLatitude()),
                            station.getStationName(), NavigateBottomDialog.DRIVING);
                    navigateDialog.show();
                }
                break;
            case R.id.tv_change_sure:
                changeStation();
                break;
        }
        // Every click, whatever the view, is reported to the analytics tracker after it has been
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
