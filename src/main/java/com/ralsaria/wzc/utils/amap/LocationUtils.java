/*
 * Runs AMap location requests through one shared client and turns each fix into a City passed to
 * up to two listeners, a general one and a home one. getInstance lazily builds a single instance
 * holding the first Context it is given, and onDestroy releases the client and clears that
 * instance. Each good fix caches its coordinates, then either reports at once or first asks the
 * server for the city id through getCityId, which caches the id and then reports. A failed fix
 * caches fallback coordinates and city id "1", then reports null.
 */
package com.ralsaria.wzc.utils.amap;

import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.CityInfoBean;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LocationUtils implements AMapLocationListener {
	/**
	 * The shared instance; onDestroy sets it back to null.
	 */
	private static LocationUtils mLocationTask;
	public AMapLocationClient mLocationClient = null;
	
    private Context mContext;

    /**
     * When true, every fix goes through getCityId; when false, the server is asked only until a
     * city id has been learned.
     */
    public void setBackCity(boolean backCityId) {
        isBackCity = backCityId;
    }

    private boolean isBackCity = false;
    /**
     * Empty until a server lookup succeeds; after that it is reused for later fixes.
     */
    private String cityId = "";

	private OnLocationGetListener locationGetListener;

	//首页定位监听
	private OnLocationGetListener homeLocationListener;

    public OnLocationGetListener getLocationGetListener() {
        return locationGetListener;
    }

    public void setOnLocationGetListener(OnLocationGetListener listener) {
		locationGetListener = listener;
	}

	public void setHomeLocationListener(OnLocationGetListener homeLocationListener) {
		this.homeLocationListener = homeLocationListener;
	}

	public enum LocStatus{
        //定位可用
        STATUS_OK,
        //没有定位权限
        NO_PER,
        //没有打开定位
        NO_OPEN,
    }
	
	/**
	 * The context from the first call is kept; contexts from later calls are ignored until
	 * onDestroy clears the instance.
	 */
	public static LocationUtils getInstance(Context context) {
		if (mLocationTask == null) {
			mLocationTask = new LocationUtils(context);
		}
		return mLocationTask;
	}
	
	private LocationUtils(Context context) {
		mLocationClient = new AMapLocationClient(context);
		mLocationClient.setLocationListener(this);
		mContext = context;
	}

    /**
     * 判断定位服务是否开启
     * @param context
     * @return true 表示开启
     */
    private static boolean isLocServiceEnable(Context context) {

	    // Either the GPS or the network provider being on counts as enabled.
	    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	    boolean isGPSProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	    boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (isGPSProvider || isNetWorkProvider);
    }

    /**
     * 获取当前的定位状态
     */
    public static LocStatus locServiceStatus(Context cxt){
        // The service is checked first, so a device with location off reports NO_OPEN even when
        // permission is also missing.
        LocStatus status;
        //判断定位服务是否已经开启
        if(isLocServiceEnable(cxt)){
            //判断是否有定位权限
            if(PermissionUtils.locPermissionEnable(cxt)){
                status = LocStatus.STATUS_OK;
            } else {
                status = LocStatus.NO_PER;
            }
        }else{
            status = LocStatus.NO_OPEN;
        }

        return status;
    }

	public void startSingleLocate() {
		// One-shot fix in battery-saving mode with a 10000 ms HTTP timeout; it replaces any
		// options startLocate set on the shared client.
		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
		mLocationOption.setLocationMode(AMapLocationMode.Battery_Saving);
		mLocationOption.setOnceLocation(true);
		mLocationOption.setHttpTimeOut(10000);
		mLocationClient.setLocationOption(mLocationOption);
		mLocationClient.startLocation();
	}

	public void startLocate() {
		// Continuous high-accuracy fixes every 10000 ms until stopLocate or onDestroy; each fix
		// passes through onLocationChanged and may trigger a server call.
		AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
		mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
		mLocationOption.setOnceLocation(false);
		mLocationOption.setInterval(10000);
		mLocationClient.setLocationOption(mLocationOption);
		mLocationClient.startLocation();
	}
	
	public void stopLocate() {
		mLocationClient.stopLocation();
	}
	
	public void onDestroy() {
        //关闭定位服务
    	mLocationClient.stopLocation();
	    mLocationClient.onDestroy();
        // Clearing the instance makes the next getInstance build a new client.
        mLocationTask = null;
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Error code 0 marks a good fix; coordinates are cached as strings by concatenation, so a
		// latitude of 31.23 is stored as "31.23".
		if (location != null && location.getErrorCode() == 0) {
			CacheUtil.getInstance().saveString(mContext, "latitude", location.getLatitude() + "");
			CacheUtil.getInstance().saveString(mContext, "longitude", location.getLongitude() + "");
			City city = new City();
			city.setLatitude(location.getLatitude() + "");
			city.setLongitude(location.getLongitude() + "");
			city.setCityName(location.getCity());
			// This is the last id learned, or empty before any successful lookup.
			city.setCityId(cityId);
            if (isBackCity){
                getCityId(city);
            }else{
                // Trace with isBackCity false: the first fix finds cityId "" and goes to the
                // server; once a lookup succeeds, later fixes report straight away with the cached
                // id.
                if (cityId.equals("")){
                    getCityId(city);
                }else {
                    if (locationGetListener != null) locationGetListener.onLocation(city);
                    if (homeLocationListener != null) homeLocationListener.onLocation(city);
                }
            }
		} else {
			// A null or failed fix caches these fallback coordinates and id "1" as both the
			// current and the changed city, then gives both listeners null.
			CacheUtil.getInstance().saveString(mContext, "latitude", String.valueOf(39.909187));
			CacheUtil.getInstance().saveString(mContext, "longitude", String.valueOf(116.397451));
			CacheUtil.getInstance().saveString(mContext, "currentCityId", "1");
			CacheUtil.getInstance().saveString(mContext, "changeCityId", "1");
			if (locationGetListener != null) locationGetListener.onLocation(null);
			if (homeLocationListener != null) homeLocationListener.onLocation(null);
		}
	}

	/**
	 * Sends the coordinates to LocationService; on code "ic0001" the returned id and name replace
	 * those on city, and the id is kept in cityId and cached under both keys.
	 */
	private void getCityId(final City city) {
        Map<String, String> params = new HashMap<>();
        params.put("longitude", city.getLongitude());
        params.put("latitude", city.getLatitude());
        LocationService.getInstance().getCityInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                CityInfoBean cityInfoBean = new Gson().fromJson(response,CityInfoBean.class);
                if (cityInfoBean.getStatus().getCode().equals("ic0001")){

                    cityId = cityInfoBean.getData().getCityId();
                    city.setCityName(cityInfoBean.getData().getCityName());

                    CacheUtil.getInstance().saveString(mContext, "currentCityId", cityId);
                    CacheUtil.getInstance().saveString(mContext, "changeCityId", cityId);

                    city.setCityId(cityId);
                }

                // Listeners are called for any parsed response, so with another code city is
                // reported unchanged; onFailure reports nothing, so listeners hear nothing after a
                // network failure.
                if (locationGetListener != null) locationGetListener.onLocation(city);
                if (homeLocationListener != null) homeLocationListener.onLocation(city);

            }

            @Override
            protected void onFailure(Call call, String errorMsg) {

            }
        });
    }
}
