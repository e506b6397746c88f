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
import com.ralsaria.wzc.beans.YwxCar;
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

public class RealTimeCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    //创建高德地图
    MapView mapView = null;
    private String TAG = RealTimeCarFragment.class.getName();
    /**
     * These are fence event codes: 0 means leaving a fence, 1 means entering it, and 2 means
     * staying inside it.
     */
    public static final int GEOFENCE_OUT = 0; //出围栏
    public static final int GEOFENCE_IN = 1;    //进围栏
    public static final int GEOFENCE_STAYED = 2;  //在围栏内停留
    private float currZoomLevel = 14f;
    private AMap aMap = null;
    private Location myLocation = null;
    private List<YwxCar.DataBean> cars = new ArrayList<>();
    private List<StationBean> companyStations = new ArrayList<>();
    private CompanyStationBean.DataBean dataBean = null; //	请选择网点
    private CompanyStationBean.DataBean stationBean;
    private HomeCarAdapter adapter;
    private String getCarAddress = "";
    private String returnCarAddress = "";
    private ImageView img_xiangqing;
    private TextView tv_station_name;
    private Marker address_marker, car_marker, xunche_marker;
    private String car_type;
    private HomeShareDialog shareDialog = null;
    private User user = null;
    private OrderDetailBean orderData = null;
    private String order_id = "";
    private String qcStationId = null;
    private String qcStationName = null;
    private String hcStationId = null;
    private String hcStationName = null;
    private Double hcLat = null;
    private Double hcLng = null;
    private Bundle saveBundle = null;
    private final String BAIDU_MAP_NAVI_URI = "baidumap://map/navi?";//百度地图导航Uri
    private final String GAODE_MAP_NAVI_URI = "androidamap://navi?";//高德地图导航Uri
    private final String BAIDU_MAP_APP = "com.baidu.BaiduMap"; //百度地图应用包名
    private final String GAODE_MAP_APP = "com.autonavi.minimap";//高德地图应用包名
    GeoFenceClient mGeoFenceClient = null;  //地理围栏的客户端
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();//围栏集合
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
    boolean isShowDialog;
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder(); //生成一个地理范围对象
    private float fenceRadius = 0;  //覆盖范围和大小
    private CheckStatusBean checkStatusBean;
    String homeCityName = null;
    private String strhomecity = null;
    private List<Integer> list_ggtype = new ArrayList<>();
    private List<String> list_ggimg = new ArrayList<>();
    private List<String> list_ggurl = new ArrayList<>();
    private List<Integer> list_ggtype2 = new ArrayList<>();
    private String poi_type = "0";
    private Marker clickMaker = null; //地图上点击的地址marker
    private String ggtype = "1";
    private String banner_close = "0";
    private AppAdBean appadbeann;
    private AppAdBean appadbeann3;
    private ParkingNumBean parkingNumBean;
    private SiteDetailBean siteDetailBean;
    private CompanyStationResponse response;
    private List<CompanyStationBean.DataBean> companyStationList;
    private CompanyStationBean companyStationBean;
    private CarDetailBean carDetailBean;
    private OpenTheDoolBean doolBean;
    Long service_time;
    private CountDownTipsUtil countDownTipsUtil;
    private int RIDING = 3;
    private int DRIVING = 0;
    private String bleMac = "";
    private String deviceNo;
    private boolean isBleConnecting = false;
    private String _currentServiceUUID = null;
    private String _currentSharacteristicWriteUUID = null;
    private String _currentSharacteristicNotifyUUID = null;
    private BleDevice bleDevice = null;
    private String bleAction = "";
    private String securityCode;
    private FeiyongygBean estimatedCost = null;
    private boolean needRefreshMarker = false;
    private LatLng latLng = null;
    private String cityId = null;
    private String changeCityMap = "0"; //	是否修改切换
    private ProgressDialog dialog;
    private String bluetoothMac;
    private String bizToken;
    private BottomDialog bottomDialog;
    private BizTokenBean bizTokenBean;
    private PictureDialog pictureDialog;
    public static String currentCityName;

    /**
     * The share progress dialog is opened when sharing starts and closed on success, error or
     * cancel, each followed by a toast.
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
        EventBusUtil.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is kept so that map setup, which may run later after permission is
        // granted, can still pass it on.
        saveBundle = savedInstanceState;
        View rootView = inflater.inflate(R.layout.fragment_real_time_car, container, false);
        ButterKnife.bind(this, rootView);
        initViews(rootView);
        initData();
        return rootView;
    }

    private void initData() {
        initNotNetWorkData();
        // If registering the receiver fails, the error is only logged and the rest of the setup
        // carries on.
        try {
            IntentFilter filter_dynamic = new IntentFilter();
            filter_dynamic.addAction("fragment_homeuser_peter");
            mReceiver = new LocalReceiver();
            BroadCastManager.getInstance().registerReceiver(getActivity(), mReceiver, filter_dynamic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map is set up here only if fine location permission is already granted. Otherwise
        // the permission is requested with request code 10000, and grantLocationPermission calls
        // initMaps once the user grants it.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            // 没有权限，进行权限请求
            EasyPermissions.requestPermissions(this, "地图需要使用您的位置权限",
                    10000, perms);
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

        // The saved home coordinates are cleared on every view creation, so stale values from an
        // earlier session are not used.
        PreferencesUtil.saveString(mContext, "home_latitude", "");
        PreferencesUtil.saveString(mContext, "home_longitude", "");
    }

    private void initNotNetWorkData() {
        if (!NetworkUtils.hasInternet(mContext)) {
            // Without a connection, a cached Bluetooth order is restored from a file. The car
            // panel is only shown when both that cached object and the saved order id are present.
            OrderMsgBean.DataBean dataBean = FileUtils.readObjectFromJsonFile(mContext, YwxConstant.Ble_File_Name, OrderMsgBean.DataBean.class);
            String order_id = PreferencesUtil.getString(mContext, YwxConstant.noNetWorkOrderId, null);
            if (dataBean != null && !TextUtils.isEmpty(order_id)) {
                useCar.setVisibility(View.VISIBLE);
                // orderData is set to null when it is declared and is not assigned anywhere before
                // this line. On this path, getData() is called on it.
                useCar.initData((BaseActivity) getActivity(), this, orderData.getData());
                useCar.initBle(dataBean, order_id);
                pickCar.setVisibility(View.GONE);
                ll_home_cars_info.setVisibility(View.GONE);
                linear_yijianyc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 定位权限授予后初始化地图
     */
    @AfterPermissionGranted(10000)
    private void grantLocationPermission() {
        initMaps();
    }

    @Override
    public void onStart() {
        super.onStart();
        guideTips.init(this);
        PreferencesUtil.saveBoolean(mContext, YwxConstant.BACK_TO_HOME, false);
        ll_home_cars_info.setOnClickListener(null);
        homeCityName = PreferencesUtil.getString(getActivity(), "home_cityName", "");
        // An empty cookie means no user is logged in. Only logged-in users load the user info, the
        // current order, server time and check status.
        if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) { //没登录
            showNotRegisterTip();
            iv_shouye_right.setVisibility(View.GONE);
            fragm_banner.setVisibility(View.GONE);
            guideTips.setType(0);
            // banner_close is initialised to "0" and is not reassigned anywhere in this file, so
            // the type-1 guide is only used if that field changes.
            if (banner_close.equals("1")) {
                guideTips.setType(1);
            }
        } else {
            Log.e("----", "onstart -----------------------");
            guideTips.setType(0);
            if (banner_close.equals("1")) {
                getUserInfo();
            }
            getUserInfo1();//获取用户信息
            getUserCurrentOrder("");
            getServerTime();
            getcheckStatus("1");
            // Stations are reloaded only when the located city matches the saved home city and a
            // location is known. The reload is also skipped while a tapped marker's info window is
            // open, so it does not close that window.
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

        if (!TextUtils.isEmpty(PreferencesUtil.getString(getContext(), YwxConstant.hcname, ""))) {
            // The fallback "stationName" is only reached if the key disappears between the isEmpty
            // check above and this read, because that check already required a non-empty value.
            hcStationName = PreferencesUtil.getString(getActivity(), YwxConstant.hcname, "stationName");
            tv_return_address.setText(hcStationName);
            hcStationId = PreferencesUtil.getString(getActivity(), YwxConstant.hcStationId, "");
            // Both hcLat and hcLng are parsed from the same stored key "hcLat", so after this
            // block they always hold the same value. A stored string that is not a number makes
            // parseDouble throw a NumberFormatException here.
            hcLat = Double.parseDouble(PreferencesUtil.getString(getActivity(), "hcLat", "0"));
            hcLng = Double.parseDouble(PreferencesUtil.getString(getActivity(), "hcLat", "0"));
        }
        LogUtils.e("还车网点---" + tv_return_address.getText().toString());
        LogUtils.e("取车网点---" + tv_get_car_address.getText().toString());

        // Pick-up and return count as the same station when their displayed names match as text.
        // The two are also equal when both labels are empty, so the checkbox turns on even with no
        // station chosen.
        if (tv_return_address.getText().toString().equals(tv_get_car_address.getText().toString())) {
            iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
            iv_return_car.setTag("1");
            tvTong.setTextColor(getResources().getColor(R.color.black));

            // Copying the pick-up station id into the return station id keeps the stored ids in
            // line with the checkbox state shown on screen.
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
        // The countdown is cancelled when the fragment stops, so it does not keep ticking while
        // the fragment is not visible.
        if (countDownTipsUtil != null) countDownTipsUtil.cancel();
    }

    /**
     * Supplies the whole custom info window view for a marker. Because getInfoWindow returns a
     * view, getInfoContents is not used and returns null.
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
    private Polyline polyline, polyline1;
    private RideRouteOverlay drivingRouteOverlay;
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
            // getStringExtra returns null when the "push" extra is missing, and equals is then
            // called on that null. The receiver unregisters itself after the first "push_order",
            // so later broadcasts are not delivered here.
            if (online.equals("push_order")) {
                getCancelOrder(order_id);
                BroadCastManager.getInstance().unregisterReceiver(getActivity(), mReceiver);
            }
        }
    }

    /**
     * Moves work from callbacks onto the thread that created this fragment. what 0 draws fences
     * after they are added, 201 loads an order by id, 7 shows msg.obj as a toast, 208 shows a
     * loading dialog with a default text when msg.obj is empty, and 209 hides it.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                // The text built in sb is not shown or logged anywhere. Only drawFence2Map has an
                // effect in this branch.
                StringBuffer sb = new StringBuffer();
                sb.append("添加围栏成功");
                String customId = (String) msg.obj;
                if (!TextUtils.isEmpty(customId)) {
                    sb.append("customId: " + customId);
                }
                drawFence2Map();
            } else if (msg.what == 201) {//显示订单消息
                String orderId = (String) msg.obj;
                LogUtils.i("orderId = " + orderId);
                getOrderMsg(orderId);//根据订单ID获取订单信息
            } else if (msg.what == 200) {
                // The location in this branch is read from msg.obj but not used after this line.
                Location location = (Location) msg.obj;
                LogUtils.e("获取城市信息MESSAGE_GET_CITY-------");
            } else if (msg.what == 7) {
                ToastUtils.showToast(mContext, (String) msg.obj);
            } else if (msg.what == 208) {
                String showContext = (String) msg.obj;
                if (!TextUtils.isEmpty(showContext)) {
                    showLoading(showContext);
                } else {
                    showLoading("请稍等...");
                }
            } else if (msg.what == 209) {
                hiddenLoading();
            }
        }
    };

    Object lock = new Object();

    List<GeoFence> fenceList = new ArrayList<GeoFence>();

    /**
     * When fence creation succeeds, the new fences are appended to fenceList and message 0 carries
     * the customId. On failure, message 1 carries the error code in arg1, and the handler does
     * nothing with what 1.
     */
    GeoFenceListener fenceListenter = new GeoFenceListener() {

        @Override
        public void onGeoFenceCreateFinished(
                List<GeoFence> geoFenceList, int errorCode, String customId) {
            // Message.obtain reuses a pooled message instead of allocating a new one each time.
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

}
