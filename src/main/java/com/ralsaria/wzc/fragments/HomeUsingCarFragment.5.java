package com.ralsaria.wzc.fragments;
import android.app.ProgressDialog;
import android.location.Location;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CheckReturnCarAreaBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.ParkingNumBean;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    private float currZoomLevel = 14f;
    private AMap aMap = null;
    private Location myLocation = null;
    private OrderDetailBean orderData = null;
    private String order_id = "";
    private ParkingNumBean parkingNumBean;
    private Marker car_marker;
    private ProgressDialog dialog;


    TopCountDownTips topCountDown;
    RecyclerView recyclerView;
    private CountDownTipsUtil countDownTipsUtil;
    TextView tv_order_cancel;
    TextView tvTcwNumUser;
    TextView tvEwaiMoneyUser;
    TextView tv_order_cancel_offline;

    /**
     * @描述 获取还车网点剩余免费车位数和停车费用
     * */
    private void getAvailableParkingNum(String type) {
        // Runs on the network callback path, so orderData must already hold a loaded order with a
        // returnStationId.
        Map<String, String> map = new HashMap<String, String>();
        map.put("stationId", orderData.getData().returnStationId);
        LocationService.getInstance().getavailableParkingNum(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取网点剩余免费可用车位数量请求失败" + e);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取网点剩余免费可用车位数量请求数据" + response);
                parkingNumBean = new Gson().fromJson(response, ParkingNumBean.class);
                // Type "1" only refreshes the parking text and map; any other type goes on to the
                // return-area check, and only while the order status is "2".
                if (type.equals("1")) {
                    tvTcwNumUser.setText(" " + parkingNumBean.getData().getAvailableParkingNum() + " ");
                    tvEwaiMoneyUser.setText(" " + parkingNumBean.getData().getParkExpenses() + " ");
                    if (HomeUsingCarFragment.this.aMap != null) {
                        LatLng carLatLng = new LatLng(Double.valueOf(orderData.getData().returnCarLatitude), Double.valueOf(orderData.getData().returnCarLongitude));
                        // The camera target is the return station's coordinates, not the device
                        // location; Double.valueOf throws if either string is null or not numeric,
                        // and nothing here catches that.
                        CameraPosition cp = new CameraPosition(carLatLng, 0, 0, 00);
                        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
                        aMap.moveCamera(cu);
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                        // The map is cleared before the marker is added, so only this station
                        // marker remains after each successful response with type "1".
                        aMap.clear(true);
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(carLatLng);
                        // The marker view shows the free parking count, the same number written to
                        // tvTcwNumUser.
                        markerOption.icon(BitmapDescriptorFactory.fromView(getHomeMarkerView(String.valueOf(parkingNumBean.getData().getAvailableParkingNum()))));
                        car_marker = aMap.addMarker(markerOption);
                    }
                } else {
                    // Exceptions from the status check or from starting the area request are
                    // logged and dropped, so a null status or a null myLocation stops the flow
                    // without reaching the caller.
                    try {
                        if (orderData.getData().status.equals("2")) {
                            getCheckReturnCarArea(type);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
            }
        });
    }

    /**
     * @描述 还车网点区域判断
     * */
    private void getCheckReturnCarArea(String type) {
        Map map = new HashMap();
        map.put("longitude", myLocation.getLongitude() + "");
        map.put("latitude", myLocation.getLatitude() + "");
        map.put("orderId", order_id);
        CarControlService.getInstance().checkReturnCarArea(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("判断车辆是否在还车区域内请求失败" + e);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("判断车辆是否在还车区域内请求数据" + response);
                CheckReturnCarAreaBean bean = new Gson().fromJson(response, CheckReturnCarAreaBean.class);
                // Only the code "ic0001" counts as inside the return area; any other code shows
                // the server message as a toast and nothing more.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    // Only type "2" closes the door after a positive area check, passing "1" to
                    // getcloseDoor.
                    if (type.equals("2")) {
                        HomeUsingCarFragment.this.getcloseDoor("1");
                    }
                } else {
                    ToastUtils.showToast(mContext, bean.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * @描述 初始化倒计时器
     * */
    public void initCountDown(Long millisInFuture, final String tipType) {
        // Any running countdown is cancelled first, so at most one timer updates topCountDown and
        // at most one finish action fires.
        if (countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
            countDownTipsUtil = null;
        }
        if (countDownTipsUtil == null) {
            // The tick interval is 1000 ms, so 90000 ms in the future gives about 90 ticks before
            // the finish callback runs.
            countDownTipsUtil = new CountDownTipsUtil(millisInFuture, 1000L, tipType, topCountDown, () -> {
                topCountDown.setVisibility(View.GONE);
                // When the "pay" countdown ends, the current order is cancelled using order_id as
                // it stands at that moment.
                if (tipType.equals("pay")) {
                    getCancelOrder(order_id);
                }
                // When the "yff" countdown ends, both cancel buttons switch their text to early
                // return.
                if (tipType.equals("yff")) {
                    tv_order_cancel.setText("提前还车");
                    tv_order_cancel_offline.setText("提前还车");
                }
            });
            countDownTipsUtil.start();
        }
    }

    private void initViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        dialog = new ProgressDialog(getActivity());
    }

}
