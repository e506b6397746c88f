package com.ralsaria.wzc.fragments;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.ActivityDetailActivity;
import com.ralsaria.wzc.activity.CancelOrderActivity;
import com.ralsaria.wzc.activity.CarCardActivity;
import com.ralsaria.wzc.activity.FailureActivity;
import com.ralsaria.wzc.activity.HUCPoiActivity;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.RenewActivity;
import com.ralsaria.wzc.activity.SearchNetworkActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.activity.YwxLoginActivity;
import com.ralsaria.wzc.activity.me.OrderDetailActivity;
import com.ralsaria.wzc.activity.me.user.IllegalDetailsActivity;
import com.ralsaria.wzc.amap.utils.GCJ02_BD09;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CarDetailBean;
import com.ralsaria.wzc.beans.CheckStatusBean;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.beans.OpenTheDoolBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.SiteDetailBean;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CollectionUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import java.util.ArrayList;
import java.util.List;

/**
 * 即时用车首页：地图、网点及用车订单操作。
 */
@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    private Marker car_marker;
    private LatLng latLng = null;
    FrameLayout fragm_banner;
    private CompanyStationBean companyStationBean;
    private SiteDetailBean siteDetailBean;
    private List<CompanyStationBean.DataBean> companyStationList;
    private CompanyStationBean.DataBean dataBean = null;
    private CompanyStationBean.DataBean stationBean;
    private CarDetailBean carDetailBean;
    private OrderDetailBean orderData = null;
    private String car_type; //1用车2还车
    private CheckStatusBean checkStatusBean;
    private String order_id = "";
    private OpenTheDoolBean doolBean;
    public static String currentCityName;
    LinearLayout notRegister;

    private float currZoomLevel = 14.0F;
    private AMap aMap = null;
    private Location myLocation = null;
    private boolean isShowTopAd = true;
    private String changeCityMap = "0";

    private String type1, type2;

    TextView tv_get_car_address;//取车地址、还车网点

    ImageView iv_return_car;//同还车选择

    TextView tv_return_address;

    private String poi_type = "0";
    private String qcStationId = null;
    private String qcStationName = null;
    private String hcStationId = null;
    private String hcStationName = null;


    TextView tvTong;
    TextView tvYijianyc;
    TextView tv_order_cancel, tv_order_cancel_offline;

    @Override
    public void onClick(View v) {
        // Every branch ends by reaching the trackViewOnClick call at the bottom. Branches that
        // return early call it themselves first, so each click is tracked exactly once. Any new
        // early return must do the same.
        int id = v.getId();
        if (id == R.id.userCar) {
            // An empty cookie is treated as "not logged in", so the user is sent to the login
            // screen instead of identity authentication.
            if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                startActivity(new Intent(mContext, YwxLoginActivity.class));
            } else {
                String strid = PreferencesUtil.getString(mContext, YwxConstant.idStatus, "");
                Intent I = new Intent(mContext, IdentityAuthenticationActivity.class);
                // Only an idStatus of exactly "1" opens the authentication screen with index "2".
                // An empty or any other stored value opens it with index "1".
                if (strid.equals("1")) {
                    I.putExtra("index", "2");
                } else {
                    I.putExtra("index", "1");
                }
                startActivity(I);
            }
        } else if (id == R.id.notRegister) {
            startActivity(new Intent(mContext, YwxLoginActivity.class));
        } else if (id == R.id.hone_weizhifu_order) {//跳转订单详情
            Intent I = new Intent(mContext, OrderDetailActivity.class);
            I.putExtra("orderId", checkStatusBean.getData().getOrderId());
            startActivity(I);
        } else if (id == R.id.hone_illegal) {//violaionId:跳转违章详情页需要传
            Intent I1 = new Intent(mContext, IllegalDetailsActivity.class);
            I1.putExtra("illegalId", checkStatusBean.getData().getViolaionId());
            startActivity(I1);
        } else if (id == R.id.rl_same_get) {//还车网点选择
            // The view tag holds the "return at the pickup station" toggle. "1" means checked; a
            // null tag counts as unchecked, so the first click checks it.
            if (iv_return_car.getTag() != null && iv_return_car.getTag().equals("1")) {
                iv_return_car.setBackgroundResource(R.mipmap.icon_right);
                iv_return_car.setTag("0");
                tv_return_address.setText("");
                tvTong.setTextColor(getResources().getColor(R.color.grey_text));
                // Unchecking clears the saved return station id, so no return station stays stored
                // from the earlier choice.
                PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, "");
            } else {
                iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
                iv_return_car.setTag("1");
                tvTong.setTextColor(getResources().getColor(R.color.black));

                tv_return_address.setText(tv_get_car_address.getText().toString());
                // The pickup id is read from the literal "qcStationId" key, the same key the
                // nearest-station search below writes to. It is not read from the qcStationId
                // field.
                String qcStatId = PreferencesUtil.getString(getContext(), "qcStationId", "");

                PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, qcStatId);
            }
        } else if (id == R.id.rl_mylocation) {//定位到我当前所在位置
            changeCityMap = "0";
            poi_type = "0";
            if (aMap != null)
                changeMapCenter(aMap.getMyLocation());
        } else if (id == R.id.rl_user_car) {//点击去支付
            // The button label decides the mode. When it reads "去支付" the click only opens the
            // unpaid order and never searches for stations.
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
            // The emptiness check is on companyStationBean's data, but the loop walks
            // companyStationList. Both must be filled for a search to run.
            if (companyStationBean != null && !CollectionUtil.isEmpty(companyStationBean.getData())) {
                //找出附近可用车辆网点
                try {
                    List<CompanyStationBean.DataBean> list = new ArrayList<>();
                    for (CompanyStationBean.DataBean companyStationBean : companyStationList) {
                        // Only stations with at least one available car are kept. The first one
                        // kept wins, so "nearest" depends on the order of companyStationList.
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
                    // The chosen station is used for both pickup and return, so the same-station
                    // default starts out selected.
                    hcStationId = dataBean.getStationId();
                    stationBean = dataBean;
                    selectReturnCarSameAsPickCarStation();
                    PreferencesUtil.saveString(getContext(), "qcStationId", dataBean.getStationId());

                    // When zoomed out below level 10, the camera is reset to currZoomLevel (14 by
                    // default) and the markers are redrawn around the chosen station. The click
                    // then returns without drawing a route or showing cars. A second click at the
                    // new zoom does that.
                    if (aMap.getCameraPosition().zoom < 10) {
                        LogUtils.e("----找出离当前位置最近的点11111111111--");
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                        addMarker(companyStationList, dataBean.getBaiduLatitude(), dataBean.getBaiduLongitude());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Only markers currently on screen are searched, so a station drawn off screen
                    // is reported as unavailable.
                    List<Marker> maps = aMap.getMapScreenMarkers();
                    boolean isBreak = false;
                    LogUtils.e("----找出离当前位置最近的点2222222222222222--");
                    for (Marker mk : maps) {
                        LatLng ll = mk.getPosition();
                        // Marker and station are matched by exact double equality with the parsed
                        // coordinate strings. Any rounding difference between the two means no
                        // match, and the "no cars nearby" toast is shown.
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
            // Clearing home_cityName makes a later refresh fall back to the device location rather
            // than a searched city.
            PreferencesUtil.saveString(mContext, "home_cityName", "");
            changeCityMap = "0";
            poi_type = "0";
            if (aMap != null)
                aMap.clear(true);
            if (myLocation != null) {
                LogUtils.e("-14444444444444444");
                // Stations are reloaded only when a device location is known. The status check and
                // recentring still run without one.
                findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
            }
            getcheckStatus("0");
            if (aMap != null)
                changeMapCenter(aMap.getMyLocation());
        } else if (id == R.id.rl_location_q//定位到取车网点
                || id == R.id.rl_location_y) {//定位到还车网点
            LogUtils.e("发送的广播信息city_name--" + currentCityName);
            if (aMap != null)
                aMap.clear(true);
            // These buttons do nothing without an order id. Any parse or null failure in the order
            // data is swallowed by the empty catch.
            if (!TextUtils.isEmpty(order_id)) {
                try {
                    // An orderChargeType of 0 handles states "0" (only when orderPayStatus is "1")
                    // and "2" with a station lookup. Other charge types treat "0", "1" and "2"
                    // alike.
                    if (orderData.getData().orderChargeType == 0) {
                        // This check stands alone, not chained with the one below. A paid status
                        // "0" order therefore also runs the else branch after the status "2" test,
                        // and ends with the pickup route search.
                        if (orderData.getData().status.equals("0") && orderData.getData().orderPayStatus.equals("1")) {
                            getStationDetail(orderData.getData().returnStationId, "1");
                            if (aMap != null) {
                                LatLng mLatLng = new LatLng(Double.valueOf(orderData.getData().returnCarLatitude), Double.valueOf(orderData.getData().returnCarLongitude));
                                // The position is built with zoom 0, tilt 0 and bearing 0. The
                                // next line restores currZoomLevel; without it the map would show
                                // the whole world.
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                        mLatLng, 0, 0, 0));
                                aMap.moveCamera(cameraUpdate);
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                // The map is cleared after moving and before adding the marker, so
                                // only the return-point marker drawn here remains.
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
                                    // Pickup coordinates are matched by exact equality against
                                    // on-screen markers. When nothing matches, no route is drawn
                                    // and the map stays on the return point.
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
                // Longitude comes first in both the converter call and showNavigateDialog.
                GCJ02_BD09.Gps g = GCJ02_BD09.bd09_To_Gcj02(Double.valueOf(siteDetailBean.getData().getLongitude()), Double.valueOf(siteDetailBean.getData().getLatitude()));
                showNavigateDialog(String.valueOf(g.lon), String.valueOf(g.lat),
                        siteDetailBean.getData().getStationName(), NavigateBottomDialog.DRIVING);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else if (id == R.id.rl_banshou) {//用车故障报修
            try {
                Intent failureI = new Intent(getContext(), FailureActivity.class);
                failureI.putExtra("orderId", order_id);
                // This reads carId from orderData. Without a loaded order it fails and is only
                // logged, and the repair screen is never opened.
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
            changeCityMap = "0";
            poi_type = "0";
            // Refresh picks its centre as follows. With no saved city it uses the device location.
            // With a saved city that differs from currentCityName it uses the saved coordinates.
            // With the same city it uses the device location again.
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
                        // The saved coordinates are strings. If they are empty or unparsable, the
                        // catch below falls back to the device location under currentCityName.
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
            if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                startActivity(new Intent(mContext, YwxLoginActivity.class));
            } else {
                shareYwxMiniApp();
            }
        } else if (id == R.id.rela_search_network) {
            Intent mHUCPoiIntent = new Intent(mContext, HUCPoiActivity.class);
            // A latitude of 0 or below is treated as "no fix", so the search screen only opens
            // with a known position.
            if (latLng != null && latLng.latitude > 0) {
                mHUCPoiIntent.putExtra("city", currentCityName);
                mHUCPoiIntent.putExtra("lat", String.valueOf(latLng.latitude));
                mHUCPoiIntent.putExtra("lng", String.valueOf(latLng.longitude));
                // Request code 11 identifies the result of this search when it comes back.
                startActivityForResult(mHUCPoiIntent, 11);
            } else
                showToast("定位失败或权限未开启！");
        } else if (id == R.id.ll_gtxiangqing) {//取车
            try {
                String stationId_qq = PreferencesUtil.getString(this.getContext(), "qcStationId", "");
                Intent I_qq = new Intent(this.getContext(), SiteDetailsActivity.class);
                I_qq.putExtra("stationId", stationId_qq);
                startActivity(I_qq);
            } catch (Exception e) {

            }
        } else if (id == R.id.rela_hcwd) {//换网点
            Intent intent = new Intent(mContext, SearchNetworkActivity.class);
            // The current return station is passed so the picker can mark it. Request code 10001
            // tells this result apart from the search above.
            intent.putExtra("return_car_stationId", hcStationId);
            intent.putExtra("lat", String.valueOf(latLng.latitude));
            intent.putExtra("lng", String.valueOf(latLng.longitude));
            intent.putExtra(YwxConstant.qhtype, "shouye_huan");
            intent.putExtra("return_car_stationName", tv_return_address.getText().toString().trim());
            intent.putExtra("ggtype", "");
            startActivityForResult(intent, 10001);

        } else if (id == R.id.img_cancleOrder) {
            // The button label chooses the action. "提前还车" asks to confirm an early return; any
            // other text opens cancellation with the order number.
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
            // car_type "1" marks a pick-up flow, per the field's own comment. type1 and type2 are
            // set before getComInfo so that call sees them.
            car_type = "1";
            type1 = "6";
            type2 = "8";
            getComInfo();
        } else if (id == R.id.tv_huanchewd) {//换车
            if (carDetailBean != null) {
                // A car with exactly one return station cannot change it, so the click is ignored.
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
                // The order id is also saved to preferences before the station picker opens. The
                // picker gets coordinates and the current return station from the loaded order.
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
            // The car card opens even without a loaded order; it just gets no carId.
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
            getopenDoor();
        } else if (id == R.id.img_suomen) {//锁门
            getcloseDoor("0");
        } else if (id == R.id.linear_qcdh) {//取车点导航
            if (!NetworkUtils.hasInternet(getActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            try {
                // If no door or location data has been loaded, the exception triggers a fresh car
                // lookup through getfindCar(true) instead of navigation.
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
            // car_type "2" marks the return flow; the confirmation dialog decides what follows.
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
            // Closing the banner stays closed for this fragment. A logged-out user then sees the
            // register prompt, and a logged-in one triggers a user info refresh.
            isShowTopAd = false;
            fragm_banner.setVisibility(View.GONE);
            if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                notRegister.setVisibility(View.VISIBLE);
            } else {
                getUserInfo();
            }
        } else if (id == R.id.iv_shouye_right_dh) {//网点详情
            try {
                // The station shown follows the same state rules as the locate buttons above. For
                // charge type 0, a paid status "0" shows the pickup station and status "2" shows
                // the return station.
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
            // This copies the pickup station into the return station and shows its name. Unlike
            // rl_same_get, it does not touch the saved preference.
            hcStationName = qcStationName;
            hcStationId = qcStationId;
            updateReturnCarAddressName(hcStationName);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
