package com.ralsaria.wzc.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.ActivityDetailActivity;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.activity.HUCPoiActivity;
import com.ralsaria.wzc.activity.SearchNetworkActivity;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.activity.YwxLoginActivity;
import com.ralsaria.wzc.activity.me.OrderDetailActivity;
import com.ralsaria.wzc.beans.BizTokenBean;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.beans.OpenTheDoolBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.ShareUrlBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.beans.response.CompanyStationResponse;
import com.ralsaria.wzc.beans.response.YwxComInfoResponse;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CollectionUtil;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.HomeGuideTips;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Map home screen: reacts to clicks on the station, pickup, return, refresh and share controls,
 * and starts order and face-check flows from the current order state.
 */
public class RealTimeCarFragment extends com.ralsaria.wzc.base.BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {

    public static String currentCityName;

    private float currZoomLevel = 14;
    private AMap aMap = null;
    private List<CompanyStationBean.DataBean> companyStationList;
    private Location myLocation = null;
    private CompanyStationBean.DataBean dataBean = null;
    private CompanyStationBean.DataBean stationBean;
    private OrderDetailBean orderData = null;

    private String order_id = "";

    private String qcStationId = null;
    private String qcStationName = null;
    private String hcStationId = null;
    private String hcStationName = null;


    private CompanyStationResponse response;


    FrameLayout fragm_banner;
    ImageView iv_return_car;
    RecyclerView recyclerView;
    TopCountDownTips topCountDown;
    TextView tvTong;
    TextView tvYijianyc;
    TextView tv_get_car_address;
    TextView tv_return_address;
    String homeCityName;

    private String type1;
    private String type2;

    HomeGuideTips guideTips;
    private String car_type;


    private String bizToken;
    private BizTokenBean bizTokenBean;

    private CountDownTipsUtil countDownTipsUtil;

    private ProgressDialog dialog;
    private CompanyStationBean companyStationBean;

    private LatLng latLng;

    private String poi_type;
    private String banner_close;
    private String changeCityMap;

    /**
     * Starts a fresh countdown each call. Any running countdown is cancelled first, so two timers
     * never drive topCountDown together.
     */
    public void initCountDown(Long time, String from) {
        if (countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
            countDownTipsUtil = null;
        }
        if (countDownTipsUtil == null) {
            // Ticks every 1000 ms for the given time. When it ends the banner is hidden, and only
            // a "pay" countdown also cancels the order held in order_id.
            countDownTipsUtil = new CountDownTipsUtil(time, 1000, from, topCountDown, () -> {
                topCountDown.setVisibility(View.GONE);
                // from must not be null here, or the finish callback throws.
                if (from.equals("pay")) {
                    getCancelOrder(order_id);
                }
            });
            countDownTipsUtil.start();
        }
    }

    private void initViews(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        dialog = new ProgressDialog(getActivity());

        // "0" means the banner is still open. img_close sets it to "1".
        banner_close = "0";
    }

    /**
     * 点击事件
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.rl_same_get:
                // The tag of iv_return_car records the "return at same station" toggle: "1" is on
                // and "0" is off. A null tag counts as off, so the first tap turns it on.
                if (iv_return_car.getTag() != null && iv_return_car.getTag().equals("1")) {
                    iv_return_car.setBackgroundResource(R.mipmap.icon_right);
                    iv_return_car.setTag("0");
                    tv_return_address.setText("");
                    tvTong.setTextColor(getResources().getColor(R.color.grey_text));
                    // Turning the toggle off clears the saved return station, so no stale pickup
                    // id stays as the return id.
                    PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, "");
                } else {
                    iv_return_car.setBackgroundResource(R.mipmap.icon_right_sel);
                    iv_return_car.setTag("1");
                    tvTong.setTextColor(getResources().getColor(R.color.black));
                    tv_return_address.setText(tv_get_car_address.getText().toString());
                    // This local copy of the pickup id, read from preferences, hides the field of
                    // the same name, so the field is not changed here.
                    String qcStationId = PreferencesUtil.getString(getContext(), "qcStationId", "");
                    PreferencesUtil.saveString(getContext(), YwxConstant.hcStationId, qcStationId);

                }
                break;
            //地图页面  点击小车用车
            case R.id.rl_user_car:
                // The button caption decides the branch. "去支付" means an unpaid order exists, so it
                // opens that order instead of picking a station.
                if (tvYijianyc.getText().toString().equals("去支付")) {
                    if (TextUtils.isEmpty(order_id)) {
                        ToastUtils.showToast(getContext(), "暂未获取到订单信息，请稍后重试");
                        break;
                    }
                    Intent activity = new Intent(mContext, OrderDetailActivity.class);
                    activity.putExtra("orderId", order_id);
                    startActivity(activity);
                } else {
                    // Only companyStationBean is checked for data, but the loop runs over
                    // companyStationList. The two must be kept in step, or the loop can throw, and
                    // the catch below swallows it.
                    if (companyStationBean == null || CollectionUtil.isEmpty(companyStationBean.getData())) {
                        ToastUtils.showToast(mContext, "当前城市正在建设中");
                        break;
                    }
                    try {
                        List<CompanyStationBean.DataBean> shownoCarList =new ArrayList<>();

                        // Keeps only stations with at least one available car. List order is kept,
                        // so the first station in the server's list order wins.
                        for (CompanyStationBean.DataBean dataBean:companyStationList){
                          if (dataBean.getAvaliableCarNum()>0){
                              shownoCarList.add(dataBean);
                          }
                        }

                        if (shownoCarList.size()==0){
                            ToastUtils.showToast(mContext, "附近暂无网点可用车辆，请挪动地图查看");
                            break;
                        }

                        // The same station becomes both pickup and return, and its id is saved as
                        // "qcStationId" for the detail and same-station handlers.
                        dataBean = shownoCarList.get(0);
                        //选中第一个可用车辆数大于0的网点
                        qcStationId = dataBean.getStationId();
                        hcStationId = dataBean.getStationId();
                        stationBean = dataBean;
                        selectReturnCarSameAsPickCarStation();

                        PreferencesUtil.saveString(getContext(), "qcStationId", dataBean.getStationId());

                        Marker dataMarker=null;



                        // Below zoom 10 the markers are not looked up on screen. The camera zooms
                        // back to currZoomLevel (14 by default) and the markers are added again
                        // around the chosen station.
                        if (aMap.getCameraPosition().zoom < 10.0f) {
                            LogUtils.e("----找出离当前位置最近的点11111111111--");
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                            addMarker(companyStationList,dataBean.getBaiduLatitude(),dataBean.getBaiduLongitude());
                        } else {

                            // Only markers now on screen are searched. If the chosen station is
                            // off screen, the user is told no car is nearby even though one
                            // exists.
                            List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                            LogUtils.e("----找出离当前位置最近的点2222222222222222--");
                            boolean isMerkerSelected = false;

                            for (Marker marker : mapScreenMarkers) {
                                LatLng position = marker.getPosition();
                                double latitude = position.latitude;
                                double longitude = position.longitude;

                                // The marker is matched by exact double equality with the
                                // station's parsed Baidu coordinates. A marker placed at converted
                                // coordinates will not match. A coordinate string that does not
                                // parse throws, and the catch swallows it.
                                if (latitude == Double.parseDouble(dataBean.getBaiduLatitude()) && longitude == Double.parseDouble(dataBean.getBaiduLongitude())) {

                                    LogUtils.e("99999999999999999999999999999999999");
                                    dataMarker=marker;
                                    searchRidingRoute(dataMarker);
                                    showCarList(dataBean,dataMarker);
                                    isMerkerSelected = true;
                                    break;
                                }
                            }


                            if (!isMerkerSelected) {
                                ToastUtils.showToast(mContext, "附近暂无网点可用车辆，请挪动地图查看");
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_location:    //回到当前位置
                // Clearing "home_cityName" makes a later refresh use the device location rather
                // than a city chosen before.
                PreferencesUtil.saveString(mContext, "home_cityName", "");
                changeCityMap="0";
                poi_type="0";

                LogUtils.e("发送的广播信息city_name--" + currentCityName);

                if (aMap != null) {
                    // Removes the markers before stations are fetched again, so old and new ones
                    // are not mixed.
                    aMap.clear(true);
                }
                homeCityName = currentCityName;
                if (myLocation != null) {
                    LogUtils.e("-14444444444444444");
                    // Stations are reloaded only once a fix exists. With no location yet, only the
                    // status check and the recenter run.
                    findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                }
                //回到定位点时，需要调用接口
                getcheckStatus("0");

                if (aMap != null) {
                    changeMapCenter(aMap.getMyLocation());
                }
                break;
            //地图页面 刷新当前页面
            case R.id.rl_refresh:
                changeCityMap="0";
                poi_type="0";
                // Refresh order: with no saved city, use the device location. With a saved city
                // other than the current one, use its saved coordinates. Otherwise use the device
                // location again.
                String city_name = PreferencesUtil.getString(mContext, "home_cityName", "");
                String latitude = PreferencesUtil.getString(mContext, "home_latitude", "");
                String longitude = PreferencesUtil.getString(mContext, "home_longitude", "");
                try {
                    if (city_name.equals("")) {
                        if (myLocation != null) {
                            LogUtils.e("-15555555555555555555");
                            findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                        }
                    } else if (!city_name.equals(currentCityName)) {
                        LogUtils.e("-16666666666666");
                        // Saved coordinates are strings. A missing or bad value makes parseDouble
                        // throw, and the catch then falls back to the device location.
                        findCompanyStation(city_name, Double.parseDouble(latitude), Double.parseDouble(longitude), "0");
                    } else {
                        if (myLocation != null) {
                            LogUtils.e("-177777777777777777");
                            findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                        }
                    }
                } catch (Exception e) {
                    if (myLocation != null) {
                        findCompanyStation(currentCityName, myLocation.getLatitude(), myLocation.getLongitude(), "0");
                    }
                }
                break;
            //邀请好友分享
            case R.id.iv_share_friend:
                // An empty cookie is taken as logged out, so login opens instead of sharing.
                if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                    Intent newIntent = new Intent(mContext, YwxLoginActivity.class);
                    startActivity(newIntent);
                } else {
                    this.shareYwxMiniApp();
                }
                break;
            case R.id.rela_search_network:
                Intent search = new Intent(mContext, HUCPoiActivity.class);
                search.putExtra("city", currentCityName);

                // lat and lng are only passed once latLng is known. The search screen has to cope
                // without them.
                if(latLng!=null){
                    search.putExtra("lat", String.valueOf(latLng.latitude) );
                    search.putExtra("lng", String.valueOf(latLng.longitude) );
                }

                // Request code 11 tags the result from the POI search.
                startActivityForResult(search, 11);
                break;

            case R.id.ll_gtxiangqing:

                try {
                    String qcStationId = PreferencesUtil.getString(getContext(), "qcStationId", "");
                    Intent detail = new Intent(getContext(), SiteDetailsActivity.class);
                    detail.putExtra("stationId", qcStationId);
                    startActivity(detail);
                } catch (Exception ignored) {
                }


                break;
            case R.id.rela_hcwd:
                Intent searchNetwork = new Intent(mContext, SearchNetworkActivity.class);
                searchNetwork.putExtra("return_car_stationId", hcStationId);
                // Unlike the search case above, latLng is not null-checked here. A tap before
                // latLng is set throws.
                searchNetwork.putExtra("lat", String.valueOf(latLng.latitude) );
                searchNetwork.putExtra("lng", String.valueOf(latLng.longitude));
                searchNetwork.putExtra(YwxConstant.qhtype, "shouye_huan");
                searchNetwork.putExtra("return_car_stationName", tv_return_address.getText().toString().trim());
                searchNetwork.putExtra("ggtype","");
                // Request code 10001 tags the chosen return station.
                startActivityForResult(searchNetwork, 10001);


                break;

            case R.id.iv_shouye_right:

                // With no network, this returns early, so the shared tracking call at the bottom
                // is made here instead.
                if (!NetworkUtils.hasInternet(getActivity())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;

                } else {
                    Intent actvertintent = new Intent(mContext, ActivityDetailActivity.class);
                    mContext.startActivity(actvertintent);
                }

                break;
            case R.id.iv_js_guanggao:
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.img_close:
                banner_close = "1";
                fragm_banner.setVisibility(View.GONE);
                // After the banner closes, a logged-out user gets guide type 1. A logged-in user's
                // info is fetched first.
                if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) {
                    guideTips.setType(1);
                } else {
                    getUserInfo();

                }
                break;

            case R.id.iv_shouye_right_dh:

                try {

                    // For charge type 0, pickup details show only when status is "0" and pay
                    // status is "1", and return details show when status is "2". Other charge
                    // types show the return station for status "0", "1" or "2". A null orderData
                    // is absorbed by the catch.
                    if (orderData.getData().orderChargeType == 0) {
                        if (orderData.getData().status.equals("0") && orderData.getData().orderPayStatus.equals("1")) {
                            Intent intent1 = new Intent(mContext, SiteDetailsActivity.class);
                            intent1.putExtra("stationId", orderData.getData().takeStationId);
                            startActivity(intent1);
                        }
                        if (orderData.getData().status.equals("2")) {
                            Intent intent2 = new Intent(mContext, SiteDetailsActivity.class);
                            intent2.putExtra("stationId", orderData.getData().returnStationId);
                            startActivity(intent2);
                        }
                    } else {

                        if (orderData.getData().status.equals("0") || orderData.getData().status.equals("1") || orderData.getData().status.equals("2")) {
                            Intent intent3 = new Intent(mContext, SiteDetailsActivity.class);
                            intent3.putExtra("stationId", orderData.getData().returnStationId);
                            startActivity(intent3);
                        }

                    }

                } catch (Exception ignored) {
                }

                break;
            case R.id.tv_tong:
                // Copies the pickup fields into the return fields. With no pickup chosen, both
                // stay null.
                hcStationId = qcStationId;
                hcStationName = qcStationName;
                updateReturnCarAddressName(hcStationName);
                break;
        }
        // Every case that breaks ends here, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 通过活动id 弹出指定活动页面
     *
     * @param ywxCampaignId 活动id
     */
    private void getCampaignById(String ywxCampaignId) {
        LogUtils.e("活动IDcampaignId--" + ywxCampaignId);
        // An empty id returns without a request.
        if (TextUtils.isEmpty(ywxCampaignId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("campaignId", ywxCampaignId);
        CampaignService.getInstance().sharedUrl(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取分享活动项ID请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取分享活动项ID请求数据--" + response);
                ShareUrlBean shareUrlBean = new Gson().fromJson(response, ShareUrlBean.class);
                // "ic0001" opens the activity page and "ic0002" opens login. Any other code is
                // ignored without a message.
                if (shareUrlBean.getStatus().getCode().equals("ic0001")) {
                    Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                    startActivity(intent);
                } else if (shareUrlBean.getStatus().getCode().equals("ic0002")) {
                    Intent intent = new Intent(mContext, YwxLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取公司信息
     */
    private void getComInfo() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().get("/sys/getComInfo", params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取公司信息失败," + e);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                try {
                    LogUtils.e("获取公司信息请求数据--" + response);
                    YwxComInfoResponse comInfoResponse = new Gson().fromJson(response, YwxComInfoResponse.class);
                    if (comInfoResponse.getStatus().getCode().equals("ic0001")) {
                        YwxComInfo ywxComInfo = comInfoResponse.getYwxComInfo();
                        // A missing company info object leaves the flow here without a message.
                        if (ywxComInfo == null) return;
                        String faceOpen = ywxComInfo.getAppFaceOrder();
                        LogUtils.e("人脸识别开关" + (faceOpen.equals("1") ? "启用" : "未启用"));
                        LogUtils.e("人脸识别car_type--" +car_type);
                        // Face check off ("0") goes straight to the photo-upload check. "1" first
                        // asks for a bizToken. Other values do nothing. A null orderData throws
                        // here and is swallowed.
                        if (faceOpen.equals("0")) {//0=不启用，1=启用
                            int orderChargeType = orderData.getData().orderChargeType;
                            getisUploadPic(car_type);
                        } else if (faceOpen.equals("1")) {
                            BizToken();
                        }
                    } else {
                        LogUtils.e("获取公司信息失败，" + response);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 获取biztoken
     *
     */
    private void BizToken() {
        Map<String, String> params = new HashMap<>();
        // type "2" and the same order_id are also passed to FaceActivity, so the token request and
        // the face step use one order.
        params.put("type", "2");
        params.put("orderId", order_id);
        UserService.getInstance().getBizToken(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("face++获取bizToken请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("face++获取bizToken请求数据--" + response);
                bizTokenBean = new Gson().fromJson(response, BizTokenBean.class);
                if (bizTokenBean.getStatus().getCode().equals("ic0001")) {
                    bizToken = bizTokenBean.getData().getBizToken();
                    Intent intent = new Intent(mContext, FaceActivity.class);
                    intent.putExtra("bizToken", bizToken);
                    intent.putExtra("index", "index");
                    intent.putExtra("type", "2");
                    intent.putExtra("orderid", order_id);
                    // Request code 10 tags the face check result.
                    startActivityForResult(intent, 10);
                    LogUtils.e("调用人脸识别");
                } else if (bizTokenBean.getStatus().getCode().equals("ec00151")) {
                    car_type="1";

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

    private void getLayout() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().logout(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("退出登录失败");
            }

            @Override
            protected void onSuccess(Call call, String response) {

                LogUtils.e("退出登录成功--" + response);
            }
        });
    }

    /**
     * 鸣笛
     *
     */
    private void getwhistled() {
        try {
            Map<String, String> params = new HashMap<>();
            // myLocation and orderData must both be set. Otherwise the request is never sent and
            // nothing is shown to the user.
            params.put("longitude", myLocation.getLongitude() + "");
            params.put("latitude", myLocation.getLatitude() + "");
            params.put("orderId", orderData.getData().orderId);
            CarControlService.getInstance().whistled(params, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String e) {
                    LogUtils.e("鸣笛请求失败" + e);
                }

                @Override
                protected void onSuccess(Call call, String response) {
                    LogUtils.e("鸣笛请求数据" + response);
                    OpenTheDoolBean openTheDoolBean = new Gson().fromJson(response, OpenTheDoolBean.class);
                    if (openTheDoolBean.getStatus().getCode().equals("ic0001")) {
                        getPictureDialog("鸣笛成功", "", "jk");
                    }
                }
            });
        } catch (Exception e) {

        }
    }
}
