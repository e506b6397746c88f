/*
 * Lets the user pick a car-return station on an AMap map, show that station's service area and
 * plan a riding route to it. onCreateView reads the arguments and sets up the map through
 * initMaps. Each location fix calls getlocationcityinfo. That request sets cityId and calls
 * getReturnCarStatList, which runs either returnCarStat or getreturnCarStatByCityId. A successful
 * station list refills list, removes old geofences, asks getStationDetail for new ones and redraws
 * markers with addReturnCarMarker. Tapping a station marker repeats the redraw, fence and route
 * steps for that station. Created fences reach handler and are drawn by drawFence2Map. The text
 * box runs POI searches whose results can recenter the map.
 */
package com.ralsaria.wzc.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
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
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.beans.CheckReturnCarAreaBean;
import com.ralsaria.wzc.beans.CityInfoBean;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.beans.LocationBean;
import com.ralsaria.wzc.beans.SearchMapBean;
import com.ralsaria.wzc.beans.SiteDetailBean;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CollectionUtil;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.UIUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.Const;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择还车网点页面的fragment
 */

public class SearchNetMapFragment extends BaseHomeFragment implements View.OnClickListener, PoiSearch.OnPoiSearchListener {
    /**
     * ButterKnife binds this in onCreateView. initMaps must call mapView.onCreate before
     * mapView.getMap, and onDestroyView destroys it.
     */
    @BindView(R.id.map)
    MapView mapView;
    private View infoWindow;
    private AMap aMap;
    /**
     * Stays null until the first location fix, so onMyLocationChange recenters the camera only on
     * that first fix.
     */
    private Location myLocation = null;
    /**
     * Sent as strings by returnCarStat: page "1" with up to "1000" rows, so one request is meant
     * to cover a city's stations.
     */
    private String pageNum = "1";
    private String rows = "1000";
    /**
     * Set from the arguments, by setLatLon or by a marker tap. These are the values later passed
     * to doSearchQuery.
     */
    private Double lat;
    private Double lng;
    private Unbinder unbinder;
    /**
     * Holds the stations from the last successful list response. It is cleared and refilled on
     * each one and read again by addReturnCarMarker on every marker tap.
     */
    private SearchMapBean searchMapBean;
    private List<SearchMapBean.DataBean> list = new ArrayList<>();
    /**
     * addReturnCarMarker reassigns both on each loop pass, so after a redraw they hold the last
     * station drawn.
     */
    private Marker marker;
    private MarkerOptions markerOption;
    /**
     * Chooses the request in getReturnCarStatList: a non-empty carId uses returnCarStat, otherwise
     * getreturnCarStatByCityId is used.
     */
    private String carId = null;
    /**
     * Comes from the YwxConstant.qhtype argument. getReturnCarStatList acts only on "shouye_huan"
     * and "genggai_huan". onClick treats "shouye_huan" separately, and the info window checks
     * whether the value contains "qu". The empty default triggers no station request.
     */
    private String type = "";
    /**
     * Forwarded unchanged to SiteDetailsActivity when the info window's detail text is tapped.
     */
    private String ggtype = "";
    /**
     * Starts as the argument position. It is then replaced by the camera target after each camera
     * move and by each location fix, and it supplies the coordinates of the city and station
     * requests.
     */
    private LatLng latLng = null;
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    /**
     * Point at the views of the most recently inflated info window; render reassigns them each
     * time getInfoWindowView runs.
     */
    private TextView tv_station_name;
    private TextView tv_xiangqing;
    @BindView(R.id.tv_change_sure)
    TextView tvChangeSure;
    /**
     * Created in onCreateView. removeGeoFence is called before each station's fences are added, so
     * fences of a previous station are dropped.
     */
    GeoFenceClient mGeoFenceClient = null;
    /**
     * Keyed by fence id. drawFence2Map skips ids already present, so each fence object is drawn
     * only once.
     */
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();
    /**
     * Gathers every circle center and polygon vertex drawn by drawCircle and drawPolygon.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    private float fenceRadius = 0;
    /**
     * Starts as the plain marker placed at latLng in initMaps and becomes the tapped marker
     * afterwards. The list responses set its snippet, and returnCarStat routes to it.
     */
    private Marker clickMaker;
    /**
     * The one ride-route overlay currently on the map; onRideRouteSearched removes it before
     * handling each new result.
     */
    private RideRouteOverlay drivingRouteOverlay;
    private RouteSearch mRouteSearch;
    private InfoWinAdapter mInfoWinAdapter;
    /**
     * stationId and stationName are the current choice. returnCarstationId and
     * return_car_stationName start from the arguments, and a marker tap overwrites
     * returnCarstationId so addReturnCarMarker highlights the tapped station.
     */
    private String stationId;
    private String stationName;
    private String returnCarstationId = null;
    private String return_car_stationName = null;
    /**
     * Set before either station-list request and cleared in both of its callbacks. While it is
     * true, getReturnCarStatList returns without a new request, so repeated location fixes don't
     * overlap list calls.
     */
    private boolean isRequesting = false;
    private CityInfoBean cityInfoBean;
    /**
     * First read from the "currentCityId" cache entry, then replaced by the city-info response
     * before any station list is requested.
     */
    private String cityId;
    private SiteDetailBean siteDetailBean;
    /**
     * The fence listener appends every created fence here. drawFence2Map walks the whole list
     * under lock and uses fenceMap to skip fences already drawn.
     */
    List<GeoFence> fenceList = new ArrayList<GeoFence>();
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_searsh)
    EditText etSearsh;
    /**
     * Built from the coordinates handed to doSearchQuery; it is only tested for null there and is
     * not attached to the query.
     */
    private LatLonPoint lp;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private List<PoiItem> poiItems;// poi数据
    private SearchPoiAdapter poiAdapter;
    @BindView(R.id.recyeler_view)
    RecyclerView recyelerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Neither paging value changes after initialization, so every search asks for page 0 with 25
     * items.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private int currentPageSize = 25;// 每页显示多少数据
    /**
     * Cleared and refilled on each matching POI result. The same list object is handed to the
     * SearchPoiAdapter created for that result.
     */
    private List<LocationBean> loc = new ArrayList<>();
    /**
     * Set from the search box on each text change; doSearchQuery uses it as the keyword rather
     * than its own keyWord parameter.
     */
    private String et_str;// poi搜索内容
    private String order_id;//订单id
    /**
     * The station of the last tapped marker, and null until one is tapped. The "shouye_huan"
     * confirm path and the info-window clicks depend on it.
     */
    private SearchMapBean.DataBean dataBean;
    private String name;//网点名称

    /**
     * Views are bound before initMaps touches mapView. The arguments are read first because
     * initMaps places clickMaker at latLng and getlocationcityinfo sends latLng.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_map, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getDouble returns 0.0 for a missing key, so absent coordinates become 0.0
            // rather than null.
            lat = arguments.getDouble("lat"); // 获取还车点纬度
            lng = arguments.getDouble("lng");/// 获取还车点经度
            carId = arguments.getString("carId");
            returnCarstationId = arguments.getString("returncarstationId");
            latLng = arguments.getParcelable("latLng");
            return_car_stationName = arguments.getString("return_car_stationName");
            // The passed-in station is the initial selection, so onClick can change a station
            // without any marker tap.
            stationName = return_car_stationName;
            stationId = returnCarstationId;
            type = arguments.getString(YwxConstant.qhtype);
            order_id = arguments.getString("order_id");
        }
        LogUtils.e("----map ------------- " + carId);
        initView();// 初始化视图控件
        initMaps(savedInstanceState);//初始化地图
        // Only a starting value: a successful city-info response overwrites cityId before a
        // station list is requested.
        cityId = CacheUtil.getInstance().getString(context, "currentCityId");
        getlocationcityinfo(); // 根据经纬度获取当前城市信息

        // The listener is attached before any addGeoFence call in getStationDetail, so every
        // creation result reaches fenceListenter.
        mGeoFenceClient = new GeoFenceClient(context);
        mGeoFenceClient.setGeoFenceListener(fenceListenter);
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN);//设置地理围栏的触发行为为进入

        // 输入框监听检索
        etSearsh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new search with the full current text. onPoiSearched
                // keeps only a result whose query equals the latest one, so earlier keystrokes'
                // results are dropped. The empty text set by a marker tap also starts a search.
                et_str = etSearsh.getText().toString();
                doSearchQuery( "", lat, lng);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Creates mRouteSearch and its listener; searchRidingRoute needs it when a marker is
        // tapped or returnCarStat succeeds.
        initRouteSearch();// 初始化路径规划
        return view;
    }

    /**
     * 初始化路径规划
     */
    private void initRouteSearch() {
        mRouteSearch = new RouteSearch(context);//获取路径规划的实例
        // Only the riding callback does any work; the bus, drive and walk callbacks are empty.
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int errorCode) {
                // The old route is removed before the result is checked, so a failed search leaves
                // no route on the map.
                if (drivingRouteOverlay != null) {
                    drivingRouteOverlay.removeFromMap();
                }
                // Any code other than 1000, or a result without paths, ends here with nothing
                // drawn.
                if (errorCode != 1000 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
                    return;
                }
                // Only the first returned path is drawn.
                RidePath path = result.getPaths().get(0);
                drivingRouteOverlay = new RideRouteOverlay(
                        context, aMap, path,
                        result.getStartPos(),
                        result.getTargetPos());
                // The route is drawn without node icons, and the camera then zooms to fit it.
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            }
        });
    }

    /*
     * 开始搜索从当前位置到所点网点的骑行路径规划方案
     * */
    private void searchRidingRoute(Marker clickMarker) {
        // The start is the map's own location and the end is the tapped marker. Any exception
        // while building the query is caught and printed, so no route appears. The answer arrives
        // in onRideRouteSearched.
        try {
            LatLonPoint mStartPoints = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());       //定义 起点
            LatLonPoint mEndPoints = new LatLonPoint(clickMarker.getPosition().latitude, clickMarker.getPosition().longitude);       //定义 终点
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoints, mEndPoints);
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 0);
            mRouteSearch.calculateRideRouteAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // poi搜索
    public void doSearchQuery(String keyWord, double latitude, double longitude) {
        // Logs the arguments for the search.
        LogUtils.e("\u5f00\u59cb\u8fdb\u884cpoi\u641c\u7d22city--" + keyWord + "--latitude--" + latitude + "--longitude--" + longitude);
        // The keyword is et_str. The long escaped string goes in as the category argument, and the
        // keyWord parameter fills the third argument; every caller in this class passes an empty
        // string for it.
        query = new PoiSearch.Query(et_str, "\u6c7d\u8f66\u670d\u52a1|\u6c7d\u8f66\u9500\u552e|\u6c7d\u8f66\u7ef4\u4fee|\u6469\u6258\u8f66\u670d\u52a1|\u9910\u996e\u670d\u52a1|\u8d2d\u7269\u670d\u52a1|\u751f\u6d3b\u670d\u52a1|\u4f53\u80b2\u4f11\u95f2\u670d\u52a1|\u533b\u7597\u4fdd\u5065\u670d\u52a1|\u4f4f\u5bbf\u670d\u52a1|\u98ce\u666f\u540d\u80dc|\u5546\u52a1\u4f4f\u5b85|\u653f\u5e9c\u673a\u6784\u53ca\u793e\u4f1a\u56e2\u4f53|\u79d1\u6559\u6587\u5316\u670d\u52a1|\u4ea4\u901a\u8bbe\u65bd\u670d\u52a1|\u91d1\u878d\u4fdd\u9669\u670d\u52a1|\u516c\u53f8\u4f01\u4e1a|\u9053\u8def\u9644\u5c5e\u8bbe\u65bd|\u5730\u540d\u5730\u5740\u4fe1\u606f|\u516c\u5171\u8bbe\u65bd", keyWord);
        // Page size and page number come from currentPageSize (25) and currentPage (0).
        query.setPageSize(currentPageSize); // 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        /**
         *构造 PoiSearch 对象，并设置监听。
         * 需设置 PoiSearch.OnPoiSearchListener，来监听搜索结果回调。
         */
        lp = new LatLonPoint(latitude, longitude);
        if (lp != null) {
            // A new PoiSearch is built for every call, with this fragment as listener, so results
            // arrive in onPoiSearched.
            poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();//开始搜索Poi
        }
    }

    /**
     * Setters for the fragment's inputs. They write only the field named, so setStationId and
     * setStationName don't change stationId or stationName, the current selection.
     */
    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setStationId(String returnCarstationId) {
        this.returnCarstationId = returnCarstationId;
        LogUtils.e("returnCarstationId--" + this.returnCarstationId);
    }

    public void setStationName(String return_car_stationName) {
        this.return_car_stationName = return_car_stationName;
    }

    /**
     * Left empty: loading is driven by location fixes and the city-info callback, not by this
     * hook.
     */
    @Override
    protected void lazyLoad() {
    }

    public void setLatLon(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public void setGGType(String ggtype) {
        this.ggtype = ggtype;
    }

    /**
     * 获取地图上的网点列表(供车主界面返回区域外，车主主动获取车辆当前可行驶及所有可还车网点)
     */
    private void getReturnCarStatList(String type, String cityId) {
        LogUtils.e("type--" + type);
        if (isRequesting) return;
        if (type.equals("shouye_huan")) { // 首页还车网点携带进来的carId
            if (!TextUtils.isEmpty(carId)) {
                returnCarStat(cityId);
            } else {
                getreturnCarStatByCityId();
            }
        } else if (type.equals("genggai_huan")) { // 订单更改带进来的网点
            if (!TextUtils.isEmpty(carId)) {
                returnCarStat(cityId);
            } else {
                getreturnCarStatByCityId();
            }
        }
    }

    // 根据城市id获取还车网点
    private void getreturnCarStatByCityId() {
        // Marked busy before sending, so location fixes arriving meanwhile skip
        // getReturnCarStatList.
        isRequesting = true;
        LogUtils.e("latitude--" + latLng.latitude);
        LogUtils.e("longitude--" + latLng.longitude);
        LogUtils.e("cityId--" + cityId);
        Map<String, String> map = new HashMap<>();
        // Sends latLng, the last camera target or location fix, plus the city id from the
        // city-info response.
        map.put("latitude", String.valueOf(latLng.latitude));
        map.put("longitude", String.valueOf(latLng.longitude));
        map.put("cityId", cityId);
        LocationService.getInstance().getreturnCarStatByCityId(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errMsg) {
                isRequesting = false;
                LogUtils.e("\u67d0\u57ce\u5e02\u4e0b\u7684\u8f66\u8f86\u8fd8\u8f66\u7f51\u70b9\u5217\u8868(\u5730\u56fe\u5c55\u793a)\u8bf7\u6c42\u5931\u8d25--" + errMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                isRequesting = false;
                LogUtils.e("\u67d0\u57ce\u5e02\u4e0b\u7684\u8f66\u8f86\u8fd8\u8f66\u7f51\u70b9\u5217\u8868(\u5730\u56fe\u5c55\u793a)\u8bf7\u6c42\u6570\u636e--" + response);
                // An empty body leaves list and the map as they were.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                searchMapBean = new Gson().fromJson(response, SearchMapBean.class);
                if (searchMapBean.getStatus().getCode().equals("ic0001")) {
                    // On the success code the list is cleared even when no data came back, so the
                    // following redraw then shows no stations.
                    list.clear();
                    if (!CollectionUtil.isEmpty(searchMapBean.getData())) {
                        // The list is rebuilt from each successful response. addReturnCarMarker
                        // then draws each entry.
                        list.addAll(searchMapBean.getData());
                    }
                    LogUtils.e("list.size()--" + list.size());
                    // The open info window is hidden first, because the marker set is about to be
                    // rebuilt.
                    if (clickMaker != null) {
                        if (clickMaker.isInfoWindowShown()) {
                            clickMaker.hideInfoWindow();
                        }
                    }
                    // Old fences are removed before getStationDetail asks for the passed-in
                    // station's fences.
                    if (mGeoFenceClient != null) {
                        mGeoFenceClient.removeGeoFence();
                        LogUtils.e("mapFragment\u6e05\u9664\u5730\u7406\u56f4\u680f---");
                    }
                    LogUtils.e("list.get(0).getStationName() clickMaker--" + clickMaker);
                    // The passed-in name becomes the current station name, and addReturnCarMarker
                    // shows it on the station whose id equals returnCarstationId. No riding route
                    // is requested in this branch, unlike returnCarStat.
                    clickMaker.setSnippet(return_car_stationName);
                    stationName = return_car_stationName;
                    LogUtils.e("Marker\u7ed1\u5b9a\u7684\u6570\u636e---" + return_car_stationName);
                    // Starts the fence request for the passed-in station; its fences are drawn
                    // later through fenceListenter and handler.
                    getStationDetail(returnCarstationId);// 绘制车辆可行驶的范围
                    LogUtils.e("------------33333333333333333333333----" + stationName);
                    // Redraws every station and clears the map first, so this runs after the info
                    // window and fence cleanup above.
                    addReturnCarMarker(list, clickMaker);
                }
            }
        });
    }

    // 车辆取车网点的标记点
    private void addPickCarOutletMarker1(SearchMapBean.DataBean bean, Marker marker) {
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions markerOption = new MarkerOptions();
        LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
        markerOption.position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_p_p)));
        aMap.addMarker(markerOption);
    }

    // 在地图上添加车辆取车网点
    private void addPickCarOutletMarker(List<CompanyStationBean.DataBean> stationBeanList) {
        if (aMap != null) {
            aMap.clear(true);
            // 添加可以取车的网点标记
            for (CompanyStationBean.DataBean stationBean : stationBeanList) {
                MarkerOptions options = new MarkerOptions();
                LatLng latLng = new LatLng(Double.parseDouble(stationBean.getBaiduLatitude()), Double.parseDouble(stationBean.getBaiduLongitude()));
                options.position(latLng).icon(BitmapDescriptorFactory.fromView(getPickCarMarkerView(String.valueOf(stationBean.getAvaliableCarNum()))));
                Marker marker = aMap.addMarker(options);
                marker.setObject(stationBean);
            }
        }
    }

    /**
     * Chooses the icon by count: 0 to 5 each have their own image, and anything else uses
     * home_size_5_more. For example "7" or "-1" both give home_size_5_more. A non-numeric string
     * makes parseInt throw.
     */
    private View getPickCarMarkerView(String num) {
        LayoutInflater inflate1 = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View num0 = inflate1.inflate(R.layout.home_marker, null);
        ImageView image = (ImageView) num0.findViewById(R.id.image);
        int number = Integer.parseInt(num);
        if (number == 0) {
            image.setBackgroundResource(R.mipmap.home_size_0);
        } else if (number == 1) {
            image.setBackgroundResource(R.mipmap.home_size_1);
        } else if (number == 2) {
            image.setBackgroundResource(R.mipmap.home_size_2);
        } else if (number == 3) {
            image.setBackgroundResource(R.mipmap.home_size_3);
        } else if (number == 4) {
            image.setBackgroundResource(R.mipmap.home_size_4);
        } else if (number == 5) {
            image.setBackgroundResource(R.mipmap.home_size_5);
        } else {
            image.setBackgroundResource(R.mipmap.home_size_5_more);
        }
        return num0;
    }

    private void getlocationcityinfo() {
        // Without a network connection it returns before showLoading, so no loading indicator is
        // left open. Both callbacks close it.
        if (!NetworkUtils.hasInternet(getActivity())) return;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("longitude", String.valueOf(latLng.longitude));
        map.put("latitude", String.valueOf(latLng.latitude));
        LocationService.getInstance().getCityInfo(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errMsg) {
                hiddenLoading();
                LogUtils.e("\u83b7\u53d6\u57ce\u5e02\u4fe1\u606f\u8bf7\u6c42\u5931\u8d25--" + errMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("\u83b7\u53d6\u57ce\u5e02\u4fe1\u606f\u8bf7\u6c42\u6570\u636e--" + response);
                hiddenLoading();
                // On the success code, cityId is replaced and the station list is requested. The
                // raw response is then written to locationcityinfo.json, and any failure of that
                // write is ignored.
                cityInfoBean = new Gson().fromJson(response, CityInfoBean.class);
                if (cityInfoBean.getStatus().getCode().equals("ic0001")) {
                    LogUtils.e("\u83b7\u53d6\u57ce\u5e02\u4fe1\u606f\u8bf7\u6c42\u6570\u636e-- success");
                    cityId = cityInfoBean.getData().getCityId(); // 获取城市cityId
                    getReturnCarStatList(type, cityId); // 获取网点
                    try {
                        FileUtils.writeObjectToJsonFile(getActivity(), "locationcityinfo.json", response);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    //车辆还车网点、车辆送车网点、车辆取车网点的统一列表(供车主界面返回区域外，车主主动获取车辆当前可行驶车辆范围)
    private void returnCarStat(String cityId) {
        isRequesting = true;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("latitude", String.valueOf(latLng.latitude));
        map.put("longitude", String.valueOf(latLng.longitude));
        map.put("cityId", cityId);// 城市id不能为空
        map.put("name", name);// 网点名称
        map.put("carId", carId);// 车辆id
        map.put("pageNum", pageNum);// 当前页数
        map.put("rows", rows);// 页面总条数
        LocationService.getInstance().returnCarStat(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errMsg) {
                LogUtils.e("\u67d0\u57ce\u5e02\u4e0b\u7684\u8f66\u8f86\u8fd8\u8f66\u7f51\u70b9\u5217\u8868(\u5730\u56fe\u5c55\u793a)\u8bf7\u6c42\u5931\u8d25--" + errMsg);
                hiddenLoading();
                isRequesting = false;
            }

            @Override
            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                isRequesting = false;
                LogUtils.e("\u67d0\u57ce\u5e02\u4e0b\u7684\u8f66\u8f86\u8fd8\u8f66\u7f51\u70b9\u5217\u8868(\u5730\u56fe\u5c55\u793a)\u8bf7\u6c42\u6570\u636e111--" + response);
                if (response != null) {
                    if (!TextUtils.isEmpty(response)) {
                        searchMapBean = new Gson().fromJson(response, SearchMapBean.class);
                        if (searchMapBean.getStatus().getCode().equals("ic0001")) {
                            list.clear();
                            if (!CollectionUtil.isEmpty(searchMapBean.getData())) {
                                list.addAll(searchMapBean.getData());
                            }
                            // Redrawing happens only when at least one station came back.
                            if (list.size() > 0) {
                                if (clickMaker != null) {
                                    if (clickMaker.isInfoWindowShown()) {
                                        clickMaker.hideInfoWindow();
                                    }
                                }
                                if (mGeoFenceClient != null) {
                                    mGeoFenceClient.removeGeoFence();
                                    LogUtils.e("mapFragment\u6e05\u9664\u5730\u7406\u56f4\u680f---");
                                }
                                // Binds the passed-in station name to clickMaker, then requests
                                // that station's fences and a riding route from the current
                                // location to clickMaker, before redrawing markers.
                                stationName = return_car_stationName;
                                clickMaker.setSnippet(return_car_stationName);// 添加网点名称
                                LogUtils.e("Marker\u7ed1\u5b9a\u7684\u6570\u636e---" + return_car_stationName);
                                getStationDetail(returnCarstationId);// 绘制车辆可行驶的范围
                                // Before any tap, clickMaker is the marker placed at the argument
                                // position in initMaps, so the route ends there.
                                searchRidingRoute(clickMaker); // 绘制骑行路径
                                LogUtils.e("---------22222222222222222222----" + stationName);
                                addReturnCarMarker(list, clickMaker);
                            }
                        }
                    }
                }
            }
        });
    }

    // 在地图上添加车辆归还点
    private void addReturnCarMarker(List<SearchMapBean.DataBean> stationBeanList, Marker marker) {
        LogUtils.e("-------addReturnCarMarker----");
        if (aMap != null) {
            aMap.clear(true);
            for (SearchMapBean.DataBean stationBean : stationBeanList) {
                // getStationId is called on each entry, so a null station id would throw here.
                if (!stationBean.getStationId().equals(returnCarstationId)) {
                    markerOption = new MarkerOptions();
                    LatLng latLng = new LatLng(stationBean.getLatitude(), stationBean.getLongitude());
                    markerOption.icon(BitmapDescriptorFactory.fromView(getReturnCarMarkerView(stationBean.getCategory(), stationBean.getAvaliableParkingNum(), stationBean.getOvertopParkingNum())));
                    markerOption.position(latLng);
                    this.marker = aMap.addMarker(markerOption);
                    // The station bean is attached so the marker click listener can read it back.
                    this.marker.setObject(stationBean);
                } else {
                    markerOption = new MarkerOptions();
                    LatLng latLng = new LatLng(stationBean.getLatitude(), stationBean.getLongitude());
                    markerOption.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_p_p)));
                    this.marker = aMap.addMarker(markerOption);
                    this.marker.setObject(stationBean);
                    if (!TextUtils.isEmpty(stationName)) {
                        // One adapter is created and kept. Calling getInfoWindow directly inflates
                        // the view and sets tv_station_name and tv_xiangqing, and showInfoWindow
                        // then lets the map request the window itself.
                        if (mInfoWinAdapter == null)
                            mInfoWinAdapter = new InfoWinAdapter();
                        this.marker.setSnippet(stationName);
                        aMap.setInfoWindowAdapter(mInfoWinAdapter);
                        mInfoWinAdapter.getInfoWindow(this.marker);
                        this.marker.showInfoWindow();
                    }
                }
            }
        }
    }

    /**
     * Category 1 shows img_p_g without a number. Otherwise a positive free count shows img_p with
     * that count. With no free places, a positive overtop count shows img_p_rmb and zero shows
     * img_p_0. Example: category 2, 0 free and 3 overtop gives img_p_rmb with the number hidden.
     */
    private View getReturnCarMarkerView(int category, int avaliableParkingNum, int overtopParkingNum) {

        getLayoutInflater();
        LayoutInflater inflate1 = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View num0 = inflate1.inflate(R.layout.net_map_marker, null);
        ImageView image = (ImageView) num0.findViewById(R.id.image);
        TextView tvNum = (TextView) num0.findViewById(R.id.tv_num);

        if (category == 1) {
            image.setBackgroundResource(R.mipmap.img_p_g);
            tvNum.setVisibility(View.GONE);
        } else {
            if (avaliableParkingNum > 0) {
                image.setBackgroundResource(R.mipmap.img_p);
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(avaliableParkingNum + "");
            } else {
                tvNum.setVisibility(View.GONE);
                if (overtopParkingNum > 0) {
                    image.setBackgroundResource(R.mipmap.img_p_rmb);
                } else {
                    image.setBackgroundResource(R.mipmap.img_p_0);
                }
            }
        }
        return num0;
    }

    @SuppressLint("ResourceAsColor")
    private void initMaps(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        mapView.loadWorldVectorMap(false);
        aMap = mapView.getMap();
        InputStream assets = null;
        InputStream assetsExtra = null;
        byte[] styleData = null;
        byte[] styleExtraData = null;
        try {
            assets = getContext().getAssets().open("style.data");
            int length = 0;
            try {
                length = assets.available();
            } catch (IOException e) {
                e.printStackTrace();
            }
            styleData = new byte[length];
            assets.read(styleData);

            int lengthExtra = 0;
            assetsExtra = getContext().getAssets().open("style_extra.data");
            lengthExtra = assetsExtra.available();
            styleExtraData = new byte[lengthExtra];
            assetsExtra.read(styleExtraData);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (assets != null) {
                    assets.close();
                }
                if (assetsExtra != null) {
                    assetsExtra.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setStyleData(styleData);
        customMapStyleOptions.setStyleExtraData(styleExtraData);
        aMap.setCustomMapStyle(customMapStyleOptions);
        // The starting zoom is level 14. Both changeMapCenter overloads reapply the same
        // level.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        // Configures the location dot and its interval, then enables it; location fixes then reach
        // the listener set below.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle.interval(5 * 1000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.getUiSettings().setScaleControlsEnabled(true);//是否显示比例尺
        aMap.getUiSettings().setZoomControlsEnabled(false);// 是否显示地图缩放按钮
        // Rotation is turned off, and the default zoom buttons are hidden while the scale bar is
        // shown.
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        // The starting selection marker at latLng. It carries no object, so the click listener
        // below ignores taps on it.
        clickMaker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_p_p))));
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {// 监听amap地图的marker(覆盖物)的点击事件
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Both saved keys are cleared on every marker tap, before the type check, so even
                // an ignored marker resets them.
                PreferencesUtil.saveString(getActivity(),YwxConstant.hcStationId,"");
                PreferencesUtil.saveString(getActivity(),YwxConstant.hcname,"");
                // Markers that do not carry a SearchMapBean.DataBean, such as the initial
                // clickMaker, are ignored.
                if (!(marker.getObject() instanceof SearchMapBean.DataBean)) {
                    return true;
                }
                // The tapped station becomes the current one. returnCarstationId is set too, so
                // addReturnCarMarker draws it as the selected station.
                dataBean = (SearchMapBean.DataBean) marker.getObject();
                stationId = dataBean.getStationId(); //网点id
                stationName = dataBean.getStationName();
                returnCarstationId = stationId;
                LogUtils.e("marker\u76d1\u542c-stationId--" + stationId);
                /* 1.点击网点，地图上删除网点之前绑定的地理围栏
                 * 2.获取当前网点的最新围栏信息并绘制
                 * */
                clickMaker = marker;
                if (mGeoFenceClient != null) {
                    mGeoFenceClient.removeGeoFence();
                    LogUtils.e("mapFragment\u6e05\u9664\u5730\u7406\u56f4\u680f---");
                }

                // poi搜索框里面的内容置空
                etSearsh.setText("");
                // 修改搜索框的hint
                etSearsh.setHint(dataBean.getStationName());
                lat = dataBean.getLatitude();
                lng = dataBean.getLongitude();
                clickMaker.setSnippet(stationName); // 绑定网点信息
                LogUtils.e("-----------11111111111111111111111111----------" + stationName);
                // The redraw clears every overlay, so it must come before the fence request and
                // route search, or it would wipe their results.
                addReturnCarMarker(list, clickMaker);
                getStationDetail(dataBean.getStationId()); // 绘制车辆可行驶的范围
                searchRidingRoute(marker); // 绘制骑行路径
                return true;
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each finished camera move makes the viewed center the coordinates for later city
                // and station requests.
                latLng = cameraPosition.target;
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Only the first fix recenters the camera; later fixes leave the user's view
                // alone.
                if (myLocation == null) {
                    changeMapCenter(location);
                }
                myLocation = location;
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Each location fix requests city info again, which then requests the station list
                // unless one is already in flight.
                getlocationcityinfo(); // 根据经纬度获取当前城市信息
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });
    }

    //获取网点详情
    private void getStationDetail(String stationId) {
        LocationService.getInstance().getStationDetail(stationId, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errMsg) {
                LogUtils.e("home\u7f51\u70b9\u8be6\u60c5\u63a5\u53e3\u8bf7\u6c42\u5931\u8d25--" + errMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("home\u7f51\u70b9\u8be6\u60c5\u63a5\u53e3\u8bf7\u6c42\u6570\u636e--" + response);
                siteDetailBean = new Gson().fromJson(response, SiteDetailBean.class);
                if (siteDetailBean != null) {
                    if (siteDetailBean.getStatus() != null) {
                        if (!TextUtils.isEmpty(siteDetailBean.getStatus().getCode())) {
                            if (siteDetailBean.getStatus().getCode().equals("ic0001")) {
                                LogUtils.e("\u8bbe\u7f6e\u5730\u7406\u56f4\u680f111");
                                if (siteDetailBean.getData().getAppEnclosureVoList() != null && siteDetailBean.getData().getAppEnclosureVoList().size() > 0) {
                                    for (int i = 0; i < siteDetailBean.getData().getAppEnclosureVoList().size(); i++) {
                                        if (siteDetailBean.getData().getAppEnclosureVoList().get(i).getType() == 2) { // 圆形
                                            DPoint dPoiont = null;
                                            // 拿到网点的中心点
                                            for (int j = 0; j < siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().size(); j++) {
                                                dPoiont = new DPoint(siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLat(), siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLng());
                                            }
                                            // 拿到网点的半径
                                            fenceRadius = Float.parseFloat(String.valueOf(siteDetailBean.getData().getAppEnclosureVoList().get(i).getRadius()));
                                            mGeoFenceClient.addGeoFence(dPoiont, fenceRadius, "0");
                                        } else { // 多边形
                                            List<DPoint> polyGonList = new ArrayList<>();
                                            for (int j = 0; j < siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().size(); j++) {
                                                DPoint dPoint = new DPoint(siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLat(), siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLng());
                                                polyGonList.add(dPoint);
                                            }
                                            mGeoFenceClient.addGeoFence(polyGonList, "0");
                                            LogUtils.e("\u8bbe\u7f6e\u5730\u7406\u56f4\u680f222");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    // 添加地理围栏监听
    GeoFenceListener fenceListenter = new GeoFenceListener() {
        // Runs once per addGeoFence call. Error code 0 appends the created fences and signals what
        // 0 with the custom id; any other code signals what 1 with the code in arg1. Drawing is
        // left to handler.
        @Override
        public void onGeoFenceCreateFinished(List<GeoFence> list, int errorCode, String customId) {
            // 根据参数errorCode，分别处理创建成功或失败的返回
            Message message = Message.obtain();
            if (errorCode == 0) {
                LogUtils.e("\u6dfb\u52a0\u56f4\u680f\u6210\u529f");
                fenceList.addAll(list);
                // 通过Handler发送到主线程去更新地图界面上围栏的显示
                message.obj = customId;
                message.what = 0;
            } else {
                LogUtils.e("\u6dfb\u52a0\u56f4\u680f\u5931\u8d25");
                // 通过Handler发送到主线程处理失败之后的显示
                message.arg1 = errorCode;
                message.what = 1;
            }
            handler.sendMessage(message);
        }
    };

    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 0;
    public static final int GEOFENCE_STAYED = 2;
    /**
     * Message 0 leads to drawFence2Map; message 1 only reads the error code, so a failed fence
     * draws nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 围栏创建成功
                case 0:
                    StringBuffer sb = new StringBuffer();
                    sb.append("\u6dfb\u52a0\u56f4\u680f\u6210\u529f");
                    String customId = (String) msg.obj;
                    if (!TextUtils.isEmpty(customId)) {
                        sb.append("customId: ").append(customId);
                    }
                    drawFence2Map();
                    break;
                // 围栏创建失败
                case 1:
                    int errorCode = msg.arg1;
                    break;
                default:
                    break;
            }
        }
    };

    //绘制所有的围栏
    void drawFence2Map() {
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

    /**
     * Shared by all drawFence2Map threads. It is a field initializer, so it exists before any
     * thread uses it.
     */
    Object lock = new Object();

    /**
     * Round and POI fences are drawn as circles, polygon and district fences as polygons, and any
     * other type is ignored.
     */
    private void drawFence(GeoFence fence) {
        switch (fence.getType()) {
            case GeoFence.TYPE_ROUND:
                drawCircle(fence);
                break;
            case GeoFence.TYPE_POLYGON:
                drawPolygon(fence);
                break;
            case GeoFence.TYPE_AMAPPOI:
                drawCircle(fence);
                break;
            case GeoFence.TYPE_DISTRICT:
                drawPolygon(fence);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the fence's own center and radius with width 2 and the Const colors, and adds the
     * center to boundsBuilder.
     */
    private void drawCircle(GeoFence fence) {
        LatLng center = new LatLng(fence.getCenter().getLatitude(),
                fence.getCenter().getLongitude());
        aMap.addCircle(new CircleOptions().center(center)
                .radius(fence.getRadius()).strokeColor(Const.STROKE_COLOR)
                .fillColor(Const.FILL_COLOR).strokeWidth(2));
        boundsBuilder.include(center);
    }

    /**
     * A fence with no point list draws nothing. Each sub-list becomes its own polygon, and every
     * vertex is added to boundsBuilder.
     */
    private void drawPolygon(GeoFence fence) {
        PolygonOptions polygonOptions = new PolygonOptions();
        LatLng vertex = null;
        List<List<DPoint>> points = fence.getPointList();
        if (points == null || points.isEmpty()) {
            return;
        }
        for (List<DPoint> subList : points) {
            List<LatLng> lst = new ArrayList<LatLng>();
            polygonOptions = new PolygonOptions();
            for (DPoint point : subList) {
                lst.add(new LatLng(point.getLatitude(), point.getLongitude()));
                vertex = new LatLng(point.getLatitude(), point.getLongitude());
                boundsBuilder.include(vertex);
            }
            polygonOptions.addAll(lst);
            polygonOptions.strokeColor(Const.STROKE_COLOR).fillColor(Const.FILL_COLOR)
                    .strokeWidth(2);
            aMap.addPolygon(polygonOptions);
        }

    }

    /**
     * Scales the marker from 0 to full size on both axes over 500 ms at a constant rate.
     */
    private void growInto(Marker marker) {
        // x、y轴从0缩放到1，弹出效果
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
        // 插值器
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(500);
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    /**
     * The first move sets the target with zoom 0, and the second sets zoom 14, so the camera
     * always ends at level 14. Used when a POI result is tapped.
     */
    private void changeMapCenter(LatLng locate) {
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(locate,
                0, 0, 0));// 移动到指定位置
        if (aMap != null) {
            aMap.moveCamera(cu);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        }
    }

    /**
     * Same two-step move for a location fix; it is called only for the first fix.
     */
    private void changeMapCenter(Location locate) {
        LatLng center = new LatLng(locate.getLatitude(), locate.getLongitude());
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(center,
                0, 0, 0));// 移动到指定位置
        if (aMap != null) {
            aMap.moveCamera(cu);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        }
    }

    @Override
    public void onDestroyView() {
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_sure:
                if (type.equals("shouye_huan")) {
                    // 将网点的id封装进intent，替换原始的网点id
                    if (dataBean == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("stationId", dataBean.getStationId());
                    intent.putExtra("stationName", dataBean.getStationName());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    stationId = dataBean.getStationId();
                    stationName = dataBean.getStationName();
                    PreferencesUtil.saveString(getActivity(),YwxConstant.hcStationId,stationId);
                    PreferencesUtil.saveString(getActivity(),YwxConstant.hcname,stationName);
                    PreferencesUtil.saveString(getActivity(),"hcLat",String.valueOf(dataBean.getLatitude()));
                    PreferencesUtil.saveString(getActivity(),"hcLng",String.valueOf(dataBean.getLongitude()));
                    getActivity().finish();
                } else {
                    if (!TextUtils.isEmpty(stationId)) {
                        getchangeStation();
                    } else {
                        ToastUtils.showToast(context, "\u8bf7\u9009\u62e9\u8fd8\u8f66\u7f51\u70b9");
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
        }
        super.onDestroy();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        LogUtils.e("\u53d6\u5f97\u7b2c\u4e00\u9875\u7684poiitem\u6570\u636erCode--" + rCode);
        if (rCode == 1000) {// 返回成功
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    LogUtils.e("\u53d6\u5f97\u7b2c\u4e00\u9875\u7684poiitem\u6570\u636e--" + poiItems.toString());
                    loc.clear();
                    for (PoiItem poiItem : poiItems) {
                        // Poi值 并于datalist中做展示
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        double longitude = latLonPoint.getLongitude();
                        double latitude = latLonPoint.getLatitude();
                        String title = poiItem.getTitle();
                        String snippet = poiItem.getSnippet();
                        loc.add(new LocationBean(longitude, latitude, title, snippet));
                    }
                    if (loc != null && loc.size() > 0) {
                        recyelerView.setVisibility(View.VISIBLE);
                        poiAdapter = new SearchPoiAdapter(getActivity(), loc);
                        poiAdapter.notifyDataSetChanged();

                        linearLayoutManager = new LinearLayoutManager(context);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyelerView.setLayoutManager(linearLayoutManager);
                        recyelerView.setAdapter(poiAdapter);
                    } else {
                        recyelerView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * getInfoWindow supplies the whole window view, so getInfoContents is never needed and returns
     * null.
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

    /**
     * A new view is inflated on each call, and render points the two text fields at it. Tapping
     * the name saves pick-up keys when type contains "qu", and return keys only when a station was
     * tapped. Tapping the detail text opens SiteDetailsActivity with request code 1.
     */
    private View getInfoWindowView(Marker marker) {
        infoWindow = UIUtils.inflate(R.layout.infowindow);
        render(infoWindow, marker);
        tv_station_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startStationName = null;
                if (dataBean != null) {
                    // The tapped station's name is preferred; before any tap the passed-in name is
                    // used.
                    startStationName = dataBean.getStationName();
                } else {
                    startStationName = return_car_stationName;
                }
                if (type.contains("qu")) {
                    PreferencesUtil.saveString(context, YwxConstant.qcStationId, stationId);
                    PreferencesUtil.saveString(context, "qcname", startStationName);
                } else {
                    if (dataBean != null) {
                        PreferencesUtil.saveString(context, YwxConstant.hcStationId, dataBean.getStationId());
                        PreferencesUtil.saveString(context, "hcname", startStationName);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SiteDetailsActivity.class);
                if (dataBean != null) {
                    intent.putExtra("stationId", dataBean.getStationId());
                } else {
                    if (!TextUtils.isEmpty(stationId)) {
                        intent.putExtra("stationId", stationId);
                    }
                }
                intent.putExtra("ggtype", ggtype);
                if (!TextUtils.isEmpty(order_id)) {
                    intent.putExtra("order_id", order_id);
                }
                startActivityForResult(intent, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return infoWindow;
    }

    /**
     * Request code 1 is the detail screen; when it returns RESULT_OK, this screen's activity is
     * closed too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    // 更改还车网点请求
    private void getchangeStation() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", order_id); // 订单id
        map.put("stationId", stationId); // 网点id
        LocationService.getInstance().changeStation(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errMsg) {
                LogUtils.e("\u66f4\u6539\u7f51\u70b9\u8bf7\u6c42\u5931\u8d25" + errMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("\u66f4\u6539\u7f51\u70b9\u8bf7\u6c42\u6210\u529f" + response);
                CheckReturnCarAreaBean carAreaBean = new Gson().fromJson(response, CheckReturnCarAreaBean.class);
                if (carAreaBean.getStatus().getCode().equals("ic0001")) {
                    ToastUtils.showToast(context, "\u66f4\u6539\u8fd8\u8f66\u7f51\u70b9\u6210\u529f");
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Holds the fragment's loc list object itself, which onPoiSearched clears and refills on the
     * next matching result.
     */
    class SearchPoiAdapter extends RecyclerView.Adapter{
        private Activity activity;
        private List<LocationBean> list;

        public SearchPoiAdapter(Activity activity, List<LocationBean> list){
            this.activity = activity;
            this.list = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_address,parent,false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Rows are bound only while the list has items.
            if (list.size()>0){
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.tvAddressName.setText(list.get(position).getTitle());
                holder.tvAddress.setText(list.get(position).getContent());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.size()>0) {
                            // Tapping a row hides the result list and moves the camera to that
                            // place at zoom 14.
                            recyelerView.setVisibility(View.GONE);
                            LatLng latLng = new LatLng(list.get(position).getLat(), list.get(position).getLon());
                            changeMapCenter(latLng);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Row views are bound by ButterKnife in the constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_address_name)
            TextView tvAddressName;
            @BindView(R.id.tv_address)
            TextView tvAddress;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * 渲染内容
     *
     * @param view
     * @param marker
     */
    private void render(View view, Marker marker) {
        tv_station_name = (TextView) view.findViewById(R.id.tv_station_name);
        tv_xiangqing = (TextView) view.findViewById(R.id.tv_xiangqing);
        tv_station_name.setText(marker.getSnippet());
        LogUtils.e("marker\u7ed1\u5b9amarker.getSnippet()--" + marker.getSnippet());
        tv_xiangqing.setText("\u8be6\u60c5");
    }

    /**
     * Empty; onCreateView still calls it before initMaps.
     */
    private void initView() {

    }
}
