/*
 * Runs the booking home screen: it binds views, loads feature tiles, coupons, banner ads and the
 * user's current orders over HTTP, and switches the screen between three states held in the static
 * viewStatus field. setBinding must run first, because every other method reads the binding,
 * fragment and context it stores. Order data flows from getUserCurrentOrder or getOrderDetails
 * into orderData. updateHomeView then uses getViewStatus to pick "home", "pCar" or "uCar", shows
 * the matching panel, and draws the car position or the return route on the map. The public
 * lifecycle, activity-result, permission and event methods either forward to the map view or
 * booking info view, or re-enter this same refresh path.
 */
package com.ralsaria.wzc.fragments;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CZOrderDetailsActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.MonthlyRentFormActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.activity.WebViewActivity;
import com.ralsaria.wzc.activity.me.OrderListActivity;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity;
import com.ralsaria.wzc.activity.vm.HomeVM;
import com.ralsaria.wzc.adapter.CurrentOrderAdapter;
import com.ralsaria.wzc.adapter.FunZoneAdapter;
import com.ralsaria.wzc.adapter.HomeDiaLogCouponAdapter;
import com.ralsaria.wzc.adapter.HomeScrollCouponAdapter;
import com.ralsaria.wzc.beans.AdBean;
import com.ralsaria.wzc.beans.AppAdBean;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.CouponBean2;
import com.ralsaria.wzc.beans.CurrentOrdersBean;
import com.ralsaria.wzc.beans.FunZoneBean;
import com.ralsaria.wzc.beans.ModelsFilterParams;
import com.ralsaria.wzc.beans.OpenTheDoolBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.beans.OrderMsgBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.callback.OnUesCarListener;
import com.ralsaria.wzc.callback.UseType;
import com.ralsaria.wzc.databinding.FragmentHomeBookBinding;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.dialog.ServiceChangeDialog;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.CzService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.GlideImageLoader;
import com.ralsaria.wzc.utils.HomeUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.ralsaria.wzc.utils.amap.LocationUtils;
import com.ralsaria.wzc.utils.amap.OnLocationGetListener;
import com.ralsaria.wzc.utils.amap.PositionBean;
import com.ralsaria.wzc.view.BookingInfoView;
import com.ralsaria.wzc.view.HomeMapView;
import com.ralsaria.wzc.view.HomePickCar;
import com.ralsaria.wzc.view.HomeUseCar;
import com.ralsaria.wzc.view.calendar.DateBean;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @use 预约首页
 */
public class BookVM extends ViewModel {

    /**
     * Request code that onActivityResult matches to read the "lat", "lon" and "poi_type" extras
     * and possibly recenter the map.
     */
    public static int ADDRESS_CODE = 100;
    /**
     * Static, so the value is shared by every instance and outlives any one of them.
     * updateHomeView overwrites it from getViewStatus, and the map station listener reads it to
     * decide which station id to open.
     */
    public static String viewStatus = "home";
    private Context mContext;
    private BookFragment fragment;
    private FragmentHomeBookBinding binding;//UI绑定对象
    /**
     * Null means no active order is on screen. getViewStatus derives the visible panel from this
     * object's status and license, so replacing it must be followed by updateHomeView for the UI
     * to match.
     */
    private OrderDetails orderData;//当前订单的全部信息
    private OnUesCarListener useCarListener;
    private BottomDialog couponDiaLog;
    private HomeDiaLogCouponAdapter diaLogCouponAdapter;
    private CurrentOrderAdapter orderAdapter;
    private HomeScrollCouponAdapter couponAdapter;
    /**
     * Filled from the current-orders response. The order card click handler indexes it by adapter
     * position, so it must hold the same items the adapter was given.
     */
    private List<OrderDetails> orderList;
    /**
     * Filled from the coupon response and handed to both coupon adapters. Their click handlers
     * read getActId at the clicked position, so list and adapters must stay in step.
     */
    private List<CouponBean2.Coupon> couponList;
    /**
     * Set true only when the user taps an order card. If the fetched order then resolves to
     * "home", updateHomeView opens the order detail page instead of reloading the order list.
     * initData and the MORE action reset it to false.
     */
    private boolean isOnClick = false;
    /**
     * Minimum gap in milliseconds between accepted order card taps. Example: a tap at 10000 ms
     * followed by one at 11500 ms gives 1500 < 2000, so the second is dropped; a tap at 12100 ms
     * passes.
     */
    private long minTime = 2000;// 设置间隔时间
    private long lastTime = 0L;// 上次点击时间

    /**
     * Last city reported by location. Its cityId is compared on each callback so the banner is
     * only refetched when the city actually changes.
     */
    private City city;
    /**
     * Built together with imgList in getAppAd, one entry per ad at the same index, so a banner
     * click position selects the matching ad here.
     */
    private List<AppAdBean> adList = null;

    private List<String> imgList = null;


    // 初始化
    public void setBinding(FragmentHomeBookBinding binding, BookFragment fragment, Bundle savedInstanceState) {
        // Fragment, context and binding are stored before anything else because every init step
        // below and every later network callback reads these fields.
        this.fragment = fragment;
        this.mContext = fragment.mContext;
        this.binding = binding;
        // The map view is created with the fragment and the saved state; the trailing 2 is passed
        // through unchanged.
        binding.homeMapView.onCreate(fragment,savedInstanceState, 2);
        // initView must run before initData, because the current-order response calls
        // orderAdapter.setList and orderAdapter is only created in initView.
        initView();
        initData();
        initBookingData();
        initListener();
        // The floating service button starts hidden; serviceChange is the method that makes it
        // visible and wires its click.
        binding.floatButton.setVisibility(View.GONE);
        // Resets the cached "service" entry each time the screen is bound.
        CacheUtil.getInstance().saveString(mContext,"service","");
    }


    //客服按钮
    private void serviceChange(){
        // A new dialog is created on each call and captured by the click listener, so every tap
        // shows that same dialog instance.
        ServiceChangeDialog serviceChangeDialog = new ServiceChangeDialog(mContext);
        binding.floatButton.setVisibility(View.VISIBLE);
        binding.floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceChangeDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initView() {
        // Both the order strip and the coupon strip scroll sideways.
        setOrientationList(binding.rvOrderList, RecyclerView.HORIZONTAL);
        setOrientationList(binding.rvCouponList, RecyclerView.HORIZONTAL);
        orderAdapter = new CurrentOrderAdapter(mContext, (view, position) -> {
            // Debounce: taps that arrive within minTime of the last accepted tap are ignored, so
            // repeated taps cannot start overlapping detail requests.
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastTime < minTime) {
                return;
            }
            lastTime = currentTime;
            // Marks this refresh as user-driven, so updateHomeView opens the detail page when the
            // order has no pick or use panel.
            isOnClick = true;
            getOrderDetails(orderList.get(position).orderId);
        });
        binding.rvOrderList.setAdapter(orderAdapter);
        couponAdapter = new HomeScrollCouponAdapter(mContext, new HomeScrollCouponAdapter.OnClickGiveListener() {
            @Override
            public void onClick(View view, int position) {
                // Claims the coupon whose activity id sits at the tapped position in couponList.
                giveCouponAction(couponList.get(position).getActId());
            }
        });
        binding.rvCouponList.setAdapter(couponAdapter);
        // Only station taps are handled. With no order nothing happens. In "pCar" the take station
        // opens and in "uCar" the return station; in "home" the tap is ignored.
        binding.homeMapView.setMapListener((type, value) -> {
            if (type.equals(HomeMapView.Type.STATION)) {
                if (orderData == null) {
                    return;
                } else {
                    if (viewStatus.equals("pCar")) {
                        stationDetails(orderData.takeStationId);
                    } else if (viewStatus.equals("uCar")) {
                        stationDetails(orderData.returnStationId);
                    }
                }
            }
        });
        binding.tvCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reads couponList at show time, so it shows whatever the last coupon
                // response stored.
                showCouponDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void showCouponDialog() {
        // The dialog and its child views are built once and kept in fields. Later calls skip
        // straight to refreshing the adapter and showing the dialog.
        if (couponDiaLog == null) {
            couponDiaLog = new BottomDialog(mContext, R.layout.dialog_give_coupon);
            close_coupon_dialog = couponDiaLog.findViewById(R.id.close_coupon_dialog);
            tv_over = couponDiaLog.findViewById(R.id.tv_over);
            rv_coupon_list = couponDiaLog.findViewById(R.id.rv_coupon_list);
            tv_over.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponDiaLog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            close_coupon_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponDiaLog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The list inside the dialog scrolls vertically, unlike the horizontal strip on the
            // page.
            setOrientationList(rv_coupon_list, RecyclerView.VERTICAL);
        }
        // Created once and reused; getCouponList also pushes new lists into it once it exists.
        if (diaLogCouponAdapter == null) {
            diaLogCouponAdapter = new HomeDiaLogCouponAdapter(mContext, new HomeDiaLogCouponAdapter.OnClickGiveListener() {
                @Override
                public void onClick(View view, int position) {
                    giveCouponAction(couponList.get(position).getActId());
                }
            });
        }
        // Refreshed on every show, so a claim made since the last show is reflected.
        diaLogCouponAdapter.setList(couponList);
        rv_coupon_list.setAdapter(diaLogCouponAdapter);
        couponDiaLog.show();
    }

    private void setOrientationList(RecyclerView rv, int orientation) {
        // Each RecyclerView gets its own new LinearLayoutManager; a layout manager cannot be
        // shared between views.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(orientation);
        rv.setLayoutManager(layoutManager);
    }


    public void initData() {
        // 没网络 蓝牙连接
        if (!NetworkUtils.hasInternet(fragment.mContext)) {
            // Cached order stored under key "6". Nothing changes unless both the cache entry and
            // its order details are present.
            OrderMsgBean.DataBean bean =  CacheUtil.getInstance().getOrderBlue(fragment.mContext, "6");
            if(bean != null) {
                if (bean.getOrderDetails() != null) {
                    binding.llBookHome.setVisibility(View.GONE);
                    binding.homePickCar.setVisibility(View.GONE);
                    binding.homeUseCar.setVisibility(View.VISIBLE);
                    // An existing orderData is kept, so the use-car panel's initData runs only the
                    // first time an offline order is loaded.
                    if (orderData==null){
                        orderData = bean.getOrderDetails();
                        binding.homeUseCar.initData(fragment, orderData);
                    }
                    updateHomeView();
                    // Bluetooth setup runs on every offline initData call, after the panel is
                    // shown.
                    binding.homeUseCar.initBlue();

                }
            }
        } else {
            // A non-empty cookie is treated as a logged-in session.
            if (CacheUtil.getInstance().getCookie(fragment.mContext).length() > 0) {
                // Clears a leftover tap flag so this automatic refresh never opens the detail page
                // by itself.
                isOnClick = false;
                if (orderData != null) {
                    // A known order is refreshed by id. Otherwise the whole current-order list is
                    // fetched.
                    getOrderDetails(orderData.orderId);
                } else {
                    getUserCurrentOrder();
                }
            } else {
                // Logged out: clears order state and returns to the home panel.
                orderData = null;
                orderList = null;
                updateHomeView();
            }
            // Feature tiles and coupons load whether or not the user is logged in.
            getFunctionalZone();
            getCouponList();
        }
    }

    private void initListener() {
        // The listener is built once and shared by both the pick-car and use-car panels.
        if (useCarListener == null) {
            useCarListener = (type, value) -> {
                if (UseType.LOC.equals(type)) {
                    // A null center is passed to the map view's locate call.
                    binding.homeMapView.locationMapCenter(null);
                } else if (UseType.CANCEL.equals(type)) {
                    getCancelOrder();
                } else if (UseType.OPEN.equals(type) || UseType.BACK.equals(type)) {
                    // Open and return actions reload the order whose id arrives as value. A null
                    // or empty value is ignored.
                    if (value != null && !value.equals("")) {
                        getOrderDetails(String.valueOf(value));
                    }
                } else if (UseType.PAY.equals(type)) {
                    if (value != null && !value.equals("")) {
                        getOrderDetails(String.valueOf(value));
                    }
                } else if (UseType.MORE.equals(type)) {
                    // Clearing the flag and the order sends updateHomeView to "home", and that
                    // branch reloads the current-order list.
                    isOnClick = false;
                    orderData = null;
                    updateHomeView();
                }
            };
            binding.homePickCar.setUseCarListener(useCarListener);
            binding.homeUseCar.setUseCarListener(useCarListener);
        }
    }


    private void initBookingData() {
        binding.bookingInfoView.setInitData(1, fragment, new OnLocationGetListener() {
            @Override
            public void onLocation(City city) {
                // Example: the first callback finds city null and fetches ads. A later callback
                // with the same cityId is skipped, and a different cityId replaces city and
                // refetches.
                if (BookVM.this.city == null || !city.getCityId().equals(BookVM.this.city.getCityId())) {
                    BookVM.this.city = city;
                    getAppAd(BookVM.this.city.getCityId());
                }

            }
        });
    }




    public void onResume() {
        // Work runs only while HomeVM.tabType is "book"; otherwise resuming changes nothing here.
        if (HomeVM.tabType.equals("book")) {
            binding.homeMapView.onResume();
            // Data is reloaded on every resume, so orders changed on other screens show up when
            // returning.
            initData();
            if (LocationUtils.locServiceStatus(mContext).equals(LocationUtils.LocStatus.STATUS_OK)) {
                binding.bookingInfoView.setOpenLocation(1);
                // Location is requested again when no city is known yet or the stored city has
                // exactly this fixed coordinate pair. Any other stored city is kept.
                if (city == null || (city.getLatitude().equals("39.909187") && city.getLongitude().equals("116.397451"))) {
                    initBookingData();
                }
            }
        }
    }

    public void onPause() {
        // Pause, destroy and save-state calls are forwarded to the map view, which manages its own
        // map lifecycle.
        binding.homeMapView.onPause();
    }

    public void onDestroyView() {
        binding.homeMapView.onDestroyView();
    }

    public void onDestroy() {
        binding.homeMapView.onDestroyView();
    }

    public void onSaveInstanceState(Bundle outState) {
        binding.homeMapView.onSaveInstanceState(outState);
    }

    //获取功能服务区
    private void getFunctionalZone() {
        // Null parameters are sent. Only status "ic0001" fills the grid, and failures leave the
        // previous grid as it was.
        CzService.getInstance().functionalZone(null, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                FunZoneBean bean = new Gson().fromJson(response, FunZoneBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    updateFunZone(bean.getData());
                }
            }

            @Override
            protected void onFailure(Call call, String response) {

            }
        });

    }

    //获取优惠券列表
    private void getCouponList() {
        CzService.getInstance().getYyCouponList("", new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                // Only status "ic0001" changes anything. Any other code leaves couponList, the
                // card and both adapters unchanged.
                CouponBean2 bean = new Gson().fromJson(response, CouponBean2.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    couponList = bean.getData();
                    // A null or empty list hides the coupon card.
                    if (couponList != null && couponList.size() > 0) {
                        binding.rlCouponCard.setVisibility(View.VISIBLE);
                    } else {
                        binding.rlCouponCard.setVisibility(View.GONE);
                    }
                    // Either adapter may not exist yet: the dialog adapter is only created on the
                    // first showCouponDialog.
                    if (couponAdapter != null) {
                        couponAdapter.setList(couponList);
                    }
                    if (diaLogCouponAdapter != null) {
                        diaLogCouponAdapter.setList(couponList);
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String response) {

            }
        });

    }

    //领取优惠券
    private void giveCouponAction(String actId) {
        // A null or empty activity id sends no request.
        if (TextUtils.isEmpty(actId)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("actId", actId);
        CzService.getInstance().giveYyCouponAction(new Gson().toJson(map), new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // "ic0001" reloads coupons, so the claimed one updates. "80004" and "80007" show a
                // coupon-already-claimed toast. "ic0002" opens the login screen and shows the
                // server message. Any other code just shows the message.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    getCouponList();
                } else if (bean.getStatus().getCode().equals("80004") || bean.getStatus().getCode().equals("80007")) {
                    fragment.showToast("优惠卷已领取！");
                } else if (bean.getStatus().getCode().equals("ic0002")) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    fragment.startActivity(intent);
                    fragment.showToast(bean.getStatus().getMsg());
                } else {
                    fragment.showToast(bean.getStatus().getMsg());
                }

            }

            @Override
            protected void onFailure(Call call, String response) {

            }
        });

    }

    //根据id获取订单详情
    private void getOrderDetails(String orderId) {
        // On status "ic0001" the whole orderData is replaced by the server copy, then the view is
        // rebuilt. On other codes or failure, the old order stays.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        UserService.getInstance().getNewOrderDetailV2(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                OrderDetailBean detailBean = new Gson().fromJson(response, OrderDetailBean.class);
                if (detailBean.getStatus().getCode().equals("ic0001")) {
                    orderData = detailBean.getData();
                    // A missing flag is set to 0, so later readers never see null.
                    if (orderData.isFetchAndDeliver == null) {
                        orderData.isFetchAndDeliver = 0;
                    }
                    updateHomeView();
                }
            }

            @Override
            protected void onFailure(Call call, String response) {

            }
        });
    }

    /**
     * 进入订单详情页面
     */
    private void goOrderDetail() {
        // Nothing opens without an order id. The detail page also receives businessType "6".
        if (orderData != null && orderData.orderId != null) {
            Intent intent = new Intent(mContext, CZOrderDetailsActivity.class);
            intent.putExtra("orderId", orderData.orderId);
            intent.putExtra("businessType", "6");
            fragment.startActivity(intent);
        }
    }

    // 加载功能区
    private void updateFunZone(List<FunZoneBean.DataBean> data) {
        // A null or empty list leaves the grid untouched. Otherwise the adapter and click listener
        // are replaced on every response.
        if (data != null && data.size() > 0) {
            binding.gvFunZone.setAdapter(new FunZoneAdapter(mContext, data));
            binding.gvFunZone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    int item = -1;
                    // Tile type strings "1" to "5" map to branches 0 to 4. Any other type leaves
                    // item at -1, so no branch matches and only the click tracking runs.
                    switch (data.get(position).getType()) {
                        case "1":
                            item = 0;
                            break;
                        case "2":
                            item = 1;
                            break;
                        case "3":
                            item = 2;
                            break;
                        case "4":
                            item = 3;
                            break;
                        case "5":
                            item = 4;
                            break;
                    }
                    switch (item) {
                        case 0:
                            // Orders and coupons need a login cookie; without one, the login
                            // screen opens instead.
                            if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                                intent.setClass(mContext, LoginActivity.class);
                                fragment.startActivity(intent);
                            } else {
                                intent.setClass(mContext, OrderListActivity.class);
                                fragment.startActivity(intent);
                            }
                            break;
                        case 1:
                            if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                                intent.setClass(mContext, LoginActivity.class);
                                fragment.startActivity(intent);
                            } else {
                                intent.setClass(mContext, CouponActivity.class);
                                intent.putExtra("pageType", 1);
                                fragment.startActivity(intent);
                            }
                            break;
                        case 2:
                            // Example: a tile of type "3" gives item 2 and opens the web view with
                            // that tile's name and jumpUrl.
                            intent.setClass(mContext, WebViewActivity.class);
                            intent.putExtra("title", data.get(position).getName());
                            intent.putExtra("url", data.get(position).getJumpUrl());
                            fragment.startActivity(intent);
                            break;
                        case 3:
                            // The service URL comes from company info read from a local JSON file.
                            // If the file yields null, nothing opens.
                            YwxComInfo comInfo = FileUtils.readObjectFromJsonFile(mContext,FileUtils.comInfo,YwxComInfo.class);
                            if (comInfo!=null){
                                intent.setClass(mContext, WebViewActivity.class);
                                intent.putExtra("url",comInfo.getCustomServiceUrl());
                                intent.putExtra("title",data.get(position).getName() );
                                fragment.startActivity(intent);
                            }
                            break;
                        case 4:
                            intent.setClass(mContext,MonthlyRentFormActivity.class);
                            // Without a located city, a fixed fallback city id and name are sent.
                            if (city==null){
                                intent.putExtra("cityId", "1");
                                intent.putExtra("cityName", "北京市");
                            }else {
                                intent.putExtra("cityId", city.getCityId());
                                intent.putExtra("cityName", city.getCityName());
                            }
                            fragment.startActivity(intent);
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }
    }

    //获取banner图
    private void getAppAd(String cityId) {
        Map<String, String> map = new HashMap<>();
        // Ads are requested with adKey "7" for the given city.
        map.put("adKey","7");
        map.put("cityId",cityId);
        CampaignService.getInstance().getAppAd(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                AdBean adBean = new Gson().fromJson(response, AdBean.class);
                // Lists are rebuilt only when the response is "ic0001" and has at least one item,
                // so an empty or failed response keeps the banner already shown.
                if (adBean.getStatus().getCode().equals("ic0001") && adBean.getData()!=null&&adBean.getData().size()>0){
                    adList = new ArrayList<>();
                    imgList = new ArrayList<>();
                    // Five fields are copied into a new AppAdBean for each item. The picture also
                    // goes to imgList at the same index, keeping the two lists aligned for click
                    // lookups.
                    for (int i=0;i<adBean.getData().size();i++){
                        AppAdBean bean = new AppAdBean();
                        bean.setAdiType(adBean.getData().get(i).getAdiType());
                        bean.setAdiPic(adBean.getData().get(i).getAdiPic());
                        bean.setAdiVal(adBean.getData().get(i).getAdiVal());
                        bean.setAdiValName(adBean.getData().get(i).getAdiValName());
                        bean.setCampaignType(adBean.getData().get(i).getCampaignType());
                        adList.add(bean);
                        imgList.add(adBean.getData().get(i).getAdiPic());
                    }
                    initBanner();
                }
            }

            @Override
            protected void onFailure(Call call, String response) {

            }
        });
    }

    private void initBanner() {
        if (imgList.size() > 0) {
            binding.banner.setVisibility(View.VISIBLE);
            // Clipping to a 30-pixel rounded rectangle rounds the banner's corners.
            binding.banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30F);
                }
            });
            binding.banner.setClipToOutline(true);
            // Images rotate every 3000 ms with a depth-page animation; the style and gravity
            // integers below are passed to the banner library as-is.
            binding.banner.setImageLoader(new GlideImageLoader()).setImages(imgList).setDelayTime(3000).setBannerAnimation(Transformer.DepthPage);
            binding.banner.isAutoPlay(true);
            binding.banner.setBannerStyle(1);
            binding.banner.setIndicatorGravity(6);
            binding.banner.start();
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The clicked position picks the ad from adList, which has the same order as
                    // imgList.
                    HomeUtils.adPageJump(mContext, adList.get(position),"yyBanner");
                }
            });
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }


    /**
     * 网点详情
     *
     * @param stationId
     */
    private void stationDetails(String stationId) {
        // A null id or the placeholder "-" opens nothing.
        if (stationId != null && !"-".equals(stationId)) {
            Intent intent = new Intent(fragment.getContext(), SiteDetailsActivity.class);
            intent.putExtra("stationId", stationId);
            fragment.startActivity(intent);
        }
    }

    // 获取当前订单
    public void getUserCurrentOrder() {
        Map<String, String> map = new HashMap<>();
        // Only orders of businessType "6" are requested.
        map.put("businessType","6");
        XcxService.getInstance().currentOrders(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                CurrentOrdersBean bean = new Gson().fromJson(response, CurrentOrdersBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    if (bean == null) return;
                    // A null data list is replaced by an empty one, so the size checks and adapter
                    // below never see null.
                    orderList = bean.getData();
                    if (orderList == null) {
                        orderList = new ArrayList<>();
                    }
                    // Relies on orderAdapter from initView. This call happens on every successful
                    // response, even when the list is empty.
                    orderAdapter.setList(orderList);
                    boolean isExist = false;
                    if (orderList.size() > 0) {
                        // orderData survives only if its id is still in the returned list.
                        // Example: orderData id "A" with list ["B"] gives isExist false, so
                        // orderData is cleared.
                        for (OrderDetails details : orderList) {
                            if (orderData != null && orderData.orderId.equals(details.orderId)) {
                                isExist = true;
                            }
                        }
                    }
                    // Clearing orderData here does not rebuild the panels; updateHomeView is not
                    // called from this callback, which also means the home branch below cannot
                    // loop back into it.
                    if (!isExist) {
                        orderData = null;
                    }
                    if (orderList.size()>0){
                        binding.rvOrderList.setVisibility(View.VISIBLE);
                    }else {
                        binding.rvOrderList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String response) {

            }
        });

    }

    private void updateHomeView() {
        // All four panels are hidden first, then exactly one is shown according to the freshly
        // computed status.
        viewStatus = getViewStatus();
        binding.llBookHome.setVisibility(View.GONE);
        binding.homeMapView.setVisibility(View.GONE);
        binding.homePickCar.setVisibility(View.GONE);
        binding.homeUseCar.setVisibility(View.GONE);
        switch (viewStatus) {
            case "home":
                binding.llBookHome.setVisibility(View.VISIBLE);
                if (orderList != null && orderList.size() > 0) {
                    binding.rvOrderList.setVisibility(View.VISIBLE);
                } else {
                    binding.rvOrderList.setVisibility(View.GONE);
                }
                // isOnClick is not cleared here, so it stays set until initData or the MORE action
                // resets it.
                if (isOnClick) {
                    goOrderDetail();
                } else {
                    getUserCurrentOrder();
                }
                break;
            case "pCar":
                binding.homeMapView.setVisibility(View.VISIBLE);
                // The map is resumed when it becomes visible, since it may have been hidden and
                // paused.
                binding.homeMapView.onResume();
                binding.homePickCar.setVisibility(View.VISIBLE);
                binding.homePickCar.initData(fragment, orderData);
                // The order's pick coordinates serve as the fallback if the live car position is
                // not available.
                getCarLocation(orderData.pickCarLatitude, orderData.pickCarLongitude);
                break;
            case "uCar":
                binding.homeMapView.setVisibility(View.VISIBLE);
                binding.homeMapView.onResume();
                binding.homeUseCar.setVisibility(View.VISIBLE);
                binding.homeUseCar.initData(fragment, orderData);
                // Draws the route to the return point as type 2 and outlines the return station
                // region.
                mapRoute(orderData.returnCarLatitude, orderData.returnCarLongitude, orderData.returnStationId, 2);
                break;
        }
    }

    /**
     * 取消订单
     */
    private void getCancelOrder() {
        // No order id means no request. Any success callback reloads the current orders, whatever
        // the body says.
        if (orderData != null && orderData.orderId != null) {
            Map<String, String> map = new HashMap<>();
            map.put("orderId", orderData.orderId);
            XcxService.getInstance().cancelOrder(map, new YwxOkhttpCallback() {
                @Override
                protected void onSuccess(Call call, String response) {
                    getUserCurrentOrder();
                }

                @Override
                protected void onFailure(Call call, String response) {

                }
            });
        }
    }

    /**
     * 获得车辆定位
     */
    private void getCarLocation(String blat, String blng) {
        // On "ic0001", live coordinates are drawn as type 1 when both are non-empty. Otherwise the
        // fallback coordinates are drawn as type 2. Other codes draw nothing.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.orderId);
        CarControlService.getInstance().findCar(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("寻车请求数据" + response);
                OpenTheDoolBean detail = new Gson().fromJson(response, OpenTheDoolBean.class);
                if (detail.getStatus().getCode().equals("ic0001")) {
                    if (!TextUtils.isEmpty(detail.getData().getLatitude()) && !TextUtils.isEmpty(detail.getData().getLongitude())) {
                        mapRoute(detail.getData().getLatitude(), detail.getData().getLongitude(), "", 1);
                    } else {
                        mapRoute(blat, blng, "", 2);
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String response) {

            }
        });
    }

    /**
     * 地图上画路线
     *
     * @param carLat
     * @param carLng
     * @param station_id
     */
    private void mapRoute(String carLat, String carLng, String station_id, int type) {
        // Null coordinates skip all drawing. Non-null values must be decimal strings, because
        // Double.parseDouble throws on anything else.
        if (carLat != null && carLng != null) {
            binding.homeMapView.isLoadingStation(0);
            LatLng latLng = new LatLng(Double.parseDouble(carLat), Double.parseDouble(carLng));
            binding.homeMapView.setMarker(latLng, type);

            LatLonPoint mPoint = new LatLonPoint(Double.parseDouble(carLat), Double.parseDouble(carLng));
            binding.homeMapView.paintingLine(mPoint);
            // The station region is painted only for a real id; null, empty and "-" are skipped.
            if (station_id != null && !"".equals(station_id) && !"-".equals(station_id)) {
                binding.homeMapView.paintingRegion(station_id);
            }
        }
    }

    /**
     * 获取状态
     * home 主页
     * pCar 提车
     * uCar 用车
     */
    private String getViewStatus() {
        // Status "0" or "1" with a license gives "pCar", and status "2" gives "uCar". Everything
        // else, including no order, gives "home". Example: status "1" with a null license falls
        // through to "home".
        if (orderData != null) {
            if ((orderData.status.equals("0") || orderData.status.equals("1")) && orderData.license != null) {
                return "pCar";
            } else if (orderData.status.equals("2")) {
                return "uCar";
            }
        }
        return "home";
    }

    /**
     * 事件通知
     *
     * @param event
     */
    public void onReceiveMessage(EventBusMessage event) {
        // Reacts only to a WeChat payment success whose message is "yy_yj". It then refreshes the
        // known order or, without one, the current-order list.
        if (event.getType() == EventBusMessageType.WeChatPay_Success && event.getMessage().equals("yy_yj")) {
            fragment.showToast("押金缴纳成功");
            if (orderData != null) {
                getOrderDetails(orderData.orderId);
            } else {
                getUserCurrentOrder();
            }

        }
    }

    /**
     * Dialog child views, looked up once in showCouponDialog; they stay null until the dialog is
     * first shown.
     */
    private TextView tv_over;
    private RecyclerView rv_coupon_list;
    private ImageView close_coupon_dialog;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Successful results are dispatched by request code. A cancelled result is only handled
        // for the two Bluetooth codes, which show a turn-on-Bluetooth toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BookingInfoView.CODE_TIME) {
                DateBean startDate = data.getParcelableExtra("pickDate");
                DateBean endDate = data.getParcelableExtra("returnDate");
                // Day and hour-minute are joined with a space and parsed with the YYYYMMddHHmm
                // pattern into milliseconds for the booking view.
                String startDateStr = startDate.getYearMonthDay() + " " + startDate.getHourMinute();
                String endDateStr = endDate.getYearMonthDay() + " " + endDate.getHourMinute();
                long pTime = DateUtils.dateStringToLong(startDateStr, DateUtils.YYYYMMddHHmm);
                long rTime = DateUtils.dateStringToLong(endDateStr, DateUtils.YYYYMMddHHmm);
                binding.bookingInfoView.updateDateTime(pTime, rTime);
            } else if (requestCode == BookingInfoView.CODE_PICK_CITY) {
                City pickCity = data.getParcelableExtra("cityInfo");
                binding.bookingInfoView.updateCity(1, pickCity);
            } else if (requestCode == BookingInfoView.CODE_RETURN_CITY) {
                City returnCity = data.getParcelableExtra("cityInfo");
                binding.bookingInfoView.updateCity(2, returnCity);
            } else if (requestCode == BookingInfoView.CODE_PICK_ADDRESS) {
                PositionBean pickAddress = data.getParcelableExtra("poi");
                binding.bookingInfoView.updateAddress(1, pickAddress);
            } else if (requestCode == BookingInfoView.CODE_RETURN_ADDRESS) {
                PositionBean returnAddress = data.getParcelableExtra("poi");
                binding.bookingInfoView.updateAddress(2, returnAddress);
            } else if (requestCode == BookingInfoView.CODE_BACK) {
                // An "update" value of 1 restarts location and booking setup and skips the filter
                // params. Otherwise the delivery flags, both times and both addresses are restored
                // from them.
                int update = data.getIntExtra("update", 0);
                if (update == 1) {
                    initBookingData();
                    return;
                }
                ModelsFilterParams filterParams = data.getParcelableExtra("filterParams");
                binding.bookingInfoView.updateIvDiffAddress(filterParams.isDelivery, filterParams.isDiffAddress);
                binding.bookingInfoView.updateDateTime(filterParams.pTime, filterParams.rTime);
                binding.bookingInfoView.updateAddress(1, filterParams.pPoi);
                binding.bookingInfoView.updateAddress(2, filterParams.rPoi);
            } else if (requestCode == ADDRESS_CODE) {
                String lat = data.getStringExtra("lat");
                String lon = data.getStringExtra("lon");
                String type = data.getStringExtra("poi_type");
                // lat and lon must be present and numeric, or parsing throws. Only poi_type "11"
                // recenters the map.
                LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

                if (type.equals("11")) {// 定位
                    binding.homeMapView.locationMapCenter(latLng);
                }

            } else if (requestCode == HomePickCar.PICK_CODE) {
                // The door-open mode passed depends on which result arrived: "3" after the pick
                // flow, and "2" after the face check.
                if (orderData != null) binding.homePickCar.openDoor("3");
            } else if (requestCode == HomeUseCar.RETURN_CODE) {
                if (orderData != null) binding.homeUseCar.CarDetection();
            } else if (requestCode == HomePickCar.FACE_CODE) {
                // If the use-car auth prompt is showing, the face result is ignored and the door
                // is not opened.
                if (binding.homePickCar.isShowUseCarAuth()) return;
                if (orderData != null) binding.homePickCar.openDoor("2");
            } else if (requestCode == HomeUseCar.BLUE_OPEN_CODE) {
                // Bluetooth-enabled results send car control "1" for open and "2" for close.
                binding.homeUseCar.carControl("1");
            } else if (requestCode == HomeUseCar.BLUE_CLOSE_CODE) {
                binding.homeUseCar.carControl("2");
            }
        } else if (requestCode == HomeUseCar.BLUE_OPEN_CODE || requestCode == HomeUseCar.BLUE_CLOSE_CODE) {
            fragment.showToast("请开启蓝牙");
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PermissionUtils.PER_LOCATION_CODE) {
            // Reads grantResults[0], so the array must hold at least one entry. Unlike
            // initBookingData, this callback stores every city and fetches ads without comparing
            // cityId.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.bookingInfoView.setOpenLocation(1);
                binding.bookingInfoView.setInitData(1, fragment, new OnLocationGetListener() {
                    @Override
                    public void onLocation(City city) {
                        BookVM.this.city = city;
                        getAppAd(city.getCityId());
                    }
                });
            } else {
                // A denied permission marks location as off with -1.
                binding.bookingInfoView.setOpenLocation(-1);
            }
        }
    }

}
