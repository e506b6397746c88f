/*
 * Map panel on the AMap SDK. It shows rental stations as markers labelled with their car counts,
 * and district markers when the map is zoomed out. It can also draw a riding route to a picked
 * station and outline a station's geofences. The host fragment must call onCreate before the other
 * lifecycle methods it forwards, and it receives taps and camera moves through MapOnClickListener.
 * Location fixes and finished camera moves start HTTP lookups whose Gson-parsed replies become
 * markers. Shared fields such as latLng, zoom, cityName, position, isLoadingStation and
 * isMarkerChange link these callbacks, together with the city ids kept in CacheUtil.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CityInfoBean;
import com.ralsaria.wzc.beans.DistrictInfoBean;
import com.ralsaria.wzc.beans.NewStationBean;
import com.ralsaria.wzc.beans.SiteDetailBean;
import com.ralsaria.wzc.fragments.BookVM;
import com.ralsaria.wzc.fragments.RealTimeVM;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.amap.LocationUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeMapView extends RelativeLayout {
    /**
     * Null until initMaps takes it from mapView, so methods that can run earlier check it first.
     */
    private AMap aMap;
    private LayoutInflater inflater;
    private MapView mapView;
    private ImageView stationPic;
    private InfoWinAdapter mInfoWinAdapter;
    private Bundle saveBundle;
    private MapOnClickListener mapListener;
    private View infoWindow;
    /**
     * Station markers in the order setMarkers added them, so position can index straight into this
     * list. setMarker also appends here.
     */
    private List<Marker> markers;
    private GeoFenceClient mGeoFenceClient;
    private BaseFragment mFragment;
    /**
     * Marker whose info window is open and whose position is the route target. markerClick,
     * showCarList and setMarker change it.
     */
    private Marker currentMarker;
    /**
     * Selects the view mode: 1 reads RealTimeVM.viewStatus and any other value reads
     * BookVM.viewStatus. With 2, station lists are never fetched.
     */
    private int type = 1;
    /**
     * Zoom level of the last camera move that getCityInfo accepted. A new reply is ignored when
     * both this and latLng are unchanged.
     */
    private float zoom = 14;
    /**
     * Last accepted camera target. The first finished camera move after load only stores it, and
     * refreshStation and getCityInfo read it later.
     */
    private LatLng latLng;
    private Context mContext;
    /**
     * City of the last reverse geocode or getCityInfo reply. A change in it tells getCityInfo that
     * the user moved into another city.
     */
    private String cityName = "";
    /**
     * Station-loading mode: 0 means markers are cleared and no stations load, 1 loads stations,
     * and 2 loads them after recentring. The camera callback turns 2 back into 1.
     */
    private int isLoadingStation = 0;
    /**
     * Tracks which marker layer is on screen: true after stations were fetched at zoom above 10,
     * false after districts were fetched at zoom 10 or below.
     */
    private boolean isMarkerChange = false;
    /**
     * Set by the map-loaded callback. Camera moves before that, such as the initial zoomTo, are
     * ignored.
     */
    private boolean isMapLoadFinish = false;
    /**
     * Created once by initGeoFenceClient; its constructor also creates mGeoFenceClient.
     */
    private AMapGeoFence mAMapGeoFence;
    private LatLngBounds.Builder boundsBuilder;
    private MyLocationStyle myLocationStyle;
    /**
     * Index in markers of the first station with at least one available car, or -1 when there is
     * none. showCarList reads it.
     */
    private int position = -1;

    public Marker getCurrentMarker() {
        return currentMarker;
    }

    /**
     * Builds the layout and the empty marker list. Tapping the station picture sends STATION to
     * mapListener, which must already be set by then.
     */
    private void initView() {
        markers = new ArrayList<>();
        View view = inflater.inflate(R.layout.home_map, this);
        mapView = view.findViewById(R.id.home_map);
        stationPic = view.findViewById(R.id.iv_station_pic);
        stationPic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mapListener.onClickType(Type.STATION, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            onResume();
        }
    }

    /**
     * Returns the last fix from the location callback with its provider replaced by cityName, so
     * callers can read the city through getProvider.
     */
    public Location getLocation() {
        location.setProvider(cityName);
        return location;
    }

    private Location location;

    public enum Type {
        MAP, MARKER, MARKER_TOP, STATION,MOVE
    }

    public interface MapOnClickListener {
        void onClickType(Type type, Object obj);
    }

    /**
     * Inflation runs here, but the map itself only starts in onCreate, which needs the hosting
     * fragment and the saved state.
     */
    public HomeMapView(Context context, AttributeSet set) {
        super(context, set);
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        initView();
    }


    /**
     * Must run before onResume or any marker call, because initMaps creates aMap, the location
     * style and the route search that later methods use.
     */
    public void onCreate(BaseFragment mFragment, Bundle saveBundle, int type) {
        this.mFragment = mFragment;
        this.saveBundle = saveBundle;
        this.type = type;
        initMaps();
    }


    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
            refreshLocation();
        }

    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onSaveInstanceState(Bundle bundle) {
        if (mapView != null) {
            mapView.onSaveInstanceState(bundle);
        }
    }

    /**
     * Destroys the MapView and removes every geofence the client added. After this, paintingLine
     * has no route search object.
     */
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
        }
        if (mRouteSearch != null) {
            mRouteSearch = null;
        }
    }

    public void setMapListener(MapOnClickListener mapOnClickListener) {
        this.mapListener = mapOnClickListener;
    }

    /**
     * Fallback coordinates that the location callback uses when a fix is missing or its latitude
     * is not positive.
     */
    private double dLatitude = 39.909187;
    private double dLongitude = 116.397451;

    /**
     * 实时定位
     */
    public void refreshLocation() {
        // Checked in order: a GONE view, a fragment hidden from the user and a map not yet created
        // each skip the refresh.
        if (HomeMapView.this.getVisibility() == View.GONE) {
            return;
        }
        if (!mFragment.getUserVisibleHint()) {
            return;
        }
        if (aMap == null) {
            return;
        }

        // The my-location layer is re-applied only in the "btn" view state.
        if (getViewType().equals("btn")) {
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }
    }

    public void refreshStation() {
        // Reloads stations for the city stored under changeCityId, around the last accepted camera
        // target rather than the device location.
        findCompanyStation(CacheUtil.getInstance().getString(mContext, "changeCityId"), latLng.longitude, latLng.latitude);
    }

    /**
     * Entering the same mode again does nothing, except mode 2, which always recentres and
     * reloads.
     */
    public void isLoadingStation(int isLoadingStation) {
        if (this.isLoadingStation == isLoadingStation && isLoadingStation != 2) {
            return;
        }
        this.isLoadingStation = isLoadingStation;
        if (isLoadingStation == 0) {
            clearMarker();
        } else {
            // While stations are loading, the station picture shown by getStationDetails is
            // hidden.
            stationPic.setVisibility(GONE);
            if (isLoadingStation == 2) {
                locationMapCenter(null);
            }
            if (location != null) {
                // The current city id is copied into changeCityId, so a later refreshStation
                // searches the device's own city again.
                String code = CacheUtil.getInstance().getString(mContext, "currentCityId");
                CacheUtil.getInstance().saveString(mContext, "changeCityId", code);
                findCompanyStation(code, location.getLongitude(), location.getLatitude());
            }
        }
    }

    public String getViewType() {
        return type == 1 ? RealTimeVM.viewStatus : BookVM.viewStatus;
    }

    private void initMaps() {
        // MapView needs onCreate with the saved bundle before getMap returns a usable AMap.
        mapView.onCreate(saveBundle);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //加载地图样式
        byte[] styleData = null;
        byte[] styleExtraData = null;
        InputStream stream = null;
        InputStream inputStream = null;
        try {
            // Each asset is read into an array sized by available(). If an open or read throws,
            // the exception is only logged, and that data stays null while the style is still
            // applied.
            stream = getContext().getAssets().open("style.data");
            int length = 0;
            try {
                length = stream.available();
            } catch (IOException e) {
                e.printStackTrace();
            }
            styleData = new byte[length];
            stream.read(styleData);
            inputStream = getContext().getAssets().open("style_extra.data");
            styleExtraData = new byte[inputStream.available()];
            inputStream.read(styleExtraData);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setStyleData(styleData);
        customMapStyleOptions.setStyleExtraData(styleExtraData);
        customMapStyleOptions.setEnable(true);
        aMap.setCustomMapStyle(customMapStyleOptions);

        //自定义定位蓝点
        myLocationStyle = new MyLocationStyle();
        // Interval of 20000 ms between location updates. Both accuracy-circle colours have alpha
        // 0, so only the custom icon shows.
        myLocationStyle.interval(20000);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.location_icon)));
        myLocationStyle.myLocationType(1);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        // The my-location layer starts only when location services report STATUS_OK. Otherwise
        // refreshLocation can turn it on later in the "btn" state.
        if (LocationUtils.locServiceStatus(mContext).equals(LocationUtils.LocStatus.STATUS_OK)) {
            aMap.setMyLocationEnabled(true);
        }


        if (mInfoWinAdapter == null) {
            mInfoWinAdapter = new InfoWinAdapter();
        }
        aMap.setInfoWindowAdapter(mInfoWinAdapter);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
        // Must run before any marker click, since paintingLine calls mRouteSearch directly.
        initRouteSearch();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                markerClick(marker);
                // Returning true marks the click as handled, so the map does not run its own
                // marker behaviour and markerClick alone decides what opens.
                return true;
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The first finished move after load only records the target, so getCityInfo
                // always has a previous latLng to compare with.
                if (!isMapLoadFinish) {
                    return;
                }
                if (latLng == null) {
                    latLng = cameraPosition.target;
                    return;
                }
                // In the "btn" state each drag asks the server for the city at the centre. A move
                // made by recentring in mode 2 instead drops the mode to 1, so it causes no
                // lookup.
                if (getViewType().equals("btn") && isLoadingStation != 2) {
                    getCityInfo(cameraPosition.target, cameraPosition.zoom);
                } else if (isLoadingStation == 2) {
                    isLoadingStation = 1;
                }
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                isMapLoadFinish = true;
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A null or non-positive fix becomes the fallback coordinates. The permission
                // request runs only on the first such fix, because locationPer goes from 1 to 2.
                if (location == null) {
                    location = new Location("");
                }
                LogUtils.e("地图定位监听--" + location.toString());
                if (location == null || location.getLatitude() <= 0) {
                    location.setLatitude(dLatitude);
                    location.setLongitude(dLongitude);
                    latLng = new LatLng(dLatitude, dLongitude);
                    if (locationPer == 1) {
                        PermissionUtils.requestLocPermissions(mFragment, 2);
                        locationPer++;
                    }
                }
                HomeMapView.this.location = location;
                // Coordinates are cached as strings under "latitude" and "longitude" for other
                // code that reads CacheUtil.
                CacheUtil.getInstance().saveString(mContext, "latitude", String.valueOf(location.getLatitude()));
                CacheUtil.getInstance().saveString(mContext, "longitude", String.valueOf(location.getLongitude()));

                GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
                LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                // Reverse-geocodes within a 500 m radius. Only a reply with code 1000 and a
                // formatted address updates cityName; other replies leave it unchanged.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, "autonavi");
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        if (i == 1000) {
                            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                                LogUtils.e("逆地理编码获取当前城市--" + regeocodeResult.getRegeocodeAddress().getCity());
                                cityName = regeocodeResult.getRegeocodeAddress().getCity();
                            }
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
                geocodeSearch.getFromLocationAsyn(query);
                // Each new fix reloads stations for the cached current city, unless loading mode
                // is 0.
                if (isLoadingStation != 0) {
                    String code = CacheUtil.getInstance().getString(mContext, "currentCityId");
                    findCompanyStation(code, HomeMapView.this.location.getLongitude(), HomeMapView.this.location.getLatitude());
                }
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (mapListener != null) {
                    mapListener.onClickType(Type.MAP, "");
                }
                // A map tap keeps the route in the "pCar" and "uCar" states and removes it in any
                // other state.
                if (!getViewType().equals("pCar") && !getViewType().equals("uCar")) {
                    clearRoute();
                }

            }
        });
    }

    /**
     * Skipped while the fragment is hidden or type is 2. The request body is a JSON object with
     * the longitude, latitude and cityId strings.
     */
    public void findCompanyStation(String cityCode, double longitude, double latitude) {
        if (!mFragment.getUserVisibleHint()) {
            return;
        }
        if(type == 2){
            return;
        }
        // Reset before the request so that setMarkers can record the first station with cars from
        // the new list.
        position = -1;
        Map<String, String> map = new HashMap<>();
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        map.put("cityId", cityCode);
        CarService.getInstance().getStationList(new Gson().toJson(map), new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String msg) {
                try {
                    NewStationBean dto = new Gson().fromJson(msg, NewStationBean.class);
                    // Existing markers are cleared for any parsed reply, before its status code is
                    // checked. An empty station list shows a "city under construction" toast
                    // instead of markers.
                    clearMarker();
                    if (dto.getStatus().getCode().equals("ic0001")) {
                        if (dto.getData().getStationModelVOList().size() > 0) {
                            setMarkers(dto.getData().getStationModelVOList());
                        } else {
                            ToastUtils.showToast(mContext, "当前城市正在建设中");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("--获取城市下列表->" + error);
            }
        });
    }

    /**
     * 用户拖动地图时获取当前地图中心位置标识
     */
    public void getCityInfo(final LatLng latLng, final float zoomLevel) {
        Map<String, String> map = new HashMap<>();
        map.put("longitude", String.valueOf(latLng.longitude));
        map.put("latitude", String.valueOf(latLng.latitude));
        LocationService.getInstance().getCityInfo(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String msg) {
                // An empty reply, a failed status code or null data ends the callback without
                // changing any state.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                CityInfoBean cityInfoBean = new Gson().fromJson(msg, CityInfoBean.class);
                if (cityInfoBean.getStatus().getCode().equals("ic0001")) {
                    CityInfoBean.DataBean data = cityInfoBean.getData();
                    if (data == null) {
                        return;
                    }
                    // A reply for the same zoom and centre already handled is ignored, so
                    // duplicate camera events do not refetch markers.
                    if (HomeMapView.this.zoom == zoomLevel && HomeMapView.this.latLng.equals(latLng)) {
                        return;
                    }
                    HomeMapView.this.zoom = zoomLevel;
                    HomeMapView.this.latLng = latLng;
                    // On a city change the new id is cached, the host gets MOVE with the city id,
                    // and isMarkerChange is set opposite to the layer needed, so the block below
                    // always fetches once.
                    if (!cityName.equals(data.getCityName())) {

                        CacheUtil.getInstance().saveString(mContext, "changeCityId", data.getCityId());
                        position = -1;
                        mapListener.onClickType(Type.MOVE, data.getCityId());
                        cityName = data.getCityName();
                        if (zoomLevel > 10) {
                            isMarkerChange = false;
                        } else {
                            isMarkerChange = true;
                        }
                    }
                    // Example: when stations are shown at zoom 12 (flag true) and the user zooms
                    // out to 9, districts load and the flag becomes false. Zooming back to 13
                    // loads stations and sets it to true again.
                    if (zoomLevel > 10) {
                        if (!isMarkerChange) {
                            findCompanyStation(data.getCityId(), HomeMapView.this.latLng.longitude, HomeMapView.this.latLng.latitude);
                            isMarkerChange = true;
                        }
                    } else {
                        if (isMarkerChange) {
                            getDistrictInfo(latLng);
                            isMarkerChange = false;
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("获取城市信息请求失败--" + error);
            }


        });
    }

    private void getDistrictInfo(LatLng latLng) {
        Map<String, String> map = new HashMap<>();
        map.put("longitude", latLng.longitude + "");
        map.put("latitude", latLng.latitude + "");
        LocationService.getInstance().districtInfo(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String msg) {
                // On a success code, markers are cleared and one text marker is added per district
                // at its own coordinates. Any exception while building them stops the loop
                // silently.
                DistrictInfoBean bean = new Gson().fromJson(msg, DistrictInfoBean.class);
                if(bean.getStatus().getCode().equals("ic0001")){
                    clearMarker();
                    try{
                        for (int i = 0; i < bean.getData().getDistricts().size(); i++) {
                            LatLng latLng2 = new LatLng(bean.getData().getDistricts().get(i).getLatitude(), bean.getData().getDistricts().get(i).getLongitude());
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(latLng2)
                                    .icon(BitmapDescriptorFactory.fromView(getDistrictMarkerView(String.valueOf(bean.getData().getDistricts().size()),bean.getData().getDistricts().get(i).getDistrictName())));
                            aMap.addMarker(markerOption);
                        }
                    }catch (Exception e){

                    }

                }
            }

            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("根据经纬度获取城市区县市信息请求失败--"+error);
            }
        });
    }

    /**
     * count must parse as an integer, and for every count of 1 or more the label ends up as
     * districtName. The view is inflated from the fragment's inflater.
     */
    private View getDistrictMarkerView(String count,String districtName){
        View view = mFragment.getLayoutInflater().inflate(R.layout.home_marker,null);
        TextView tvName = view.findViewById(R.id.tv_name);
        int markerNum = Integer.parseInt(count);
        for (int i = 0; i < markerNum; i++) {
            tvName.setText(districtName);
        }
        return view;
    }

    /**
     * The list index becomes the marker index, because markers was just cleared. The first station
     * without both coordinates ends the whole loop, so the stations after it get no marker.
     */
    private void setMarkers(List<NewStationBean.StationBean> aCode) {
        if(aMap == null) return;
        for (int i = 0; i < aCode.size(); i++) {
            NewStationBean.StationBean stationBean = aCode.get(i);
            if (TextUtils.isEmpty(stationBean.getBaiduLatitude()) || TextUtils.isEmpty(stationBean.getBaiduLongitude())) {
                return;
            }
            // Records only the first station with cars. For counts [0, 2, 5] position becomes 1.
            if (stationBean.getAvaliableCarNum() > 0 && position == -1) {
                position = i;
            }
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(Double.parseDouble(stationBean.getBaiduLatitude()), Double.parseDouble(stationBean.getBaiduLongitude())))
                    .icon(BitmapDescriptorFactory.fromView(getMarkerIcon(stationBean.getAvaliableCarNum())));
            Marker marker = aMap.addMarker(markerOption);
            // The z-index is the available car count, so a station with 5 cars is drawn above one
            // with 2 where they overlap.
            marker.setZIndex(stationBean.getAvaliableCarNum());
            // The snippet holds the station name and its distance divided by 1000. For distance
            // "2500" the value shown is 2.5. The station object is attached so clicks can recover
            // it.
            marker.setSnippet(mContext.getString(R.string.str_info_dis, stationBean.getStationName(), Double.valueOf(stationBean.getDistance()) / 1000));
            marker.setObject(stationBean);
            markers.add(marker);
        }
    }

    /**
     * Adds a marker with the car image when type is 1 and the district image otherwise. It has no
     * station object, so in the "btn" state a click on it only recentres the map.
     */
    public void setMarker(LatLng latLng, int type) {
        MarkerOptions markerOption = new MarkerOptions();
        View view = inflater.inflate(R.layout.home_marker,null);
        ImageView img = view.findViewById(R.id.image);
        if(type == 1){
            img.setImageResource(R.mipmap.car_icon);
        }else{
            img.setImageResource(R.mipmap.img_districts);
        }
        markerOption.position(latLng).icon(BitmapDescriptorFactory.fromView(view));
        currentMarker = aMap.addMarker(markerOption);
        markers.add(currentMarker);
    }

    private void markerClick(Marker marker) {
        // A marker without a station object recentres in the "btn" state. In other states the null
        // check below makes the click do nothing.
        if (marker.getObject() == null && getViewType().equals("btn")) {
            locationMapCenter(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
            return;
        }
        NewStationBean.StationBean stationBean = (NewStationBean.StationBean) marker.getObject();
        if (stationBean == null) {
            return;
        }
        // The old route and info window are removed before currentMarker changes, because
        // clearRoute hides the window of the previous marker.
        clearRoute();
        currentMarker = marker;
        mInfoWinAdapter.getInfoWindow(marker);
        marker.showInfoWindow();
        // A route is requested only when the station has cars. Either way the host gets MARKER
        // with the station.
        if (stationBean.getAvaliableCarNum() > 0) {
            paintingLine(new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude));
        }
        if (mapListener != null) {
            mapListener.onClickType(Type.MARKER, stationBean);
        }
    }

    /**
     * 创建围栏并绘制
     */
    public void paintingRegion(String code) {
        // The fence client must exist before the detail request returns, because getStationDetails
        // adds fences to it.
        initGeoFenceClient();
        getStationDetails(code);
    }

    /**
     * 定位到地图中心
     */
    public void locationMapCenter(LatLng latLng) {
        try {
            // A null argument means the last device location. With no fix yet nothing moves.
            if (latLng == null) {
                if (location == null) {
                    return;
                }
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
            // The camera moves to the target first, then zooms to level 14, so the view lands on
            // the point at a fixed zoom.
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 0, 0, 0));
            if (aMap != null) {
                aMap.moveCamera(cu);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选车
     */
    public void showCarList() {
        // The selection is cleared first, so with no station that has cars the host gets MARKER
        // with an empty string instead of a station.
        currentMarker = null;
        if (mapListener == null) {
            return;
        }
        if (position == -1) {
            mFragment.showToast("暂无可用车辆");
        } else {
            clearRoute();
            // Picks the first station with cars recorded by setMarkers, draws a route to it and
            // opens its info window, as a marker click would.
            currentMarker = markers.get(position);
            paintingLine(new LatLonPoint(currentMarker.getPosition().latitude, currentMarker.getPosition().longitude));
            mInfoWinAdapter.getInfoWindow(currentMarker);
            currentMarker.showInfoWindow();
        }
        mapListener.onClickType(Type.MARKER, currentMarker == null ? "" : currentMarker.getObject());
    }


    /**
     * 清空标记
     */
    public void clearMarker() {
        // Besides markers, clearing the map also removes the route lines and fence shapes drawn on
        // it. position is reset because markers becomes empty.
        position = -1;
        if(aMap != null){
            aMap.clear(true);
        }
        if (markers != null && markers.size() > 0) {
            markers.clear();
        }
    }

    /**
     * 清空规划线路
     */
    private void clearRoute() {
        // Route parts are removed by their own handles. Those handles are not set to null, so
        // calling this twice is harmless.
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
        if (rideRouteOverlay != null) {
            rideRouteOverlay.removeFromMap();
        }
        if (polyline != null) {
            polyline.remove();
        }
        if (polyline1 != null) {
            polyline1.remove();
        }
    }


    /**
     * 规划路径
     */
    private RouteSearch mRouteSearch;
    /**
     * Starts at 1. The location callback raises it to 2 after its first permission request, which
     * stops further requests.
     */
    private int locationPer = 1;

    /**
     * The start point is the map's current my-location. Without one, no route is requested. The
     * result arrives asynchronously in the listener set up by initRouteSearch.
     */
    public void paintingLine(LatLonPoint point) {
        if (aMap.getMyLocation() == null) {
            return;
        }
        LatLonPoint fromLatLonPoint = new LatLonPoint(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude());
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromLatLonPoint, point);
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        mRouteSearch.calculateRideRouteAsyn(query);
    }

    /**
     * A count of 0 shows the booking label. Any other count, negative included, shows the number
     * as text, so 3 becomes "3".
     */
    private View getMarkerIcon(int num) {
        View view = inflater.inflate(R.layout.home_marker,null);
        TextView tvName = view.findViewById(R.id.tv_name);
        if(num == 0){
            tvName.setText("预约");
        }else if(num == 1){
            tvName.setText(""+num);
        }else if(num == 2){
            tvName.setText(""+num);
        }else if(num == 3){
            tvName.setText(""+num);
        }else if(num == 4){
            tvName.setText(""+num);
        }else if(num == 5){
            tvName.setText(""+num);
        }else{
            tvName.setText(""+num);
        }

        return view;
    }

    private RideRouteOverlay rideRouteOverlay;
    private Polyline polyline, polyline1;

    /**
     * Only ride results are handled. Bus, drive and walk callbacks are left empty.
     */
    private void initRouteSearch() {
        mRouteSearch = new RouteSearch(mContext);
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
                // Code 1000 with at least one path is required. Only the first path is drawn.
                if (rCode != 1000 || rideRouteResult == null || rideRouteResult.getPaths() == null || rideRouteResult.getPaths().isEmpty()) {
                    return;
                }

                RidePath ridePath = rideRouteResult.getPaths().get(0);
                try {
                    // The two dotted connectors join the user's position to the route's first
                    // point and the last point of the final step to the picked marker. A failure
                    // here is logged, and the overlay is still drawn.
                    List<LatLonPoint> pointList2 = ridePath.getSteps().get(ridePath.getSteps().size() - 1).getPolyline();
                    searchMarker1(ridePath.getSteps().get(0).getPolyline().get(0).getLatitude(), ridePath.getSteps().get(0).getPolyline().get(0).getLongitude());
                    searchMarker2(pointList2.get(pointList2.size() - 1).getLatitude(), pointList2.get(pointList2.size() - 1).getLongitude());
                    LogUtils.i("路线规划--初始纬度--" + ridePath.getSteps().get(0).getPolyline().get(0).getLatitude() + "--初始经度--" + ridePath.getSteps().get(0).getPolyline().get(0).getLongitude());
                    LogUtils.i("路线规划--初始纬度(当前)--" + aMap.getMyLocation().getLatitude() + "--当前--" + aMap.getMyLocation().getLongitude());
                    LogUtils.i("路线规划--末尾纬度--" + pointList2.get(pointList2.size() - 1).getLatitude() + "--末尾经度--" + pointList2.get(pointList2.size() - 1).getLongitude());
                } catch (Exception e) {
                    LogUtils.e("-----" + e.toString());
                }
                // The overlay draws the path without step node icons, then zooms the camera so the
                // whole route fits.
                rideRouteOverlay = new RideRouteOverlay(mContext, aMap, ridePath, rideRouteResult.getStartPos(), rideRouteResult.getTargetPos());
                rideRouteOverlay.setNodeIconVisibility(false);
                rideRouteOverlay.addToMap();
                rideRouteOverlay.zoomToSpan();
            }
        });
    }


    /**
     * Dotted grey line, 20 px wide, from the current my-location to the given point. Any earlier
     * line from this method is removed first, so at most one exists.
     */
    private void searchMarker1(Double latitude, Double longitude) {
        try {
            List<LatLng> pointList1 = new ArrayList<>();
            pointList1.add(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()));
            pointList1.add(new LatLng(latitude, longitude));
            if (polyline != null) {
                polyline.remove();
            }
            polyline = aMap.addPolyline(new PolylineOptions()
                    .addAll(pointList1)
                    .width(20)
                    .setDottedLine(true)
                    .color(Color.parseColor("#CCCCCC"))
                    .setDottedLineType(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same style as searchMarker1, but it starts from currentMarker. It is replaced on each call
     * in the same way.
     */
    private void searchMarker2(Double latitude, Double longitude) {
        try {
            List<LatLng> pointList1 = new ArrayList<>();
            pointList1.add(new LatLng(currentMarker.getPosition().latitude, currentMarker.getPosition().longitude));
            pointList1.add(new LatLng(latitude, longitude));
            if (polyline1 != null) {
                polyline1.remove();
            }
            polyline1 = aMap.addPolyline(new PolylineOptions()
                    .addAll(pointList1)
                    .width(20)
                    .setDottedLine(true)
                    .color(Color.parseColor("#CCCCCC"))
                    .setDottedLineType(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getStationDetails(String code) {
        LocationService.getInstance().getStationDetail(code, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String msg) {
                try {
                    SiteDetailBean dto = new Gson().fromJson(msg, SiteDetailBean.class);
                    if (dto.getStatus().getCode().equals("ic0001")) {
                        // Fences from an earlier station are removed before the new ones are
                        // added. The first picture URL, when present and non-empty, is loaded into
                        // the station picture.
                        mGeoFenceClient.removeGeoFence();
                        String picUrl = dto.getData().getPictureList() == null || dto.getData().getPictureList().isEmpty() ? null : dto.getData().getPictureList().get(0);
                        if (picUrl == null || picUrl.equals("")) {
                        } else {
                            stationPic.setVisibility(VISIBLE);
                            GlideUtils.setUrl(mContext,stationPic, picUrl);
                        }
                        if (dto.getData().getAppEnclosureVoList() == null || dto.getData().getAppEnclosureVoList().size() <= 0) {
                            return;
                        }
                        for (int i = 0; i < dto.getData().getAppEnclosureVoList().size(); i++) {
                            // Enclosure type 2 becomes a round fence. Its centre is the last
                            // coordinate in coordVOs and its radius is converted to float through
                            // its string form. Every other type becomes a polygon fence over all
                            // its coordinates.
                            if (dto.getData().getAppEnclosureVoList().get(i).getType() == 2) {
                                DPoint dPoint = null;
                                for (int j = 0; j < dto.getData().getAppEnclosureVoList().get(i).getCoordVOs().size(); j++) {
                                    dPoint = new DPoint(dto.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLat(), dto.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLng());
                                }
                                float radius = Float.parseFloat(String.valueOf(dto.getData().getAppEnclosureVoList().get(i).getRadius()));
                                // All fences use the custom id "0". Drawing happens later, in
                                // onGeoFenceCreateFinished.
                                mGeoFenceClient.addGeoFence(dPoint, radius, "0");
                            } else {
                                List<DPoint> dPointList = new ArrayList<>();
                                for (int j = 0; j < dto.getData().getAppEnclosureVoList().get(i).getCoordVOs().size(); j++) {
                                    dPointList.add(new DPoint(dto.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLat(), dto.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLng()));
                                }
                                mGeoFenceClient.addGeoFence(dPointList, "0");
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            protected void onFailure(Call call, String error) {

            }
        });
    }

    /**
     * 初始化GEO
     */
    private void initGeoFenceClient() {
        // The first call builds the bounds builder and the listener object, which creates the
        // fence client. Later calls only remove existing fences.
        if (mAMapGeoFence == null) {
            boundsBuilder = new LatLngBounds.Builder();
            mAMapGeoFence = new AMapGeoFence();
        } else {
            mGeoFenceClient.removeGeoFence();
        }
    }

    /**
     * Owns the geofence client. The client's creation callback draws each created fence on aMap.
     */
    public class AMapGeoFence implements GeoFenceListener {

        public AMapGeoFence() {
            mGeoFenceClient = new GeoFenceClient(mContext);
            mGeoFenceClient.setGeoFenceListener(this);
            // Fences are set to trigger on entering, leaving and staying inside.
            mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT | GeoFenceClient.GEOFENCE_STAYED);
        }

        /**
         * Draws one polygon per non-null point ring and adds every point to boundsBuilder. A fence
         * with no point list draws nothing.
         */
        private void drawPolygon(GeoFence fence) {
            List<List<DPoint>> pointList = fence.getPointList();
            if (null == pointList || pointList.isEmpty()) {
                return;
            }
            List<Polygon> polygonList = new ArrayList<>();
            for (List<DPoint> subList : pointList) {
                if (null == subList) {
                    continue;
                }
                List<LatLng> lst = new ArrayList<LatLng>();
                PolygonOptions polygonOption = new PolygonOptions();
                for (DPoint point : subList) {
                    lst.add(new LatLng(point.getLatitude(), point.getLongitude()));
                    boundsBuilder.include(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                polygonOption.addAll(lst);
                polygonOption.fillColor(Const.FILL_COLOR);
                polygonOption.strokeColor(Const.STROKE_COLOR);
                polygonOption.strokeWidth(2);
                Polygon polygon = aMap.addPolygon(polygonOption);
                polygonList.add(polygon);
            }
        }

        /**
         * Draws the fence as a circle from its centre and radius, and adds only the centre to
         * boundsBuilder.
         */
        private void drawCircle(GeoFence fence) {
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.fillColor(Const.FILL_COLOR);
            circleOptions.strokeColor(Const.STROKE_COLOR);
            circleOptions.strokeWidth(2);
            circleOptions.radius(fence.getRadius());
            DPoint dPoint = fence.getCenter();
            circleOptions.center(new LatLng(dPoint.getLatitude(), dPoint.getLongitude()));
            //在地图上添加圆
            Circle circle = aMap.addCircle(circleOptions);
            boundsBuilder.include(circle.getCenter());
        }

        /**
         * Fence types 0 and 2 are drawn as circles, 1 and 3 as polygons, and any other type is
         * skipped.
         */
        private void drawFence(GeoFence fence) {
            int fenceType = fence.getType();
            switch (fenceType) {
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

        @Override
        public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
            // On success every returned fence is drawn. On failure only the error code is logged
            // and the map is left unchanged.
            if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {
                for (GeoFence fence : geoFenceList) {
                    drawFence(fence);
                }
                Log.e("TAG", "回调添加成功个数:" + geoFenceList.size());
            } else {
                Log.e("TAG", "添加围栏失败！！！！ errorCode: " + errorCode);
            }
        }
    }

    /**
     * Returns a full custom window, so getInfoContents is never needed and returns null.
     */
    public class InfoWinAdapter implements AMap.InfoWindowAdapter {

        private TextView tv_station_name;
        private ImageView iv_station_details;

        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        /**
         * Inflates a new window on every call and stores it in infoWindow. Its title is the marker
         * snippet, and the details icon sends MARKER_TOP with the marker's station object.
         */
        private View getInfoWindowView(Marker marker) {
            infoWindow = inflater.inflate(R.layout.home_info_window, null);
            tv_station_name = infoWindow.findViewById(R.id.tv_station_name);
            iv_station_details = infoWindow.findViewById(R.id.iv_station_details);
            tv_station_name.setText(marker.getSnippet());
            iv_station_details.setOnClickListener(v -> {
                if (mapListener != null) {
                    mapListener.onClickType(Type.MARKER_TOP, marker.getObject());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            return infoWindow;
        }
    }
}
