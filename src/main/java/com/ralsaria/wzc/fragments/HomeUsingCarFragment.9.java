package com.ralsaria.wzc.fragments;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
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
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.beans.CityInfoBean;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends com.ralsaria.wzc.base.BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    LinearLayout linear_yijianyc;
    MapView mapView = null;
    FrameLayout fragm_banner;

    MyLocationStyle myLocationStyle;
    private LatLng latLng;
    private Location myLocation = null;

    //厂站编号
    private String qcStationId = null;
    private String qcStationName = null;

    //还车的qcId
    private String hcStationId = null;
    private String hcStationName = null;

    private String order_id = "";//订单号

    LinearLayout ll_home_cars_info;

    TopCountDownTips topCountDown;
    LinearLayout homeUsingCar;
    TextView tvYijianyc;
    LinearLayout homePickCar;
    ImageView iv_shouye_right;

    private String cityId = null;
    String homeCityName;//缓存城市名称
    public static String currentCityName;//当前城市名称

    private List<CompanyStationBean.DataBean> companyStationList;
    private RideRouteOverlay drivingRouteOverlay;
    private Double lat_str;
    private Double lng_str;
    private InfoWinAdapter mInfoWinAdapter;
    private float currZoomLevel = 14.0F;
    private AMap aMap = null;
    private String ggtype = "1";

    /**
     * Wraps a result for the handler. 'what' tells the receiver what the object holds; 200 is used
     * for a location fix.
     */
    private Message createMessage(int what, Object result) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = result;
        return msg;
    }

    /**
     * 网点
     */
    private CompanyStationBean.DataBean stationBean;

    private boolean needRefreshMarker = false;
    private Marker clickMaker = null;


    /**
     * Supplies the marker pop-up view. getInfoContents returns null, so only the full window built
     * by getInfoWindowView is used.
     */
    public class InfoWinAdapter implements AMap.InfoWindowAdapter {

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            View view = HomeUsingCarFragment.this.getInfoWindowView(marker);

            return view;
        }
    }

    //地图体验设置
    private void initMaps(Bundle savedInstanceState) {

        mapView.onCreate(savedInstanceState);
        mapView.loadWorldVectorMap(false);
        // Keeps an existing AMap instance, so a second call does not replace the listeners' target
        // map.
        if (aMap == null) {
            //设置地图的
            aMap = mapView.getMap();
        }


        //设置个性化地图样式，读取失败时保留已读到的数据
        InputStream styleData = null;
        InputStream extraStyle = null;
        byte[] buffer = null;
        byte[] style_extra_buffer = null;
        try {
            styleData = getContext().getAssets().open("style.data");
            int length;
            // If the size query fails, length becomes 0 and the style buffer is empty instead of
            // the load being aborted.
            try {
                length = styleData.available();
            } catch (IOException e) {
                e.printStackTrace();
                length = 0;
            }
            // Each file is sized from available() and read with a single read() call, so the
            // buffer length matches what the stream reported at open.
            buffer = new byte[length];
            styleData.read(buffer);

            extraStyle = getContext().getAssets().open("style_extra.data");
            int extra_length = extraStyle.available();
            style_extra_buffer = new byte[extra_length];
            extraStyle.read(style_extra_buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether or not reading threw.
            try {
                if (styleData != null) {
                    styleData.close();
                }
                if (extraStyle != null) {
                    extraStyle.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reuses one adapter instance, and the click listener below calls it directly.
        if (mInfoWinAdapter == null) {
            mInfoWinAdapter = new InfoWinAdapter();
        }
        aMap.setInfoWindowAdapter(mInfoWinAdapter);

        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setStyleData(buffer);
        customMapStyleOptions.setStyleExtraData(style_extra_buffer);
        aMap.setCustomMapStyle(customMapStyleOptions);

        //地图初次加载使用的缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));

        // 设置定位蓝点样式
        myLocationStyle = new MyLocationStyle();
        //设置是否显示定位小蓝点
        myLocationStyle.showMyLocation(true);
        //参数表示定位的间隔，单位毫秒
        myLocationStyle.interval(10000);
        //自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.location_icon)));
        myLocationStyle.myLocationType(0);
        //自定义精度范围的圆形边框颜色(0透明)
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置定位范围圆形区域的填充颜色(0透明)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        //设置定位蓝点是否可见
        aMap.setMyLocationEnabled(true);
        //显示比例尺
        aMap.getUiSettings().setScaleControlsEnabled(true);
        //隐藏默认的缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //禁止地图旋转手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        //Mark点击事件
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //有订单时地图点击无效
                if (TextUtils.isEmpty(order_id)) {
                    //获取当前点击网点的具体信息
                    stationBean = (CompanyStationBean.DataBean) marker.getObject();
                    // Only stations with at least one available car open the route, car list and
                    // info window. Otherwise the panels are reset and the selection is cleared.
                    if (stationBean.getAvaliableCarNum() > 0) {
                        //显示选中网点到我的骑行路线
                        searchRidingRouteMarker(marker);
                        //弹出车列表
                        showCarList(stationBean, marker);
                        //点击时的自定义replaceView
                        clickMaker = marker;
                        // The window is hidden before the snippet changes, so the showInfoWindow
                        // call below rebuilds it with the new text.
                        if (clickMaker.isInfoWindowShown()) {
                            //已经弹出信息窗口
                            clickMaker.hideInfoWindow();
                        }
                        // The distance is divided by 1000 for display, so 2500 shows as 2.5.
                        clickMaker.setSnippet(getString(R.string.str_info_dis, stationBean.getStationName(), stationBean.getDistance() / 1000d));
                        mInfoWinAdapter.getInfoWindow(clickMaker);
                        marker.showInfoWindow();
                        //赋值取车申请
                        qcStationId = stationBean.getStationId();
                        qcStationName = stationBean.getStationName();
                        //还车站点默认与取车站点相同
                        hcStationId = qcStationId;
                        hcStationName = qcStationName;
                        //按钮状态设置
                        selectReturnCarSameAsPickCarStation();
                        //设置取车厂站信息
                        PreferencesUtil.saveString(getContext(), "qcStationId", stationBean.getStationId());
                    } else {
                        linear_yijianyc.setVisibility(View.VISIBLE);
                        tvYijianyc.setText("一键用车");
                        ll_home_cars_info.setVisibility(View.GONE);
                        topCountDown.setVisibility(View.GONE);
                        homePickCar.setVisibility(View.GONE);
                        homeUsingCar.setVisibility(View.GONE);
                        ToastUtils.showToast(mContext, "当前网点车辆为0");
                        // Clearing uses empty strings, not null, so later isEmpty checks treat
                        // this the same as nothing selected.
                        qcStationId = "";
                        hcStationId = "";
                        qcStationName = "";
                        hcStationName = "";
                        //重置还车厂站信息
                        unSelectReturnCarSameAsPickCarStation();
                    }
                }
                // Returning true consumes the click, so the map does not apply its default marker
                // handling.
                return true;
            }
        });
        //地图变化状态监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                latLng = cameraPosition.target;
                // While an order exists, camera moves trigger no city or station lookups.
                if (TextUtils.isEmpty(order_id)) {
                    //查询当前位置城市信息
                    getCityInfoByLatLnt(latLng.latitude, latLng.longitude, "1");
                    // Markers are only reconsidered while the car info panel is hidden, so an open
                    // selection is not redrawn under the user.
                    if (ll_home_cars_info.getVisibility() == View.GONE) {
                        if (currZoomLevel != cameraPosition.zoom) {
                            currZoomLevel = cameraPosition.zoom;
                        }
                        // At zoom 10 or below, district info is shown instead of stations. The
                        // flag makes the station markers get redrawn exactly once when the user
                        // zooms back above 10.
                        if (cameraPosition.zoom <= 10) {
                            //切换缩放等级
                            needRefreshMarker = true;
                            getdistrictInfo();
                        } else {
                            if (needRefreshMarker) {
                                needRefreshMarker = false;
                                addMarker(companyStationList, "", "");
                            }
                        }
                    }
                }
            }

        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {

            @Override
            public void onMapLoaded() {
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LogUtils.e("地图定位监听--" + location);
                if (location != null) {
                    // 定位回调监听
                    PreferencesUtil.saveString(mContext,"home_cityName","");
                    myLocation = location;
                    // Fixes without extras are ignored entirely. The map is not re-centred and
                    // nothing is stored.
                    if (myLocation.getExtras() != null) {
                        changeMapCenter(location);
                        LogUtils.e("地图定位监听myLocation--" + myLocation.toString());
                        handler.sendMessage(createMessage(200, myLocation));
                        //获取当前经纬度
                        PreferencesUtil.saveString(mContext, YwxConstant.Longitude, myLocation.getLongitude() + "");
                        PreferencesUtil.saveString(mContext, YwxConstant.Latitude, myLocation.getLatitude() + "");
                        lat_str = myLocation.getLatitude();
                        lng_str = myLocation.getLongitude();
                        // Any exception from the status check is swallowed so that the reverse
                        // geocoding below still runs.
                        try {
                            getcheckStatus("1");
                        } catch (Exception e) {

                        }
                        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
                        LatLonPoint latLonPoint = new LatLonPoint(myLocation.getLatitude(), myLocation.getLongitude());
                        // Reverse geocoding searches within 500 around the fix, using the AMap
                        // native coordinate type.
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult result, int iCode) {
                                LogUtils.e("iCode--" + iCode);
                                // 1000 is the AMap search success code. A result without a
                                // formatted address is also ignored, leaving currentCityName
                                // unchanged.
                                if (iCode == 1000 && result != null && result.getRegeocodeAddress() != null
                                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                                    LogUtils.e("逆地理编码获取当前城市--" + result.getRegeocodeAddress().getCity());
                                    currentCityName = result.getRegeocodeAddress().getCity();
                                    PreferencesUtil.saveString(mContext, "this_cityname", currentCityName);
                                    if (TextUtils.isEmpty(order_id)) {
                                        LogUtils.e("-188888888888888888");
                                        // Stations are looked up with the coordinates of this fix
                                        // (lat_str, lng_str), not the camera centre.
                                        findCompanyStation(currentCityName, lat_str, lng_str, "1");
                                    }
                                    //将规定经纬度点设置成地图中心
                                    if (aMap != null) {
                                        // Re-centres on the map's current own location once the
                                        // city is known.
                                        changeMapCenter(aMap.getMyLocation());
                                    }
                                }
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                            }

                        });
                        //进行逆地理编码查询
                        geocodeSearch.getFromLocationAsyn(query);
                    }
                }
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                // Tapping empty map clears the stored pick-up and return station choices before
                // the panel is hidden.
                PreferencesUtil.saveString(getContext(), YwxConstant.qcStationId, "");
                PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, "");
                PreferencesUtil.saveString(getContext(), "hcname", "");
                hideCarsInfo();

            }
        });
        //构造路线规划类
        initRouteSearch();
    }

    /**
     * 通过经纬度获取城市id
     */
    public void getCityInfoByLatLnt(double lat, double lnt, String ggtype) {
        // ggtype is kept in a field, and the callback reads the field. If several requests
        // overlap, they all see the value from the latest call.
        this.ggtype = ggtype;
        Map<String, String> params = new HashMap<>();
        params.put("longitude", String.valueOf(lnt));
        params.put("latitude", String.valueOf(lat));
        LocationService.getInstance().getCityInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取城市信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                try {
                    if (TextUtils.isEmpty(data)) {
                        //请求失败
                        return;
                    }
                    //将获取到的数据转换成城市信息
                    CityInfoBean cityInfoBean = new Gson().fromJson(data, CityInfoBean.class);
                    // Only the "ic0001" status is processed. Any other code, or a parse error, is
                    // caught and does nothing.
                    if (cityInfoBean.getStatus().getCode().equals("ic0001")) {
                        CityInfoBean.DataBean dataBean = cityInfoBean.getData();
                        if (dataBean != null) {
                            if (TextUtils.isEmpty(HomeUsingCarFragment.this.ggtype)) {
                                return;
                            }
                            // Returns early when the city has not changed. This makes ads and the
                            // station lookup run once per city change, and cityId is only updated
                            // after this check.
                            if (TextUtils.equals(cityId, dataBean.getCityId())) {
                                return;
                            }
                            cityId = dataBean.getCityId();

                            if (HomeUsingCarFragment.this.ggtype.equals("1") || HomeUsingCarFragment.this.ggtype.equals("3")) {
                                if (TextUtils.isEmpty(order_id)) {
                                    getAppAd(cityId);
                                } else {
                                    fragm_banner.setVisibility(View.GONE);
                                    iv_shouye_right.setVisibility(View.GONE);
                                }
                            }
                            // Uses the same zoom threshold of 10 as the camera listener, so
                            // stations are not fetched while the district view is shown.
                            if (currZoomLevel > 10) {
                                if (!currentCityName.equals(homeCityName) || drivingRouteOverlay == null) {
                                    findCompanyStation(dataBean.getCityName(), lat, lnt, "0");
                                }
                            }

                            PreferencesUtil.saveString(getActivity(), YwxConstant.cityId, cityId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A lighter variant that always overwrites and stores cityId, with no same-city check, no ads
     * and no station lookup.
     */
    public void getCityInfoByLatLntHome(double lat, double lng) {
        Map<String, String> params = new HashMap<>();
        LogUtils.e("获取城市id-纬度--" + lat + "--经度--" + lng);
        params.put("longitude", String.valueOf(lng));
        params.put("latitude", String.valueOf(lat));
        LocationService.getInstance().getCityInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取城市信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                try {
                    LogUtils.e("获取城市信息请求数据222222222222222222--"+data);
                    if (TextUtils.isEmpty(data)) {
                        //请求失败
                        return;
                    }
                    //将获取到的数据转换成城市信息
                    CityInfoBean cityInfoBean = new Gson().fromJson(data, CityInfoBean.class);
                    if (cityInfoBean.getStatus().getCode().equals("ic0001")) {
                        CityInfoBean.DataBean dataBean = cityInfoBean.getData();
                        if (dataBean != null) {
                            cityId = dataBean.getCityId();
                            LogUtils.e("获取城市id--cityId---" + cityId);
                            LogUtils.e("获取城市id--cityName---" + dataBean.getCityName());
                            PreferencesUtil.saveString(getActivity(), YwxConstant.cityId, cityId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
