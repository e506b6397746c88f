/*
 * ViewModel for the real-time rental home screen. It drives the map, the bottom panels (one-tap
 * button, station selector, pick-up panel, in-use panel), the top status strip and two ad slots.
 * setBinding wires the map and click listeners, then initData loads the current order: from the
 * offline cache without network, or from the server when a login cookie exists. Each order result
 * goes through updateHomeView, which derives viewStatus from orderData with getViewStatus, shows
 * the matching panel and finishes with updateTopView. Every method dereferences binding and
 * fragment, so setBinding must run first.
 */
package com.ralsaria.wzc.fragments;

import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CZOrderDetailsActivity;
import com.ralsaria.wzc.activity.HUCPoiActivity;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.OrderDetailsActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.activity.me.user.IllegalDetailsActivity;
import com.ralsaria.wzc.activity.vm.HomeVM;
import com.ralsaria.wzc.beans.AdBean;
import com.ralsaria.wzc.beans.AppAdBean;
import com.ralsaria.wzc.beans.CheckStatusBean;
import com.ralsaria.wzc.beans.NewStationBean;
import com.ralsaria.wzc.beans.OpenTheDoolBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.beans.OrderMsgBean;
import com.ralsaria.wzc.callback.OnUesCarListener;
import com.ralsaria.wzc.callback.UseType;
import com.ralsaria.wzc.databinding.FragmentRealTimeBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.HomeUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.HomeMapView;
import com.ralsaria.wzc.view.HomePickCar;
import com.ralsaria.wzc.view.HomeSelectCar;
import com.ralsaria.wzc.view.HomeUseCar;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RealTimeVM extends ViewModel implements View.OnClickListener {

    /**
     * Request code for the address search screen, matched again in onActivityResult.
     */
    public static int ADDRESS_CODE = 100;//地址搜索请求码
    /**
     * Static, so it is shared by every instance and survives instance recreation; getViewStatus
     * keeps "sCar" while there is no order, so an open station panel is not reset by a refresh.
     */
    public static String viewStatus = "btn";//btn / sCar / pCar / uCar / pay

    /**
     * Assigned only in setBinding; no other method may run before it.
     */
    private FragmentRealTimeBinding binding;
    private AppAdBean adRight, adBanner;//右侧广告和顶部广告
    private RealTimeFragment fragment;
    /**
     * Null means no active order; it is set only by a successful getUserCurrentOrder or by the
     * offline cache in initData.
     */
    private OrderDetails orderData = null;//当前的订单信息
    /**
     * Its type "1" shows the not-paid strip and "2" the illegal strip; the click handlers for
     * those strips read it again.
     */
    private CheckStatusBean.DataBean checkStatus;//当前的异常状态
    /**
     * At most one timer is alive: initCountDown cancels the previous one, and updateTopView drops
     * it whenever the status is not "pay".
     */
    private CountDownTipsUtil countDownTipsUtil;//计时更新类
    private OnUesCarListener useCarListener;//button相关接口回调
    /**
     * Cleared after an address search result so the following onResume skips initData once, then
     * reset to true.
     */
    private boolean isRefreshResume = true;//是否可以刷新onResume方法的数据


    // 初始化界面地图
    public void setBinding(FragmentRealTimeBinding binding, RealTimeFragment fragment, Bundle savedInstanceState) {
        this.fragment = fragment;
        this.binding = binding;
        binding.homeMapView.onCreate(fragment, savedInstanceState, 1);
        initView();//加载界面
        initData();//加载数据
        // Uses the cached city id; getAppAd falls back to "1" when it is null or empty.
        getAppAd(CacheUtil.getInstance().getString(fragment.mContext, "currentCityId"));//加载广告
    }

    private void initView() {
        binding.rlLocationBottom.setOnClickListener(this);//底部地位置按钮
        binding.tvUseCar.setOnClickListener(this);//开始用车按钮
        binding.rlSearchAddress.setOnClickListener(this);//搜索起点
        binding.rlRefresh.setOnClickListener(this);//刷新站点
        binding.ivBannerClose.setOnClickListener(this);//关闭Banner广告
        binding.ivAdRight.setOnClickListener(this);//右侧广告
        binding.flTopBanner.setOnClickListener(this);//顶部广告
        binding.includeAuth.setOnClickListener(this);//状态--未认证
        binding.includeRegister.setOnClickListener(this);//状态--未注册
        binding.includeNotPaid.setOnClickListener(this);//状态--未支付
        binding.includeIllegal.setOnClickListener(this);//状态--未处理
        binding.llNoCar.setOnClickListener(this);//状态-- 站点无车
        binding.rlStationDetails.setOnClickListener(this);//点击站点
        binding.tvGoBook.setOnClickListener(this);//立即预约
        binding.homeMapView.setMapListener(new HomeMapView.MapOnClickListener() {
            @Override
            public void onClickType(HomeMapView.Type type, Object value) {
                if (type.equals(HomeMapView.Type.MAP)) {//点击地图
                    // A tap on blank map returns to the button only when there is no order; with
                    // an order the order panels stay, while the no-car bar is hidden in either
                    // case.
                    if (orderData == null) {
                        binding.homeSelectCar.setVisibility(View.GONE);
                        binding.rlUseCar.setVisibility(View.VISIBLE);
                        viewStatus = "btn";
                    }
                    binding.llNoCar.setVisibility(View.GONE);
                } else if (type.equals(HomeMapView.Type.MARKER)) {//点击站点
                    // An empty-string payload marks a marker without a station; returning here
                    // keeps the cast below from seeing a String.
                    if (value.equals("")) {
                        return;//站点没有值时不做处理
                    }
                    NewStationBean.StationBean bean = (NewStationBean.StationBean) value;
                    // A station with at least one car opens the selector panel; with zero cars the
                    // button stays and the no-car bar shows the station. For example, a distance
                    // of 1234 becomes 1.234 after dividing by 1000 and is shown as "距您1.23km".
                    if (bean != null && bean.getAvaliableCarNum() > 0) {
                        viewStatus = "sCar";
                        binding.homeSelectCar.setFragment(fragment);
                        binding.homeSelectCar.setVisibility(View.VISIBLE);
                        binding.homeSelectCar.setStationInfo((NewStationBean.StationBean) value);//初始化站点视图
                        binding.rlUseCar.setVisibility(View.GONE);
                        binding.llNoCar.setVisibility(View.GONE);
                    } else {
                        viewStatus = "btn";
                        binding.homeSelectCar.setVisibility(View.GONE);
                        binding.rlUseCar.setVisibility(View.VISIBLE);
                        binding.llNoCar.setVisibility(View.VISIBLE);
                        binding.tvStationName.setText(bean.getStationName() + " 网点 >");
                        binding.tvStationAddress.setText(bean.getStationAddress());
                        binding.tvDistanceDes.setText("距您" + String.format("%.2f", (Double.valueOf(bean.getDistance()) / 1000)) + "km");
                    }
                } else if (type.equals(HomeMapView.Type.MARKER_TOP)) {//点击站点（上面的图标）
                    // The top icon opens station details directly, whatever the car count.
                    NewStationBean.StationBean bean1 = (NewStationBean.StationBean) value;
                    stationDetails(bean1.getStationId());
                } else if (type.equals(HomeMapView.Type.STATION)) {//点击站点（站点）
                    // Which station opens depends on the order phase: the take station while
                    // picking up, the return station while in use, nothing for other statuses.
                    if (orderData == null) return;
                    if (viewStatus.equals("pCar"))
                        stationDetails(orderData.takeStationId);
                    else if (viewStatus.equals("uCar"))
                        stationDetails(orderData.returnStationId);
                } else if (type.equals(HomeMapView.Type.MOVE)) {
                    // A MOVE event carries a city id string, so ads are refetched for the city
                    // under the map centre.
                    getAppAd((String) value);//请求当前中心点的广告
                }
            }
        });
    }

    /**
     * Without network it restores the cached order for business type "3" and shows the in-use
     * panel with Bluetooth control. Online with a cookie, it fires the order and status requests,
     * which update the views asynchronously. Online without a cookie, it clears the order and
     * redraws at once.
     */
    public void initData() {
        if (!NetworkUtils.hasInternet(fragment.mContext)) {
            OrderMsgBean.DataBean dataBean = CacheUtil.getInstance().getOrderBlue(fragment.mContext, "3");
            if (dataBean != null && dataBean.getOrderDetails() != null) {
                binding.rlUseCar.setVisibility(View.GONE);
                binding.homeSelectCar.setVisibility(View.GONE);
                binding.homePickCar.setVisibility(View.GONE);
                binding.homeUseCar.setVisibility(View.VISIBLE);
                // Only the first offline restore adopts the cached order and initialises the
                // panel; later calls keep the existing orderData.
                if (orderData == null) {
                    orderData = dataBean.getOrderDetails();
                    binding.homeUseCar.initData(fragment, orderData);
                }
                // updateHomeView re-derives the status from the restored order, so it may switch
                // away from the in-use panel shown just above.
                updateHomeView();
                binding.homeUseCar.initBlue();
            }
        } else {
            // A non-empty cookie is the login test here and in updateTopView.
            if (CacheUtil.getInstance().getCookie(fragment.mContext).length() > 0) {
                getUserCurrentOrder();//获取订单
                getCheckStatus();
            } else {
                orderData = null;
                // Keeps an open station panel for a logged-out user; any other status falls back
                // to the button.
                viewStatus = viewStatus.equals("sCar") ? "sCar" : "btn";
                updateHomeView();//如果没有数据则更新视图
            }
        }
        // The listener is created once and shared by both order panels, so repeated resumes do not
        // register it again.
        if (useCarListener == null) {
            useCarListener = (type, data) -> {
                if (UseType.LOC.equals(type)) {//回到定位
                    binding.homeMapView.locationMapCenter(null);
                } else if (UseType.CANCEL.equals(type)) {//取消订单
                    getCancelOrder();
                } else if (UseType.OPEN.equals(type)) {//开始用车
                    // Opening the car or starting the return changes the order on the server, so
                    // the order is refetched and updateHomeView picks the new panel.
                    getUserCurrentOrder();
                } else if (UseType.BACK.equals(type)) {//开始还车
                    getUserCurrentOrder();
                }
            };
            binding.homePickCar.setUseCarListener(useCarListener);
            binding.homeUseCar.setUseCarListener(useCarListener);
        }

    }

    /**
     * Runs only while the realTime tab is current; the map always resumes, and data reloads unless
     * a search result suppressed it once.
     */
    public void onResume() {
        //如果不是当前视图则不进行数据刷新
        if (HomeVM.tabType.equals("realTime")) {
            binding.homeMapView.onResume();
            if (isRefreshResume)
                initData();
            else
                isRefreshResume = true;
        }
    }

    public void onPause() {
        binding.homeMapView.onPause();
    }

    public void onDestroyView() {
        binding.homeMapView.onDestroyView();
    }


    public void onDestroy() {
        binding.homeMapView.onDestroyView();
    }

    /**
     * Forwards the map state so the bundle passed to onCreate in setBinding can restore it.
     */
    public void onSaveInstanceState(Bundle outState) {
        binding.homeMapView.onSaveInstanceState(outState);
    }

    /**
     * Null and "-" both mean the order has no station, so no details screen opens.
     */
    private void stationDetails(String stationId) {
        if (stationId != null && !"-".equals(stationId)) {
            Intent intent = new Intent(fragment.getContext(), SiteDetailsActivity.class);
            intent.putExtra("stationId", stationId);
            fragment.startActivity(intent);
        }
    }

    /**
     * 获取用户当前订单信息
     */
    private void getUserCurrentOrder() {
        // Business type "3" matches the key used for the offline cache; on failure only a log is
        // written and orderData keeps its value.
        XcxService.getInstance().currentOrder("3", new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取用户当前的订单请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                LogUtils.e("获取用户当前的订单请求数据--" + responseBody);
                // Reset before parsing so that any response other than ic0001 leaves no order. For
                // example, code ic0002 leaves orderData null, opens login and redraws with the
                // button.
                orderData = null;
                // An empty body means no current order.
                if (TextUtils.isEmpty(responseBody)) {
                    updateHomeView();
                    return;
                }
                OrderDetailBean bean = new Gson().fromJson(responseBody, OrderDetailBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    orderData = bean.getData();
                } else if (bean.getStatus().getCode().equals("ic0002")) {
                    Intent it = new Intent(fragment.mContext, LoginActivity.class);
                    fragment.startActivity(it);
                }
                updateHomeView();
            }
        });
    }

    /**
     * Relabels the button before deriving the status, so only the pay branch can leave it reading
     * "去支付".
     */
    private void updateHomeView() {
        binding.tvUseCar.setText("一键用车");
        viewStatus = getViewStatus();
        if (orderData == null) {
            // Drops the offline copy so a later offline initData cannot restore an order the
            // server no longer reports.
            CacheUtil.getInstance().clearOrderBlue(fragment.mContext, "3");
            boolean useCarVisible = binding.rlUseCar.getVisibility() == View.VISIBLE;
            boolean selectCarVisible = binding.homeSelectCar.getVisibility() == View.VISIBLE;
            // If the button or the station panel is already visible, it is left as is; otherwise
            // the button replaces any order panel.
            if (!useCarVisible && !selectCarVisible) {
                binding.rlUseCar.setVisibility(View.VISIBLE);
                binding.homePickCar.setVisibility(View.GONE);
                binding.homeUseCar.setVisibility(View.GONE);
            }
            // Station loading gets 1 while the selector is open, 2 otherwise, and 0 whenever an
            // order exists.
            binding.homeMapView.isLoadingStation(viewStatus.equals("sCar") ? 1 : 2);
        } else {
            binding.homeMapView.isLoadingStation(0);
            if (viewStatus.equals("pay")) {
                binding.rlUseCar.setVisibility(View.VISIBLE);
                binding.homeSelectCar.setVisibility(View.GONE);
                // onClick tests for this exact label to route the button to payment.
                binding.tvUseCar.setText("去支付");
                mapRoute(orderData.pickCarLatitude, orderData.pickCarLongitude, "", 2);
            } else if (viewStatus.equals("pCar")) {
                binding.rlUseCar.setVisibility(View.GONE);
                binding.homeSelectCar.setVisibility(View.GONE);
                binding.homePickCar.setVisibility(View.VISIBLE);
                binding.homePickCar.initData(fragment, orderData);
                binding.homeUseCar.setVisibility(View.GONE);
                // getCarLocation may replace the pick-up marker with the car's live position.
                getCarLocation(orderData.pickCarLatitude, orderData.pickCarLongitude);
            } else if (viewStatus.equals("uCar")) {
                binding.rlUseCar.setVisibility(View.GONE);
                binding.homeSelectCar.setVisibility(View.GONE);
                binding.homePickCar.setVisibility(View.GONE);
                binding.homeUseCar.setVisibility(View.VISIBLE);
                binding.homeUseCar.initData(fragment, orderData);
                // Marks the return point and outlines the return station's region when the id is a
                // real station.
                mapRoute(orderData.returnCarLatitude, orderData.returnCarLongitude, orderData.returnStationId, 2);
            }
        }
        // Runs last because the strip depends on the viewStatus and orderData just set.
        updateTopView();
    }

    /**
     * 启动订单倒计时
     *
     * @param countDownMillis
     * @param status
     */
    public void initCountDown(Long countDownMillis, String status) {
        // Ticks every 1000 ms over the remaining time; for example, payTime 1,000,000 and
        // serverTime 940,000 give 60,000 ms, about 60 ticks.
        if (countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
            countDownTipsUtil = null;
        }
        if (countDownTipsUtil == null) {
            // When time runs out the countdown hides and the order is cancelled; the cancel
            // success then refetches the order.
            countDownTipsUtil = new CountDownTipsUtil(countDownMillis, 1000L, status, binding.payCountDown, () -> {
                binding.payCountDown.setVisibility(View.GONE);
                getCancelOrder();
            });
            countDownTipsUtil.start();
        }
    }

    /**
     * 取消订单
     */
    private void getCancelOrder() {
        // Without an order id there is nothing to cancel. A success refetches the order so the
        // screen leaves pay status, and a failure changes nothing.
        if (orderData == null || orderData.orderId == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderData.orderId);
        XcxService.getInstance().cancelOrder(params, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String responseBody) {
                getUserCurrentOrder();
            }

            @Override
            protected void onFailure(Call call, String errorMsg) {
            }
        });
    }

    /**
     * 处理顶部视图
     */
    private void updateTopView() {
        // Everything is hidden first, so at most one of the five strips (banner, register, auth,
        // illegal, not-paid) ends up visible.
        binding.flTopBanner.setVisibility(View.GONE);
        binding.includeRegister.setVisibility(View.GONE);
        binding.includeAuth.setVisibility(View.GONE);
        binding.includeIllegal.setVisibility(View.GONE);
        binding.includeNotPaid.setVisibility(View.GONE);
        binding.payCountDown.setVisibility(View.GONE);
        if (viewStatus.equals("pay")) {
            if (orderData != null) {
                // Both times come from the order, so they share the server clock; a deadline
                // already passed cancels at once instead of starting a timer.
                if (orderData.serverTime < orderData.payTime) {
                    binding.payCountDown.setVisibility(View.VISIBLE);
                    initCountDown(orderData.payTime - orderData.serverTime, "pay");
                } else {
                    getCancelOrder();
                }
            }
        } else {
            // Any status other than pay stops the countdown.
            if (countDownTipsUtil != null) {
                countDownTipsUtil.cancel();
                countDownTipsUtil = null;
            }
        }
        if (adRight != null) {
            binding.ivAdRight.setVisibility(View.VISIBLE);
        } else {
            binding.ivAdRight.setVisibility(View.GONE);
        }
        if (CacheUtil.getInstance().getCookie(fragment.mContext).length() > 0) {
            // A logged-in user with an order sees no strip and no right ad.
            if (orderData != null) {
                binding.ivAdRight.setVisibility(View.GONE);
                return;
            }
            //认证状态
            String idStatus = PreferencesUtil.getString(fragment.mContext, YwxConstant.idStatus, "");
            String driverStatus = PreferencesUtil.getString(fragment.mContext, YwxConstant.driverStatus, "");
            // Both identity and driver status must be "1". Below that the priority is: auth, then
            // not-paid, then illegal, then the banner.
            if (!idStatus.equals("1") || !driverStatus.equals("1")) {
                binding.includeAuth.setVisibility(View.VISIBLE);
                return;
            } else if (checkStatus != null) {
                //表示待支付或者待处理状态
                if (checkStatus.getType().equals("1")) {
                    binding.includeNotPaid.setVisibility(View.VISIBLE);
                    return;
                } else if (checkStatus.getType().equals("2")) {
                    binding.includeIllegal.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // The banner stays hidden once the user has closed it, because the close click
            // persists "hidden_banner".
            if (!PreferencesUtil.getBoolean(fragment.mContext, "hidden_banner", false) && adBanner != null) {
                binding.flTopBanner.setVisibility(View.VISIBLE);
            }
        } else {
            binding.includeRegister.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查用户的异常状态
     */
    private void getCheckStatus() {
        // Runs alongside getUserCurrentOrder, so updateTopView may run twice. Only ic0001 replaces
        // checkStatus, and parse errors are swallowed, leaving the previous value.
        HashMap<String, String> map = new HashMap<>();
        UserService.getInstance().checkStatus(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("检查用户异常状态请求后失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                try {
                    CheckStatusBean bean = new Gson().fromJson(responseBody, CheckStatusBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        checkStatus = bean.getData();
                        updateTopView();
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * 获取APP广告
     *
     * @param cId
     */
    private void getAppAd(String cId) {
        if (cId == null || cId.equals("")) {
            cId = "1";
        }
        Map<String, String> params = new HashMap<>();
        // Requests both slots at once; key 1 fills the right ad and key 6 the banner, and a later
        // entry with the same key overwrites an earlier one.
        params.put("adKey", "1,6");
        params.put("cityId", cId);
        CampaignService.getInstance().getAppAd(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取广告数据失败->" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                AdBean adBean = new Gson().fromJson(responseBody, AdBean.class);
                if (adBean.getStatus().getCode().equals("ic0001")) {
                    if (adBean.getData() != null) {
                        // The slots are not cleared first, so an ad from an earlier response stays
                        // when a new response lacks its key.
                        for (int i = 0; i < adBean.getData().size(); i++) {
                            if (adBean.getData().get(i).getAdiKey() == 1) {
                                adRight = new AppAdBean();
                                adRight.setAdiType(adBean.getData().get(i).getAdiType());
                                adRight.setAdiPic(adBean.getData().get(i).getAdiPic());
                                adRight.setAdiVal(adBean.getData().get(i).getAdiVal());
                                adRight.setCampaignType(adBean.getData().get(i).getCampaignType());
                            } else if (adBean.getData().get(i).getAdiKey() == 6) {
                                adBanner = new AppAdBean();
                                adBanner.setAdiType(adBean.getData().get(i).getAdiType());
                                adBanner.setAdiPic(adBean.getData().get(i).getAdiPic());
                                adBanner.setAdiVal(adBean.getData().get(i).getAdiVal());
                                adBanner.setCampaignType(adBean.getData().get(i).getCampaignType());
                            }
                        }
                        if (adRight != null)
                            GlideUtils.setUrlNoPicture(fragment.mContext, binding.ivAdRight, adRight.getAdiPic());
                        if (adBanner != null)
                            GlideUtils.setUrlNoPicture(fragment.mContext, binding.ivBanner, adBanner.getAdiPic());
                    }
                    // The strip is redrawn only when at least one ad is known.
                    if (adRight != null || adBanner != null) {
                        updateTopView();
                    }
                }
            }
        });
    }

    /**
     * 请求车辆当前的位置
     *
     * @param lat
     * @param lng
     */
    private void getCarLocation(String lat, String lng) {
        // A car whose isOnline is not 1 is drawn at the order's pick-up coordinates. Otherwise the
        // server is asked for a live position; an empty coordinate falls back to the order's, and
        // a failure or non-success draws nothing.
        if (orderData.isOnline != 1) {
            mapRoute(lat, lng, "", 2);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderData.orderId);
        CarControlService.getInstance().findCar(params, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String responseBody) {
                LogUtils.e("寻车请求数据" + responseBody);
                OpenTheDoolBean openTheDoolBean = new Gson().fromJson(responseBody, OpenTheDoolBean.class);
                if (openTheDoolBean.getStatus().getCode().equals("ic0001")) {
                    if (TextUtils.isEmpty(openTheDoolBean.getData().getLatitude()) || TextUtils.isEmpty(openTheDoolBean.getData().getLongitude())) {
                        mapRoute(lat, lng, "", 2);
                    } else {
                        // A live position uses marker type 1, while fallback positions use 2.
                        mapRoute(openTheDoolBean.getData().getLatitude(), openTheDoolBean.getData().getLongitude(), "", 1);
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String errorMsg) {

            }
        });
    }

    /**
     * 绘制路径和点
     *
     * @param lat
     * @param lng
     * @param stationId
     */
    private void mapRoute(String lat, String lng, String stationId, int markerType) {
        // Both coordinates are parsed with Double.parseDouble, so a non-numeric string throws
        // here. The same point is used as marker and line end.
        LatLng start = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        binding.homeMapView.setMarker(start, markerType);
        LatLonPoint end = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng));
        binding.homeMapView.paintingLine(end);
        // A region is outlined only for a real station id; empty and "-" skip it.
        if (stationId != null && !"".equals(stationId) && !"-".equals(stationId)) {
            binding.homeMapView.paintingRegion(stationId);
        }
    }

    /**
     * Order status "0" or "1" means pick-up, but with charge type 0 and returnViolationStatus "1"
     * it means pay; status "2" means in use. For example, status "1", type 0 and violation "1"
     * give "pay", and status "3" gives "btn".
     */
    private String getViewStatus() {
        if (orderData == null) {
            return viewStatus.equals("sCar") ? "sCar" : "btn";
        } else {
            if (orderData.status.equals("0") || orderData.status.equals("1")) {
                if (orderData.orderChargeType == 0 && orderData.returnViolationStatus.equals("1")) {
                    return "pay";
                }
                return "pCar";
            } else if (orderData.status.equals("2")) {
                return "uCar";
            }
        }
        return "btn";
    }

    @Override
    public void onClick(View view) {
        // Every branch falls through to the analytics tracking call below.
        switch (view.getId()) {
            case R.id.rl_location_bottom:
                binding.homeMapView.locationMapCenter(null);
                break;
            case R.id.iv_banner_close:
                // Persisted, so the banner stays hidden in later sessions too.
                PreferencesUtil.saveBoolean(fragment.mContext, "hidden_banner", true);
                binding.flTopBanner.setVisibility(View.GONE);
                break;
            case R.id.include_register:
                Intent itRegister = new Intent(fragment.mContext, LoginActivity.class);
                fragment.startActivity(itRegister);
                break;
            case R.id.include_illegal:
                Intent itIllegal = new Intent(fragment.mContext, IllegalDetailsActivity.class);
                // This strip is visible only when checkStatus has type "2", so checkStatus is set
                // here; likewise the not-paid strip requires type "1".
                itIllegal.putExtra("illegalId", checkStatus.getViolaionId());
                fragment.startActivity(itIllegal);
                break;
            case R.id.include_not_paid:
                Intent itNotPaid = new Intent();
                // Business type "3" opens OrderDetailsActivity; every other type opens
                // CZOrderDetailsActivity.
                if (checkStatus.getBusinessType().equals("3")) {
                    itNotPaid.setClass(fragment.mContext, OrderDetailsActivity.class);
                } else {
                    itNotPaid.setClass(fragment.mContext, CZOrderDetailsActivity.class);
                }
                itNotPaid.putExtra("orderId", checkStatus.getOrderId());
                itNotPaid.putExtra("businessType", checkStatus.getBusinessType());
                fragment.startActivity(itNotPaid);
                break;
            case R.id.include_auth:
                String idS = PreferencesUtil.getString(fragment.mContext, YwxConstant.idStatus, "");
                Intent it = new Intent(fragment.mContext, IdentityAuthenticationActivity.class);
                // Starts the authentication flow at index "2" when identity is already verified
                // and at "1" otherwise.
                if (idS.equals("1"))
                    it.putExtra("index", "2"); //身份认证已完成
                else
                    it.putExtra("index", "1"); //身份认证未完成
                fragment.startActivity(it);
                break;
            case R.id.iv_ad_right:
                HomeUtils.adPageJump(fragment.mContext, adRight, "jjRight");
                break;
            case R.id.fl_top_banner:
                HomeUtils.adPageJump(fragment.mContext, adBanner, "jjBanner");
                break;
            case R.id.rl_station_details:
                // Reads the map's current marker payload as a station.
                stationDetails(((NewStationBean.StationBean) binding.homeMapView.getCurrentMarker().getObject()).getStationId());
                break;
            case R.id.rl_search_address:
                Location location = binding.homeMapView.getLocation();
                Intent intent = new Intent(fragment.mContext, HUCPoiActivity.class);
                intent.putExtra("city", location.getProvider());
                intent.putExtra("lat", String.valueOf(location.getLatitude()));
                intent.putExtra("lng", String.valueOf(location.getLongitude()));
                fragment.startActivityForResult(intent, ADDRESS_CODE);
                break;
            case R.id.rl_refresh:
                // Station refresh is ignored while an order is active.
                if (orderData == null || orderData.orderId == null) {
                    binding.homeMapView.refreshStation();
                }
                break;
            case R.id.tv_go_book:
                ((HomeActivity) fragment.getActivity()).vm.onClickBook();
                binding.llNoCar.setVisibility(View.GONE);
                break;
            case R.id.tv_use_car://一键用车按钮
                // The label decides the action; it reads "去支付" only in pay status, when orderData
                // is set.
                if (binding.tvUseCar.getText().equals("去支付")) {
                    Intent i = new Intent(fragment.mContext, OrderDetailsActivity.class);
                    i.putExtra("orderId", orderData.orderId);
                    i.putExtra("businessType", "3");
                    fragment.startActivity(i);
                } else {
                    binding.homeMapView.showCarList();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; other results only matter for the Bluetooth requests below.
        if (resultCode == -1) {
            if (requestCode == ADDRESS_CODE) {
                String latitude = data.getStringExtra("lat");
                String longitude = data.getStringExtra("lon");
                String pType = data.getStringExtra("poi_type");
                // Parsed before the type check, so any search result must carry numeric lat and
                // lon extras.
                LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                // Only poi type "11" recentres the map. The returning onResume then skips initData
                // once, because isRefreshResume was cleared.
                if (pType.equals("11")) {
                    isRefreshResume = false; //取消界面刷新
                    binding.homeMapView.locationMapCenter(latLng);
                }
            } else if (requestCode == HomeSelectCar.STATION_CODE) {
                binding.homeSelectCar.updateReturnStation(data);
            } else if (requestCode == HomePickCar.PICK_CODE) {
                if (orderData != null) {
                    // The door opens only while an order exists: "3" after the pick-up screen and
                    // "2" after the face check.
                    binding.homePickCar.openDoor("3");
                }
            } else if (requestCode == HomeUseCar.RETURN_CODE) {
                if (orderData != null) {
                    binding.homeUseCar.CarDetection();
                }
            } else if (requestCode == HomePickCar.FACE_CODE) {
                if (orderData != null) {
                    binding.homePickCar.openDoor("2");
                }
            } else if (requestCode == HomeUseCar.BLUE_OPEN_CODE) {
                binding.homeUseCar.carControl("1");
            } else if (requestCode == HomeUseCar.BLUE_CLOSE_CODE) {
                binding.homeUseCar.carControl("2");
            }
        } else {
            // A declined Bluetooth enable request ends in a toast asking the user to turn
            // Bluetooth on.
            if (requestCode == HomeUseCar.BLUE_OPEN_CODE || requestCode == HomeUseCar.BLUE_CLOSE_CODE)
                fragment.showToast("请开启蓝牙");
        }
    }
}
