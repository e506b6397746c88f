package com.ralsaria.wzc.fragments;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CarDetectionActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.SiteDetailBean;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.BroadCastManager;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PayUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.UIUtils;
import com.ralsaria.wzc.view.Const;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页---即时用车-还车停车区域判断
 */
@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends BaseFragment implements View.OnClickListener,
        HomeShareDialog.HomeShareInterface {

    TextView tv_return_address;
    ImageView iv_shouye_right_dh;
    private float currZoomLevel = 14.0f;
    private AMap aMap = null;
    private String car_type;//用来标识是取车，还是还车
    private Location myLocation = null;
    private OrderDetailBean orderData = null;
    public static String currentCityName = null;
    private String order_id = "";//当前正在使用的订单id
    private String type1;
    private String type2;
    private String hcStationId = null;//还车网点Id
    private String hcStationName = null;//还车网点名称
    GeoFenceClient mGeoFenceClient = null;//地理围栏客户端
    private HashMap<String, GeoFence> fenceMap = new HashMap<>();//地理围栏hashMap集合
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();//地图显示地理围栏边界
    private float fenceRadius = 0f;
    private String poi_type = "0";//用来区分用户点击的是定位，还是换城市

    /**
     * Only the "js_yj" pay type gives feedback; other types are ignored.
     */
    private PayUtils.PayCallBackListener payCallBackListener = payType -> {
        if (payType.equals("js_yj")) {
            ((BaseActivity) getActivity()).showToast("预缴成功");
        }
    };
    /**
     * 刷新当前订单的监听广播
     */
    private LocalReceiver mReceiver;
    private String bleAction = "";//蓝牙打开后要执行的操作
    private LatLng latLng = null;
    private String changeCityMap = "0";//用来区分地图显示是定位位置还是所在城市
    private CompanyStationBean.DataBean stationBean;
    /**
     * Guards fenceMap and fenceList between the drawing thread and their other users.
     */
    Object lock = new Object();
    List<GeoFence> fenceList = new ArrayList<>();

    public class InfoWinAdapter implements AMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker marker) {
            // Returning a full view here means getInfoContents is not used, which is why it
            // returns null.
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }
    /**
     * The window is inflated anew for every marker, so tv_station_name and img_xiangqing always
     * point at the latest window's views.
     */
    private View getInfoWindowView(final Marker marker) {
        infoWindow = UIUtils.inflate(R.layout.home_infowindow);
        render(infoWindow, marker);
        //点击对话框
        tv_station_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //点击详情--网点详情
        img_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SiteDetailsActivity.class);
                // Uses the stationBean field rather than the tapped marker, so the details opened
                // are for whichever station was last stored there.
                intent.putExtra("stationId", stationBean.getStationId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return infoWindow;
    }

    private View infoWindow;
    private TextView tv_station_name;//网点名称
    private ImageView img_xiangqing;//网点详情
    private void render(View rootView, Marker marker) {
        //网点名称
        tv_station_name = (TextView) rootView.findViewById(R.id.tv_station_name);
        //网点详情
        img_xiangqing = (ImageView) rootView.findViewById(R.id.img_xiangqing);
        tv_station_name.setText(marker.getSnippet());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private SiteDetailBean siteDetailBean;

    /**
     * 查询网点详情，设置地理围栏并显示还车网点
     */
    private void getStationDetail(String stationId, String qh_type) {
        LogUtils.e("home网点stationId--" + stationId);
        LocationService.getInstance().getStationDetail(stationId, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("home网点详情接口请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("home网点详情接口请求数据--" + json);
                try {
                    // Old fences are removed before parsing, so a response that fails to parse or
                    // has a non-ic0001 code still leaves the client with no fences.
                    if (mGeoFenceClient != null) {
                        mGeoFenceClient.removeGeoFence();
                    }
                    siteDetailBean = new Gson().fromJson(json, SiteDetailBean.class);
                    if (siteDetailBean.getStatus().getCode().equals("ic0001")) {
                        LogUtils.e("home网点详情接口请求qh_type--" + qh_type);
                        if (!TextUtils.isEmpty(order_id)) {
                            if (qh_type.equals("1")) {
                                iv_shouye_right_dh.setVisibility(View.VISIBLE);
                                try {
                                    // Only the first picture is shown; an empty or missing picture
                                    // list is swallowed by this try, and the image view stays
                                    // visible without a new picture.
                                    String url = (String) siteDetailBean.getData().getPictureList().get(0);
                                    GlideUtils.setUrlNoPicture(mContext, iv_shouye_right_dh, url);
                                } catch (Exception e) {
                                }
                            } else {
                                iv_shouye_right_dh.setVisibility(View.GONE);
                            }
                        } else {
                            iv_shouye_right_dh.setVisibility(View.GONE);
                        }
                        LogUtils.e("设置地理围栏111");
                        List<SiteDetailBean.DataBean.AppEnclosureVoListBean> enclosureList =
                                siteDetailBean.getData().getAppEnclosureVoList();
                        if (enclosureList != null && enclosureList.size() > 0) {
                            for (int i = 0; i < enclosureList.size(); i++) {
                                SiteDetailBean.DataBean.AppEnclosureVoListBean enclosure = enclosureList.get(i);
                                List<SiteDetailBean.DataBean.AppEnclosureVoListBean.CoordVOsBean> coords = enclosure.getCoordVOs();
                                if (enclosure.getType() == 2) {
                                    //圆形围栏，取最后一个坐标为圆心
                                    DPoint point = null;
                                    // The loop keeps overwriting point, so only the last
                                    // coordinate is used as the centre. With an empty coordinate
                                    // list point stays null and is passed to addGeoFence as is.
                                    for (int j = 0; j < coords.size(); j++) {
                                        point = new DPoint(coords.get(j).getLat(), coords.get(j).getLng());
                                    }
                                    // The radius goes through its string form, so a value such as
                                    // 150 becomes 150.0f; this also stores the radius of the last
                                    // circular fence in the field.
                                    fenceRadius = Float.parseFloat(String.valueOf(enclosure.getRadius()));
                                    mGeoFenceClient.addGeoFence(point, fenceRadius, "0");
                                } else {
                                    //多边形围栏
                                    List<DPoint> points = new ArrayList<>();
                                    for (int j = 0; j < coords.size(); j++) {
                                        points.add(new DPoint(coords.get(j).getLat(), coords.get(j).getLng()));
                                    }
                                    mGeoFenceClient.addGeoFence(points, "0");
                                    LogUtils.e("设置地理围栏222");
                                }
                            }
                        }
                        if (aMap != null) {
                            try {
                                // Re-centres on the return coordinates from orderData, not on the
                                // station just fetched; a null orderData or a non-numeric
                                // coordinate throws here and is caught below, leaving markers and
                                // fences as they were.
                                LatLng returnLatLng = new LatLng(Double.parseDouble(orderData.getData().returnCarLatitude),
                                        Double.parseDouble(orderData.getData().returnCarLongitude));
                                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(returnLatLng,
                                        0f, 0f, 0f));
                                aMap.moveCamera(update);
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                // clear(true) removes drawn overlays but keeps the location blue
                                // dot, so the return marker added next is the only marker on the
                                // map.
                                aMap.clear(true);
                                MarkerOptions options = new MarkerOptions();
                                options.position(returnLatLng)
                                        .icon(BitmapDescriptorFactory.fromView(getDistrictMarkerView(String.valueOf(0), "")));
                                aMap.addMarker(options);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (aMap == null) {
                            return;
                        }
                        //找到取车位置的标记，规划骑行路线
                        for (Marker marker : aMap.getMapScreenMarkers()) {
                            LatLng position = marker.getPosition();
                            if (position.latitude == Double.parseDouble(orderData.getData().pickCarLatitude)
                                    && position.longitude == Double.parseDouble(orderData.getData().pickCarLongitude)) {
                                searchRidingRoute(marker);
                                LogUtils.e("---------2333333333333333333333333333--- -");
                                changeMapCenter(aMap.getMyLocation());
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 在地图上绘制尚未绘制的地理围栏
     */
    void drawFence2Map() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Holds lock while walking fenceList, so any writer to fenceList must take the
                    // same lock or the loop can fail mid-iteration; such a failure is swallowed by
                    // the Throwable catch.
                    synchronized (lock) {
                        if (fenceList == null || fenceList.isEmpty()) {
                            return;
                        }
                        for (GeoFence fence : fenceList) {
                            // fenceMap records fences already drawn by id, so repeated calls add
                            // only new fences and never draw the same id twice.
                            if (fenceMap.containsKey(fence.getFenceId())) {
                                continue;
                            }
                            // This runs on a background thread, so drawCircle and drawPolygon call
                            // aMap and grow boundsBuilder off the main thread.
                            drawFence(fence);
                            fenceMap.put(fence.getFenceId(), fence);
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }.start();
    }

    private void drawFence(GeoFence fence) {
        // Types 0 and 2 are drawn as circles from centre and radius; types 1 and 3 as polygons
        // from the point lists. Any other type is skipped without drawing, yet is still put in
        // fenceMap by the caller.
        switch (fence.getType()) {
            case 0:
            case 2:
                drawCircle(fence);
                break;
            case 1:
            case 3:
                drawPolygon(fence);
                break;
        }
    }

    private void drawCircle(GeoFence fence) {
        LatLng center = new LatLng(fence.getCenter().getLatitude(), fence.getCenter().getLongitude());
        // Each circle adds only its centre to the bounds, so bounds built from it may cut off the
        // circle's edge.
        aMap.addCircle(new CircleOptions().center(center).radius(fence.getRadius()).strokeColor(Const.STROKE_COLOR)
                .fillColor(Const.FILL_COLOR).strokeWidth(4f));
        boundsBuilder.include(center);
    }

    private void drawPolygon(GeoFence fence) {
        List<List<DPoint>> pointList = fence.getPointList();
        if (pointList != null && !pointList.isEmpty()) {
            // A fence may hold several rings; each becomes its own polygon, and every vertex
            // widens the shared bounds.
            for (List<DPoint> subList : pointList) {
                List<LatLng> latLngs = new ArrayList<>();
                PolygonOptions options = new PolygonOptions();
                for (DPoint point : subList) {
                    latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
                    boundsBuilder.include(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                options.addAll(latLngs);
                options.strokeColor(Const.STROKE_COLOR).fillColor(Const.FILL_COLOR).strokeWidth(4f);
                aMap.addPolygon(options);
            }
        }
    }

    //Eventbus接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(EventBusMessage message) {
        LogUtils.e("eventbus--onReceiveMsg: " + message.toString());
        int type = message.getType();
        switch (type) {
            // Type 14 carries the pay type string; only "js_yj" shows a toast in
            // payCallBackListener.
            case 14:
                payCallBackListener.success(message.getMessage());
                break;
            case 0:
                LatLng latLng = new Gson().fromJson(message.getMessage(), LatLng.class);
                // The one-second delay runs on handler; the map is centred on the location only
                // when no city change is in effect and the last poi_type was "0", but the station
                // query always runs.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!changeCityMap.equals("Home_changeCityMap")) {
                            if (poi_type.equals("0")) {
                                changeMapCenter(latLng.latitude, latLng.longitude, "0");
                            }
                        }
                        LogUtils.e("-2111111111111111222222222222222");
                        findCompanyStation(currentCityName, latLng.latitude, latLng.longitude, "1");
                    }
                }, 1000);
                break;
            case 1:
                resetAMap();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode--" + requestCode);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // car_type "1" means pick-up: after photos the door is opened. Any other value
                    // is treated as return and needs orderData and myLocation to be non-null.
                    if (car_type.equals("1")) {
                        LogUtils.e("取车拍照结束，开门，更新订单状态");
                        getopenDoor();
                    } else {
                        LogUtils.e("还车拍照结束，跳转还车检测去还车");
                        LogUtils.e("getOrderChargeType()--" + orderData.getData().orderChargeType);
                        Intent intent = new Intent(mContext, CarDetectionActivity.class);
                        intent.putExtra("type", orderData.getData().orderChargeType + "");
                        intent.putExtra("type1", "3");
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("longitude", myLocation.getLongitude() + "");
                        intent.putExtra("latitude", myLocation.getLatitude() + "");
                        startActivity(intent);
                    }

                    break;
                case 10:
                    car_type = "1";
                    type1 = "6";
                    type2 = "8";
                    // Both branches make the same call, so orderChargeType makes no difference
                    // here.
                    if (orderData.getData().orderChargeType == 1) {
                        getisUploadPic(car_type);
                    } else {
                        getisUploadPic(car_type);
                    }

                    break;
                case 11:
                    String lat = data.getStringExtra("lat");
                    String lon = data.getStringExtra("lon");
                    // poi_type is kept for later location events: any value other than "0" stops
                    // case 0 of onReceiveMessage from moving the map. A result with no poi_type
                    // extra leaves it null and the equals call below throws.
                    poi_type = data.getStringExtra("poi_type");
                    LogUtils.e("requestCode == 11-lat--" + lat);
                    LogUtils.e("requestCode == 11-lon--" + lon);
                    if (poi_type.equals("11")) {
                        // Tagging the move "Home_changeCityMap" is what case 0 of onReceiveMessage
                        // checks to keep the map on the chosen city.
                        changeMapCenter(Double.valueOf(lat), Double.valueOf(lon), "Home_changeCityMap");
                    }
                    break;

                case 10001:
                    // The returned "type" extra is read and dropped.
                    data.getStringExtra("type");
                    hcStationId = data.getStringExtra("stationId");
                    hcStationName = data.getStringExtra("stationName");
                    updateReturnCarAddressName(hcStationName);
                    break;

                // bleAction names what to retry once Bluetooth is on; an empty or unknown value
                // does nothing.
                case 10003://打开蓝牙
                    if (bleAction.equals("openDoor")) {
                        getopenDoor();
                    } else if (bleAction.equals("closeDoor")){
                        getcloseDoor(null);
                    }


                    break;
            }
        } else {
            // Only a cancelled Bluetooth request shows a message; other cancelled results are
            // ignored.
            if (requestCode == 10003) {
                ToastUtils.showToast(mContext, "请开启蓝牙");
            }
        }
    }

    /**
     * 更新界面显示还车停车网点名称
     *
     * @param addr
     */
    private void updateReturnCarAddressName(String addr) {
        tv_return_address.setText(addr);
    }

    private void checkOrderStatus() {

    }


    private void checkUserStatus() {
    }

    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            String type = intent.getStringExtra("push");
            LogUtils.e("这里是接收刷新当前订单的通知type---" + type);
            // A missing "push" extra makes type null and this throws. After one "push_order" the
            // receiver unregisters itself, so later pushes need it registered again.
            if (type.equals("push_order")) {
                getCancelOrder(order_id);
                BroadCastManager.getInstance().unregisterReceiver(getActivity(), mReceiver);
            }
        }
    }



}
