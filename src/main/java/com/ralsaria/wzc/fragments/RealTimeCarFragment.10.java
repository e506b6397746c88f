package com.ralsaria.wzc.fragments;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolygonOptions;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CarDetectionActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.utils.BroadCastManager;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.UIUtils;
import com.ralsaria.wzc.view.Const;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Real-time car screen: draws geofences on the map, shows the station info window
 * and handles event, permission and activity results.
 */
public class RealTimeCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {

    private TextView tv_station_name;
    private LocalReceiver mReceiver;
    private ImageView img_xiangqing;
    private CompanyStationBean.DataBean stationBean;
    private AMap aMap = null;
    public static String currentCityName ;
    TextView tv_return_address;
    private String hcStationId = null;
    private String hcStationName = null;
    private String poi_type;
    private String bleAction;
    private LatLng latLng;
    private String changeCityMap;
    final Handler handler;

    private HashMap<String, GeoFence> fenceMap;// 存放地理围栏
    Object lock;
    private LatLngBounds.Builder boundsBuilder;
    List<GeoFence> fenceList;
    /**
     * Runs on a background thread and holds lock for the whole loop, so fenceList cannot be
     * cleared while fences are being drawn. Any Throwable is caught, which ends the drawing
     * quietly and leaves fenceMap holding only the fences drawn so far.
     */
    void drawFence2Map() {
        new Thread(){//由于获取围栏是耗时过程，放到子线程中
            public void run() {
                try {
                    synchronized (lock){//避免地图上正在加载围栏的时候，列表中的围栏被清空了

                        if (fenceList == null || fenceList.isEmpty()) {
                            return;
                        }
                        for (GeoFence fence : fenceList) {
                            // fenceMap is keyed by fence id, so calling drawFence2Map again adds
                            // only fences not drawn yet; a fence is recorded only after drawFence
                            // returns, so one that throws is tried again next time.
                            if (fenceMap.containsKey(fence.getFenceId())) {//防止多次画同一个围栏
                                continue;
                            }
                            drawFence(fence);
                            fenceMap.put(fence.getFenceId(), fence);
                        }
                    }
                } catch (Throwable e) {

                }
            }
        }.start();
    }
    @SuppressLint("WrongConstant")
    private void drawFence(GeoFence fence) {
        // Types 1 and 3 both draw polygon outlines and types 0 and 2 both draw a circle; any other
        // type draws nothing, and it is still marked as drawn by the caller.
        switch (fence.getType()) {
            case 1://绘制多边形
                drawPolygon(fence);

                break;
            case 3://绘制行政区边界
                drawPolygon(fence);
                break;
            case 0://绘制圆形
            case 2:
                drawCircle(fence);
                break;
            default:
                break;
        }
    }

    /**
     * Only the circle's center goes into boundsBuilder, not its radius, so bounds built from it
     * can cut off the edge of a large circle.
     */
    private void drawCircle(GeoFence fence) {
        LatLng center = new LatLng(fence.getCenter().getLatitude(),
                fence.getCenter().getLongitude());
        aMap.addCircle(new CircleOptions()
                .center(center)
                .radius(fence.getRadius())
                .strokeColor(Const.STROKE_COLOR)
                .fillColor(Const.FILL_COLOR)
                .strokeWidth(4f)
        );
        boundsBuilder.include(center);
    }


    /**
     * Each inner point list becomes its own polygon. Every vertex is added to boundsBuilder so the
     * bounds cover all drawn shapes. A null or empty list draws nothing.
     */
    private void drawPolygon(GeoFence fence) {
        List<List<DPoint>> pointList = fence.getPointList();
        if (pointList == null || pointList.isEmpty()) {
            return;
        }
        for (List<DPoint> subList : pointList) {
            List<LatLng> lst = new ArrayList<LatLng>();
            PolygonOptions polygonOption = new PolygonOptions();
            for (DPoint point : subList) {
                lst.add(new LatLng(point.getLatitude(), point.getLongitude()));
                boundsBuilder.include(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            polygonOption.addAll(lst);
            polygonOption.strokeColor(Const.STROKE_COLOR)
                    .fillColor(Const.FILL_COLOR)
                    .strokeWidth(4f);
            aMap.addPolygon(polygonOption);
        }
    }


    private void updateReturnCarAddressName(String poi_name) {
        tv_return_address.setText(poi_name);
    }

    private View infoWindow;

    /**
     * A new view is inflated every time the adapter asks for the window, and the fields
     * tv_station_name and img_xiangqing are switched to this latest view, so listeners always
     * attach to the newest window.
     */
    private View getInfoWindowView(Marker marker) {
        infoWindow = UIUtils.inflate(R.layout.home_infowindow);
        render(infoWindow, marker);
        tv_station_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        img_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SiteDetailsActivity.class);
                // Sends the station id from the stationBean field, not from the marker that was
                // tapped, so it must be set to the right station before the window can be clicked.
                intent.putExtra("stationId", stationBean.getStationId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return infoWindow;
    }

    /**
     * Must run before the listeners are set, because it assigns the two view fields they use. The
     * marker snippet is shown as the station name.
     */
    private void render(View infoWindow, Marker marker) {
        tv_station_name = infoWindow.findViewById(R.id.tv_station_name);
        img_xiangqing = infoWindow.findViewById(R.id.img_xiangqing);
        tv_station_name.setText(marker.getSnippet());

    }


    private Location myLocation = null;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result on to EasyPermissions so that this fragment's permission callbacks are
        // run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private OrderDetailBean orderData = null;
    private String order_id = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventBusMessage msg) {
        LogUtils.e("eventbus--onReceiveMsg: " + msg.toString());
        int type = msg.getType();
        // Type 0 carries a LatLng as JSON. Handling it is delayed by 1000 ms, and changeCityMap
        // and poi_type must be non-null by then. Type 1 resets the map.
        if(type == 0 ){

            LatLng latLng = new Gson().fromJson(msg.getMessage(), LatLng.class);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The map is recentered only when the last center change was not a city switch
                    // and the search type is "0"; stations are looked up either way.
                    if (!changeCityMap.equals("Home_changeCityMap") && poi_type.equals("0")) {
                        changeMapCenter(latLng.latitude,latLng.longitude,"0");
                    }
                    LogUtils.e("-2111111111111111222222222222222");
                    findCompanyStation(currentCityName,latLng.latitude,latLng.longitude,"1");
                }
            },1000);
        }else if(type == 1){

            resetAMap();
        }

    }


    @Subscribe
    public void onReceiveMessage(EventBusMessage messageEvent) {
        messageEvent.getType();
    }


    private String car_type, type1, type2;


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);

        LogUtils.e("requestCode--" + requestCode);
        // The branches are picked by requestCode, but only when resultCode is RESULT_OK; for 10003
        // with any other result, the user is asked to turn on Bluetooth.
        if (resultCode == Activity.RESULT_OK) {
            // car_type "1" means the pickup photo step, which then opens the door. Any other value
            // means the return photo step, which needs orderData and myLocation to be set.
            if (requestCode == 1) {
                //上传拍照图片成功后开门处理

                if (car_type.equals("1")) {
                    LogUtils.e("取车拍照结束，开门，更新订单状态");
                    getopenDoor();


                } else {
                    LogUtils.e("还车拍照结束，跳转还车检测去还车");
                    LogUtils.e("getOrderChargeType()--" + orderData.getData().orderChargeType);
                    Intent intent = new Intent(mContext, CarDetectionActivity.class);
                    intent.putExtra("type", orderData.getData().orderChargeType + "");
                    intent.putExtra("type1", "3");//3是还车检测车辆状况
                    intent.putExtra("order_id", order_id);//订单id
                    intent.putExtra("longitude", myLocation.getLongitude() + "");
                    intent.putExtra("latitude", myLocation.getLatitude() + "");
                    startActivity(intent);

                }
            } else if (requestCode == 10) {//车辆验证成功，上传拍照图片

                // Marks the flow as pickup before photos are uploaded, so the request 1 result
                // that follows goes down the open-door branch.
                car_type = "1";
                type1 = "6";
                type2 = "8";
                if (orderData.getData().orderChargeType == 1) {
                    getisUploadPic(car_type);
                } else {
                    getisUploadPic(car_type);

                }


            } else if (requestCode == 11) {//搜索地点

                String poi_lat = data.getStringExtra("lat");
                String poi_lon = data.getStringExtra("lon");
                poi_type = data.getStringExtra("poi_type");
                LogUtils.e("requestCode == 11-lat--"+poi_lat);
                LogUtils.e("requestCode == 11-lon--"+poi_lon);
                //搜索中心点
                if(poi_type.equals("11")){
                    changeMapCenter(Double.valueOf(poi_lat),Double.valueOf(poi_lon),"Home_changeCityMap");
                }

            } else if (requestCode == 10001) {//还车网点detail

                data.getStringExtra("type");
                // The return station chosen on the detail screen replaces the one held before, and
                // its name is shown in tv_return_address.
                hcStationId = data.getStringExtra("stationId");
                hcStationName = data.getStringExtra("stationName");
                updateReturnCarAddressName(hcStationName);


            } else if (requestCode == 10003) {//申请蓝牙的回调，打开蓝牙后继续开门或关门
                // bleAction says which door action was waiting on Bluetooth; any value other than
                // openDoor or closeDoor does nothing.
                if(bleAction.equals("openDoor")){

                    getopenDoor();
                }else if(bleAction.equals("closeDoor")){

                    getcloseDoor(null);
                }
            }


        } else if (requestCode == 10003) {
            ToastUtils.showToast(mContext, "请开启蓝牙");
        }

    }


    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            String type = intent.getStringExtra("push");
            LogUtils.e("这里是接收刷新当前订单的通知type---" + type);
            // A push_order broadcast refreshes the current order and then unregisters this
            // receiver, so it acts only once; a missing "push" extra makes type null.
            if (type.equals("push_order")) {
                getCancelOrder(order_id);
                BroadCastManager.getInstance().unregisterReceiver(getActivity(), mReceiver);
            }
        }
    }
   public class InfoWinAdapter implements AMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            View infoWindow = getInfoWindowView(marker);
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Returning null here means getInfoWindow's view supplies the whole window.
            return null;
        }
    }

}
