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
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.UIUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import java.util.List;

import okhttp3.Call;

/**
 * Home-screen fragment that switches the layout between "no order", "awaiting payment", "awaiting
 * pickup" and "in use" based on the user's current order, as reported by the server.
 */
@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {

    FrameLayout fragm_banner;
    ImageView iv_shouye_right;
    //一键用车按钮
    LinearLayout linear_yijianyc;
    //已经用车
    LinearLayout homeUsingCar;
    //等待取车
    LinearLayout homePickCar;
    //已预约车辆信息
    LinearLayout ll_home_cars_info;
    TextView tvYijianyc;
    //距离最近停车场显示
    TextView tvWdNamePick;
    TextView tv_wd_name_hc;
    TextView tvFeiyongyg;
    //续约按钮
    TextView tvRelet;
    //底部在线状态
    LinearLayout ll_online_h;
    LinearLayout ll_offline_h;
    //底部在线状态
    LinearLayout ll_online_q;
    LinearLayout ll_offline_q;
    //预约中取车续航状态
    LinearLayout ll_battery_life_q;
    //用车中续航状态
    LinearLayout ll_battery_life_h;
    TextView tv_relet_offline;
    TextView tv_order_cancel;
    TextView tv_order_cancel_offline;
    LinearLayout ly_traffic_control_tip;
    //定位信息
    private AMap aMap = null;
    private Location myLocation = null;
    private String returnCarAddress = "";

    private OrderDetailBean orderData = null;
    private String order_id = "";
    private CountDownTipsUtil countDownTipsUtil;
    GeoFenceClient mGeoFenceClient = null;

    String homeCityName;
    ImageView iv_shouye_right_dh;
    ImageView img_mmchuxing_h;
    ImageView img_mmchuxing_q;

    Long service_time;

    TopCountDownTips topCountDown;

    //获取用户当前订单数据
    public void getUserCurrentOrder(String data) {
        // The refresh is driven entirely by the server reply. The data argument is not read, so
        // every caller gets the same request and the same redraw.
        XcxService.getInstance().currentOrder("3", new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String result) {
                LogUtils.e("获取用户当前的订单请求失败--" + result);
            }

            @Override
            protected void onSuccess(Call call, String success) {
                LogUtils.e("获取用户当前的订单请求数据--" + success);
                // An empty or unparsable body leaves every view exactly as it was. A failed
                // request only logs, so the screen keeps showing the previous order state.
                if (TextUtils.isEmpty(success)) return;
                orderData = new Gson().fromJson(success, OrderDetailBean.class);
                if (orderData == null) return;
                // Only the "ic0001" status code redraws the screen. Any other code leaves the
                // views untouched. A null status or code would throw here, because the comparison
                // is made on the returned value.
                if (orderData.getStatus().getCode().equals("ic0001")) {
                    // A successful reply with no data means the user has no current order. That
                    // case falls through to the reset branch at the bottom.
                    if (orderData.getData() != null) {
                        iv_shouye_right.setVisibility(View.GONE);
                        fragm_banner.setVisibility(View.GONE);
                        PreferencesUtil.saveString(getContext(), "hcname", "");
                        //获取可用车位
                        getAvailableParkingNum("1");
                        getCarDetection(orderData.getData().carId);
                        order_id = orderData.getData().orderId;
                        PreferencesUtil.saveString(mContext, YwxConstant.orderid, order_id);
                        // The order id goes out through the handler as message 201. It is also
                        // stored in preferences before any view branching, so it is saved for
                        // every status, including ones this method does not draw.
                        handler.sendMessage(createMessage(201, order_id));

                        // The server time is fetched only once per fragment. The countdowns below
                        // use the serverTime inside the order itself, so they do not depend on
                        // this request finishing first.
                        if (service_time == null) {
                            getServerTime();
                        }
                        LogUtils.e("返回的系统当前时间--" + service_time);
                        int orderChargeType = orderData.getData().orderChargeType;
                        String status = orderData.getData().status;
                        // An orderChargeType of 0 takes the branch with a payment step and
                        // statuses 0, 1 and 2. Any other charge type has only statuses 0 and 2. A
                        // status outside those values leaves the order views as they were, but the
                        // shared steps after the branches still run.
                        if (orderChargeType == 0) {
                            LogUtils.e("返回的剩余支付时间" + orderData.getData().payTime);
                            LogUtils.e("返回的剩余取车时间" + orderData.getData().leaseTime);
                            if (status.equals("0")) {
                                //预约中
                                String order_pay = orderData.getData().orderPayStatus;
                                // If orderPayStatus is null, equals() throws inside the network
                                // callback. Values other than "0" and "1" change no views.
                                if (order_pay.equals("0")) {
                                    tvYijianyc.setText("去支付");
                                    homeUsingCar.setVisibility(View.GONE);
                                    homePickCar.setVisibility(View.GONE);
                                    iv_shouye_right.setVisibility(View.GONE);
                                    ll_home_cars_info.setVisibility(View.GONE);
                                    linear_yijianyc.setVisibility(View.VISIBLE);
                                    hideNotUploadIdAndDriver();
                                    try {
                                        // The countdown uses the server's own clock, so the device
                                        // clock has no effect. For example, payTime 1000 and
                                        // serverTime 400 give a remaining time of 600. When the
                                        // deadline has already passed, no countdown starts and the
                                        // top tips stay in their previous visibility.
                                        if (orderData.getData().serverTime < orderData.getData().payTime) {
                                            topCountDown.setVisibility(View.VISIBLE);
                                            initCountDown(orderData.getData().payTime - orderData.getData().serverTime, "pay");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The second argument selects the station-detail mode. "01" is
                                    // used only in the unpaid case; every other state passes "1".
                                    getStationDetail(orderData.getData().takeStationId, "01");
                                } else if (order_pay.equals("1")) {
                                    homePickCar.setVisibility(View.VISIBLE);
                                    if (orderData.getData().isOnline == 1) {
                                        ll_online_q.setVisibility(View.VISIBLE);
                                        ll_offline_q.setVisibility(View.GONE);
                                        ll_battery_life_q.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_online_q.setVisibility(View.GONE);
                                        ll_offline_q.setVisibility(View.VISIBLE);
                                        ll_battery_life_q.setVisibility(View.GONE);
                                    }
                                    homeUsingCar.setVisibility(View.GONE);
                                    linear_yijianyc.setVisibility(View.GONE);
                                    ll_home_cars_info.setVisibility(View.GONE);
                                    hideNotUploadIdAndDriver();
                                    // If the pickup deadline has passed, the cancel buttons are
                                    // relabelled, and the top countdown is not shown again.
                                    if (orderData.getData().serverTime < orderData.getData().leaseTime) {
                                        topCountDown.setVisibility(View.VISIBLE);
                                        initCountDown(orderData.getData().leaseTime - orderData.getData().serverTime, "yff");
                                    } else {
                                        tv_order_cancel.setText("提前还车");
                                        tv_order_cancel_offline.setText("提前还车");
                                    }
                                    getStationDetail(orderData.getData().takeStationId, "1");
                                }
                            } else if (status.equals("1")) {
                                homePickCar.setVisibility(View.VISIBLE);
                                if (orderData.getData().isOnline == 1) {
                                    ll_online_q.setVisibility(View.VISIBLE);
                                    ll_offline_q.setVisibility(View.GONE);
                                    ll_battery_life_q.setVisibility(View.VISIBLE);
                                } else {
                                    ll_online_q.setVisibility(View.GONE);
                                    ll_offline_q.setVisibility(View.VISIBLE);
                                    ll_battery_life_q.setVisibility(View.GONE);
                                }
                                linear_yijianyc.setVisibility(View.GONE);
                                ll_home_cars_info.setVisibility(View.GONE);
                                hideNotUploadIdAndDriver();
                                if (orderData.getData().serverTime < orderData.getData().leaseTime) {
                                    topCountDown.setVisibility(View.VISIBLE);
                                    initCountDown(orderData.getData().leaseTime - orderData.getData().serverTime, "yff");
                                } else {
                                    tv_order_cancel.setText("提前还车");
                                    tv_order_cancel_offline.setText("提前还车");
                                }
                                getStationDetail(orderData.getData().takeStationId, "1");
                            } else if (status.equals("2")) {
                                // The overdraft levels 2 and 3 each open their own tip dialog.
                                // Both checks are plain ifs, so one reply opens at most one
                                // dialog, since overdraft holds a single value.
                                if (orderData.getData().overdraft == 2) {
                                    showDialogTips("xztx");
                                }
                                if (orderData.getData().overdraft == 3) {
                                    showDialogTips("xetx");
                                }
                                // Once the car is in use, any pickup or payment countdown still
                                // running is cancelled, so it cannot fire later over the in-use
                                // layout.
                                topCountDown.setVisibility(View.GONE);
                                if (countDownTipsUtil != null) {
                                    countDownTipsUtil.cancel();
                                }
                                if (orderData.getData().isOnline == 1) {
                                    ll_online_h.setVisibility(View.VISIBLE);
                                    ll_offline_h.setVisibility(View.GONE);
                                    ll_battery_life_h.setVisibility(View.VISIBLE);
                                } else {
                                    ll_online_h.setVisibility(View.GONE);
                                    ll_offline_h.setVisibility(View.VISIBLE);
                                    ll_battery_life_h.setVisibility(View.GONE);
                                    // The return address is shown here only when the car is
                                    // offline. In the online layout this text is left unchanged.
                                    tv_wd_name_hc.setText(orderData.getData().returnCarAddress);
                                }
                                homePickCar.setVisibility(View.GONE);
                                homeUsingCar.setVisibility(View.VISIBLE);
                                linear_yijianyc.setVisibility(View.GONE);
                                ll_home_cars_info.setVisibility(View.GONE);
                                // The traffic-control tip is only ever turned on in this branch.
                                // It is hidden again only when the order is gone, in the no-order
                                // reset.
                                if (orderData.getData().restriction == 1) {
                                    ly_traffic_control_tip.setVisibility(View.VISIBLE);
                                }
                                tvFeiyongyg.setText("超时金额");
                                // This is the time left before the due return date, measured
                                // against server time. A positive value means the car is not yet
                                // overdue, so the overtime-fee button stays greyed and disabled.
                                // Zero or a negative value enables it.
                                long returnCarTime = UIUtils.getTimeToDate(orderData.getData().returnCarDate) - orderData.getData().serverTime;
                                if (returnCarTime > 0) {
                                    tvFeiyongyg.setBackground(setDrawableResource(R.drawable.bk_grey3));
                                    tvFeiyongyg.setTextColor(setColorResource(R.color.grey_text));
                                    tvFeiyongyg.setEnabled(false);
                                } else {
                                    tvFeiyongyg.setBackground(setDrawableResource(R.drawable.bk_orange3));
                                    tvFeiyongyg.setTextColor(setColorResource(R.color.color_FB8649));
                                    tvFeiyongyg.setEnabled(true);
                                }
                                hideNotUploadIdAndDriver();
                                getfindCar(false);
                                getStationDetail(orderData.getData().returnStationId, "1");
                            }
                        } else {
                            if (status.equals("0")) {
                                // This branch has no payment step. It starts the "hff" countdown
                                // only while the pickup deadline is still ahead.
                                if (orderData.getData().serverTime < orderData.getData().leaseTime) {
                                    topCountDown.setVisibility(View.VISIBLE);
                                    initCountDown(orderData.getData().leaseTime - orderData.getData().serverTime, "hff");
                                }
                                linear_yijianyc.setVisibility(View.GONE);
                                homePickCar.setVisibility(View.VISIBLE);
                                if (orderData.getData().isOnline == 1) {
                                    ll_online_q.setVisibility(View.VISIBLE);
                                    ll_offline_q.setVisibility(View.GONE);
                                    ll_battery_life_q.setVisibility(View.VISIBLE);
                                } else {
                                    ll_online_q.setVisibility(View.GONE);
                                    ll_offline_q.setVisibility(View.VISIBLE);
                                    ll_battery_life_q.setVisibility(View.GONE);
                                }
                                ll_home_cars_info.setVisibility(View.GONE);
                                hideNotUploadIdAndDriver();
                                getStationDetail(orderData.getData().takeStationId, "1");
                            } else if (status.equals("2")) {
                                if (orderData.getData().overdraft == 2) {
                                    showDialogTips("xztx");
                                }
                                if (orderData.getData().overdraft == 3) {
                                    showDialogTips("xetx");
                                }
                                if (orderData.getData().isOnline == 1) {
                                    ll_online_h.setVisibility(View.VISIBLE);
                                    ll_offline_h.setVisibility(View.GONE);
                                    ll_battery_life_h.setVisibility(View.VISIBLE);
                                } else {
                                    ll_online_h.setVisibility(View.GONE);
                                    ll_offline_h.setVisibility(View.VISIBLE);
                                    ll_battery_life_h.setVisibility(View.GONE);
                                    tv_wd_name_hc.setText(orderData.getData().returnCarAddress);
                                }
                                getStationDetail(orderData.getData().returnStationId, "1");
                                topCountDown.setVisibility(View.GONE);
                                homePickCar.setVisibility(View.GONE);
                                homeUsingCar.setVisibility(View.VISIBLE);
                                linear_yijianyc.setVisibility(View.GONE);
                                ll_home_cars_info.setVisibility(View.GONE);
                                tvFeiyongyg.setText("费用预估");
                                if (orderData.getData().restriction == 1) {
                                    ly_traffic_control_tip.setVisibility(View.VISIBLE);
                                }
                                hideNotUploadIdAndDriver();
                                getfindCar(false);
                            }
                        }
                        // The renew buttons for the online and offline layouts always get the same
                        // visibility.
                        tvRelet.setVisibility(isShowReletBtn(orderData.getData()));
                        tv_relet_offline.setVisibility(isShowReletBtn(orderData.getData()));
                        tvWdNamePick.setText(orderData.getData().pickCarAddress);
                        if (aMap != null) {
                            List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                            for (Marker marker : mapScreenMarkers) {
                                LatLng position = marker.getPosition();
                                // The pickup marker is matched by exact double equality with the
                                // parsed coordinates, so the server strings must parse to the same
                                // values the markers were placed with. A non-numeric or null
                                // coordinate throws here. The loop stops at the first match.
                                if (position.latitude == Double.parseDouble(orderData.getData().pickCarLatitude) && position.longitude == Double.parseDouble(orderData.getData().pickCarLongitude)) {
                                    LogUtils.e("88888888888888888888888888888888888888");
                                    searchRidingRoute(marker);
                                    // The map is checked again after route planning, before it is
                                    // re-centred.
                                    if (aMap == null) return;
                                    changeMapCenter(aMap.getMyLocation());
                                    break;
                                }
                            }
                        }
                        // Any failure while loading the brand icon, including a null icon, just
                        // hides both brand images.
                        try {
                            if (orderData.getData().companyBrand != null) {
                                if (orderData.getData().companyBrand.getIcon().isEmpty()) {
                                    img_mmchuxing_h.setVisibility(View.GONE);
                                    img_mmchuxing_q.setVisibility(View.GONE);
                                } else {
                                    GlideUtils.setUrlNoPicture(mContext, img_mmchuxing_q,  orderData.getData().companyBrand.getIcon());
                                    GlideUtils.setUrlNoPicture(mContext, img_mmchuxing_h,  orderData.getData().companyBrand.getIcon());
                                    img_mmchuxing_h.setVisibility(View.VISIBLE);
                                    img_mmchuxing_q.setVisibility(View.VISIBLE);
                                }
                            } else {
                                img_mmchuxing_h.setVisibility(View.GONE);
                                img_mmchuxing_q.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            img_mmchuxing_h.setVisibility(View.GONE);
                            img_mmchuxing_q.setVisibility(View.GONE);
                        }
                    } else {
                        try {
                            tvYijianyc.setText("一键用车");
                            // The one-tap button is shown only when the car-info panel is not
                            // already open, so the two never appear at the same time.
                            if (ll_home_cars_info.getVisibility() != View.VISIBLE) {
                                linear_yijianyc.setVisibility(View.VISIBLE);
                            } else {
                                linear_yijianyc.setVisibility(View.GONE);
                            }
                            ly_traffic_control_tip.setVisibility(View.GONE);
                            topCountDown.setVisibility(View.GONE);
                            homePickCar.setVisibility(View.GONE);
                            homeUsingCar.setVisibility(View.GONE);
                            iv_shouye_right_dh.setVisibility(View.GONE);
                            // Clearing orderData and order_id makes the next refresh treat the
                            // screen as having no order. Note that the key cleared here is the
                            // literal "order_id", not YwxConstant.orderid.
                            orderData = null;
                            order_id = null;
                            PreferencesUtil.saveString(mContext, "order_id", "");
                            if (aMap != null) {
                                aMap.clear(true);
                                // Clearing the map also removes the order's markers, and then
                                // nearby stations are reloaded. A null myLocation throws here, but
                                // the enclosing catch absorbs it, which skips the re-centring, the
                                // geofence removal and the countdown cancel that follow.
                                findCompanyStation1(homeCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                                changeMapCenter(aMap.getMyLocation());
                            }
                            if (mGeoFenceClient != null)
                                mGeoFenceClient.removeGeoFence();
                            if (countDownTipsUtil != null) {
                                countDownTipsUtil.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
