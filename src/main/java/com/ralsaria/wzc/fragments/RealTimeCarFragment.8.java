package com.ralsaria.wzc.fragments;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class RealTimeCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {

    String homeCityName;
    public static String currentCityName;
    private CompanyStationBean companyStationBean;
    private List<CompanyStationBean.DataBean> companyStationList;
    private CompanyStationBean.DataBean stationBean;
    private RouteSearch mRouteSearch;;
    private Polyline polyline,polyline1;

    LinearLayout linear_yijianyc;
    LinearLayout ll_home_cars_info;

    MapView mapView = null;

    private float currZoomLevel = 14.0f;
    private AMap aMap = null;
    private Marker clickMaker;
    private Location myLocation = null;
    private CompanyStationBean.DataBean dataBean = null;
    private HomeShareDialog shareDialog = null;
    private String order_id = "";
    private String qcStationId = null;

    GeoFenceClient mGeoFenceClient;
    private String strhomecity;
    private String cityId, changeCityMap;
    private String poi_type;

    private CountDownTipsUtil countDownTipsUtil;

    private InfoWinAdapter mInfoWinAdapter;
    private RideRouteOverlay drivingRouteOverlay;

    final Handler handler;

    /**
     *启动骑行路线
     */
    private void searchRidingRouteMarker(Marker marker) {
        LogUtils.e("---------searchRidingRoute 111111111111--- -" + currentCityName + homeCityName);
        // Route search runs only when the selected city equals the home city; currentCityName is
        // static, so it is shared by every instance of this fragment, and a null value throws
        // here, before the try block can catch it.
        if (!currentCityName.equals(homeCityName)) {
            LogUtils.e("---------searchRidingRoute 33333333333333333--" + currentCityName + homeCityName);
            return;
        }
        try {
            // getMyLocation() can still be null before the first location fix; the resulting
            // exception is caught below, so no route is requested and nothing is drawn.
            LatLonPoint mStartPoint = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
            LatLonPoint mEndPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            // Mode 0 is passed as the ride route mode. The result comes back asynchronously
            // through the RouteSearch listener, not from this call.
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 0);
            mRouteSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("---------searchRiding --- -" + e.toString());
        }
    }

    /**
     *启动骑行路线
     */
    private void searchRidingRoute(Marker marker) {
        LogUtils.e("---------searchRidingRoute 222222222222222222--- -" + currentCityName + homeCityName);
        if (!currentCityName.equals(homeCityName)) {
            LogUtils.e("---------searchRidingRoute 33333333333333333--" + currentCityName + homeCityName);
            return;
        }
        try {
            LatLonPoint mStartPoint = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
            LatLonPoint mEndPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 0);
            mRouteSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("---------searchRiding --- -" + e.toString());
        }
    }
    /**
     *从用户当前位置绘制线路
     */
    private void searchMarker1(Double end_lat, Double end_lng) {
        LogUtils.e("---------searchRidingRoute 00000000--- - "+currentCityName +homeCityName);
        try {
            LogUtils.e("路线规划-11111111-初始纬度mw_lat--"+end_lat);
            LogUtils.e("路线规划-11111111-初始经度mw_lng--"+end_lng);

            // Always exactly two points, a straight dotted segment from the user's location to the
            // given point, not a routed path.
            List<LatLng> points = new ArrayList<LatLng>();
            points.add(new LatLng(aMap.getMyLocation().getLatitude(),aMap.getMyLocation().getLongitude()));
            points.add(new LatLng(end_lat,end_lng));
            // Only one user-to-target line is kept: the previous polyline is removed before the
            // new one is added.
            if(polyline!=null){
                polyline.remove();
            }
            polyline = aMap.addPolyline(new PolylineOptions()
                    .addAll(points)
                    .width(20)
                    .setDottedLine(true)
                    .color(Color.parseColor("#0CC5B7"))
                    .setDottedLineType(0));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("---------searchRiding --- -" + e.toString());
        }
    }

    /**
     *从给定位置到目标门店绘制线路
     */
    private void searchMarker2(Double end_lat, Double end_lng) {
        LogUtils.e("---------searchRidingRoute --- 222222222222222222-" + currentCityName + homeCityName);
        try {
            LogUtils.e("路线规划-1111111-末尾纬度mw_lat--"+end_lat);
            LogUtils.e("路线规划-1111111-末尾经度mw_lng--"+end_lng);
            LogUtils.e("路线规划-1111111-stationBean-mw_lat--"+stationBean.getBaiduLatitude());
            LogUtils.e("路线规划-1111111-stationBean-mw_lng--"+stationBean.getBaiduLongitude());
            List<LatLng> points1 = new ArrayList<LatLng>();
            points1.add(new LatLng( end_lat,end_lng));
            // The station coordinates are strings; an empty or non-numeric value, or a null
            // stationBean, makes parsing fail, and the catch block then skips drawing the line.
            points1.add(new LatLng(Double.parseDouble(stationBean.getBaiduLatitude()),Double.parseDouble(stationBean.getBaiduLongitude())));
            // polyline1 is tracked separately from polyline, so the two segments are replaced
            // independently of each other.
            if(polyline1!=null){
                polyline1.remove();
            }
            polyline1 = aMap.addPolyline(new PolylineOptions()
                    .addAll(points1)
                    .width(20)
                    .setDottedLine(true)
                    .color(Color.parseColor("#0CC5B7"))
                    .setDottedLineType(0));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("---------searchRiding --- -" + e.toString());
        }
}

    /**
     * 更改地图中心点
     */
    private void changeMapCenter(Location location) {
        // The camera is moved only when the city was not changed from the home screen and poi_type
        // is "0". Both fields must be set before this is called, or a NullPointerException is
        // thrown outside the try block.
        if (!changeCityMap.equals("Home_changeCityMap") && poi_type.equals("0")) {
            try {
                LatLng location1 = new LatLng(location.getLatitude(), location.getLongitude());
                // Zoom, tilt and bearing are all given as 0 here; the zoom is then set to
                // currZoomLevel by a second camera move, so the two moveCamera calls must keep
                // this order.
                CameraUpdate center = CameraUpdateFactory.newCameraPosition(new CameraPosition(location1, 0, 0, 0));
                if (aMap != null) {
                    aMap.moveCamera(center);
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

    public void changeMapCenter(double lat, double lng, String changeCityMap) {
        LogUtils.e("------changeMapCenter------");
        // Storing this flag makes the private changeMapCenter(Location) stop following the user's
        // location while it equals "Home_changeCityMap".
        this.changeCityMap = changeCityMap;
        if (aMap != null) {
            // Clearing the map drops every station marker and polyline. Marker references held in
            // fields, such as clickMaker, then point at removed markers.
            aMap.clear(true);
        }
        ll_home_cars_info.setVisibility(View.GONE);
        linear_yijianyc.setVisibility(View.VISIBLE);
        LatLng location = new LatLng(lat, lng);
        CameraUpdate center = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 0, 0, 0));
        if (aMap != null) {
            aMap.moveCamera(center);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
        }
    }

    /**
     * 设置当前选中的城市
     */
    public void setCity(String currentCityName, String cityId) {
        this.cityId = cityId;
        LogUtils.e("-100000000000000");
        // The name is passed with poi_type "0", so strhomecity is overwritten. The zero
        // coordinates are sent only when myLocation is null.
        findCompanyStation(currentCityName, 0, 0, "0");
    }

    /**
     * 获取门店列表
     */
    public void findCompanyStation(String strhomecity, final double latitude, final double longitude, String poi_type) {
        // Stations are fetched only when there is no current order; with an order set, this call
        // does nothing.
        if (TextUtils.isEmpty(order_id)) {
            if (poi_type.equals("0")) {
                this.strhomecity = strhomecity;
            }
            LogUtils.e("findCompanyStation，strhomecity = " + this.strhomecity);
            LogUtils.e("findCompanyStation，lat = " + latitude + ",lng = " + longitude);
            double lat = latitude;
            double lng = longitude;
            // A known device location always takes priority over the latitude and longitude
            // arguments.
            if (myLocation != null) {
                lat = myLocation.getLatitude();
                lng = myLocation.getLongitude();
            }
            if (!NetworkUtils.hasInternet(getActivity())) {
                handler.sendMessage(createMessage(7, "没有网络连接"));
                return;
            }
            // A null or empty cityId is sent as an empty string, so the request parameter is never
            // null.
            if (TextUtils.isEmpty(cityId)) {
                cityId = "";
            }
            // Resetting the overlay here means the next route result builds a new one instead of
            // reusing the old one.
            drivingRouteOverlay = null;
            Map<String, String> params = new HashMap<>();
            params.put("latitude", String.valueOf(lat));
            params.put("longitude", String.valueOf(lng));
            params.put("cityId", cityId);
            CarService.getInstance().findCompanyStation(params, new YwxOkhttpCallback() {
                @Override
                protected void onSuccess(Call call, String response) {
                    LogUtils.e("获取门店列表数据1111111111111--" + response);
                    try {
                        companyStationBean = new Gson().fromJson(response, CompanyStationBean.class);
                        // Only status code "ic0001" is handled. Any other code is ignored without
                        // a message to the user, and a null status or data falls into the catch
                        // block.
                        if (companyStationBean.getStatus().getCode().equals("ic0001")) {
                            if (companyStationBean.getData().size() > 0) {
                                companyStationList = companyStationBean.getData();
                                addMarker(companyStationList, "", "");
                            } else {
                                ToastUtils.showToast(mContext, "当前城市正在建设中");
                                LogUtils.e("获取门店列表失败--" + companyStationBean.getStatus());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected void onFailure(Call call, String error) {
                    LogUtils.e("获取门店列表数据请求失败--" + error);
                }
            });
        }
    }

    /**
     * 获取门店列表
     */
    public void findCompanyStation1(String strhomecity, double lat, double lng, String poi_type) {
        if (poi_type.equals("0")) {
            this.strhomecity = strhomecity;
        }
        if (!NetworkUtils.hasInternet(getActivity())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("latitude", String.valueOf(lat));
        params.put("longitude", String.valueOf(lng));
        CarService.getInstance().findCompanyStation(params, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取门店列表数据--" + response);
                try {
                    companyStationBean = new Gson().fromJson(response, CompanyStationBean.class);
                    if (companyStationBean.getStatus().getCode().equals("ic0001")) {
                        if (companyStationBean.getData().size() > 0) {
                            companyStationList = companyStationBean.getData();
                            addMarker(companyStationList, "", "");
                        } else {
                            ToastUtils.showToast(mContext, "当前城市正在建设中");
                            LogUtils.e("获取门店列表失败--" + companyStationBean.getStatus());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("获取门店列表数据请求失败--" + error);
            }
        });
    }

    /**
     * 添加门店标记，遇到没有坐标的门店时停止
     */
    private void addMarker(List<CompanyStationBean.DataBean> carList, String latitude, String longitude) {
        if (aMap != null) {
            // The map is cleared first, so each call replaces all markers instead of adding to
            // them.
            aMap.clear(true);
            for (CompanyStationBean.DataBean bean : carList) {
                MarkerOptions otMarker = new MarkerOptions();
                if (!TextUtils.isEmpty(bean.getBaiduLatitude()) && !TextUtils.isEmpty(bean.getBaiduLongitude())) {
                    otMarker.position(new LatLng(Double.parseDouble(bean.getBaiduLatitude()), Double.parseDouble(bean.getBaiduLongitude())))
                            .icon(BitmapDescriptorFactory.fromView(getHomeMarkerView(String.valueOf(bean.getAvaliableCarNum()))));
                    Marker marker = aMap.addMarker(otMarker);
                    marker.setObject(bean);
                    // When coordinates are passed, the station whose stored coordinate strings
                    // match them exactly is selected; the match is by string, not by numeric
                    // value.
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        if (bean.getBaiduLongitude().equals(longitude) && bean.getBaiduLatitude().equals(latitude)) {
                            clickMaker = marker;
                            // getDistance() is divided by 1000.0, so 2500 is shown as 2.5 in the
                            // info text.
                            clickMaker.setSnippet(getString(R.string.str_info_dis, bean.getStationName(),bean.getDistance() / 1000.0));
                            mInfoWinAdapter.getInfoWindow(clickMaker);
                            clickMaker.showInfoWindow();
                            LogUtils.e("---------555555555555555555555555--- -");
                            searchRidingRoute(clickMaker);
                            showCarList(dataBean, marker);
                        }
                    } else {
                        // With no coordinates given, the selection is restored by station id, but
                        // only if a marker was already selected. The text comes from stationBean,
                        // not from bean.
                        if (clickMaker != null && bean.getStationId().equals(qcStationId)) {
                            clickMaker = marker;
                            clickMaker.setSnippet(getString(R.string.str_info_dis, stationBean.getStationName(),stationBean.getDistance() / 1000.0));
                            mInfoWinAdapter.getInfoWindow(clickMaker);
                            clickMaker.showInfoWindow();
                            LogUtils.e("---------44444444444444444444444444--- -");
                            searchRidingRoute(clickMaker);
                        }
                    }
                } else {
                    return;
                }
            }
        }
    }

    private View getDistrictMarkerView(String carCount, String districtName) {
        View marker = getLayoutInflater().inflate(R.layout.home_marker, null);
        ImageView imv = marker.findViewById(R.id.image);
        TextView tvName = marker.findViewById(R.id.tv_name);
        // carCount must be a decimal integer string; if count is 0 or less, the name and
        // background are never set.
        int count = Integer.parseInt(carCount);
        for (int i = 0; i < count; i++) {
            tvName.setText(districtName);
            imv.setBackgroundResource(R.mipmap.img_districts);
        }
        return marker;
    }

    private View getHomeMarkerView(String carCount) {
        View marker = getLayoutInflater().inflate(R.layout.home_marker, null);
        ImageView imv = marker.findViewById(R.id.image);
        // 0 to 5 each get their own icon, and anything above 5, or negative, uses the "5_more"
        // icon. A non-numeric string throws NumberFormatException.
        int count = Integer.parseInt(carCount);
        if (count == 0) {
            imv.setBackgroundResource(R.mipmap.home_size_0);
        } else if (count == 1) {
            imv.setBackgroundResource(R.mipmap.home_size_1);
        } else if (count == 2) {
            imv.setBackgroundResource(R.mipmap.home_size_2);
        } else if (count == 3) {
            imv.setBackgroundResource(R.mipmap.home_size_3);
        } else if (count == 4) {
            imv.setBackgroundResource(R.mipmap.home_size_4);
        } else if (count == 5) {
            imv.setBackgroundResource(R.mipmap.home_size_5);
        } else {
            imv.setBackgroundResource(R.mipmap.home_size_5_more);
        }
        return marker;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mapView) {
            // The MapView must receive each lifecycle call from the fragment, or map rendering and
            // resources get out of step with it.
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mapView) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mapView) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mapView) {
            mapView.onDestroy();
        }
        if (shareDialog != null) {
            shareDialog.cancel();
        }
        // The stored station id is cleared only when no order is in progress.
        if (TextUtils.isEmpty(order_id)) {
            PreferencesUtil.saveString(mContext, YwxConstant.hcStationId, "");
        }
        if (countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
        }
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
        }
        // Unregistering in onDestroy balances the EventBus registration for this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击分享时调用
     */
    @Override
    public void onShare(int type) {
        // Types 0 and 1 close the dialog before sharing; type 2 leaves it open. Any other value
        // does nothing.
        switch (type) {
            case 0:
                if (shareDialog != null) {
                    shareDialog.cancel();
                }
                shareYwxApp(0);
                break;
            case 1:
                if (shareDialog != null) {
                    shareDialog.cancel();
                }
                shareYwxApp(1);
                break;
            case 2:
                shareMINApp();
                break;
        }
    }

    private UMShareListener shareListener;

    private void shareMINApp() {
        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher);//资源文件
        UMWeb web = new UMWeb("http://mobile.umeng.com/social");
        web.setTitle("您要分享内容的标题");//标题
        web.setThumb(image); //缩略图
        web.setDescription("您要分享内容的描述");//描述
        // shareListener is passed as it stands; if it was never assigned, no callback is received.
        new ShareAction(getActivity())
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed here before the view goes away, and onDestroy calls
        // mapView.onDestroy() again if the field is still set.
        if (null != mapView) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }
}
