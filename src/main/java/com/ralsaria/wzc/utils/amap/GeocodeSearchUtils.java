/*
 * Wraps the AMap search service for two asynchronous lookups: turning a coordinate into a named
 * place, and fetching input tips for a place name. The constructor registers this object as the
 * geocoder's listener, so reverse-geocode answers arrive in onRegeocodeSearched. That method
 * builds a PositionBean and hands it to the geocode listener, while tips go straight to the POI
 * listener. Listeners should be set before a search starts, because results are delivered later.
 */
package com.ralsaria.wzc.utils.amap;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.utils.LogUtils;

import java.util.List;

public class GeocodeSearchUtils implements GeocodeSearch.OnGeocodeSearchListener {
	
	private GeocodeSearch mGeocodeSearch;
	private Context mContext;
	
	/**
	 * Radius around the point used by every reverse-geocode query built in search.
	 */
	private static final float SEARCH_RADIUS = 50;

	private OnGeocodeGetListener geocodeGetListener;

	public void setOnGeocodeGetListener(OnGeocodeGetListener listener) {
		this.geocodeGetListener = listener;
	}

	private OnPoiGetListener poiListener;
	
	public void setOnPoiListener(OnPoiGetListener listener) {
		this.poiListener = listener;
	}

	public GeocodeSearchUtils(Context context){
		this.mContext = context;
		mGeocodeSearch = new GeocodeSearch(context);
		mGeocodeSearch.setOnGeocodeSearchListener(this);
	}
	
	/**
	 * 根据经纬度得到地址
	 * @param latitude
	 * @param longitude
	 */
	public void search(final double latitude, final double longitude){
		// Only starts the lookup; the answer comes later through onRegeocodeSearched, and it is
		// dropped there if no geocode listener is set.
		LatLonPoint point = new LatLonPoint(latitude, longitude);
		RegeocodeQuery query = new RegeocodeQuery(point, SEARCH_RADIUS, GeocodeSearch.AMAP);
		mGeocodeSearch.getFromLocationAsyn(query);
	}
	
	/**
	 * 根据POI名称得到经纬度
	 * @param poi poi名称
	 * @param city 城市对象
	 */
	public void poiSearch(String poi, City city) {
		// city must not be null, since its name is read at once; setCityLimit(false) lets tips
		// come from outside that city too.
		InputtipsQuery query = new InputtipsQuery(poi, city.getCityName());
		query.setCityLimit(false);
		Inputtips inputtips = new Inputtips(mContext, query);
		inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
			@Override
			public void onGetInputtips(List<Tip> list, int i) {
				// poiListener is called without a null check, so setOnPoiListener must come before
				// poiSearch; the int code is ignored, so a failed request still passes its list
				// through.
				poiListener.onPoiGet(list);
			}
		});
		inputtips.requestInputtipsAsyn();
	}
	
	@Override
	public void onGeocodeSearched(GeocodeResult result, int code) {
		// Forward-geocode results are only logged; nothing in this class starts such a query.
		LogUtils.i(result.toString());
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int code) {
		// A non-success code, a null result or a missing listener ends the call with nothing
		// reported.
		if(code == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getRegeocodeAddress() != null && geocodeGetListener != null) {
				RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
				PositionBean position = new PositionBean();
				List<PoiItem> pois = regeocodeAddress.getPois();
				// When there is a first POI, it supplies the name, the snippet as address and its
				// own coordinates; otherwise the formatted address fills both name and address and
				// the queried point gives the coordinates.
				PoiItem poi = (pois != null && !pois.isEmpty()) ? pois.get(0) : null;
				LatLonPoint point;
				if (poi != null) {
					point = poi.getLatLonPoint();
					position.name = poi.getTitle();
					position.address = poi.getSnippet();
				}else {
					point = result.getRegeocodeQuery().getPoint();
					position.name = regeocodeAddress.getFormatAddress();
					position.address = regeocodeAddress.getFormatAddress();
				}
				// position.city is left unset on this path.
				position.longitude = point.getLongitude();
				position.latitude = point.getLatitude();
				geocodeGetListener.onGecodeGet(position);
			}
		}
	}
}
