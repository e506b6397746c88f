package com.ralsaria.wzc.fragments;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.CarDetailBean;
import com.ralsaria.wzc.beans.CheckReturnCarAreaBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.OrderMsgBean;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.HomePickCar;
import com.ralsaria.wzc.view.HomeUseCar;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Home map fragment that switches its panels (pay, pick-up, in-trip, one-tap rent) to match the
 * user's current order, as reported by the server.
 */
public class RealTimeCarFragment extends com.ralsaria.wzc.base.BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {

    private AMap aMap = null;
    private Location myLocation = null;
    LinearLayout ll_home_cars_info;
    FrameLayout fragm_banner;
    ImageView iv_shouye_right;
    ImageView iv_shouye_right_dh;

    LinearLayout linear_yijianyc;
    TextView tvYijianyc;

    private RideRouteOverlay drivingRouteOverlay;

    HomeUseCar useCar;//行程中

    HomePickCar pickCar;//待取车

    TopCountDownTips topCountDown;//倒计时

    private OrderDetailBean orderData = null;
    private String order_id = "";
    private CountDownTipsUtil countDownTipsUtil;

    public static String currentCityName;
    String homeCityName;
    GeoFenceClient mGeoFenceClient;

    private String securityCode;//订单密钥
    private String bluetoothMac;//蓝牙地址
    private String deviceNo;//设备号

    private CarDetailBean carDetailBean;

    Long service_time;

    final Handler handler;

    /**
     * Fetches the current unfinished order and redraws the screen for it. When there is no order,
     * the screen is reset only if type is not "home"; any other value, including "", runs the
     * reset.
     */
    public void getUserCurrentOrder(final String type) {
        //判断用户是否有下单未完成;并且进行中的
        XcxService.getInstance().currentOrder("3", new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取用户当前的订单请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("获取用户当前的订单请求数据--" + data);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                orderData = new Gson().fromJson(data, OrderDetailBean.class);
                if (orderData == null) {
                    return;
                }
                // "ic0001" is the success code checked after every request here; any other code
                // leaves the screen as it was.
                if (orderData.getStatus().getCode().equals("ic0001")) {
                    if (orderData.getData() != null) {
                        iv_shouye_right.setVisibility(View.GONE);
                        fragm_banner.setVisibility(View.GONE);
                        PreferencesUtil.saveString(getContext(), "hcname", "");
                        //显示车辆详情
                        getCarDetection(orderData.getData().carId);

                        order_id = orderData.getData().orderId;
                        //保存订单id
                        PreferencesUtil.saveString(mContext, YwxConstant.orderid, order_id);

                        // Sends message 201 with the order id to the handler. This runs before the
                        // server time is known.
                        handler.sendMessage(createMessage(201, order_id));

                        // Server time is requested only once per fragment. The request is
                        // asynchronous, so the log just below can still print null on the first
                        // pass.
                        if (null == service_time) {
                            getServerTime();
                        }
                        LogUtils.e("返回的系统当前时间--" + service_time);

                        int orderChargeType = orderData.getData().orderChargeType;//计费方式
                        String status = orderData.getData().status;//订单流程状态
                        // Charge type 0 splits on both status and pay status. Every other charge
                        // type only tells "0" from "2" and shows the pick-up deadline instead of
                        // the pay deadline.
                        if (orderChargeType == 0) {
                            LogUtils.e("返回的剩余支付时间" + orderData.getData().payTime);
                            LogUtils.e("返回的剩余取车时间" + orderData.getData().leaseTime);
                            if (status.equals("0")) {//0待取车
                                String orderPayStatus = orderData.getData().orderPayStatus;//0未支付,1已支付
                                if (orderPayStatus.equals("0")) {
                                    tvYijianyc.setText("去支付");
                                    useCar.setVisibility(View.GONE);
                                    pickCar.setVisibility(View.GONE);
                                    fragm_banner.setVisibility(View.GONE);
                                    iv_shouye_right.setVisibility(View.GONE);
                                    ll_home_cars_info.setVisibility(View.GONE);
                                    linear_yijianyc.setVisibility(View.VISIBLE);//一键用车去支付
                                    hideNotUploadIdAndDriver();
                                    //显示在支付有效时间
                                    try {
                                        // The countdown starts only while the deadline is still
                                        // ahead of server time. The value passed is the remaining
                                        // span, for example payTime 1000 and serverTime 400 give
                                        // 600.
                                        if (orderData.getData().serverTime < orderData.getData().payTime) {
                                            topCountDown.setVisibility(View.VISIBLE);
                                            initCountDown((orderData.getData().payTime - orderData.getData().serverTime), "pay");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    //附近的站点+待取车点
                                    getStationDetail(orderData.getData().takeStationId, "01");
                                } else if (orderPayStatus.equals("1")) {
                                    //显示待取车信息
                                    pickCar.setVisibility(View.VISIBLE);
                                    pickCar.initData((BaseActivity) getActivity(), orderData.getData());
                                    linear_yijianyc.setVisibility(View.GONE);
                                    ll_home_cars_info.setVisibility(View.GONE);
                                    hideNotUploadIdAndDriver();
                                    //待取车点
                                    getStationDetail(orderData.getData().takeStationId, "1");
                                }
                            } else if (status.equals("1")) {//1待取车
                                pickCar.setVisibility(View.VISIBLE);
                                pickCar.initData((BaseActivity) getActivity(), orderData.getData());
                                // Only this pick-up branch hands the map to pickCar; the other
                                // pick-up branches do not call setMap.
                                pickCar.setMap(aMap);
                                linear_yijianyc.setVisibility(View.GONE);
                                ll_home_cars_info.setVisibility(View.GONE);
                                hideNotUploadIdAndDriver();
                                getStationDetail(orderData.getData().takeStationId, "1");
                            } else if (status.equals("2")) {//行程中
                                useCar.setVisibility(View.VISIBLE);
                                useCar.initData((BaseActivity) getActivity(), RealTimeCarFragment.this, orderData.getData());
                                useCar.setMap(aMap);
                                pickCar.setVisibility(View.GONE);

                                topCountDown.setVisibility(View.GONE);
                                // The trip has started, so the running pick-up or pay countdown is
                                // stopped along with hiding its banner.
                                if (null != countDownTipsUtil) {
                                    countDownTipsUtil.cancel();
                                }

                                linear_yijianyc.setVisibility(View.GONE);
                                ll_home_cars_info.setVisibility(View.GONE);
                                hideNotUploadIdAndDriver();
                                //待还车点+行程轨迹
                                getfindCar(false);
                                //还车站点
                                getStationDetail(orderData.getData().returnStationId, "1");
                            }
                        } else if (status.equals("0")) {//0待取车
                            //显示取车倒计时
                            if (orderData.getData().serverTime < orderData.getData().leaseTime) {
                                topCountDown.setVisibility(View.VISIBLE);
                                initCountDown((orderData.getData().leaseTime - orderData.getData().serverTime), "hff");
                            }
                            linear_yijianyc.setVisibility(View.GONE);
                            pickCar.setVisibility(View.VISIBLE);
                            pickCar.initData((BaseActivity) getActivity(), orderData.getData());
                            ll_home_cars_info.setVisibility(View.GONE);
                            hideNotUploadIdAndDriver();
                            getStationDetail(orderData.getData().takeStationId, "1");
                        } else if (status.equals("2")) {//2行程中
                            useCar.setVisibility(View.VISIBLE);
                            useCar.initData((BaseActivity) getActivity(), RealTimeCarFragment.this, orderData.getData());
                            useCar.setMap(aMap);
                            getStationDetail(orderData.getData().returnStationId, "1");
                            //不显示时间
                            topCountDown.setVisibility(View.GONE);
                            pickCar.setVisibility(View.GONE);
                            linear_yijianyc.setVisibility(View.GONE);
                            ll_home_cars_info.setVisibility(View.GONE);
                            hideNotUploadIdAndDriver();
                            //待还车点+行程轨迹
                            getfindCar(false);
                        }

                        // Looks for the on-screen marker at exactly the pick-up coordinates.
                        // Doubles are compared with ==, so the marker must carry the same parsed
                        // values.
                        if (aMap != null) {
                            List<Marker> markerList = aMap.getMapScreenMarkers();
                            for (Marker marker : markerList) {
                                //标示为取车点
                                LatLng latlng = marker.getPosition();
                                if (latlng.latitude == Double.parseDouble(orderData.getData().pickCarLatitude) && latlng.longitude == Double.parseDouble(orderData.getData().pickCarLongitude)) {
                                    LogUtils.e("88888888888888888888888888888888888888");
                                    // Only the first matching marker gets a riding route; the
                                    // return leaves the loop and the callback.
                                    searchRidingRoute(marker);
                                    // The map is checked again after the route search, before
                                    // recentring on the user's location.
                                    if (aMap == null) {
                                        return;
                                    }
                                    changeMapCenter(aMap.getMyLocation());
                                    return;
                                }
                            }
                        }
                    } else {
                        try {
                            // Reset path for "no current order". Callers passing "home" keep the
                            // current screen untouched.
                            if (!type.equals("home")) {
                                tvYijianyc.setText("一键用车");
                                // The one-tap button is shown only while the car info panel is
                                // hidden, so the two never appear together.
                                if (ll_home_cars_info.getVisibility() != View.VISIBLE) {
                                    linear_yijianyc.setVisibility(View.VISIBLE);
                                } else {
                                    linear_yijianyc.setVisibility(View.GONE);
                                }

                                topCountDown.setVisibility(View.GONE);
                                pickCar.setVisibility(View.GONE);
                                useCar.setVisibility(View.GONE);
                                iv_shouye_right_dh.setVisibility(View.GONE);

                                // order_id is set to null here, so the empty check below is always
                                // true on this path and the geofence is always removed.
                                orderData = null;
                                order_id = null;
                                PreferencesUtil.saveString(mContext, "order_id", "");

                                // Stations are reloaded only when the current city matches the
                                // home city. Otherwise the old markers stay on the map.
                                if (aMap != null && currentCityName.equals(homeCityName)) {
                                    aMap.clear(true);
                                    findCompanyStation1(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                                    changeMapCenter(aMap.getMyLocation());
                                }

                                if (TextUtils.isEmpty(order_id)) {
                                    if (null != mGeoFenceClient) {
                                        mGeoFenceClient.removeGeoFence();
                                    }
                                }

                                if (null != countDownTipsUtil) {
                                    countDownTipsUtil.cancel();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtils.e("当前暂无订单-");
                    }
                }
            }
        });
    }

    //获取车辆详情
    private void getCarDetection(String carId) {
        // With no car id, no detail request is sent and useCar keeps its previous details.
        if (TextUtils.isEmpty(carId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("type", "2");
        CarService.getInstance().newCarDetail(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("车辆详情接口请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("车辆详情接口数据--" + data);
                carDetailBean = new Gson().fromJson(data, CarDetailBean.class);
                if (carDetailBean.getStatus().getCode().equals("ic0001")) {
                    // Car details always go to the in-trip view, whichever order state triggered
                    // the request.
                    useCar.setCarDetails(carDetailBean.getData());
                }
            }
        });
    }

    private void advanceReturnCar() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.getData().orderId);
        OrderService.getInstance().advanceReturnCar(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("提前还车失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                try {
                    LogUtils.e("提前还车请求--" + data);
                    BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                    if (baseBean.getStatus().getCode().equals("ic0001")) {
                        // Re-reads the order with type "", so if the order is now finished, the
                        // no-order reset runs.
                        getUserCurrentOrder("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getOrderMsg(final String orderId) {
        // order_id is updated before the request, so it changes even if fetching the key fails.
        order_id = orderId;
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        XcxService.getInstance().getOrderMsg(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取订单密钥和设备蓝牙mac地址失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                try {
                    LogUtils.e("获取订单密钥和设备蓝牙mac地址数据--");
                    OrderMsgBean orderMsgBean = new Gson().fromJson(data, OrderMsgBean.class);
                    if (orderMsgBean.getStatus().getCode().equals("ic0001")) {
                        OrderMsgBean.DataBean dataBean = orderMsgBean.getData();
                        if (null != dataBean) {
                            //存本地
                            securityCode = dataBean.getSecurityCode();
                            bluetoothMac = dataBean.getBluetoothMac();
                            deviceNo = dataBean.getDeviceNo();
                            // The key, MAC and device number are written to a file, and the order
                            // id is saved under the no-network key. Both are stored before
                            // Bluetooth is set up with the MAC.
                            FileUtils.writeObjectToJsonFile(mContext, YwxConstant.Ble_File_Name, dataBean);
                            PreferencesUtil.saveString(mContext, YwxConstant.noNetWorkOrderId, orderId);
                            initBleConfig(bluetoothMac);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重置地图
     */
    private void resetAMap() {
        LogUtils.e("-------resetMap-----");
        if (aMap != null) {
            aMap.clear(true);
        }

        if (aMap != null) {
            changeMapCenter(aMap.getMyLocation());
        }

        if (TextUtils.isEmpty(order_id)) {//没有订单时清除围栏
            if (null != mGeoFenceClient) {
                mGeoFenceClient.removeGeoFence();
            }
        }
    }

    /**
     * 初始化页面
     */
    private void initial() {
        try {
            tvYijianyc.setText("一键用车");
            if (ll_home_cars_info.getVisibility() != View.VISIBLE) {
                linear_yijianyc.setVisibility(View.VISIBLE);
            } else {
                linear_yijianyc.setVisibility(View.GONE);
            }

            topCountDown.setVisibility(View.GONE);
            pickCar.setVisibility(View.GONE);
            useCar.setVisibility(View.GONE);
            iv_shouye_right_dh.setVisibility(View.GONE);


            orderData = null;
            order_id = null;
            PreferencesUtil.saveString(mContext, "order_id", "");

            if (aMap != null) {
                aMap.clear(true);
                LogUtils.e("--------initial ------");
                changeMapCenter(aMap.getMyLocation());
            }

            if (TextUtils.isEmpty(order_id)) {
                if (null != mGeoFenceClient) {
                    mGeoFenceClient.removeGeoFence();
                }
                // order_id was set to null just above, so this block always runs.
                LogUtils.e("-1333333333333333");
                findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
            }

            // The countdown is cancelled last, after the map and stations have been reset.
            if (null != countDownTipsUtil) {
                countDownTipsUtil.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏规划路线相关方法
     */
    private void hideRouteLine() {
        // Does nothing if no route has been drawn yet.
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
    }

    /**
     * Asks the server whether the user's current location is inside the return area for this
     * order. Only type "2" goes on to close the doors, with "1"; other types only run the check.
     */
    private void getCheckReturnCarArea(final String type) {
        Map map = new HashMap();
        // Coordinates are sent as strings, built by concatenating each double with "".
        map.put("longitude", myLocation.getLongitude() + "");
        map.put("latitude", myLocation.getLatitude() + "");
        map.put("orderId", order_id);
        CarControlService.getInstance().checkReturnCarArea(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("判断车辆是否在还车区域内请求失败" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("判断车辆是否在还车区域内请求数据" + data);
                CheckReturnCarAreaBean checkReturnCarAreaBean = new Gson().fromJson(data, CheckReturnCarAreaBean.class);
                if (checkReturnCarAreaBean.getStatus().getCode().equals("ic0001")) {
                    if (type.equals("2")) {
                        getcloseDoor("1");
                    }
                } else {
                    // When the location is outside the area, the server's own message is shown to
                    // the user.
                    ToastUtils.showToast(mContext, checkReturnCarAreaBean.getStatus().getMsg());
                }
            }
        });
    }
}
