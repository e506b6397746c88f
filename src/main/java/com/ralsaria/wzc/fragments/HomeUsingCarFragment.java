package com.ralsaria.wzc.fragments;
import android.app.Dialog;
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

import butterknife.BindView;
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
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.dialog.PictureDialog;
import com.ralsaria.wzc.eventbus.EventBusUtil;
import com.ralsaria.wzc.utils.BroadCastManager;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PayUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.ralsaria.wzc.widget.BatteryStatus;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Home screen for instant car use: shows stations and cars on the map, the current order's pick-up
 * and return panels, and an offline Bluetooth mode when there is no network.
 */
@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends com.ralsaria.wzc.base.BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface{
    /**
     * Fence states for use with the geofence client; only GEOFENCE_IN is passed to
     * setActivateAction, so only entry events are requested.
     */
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 0;
    public static final int GEOFENCE_STAYED = 2;
    private String car_type;
    private List<CompanyStationBean.DataBean> companyStationList;
    @BindView(R.id.fragm_banner)
    FrameLayout fragm_banner;
    @BindView(R.id.hone_illegal)
    LinearLayout hone_illegal;
    LinearLayout hone_weizhifu_order;
    @BindView(R.id.tv_car_name_user)
    TextView tvCarNameUser;
    @BindView(R.id.tv_dianliang_user)
    TextView tvDianlaingUser;
    @BindView(R.id.tv_xianxing_user)
    TextView tvXianxingUser;
    @BindView(R.id.tv_xuhang_user)
    TextView tvXuhangUser;
    @BindView(R.id.tv_gobackcar)
    TextView tvGobackcar;
    @BindView(R.id.rl_user_car)
    RelativeLayout rl_user_car;
    @BindView(R.id.tv_relet)
    TextView tvRelet;
    private Dialog adDialog;
    private View adView;
    private HomeCarAdapter adapter;
    BatteryStatus batteryPick, batteryUser;
    private String bizToken;
    private BizTokenBean bizTokenBean;
    private String bluetoothMac;
    private CarDetailBean carDetailBean;
    private Marker car_marker;
    private CompanyStationBean companyStationBean;
    private CountDownTipsUtil countDownTipsUtil;
    private OpenTheDoolBean doolBean;
    private RideRouteOverlay drivingRouteOverlay;
    String homeCityName;
    ImageView imgCarUser;
    ImageView imgKaisuo;
    ImageView imgMingdi;
    ImageView imgSuomen;
    boolean isShowDialog;
    LinearLayout ll_offline_h;
    LinearLayout ll_online_h;
    LinearLayout ly_traffic_control_tip;
    private NavigateBottomDialog navigateDialog;
    private ParkingNumBean parkingNumBean;
    private PictureDialog pictureDialog;
    private Polyline polyline;
    private Polyline polyline1;
    RecyclerView recyclerView;
    RelativeLayout relaHcwd;
    RelativeLayout relaSearchNetwork;
    Long service_time;
    private SiteDetailBean siteDetailBean;
    private CompanyStationBean.DataBean stationBean;
    private TextView tv_station_name;
    private Marker xunche_marker;
    @BindView(R.id.rl_dh_y)
    RelativeLayout rl_dh_y;
    @BindView(R.id.iv_js_guanggao)
    ImageView iv_js_guanggao;
    private Marker address_marker;
    @BindView(R.id.linear_hcdh)
    LinearLayout linear_hcdh;
    @BindView(R.id.linear_qcdh)
    LinearLayout linear_qcdh;
    @BindView(R.id.rl_location_q)
    RelativeLayout rl_location_q;
    @BindView(R.id.iv_return_car)
    ImageView iv_return_car;
    @BindView(R.id.tv_tong)
    TextView tvTong;
    @BindView(R.id.linear_xq_hc)
    LinearLayout linear_xq_hc;
    @BindView(R.id.ll_online_q)
    LinearLayout ll_online_q;
    @BindView(R.id.ll_offline_q)
    LinearLayout ll_offline_q;
    @BindView(R.id.tv_return_address)
    TextView tv_return_address;
    @BindView(R.id.ll_battery_life_q)
    LinearLayout ll_battery_life_q;
    @BindView(R.id.ll_battery_life_h)
    LinearLayout ll_battery_life_h;
    @BindView(R.id.rl_use_banshou)
    RelativeLayout rl_use_banshou;
    @BindView(R.id.linear_xq)
    LinearLayout linear_xq;
    @BindView(R.id.rl_location_y)
    RelativeLayout rl_location_y;






    @BindView(R.id.lLgt_xiangqing)
    LinearLayout lLGtXiangqing;
    private ImageView img_xiangqing;

    MyLocationStyle myLocationStyle;

    //底部
    @BindView(R.id.ll_home_cars_info)
    LinearLayout ll_home_cars_info;//寻找车辆
    @BindView(R.id.rl_same_get)
    LinearLayout rl_same_get;
    @BindView(R.id.home_pick_car)
    LinearLayout homePickCar;//接车
    @BindView(R.id.home_using_car)
    LinearLayout homeUsingCar;//用车
    @BindView(R.id.linear_yijianyc)
    LinearLayout linear_yijianyc;//一键用车
    @BindView(R.id.not_register)
    LinearLayout notRegister;//未注册的布局
    @BindView(R.id.ll_home_wzwzf)
    LinearLayout ll_home_wzwzf;
    @BindView(R.id.tv_yijianyc)
    TextView tvYijianyc;
    //即时寻车
    @BindView(R.id.img_yongche)
    ImageView imgYongche;//用车
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;//取车
    @BindView(R.id.tv_get_car_address)
    TextView tv_get_car_address;//获取汽车地址
    @BindView(R.id.img_zhaoche)
    ImageView tvZhaoche;//找车
    @BindView(R.id.rl_refresh)
    RelativeLayout rl_refresh;
    @BindView(R.id.rl_mylocation)
    RelativeLayout rl_mylocation;//我的定位
    //已取车
    @BindView(R.id.tv_ewai_money_user)
    TextView tvEwaiMoneyUser;
    @BindView(R.id.tong_hang_car_user)
    LinearLayout userCar;//已找车
    @BindView(R.id.tv_car_card_pick)
    TextView tvCarCardPick;//车牌号
    @BindView(R.id.tv_car_name_pick)
    TextView tvCarnamePick;//车 名称
    @BindView(R.id.tv_wd_name_hc)
    TextView tv_wd_name_hc;
    @BindView(R.id.tv_dianliang_pick)
    TextView tvDianlaingPick;
    @BindView(R.id.tv_xianxing_pick)
    TextView tvXianxingPick;
    @BindView(R.id.tv_xuhang_pick)
    TextView tvXuhangPick;
    @BindView(R.id.tv_wd_name_pick)//网点
            TextView tvWdNamePick;
    @BindView(R.id.tv_tcw_num_user)
    TextView tvTcwNumUser;
    @BindView(R.id.rl_banshou)
    RelativeLayout rl_banshou;
    @BindView(R.id.tv_huanchewd)
    TextView tvHuanchewd;
    TextView tvCarcard;//车牌号
    TextView tvCarnameUser;//车 名称
    @BindView(R.id.tv_order_cancel)
    TextView tv_order_cancel;
    @BindView(R.id.tv_callkefu)
    TextView tvCallkefu;
    @BindView(R.id.tv_feiyongyg)
    TextView tvFeiyongyg;//预估费用
    //获取车辆
    @BindView(R.id.img_cancel_order)
    ImageView imgCancleOrder;//取消用车订单
    @BindView(R.id.img_car_pick)
    ImageView imgCarPick;//取车
    @BindView(R.id.img_mmchuxing_q)
    ImageView img_mmchuxing_q;
    @BindView(R.id.rl_user_car_lishi)
    ImageView img_mmchuxing_h;
    @BindView(R.id.tv_order_cancel_offline)
    TextView tv_order_cancel_offline;
    @BindView(R.id.img_mingdi_pick)
    ImageView tvMingdiPick;
    @BindView(R.id.iv_shouye_right_dh)
    ImageView iv_shouye_right_dh;
    @BindView(R.id.iv_shouye_right)
    ImageView iv_shouye_right;
    @BindView(R.id.tv_relet_offline)
    TextView tv_relet_offline;
    ImageView img_close,iv_share_friend;
    @BindView(R.id.top_count_down_tips)
    TopCountDownTips topCountDown;
    private String securityCode;//安全码
    private String deviceNo;
    private String order_id = "";
    @BindView(R.id.map)
    MapView mapView = null;
    private String TAG = HomeUsingCarFragment.class.getName();
    private float currZoomLevel = 14;
    private AMap aMap = null;
    private Location myLocation = null;
    private InfoWinAdapter mInfoWinAdapter;
    private List<YwxCar.DataBean> cars = new ArrayList<>();
    private List<StationBean> companyStations = new ArrayList<>();
    private CompanyStationBean.DataBean dataBean = null;
    private RouteSearch mRouteSearch;
    private String getCarAddress = "";
    private String returnCarAddress = "";
    private ProgressDialog dialog;
    private HomeShareDialog shareDialog = null;
    private User user = null;
    private OrderDetailBean orderData = null;
    private String qcStationId = null;
    private String qcStationName = null;
    private String hcStationId = null;
    private String hcStationName = null;
    private Double hcLat = null;
    private Double hcLng = null;
    private Double lat_str = null;
    private Double lng_str = null;
    private Bundle saveBundle = null;
    //地理围栏开始1
    GeoFenceClient mGeoFenceClient = null;
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    private float fenceRadius = 0f;
    private String strhomecity = null;
    //地理围栏结束1
    private List<Integer> list_ggtype = new ArrayList<>();
    private List<String> list_ggimg = new ArrayList<>();
    private List<String> list_ggurl = new ArrayList<>();
    private List<Integer> list_ggtype2 = new ArrayList<>();
    public static String currentCityName;
    private String poi_type = "0";
    private Marker clickMaker = null;
    private String type1, type2;
    private String ggtype = "1";
    private AppAdBean appadbeann, appadbeann3;
    private boolean isShowTopAd = true;
    private ButtonDialog dialogTips = null;
    private String dialogType = "";
    private PayUtils payUtils = null;
    /**
     * Payment result callback; only the "js_yj" result shows a toast, and every other result
     * string is ignored here.
     */
    private PayUtils.PayCallBackListener payCallBackListener = s -> {
        if (s.equals("js_yj")) {
            ((BaseActivity) getActivity()).showToast("预缴成功");
        }
    };
    private CheckStatusBean checkStatusBean;
    private String bleMac = "";
    private boolean isBleConnecting = false;
    private String _currentServiceUUID = null;
    private String _currentSharacteristicWriteUUID = null;
    private String _currentSharacteristicNotifyUUID = null;
    private BleDevice bleDevice = null;
    private String bleAction = "";
    private FeiyongygBean estimatedCost = null;
    private boolean needRefreshMarker = false;
    private LatLng latLng = null;
    private String cityId = null;
    private String changeCityMap = "0";
    /**
     * Share callbacks show and close the shared progress dialog; the safe show and close helpers
     * are used so a null or finished dialog does not have to be checked here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            ToastUtils.showToast(mContext, "分享成功");
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.showToast(mContext, "分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.showToast(mContext, "取消分享");
        }
    };
    // what: 0 围栏创建成功, 201 获取订单信息, 200 获取城市信息, 7 提示, 208 显示加载框, 209 隐藏加载框
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // what 0 arrives after fences are created; the text built in the buffer is never
            // shown, and only the map redraw has an effect.
            if (message.what == 0) {
                StringBuffer buffer = new StringBuffer().append("添加围栏成功");
                String customId = (String) message.obj;
                if (!TextUtils.isEmpty(customId)) {
                    buffer.append("customId: ").append(customId);
                }
                drawFence2Map();
            } else if (message.what == 201) {
                String orderId = (String) message.obj;
                LogUtils.i("orderId = " + orderId);
                getOrderMsg(orderId);
            } else if (message.what == 200) {
                Location location = (Location) message.obj;
                LogUtils.e("获取城市信息MESSAGE_GET_CITY-------");
            } else if (message.what == 7) {
                ToastUtils.showToast(mContext, (String) message.obj);
            } else if (message.what == 208) {
                String loadingText = (String) message.obj;
                if (!TextUtils.isEmpty(loadingText)) {
                    showLoading(loadingText);
                } else {
                    showLoading("请稍等...");
                }
            } else if (message.what == 209) {
                hiddenLoading();
            }
        }
    };
    Object lock = new Object();
    List<GeoFence> fenceList = new ArrayList<>();
    /**
     * Successful fence results are added to fenceList before the message is posted, so
     * drawFence2Map can already read them. A failure posts what 1 with the error code in arg1, and
     * the handler has no branch for 1.
     */
    GeoFenceListener fenceListenter = new GeoFenceListener() {
        @Override
        public void onGeoFenceCreateFinished(List<GeoFence> list, int errorCode, String customId) {
            Message message = Message.obtain();
            if (errorCode == 0) {
                LogUtils.e("添加围栏成功");
                // fenceList only grows here, so fences created by repeated calls accumulate.
                fenceList.addAll(list);
                message.obj = customId;
                message.what = 0;
            } else {
                LogUtils.e("添加围栏失败");
                message.arg1 = errorCode;
                message.what = 1;
            }
            handler.sendMessage(message);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is kept so the map can be set up later, after the location permission is
        // granted.
        saveBundle = savedInstanceState;
        View view = inflater.inflate(R.layout.fragment_home_using_car, container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        // Offline path: an order can only be restored when both the cached Bluetooth order file
        // and the saved order id are present; if either is missing, the normal layout is left as
        // it is.
        if (!NetworkUtils.hasInternet(mContext)) {
            OrderMsgBean.DataBean bleOrderData = FileUtils.readObjectFromJsonFile(mContext
                    , YwxConstant.Ble_File_Name, OrderMsgBean.DataBean.class);
            String orderIds = PreferencesUtil.getString(mContext, YwxConstant.noNetWorkOrderId, null);
            if (!(bleOrderData == null || TextUtils.isEmpty(orderIds))) {
                securityCode = bleOrderData.getSecurityCode();
                bluetoothMac = bleOrderData.getBluetoothMac();
                deviceNo = bleOrderData.getDeviceNo();
                order_id = orderIds;
                // Bluetooth setup is skipped when the cached order has no MAC address, but the
                // in-use panel is still shown.
                if (!TextUtils.isEmpty(bluetoothMac)) {
                    initBleConfig(bluetoothMac);
                }
                //无网络页面
                ll_home_cars_info.setVisibility(View.GONE);
                //一键用车
                linear_yijianyc.setVisibility(View.GONE);

                homePickCar.setVisibility(View.GONE);
                homeUsingCar.setVisibility(View.VISIBLE);
                ll_online_h.setVisibility(View.VISIBLE);
                ll_offline_h.setVisibility(View.GONE);
            }
        }

        // Registration failures are only printed, so the fragment still opens without
        // order-refresh broadcasts.
        try {//注册一个本地的广播
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("fragment_homeuser_peter");
            mReceiver = new LocalReceiver();
            BroadCastManager.getInstance().registerReceiver(getActivity(), mReceiver, intentFilter);//注册广播
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*初始化地图*/
        String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
        // The map is only set up once the permission is held. Otherwise request code 10000 leads
        // to grantLocationPermission through @AfterPermissionGranted(10000), so the two codes must
        // match.
        if (!EasyPermissions.hasPermissions(getActivity(), locationPermissions)) {
            EasyPermissions.requestPermissions(HomeUsingCarFragment.this,
                    "地图需要使用您的位置权限", 10000, locationPermissions);
        } else {
            initMaps();
        }
        /*创建地理围栏*/
        mGeoFenceClient = new GeoFenceClient(mContext);
        mGeoFenceClient.setGeoFenceListener(fenceListenter);
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN);
        /*清空存储的经纬度*/
        PreferencesUtil.saveString(mContext, "home_latitude", "");
        PreferencesUtil.saveString(mContext, "home_longitude", "");
        return view;
    }

    @AfterPermissionGranted(10000)
    private void grantLocationPermission() {
        initMaps();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBusUtil.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are cleared and the "not registered" panel is shown first; the login check
        // below then hides it or keeps it.
        PreferencesUtil.saveBoolean(mContext, YwxConstant.BACK_TO_HOME, false);
        //寻找车辆
        ll_home_cars_info.setOnClickListener(null);
        homePickCar.setOnClickListener(null);
        homeUsingCar.setOnClickListener(null);
        notRegister.setVisibility(View.VISIBLE);
        homeCityName = PreferencesUtil.getString(getActivity(), "home_cityName", "");

        // An empty cookie is treated as logged out, and all order, ad and violation panels are
        // hidden.
        if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
            showNotRegisterTip();
            iv_shouye_right.setVisibility(View.GONE);
            fragm_banner.setVisibility(View.GONE);
            userCar.setVisibility(View.GONE);
            hone_weizhifu_order.setVisibility(View.GONE);
            hone_illegal.setVisibility(View.GONE);
        } else {
            Log.e("----","onstart -----------------------");
            notRegister.setVisibility(View.GONE);
            getUserInfo();
            getUserCurrentOrder("");
            getServerTime();
            getcheckStatus("1");
            // Stations are reloaded only when the located city matches the chosen home city and a
            // location exists. The reload is also skipped while a marker's info window is open, so
            // the window the user is viewing is not replaced.
            if (!TextUtils.isEmpty(currentCityName) && !TextUtils.isEmpty(homeCityName)) {
                if (currentCityName.equals(homeCityName) && myLocation != null) {
                    if (clickMaker == null || !clickMaker.isInfoWindowShown()) {
                        LogUtils.e("-1222222222222222");
                        findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(PreferencesUtil.getString(getContext(), "qcname", ""))) {
            String getcarss = PreferencesUtil.getString(getContext(), "qcname", "");
            tv_get_car_address.setText(getcarss);
        }
        if (!TextUtils.isEmpty(PreferencesUtil.getString(getContext(), YwxConstant.hcname, ""))) {
            // The saved return station name, id and coordinates are restored only when a return
            // station name has been saved.
            hcStationName = PreferencesUtil.getString(getActivity(), YwxConstant.hcname, "stationName");
            tv_return_address.setText(hcStationName);
            hcStationId = PreferencesUtil.getString(getActivity(), YwxConstant.hcStationId, "");
            hcLat = Double.parseDouble(PreferencesUtil.getString(getActivity(), "hcLat", "0"));
            // hcLng is read from the "hcLat" key, so both coordinates get the latitude value. A
            // non-numeric stored string makes parseDouble throw.
            hcLng = Double.parseDouble(PreferencesUtil.getString(getActivity(), "hcLat", "0"));

        }
        LogUtils.e("还车网点---" + tv_return_address.getText().toString());
        LogUtils.e("取车网点---" + tv_get_car_address.getText().toString());
        // Pick-up and return are treated as the same station when the displayed names match. In
        // that case the pick-up station id is also saved as the return id, and tag "1" marks the
        // "same station" check as selected.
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
        // The countdown is cancelled on stop so it does not keep ticking against a hidden view.
        if (countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
        }
    }

    //接收刷新当前订单的广播
    private HomeUsingCarFragment.LocalReceiver mReceiver;

    /**
     * Refreshes the order when a "push_order" broadcast arrives, then unregisters, so only the
     * first push is handled until the receiver is registered again. An intent without a "push"
     * extra makes type null, and the equals call throws.
     */
    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("push");
            LogUtils.e("这里是接收刷新当前订单的通知type---" + type);
            if (type.equals("push_order")) {
                getCancelOrder(order_id);
                BroadCastManager.getInstance().unregisterReceiver(getActivity(), mReceiver);
            }
        }
    }

//信息窗口监听

    public class InfoWinAdapter implements AMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker arg0) {
            return null;
        }
    }

    //自定义信息窗口
    private View infoWindow;

    private CompanyStationResponse response;


}
