/*
 * Lets the user pick a pickup or return store spot on an AMap map. The intent supplies the mode,
 * the city and an optional starting point, and nearby or keyword-matching POIs fill a list. A
 * location fix places a marker fixed at the map centre and reverse-geocodes the starting point; a
 * successful lookup runs a nearby search. Each finished camera move schedules another nearby
 * search after 500 ms, and each edit of the search box runs a keyword search. All searches
 * overwrite the shared query field and report to onPoiSearched, which fills the list only from the
 * latest query's result.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.ChooseSPoiAdapter;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.LocationBean;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.amap.OnLocationGetListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the camera and location listener interfaces, onPoiSearched is the callback for every
 * PoiSearch built in this class; init gives the map its own anonymous listeners.
 */
public class ChooseStoresPoiActivity extends YwxBaseActivity implements View.OnClickListener, OnLocationGetListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    /**
     * These view fields are filled by ChooseStoresPoiActivity_ViewBinding during the
     * ButterKnife.bind call in onCreate, and that class's unbind sets them back to null.
     */
    LinearLayout ll_back;
    TextView tvTitle;
    EditText etPoiSearsh;
    LinearLayout rlSearch;
    MapView poiMap = null;
    RelativeLayout rlPoiLocation;
    ImageView imgClose;
    LinearLayout rlUserCar;
    LinearLayout linear_poi_map_bottom;
    RecyclerView recyclerPoiList;
    RecyclerView recycler_search_poi_list;
    TextView tvCity;
    TextView tv_tishiyu;


    public AMapLocationClient mlocationClient;
    private AMap mAmap;//地图对象
    private PoiSearch poiSearch;

    /**
     * Neither paging value changes in this class, so every search asks only for the first page,
     * with up to 25 items.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private int currentPageSize = 25;// 每页显示多少出数据

    AMapLocation amapLocation;
    private List<PoiItem> poiItems;// poi数据
    /**
     * This holds the query sent most recently; onPoiSearched compares each result's query with it
     * to drop results from superseded searches.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private LatLonPoint lp;
    private String homeCity;//配送到家的城市
    private String homeLat;//配送到家的纬度
    private String homeLon;//配送到家的经度
    /**
     * This marker is drawn at the centre of the map view and is replaced each time
     * addAboardPointMarker runs.
     */
    private Marker mAboardPositionMarker;
    /**
     * The same list is reused for the adapter rows; it is cleared and refilled on each accepted
     * POI result.
     */
    private List<LocationBean> loc = new ArrayList<>();
    private String city;
    /**
     * The last fix from the map's location layer; it stays null until the first fix arrives.
     */
    private Location myLocation = null;
    /**
     * "quche_type" selects pickup wording and the pickup icon; any other value selects return.
     */
    private String type;
    private ChooseSPoiAdapter poiAdapter;
    private LinearLayoutManager linearLayoutManager;
    Intent intent;
    private String tv_City;//接收的城市名称
    /**
     * The current text of the search box: it is the keyword for doKeywordSearchQuery, and for
     * doSearchQuery when search_type is 1.
     */
    private String et_str;
    /**
     * The starting point comes from the intent as strings; when either is empty or null, the
     * marker, reverse-geocoding and recentring are all skipped.
     */
    private String search_lat;
    private String search_lng;
    private int search_type = 0;//搜索1 地图移动0
    /**
     * A main-thread handler used to delay the search that follows a finished camera move.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_stores_poi);
        // Binding must come before init, because init writes to tvCity, tvTitle and the map view.
        ButterKnife.bind(this);
        init(savedInstanceState);
        // The check keeps the activity from registering twice; it is unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void init(Bundle savedInstanceState) {
        intent = getIntent();
        // The "type" extra must be present, because equals is called on it below.
        type = intent.getStringExtra("type");
        tv_City = intent.getStringExtra("city");
        search_lat = intent.getStringExtra("lat");
        search_lng = intent.getStringExtra("lng");
        tvCity.setText(tv_City);
        homeCity = PreferencesUtil.getString(this, "home_cityName", "");
        homeLat = PreferencesUtil.getString(this, "home_latitude", "0");
        homeLon = PreferencesUtil.getString(this, "home_longitude", "0");
        if (type.equals("quche_type")) {
            tvTitle.setText("选择取车门店");
            tv_tishiyu.setText("拖动地图，选择绿色区域的点作为取车地点");
        } else {
            tvTitle.setText("选择还车门店");
            tv_tishiyu.setText("拖动地图，选择送车地点");
        }
        // The MapView has to receive onCreate before getMap is used.
        poiMap.onCreate(savedInstanceState);// 此方法必须重写
        poiMap.loadWorldVectorMap(false);
        mAmap = poiMap.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.showMyLocation(true);
        myLocationStyle.interval(5000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(0);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        // When getMap returns null, no map listeners are installed, so only the search box can
        // trigger searches.
        if (mAmap != null) {
            mAmap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
            mAmap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            mAmap.setMapType(1);// 设置地图类型
            mAmap.getUiSettings().setMyLocationButtonEnabled(false);// 不显示默认的定位按钮
            mAmap.getUiSettings().setScaleControlsEnabled(true);//显示比例尺
            mAmap.getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
            mAmap.getUiSettings().setRotateGesturesEnabled(false);//禁止掉地图的旋转手势 设置是否可以通过手势转动地图。

            mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {//marker点击事件
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Returning true consumes the tap, so the map's default marker-click handling
                    // does not run.
                    return true;
                }
            });

            //地图移动监听
            mAmap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition position) {
                    // Each finished move posts its own delayed search, so quick moves queue
                    // several; onPoiSearched keeps only the last one. search_type is not reset
                    // here, so a typed keyword still applies.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //调用poi数据
                            doSearchQuery("", position.target.latitude, position.target.longitude);
                        }
                    }, 500);

                }
            });
            mAmap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {

                }
            });
            mAmap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    if (!(location == null)) {
                        myLocation = location;
                        // Fixes without extras are ignored.
                        if (myLocation.getExtras() != null) {
                            if (!TextUtils.isEmpty(search_lat) && !TextUtils.isEmpty(search_lng)) {
                                // This runs on every accepted fix, so the marker is recreated and
                                // the camera recentred on the intent point each time.
                                addAboardPointMarker(Double.parseDouble(search_lat), Double.parseDouble(search_lng));
                            }
                            LogUtils.e("地图定位监听myLocation--" + myLocation.toString());
                            //逆地理编码
                            GeocodeSearch geocodeSearch = new GeocodeSearch(getApplicationContext());
                            // Without a starting point, nothing further happens for this fix.
                            if (TextUtils.isEmpty(search_lat) || TextUtils.isEmpty(search_lng)) {
                                return;
                            }
                            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(search_lat), Double.parseDouble(search_lng));
                            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示使用高德坐标
                            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                @Override
                                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                                    // Only a successful code with a formatted address goes on; any
                                    // other outcome leaves city unchanged and starts no search.
                                    if (i == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                                        LogUtils.e("逆地理编码获取当前城市--" + regeocodeResult.getRegeocodeAddress().getCity());//当前城市
                                        // This switches to nearby mode, so doSearchQuery sends an
                                        // empty keyword even if text was typed earlier.
                                        search_type = 0;
                                        city = regeocodeResult.getRegeocodeAddress().getCity();
                                        LogUtils.e("-----choose-----city === " + city);
                                        if (!TextUtils.isEmpty(search_lat) && !TextUtils.isEmpty(search_lng)) {
                                            // The search is limited to the city from the intent,
                                            // tv_City, not the geocoded city stored just above.
                                            doSearchQuery(tv_City, Double.parseDouble(search_lat), Double.parseDouble(search_lng));
                                            LogUtils.e("poi-------？？？？？？？？？？？？？？");
                                        }
                                    }
                                }

                                @Override
                                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                                }
                            });
                            geocodeSearch.getFromLocationAsyn(regeocodeQuery);// 异步逆地理编码请求

                        }

                    }
                }
            });
            mAmap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {


                }
            });
        }


        etPoiSearsh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_str = etPoiSearsh.getText().toString();

                // Non-empty text switches to keyword mode. Clearing the box sets nearby mode but
                // still runs a keyword query, now with an empty keyword, over the three types in
                // tv_City.
                if (!TextUtils.isEmpty(et_str)) {
                    search_type = 1;
                    // doKeywordSearchQuery does not pass these coordinates into the request. Results are
                    // limited only by keyword, POI types and tv_City.
                    doKeywordSearchQuery(tv_City, TextUtils.isEmpty(search_lat) ? 0 : Double.valueOf(search_lat), TextUtils.isEmpty(search_lng) ? 0 : Double.valueOf(search_lng));
                } else {
                    search_type = 0;
                    doKeywordSearchQuery(tv_City, myLocation != null ? myLocation.getLatitude() : 0, myLocation != null ? myLocation.getLongitude() : 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void addAboardPointMarker(Double latitude, Double longitude) {
        // The old marker is hidden and its reference dropped before a new one is added, so only
        // the newest is visible.
        if (mAboardPositionMarker != null) {
            mAboardPositionMarker.setVisible(false);
            mAboardPositionMarker.hideInfoWindow();
            mAboardPositionMarker = null;
        }
        MarkerOptions boardOption = new MarkerOptions();//MarkerOptions类的的对象是可以设置自定义覆盖物样式参数的实例。
        boardOption.setFlat(true);
        boardOption.anchor(0.5f, 0.5f); //设置marker点覆盖物的锚点
        boardOption.position(new LatLng(latitude, longitude)); //设置marker覆盖物的(纬度和经度)位置。
        if (type.equals("quche_type")) {
            boardOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_qu)));//设置icon图标的的bitmap 资源图片
        } else {
            boardOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_song)));//设置icon图标的的bitmap 资源图片
        }
        if (mAmap != null) {
            mAboardPositionMarker = mAmap.addMarker(boardOption);//将maker信息，添加到AMap对象中
            mAboardPositionMarker.showInfoWindow();
            // This pins the marker to the pixel centre of the view, for example 540, 960 on a
            // 1080x1920 view. It then stays under the screen centre, which is the camera target
            // that nearby searches use.
            mAboardPositionMarker.setPositionByPixels(poiMap.getWidth() / 2, poiMap.getHeight() / 2);
        }
        // The camera is recentred on the intent point, not on this method's arguments; for the one
        // shown caller the two are the same.
        changeMapCenter(search_lat, search_lng);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_poi_location:
                if (!(mAmap == null)) {
                    // Does nothing when the intent brought no coordinates, because
                    // changeMapCenter returns early.
                    changeMapCenter(search_lat, search_lng);
                }
                break;
            case R.id.img_close:

                rlUserCar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The click is reported for every view, including ids that fall through to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The camera moves without animation in two steps: the first sets the target with zoom 0, the
     * second sets zoom 14, so the view always ends at level 14.
     */
    private void changeMapCenter(Location point) {
        // latlng of map center target
        LatLng Latlng1 = new LatLng(point.getLatitude(), point.getLongitude());
        CameraPosition cp = new CameraPosition(Latlng1, 0, 0, 0);// 目标位置的屏幕中心点经纬度坐标，目标的缩放级别，目标可视区域的倾斜度，以角度为单位，可视区域的方向，以角度为单位
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(cp);
        if (!(mAmap == null)) {
            mAmap.moveCamera(update);
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(14));
        }
    }

    /**
     * Empty or null strings return without moving the camera; non-numeric strings make
     * Double.parseDouble throw NumberFormatException.
     */
    private void changeMapCenter(String lat, String lng) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        // latlng of map center target
        LatLng Latlng1 = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        CameraPosition cp = new CameraPosition(Latlng1, 0, 0, 0);// 目标位置的屏幕中心点经纬度坐标，目标的缩放级别，目标可视区域的倾斜度，以角度为单位，可视区域的方向，以角度为单位
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(cp);
        if (!(mAmap == null)) {
            mAmap.moveCamera(update);
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(14));
        }
    }

    @Override
    public void onLocation(City city) {
        if (mAmap != null) {
            // This animates only the centre and keeps the current zoom; the city's coordinates
            // must be numeric strings.
            mAmap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(city.getLatitude()), Double.parseDouble(city.getLongitude()))));
        }

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Unlike the anonymous camera listener in init, this method searches at once and forces
        // nearby mode first.
        LogUtils.e("滑动地图动态展示poi数据---" + cameraPosition.target.latitude + "---" + cameraPosition.target.longitude);

        search_type = 0;
        //调用poi数据
        doSearchQuery("", cameraPosition.target.latitude, cameraPosition.target.longitude);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The location client is released if one was assigned; onDestroy repeats the same call
        // under the same null check.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        // Forwarding onDestroy lets the MapView release its resources.
        if (poiMap != null)
            poiMap.onDestroy();// 此方法必须重写
        EventBus.getDefault().unregister(this);
    }


    public void doSearchQuery(String citys, double lati, double longi) {
        String key_word = "";//写要搜索的关键字
        // Mode 0 sends an empty keyword, so only the type filter, the city and the circular bound
        // shape the result; mode 1 sends et_str.
        if (search_type == 0) {//调用poi数据
            key_word = "";
        } else {
            key_word = et_str;
        }
        query = new PoiSearch.Query(key_word, "商务住宅" + "|" + "生活服务" + "|" + "餐饮服务", citys);
        // keyWord表示搜索字符串，
        // 第二个参数表示POI搜索类型，多类型用"|"分隔
        // 第三个参数表示POI搜索区域
        query.setPageSize(currentPageSize);// 设置每页最多返回多少条poiItem
        query.setPageNum(currentPage);// 设置查询页码
        lp = new LatLonPoint(lati, longi);
        LogUtils.e("poi-------000000000000000000000");
        if (lp != null) {
            LogUtils.e("poi-------11111111111111111111");
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lati, longi), 50000, true));//设置搜索区域为以该点为圆心，其周围50000米范围
            // The result arrives later in onPoiSearched, which matches it against the query field
            // assigned above.
            poiSearch.searchPOIAsyn();// 异步搜索
            LogUtils.e("poi-------22222222222222222222222222222");
        }
    }

    public void doKeywordSearchQuery(String citys, double lati, double longi) {
        String key_word = "";//写要搜索的关键字
        key_word = et_str;
        // This uses the same types and page settings as doSearchQuery, but sets no SearchBound.
        query = new PoiSearch.Query(key_word, "商务住宅" + "|" + "生活服务" + "|" + "餐饮服务", citys);
        // keyWord表示搜索字符串，
        // 第二个参数表示POI搜索类型，多类型用"|"分隔
        // 第三个参数表示POI搜索区域
        query.setPageSize(currentPageSize);// 设置每页最多返回多少条poiItem
        query.setPageNum(currentPage);// 设置查询页码
        lp = new LatLonPoint(lati, longi);
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }


    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        LogUtils.e("poi-------333333333333333333333333");
        LogUtils.e("取得第一页的poiitem数据rCode--" + rcode);
        // Any other code leaves the list unchanged.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result for an older query is dropped, so among overlapping searches only the
                // latest fills the list.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    LogUtils.e("取得第一页的poiitem数据--" + poiItems.toString());
                    loc.clear();
                    for (PoiItem poiItem : poiItems) {
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        double longitude = latLonPoint.getLongitude();
                        double latitude = latLonPoint.getLatitude();
                        String cityName = poiItem.getTitle();
                        String address = poiItem.getSnippet();
                        // The POI title and snippet become the bean's name and address, and
                        // longitude is passed before latitude.
                        loc.add(new LocationBean(longitude, latitude, cityName, address));
                    }
                    // An empty result clears loc but sets no new adapter, so the RecyclerView
                    // keeps its previous adapter.
                    if (loc != null && loc.size() > 0) {
                        // A new adapter and layout manager are built for every non-empty result
                        // instead of updating the existing adapter.
                        poiAdapter = new ChooseSPoiAdapter(this, loc);
                        poiAdapter.notifyDataSetChanged();
                        linearLayoutManager = new LinearLayoutManager(this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerPoiList.setLayoutManager(linearLayoutManager);
                        recyclerPoiList.setAdapter(poiAdapter);
                        LogUtils.e("loc---" + loc.toString());
                    }

                }
            }
        }
    }


    private void poiSearch() {
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Events arrive on the main thread while the activity is registered, from onCreate until
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusMessage msg) {
        msg.getType();
    }

}
