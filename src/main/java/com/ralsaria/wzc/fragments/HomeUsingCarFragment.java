/*
 * Runs the instant car-rental home screen: an AMap map of rental stations near the user, the panel
 * for each stage of the user's current order, and car controls such as unlocking, locking,
 * honking, finding the car and navigation. Most steps start an asynchronous request whose callback
 * parses JSON with Gson, checks for the success code "ic0001", then toggles panels, redraws
 * markers or starts the next request in a chain. getUserCurrentOrder maps the server's order state
 * onto the panels. order_id, orderData, the chosen stations, myLocation and PreferencesUtil keys
 * carry state between steps. Without network, door commands go over Bluetooth LE instead.
 */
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
import com.ralsaria.wzc.beans.CarsBean;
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
import android.app.AlertDialog;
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
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.UIUtils;
import android.text.Html;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.OrderService;
import android.support.v7.widget.LinearLayoutManager;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;
import com.ralsaria.wzc.beans.CheckReturnCarAreaBean;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.LocationService;
import android.graphics.BitmapFactory;
import com.ralsaria.wzc.activity.CancelOrderActivity;
import com.ralsaria.wzc.activity.CarCardActivity;
import com.ralsaria.wzc.activity.FailureActivity;
import com.ralsaria.wzc.activity.HUCPoiActivity;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.RenewActivity;
import com.ralsaria.wzc.activity.SearchNetworkActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.me.OrderDetailActivity;
import com.ralsaria.wzc.activity.me.user.IllegalDetailsActivity;
import com.ralsaria.wzc.amap.utils.GCJ02_BD09;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.beans.ShareUrlBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.beans.response.YwxComInfoResponse;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.service.bluetooth.LeAesUtil;
import com.ralsaria.wzc.service.bluetooth.LeMessage;
import android.bluetooth.BluetoothAdapter;
import android.net.Uri;
import com.clj.fastble.callback.BleNotifyCallback;
import com.ralsaria.wzc.activity.CarDetectionActivity;
import com.ralsaria.wzc.activity.UseCarCheckActivity;
import com.ralsaria.wzc.beans.IsUploadPicBean;
import com.ralsaria.wzc.beans.KefuPhoneBean;
import com.ralsaria.wzc.http.service.HelpService;
import java.util.Timer;
import java.util.TimerTask;
import android.graphics.Color;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralsaria.wzc.beans.CityInfoBean;
import java.io.IOException;
import java.io.InputStream;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.WalkRouteResult;
import com.ralsaria.wzc.activity.CarDetailActivity;
import com.ralsaria.wzc.beans.DistrictInfoBean;
import com.ralsaria.wzc.beans.response.CommonResponse;
import com.ralsaria.wzc.activity.YwxHomeActivity;
import com.ralsaria.wzc.utils.wechat.Util;
import com.ralsaria.wzc.utils.wechat.Wechat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.view.Const;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sensors Data records the annotation's title for this screen. The fragment is the single click
 * listener for its controls, dispatched by view id in onClick. It implements HomeShareInterface so
 * HomeShareDialog reports the chosen share target to onShare. EventBus is registered in onCreate
 * and released in onDestroy. The MapView gets each lifecycle call: onCreate through initMaps, then
 * onResume, onPause, onSaveInstanceState and onDestroy below.
 */
@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends com.ralsaria.wzc.base.BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface{
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 0;
    public static final int GEOFENCE_STAYED = 2;
    /**
     * Marks which flow the photo and door steps belong to. "1" means picking up and is set by
     * img_yongche, the face verification fallback and request 10. "2" means returning and is set
     * by tv_gobackcar. getisUploadPic and onActivityResult request 1 read it to choose between
     * opening the door and starting car detection.
     */
    private String car_type;
    /**
     * Stations from the last successful findCompanyStation or findCompanyStation1 reply. addMarker
     * draws them, and the one-tap button scans them in reply order for the first station with
     * available cars.
     */
    private List<CompanyStationBean.DataBean> companyStationList;
    @BindView(R.id.fragm_banner)
    FrameLayout fragm_banner;
    @BindView(R.id.hone_illegal)
    LinearLayout hone_illegal;
    LinearLayout hone_weizhifu_order;
    @BindView(R.id.tv_car_name_user)
    TextView tvCarNameUser;
    @BindView(R.id.tv_dianlaing_user)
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
    /**
     * Battery widgets for the pick-up panel and the in-use panel; getCarDetection sets both to the
     * same level.
     */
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
    /**
     * Set when the user closes the popup ad. getGGDialog then returns at once, so the popup does
     * not come back while this fragment instance lives.
     */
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
    /**
     * Server clock from getServerTime, filled asynchronously. getUserCurrentOrder only logs it and
     * computes its countdowns from the order's own serverTime.
     */
    Long service_time;
    private SiteDetailBean siteDetailBean;
    /**
     * Station behind the most recently clicked marker. The info window's detail button, the dashed
     * connector in searchMarker2 and addMarker's reselection snippet all read it, so they describe
     * this station even after the map is redrawn.
     */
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






    @BindView(R.id.ll_gtxiangqing)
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
    @BindView(R.id.notRegister)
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
    @BindView(R.id.tv_zhaoche)
    ImageView tvZhaoche;//找车
    @BindView(R.id.rl_refresh)
    RelativeLayout rl_refresh;
    @BindView(R.id.rl_mylocation)
    RelativeLayout rl_mylocation;//我的定位
    //已取车
    @BindView(R.id.tv_ewai_money_user)
    TextView tvEwaiMoneyUser;
    @BindView(R.id.userCar)
    LinearLayout userCar;//已找车
    @BindView(R.id.tv_car_card_pick)
    TextView tvCarCardPick;//车牌号
    @BindView(R.id.tv_carname_pick)
    TextView tvCarnamePick;//车 名称
    @BindView(R.id.tv_wd_name_hc)
    TextView tv_wd_name_hc;
    @BindView(R.id.tv_dianlaing_pick)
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
    @BindView(R.id.img_cancleOrder)
    ImageView imgCancleOrder;//取消用车订单
    @BindView(R.id.img_car_pick)
    ImageView imgCarPick;//取车
    @BindView(R.id.img_mmchuxing_q)
    ImageView img_mmchuxing_q;
    @BindView(R.id.img_mmchuxing_h)
    ImageView img_mmchuxing_h;
    @BindView(R.id.tv_order_cancel_offline)
    TextView tv_order_cancel_offline;
    @BindView(R.id.tv_mingdi_pick)
    ImageView tvMingdiPick;
    @BindView(R.id.iv_shouye_right_dh)
    ImageView iv_shouye_right_dh;
    @BindView(R.id.iv_shouye_right)
    ImageView iv_shouye_right;
    @BindView(R.id.tv_relet_offline)
    TextView tv_relet_offline;
    ImageView img_close,iv_share_friend;
    @BindView(R.id.top_count_down)
    TopCountDownTips topCountDown;
    private String securityCode;//安全码
    private String deviceNo;
    /**
     * Empty or null means there is no active order. Marker clicks, camera-change reloads,
     * findCompanyStation and several resets act only when it is empty. getUserCurrentOrder,
     * getOrderMsg, initial and the offline restore in onCreateView overwrite it.
     */
    private String order_id = "";
    @BindView(R.id.map_view)
    MapView mapView = null;
    private String TAG = HomeUsingCarFragment.class.getName();
    /**
     * Zoom reused by every camera move in this class, starting at 14. onCameraChangeFinish copies
     * the user's zoom into it while the car list is hidden, so later recentering keeps that zoom.
     */
    private float currZoomLevel = 14;
    private AMap aMap = null;
    /**
     * Latest fix from onMyLocationChange, null until the first one arrives. The door, honk,
     * return-area and detection requests read it directly, and findCompanyStation prefers it over
     * the coordinates passed in.
     */
    private Location myLocation = null;
    private InfoWinAdapter mInfoWinAdapter;
    private List<CarsBean.Car> cars = new ArrayList<>();
    private List<StationBean> companyStations = new ArrayList<>();
    /**
     * Station picked by the one-tap button. When addMarker reselects the marker at its
     * coordinates, it shows this station's car list.
     */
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
    /**
     * Return station chosen on this screen. tv_tong copies the pick-up values into it, and request
     * Result_Get_Huan_StationId fills it from SearchNetworkActivity.
     */
    private String hcStationId = null;
    private String hcStationName = null;
    /**
     * Return station coordinates restored in onStart from preferences. They are parsed with a
     * default of "0" when nothing was saved.
     */
    private Double hcLat = null;
    private Double hcLng = null;
    /**
     * Coordinates of the last location fix, kept boxed so the reverse-geocode callback can pass
     * them to findCompanyStation.
     */
    private Double lat_str = null;
    private Double lng_str = null;
    /**
     * Saved state from onCreateView. It is kept so initMaps can hand it to MapView.onCreate later,
     * when the location permission is granted after creation.
     */
    private Bundle saveBundle = null;
    //地理围栏开始1
    GeoFenceClient mGeoFenceClient = null;
    /**
     * Ids of the fences drawFence2Map has already drawn. A fence whose id is present is skipped,
     * so repeated success messages do not draw it twice.
     */
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Radius of the last circular fence, parsed from the station detail reply.
     */
    private float fenceRadius = 0f;
    /**
     * City of the last station lookup made with changeCityMap "0". getdistrictInfo compares it
     * with currentCityName to choose between the device position and the saved home coordinates.
     */
    private String strhomecity = null;
    //地理围栏结束1
    private List<Integer> list_ggtype = new ArrayList<>();
    /**
     * With list_ggtype, list_ggurl and list_ggtype2 this forms four parallel lists filled from ad
     * key 4, and entry i of each list belongs to the same popup ad. getAppAd clears all four
     * before refilling them so the indexes stay aligned; the banner shows this list's images.
     */
    private List<String> list_ggimg = new ArrayList<>();
    private List<String> list_ggurl = new ArrayList<>();
    private List<Integer> list_ggtype2 = new ArrayList<>();
    /**
     * City name from the latest reverse geocode. It is static, so every instance of this fragment,
     * and any class that reads it, sees the same value.
     */
    public static String currentCityName;
    /**
     * "0" lets changeMapCenter(Location) follow the device. onActivityResult request 11 stores the
     * POI screen's value here, and "11" moves the map to the chosen point instead.
     */
    private String poi_type = "0";
    /**
     * Marker whose info window was opened last. onStart skips the station reload while its window
     * is shown, and addMarker's branch without coordinates only reselects a station when this is
     * non-null.
     */
    private Marker clickMaker = null;
    /**
     * Passed to UseCarCheckActivity as "type1" and "type2": "6" and "8" in the pick-up flow, "7"
     * and "9" in the return flow.
     */
    private String type1, type2;
    /**
     * Last ggtype passed to getCityInfoByLatLnt. The callback reads this field rather than its own
     * argument, so a later call changes how an earlier reply is handled. The value "3" keeps the
     * top banner hidden in getAppAd.
     */
    private String ggtype = "1";
    private AppAdBean homeRightAd, realTimeCarAd;
    /**
     * Becomes false when the user closes the top banner with img_close. Later ad replies and
     * getCancelOrder then keep the banner hidden.
     */
    private boolean isShowTopAd = true;
    private ButtonDialog dialogTips = null;
    /**
     * Type of the tip currently loaded in dialogTips. The dialog's listeners are created once and
     * read this field when a button is pressed, so they act on the type that was shown last.
     */
    private String dialogType = "";
    private PayUtils payUtils = null;
    /**
     * Called by PayUtils and, for WeChat Pay, through onReceiveMessage. Only the "js_yj" back
     * type, set for the limit prepayment in showDialogTips, shows a toast.
     */
    private PayUtils.PayCallBackListener payCallBackListener = s -> {
        if (s.equals("js_yj")) {
            ((BaseActivity) getActivity()).showToast("预缴成功");
        }
    };
    private CheckStatusBean checkStatusBean;
    /**
     * Colon-separated MAC built by initBleConfig. The connection checks in getopenDoor and
     * getcloseDoor use it.
     */
    private String bleMac = "";
    /**
     * True from scan start until the connection succeeds or fails.
     */
    private boolean isBleConnecting = false;
    /**
     * With the two fields below, these hold the UUIDs found by findNotifyAndWriteUuid, in lower
     * case. notifyBle and writeDataToBle pass them to BleManager, so they must be set before
     * either runs.
     */
    private String _currentServiceUUID = null;
    private String _currentSharacteristicWriteUUID = null;
    private String _currentSharacteristicNotifyUUID = null;
    private BleDevice bleDevice = null;
    /**
     * Pending Bluetooth action, "openDoor" or "closeDoor". It decides which command answers the
     * device's random reply, which result text is shown, and which action reruns after Bluetooth
     * is switched on.
     */
    private String bleAction = "";
    /**
     * Set after the first failed write so writeDataToBle resends a message only once. A success or
     * a second failure clears it.
     */
    private boolean bleWriteRetried = false;
    private FeiyongygBean estimatedCost = null;
    /**
     * Set when the map is zoomed out to district markers. The station markers are then redrawn
     * once, when the zoom goes back above 10.
     */
    private boolean needRefreshMarker = false;
    /**
     * Camera target after the last map move, null until the first move. The search screens and the
     * car detail screen receive it as lat and lng.
     */
    private LatLng latLng = null;
    /**
     * Server id of the city resolved last. getCityInfoByLatLnt stops when the id has not changed,
     * and findCompanyStation sends it as cityId.
     */
    private String cityId = null;
    /**
     * Holds "Home_changeCityMap" after a POI search moved the map. That value stops
     * changeMapCenter(Location) and the EventBus recenter from moving the map back. The locate,
     * city and refresh buttons reset it to "0".
     */
    private String changeCityMap = "0";
    /**
     * Opens the progress dialog when a Umeng share starts. It closes the dialog on every outcome
     * and shows a toast for success, failure and cancel.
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
        // The handler runs on the thread that creates the fragment. Geofence and Bluetooth
        // callbacks post here so view and loading-dialog work happens on that thread.
        @Override
        public void handleMessage(Message message) {
            // The new fences are already in fenceList, and drawFence2Map adds those not yet drawn.
            if (message.what == 0) {
                StringBuffer buffer = new StringBuffer().append("添加围栏成功");
                String customId = (String) message.obj;
                if (!TextUtils.isEmpty(customId)) {
                    buffer.append("customId: ").append(customId);
                }
                drawFence2Map();
            } else if (message.what == 201) {
                // Fetches the Bluetooth key and MAC for the order that getUserCurrentOrder
                // announced.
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
    /**
     * Guards fenceList and fenceMap while drawFence2Map iterates them on its own thread.
     */
    Object lock = new Object();
    List<GeoFence> fenceList = new ArrayList<>();
    /**
     * Success adds the created fences to fenceList before posting what 0. Failure posts what 1
     * with the error code in arg1. handler has no branch for what 1, so only the log records a
     * failure.
     */
    GeoFenceListener fenceListenter = new GeoFenceListener() {
        @Override
        public void onGeoFenceCreateFinished(List<GeoFence> list, int errorCode, String customId) {
            Message message = Message.obtain();
            if (errorCode == 0) {
                LogUtils.e("添加围栏成功");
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

    /**
     * Binds the views. When there is no network, it restores the Bluetooth order data saved by
     * getOrderMsg so the doors can still be driven. It then registers the local order broadcast,
     * either asks for fine location or builds the map, creates the geofence client and clears the
     * saved home coordinates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        saveBundle = savedInstanceState;
        View view = inflater.inflate(R.layout.fragment_home_using_car, container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        // Offline start needs both the saved order data file and the saved order id. If either is
        // absent, the screen keeps its default state.
        if (!NetworkUtils.hasInternet(mContext)) {
            OrderMsgBean.DataBean bleOrderData = FileUtils.readObjectFromJsonFile(mContext
                    , YwxConstant.Ble_File_Name, OrderMsgBean.DataBean.class);
            String orderIds = PreferencesUtil.getString(mContext, YwxConstant.noNetWorkOrderId, null);
            if (!(bleOrderData == null || TextUtils.isEmpty(orderIds))) {
                securityCode = bleOrderData.getSecurityCode();
                bluetoothMac = bleOrderData.getBluetoothMac();
                deviceNo = bleOrderData.getDeviceNo();
                order_id = orderIds;
                // Formats the MAC and installs the scan rule now, so a later door press can scan
                // straight away.
                if (!TextUtils.isEmpty(bluetoothMac)) {
                    initBleConfig(bluetoothMac);
                }
                //无网络页面
                ll_home_cars_info.setVisibility(View.GONE);
                //一键用车
                linear_yijianyc.setVisibility(View.GONE);

                // Only the in-use panel stays visible, since offline the Bluetooth door commands
                // are the controls that still work.
                homePickCar.setVisibility(View.GONE);
                homeUsingCar.setVisibility(View.VISIBLE);
                ll_online_h.setVisibility(View.VISIBLE);
                ll_offline_h.setVisibility(View.GONE);
            }
        }

        // Registration can fail, so it is wrapped. LocalReceiver unregisters itself after its
        // first push_order, and only this method registers it again.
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
        // Without the permission, EasyPermissions asks for it and grantLocationPermission builds
        // the map once it is granted. With the permission, the map is built now.
        if (!EasyPermissions.hasPermissions(getActivity(), locationPermissions)) {
            EasyPermissions.requestPermissions(HomeUsingCarFragment.this,
                    "地图需要使用您的位置权限", YwxConstant.Permission_Location_Code, locationPermissions);
        } else {
            initMaps();
        }
        /*创建地理围栏*/
        mGeoFenceClient = new GeoFenceClient(mContext);
        // Fences are added later by getStationDetail, and this listener reports their creation
        // through handler.
        mGeoFenceClient.setGeoFenceListener(fenceListenter);
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN);
        /*清空存储的经纬度*/
        PreferencesUtil.saveString(mContext, "home_latitude", "");
        // Cleared on each view creation. getdistrictInfo and the refresh button then fall back to
        // the device position until new home coordinates are saved.
        PreferencesUtil.saveString(mContext, "home_longitude", "");
        return view;
    }

    /**
     * EasyPermissions calls this after the user grants the request code used in onCreateView.
     */
    @AfterPermissionGranted(YwxConstant.Permission_Location_Code)
    private void grantLocationPermission() {
        initMaps();
    }

    /**
     * The EventBus registration made here is undone in onDestroy, and onReceiveMessage receives
     * the posts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBusUtil.register(this);
    }

    /**
     * Resets the screen each time it becomes visible. With no cookie the user counts as logged
     * out, and ads, notices and order prompts are hidden. With a cookie it reloads user info, the
     * current order, server time and notices, and reloads stations when the current city is the
     * saved home city. It then restores the saved pick-up and return station names and the
     * same-station check.
     */
    @Override
    public void onStart() {
        super.onStart();
        PreferencesUtil.saveBoolean(mContext, YwxConstant.BACK_TO_HOME, false);
        //寻找车辆
        ll_home_cars_info.setOnClickListener(null);
        homePickCar.setOnClickListener(null);
        homeUsingCar.setOnClickListener(null);
        notRegister.setVisibility(View.VISIBLE);
        homeCityName = PreferencesUtil.getString(getActivity(), "home_cityName", "");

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
            // Stations reload only when both city names are known and equal, a fix exists, and no
            // station info window is open. That keeps an open selection from being redrawn away.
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
        // Restores the return station saved by an earlier selection.
        if (!TextUtils.isEmpty(PreferencesUtil.getString(getContext(), YwxConstant.hcname, ""))) {
            hcStationName = PreferencesUtil.getString(getActivity(), YwxConstant.hcname, "stationName");
            tv_return_address.setText(hcStationName);
            hcStationId = PreferencesUtil.getString(getActivity(), YwxConstant.hcStationId, "");
            hcLat = Double.parseDouble(PreferencesUtil.getString(getActivity(), "hcLat", "0"));
            hcLng = Double.parseDouble(PreferencesUtil.getString(getActivity(), "hcLat", "0"));

        }
        LogUtils.e("还车网点---" + tv_return_address.getText().toString());
        LogUtils.e("取车网点---" + tv_get_car_address.getText().toString());
        // Matching names check the same-station box and copy the saved pick-up id into the return
        // id. When neither name was saved, both labels are empty and equal, so the box is checked
        // in that case too.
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

    /**
     * Stops the countdown while the screen is hidden. onStart refreshes the order, which starts a
     * new countdown if one is still due.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
        }
    }

    //接收刷新当前订单的广播
    private HomeUsingCarFragment.LocalReceiver mReceiver;

    /**
     * Listens on the local action "fragment_homeuser_peter". A "push" extra equal to "push_order"
     * cancels the current order through getCancelOrder and unregisters this receiver, so it
     * handles that push once per registration.
     */
    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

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

        /**
         * Returning a view here gives the marker a fully custom window built by getInfoWindowView.
         * getInfoContents returns null, so it adds nothing.
         */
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



    /**
     * Loads the ad slots for a city. Key 1 is the right-side button, key 4 fills the popup lists
     * and key 6 the top banner; entries with other keys, including the requested key 7, are
     * skipped. The reply is used only when the user is logged in and the unpaid-order notice is
     * hidden. Otherwise, and on failure, the right button and the banner are hidden.
     */
    private void getAppAd(String cityId) {
        Map<String, String> map_params = new HashMap<>();
        map_params.put("adKey", "1,4,6,7");
        map_params.put("cityId", cityId);

        CampaignService.getInstance().getAppAd(map_params, new YwxOkhttpCallback() {

            @Override
            protected void onSuccess(Call call, String json) {

                if (CacheUtil.getInstance().getCookie(mContext).length()>0 && hone_weizhifu_order.getVisibility() != View.VISIBLE) {  //获取广告
                    try {
                        AdBean adBean = new Gson().fromJson(json, AdBean.class);
                        if (adBean.getStatus().getCode().equals("ic0001")) {
                            if (adBean.getData() != null) {
                                homeRightAd = new AppAdBean();//首页右侧广告位
                                realTimeCarAd = new AppAdBean();//即时用车广告位
                                list_ggtype.clear();
                                list_ggimg.clear();
                                list_ggurl.clear();
                                list_ggtype2.clear();
                                // When several entries share key 1 or key 6, each one overwrites
                                // the previous, so the last wins. Key 4 entries are all kept, in
                                // reply order.
                                for (int i = 0; i < adBean.getData().size(); i++) {
                                    if (adBean.getData().get(i).getAdiKey() == 1) {
                                        homeRightAd.setAdiType(adBean.getData().get(i).getAdiType());
                                        homeRightAd.setAdiPic(adBean.getData().get(i).getAdiPic());
                                        homeRightAd.setAdiVal(adBean.getData().get(i).getAdiVal());
                                        homeRightAd.setCampaignType(adBean.getData().get(i).getCampaignType());
                                    } else if (adBean.getData().get(i).getAdiKey() == 4) {// 首页弹框广告位
                                        list_ggtype.add(adBean.getData().get(i).getAdiType());
                                        list_ggimg.add(adBean.getData().get(i).getAdiPic());
                                        list_ggurl.add(adBean.getData().get(i).getAdiVal());
                                        list_ggtype2.add(adBean.getData().get(i).getCampaignType());
                                    } else if (adBean.getData().get(i).getAdiKey() == 6) {
                                        realTimeCarAd.setAdiType(adBean.getData().get(i).getAdiType());
                                        realTimeCarAd.setAdiPic(adBean.getData().get(i).getAdiPic());
                                        realTimeCarAd.setAdiVal(adBean.getData().get(i).getAdiVal());
                                        realTimeCarAd.setCampaignType(adBean.getData().get(i).getCampaignType());
                                    }
                                }

                                // A failed image load is ignored and leaves the button as it was.
                                try {
                                    GlideUtils.setUrlNoPicture(mContext, iv_shouye_right, homeRightAd.getAdiPic());
                                } catch (Exception e) {
                                }
                                // Logged-out branch: the banner shows only if it has a picture and
                                // was not closed earlier; otherwise the login prompt shows.
                                if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) { // 未登录前即时用车广告
                                    if (!TextUtils.isEmpty(realTimeCarAd.getAdiPic())) {
                                        if (isShowTopAd) {
                                            fragm_banner.setVisibility(View.VISIBLE);
                                        } else {
                                            fragm_banner.setVisibility(View.GONE);
                                            notRegister.setVisibility(View.VISIBLE);
                                        }
                                        GlideUtils.setUrlCarBZ(mContext, iv_js_guanggao, realTimeCarAd.getAdiPic());
                                    } else {
                                        notRegister.setVisibility(View.VISIBLE);
                                    }
                                } else { // 登录后即时用车广告
                                    // The document prompt and the banner share the top area, so
                                    // the banner stays hidden while the prompt is shown. A ggtype
                                    // of "3", set when a notice is shown, hides the banner too.
                                    if (userCar.getVisibility() == View.VISIBLE) { // 显示验证证件
                                        fragm_banner.setVisibility(View.GONE);
                                    } else if (!ggtype.equals("3")) {
                                        LogUtils.e("realTimeCarAd.getAdiPic()--"+realTimeCarAd.getAdiPic());
                                        if (!TextUtils.isEmpty(realTimeCarAd.getAdiPic())) {
                                            if (isShowTopAd) {
                                                fragm_banner.setVisibility(View.VISIBLE);
                                            } else {
                                                fragm_banner.setVisibility(View.GONE);
                                            }
                                            GlideUtils.setUrlCarBZ(mContext, iv_js_guanggao, realTimeCarAd.getAdiPic());
                                        }
                                    } else {
                                        fragm_banner.setVisibility(View.GONE);
                                    }
                                    // Refreshing user info here lets the document prompt decide
                                    // again whether it takes the banner area.
                                    getUserInfo();
                                }

                                LogUtils.e("广告位图片首页右侧homeRightAd--" + homeRightAd.toString());
                                LogUtils.e("广告位图片首页弹框list_ggtype--" + list_ggtype.size() + "--" + list_ggtype.toString());
                                LogUtils.e("广告位图片首页弹框list_ggimg--" + list_ggimg.size() + "--" + list_ggimg.toString());
                                LogUtils.e("广告位图片首页弹框list_ggurl--" + list_ggurl.size() + "--" + list_ggurl.toString());
                                LogUtils.e("广告位图片即时用车realTimeCarAd--" + realTimeCarAd.toString());

                                iv_shouye_right.setVisibility(View.VISIBLE);

                                // The popup is built only when at least one key 4 ad has an image.
                                if (!CollectionUtil.isEmpty(list_ggimg)) {
                                    getGGDialog();
                                }

                            } else {
                                iv_shouye_right.setVisibility(View.GONE);
                                fragm_banner.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {

                    }
                } else {
                    iv_shouye_right.setVisibility(View.GONE);
                    fragm_banner.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                iv_shouye_right.setVisibility(View.GONE);
                fragm_banner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the popup ad dialog on the first call and reuses it after that. The banner inside is
     * reconfigured on every call with the current image list. Once the user closes the dialog,
     * isShowDialog stops all further calls.
     */
    private void getGGDialog() {
        if (isShowDialog) return;
        if (adDialog == null) {
            adView = View.inflate(mContext, R.layout.dialog_js_gg, null);
            // show() on the builder displays the dialog at once. setCancelable(false) leaves the
            // close button as the only way out.
            adDialog = new AlertDialog.Builder(mContext).setCancelable(false).setView(adView).show();
            adDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            adView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShowDialog = true;
                    adDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        final Banner banner = (Banner) adView.findViewById(R.id.banner);
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Clips the banner to a rectangle with corners of radius 30 pixels.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        banner.setClipToOutline(true);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list_ggimg);
        // Each page stays 3000 ms before the next one.
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Reopens a hidden dialog and reloads the images. A dialog created in this call is already
        // showing, so it is left as it is.
        if (!adDialog.isShowing()) {
            adDialog.show();
            banner.setImages(list_ggimg);
        }
    }

    /**
     * Stores the server clock in service_time when the reply arrives; callers do not wait for it.
     */
    private void getServerTime() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getServerTime(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("获取系统时间请求失败--" + message);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("获取系统时间请求数据--" + json);
                ServerTimeBean serverTimeBean = new Gson().fromJson(json, ServerTimeBean.class);
                service_time = serverTimeBean.getData().getTime();
            }
        });
    }

    /**
     * Fetches the user profile. On success it caches the profile in a file, in preferences (id,
     * driver and face states) and in CacheUtil. It then shows the document prompt unless both id
     * and driver status are "1". Code "ic0002" clears the cookie, resets the screen as logged out
     * and removes the fences.
     */
    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("获取用户详细信息请求失败--" + message);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("获取用户详细信息请求数据--" + json);
                ObjectResponse<UserInfo> response = new Gson().fromJson(json, new TypeToken<ObjectResponse<UserInfo>>() {
                }.getType());
                if (response != null && response.getStatus().getCode().equals("ic0001")) {
                    try {
                        FileUtils.writeObjectToJsonFile(mContext, FileUtils.userInfo, response.getData());
                    } catch (Exception e) {

                    }
                    PreferencesUtil.saveString(mContext, YwxConstant.idStatus, response.getData().getIdStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.driverStatus, response.getData().getDriverStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.faceState, String.valueOf(response.getData().getFaceState()));
                    UserInfo info = response.getData();
                    CacheUtil.getInstance().saveUserInfo(getActivity(), info);

                    if (response.getData().getIdStatus().equals("1") && response.getData().getDriverStatus().equals("1")) {
                        hideNotUploadIdAndDriver();
                    } else {
                        showNotUploadIdAndDriver();
                    }

                } else if (response != null && response.getStatus().getCode().equals("ic0002")) { // 重新登录
                    // An emptied cookie makes every later cookie check treat the user as logged
                    // out.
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
     * 检查异常状态请求
     */

    public void getcheckStatus(final String type) {
        // Asks the server whether the user has an open issue and shows the matching notice: type
        // "0" none, "1" an unpaid order, "2" a violation. Each branch then requests city info,
        // passing type through when no notice is shown and "3" otherwise, which keeps the top
        // banner hidden in getAppAd.
        Log.e("---", "checkStatue ----" + type);
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().checkStatus(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                Log.e("---", "checkStatue1111111111111 ----" + message);
                LogUtils.e("检查用户异常状态请求后失败--" + message);
                ToastUtils.showToast(mContext, "检查用户异常状态请求后失败");
            }

            @Override
            protected void onSuccess(Call call, String json) {
                Log.e("---", "checkStatue  json ----" + json);
                try {
                    checkStatusBean = new Gson().fromJson(json, CheckStatusBean.class);
                    if (checkStatusBean.getStatus().getCode().equals("ic0001")) {
                        LogUtils.e("-----有无异常---" + checkStatusBean.getData().getType());
                        if (checkStatusBean.getData().getType().equals("0")) {
                            ll_home_wzwzf.setVisibility(View.GONE);
                            hone_weizhifu_order.setVisibility(View.GONE);
                            hone_illegal.setVisibility(View.GONE);
                            // Before the first location fix myLocation is null. The exception then
                            // ends this callback in the empty catch, and no city lookup happens.
                            getCityInfoByLatLnt(myLocation.getLatitude(), myLocation.getLongitude(), type);
                        } else if (checkStatusBean.getData().getType().equals("1")) {
                            ll_home_wzwzf.setVisibility(View.VISIBLE);
                            hone_weizhifu_order.setVisibility(View.VISIBLE);
                            hone_illegal.setVisibility(View.GONE);
                            fragm_banner.setVisibility(View.GONE);
                            Log.e("---", "getCityInfoByLatLnt -------------");
                            getCityInfoByLatLnt(myLocation.getLatitude(), myLocation.getLongitude(), "3");
                        } else if (checkStatusBean.getData().getType().equals("2")) {
                            ll_home_wzwzf.setVisibility(View.VISIBLE);
                            hone_illegal.setVisibility(View.VISIBLE);
                            fragm_banner.setVisibility(View.GONE);
                            hone_weizhifu_order.setVisibility(View.GONE);
                            getCityInfoByLatLnt(myLocation.getLatitude(), myLocation.getLongitude(), "3");
                        } else {
                            LogUtils.e("-----有无异常---");
                            getCityInfoByLatLnt(myLocation.getLatitude(), myLocation.getLongitude(), type);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Resets the screen to the browsing state through initial, logging any failure.
     */
    private void showNotRegisterTip() { //未登录
        try {
            initial();
        } catch (Exception e) {
            LogUtils.e("初始化--" + e.toString());
        }
    }

    /**
     * The document prompt takes the banner's place, so the banner is hidden with it.
     */
    private void showNotUploadIdAndDriver() {
        userCar.setVisibility(View.VISIBLE);
        fragm_banner.setVisibility(View.GONE);
    }

    private void hideNotUploadIdAndDriver() {
        userCar.setVisibility(View.GONE);
    }

    //获取用户当前订单数据
    public void getUserCurrentOrder(String data) {
        // Fetches the user's current order and turns it into the visible panel. With order data it
        // records order_id, loads parking, car and Bluetooth details, and picks a panel from
        // orderChargeType, status and orderPayStatus. With no data it resets the screen to
        // browsing and reloads the stations.
        XcxService.getInstance().currentOrder("3", new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String result) {
                LogUtils.e("获取用户当前的订单请求失败--" + result);
            }

            @Override
            protected void onSuccess(Call call, String success) {
                LogUtils.e("获取用户当前的订单请求数据--" + success);
                // An empty body, or a body that Gson reads as null, leaves the screen unchanged.
                if (TextUtils.isEmpty(success)) return;
                orderData = new Gson().fromJson(success, OrderDetailBean.class);
                if (orderData == null) return;
                if (orderData.getStatus().getCode().equals("ic0001")) {
                    if (orderData.getData() != null) {
                        iv_shouye_right.setVisibility(View.GONE);
                        fragm_banner.setVisibility(View.GONE);
                        // Clears the saved return name so onStart does not restore a station
                        // chosen before this order.
                        PreferencesUtil.saveString(getContext(), "hcname", "");
                        //获取可用车位
                        getAvailableParkingNum("1");
                        getCarDetection(orderData.getData().carId);
                        order_id = orderData.getData().orderId;
                        PreferencesUtil.saveString(mContext, YwxConstant.orderid, order_id);
                        // Goes through handler what 201, which calls getOrderMsg for the Bluetooth
                        // key and MAC.
                        handler.sendMessage(createMessage(201, order_id));

                        // Refetched without waiting; the countdowns below use the order's own
                        // serverTime instead.
                        if (service_time == null) {
                            getServerTime();
                        }
                        LogUtils.e("返回的系统当前时间--" + service_time);
                        int orderChargeType = orderData.getData().orderChargeType;
                        String status = orderData.getData().status;
                        // Charge type 0 has three stages. Status "0" unpaid shows the pay button
                        // with a pay countdown. Status "0" paid and status "1" show the pick-up
                        // panel with a lease countdown. Status "2" shows the in-use panel. Other
                        // charge types have only status "0" for pick-up and "2" for in use.
                        if (orderChargeType == 0) {
                            LogUtils.e("返回的剩余支付时间" + orderData.getData().payTime);
                            LogUtils.e("返回的剩余取车时间" + orderData.getData().leaseTime);
                            if (status.equals("0")) {
                                //预约中
                                String order_pay = orderData.getData().orderPayStatus;
                                if (order_pay.equals("0")) {
                                    tvYijianyc.setText("去支付");
                                    homeUsingCar.setVisibility(View.GONE);
                                    homePickCar.setVisibility(View.GONE);
                                    iv_shouye_right.setVisibility(View.GONE);
                                    ll_home_cars_info.setVisibility(View.GONE);
                                    linear_yijianyc.setVisibility(View.VISIBLE);
                                    hideNotUploadIdAndDriver();
                                    try {
                                        // Both times come from the same reply, so their difference
                                        // is the countdown length. For example, payTime
                                        // 1,000,900,000 and serverTime 1,000,000,000 give 900,000.
                                        // If the pay time has already passed, no countdown starts.
                                        if (orderData.getData().serverTime < orderData.getData().payTime) {
                                            topCountDown.setVisibility(View.VISIBLE);
                                            initCountDown(orderData.getData().payTime - orderData.getData().serverTime, "pay");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // "01" is not "1", so getStationDetail hides the station
                                    // picture button for an unpaid order while it still loads the
                                    // fences and the map.
                                    getStationDetail(orderData.getData().takeStationId, "01");
                                } else if (order_pay.equals("1")) {
                                    homePickCar.setVisibility(View.VISIBLE);
                                    // isOnline 1 shows the online controls and the battery row.
                                    // Any other value shows the offline controls and hides the
                                    // battery.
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
                                    if (orderData.getData().serverTime < orderData.getData().leaseTime) {
                                        topCountDown.setVisibility(View.VISIBLE);
                                        initCountDown(orderData.getData().leaseTime - orderData.getData().serverTime, "yff");
                                    } else {
                                        // When the lease time has already passed, the cancel
                                        // labels become "提前还车". The cancel click handlers compare
                                        // this exact text to choose early return instead of
                                        // cancelling.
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
                                if (orderData.getData().overdraft == 2) {
                                    // overdraft 2 and 3 open the two over-limit reminders. Only
                                    // the "xetx" reminder offers a payment button.
                                    showDialogTips("xztx");
                                }
                                if (orderData.getData().overdraft == 3) {
                                    showDialogTips("xetx");
                                }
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
                                    tv_wd_name_hc.setText(orderData.getData().returnCarAddress);
                                }
                                homePickCar.setVisibility(View.GONE);
                                homeUsingCar.setVisibility(View.VISIBLE);
                                linear_yijianyc.setVisibility(View.GONE);
                                ll_home_cars_info.setVisibility(View.GONE);
                                if (orderData.getData().restriction == 1) {
                                    ly_traffic_control_tip.setVisibility(View.VISIBLE);
                                }
                                tvFeiyongyg.setText("超时金额");
                                // Time left until the planned return. If it is positive, the
                                // overtime fee button is greyed and disabled; for example, a
                                // return at 1,000,600,000 with serverTime 1,000,000,000 leaves
                                // 600,000. If it is zero or less, the button is enabled in orange.
                                long returnCarTime = UIUtils.getTimeToDate(orderData.getData().returnCarDate) - orderData.getData().serverTime;
                                if (returnCarTime > 0) {
                                    tvFeiyongyg.setBackground(getDrawableResource(R.drawable.bk_grey3));
                                    tvFeiyongyg.setTextColor(getColorResource(R.color.grey_text));
                                    tvFeiyongyg.setEnabled(false);
                                } else {
                                    tvFeiyongyg.setBackground(getDrawableResource(R.drawable.bk_orange3));
                                    tvFeiyongyg.setTextColor(getColorResource(R.color.color_FB8649));
                                    tvFeiyongyg.setEnabled(true);
                                }
                                hideNotUploadIdAndDriver();
                                // false only places the car marker; true would also open walking
                                // navigation.
                                getfindCar(false);
                                getStationDetail(orderData.getData().returnStationId, "1");
                            }
                        } else {
                            // Charge types other than 0 have no unpaid stage. They use the "hff"
                            // countdown, which only hides itself when it ends.
                            if (status.equals("0")) {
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
                                // In-use stage for other charge types. It shows the reminders, the
                                // in-use panel, the return station and the car marker, and labels
                                // the fee button as an estimate.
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
                                // Sets the label that getgetRealTimeBalance reads, so the reply
                                // shows the cost estimate rather than the overtime amount.
                                tvFeiyongyg.setText("费用预估");
                                if (orderData.getData().restriction == 1) {
                                    ly_traffic_control_tip.setVisibility(View.VISIBLE);
                                }
                                hideNotUploadIdAndDriver();
                                getfindCar(false);
                            }
                        }
                        tvRelet.setVisibility(isShowReletBtn(orderData.getData()));
                        tv_relet_offline.setVisibility(isShowReletBtn(orderData.getData()));
                        tvWdNamePick.setText(orderData.getData().pickCarAddress);
                        // Looks among the on-screen markers for one placed exactly at the pick-up
                        // coordinates, compared as parsed doubles, and plans a ride route to the
                        // first match.
                        if (aMap != null) {
                            List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                            for (Marker marker : mapScreenMarkers) {
                                LatLng position = marker.getPosition();
                                if (position.latitude == Double.parseDouble(orderData.getData().pickCarLatitude) && position.longitude == Double.parseDouble(orderData.getData().pickCarLongitude)) {
                                    LogUtils.e("88888888888888888888888888888888888888");
                                    searchRidingRoute(marker);
                                    if (aMap == null) return;
                                    changeMapCenter(aMap.getMyLocation());
                                    break;
                                }
                            }
                        }
                        try {
                            // The brand icon goes on both the pick-up and in-use panels. A missing
                            // brand, an empty icon or any exception hides both.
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
                        // No current order. This restores the browsing state much as initial does,
                        // but reloads stations through findCompanyStation1 with homeCityName,
                        // which sends the device position and no cityId.
                        try {
                            tvYijianyc.setText("一键用车");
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
                            orderData = null;
                            order_id = null;
                            PreferencesUtil.saveString(mContext, "order_id", "");
                            if (aMap != null) {
                                aMap.clear(true);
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

    /**
     * 是否显示提前还车按钮
     *
     * @param orderData
     * @return
     */
    private int isShowReletBtn(OrderDetails orderData) {
        // Only businessSubtype "1" shows the renew buttons; null or any other value hides them.
        if (orderData.businessSubtype != null && orderData.businessSubtype.equals("1")) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Loads the ordered car's details into both the pick-up and the in-use panels: plate, name,
     * battery or fuel, range and picture. A return station count of 1 greys the change-station
     * button, and its click handler also refuses in that case.
     */
    private void getCarDetection(String carId) {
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
                    if (carDetailBean.getData().getReturnStationNum() == 1) {
                        tvHuanchewd.setBackgroundResource(R.drawable.bk_grey3);
                        tvHuanchewd.setTextColor(getResources().getColor(R.color.view_line_grey));
                    } else {
                        tvHuanchewd.setBackgroundResource(R.drawable.bk_orange3);
                        tvHuanchewd.setTextColor(getResources().getColor(R.color.color_FB8649));
                    }

                    // The restriction tags show only when the reply carries a restriction URL.
                    if (carDetailBean.getData().getCarInfo().getRestrictionUrl() == null) {
                        tvXianxingPick.setVisibility(View.GONE);
                        tvXianxingUser.setVisibility(View.GONE);
                    } else {
                        tvXianxingPick.setVisibility(View.VISIBLE);
                        tvXianxingUser.setVisibility(View.VISIBLE);
                    }

                    tvCarCardPick.setText(carDetailBean.getData().getCarInfo().getLicense());
                    tvCarnamePick.setText(carDetailBean.getData().getCarInfo().getCarName());
                    //电量
                    try {
                        // The battery widget takes a fifth of the percentage, rounded. "67" gives
                        // 3.35 and level 3; "90" gives 4.5 and level 5. An empty or unparsable
                        // value gives level 0.
                        double vDouble = Double.parseDouble(carDetailBean.getData().getCarInfo().getElectricPercent()) / 20;
                        int vx = (int) Math.round(vDouble);
                        batteryPick.setLevel(vx);
                    } catch (Exception e) {
                        batteryPick.setLevel(0);
                    }
                    // power "0" labels the percentage as fuel, anything else as charge. An empty
                    // percentage shows "--".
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

                    //续航
                    if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getMileLeft())) {
                        tvXuhangPick.setText("续航约" + carDetailBean.getData().getCarInfo().getMileLeft() + "KM");
                    } else {
                        tvXuhangPick.setText("续航约--KM");
                    }

                    GlideUtils.setUrlCarBZ(mContext, imgCarPick, carDetailBean.getData().getCarInfo().getCarPic());

                    tvCarNameUser.setText(carDetailBean.getData().getCarInfo().getLicense());
                    tvCarnameUser.setText(carDetailBean.getData().getCarInfo().getCarName());
                    //电量
                    try {
                        double vDouble = Double.parseDouble(carDetailBean.getData().getCarInfo().getElectricPercent()) / 20;
                        int vx = (int) Math.round(vDouble);
                        batteryUser.setLevel(vx);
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

                    //续航
                    if (!TextUtils.isEmpty(carDetailBean.getData().getCarInfo().getMileLeft())) {
                        tvXuhangUser.setText("续航约" + carDetailBean.getData().getCarInfo().getMileLeft() + "KM");
                    } else {
                        tvXuhangUser.setText("续航约--KM");
                    }

                    GlideUtils.setUrlCarBZ(mContext, imgCarUser, carDetailBean.getData().getCarInfo().getCarPic());

                } else {
                    LogUtils.e(TAG + data);
                }
            }
        });
    }

    /**
     * 提示弹窗
     */
    private void showDialogTips(String type) {
        // Shows the shared tip dialog for one type. The dialog and its listeners are built once.
        // Each call sets dialogType and only the texts of that type, so a new type must set every
        // text it needs. "qrhc" puts confirm-return on the cancel button, and CancelListener turns
        // that press into the return chain.
        dialogType = type;

        if (dialogTips == null) {
            dialogTips = new ButtonDialog(mContext, new DialogInterface() {
                @Override
                public void OkListener() {
                    // Prepays the arrears through PayUtils. payCallBackListener shows its toast
                    // for back type "js_yj".
                    if (dialogType.equals("xetx")) {
                        if (payUtils == null) {
                            payUtils = new PayUtils(((BaseActivity) getActivity()), payCallBackListener);
                        }
                        Map<String, String> params = new HashMap<>();
                        params.put("orderId", orderData.getData().orderId);//是	String	订单id
                        params.put("carId", orderData.getData().carId);//是	String	汽车唯一id
                        params.put("consumType", "39");//是	String	消费类型
                        payUtils.setBackType("js_yj");
                        payUtils.showPayDialog(orderData.getData().arrearsAmount, params);
                    }
                    // Early return goes to the server at once, and a success refreshes the order.
                    if (dialogType.equals("tqhc")) {//提前还车请求
                        advanceReturnCar();
                    }
                }

                @Override
                public void CancelListener() {
                    // Return flow: sets photo types "7" and "9", then getAvailableParkingNum("2")
                    // checks the return area, which closes the door and continues to the photo
                    // check.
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

        if (dialogType.equals("tqhc")) {
            dialogTips.setTitleText("还车确认");
            dialogTips.setMsgText("确认后订单将还车并结束计费，提前还车已缴纳费用不予退还");
            dialogTips.setOkButton("确认");
            dialogTips.setCancelBtnText("取消");
        }

        if (dialogType.equals("qrhc")) {
            dialogTips.setTitleText("还车确认");
            dialogTips.setMsgText("您确认还车吗？如果确认请带好随身物品");
            dialogTips.setOkButton("继续用车");
            dialogTips.setCancelBtnText("确认还车");
        }

        if (dialogType.equals("fyyy")) {
            dialogTips.setTitleText("预估费用");
            if (estimatedCost != null) {
                // drivingTime is multiplied by 60 * 1000 before formatting, so 90 becomes
                // 5,400,000. Without an estimate, the previous message text stays.
                String formatTime = UIUtils.formatDuring(estimatedCost.getData().getDrivingTime() * 60 * 1000);
                dialogTips.setMsgText(
                        "行驶时间：" + formatTime + Html.fromHtml("<br/>") +
                                "预估费用：" + estimatedCost.getData().getVehicleExpenses() + "元"
                );
            }
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }

        if (dialogType.equals("csje")) {
            dialogTips.setTitleText("超时金额");
            if (estimatedCost != null) {
                dialogTips.setMsgText("超时金额" + estimatedCost.getData().getVehicleExpenses() + "元");
            }
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }

        //用车提醒
        if (dialogType.equals("xztx")) {
            dialogTips.setTitleText("用车提醒");
            // Replacing the single "-" returns the whole replacement, so the message is just the
            // amount sentence.
            dialogTips.setMsgText("-".replace("-", "您当前已经超过最大订单预支额度" + orderData.getData().arrearsAmount + "元，如需继续用车请在30分钟内操作办理续租，超时未续租将限制用车，感谢你的配合！"));
            dialogTips.hideCancelButton();
            dialogTips.setOkButton("我知道了");
        }

        //限额提醒
        if (dialogType.equals("xetx")) {
            dialogTips.setTitleText("限额提醒");
            dialogTips.setMsgText("-".replace("-", "您当前已经超过最大订单预支额度" + orderData.getData().arrearsAmount + "元，如需继续用车请在30分钟内操作预缴费用，超时未缴费将限制用车，感谢你的配合！"));
            dialogTips.setCancelBtnText("取消");
            dialogTips.setOkButton("去缴费");
        }

        dialogTips.show();
    }

    /**
     * 提前还车
     */
    private void advanceReturnCar() {
        //...请求数据
        Map<String, String> map = new HashMap<>();
        // Asks the server to end the order now. Only a success code refreshes the screen, through
        // getUserCurrentOrder.
        map.put("orderId", orderData.getData().orderId);//是	String	订单id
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
                    if (baseBean.getStatus().getCode().equals("ic0001")) {//还车成功
                        getUserCurrentOrder("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取订单密钥和设备蓝牙mac地址
     *
     * @param order_id 订单ID
     */
    private void getOrderMsg(String order_id) {
        // Fetches the order's security code, Bluetooth MAC and device number. They go into fields
        // used by the Bluetooth commands. Together with the order id, they also go into a file and
        // preferences that onCreateView reads to allow offline unlocking.
        this.order_id = order_id;
        Map<String, String> map = new HashMap<>();
        map.put("orderId", order_id);
        XcxService.getInstance().getOrderMsg(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取订单密钥和设备蓝牙mac地址失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                try {
                    LogUtils.e("获取订单密钥和设备蓝牙mac地址数据--" + data);
                    OrderMsgBean baseBean = new Gson().fromJson(data, OrderMsgBean.class);
                    if (baseBean.getStatus().getCode().equals("ic0001")) {
                        OrderMsgBean.DataBean dataBean = baseBean.getData();
                        if (dataBean != null) {
                            securityCode = dataBean.getSecurityCode();//加密系数
                            bluetoothMac = dataBean.getBluetoothMac();//蓝牙mac地址
                            deviceNo = dataBean.getDeviceNo();//设备号

                            FileUtils.writeObjectToJsonFile(mContext, YwxConstant.Ble_File_Name, dataBean);
                            PreferencesUtil.saveString(mContext, YwxConstant.noNetWorkOrderId, order_id);

                            //...加载搜索蓝牙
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
     * 各种状态下元素显示隐藏并重置地图
     */
    private void initial() {
        // Puts the screen back into browsing mode: one-tap button or car list, no countdown or
        // order panels, no order, a redrawn map, no fences and freshly loaded stations. Any
        // exception, such as a missing location fix, ends the reset and is only printed.
        try {
            tvYijianyc.setText("一键用车");
            if (ll_home_cars_info.getVisibility() != View.VISIBLE) {
                linear_yijianyc.setVisibility(View.VISIBLE);
            } else {
                linear_yijianyc.setVisibility(View.GONE);
            }

            topCountDown.setVisibility(View.GONE);//倒计时

            homePickCar.setVisibility(View.GONE);//等待取车
            homeUsingCar.setVisibility(View.GONE);//已用车
            iv_shouye_right_dh.setVisibility(View.GONE);
            orderData = null;


            //...清除数据
            order_id = null;
            // order_id was cleared just above, so the no-order branch below always runs.
            PreferencesUtil.saveString(mContext, "order_id", "");

            //清除地图数据并重绘
            if (aMap != null) {
                aMap.clear(true);
                LogUtils.e("--------initial ------");
                changeMapCenter(aMap.getMyLocation());
            }

            //无订单时移除围栏
            if (TextUtils.isEmpty(order_id)) {
                if (mGeoFenceClient != null) {
                    mGeoFenceClient.removeGeoFence();
                }
                //加载附近站点车辆
                LogUtils.e("-1333333333333333");
                findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
            }

            if (countDownTipsUtil != null) {
                countDownTipsUtil.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏路线
     */
    private void hideRouteLine() {
        // Removes the ride route overlay if one was drawn; the dashed connectors stay.
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
    }

    /**
     * 重置地图数据
     */
    private void resetAMap() {
        // Clears the map and recenters on the device, removing fences only when there is no order.
        // EventBus type Bus_Type_Reset_Map triggers it.
        LogUtils.e("-------resetMap-----");
        if (aMap != null) {
            aMap.clear(true);
        }
        if (aMap != null) {
            changeMapCenter(aMap.getMyLocation());
        }
        //未用车状态下
        if (TextUtils.isEmpty(order_id)) {
            if (mGeoFenceClient != null) {
                mGeoFenceClient.removeGeoFence();
            }
        }
    }

    /**
     * @描述 获取还车网点剩余免费车位数和停车费用
     * */
    private void getAvailableParkingNum(String type) {
        // Loads the free parking spaces and the parking fee at the order's return station. Type
        // "1" shows both on the in-use panel and replaces the map with one marker at the return
        // point, whose icon shows the free count. Any other type goes on to the return-area check
        // when the order is in use (status "2").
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
                if (type.equals("1")) {
                    tvTcwNumUser.setText(" " + parkingNumBean.getData().getAvailableParkingNum() + " ");
                    tvEwaiMoneyUser.setText(" " + parkingNumBean.getData().getParkExpenses() + " ");
                    if (HomeUsingCarFragment.this.aMap != null) {
                        LatLng carLatLng = new LatLng(Double.valueOf(orderData.getData().returnCarLatitude), Double.valueOf(orderData.getData().returnCarLongitude));
                        // CameraPosition takes target, zoom, tilt and bearing. This first move
                        // therefore uses zoom 0, and the next call restores currZoomLevel.
                        CameraPosition cp = new CameraPosition(carLatLng, 0, 0, 00);
                        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
                        aMap.moveCamera(cu);
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                        // Clearing after the moves removes stations and routes, so the parking
                        // marker is the only overlay left.
                        aMap.clear(true);
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(carLatLng);
                        markerOption.icon(BitmapDescriptorFactory.fromView(getHomeMarkerView(String.valueOf(parkingNumBean.getData().getAvailableParkingNum()))));
                        car_marker = aMap.addMarker(markerOption);
                    }
                } else {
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
        // Sends the device position and the order to the server. Success with type "2" continues
        // the return by closing the door with btn_type "1". A refusal shows the server's message
        // and the return stops there.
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
                if (bean.getStatus().getCode().equals("ic0001")) {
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
        // Replaces any running countdown with a new one that ticks every 1000 on topCountDown.
        // When it ends it hides the bar. "pay" then cancels the unpaid order, "yff" relabels the
        // cancel buttons to early return, and "hff" does nothing more.
        if (countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
            countDownTipsUtil = null;
        }
        if (countDownTipsUtil == null) {
            countDownTipsUtil = new CountDownTipsUtil(millisInFuture, 1000L, tipType, topCountDown, () -> {
                topCountDown.setVisibility(View.GONE);
                if (tipType.equals("pay")) {
                    getCancelOrder(order_id);
                }
                if (tipType.equals("yff")) {
                    tv_order_cancel.setText("提前还车");
                    tv_order_cancel_offline.setText("提前还车");
                }
            });
            countDownTipsUtil.start();
        }
    }

    /**
     * The car list scrolls horizontally. The progress dialog made here is the one the share
     * listener opens and closes.
     */
    private void initViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        dialog = new ProgressDialog(getActivity());
    }

    /**
     * Routes each click by view id. Each click is reported to Sensors Data once: branches that
     * return early call trackViewOnClick themselves, and all other branches reach the call at the
     * end.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An id status of "1" opens the authentication screen on index "2"; any other status opens
        // it on index "1".
        if (id == R.id.userCar) {
            if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                String strid = PreferencesUtil.getString(mContext, YwxConstant.idStatus, "");
                Intent I = new Intent(mContext, IdentityAuthenticationActivity.class);
                if (strid.equals("1")) {
                    I.putExtra("index", "2");
                } else {
                    I.putExtra("index", "1");
                }
                startActivity(I);
            }
        } else if (id == R.id.notRegister) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else if (id == R.id.hone_weizhifu_order) {//跳转订单详情
            Intent I = new Intent(mContext, OrderDetailActivity.class);
            I.putExtra("orderId", checkStatusBean.getData().getOrderId());
            startActivity(I);
        } else if (id == R.id.hone_illegal) {//violaionId:跳转违章详情页需要传
            Intent I1 = new Intent(mContext, IllegalDetailsActivity.class);
            I1.putExtra("illegalId", checkStatusBean.getData().getViolaionId());
            startActivity(I1);
        } else if (id == R.id.rl_same_get) {//还车网点选择
            // Toggles the same-station box. Unchecking empties the return name and id. Checking
            // copies the pick-up name and the saved pick-up id into the return fields.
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
                String qcStatId = PreferencesUtil.getString(getContext(), "qcStationId", "");

                PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, qcStatId);
            }
        } else if (id == R.id.rl_mylocation) {//定位到我当前所在位置
            // Resets both recenter guards first; otherwise changeMapCenter would ignore the
            // request after a POI search.
            changeCityMap = "0";
            poi_type = "0";
            if (aMap != null)
                changeMapCenter(aMap.getMyLocation());
        } else if (id == R.id.rl_user_car) {//点击去支付
            // The same button is relabelled "去支付" for an unpaid order and then opens the order
            // details instead of picking a station.
            if (tvYijianyc.getText().toString().equals("去支付")) {
                if (TextUtils.isEmpty(order_id)) {
                    ToastUtils.showToast(getContext(), "暂未获取到订单信息，请稍后重试");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent i = new Intent(mContext, OrderDetailActivity.class);
                i.putExtra("orderId", order_id);
                startActivity(i);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (companyStationBean != null && !CollectionUtil.isEmpty(companyStationBean.getData())) {
                //找出附近可用车辆网点
                try {
                    List<CompanyStationBean.DataBean> list = new ArrayList<>();
                    // Takes the first station with cars in the reply's order, not a station chosen
                    // by distance.
                    for (CompanyStationBean.DataBean companyStationBean : companyStationList) {
                        if (companyStationBean.getAvaliableCarNum() > 0) {
                            list.add(companyStationBean);
                        }
                    }
                    if (list.size() == 0) {
                        ToastUtils.showToast(mContext, "附近暂无网点可用车辆，请挪动地图查看");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    dataBean = list.get(0);
                    qcStationId = dataBean.getStationId();
                    hcStationId = dataBean.getStationId();
                    stationBean = dataBean;
                    selectReturnCarSameAsPickCarStation();
                    PreferencesUtil.saveString(getContext(), "qcStationId", dataBean.getStationId());

                    // Below zoom 10 the map shows district markers, so it zooms in and redraws the
                    // stations. addMarker then selects the station at these coordinates.
                    if (aMap.getCameraPosition().zoom < 10) {
                        LogUtils.e("----找出离当前位置最近的点11111111111--");
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                        addMarker(companyStationList, dataBean.getBaiduLatitude(), dataBean.getBaiduLongitude());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    List<Marker> maps = aMap.getMapScreenMarkers();
                    boolean isBreak = false;
                    LogUtils.e("----找出离当前位置最近的点2222222222222222--");
                    // Otherwise the station's marker must already be on screen at exactly these
                    // coordinates. If it is off screen, the user is told to move the map.
                    for (Marker mk : maps) {
                        LatLng ll = mk.getPosition();
                        if (ll.latitude == Double.parseDouble(dataBean.getBaiduLatitude())
                                && ll.longitude == Double.parseDouble(dataBean.getBaiduLongitude())) {
                            isBreak = true;
                            LogUtils.e("99999999999999999999999999999999999");
                            searchRidingRoute(mk);
                            showCarList(dataBean, mk);
                            break;
                        }
                    }
                    if (!isBreak) {
                        ToastUtils.showToast(mContext, "附近暂无网点可用车辆，请挪动地图查看");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            } else {
                ToastUtils.showToast(mContext, "当前城市正在建设中");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        } else if (id == R.id.rl_location) {//定位到我点城市
            // Forgets the chosen city, reloads the stations around the device and rechecks notices
            // with type "0".
            PreferencesUtil.saveString(mContext, "home_cityName", "");
            changeCityMap = "0";
            poi_type = "0";
            if (aMap != null)
                aMap.clear(true);
            if (myLocation != null) {
                LogUtils.e("-14444444444444444");
                findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
            }
            getcheckStatus("0");
            if (aMap != null)
                changeMapCenter(aMap.getMyLocation());
        } else if (id == R.id.rl_location_q//定位到取车网点
                || id == R.id.rl_location_y) {//定位到还车网点
            // Moves the map to the order's return point with a single district-style marker and
            // reloads the return station. For charge type 0, the status "2" test is separate from
            // the test above it. A paid status "0" order therefore runs the first block and then
            // the else block, which also looks for an on-screen marker at the pick-up point.
            LogUtils.e("发送的广播信息city_name--" + currentCityName);
            if (aMap != null)
                aMap.clear(true);
            if (!TextUtils.isEmpty(order_id)) {
                try {
                    if (orderData.getData().orderChargeType == 0) {
                        if (orderData.getData().status.equals("0") && orderData.getData().orderPayStatus.equals("1")) {
                            getStationDetail(orderData.getData().returnStationId, "1");
                            if (aMap != null) {
                                LatLng mLatLng = new LatLng(Double.valueOf(orderData.getData().returnCarLatitude), Double.valueOf(orderData.getData().returnCarLongitude));
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                        mLatLng, 0, 0, 0));
                                aMap.moveCamera(cameraUpdate);
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                aMap.clear(true);
                                MarkerOptions options = new MarkerOptions();
                                options.position(mLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.mipmap.img_districts)));
                                car_marker = aMap.addMarker(options);
                            }
                        }
                        if (orderData.getData().status.equals("2")) {
                            getStationDetail(orderData.getData().returnStationId, "1");
                            if (aMap != null) {
                                LatLng mLatLng = new LatLng(Double.valueOf(orderData.getData().returnCarLatitude), Double.valueOf(orderData.getData().returnCarLongitude));
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                        mLatLng, 0, 0, 0));
                                aMap.moveCamera(cameraUpdate);
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                aMap.clear(true);
                                MarkerOptions options = new MarkerOptions();
                                options.position(mLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.mipmap.img_districts)));
                                car_marker = aMap.addMarker(options);
                            }
                        } else {
                            if (aMap != null) {
                                LatLng mLatLng = new LatLng(Double.valueOf(orderData.getData().returnCarLatitude), Double.valueOf(orderData.getData().returnCarLongitude));
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                        mLatLng, 0, 0, 0));
                                aMap.moveCamera(cameraUpdate);
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                aMap.clear(true);
                                MarkerOptions options = new MarkerOptions();
                                options.position(mLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.mipmap.img_districts)));
                                car_marker = aMap.addMarker(options);
                                List<Marker> maps = aMap.getMapScreenMarkers();
                                for (Marker marker : maps) {
                                    LatLng ll = marker.getPosition();
                                    if (ll.latitude == Double.parseDouble(orderData.getData().pickCarLatitude) && ll.longitude == Double.parseDouble(orderData.getData().pickCarLongitude)) {
                                        LogUtils.e("----77777777777777777777777777");
                                        searchRidingRoute(marker);
                                        changeMapCenter(aMap.getMyLocation());
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        if (orderData.getData().status.equals("0") || orderData.getData().status.equals("1") || orderData.getData().status.equals("2")) {
                            getStationDetail(orderData.getData().returnStationId, "1");
                            if (aMap != null) {
                                LatLng mLatLng = new LatLng(Double.valueOf(orderData.getData().returnCarLatitude), Double.valueOf(orderData.getData().returnCarLongitude));
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                        mLatLng, 0, 0, 0));
                                aMap.moveCamera(cameraUpdate);
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                aMap.clear(true);
                                MarkerOptions options = new MarkerOptions();
                                options.position(mLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.mipmap.img_districts)));
                                car_marker = aMap.addMarker(options);
                            }
                        } else {
                            if (aMap != null) {
                                LatLng mLatLng = new LatLng(Double.valueOf(orderData.getData().returnCarLatitude), Double.valueOf(orderData.getData().returnCarLongitude));
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                        mLatLng, 0, 0, 0));
                                aMap.moveCamera(cameraUpdate);
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                aMap.clear(true);
                                MarkerOptions options = new MarkerOptions();
                                options.position(mLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.mipmap.img_districts)));
                                car_marker = aMap.addMarker(options);
                                List<Marker> maps = aMap.getMapScreenMarkers();
                                for (Marker marker : maps) {
                                    LatLng ll = marker.getPosition();
                                    if (ll.latitude == Double.parseDouble(orderData.getData().pickCarLatitude) && ll.longitude == Double.parseDouble(orderData.getData().pickCarLongitude)) {
                                        LogUtils.e("-----66666666666666666666666666 -");
                                        searchRidingRoute(marker);
                                        changeMapCenter(aMap.getMyLocation());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else if (id == R.id.rl_dh_y//网点导航
                || id == R.id.linear_hcdh) {//网点导航
            try {
                // Station coordinates are converted from BD09 to GCJ02 before navigation.
                // Longitude, latitude and station name go in as the first three arguments, with
                // driving mode.
                GCJ02_BD09.Gps g = GCJ02_BD09.bd09_To_Gcj02(Double.valueOf(siteDetailBean.getData().getLongitude()), Double.valueOf(siteDetailBean.getData().getLatitude()));
                showNavigateDialog(String.valueOf(g.lon), String.valueOf(g.lat),
                        siteDetailBean.getData().getStationName(), NavigateBottomDialog.DRIVING);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else if (id == R.id.rl_banshou) {//用车故障报修
            try {
                // Both repair buttons open the fault report with the same order and car.
                Intent failureI = new Intent(getContext(), FailureActivity.class);
                failureI.putExtra("orderId", order_id);
                failureI.putExtra("carId", orderData.getData().carId);
                failureI.putExtra("type", "0");
                startActivity(failureI);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else if (id == R.id.rl_use_banshou) {//用车故障报修
            try {
                Intent failureI = new Intent(getContext(), FailureActivity.class);
                failureI.putExtra("orderId", order_id);
                failureI.putExtra("carId", orderData.getData().carId);
                failureI.putExtra("type", "0");
                startActivity(failureI);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else if (id == R.id.rl_refresh) {
            // Refresh reloads stations for the saved home city when it differs from the current
            // one. findCompanyStation replaces the coordinates with the device position whenever a
            // fix exists, so with a fix these branches differ only in the city recorded as
            // strhomecity. A parse failure falls back to the current city.
            changeCityMap = "0";
            poi_type = "0";
            String home_cityName = PreferencesUtil.getString(mContext, "home_cityName", "");
            String home_latitude = PreferencesUtil.getString(mContext, "home_latitude", "");
            String home_longitude = PreferencesUtil.getString(mContext, "home_longitude", "");
            try {
                if (home_cityName.equals("")) {
                    if (myLocation != null) {
                        LogUtils.e("-15555555555555555555");
                        findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                    }
                } else {
                    if (!home_cityName.equals(currentCityName)) {
                        LogUtils.e("-16666666666666");
                        findCompanyStation(home_cityName, Double.parseDouble(home_latitude), Double.parseDouble(home_longitude), "0");
                    } else {
                        if (myLocation != null) {
                            LogUtils.e("-177777777777777777");
                            findCompanyStation(home_cityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                        }
                    }
                }
            } catch (Exception e) {
                if (myLocation != null) {
                    findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                }
            }
        } else if (id == R.id.iv_share_friend) {//小程序
            // Sharing needs a login. A logged-in user shares the mini program through WeChat.
            if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                shareYwxMiniApp();
            }
        } else if (id == R.id.rela_search_network) {
            Intent mHUCPoiIntent = new Intent(mContext, HUCPoiActivity.class);
            // The camera target must be known and have a positive latitude. Request 11 returns the
            // chosen point.
            if (latLng != null && latLng.latitude > 0) {
                mHUCPoiIntent.putExtra("city", currentCityName);
                mHUCPoiIntent.putExtra("lat", String.valueOf(latLng.latitude));
                mHUCPoiIntent.putExtra("lng", String.valueOf(latLng.longitude));
                startActivityForResult(mHUCPoiIntent, 11);
            } else
                showToast("定位失败或权限未开启！");
        } else if (id == R.id.ll_gtxiangqing) {//取车
            try {
                // Opens the details of the pick-up station saved in preferences.
                String stationId_qq = PreferencesUtil.getString(this.getContext(), "qcStationId", "");
                Intent I_qq = new Intent(this.getContext(), SiteDetailsActivity.class);
                I_qq.putExtra("stationId", stationId_qq);
                startActivity(I_qq);
            } catch (Exception e) {

            }
        } else if (id == R.id.rela_hcwd) {//换网点
            // Opens the station search for the return station. Request Result_Get_Huan_StationId
            // brings the choice back into hcStationId and the label.
            Intent intent = new Intent(mContext, SearchNetworkActivity.class);
            intent.putExtra("return_car_stationId", hcStationId);
            intent.putExtra("lat", String.valueOf(latLng.latitude));
            intent.putExtra("lng", String.valueOf(latLng.longitude));
            intent.putExtra(YwxConstant.qhtype, "shouye_huan");
            intent.putExtra("return_car_stationName", tv_return_address.getText().toString().trim());
            intent.putExtra("ggtype", "");
            startActivityForResult(intent, YwxConstant.Result_Get_Huan_StationId);

        } else if (id == R.id.img_cancleOrder) {
            // The label text decides the action: "提前还车" asks to confirm an early return, and any
            // other text opens the cancel screen.
            if (tv_order_cancel.getText().toString().equals("提前还车")) {
                showDialogTips("tqhc");
            } else {
                Intent cancleO = new Intent(mContext, CancelOrderActivity.class);
                cancleO.putExtra("orderId", order_id);
                cancleO.putExtra("orderNumber", orderData.getData().orderNumber);
                startActivity(cancleO);
            }
        } else if (id == R.id.tv_order_cancel_offline) {
            if (tv_order_cancel_offline.getText().toString().equals("提前还车")) {
                showDialogTips("tqhc");
            } else {
                Intent cancleO = new Intent(mContext, CancelOrderActivity.class);
                cancleO.putExtra("orderId", order_id);
                cancleO.putExtra("orderNumber", orderData.getData().orderNumber);
                startActivity(cancleO);
            }
        } else if (id == R.id.linear_xq) {
            Intent xqIntent = new Intent(this.getContext(), SiteDetailsActivity.class);
            xqIntent.putExtra("stationId", carDetailBean.getData().getStationId());
            startActivity(xqIntent);
        } else if (id == R.id.linear_xq_hc) {
            Intent xqIntent1 = new Intent(this.getContext(), SiteDetailsActivity.class);
            xqIntent1.putExtra("stationId", orderData.getData().returnStationId);
            startActivity(xqIntent1);
        } else if (id == R.id.img_yongche) {
            // Starts picking up the car. getComInfo chooses face verification or the photo check,
            // and the door then opens.
            car_type = "1";
            type1 = "6";
            type2 = "8";
            getComInfo();
        } else if (id == R.id.tv_huanchewd) {//换车
            if (carDetailBean != null) {
                // With a single return station the button is grey and the click does nothing.
                if (carDetailBean.getData() != null && carDetailBean.getData().getReturnStationNum() == 1) {//仅有一个还车网点时不可更换
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            if (!NetworkUtils.hasInternet(getActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            try {
                // Saves the order id for the station search screen. That screen opens in change
                // mode with the order's return point and current return station.
                PreferencesUtil.saveString(mContext, "order_id", this.orderData.getData().orderId);
                Intent wdIntent = new Intent(this.getContext(), SearchNetworkActivity.class);
                wdIntent.putExtra("carId", this.orderData.getData().carId)
                .putExtra("ggtype", "ggtype")
                .putExtra("lat", this.orderData.getData().returnCarLatitude)
                .putExtra("lng", this.orderData.getData().returnCarLongitude)
                .putExtra(YwxConstant.qhtype, "genggai_huan")
                .putExtra("order_id", this.order_id)
                .putExtra("return_car_stationId", this.orderData.getData().returnStationId)
                .putExtra("return_car_stationName", this.orderData.getData().returnCarAddress);
                startActivity(wdIntent);
            } catch (Exception e) {

            }
        } else if (id == R.id.tv_feiyongyg) {//费用预估
            // Fetches the live cost. The reply opens the estimate or the overtime dialog,
            // depending on the button label.
            getgetRealTimeBalance();
        } else if (id == R.id.tv_callkefu) {
            if (!NetworkUtils.hasInternet(getActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            getHelpPhone();
        } else if (id == R.id.tv_carcard) {//车卡
            if (!NetworkUtils.hasInternet(getActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent carCardIntent = new Intent(mContext, CarCardActivity.class);
            // The car id is added only when an order is loaded.
            if (orderData != null && orderData.getData() != null) {
                carCardIntent.putExtra("carId", orderData.getData().carId);
            }
            startActivity(carCardIntent);
        } else if (id == R.id.tv_mingdi_pick
                || id == R.id.img_mingdi) {//鸣笛
            if (!NetworkUtils.hasInternet(getActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            getwhistled();
        } else if (id == R.id.img_kaisuo) {//开锁
            // Unlock goes straight to getopenDoor, unlike img_yongche, which first runs the face
            // and photo checks.
            getopenDoor();
        } else if (id == R.id.img_suomen) {//锁门
            getcloseDoor("0");
        } else if (id == R.id.linear_qcdh) {//取车点导航
            if (!NetworkUtils.hasInternet(getActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            try {
                // doolBean holds the last car position reply. Before one exists this throws, and
                // the catch fetches the position with getfindCar(true), which opens the dialog
                // itself.
                showNavigateDialog(doolBean.getData().getLongitude(), doolBean.getData().getLatitude(), doolBean.getData().getAddress(), NavigateBottomDialog.WALKING);
            } catch (Exception e) {
                LogUtils.e("找车异常LOG--" + e.toString());
                getfindCar(true);
            }
        } else if (id == R.id.tv_zhaoche) {
            if (!NetworkUtils.hasInternet(getActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            try {
                showNavigateDialog(doolBean.getData().getLongitude(), doolBean.getData().getLatitude(), doolBean.getData().getAddress(), NavigateBottomDialog.WALKING);
            } catch (Exception e) {
                LogUtils.e("找车异常LOG--" + e.toString());
                getfindCar(true);
            }
        } else if (id == R.id.tv_relet
                || id == R.id.tv_relet_offline) {//续租
            Intent ZUI = new Intent(mContext, RenewActivity.class);
            ZUI.putExtra("orderId", orderData.getData().orderId);
            startActivity(ZUI);
        } else if (id == R.id.tv_gobackcar) {
            if (!NetworkUtils.hasInternet(getActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Marks the return flow and asks for confirmation. The confirm button is the dialog's
            // cancel button.
            car_type = "2";
            showDialogTips("qrhc");
        } else if (id == R.id.iv_shouye_right) {
            if (!NetworkUtils.hasInternet(getActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent_js = new Intent(mContext, ActivityDetailActivity.class);
            mContext.startActivity(intent_js);
        } else if (id == R.id.iv_js_guanggao) {
            Intent intent_js_gg = new Intent(mContext, ActivityDetailActivity.class);
            mContext.startActivity(intent_js_gg);
        } else if (id == R.id.img_close) {
            // Closing the banner shows the login prompt for guests. For logged-in users it
            // refreshes user info so the document prompt can take the area.
            isShowTopAd = false;
            fragm_banner.setVisibility(View.GONE);
            if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                notRegister.setVisibility(View.VISIBLE);
            } else {
                getUserInfo();
            }
        } else if (id == R.id.iv_shouye_right_dh) {//网点详情
            // Opens the station the current stage is about: the pick-up station for a paid order
            // not yet started, otherwise the return station.
            try {
                if (orderData.getData().orderChargeType == 0) {
                    if (orderData.getData().status.equals("0") && orderData.getData().orderPayStatus.equals("1")) {
                        Intent intentq = new Intent(mContext, SiteDetailsActivity.class);
                        intentq.putExtra("stationId", orderData.getData().takeStationId);
                        startActivity(intentq);
                    }
                    if (orderData.getData().status.equals("2")) {
                        Intent intenth = new Intent(mContext, SiteDetailsActivity.class);
                        intenth.putExtra("stationId", orderData.getData().returnStationId);
                        startActivity(intenth);
                    }
                } else {
                    if (orderData.getData().status.equals("0") || orderData.getData().status.equals("1") || orderData.getData().status.equals("2")) {
                        Intent intenth = new Intent(mContext, SiteDetailsActivity.class);
                        intenth.putExtra("stationId", orderData.getData().returnStationId);
                        startActivity(intenth);
                    }
                }
            } catch (Exception e) {

            }
        } else if (id == R.id.tv_tong) {
            // Copies the pick-up station into the return station fields and the label.
            hcStationName = qcStationName;
            hcStationId = qcStationId;
            updateReturnCarAddressName(hcStationName);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Looks up a share URL for a campaign. Success opens the activity detail screen, and code
     * "ic0002" opens login. An empty id sends nothing.
     */
    private void getCampaignById(String id) {
        LogUtils.e("活动IDcampaignId--" + id);
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> map = new HashMap<>();
            map.put("campaignId", id);
            CampaignService.getInstance().sharedUrl(map, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String msg) {
                    LogUtils.e("获取分享活动项ID请求失败--" + msg);
                }

                @Override
                protected void onSuccess(Call call, String result) {
                    LogUtils.e("获取分享活动项ID请求数据--" + result);
                    ShareUrlBean shareUrlBean = new Gson().fromJson(result, ShareUrlBean.class);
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
    }

    /**
     * Reads the company settings. appFaceOrder "1" requires face verification before pick-up, "0"
     * goes straight to the photo check, and any other value does nothing.
     */
    private void getComInfo() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().get("/sys/getComInfo", params,
                new YwxOkhttpCallback() {
                    @Override
                    protected void onFailure(Call call, String msg) {
                        LogUtils.e("获取公司信息失败," + msg);
                    }

                    @Override
                    protected void onSuccess(Call call, String result) {
                        try {
                            LogUtils.e("获取公司信息请求数据--" + result);
                            YwxComInfoResponse ywxComInfoResponse = new Gson().fromJson(result, YwxComInfoResponse.class);
                            if (ywxComInfoResponse.getStatus().getCode().equals("ic0001")) {
                                YwxComInfo ywxComInfo = ywxComInfoResponse.getYwxComInfo();
                                if (ywxComInfo == null) {
                                    return;
                                }
                                String isOpenFaceRecognition = ywxComInfo.getAppFaceOrder();//APP人脸识别开关(0:关闭，1:启用)
                                LogUtils.e("人脸识别开关" + (isOpenFaceRecognition.equals("1") ? "启用" : "未启用"));
                                LogUtils.e("人脸识别car_type--" + car_type);
                                if (isOpenFaceRecognition.equals("0")) {
                                    int orderChargeType = orderData.getData().orderChargeType;
                                    getisUploadPic(car_type);
                                } else if (isOpenFaceRecognition.equals("1")) {
                                    BizToken();
                                }
                            } else {
                                LogUtils.e("获取公司信息失败，" + result);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Requests a face verification token for this order and opens FaceActivity with it on request
     * 10. Code "ec00151" skips verification and goes to the photo check in the pick-up flow. Any
     * other code shows the server's message.
     */
    private void BizToken() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("orderId", order_id);
        UserService.getInstance().getBizToken(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("face++获取bizToken请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("face++获取bizToken请求数据--" + result);
                bizTokenBean = new Gson().fromJson(result, BizTokenBean.class);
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
                    car_type = "1";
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

    /**
     * Calls the logout endpoint and only logs the result.
     */
    private void logout() {
        HashMap<String, String> map = new HashMap<>();
        UserService.getInstance().logout(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("退出登录失败");
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("退出登录成功--" + result);
            }
        });
    }

    /**
     * 鸣笛
     */
    private void getwhistled() {
        // Asks the server to sound the horn, sending the device position and the order. Success
        // shows a dialog that closes after two seconds; failure is only logged. Any exception
        // while building the request, such as having no fix, means nothing is sent.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("longitude", myLocation.getLongitude() + "");
            map.put("latitude", myLocation.getLatitude() + "");
            map.put("orderId", orderData.getData().orderId);
            CarControlService.getInstance().whistled(map, new YwxOkhttpCallback() {

                @Override
                protected void onFailure(Call call, String msg) {
                    LogUtils.e("鸣笛请求失败" + msg);
                }

                @Override
                protected void onSuccess(Call call, String result) {
                    LogUtils.e("鸣笛请求数据" + result);
                    OpenTheDoolBean openTheDoolBean = new Gson().fromJson(result, OpenTheDoolBean.class);
                    if (openTheDoolBean.getStatus().getCode().equals("ic0001")) {
                        getPictureDialog("鸣笛成功", "", "jk");
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Answers the device's random value. back_data from the 0001 reply is encrypted with
     * securityCode through LeAesUtil and sent with the suffix "01" for open. The loading text is
     * replaced first and stays until a notification or a write failure hides it.
     */
    private void bleOpenDoor(String orderId) {
        hiddenLoading();
        showLoading("开门中...");
        try {
            LeMessage openDoorMsg = new LeMessage();
            openDoorMsg.setCommand(0x1003); // 开关门指令
            String encode = LeAesUtil.encode(orderId, securityCode);
            LogUtils.i("open door encode = " + encode);
            openDoorMsg.setData(encode + "01");
            writeDataToBle(openDoorMsg.getBinaryData());
        } catch (Exception e) {
            hiddenLoading();
            e.printStackTrace();
        }
    }

    /**
     * Same exchange as bleOpenDoor with the suffix "02". The result arrives as command 0003 in
     * notifyBle.
     */
    private void bleCloseDoor(String orderId) {
        hiddenLoading();
        showLoading("关门中...");
        try {
            LeMessage openDoorMsg = new LeMessage();
            openDoorMsg.setCommand(0x1003); // 开关门指令
            String encode = LeAesUtil.encode(orderId, securityCode);
            LogUtils.i("close door encode = " + encode);
            openDoorMsg.setData(encode + "02");
            writeDataToBle(openDoorMsg.getBinaryData());
        } catch (Exception e) {
            hiddenLoading();
            e.printStackTrace();
        }
    }

    /**
     * Starts the exchange by sending order_id, converted by LeMessage.HexStringFromDes, with
     * command 0x1001. The device answers with command 0001, which notifyBle turns into the open or
     * close command.
     */
    private void getBleRandom() {
        LeMessage getRandomMsg = new LeMessage();
        getRandomMsg.setCommand(0x1001); // 请求随机数
        getRandomMsg.setData(LeMessage.HexStringFromDes(order_id));
        byte[] binaryData = getRandomMsg.getBinaryData();
        LogUtils.i("getBleRandom, data = " + getRandomMsg.Hex2String(binaryData));
        writeDataToBle(binaryData);
    }

    /**
     * Writes through the device and the UUIDs saved at connection time, so a connection must exist
     * first.
     */
    private void writeDataToBle(final byte[] msg) {
        BleManager.getInstance().write(
                this.bleDevice,
                _currentServiceUUID,
                _currentSharacteristicWriteUUID,
                msg,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // A success clears the retry flag, so the next failure can be retried
                        // again.
                        bleWriteRetried = false;
                        LogUtils.i("onWriteSuccess, data = " + new LeMessage().Hex2String(justWrite));
                    }

                    // A failure re-sends the same bytes once, with no delay; a second failure
                    // in a row stops the retry.
                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.i("onWriteFailure, " + exception.toString());
                        hiddenLoading();
                        if (!bleWriteRetried) {
                            bleWriteRetried = true;
                            writeDataToBle(msg); // 写入失败再次重新写入
                        } else {
                            bleWriteRetried = false;
                        }
                    }
                }
        );
    }

    /**
     * Turns a bare MAC into colon form and installs a scan rule for it. For example,
     * "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6", because a colon follows each odd index except
     * the last. The rule limits scanAndConnect to that device.
     */
    private void initBleConfig(String originMac) {
        String src = originMac.toUpperCase();
        int len = src.length();
        StringBuilder builder = new StringBuilder();
        // 每两个字符之间插入冒号，组成 MAC 地址格式
        for (int i = 0; i< len; i++) {
            builder.append(src.charAt(i));
            if (i % 2 != 0 && i < len - 1) {
                builder.append(":");
            }
        }
        bleMac = builder.toString();

        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(bleMac)
                .setScanTimeOut(10000L) // 10 seconds
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public boolean isBleConnecting() {
        return isBleConnecting;
    }

    public void setBleConnecting(boolean bleConnecting) {
        isBleConnecting = bleConnecting;
    }

    /**
     * Scans for the device in the scan rule and connects to it. Progress text and the loading
     * dialog go through handler messages 208 and 209.
     */
    private void scanAndConnect() {
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(final boolean success) {
                LogUtils.i("onScanStarted");
                handler.sendMessage(createMessage(208, "扫描设备中"));
                setBleConnecting(true);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                LogUtils.i("onScanning, name = " + bleDevice .getName());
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
                // The order of these steps matters. The device and UUIDs must be stored before
                // notifyBle subscribes, and the subscription must exist before getBleRandom sends,
                // or the device's reply would go unheard.
                setBleConnecting(false);
                handler.sendMessage(createMessage(209, ""));
                LogUtils.i("onConnectSuccess, name = " + bleDevice .getName() + ", statue = " +status);
                HomeUsingCarFragment.this.bleDevice = bleDevice;
                findNotifyAndWriteUuid(gatt);
                notifyBle();
                getBleRandom();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, final BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.i("onDisConnected");
            }
        });
    }

    /**
     * Picks the service and characteristics by UUID from two fixed families. In the first family
     * listed, one characteristic serves both notify and write; the second family has separate
     * ones. When several services match, the last one found wins.
     */
    private void findNotifyAndWriteUuid(BluetoothGatt gatt) {
        List<BluetoothGattService> services = gatt.getServices();
        for (int i = 0; i < services.size(); i++) {
            BluetoothGattService bluetoothGattService = services.get(i);
            String uuid = bluetoothGattService.getUuid().toString().toUpperCase();
            if (uuid.equals("0000FFF0-0000-1000-8000-00805F9B34FB") || uuid.equals("49535343-FE7D-4AE5-8FA9-9FAFD205E455")) {
                _currentServiceUUID = uuid.toLowerCase();
                List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
                for (int j = 0; j < characteristics.size(); j++) {
                    BluetoothGattCharacteristic bluetoothGattCharacteristic = characteristics.get(j);
                    String chuuid = bluetoothGattCharacteristic.getUuid().toString().toUpperCase();
                    LogUtils.i("characteristicUuid = " + chuuid.toLowerCase());
                    if (chuuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") || chuuid.equals("49535343-1E4D-4BD9-BA61-23C647249616")) {
                        _currentSharacteristicNotifyUUID = chuuid.toLowerCase();
                    }
                    if (chuuid.equals("0000FFF1-0000-1000-8000-00805F9B34FB") || chuuid.equals("49535343-8841-43F4-A8D4-ECBE34729BB3")) {
                        _currentSharacteristicWriteUUID = chuuid.toLowerCase();
                    }
                }
            }
        }
    }

    /**
     * Connects to a known device and, if the UUIDs are not known yet, looks them up before
     * starting the random exchange. Unlike scanAndConnect, it does not subscribe to notifications.
     */
    private void connectBleDevice(final BleDevice bleDevice) {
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
                LogUtils.i("onConnectSuccess, status = " + status + ", name = " + bleDevice .getName());
                if (TextUtils.isEmpty(_currentSharacteristicNotifyUUID)
                        || TextUtils.isEmpty(_currentSharacteristicWriteUUID)
                        || TextUtils.isEmpty(_currentServiceUUID)) {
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
     * Subscribes to the notify characteristic and handles the replies: command 0001 carries the
     * random value to answer, and 0003 carries the lock result. Every callback hides the loading
     * dialog.
     */
    private void notifyBle() {
        BleManager.getInstance().notify(bleDevice, _currentServiceUUID, _currentSharacteristicNotifyUUID,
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

                        LeMessage leMessage = new LeMessage(data);
                        String command = LeMessage.byteToHex(leMessage.getCommand());               //命令字
                        String back_data = LeMessage.byteToHex(leMessage.getData());                //数据

                        LogUtils.i("data = " + back_data);

                        if (command.equals("0001")) {
                            if (bleAction.equals("openDoor")) {            //开门
                                bleOpenDoor(back_data);
                            } else if (bleAction.equals("closeDoor")) {      //关门
                                bleCloseDoor(back_data);
                            }
                        } else if (command.equals("0003")) {                   //锁车结果反馈
                            // Characters 2 and 3 of the reply data hold the result, and "00" means
                            // success. The title follows bleAction.
                            if (back_data.substring(2, 4).equals("00")) {      // 00:成功
                                String tt = bleAction.equals("openDoor") ? "开锁成功" : "锁门成功";
                                getPictureDialog(tt, "", "");
                            } else {
                                String tt = bleAction.equals("openDoor") ? "开锁失败" : "锁门失败";
                                String stateC = back_data.substring(4);
                                StringBuilder stateSb = new StringBuilder();
                                // 每个十六进制字符展开为 4 位二进制
                                for (int i = 0; i < stateC.length(); i++) {
                                    // Expands each hex character to four bits, so "0003" becomes
                                    // 0000000000000011 and index 15 is the last bit. At least four
                                    // characters must follow the first four for index 15 to exist.
                                    String state = Integer.toBinaryString(Integer.parseInt(String.valueOf(stateC.charAt(i)), 16));
                                    for (int j = 0; j < 4 - state.length(); j++) {
                                        stateSb.append("0");
                                    }
                                    stateSb.append(state);
                                }

                                List<String> list = new ArrayList<>();

                                // Each set bit adds one hint. With "0003", indexes 15 and 14 add
                                // the engine hint and the left front door hint, joined below as
                                // "车辆未熄火|请关闭左前车门". Indexes 0 to 5, 7 and 8 are not read.
                                if (String.valueOf(stateSb.charAt(15)).equals("1")) {        //车辆未熄火
                                    list.add("车辆未熄火");
                                }
                                if (String.valueOf(stateSb.charAt(14)).equals("1")) {        //左前门门锁断开
                                    list.add("请关闭左前车门");
                                }
                                if (String.valueOf(stateSb.charAt(13)).equals("1")) {       //右前门门锁断开
                                    list.add("请关闭右前车门");

                                }
                                if (String.valueOf(stateSb.charAt(12)).equals("1")) {       //左后门门锁断开
                                    list.add("请关闭左后车门");
                                }
                                if (String.valueOf(stateSb.charAt(11)).equals("1")) {       //右后门门锁断开
                                    list.add("请关闭右后车门");
                                }
                                if (String.valueOf(stateSb.charAt(10)).equals("1")) {       //后备箱门锁断开
                                    list.add("请关闭后备箱");
                                }
                                if (String.valueOf(stateSb.charAt(9)).equals("1")) {        //车侧窗未闭合
                                    list.add("请关闭侧窗");
                                }
                                if (String.valueOf(stateSb.charAt(6)).equals("1")) {        //车灯未关闭
                                    list.add("请关闭车灯");
                                }
                                if (list.size() == 0) {
                                    list.add("未知错误");
                                }
                                // Reuses the builder to join the hints with "|". When no bit is
                                // set, the unknown-error hint is shown.
                                stateSb.delete(0, stateSb.length());
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == list.size() - 1) {
                                        stateSb.append(list.get(i));
                                    } else {
                                        stateSb.append(list.get(i));
                                        stateSb.append("|");
                                    }
                                }
                                getPictureDialog(tt, stateSb.toString(), "ly");
                            }

                        }
                    }
                });
    }

    /**
     * Unlocks the car. Without network it goes over Bluetooth: if Bluetooth is off it asks to
     * enable it and onActivityResult retries. Otherwise it starts the random exchange on an
     * existing connection, or scans and connects first. With network it posts the position and
     * order to the server and shows the result.
     */
    private void getopenDoor() {
        if (!NetworkUtils.hasInternetNoTip(mContext)) {
            bleAction = "openDoor";

            if (!BleManager.getInstance().isBlueEnable()) {
                //打开蓝牙
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, YwxConstant.Permission_REQUEST_ENABLE_BT);
                return;
            }

            if (BleManager.getInstance().isConnected(bleMac)) {
                getBleRandom();
            } else {
                scanAndConnect();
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
            protected void onFailure(Call call, String errorMsg) {
                hiddenLoading();
                LogUtils.e("开门请求失败" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                LogUtils.e("开门请求数据" + response);
                doolBean = new Gson().fromJson(response, OpenTheDoolBean.class);
                // Success reloads the order before the result dialog is shown.
                if (doolBean.getStatus().getCode().equals("ic0001")) {
                    getUserCurrentOrder("");
                    getPictureDialog("开门成功", "", "jk");
                } else {
                    getPictureDialog("开门失败", doolBean.getStatus().getMsg(), "jk");
                }
            }
        });
    }

    /**
     * Shows a result dialog. A title containing "失败" shows msg and stays until dismissed. Any
     * other title closes after 2000 ms through a Timer, which then cancels itself.
     */
    private void getPictureDialog(String str_type, String msg, String tip) {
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

        pictureDialog.setTitleText(str_type);
        if (str_type.contains("失败")) {
            if (tip.equals("jk")) {
                pictureDialog.setMsgText(msg);
            } else {
                pictureDialog.setMsgText(msg);
            }
        }
        pictureDialog.show();
        if (!str_type.contains("失败")) {
            Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    pictureDialog.dismiss();
                    t.cancel();
                }
            }, 2000);// 2000 毫秒后关闭
        }
    }

    /**
     * Locks the car, choosing between network and Bluetooth as getopenDoor does. On server
     * success, btn_type "0" (the lock button) shows a result. Any other value continues the return
     * flow with the photo check for car_type.
     */
    private void getcloseDoor(String btn_type) {
        if (!NetworkUtils.hasInternetNoTip(mContext)) {
            bleAction = "closeDoor";

            if (!BleManager.getInstance().isBlueEnable()) {
                //打开蓝牙
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, YwxConstant.Permission_REQUEST_ENABLE_BT);
                return;
            }

            if (BleManager.getInstance().isConnected(bleMac)) {
                getBleRandom();
            } else {
                scanAndConnect();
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
            protected void onFailure(Call call, String errorMsg) {
                hiddenLoading();
                LogUtils.e("关门请求失败--" + errorMsg);
                ToastUtils.showToast(mContext, "关门失败！");
            }

            @Override
            protected void onSuccess(Call call, String response) {
                try {
                    hiddenLoading();
                    LogUtils.e("关门请求数据--" + response);
                    doolBean = new Gson().fromJson(response, OpenTheDoolBean.class);
                    if (doolBean.getStatus().getCode().equals("ic0001")) {
                        if (btn_type.equals("0")) {
                            getPictureDialog("关门成功", "", "jk");
                            return;
                        }
                        // Reached in the return chain, where car_type is "2", so the photo check
                        // leads to car detection or to the return photos.
                        getisUploadPic(car_type);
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
     * Removes the previous car marker before asking the server for the car's position, so at most
     * one is on the map. toMap also opens walking navigation whenever the reply carries data, even
     * when the status is not success.
     */
    private void getfindCar(final boolean toMap) {
        if (xunche_marker != null) {
            xunche_marker.remove();
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.getData().orderId);
        CarControlService.getInstance().findCar(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("寻车请求失败" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("寻车请求数据" + response);
                // Stored in doolBean so the navigation buttons can reuse this position.
                doolBean = new Gson().fromJson(response, OpenTheDoolBean.class);
                if (doolBean.getStatus().getCode().equals("ic0001")) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(
                            new LatLng(Double.parseDouble(doolBean.getData().getLatitude()),
                                    Double.parseDouble(doolBean.getData().getLongitude())))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.car_icon)));
                    if (null != aMap) {
                        xunche_marker = aMap.addMarker(markerOption);
                        xunche_marker.setObject(doolBean);
                    }
                }
                if (toMap && doolBean.getData() != null) {
                    showNavigateDialog(doolBean.getData().getLongitude(), doolBean.getData().getLatitude(), doolBean.getData().getAddress(),
                            NavigateBottomDialog.WALKING);
                }
            }
        });
    }

    /**
     * Fetches the service phone number and opens the dialer with it. An empty number does nothing.
     */
    private void getHelpPhone() {
        HashMap<String, String> map = new HashMap<>();

        HelpService.getInstance().getHelpPhone(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("客服中心电话请求失败" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("客服中心电话请求数据" + response);
                KefuPhoneBean phoneBean = new Gson().fromJson(response, KefuPhoneBean.class);
                if (phoneBean.getStatus().getCode().equals("ic0001")) {
                    if (!TextUtils.isEmpty(phoneBean.getData())) {
                        startPhone(mContext, phoneBean.getData());
                    }
                }
            }
        });
    }

    /**
     * ACTION_DIAL fills in the number without placing the call. FLAG_ACTIVITY_NEW_TASK lets a
     * context that is not an activity start it.
     */
    public static void startPhone(Context context, String phone) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * Fetches the live cost for the order and does nothing offline. The reply is kept in
     * estimatedCost. The button label, "费用预估" or "超时金额", picks the dialog; any other label shows
     * nothing.
     */
    private void getgetRealTimeBalance() {
        if (!NetworkUtils.hasInternet(getActivity())) {
            return;
        }
        LogUtils.e("order_id--" + orderData.getData().orderId);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderData.getData().orderId);
        XcxService.getInstance().getRealTimeBalance(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("费用预估请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("费用预估请求数据--" + response);
                FeiyongygBean bean = new Gson().fromJson(response, FeiyongygBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    estimatedCost = bean;
                    if (tvFeiyongyg.getText().toString().equals("费用预估")) {
                        showDialogTips("fyyy");         //估算费用提示
                    } else if (tvFeiyongyg.getText().toString().equals("超时金额")) {
                        showDialogTips("csje");       //显示超时费用
                    }
                }
            }
        });
    }

    /**
     * Asks whether photos are needed for this stage. On success it continues directly: type "1"
     * opens the door, and anything else opens car detection with the order, charge type and device
     * position. Otherwise UseCarCheckActivity takes the photos with type1 and type2, and request 1
     * continues in onActivityResult.
     */
    private void getisUploadPic(String s_type) {
        final String carId = orderData.getData().carId;
        Map<String, String> map = new HashMap<>();
        map.put("orderId", order_id);
        map.put("carId", carId);
        map.put("type", s_type);
        OrderService.getInstance().isUploadPic(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("是否需要上传取还车照片请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("是否需要上传取还车照片请求数据--" + response);
                IsUploadPicBean bean = new Gson().fromJson(response, IsUploadPicBean.class);
                LogUtils.e("是否需要上传取还车照片--" + bean.getStatus().isSuccess());
                if (bean.getStatus().isSuccess()) {
                    if (s_type.equals("1")) {
                        getopenDoor();
                    } else {
                        LogUtils.e("还车拍照结束，跳转还车检测去还车");
                        LogUtils.e("getOrderChargeType()--" + orderData.getData().orderChargeType);
                        Intent i = new Intent(mContext, CarDetectionActivity.class);
                        i.putExtra("type", orderData.getData().orderChargeType+"");
                        i.putExtra("type1", "3");
                        i.putExtra("order_id", order_id);
                        i.putExtra("longitude", myLocation.getLongitude() + "");
                        i.putExtra("latitude", myLocation.getLatitude() + "");
                        startActivity(i);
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
     * Cancels the order. Any reply, even an error code, refreshes the order and resets the screen.
     * initial runs at once, before the refresh returns.
     */
    private void getCancelOrder(String order_id) {
        LogUtils.e("取消订单order_id--" + order_id);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", order_id);
        XcxService.getInstance().cancelOrder(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("取消订单接口请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("取消订单接口请求数据--" + response);
                getUserCurrentOrder("");
                initial();
                iv_shouye_right.setVisibility(View.VISIBLE);                                //显示右侧按钮
                if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                    fragm_banner.setVisibility(View.GONE);
                } else {
                    if (isShowTopAd) {
                        fragm_banner.setVisibility(View.VISIBLE);
                    } else {
                        fragm_banner.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Creates the share dialog once, with this fragment as the receiver, then shows it.
     */
    private void showSharedDialog() {
        if (shareDialog == null) {
            shareDialog = new HomeShareDialog(getContext(), this);
            shareDialog.show();
        } else {
            shareDialog.show();
        }
    }

    /**
     * Public entry that builds the map with the state saved in onCreateView.
     */
    public void initMaps() {
        initMaps(saveBundle);
    }

    /**
     * Wraps a what code and a payload for handler.
     */
    private Message createMessage(int what, Object result) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = result;
        return msg;
    }

    //地图体验设置
    private void initMaps(Bundle savedInstanceState) {

        // MapView.onCreate must receive the saved state before the map is used. The lifecycle
        // overrides below forward the other calls.
        mapView.onCreate(savedInstanceState);
        mapView.loadWorldVectorMap(false);
        if (aMap == null) {
            //设置地图的
            aMap = mapView.getMap();
        }


        //设置个性化地图样式，读取失败时保留已读到的数据
        InputStream styleData = null;
        InputStream extraStyle = null;
        byte[] buffer = null;
        byte[] style_extra_buffer = null;
        // Reads the two custom style files from assets. A failing available() gives an empty style
        // buffer. A failing open leaves the remaining buffers null. The streams are closed in
        // either case.
        try {
            styleData = getContext().getAssets().open("style.data");
            int length;
            try {
                length = styleData.available();
            } catch (IOException e) {
                e.printStackTrace();
                length = 0;
            }
            buffer = new byte[length];
            styleData.read(buffer);

            extraStyle = getContext().getAssets().open("style_extra.data");
            int extra_length = extraStyle.available();
            style_extra_buffer = new byte[extra_length];
            extraStyle.read(style_extra_buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (styleData != null) {
                    styleData.close();
                }
                if (extraStyle != null) {
                    extraStyle.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mInfoWinAdapter == null) {
            mInfoWinAdapter = new InfoWinAdapter();
        }
        // Every marker's info window comes from InfoWinAdapter.
        aMap.setInfoWindowAdapter(mInfoWinAdapter);

        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setStyleData(buffer);
        customMapStyleOptions.setStyleExtraData(style_extra_buffer);
        aMap.setCustomMapStyle(customMapStyleOptions);

        //地图初次加载使用的缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));

        // 设置定位蓝点样式
        myLocationStyle = new MyLocationStyle();
        //设置是否显示定位小蓝点
        myLocationStyle.showMyLocation(true);
        //参数表示定位的间隔，单位毫秒
        myLocationStyle.interval(10000);
        //自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.location_icon)));
        myLocationStyle.myLocationType(0);
        //自定义精度范围的圆形边框颜色(0透明)
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置定位范围圆形区域的填充颜色(0透明)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        //设置定位蓝点是否可见
        aMap.setMyLocationEnabled(true);
        //显示比例尺
        aMap.getUiSettings().setScaleControlsEnabled(true);
        //隐藏默认的缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //禁止地图旋转手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        //Mark点击事件
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // Selects a station, but only when there is no order and the marker carries a station.
            // If the station has cars, this asks for a route, shows the car list and the info
            // window, and makes the station both pick-up and return station. If it has none, it
            // clears the selection and shows a toast. Returning true for every marker skips the
            // map's own click handling.
            @Override
            public boolean onMarkerClick(Marker marker) {
                //有订单时地图点击无效
                if (TextUtils.isEmpty(order_id) && marker.getObject() instanceof CompanyStationBean.DataBean) {
                    //获取当前点击网点的具体信息
                    stationBean = (CompanyStationBean.DataBean) marker.getObject();
                    if (stationBean.getAvaliableCarNum() > 0) {
                        //显示选中网点到我的骑行路线
                        searchRidingRouteMarker(marker);
                        //弹出车列表
                        showCarList(stationBean, marker);
                        //点击时的自定义replaceView
                        clickMaker = marker;
                        if (clickMaker.isInfoWindowShown()) {
                            //已经弹出信息窗口
                            clickMaker.hideInfoWindow();
                        }
                        // The snippet holds the text the window shows. The distance is divided by
                        // 1000, so 2350 is formatted as 2.35.
                        clickMaker.setSnippet(getString(R.string.str_info_dis, stationBean.getStationName(), stationBean.getDistance() / 1000d));
                        mInfoWinAdapter.getInfoWindow(clickMaker);
                        marker.showInfoWindow();
                        //赋值取车申请
                        qcStationId = stationBean.getStationId();
                        qcStationName = stationBean.getStationName();
                        //还车站点默认与取车站点相同
                        hcStationId = qcStationId;
                        hcStationName = qcStationName;
                        //按钮状态设置
                        selectReturnCarSameAsPickCarStation();
                        //设置取车厂站信息
                        PreferencesUtil.saveString(getContext(), "qcStationId", stationBean.getStationId());
                    } else {
                        // Station with no cars: back to the one-tap button, with every station
                        // choice cleared.
                        linear_yijianyc.setVisibility(View.VISIBLE);
                        tvYijianyc.setText("一键用车");
                        ll_home_cars_info.setVisibility(View.GONE);
                        topCountDown.setVisibility(View.GONE);
                        homePickCar.setVisibility(View.GONE);
                        homeUsingCar.setVisibility(View.GONE);
                        ToastUtils.showToast(mContext, "当前网点车辆为0");
                        qcStationId = "";
                        hcStationId = "";
                        qcStationName = "";
                        hcStationName = "";
                        //重置还车厂站信息
                        unSelectReturnCarSameAsPickCarStation();
                    }
                }
                return true;
            }
        });
        //地图变化状态监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                latLng = cameraPosition.target;
                if (TextUtils.isEmpty(order_id)) {
                    //查询当前位置城市信息
                    getCityInfoByLatLnt(latLng.latitude, latLng.longitude, "1");
                    if (ll_home_cars_info.getVisibility() == View.GONE) {
                        if (currZoomLevel != cameraPosition.zoom) {
                            currZoomLevel = cameraPosition.zoom;
                        }
                        if (cameraPosition.zoom <= 10) {
                            //切换缩放等级
                            needRefreshMarker = true;
                            getdistrictInfo();
                        } else {
                            if (needRefreshMarker) {
                                needRefreshMarker = false;
                                addMarker(companyStationList, "", "");
                            }
                        }
                    }
                }
            }

        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {

            @Override
            public void onMapLoaded() {
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LogUtils.e("地图定位监听--" + location);
                if (location != null) {
                    // 定位回调监听
                    PreferencesUtil.saveString(mContext,"home_cityName","");
                    myLocation = location;
                    // A fix without extras is skipped entirely.
                    if (myLocation.getExtras() != null) {
                        changeMapCenter(location);
                        LogUtils.e("地图定位监听myLocation--" + myLocation.toString());
                        handler.sendMessage(createMessage(200, myLocation));
                        //获取当前经纬度
                        PreferencesUtil.saveString(mContext, YwxConstant.Longitude, myLocation.getLongitude() + "");
                        PreferencesUtil.saveString(mContext, YwxConstant.Latitude, myLocation.getLatitude() + "");
                        lat_str = myLocation.getLatitude();
                        lng_str = myLocation.getLongitude();
                        try {
                            getcheckStatus("1");
                        } catch (Exception e) {

                        }
                        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
                        LatLonPoint latLonPoint = new LatLonPoint(myLocation.getLatitude(), myLocation.getLongitude());
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult result, int iCode) {
                                LogUtils.e("iCode--" + iCode);
                                // 1000 is the code treated as success here. A reply without a
                                // formatted address is ignored too.
                                if (iCode == 1000 && result != null && result.getRegeocodeAddress() != null
                                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                                    LogUtils.e("逆地理编码获取当前城市--" + result.getRegeocodeAddress().getCity());
                                    currentCityName = result.getRegeocodeAddress().getCity();
                                    PreferencesUtil.saveString(mContext, "this_cityname", currentCityName);
                                    if (TextUtils.isEmpty(order_id)) {
                                        LogUtils.e("-188888888888888888");
                                        findCompanyStation(currentCityName, lat_str, lng_str, "1");
                                    }
                                    //将规定经纬度点设置成地图中心
                                    if (aMap != null) {
                                        changeMapCenter(aMap.getMyLocation());
                                    }
                                }
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                            }

                        });
                        //进行逆地理编码查询
                        geocodeSearch.getFromLocationAsyn(query);
                    }
                }
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                PreferencesUtil.saveString(getContext(), YwxConstant.qcStationId, "");
                PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, "");
                PreferencesUtil.saveString(getContext(), "hcname", "");
                hideCarsInfo();

            }
        });
        //构造路线规划类
        initRouteSearch();
    }

    /**
     * 通过经纬度获取城市id
     */
    public void getCityInfoByLatLnt(double lat, double lnt, String ggtype) {
        // Resolves the city id under a point. An unchanged id ends the callback, so ads and
        // stations load once per city. For ggtype "1" or "3" the city's ads load when there is no
        // order. Above zoom 10, stations reload when the current city differs from the home city
        // or no route overlay is recorded.
        this.ggtype = ggtype;
        Map<String, String> params = new HashMap<>();
        params.put("longitude", String.valueOf(lnt));
        params.put("latitude", String.valueOf(lat));
        LocationService.getInstance().getCityInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取城市信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                try {
                    if (TextUtils.isEmpty(data)) {
                        //请求失败
                        return;
                    }
                    //将获取到的数据转换成城市信息
                    CityInfoBean cityInfoBean = new Gson().fromJson(data, CityInfoBean.class);
                    if (cityInfoBean.getStatus().getCode().equals("ic0001")) {
                        CityInfoBean.DataBean dataBean = cityInfoBean.getData();
                        if (dataBean != null) {
                            // An empty ggtype ends the callback before the city id is stored.
                            if (TextUtils.isEmpty(HomeUsingCarFragment.this.ggtype)) {
                                return;
                            }
                            if (TextUtils.equals(cityId, dataBean.getCityId())) {
                                return;
                            }
                            cityId = dataBean.getCityId();

                            if (HomeUsingCarFragment.this.ggtype.equals("1") || HomeUsingCarFragment.this.ggtype.equals("3")) {
                                if (TextUtils.isEmpty(order_id)) {
                                    getAppAd(cityId);
                                } else {
                                    fragm_banner.setVisibility(View.GONE);
                                    iv_shouye_right.setVisibility(View.GONE);
                                }
                            }
                            // currZoomLevel, not the reply, decides whether stations reload.
                            if (currZoomLevel > 10) {
                                if (!currentCityName.equals(homeCityName) || drivingRouteOverlay == null) {
                                    findCompanyStation(dataBean.getCityName(), lat, lnt, "0");
                                }
                            }

                            PreferencesUtil.saveString(getActivity(), YwxConstant.cityId, cityId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resolves and saves the city id for a point, without the unchanged-id check and without any
     * UI change.
     */
    public void getCityInfoByLatLntHome(double lat, double lng) {
        Map<String, String> params = new HashMap<>();
        LogUtils.e("获取城市id-纬度--" + lat + "--经度--" + lng);
        params.put("longitude", String.valueOf(lng));
        params.put("latitude", String.valueOf(lat));
        LocationService.getInstance().getCityInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取城市信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                try {
                    LogUtils.e("获取城市信息请求数据222222222222222222--"+data);
                    if (TextUtils.isEmpty(data)) {
                        //请求失败
                        return;
                    }
                    //将获取到的数据转换成城市信息
                    CityInfoBean cityInfoBean = new Gson().fromJson(data, CityInfoBean.class);
                    if (cityInfoBean.getStatus().getCode().equals("ic0001")) {
                        CityInfoBean.DataBean dataBean = cityInfoBean.getData();
                        if (dataBean != null) {
                            cityId = dataBean.getCityId();
                            LogUtils.e("获取城市id--cityId---" + cityId);
                            LogUtils.e("获取城市id--cityName---" + dataBean.getCityName());
                            PreferencesUtil.saveString(getActivity(), YwxConstant.cityId, cityId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the district markers for the zoomed-out map. It uses the device position unless the
     * last station city differs from the current city. In that case it uses the saved home
     * coordinates, which default to "0".
     */
    private void getdistrictInfo() {
        double lat;
        double lng;
        LogUtils.e("根据经纬度获取城市区县--strhomecity---" + strhomecity);
        LogUtils.e("根据经纬度获取城市区县--currentCityName---" + currentCityName);
        if (strhomecity != null) {
            if (strhomecity.equals(currentCityName)) {
                lat = myLocation.getLatitude();
                lng = myLocation.getLongitude();
            } else {
                lat = Double.parseDouble(PreferencesUtil.getString(mContext, "home_latitude", "0"));
                lng = Double.parseDouble(PreferencesUtil.getString(mContext, "home_longitude", "0"));
            }
        } else {
            lat = myLocation.getLatitude();
            lng = myLocation.getLongitude();
        }
        LogUtils.e("根据经纬度获取城市区县--myLocation---" + myLocation.toString());
        LogUtils.e("根据经纬度获取城市区县--lng---" + lng);
        LogUtils.e("根据经纬度获取城市区县--lat---" + lat);
        Map<String, String> map = new HashMap<>();
        map.put("longitude", "" + lng);
        map.put("latitude", "" + lat);
        LocationService.getInstance().districtInfo(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call request, String e) {
                LogUtils.e("根据经纬度获取城市区县市信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call request, String json) {
                LogUtils.e("根据经纬度获取城市区县市信息请求数据--" + json);
                DistrictInfoBean disInfoBean = new Gson().fromJson(json, DistrictInfoBean.class);
                //添加Marker覆盖物
                if (aMap != null) {
                    // Clears the stations first. Each district gets one marker that carries the
                    // whole reply as its object. A parse problem ends the drawing silently.
                    aMap.clear(true);
                    try {
                        for (int i = 0; i < disInfoBean.getData().getDistricts().size(); i++) {
                            LatLng latLng = new LatLng(disInfoBean.getData().getDistricts().get(i).getLatitude(),
                                    disInfoBean.getData().getDistricts().get(i).getLongitude());
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(latLng)
                                    .icon(BitmapDescriptorFactory
                                            .fromView(getDistrictMarkerView(String.valueOf(disInfoBean.getData().getDistricts().size()),
                                                    disInfoBean.getData().getDistricts().get(i).getDistrictName())));
                            address_marker = aMap.addMarker(markerOption);
                            address_marker.setObject(disInfoBean);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Shows the car list for a station. It sets both labels, saves the station as pick-up and
     * return station in preferences, then loads the cars with businessType "3". Both labels were
     * just set to the same text, so the check below takes the same-station branch.
     */
    private void showCarList(CompanyStationBean.DataBean stationBean, Marker marker) {
        if (stationBean == null) {
            return;
        }
        getCarAddress = stationBean.getStationName();
        tv_get_car_address.setText(getCarAddress);
        tv_return_address.setText(getCarAddress);
        PreferencesUtil.saveString(mContext, YwxConstant.hcStationId, stationBean.getStationId());
        PreferencesUtil.saveString(mContext, YwxConstant.hcname, getCarAddress);
        PreferencesUtil.saveString(mContext, "qcStationId", stationBean.getStationId());
        PreferencesUtil.saveString(mContext, "qcname", getCarAddress);

        if (tv_return_address.getText().toString().equals(tv_get_car_address.getText().toString())) {
            iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
            iv_return_car.setTag("1");
            tvTong.setTextColor(getResources().getColor(R.color.black));
            //取车网点同还车网点
            String qcid = PreferencesUtil.getString(getContext(), "qcStationId", "");
            PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, qcid);
        } else {
            iv_return_car.setBackgroundResource(R.mipmap.icon_right);
            iv_return_car.setTag("0");
            tv_return_address.setText("");
            tvTong.setTextColor(getResources().getColor(R.color.grey_text));
            PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, "");
        }

        getStationDetailById(stationBean.getStationId(), "3", stationBean.getBaiduLongitude(), stationBean.getBaiduLatitude());
        LogUtils.e("网点的车辆信息-StationId--" + stationBean.getStationId());
        LogUtils.e("网点的车辆信息-businessType--" + "3");
        LogUtils.e("网点的车辆信息-getBaiduLongitude--" + stationBean.getBaiduLongitude());
        LogUtils.e("网点的车辆信息-getBaiduLatitude--" + stationBean.getBaiduLatitude());
    }

    /**
     * Changes only the box image and tag; the return fields stay as the caller set them.
     */
    private void unSelectReturnCarSameAsPickCarStation() {
        iv_return_car.setBackgroundResource(R.mipmap.icon_right);
        iv_return_car.setTag("0");
    }

    private void selectReturnCarSameAsPickCarStation() {
        iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
        iv_return_car.setTag("1");
    }

    /**
     * Loads a station's cars into the list, building a new adapter on each load. A car click opens
     * CarDetailActivity with all cars as JSON, the chosen car, both station ids and the camera
     * target. The click works only once a return station name is set.
     */
    private void getStationDetailById(String stationId, String businessType, String baiduLongitude, String baiduLatitude) {
        CarService.getInstance().findCarsByStationIdv2(stationId, businessType, baiduLongitude, baiduLatitude, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call request, String e) {
                LogUtils.e("根据网点id获取车辆列表请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call request, String json) {
                LogUtils.e("根据网点id获取车辆列表数据--" + json);
                Gson gson = new Gson();
                CommonResponse<CarsBean.Car> rp = gson.fromJson(json, new TypeToken<CommonResponse<CarsBean.Car>>() {
                }.getType());
                if (rp != null && rp.getStatus().getCode().equals("ic0001")) {
                    cars = rp.getData();
                    adapter = new HomeCarAdapter(cars, getActivity());
                    adapter.notifyDataSetChanged();
                    adapter.addCars(cars);
                    recyclerView.setAdapter(adapter);
                    // Because of the ||, the list shows unless both order panels are visible.
                    if (homePickCar.getVisibility() != View.VISIBLE || homeUsingCar.getVisibility() != View.VISIBLE) {
                        ll_home_cars_info.setVisibility(View.VISIBLE);
                        linear_yijianyc.setVisibility(View.GONE);
                    }
                    adapter.setOnClick(new HomeCarAdapter.OnItemClickListener() {
                        @Override
                        public void setClick(int i, int carId) {
                            if (tv_return_address.getText().toString().equals("")) {
                                ToastUtils.showToast(mContext, "请选择还车网点");
                            } else {
                                Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                                intent.putExtra("cars", new Gson().toJson(cars));
                                intent.putExtra("carId", cars.get(i).getCarId());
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
                    LogUtils.e(TAG + "根据网点id获取车辆列表" + "失败");
                }
            }
        });
    }

    //隐藏车辆信息
    private void hideCarsInfo() {
        ll_home_cars_info.setVisibility(View.GONE);
        linear_yijianyc.setVisibility(View.VISIBLE);
    }

    /**
     * Only the ride callback does any work. It removes the old overlay. For a usable result it
     * then draws dashed connectors from the device to the route start and from the route end to
     * stationBean, and draws the first path as an overlay zoomed to fit.
     */
    private void initRouteSearch() {
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            // 步行算路回调
            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

            }

            // 驾车算路回调

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int i) {

            }

            // 公交算路回调
            @Override
            public void onBusRouteSearched(BusRouteResult arg0, int arg1) {

            }

            // 骑行算路回调
            @Override
            public void onRideRouteSearched(RideRouteResult result, int errorCode) {
                LogUtils.e("00000000000000000000");
                if (drivingRouteOverlay != null) {
                    drivingRouteOverlay.removeFromMap();
                }

                // A failed search or a result without paths draws nothing.
                if (errorCode != 1000 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
                    return;
                }
                RidePath ridePath = result.getPaths().get(0);
                LogUtils.e("11111111111111==" + ridePath);
                try {
                    List<LatLonPoint> lastPoly = ridePath.getSteps().get(ridePath.getSteps().size() - 1).getPolyline();
                    searchMarker1(ridePath.getSteps().get(0).getPolyline().get(0).getLatitude(),
                            ridePath.getSteps().get(0).getPolyline().get(0).getLongitude());
                    searchMarker2(lastPoly.get(lastPoly.size() - 1).getLatitude(), lastPoly.get(lastPoly.size() - 1).getLongitude());
                    LogUtils.e("路线规划--初始纬度--" + ridePath.getSteps().get(0).getPolyline().get(0).getLatitude()
                            + "--初始经度--" + ridePath.getSteps().get(0).getPolyline().get(0).getLongitude());
                    LogUtils.e("路线规划--初始纬度(当前)--" + aMap.getMyLocation().getLatitude()
                            + "--当前--" + aMap.getMyLocation().getLongitude());
                    LogUtils.e("路线规划--末尾纬度--" + lastPoly.get(lastPoly.size() - 1).getLatitude()
                            + "--末尾经度--" + lastPoly.get(lastPoly.size() - 1).getLongitude());
                } catch (Exception e) {
                    LogUtils.e("-----" + e.toString());
                }
                drivingRouteOverlay = new RideRouteOverlay(
                        mContext, aMap, ridePath,
                        result.getStartPos(),
                        result.getTargetPos());
                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            }
        });
    }

    /**
     * Plans a ride route from the device to the marker, but only when the current city is the
     * saved home city. The result arrives in the listener set up by initRouteSearch.
     */
    private void searchRidingRouteMarker(Marker marker) {
        LogUtils.e("---------searchRidingRoute 111111111111--- -" + currentCityName + homeCityName);
        if (currentCityName.equals(homeCityName)) {
            try {
                LatLonPoint start = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
                LatLonPoint end = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 0);
                mRouteSearch.calculateRideRouteAsyn(query);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("---------searchRiding --- -" + e.toString());
            }
        } else {
            LogUtils.e("---------searchRidingRoute 33333333333333333--" + currentCityName + homeCityName);
        }
    }

    /**
     * Sends the same request as searchRidingRouteMarker; callers use both names.
     */
    private void searchRidingRoute(Marker marker) {
        LogUtils.e("---------searchRidingRoute 222222222222222222--- -" + currentCityName + homeCityName);
        if (currentCityName.equals(homeCityName)) {
            try {
                LatLonPoint start = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
                LatLonPoint end = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 0);
                mRouteSearch.calculateRideRouteAsyn(query);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("---------searchRiding --- -" + e.toString());
            }
        } else {
            LogUtils.e("---------searchRidingRoute 33333333333333333--" + currentCityName + homeCityName);
        }
    }

    /**
     * Draws a dashed line from the device to the route's first point, replacing the previous line.
     */
    private void searchMarker1(Double latitude, Double longitude) {
        LogUtils.e("---------searchRidingRoute 00000000--- - " + currentCityName + homeCityName);
        try {
            LogUtils.e("路线规划-11111111-初始纬度mw_lat--" + latitude);
            LogUtils.e("路线规划-11111111-初始经度mw_lng--" + longitude);
            //绘制虚线
            List<LatLng> data = new ArrayList<>();
            data.add(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()));
            data.add(new LatLng(latitude, longitude));
            if (polyline != null) {
                polyline.remove();
            }
            polyline = aMap.addPolyline(new PolylineOptions().addAll(data).width(20)//设置线宽
                    .setDottedLine(true)//设置虚线 默认为false
                    .color(Color.parseColor("#0CC5B7"))//设置线条颜色
                    .setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_SQUARE));//设置虚线样式

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("---------searchRiding --- -" + e.toString());
        }
    }

    /**
     * Draws a dashed line from the route's last point to stationBean's coordinates, replacing the
     * previous line. Without a clicked station it throws, and the exception is only logged.
     */
    private void searchMarker2(Double latitude, Double longitude) {
        LogUtils.e("---------searchRidingRoute --- 222222222222222222-" + currentCityName + homeCityName);
        try {
            LogUtils.e("路线规划-1111111-末尾纬度mw_lat--" + latitude);
            LogUtils.e("路线规划-1111111-末尾经度mw_lng--" + longitude);
            LogUtils.e("路线规划-1111111-stationBean-mw_lat--" + stationBean.getBaiduLatitude());
            LogUtils.e("路线规划-1111111-stationBean-mw_lng--" + stationBean.getBaiduLongitude());
            //绘制虚线
            List<LatLng> data = new ArrayList<>();
            data.add(new LatLng(latitude, longitude));
            data.add(new LatLng(Double.parseDouble(stationBean.getBaiduLatitude()), Double.parseDouble(stationBean.getBaiduLongitude())));
            if (polyline1 != null) {
                polyline1.remove();
            }
            polyline1 = aMap.addPolyline(new PolylineOptions().addAll(data).width(20)//设置线宽
                    .setDottedLine(true)//设置虚线 默认为false
                    .color(Color.parseColor("#0CC5B7"))//设置线条颜色
                    .setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_SQUARE));//设置虚线样式

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("---------searchRiding --- -" + e.toString());
        }
    }

    /**
     * Recenters on a location at currZoomLevel, unless a POI search holds the map or poi_type is
     * not "0". A null location throws, and the exception is only printed.
     */
    private void changeMapCenter(Location location) {
        if (!changeCityMap.equals("Home_changeCityMap")) {
            if (poi_type.equals("0")) {
                try {
                    LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, 0, 0, 0));
                    if (aMap != null) {
                        aMap.moveCamera(update);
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
    }

    /**
     * 移动地图中心
     */
    public void changeMapCenter(double lat, double lng, String changeCityMap) {
        // Moves to a given point and records the mode; a POI search passes "Home_changeCityMap" to
        // hold the map there. It also clears the map and goes back to the one-tap button.
        LogUtils.e("------changeMapCenter------");
        this.changeCityMap = changeCityMap;
        if (aMap != null) {
            aMap.clear(true);
        }
        ll_home_cars_info.setVisibility(View.GONE);
        linear_yijianyc.setVisibility(View.VISIBLE);
        LatLng homeCity = new LatLng(lat, lng);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(homeCity, 0, 0, 0));
        if (aMap != null) {
            aMap.moveCamera(cameraUpdate);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
        }
    }

    /**
     * Switches to a chosen city: stores its id and reloads the stations. The 0, 0 coordinates are
     * replaced by the device position whenever a fix exists.
     */
    public void setCity(String city, String cityId) {
        this.cityId = cityId;
        LogUtils.e("-100000000000000");
        findCompanyStation(city, 0, 0, "0");
    }

    /**
     * Loads stations, but only when there is no order. changeCityMap "0" records the city as
     * strhomecity. Once known, the device position replaces the coordinates passed in. Offline it
     * posts a toast through handler. An empty reply list shows the under-construction toast, and a
     * failure code does nothing.
     */
    public void findCompanyStation(String city, double lat, double lng, String changeCityMap) {
        if (TextUtils.isEmpty(order_id)) {
            if (changeCityMap.equals("0")) {
                strhomecity = city;
            }
            LogUtils.e("findCompanyStation，strhomecity = " + strhomecity);
            LogUtils.e("findCompanyStation，lat = " + lat + ",lng = " + lng);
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

            // Forgetting the overlay reference makes getCityInfoByLatLnt's no-route check true
            // until a new route is drawn. The drawn overlay itself is left for the next map clear.
            drivingRouteOverlay = null;
            Map<String, String> params = new HashMap<>();
            params.put("latitude", String.valueOf(lat));
            params.put("longitude", String.valueOf(lng));
            params.put("cityId", cityId);//根据城市ID找车站
            CarService.getInstance().findCompanyStation(params, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String msg) {
                    LogUtils.e("获取门店列表数据请求失败--" + msg);
                }

                @Override
                protected void onSuccess(Call call, String result) {
                    LogUtils.e("获取门店列表数据1111111111111--" + result);
                    try {
                        Gson gson = new Gson();
                        companyStationBean = gson.fromJson(result, CompanyStationBean.class);
                        String status = companyStationBean.getStatus().getCode();
                        if (status.equals("ic0001")) {
                            if (companyStationBean.getData().size() > 0) {
                                companyStationList = companyStationBean.getData();
                                addMarker(companyStationList, "", ""); //批量添加marker
                            } else {
                                ToastUtils.showToast(mContext, "当前城市正在建设中");

                                LogUtils.e("获取门店列表失败--" + companyStationBean.getStatus());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Works like findCompanyStation but also runs with an order, uses the coordinates as passed
     * and sends no cityId.
     */
    public void findCompanyStation1(String city, double lat, double lng, String changeCity) {
        if (changeCity.equals("0")) {
            strhomecity = city;
        }
        if (!NetworkUtils.hasInternet(getActivity())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("latitude", String.valueOf(lat));
        params.put("longitude", String.valueOf(lng));

        CarService.getInstance().findCompanyStation(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取门店列表数据请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("获取门店列表数据--" + result);
                try {
                    Gson gson = new Gson();
                    companyStationBean = gson.fromJson(result, CompanyStationBean.class);
                    String status = companyStationBean.getStatus().getCode();
                    if (status.equals("ic0001")) {
                        if (companyStationBean.getData().size() > 0) {
                            companyStationList = companyStationBean.getData();
                            addMarker(companyStationList, "", ""); //批量添加marker
                        } else {
                            ToastUtils.showToast(mContext, "当前城市正在建设中");
                            LogUtils.e("获取门店列表失败--" + companyStationBean.getStatus());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 批量添加站点marker；lat、lng 不为空时选中坐标相同的站点
     */
    private void addMarker(List<CompanyStationBean.DataBean> datas, String lat, String lng) {
        // Redraws every station with an icon for its car count. A station with an empty coordinate
        // ends the loop, so it and every later station get no marker. With coordinates given, the
        // station at exactly that text is selected and shows dataBean's car list. Without them,
        // the marker for qcStationId is reselected if a station was clicked before.
        if (null != aMap) {
            aMap.clear(true);


            for (CompanyStationBean.DataBean cdata : datas) {
                MarkerOptions overlayOptions = null;
                Marker marker = null;
                if (TextUtils.isEmpty(cdata.getBaiduLatitude()) || TextUtils.isEmpty(cdata.getBaiduLongitude())) {
                    return;
                }
                overlayOptions = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(cdata.getBaiduLatitude()), Double.parseDouble(cdata.getBaiduLongitude())))
                        .icon(BitmapDescriptorFactory.fromView(getHomeMarkerView(String.valueOf(cdata.getAvaliableCarNum()))));


                marker = aMap.addMarker(overlayOptions);
                marker.setObject(cdata);
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {

                    if (cdata.getBaiduLongitude().equals(lng) && cdata.getBaiduLatitude().equals(lat)) {
                        clickMaker = marker;
                        clickMaker.setSnippet(getString(R.string.str_info_dis, cdata.getStationName(), cdata.getDistance() / 1000.0));
                        mInfoWinAdapter.getInfoWindow(clickMaker);
                        clickMaker.showInfoWindow();
                        LogUtils.e("---------555555555555555555555555--- -");
                        searchRidingRoute(clickMaker);
                        showCarList(dataBean, marker);
                    }
                } else {
                    if (clickMaker != null && cdata.getStationId().equals(qcStationId)) {
                        clickMaker = marker;
                        clickMaker.setSnippet(getString(R.string.str_info_dis, stationBean.getStationName(), stationBean.getDistance() / 1000.0));
                        mInfoWinAdapter.getInfoWindow(clickMaker);
                        clickMaker.showInfoWindow();
                        LogUtils.e("---------44444444444444444444444444--- -");
                        searchRidingRoute(clickMaker);
                    }
                }
            }
        }
    }

    /**
     * 返回市地标布局
     */
    private View getDistrictMarkerView(String cityCarNum, String name) {
        // carNum only gates the loop, so any count above 0 sets the name and the district image
        // once in effect. A count of 0, as getStationDetail passes, leaves the layout's defaults.
        View view = getLayoutInflater().inflate(R.layout.home_marker, null);
        ImageView markImg = view.findViewById(R.id.image);

        TextView tvname = view.findViewById(R.id.tv_name);
        int carNum = Integer.parseInt(cityCarNum);
        for (int q = 0; q < carNum; q++) {
            tvname.setText(name);
            markImg.setBackgroundResource(R.mipmap.img_districts);
        }
        return view;
    }

    private View getHomeMarkerView(String carNum) {
        // Picks the icon for 0 to 5 cars. Six or more, and negative counts, use the "more" icon. A
        // value that is not a number throws NumberFormatException.
        View view = getLayoutInflater().inflate(R.layout.home_marker, null);
        ImageView markImg = view.findViewById(R.id.image);
        int carNum1 = Integer.parseInt(carNum);
        if (carNum1 == 0) {
            markImg.setBackgroundResource(R.mipmap.home_size_0);
        } else if (carNum1 == 1) {
            markImg.setBackgroundResource(R.mipmap.home_size_1);
        } else if (carNum1 == 2) {
            markImg.setBackgroundResource(R.mipmap.home_size_2);
        } else if (carNum1 == 3) {
            markImg.setBackgroundResource(R.mipmap.home_size_3);
        } else if (carNum1 == 4) {
            markImg.setBackgroundResource(R.mipmap.home_size_4);
        } else if (carNum1 == 5) {
            markImg.setBackgroundResource(R.mipmap.home_size_5);
        } else {
            markImg.setBackgroundResource(R.mipmap.home_size_5_more);
        }
        return view;
    }

    /**
     * Forwarded so the map resumes with the fragment; onPause below pauses it the same way.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }

    }

    /**
     * Releases the map, the share dialog, the countdown, the fences and EventBus. Without an
     * order, the saved return station id is also cleared, so a new session starts without it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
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
        //解绑EventBus
        EventBusUtil.unregister(this);
    }

    /**
     * Choices 0 and 1 close the dialog and share via WeChat, with that value as the scene. Choice
     * 2 shares a web link to QQ through Umeng and leaves the dialog open.
     */
    @Override
    public void onShare(int position) {
        switch (position) {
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
     * Shares a web page card with title, description and app icon to QQ through Umeng;
     * shareListener reports the outcome.
     */
    private void shareMINApp() {
        UMImage image = new UMImage(mContext, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb("http://mobile.umeng.com/social");
        web.setTitle("您要分享内容的标题");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("您要分享内容的描述");//描述
        new ShareAction(getActivity()).withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .share();
    }

    /**
     * The map is destroyed together with the view, before super is called.
     */
    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Shares the app to WeChat in the given scene. Without WeChat installed it only shows a toast.
     * Otherwise it builds a JSON description, then builds and sends the request on the activity's
     * thread pool. Send results are only logged.
     */
    private void shareYwxApp(int who) {
        final Wechat wechat = new Wechat();
        final IWXAPI api = Wechat.getWxAPI(getActivity());
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(getActivity(), "未安装微信");
            return;
        }

        JSONObject p = new JSONObject();
        try {
            JSONObject message = new JSONObject();
            message.put("title", "畅途用车送您200元自驾出行礼包！");
            message.put("description", "车龄小、车型多、车况好...畅途用车带您体验最in的自驾出行服务～");
            message.put("img", "share_icon");

            JSONObject media = new JSONObject();
            message.put("media", media);

            media.put("type", 7);


            p.put("message", message);
            p.put("scene", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = who;
        ((YwxHomeActivity) getActivity()).getThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    req.message = wechat.buildSharingMessage(getContext(), p);
                } catch (JSONException e) {
                    Log.e(TAG, "Failed to build sharing message.", e);
                }

                if (api.sendReq(req)) {
                    Log.i(TAG, "Message has been sent successfully.");
                } else {
                    Log.i(TAG, "Message has been sent unsuccessfully.");
                }
            }
        });
    }

    /**
     * Shares a mini program card to a WeChat chat. The message, with a thumbnail read from a
     * remote image, is built on the activity's thread pool because the image is loaded over the
     * network. If building fails, the request is sent without a message.
     */
    private void shareYwxMiniApp() {

        final Wechat wechat = new Wechat();
        final IWXAPI api = Wechat.getWxAPI(mContext);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(mContext, "未安装微信");
            return;
        }

        JSONObject p = new JSONObject();
        try {
            JSONObject message = new JSONObject();
            message.put("title", "畅途用车送您200元自驾出行礼包！");
            message.put("description", "车龄小、车型多、车况好...畅途用车带您体验最in的自驾出行服务～");

            JSONObject media = new JSONObject();
            message.put("media", media);

            media.put("type", 8);
            media.put("webpageUrl", "https://tse1-mm.cn.bing.net/th/id/OIP.vzuXspavxbjBM_nCqZ6I3gHaEf?w=321&h=194&c=7&o=5&dpr=2&pid=1.7");
            media.put("userName", "YOUR_MINI_PROGRAM_ID");
            media.put("path", "");

            media.put("hdImageData", "https://tse1-mm.cn.bing.net/th/id/OIP.vzuXspavxbjBM_nCqZ6I3gHaEf?w=321&h=194&c=7&o=5&dpr=2&pid=1.7");
            media.put("withShareTicket", true);
            media.put("miniprogramType", 2);


            p.put("message", message);
            p.put("scene", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = wechat.buildTransaction("miniProgram");
        req.scene = 0;

        ((YwxHomeActivity) getActivity()).getThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                InputStream is = null;
                try {
                    WXMiniProgramObject mini = new WXMiniProgramObject();
                    mini.webpageUrl = "https://tse1-mm.cn.bing.net/th/id/OIP.vzuXspavxbjBM_nCqZ6I3gHaEf?w=321&h=194&c=7&o=5&dpr=2&pid=1.7"; // 兼容低版本的网页链接
                    mini.miniprogramType = 2;
                    mini.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                    mini.path = "";            //小程序页面路径
                    mini.withShareTicket = true;   // 是否使用带 shareTicket 的分享
                    WXMediaMessage msg = new WXMediaMessage(mini);
                    msg.title = "畅途用车送您200元自驾出行礼包！";             // 小程序消息 title
                    msg.description = "";    // 小程序消息 desc

                    is = ((YwxHomeActivity) getActivity()).getFileInputStream("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1952172700,2871122386&fm=26&gp=0.jpg");

                    msg.thumbData = Util.readBytes(is);      // 小程序消息封面图片

                    req.message = msg;
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("Failed to build sharing message. ");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (api.sendReq(req)) {
                    LogUtils.i("Message has been sent successfully");
                } else {
                    LogUtils.i("Message has been sent unsuccessfully.");
                }
            }
        });
    }

    //弹出导航弹窗
    private void showNavigateDialog(String title, String stationAddress, String tvLastPrice, int flag) {
        // One navigation dialog is reused and refilled on each call.
        if (navigateDialog == null) {
            navigateDialog = new NavigateBottomDialog(mContext);
        }
        navigateDialog.initData(title, stationAddress, tvLastPrice, flag);
        navigateDialog.show();
    }

    private View getInfoWindowView(final Marker marker) {
        // Inflates a new window on each call. render points tv_station_name and img_xiangqing at
        // that window's views, so those fields always belong to the latest window.
        infoWindow = UIUtils.inflate(R.layout.home_infowindow);
        render(infoWindow, marker);
        //点击对话框
        tv_station_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //点击详情--网点详情
        img_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SiteDetailsActivity.class);
                // The detail button opens stationBean, the last clicked station, which need not be
                // the station of this marker.
                intent.putExtra("stationId", stationBean.getStationId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return infoWindow;
    }

    private void render(View rootView, Marker marker) {
        //网点名称
        tv_station_name = (TextView) rootView.findViewById(R.id.tv_station_name);
        //网点详情
        img_xiangqing = (ImageView) rootView.findViewById(R.id.img_xiangqing);
        // The window shows the marker's snippet, which the callers set before showing it.
        tv_station_name.setText(marker.getSnippet());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 查询网点详情，设置地理围栏并显示还车网点
     */
    private void getStationDetail(String stationId, String qh_type) {
        // Loads a station, rebuilds its geofences, then replaces the map with one marker at the
        // order's return point. All old fences are removed first. For an order with qh_type "1",
        // the station's first picture goes on the right button. Each fence is added with custom id
        // "0", and creation results arrive in fenceListenter.
        LogUtils.e("home网点stationId--" + stationId);
        LocationService.getInstance().getStationDetail(stationId, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("home网点详情接口请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("home网点详情接口请求数据--" + json);
                try {
                    if (mGeoFenceClient != null) {
                        mGeoFenceClient.removeGeoFence();
                    }
                    siteDetailBean = new Gson().fromJson(json, SiteDetailBean.class);
                    if (siteDetailBean.getStatus().getCode().equals("ic0001")) {
                        LogUtils.e("home网点详情接口请求qh_type--" + qh_type);
                        if (!TextUtils.isEmpty(order_id)) {
                            if (qh_type.equals("1")) {
                                iv_shouye_right_dh.setVisibility(View.VISIBLE);
                                try {
                                    String url = siteDetailBean.getData().getPictureList().get(0);
                                    GlideUtils.setUrlNoPicture(mContext, iv_shouye_right_dh, url);
                                } catch (Exception e) {
                                }
                            } else {
                                iv_shouye_right_dh.setVisibility(View.GONE);
                            }
                        } else {
                            iv_shouye_right_dh.setVisibility(View.GONE);
                        }
                        LogUtils.e("设置地理围栏111");
                        List<SiteDetailBean.DataBean.AppEnclosureVoListBean> enclosureList =
                                siteDetailBean.getData().getAppEnclosureVoList();
                        if (enclosureList != null && enclosureList.size() > 0) {
                            for (int i = 0; i < enclosureList.size(); i++) {
                                SiteDetailBean.DataBean.AppEnclosureVoListBean enclosure = enclosureList.get(i);
                                List<SiteDetailBean.DataBean.AppEnclosureVoListBean.CoordVOsBean> coords = enclosure.getCoordVOs();
                                // Type 2 is a circle. The loop keeps only the last coordinate as
                                // the centre, and the radius goes through String.valueOf before
                                // parsing.
                                if (enclosure.getType() == 2) {
                                    //圆形围栏，取最后一个坐标为圆心
                                    DPoint point = null;
                                    for (int j = 0; j < coords.size(); j++) {
                                        point = new DPoint(coords.get(j).getLat(), coords.get(j).getLng());
                                    }
                                    fenceRadius = Float.parseFloat(String.valueOf(enclosure.getRadius()));
                                    mGeoFenceClient.addGeoFence(point, fenceRadius, "0");
                                } else {
                                    //多边形围栏
                                    List<DPoint> points = new ArrayList<>();
                                    for (int j = 0; j < coords.size(); j++) {
                                        points.add(new DPoint(coords.get(j).getLat(), coords.get(j).getLng()));
                                    }
                                    // Any other type becomes a polygon of all the coordinates, in
                                    // order.
                                    mGeoFenceClient.addGeoFence(points, "0");
                                    LogUtils.e("设置地理围栏222");
                                }
                            }
                        }
                        if (aMap != null) {
                            try {
                                LatLng returnLatLng = new LatLng(Double.parseDouble(orderData.getData().returnCarLatitude),
                                        Double.parseDouble(orderData.getData().returnCarLongitude));
                                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(returnLatLng,
                                        0f, 0f, 0f));
                                aMap.moveCamera(update);
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                // Clearing after the camera move leaves only the return marker.
                                // getDistrictMarkerView with "0" keeps the layout's default image
                                // and shows no name.
                                aMap.clear(true);
                                MarkerOptions options = new MarkerOptions();
                                options.position(returnLatLng)
                                        .icon(BitmapDescriptorFactory.fromView(getDistrictMarkerView(String.valueOf(0), "")));
                                aMap.addMarker(options);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (aMap == null) {
                            return;
                        }
                        //找到取车位置的标记，规划骑行路线
                        for (Marker marker : aMap.getMapScreenMarkers()) {
                            // Plans a route to the first on-screen marker exactly at the pick-up
                            // coordinates, then recenters and stops.
                            LatLng position = marker.getPosition();
                            if (position.latitude == Double.parseDouble(orderData.getData().pickCarLatitude)
                                    && position.longitude == Double.parseDouble(orderData.getData().pickCarLongitude)) {
                                searchRidingRoute(marker);
                                LogUtils.e("---------2333333333333333333333333333--- -");
                                changeMapCenter(aMap.getMyLocation());
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 在地图上绘制尚未绘制的地理围栏
     */
    void drawFence2Map() {
        // Draws on a new thread while holding lock. Any throwable is swallowed, so a fence whose
        // drawing fails stays out of fenceMap and a later success message retries it.
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        if (fenceList == null || fenceList.isEmpty()) {
                            return;
                        }
                        for (GeoFence fence : fenceList) {
                            if (fenceMap.containsKey(fence.getFenceId())) {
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

    private void drawFence(GeoFence fence) {
        // Fence types 0 and 2 are drawn as circles, and 1 and 3 as polygons. Other types are not
        // drawn.
        switch (fence.getType()) {
            case 0:
            case 2:
                drawCircle(fence);
                break;
            case 1:
            case 3:
                drawPolygon(fence);
                break;
        }
    }

    /**
     * Adds the centre to boundsBuilder as well as drawing the circle.
     */
    private void drawCircle(GeoFence fence) {
        LatLng center = new LatLng(fence.getCenter().getLatitude(), fence.getCenter().getLongitude());
        aMap.addCircle(new CircleOptions().center(center).radius(fence.getRadius()).strokeColor(Const.STROKE_COLOR)
                .fillColor(Const.FILL_COLOR).strokeWidth(4f));
        boundsBuilder.include(center);
    }

    private void drawPolygon(GeoFence fence) {
        // Each point list becomes its own polygon, and all points also go into boundsBuilder.
        List<List<DPoint>> pointList = fence.getPointList();
        if (pointList != null && !pointList.isEmpty()) {
            for (List<DPoint> subList : pointList) {
                List<LatLng> latLngs = new ArrayList<>();
                PolygonOptions options = new PolygonOptions();
                for (DPoint point : subList) {
                    latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
                    boundsBuilder.include(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                options.addAll(latLngs);
                options.strokeColor(Const.STROKE_COLOR).fillColor(Const.FILL_COLOR).strokeWidth(4f);
                aMap.addPolygon(options);
            }
        }
    }

    //Eventbus接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(EventBusMessage message) {
        // Handles EventBus posts on the main thread. WeChat pay success goes to
        // payCallBackListener. Type 0 carries a LatLng as JSON and reloads the stations there
        // after 1000 ms. Bus_Type_Reset_Map runs resetAMap.
        LogUtils.e("eventbus--onReceiveMsg: " + message.toString());
        int type = message.getType();
        switch (type) {
            case EventBusMessageType.WeChatPay_Success:
                payCallBackListener.success(message.getMessage());
                break;
            case 0:
                LatLng latLng = new Gson().fromJson(message.getMessage(), LatLng.class);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The recenter happens only when no POI search holds the map; the stations
                        // reload either way.
                        if (!changeCityMap.equals("Home_changeCityMap")) {
                            if (poi_type.equals("0")) {
                                changeMapCenter(latLng.latitude, latLng.longitude, "0");
                            }
                        }
                        LogUtils.e("-2111111111111111222222222222222");
                        findCompanyStation(currentCityName, latLng.latitude, latLng.longitude, "1");
                    }
                }, 1000);
                break;
            case EventBusMessageType.Bus_Type_Reset_Map:
                resetAMap();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs every result in order to finish its share flow.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode--" + requestCode);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Photos done: the pick-up flow opens the door, and the return flow opens car
                // detection.
                case 1:
                    if (car_type.equals("1")) {
                        LogUtils.e("取车拍照结束，开门，更新订单状态");
                        getopenDoor();
                    } else {
                        LogUtils.e("还车拍照结束，跳转还车检测去还车");
                        LogUtils.e("getOrderChargeType()--" + orderData.getData().orderChargeType);
                        Intent intent = new Intent(mContext, CarDetectionActivity.class);
                        intent.putExtra("type", orderData.getData().orderChargeType + "");
                        intent.putExtra("type1", "3");
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("longitude", myLocation.getLongitude() + "");
                        intent.putExtra("latitude", myLocation.getLatitude() + "");
                        startActivity(intent);
                    }

                    break;
                // Face verification passed, so the pick-up photo check runs.
                case 10:
                    car_type = "1";
                    type1 = "6";
                    type2 = "8";
                    if (orderData.getData().orderChargeType == 1) {
                        getisUploadPic(car_type);
                    } else {
                        getisUploadPic(car_type);
                    }

                    break;
                // POI search result: poi_type "11" moves the map to the chosen point and holds it
                // there.
                case 11:
                    String lat = data.getStringExtra("lat");
                    String lon = data.getStringExtra("lon");
                    poi_type = data.getStringExtra("poi_type");
                    LogUtils.e("requestCode == 11-lat--" + lat);
                    LogUtils.e("requestCode == 11-lon--" + lon);
                    if (poi_type.equals("11")) {
                        changeMapCenter(Double.valueOf(lat), Double.valueOf(lon), "Home_changeCityMap");
                    }
                    break;

                // The return station chosen in the search replaces the current one and its label.
                case YwxConstant.Result_Get_Huan_StationId:
                    data.getStringExtra("type");
                    hcStationId = data.getStringExtra("stationId");
                    hcStationName = data.getStringExtra("stationName");
                    updateReturnCarAddressName(hcStationName);
                    break;

                // Bluetooth was switched on, so the pending action runs again; locking passes a
                // null btn_type.
                case YwxConstant.Permission_REQUEST_ENABLE_BT://打开蓝牙
                    if (bleAction.equals("openDoor")) {
                        getopenDoor();
                    } else if (bleAction.equals("closeDoor")){
                        getcloseDoor(null);
                    }


                    break;
            }
        } else {
            // A refused Bluetooth request only shows a toast.
            if (requestCode == YwxConstant.Permission_REQUEST_ENABLE_BT) {
                ToastUtils.showToast(mContext, "请开启蓝牙");
            }
        }
    }

    /**
     * 更新界面显示还车停车网点名称
     *
     * @param addr
     */
    private void updateReturnCarAddressName(String addr) {
        tv_return_address.setText(addr);
    }

    private void checkOrderStatus() {

    }

    private void checkUserStatus() {
    }
}
