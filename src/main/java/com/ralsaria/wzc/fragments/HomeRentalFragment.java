package com.ralsaria.wzc.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.ActivityDetailActivity;
import com.ralsaria.wzc.activity.CancelOrderActivity;
import com.ralsaria.wzc.activity.CarCardActivity;
import com.ralsaria.wzc.activity.CarDetectionActivity;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.activity.FailureActivity;
import com.ralsaria.wzc.activity.RenewActivity;
import com.ralsaria.wzc.activity.SearchNetworkActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.activity.UseCarCheckActivity;
import com.ralsaria.wzc.activity.me.OrderDetailActivity;
import com.ralsaria.wzc.adapter.CurrentOrderAdapter;
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.amap.utils.GCJ02_BD09;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.AdBean;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.BizTokenBean;
import com.ralsaria.wzc.beans.CarDetailBean;
import com.ralsaria.wzc.beans.CheckReturnCarAreaBean;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.utils.amap.OnLocationGetListener;
import com.ralsaria.wzc.beans.CurrentOrdersBean;
import com.ralsaria.wzc.beans.FeiyongygBean;
import com.ralsaria.wzc.beans.IsUploadPicBean;
import com.ralsaria.wzc.beans.KefuPhoneBean;
import com.ralsaria.wzc.beans.OpenTheDoolBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.beans.OrderMsgBean;
import com.ralsaria.wzc.beans.ParkingNumBean;
import com.ralsaria.wzc.beans.SiteDetailYyBean;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.dialog.PictureDialog;
import com.ralsaria.wzc.dialog.UseCarAuthDialog;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.eventbus.EventBusUtil;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.HelpService;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.service.bluetooth.LeAesUtil;
import com.ralsaria.wzc.service.bluetooth.LeMessage;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.UIUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.utils.amap.PositionBean;
import com.ralsaria.wzc.view.BookingInfoView;
import com.ralsaria.wzc.view.Const;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.ralsaria.wzc.view.calendar.DateBean;
import com.ralsaria.wzc.widget.BatteryStatus;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Page title the analytics SDK reports for this fragment.
 */
@SensorsDataFragmentTitle(title = "预约用车")
public class HomeRentalFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener {

    public static final int GEOFENCE_IN = 1;

    View view;
    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.tv_callkefu)
    TextView tvCallkefu;

    @BindView(R.id.iv_ad_img)
    ImageView iv_ad_img;
    @BindView(R.id.layout_booking_info)
    BookingInfoView layout_booking_info;
    @BindView(R.id.rv_order_list)
    RecyclerView rv_order_list;
    @BindView(R.id.fragment_cdz_using_car)
    RelativeLayout fragmentCdzUsingCar;
    @BindView(R.id.linear_changduanzu)
    LinearLayout linear_changduanzu;

    @BindView(R.id.rl_location_y)
    RelativeLayout rlLocationY;
    @BindView(R.id.img_cancleOrder)
    ImageView imgCancleOrder;
    @BindView(R.id.iv_shouye_right_dh)
    ImageView iv_shouye_right_dh;
    @BindView(R.id.rl_dh_y)
    RelativeLayout rl_dh_y;
    @BindView(R.id.home_pick_car)
    LinearLayout homePickCar;
    @BindView(R.id.img_car_pick)
    ImageView imgCarPick;
    @BindView(R.id.tv_car_nameUser)
    TextView tvCarNameUser;
    @BindView(R.id.tv_mingdi_pick)
    ImageView tvMingdiPick;
    @BindView(R.id.tv_xianxing_pick)
    TextView tvXianxingPick;
    @BindView(R.id.tv_xianxing_user)
    TextView tvXianxingUser;
    @BindView(R.id.tv_car_nameUser_user)
    TextView tvCarnamePick;
    @BindView(R.id.tv_dianlaing_pick)
    TextView tvDianlaingPick;
    @BindView(R.id.tv_xuhang_pick)
    TextView tvXuhangPick;
    @BindView(R.id.tv_zhaoche)
    ImageView tvZhaoche;
    @BindView(R.id.tv_carcard_pick)
    TextView tvCarCardPick;
    @BindView(R.id.tv_wd_name_pick)
    TextView tvWdNamePick;
    @BindView(R.id.rl_book_more_pick)
    RelativeLayout rl_book_more_pick;
    @BindView(R.id.linear_qcdh)
    LinearLayout linear_qcdh;
    @BindView(R.id.rl_location_q)
    RelativeLayout rlLocationQ;


    /*******************************************用车***************************************/
    @BindView(R.id.home_using_car)
    LinearLayout homeUsingCar;
    @BindView(R.id.img_yongche)
    ImageView imgYongche;
    @BindView(R.id.img_mingdi)
    ImageView imgMingdi;
    @BindView(R.id.img_kaisuo)
    ImageView imgKaisuo;
    @BindView(R.id.img_suomen)
    ImageView imgSuomen;
    @BindView(R.id.img_car_user)
    ImageView imgCarUser;
    @BindView(R.id.tv_car_nameUser_yongche)
    TextView tvCarnameUser;
    @BindView(R.id.ll_battery_life_q)
    LinearLayout ll_battery_life_q;
    @BindView(R.id.tv_relet)
    TextView tvRelet;
    @BindView(R.id.tv_feiyongyg)
    TextView tvFeiyongyg;
    @BindView(R.id.linear_hcdh)
    LinearLayout linear_hcdh;
    @BindView(R.id.tv_huanchewd)
    TextView tvHuanchewd;
    @BindView(R.id.tv_dianlaing_user)
    TextView tvDianlaingUser;
    @BindView(R.id.tv_xuhang_user_yongche)
    TextView tvXuhangUser;
    @BindView(R.id.tv_tingche_wei_num)
    TextView tvTcwNumUser;
    @BindView(R.id.tv_ewai_money)
    TextView tvEwaiMoneyUser;
    @BindView(R.id.ll_car_park_des)
    LinearLayout ll_car_park_des;
    @BindView(R.id.linear_xq)
    LinearLayout linear_xq;
    @BindView(R.id.tv_gobackcar)
    TextView tvGobackcar;
    @BindView(R.id.linear_xq_hc)
    LinearLayout linear_xq_hc;
    @BindView(R.id.img_mmchuxing_q)
    ImageView img_mmchuxing_q;
    @BindView(R.id.img_mmchuxing_h)
    ImageView img_mmchuxing_h;
    @BindView(R.id.battery_pick)
    BatteryStatus batteryPick;
    @BindView(R.id.battery_user)
    BatteryStatus batteryUser;
    @BindView(R.id.rl_book_more_use)
    RelativeLayout rl_book_more_use;
    @BindView(R.id.ll_online_q)
    LinearLayout ll_online_q;
    @BindView(R.id.ll_offline_q)
    LinearLayout ll_offline_q;
    @BindView(R.id.ll_battery_life_h)
    LinearLayout ll_battery_life_h;
    @BindView(R.id.ll_offline_h)
    LinearLayout ll_offline_h;
    @BindView(R.id.ll_online_h)
    LinearLayout ll_online_h;
    @BindView(R.id.tv_wd_name_yongche)
    TextView tv_wd_name_hc;
    @BindView(R.id.ly_traffic_control_tip)
    LinearLayout ly_traffic_control_tip;
    @BindView(R.id.tv_order_cancel)
    TextView tv_order_cancel;
    @BindView(R.id.tv_order_cancel_offline)
    TextView tv_order_cancel_offline;
    @BindView(R.id.tv_relet_offline)
    TextView tv_relet_offline;
    @BindView(R.id.tv_carcard)
    TextView tvCarcard;
    @BindView(R.id.top_count_down)
    TopCountDownTips topCountDown;
    @BindView(R.id.tv_identification)
    TextView tv_identification;
    /**
     * Prompt shown before pickup whenever isShowUseCarAuth returns true; created once in
     * initAuthDialog and given the current order in updateData.
     */
    private UseCarAuthDialog authDialog;
    /*******************************************用车***************************************/

    Marker car_marker;
    /**
     * Fences already drawn, keyed by fence id; drawFence2Map checks it so a fence reported twice
     * is drawn once.
     */
    private HashMap<String, GeoFence> fenceMap = new HashMap();
    /**
     * Collects every circle centre and polygon vertex that drawCircle and drawPolygon put on the
     * map.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Radius of the last circular enclosure read in getStationDetail, passed straight to
     * addGeoFence.
     */
    private float fenceRadius = 0;
    /**
     * Zoom reapplied after every camera move in this class, so recentring always snaps back to
     * this level rather than keeping a zoom the user chose.
     */
    private float currZoomLevel = 14; // 当前所显示地图的缩放级别
    /**
     * Null until initMaps runs, and stays null if the map view was not bound; most map helpers
     * test it before use.
     */
    private AMap aMap = null;
    /**
     * Last fix from the map's own my-location listener in initMaps, which is its only writer;
     * noLocationFix gates every request that sends the user's coordinates.
     */
    private Location myLocation = null;
    /**
     * Set true when a cancel countdown starts; set false when it finishes or when the lease start
     * has already passed. onClick refuses cancellation while it is false.
     */
    private boolean isCanCancel = false;//是否可以取消订单的标识
    /**
     * Minimum gap in milliseconds between accepted taps on the order list.
     */
    private long minTime = 2000;
    /**
     * Time of the last accepted order-list tap, compared with minTime in initView.
     */
    private long lastTime = 0;

    /**
     * Selected order; null means none, in which case onResume loads the order list instead of one
     * order's details. The "more" buttons clear it to go back to booking.
     */
    private String orderId;//全局订单id
    /**
     * Which flow the photo and door steps serve: "1" for pickup and "2" for return (set by
     * tv_gobackcar). onActivityResult for request code 1 and the lock step of the return flow
     * branch on it.
     */
    private String car_type;
    /**
     * type1 and type2 are only forwarded to UseCarCheckActivity; pickup sets them to "6"/"8" and
     * return confirmation to "7"/"9".
     */
    private String type1;
    private String type2;
    /**
     * Orders from the last getUserCurrentOrder response, backing orderAdapter; card positions
     * index into it.
     */
    private List<OrderDetails> orderList;
    private CurrentOrderAdapter orderAdapter;//订单的适配器
    /**
     * Station details from the last getStationDetail response; the navigation buttons read its
     * coordinates and name.
     */
    private SiteDetailYyBean siteDetailBean;//网点信息
    /**
     * Details of the order in orderId, replaced on each successful getOrderDetails; many click
     * handlers dereference it, so they assume an order has been loaded.
     */
    private OrderDetails orderDetails;//订单详情
    private BizTokenBean bizTokenBean;//face++的令牌
    /**
     * Last response parsed by getopenDoor, getcloseDoor or getCarLocation; getPictureDialog reads
     * its status message for failure titles with type "jk".
     */
    private OpenTheDoolBean carLocation;//车辆状态相关的类
    private String bizToken;//facer++的令牌
    /**
     * Created on first use in showNavigateDialog and reused afterwards.
     */
    private NavigateBottomDialog navigateDialog;//跳转第三方导航的dialog
    private CarDetailBean carDetailBean;
    /**
     * Last response from getAvailableParkingNum.
     */
    private ParkingNumBean parkingNumBean;
    /**
     * Replaced on every getPictureDialog call; the auto-dismiss timer closes whichever instance
     * the field holds when it fires.
     */
    private PictureDialog pictureDialog;//车辆操作结果的对话框

    /**
     * Running cancel countdown; initCountDown stops it before starting another so two never write
     * into topCountDown at once.
     */
    private CountDownTipsUtil countDownTipsUtil;//取消订单的倒计时


    //高德地图的定位客户端
    public AMapLocationClient mlocationClient;
    /**
     * Options for mlocationClient, set in initLocation: high accuracy and a single fix.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Created in initLocation; getStationDetail removes all fences and adds the station's
     * enclosures, and fenceListenter receives the creation results.
     */
    GeoFenceClient mGeoFenceClient = null;
    /**
     * Created in initRouteSearch; searchRidingRoute submits queries whose results arrive in its
     * listener.
     */
    private RouteSearch mRouteSearch;
    /**
     * Riding route now on the map; removed before each new result so at most one route is shown.
     */
    private RideRouteOverlay drivingRouteOverlay;//骑行的路线图层

    /////////////////////////////////////////////////////////////////////////////vb底层数据//////////////////////////////////////////////////////////////////////

    private BleDevice bleDevice = null;@SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // Receives fence-creation results from fenceListenter and scan status messages (what 208
        // and 209) from scanAndConnect; only what 1, a failed fence creation, is inspected, with
        // the error code in arg1.
        @Override
        public void handleMessage(Message msg) {
            // 添加围栏失败时的错误码
            if (msg.what == 1) {
                int errorCode = msg.arg1;
            }
        }
    };

    /**
     * Monitor held by the drawing thread in drawFence2Map while it walks fenceList and updates
     * fenceMap.
     */
    Object lock = new Object();
    /**
     * Every fence reported created by the fence client, appended on each successful creation and
     * read by drawFence2Map.
     */
    List<GeoFence> fenceList = new ArrayList();

    /**
     * Called by the fence client for each addGeoFence request; errorCode 0 means the fences were
     * created.
     */
    GeoFenceListener fenceListenter = new GeoFenceListener() {

        @Override
        public void onGeoFenceCreateFinished(
                List<GeoFence> geoFenceList, int errorCode, String customId) {
            Message msg = Message.obtain();
            if (errorCode == 0) {
                LogUtils.e("添加围栏成功");
                // Fences are appended rather than replaced; fenceMap keeps ids already drawn from
                // being drawn again.
                fenceList.addAll(geoFenceList);
                msg.obj = customId;
                msg.what = 0;
                // Drawing runs on a background thread, so this returns before the fences appear.
                drawFence2Map();
            } else {
                LogUtils.e("添加围栏失败");
                msg.arg1 = errorCode;
                msg.what = 1;
            }
            // Posts the result, success or failure, to handler.
            handler.sendMessage(msg);
        }
    };
    private BluetoothGatt bluetoothGatt = null;
    /**
     * Service UUID picked by findNotifyAndWriteUuid and stored lower-case; null until a connected
     * GATT has been inspected. The notify and write characteristic fields below follow the same
     * rule.
     */
    private String _currentServiceUUID = null;
    private String _currentSharacteristicWriteUUID = null;
    private String _currentSharacteristicNotifyUUID = null;
    /**
     * Colon-separated upper-case MAC built by initBleConfig; the door methods use it to ask
     * whether the car is already connected before scanning again. Empty until a Bluetooth MAC is
     * known.
     */
    private String bleMac = "";

    /**
     * deviceNo, securityCode and bluetoothMac come from getOrderMsg online or from the saved file
     * in initNoNetWorkOrder; securityCode is the key passed to LeAesUtil.encode for door replies.
     */
    private String deviceNo;
    private String securityCode;
    private String bluetoothMac;
    /**
     * Set by getRealTimeBalance just before it shows the "csje" dialog, which prints its vehicle
     * expenses.
     */
    private FeiyongygBean estimatedCost = null;
    /**
     * One ButtonDialog reused for every tip type; its button listeners read dialogType at click
     * time.
     */
    private ButtonDialog dialogTips = null;
    /**
     * Tip type the dialog shows: "tqhc", "qrhc", "csje", "sjtx" or "xztx".
     */
    private String dialogType = "";
    public boolean isBleConnecting() {
        return isBleConnecting;
    }

    public void setBleConnecting(boolean bleConnecting) {
        isBleConnecting = bleConnecting;
    }

    /**
     * True from scan start until the scan-and-connect attempt reports success or failure.
     */
    private boolean isBleConnecting = false;

    /////////////////////////////////////////////////////////////////////////////vb底层数据//////////////////////////////////////////////////////////////////////

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_home_rental, container, false);
        // Binding must come before initView and initData, which use the bound views at once.
        ButterKnife.bind(this, view);
        initView();
        // initData restores any saved offline order and creates the location, fence and
        // route-search clients that updateMapData and getStationDetail rely on later.
        initData();
        // MapView.onCreate needs savedInstanceState to restore its own state.
        initMaps(savedInstanceState);
        return view;
    }

    private void initData() {
        // Booking form in mode 1; when it resolves a city, the ad for that city id is requested.
        layout_booking_info.setInitData(1, this, new OnLocationGetListener() {
            @Override
            public void onLocation(City city) {
                getAppAd(city.getCityId());
            }
        });
        // Runs before initLocation so an order saved for offline use appears as soon as the view
        // does when there is no network.
        initNoNetWorkOrder();
        initLocation();
        initAuthDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onReceiveMessage receives events from
        // creation to destruction regardless of the view lifecycle.
        EventBusUtil.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host lifecycle forwarded: onResume here, with onPause,
        // onSaveInstanceState and onDestroy handled below.
        if (mapView != null) {
            mapView.onResume();
        }
        // A non-empty cached cookie is the test for a session; without one only the booking form
        // is shown.
        if (CacheUtil.getInstance().getCookie(mContext).length() > 0) {
            // With no selected order the list of current orders is fetched; otherwise the selected
            // order is reloaded so the panel reflects changes made on other screens.
            if (orderId == null) {
                getUserCurrentOrder();
            } else {
                getOrderDetails(orderId);
            }
        } else {
            linear_changduanzu.setVisibility(View.VISIBLE);
            fragmentCdzUsingCar.setVisibility(View.GONE);
            rv_order_list.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化无网络下的订单信息
     */
    private void initNoNetWorkOrder() {
        // Offline only; with a network the order is loaded from the server in onResume.
        if (!NetworkUtils.hasInternet(mContext)) {
            OrderMsgBean.DataBean bean = null;
            try {
                // The file is written by getOrderMsg; a missing or unreadable file leaves bean
                // null and the restore is skipped.
                bean = FileUtils.readObjectFromJsonFile(mContext, YwxConstant.Ble_Yu_Yue_File_Name, OrderMsgBean.DataBean.class);
            } catch (Exception e) {

            }
            String id = PreferencesUtil.getString(mContext, YwxConstant.noNetWorkOrderId_Yu_Yue, null);
            // Both the saved BLE data and the saved order id must be present.
            if (bean != null && !TextUtils.isEmpty(id)) {
                securityCode = bean.getSecurityCode();
                bluetoothMac = bean.getBluetoothMac();
                deviceNo = bean.getDeviceNo();
                orderId = id;
                // The scan rule is configured only when a MAC was saved.
                if (!TextUtils.isEmpty(bluetoothMac)) {
                    initBleConfig(bluetoothMac);
                }
                // Shows the in-use panel with its online controls; orderDetails is still null here
                // and is filled only by a later network load.
                linear_changduanzu.setVisibility(View.GONE);
                fragmentCdzUsingCar.setVisibility(View.VISIBLE);
                homePickCar.setVisibility(View.GONE);
                homeUsingCar.setVisibility(View.VISIBLE);
                ll_online_h.setVisibility(View.VISIBLE);
                ll_offline_h.setVisibility(View.GONE);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void initView() {
        // Horizontal list, one card per current order.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_order_list.setLayoutManager(manager);
        // A tapped card loads that order's details, which switch the screen to its panel.
        orderAdapter = new CurrentOrderAdapter(mContext, new CurrentOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Debounce: with minTime 2000, a tap at 11,500 ms after one accepted at 10,000 ms
                // is dropped; lastTime moves only on accepted taps.
                if (currentTime - lastTime < minTime) {
                    return;
                }
                lastTime = currentTime;
                getOrderDetails(orderList.get(position).orderId);
            }
        });
        rv_order_list.setAdapter(orderAdapter);
        linear_changduanzu.setVisibility(View.VISIBLE);
        // The ad stays hidden until getAppAd finds one.
        iv_ad_img.setVisibility(View.GONE);

        fragmentCdzUsingCar.setVisibility(View.GONE);
    }

    /**
     * 获取订单详情
     *
     * @param order_id
     */
    private void getOrderDetails(String order_id) {
        // Stored before the request, so orderId changes even when the request fails.
        this.orderId = order_id;
        Map<String, String> map = new HashMap();
        map.put("orderId", orderId);
        // 定义异步返回类型
        UserService.getInstance().getNewOrderDetailV2(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                OrderDetailBean orderDetail = new Gson().fromJson(result, OrderDetailBean.class);
                // Only code "ic0001" counts as success; any other code leaves the current panel
                // unchanged.
                if (orderDetail.getStatus().getCode().equals("ic0001")) {
                    orderDetails = orderDetail.getData();
                    // A missing fetch-and-deliver flag becomes 0, because later code compares it
                    // with == 1 and unboxing null would throw.
                    if (orderDetails.isFetchAndDeliver == null) {
                        orderDetails.isFetchAndDeliver = 0;
                    }
                    updateData();
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
            }
        });
    }

    /**
     * 待取车页面
     */
    private void updatePickCarView() {
        // Hides the booking form and in-use section and shows the pickup section.
        linear_changduanzu.setVisibility(View.GONE);
        fragmentCdzUsingCar.setVisibility(View.VISIBLE);
        homePickCar.setVisibility(View.VISIBLE);
        homeUsingCar.setVisibility(View.GONE);
        ly_traffic_control_tip.setVisibility(View.GONE);
        linear_xq.setVisibility(View.VISIBLE);
        // The pickup station link hides for fetch-and-deliver orders and when the take station id
        // is "-", the placeholder for no station.
        if (orderDetails.isFetchAndDeliver == 1) {
            linear_xq.setVisibility(View.GONE);
        } else {
            if (orderDetails.takeStationId.equals("-")) {
                linear_xq.setVisibility(View.GONE);
            }
        }
        // The identification button is shown while isShowUseCarAuth still reports an outstanding
        // check.
        if (isShowUseCarAuth()) {
            tv_identification.setVisibility(View.VISIBLE);
        } else {
            tv_identification.setVisibility(View.GONE);
        }

        // isOnline 1 shows the online controls and battery row; any other value shows the offline
        // layout.
        if (orderDetails.isOnline == 1) {
            ll_online_q.setVisibility(View.VISIBLE);
            ll_offline_q.setVisibility(View.GONE);
            ll_battery_life_q.setVisibility(View.VISIBLE);
        }else{
            ll_online_q.setVisibility(View.GONE);
            ll_offline_q.setVisibility(View.VISIBLE);
            ll_battery_life_q.setVisibility(View.GONE);
        }

        // Before the lease start the remaining time is the cancel window: leaseTime 1,000,000 with
        // serverTime 400,000 starts a 600,000 ms countdown. At or after the start, cancelling is
        // disallowed straight away.
        if (orderDetails.serverTime < orderDetails.leaseTime) {
            topCountDown.setVisibility(View.VISIBLE);
            initCountDown(orderDetails.leaseTime-orderDetails.serverTime,"yff");
        } else {
            isCanCancel = false;
        }
        rl_book_more_pick.setVisibility(View.VISIBLE);
        tvWdNamePick.setText(orderDetails.pickCarAddress);
    }

    /**
     * 用车中页面
     */
    private void updateUseCarView() {
        // Shows the in-use section and hides the cancel countdown.
        linear_changduanzu.setVisibility(View.GONE);
        fragmentCdzUsingCar.setVisibility(View.VISIBLE);
        homePickCar.setVisibility(View.GONE);
        homeUsingCar.setVisibility(View.VISIBLE);
        topCountDown.setVisibility(View.GONE);
        tvFeiyongyg.setText("超时金额");
        // Before the return time, measured against the server clock, the overtime-amount button is
        // grey and disabled; at or past it, it turns orange and enabled. Return at 5,000 with
        // serverTime 4,000 gives 1,000 > 0, so disabled.
        if (UIUtils.getTimeToDate(orderDetails.returnCarDate) - orderDetails.serverTime > 0) {
            tvFeiyongyg.setBackground(getDrawableResource(R.drawable.bk_grey3));
            tvFeiyongyg.setTextColor(getColorResource(R.color.grey_text));
            tvFeiyongyg.setEnabled(false);
        } else {
            tvFeiyongyg.setBackground(getDrawableResource(R.drawable.bk_orange3));
            tvFeiyongyg.setTextColor(getColorResource(R.color.color_FB8649));
            tvFeiyongyg.setEnabled(true);
        }
        // The traffic-restriction tip shows when restriction is 1; this method does not hide it,
        // updatePickCarView does.
        if (orderDetails.restriction == 1){
            ly_traffic_control_tip.setVisibility(View.VISIBLE);
        }

        // Online orders show the parking info unless the car is delivered; offline orders show the
        // return address text instead.
        if (orderDetails.isOnline == 1) {
            ll_online_h.setVisibility(View.VISIBLE);
            if (orderDetails.isFetchAndDeliver == 1) {
                ll_car_park_des.setVisibility(View.GONE);
            } else {
                ll_car_park_des.setVisibility(View.VISIBLE);
            }
            ll_offline_h.setVisibility(View.GONE);
            ll_battery_life_h.setVisibility(View.VISIBLE);
        }else{
            ll_online_h.setVisibility(View.GONE);
            ll_offline_h.setVisibility(View.VISIBLE);
            ll_battery_life_h.setVisibility(View.GONE);
            ll_car_park_des.setVisibility(View.GONE);
            tv_wd_name_hc.setText(orderDetails.returnCarAddress);
        }

        // The return-station button is active only for orders that are not fetch-and-deliver, have
        // a real return station and allow choosing one; onClick repeats these checks.
        if (orderDetails.isFetchAndDeliver == 1) {
            tvHuanchewd.setBackgroundResource(R.drawable.bk_grey3);
            tvHuanchewd.setTextColor(getResources().getColor(R.color.grey_text));
            tvHuanchewd.setClickable(false);
        }
        else
        {
            if (!orderDetails.returnStationId.equals("-") && orderDetails.canSelectStationFlag == 1) {
                tvHuanchewd.setBackgroundResource(R.drawable.bk_orange3);
                tvHuanchewd.setTextColor(getResources().getColor(R.color.color_FB8649));
                tvHuanchewd.setClickable(true);
            } else {
                tvHuanchewd.setBackgroundResource(R.drawable.bk_grey3);
                tvHuanchewd.setTextColor(getResources().getColor(R.color.grey_text));
                tvHuanchewd.setClickable(false);
            }
        }

        // Same placeholder rule as the pickup link, applied to the return station.
        linear_xq_hc.setVisibility(View.VISIBLE);
        if (orderDetails.isFetchAndDeliver == 1) {
            linear_xq_hc.setVisibility(View.GONE);
        } else {
            if (orderDetails.returnStationId.equals("-")) {
                linear_xq_hc.setVisibility(View.GONE);
            }
        }
        tvRelet.setVisibility(View.VISIBLE);
        tv_relet_offline.setVisibility(View.VISIBLE);

        rl_book_more_use.setVisibility(View.VISIBLE);
        // The brand icon shows on both panels when a non-empty URL exists; any exception while
        // loading hides both.
        try {
            if (orderDetails.companyBrand != null) {
                if (!TextUtils.isEmpty(orderDetails.companyBrand.getIcon())) {
                    GlideUtils.setUrlNoPicture(mContext, img_mmchuxing_q, orderDetails.companyBrand.getIcon());
                    GlideUtils.setUrlNoPicture(mContext, img_mmchuxing_h, orderDetails.companyBrand.getIcon());
                    img_mmchuxing_h.setVisibility(View.VISIBLE);
                    img_mmchuxing_q.setVisibility(View.VISIBLE);
                } else {
                    img_mmchuxing_h.setVisibility(View.GONE);
                    img_mmchuxing_q.setVisibility(View.GONE);
                }
            } else {
                img_mmchuxing_h.setVisibility(View.GONE);
                img_mmchuxing_q.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            img_mmchuxing_h.setVisibility(View.GONE);
            img_mmchuxing_q.setVisibility(View.GONE);
        }
    }

    /**
     * 根据处于那个阶段更新地图上的数据（图标，网点围栏，车的位置等）
     *
     * @param status 1:取车地图数据;2:还车地图数据
     */
    private void updateMapData(int status) {
        // Without a map only the station request at the end runs.
        if (aMap != null) {
            LatLng latLng;
            // Pickup coordinates are parsed first and replaced for status 2; both pairs are stored
            // as strings in OrderDetails.
            latLng = new LatLng(Double.valueOf(orderDetails.pickCarLatitude), Double.valueOf(orderDetails.pickCarLongitude));
            if (status == 2) {
                latLng = new LatLng(Double.valueOf(orderDetails.returnCarLatitude), Double.valueOf(orderDetails.returnCarLongitude));
            }
            // Centres on the station with zero zoom, tilt and bearing, then applies currZoomLevel.
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 0, 0, 0));
            aMap.moveCamera(mCameraUpdate);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
            // clear(true) removes all overlays but keeps the my-location dot, so markers, fences
            // and routes from an earlier state are gone before redrawing.
            aMap.clear(true);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(
                                    getResources(), R.mipmap.img_districts)));
            // The marker uses the station icon at the station coordinates; getCarLocation adds the
            // car's own marker separately.
            car_marker = aMap.addMarker(markerOption);
            // Requests a riding route from the user's position to this marker; the overlay appears
            // later in the route listener.
            searchRidingRoute(car_marker);
            // Recentres on the user; the route result later calls zoomToSpan, which can move the
            // camera again.
            changeMapCenter(aMap.getMyLocation());
        }
        // Return station for status 2, take station otherwise; getStationDetail itself skips
        // fetch-and-deliver orders and "-" ids.
        if (status == 2) {
            getStationDetail(orderDetails.returnStationId);
        } else {
            getStationDetail(orderDetails.takeStationId);
        }
    }

    /**
     * 更新界面数据
     */
    private void updateData() {
        // The adapter turns the order into a status label; only the awaiting-pickup, in-use and
        // awaiting-return labels keep this screen on the order.
        String status = orderAdapter.orderStatus(orderDetails);
        if (status.equals("待取车")) {
            // Awaiting pickup: the auth dialog gets the order, the car's position is marked
            // without offering navigation, and the map shows the pickup station.
            authDialog.setOrderData(orderDetails);
            updatePickCarView();
            getCarLocation(false);
            getCarDetails(orderDetails.carId);
            updateMapData(1);
        } else if (status.equals("用车中") || status.equals("待还车")) {
            // In use or awaiting return: overdraft 2 first shows the renewal reminder.
            if (orderDetails.overdraft == 2) {
                showDialogTips("xztx");
            }
            updateUseCarView();
            updateMapData(2);
            getCarDetails(orderDetails.carId);
            // Free parking counts are fetched only for online orders that are returned to a
            // station rather than collected.
            if (orderDetails.isOnline == 1 && orderDetails.isFetchAndDeliver != 1) {
                getAvailableParkingNum("1");
            }
        } else {
            // Any other status ends this order's display: orderId is cleared, then the order
            // detail screen opens if the booking form is up, otherwise the list is refreshed.
            orderId = null;
            if (linear_changduanzu.getVisibility() == View.VISIBLE) {
                goOrderDetail();
            } else {
                getUserCurrentOrder();
            }
            return;
        }
    }

    /**
     * 跳转到订单所在阶段
     */
    private void goOrderDetail() {
        // Started from the host activity with request code 100, so the activity, not this
        // fragment, receives the result.
        Intent orderDetailIntent = new Intent(mContext, OrderDetailActivity.class);
        orderDetailIntent.putExtra("orderId", orderDetails.orderId);
        getActivity().startActivityForResult(orderDetailIntent, 100);
    }

    /**
     * 初始化地图相关方法
     */
    @SuppressLint("WrongConstant")
    private void initMaps(Bundle savedInstanceState) {
        // MapView comes from ButterKnife; when it is absent aMap stays null and map features are
        // skipped.
        if (mapView == null) {
            return;
        }
        // 创建地图
        mapView.onCreate(savedInstanceState);
        //true表示加载的是世界矢量地图，false表示加载普通地图
        mapView.loadWorldVectorMap(false);
        aMap = mapView.getMap();

        // 读取自定义地图样式
        InputStream style = null;
        // Two asset files carry the custom map style; each is read whole into an array sized by
        // available().
        InputStream style_extra = null;
        byte[] bytes = null;
        byte[] bytes1 = null;
        try {
            style = getContext().getAssets().open("style.data");
            int buffer_size = style.available();
            bytes = new byte[buffer_size];
            style.read(bytes);
            style_extra = getContext().getAssets().open("style_extra.data");
            bytes1 = new byte[style_extra.available()];
            style_extra.read(bytes1);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (style != null) {
                    style.close();
                }
                if (style_extra != null) {
                    style_extra.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setStyleData(bytes);
        customMapStyleOptions.setStyleExtraData(bytes1);
        aMap.setCustomMapStyle(customMapStyleOptions);

        // Initial zoom before any location arrives.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        myLocationStyle.interval(1000 * 10); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_icon)));
        myLocationStyle.myLocationType(0);//只定位一次
        // Fully transparent stroke and fill hide the accuracy circle, leaving only the custom
        // location icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，如果定位蓝点没显示，需要设置一下地图的缩放级别
        aMap.getUiSettings().setScaleControlsEnabled(true);
        // No zoom buttons; the scale bar stays.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Rotation gestures off, so the map keeps the zero bearing every camera move in this class
        // sets.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // 地图加载完成(完全显示)回调
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
            }
        });

        // Fires with the map's own location fixes; it is the only writer of myLocation, and it
        // also recentres the map and resolves the city name.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LogUtils.e("地图定位监听--" + location);
                if (location != null) {
                    // Stored before the extras check, so even a fix without extras satisfies
                    // noLocationFix.
                    myLocation = location;
                    Bundle bundle = myLocation.getExtras();
                    // Recentring and reverse geocoding happen only for fixes that carry an extras
                    // bundle.
                    if (bundle != null) {
                        //设置地图中心点
                        changeMapCenter(location);

                        LogUtils.e("地图定位监听myLocation--" + myLocation.toString());
                        GeocodeSearch search = new GeocodeSearch(mContext);
                        LatLonPoint latLonPoint = new LatLonPoint(myLocation.getLatitude(), myLocation.getLongitude());
                        // Reverse geocode within 200 m, treating the coordinates as AMap's own
                        // system.
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int iCode) {
                                LogUtils.e("iCode--" + iCode);
                                // Code 1000 is treated as success; other codes are ignored.
                                if (iCode == 1000) {
                                    // 解析result获取位置描述信息
                                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                                        LogUtils.e("逆地理编码获取当前城市--" + regeocodeResult.getRegeocodeAddress().getCity());
                                        // Publishes the city on a static field of
                                        // HomeUsingCarFragment, shared with that screen.
                                        HomeUsingCarFragment.currentCityName = regeocodeResult.getRegeocodeAddress().getCity();
                                        // Recentres again once the city is known, using the map's
                                        // latest location.
                                        changeMapCenter(aMap.getMyLocation());
                                    }
                                }
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                            }
                        });
                        // Asynchronous; the listener above runs later.
                        search.getFromLocationAsyn(query);
                    }
                }
            }
        });

    }

    /**
     * Wraps a code and an object for handler; scanAndConnect uses it for its progress messages.
     */
    private Message createMessage(int what, Object object)
    {
        Message message = new Message();
        message.what = what;
        message.obj = object;
        return message;
    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(mContext);
        // A single high-accuracy fix, delivered to this fragment's onLocationChanged.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        // 初始化地理围栏
        mGeoFenceClient = new GeoFenceClient(mContext);
        // Fence results go to fenceListenter, which draws them.
        mGeoFenceClient.setGeoFenceListener(fenceListenter);
        //创建时指定希望触发的行为：进入
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN);
        // Route search is set up here so it exists before updateMapData asks for a route.
        initRouteSearch();
    }

    /**
     * 获取用户当前进行中的订单
     */
    public void getUserCurrentOrder() {
        Map<String, String> map = new HashMap();
        // businessType "6" selects the orders this screen lists.
        map.put("businessType", "6");
        // 定义异步返回类型
        XcxService.getInstance().currentOrders(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                CurrentOrdersBean currentOrdersBean = new Gson().fromJson(result, CurrentOrdersBean.class);
                // Only "ic0001" updates the list; failures and other codes keep the current list.
                if (currentOrdersBean.getStatus().getCode().equals("ic0001")) {
                    if (currentOrdersBean == null)
                        return;
                    // A null list becomes empty so the adapter and the size check below work.
                    orderList = currentOrdersBean.getData();
                    if (orderList == null) {
                        orderList = new ArrayList<>();
                    }
                    orderAdapter.setList(orderList);
                    orderAdapter.notifyDataSetChanged();
                    // z becomes 1 only if the displayed order is still among the current orders.
                    // Showing order A while the server returns B and C leaves z at 0, so the
                    // booking form replaces the order panel.
                    int z = 0;
                    if (orderList.size() > 0) {
                        rv_order_list.setVisibility(View.VISIBLE);
                        if (orderDetails != null) {
                            for (OrderDetails list : orderList) {
                                if (orderDetails.orderId.equals(list.orderId)) {
                                    z = 1;
                                }
                            }
                        }
                    } else {
                        rv_order_list.setVisibility(View.GONE);
                    }
                    if (z == 0) {
                        linear_changduanzu.setVisibility(View.VISIBLE);
                        fragmentCdzUsingCar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
            }
        });
    }

    /**
     * 获取订单密钥和设备蓝牙mac地址（用于长短租）
     *
     * @param order_id
     */
    private void getOrderMsg(String order_id) {
        Map<String, String> map = new HashMap();
        map.put("orderId", order_id);
        // 定义异步返回类型
        XcxService.getInstance().getOrderMsg(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("获取订单密钥和设备蓝牙mac地址数据(长短租)");
                // The response data carries the security code, Bluetooth MAC and device number for
                // offline door control.
                OrderMsgBean orderMsgBean = new Gson().fromJson(result, OrderMsgBean.class);
                if (orderMsgBean.getStatus().getCode().equals("ic0001")) {
                    OrderMsgBean.DataBean dataBean = orderMsgBean.getData();
                    if (dataBean == null || dataBean.equals("")) {
                        return;
                    }
                    try {

                        // Kept in memory for BLE commands and written to storage so
                        // initNoNetWorkOrder can restore them without a network.
                        securityCode = orderMsgBean.getData().getSecurityCode();
                        bluetoothMac = orderMsgBean.getData().getBluetoothMac();
                        deviceNo = orderMsgBean.getData().getDeviceNo();
                        FileUtils.writeObjectToJsonFile(mContext, YwxConstant.Ble_Yu_Yue_File_Name, dataBean);
                        // The saved order id pairs with the saved file; initNoNetWorkOrder needs
                        // both.
                        PreferencesUtil.saveString(mContext, YwxConstant.noNetWorkOrderId_Yu_Yue, order_id);
                        // Sets up the scan filter for this car's MAC ahead of any offline door
                        // command.
                        initBleConfig(bluetoothMac);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("获取订单密钥和设备蓝牙mac地址失败(长短租)--" + message);
            }
        });
    }

    /**
     * Scans with the rule from initBleConfig, connects to the match and posts progress to handler.
     * Each call starts a new scan, so the door methods ask isConnected first.
     */
    private void scanAndConnect() {
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.i("onScanStarted");
                handler.sendMessage(createMessage(208, "扫描设备中"));
                // Marks a connection attempt in progress; cleared when the connection succeeds or
                // fails.
                setBleConnecting(true);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                LogUtils.i("onScanning, name = " + bleDevice.getName());
                handler.sendMessage(createMessage(208, "扫描设备中"));
            }

            // Scan end posts what 209 whether or not a device was found.
            @Override
            public void onScanFinished(BleDevice scanResult) {
                LogUtils.i("onScanFinished");
                handler.sendMessage(createMessage(209, ""));
            }

            @Override
            public void onStartConnect() {
                LogUtils.i("onStartConnect");
                handler.sendMessage(createMessage(208, "连接设备中"));
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Both connect outcomes clear the in-progress flag and post what 209.
                setBleConnecting(false);
                LogUtils.i("onConnectFail, " + exception.toString());
                handler.sendMessage(createMessage(209, ""));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                setBleConnecting(false);
                handler.sendMessage(createMessage(209, ""));
                LogUtils.i("onConnectSuccess, name = " + bleDevice.getName() + ", statue = " + status);
                // Kept for notify and write calls, which all target it.
                HomeRentalFragment.this.bleDevice = bleDevice;
                // UUIDs must be known before subscribing and writing, and the subscription is
                // requested before getBleRandom so the car's challenge reply has a listener.
                findNotifyAndWriteUuid(gatt);
                notifyBle();
                getBleRandom();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected");
            }
        });
    }

    /**
     * Looks through the connected GATT for a service with either of two accepted UUIDs, then picks
     * its notify and write characteristics. If several services match, the last one wins.
     * Everything is stored lower-case.
     */
    private void findNotifyAndWriteUuid(BluetoothGatt gatt) {
        List<BluetoothGattService> services = gatt.getServices();
        for (int i = 0; i < services.size(); i++) {
            BluetoothGattService service = services.get(i);
            // Compared upper-case so the constants match whatever case the platform returns.
            String serviceUuid = service.getUuid().toString().toUpperCase();
            if (serviceUuid.equals("0000FFF0-0000-1000-8000-00805F9B34FB") || serviceUuid.equals("49535343-FE7D-4AE5-8FA9-9FAFD205E455")) {
                _currentServiceUUID = serviceUuid.toLowerCase();
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (int j = 0; j < characteristics.size(); j++) {
                    BluetoothGattCharacteristic characteristic = characteristics.get(j);
                    String characteristicUuid = characteristic.getUuid().toString().toUpperCase();

                    LogUtils.i("characteristicUuid = " + characteristicUuid.toLowerCase());
                    // One characteristic UUID appears in both this list and the write list below,
                    // so on that service a single characteristic serves both roles; on the other
                    // service they differ.
                    if (characteristicUuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") || characteristicUuid.equals("49535343-1E4D-4BD9-BA61-23C647249616")) {
                        _currentSharacteristicNotifyUUID = characteristicUuid.toLowerCase();

                    }
                    if (characteristicUuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") || characteristicUuid.equals("49535343-8841-43F4-A8D4-ECBE34729BB3")) {
                        _currentSharacteristicWriteUUID = characteristicUuid.toLowerCase();
                    }
                }
            }
        }
    }


    /**
     * Connects to an already known device. Unlike scanAndConnect it does not subscribe to
     * notifications, and it looks up UUIDs only when any is still unknown; it then asks for the
     * challenge.
     */
    private void connectBleDevice(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                showLoading("操作中...");
                LogUtils.i("onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                hiddenLoading();
                LogUtils.e("onConnectFail, " + exception.toString());
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                hiddenLoading();
                LogUtils.i("onConnectSuccess, status = " + status + ", name = " + bleDevice.getName());
                // UUIDs from an earlier connection are reused; a lookup runs only when one is
                // missing.
                if (TextUtils.isEmpty(_currentSharacteristicNotifyUUID) || TextUtils.isEmpty(_currentSharacteristicWriteUUID) || TextUtils.isEmpty(_currentServiceUUID)) {
                    findNotifyAndWriteUuid(gatt);
                }
                getBleRandom();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected");
            }
        });
    }

    /**
     * Subscribes to the notify characteristic; each incoming frame moves the door exchange on
     * according to its command.
     */
    private void notifyBle() {
        BleManager.getInstance().notify(
                bleDevice, _currentServiceUUID, _currentSharacteristicNotifyUUID, new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        hiddenLoading();
                        LogUtils.i("onNotifySuccess");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        hiddenLoading();
                        LogUtils.i("onNotifyFailure，" + exception.toString());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Any frame ends the loading indicator.
                        hiddenLoading();

                        LogUtils.i("onCharacteristicChanged, " + new LeMessage().Hex2String(data));

                        LeMessage.byteToHex(data);
                        // Parses the frame into command and data bytes, both rendered as hex
                        // below.
                        LeMessage leMessage = new LeMessage(data);

                        String cmd = LeMessage.byteToHex(leMessage.getCommand());
                        String resultMsg = LeMessage.byteToHex(leMessage.getData());
                        LogUtils.i("data = " + resultMsg);
                        // Command "0001" carries the challenge; bleAction, set by the door method
                        // that started the exchange, chooses the open or close reply.
                        if (cmd.equals("0001")) {
                            if (bleAction.equals("openDoor")) {
                                bleOpenDoor(resultMsg);
                            } else if (bleAction.equals("closeDoor")) {
                                bleCloseDoor(resultMsg);
                            }
                        } else if (cmd.equals("0003")) {
                            // For command "0003" hex characters 2 to 4 hold the result, and "00"
                            // is success.
                            String resultStatus = resultMsg.substring(2, 4);
                            String openDoorSuccessTips = "开锁成功";
                            String closeDoorSuccessTips = "锁门成功";
                            String openDoorFailureTips = "开锁失败";
                            String closeDoorFailureTips = "锁门失败";
                            if (resultStatus.equals("00")) {
                                String tips = bleAction.equals("openDoor") ? openDoorSuccessTips : closeDoorSuccessTips;
                                getPictureDialog(tips, "", "");
                            } else {
                                String tips = bleAction.equals("openDoor") ? openDoorFailureTips : closeDoorFailureTips;
                                // On failure the hex characters after the result are a bit field
                                // giving the reasons.
                                String bits = resultMsg.substring(4);
                                StringBuilder sb = new StringBuilder();
                                // Each hex digit expands to four binary digits, left-padded: "4"
                                // gives "0100", "1" gives "0001".
                                for (int i = 0; i < bits.length(); i++) {
                                    int intValue = Integer.parseInt(String.valueOf(bits.charAt(i)), 16);
                                    String binaryValue = Integer.toBinaryString(intValue);
                                    for (int j = 0; j < 4 - binaryValue.length(); j++) {
                                        sb.append("0");
                                    }
                                    sb.append(binaryValue);
                                }
                                List<String> errorTips = new ArrayList<>();
                                // Bits are read by index from the left of the expansion, up to
                                // index 15, so at least four hex digits are needed. "0041" expands
                                // to 0000000001000001: indexes 9 and 15 are set, giving the
                                // engine-running tip and the side-window tip.
                                if (String.valueOf(sb.charAt(15)).equals("1")) {
                                    errorTips.add("车辆未熄火");
                                }
                                if (String.valueOf(sb.charAt(14)).equals("1")) {
                                    errorTips.add("请关闭左前车门");
                                }
                                if (String.valueOf(sb.charAt(13)).equals("1")) {
                                    errorTips.add("请关闭右前车门");
                                }
                                if (String.valueOf(sb.charAt(12)).equals("1")) {
                                    errorTips.add("请关闭左后车门");
                                }
                                if (String.valueOf(sb.charAt(11)).equals("1")) {
                                    errorTips.add("请关闭右后车门");
                                }
                                if (String.valueOf(sb.charAt(10)).equals("1")) {
                                    errorTips.add("请关闭后备箱");
                                }
                                if (String.valueOf(sb.charAt(9)).equals("1")) {
                                    errorTips.add("请关闭侧窗");
                                }
                                if (String.valueOf(sb.charAt(6)).equals("1")) {
                                    errorTips.add("请关闭车灯");
                                }
                                // With no recognised bit, a generic unknown-error tip is shown.
                                if (errorTips.size() == 0) {
                                    errorTips.add("未知错误");
                                }
                                // The builder is reused to join the tips with "|", so two tips
                                // read "A|B".
                                sb.delete(0, sb.length());
                                for (int i = 0; i < errorTips.size(); i++) {
                                    if (i == errorTips.size() - 1) {
                                        sb.append(errorTips.get(i));
                                    } else {
                                        sb.append(errorTips.get(i));
                                        sb.append("|");
                                    }
                                }
                                // Type "ly" makes the dialog show this joined text rather than a
                                // server message.
                                getPictureDialog(tips, sb.toString(), "ly");
                            }
                        }
                    }
                });
    }

    /**
     * Builds the colon form of the MAC and sets it as the BLE scan filter with a 10,000 ms
     * timeout. "aabbccddeeff" becomes "AA:BB:CC:DD:EE:FF".
     */
    private void initBleConfig(String bluetoothMac){
        String upCaseMac = bluetoothMac.toUpperCase();
        int i = 0;
        int length = upCaseMac.length();
        StringBuilder sb = new StringBuilder();
        while (i < length) {
            sb.append(upCaseMac.charAt(i));
            // A colon follows each odd index except the last, so after every pair of hex digits.
            if (i % 2 != 0 && i < length - 1) {
                sb.append(":");
            }
            i++;
        }
        // Also kept in bleMac for the isConnected checks in the door methods.
        bleMac = sb.toString();
        // Sets the rule on the shared BleManager, so the next scanAndConnect looks only for this
        // MAC.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().setDeviceMac(bleMac).setScanTimeOut(10000).build(); BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * 改变地图中心点
     */
    private void changeMapCenter(Location location) {
        // Swallows any exception, so a null location (no fix yet) leaves the camera where it is.
        try {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 0, 0, 0));
            if (aMap != null) {
                aMap.moveCamera(mCameraUpdate);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
            }
        }catch (Exception e){

        }
    }

    /**
     * Only riding results are handled; the other route callbacks are empty.
     */
    private void initRouteSearch(){
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
            }
            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int errorCode) {
                // The old overlay is removed first, even when the new search failed.
                if (drivingRouteOverlay != null){
                    drivingRouteOverlay.removeFromMap();
                }
                // Non-1000 codes, null results or empty path lists draw nothing.
                if (errorCode != 1000 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
                    return;
                }
                // Only the first path is drawn.
                RidePath ridePath = result.getPaths().get(0);
                drivingRouteOverlay = new RideRouteOverlay(mContext,aMap, ridePath,
                        result.getStartPos(),
                        result.getTargetPos());
                // Node icons hidden; zoomToSpan fits the camera to the route.
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            }
        });
    }

    /**
     * Requests a riding route from the map's current location to the marker; any exception,
     * including having no location yet, is swallowed and no route is requested.
     */
    private void searchRidingRoute(Marker marker) {
        try {
            LatLonPoint myPoint = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());

            LatLonPoint mPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(myPoint, mPoint);
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 0);
            mRouteSearch.calculateRideRouteAsyn(query);
        } catch (Exception e) {
        }
    }

    /**
     * 获取网点详情信息，并保存对应的围栏信息
     *
     * @param stationId
     */
    private void getStationDetail(String stationId) {
        // Fetch-and-deliver orders, and null or "-" station ids, have no station to show: the
        // station image hides and nothing is requested.
        if (orderDetails.isFetchAndDeliver == 1) {
            iv_shouye_right_dh.setVisibility(View.GONE);
            return;
        }
        if (stationId == null || stationId.equals("-")) {
            iv_shouye_right_dh.setVisibility(View.GONE);
            return;
        }
        LocationService.getInstance().getStationDetail(stationId, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("网点详情接口请求数据--" + result);
                // All earlier fences are removed before the new station's are added, so switching
                // stations does not pile up geofences.
                if (mGeoFenceClient != null) {
                    mGeoFenceClient.removeGeoFence();//删除所有围栏信息
                }
                try {
                    siteDetailBean = new Gson().fromJson(result, SiteDetailYyBean.class);
                    if (siteDetailBean.getStatus().getCode().equals("ic0001")) {
                        // The station image shows only while an order is selected; it loads the
                        // first picture, and a missing list is ignored.
                        if (!TextUtils.isEmpty(orderId)) {
                            iv_shouye_right_dh.setVisibility(View.VISIBLE);
                            try {
                                String img = siteDetailBean.getData().getPictureList().get(0);
                                GlideUtils.setUrlNoPicture(mContext, iv_shouye_right_dh, img);
                            }catch (Exception e){

                            }
                        } else {
                            iv_shouye_right_dh.setVisibility(View.GONE);
                        }
                        if (siteDetailBean.getData().getAppEnclosureVoList() != null && siteDetailBean.getData().getAppEnclosureVoList().size() > 0) {
                            for (int i = 0; i < siteDetailBean.getData().getAppEnclosureVoList().size(); i++) {
                                // Enclosure type 2 is a circle whose centre is the last coordinate
                                // in the list, since the loop keeps overwriting dPoint; any other
                                // type becomes a polygon through all coordinates.
                                if (siteDetailBean.getData().getAppEnclosureVoList().get(i).getType() == 2) {
                                    DPoint dPoint = null;
                                    for (int j = 0; j < siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().size(); j++) {
                                        dPoint = new DPoint(siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLat(), siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLng());
                                    }
                                    // The radius goes through its string form to a float.
                                    fenceRadius = Float.parseFloat(String.valueOf(siteDetailBean.getData().getAppEnclosureVoList().get(i).getRadius()));
                                    // Every fence gets custom id "0"; results come back through
                                    // fenceListenter.
                                    mGeoFenceClient.addGeoFence(dPoint, fenceRadius, "0");
                                } else {
                                    List<DPoint> list = new ArrayList();
                                    for (int j = 0; j < siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().size(); j++) {
                                        DPoint dPoint = new DPoint(siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLat(), siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLng());
                                        list.add(dPoint);
                                    }
                                    mGeoFenceClient.addGeoFence(list, "0");
                                }
                            }
                        }
                        // Looks for the marker lying exactly on the pickup coordinates and
                        // requests a route to it; the doubles are compared with ==, which matches
                        // the marker placed from the same strings.
                        List<Marker> markerList = aMap.getMapScreenMarkers();//获取地图上的所有覆盖物
                        for (Marker marker : markerList) {
                            LatLng latLng = marker.getPosition();//获取标记点的位置
                            if (latLng.latitude == Double.parseDouble(orderDetails.pickCarLatitude) && latLng.longitude == Double.parseDouble(orderDetails.pickCarLongitude)) {
                                searchRidingRoute(marker);
                                changeMapCenter(aMap.getMyLocation());
                                break;
                            }
                        }
                    }
                } catch (Exception e) {

                    LogUtils.e("home网点详情接口请求数据--" + e.toString());
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
            }
        });
    }


    /**
     * 获取空闲车位信息
     */
    private void getAvailableParkingNum(String no) {
        // Fetches free parking for the return station. Argument "1" fills the count and extra-fee
        // labels; any other value, "2" in the return flow, moves on to the return-area check while
        // the order status is "2".
        Map<String, String> map = new HashMap();
        map.put("stationId", orderDetails.returnStationId);
        // 定义异步返回类型
        LocationService.getInstance().getavailableParkingNum(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("获取网点剩余免费可用车位数量请求数据" + result);
                try {
                    parkingNumBean = new Gson().fromJson(result, ParkingNumBean.class);
                    if (no.equals("1")) {
                        tvTcwNumUser.setText(" " + parkingNumBean.getData().getAvailableParkingNum() + " ");
                        tvEwaiMoneyUser.setText(" " + parkingNumBean.getData().getParkExpenses() + " ");
                    } else {
                        try {
                            if (orderDetails.status.equals("2")) {
                                getCheckReturnCarArea(no);
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("获取网点剩余免费可用车位数量请求失败" + message);
            }
        });
    }


    //获取车辆信息数据
    private void getCarDetails(String carId) {
        // No car id, no request.
        if (TextUtils.isEmpty(carId))
            return;
        Map<String, String> map = new HashMap<String, String>();
        map.put("carId", carId);
        map.put("type", "2");
        CarService.getInstance().newCarDetail(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("车辆详情接口数据--" + result);
                try {
                    carDetailBean = new Gson().fromJson(result, CarDetailBean.class);
                    if (carDetailBean.getStatus().getCode().equals("ic0001")) {
                        // A restriction URL marks a restricted car, and the restriction tags on
                        // both panels follow it.
                        if (carDetailBean.getData().getCarInfo().getRestrictionUrl() == null) {
                            tvXianxingPick.setVisibility(View.GONE);
                            tvXianxingUser.setVisibility(View.GONE);
                        } else {
                            tvXianxingPick.setVisibility(View.VISIBLE);
                            tvXianxingUser.setVisibility(View.VISIBLE);
                        }
                        // The pickup panel is filled first; the in-use panel below gets the same
                        // values.
                        tvCarCardPick.setText(carDetailBean.getData().getCarInfo().getLicense());
                        tvCarnamePick.setText(carDetailBean.getData().getCarInfo().getCarName());
                        try {
                            // Battery bars are percent / 20, rounded: 73 gives 3.65, which rounds
                            // to 4, and 100 gives 5. A missing or non-numeric percentage falls
                            // back to 0.
                            double v = Double.parseDouble(carDetailBean.getData().getCarInfo().getElectricPercent()) / 20;
                            int level = (int) Math.round(v);
                            batteryPick.setLevel(level);
                        } catch (Exception e) {
                            batteryPick.setLevel(0);
                        }
                        // power "0" labels the percentage as fuel, any other value as charge; an
                        // empty percentage prints "--".
                        if (carDetailBean.getData().getCarInfo().getPower().equals("0")) {
                            if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getElectricPercent())) {
                                tvDianlaingPick.setText("燃油" + carDetailBean.getData().getCarInfo().getElectricPercent() + "%");
                            } else {
                                tvDianlaingPick.setText("燃油--%");
                            }
                        } else {
                            if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getElectricPercent())) {
                                tvDianlaingPick.setText("电量" + carDetailBean.getData().getCarInfo().getElectricPercent() + "%");
                            } else {
                                tvDianlaingPick.setText("电量--%");
                            }
                        }
                        // Remaining range in km, or "--" when empty.
                        if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getMileLeft())) {
                            tvXuhangPick.setText("续航约" + carDetailBean.getData().getCarInfo().getMileLeft() + "KM");
                        } else {
                            tvXuhangPick.setText("续航约--KM");
                        }
                        GlideUtils.setUrlCarBZ(mContext, imgCarPick, carDetailBean.getData().getCarInfo().getCarPic());

                        // Same data for the in-use panel: plate, name, battery, fuel or charge,
                        // and range.
                        tvCarNameUser.setText(carDetailBean.getData().getCarInfo().getLicense());
                        tvCarnameUser.setText(carDetailBean.getData().getCarInfo().getCarName());
                        try {
                            double v = Double.parseDouble(carDetailBean.getData().getCarInfo().getElectricPercent()) / 20;
                            int level = (int) Math.round(v);
                            batteryUser.setLevel(level);
                        } catch (Exception e) {
                            batteryUser.setLevel(0);
                        }
                        if (carDetailBean.getData().getCarInfo().getPower().equals("0")) {
                            if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getElectricPercent())) {
                                tvDianlaingUser.setText("燃油" + carDetailBean.getData().getCarInfo().getElectricPercent() + "%");
                            } else {
                                tvDianlaingUser.setText("燃油--%");
                            }
                        } else {
                            if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getElectricPercent())) {
                                tvDianlaingUser.setText("电量" + carDetailBean.getData().getCarInfo().getElectricPercent() + "%");
                            } else {
                                tvDianlaingUser.setText("电量--%");
                            }
                        }
                        if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getMileLeft())) {
                            tvXuhangUser.setText("续航约" + carDetailBean.getData().getCarInfo().getMileLeft() + "KM");
                        } else {
                            tvXuhangUser.setText("续航约--KM");
                        }
                        GlideUtils.setUrlCarBZ(mContext, imgCarUser, carDetailBean.getData().getCarInfo().getCarPic());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("车辆详情接口请求失败--" + message);
            }
        });
    }

    /**
     * 判断车辆是否在还车区域内
     *
     * @param no
     */
    private void getCheckReturnCarArea(String no) {
        // Needs a fix because the server checks the user's coordinates against the return area.
        if (noLocationFix()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("longitude", "" + myLocation.getLongitude());
        map.put("latitude", "" + myLocation.getLatitude());
        map.put("orderId", orderId);
        CarControlService.getInstance().checkReturnCarArea(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                try {
                    LogUtils.e("判断车辆是否在还车区域内请求数据" + result);
                    CheckReturnCarAreaBean bean = new Gson().fromJson(result, CheckReturnCarAreaBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        // Inside the area and in the return flow ("2"): lock the car and continue
                        // via getcloseDoor("1"). A non-success code shows the server message
                        // instead.
                        if (no.equals("2")) {
                            getcloseDoor("1");
                         }
                    } else {
                        ToastUtils.showToast(mContext, bean.getStatus().getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("判断车辆是否在还车区域内请求失败" + message);
            }
        });
    }

    /**
     * 取消订单的倒计时
     *
     * @param millis    倒计时
     */
    public void initCountDown(Long millis, String yffOrys) {
        // Stops any running countdown so only one writes to topCountDown.
        if (countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
            countDownTipsUtil = null;
        }
        if (countDownTipsUtil == null) {
            // Ticks every 1,000 ms across millis; the finish callback hides the tip and closes the
            // cancel window.
            countDownTipsUtil = new CountDownTipsUtil(millis, 1000, yffOrys, topCountDown, () -> {
                //取消订单倒计时结束后，隐藏倒计时并不再允许取消订单
                topCountDown.setVisibility(View.GONE);
                isCanCancel = false;
            });
            // Cancelling is allowed from now until the finish callback fires.
            isCanCancel = true;
            countDownTipsUtil.start();
        }
    }

    /**
     * 判断是否需要上传取还车照片
     *
     * @param s_type
     */
    private void getisUploadPic(final String s_type) {
        // Asks whether pickup ("1") or return ("2") photos are still required. Success means none
        // are: pickup opens the doors and return goes to CarDetectionActivity with the user's
        // position. Otherwise UseCarCheckActivity collects them, and its request-code-1 result
        // resumes the same flow in onActivityResult.
        showLoading();
        Map<String, String> map = new HashMap();
        map.put("orderId", orderId);
        map.put("carId", orderDetails.carId);
        map.put("type", s_type);
        OrderService.getInstance().isUploadPic(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("是否需要上传取还车照片请求数据--" + result);
                hiddenLoading();
                IsUploadPicBean picBean = new Gson().fromJson(result, IsUploadPicBean.class);
                LogUtils.e("是否需要上传取还车照片--" + picBean.getStatus().isSuccess());
                if (picBean.getStatus().isSuccess()) {
                    if (s_type.equals("1")) {
                        getopenDoor();
                    } else {
                        // Return needs a fix for the coordinates passed on.
                        if (noLocationFix()) {
                            return;
                        }
                        OrderDetails detailBean = orderDetails;
                        Intent intent = new Intent(mContext, CarDetectionActivity.class);
                        intent.putExtra("type", "" + detailBean.orderChargeType);
                        intent.putExtra("type1", "6");
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("longitude", "" + myLocation.getLongitude());
                        intent.putExtra("latitude", "" + myLocation.getLatitude());
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getContext(), UseCarCheckActivity.class);
                    intent.putExtra("type", s_type);
                    intent.putExtra("type1", type1);
                    intent.putExtra("type2", type2);
                    intent.putExtra("img_type", "false");
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("carId", orderDetails.carId);
                    // Started from the fragment, so this fragment's onActivityResult receives
                    // request code 1.
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("是否需要上传取还车照片请求失败--" + message);
                hiddenLoading();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the map together with the view.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    /**
     * 获取首页广告
     */
    private void getAppAd(String cityId) {
        Map<String, String> map = new HashMap();
        // Ad key "7" with the city chosen in the booking form.
        map.put("adKey", "7");
        map.put("cityId", cityId);
        CampaignService.getInstance().getAppAd(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                AdBean adBean = new Gson().fromJson(result, AdBean.class);
                // Only the first ad is shown, with corner radius 20.
                if (adBean.getStatus().getCode().equals("ic0001") && adBean.getData() != null && adBean.getData().size() > 0) {
                    AdBean.DataBean dataBean = adBean.getData().get(0);
                    if (dataBean != null) {
                        iv_ad_img.setVisibility(View.VISIBLE);
                        GlideUtils.setUrlRadius(
                                mContext,
                                iv_ad_img,
                                dataBean.getAdiPic(), 20
                        );
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
            }
        });
    }


    /**
     * Draws, on a new thread holding lock, each fence not yet in fenceMap and then records it; any
     * Throwable is swallowed, leaving the remaining fences undrawn.
     */
    void drawFence2Map() {
        new Thread() {
            public void run() {
                try {
                    synchronized (lock) {
                        if (fenceList == null || fenceList.isEmpty()) {
                            return;
                        }
                        for (GeoFence fence : fenceList) {
                            // Ids already drawn are skipped, so calls after each creation batch
                            // draw only new fences.
                            if (!fenceMap.containsKey(fence.getFenceId())) {
                                drawFence(fence);
                                fenceMap.put(fence.getFenceId(), fence);
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }.start();
    }

    /**
     * 绘制一个围栏
     *
     * @param fence
     */
    private void drawFence(GeoFence fence) {
        // 类型0、2绘制圆形，类型1、3绘制多边形
        switch (fence.getType()) {
            // Types 0 and 2 are circles, 1 and 3 polygons; any other type draws nothing.
            case 0:
            case 2:
                drawCircle(fence);
                break;
            case 1:
            case 3:
                drawPolygon(fence);
                break;
            default:
                break;

        }
    }

    private void drawCircle(GeoFence fence) {
        LatLng center = new LatLng(
                fence.getCenter().getLatitude(), fence.getCenter().getLongitude());
        // Circle at the fence centre with its radius and the shared colours.
        aMap.addCircle(new CircleOptions().center(center)
                .radius(fence.getRadius())
                .strokeColor(Const.STROKE_COLOR)
                .fillColor(Const.FILL_COLOR)
                .strokeWidth(4f));
        // The centre joins boundsBuilder.
        boundsBuilder.include(center);
    }

    /**
     * A fence may have several outlines; each becomes its own polygon, and every vertex joins
     * boundsBuilder. With no outlines nothing is drawn.
     */
    private void drawPolygon(GeoFence fence) {
        List<LatLng> polygonOption = null;
        List<List<DPoint>> peripheralPointsList = fence.getPointList();
        if (peripheralPointsList == null || peripheralPointsList.isEmpty()) {
            return;
        }
        for (List<DPoint> peripherals : peripheralPointsList) {
            polygonOption = new ArrayList();
            PolygonOptions polygon = new PolygonOptions();
            for (DPoint point : peripherals) {
                polygonOption.add(new LatLng(point.getLatitude(), point.getLongitude()));
                boundsBuilder.include(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            polygon.addAll(polygonOption);
            polygon.strokeColor(Const.STROKE_COLOR)
                    .fillColor(Const.FILL_COLOR)
                    .strokeWidth(4f);
            aMap.addPolygon(polygon);
        }
    }

    /**
     * 获取费用预估
     */
    private void getRealTimeBalance() {
        // Skipped without a message when offline.
        if (!NetworkUtils.hasInternet(getActivity())) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderDetails.orderId);
        XcxService.getInstance().getRealTimeBalance(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("费用预估请求数据--" + result);
                FeiyongygBean bean = new Gson().fromJson(result, FeiyongygBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    // Stored before the dialog opens, because the dialog text reads it.
                    estimatedCost = bean;
                    showDialogTips("csje");
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("费用预估请求失败--" + message);
            }
        });
    }

    /**
     * Sets up the shared dialog for a tip type and shows it. Texts are set only for known types,
     * so an unknown type reopens the dialog with whatever the previous type left.
     */
    private void showDialogTips(String type) {
        dialogType = type;
        // Created once; the listeners read dialogType at click time, so they follow the latest
        // type rather than the one at creation.
        if (dialogTips == null) {
            dialogTips = new ButtonDialog(mContext, new DialogInterface() {
                @Override
                public void OkListener() {
                    // Early return acts only on the confirm button.
                    if (dialogType.equals("tqhc")) {
                        advanceReturnCar();
                    }
                }

                @Override
                public void CancelListener() {
                    // For "qrhc" the cancel button is the confirm-return button, so it starts the
                    // return flow: photo types "7"/"9", then the parking and return-area checks.
                    if (dialogType.equals("qrhc")) {
                        type1 = "7";
                        type2 = "9";
                        getAvailableParkingNum("2");
                    }
                }

                @Override
                public void DismissListener() {

                }
            });
        }
        // Early-return warning: fees already paid are not refunded.
        if (dialogType.equals("tqhc")) {
            dialogTips.setTitleText("还车确认");
            dialogTips.setMsgText("确认后订单将还车并结束计费，提前还车已缴纳费用不予退还");
            dialogTips.setOkButton("确认");
            dialogTips.setCancelBtnText("取消");
        }
        // Buttons are swapped: OK keeps using the car, cancel confirms the return.
        if (dialogType.equals("qrhc")) {
            dialogTips.setTitleText("还车确认");
            dialogTips.setMsgText("您确认还车吗？如果确认请带好随身物品");
            dialogTips.setOkButton("继续用车");
            dialogTips.setCancelBtnText("确认还车");
        }

        // Overtime amount from the estimate's vehicle expenses, with only an acknowledge button.
        if (dialogType.equals("csje")) {
            dialogTips.setTitleText("超时金额");
            if (estimatedCost != null) {
                dialogTips.setMsgText("超时金额" + estimatedCost.getData().getVehicleExpenses() + "元");
            }
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }

        if (dialogType.equals("sjtx")) {
            dialogTips.setOkButton("我知道了");
            dialogTips.setTitleText("提示");
            dialogTips.setMsgText("您的租赁时长不是整天，将按整天费用计算");
            dialogTips.setOkButton("确定");
            dialogTips.setCancelBtnText("取消");
        }

        // Shown when overdraft is 2, quoting the arrears amount.
        if (dialogType.equals("xztx")){
            dialogTips.setTitleText("用车提醒");
            dialogTips.setMsgText("您当前已经超过最大订单预支额度"+orderDetails.arrearsAmount+"元，如需继续用车请在30分钟内操作办理续租，超时未续租将限制用车，感谢你的配合！");
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }
        // Shown each time, reusing the same dialog instance.
        dialogTips.show();
    }

    /**
     * 提前还车
     */
    private void advanceReturnCar() {
        // Ends the order early, then refreshes the list; once the order is gone, the booking form
        // comes back.
        Map<String, String> map = new HashMap();
        map.put("orderId", orderDetails.orderId);
        OrderService.getInstance().advanceReturnCar(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                try {
                    LogUtils.e("提前还车请求--" + result);
                    BaseBean carbean = new Gson().fromJson(result, BaseBean.class);
                    if (carbean.getStatus().getCode().equals("ic0001")) {
                        getUserCurrentOrder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("提前还车失败--" + message);
            }
        });
    }

    private void initAuthDialog() {
        if (authDialog == null) {
            // The host must be a BaseActivity for this cast.
            authDialog = new UseCarAuthDialog((BaseActivity) getActivity());
        }
        authDialog.setType(2);
        // Action "face" starts face verification through BizToken; any other action reloads the
        // order so the panel reflects the finished checks.
        authDialog.setCallBackListener(action -> {
            if (action.equals("face")) {
                BizToken();
            } else {
                getOrderDetails(orderId);
            }
        });
    }

    /**
     * Handles every clickable view; the order cases dereference orderDetails and so assume an
     * order has been loaded.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancleOrder:
            case R.id.tv_order_cancel_offline:
                // Cancelling works only inside the countdown window started in updatePickCarView.
                if (isCanCancel) {
                    Intent intent = new Intent(mContext, CancelOrderActivity.class);
                    intent.putExtra("cancelOrderTime", orderDetails.cancleOrderTime);
                    intent.putExtra("cancelFee", orderDetails.cancleFee);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderNumber", orderDetails.orderNumber);
                    startActivity(intent);
                } else {
                    showToast("已超出订单取消时间");
                }
                break;
            // Unlock: through the server when online, over Bluetooth otherwise.
            case R.id.img_kaisuo://开锁
                getopenDoor();
                break;
            case R.id.tv_mingdi_pick:
            case R.id.img_mingdi:
                getwhistled();
                break;
            // type "0" is a plain lock that shows its own result and is not part of the return
            // flow.
            case R.id.img_suomen://锁门
                getcloseDoor("0");
                break;
            // Pickup: with all checks done, go straight to the photo check with pickup types;
            // otherwise show the auth dialog first.
            case R.id.img_yongche://取车
                if (!isShowUseCarAuth()) {
                    car_type = "1";
                    type1 = "6";
                    type2 = "8";
                    getisUploadPic(car_type);
                } else {
                    authDialog.show();
                }
                break;
            case R.id.iv_ad_img://头部广告
                startActivity(new Intent(mContext, ActivityDetailActivity.class));
                break;
            case R.id.iv_shouye_right_dh://查看网点详情
            {
                try {
                    // Paid orders ("1") open the return station only when returnViolationStatus is
                    // "3" and a car is assigned; other orders open the take station for status "1"
                    // and the return station for status "2".
                    if (orderDetails.orderPayStatus.equals("1")) {
                        if (orderDetails.returnViolationStatus.equals("3") && !"-".equals(orderDetails.carId)) {
                            Intent intent = new Intent(mContext, SiteDetailsActivity.class);
                            intent.putExtra("stationId", orderDetails.returnStationId);
                            startActivity(intent);
                        }
                    } else {
                        if (orderDetails.status.equals("1")) {
                            Intent intent = new Intent(mContext, SiteDetailsActivity.class);
                            intent.putExtra("stationId", orderDetails.takeStationId);
                            startActivity(intent);
                        } else if (orderDetails.status.equals("2")) {
                            LogUtils.e("用车中getReturnStationId()--" + orderDetails.returnStationId);
                            Intent intent = new Intent(mContext, SiteDetailsActivity.class);
                            intent.putExtra("stationId", orderDetails.returnStationId);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {

                }
            }
            break;
            // Navigates to the loaded station after converting its coordinates with GCJ02_BD09;
            // before station details load, the exception is logged and nothing opens.
            case R.id.rl_dh_y://跳转第三方导航
            case R.id.linear_hcdh: {
                try {
                    GCJ02_BD09.Gps gps = GCJ02_BD09.bd09_To_Gcj02(Double.valueOf(siteDetailBean.getData().getLongitude()), Double.valueOf(siteDetailBean.getData().getLatitude()));
                    showNavigateDialog(String.valueOf(gps.lon), String.valueOf(gps.lat), siteDetailBean.getData().getStationName(), NavigateBottomDialog.DRIVING);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
            break;
            // Marks the car and offers walking navigation to it.
            case R.id.linear_qcdh:
            case R.id.tv_zhaoche://找车
                getCarLocation(true);
                break;
            case R.id.linear_xq://网点详情
            {
                Intent intent = new Intent(getContext(), SiteDetailsActivity.class);
                intent.putExtra("stationId", orderDetails.takeStationId);
                startActivity(intent);
            }
            break;
            case R.id.linear_xq_hc://网点详情
            {
                Intent intent = new Intent(getContext(), SiteDetailsActivity.class);
                intent.putExtra("stationId", orderDetails.returnStationId);
                startActivity(intent);
            }
            break;
            // Opens FailureActivity with the order, car and type "0"; exceptions are logged.
            case R.id.rl_banshou:
            case R.id.rl_use_banshou:
                try {
                    Intent intent2 = new Intent(getContext(), FailureActivity.class);
                    intent2.putExtra("orderId", orderId);
                    intent2.putExtra("carId", orderDetails.carId);
                    intent2.putExtra("type", "0");
                    startActivity(intent2);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                break;

            // Back to the booking form; orderDetails is kept, but the next onResume loads the list
            // because orderId is null.
            case R.id.rl_book_more_pick:
            case R.id.rl_book_more_use:
                orderId = null;
                linear_changduanzu.setVisibility(View.VISIBLE);
                fragmentCdzUsingCar.setVisibility(View.GONE);
                break;
            // Clears the map and recentres on the user, then redraws the station marker and fences
            // for the order's stage using the same rules as the station image.
            case R.id.rl_location_q:
            case R.id.rl_location_y:
                //清除标记，并移动地图
                if (aMap != null)
                    aMap.clear(true);
                changeMapCenter(aMap.getMyLocation());
                // Redrawing needs a selected order.
                if (!TextUtils.isEmpty(orderId)) {
                    LatLng latLng;
                    try {
                        if (orderDetails.orderPayStatus.equals("1")) {
                            if (orderDetails.returnViolationStatus.equals("3") && !"-".equals(orderDetails.carId)) {
                                getStationDetail(orderDetails.returnStationId);
                                if (aMap != null) {
                                    latLng = new LatLng(Double.valueOf(orderDetails.returnCarLatitude), Double.valueOf(orderDetails.returnCarLongitude));
                                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 0, 0, 0));
                                    aMap.moveCamera(mCameraUpdate);
                                    aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                    aMap.clear(true);
                                    MarkerOptions markerOption = new MarkerOptions();
                                    markerOption.position(latLng)
                                            .icon(BitmapDescriptorFactory
                                                    .fromBitmap(BitmapFactory.decodeResource(
                                                            getResources(), R.mipmap.img_districts)));
                                    car_marker = aMap.addMarker(markerOption);
                                }
                            }
                        } else {
                            if (orderDetails.status.equals("1")) {
                                getStationDetail(orderDetails.takeStationId);
                                if (aMap != null) {
                                    latLng = new LatLng(Double.valueOf(orderDetails.pickCarLatitude), Double.valueOf(orderDetails.pickCarLongitude));
                                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 0, 0, 0));
                                    aMap.moveCamera(mCameraUpdate);
                                    aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                    aMap.clear(true);
                                    MarkerOptions markerOption = new MarkerOptions();
                                    markerOption.position(latLng)
                                            .icon(BitmapDescriptorFactory
                                                    .fromBitmap(BitmapFactory.decodeResource(
                                                            getResources(), R.mipmap.img_districts)));
                                    car_marker = aMap.addMarker(markerOption);
                                }
                            } else if (orderDetails.status.equals("2")) {
                                getStationDetail(orderDetails.returnStationId);
                                if (aMap != null) {
                                    latLng = new LatLng(Double.valueOf(orderDetails.returnCarLatitude), Double.valueOf(orderDetails.returnCarLongitude));
                                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 0, 0, 0));
                                    aMap.moveCamera(mCameraUpdate);
                                    aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                    aMap.clear(true);
                                    MarkerOptions markerOption = new MarkerOptions();
                                    markerOption.position(latLng)
                                            .icon(BitmapDescriptorFactory
                                                    .fromBitmap(BitmapFactory.decodeResource(
                                                            getResources(), R.mipmap.img_districts)));
                                    car_marker = aMap.addMarker(markerOption);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.tv_huanchewd://选择还车网点
            {
                // Same conditions as the button styling in updateUseCarView; tapping the greyed
                // button does nothing.
                if (orderDetails.isFetchAndDeliver == 1) {
                    return;
                }
                if (orderDetails.returnStationId == null || orderDetails.returnStationId.equals("-")) {
                    return;
                }
                if (orderDetails.canSelectStationFlag == 1) {
                    Intent intent = new Intent(getContext(), SearchNetworkActivity.class);
                    intent.putExtra("return_car_stationId", orderDetails.returnStationId);
                    intent.putExtra("return_car_stationName", orderDetails.returnCarAddress);
                    intent.putExtra("carId", orderDetails.carId);
                    intent.putExtra("order_id", orderDetails.orderId);
                    intent.putExtra("lat", orderDetails.returnCarLatitude);
                    intent.putExtra("lng", orderDetails.returnCarLongitude);
                    intent.putExtra("ggtype", "ggtype");
                    intent.putExtra(YwxConstant.qhtype, "genggai_huan");
                    startActivity(intent);
                }
            }
            break;
            // Fetches the overtime estimate and shows it in a dialog.
            case R.id.tv_feiyongyg:
                getRealTimeBalance();
                break;
            // Marks the return flow before the confirmation dialog, since later steps read
            // car_type.
            case R.id.tv_gobackcar://确认还车按钮
                car_type = "2";
                showDialogTips("qrhc");
                break;
            // Renewal from either layout.
            case R.id.tv_relet:
            case R.id.tv_relet_offline:
            {
                Intent intent3 = new Intent(mContext, RenewActivity.class);
                intent3.putExtra("orderId", orderDetails.orderId);
                startActivity(intent3);
            }
            break;
            // Fetches the help number, then opens the dialer.
            case R.id.tv_callkefu://客服中心
                getHelpPhone();
                break;
            // Car card screen, given the car id when an order is loaded.
            case R.id.tv_carcard: {
                Intent intent = new Intent(mContext, CarCardActivity.class);
                if (orderDetails != null) {
                    intent.putExtra("carId", orderDetails.carId);
                }
                startActivity(intent);
            }
            break;
            // Lets the user reopen the auth dialog from the pickup panel.
            case R.id.tv_identification: {
                authDialog.show();
            }
            break;
            default:
                break;

        }
    }

    /**
     * 跳转第三方导航
     *
     * @param longitude
     * @param latitude
     * @param name
     * @param mode
     */

    private void showNavigateDialog(String longitude, String latitude, String name, int mode) {
        // Created once and reused with new data each time.
        if (navigateDialog == null) {
            navigateDialog = new NavigateBottomDialog(mContext);
        }
        navigateDialog.initData(longitude, latitude, name, mode);
        navigateDialog.show();
    }

    /**
     * 判断是否弹出用车授权对话框
     *
     * @return true:弹出认证;false:不弹出认证,直接用车
     */
    private boolean isShowUseCarAuth() {
        // Three cached statuses and two order fields decide. && binds tighter than ||, so the face
        // part holds when appFaceOrder is "0", or when it is "1" and certifyStatus is 1. idStatus
        // "5", driverStatus "1", yjStatus "2", appFaceOrder "1", certifyStatus 0 returns true,
        // meaning auth is still needed.
        String idStatus = PreferencesUtil.getString(mContext, YwxConstant.idStatus, "");
        String driverStatus = PreferencesUtil.getString(mContext, YwxConstant.driverStatus, "");
        String appFaceOrder = PreferencesUtil.getString(mContext, YwxConstant.appFaceOrder, "");
        if ((idStatus.equals("1") || idStatus.equals("5")) && (driverStatus.equals("1") || driverStatus.equals("5")) && orderDetails.yjStatus.equals("2")
                && (appFaceOrder.equals("0") || appFaceOrder.equals("1") && orderDetails.certifyStatus == 1)) {
            // When no auth is needed, a dialog left open is closed.
            if (authDialog != null && authDialog.isShowing()) {
                authDialog.dismiss();
            }
            return false;
        }
        return true;
    }

    /**
     * 获取token
     */
    private void BizToken() {
        // Requests a verification token for this order. Success opens FaceActivity with request
        // code 10; code "ec00151" skips verification and continues pickup as a direct tap would;
        // other codes are only logged.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("orderId", orderId);
        UserService.getInstance().getBizToken(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                hiddenLoading();
                LogUtils.e("face++获取bizToken请求数据--" + result);
                bizTokenBean = new Gson().fromJson(result, BizTokenBean.class);
                if (bizTokenBean.getStatus().getCode().equals("ic0001")) {
                    bizToken = bizTokenBean.getData().getBizToken();
                    Intent intent = new Intent(mContext, FaceActivity.class);
                    intent.putExtra("bizToken", bizToken);
                    intent.putExtra("index", "index");
                    intent.putExtra("type", "2");
                    intent.putExtra("orderid", orderId);
                    startActivityForResult(intent, 10);
                    LogUtils.e("调用人脸识别");
                } else if (bizTokenBean.getStatus().getCode().equals("ec00151")) {
                    car_type = "1";
                    type1 = "6";
                    type2 = "8";
                    getisUploadPic(car_type);
                } else {
                    LogUtils.e("bizTokenBean.getStatus().getMsg()---" + bizTokenBean.getStatus().getMsg());
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("face++获取bizToken请求失败--" + message);
                hiddenLoading();
            }
        });
    }

    /**
     * 鸣笛
     */
    private void getwhistled() {
        // Honking needs a fix, since the server receives the user's coordinates with the order id.
        if (noLocationFix()) {
            return;
        }
        Map map = new HashMap();
        map.put("longitude", "" + myLocation.getLongitude());
        map.put("latitude", "" + myLocation.getLatitude());
        map.put("orderId", orderDetails.orderId);
        CarControlService.getInstance().whistled(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("鸣笛请求数据" + result);
                OpenTheDoolBean openTheDoolBean = new Gson().fromJson(result, OpenTheDoolBean.class);
                // Success shows an auto-closing dialog; other responses show nothing.
                if (openTheDoolBean.getStatus().getCode().equals("ic0001")) {
                    getPictureDialog("鸣笛成功","","jk");
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("鸣笛请求失败" + message);
            }
        });

    }

    /**
     * 远程控制开门
     */
    private void getopenDoor() {
        // No network: use Bluetooth. bleAction remembers the command for the challenge reply and
        // for resuming after Bluetooth is switched on.
        if (!NetworkUtils.hasInternetNoTip(mContext)) {
            bleAction = "openDoor";
            // With Bluetooth off, ask to enable it; onActivityResult resumes with the remembered
            // action.
            if (!BleManager.getInstance().isBlueEnable()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, YwxConstant.Permission_REQUEST_ENABLE_BT);
                return;
            }
            // Already connected to this car: ask for the challenge at once; otherwise scan,
            // connect, and ask from the connect callback.
            if (BleManager.getInstance().isConnected(bleMac)) {
                getBleRandom();
            }else{
                scanAndConnect();
            }
            return;
        }
        // The online path needs a fix; the server receives coordinates and the order id.
        if (noLocationFix()) {
            return;
        }
        showLoading();
        Map map = new HashMap();
        map.put("longitude", "" + myLocation.getLongitude());
        map.put("latitude", "" + myLocation.getLatitude());
        map.put("orderId", orderDetails.orderId);
        showLoading("开门中...");
        CarControlService.getInstance().openDoor(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                hiddenLoading();
                LogUtils.e("开门请求数据" + result);
                carLocation = new Gson().fromJson(result, OpenTheDoolBean.class);
                // On success the order is reloaded and the offline data is fetched and saved, so
                // later commands can work without a network.
                if (carLocation.getStatus().getCode().equals("ic0001")) {
                    getOrderDetails(orderId);
                    getOrderMsg(orderId);
                    getPictureDialog("开门成功","","jk");
                } else {
                    // A failure dialog with "jk" shows the message stored in carLocation.
                    getPictureDialog("开门失败",carLocation.getStatus().getMsg(),"jk");
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                hiddenLoading();
                LogUtils.e("开门请求失败" + message);
            }
        });

    }

    /**
     * Answers the car's challenge for unlocking: resultMsg encoded with securityCode, followed by
     * "01", sent under command 0x1003.
     */
    private void bleOpenDoor(String resultMsg) {
        try {
            LeMessage leMessage = new LeMessage();
            leMessage.setCommand(0x1003);
            String data = LeAesUtil.encode(resultMsg, securityCode);
            LogUtils.i("open door encode = " + data);
            leMessage.setData(data + "01");
            byte[] result = leMessage.getBinaryData();
            writeDataToBle(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same frame as bleOpenDoor but with suffix "02", for locking.
     */
    private void bleCloseDoor(String resultMsg) {
        try {
            LeMessage leMessage = new LeMessage();
            leMessage.setCommand(0x1003);
            String data = LeAesUtil.encode(resultMsg, securityCode);
            LogUtils.i("close door encode = " + data);
            leMessage.setData(data + "02");
            byte[] result = leMessage.getBinaryData();
            writeDataToBle(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First write of each exchange: command 0x1001 carrying the order id transformed by
     * LeMessage.HexStringFromDes. It needs orderId, bleDevice and the UUIDs found after
     * connecting.
     */
    private void getBleRandom() {
        LeMessage leMessage = new LeMessage();
        leMessage.setCommand(0x1001);
        String orderDesCode = LeMessage.HexStringFromDes(orderId);
        leMessage.setData(orderDesCode);
        byte[] result = leMessage.getBinaryData();
        LogUtils.i("getBleRandom, data = " + leMessage.Hex2String(result));
        writeDataToBle(result);
    }

    /**
     * Results are only logged; a failed write is not retried.
     */
    private void writeDataToBle(byte[] data) {

        // Writes go to the service and write characteristic found by findNotifyAndWriteUuid,
        // as notifications do.
        BleManager.getInstance().write(
                bleDevice,
                _currentServiceUUID,
                _currentSharacteristicWriteUUID,
                data,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils.i("onWriteSuccess, data = " + new LeMessage().Hex2String(justWrite));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.i("onWriteFailure, " + exception.toString());
                    }
                });

    }

    /**
     * Bluetooth door action in progress: "openDoor", "closeDoor", or empty before any offline
     * command. It picks both the reply sent and the success or failure tip.
     */
    private String bleAction = "";

    /**
     * @param title   title
     * @param context 失败时显示的提示内容
     * @param type    jk:显示接口返回的信息
     */
    private void getPictureDialog(String title, String context, String type) {
        // A new dialog on every call. A message appears only for titles containing the failure
        // word; type "jk" takes it from carLocation, any other type from context.
        pictureDialog = new PictureDialog(mContext, new DialogInterface() {
            @Override
            public void OkListener() {

            }

            @Override
            public void CancelListener() {

            }

            @Override
            public void DismissListener() {

            }
        });
        pictureDialog.setTitleText(title);
        if (title.contains("失败")) {
            if (type.equals("jk")) {
                pictureDialog.setMsgText(carLocation.getStatus().getMsg());
            } else {
                pictureDialog.setMsgText(context);
            }

        }
        pictureDialog.show();
        // Success dialogs close themselves after 2,000 ms through a one-shot Timer that cancels
        // itself after dismissing.
        if (!title.contains("失败")) {
            //启动定时器：2秒之后取消dialog
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    pictureDialog.dismiss();
                    timer.cancel();   //定时器销毁
                }
            }, 2000);
        }
    }

    /**
     * type "0" is the plain lock button; other values continue the return flow to the photo check.
     * The offline branch ignores type.
     */
    private void getcloseDoor(String type) {
        if (!NetworkUtils.hasInternetNoTip(mContext)) {
            bleAction = "closeDoor";
            if (!BleManager.getInstance().isBlueEnable()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, YwxConstant.Permission_REQUEST_ENABLE_BT);
                return;
            }
            if (BleManager.getInstance().isConnected(bleMac)) {
                getBleRandom();
            }else{
                scanAndConnect();
            }
            return;
        }
        if (noLocationFix()) {
            return;
        }
        showLoading();
        Map map = new HashMap();
        map.put("longitude", "" + myLocation.getLongitude());
        map.put("latitude", "" + myLocation.getLatitude());
        map.put("orderId", orderDetails.orderId);
        showLoading("关门中...");
        CarControlService.getInstance().closeDoor(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                try {
                    hiddenLoading();
                    LogUtils.e("关门请求数据--" + result);
                    carLocation = new Gson().fromJson(result, OpenTheDoolBean.class);
                    if (carLocation.getStatus().getCode().equals("ic0001")) {
                        // The return flow resumes with getisUploadPic(car_type), which is "2"
                        // after tv_gobackcar.
                        if (type.equals("0")) {
                            getPictureDialog("关门成功","","jk");
                        } else {
                            getisUploadPic(car_type);
                        }
                    } else {
                        getPictureDialog("关门失败",carLocation.getStatus().getMsg(),"jk");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                hiddenLoading();
                LogUtils.e("关门请求失败--" + message);
                ToastUtils.showToast(mContext,"关门失败！");
            }
        });

    }

    /**
     * Car marker from the last find-car response; removed before each new request so only one
     * remains.
     */
    private Marker xunche_marker;

    /**
     * 获取车辆位置
     *
     * @param type 是否弹出导航
     */
    private void getCarLocation(boolean type) {
        if (xunche_marker != null) {
            xunche_marker.remove();
        }
        Map<String, String> map = new HashMap<String, String>();
        // Sends the order id; the response carries the car's coordinates and address.
        map.put("orderId", orderDetails.orderId);
        CarControlService.getInstance().findCar(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("寻车请求数据" + result);
                carLocation = new Gson().fromJson(result, OpenTheDoolBean.class);
                // Missing data shows a generic toast, and a missing latitude adds no marker.
                if (carLocation == null || carLocation.getData() == null) {
                    ToastUtils.showToast(mContext, "数据异常，请稍后再试");
                    return;
                }
                if (carLocation.getStatus().getCode().equals("ic0001")) {
                    MarkerOptions markerOption = new MarkerOptions();
                    if (carLocation.getData().getLatitude() == null) {
                        return;
                    }
                    markerOption.position(new LatLng(Double.parseDouble(carLocation.getData().getLatitude()), Double.parseDouble(carLocation.getData().getLongitude())))
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(
                                            getResources(), R.mipmap.car_icon)));
                    xunche_marker = aMap.addMarker(markerOption);
                    xunche_marker.setObject(carLocation);
                    // true also offers walking navigation to the car's address.
                    if (type) {
                        showNavigateDialog(carLocation.getData().getLongitude(), carLocation.getData().getLatitude(), carLocation.getData().getAddress(), NavigateBottomDialog.WALKING);
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("寻车请求失败" + message);
            }
        });
    }

    /**
     * 获取客服电话
     */
    private void getHelpPhone() {
        // Empty request; a non-empty number in the response opens the dialer.
        HashMap<String, String> map = new HashMap();
        HelpService.getInstance().getHelpPhone(map, new YwxOkhttpCallback() {

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("客服中心电话请求数据" + result);
                KefuPhoneBean kefuPhoneBean = new Gson().fromJson(result, KefuPhoneBean.class);
                if (kefuPhoneBean.getStatus().getCode().equals("ic0001") && !TextUtils.isEmpty(kefuPhoneBean.getData())) {
                    startPhone(mContext, kefuPhoneBean.getData());
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("客服中心电话请求失败" + message);
            }
        });
    }

    /**
     * Opens the dialer with the number filled in; the user still places the call.
     */
    public static void startPhone(Context context, String phone) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setFlags(268435456);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens change nothing.
        if (resultCode == BaseActivity.RESULT_OK) {//RESULT_OK=-1
            // Date pick: date and hour-minute strings are joined and parsed with DateUtils'
            // pattern into millis for the booking form.
            if (requestCode == BookingInfoView.CODE_TIME) {
                DateBean pickDate = data.getParcelableExtra("pickDate");
                DateBean returnDate = data.getParcelableExtra("returnDate");
                String pickTime = pickDate.getYearMonthDay() + " " + pickDate.getHourMinute();
                String returnTime = returnDate.getYearMonthDay() + " " + returnDate.getHourMinute();
                long pickDateLong = DateUtils.dateStringToLong(pickTime, DateUtils.YYYYMMddHHmm);
                long returnLong = DateUtils.dateStringToLong(returnTime, DateUtils.YYYYMMddHHmm);
                layout_booking_info.updateDateTime(pickDateLong, returnLong);

            }
            // City and address picks update the pickup (1) or return (2) side of the form.
            if (requestCode == BookingInfoView.CODE_PICK_CITY) {
                City city = data.getParcelableExtra("cityInfo");
                layout_booking_info.updateCity(1, city);
            }
            if (requestCode == BookingInfoView.CODE_RETURN_CITY) {
                City city = data.getParcelableExtra("cityInfo");
                layout_booking_info.updateCity(2, city);
            }
            if (requestCode == BookingInfoView.CODE_PICK_ADDRESS) {
                PositionBean address = data.getParcelableExtra("poi");
                layout_booking_info.updateAddress(1, address);
            }
            if (requestCode == BookingInfoView.CODE_RETURN_ADDRESS) {
                PositionBean address = data.getParcelableExtra("poi");
                layout_booking_info.updateAddress(2, address);
            }
            // Photos done: pickup opens the doors, return goes to CarDetectionActivity with the
            // user's position.
            if (requestCode == 1) {
                if (car_type.equals("1")) {
                    getopenDoor();
                } else {
                    if (noLocationFix()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, CarDetectionActivity.class);
                    intent.putExtra("type", "" + orderDetails.orderChargeType);
                    intent.putExtra("type1", "6");
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("longitude", "" + myLocation.getLongitude());
                    intent.putExtra("latitude", "" + myLocation.getLatitude());
                    startActivity(intent);

                }
            }

            // 打开蓝牙后继续之前的蓝牙操作
            if (requestCode == YwxConstant.Permission_REQUEST_ENABLE_BT) {
                // Bluetooth is now on, so the action that asked for it is resumed.
                if (bleAction.equals("openDoor")) {
                    getopenDoor();
                } else if (bleAction.equals("closeDoor")) {
                    getcloseDoor(null);
                }
            }
        }
    }

    /**
     * Releases the map and the location client, then drops the event subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        // Matches the registration in onCreate.
        EventBusUtil.unregister(this);
    }


    /**
     * Forwards pause to MapView.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Lets MapView save its own state into the bundle that initMaps later receives.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Subscribe
    public void onReceiveMessage(EventBusMessage msg) {
        // A pay-success event with message "yy_yj" means the deposit was paid: reload the order
        // and confirm with a toast.
        if (msg.getType() == EventBusMessageType.WeChatPay_Success) {
            if (msg.getMessage().equals("yy_yj")) {
                getOrderDetails(orderId);
                showToast("押金缴纳成功");
            }
        }
    }

    /**
     * Empty; this screen takes its positions from the map's my-location listener instead.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /** True, after telling the user, while no location fix has arrived. */
    private boolean noLocationFix() {
        if (myLocation == null) {
            ToastUtils.showToast(mContext, "定位失败，请稍后再试");
            return true;
        }
        return false;
    }
}
