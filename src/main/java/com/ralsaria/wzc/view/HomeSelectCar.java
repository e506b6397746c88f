/*
 * A compound view that inflates home_select_car and lets the user pick a car at a pick-up station,
 * with a return station and a horizontal car list. The host calls setFragment first, which stores
 * the fragment used to launch screens and reads the cached coordinates. It then calls
 * setStationInfo, which makes the return station match the pick-up station and requests that
 * station's cars. A tapped car opens CarDetailActivity for result ORDER_CODE. A tap on the return
 * address opens SearchNetworkActivity for result STATION_CODE. The host passes that result back
 * through updateReturnStation.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CarDetailActivity;
import com.ralsaria.wzc.activity.SearchNetworkActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.adapter.HomeCarAdapter;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CarsBean;
import com.ralsaria.wzc.beans.NewStationBean;
import com.ralsaria.wzc.fragments.RealTimeFragment;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeSelectCar extends LinearLayout implements View.OnClickListener {
    private TextView tv_pick_address, tv_pick_station_details, tv_return_address, tv_same_station;
    private LinearLayout ll_same_station;
    private ImageView iv_same_station;
    private RecyclerView recycler_view;

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Empty until setFragment copies the cached latitude and longitude. They are then forwarded
     * unchanged to the detail and search screens.
     */
    private String lat = "", lng = "";
    private HomeCarAdapter adapter;
    private NewStationBean.StationBean stationData;
    /**
     * Starts as the pick-up station id. The same-station toggle resets it to that id, and
     * updateReturnStation replaces it with the searched station's id.
     */
    private String returnStationId;
    private BaseFragment mFragment;

    /**
     * Request codes for the startActivityForResult calls below, so the host fragment can tell the
     * car-detail result from the return-station result.
     */
    public static int STATION_CODE = 200, ORDER_CODE = 201;

    public HomeSelectCar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = inflater.inflate(R.layout.home_select_car, this);
        tv_pick_address = view.findViewById(R.id.tv_pick_address);
        tv_pick_station_details = view.findViewById(R.id.tv_pick_station_details);
        tv_return_address = view.findViewById(R.id.tv_return_address);
        ll_same_station = view.findViewById(R.id.ll_same_station);
        tv_same_station = view.findViewById(R.id.tv_same_station);
        iv_same_station = view.findViewById(R.id.iv_same_station);
        recycler_view = view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        tv_pick_station_details.setOnClickListener(this);
        tv_return_address.setOnClickListener(this);
        ll_same_station.setOnClickListener(this);
    }

    /**
     * Reads the coordinates only here, so a later change to the cached location is not seen until
     * this is called again.
     */
    public void setFragment(RealTimeFragment fragment) {
        mFragment = fragment;
        lat = CacheUtil.getInstance().getString(mContext, "latitude");
        lng = CacheUtil.getInstance().getString(mContext, "longitude");
    }

    public void setStationInfo(NewStationBean.StationBean stationData) {
        this.stationData = stationData;
        tv_pick_address.setText(stationData.getStationName());
        returnStationId = stationData.getStationId();
        tv_return_address.setText(stationData.getStationName());
        // The selected state means "return here too". The same-station click and
        // updateReturnStation read and flip it.
        ll_same_station.setSelected(true);
        getCarList();
    }

    private void getCarList() {
        String ccId = CacheUtil.getInstance().getString(mContext, "changeCityId");
        Map<String, String> map = new HashMap<>();
        map.put("cityId", ccId);
        map.put("stationId", stationData.getStationId());
        // The body is a JSON object with two keys, cityId and stationId, sent as a string.
        String body = new Gson().toJson(map);
        CarService.getInstance().getCarsByStationId(body, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                // A failure is only logged, so the list keeps whatever it showed before.
                LogUtils.i("-------->" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBodyData) {
                CarsBean carsBean = new Gson().fromJson(responseBodyData, CarsBean.class);
                // Only status code "ic0001" is handled; any other code leaves the list as it was
                // and shows no message.
                if (carsBean.getStatus().getCode().equals("ic0001")) {
                    // A missing or empty car list clears the list and shows the "no cars" toast.
                    if (carsBean.getData() != null && carsBean.getData().getCarModelVOList() != null && carsBean.getData().getCarModelVOList().size() != 0) {
                        initAdapterData(carsBean.getData().getCarModelVOList());
                    } else {
                        adapter = null;
                        recycler_view.setAdapter(null);
                        ToastUtils.showToast(mContext, "该网点暂无可租车辆");
                    }
                }
            }
        });
    }

    private void initAdapterData(List<CarsBean.Car> cars) {
        if (cars == null)
            return;
        // On later calls the new cars replace the existing adapter's contents.
        if (adapter == null) {
            adapter = new HomeCarAdapter(cars, mContext);
        } else {
            adapter.addCars(cars);
        }
        recycler_view.setAdapter(adapter);
        // The listener is set again on every load, and it captures this call's cars list, which is
        // the list the adapter shows.
        adapter.setOnClick(new HomeCarAdapter.OnItemClickListener() {
            @Override
            public void setClick(int position, int type) {
                // The return address is empty after the same-station toggle is switched off, so no
                // car can be opened until a return station is chosen.
                if (tv_return_address.getText().toString().equals("")) {
                    ToastUtils.showToast(mContext, "请选择还车网点");
                    return;
                }
                Intent intent = new Intent(mContext, CarDetailActivity.class);
                // The whole list is sent as JSON, and position indexes the same cars list to pick
                // the chosen car's id.
                intent.putExtra("cars", new Gson().toJson(cars));
                intent.putExtra("carId", cars.get(position).getCarId());
                intent.putExtra("qcStationId", stationData.getStationId());
                intent.putExtra("hcStationId", returnStationId);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("return_car_stationName", tv_return_address.getText().toString().trim());
                // Launching through the fragment makes the result arrive in that fragment's
                // onActivityResult with ORDER_CODE.
                mFragment.startActivityForResult(intent, ORDER_CODE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_pick_station_details://取车网点详情
                intent.setClass(mContext, SiteDetailsActivity.class);
                // stationData must have been set by setStationInfo before any of these clicks.
                intent.putExtra("stationId", stationData.getStationId());
                mFragment.startActivity(intent);
                break;
            case R.id.tv_return_address://还车网点跳转
                intent.setClass(mContext, SearchNetworkActivity.class);
                intent.putExtra("return_car_stationId", returnStationId);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra(YwxConstant.qhtype, "shouye_huan");
                intent.putExtra("return_car_stationName", tv_return_address.getText().toString().trim());
                intent.putExtra("ggtype", "");
                mFragment.startActivityForResult(intent, STATION_CODE);
                break;
            case R.id.ll_same_station:
                // The id is reset to the pick-up station on both toggle directions. Switching off
                // therefore leaves the id set but the shown name empty, and the empty name is what
                // blocks car clicks.
                returnStationId = stationData.getStationId();
                if (ll_same_station.isSelected()) {
                    tv_return_address.setText("");
                } else {
                    tv_return_address.setText(stationData.getStationName());
                }
                // Example: selected true leads to the text cleared and selected false; a second
                // tap restores the station name and selected true.
                ll_same_station.setSelected(!ll_same_station.isSelected());
                break;
        }
        // Every click is reported to the analytics helper, including those that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //更新还车网点数据
    public void updateReturnStation(Intent data) {
        // The result intent carries stationName and stationId extras.
        tv_return_address.setText(data.getStringExtra("stationName"));
        returnStationId = data.getStringExtra("stationId");
        // Only a different station clears the toggle; picking the pick-up station again leaves the
        // toggle as it was rather than selecting it.
        if (!returnStationId.equals(stationData.getStationId())) {
            ll_same_station.setSelected(false);
        }
    }
}
