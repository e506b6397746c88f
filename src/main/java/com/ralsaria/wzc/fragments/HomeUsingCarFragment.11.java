package com.ralsaria.wzc.fragments;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.YwxHomeActivity;
import com.ralsaria.wzc.amap.overlay.RideRouteOverlay;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CompanyStationBean;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.eventbus.EventBusUtil;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.utils.wechat.Util;
import com.ralsaria.wzc.utils.wechat.Wechat;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    MapView mapView = null;
    private String TAG = HomeUsingCarFragment.class.getName();
    LinearLayout ll_home_cars_info;
    LinearLayout linear_yijianyc;
    private CompanyStationBean companyStationBean;
    private List<CompanyStationBean.DataBean> companyStationList;
    private CountDownTipsUtil countDownTipsUtil;
    private RideRouteOverlay drivingRouteOverlay;
    private InfoWinAdapter mInfoWinAdapter;
    private CompanyStationBean.DataBean stationBean;
    private float currZoomLevel = 14.0F;
    private AMap aMap = null;
    private Location myLocation = null;
    private CompanyStationBean.DataBean dataBean = null;
    private String order_id = "";
    private String qcStationId = null;
    GeoFenceClient mGeoFenceClient = null;
    private Marker clickMaker = null;
    private NavigateBottomDialog navigateDialog;
    private HomeShareDialog shareDialog = null;
    private String strhomecity = null;
    private String cityId = null;
    private String changeCityMap = "0";

    /**
     * 移动地图中心
     */
    public void changeMapCenter(double lat, double lng, String changeCityMap) {
        LogUtils.e("------changeMapCenter------");
        this.changeCityMap = changeCityMap;
        if (aMap != null) {
            // The map is cleared before the camera moves, so stale station markers never show over
            // the new city.
            aMap.clear(true);
        }
        // Switching city hides the car info panel and shows the one-tap rent entry again.
        ll_home_cars_info.setVisibility(View.GONE);
        linear_yijianyc.setVisibility(View.VISIBLE);
        LatLng homeCity = new LatLng(lat, lng);
        // Bearing and tilt are reset to 0 here; the zoom of 0 is replaced at once by the zoom to
        // currZoomLevel below.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(homeCity, 0, 0, 0));
        if (aMap != null) {
            aMap.moveCamera(cameraUpdate);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
        }
    }

    public void setCity(String city, String cityId) {
        this.cityId = cityId;
        LogUtils.e("-100000000000000");
        findCompanyStation(city, 0, 0, "0");
    }

    public void findCompanyStation(String city, double lat, double lng, String changeCityMap) {
        // Stations are only reloaded while no order is active; with a non-empty order_id this
        // whole method does nothing.
        if (TextUtils.isEmpty(order_id)) {
            // Only a request with changeCityMap "0" stores the city name as the home city; a
            // map-driven call keeps the earlier one.
            if (changeCityMap.equals("0")) {
                strhomecity = city;
            }
            LogUtils.e("findCompanyStation，strhomecity = " + strhomecity);
            LogUtils.e("findCompanyStation，lat = " + lat + ",lng = " + lng);
            // Once a device location is known it always overrides the lat and lng passed in, so
            // callers such as setCity that pass 0, 0 still search around the user.
            if (myLocation != null) {
                lat = myLocation.getLatitude();
                lng = myLocation.getLongitude();
            }
            // Without a network the request is skipped and message 7 is posted to the handler
            // instead.
            if (!NetworkUtils.hasInternet(getActivity())) {
                handler.sendMessage(createMessage(7, "没有网络连接"));
                return;
            }


            // A null cityId is sent as an empty string so the parameter is always present in the
            // request.
            if (TextUtils.isEmpty(cityId)) {
                cityId = "";
            }

            // The old riding route is dropped before the new station list arrives.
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
                        // Only the code "ic0001" is handled; any other status code is ignored
                        // without a toast or log.
                        if (status.equals("ic0001")) {
                            // A successful reply with an empty station list means the city has no
                            // stations yet, and the user is told so by a toast.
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
     * Unlike findCompanyStation, this variant ignores order_id and myLocation, sends no cityId,
     * and gives no feedback when offline.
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
        if (null != aMap) {
            aMap.clear(true);


            for (CompanyStationBean.DataBean cdata : datas) {
                MarkerOptions overlayOptions = null;
                Marker marker = null;
                // A station with a blank coordinate ends the whole loop instead of skipping that
                // station, so every station after it in the list gets no marker.
                if (TextUtils.isEmpty(cdata.getBaiduLatitude()) || TextUtils.isEmpty(cdata.getBaiduLongitude())) {
                    return;
                }
                // The Baidu coordinate strings go straight to Double.parseDouble, so a non-numeric
                // value throws NumberFormatException out of addMarker; in the request callbacks
                // that is caught and only printed.
                overlayOptions = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(cdata.getBaiduLatitude()), Double.parseDouble(cdata.getBaiduLongitude())))
                        .icon(BitmapDescriptorFactory.fromView(getHomeMarkerView(String.valueOf(cdata.getAvaliableCarNum()))));


                marker = aMap.addMarker(overlayOptions);
                // The station bean is attached to the marker so a tap on it can recover the
                // station without searching the list again.
                marker.setObject(cdata);
                // The lat and lng strings are matched by exact text equality with the station's
                // stored coordinates, so "30.5" and "30.50" count as different places.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {

                    if (cdata.getBaiduLongitude().equals(lng) && cdata.getBaiduLatitude().equals(lat)) {
                        clickMaker = marker;
                        // Distance comes from the bean in metres and is shown in kilometres, for
                        // example 2350 / 1000.0 = 2.35.
                        clickMaker.setSnippet(getString(R.string.str_info_dis, cdata.getStationName(), cdata.getDistance() / 1000.0));
                        mInfoWinAdapter.getInfoWindow(clickMaker);
                        clickMaker.showInfoWindow();
                        LogUtils.e("---------555555555555555555555555--- -");
                        searchRidingRoute(clickMaker);
                        showCarList(dataBean, marker);
                    }
                } else {
                    // Without coordinates, the selection is restored only when a marker was
                    // already selected before and this station's id equals qcStationId; the
                    // snippet text is then taken from stationBean, not from cdata.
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
        View view = getLayoutInflater().inflate(R.layout.home_marker, null);
        ImageView markImg = view.findViewById(R.id.image);

        TextView tvname = view.findViewById(R.id.tv_name);
        // Integer.parseInt throws on a non-numeric count, and a count of 0 or less leaves the
        // default name and image because the loop body never runs.
        int carNum = Integer.parseInt(cityCarNum);
        for (int q = 0; q < carNum; q++) {
            tvname.setText(name);
            markImg.setBackgroundResource(R.mipmap.img_districts);
        }
        return view;
    }

    private View getHomeMarkerView(String carNum) {
        View view = getLayoutInflater().inflate(R.layout.home_marker, null);
        ImageView markImg = view.findViewById(R.id.image);
        // Car counts 0 to 5 each get their own icon; any larger count uses the "5 more" icon. A
        // negative count also falls to that icon, and a non-numeric one throws.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (shareDialog != null) {
            shareDialog.cancel();
        }

        // The saved station id is cleared only when no order is active, so an ongoing order keeps
        // its station across restarts.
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

    @Override
    public void onShare(int position) {
        // Positions 0 and 1 share to WeChat with that position used as the scene and close the
        // dialog first; position 2 shares to QQ and leaves the dialog open.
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

    @Override
    public void onDestroyView() {
        // The map view is also destroyed here, before the parent tears the view down, and
        // onDestroy calls mapView.onDestroy once more if the field is still set.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }


    private void shareYwxApp(int who) {
        final Wechat wechat = new Wechat();
        final IWXAPI api = Wechat.getWxAPI(getActivity());
        // Sharing stops with a toast when WeChat is not installed, since sendReq could not be
        // delivered.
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
            // The scene put in this JSON is always 0; the real target scene is set on req.scene
            // from the who argument.
            p.put("scene", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as a transaction id that tells this request
        // apart from others.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = who;
        ((YwxHomeActivity) getActivity()).getThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    // If building the message fails, the request is still sent with whatever
                    // message it holds.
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

                // The request is sent even when the try block failed, in which case req.message
                // may still be unset.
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
        // One navigation dialog is created lazily and reused; every call fills it with new data
        // before showing it.
        if (navigateDialog == null) {
            navigateDialog = new NavigateBottomDialog(mContext);
        }
        navigateDialog.initData(title, stationAddress, tvLastPrice, flag);
        navigateDialog.show();
    }


}
