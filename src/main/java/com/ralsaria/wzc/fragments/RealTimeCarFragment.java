package com.ralsaria.wzc.fragments;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.route.RouteSearch;
import com.clj.fastble.data.BleDevice;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.HomeCarAdapter;
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.AppAdBean;
import com.ralsaria.wzc.beans.BizTokenBean;
import com.ralsaria.wzc.beans.CarDetailBean;
import com.ralsaria.wzc.beans.CheckStatusBean;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.beans.FeiyongygBean;
import com.ralsaria.wzc.beans.OpenTheDoolBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.OrderMsgBean;
import com.ralsaria.wzc.beans.ParkingNumBean;
import com.ralsaria.wzc.beans.SiteDetailBean;
import com.ralsaria.wzc.beans.StationBean;
import com.ralsaria.wzc.beans.User;
import com.ralsaria.wzc.beans.CarsBean;
import com.ralsaria.wzc.beans.response.CompanyStationResponse;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.dialog.PictureDialog;
import com.ralsaria.wzc.eventbus.EventBusUtil;
import com.ralsaria.wzc.utils.BroadCastManager;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.HomeGuideTips;
import com.ralsaria.wzc.view.HomePickCar;
import com.ralsaria.wzc.view.HomeUseCar;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Outline;
import android.support.v4.view.ViewPager;
import android.view.ViewOutlineProvider;
import com.ralsaria.wzc.activity.me.ActivityDetailActivity;
import com.ralsaria.wzc.beans.AdBean;
import com.ralsaria.wzc.beans.ServerTimeBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CollectionUtil;
import com.ralsaria.wzc.utils.GlideImageLoader;
import com.ralsaria.wzc.utils.GlideUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import java.util.Map;
import okhttp3.Call;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.CheckReturnCarAreaBean;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.XcxService;
import android.support.v7.widget.LinearLayoutManager;
import com.amap.api.maps.CameraUpdateFactory;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.activity.HUCPoiActivity;
import com.ralsaria.wzc.activity.SearchNetworkActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.me.OrderDetailActivity;
import com.ralsaria.wzc.beans.ShareUrlBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.beans.response.YwxComInfoResponse;
import com.ralsaria.wzc.http.OkHttpUtils;
import java.util.Iterator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.graphics.BitmapFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.service.bluetooth.LeAesUtil;
import com.ralsaria.wzc.service.bluetooth.LeMessage;
import java.util.Timer;
import java.util.TimerTask;
import android.graphics.Color;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralsaria.wzc.activity.CarDetectionActivity;
import com.ralsaria.wzc.activity.UseCarCheckActivity;
import com.ralsaria.wzc.beans.IsUploadPicBean;
import java.io.IOException;
import java.io.InputStream;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.WalkRouteResult;
import com.ralsaria.wzc.activity.CarDetailActivity;
import com.ralsaria.wzc.beans.CityInfoBean;
import com.ralsaria.wzc.beans.DistrictInfoBean;
import com.ralsaria.wzc.beans.response.CommonResponse;
import com.ralsaria.wzc.http.service.LocationService;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.PolylineOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import org.greenrobot.eventbus.EventBus;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Window;
import android.widget.Toast;
import com.amap.api.location.DPoint;
import com.ralsaria.wzc.activity.YwxHomeActivity;
import com.ralsaria.wzc.utils.wechat.Util;
import com.ralsaria.wzc.utils.wechat.Wechat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;
import android.annotation.SuppressLint;
import android.app.Activity;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.utils.UIUtils;
import com.ralsaria.wzc.view.Const;
import com.umeng.socialize.UMShareAPI;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealTimeCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    //创建高德地图
    MapView mapView = null;
    private String TAG = RealTimeCarFragment.class.getName();
    /**
     * Public codes for leaving, entering and staying in a fence; the fence client built in
     * initData is told to report only entering.
     */
    public static final int GEOFENCE_OUT = 0; //出围栏
    public static final int GEOFENCE_IN = 1;    //进围栏
    public static final int GEOFENCE_STAYED = 2;  //在围栏内停留
    /**
     * Zoom applied whenever the camera is re-centred. onCameraChangeFinish copies the user's zoom
     * into it while the car list is hidden, getCityInfoByLatLnt only reloads stations when it is
     * above 10, and the rl_user_car button zooms back to it.
     */
    private float currZoomLevel = 14f;
    private AMap aMap = null;
    /**
     * Latest location fix, set only by the map's location listener. Door commands, the horn,
     * return-area checks and district lookups read it without checking, so they rely on a fix
     * having arrived.
     */
    private Location myLocation = null;
    /**
     * Cars of the station shown last; replaced wholesale by getStationDetailById and serialised to
     * CarDetailActivity when a car is tapped.
     */
    private List<CarsBean.Car> cars = new ArrayList<>();
    private List<StationBean> companyStations = new ArrayList<>();
    /**
     * Station chosen by the rl_user_car button, the first one with available cars; addMarker
     * passes this field, not its loop item, to showCarList when it selects by coordinates.
     */
    private CompanyStationBean.DataBean dataBean = null; //	请选择网点
    /**
     * Station last selected by marker tap or by the rl_user_car button; searchMarker2, the info
     * window's detail button and addMarker's re-selection read its name, distance and coordinates.
     */
    private CompanyStationBean.DataBean stationBean;
    private HomeCarAdapter adapter;
    private String getCarAddress = "";
    private String returnCarAddress = "";
    private ImageView img_xiangqing;
    private TextView tv_station_name;
    /**
     * xunche_marker is the car position placed by getfindCar and is removed before each new
     * search; address_marker holds the last district marker added by getdistrictInfo.
     */
    private Marker address_marker, car_marker, xunche_marker;
    private String car_type;
    private HomeShareDialog shareDialog = null;
    private User user = null;
    /**
     * Last current-order response that carried data; set to null when the server reports no order,
     * so the door, horn and photo paths that read it need an active order.
     */
    private OrderDetailBean orderData = null;
    /**
     * Id of the active order. Empty or null means none, which is the condition for marker taps,
     * camera-driven reloads, findCompanyStation and fence removal in resetAMap.
     */
    private String order_id = "";
    /**
     * Pick-up and return station ids and names chosen here. Tapping tv_tong copies the pick-up
     * pair into the return pair, and the return pair is also filled from SearchNetworkActivity's
     * result.
     */
    private String qcStationId = null;
    private String qcStationName = null;
    private String hcStationId = null;
    private String hcStationName = null;
    /**
     * Return station coordinates restored in onStart from preferences, with "0" as the default
     * before parsing.
     */
    private Double hcLat = null;
    private Double hcLng = null;
    /**
     * Kept from onCreateView so initMaps can still pass it to MapView.onCreate when the map is
     * built later, after the permission grant.
     */
    private Bundle saveBundle = null;
    private final String BAIDU_MAP_NAVI_URI = "baidumap://map/navi?";//百度地图导航Uri
    private final String GAODE_MAP_NAVI_URI = "androidamap://navi?";//高德地图导航Uri
    private final String BAIDU_MAP_APP = "com.baidu.BaiduMap"; //百度地图应用包名
    private final String GAODE_MAP_APP = "com.autonavi.minimap";//高德地图应用包名
    /**
     * Created in initData; getStationDetail adds a station's fences to it, and removeGeoFence runs
     * on session expiry, in the no-order paths and on destroy.
     */
    GeoFenceClient mGeoFenceClient = null;  //地理围栏的客户端
    /**
     * Fence ids already drawn, keyed by GeoFence id; drawFence2Map consults it so each fence is
     * drawn once, and entries are only ever added.
     */
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();//围栏集合
    /**
     * Extra codes handed to UseCarCheckActivity; both are set to "6" and "8" right before the
     * pick-up photo check.
     */
    private String type1;
    private String type2;
    private LocalReceiver mReceiver;
    TopCountDownTips topCountDown;
    HomeGuideTips guideTips;
    HomePickCar pickCar;
    HomeUseCar useCar;
    FrameLayout fragm_banner;
    ImageView img_close;
    ImageView iv_js_guanggao;
    ImageView iv_return_car;
    ImageView iv_share_friend;
    ImageView iv_shouye_right;
    ImageView iv_shouye_right_dh;
    LinearLayout lLGtXiangqing;
    LinearLayout linear_yijianyc;
    LinearLayout ll_home_cars_info;
    LinearLayout rl_same_get;
    RecyclerView recyclerView;
    RelativeLayout relaHcwd;
    RelativeLayout relaSearchNetwork;
    RelativeLayout rl_refresh;
    RelativeLayout rl_user_car;
    TextView tvTong;
    TextView tvYijianyc;
    TextView tv_get_car_address;
    TextView tv_return_address;
    private View infoWindow;
    /**
     * Set the first time the ad popup opens and never reset, so getGGDialog shows the popup at
     * most once per fragment instance.
     */
    boolean isShowDialog;
    /**
     * Accumulates every fence centre and polygon vertex drawn, giving a bounds object that covers
     * all drawn fences.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder(); //生成一个地理范围对象
    private float fenceRadius = 0;  //覆盖范围和大小
    private CheckStatusBean checkStatusBean;
    String homeCityName = null;
    /**
     * City passed to findCompanyStation with poi_type "0"; getdistrictInfo compares it with
     * currentCityName to choose between the device location and the saved home coordinates.
     */
    private String strhomecity = null;
    /**
     * Parallel lists for the adKey 4 popup ads: index i in each list belongs to the same ad, so
     * getAppAd clears and fills all four together.
     */
    private List<Integer> list_ggtype = new ArrayList<>();
    private List<String> list_ggimg = new ArrayList<>();
    private List<String> list_ggurl = new ArrayList<>();
    private List<Integer> list_ggtype2 = new ArrayList<>();
    /**
     * Set from the place-search result. Any value other than "0" stops changeMapCenter(Location)
     * and the bus handler from moving the camera until the location or refresh button resets it to
     * "0".
     */
    private String poi_type = "0";
    /**
     * Station marker whose info window was opened; onStart avoids reloading stations while its
     * window is shown, because reloading goes through addMarker, which clears the map.
     */
    private Marker clickMaker = null; //地图上点击的地址marker
    /**
     * Type of the latest getCityInfoByLatLnt call, read when its response arrives; "1" and "3"
     * load ads, and "3" also keeps the ad banner hidden in getAppAd.
     */
    private String ggtype = "1";
    /**
     * "1" when the banner was closed by the user or no banner ad exists; the guide-tip choices in
     * onStart, getAppAd and the close button depend on it.
     */
    private String banner_close = "0";
    private AppAdBean homeRightAd;
    private AppAdBean realTimeCarAd;
    private ParkingNumBean parkingNumBean;
    private SiteDetailBean siteDetailBean;
    private CompanyStationResponse response;
    private List<CompanyStationBean.DataBean> companyStationList;
    private CompanyStationBean companyStationBean;
    private CarDetailBean carDetailBean;
    private OpenTheDoolBean doolBean;
    /**
     * Server time from getServerTime, null until the first successful response.
     */
    Long service_time;
    /**
     * At most one countdown runs: initCountDown cancels and replaces the previous one, and onStop,
     * the in-trip branch and the idle reset cancel it.
     */
    private CountDownTipsUtil countDownTipsUtil;
    /**
     * Route type for setMap and the navigation helpers: RIDING switches the Baidu route to riding
     * mode and names the destination as the car position, and the AMap app receives the value as
     * its t parameter.
     */
    private int RIDING = 3;
    private int DRIVING = 0;
    /**
     * Colon-separated upper-case MAC built by initBleConfig; BleManager.isConnected is checked
     * against it before deciding to scan.
     */
    private String bleMac = "";
    private String deviceNo;
    private boolean isBleConnecting = false;
    /**
     * Lower-case UUIDs found by findNotifyAndWriteUuid after connecting; writes and notifications
     * use them, so they must be set before getBleRandom runs.
     */
    private String _currentServiceUUID = null;
    private String _currentSharacteristicWriteUUID = null;
    private String _currentSharacteristicNotifyUUID = null;
    private BleDevice bleDevice = null;
    /**
     * "openDoor" or "closeDoor", set before any Bluetooth exchange. The notification handler uses
     * it to pick the command once the random value arrives and to word the result, and
     * onActivityResult uses it to resume after Bluetooth is enabled.
     */
    private String bleAction = "";
    /**
     * Per-order key from getOrderMsg used to encrypt the device's random value in the door
     * commands.
     */
    private String securityCode;
    private FeiyongygBean estimatedCost = null;
    /**
     * Set when zooming out to 10 or less replaces stations with district markers, so the first
     * zoom back above 10 redraws the station markers once.
     */
    private boolean needRefreshMarker = false;
    /**
     * Camera target of the last finished camera move; null until the map first moves, and read by
     * the place search, return-station search and car-detail intents.
     */
    private LatLng latLng = null;
    private String cityId = null;
    /**
     * "Home_changeCityMap" after a place-search result moved the camera; while set, automatic
     * re-centring on the user's location is skipped. The location and refresh buttons reset it to
     * "0".
     */
    private String changeCityMap = "0"; //	是否修改切换
    /**
     * Progress dialog created in initViews and opened or closed by shareListener around Umeng
     * shares.
     */
    private ProgressDialog dialog;
    private String bluetoothMac;
    private String bizToken;
    private BottomDialog bottomDialog;
    private BizTokenBean bizTokenBean;
    private PictureDialog pictureDialog;
    /**
     * Static, so all instances share it; set from the reverse-geocoded city of each location fix
     * and compared with homeCityName to decide whether ride routes are requested.
     */
    public static String currentCityName;

    /**
     * Umeng share callbacks: the progress dialog opens at start, and every outcome closes it
     * before showing its toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(mContext, "分享成功");
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.showToast(mContext, "分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.showToast(mContext, "取消分享");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // Must stay balanced with the unregister in onDestroy; the @Subscribe methods below
        // receive events only while registered.
        EventBusUtil.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        saveBundle = savedInstanceState;
        View rootView = inflater.inflate(R.layout.fragment_real_time_car, container, false);
        // Binding comes first because initViews and initData, including the offline restore, touch
        // the bound views.
        ButterKnife.bind(this, rootView);
        initViews(rootView);
        initData();
        return rootView;
    }

    /**
     * Order matters here: the offline order is restored first, then the order-refresh receiver is
     * registered, then the map is built at once or after the permission grant, and the fence
     * client, whose listener only queues work on the handler, is set up last.
     */
    private void initData() {
        initNotNetWorkData();
        try {
            IntentFilter filter_dynamic = new IntentFilter();
            filter_dynamic.addAction("fragment_homeuser_peter");
            mReceiver = new LocalReceiver();
            // LocalReceiver unregisters itself after its first push_order broadcast, and
            // onDestroyView unregisters it again inside a try.
            BroadCastManager.getInstance().registerReceiver(getActivity(), mReceiver, filter_dynamic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Without the permission the map is built later by grantLocationPermission, which
        // EasyPermissions calls once the request with this code is granted.
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            // 没有权限，进行权限请求
            EasyPermissions.requestPermissions(this, "地图需要使用您的位置权限",
                    YwxConstant.Permission_Location_Code, perms);
        } else {
            // 已经开启了权限
            initMaps();
        }
        //实例化对象
        mGeoFenceClient = new GeoFenceClient(mContext);
        //设置围栏创建监听
        mGeoFenceClient.setGeoFenceListener(fenceListenter);
        //设置希望侦测的围栏触发行为
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN);

        // Clears the home coordinates read by rl_refresh and getdistrictInfo, so a new fragment
        // starts from the device location.
        PreferencesUtil.saveString(mContext, "home_latitude", "");
        PreferencesUtil.saveString(mContext, "home_longitude", "");
    }

    /**
     * Runs only offline. It needs both the order snapshot file and the order id that getOrderMsg
     * saved, and then shows the in-trip panel and prepares its Bluetooth controls so the doors can
     * still be driven.
     */
    private void initNotNetWorkData() {
        if (!NetworkUtils.hasInternet(mContext)) {
            OrderMsgBean.DataBean dataBean = FileUtils.readObjectFromJsonFile(mContext, YwxConstant.Ble_File_Name, OrderMsgBean.DataBean.class);
            String order_id = PreferencesUtil.getString(mContext, YwxConstant.noNetWorkOrderId, null);
            if (dataBean != null && !TextUtils.isEmpty(order_id)) {
                useCar.setVisibility(View.VISIBLE);
                // The cached file carries the order it was saved with in getOrderMsg.
                useCar.initData(this, dataBean.getOrderDetails());
                useCar.initBlue();
                pickCar.setVisibility(View.GONE);
                ll_home_cars_info.setVisibility(View.GONE);
                linear_yijianyc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 定位权限授予后初始化地图
     */
    @AfterPermissionGranted(YwxConstant.Permission_Location_Code)
    private void grantLocationPermission() {
        // Called by EasyPermissions through the annotation when the location request with
        // Permission_Location_Code is granted.
        initMaps();
    }

    /**
     * Runs on every return to the screen. A missing cookie shows the logged-out idle state;
     * otherwise user info, the current order, server time and the status check are requested
     * again. Finally the station labels and the same-station toggle are restored from preferences.
     */
    @Override
    public void onStart() {
        super.onStart();
        guideTips.init(this);
        PreferencesUtil.saveBoolean(mContext, YwxConstant.BACK_TO_HOME, false);
        ll_home_cars_info.setOnClickListener(null);
        homeCityName = PreferencesUtil.getString(getActivity(), "home_cityName", "");
        // An empty cookie is treated as logged out throughout this class.
        if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) { //没登录
            showNotRegisterTip();
            iv_shouye_right.setVisibility(View.GONE);
            fragm_banner.setVisibility(View.GONE);
            guideTips.setType(0);
            // With the banner already closed, the logged-out guide (type 1) takes its place.
            if (banner_close.equals("1")) {
                guideTips.setType(1);
            }
        } else {
            Log.e("----", "onstart -----------------------");
            guideTips.setType(0);
            if (banner_close.equals("1")) {
                // Closed banner: getUserInfo decides between hiding the guide and showing the
                // document-upload guide (type 2).
                getUserInfo();
            }
            getUserInfo1();//获取用户信息
            getUserCurrentOrder("");
            getServerTime();
            getcheckStatus("1");
            // Stations are reloaded only for the located city with a fix, and not while a
            // station's info window is open, because addMarker clears the map and would drop the
            // selection.
            if (!TextUtils.isEmpty(currentCityName) && !TextUtils.isEmpty(homeCityName)
                    && currentCityName.equals(homeCityName) && myLocation != null) {
                if (null == clickMaker || !clickMaker.isInfoWindowShown()) {
                    LogUtils.e("-1222222222222222");
                    findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                }
            }
        }
        if (!TextUtils.isEmpty(PreferencesUtil.getString(getContext(), "qcname", ""))) {
            String qc_name = PreferencesUtil.getString(getContext(), "qcname", "");
            tv_get_car_address.setText(qc_name);
        }

        // The return station's name, id and coordinates come back from preferences whenever a
        // return name was saved.
        if (!TextUtils.isEmpty(PreferencesUtil.getString(getContext(), YwxConstant.hcname, ""))) {
            hcStationName = PreferencesUtil.getString(getActivity(), YwxConstant.hcname, "stationName");
            tv_return_address.setText(hcStationName);
            hcStationId = PreferencesUtil.getString(getActivity(), YwxConstant.hcStationId, "");
            hcLat = Double.parseDouble(PreferencesUtil.getString(getActivity(), "hcLat", "0"));
            hcLng = Double.parseDouble(PreferencesUtil.getString(getActivity(), "hcLat", "0"));
        }
        LogUtils.e("还车网点---" + tv_return_address.getText().toString());
        LogUtils.e("取车网点---" + tv_get_car_address.getText().toString());

        // Equal labels, including two empty ones, count as returning to the pick-up station: the
        // toggle is checked and the saved return id becomes the saved pick-up id. For example,
        // both labels empty gives a checked toggle and hcStationId equal to the stored
        // qcStationId.
        if (tv_return_address.getText().toString().equals(tv_get_car_address.getText().toString())) {
            iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
            iv_return_car.setTag("1");
            tvTong.setTextColor(getResources().getColor(R.color.black));

            String qcStationId = PreferencesUtil.getString(getContext(), "qcStationId", "");
            PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, qcStationId);
        } else {
            iv_return_car.setBackgroundResource(R.mipmap.icon_right);
            iv_return_car.setTag("0");
            tvTong.setTextColor(getResources().getColor(R.color.grey_text));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping cancels the countdown; onStart's getUserCurrentOrder starts a fresh one from
        // the server's times.
        if (countDownTipsUtil != null) countDownTipsUtil.cancel();
    }

    /**
     * Supplies the whole info window: getInfoWindow builds the custom view through
     * getInfoWindowView for every marker, and getInfoContents returns null.
     */
    public class InfoWinAdapter implements AMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    private InfoWinAdapter mInfoWinAdapter;
    /**
     * Dotted connectors drawn by searchMarker1 (user to route start) and searchMarker2 (route end
     * to station); each is removed before it is redrawn.
     */
    private Polyline polyline, polyline1;
    /**
     * Ride route overlay built in onRideRouteSearched; findCompanyStation sets the reference to
     * null, which getCityInfoByLatLnt reads as no route being shown.
     */
    private RideRouteOverlay drivingRouteOverlay;
    /**
     * Coordinates of the latest location fix, passed to findCompanyStation after the reverse
     * geocode succeeds.
     */
    private Double lng_str, lat_str;
    private RouteSearch mRouteSearch;

    /**
     * 本地广播接收器
     */
    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String online = intent.getStringExtra("push");
            LogUtils.e("这里是接收刷新当前订单的通知type---" + online);
            // Only a push_order broadcast acts: it cancels the current order and unregisters the
            // receiver, so further broadcasts are not received until initData registers a new
            // receiver.
            if (online.equals("push_order")) {
                getCancelOrder(order_id);
                BroadCastManager.getInstance().unregisterReceiver(getActivity(), mReceiver);
            }
        }
    }

    /**
     * Runs work on the looper of the thread that constructed the fragment; fence and Bluetooth
     * callbacks post here instead of touching views directly. Codes: 0 fence added, 201 order id,
     * 200 location, 7 toast text, 208 show loading with text, 209 hide loading; code 1, fence
     * failure, matches no branch.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                StringBuffer sb = new StringBuffer();
                sb.append("添加围栏成功");
                String customId = (String) msg.obj;
                if (!TextUtils.isEmpty(customId)) {
                    sb.append("customId: " + customId);
                }
                // Draws every fence collected in fenceList that has not been drawn yet.
                drawFence2Map();
            } else if (msg.what == 201) {//显示订单消息
                String orderId = (String) msg.obj;
                LogUtils.i("orderId = " + orderId);
                // getOrderMsg fetches the door key and Bluetooth MAC for this order and caches
                // them for offline use.
                getOrderMsg(orderId);//根据订单ID获取订单信息
            } else if (msg.what == 200) {
                Location location = (Location) msg.obj;
                LogUtils.e("获取城市信息MESSAGE_GET_CITY-------");
            } else if (msg.what == 7) {
                ToastUtils.showToast(mContext, (String) msg.obj);
            } else if (msg.what == 208) {
                String showContext = (String) msg.obj;
                if (!TextUtils.isEmpty(showContext)) {
                    // An empty text falls back to a generic wait message.
                    showLoading(showContext);
                } else {
                    showLoading("请稍等...");
                }
            } else if (msg.what == 209) {
                hiddenLoading();
            }
        }
    };

    /**
     * Guards the iteration of fenceList and the updates of fenceMap inside drawFence2Map's worker
     * thread.
     */
    Object lock = new Object();

    /**
     * Every fence reported as created; it is only appended to, so drawFence2Map relies on fenceMap
     * to skip fences already drawn.
     */
    List<GeoFence> fenceList = new ArrayList<GeoFence>();

    /**
     * Success appends the new fences and posts code 0 with the custom id; failure posts code 1
     * with the error code in arg1.
     */
    GeoFenceListener fenceListenter = new GeoFenceListener() {

        @Override
        public void onGeoFenceCreateFinished(
                List<GeoFence> geoFenceList, int errorCode, String customId) {
            Message msg = Message.obtain();
            if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {
                LogUtils.e("添加围栏成功");
                fenceList.addAll(geoFenceList);
                msg.obj = customId;
                msg.what = 0;
            } else {
                LogUtils.e("添加围栏失败");
                msg.arg1 = errorCode;
                msg.what = 1;
            }
            handler.sendMessage(msg);
        }
    };

    MyLocationStyle myLocationStyle;


    /** 获取广告位*/
    private void getAppAd(String userCityid) {
        // Requests ad slots 1, 4, 6 and 7 for the city and sorts the answer by adiKey: 1 fills the
        // right-side icon, 4 the popup lists, 6 the banner, and other keys are ignored. Logged-out
        // users or an active guide tip get everything hidden instead.
        LogUtils.e("广告位cityid--" + userCityid);
        Map<String, String> params = new HashMap<>();
        params.put("adKey", "1,4,6,7");
        params.put("cityId", userCityid);

        CampaignService.getInstance().getAppAd(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("广告位获取失败--" + errorMsg);
                iv_shouye_right.setVisibility(View.GONE);
                fragm_banner.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                LogUtils.e("广告位获取请求数据--" + responseBody);
                Log.e("---","广告位 -- "+responseBody);
                // 未登录或已有引导提示时不展示广告
                if(CacheUtil.getInstance().getCookie(mContext).length()<=0 || guideTips.getType()>0){
                    iv_shouye_right.setVisibility(View.GONE);
                    fragm_banner.setVisibility(View.GONE);
                    return;
                }
                try{
                    Gson gson = new Gson();
                    AdBean adBean = gson.fromJson(responseBody, AdBean.class);
                    // ic0001 is the success code in every response parsed in this class; other
                    // codes leave the ad views as they were.
                    if(adBean.getStatus().getCode().equals("ic0001")) {
                        if(adBean.getData()!=null){
                            // New beans per response so fields from an earlier city's ads are not
                            // carried over; a repeated key 1 or 6 overwrites the earlier entry in
                            // the loop.
                            homeRightAd = new AppAdBean();
                            realTimeCarAd = new AppAdBean();
                            list_ggtype.clear();
                            list_ggimg.clear();
                            list_ggurl.clear();
                            list_ggtype2.clear();
                            for(int i=0;i<adBean.getData().size();i++){
                                if(adBean.getData().get(i).getAdiKey()==1){
                                    homeRightAd.setAdiType(adBean.getData().get(i).getAdiType());
                                    homeRightAd.setAdiPic(adBean.getData().get(i).getAdiPic());
                                    homeRightAd.setAdiVal(adBean.getData().get(i).getAdiVal());
                                    homeRightAd.setCampaignType(adBean.getData().get(i).getCampaignType());
                                }
                                else  if(adBean.getData().get(i).getAdiKey()==4){
                                    list_ggtype.add(adBean.getData().get(i).getAdiType());
                                    list_ggimg.add(adBean.getData().get(i).getAdiPic());
                                    list_ggurl.add(adBean.getData().get(i).getAdiVal());
                                    list_ggtype2.add(adBean.getData().get(i).getCampaignType());
                                }
                                else  if(adBean.getData().get(i).getAdiKey()==6){
                                    realTimeCarAd.setAdiType(adBean.getData().get(i).getAdiType());
                                    realTimeCarAd.setAdiPic(adBean.getData().get(i).getAdiPic());
                                    realTimeCarAd.setAdiVal(adBean.getData().get(i).getAdiVal());
                                    realTimeCarAd.setCampaignType(adBean.getData().get(i).getCampaignType());
                                }
                            }
                            // A failed image load, for example with no key-1 ad and so a null
                            // picture, is ignored so the banner logic below still runs.
                            try {
                                GlideUtils.setUrlNoPicture(mContext, iv_shouye_right, homeRightAd.getAdiPic());
                            }catch (Exception e){
                            }
                            LogUtils.e("realTimeCarAd.getAdiPic()--"+realTimeCarAd.getAdiPic());

                            // A banner picture sets banner_close to "0" and shows the banner to
                            // logged-in users; without one it becomes "1" and the banner stays
                            // hidden.
                            if(!TextUtils.isEmpty(realTimeCarAd.getAdiPic())){
                                banner_close="0";
                                if(CacheUtil.getInstance().getCookie(mContext).length()<=0){
                                    fragm_banner.setVisibility(View.GONE);
                                }else{
                                    fragm_banner.setVisibility(View.VISIBLE);
                                }
                                GlideUtils.setUrlCarBZ(mContext, iv_js_guanggao, realTimeCarAd.getAdiPic());
                            }else{
                                banner_close="1";
                                fragm_banner.setVisibility(View.GONE);
                                if(CacheUtil.getInstance().getCookie(mContext).length()<=0){
                                    guideTips.setType(1);
                                }
                            }
                            // Type "3" lookups keep the banner hidden even when a picture exists.
                            if(!ggtype.equals("3")){
                                if(banner_close.equals("0")){
                                    if(CacheUtil.getInstance().getCookie(mContext).length()<=0){
                                        fragm_banner.setVisibility(View.GONE);
                                    }else{
                                        fragm_banner.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else{
                                fragm_banner.setVisibility(View.GONE);
                            }



                            // Guide tip: banner shown gives type 0; no banner and logged out gives
                            // type 1; no banner and logged in lets getUserInfo choose between 0
                            // and 2.
                            if(banner_close.equals("0")){
                                guideTips.setType(0);
                            }else{
                                if(CacheUtil.getInstance().getCookie(mContext).length()<=0){
                                    guideTips.setType(1);
                                }else{
                                    getUserInfo();
                                }
                            }



                            LogUtils.e("广告位图片首页右侧homeRightAd--"+homeRightAd.toString());
                            LogUtils.e("广告位图片首页弹框list_ggtype--"+list_ggtype.size()+"--"+list_ggtype.toString());
                            LogUtils.e("广告位图片首页弹框list_ggimg--"+list_ggimg.size()+"--"+list_ggimg.toString());
                            LogUtils.e("广告位图片首页弹框list_ggurl--"+list_ggurl.size()+"--"+list_ggurl.toString());
                            LogUtils.e("广告位图片即时用车realTimeCarAd--"+realTimeCarAd.toString());

                            iv_shouye_right.setVisibility(View.VISIBLE);

                            // The popup opens only when key-4 ads exist, and getGGDialog itself
                            // limits it to once.
                            if(!CollectionUtil.isEmpty(list_ggimg)){
                                getGGDialog();
                            }
                        }else{
                            iv_shouye_right.setVisibility(View.GONE);
                            fragm_banner.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Shows the key-4 ads in a non-cancelable dialog with an auto-playing banner; only the close
     * button dismisses it, and isShowDialog makes later calls return at once.
     */
    private void getGGDialog() {
        if(isShowDialog) {
            return;
        }
        isShowDialog = true;

        View dialogView = View.inflate(mContext, R.layout.dialog_js_gg, null);
        final Dialog dialog = new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setView(dialogView)
                .show();

        // Transparent window background so only the rounded banner is visible.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        Banner banner = (Banner) dialogView.findViewById(R.id.banner);

        dialogView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Rounded outline with radius 30 px over the whole view; setClipToOutline below is what
        // makes the images follow it.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                //(x,y)到(width-x,height-y) 绘制出来的圆角
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30); }
        });

        banner.setClipToOutline(true);

        // Each page shows for 3000 ms with a depth transition and auto-play; style and indicator
        // gravity are integer constants of the banner library.
        banner.setImageLoader(new GlideImageLoader())
                .setImages(list_ggimg)
                .setDelayTime(3000)
                .setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .start();

        // Every page opens the same ActivityDetailActivity; the clicked position does not change
        // the target.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                mContext.startActivity(intent);
            }
        });

        //监听轮播图切换事件
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
    }

    /**
     * Stores the server clock in service_time; failures are only logged, and getUserCurrentOrder
     * asks again while the value is still null.
     */
    private void getServerTime() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getServerTime(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取系统时间请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                LogUtils.e("获取系统时间请求数据--" + responseBody);
                Gson gson = new Gson();
                ServerTimeBean serverTimeBean = gson.fromJson(responseBody, ServerTimeBean.class);
                service_time=serverTimeBean.getData().getTime();
            }
        });
    }

    /**
     * Full user refresh: caches the profile, saves the id, driver and face states, and updates the
     * guide tip. ic0002 means the session is gone, so the cookie is cleared, the logged-out state
     * shown and all fences removed.
     */
    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取用户详细信息请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                LogUtils.e("获取用户详细信息请求数据--" + responseBody);
                Gson gson = new Gson();
                ObjectResponse<UserInfo> response = gson.fromJson(responseBody, new TypeToken<ObjectResponse<UserInfo>>() {
                }.getType());
                if (response == null) return;
                if (response.getStatus().getCode().equals("ic0001")) {
                    try {
                        FileUtils.writeObjectToJsonFile(mContext, FileUtils.userInfo, response.getData());
                    } catch (Exception e) {
                    }
                    PreferencesUtil.saveString(mContext, YwxConstant.idStatus, response.getData().getIdStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.driverStatus, response.getData().getDriverStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.faceState, String.valueOf(response.getData().getFaceState()));
                    UserInfo userInfo = response.getData();
                    CacheUtil.getInstance().saveUserInfo(getActivity(), userInfo);
                    // Both id and driver status "1" hide the guide; anything else shows the upload
                    // guide (type 2).
                    if (response.getData().getIdStatus().equals("1") && response.getData().getDriverStatus().equals("1")) {
                        hideNotUploadIdAndDriver();
                    } else {
                        guideTips.setType(2);
                    }
                } else if (response.getStatus().getCode().equals("ic0002")) {
                    CacheUtil.getInstance().saveCookie(mContext, "");
                    showNotRegisterTip();
                    if (mGeoFenceClient != null) {
                        mGeoFenceClient.removeGeoFence();
                    }
                }
            }
        });
    }

    /**
     * Cache-only variant of getUserInfo: the same storage on ic0001, but no guide changes or
     * session handling, and any parsing error is swallowed.
     */
    private void getUserInfo1() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取用户详细信息请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                LogUtils.e("获取用户详细信息请求数据--" + responseBody);
                try {
                    Gson gson = new Gson();
                    ObjectResponse<UserInfo> response = gson.fromJson(responseBody, new TypeToken<ObjectResponse<UserInfo>>() {
                    }.getType());
                    if (response == null) return;
                    if (response.getStatus().getCode().equals("ic0001")) {
                        FileUtils.writeObjectToJsonFile(mContext, FileUtils.userInfo, response.getData());
                        PreferencesUtil.saveString(mContext, YwxConstant.idStatus, response.getData().getIdStatus());
                        PreferencesUtil.saveString(mContext, YwxConstant.driverStatus, response.getData().getDriverStatus());
                        PreferencesUtil.saveString(mContext, YwxConstant.faceState, String.valueOf(response.getData().getFaceState()));
                        UserInfo userInfo = response.getData();
                        CacheUtil.getInstance().saveUserInfo(getActivity(), userInfo);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fetches the user's abnormal-status check, hands it to the guide tips, then looks up the city
     * at the device location. type is forwarded as ggtype, so "1" reloads ads and "0" does not.
     * Without a fix the location read throws inside the try and the city lookup is skipped.
     */
    public void getcheckStatus(final String type) {
        Log.e("---", "checkStatue ----" + type);
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().checkStatus(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                Log.e("---", "checkStatue1111111111111 ----" + errorMsg);
                LogUtils.e("检查用户异常状态请求后失败--" + errorMsg);
                ToastUtils.showToast(mContext, "检查用户异常状态请求后失败");
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                Log.e("---", "checkStatue  json ----" + responseBody);
                try {
                    Gson gson = new Gson();
                    checkStatusBean = gson.fromJson(responseBody, CheckStatusBean.class);
                    if (checkStatusBean.getStatus().getCode().equals("ic0001")) {
                        guideTips.setCheckData(checkStatusBean);
                        // Any check type other than "0" hides the ad banner.
                        if(!checkStatusBean.getData().getType().equals("0")){
                            fragm_banner.setVisibility(View.GONE);
                        }
                        getCityInfoByLatLnt(myLocation.getLatitude(), myLocation.getLongitude(), type);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Resets to the idle screen through initial, logging instead of throwing on failure.
     */
    private void showNotRegisterTip() {
        try {
            initial();
        } catch (Exception e) {
            LogUtils.e("初始化--" + e.toString());
        }
    }

    private void hideNotUploadIdAndDriver() {
        guideTips.setType(0);
    }

    private boolean userHasLogin() {
        return user != null;
    }

    /**
     * Asks the server for the ongoing order and lays out the panels. With an order it hides ads,
     * caches car details, starts getOrderMsg, sets countdowns and loads the relevant station;
     * without one, and unless type is "home", it returns to the idle state.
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
                // A body that is empty or parses to null leaves the screen unchanged.
                orderData = new Gson().fromJson(data, OrderDetailBean.class);
                if (orderData == null) {
                    return;
                }
                if (orderData.getStatus().getCode().equals("ic0001")) {
                    if (orderData.getData() != null) {
                        iv_shouye_right.setVisibility(View.GONE);
                        fragm_banner.setVisibility(View.GONE);
                        // Clears the saved return-station name while an order exists.
                        PreferencesUtil.saveString(getContext(), "hcname", "");
                        //显示车辆详情
                        getCarDetection(orderData.getData().carId);

                        order_id = orderData.getData().orderId;
                        //保存订单id
                        PreferencesUtil.saveString(mContext, YwxConstant.orderid, order_id);

                        // Posting 201 makes the handler run getOrderMsg for this order, which
                        // caches the Bluetooth key and MAC.
                        handler.sendMessage(createMessage(201, order_id));

                        // The time request is asynchronous, so the log below still prints the old,
                        // possibly null, value.
                        if (null == service_time) {
                            getServerTime();
                        }
                        LogUtils.e("返回的系统当前时间--" + service_time);

                        int orderChargeType = orderData.getData().orderChargeType;//计费方式
                        String status = orderData.getData().status;//订单流程状态
                        // Charge type 0: status "0" splits on payment, unpaid showing the pay
                        // button and a countdown, paid showing the pick-up panel; status "1" also
                        // shows pick-up, and "2" shows the in-trip panel.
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
                                        // The countdown length is payTime minus serverTime with
                                        // ticks of 1000; for example payTime 5000 and serverTime
                                        // 2000 start it at 3000. The "pay" source makes its finish
                                        // cancel the order. When serverTime is not earlier, no
                                        // countdown is started.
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
                                    pickCar.initData(RealTimeCarFragment.this, orderData.getData());
                                    linear_yijianyc.setVisibility(View.GONE);
                                    ll_home_cars_info.setVisibility(View.GONE);
                                    hideNotUploadIdAndDriver();
                                    //待取车点
                                    getStationDetail(orderData.getData().takeStationId, "1");
                                }
                            } else if (status.equals("1")) {//1待取车
                                pickCar.setVisibility(View.VISIBLE);
                                pickCar.initData(RealTimeCarFragment.this, orderData.getData());
                                linear_yijianyc.setVisibility(View.GONE);
                                ll_home_cars_info.setVisibility(View.GONE);
                                hideNotUploadIdAndDriver();
                                getStationDetail(orderData.getData().takeStationId, "1");
                            } else if (status.equals("2")) {//行程中
                                useCar.setVisibility(View.VISIBLE);
                                useCar.initData(RealTimeCarFragment.this, orderData.getData());
                                pickCar.setVisibility(View.GONE);

                                // The in-trip panel has no deadline, so any running countdown is
                                // stopped.
                                topCountDown.setVisibility(View.GONE);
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
                                // Other charge types count down to leaseTime with source "hff",
                                // whose finish callback here only hides the bar and does not
                                // cancel the order.
                                topCountDown.setVisibility(View.VISIBLE);
                                initCountDown((orderData.getData().leaseTime - orderData.getData().serverTime), "hff");
                            }
                            linear_yijianyc.setVisibility(View.GONE);
                            pickCar.setVisibility(View.VISIBLE);
                            pickCar.initData(RealTimeCarFragment.this, orderData.getData());
                            ll_home_cars_info.setVisibility(View.GONE);
                            hideNotUploadIdAndDriver();
                            getStationDetail(orderData.getData().takeStationId, "1");
                        } else if (status.equals("2")) {//2行程中
                            // In-trip state for other charge types: the return station is loaded
                            // and the car's position is placed without opening navigation.
                            useCar.setVisibility(View.VISIBLE);
                            useCar.initData(RealTimeCarFragment.this, orderData.getData());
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

                        // Looks among the markers on screen now for one exactly at the order's
                        // pick-up coordinates and routes to it; the station detail responses
                        // requested above arrive later and redraw the map.
                        if (aMap != null) {
                            List<Marker> markerList = aMap.getMapScreenMarkers();
                            for (Marker marker : markerList) {
                                //标示为取车点
                                LatLng latlng = marker.getPosition();
                                if (latlng.latitude == Double.parseDouble(orderData.getData().pickCarLatitude) && latlng.longitude == Double.parseDouble(orderData.getData().pickCarLongitude)) {
                                    LogUtils.e("88888888888888888888888888888888888888");
                                    searchRidingRoute(marker);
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
                            // No order: unless called with "home", clear the order state, restore
                            // idle panels, reload stations when the viewed city is the located
                            // one, remove fences and stop the countdown. A null city or missing
                            // fix throws and is caught here.
                            if (!type.equals("home")) {
                                tvYijianyc.setText("一键用车");
                                // The one-tap button only shows while the car list is hidden.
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
        // Loads car details (type "2") into carDetailBean; an empty id sends nothing.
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
            }
        });
    }

    /**
     * Ends the trip early for the current order and, on ic0001, refreshes the order so the panels
     * follow; needs orderData to be set.
     */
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
                        getUserCurrentOrder("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Caches what the offline door path needs: the key, Bluetooth MAC and device number, plus a
     * file holding the order details and the order id, both read by initNotNetWorkData; then the
     * scan rule is set for this MAC. A null orderData makes setOrderDetails throw, so nothing is
     * written.
     */
    private void getOrderMsg(final String orderId) {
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
                            dataBean.setOrderDetails(orderData.getData());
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
        // Triggered by the reset-map bus event: clears overlays, re-centres on the user and, only
        // with no order, removes fences.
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
        // Puts the screen back into the idle, no-order state and reloads stations around the
        // current location; any failure, such as a missing fix, is caught and logged.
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


            // Clears the order in memory and the "order_id" preference, so order-gated handlers
            // such as marker taps work again.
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
                LogUtils.e("-1333333333333333");
                findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
            }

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
        // Removes the ride route overlay if one was drawn.
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
    }

    /**
     * Asks the server whether the current location lies inside the order's return area. For type
     * "2" a yes continues with getcloseDoor("1"), which leads on to the return photo check; a no
     * shows the server's message.
     */
    private void getCheckReturnCarArea(final String type) {
        Map map = new HashMap();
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
                    ToastUtils.showToast(mContext, checkReturnCarAreaBean.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * Replaces any running countdown with one of the given length ticking every 1000; on finish
     * the bar hides and, for source "pay", the current order is cancelled.
     */
    public void initCountDown(Long time, String from) {
        if (countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
            countDownTipsUtil = null;
        }
        if (countDownTipsUtil == null) {
            countDownTipsUtil = new CountDownTipsUtil(time, 1000, from, topCountDown, () -> {
                topCountDown.setVisibility(View.GONE);
                if (from.equals("pay")) {
                    getCancelOrder(order_id);
                }
            });
            countDownTipsUtil.start();
        }
    }

    /**
     * Sets up the horizontal car list, the share progress dialog and the banner state; called from
     * onCreateView after binding.
     */
    private void initViews(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        dialog = new ProgressDialog(getActivity());

        banner_close = "0";
    }

    /**
     * 点击事件
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        // Every case except the offline ad click breaks out to the analytics call at the end of
        // the method.
        switch (v.getId()) {


            // Toggles returning to the pick-up station: on copies the pick-up label and saved id
            // to the return side, off clears them; the tag holds "1" or "0".
            case R.id.rl_same_get:
                if (iv_return_car.getTag() != null && iv_return_car.getTag().equals("1")) {
                    iv_return_car.setBackgroundResource(R.mipmap.icon_right);
                    iv_return_car.setTag("0");
                    tv_return_address.setText("");
                    tvTong.setTextColor(getResources().getColor(R.color.grey_text));
                    PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, "");
                } else {
                    iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
                    iv_return_car.setTag("1");
                    tvTong.setTextColor(getResources().getColor(R.color.black));
                    tv_return_address.setText(tv_get_car_address.getText().toString());
                    String qcStationId = PreferencesUtil.getString(getContext(), "qcStationId", "");
                    PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, qcStationId);

                }
                break;
            //地图页面  点击小车用车
            case R.id.rl_user_car:
                // With an unpaid order the button reads "去支付" and opens the order for payment;
                // otherwise it picks a station for the user.
                if (tvYijianyc.getText().toString().equals("去支付")) {
                    if (TextUtils.isEmpty(order_id)) {
                        ToastUtils.showToast(getContext(), "暂未获取到订单信息，请稍后重试");
                        break;
                    }
                    Intent activity = new Intent(mContext, OrderDetailActivity.class);
                    activity.putExtra("orderId", order_id);
                    startActivity(activity);
                } else {
                    // Takes the first station, in server order, with available cars; for example
                    // counts 0, 2 and 5 select the second station. It becomes both the pick-up and
                    // the return station.
                    if (companyStationBean == null || CollectionUtil.isEmpty(companyStationBean.getData())) {
                        ToastUtils.showToast(mContext, "当前城市正在建设中");
                        break;
                    }
                    try {
                        List<CompanyStationBean.DataBean> shownoCarList =new ArrayList<>();

                        for (CompanyStationBean.DataBean dataBean:companyStationList){
                          if (dataBean.getAvaliableCarNum()>0){
                              shownoCarList.add(dataBean);
                          }
                        }

                        if (shownoCarList.size()==0){
                            ToastUtils.showToast(mContext, "附近暂无网点可用车辆，请挪动地图查看");
                            break;
                        }

                        dataBean = shownoCarList.get(0);
                        //选中第一个可用车辆数大于0的网点
                        qcStationId = dataBean.getStationId();
                        hcStationId = dataBean.getStationId();
                        stationBean = dataBean;
                        selectReturnCarSameAsPickCarStation();

                        PreferencesUtil.saveString(getContext(), "qcStationId", dataBean.getStationId());

                        Marker dataMarker=null;



                        // Zoomed out below 10 the map may show district markers, so the camera
                        // zooms back and addMarker redraws stations and selects the chosen one by
                        // its coordinate strings; otherwise the on-screen marker with exactly
                        // those coordinates is selected.
                        if (aMap.getCameraPosition().zoom < 10.0f) {
                            LogUtils.e("----找出离当前位置最近的点11111111111--");
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                            addMarker(companyStationList,dataBean.getBaiduLatitude(),dataBean.getBaiduLongitude());
                        } else {

                            List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                            LogUtils.e("----找出离当前位置最近的点2222222222222222--");
                            boolean isMerkerSelected = false;

                            for (Marker marker : mapScreenMarkers) {
                                LatLng position = marker.getPosition();
                                double latitude = position.latitude;
                                double longitude = position.longitude;

                                if (latitude == Double.parseDouble(dataBean.getBaiduLatitude()) && longitude == Double.parseDouble(dataBean.getBaiduLongitude())) {

                                    LogUtils.e("99999999999999999999999999999999999");
                                    dataMarker=marker;
                                    searchRidingRoute(dataMarker);
                                    showCarList(dataBean,dataMarker);
                                    isMerkerSelected = true;
                                    break;
                                }
                            }


                            if (!isMerkerSelected) {
                                ToastUtils.showToast(mContext, "附近暂无网点可用车辆，请挪动地图查看");
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_location:    //回到当前位置
                // Back to my location: forgets the chosen city, undoes place-search pinning,
                // clears the map, reloads stations and the status check (type "0", so no ad
                // reload) and re-centres.
                PreferencesUtil.saveString(mContext, "home_cityName", "");
                changeCityMap="0";
                poi_type="0";

                LogUtils.e("发送的广播信息city_name--" + currentCityName);

                if (aMap != null) {
                    aMap.clear(true);
                }
                homeCityName = currentCityName;
                if (myLocation != null) {
                    LogUtils.e("-14444444444444444");
                    findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                }
                //回到定位点时，需要调用接口
                getcheckStatus("0");

                if (aMap != null) {
                    changeMapCenter(aMap.getMyLocation());
                }
                break;
            //地图页面 刷新当前页面
            case R.id.rl_refresh:
                // Refresh uses the city saved under home_cityName: empty or equal to the current
                // city reloads around the device, another city reloads around the saved
                // coordinates, and a parse failure falls back to the device. findCompanyStation
                // still swaps in the device location whenever a fix exists.
                changeCityMap="0";
                poi_type="0";
                String city_name = PreferencesUtil.getString(mContext, "home_cityName", "");
                String latitude = PreferencesUtil.getString(mContext, "home_latitude", "");
                String longitude = PreferencesUtil.getString(mContext, "home_longitude", "");
                try {
                    if (city_name.equals("")) {
                        if (myLocation != null) {
                            LogUtils.e("-15555555555555555555");
                            findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                        }
                    } else if (!city_name.equals(currentCityName)) {
                        LogUtils.e("-16666666666666");
                        findCompanyStation(city_name, Double.parseDouble(latitude), Double.parseDouble(longitude), "0");
                    } else {
                        if (myLocation != null) {
                            LogUtils.e("-177777777777777777");
                            findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                        }
                    }
                } catch (Exception e) {
                    if (myLocation != null) {
                        findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                    }
                }
                break;
            //邀请好友分享
            case R.id.iv_share_friend:
                // Sharing needs a login; otherwise the login screen opens.
                if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                    Intent newIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(newIntent);
                } else {
                    this.shareYwxMiniApp();
                }
                break;
            case R.id.rela_search_network:
                // Place search answers with request code 11; the camera target is only sent once
                // the map has moved.
                Intent search = new Intent(mContext, HUCPoiActivity.class);
                search.putExtra("city", currentCityName);

                if(latLng!=null){
                    search.putExtra("lat", String.valueOf(latLng.latitude) );
                    search.putExtra("lng", String.valueOf(latLng.longitude) );
                }

                startActivityForResult(search, 11);
                break;

            case R.id.ll_gtxiangqing:

                try {
                    String qcStationId = PreferencesUtil.getString(getContext(), "qcStationId", "");
                    // Opens details for the pick-up station id saved in preferences; failures are
                    // ignored.
                    Intent detail = new Intent(getContext(), SiteDetailsActivity.class);
                    detail.putExtra("stationId", qcStationId);
                    startActivity(detail);
                } catch (Exception ignored) {
                }


                break;
            case R.id.rela_hcwd:
                // Return-station search, answered with Result_Get_Huan_StationId; it reads the
                // camera target, so the map must have moved at least once.
                Intent searchNetwork = new Intent(mContext, SearchNetworkActivity.class);
                searchNetwork.putExtra("return_car_stationId", hcStationId);
                searchNetwork.putExtra("lat", String.valueOf(latLng.latitude) );
                searchNetwork.putExtra("lng", String.valueOf(latLng.longitude));
                searchNetwork.putExtra(YwxConstant.qhtype, "shouye_huan");
                searchNetwork.putExtra("return_car_stationName", tv_return_address.getText().toString().trim());
                searchNetwork.putExtra("ggtype","");
                startActivityForResult(searchNetwork, YwxConstant.Result_Get_Huan_StationId);


                break;

            case R.id.iv_shouye_right:

                // Offline, the click is tracked here and the method returns before the shared
                // tracking call at the end.
                if (!NetworkUtils.hasInternet(getActivity())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;

                } else {
                    Intent actvertintent = new Intent(mContext, ActivityDetailActivity.class);
                    mContext.startActivity(actvertintent);
                }

                break;
            case R.id.iv_js_guanggao:
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.img_close:
                // Closing the banner marks it closed and shows a guide tip in its place: type 1
                // when logged out, otherwise getUserInfo decides.
                banner_close = "1";
                fragm_banner.setVisibility(View.GONE);
                if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                    guideTips.setType(1);
                } else {
                    getUserInfo();

                }
                break;

            case R.id.iv_shouye_right_dh:

                try {

                    // Opens the relevant station for the active order: charge type 0 shows the
                    // pick-up station when paid and waiting and the return station in trip; other
                    // charge types show the return station for statuses 0 to 2. A missing order
                    // throws and is ignored.
                    if (orderData.getData().orderChargeType == 0) {
                        if (orderData.getData().status.equals("0") && orderData.getData().orderPayStatus.equals("1")) {
                            Intent intent1 = new Intent(mContext, SiteDetailsActivity.class);
                            intent1.putExtra("stationId", orderData.getData().takeStationId);
                            startActivity(intent1);
                        }
                        if (orderData.getData().status.equals("2")) {
                            Intent intent2 = new Intent(mContext, SiteDetailsActivity.class);
                            intent2.putExtra("stationId", orderData.getData().returnStationId);
                            startActivity(intent2);
                        }
                    } else {

                        if (orderData.getData().status.equals("0") || orderData.getData().status.equals("1") || orderData.getData().status.equals("2")) {
                            Intent intent3 = new Intent(mContext, SiteDetailsActivity.class);
                            intent3.putExtra("stationId", orderData.getData().returnStationId);
                            startActivity(intent3);
                        }

                    }

                } catch (Exception ignored) {
                }

                break;
            case R.id.tv_tong:
                // Copies the pick-up station into the return station; only the label is updated on
                // screen.
                hcStationId = qcStationId;
                hcStationName = qcStationName;
                updateReturnCarAddressName(hcStationName);
                break;
        }
        // Analytics record of the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 通过活动id 弹出指定活动页面
     *
     * @param ywxCampaignId 活动id
     */
    private void getCampaignById(String ywxCampaignId) {
        // Looks up a campaign's share data and opens the activity page on ic0001, or the login
        // screen on ic0002; an empty id sends nothing.
        LogUtils.e("活动IDcampaignId--" + ywxCampaignId);
        if (TextUtils.isEmpty(ywxCampaignId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("campaignId", ywxCampaignId);
        CampaignService.getInstance().sharedUrl(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取分享活动项ID请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取分享活动项ID请求数据--" + response);
                ShareUrlBean shareUrlBean = new Gson().fromJson(response, ShareUrlBean.class);
                if (shareUrlBean.getStatus().getCode().equals("ic0001")) {
                    Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                    startActivity(intent);
                } else if (shareUrlBean.getStatus().getCode().equals("ic0002")) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取公司信息
     */
    private void getComInfo() {
        // Reads the company's face-check switch before unlocking: "0" goes straight to the photo
        // check with car_type, "1" requests a face token first. Errors, including a missing order,
        // are swallowed.
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().get("/sys/getComInfo", params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取公司信息失败," + e);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                try {
                    LogUtils.e("获取公司信息请求数据--" + response);
                    YwxComInfoResponse comInfoResponse = new Gson().fromJson(response, YwxComInfoResponse.class);
                    if (comInfoResponse.getStatus().getCode().equals("ic0001")) {
                        YwxComInfo ywxComInfo = comInfoResponse.getYwxComInfo();
                        if (ywxComInfo == null) return;
                        String faceOpen = ywxComInfo.getAppFaceOrder();
                        LogUtils.e("人脸识别开关" + (faceOpen.equals("1") ? "启用" : "未启用"));
                        LogUtils.e("人脸识别car_type--" +car_type);
                        if (faceOpen.equals("0")) {//0=不启用，1=启用
                            int orderChargeType = orderData.getData().orderChargeType;
                            getisUploadPic(car_type);
                        } else if (faceOpen.equals("1")) {
                            BizToken();
                        }
                    } else {
                        LogUtils.e("获取公司信息失败，" + response);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 获取biztoken
     *
     */
    private void BizToken() {
        // Requests a face-verification token for the current order (type "2"). ic0001 opens
        // FaceActivity with request code 10, whose OK result continues in onActivityResult;
        // ec00151 skips verification and goes straight to the pick-up photo check; other codes
        // show the server message.
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("orderId", order_id);
        UserService.getInstance().getBizToken(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("face++获取bizToken请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("face++获取bizToken请求数据--" + response);
                bizTokenBean = new Gson().fromJson(response, BizTokenBean.class);
                if (bizTokenBean.getStatus().getCode().equals("ic0001")) {
                    bizToken = bizTokenBean.getData().getBizToken();
                    Intent intent = new Intent(mContext, FaceActivity.class);
                    intent.putExtra("bizToken", bizToken);
                    intent.putExtra("index", "index");
                    intent.putExtra("type", "2");
                    intent.putExtra("orderid", order_id);
                    startActivityForResult(intent, 10);
                    LogUtils.e("调用人脸识别");
                } else if (bizTokenBean.getStatus().getCode().equals("ec00151")) {
                    car_type="1";

                    type1 = "6";
                    type2 = "8";
                    if (orderData.getData().orderChargeType == 1) {
                        getisUploadPic(car_type);
                    } else {
                        getisUploadPic(car_type);
                    }

                } else {
                    ToastUtils.showToast(mContext, bizTokenBean.getStatus().getMsg());
                    LogUtils.e("bizTokenBean.getStatus().getMsg()---" + bizTokenBean.getStatus().getMsg());
                }
            }
        });
    }

    private void logout() {
        // Tells the server to end the session; both outcomes are only logged.
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().logout(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("退出登录失败");
            }

            @Override
            protected void onSuccess(Call call, String response) {

                LogUtils.e("退出登录成功--" + response);
            }
        });
    }

    /**
     * 鸣笛
     *
     */
    private void getwhistled() {
        // Sends the horn command with the current location and order; success shows an
        // auto-closing dialog, and any exception, such as a missing fix or order, drops the
        // request silently.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("longitude", myLocation.getLongitude() + "");
            params.put("latitude", myLocation.getLatitude() + "");
            params.put("orderId", orderData.getData().orderId);
            CarControlService.getInstance().whistled(params, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String e) {
                    LogUtils.e("鸣笛请求失败" + e);
                }

                @Override
                protected void onSuccess(Call call, String response) {
                    LogUtils.e("鸣笛请求数据" + response);
                    OpenTheDoolBean openTheDoolBean = new Gson().fromJson(response, OpenTheDoolBean.class);
                    if (openTheDoolBean.getStatus().getCode().equals("ic0001")) {
                        getPictureDialog("鸣笛成功", "", "jk");
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Answers the device's random value: the hex random is encrypted with the order's
     * securityCode, "01" is appended for open, and the message goes out with command 0x1003 on the
     * write characteristic. The outcome arrives later as a 0003 notification.
     */
    private void bleOpenDoor(String random_key) {
        hiddenLoading();
        showLoading("开门中...");
        int command = 0x1003;
        try  {
            LeMessage msg = new LeMessage();
            msg.setCommand(command);
            String enc = LeAesUtil.encode(random_key, securityCode);
            LogUtils.i("open door encode = " + enc);
            String data = enc + "01";
            msg.setData(data);
            byte[] value = msg.getBinaryData();
            writeDataToBle(value);
        } catch (Exception e) {
            hiddenLoading();
            e.printStackTrace();
        }
    }

    /**
     * Same exchange as bleOpenDoor, with "02" appended for close.
     */
    private void bleCloseDoor(String random_key) {
        hiddenLoading();
        showLoading("关门中...");
        int command = 0x1003;
        try  {
            LeMessage msg = new LeMessage();
            msg.setCommand(command);
            String enc = LeAesUtil.encode(random_key, securityCode);
            LogUtils.i("close door encode = " + enc);
            String data = enc + "02";
            msg.setData(data);
            byte[] value = msg.getBinaryData();
            writeDataToBle(value);
        } catch (Exception e) {
            hiddenLoading();
            e.printStackTrace();
        }
    }

    /**
     * First step of every Bluetooth door command: sends command 0x1001 with the order id converted
     * by LeMessage. The device answers with a 0001 notification whose data the notify handler
     * encrypts.
     */
    private void getBleRandom() {
        LeMessage msg = new LeMessage();
        msg.setCommand(0x1001);
        msg.setData(LeMessage.HexStringFromDes(order_id));
        byte[] value = msg.getBinaryData();
        LogUtils.i("getBleRandom, data = " + msg.Hex2String(value));
        writeDataToBle(value);
    }

    /**
     * Writes with one resend allowed.
     */
    private void writeDataToBle(final byte[] value) {
        writeDataToBle(value, true);
    }

    /**
     * Uses the connected device and the write UUID found after connecting; success is only logged
     * because the device's answer comes back as a notification.
     */
    private void writeDataToBle(final byte[] value, final boolean retry) {
        BleManager.getInstance().write(
                bleDevice,
                _currentServiceUUID,
                _currentSharacteristicWriteUUID,
                value,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LeMessage msg = new LeMessage();
                        LogUtils.i("onWriteSuccess, data = " +  msg.Hex2String(justWrite));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.i("onWriteFailure, " + exception.toString());
                        hiddenLoading();
                        // Resends the same bytes once after a failure; a failed resend is not
                        // repeated.
                        if (retry) {
                            writeDataToBle(value, false);
                        }
                    }
                });
    }

    /**
     * Upper-cases the MAC and adds a colon after every second character, then limits scanning to
     * that device with a 10000 ms timeout. For example "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6":
     * colons follow indexes 1, 3, 5, 7 and 9 but not the last. A null MAC leaves the rule
     * unchanged.
     */
    private void initBleConfig(String bleMac) {
        if (bleMac == null) return;
        bleMac = bleMac.toUpperCase();
        int len = bleMac.length();
        StringBuilder strBld = new StringBuilder();
        for (int i = 0; i < len; i ++) {
            strBld.append(bleMac.charAt(i));
            if (i % 2 != 0 && i < len - 1) {
                strBld.append(":");
            }
        }
        this.bleMac = strBld.toString();
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(this.bleMac)    // 只扫描指定mac的设备
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public boolean isBleConnecting() {
        return isBleConnecting;
    }

    public void setBleConnecting(boolean connecting) {
        isBleConnecting = connecting;
    }

    /**
     * Scans for the configured MAC and connects. Loading text goes through handler messages 208
     * and 209 instead of direct view calls. On success the device and UUIDs are stored,
     * notifications requested, and only then the random value asked for, since the device answers
     * by notification.
     */
    private void scanAndConnect() {
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                LogUtils.i("onScanStarted");
                handler.sendMessage(createMessage(208, "扫描设备中"));
                setBleConnecting(true);
            }

            @Override
            public void onScanning(BleDevice result) {
                LogUtils.i("onScanning, name = " + result.getName());
                handler.sendMessage(createMessage(208, "扫描设备中"));
            }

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
                setBleConnecting(false);
                LogUtils.i("onConnectFail, " + exception.toString());
                handler.sendMessage(createMessage(209, ""));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                setBleConnecting(false);
                handler.sendMessage(createMessage(209, ""));
                LogUtils.i("onConnectSuccess, name = " + bleDevice.getName() + ", statue = " + status);
                RealTimeCarFragment.this.bleDevice = bleDevice;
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
     * Walks the GATT services for either of two accepted service UUIDs; in the first family one
     * characteristic serves both notify and write, in the second they differ. Values are stored
     * lower-case, a later match overwrites an earlier one, and with no match the previous values
     * remain.
     */
    private void findNotifyAndWriteUuid(BluetoothGatt gatt) {
        List<BluetoothGattService> list = gatt.getServices();
        for (int i = 0; i < list.size(); i ++) {
            BluetoothGattService bluetoothGattService = list.get(i);   //获取设备已有服务
            String serviceUuid = bluetoothGattService.getUuid().toString().toUpperCase();
            if (serviceUuid.equals("0000FFF0-0000-1000-8000-00805F9B34FB") || serviceUuid.equals("49535343-FE7D-4AE5-8FA9-9FAFD205E455")) {
                _currentServiceUUID = serviceUuid.toLowerCase();
                List<BluetoothGattCharacteristic> list1 = bluetoothGattService.getCharacteristics();
                for (int j = 0; j < list1.size(); j ++) {
                    BluetoothGattCharacteristic characteristic = list1.get(j);
                    String characteristicUuid = characteristic.getUuid().toString().toUpperCase();
                    LogUtils.i("characteristicUuid = " + characteristicUuid.toLowerCase());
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
     * Connects to a known device and requests the random value; UUIDs are looked up only when any
     * of them is still missing.
     */
    private void connectBleDevice(BleDevice device) {
        BleManager.getInstance().connect(device, new BleGattCallback() {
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
                //找到对应的uuid的服务
                if (TextUtils.isEmpty(_currentSharacteristicNotifyUUID) ||
                        TextUtils.isEmpty(_currentSharacteristicWriteUUID) ||
                        TextUtils.isEmpty(_currentServiceUUID)) {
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
     * Subscribes to the notify characteristic; every door reply arrives here. Command 0001 carries
     * the random value and triggers the open or close command chosen by bleAction; 0003 is the
     * result, whose hex characters 2 and 3 hold the status, "00" meaning success.
     */
    private void notifyBle() {
        BleManager.getInstance().notify(
                bleDevice,
                _currentServiceUUID,
                _currentSharacteristicNotifyUUID,
                new BleNotifyCallback() {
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
                        hiddenLoading();
                        LogUtils.i("onCharacteristicChanged, " + new LeMessage().Hex2String(data));
                        LeMessage.byteToHex(data);
                        LeMessage msg = new LeMessage(data);
                        String command = LeMessage.byteToHex(msg.getCommand());
                        String data1 = LeMessage.byteToHex(msg.getData());
                        LogUtils.i("data = " + data1);
                        if (command.equals("0001")) { //获取随机值
                            //根据当前操作发送开门或者关门的命令
                            if (bleAction.equals("openDoor")) {
                                bleOpenDoor(data1);
                            } else if (bleAction.equals("closeDoor")) {
                                bleCloseDoor(data1);
                            }
                        } else if (command.equals("0003")) {
                            //开关门回应
                            String st = data1.substring(2, 4);
                            if (st.equals("00")) {
                                //操作成功
                                String msg1 = bleAction.equals("openDoor") ? "开锁成功" : "锁门成功";
                                getPictureDialog(msg1, "", "");
                            } else {
                                //操作失败
                                String msg1 = bleAction.equals("openDoor") ? "开锁失败" : "锁门失败";
                                // Each remaining hex digit becomes four bits, left-padded; for
                                // example "0003" gives 0000000000000011, so indexes 15 and 14
                                // report the engine running and the front-left door open. At least
                                // four digits are needed for the fixed indexes checked below.
                                String error_data = data1.substring(4);
                                StringBuilder hex_builder = new StringBuilder();
                                for (int i = 0; i < error_data.length(); i ++) {
                                    char ss = error_data.charAt(i);
                                    int i1 = Integer.parseInt(String.valueOf(ss), 16);
                                    String s = Integer.toBinaryString(i1);
                                    for (int j = 0; j < 4 - s.length(); j++) {
                                        hex_builder.append("0");
                                    }
                                    hex_builder.append(s);
                                }
                                List<String> alarm_list = new ArrayList<>();
                                if (String.valueOf(hex_builder.charAt(15)).equals("1")) {
                                    alarm_list.add("车辆未熄火");
                                }
                                if (String.valueOf(hex_builder.charAt(14)).equals("1")) {
                                    alarm_list.add("请关闭左前车门");
                                }
                                if (String.valueOf(hex_builder.charAt(13)).equals("1")) {
                                    alarm_list.add("请关闭右前车门");
                                }
                                if (String.valueOf(hex_builder.charAt(12)).equals("1")) {
                                    alarm_list.add("请关闭左后车门");
                                }
                                if (String.valueOf(hex_builder.charAt(11)).equals("1")) {
                                    alarm_list.add("请关闭右后车门");
                                }
                                if (String.valueOf(hex_builder.charAt(10)).equals("1")) {
                                    alarm_list.add("请关闭后备箱");
                                }
                                if (String.valueOf(hex_builder.charAt(9)).equals("1")) {
                                    alarm_list.add("请关闭侧窗");
                                }
                                if (String.valueOf(hex_builder.charAt(6)).equals("1")) {
                                    alarm_list.add("请关闭车灯");
                                }
                                // With no known bit set a generic message still appears, and the
                                // collected texts are joined with "|" before the dialog shows
                                // them.
                                if (alarm_list.size() == 0) {
                                    alarm_list.add("未知错误");
                                }
                                hex_builder.delete(0, hex_builder.length());
                                for (int i = 0; i < alarm_list.size(); i ++) {
                                    if (i == alarm_list.size() - 1) {
                                        hex_builder.append(alarm_list.get(i));
                                    } else {
                                        hex_builder.append(alarm_list.get(i));
                                        hex_builder.append("|");
                                    }
                                }
                                getPictureDialog(msg1, hex_builder.toString(), "ly");
                            }
                        }
                    }
                }
        );
    }

    /**
     * Opens the doors: online through the server with the current location and order; offline over
     * Bluetooth, first asking to enable the adapter if needed, then either reusing the live
     * connection or scanning and connecting, both of which end in getBleRandom.
     */
    private void getopenDoor() {
        boolean isConnectedInternet = NetworkUtils.hasInternetNoTip(mContext);
        if (!isConnectedInternet) {
            // Stored before any Bluetooth step so the notification handler and the
            // enable-Bluetooth result know which command is pending.
            bleAction = "openDoor";
            if (!BleManager.getInstance().isBlueEnable()) {
                //去打开蓝牙
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), YwxConstant.Permission_REQUEST_ENABLE_BT);
                return;
            }
            boolean isConnected = BleManager.getInstance().isConnected(bleMac);
            if (!isConnected) {
                scanAndConnect();
            } else {
                //发送请求
                getBleRandom();
            }
            return;
        }

        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("longitude", myLocation.getLongitude() + "");
        map.put("latitude", myLocation.getLatitude() + "");
        map.put("orderId", orderData.getData().orderId);
        showLoading("开门中...");
        CarControlService.getInstance().openDoor(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                hiddenLoading();
                LogUtils.e("开门请求失败" + e);
            }

            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                LogUtils.e("开门请求数据" + response);
                Gson gson = new Gson();
                doolBean = gson.fromJson(response, OpenTheDoolBean.class);
                // On ic0001 the order is refreshed so the panels reflect the new status; a failure
                // dialog stays open with the server's message.
                if (doolBean.getStatus().getCode().equals("ic0001")) {

                    getUserCurrentOrder(""); //更新当前的订单信息
                    getPictureDialog("开门成功", "", "jk");
                } else {
                    getPictureDialog("开门失败", doolBean.getStatus().getMsg(), "jk");
                }
            }
        });
    }

    //弹窗
    private void getPictureDialog(String title, String content, String isNet) {
        // Builds a new dialog on each call. Titles containing "失败" show the content and stay until
        // dismissed; every other title closes itself after 2000 ms from a Timer thread.
        pictureDialog = new PictureDialog(mContext, new DialogInterface() {
            @Override
            public void CancelListener() {

            }

            @Override
            public void OkListener() {

            }

            @Override
            public void DismissListener() {

            }
        });

        //设置标题
        pictureDialog.setTitleText(title);
        if (title.contains("失败")) {
            if (isNet.equals("jk")) {
                pictureDialog.setMsgText(content);
            } else {
                pictureDialog.setMsgText(content);
            }
        }

        pictureDialog.show();

        if (title.contains("失败")) { //包含失败字样，不自动消失
        } else {
            //2秒后自动关闭弹窗
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    pictureDialog.dismiss();
                    timer.cancel();
                }
            }, 2000);
        }
    }

    /**
     * Closes the doors by the same online or Bluetooth routes as getopenDoor. Online, type "0"
     * ends with a success dialog, and any other type continues to the photo check for car_type, as
     * used after the return-area check.
     */
    private void getcloseDoor(String type) {
        boolean isConnectedInternet = NetworkUtils.hasInternetNoTip(mContext);
        if (!isConnectedInternet) {
            bleAction = "closeDoor";
            if (!BleManager.getInstance().isBlueEnable()) {
                //去打开蓝牙
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), YwxConstant.Permission_REQUEST_ENABLE_BT);
                return;
            }
            boolean isConnected = BleManager.getInstance().isConnected(bleMac);
            if (!isConnected) {
                scanAndConnect();
            } else { //已经连接上了蓝牙，发命令
                getBleRandom();
            }
            return;
        }

        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("longitude", myLocation.getLongitude() + "");
        map.put("latitude", myLocation.getLatitude() + "");
        map.put("orderId", orderData.getData().orderId);
        showLoading("关门中...");
        CarControlService.getInstance().closeDoor(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                hiddenLoading();
                LogUtils.e("关门请求失败--" + e);
                ToastUtils.showToast(mContext, "关门失败！");
            }

            protected void onSuccess(Call call, String response) {
                try {
                    hiddenLoading();
                    LogUtils.e("关门请求数据--" + response);
                    Gson gson = new Gson();
                    doolBean = gson.fromJson(response, OpenTheDoolBean.class);
                    if (doolBean.getStatus().getCode().equals("ic0001")) {
                        if (type.equals("0")) {
                            getPictureDialog("关门成功", "", "jk");
                        } else {
                            getisUploadPic(car_type);
                        }
                    } else {
                        getPictureDialog("关门失败", doolBean.getStatus().getMsg(), "jk");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 寻车
     **/
    private void getfindCar(boolean isShow) {
        // Replaces the car marker with the position returned by the server; isShow then opens the
        // navigation sheet to it in riding mode.
        if (xunche_marker != null) {
            xunche_marker.remove();
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.getData().orderId);
        CarControlService.getInstance().findCar(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("寻车请求失败" + e);
            }

            protected void onSuccess(Call call, String response) {
                LogUtils.e("寻车请求数据" + response);
                Gson gson = new Gson();
                doolBean = gson.fromJson(response, OpenTheDoolBean.class);
                if (doolBean.getStatus().getCode().equals("ic0001")) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(doolBean.getData().getLatitude()), Double.parseDouble(doolBean.getData().getLongitude())))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.car_icon)));
                    if (aMap != null) {
                        xunche_marker = aMap.addMarker(markerOption);
                        xunche_marker.setObject(doolBean);
                    }

                }
                // isShow is true only when navigation is wanted; getUserCurrentOrder passes false
                // to place the car marker silently.
                if (isShow) {
                    setMap(doolBean.getData().getLongitude(), doolBean.getData().getLatitude(), doolBean.getData().getAddress(), RIDING);
                }
            }
        });
    }

    /**
     * Builds the map with the state saved in onCreateView.
     */
    public void initMaps() {
        initMaps(saveBundle);
    }

    /**
     * 初始化地图
     *
     * @param savedInstanceState
     */
    private void initMaps(Bundle savedInstanceState) {
            // The MapView lifecycle call has to come before getMap(); aMap is fetched from the
            // current MapView, so a rebuilt view gets its own map.
            mapView.onCreate(savedInstanceState);
            mapView.loadWorldVectorMap(false);
            aMap = mapView.getMap();
            byte[] data = null;
            byte[] extraData = null;
            InputStream isData = null;
            InputStream isExtraData = null;
            // Style files are read whole using available() as the size. A failed available() on
            // style.data gives an empty array, and a missing file leaves the arrays null; either
            // way they are still passed to the style options.
            try {
                isData = getContext().getAssets().open("style.data");
                int lenData;
                try {
                    lenData = isData.available();
                } catch (IOException e) {
                    e.printStackTrace();
                    lenData = 0;
                }
                data = new byte[lenData];
                isData.read(data);

                isExtraData = getContext().getAssets().open("style_extra.data");
                int lenExtraData = isExtraData.available();
                extraData = new byte[lenExtraData];
                isExtraData.read(extraData);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (isData != null)
                        isData.close();
                    if (isExtraData != null)
                        isExtraData.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // One adapter per fragment, reused if the map is rebuilt.
            if(mInfoWinAdapter == null){
                mInfoWinAdapter = new InfoWinAdapter();
            }
            aMap.setInfoWindowAdapter(mInfoWinAdapter);
            CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
            customMapStyleOptions.setStyleData(data)
                    .setStyleExtraData(extraData);
            aMap.setCustomMapStyle(customMapStyleOptions);
            // Starts at currZoomLevel, which is 14 on first creation.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
            myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
            // 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
            myLocationStyle.showMyLocation(true);
            // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            myLocationStyle.interval(10000);
            //自定义定位蓝点图标
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), R.mipmap.location_icon)));
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            //自定义精度范围的圆形边框颜色
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            //设置圆形的填充颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            // With the accuracy stroke and fill set fully transparent above, only the custom icon
            // marks the user.
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);

            // Scale bar shown; zoom buttons and rotation gestures off.
            aMap.getUiSettings().setScaleControlsEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            //点击marker事件监听
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Taps only act with no active order; returning true at the end marks the tap
                    // as handled either way.
                    if (TextUtils.isEmpty(order_id) && marker.getObject() instanceof CompanyStationBean.DataBean) {
                        // Only markers whose attached object is a CompanyStationBean.DataBean are
                        // handled here; other markers are ignored.
                        stationBean = (CompanyStationBean.DataBean) marker.getObject();
                        // A station with cars becomes the selected pick-up and return station,
                        // with route, car list and info window; one without cars resets the panels
                        // and clears the selection.
                        if (stationBean.getAvaliableCarNum() > 0) {
                            searchRidingRouteMarker(marker);
                            showCarList(stationBean , marker);
                            clickMaker = marker;
                            if(clickMaker.isInfoWindowShown()){
                                clickMaker.hideInfoWindow();
                            }
                            // The snippet combines the station name with its distance divided by
                            // 1000; for example 2350 gives 2.35.
                            clickMaker.setSnippet(getString(R.string.str_info_dis, stationBean.getStationName(), stationBean.getDistance() / 1000d));
                            mInfoWinAdapter.getInfoWindow(clickMaker);
                            marker.showInfoWindow();
                            qcStationId = stationBean.getStationId();
                            qcStationName = stationBean.getStationName();
                            hcStationId = qcStationId;
                            hcStationName = qcStationName;
                            selectReturnCarSameAsPickCarStation();
                            PreferencesUtil.saveString(getContext(), "qcStationId", stationBean.getStationId());
                        } else {
                            linear_yijianyc.setVisibility(View.VISIBLE);
                            tvYijianyc.setText("一键用车");
                            ll_home_cars_info.setVisibility(View.GONE);
                            topCountDown.setVisibility(View.GONE);
                            pickCar.setVisibility(View.GONE);
                            useCar.setVisibility(View.GONE);
                            ToastUtils.showToast(mContext, "当前网点车辆为0");
                            qcStationId = "";
                            hcStationId = "";
                            qcStationName = "";
                            hcStationName = "";
                            unSelectReturnCarSameAsPickCarStation();
                        }
                    }
                    return true;
                }
            });
            //移动地图，地图中心发送改变
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Records the new target. With no order, it looks up the city there (type "1",
                    // so ads reload) and, while the car list is hidden, switches between district
                    // markers at zoom 10 or less and station markers above 10.
                    latLng = cameraPosition.target;
                    if (TextUtils.isEmpty(order_id)) {
                        getCityInfoByLatLnt(latLng.latitude, latLng.longitude, "1");
                        if (ll_home_cars_info.getVisibility() == View.GONE) {
                            LogUtils.e("-----uuuuuu-----" + currZoomLevel + "---" + cameraPosition.zoom);
                            // currZoomLevel is updated here before the city response arrives, so
                            // getCityInfoByLatLnt's zoom test normally sees the new level.
                            if (currZoomLevel != cameraPosition.zoom) {
                                currZoomLevel = cameraPosition.zoom;
                            }
                            if (cameraPosition.zoom <= 10) {
                                needRefreshMarker = true;
                                // Districts replace stations; needRefreshMarker brings the
                                // stations back once the user zooms in again.
                                getdistrictInfo();
                            } else {
                                if(needRefreshMarker){
                                    needRefreshMarker = false;
                                    addMarker(companyStationList,"","");
                                }
                            }
                        }
                    }
                }
            });
            //定位监听
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // Each fix forgets the chosen city, re-centres subject to changeMapCenter's
                    // guards, saves the coordinates, reruns the status check and reverse-geocodes
                    // the city.
                    LogUtils.e("地图定位监听--" + location);
                    if (location != null) {
                        PreferencesUtil.saveString(mContext, "home_cityName", "");
                        myLocation = location;
                        // Fixes without extras are ignored entirely.
                        if (myLocation.getExtras() != null) {
                            changeMapCenter(location);
                            LogUtils.e("地图定位监听myLocation--" + myLocation.toString());
                            handler.sendMessage(createMessage(200, myLocation));
                            PreferencesUtil.saveString(mContext, YwxConstant.Longitude,
                                    myLocation.getLongitude() + "");
                            PreferencesUtil.saveString(mContext, YwxConstant.Latitude,
                                    myLocation.getLatitude() + "");
                            lat_str = myLocation.getLatitude();
                            lng_str = myLocation.getLongitude();
                            try {
                                getcheckStatus("1");
                            } catch (Exception e) {

                            }

                            //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
                            GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
                            LatLonPoint latLonPoint = new LatLonPoint(myLocation.getLatitude(), myLocation.getLongitude());
                            // Reverse geocode within 500 m of the fix, in AMap coordinates.
                            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
                            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                @Override
                                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                    LogUtils.e("iCode--" + rCode);
                                    // 1000 is treated as success, as in onRideRouteSearched. The
                                    // city becomes currentCityName and homeCityName, and stations
                                    // load with poi_type "1", which leaves strhomecity unchanged.
                                    if (rCode == 1000) {
                                        if (result != null && result.getRegeocodeAddress() != null
                                                && result.getRegeocodeAddress().getFormatAddress() != null) {
                                            LogUtils.e("逆地理编码获取当前城市--" + result.getRegeocodeAddress().getCity());
                                            currentCityName = result.getRegeocodeAddress().getCity();
                                            PreferencesUtil.saveString(mContext, "this_cityname", currentCityName);
                                            if (TextUtils.isEmpty(order_id)) {
                                                LogUtils.e("-188888888888888888");
                                                findCompanyStation(currentCityName, lat_str, lng_str, "1");
                                            }
                                            homeCityName = currentCityName;
                                            if(aMap != null){
                                                changeMapCenter(aMap.getMyLocation());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                                }
                            });
                            //异步查询
                            geocodeSearch.getFromLocationAsyn(query);
                        }
                    }
                }
            });
            //地图上的点击的监听
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Tapping empty map clears the saved pick-up id, return id and return name,
                    // and hides the car list.
                    PreferencesUtil.saveString(getContext(), YwxConstant.qcStationId, "");
                    PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, "");
                    PreferencesUtil.saveString(getContext(), "hcname", "");
                    hideCarsInfo();
                }
            });
            // Route search is created last; route requests made before this point fail inside
            // their try.
            initRouteSearch();
    }

    /**
     * Plain Message carrying what and obj for the handler.
     */
    private Message createMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        return message;
    }

    /**
     * Asks whether photos are needed for pick-up (s_type "1") or return. A success status
     * continues at once: pick-up opens the doors, return goes to CarDetectionActivity with type1
     * "3". Otherwise UseCarCheckActivity collects photos, and its OK result under request code 1
     * resumes the same step.
     */
    private void getisUploadPic(final String s_type) {
        final String carId = orderData.getData().carId;
        Map<String, String> param = new HashMap<String, String>();
        param.put("orderId", order_id);
        param.put("carId", carId);
        param.put("type", s_type);
        OrderService.getInstance().isUploadPic(param, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("是否需要上传取还车照片请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseStr) {
                LogUtils.e("是否需要上传取还车照片请求数据--" + responseStr);
                IsUploadPicBean bean = new Gson().fromJson(responseStr, IsUploadPicBean.class);
                LogUtils.e("是否需要上传取还车照片--" + bean.getStatus().isSuccess());
                if (bean.getStatus().isSuccess()) {
                    if (s_type.equals("1")) {
                        getopenDoor();
                    } else {
                        LogUtils.e("还车拍照结束，跳转还车检测去还车");
                        LogUtils.e("getOrderChargeType()--" + orderData.getData().orderChargeType);
                        Intent intent = new Intent(mContext, CarDetectionActivity.class);
                        intent.putExtra("type", orderData.getData().orderChargeType +"");
                        intent.putExtra("type1", "3");
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("longitude", myLocation.getLongitude() + "");
                        intent.putExtra("latitude", myLocation.getLatitude() + "");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getContext(), UseCarCheckActivity.class);
                    intent.putExtra("type", s_type);
                    intent.putExtra("type1", type1);
                    intent.putExtra("type2", type2);
                    intent.putExtra("img_type", "false");
                    intent.putExtra("orderId", order_id);
                    intent.putExtra("carId", carId);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void getCancelOrder(String orderId) {
        // Cancels the order and, on any response, refreshes the order, resets to the idle state
        // and shows the ad icon, plus the banner when logged in.
        LogUtils.e("取消订单order_id--" + orderId);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        XcxService.getInstance().cancelOrder(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("取消订单接口请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, final String responseStr) {
                LogUtils.e("取消订单接口请求数据--" + responseStr);
                getUserCurrentOrder("");
                initial();
                iv_shouye_right.setVisibility(View.VISIBLE);
                if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                    fragm_banner.setVisibility(View.GONE);
                } else {
                    fragm_banner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

	public void getCityInfoByLatLnt(double lat, double lnt, String type) {
		// ggtype is a field read when the response arrives, so overlapping calls all use the type
		// of the latest call.
		this.ggtype = type;
		Log.e("----", "getCityInfoByLatLnt == " + type);
		Map<String, String> map = new HashMap<>();
		LogUtils.e("获取城市id-纬度--" + lat + "--经度--" + lnt);
		map.put("longitude", String.valueOf(lnt));
		map.put("latitude", String.valueOf(lat));
		LocationService.getInstance().getCityInfo(map, new YwxOkhttpCallback() {
			@Override
			protected void onFailure(Call call, String failure) {
				LogUtils.e("获取城市信息请求失败--" + failure);
			}

			@Override
			protected void onSuccess(Call call, String success) {
				try {
					Log.e("----", "getCityInfoByLatLnt == " + success);
					LogUtils.e("获取城市信息请求数据111111111111--" + success);
					if (!TextUtils.isEmpty(success)) {
						CityInfoBean bean = new Gson().fromJson(success, CityInfoBean.class);
						if (bean.getStatus().getCode().equals("ic0001")) {
							CityInfoBean.DataBean data = bean.getData();
							// Read before cityId changes so that a new city can be detected below,
							// which saves the id, updates homeCityName and writes
							// locationcityinfo.json.
							String savedCityId = PreferencesUtil.getString(getActivity(), YwxConstant.cityId, "");
							if (data != null) {
								cityId = data.getCityId();
								if (TextUtils.isEmpty(ggtype)) {
									return;
								}
								if (ggtype.equals("1") || ggtype.equals("3")) {
									if (TextUtils.isEmpty(order_id)) {
										getAppAd(cityId);
									} else {
										fragm_banner.setVisibility(View.GONE);
										iv_shouye_right.setVisibility(View.GONE);
									}
								}
								if (currZoomLevel > 10) {
									LogUtils.e("679900===" + currentCityName + homeCityName + "===" + String.valueOf(drivingRouteOverlay));
									// Stations reload unless the viewed city is the home city and
									// a ride route is drawn, so an existing route there is kept.
									if (!currentCityName.equals(homeCityName) || drivingRouteOverlay == null) {
										findCompanyStation(data.getCityName(), lat, lnt, "0");
									}
								}
								if (!cityId.equals(savedCityId)) {
									LogUtils.e("获取城市id--cityId---" + cityId);
									LogUtils.e("获取城市id--cityName---" + data.getCityName());
									PreferencesUtil.saveString(getActivity(), YwxConstant.cityId, cityId);
									homeCityName = data.getCityName();
									FileUtils.writeObjectToJsonFile(getActivity(), "locationcityinfo.json", success);
									Log.e("----", "ggtype === " + ggtype + " --- " + order_id);
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Stores only the city id for the given point, in the field and in preferences; nothing on
	 * screen changes.
	 */
	public void getCityInfoByLatLntHome(double lat, double lnt) {
		Map<String, String> map = new HashMap<>();
		LogUtils.e("获取城市id-纬度--" + lat + "--经度--" + lnt);
		map.put("longitude", String.valueOf(lnt));
		map.put("latitude", String.valueOf(lat));
		LocationService.getInstance().getCityInfo(map, new YwxOkhttpCallback() {
			@Override
			protected void onFailure(Call call, String failure) {
				LogUtils.e("获取城市信息请求失败--" + failure);

			}

			@Override
			protected void onSuccess(Call call, String success) {
				try {
					LogUtils.e("获取城市信息请求数据222222222222222222--" + success);
					if (!TextUtils.isEmpty(success)) {
						CityInfoBean bean = new Gson().fromJson(success, CityInfoBean.class);
						if (bean.getStatus().getCode().equals("ic0001")) {
							CityInfoBean.DataBean data = bean.getData();
							if (data != null) {
								cityId = data.getCityId();
								LogUtils.e("获取城市id--cityId---" + cityId);
								LogUtils.e("获取城市id--cityName---" + data.getCityName());

								PreferencesUtil.saveString(getActivity(), YwxConstant.cityId, cityId);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Requests districts around the device location when strhomecity is unset or equal to
	 * currentCityName, else around the saved home coordinates (default "0"). The map is then
	 * cleared and one marker per district added, each carrying the whole response.
	 */
	private void getdistrictInfo() {
		LogUtils.e("根据经纬度获取城市区县--strhomecity---" + strhomecity);
		LogUtils.e("根据经纬度获取城市区县--currentCityName---" + currentCityName);
		double latitude, longitude;
		if (strhomecity != null) {
			if (strhomecity.equals(currentCityName)) {
				latitude = myLocation.getLatitude();
				longitude = myLocation.getLongitude();
			} else {
				latitude = Double.parseDouble(PreferencesUtil.getString(mContext, "home_latitude", "0"));
				longitude = Double.parseDouble(PreferencesUtil.getString(mContext, "home_longitude", "0"));
			}
		} else {
			latitude = myLocation.getLatitude();
			longitude = myLocation.getLongitude();
		}
		LogUtils.e("根据经纬度获取城市区县--myLocation---" + myLocation.toString());
		LogUtils.e("根据经纬度获取城市区县--lng---" + longitude);
		LogUtils.e("根据经纬度获取城市区县--lat---" + latitude);
		Map map = new HashMap();
		map.put("longitude", "" + longitude);
		map.put("latitude", "" + latitude);
		LocationService.getInstance().districtInfo(map, new YwxOkhttpCallback() {
			@Override
			protected void onFailure(Call call, String failure) {
				LogUtils.e("根据经纬度获取城市区县市信息请求失败--" + failure);
			}

			@Override
			protected void onSuccess(Call call, String success) {
				LogUtils.e("根据经纬度获取城市区县市信息请求数据--" + success);
				DistrictInfoBean bean = new Gson().fromJson(success, DistrictInfoBean.class);
				if (aMap != null) {
					aMap.clear(true);
					try {
						for (int i = 0; i < bean.getData().getDistricts().size(); i++) {
							LatLng latLng = new LatLng(bean.getData().getDistricts().get(i).getLatitude(), bean.getData().getDistricts().get(i).getLongitude());
							MarkerOptions markerOptions = new MarkerOptions();
							markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromView(getDistrictMarkerView(String.valueOf(bean.getData().getDistricts().size()), bean.getData().getDistricts().get(i).getDistrictName())));
							address_marker = aMap.addMarker(markerOptions);
							address_marker.setObject(bean);
						}
					} catch (Exception e) {

					}
				}
			}
		});
	}

	/**
	 * Sets both labels and saved ids to this station; since both labels now hold the same name,
	 * the comparison below checks the same-station toggle. The station's cars are then loaded with
	 * business type "3".
	 */
	private void showCarList(CompanyStationBean.DataBean dataBean, Marker marker) {
		if (dataBean != null) {
			getCarAddress = dataBean.getStationName();
			tv_get_car_address.setText(getCarAddress);
			tv_return_address.setText(getCarAddress);
			PreferencesUtil.saveString(mContext, YwxConstant.hcStationId, dataBean.getStationId());
			PreferencesUtil.saveString(mContext, YwxConstant.hcname, getCarAddress);
			PreferencesUtil.saveString(mContext, "qcStationId", dataBean.getStationId());
			PreferencesUtil.saveString(mContext, "qcname", getCarAddress);
			if (tv_return_address.getText().toString().equals(tv_get_car_address.getText().toString())) {
				iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
				iv_return_car.setTag("1");
				tvTong.setTextColor(getResources().getColor(R.color.black));
				String qcStationId = PreferencesUtil.getString(getContext(), "qcStationId", "");
				PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, qcStationId);
			} else {
				iv_return_car.setBackgroundResource(R.mipmap.icon_right);
				iv_return_car.setTag("0");
				tv_return_address.setText("");
				tvTong.setTextColor(getResources().getColor(R.color.grey_text));
				PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, "");
			}
			//加载该网点的车辆列表
			getStationDetailById(dataBean.getStationId(), "3", dataBean.getBaiduLongitude(), dataBean.getBaiduLatitude());
			LogUtils.e("网点的车辆信息-StationId--" + dataBean.getStationId());
			LogUtils.e("网点的车辆信息-businessType--" + "3");
			LogUtils.e("网点的车辆信息-getBaiduLongitude--" + dataBean.getBaiduLongitude());
			LogUtils.e("网点的车辆信息-getBaiduLatitude--" + dataBean.getBaiduLatitude());
		}
	}

	/**
	 * Only the toggle's look and tag change; labels and ids stay as they are.
	 */
	private void unSelectReturnCarSameAsPickCarStation() {
		iv_return_car.setBackgroundResource(R.mipmap.icon_right);
		iv_return_car.setTag("0");
	}

	/**
	 * Only the toggle's look and tag change; the caller sets the ids.
	 */
	private void selectReturnCarSameAsPickCarStation() {
		iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
		iv_return_car.setTag("1");
	}

	/**
	 * Loads the station's cars, rebuilds the adapter and shows the car list. Tapping a car
	 * requires a return-station label and then opens CarDetailActivity with the whole list, the
	 * car id, both station ids and the camera target.
	 */
	private void getStationDetailById(String stationId, String businessType, String baiduLongitude, String baiduLatitude) {
		CarService.getInstance().findCarsByStationIdv2(stationId, businessType, baiduLongitude, baiduLatitude, new YwxOkhttpCallback() {
			@Override
			protected void onFailure(Call call, String failure) {
				LogUtils.e("根据网点id获取车辆列表请求失败--" + failure);
			}

			@Override
			protected void onSuccess(Call call, String success) {
				LogUtils.e("根据网点id获取车辆列表数据--" + success);
				CommonResponse<CarsBean.Car> mCommonResponse = new Gson().fromJson(success, new TypeToken<CommonResponse<CarsBean.Car>>() {
				}.getType());
				if (mCommonResponse != null && mCommonResponse.getStatus().getCode().equals("ic0001")) {
					cars = mCommonResponse.getData();
					adapter = new HomeCarAdapter(cars, getActivity());
					adapter.notifyDataSetChanged();
					adapter.addCars(cars);
					recyclerView.setAdapter(adapter);
					if (pickCar.getVisibility() != View.VISIBLE || useCar.getVisibility() != View.VISIBLE) {
						ll_home_cars_info.setVisibility(View.VISIBLE);
						linear_yijianyc.setVisibility(View.GONE);
					}
					adapter.setOnClick(new HomeCarAdapter.OnItemClickListener() {
						@Override
						public void setClick(int position, int carId) {
							if (tv_return_address.getText().toString().equals("")) {
								ToastUtils.showToast(mContext, "请选择还车网点");
							} else {
								Intent intent = new Intent(getActivity(), CarDetailActivity.class);
								intent.putExtra("cars", new Gson().toJson(cars));
								intent.putExtra("carId", cars.get(position).getCarId());
								intent.putExtra("qcStationId", qcStationId);
								intent.putExtra("hcStationId", hcStationId);
								intent.putExtra("lat", String.valueOf(latLng.latitude));
								intent.putExtra("lng", String.valueOf(latLng.longitude));
								intent.putExtra("return_car_stationName", tv_return_address.getText().toString().trim());
								startActivity(intent);
							}
						}
					});
				} else {
					LogUtils.e(TAG + "根据网点id获取车辆列表失败");
				}
			}
		});
	}

	/**
	 * Hides the car list and shows the one-tap button again.
	 */
	private void hideCarsInfo() {
		ll_home_cars_info.setVisibility(View.GONE);
		linear_yijianyc.setVisibility(View.VISIBLE);
	}

	/**
	 * Only ride results are handled; the drive, bus and walk callbacks are empty.
	 */
	private void initRouteSearch() {
		mRouteSearch = new RouteSearch(mContext);
		mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
			@Override
			public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
			}

			@Override
			public void onRideRouteSearched(RideRouteResult result, int errorCode) {
				LogUtils.e("00000000000000000000");
				// The old overlay is removed before the result is checked, so a failed search
				// leaves no route on the map.
				if (drivingRouteOverlay != null) {
					drivingRouteOverlay.removeFromMap();
				}
				// A failed search or a result without paths draws nothing.
				if (errorCode != 1000 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
					return;
				}
				// Uses the first path only: dotted connectors join the user to the route start and
				// the route end to the station, then the overlay is drawn and the camera fits it.
				RidePath drivePath = result.getPaths().get(0);
				LogUtils.e("11111111111111==" + drivePath);
				try {
					List<LatLonPoint> latLonPoints = drivePath.getSteps().get(drivePath.getSteps().size() - 1).getPolyline();
					searchMarker1(drivePath.getSteps().get(0).getPolyline().get(0).getLatitude(), drivePath.getSteps().get(0).getPolyline().get(0).getLongitude());
					searchMarker2(latLonPoints.get(latLonPoints.size() - 1).getLatitude(), latLonPoints.get(latLonPoints.size() - 1).getLongitude());
					LogUtils.e("路线规划--初始纬度--" + drivePath.getSteps().get(0).getPolyline().get(0).getLatitude() + "--初始经度--" + drivePath.getSteps().get(0).getPolyline().get(0).getLongitude());
					LogUtils.e("路线规划--初始纬度(当前)--" + aMap.getMyLocation().getLatitude() + "--当前--" + aMap.getMyLocation().getLongitude());
					LogUtils.e("路线规划--末尾纬度--" + latLonPoints.get(latLonPoints.size() - 1).getLatitude() + "--末尾经度--" + latLonPoints.get(latLonPoints.size() - 1).getLongitude());
				} catch (Exception e) {
					LogUtils.e("-----" + e.toString());
				}
				drivingRouteOverlay = new RideRouteOverlay(mContext, aMap, drivePath, result.getStartPos(), result.getTargetPos());
				drivingRouteOverlay.setNodeIconVisibility(false);
				drivingRouteOverlay.addToMap();
				drivingRouteOverlay.zoomToSpan();
			}

			@Override
			public void onBusRouteSearched(BusRouteResult result, int errorCode) {
			}

			@Override
			public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
			}
		});
	}

    /**
     *启动骑行路线
     */
    private void searchRidingRouteMarker(Marker marker) {
        // Requests a ride route from the map's location to the marker, but only when the viewed
        // city is the located one; the result arrives in onRideRouteSearched.
        LogUtils.e("---------searchRidingRoute 111111111111--- -" + currentCityName + homeCityName);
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
     *启动骑行路线
     */
    private void searchRidingRoute(Marker marker) {
        // Same request as searchRidingRouteMarker, used by the order, button and re-selection
        // flows.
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
        // Dotted line from the user's map location to the given point, replacing the previous one;
        // width 20 in a fixed colour.
        LogUtils.e("---------searchRidingRoute 00000000--- - "+currentCityName +homeCityName);
        try {
            LogUtils.e("路线规划-11111111-初始纬度mw_lat--"+end_lat);
            LogUtils.e("路线规划-11111111-初始经度mw_lng--"+end_lng);

            List<LatLng> points = new ArrayList<LatLng>();
            points.add(new LatLng(aMap.getMyLocation().getLatitude(),aMap.getMyLocation().getLongitude()));
            points.add(new LatLng(end_lat,end_lng));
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
        // Dotted line from the given point to stationBean's coordinates; without a selected
        // station the exception is caught and nothing is drawn.
        LogUtils.e("---------searchRidingRoute --- 222222222222222222-" + currentCityName + homeCityName);
        try {
            LogUtils.e("路线规划-1111111-末尾纬度mw_lat--"+end_lat);
            LogUtils.e("路线规划-1111111-末尾经度mw_lng--"+end_lng);
            LogUtils.e("路线规划-1111111-stationBean-mw_lat--"+stationBean.getBaiduLatitude());
            LogUtils.e("路线规划-1111111-stationBean-mw_lng--"+stationBean.getBaiduLongitude());
            List<LatLng> points1 = new ArrayList<LatLng>();
            points1.add(new LatLng( end_lat,end_lng));
            points1.add(new LatLng(Double.parseDouble(stationBean.getBaiduLatitude()),Double.parseDouble(stationBean.getBaiduLongitude())));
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
        // Skipped while a place search pins the camera or poi_type is not "0". The position is set
        // with zoom 0 and the zoom applied in a second move, so the view lands at currZoomLevel; a
        // null location throws and is caught.
        if (!changeCityMap.equals("Home_changeCityMap") && poi_type.equals("0")) {
            try {
                LatLng location1 = new LatLng(location.getLatitude(), location.getLongitude());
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

    /**
     * Re-centres on given coordinates, also recording the pin flag, clearing overlays and showing
     * the one-tap button; passing "Home_changeCityMap" suppresses later automatic re-centring.
     */
    public void changeMapCenter(double lat, double lng, String changeCityMap) {
        LogUtils.e("------changeMapCenter------");
        this.changeCityMap = changeCityMap;
        if (aMap != null) {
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
        // City chosen elsewhere: the id goes into the station request, and the zero coordinates
        // are replaced by the device location whenever a fix exists.
        this.cityId = cityId;
        LogUtils.e("-100000000000000");
        findCompanyStation(currentCityName, 0, 0, "0");
    }

    /**
     * 获取门店列表
     */
    public void findCompanyStation(String strhomecity, final double latitude, final double longitude, String poi_type) {
        // Runs only with no active order. Coordinates passed in are overridden by myLocation when
        // a fix exists; offline, a toast is posted and nothing is sent.
        if (TextUtils.isEmpty(order_id)) {
            if (poi_type.equals("0")) {
                this.strhomecity = strhomecity;
            }
            LogUtils.e("findCompanyStation，strhomecity = " + this.strhomecity);
            LogUtils.e("findCompanyStation，lat = " + latitude + ",lng = " + longitude);
            double lat = latitude;
            double lng = longitude;
            if (myLocation != null) {
                lat = myLocation.getLatitude();
                lng = myLocation.getLongitude();
            }
            if (!NetworkUtils.hasInternet(getActivity())) {
                handler.sendMessage(createMessage(7, "没有网络连接"));
                return;
            }
            if (TextUtils.isEmpty(cityId)) {
                cityId = "";
            }
            // Dropping the reference tells getCityInfoByLatLnt no route is shown; on success
            // addMarker's clear removes the drawn overlay.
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
                        if (companyStationBean.getStatus().getCode().equals("ic0001")) {
                            // A non-empty list replaces companyStationList and redraws markers; an
                            // empty one keeps the old list and shows the under-construction toast.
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
        // Variant used when an order ends: no order check, no city id, no offline toast, and the
        // given coordinates are sent as they are.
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
        // Clears the map, then adds one marker per station carrying its bean. With target
        // coordinates, the station whose coordinate strings match exactly gets its info window, a
        // route and the car list for dataBean; "31.20" would not match "31.2". Without a target,
        // the station with qcStationId is reselected when one was clicked before.
        if (aMap != null) {
            aMap.clear(true);
            for (CompanyStationBean.DataBean bean : carList) {
                MarkerOptions otMarker = new MarkerOptions();
                if (!TextUtils.isEmpty(bean.getBaiduLatitude()) && !TextUtils.isEmpty(bean.getBaiduLongitude())) {
                    otMarker.position(new LatLng(Double.parseDouble(bean.getBaiduLatitude()), Double.parseDouble(bean.getBaiduLongitude())))
                            .icon(BitmapDescriptorFactory.fromView(getHomeMarkerView(String.valueOf(bean.getAvaliableCarNum()))));
                    Marker marker = aMap.addMarker(otMarker);
                    marker.setObject(bean);
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        if (bean.getBaiduLongitude().equals(longitude) && bean.getBaiduLatitude().equals(latitude)) {
                            clickMaker = marker;
                            clickMaker.setSnippet(getString(R.string.str_info_dis, bean.getStationName(),bean.getDistance() / 1000.0));
                            mInfoWinAdapter.getInfoWindow(clickMaker);
                            clickMaker.showInfoWindow();
                            LogUtils.e("---------555555555555555555555555--- -");
                            searchRidingRoute(clickMaker);
                            showCarList(dataBean, marker);
                        }
                    } else {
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

    /**
     * Plain marker view for districts; with a count of 0, as getStationDetail passes, neither the
     * name nor the district image is set.
     */
    private View getDistrictMarkerView(String carCount, String districtName) {
        View marker = getLayoutInflater().inflate(R.layout.home_marker, null);
        ImageView imv = marker.findViewById(R.id.image);
        TextView tvName = marker.findViewById(R.id.tv_name);
        int count = Integer.parseInt(carCount);
        for (int i = 0; i < count; i++) {
            tvName.setText(districtName);
            imv.setBackgroundResource(R.mipmap.img_districts);
        }
        return marker;
    }

    /**
     * Station icon by available car count: one image each for 0 to 5, the "more" image for
     * anything else, for example 7.
     */
    private View getHomeMarkerView(String carCount) {
        View marker = getLayoutInflater().inflate(R.layout.home_marker, null);
        ImageView imv = marker.findViewById(R.id.image);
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
        // MapView needs the host's lifecycle forwarded; these overrides pass resume, pause, state
        // saving and destroy through.
        super.onResume();
        if (null != mapView) {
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
        // Besides the map, clears the saved return id when no order exists, stops the countdown,
        // removes fences and unregisters from the event bus joined in onCreate.
        super.onDestroy();
        if (null != mapView) {
            mapView.onDestroy();
        }
        if (shareDialog != null) {
            shareDialog.cancel();
        }
        if (TextUtils.isEmpty(order_id)) {
            PreferencesUtil.saveString(mContext, YwxConstant.hcStationId, "");
        }
        if (countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
        }
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击分享时调用
     */
    @Override
    public void onShare(int type) {
        // Types 0 and 1 close the dialog and share to a WeChat chat or timeline; type 2 shares
        // through Umeng to QQ and leaves the dialog open.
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

    /**
     * Web share to QQ; progress and result go through shareListener.
     */
    private void shareMINApp() {
        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher);//资源文件
        UMWeb web = new UMWeb("http://mobile.umeng.com/social");
        web.setTitle("您要分享内容的标题");//标题
        web.setThumb(image); //缩略图
        web.setDescription("您要分享内容的描述");//描述
        new ShareAction(getActivity())
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    @Override
    public void onDestroyView() {
        // The receiver may already have unregistered itself after a push_order broadcast, so the
        // call is wrapped; nulling it prevents a second attempt.
        if (null != mapView) {
            mapView.onDestroy();
        }
        if (mReceiver != null) {
            try {
                BroadCastManager.getInstance().unregisterReceiver(getActivity(), mReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Builds a WeChat message as JSON and sends it on the host activity's thread pool; the cast
     * means the fragment must sit in YwxHomeActivity. The scene is shareTo, and the transaction id
     * is the current time in milliseconds.
     */
    private void shareYwxApp(int shareTo) {//0:微信好友，1:朋友圈，2:收藏
        Wechat wechatPlugin = new Wechat();
        IWXAPI wxApi = Wechat.getWxAPI(getActivity());
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(getActivity(), "未安装微信");
            return;
        } else {
            JSONObject param = new JSONObject();
            try {
                JSONObject message = new JSONObject();
                message.put("title", "飞租出行送您200元自驾出行礼包！");
                message.put("description", "车龄小、车型多、车况好...飞租出行带您体验最in的自驾出行服务～");
                message.put("img", "share_icon");
                JSONObject media = new JSONObject();
                message.put("media", media);
                media.put("type", 7);

                param.put("message", message);
                param.put("scene", 0);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.scene = shareTo;
            ((YwxHomeActivity) (getActivity())).getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A build failure leaves req.message unset; the request is still sent.
                        req.message = wechatPlugin.buildSharingMessage(getContext(), param);
                    } catch (JSONException e) {
                        Log.e(TAG, "Failed to build sharing message.", e);
                    }

                    boolean result = wxApi.sendReq(req);
                    if (result) {
                        Log.i(TAG, "Message has been sent successfully.");
                    } else {
                        Log.i(TAG, "Message has been sent unsuccessfully.");
                    }
                }
            });
        }
    }

    /**
     * 分享小程序
     */
    private void shareYwxMiniApp() {
        // Shares a mini-program card to a WeChat chat. The cover image stream is opened through
        // the host activity on the worker thread, read into the thumbnail and closed in finally;
        // the request is sent even if building failed.
        Wechat wechatPlugin = new Wechat();
        IWXAPI wxApi = Wechat.getWxAPI(mContext);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(mContext, "未安装微信");
            return;
        } else {
            JSONObject param = new JSONObject();
            try {
                JSONObject message = new JSONObject();
                message.put("title", "飞租出行送您200元自驾出行礼包！");
                message.put("description", "车龄小、车型多、车况好...飞租出行带您体验最in的自驾出行服务～");
                JSONObject media = new JSONObject();
                message.put("media", media);
                media.put("type", 8);
                media.put("webpageUrl", "https://tse1-mm.cn.bing.net/th/id/OIP.vzuXspavxbjBM_nCqZ6I3gHaEf?w=321&h=194&c=7&o=5&dpr=2&pid=1.7");
                media.put("userName", "gh_MINI_PROGRAM_ID");
                media.put("path", "");
                media.put("hdImageData", "https://tse1-mm.cn.bing.net/th/id/OIP.vzuXspavxbjBM_nCqZ6I3gHaEf?w=321&h=194&c=7&o=5&dpr=2&pid=1.7");
                media.put("withShareTicket", true);
                media.put("miniprogramType", 2);//正式版:0，测试版:1，体验版:2
                param.put("message", message);
                param.put("scene", 0);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = wechatPlugin.buildTransaction("miniProgram");
            req.scene = SendMessageToWX.Req.WXSceneSession;//0好友，1朋友圈,2收藏
            ((YwxHomeActivity) (getActivity())).getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    InputStream ins = null;
                    try {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "https://tse1-mm.cn.bing.net/th/id/OIP.vzuXspavxbjBM_nCqZ6I3gHaEf?w=321&h=194&c=7&o=5&dpr=2&pid=1.7";
                        miniProgramObj.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = "gh_MINI_PROGRAM_ID";     // 小程序原始id
                        miniProgramObj.path = "";
                        miniProgramObj.withShareTicket = true;
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = "飞租出行送您200元自驾出行礼包！";                    // 小程序消息title
                        msg.description = "";               // 小程序消息desc
                        ins = ((YwxHomeActivity) getActivity()).getFileInputStream("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1952172700,2871122386&fm=26&gp=0.jpg");
                        msg.thumbData = Util.readBytes(ins);   // 小程序消息封面图片
                        req.message = msg;

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        LogUtils.e("Failed to build sharing message. ");
                    } finally {
                        if (ins != null) {
                            try {
                                ins.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    boolean result = wxApi.sendReq(req);
                    if (result) {
                        LogUtils.i("Message has been sent successfully");
                    } else {
                        LogUtils.i("Message has been sent unsuccessfully.");
                    }
                }
            });
        }
    }

    /**
     * 地图
     */
    private void setMap(final String lng, final String lat, final String stationName, final int type) {
        // Navigation sheet reused across calls: the Baidu option needs the app and non-empty
        // coordinates, the AMap option parses the coordinates as given, and each option closes the
        // sheet. The layout is set on the window after show.
        if (bottomDialog == null)
            bottomDialog = new BottomDialog(mContext, R.layout.activity_car_detail);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setCancelable(true);
        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(R.style.share_animation);
        View v_bottom = LayoutInflater.from(mContext).inflate(R.layout.dialog_daohang, null);
        bottomDialog.show();
        TextView tv_baidu = v_bottom.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = v_bottom.findViewById(R.id.tv_quxiao);
        TextView tv_gaode = v_bottom.findViewById(R.id.tv_gaode);

        //百度地图
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断百度地图是否安装
                if (isInstallBaiduMap(mContext)) {
                    //判断经纬度是否为空
                    if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                        //打开导航信息
                        openBaiduMap(mContext, Double.parseDouble(lng), Double.parseDouble(lat), stationName, type);
                        if (bottomDialog != null) {
                            if (bottomDialog.isShowing()) {
                                bottomDialog.dismiss();
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //高德地图
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaoDe(Double.parseDouble(lng), Double.parseDouble(lat), stationName, type);
                if (bottomDialog != null) {
                    if (bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //取消
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    if (bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        window.setContentView(v_bottom);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * @param context
     * @param packageName
     * @return 判断应用是否已安装
     */
    private boolean isAvilible(Context context, String packageName) {
        // Lists every installed package and checks whether the name is among them.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * @desc 用高德地图导航
     */
    private void gaoDe(Double destinationLng, Double destinationLat, String stationName, int type) {
        // Opens a route plan in the AMap app to the destination with t set to type, naming the
        // target "车辆位置" for riding; if the app is missing, shows a toast and its store page.
        if (type == RIDING) {
            stationName = "车辆位置";
        }
        LogUtils.e("-----gaode=== " + "" + destinationLng + "---" + destinationLat);
        if (isAvilible(mContext, "com.autonavi.minimap")) {
            try {
                Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + destinationLat + "&dlon=" + destinationLng + "&dname=" + stationName + "&dev=0" + "&t=" + type);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }

    /**
     * 打开百度地图（目的地导航）
     */
    private void openBaiduMap(Context ctx, double desLongitude, double desLatitude, String stationName, int type) {
        // Baidu direction URI with GCJ-02 coordinates, riding mode for RIDING and driving
        // otherwise.
        String mode = type == RIDING ? "riding" : "driving";
        String destNAme = type == RIDING ? "车辆位置" : stationName;
        try {

            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + desLatitude + "," + desLongitude + "|name:" + destNAme + "&coord_type=gcj02" + "&mode=" + mode);
            ctx.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * @param context
     * @return 判断百度地图是否安装
     */
    private static boolean isInstallBaiduMap(Context context) {
        // Detects the app by its data directory; when absent it opens the store page and returns
        // false either way.
        if (new File("/data/data/com.baidu.BaiduMap").exists()) {
            return true;
        } else {
            try {
                ToastUtils.showToast(context, "未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(it); //跳转应用商店下载
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(context, "请先安装百度地图");
                return false;
            }
            return false;
        }
    }

    /**
     * 获取网点详情
     */
    private void getStationDetail(final String stationId, final String qh_type) {
        // Loads a station and replaces the order's fences with its enclosures, shows the station
        // picture for qh_type "1" with an active order, and centres the map on the order's return
        // coordinates with one plain marker.
        LogUtils.e("home网点stationId--" + stationId);
        LocationService.getInstance().getStationDetail(stationId, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("home网点详情接口请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("home网点详情接口请求数据--" + response);
                try {
                    // All fences are removed first, so each station detail replaces the previous
                    // set.
                    if (mGeoFenceClient != null) {
                        //移除所有地理围栏，如果参数为空，移除通过此GeoFenceClient添加的所有地理围栏
                        mGeoFenceClient.removeGeoFence();
                    }
                    siteDetailBean = new Gson().fromJson(response, SiteDetailBean.class);
                    if (siteDetailBean.getStatus().getCode().equals("ic0001")) {
                        LogUtils.e("home网点详情接口请求qh_type--" + qh_type);
                        if (!TextUtils.isEmpty(order_id)) {
                            if (qh_type.equals("1")) {
                                iv_shouye_right_dh.setVisibility(View.VISIBLE);
                                try {
                                    String car_image = siteDetailBean.getData().getPictureList().get(0);
                                    GlideUtils.setUrlNoPicture(mContext, iv_shouye_right_dh, car_image);
                                } catch (Exception e) {
                                }
                            } else {
                                iv_shouye_right_dh.setVisibility(View.GONE);
                            }
                        } else {
                            iv_shouye_right_dh.setVisibility(View.GONE);
                        }

                        LogUtils.e("设置地理围栏111");
                        if (siteDetailBean.getData().getAppEnclosureVoList() != null && siteDetailBean.getData().getAppEnclosureVoList().size() > 0) {
                            for (int i = 0; i < siteDetailBean.getData().getAppEnclosureVoList().size(); i++) {
                                //遍历地理围栏
                                if (siteDetailBean.getData().getAppEnclosureVoList().get(i).getType() == 2) {
                                    //圆形
                                    DPoint centerPoint = null;
                                    // A circle takes the last coordinate listed as its centre and
                                    // the enclosure's radius.
                                    for (int j = 0; j < siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().size(); j++) {
                                        centerPoint = new DPoint(siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLat(), siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLng());
                                    }
                                    fenceRadius = Float.parseFloat(String.valueOf(siteDetailBean.getData().getAppEnclosureVoList().get(i).getRadius()));
                                    //添加圆形地理围栏
                                    mGeoFenceClient.addGeoFence(centerPoint, fenceRadius, "0");
                                } else {
                                    //其他多边形
                                    List<DPoint> list = new ArrayList<>();
                                    // Other types become a polygon through all coordinates.
                                    // Creating a fence reports to fenceListenter, which triggers
                                    // drawing.
                                    for (int j = 0; j < siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().size(); j++) {
                                        list.add(new DPoint(siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLat(), siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLng()));
                                    }
                                    //添加多边形地理围栏
                                    mGeoFenceClient.addGeoFence(list, "0");
                                    LogUtils.e("设置地理围栏222");
                                }
                            }
                        }

                        if (aMap != null) {
                            try {
                                // Centred on the return coordinates, then cleared while keeping
                                // the location layer, and marked with the plain view.
                                LatLng latLng = new LatLng(Double.parseDouble(orderData.getData().returnCarLatitude), Double.parseDouble(orderData.getData().returnCarLongitude));
                                //改变地图中心点
                                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 0, 0, 0));
                                aMap.moveCamera(cu);
                                //改变地图中显示范围大小
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                //移除所有marker
                                aMap.clear(true);
                                MarkerOptions markerOption = new MarkerOptions();
                                markerOption.position(latLng)
                                        .icon(BitmapDescriptorFactory.fromView(getDistrictMarkerView(String.valueOf(0), "")));
                                aMap.addMarker(markerOption);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (aMap == null) {
                            return;
                        }
                        for (Marker marker : aMap.getMapScreenMarkers()) {
                            LatLng latLng = marker.getPosition();
                            if (latLng.latitude == Double.parseDouble(orderData.getData().pickCarLatitude)
                                    && latLng.longitude == Double.parseDouble(orderData.getData().pickCarLongitude)) {
                                //规划骑行路线
                                searchRidingRoute(marker);
                                LogUtils.e("---------2333333333333333333333333333--- -");
                                changeMapCenter(aMap.getMyLocation());
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Draws on a worker thread under lock, skipping fence ids already in fenceMap; nothing happens
     * until at least one fence has been created.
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
        // Types 1 and 3 draw polygons, 0 and 2 draw circles; other types draw nothing.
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

    private void drawCircle(GeoFence fence) {
        // Circle with stroke width 4 in the Const colours; its centre goes into boundsBuilder.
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

    private void drawPolygon(GeoFence fence) {
        // Each sub-list becomes its own polygon and every vertex goes into boundsBuilder; a null
        // or empty list draws nothing.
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
        // Only the label changes; callers set hcStationId and hcStationName themselves.
        tv_return_address.setText(poi_name);
    }

    private View getInfoWindowView(Marker marker) {
        // Builds a new window view on each call; render points tv_station_name and img_xiangqing
        // at it, so those fields always refer to the last window built. The detail button opens
        // stationBean, the last selected station, not the marker's own object.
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
                intent.putExtra("stationId", stationBean.getStationId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return infoWindow;
    }

    private void render(View infoWindow, Marker marker) {
        tv_station_name = infoWindow.findViewById(R.id.tv_station_name);
        img_xiangqing = infoWindow.findViewById(R.id.img_xiangqing);
        tv_station_name.setText(marker.getSnippet());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so EasyPermissions can call grantLocationPermission after a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventBusMessage msg) {
        // Type 0 carries a LatLng as JSON: after 1000 ms the map re-centres there unless pinned,
        // and stations reload with poi_type "1". The reset type clears the map through resetAMap.
        LogUtils.e("eventbus--onReceiveMsg: " + msg.toString());
        int type = msg.getType();
        if(type == 0 ){

            LatLng latLng = new Gson().fromJson(msg.getMessage(), LatLng.class);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The same pin check as changeMapCenter(Location), since the three-argument
                    // overload has none of its own.
                    if (!changeCityMap.equals("Home_changeCityMap") && poi_type.equals("0")) {
                        changeMapCenter(latLng.latitude,latLng.longitude,"0");
                    }
                    LogUtils.e("-2111111111111111222222222222222");
                    findCompanyStation(currentCityName,latLng.latitude,latLng.longitude,"1");
                }
            },1000);
        }else if(type == EventBusMessageType.Bus_Type_Reset_Map){

            resetAMap();
        }

    }

    @Subscribe
    public void onReceiveMessage(EventBusMessage messageEvent) {
        messageEvent.getType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Umeng gets every result so share flows started through it can finish.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);

        LogUtils.e("requestCode--" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            // Photos done (code 1): car_type "1" opens the doors, anything else goes to
            // CarDetectionActivity to return the car; car_type must have been set by the face or
            // token steps.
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

                // Face check passed (code 10): continue with the pick-up photo check.
                car_type = "1";
                type1 = "6";
                type2 = "8";
                if (orderData.getData().orderChargeType == 1) {
                    getisUploadPic(car_type);
                } else {
                    getisUploadPic(car_type);

                }


            } else if (requestCode == 11) {//搜索地点

                // Place search (code 11): poi_type "11" moves and pins the camera at the chosen
                // point; other values still stop automatic re-centring.
                String poi_lat = data.getStringExtra("lat");
                String poi_lon = data.getStringExtra("lon");
                poi_type = data.getStringExtra("poi_type");
                LogUtils.e("requestCode == 11-lat--"+poi_lat);
                LogUtils.e("requestCode == 11-lon--"+poi_lon);
                //搜索中心点
                if(poi_type.equals("11")){
                    changeMapCenter(Double.valueOf(poi_lat),Double.valueOf(poi_lon),"Home_changeCityMap");
                }

            } else if (requestCode == YwxConstant.Result_Get_Huan_StationId) {//还车网点detail

                data.getStringExtra("type");
                // Return station picked: updates the id, name and label.
                hcStationId = data.getStringExtra("stationId");
                hcStationName = data.getStringExtra("stationName");
                updateReturnCarAddressName(hcStationName);


            } else if (requestCode == YwxConstant.Permission_REQUEST_ENABLE_BT) {//申请蓝牙的回调，打开蓝牙后继续开门或关门
                // Bluetooth enabled: resumes the pending command from bleAction; closing passes a
                // null type.
                if(bleAction.equals("openDoor")){

                    getopenDoor();
                }else if(bleAction.equals("closeDoor")){

                    getcloseDoor(null);
                }
            }


        } else if (requestCode == YwxConstant.Permission_REQUEST_ENABLE_BT) {
            // Any non-OK result for the Bluetooth request asks the user to turn Bluetooth on.
            ToastUtils.showToast(mContext, "请开启蓝牙");
        }

    }
}
