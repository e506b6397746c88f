package com.ralsaria.wzc.fragments;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CarDetectionActivity;
import com.ralsaria.wzc.activity.UseCarCheckActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.beans.IsUploadPicBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.HomePickCar;
import com.ralsaria.wzc.view.HomeUseCar;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RealTimeCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    ImageView iv_shouye_right;//首页分享按钮
    LinearLayout linear_yijianyc;
    TextView tvYijianyc;
    MapView mapView = null;
    LinearLayout ll_home_cars_info;
    TopCountDownTips topCountDown;
    HomePickCar pickCar;
    HomeUseCar useCar;
    FrameLayout fragm_banner;
    private float currZoomLevel = 14;
    private AMap aMap = null;
    MyLocationStyle myLocationStyle;

    private Location myLocation = null;
    private OrderDetailBean orderData = null;
    private List<CompanyStationBean.DataBean> companyStationList;
    private String type1, type2;
    private String order_id = "";

    private String qcStationId = null, qcStationName = null;//取车点id
    private String hcStationId = null, hcStationName = null;//还车点id
    String homeCityName;private CompanyStationBean.DataBean stationBean;
    private Bundle saveBundle = null;
    private Marker clickMaker;
    final Handler handler;

    /**
     * Public entry for map setup; it reuses the Bundle kept in saveBundle, so it must run after
     * the MapView is inflated and works whether or not saveBundle is still null.
     */
    public void initMaps() {
        initMaps(saveBundle);
    }

    /**
     * 初始化地图
     *
     * @param savedInstanceState
     */
    private void initMaps(Bundle savedInstanceState) {
        try {
            // The MapView lifecycle call has to come before getMap(); aMap is fetched only once so
            // repeated calls keep the same map instance and its listeners.
            mapView.onCreate(savedInstanceState);
            mapView.loadWorldVectorMap(false);
            if (aMap == null) {
                aMap = mapView.getMap();
            }
            // Both cards draw on this same map instance, so they must receive it before any marker
            // click or location callback can reach them.
            pickCar.setMap(aMap);
            useCar.setMap(aMap);
            byte[] data = null;
            byte[] extraData = null;
            InputStream isData = null;
            InputStream isExtraData = null;
            try {
                // The style assets are read whole into byte arrays sized by available(); if
                // available() fails the length falls back to 0 and an empty array is read.
                isData = getContext().getAssets().open("style.data");
                int lenData;
                try {
                    lenData = isData.available();
                } catch (IOException e) {
                    e.printStackTrace();
                    lenData = 0;
                }
                // If opening either asset throws, the matching array stays null and the style
                // options below are built with that null data.
                data = new byte[lenData];
                isData.read(data);

                isExtraData = getContext().getAssets().open("style_extra.data");
                int lenExtraData = isExtraData.available();
                extraData = new byte[lenExtraData];
                isExtraData.read(extraData);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (isData != null)
                        isData.close();
                    if (isExtraData != null)
                        isExtraData.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // One adapter instance is kept across repeated setup, and the marker click handler
            // calls it directly.
            if(mInfoWinAdapter == null){
                mInfoWinAdapter = new InfoWinAdapter();
            }
            aMap.setInfoWindowAdapter(mInfoWinAdapter);
            CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
            customMapStyleOptions.setStyleData(data)
                    .setStyleExtraData(extraData);
            aMap.setCustomMapStyle(customMapStyleOptions);
            // The starting zoom comes from currZoomLevel (14 at first); the camera listener later
            // updates it, so a second setup keeps the last zoom.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
            myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
            // 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
            myLocationStyle.showMyLocation(true);
            // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            myLocationStyle.interval(10000);
            //自定义定位蓝点图标
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), R.mipmap.location_icon)));
            // LOCATION_TYPE_SHOW centres on the position once and does not follow it; the 10000 ms
            // interval only sets how often the location callback fires.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            //自定义精度范围的圆形边框颜色
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            //设置圆形的填充颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);

            aMap.getUiSettings().setScaleControlsEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            //点击marker事件监听
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Station markers respond only while there is no current order; with an order
                    // the click is consumed and nothing changes.
                    if (TextUtils.isEmpty(order_id)) {
                        // The marker's attached object must be a CompanyStationBean.DataBean; any
                        // other marker would fail this cast.
                        stationBean = (CompanyStationBean.DataBean) marker.getObject();
                        if (stationBean.getAvaliableCarNum() > 0) {
                            searchRidingRouteMarker(marker);
                            showCarList(stationBean , marker);
                            clickMaker = marker;
                            if(clickMaker.isInfoWindowShown()){
                                clickMaker.hideInfoWindow();
                            }
                            // Distance is divided by 1000d for the snippet, for example 2350
                            // becomes 2.35 in the formatted string.
                            clickMaker.setSnippet(getString(R.string.str_info_dis, stationBean.getStationName(), stationBean.getDistance() / 1000d));
                            // The adapter is asked for the view before showInfoWindow so the view
                            // reflects the new snippet.
                            mInfoWinAdapter.getInfoWindow(clickMaker);
                            marker.showInfoWindow();
                            qcStationId = stationBean.getStationId();
                            qcStationName = stationBean.getStationName();
                            // Return station defaults to the pickup station; the call below
                            // updates the UI to match that choice.
                            hcStationId = qcStationId;
                            hcStationName = qcStationName;
                            selectReturnCarSameAsPickCarStation();
                            PreferencesUtil.saveString(getContext(), "qcStationId", stationBean.getStationId());
                        } else {
                            linear_yijianyc.setVisibility(View.VISIBLE);
                            tvYijianyc.setText("一键用车");
                            ll_home_cars_info.setVisibility(View.GONE);
                            topCountDown.setVisibility(View.GONE);
                            pickCar.setVisibility(View.GONE);
                            useCar.setVisibility(View.GONE);
                            ToastUtils.showToast(mContext, "当前网点车辆为0");
                            // A station with no cars clears both stations to empty strings, not
                            // null, and hides the car panels.
                            qcStationId = "";
                            hcStationId = "";
                            qcStationName = "";
                            hcStationName = "";
                            unSelectReturnCarSameAsPickCarStation();
                        }
                    }
                    // Returning true consumes the click so the map does not run its default marker
                    // behaviour.
                    return true;
                }
            });
            //移动地图，地图中心发送改变
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // The new centre is stored on every finished move, even when an order exists.
                    latLng = cameraPosition.target;
                    if (TextUtils.isEmpty(order_id)) {
                        getCityInfoByLatLnt(latLng.latitude, latLng.longitude, "1");
                        // Marker refresh logic runs only while the car info panel is hidden, so an
                        // open station selection is not replaced.
                        if (ll_home_cars_info.getVisibility() == View.GONE) {
                            LogUtils.e("-----uuuuuu-----" + currZoomLevel + "---" + cameraPosition.zoom);
                            if (currZoomLevel != cameraPosition.zoom) {
                                currZoomLevel = cameraPosition.zoom;
                            }
                            // At zoom 10 or less the district view is loaded and a flag is set, so
                            // zooming back past 10 redraws station markers once from
                            // companyStationList.
                            if (cameraPosition.zoom <= 10) {
                                needRefreshMarker = true;
                                getdistrictInfo();
                            } else {
                                if(needRefreshMarker){
                                    needRefreshMarker = false;
                                    addMarker(companyStationList,"","");
                                }
                            }
                        }
                    }
                }
            });
            //定位监听
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // location.toString() runs before the null check below, so a null location
                    // would throw here.
                    LogUtils.e("地图定位监听--" + location.toString());
                    if (location != null) {
                        PreferencesUtil.saveString(mContext, "home_cityName", "");
                        myLocation = location;
                        pickCar.setLocation(myLocation);
                        useCar.setLocation(myLocation);
                        // Map centring, saving coordinates and the city lookup run only for fixes
                        // that carry extras.
                        if (myLocation.getExtras() != null) {
                            changeMapCenter(location);
                            LogUtils.e("地图定位监听myLocation--" + myLocation.toString());
                            // Message code 200 hands the new location to the fragment's handler.
                            handler.sendMessage(createMessage(200, myLocation));
                            PreferencesUtil.saveString(mContext, YwxConstant.Longitude,
                                    myLocation.getLongitude() + "");
                            PreferencesUtil.saveString(mContext, YwxConstant.Latitude,
                                    myLocation.getLatitude() + "");
                            lat_str = myLocation.getLatitude();
                            lng_str = myLocation.getLongitude();
                            // Any exception from the status check is swallowed so the reverse
                            // geocode below still runs.
                            try {
                                getcheckStatus("1");
                            } catch (Exception e) {

                            }

                            //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
                            GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
                            LatLonPoint latLonPoint = new LatLonPoint(myLocation.getLatitude(), myLocation.getLongitude());
                            // Reverse geocode within 500 m, with the point already in the AMap
                            // coordinate system.
                            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
                            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                @Override
                                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                    LogUtils.e("iCode--" + rCode);
                                    // 1000 is the AMap search success code; other codes are
                                    // ignored silently.
                                    if (rCode == 1000) {
                                        if (result != null && result.getRegeocodeAddress() != null
                                                && result.getRegeocodeAddress().getFormatAddress() != null) {
                                            LogUtils.e("逆地理编码获取当前城市--" + result.getRegeocodeAddress().getCity());
                                            currentCityName = result.getRegeocodeAddress().getCity();
                                            PreferencesUtil.saveString(mContext, "this_cityname", currentCityName);
                                            // Stations near the located city are loaded only when
                                            // there is no current order.
                                            if (TextUtils.isEmpty(order_id)) {
                                                LogUtils.e("-188888888888888888");
                                                findCompanyStation(currentCityName, lat_str, lng_str, "1");
                                            }
                                            homeCityName = currentCityName;
                                            if(aMap != null){
                                                changeMapCenter(aMap.getMyLocation());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                                }
                            });
                            //异步查询
                            geocodeSearch.getFromLocationAsyn(query);
                        }
                    }
                }
            });
            //地图上的点击的监听
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // A tap on empty map clears the stored pickup and return stations and hides
                    // the car panel.
                    PreferencesUtil.saveString(getContext(), YwxConstant.qcStationId, "");
                    PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, "");
                    PreferencesUtil.saveString(getContext(), "hcname", "");
                    hideCarsInfo();
                }
            });
            initRouteSearch();
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown through rethrow$.
            throw rethrow$(thrown);
        }
    }

    /**
     * Builds a fresh Message rather than taking one from the pool.
     */
    private Message createMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        return message;
    }

    /**
     * Supplies a custom whole-window view; getInfoContents returns null because getInfoWindow
     * already supplies the full view.
     */
    public class InfoWinAdapter implements AMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }
    private boolean needRefreshMarker;
    private LatLng latLng;
    private Double lat_str, lng_str;
    public static String currentCityName;
    private InfoWinAdapter mInfoWinAdapter;
    /**
     * s_type "1" means pickup and anything else means return; orderData must already be loaded or
     * this throws.
     */
    private void getisUploadPic(final String s_type) {
        final String carId = orderData.getData().carId;
        Map<String, String> param = new HashMap<String, String>();
        param.put("orderId", order_id);
        param.put("carId", carId);
        param.put("type", s_type);
        OrderService.getInstance().isUploadPic(param, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("是否需要上传取还车照片请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseStr) {
                LogUtils.e("是否需要上传取还车照片请求数据--" + responseStr);
                IsUploadPicBean bean = new Gson().fromJson(responseStr, IsUploadPicBean.class);
                LogUtils.e("是否需要上传取还车照片--" + bean.getStatus().isSuccess());
                // On success a pickup goes straight to opening the door, and a return goes to car
                // detection with the current coordinates, which needs myLocation to be set.
                if (bean.getStatus().isSuccess()) {
                    if (s_type.equals("1")) {
                        getopenDoor();
                    } else {
                        LogUtils.e("还车拍照结束，跳转还车检测去还车");
                        LogUtils.e("getOrderChargeType()--" + orderData.getData().orderChargeType);
                        Intent intent = new Intent(mContext, CarDetectionActivity.class);
                        intent.putExtra("type", orderData.getData().orderChargeType +"");
                        intent.putExtra("type1", "3");
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("longitude", myLocation.getLongitude() + "");
                        intent.putExtra("latitude", myLocation.getLatitude() + "");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getContext(), UseCarCheckActivity.class);
                    intent.putExtra("type", s_type);
                    intent.putExtra("type1", type1);
                    intent.putExtra("type2", type2);
                    intent.putExtra("img_type", "false");
                    intent.putExtra("orderId", order_id);
                    intent.putExtra("carId", carId);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void getCancelOrder(String orderId) {
        LogUtils.e("取消订单order_id--" + orderId);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        XcxService.getInstance().cancelOrder(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("取消订单接口请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, final String responseStr) {
                LogUtils.e("取消订单接口请求数据--" + responseStr);
                // After a cancel the current order is fetched again and the home view is reset.
                getUserCurrentOrder("");
                initial();
                iv_shouye_right.setVisibility(View.VISIBLE);
                // The banner is shown only when a cookie is stored, meaning a session exists.
                if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                    fragm_banner.setVisibility(View.GONE);
                } else {
                    fragm_banner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
