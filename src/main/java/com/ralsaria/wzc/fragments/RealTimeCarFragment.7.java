package com.ralsaria.wzc.fragments;
import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.YwxCarDetailActivity2;
import com.ralsaria.wzc.adapter.HomeCarAdapter;
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CityInfoBean;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.beans.DistrictInfoBean;
import com.ralsaria.wzc.beans.YwxCar;
import com.ralsaria.wzc.beans.response.CommonResponse;
import com.ralsaria.wzc.beans.response.CompanyStationResponse;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.HomePickCar;
import com.ralsaria.wzc.view.HomeUseCar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Home map fragment: city lookup by coordinates, district markers, station car lists and
 * ride route search results.
 */
public class RealTimeCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
	private String TAG = RealTimeCarFragment.class.getName();

	private Location myLocation = null;
	private AMap aMap = null;

	private LatLng latLng;
	private RouteSearch mRouteSearch;
	private Polyline polyline;
	private RideRouteOverlay drivingRouteOverlay;
	private String order_id = "";
	public static String currentCityName;
	String homeCityName;
	private String cityId;
	private String ggtype;
	private String strhomecity;

	FrameLayout fragm_banner;
	ImageView iv_return_car;
	ImageView iv_shouye_right;
	LinearLayout linear_yijianyc;
	LinearLayout ll_home_cars_info;
	HomePickCar pickCar;
	RecyclerView recyclerView;
	TextView tvTong;
	TextView tv_get_car_address;
	TextView tv_return_address;
	HomeUseCar useCar;

	/**
	 * Resolves the city for a coordinate pair and, depending on type, loads ads and stations. The
	 * type is kept in a field, so a later call overwrites it before an earlier response arrives
	 * and the callback reads the newest value.
	 */
	public void getCityInfoByLatLnt(double lat, double lnt, String type) {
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
							String cityId1 = (String) PreferencesUtil.getString(getActivity(), YwxConstant.cityId, "");
							if (data != null) {
								cityId = data.getCityId();
								// An empty type still records cityId above but skips ads, station
								// loading and the saved-city update below.
								if (TextUtils.isEmpty(ggtype)) {
									return;
								}
								// Types "1" and "3" refresh the banner. While an order id is set,
								// the banner and the right-side icon are hidden instead of loading
								// ads.
								if (ggtype.equals("1") || ggtype.equals("3")) {
									if (TextUtils.isEmpty(order_id)) {
										getAppAd(cityId);
									} else {
										fragm_banner.setVisibility(View.GONE);
										iv_shouye_right.setVisibility(View.GONE);
									}
								}
								// Stations are only requested when zoomed in past level 10.
								// Otherwise they are requested when the current city differs from
								// homeCityName or when no ride route is drawn, so an existing
								// route in the same city is left alone.
								if (currZoomLevel > 10) {
									LogUtils.e("679900===" + currentCityName + homeCityName + "===" + String.valueOf(drivingRouteOverlay));
									// currentCityName is dereferenced first, so a null static city
									// name throws here and the surrounding catch swallows it. The
									// saved-city update below is then skipped for this response.
									if (!currentCityName.equals(homeCityName) || drivingRouteOverlay == null) {
										findCompanyStation(data.getCityName(), lat, lnt, "0");
									}
								}
								// Preferences, homeCityName and the cached json file are written
								// only when the city id changes. Repeated lookups inside one city
								// leave homeCityName as it was.
								if (!cityId.equals(cityId1)) {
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
	 * Lighter variant that only stores the resolved city id in preferences, with no ads, stations
	 * or file cache.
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
	 * Chooses the coordinates for the district lookup. When the home city equals the current city,
	 * or no home city is known, the live location is used. Otherwise the saved home coordinates
	 * are used, which default to "0" and so yield 0.0, 0.0 when none were stored.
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
				latitude = Double.parseDouble((String) PreferencesUtil.getString(mContext, "home_latitude", "0"));
				longitude = Double.parseDouble((String) PreferencesUtil.getString(mContext, "home_longitude", "0"));
			}
		} else {
			latitude = myLocation.getLatitude();
			longitude = myLocation.getLongitude();
		}
		// myLocation must be non-null on every path, because this line dereferences it even when
		// the saved home coordinates were chosen.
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
					// Clears every existing overlay, including any drawn route, before placing one
					// marker per district.
					aMap.clear(true);
					try {
						for (int i = 0; i < bean.getData().getDistricts().size(); i++) {
							LatLng latLng = new LatLng(bean.getData().getDistricts().get(i).getLatitude(), bean.getData().getDistricts().get(i).getLongitude());
							MarkerOptions markerOptions = new MarkerOptions();
							// Each marker label gets the total district count, not a per-district
							// value. With 5 districts every marker shows "5".
							markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromView(getDistrictMarkerView(String.valueOf(bean.getData().getDistricts().size()), bean.getData().getDistricts().get(i).getDistrictName())));
							address_marker = aMap.addMarker(markerOptions);
							// The whole response bean is attached to each marker, so a click
							// handler can read all districts from any one of them.
							address_marker.setObject(bean);
						}
					} catch (Exception e) {

					}
				}
			}
		});
	}

	/**
	 * Makes the tapped station both the pick-up and return station, persisting its id and name
	 * under both key pairs before the car list loads.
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
			// Both labels were just set to the same name, so this branch always runs while
			// dataBean is non-null. It copies the pick-up id into the return id.
			if (tv_return_address.getText().toString().equals(tv_get_car_address.getText().toString())) {
				iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
				iv_return_car.setTag("1");
				tvTong.setTextColor(getResources().getColor(R.color.black));
				String qcStationId = (String) PreferencesUtil.getString(getContext(), "qcStationId", "");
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

	private void unSelectReturnCarSameAsPickCarStation() {
		iv_return_car.setBackgroundResource(R.mipmap.icon_right);
		iv_return_car.setTag("0");
	}

	private void selectReturnCarSameAsPickCarStation() {
		iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
		iv_return_car.setTag("1");
	}

	/**
	 * The first parameter is a station id despite its name.
	 */
	private void getStationDetailById(String dataBean, String businessType, String getBaiduLongitude, String getBaiduLatitude) {
		CarService.getInstance().findCarsByStationIdv2(dataBean, businessType, getBaiduLongitude, getBaiduLatitude, new YwxOkhttpCallback() {
			@Override
			protected void onFailure(Call call, String failure) {
				LogUtils.e("根据网点id获取车辆列表请求失败--" + failure);
			}

			@Override
			protected void onSuccess(Call call, String success) {
				LogUtils.e("根据网点id获取车辆列表数据--" + success);
				CommonResponse<YwxCar.DataBean> mCommonResponse = new Gson().fromJson(success, new TypeToken<CommonResponse<YwxCar.DataBean>>() {
				}.getType());
				if (mCommonResponse != null && mCommonResponse.getStatus().getCode().equals("ic0001")) {
					cars = mCommonResponse.getData();
					// A fresh adapter is built on every response, and the list is also passed to
					// addCars. Whether this duplicates items depends on HomeCarAdapter.
					adapter = new HomeCarAdapter(cars, getActivity());
					adapter.notifyDataSetChanged();
					adapter.addCars(cars);
					recyclerView.setAdapter(adapter);
					// The car list panel is shown unless both the pick and use views are visible.
					if (pickCar.getVisibility() != View.VISIBLE || useCar.getVisibility() != View.VISIBLE) {
						ll_home_cars_info.setVisibility(View.VISIBLE);
						linear_yijianyc.setVisibility(View.GONE);
					}
					adapter.setOnClick(new HomeCarAdapter.OnItemClickListener() {
						@Override
						public void setClick(int position, int carId) {
							// Opening a car's details requires a return station. The label is
							// emptied when the return station differs from pick-up.
							if (tv_return_address.getText().toString().equals("")) {
								ToastUtils.showToast(mContext, "请选择还车网点");
							} else {
								Intent intent = new Intent(getActivity(), YwxCarDetailActivity2.class);
								intent.putExtra("cars", new Gson().toJson(cars));
								intent.putExtra("carId", cars.get(position).getCarId());
								// qcStationId and hcStationId here are the fields, which nothing
								// shown assigns, so they remain null.
								intent.putExtra("qcStationId", qcStationId);
								intent.putExtra("hcStationId", hcStationId);
								// latLng is the field, not the station position, and it must be
								// set before a car is tapped or this throws.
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

	private void hideCarsInfo() {
		ll_home_cars_info.setVisibility(View.GONE);
		linear_yijianyc.setVisibility(View.VISIBLE);
	}


	private HomeCarAdapter adapter;
	private Marker address_marker;
	private List<YwxCar.DataBean> cars = new ArrayList<YwxCar.DataBean>();
	private String getCarAddress = "", qcStationId = null, hcStationId = null;
	private CompanyStationResponse response;
	/**
	 * Only ride routes are handled. The other search callbacks are left empty.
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
				// Removes the previous route so that only one ride overlay is shown at a time.
				if (drivingRouteOverlay != null) {
					drivingRouteOverlay.removeFromMap();
				}
				// Assumes at least one path. errorCode is not checked, so a failed search with a
				// null result throws before the try block.
				RidePath drivePath = result.getPaths().get(0);
				LogUtils.e("11111111111111==" + drivePath);
				try {
					// The first point of the first step and the last point of the last step become
					// the start and end markers. An empty step or polyline list is caught and only
					// logged, and the overlay is still drawn.
					List<LatLonPoint> latLonPoints = drivePath.getSteps().get(drivePath.getSteps().size() - 1).getPolyline();
					searchMarker1(drivePath.getSteps().get(0).getPolyline().get(0).getLatitude(), drivePath.getSteps().get(0).getPolyline().get(0).getLongitude());
					searchMarker2(latLonPoints.get(latLonPoints.size() - 1).getLatitude(), latLonPoints.get(latLonPoints.size() - 1).getLongitude());
					LogUtils.e("路线规划--初始纬度--" + drivePath.getSteps().get(0).getPolyline().get(0).getLatitude() + "--初始经度--" + drivePath.getSteps().get(0).getPolyline().get(0).getLongitude());
					// getMyLocation can return null before the first fix. That is caught here as
					// well, and because it comes after the searchMarker calls, both markers are
					// already placed.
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
	 * Starting zoom level, read by getCityInfoByLatLnt against the threshold of 10.
	 */
	private float currZoomLevel = 14.0f;
}
