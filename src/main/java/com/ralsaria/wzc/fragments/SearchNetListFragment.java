/*
 * Shows return-car stations in two lists: district names on the left, and the stations of the
 * selected district on the right. When the fragment becomes visible, setUserVisibleHint calls
 * getlocationcityinfo, which turns latLng into a city. On success, getReturnCarStatList picks one
 * of two station requests, depending on whether setCarId supplied a car id. Either response fills
 * mList1 with district names and mList2 with the first district's stations, and tapping a district
 * rebuilds mList2 from the stored searchNetListBean. Tapping a station puts its id and name into
 * an Intent and sets it as the host activity's result. setLatLng must be called before the
 * fragment becomes visible, because every request reads latLng.
 */
package com.ralsaria.wzc.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.SearchListAdapter1;
import com.ralsaria.wzc.adapter.SearchListAdapter2;
import com.ralsaria.wzc.beans.CityInfoBean;
import com.ralsaria.wzc.beans.SearchNetListBean;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchNetListFragment extends BaseHomeFragment implements View.OnClickListener {

    /**
     * Both values are read from the fragment arguments in onCreateView and passed to
     * SearchListAdapter2; with no arguments they stay null.
     */
    String type;
    String orderId;

    RecyclerView listView1;
    SearchListAdapter1 listAdapter1;
    /**
     * Each row holds only the "districtName" key, and row i is built from
     * searchNetListBean.getData().get(i), so the two stay in the same order.
     */
    private ArrayList<HashMap<String, Object>> mList1 = new ArrayList<HashMap<String, Object>>();

    RecyclerView listView2;
    SearchListAdapter2 listAdapter2;
    /**
     * Each row holds "address", "stationName", "stationId" and "distance" for the stations of one
     * district; the station click handler reads stationId and stationName.
     */
    private ArrayList<HashMap<String, Object>> mList2 = new ArrayList<HashMap<String, Object>>();
    /**
     * A null carId makes getReturnCarStatList send the city-only request; any set value sends the
     * car-specific one.
     */
    private String carId = null;
    private LatLng latLng = null;

    TextView tvName;
    EditText etSearsh;
    LinearLayout rlSearch;
    /**
     * Holds the last parsed station response; district clicks index its data list with the same
     * position used in mList1.
     */
    private SearchNetListBean searchNetListBean;
    private String cityId;
    private String cityName;
    private CityInfoBean cityInfoBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_list, container, false);
        // Views are bound before initView runs, because initView attaches adapters to listView1
        // and listView2.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (null != bundle) {
            orderId = bundle.getString("order_id");
            type = bundle.getString(YwxConstant.qhtype);
            LogUtils.e("--------------type ----------------" + type);
        }
        initView();
        return view;
    }

    private void initView() {

        // The adapters are created over the shared mList1 and mList2 before any data arrives;
        // later responses refill those lists and push them in with addAll.
        listAdapter1 = new SearchListAdapter1(context,mList1);
        listView1.setAdapter(listAdapter1);
        listView1.setLayoutManager(new LinearLayoutManager(getActivity()));

        listAdapter1.setOnItemClickListener(new SearchListAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listAdapter1.check(position);

                // The list is cleared first so that stations from the previously selected district
                // do not remain.
                mList2.clear();
                // The null check sits in the loop condition, so a district with a null station
                // list yields an empty mList2, while one with 3 stations yields 3 rows.
                for (int i = 0; searchNetListBean.getData().get(position).getStationList() != null && i < searchNetListBean.getData().get(position).getStationList().size(); i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("address", searchNetListBean.getData().get(position).getStationList().get(i).getAddress());
                    map.put("stationName", searchNetListBean.getData().get(position).getStationList().get(i).getStationName());
                    map.put("stationId", searchNetListBean.getData().get(position).getStationList().get(i).getStationId());
                    map.put("distance", searchNetListBean.getData().get(position).getStationList().get(i).getDistance());
                    mList2.add(map);
                }
                // Replaces the city name shown after the city lookup with the chosen district's
                // name.
                tvName.setText(mList1.get(position).get("districtName").toString());
                listAdapter2.addAll(mList2);
            }
        });

        listAdapter2 = new SearchListAdapter2(context, mList2, orderId,type);
        listView2.setAdapter(listAdapter2);
        listView2.setLayoutManager(new LinearLayoutManager(getActivity()));

        listAdapter2.setOnItemClickListener(new SearchListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HashMap<String, Object> map = mList2.get(position);
                Intent mIntent = new Intent();
                // toString is called on both values, so every station row must carry a non-null
                // stationId and stationName.
                mIntent.putExtra("stationId", mList2.get(position).get("stationId").toString());
                mIntent.putExtra("stationName", mList2.get(position).get("stationName").toString());
                // 设置结果，并进行传送
                getActivity().setResult(Activity.RESULT_OK, mIntent);
            }
        });

    }

    /**
     * Must be set before the fragment becomes visible to affect which station request
     * getReturnCarStatList sends.
     */
    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    private void getlocationcityinfo() {
        // With no connection it returns without retrying; the chain runs again only the next time
        // the fragment becomes visible.
        if (!NetworkUtils.hasInternet(getActivity())) {
            return;
        }
        Map<String, String> parameters = new HashMap<>();
        parameters.put("longitude", String.valueOf(latLng.longitude));
        parameters.put("latitude", String.valueOf(latLng.latitude));

        LocationService.getInstance().getCityInfo(parameters, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String body) {
                LogUtils.e("获取城市信息请求失败--" + body);
            }

            @Override
            protected void onSuccess(Call call, String body) {
                LogUtils.e("获取城市信息请求数据--" + body);
                cityInfoBean = new Gson().fromJson(body, CityInfoBean.class);
                // Only the status code "ic0001" continues; any other code leaves cityId unset and
                // sends no station request.
                if (cityInfoBean.getStatus().getCode().equals("ic0001")) {
                    cityId = cityInfoBean.getData().getCityId();
                    cityName = cityInfoBean.getData().getCityName();
                    tvName.setText(cityName);
                    // The raw response body is written to locationcityinfo.json before the station
                    // list is requested.
                    FileUtils.writeObjectToJsonFile(getActivity(), "locationcityinfo.json", body);
                    // The station request is chained here so that cityId is already set when its
                    // parameters are built.
                    getReturnCarStatList();
                }
            }
        });

    }

    private void getReturnCarStatList() {
        if (carId == null) {
            getReturnCarStatRegionListByCityId();
        } else {
            getReturnCarStatRegionList();
        }
    }

    private void getReturnCarStatRegionListByCityId() {
        // Each showLoading is matched by hiddenLoading in both the failure and the success
        // callback.
        showLoading();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("longitude", String.valueOf(latLng.longitude));
        parameters.put("latitude", String.valueOf(latLng.latitude));
        parameters.put("cityId", cityId);
        // This request always sends an empty carId.
        parameters.put("carId", "");

        LocationService.getInstance().getreturnCarStatRegionListByCityId(parameters, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String body) {
                LogUtils.e("获取可还车网点列表请求失败--" + body);
                hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String body) {
                LogUtils.e("获取可还车网点列表请求数据--" + body);
                hiddenLoading();

               // An empty body returns after the loading indicator is hidden, leaving both lists
               // as they were.
               if(TextUtils.isEmpty(body)){
                   return;
               }

                searchNetListBean = new Gson().fromJson(body, SearchNetListBean.class);
                if (searchNetListBean.getStatus().getCode().equals("ic0001")) {
                    List<SearchNetListBean.DataBean> dataList = searchNetListBean.getData();
                    // A missing or empty data list returns before anything is cleared, so the
                    // previously shown districts and stations stay on screen.
                    if (dataList == null || dataList.size() <= 0) {
                        return;
                    }
                    mList1.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("districtName", dataList.get(i).getDistrictName());

                        mList1.add(map);
                    }
                    listAdapter1.addAll(mList1);
                    // The first district is marked as selected, and its stations are loaded below
                    // without waiting for a click.
                    listAdapter1.check(0);

                    SearchNetListBean.DataBean dataBean = dataList.get(0);
                    // A null first entry stops here, before mList2 is cleared.
                    if (dataBean == null) {
                        return;
                    }
                    List<SearchNetListBean.DataBean.StationListBean> stationList = dataBean.getStationList();
                    mList2.clear();

                    // When stationList is null, mList2 is cleared but listAdapter2.addAll is not
                    // called.
                    if (stationList != null) {
                        for (int j = 0; j < stationList.size(); j++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("address", stationList.get(j).getAddress());
                            map.put("stationName", stationList.get(j).getStationName());
                            map.put("stationId", stationList.get(j).getStationId());
                            map.put("distance", stationList.get(j).getDistance());
                            mList2.add(map);
                        }
                        listAdapter2.addAll(mList2);
                    }
                }
            }
        });

    }

    /**
     * Same flow as the city-only request, but it also sends carId. It rebuilds the district list
     * before checking that the list is non-empty.
     */
    private void getReturnCarStatRegionList() {
        showLoading();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("longitude", String.valueOf(latLng.longitude));
        parameters.put("latitude", String.valueOf(latLng.latitude));
        parameters.put("cityId", cityId);
        parameters.put("carId", carId);

        LocationService.getInstance().getReturnCarStatRegionList(parameters, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String body) {
                LogUtils.e("获取可还车网点列表请求失败--" + body);
                hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String body) {
                LogUtils.e("获取可还车网点列表请求数据--" + body);
                hiddenLoading();
               if(TextUtils.isEmpty(body)){
                   return;
               }
                searchNetListBean = new Gson().fromJson(body, SearchNetListBean.class);
                if (searchNetListBean.getStatus().getCode().equals("ic0001")) {
                    List<SearchNetListBean.DataBean> dataList = searchNetListBean.getData();
                    if (dataList == null) {
                        return;
                    }
                    mList1.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("districtName", dataList.get(i).getDistrictName());
                        mList1.add(map);
                    }
                    listAdapter1.addAll(mList1);
                    listAdapter1.check(0);

                    if (dataList.size() > 0) {
                        SearchNetListBean.DataBean dataBean = dataList.get(0);
                        if (dataBean == null) {
                            return;
                        }
                        mList2.clear();
                        for (int j = 0; dataBean.getStationList() != null && j < dataBean.getStationList().size(); j++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("address", dataBean.getStationList().get(j).getAddress());
                            map.put("stationName", dataBean.getStationList().get(j).getStationName());
                            map.put("stationId", dataBean.getStationList().get(j).getStationId());
                            map.put("distance", dataBean.getStationList().get(j).getDistance());
                            mList2.add(map);
                        }
                        listAdapter2.addAll(mList2);
                    }
                }
            }
        });

    }

    /**
     * Left empty: loading is started from setUserVisibleHint instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        // Clicks only reach the analytics tracking helper; no view action follows.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        //当前Frament是可见的

        if (isVisibleToUser) {
            // Each time the fragment becomes visible, the whole city lookup and station request
            // chain runs again.
            getlocationcityinfo();
        }

        super.setUserVisibleHint(isVisibleToUser);
    }
}
