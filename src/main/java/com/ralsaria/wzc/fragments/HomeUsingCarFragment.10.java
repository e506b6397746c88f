package com.ralsaria.wzc.fragments;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.YwxCarDetailActivity2;
import com.ralsaria.wzc.adapter.HomeCarAdapter;
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.beans.DistrictInfoBean;
import com.ralsaria.wzc.beans.YwxCar;
import com.ralsaria.wzc.beans.response.CommonResponse;
import com.ralsaria.wzc.beans.response.CompanyStationResponse;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Fragment for immediate car use: shows district markers, a station's car list and a riding route
 * on the map. Pick-up and return station ids and names are kept in preferences, and the
 * return-same-as-pick-up state is kept as tag "1"/"0" on iv_return_car.
 */
@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {

    public static String currentCityName;
    String homeCityName;
    LinearLayout homePickCar;
    LinearLayout homeUsingCar;
    LinearLayout linear_yijianyc;
    LinearLayout ll_home_cars_info;
    TextView tv_get_car_address;
    TextView tv_return_address;
    //同还车地址
    TextView tvTong;
    ImageView iv_return_car;
    private HomeCarAdapter adapter;
    RecyclerView recyclerView;
    private String TAG = HomeUsingCarFragment.class.getName();

    private float currZoomLevel = 14f;//默认缩放级别
    private AMap aMap = null;
    private Location myLocation = null;
    private Marker address_marker;
    private List<YwxCar.DataBean> cars = new ArrayList<>();
    private String getCarAddress = "";//取车地址
    private String qcStationId = null;//取车网点id
    private String hcStationId = null;//还车网点id
    private String strhomecity = null;
    private String poi_type = "0";
    private LatLng latLng = null;
    private String changeCityMap = "0";//更改城市地图标记

    /**
     * Asks the server for districts around one point and redraws the map with one marker per
     * district. The point is the live location unless strhomecity is set and differs from
     * currentCityName; then it is the saved home coordinates, which default to "0" (0.0, 0.0) when
     * never saved. myLocation is read on every path, including the log line, so it must be
     * non-null before this call.
     */
    private void getdistrictInfo() {
        double lat;
        double lng;
        LogUtils.e("根据经纬度获取城市区县--strhomecity---" + strhomecity);
        LogUtils.e("根据经纬度获取城市区县--currentCityName---" + currentCityName);
        // strhomecity.equals(...) is false when currentCityName is null, so that case falls
        // through to the saved home coordinates.
        if (strhomecity != null) {
            if (strhomecity.equals(currentCityName)) {
                lat = myLocation.getLatitude();
                lng = myLocation.getLongitude();
            } else {
                lat = Double.parseDouble(PreferencesUtil.getString(mContext, "home_latitude", "0"));
                lng = Double.parseDouble(PreferencesUtil.getString(mContext, "home_longitude", "0"));
            }
        } else {
            lat = myLocation.getLatitude();
            lng = myLocation.getLongitude();
        }
        LogUtils.e("根据经纬度获取城市区县--myLocation---" + myLocation.toString());
        LogUtils.e("根据经纬度获取城市区县--lng---" + lng);
        LogUtils.e("根据经纬度获取城市区县--lat---" + lat);
        Map<String, String> map = new HashMap<>();
        map.put("longitude", "" + lng);
        map.put("latitude", "" + lat);
        LocationService.getInstance().districtInfo(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call request, String e) {
                LogUtils.e("根据经纬度获取城市区县市信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call request, String json) {
                LogUtils.e("根据经纬度获取城市区县市信息请求数据--" + json);
                DistrictInfoBean disInfoBean = new Gson().fromJson(json, DistrictInfoBean.class);
                //添加Marker覆盖物
                if (aMap != null) {
                    // The map is cleared before the new markers are added, so markers from an
                    // earlier call never pile up.
                    aMap.clear(true);
                    // Any parse or null error in the response ends the marker loop silently, and
                    // the markers added before it stay on the map.
                    try {
                        for (int i = 0; i < disInfoBean.getData().getDistricts().size(); i++) {
                            LatLng latLng = new LatLng(disInfoBean.getData().getDistricts().get(i).getLatitude(),
                                    disInfoBean.getData().getDistricts().get(i).getLongitude());
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(latLng)
                                    .icon(BitmapDescriptorFactory
                                            .fromView(getDistrictMarkerView(String.valueOf(disInfoBean.getData().getDistricts().size()),
                                                    disInfoBean.getData().getDistricts().get(i).getDistrictName())));
                            // address_marker ends up pointing only at the last marker added.
                            address_marker = aMap.addMarker(markerOption);
                            // Each marker carries the whole response bean, so a click handler can
                            // read every district from any marker.
                            address_marker.setObject(disInfoBean);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    private CompanyStationResponse response;

    /**
     * Makes the chosen station both the pick-up and the return station, both on screen and in
     * preferences, then loads its cars. A null station leaves everything unchanged.
     */
    private void showCarList(CompanyStationBean.DataBean stationBean, Marker marker) {
        if (stationBean == null) {
            return;
        }
        getCarAddress = stationBean.getStationName();
        tv_get_car_address.setText(getCarAddress);
        tv_return_address.setText(getCarAddress);
        PreferencesUtil.saveString(mContext, YwxConstant.hcStationId, stationBean.getStationId());
        PreferencesUtil.saveString(mContext, YwxConstant.hcname, getCarAddress);
        PreferencesUtil.saveString(mContext, "qcStationId", stationBean.getStationId());
        PreferencesUtil.saveString(mContext, "qcname", getCarAddress);

        // Both text views were just set to the same name, so this branch always runs and the else
        // branch is not reached from here.
        if (tv_return_address.getText().toString().equals(tv_get_car_address.getText().toString())) {
            iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
            iv_return_car.setTag("1");
            tvTong.setTextColor(getResources().getColor(R.color.black));
            //取车网点同还车网点
            String qcid = PreferencesUtil.getString(getContext(), "qcStationId", "");
            // This writes the same id that was saved under hcStationId a few lines above.
            PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, qcid);
        } else {
            iv_return_car.setBackgroundResource(R.mipmap.icon_right);
            iv_return_car.setTag("0");
            tv_return_address.setText("");
            tvTong.setTextColor(getResources().getColor(R.color.grey_text));
            PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, "");
        }

        // "3" is passed as businessType for every station loaded here.
        getStationDetailById(stationBean.getStationId(), "3", stationBean.getBaiduLongitude(), stationBean.getBaiduLatitude());
        LogUtils.e("网点的车辆信息-StationId--" + stationBean.getStationId());
        LogUtils.e("网点的车辆信息-businessType--" + "3");
        LogUtils.e("网点的车辆信息-getBaiduLongitude--" + stationBean.getBaiduLongitude());
        LogUtils.e("网点的车辆信息-getBaiduLatitude--" + stationBean.getBaiduLatitude());
    }

    private void unSelectReturnCarSameAsPickCarStation() {
        iv_return_car.setBackgroundResource(R.mipmap.icon_right);
        iv_return_car.setTag("0");
    }

    private void selectReturnCarSameAsPickCarStation() {
        iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
        iv_return_car.setTag("1");
    }

    /**
     * Loads the cars at one station and replaces the list adapter. Only status code "ic0001"
     * counts as success; any other response is only logged.
     */
    private void getStationDetailById(String stationId, String businessType, String baiduLongitude, String baiduLatitude) {
        CarService.getInstance().findCarsByStationIdv2(stationId, businessType, baiduLongitude, baiduLatitude, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call request, String e) {
                LogUtils.e("根据网点id获取车辆列表请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call request, String json) {
                LogUtils.e("根据网点id获取车辆列表数据--" + json);
                Gson gson = new Gson();
                CommonResponse<YwxCar.DataBean> rp = gson.fromJson(json, new TypeToken<CommonResponse<YwxCar.DataBean>>() {
                }.getType());
                // rp.getStatus() is not null-checked. A response with no status throws inside the
                // callback.
                if (rp != null && rp.getStatus().getCode().equals("ic0001")) {
                    cars = rp.getData();
                    // A new adapter is built on each response, and addCars is then called with the
                    // same list passed to the constructor, so whether cars appear twice depends on
                    // HomeCarAdapter.
                    adapter = new HomeCarAdapter(cars, getActivity());
                    adapter.notifyDataSetChanged();
                    adapter.addCars(cars);
                    recyclerView.setAdapter(adapter);
                    // The car panel is shown and the one-click panel hidden only when either home
                    // panel is not visible.
                    if (homePickCar.getVisibility() != View.VISIBLE || homeUsingCar.getVisibility() != View.VISIBLE) {
                        ll_home_cars_info.setVisibility(View.VISIBLE);
                        linear_yijianyc.setVisibility(View.GONE);
                    }
                    adapter.setOnClick(new HomeCarAdapter.OnItemClickListener() {
                        @Override
                        public void setClick(int i, int carId) {
                            // A car can be opened only while a return station name is shown. An
                            // empty return address gives a toast instead of the detail screen.
                            if (tv_return_address.getText().toString().equals("")) {
                                ToastUtils.showToast(mContext, "请选择还车网点");
                            } else {
                                Intent intent = new Intent(getActivity(), YwxCarDetailActivity2.class);
                                intent.putExtra("cars", new Gson().toJson(cars));
                                // The index i is used against the cars field at click time. If a
                                // later response has replaced cars, i refers to the new list.
                                intent.putExtra("carId", cars.get(i).getCarId());
                                intent.putExtra("qcStationId", qcStationId);
                                intent.putExtra("hcStationId", hcStationId);
                                // latLng is never assigned in the code here, so this line throws
                                // NullPointerException unless it is set elsewhere first.
                                intent.putExtra("lat", String.valueOf(latLng.latitude));
                                intent.putExtra("lng", String.valueOf(latLng.longitude));
                                intent.putExtra("return_car_stationName", tv_return_address.getText().toString().trim());
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    LogUtils.e(TAG + "根据网点id获取车辆列表" + "失败");
                }
            }
        });
    }
    //隐藏车辆信息
    private void hideCarsInfo() {
        ll_home_cars_info.setVisibility(View.GONE);
        linear_yijianyc.setVisibility(View.VISIBLE);
    }

    private Polyline polyline;
    private Polyline polyline1;
    private RouteSearch mRouteSearch;
    private RideRouteOverlay drivingRouteOverlay;
    /**
     * Only the riding callback does anything. Walking, driving and bus results are ignored.
     */
    private void initRouteSearch() {
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            // 步行算路回调
            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

            }

            // 驾车算路回调

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int i) {

            }

            // 公交算路回调
            @Override
            public void onBusRouteSearched(BusRouteResult arg0, int arg1) {

            }

            // 骑行算路回调
            @Override
            public void onRideRouteSearched(RideRouteResult result, int errorCode) {
                LogUtils.e("00000000000000000000");
                // Only one route overlay is on the map at a time. The old one is removed before
                // the new one is built.
                if (drivingRouteOverlay != null) {
                    drivingRouteOverlay.removeFromMap();
                }

                // Only the first path is used. If the result is null or has no paths, this throws
                // outside the try below.
                RidePath ridePath = result.getPaths().get(0);
                LogUtils.e("11111111111111==" + ridePath);
                try {
                    // These dashed links join the rider's location to the route start, and the
                    // route end to the station. Any failure here is logged and the route overlay
                    // is still drawn.
                    List<LatLonPoint> lastPoly = ridePath.getSteps().get(ridePath.getSteps().size() - 1).getPolyline();
                    searchMarker1(ridePath.getSteps().get(0).getPolyline().get(0).getLatitude(),
                            ridePath.getSteps().get(0).getPolyline().get(0).getLongitude());
                    searchMarker2(lastPoly.get(lastPoly.size() - 1).getLatitude(), lastPoly.get(lastPoly.size() - 1).getLongitude());
                    LogUtils.e("路线规划--初始纬度--" + ridePath.getSteps().get(0).getPolyline().get(0).getLatitude()
                            + "--初始经度--" + ridePath.getSteps().get(0).getPolyline().get(0).getLongitude());
                    LogUtils.e("路线规划--初始纬度(当前)--" + aMap.getMyLocation().getLatitude()
                            + "--当前--" + aMap.getMyLocation().getLongitude());
                    LogUtils.e("路线规划--末尾纬度--" + lastPoly.get(lastPoly.size() - 1).getLatitude()
                            + "--末尾经度--" + lastPoly.get(lastPoly.size() - 1).getLongitude());
                } catch (Exception e) {
                    LogUtils.e("-----" + e.toString());
                }
                drivingRouteOverlay = new RideRouteOverlay(
                        mContext, aMap, ridePath,
                        result.getStartPos(),
                        result.getTargetPos());
                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            }
        });
    }

    /**
     * This is the same as searchRidingRoute apart from the log text. A route is requested only
     * when currentCityName equals homeCityName; a null currentCityName throws before the try.
     */
    private void searchRidingRouteMarker(Marker marker) {
        LogUtils.e("---------searchRidingRoute 111111111111--- -" + currentCityName + homeCityName);
        if (currentCityName.equals(homeCityName)) {
            try {
                LatLonPoint start = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
                LatLonPoint end = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                // Mode 0 is passed unchanged to RideRouteQuery. The answer arrives asynchronously
                // in onRideRouteSearched.
                RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 0);
                mRouteSearch.calculateRideRouteAsyn(query);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("---------searchRiding --- -" + e.toString());
            }
        } else {
            LogUtils.e("---------searchRidingRoute 33333333333333333--" + currentCityName + homeCityName);
        }
    }

    private void searchRidingRoute(Marker marker) {
        LogUtils.e("---------searchRidingRoute 222222222222222222--- -" + currentCityName + homeCityName);
        if (currentCityName.equals(homeCityName)) {
            try {
                LatLonPoint start = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
                LatLonPoint end = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 0);
                mRouteSearch.calculateRideRouteAsyn(query);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("---------searchRiding --- -" + e.toString());
            }
        } else {
            LogUtils.e("---------searchRidingRoute 33333333333333333--" + currentCityName + homeCityName);
        }
    }

    /**
     * Draws the dashed line from the map's own location to the route start. Any earlier line is
     * removed first, so there is at most one.
     */
    private void searchMarker1(Double latitude, Double longitude) {
        LogUtils.e("---------searchRidingRoute 00000000--- - " + currentCityName + homeCityName);
        try {
            LogUtils.e("路线规划-11111111-初始纬度mw_lat--" + latitude);
            LogUtils.e("路线规划-11111111-初始经度mw_lng--" + longitude);
            //绘制虚线
            List<LatLng> data = new ArrayList<>();
            data.add(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()));
            data.add(new LatLng(latitude, longitude));
            if (polyline != null) {
                polyline.remove();
            }
            polyline = aMap.addPolyline(new PolylineOptions().addAll(data).width(20)//设置线宽
                    .setDottedLine(true)//设置虚线 默认为false
                    .color(Color.parseColor("#0CC5B7"))//设置线条颜色
                    .setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_SQUARE));//设置虚线样式

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("---------searchRiding --- -" + e.toString());
        }
    }

    /**
     * Draws the dashed line from the route end to the stationBean field's Baidu coordinates. If
     * stationBean is null or its coordinates cannot be parsed, the exception is caught and no line
     * is drawn.
     */
    private void searchMarker2(Double latitude, Double longitude) {
        LogUtils.e("---------searchRidingRoute --- 222222222222222222-" + currentCityName + homeCityName);
        try {
            LogUtils.e("路线规划-1111111-末尾纬度mw_lat--" + latitude);
            LogUtils.e("路线规划-1111111-末尾经度mw_lng--" + longitude);
            LogUtils.e("路线规划-1111111-stationBean-mw_lat--" + stationBean.getBaiduLatitude());
            LogUtils.e("路线规划-1111111-stationBean-mw_lng--" + stationBean.getBaiduLongitude());
            //绘制虚线
            List<LatLng> data = new ArrayList<>();
            data.add(new LatLng(latitude, longitude));
            data.add(new LatLng(Double.parseDouble(stationBean.getBaiduLatitude()), Double.parseDouble(stationBean.getBaiduLongitude())));
            if (polyline1 != null) {
                polyline1.remove();
            }
            polyline1 = aMap.addPolyline(new PolylineOptions().addAll(data).width(20)//设置线宽
                    .setDottedLine(true)//设置虚线 默认为false
                    .color(Color.parseColor("#0CC5B7"))//设置线条颜色
                    .setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_SQUARE));//设置虚线样式

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("---------searchRiding --- -" + e.toString());
        }
    }

    /**
     * Recenters the map on the location only while changeCityMap is not "Home_changeCityMap" and
     * poi_type is "0". Otherwise the camera keeps its place.
     */
    private void changeMapCenter(Location location) {
        if (!changeCityMap.equals("Home_changeCityMap")) {
            if (poi_type.equals("0")) {
                try {
                    LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // The position is set first with zoom 0 and then zoomed to currZoomLevel
                    // (default 14) in a second move.
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, 0, 0, 0));
                    if (aMap != null) {
                        aMap.moveCamera(update);
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                        LogUtils.e("改变地图中心----aMap != null");
                    } else {
                        LogUtils.e("改变地图中心----aMap == null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private CompanyStationBean.DataBean stationBean;
}
