package com.ralsaria.wzc.fragments;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.YwxHomeActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.SiteDetailBean;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.wechat.Util;
import com.ralsaria.wzc.utils.wechat.Wechat;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeCarFragment extends BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    private String TAG = RealTimeCarFragment.class.getName();
    ImageView iv_shouye_right_dh;
    private float currZoomLevel = 14f;
    private AMap aMap = null;
    private BottomDialog bottomDialog;
    private OrderDetailBean orderData = null;
    private String order_id = "";
    private int RIDING;
    /**
     * Shares an app message to WeChat. The message is built and sent off the main thread; with
     * WeChat missing, only a toast is shown.
     */
    private void shareYwxApp(int shareTo) {//0:微信好友，1:朋友圈，2:收藏
        Wechat wechatPlugin = new Wechat();
        IWXAPI wxApi = Wechat.getWxAPI(getActivity());
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(getActivity(), "未安装微信");
            return;
        } else {
            JSONObject param = new JSONObject();
            try {
                JSONObject message = new JSONObject();
                message.put("title", "飞租出行送您200元自驾出行礼包！");
                message.put("description", "车龄小、车型多、车况好...飞租出行带您体验最in的自驾出行服务～");
                message.put("img", "share_icon");
                JSONObject media = new JSONObject();
                message.put("media", media);
                // The media object is already attached to message, so putting "type" after
                // message.put still reaches the JSON handed to the plugin.
                media.put("type", 7);

                param.put("message", message);
                param.put("scene", 0);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as a unique transaction id, so two shares in
            // the same millisecond would share an id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            // shareTo picks the scene: 0 friends, 1 timeline, 2 favorites. The "scene" of 0 put
            // into param is not what decides the target; req.scene is.
            req.scene = shareTo;
            ((YwxHomeActivity) (getActivity())).getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs on the activity's thread pool; if building fails, req.message stays
                        // null and sendReq still runs with it, so the failure only shows in the
                        // log.
                        req.message = wechatPlugin.buildSharingMessage(getContext(), param);
                    } catch (JSONException e) {
                        Log.e(TAG, "Failed to build sharing message.", e);
                    }

                    boolean result = wxApi.sendReq(req);
                    if (result) {
                        Log.i(TAG, "Message has been sent successfully.");
                    } else {
                        Log.i(TAG, "Message has been sent unsuccessfully.");
                    }
                }
            });
        }
    }

    /**
     * 分享小程序
     */
    private void shareYwxMiniApp() {
        Wechat wechatPlugin = new Wechat();
        IWXAPI wxApi = Wechat.getWxAPI(mContext);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(mContext, "未安装微信");
            return;
        } else {
            JSONObject param = new JSONObject();
            try {
                JSONObject message = new JSONObject();
                message.put("title", "飞租出行送您200元自驾出行礼包！");
                message.put("description", "车龄小、车型多、车况好...飞租出行带您体验最in的自驾出行服务～");
                JSONObject media = new JSONObject();
                message.put("media", media);
                media.put("type", 8);
                media.put("webpageUrl", "https://tse1-mm.cn.bing.net/th/id/OIP.vzuXspavxbjBM_nCqZ6I3gHaEf?w=321&h=194&c=7&o=5&dpr=2&pid=1.7");
                media.put("userName", "gh_MINI_PROGRAM_ID");
                media.put("path", "");
                media.put("hdImageData", "https://tse1-mm.cn.bing.net/th/id/OIP.vzuXspavxbjBM_nCqZ6I3gHaEf?w=321&h=194&c=7&o=5&dpr=2&pid=1.7");
                media.put("withShareTicket", true);
                media.put("miniprogramType", 2);//正式版:0，测试版:1，体验版:2
                param.put("message", message);
                param.put("scene", 0);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = wechatPlugin.buildTransaction("miniProgram");
            // Always sends to a chat session, whatever scene the param JSON names.
            req.scene = SendMessageToWX.Req.WXSceneSession;//0好友，1朋友圈,2收藏
            ((YwxHomeActivity) (getActivity())).getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    InputStream ins = null;
                    try {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "https://tse1-mm.cn.bing.net/th/id/OIP.vzuXspavxbjBM_nCqZ6I3gHaEf?w=321&h=194&c=7&o=5&dpr=2&pid=1.7";
                        miniProgramObj.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = "gh_MINI_PROGRAM_ID";     // 小程序原始id
                        miniProgramObj.path = "";
                        miniProgramObj.withShareTicket = true;
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = "飞租出行送您200元自驾出行礼包！";                    // 小程序消息title
                        msg.description = "";               // 小程序消息desc
                        // Fetches the cover image on the worker thread; any failure here leaves
                        // req.message null, and sendReq below still runs.
                        ins = ((YwxHomeActivity) getActivity()).getFileInputStream("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1952172700,2871122386&fm=26&gp=0.jpg");
                        msg.thumbData = Util.readBytes(ins);   // 小程序消息封面图片
                        req.message = msg;

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        LogUtils.e("Failed to build sharing message. ");
                    } finally {
                        if (ins != null) {
                            try {
                                ins.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    boolean result = wxApi.sendReq(req);
                    if (result) {
                        LogUtils.i("Message has been sent successfully");
                    } else {
                        LogUtils.i("Message has been sent unsuccessfully.");
                    }
                }
            });
        }
    }


    /**
     * 地图
     */
    private void setMap(final String lng, final String lat, final String stationName, final int type) {
        // The dialog is created once and reused; each call inflates a fresh view and attaches new
        // listeners.
        if (bottomDialog == null)
            bottomDialog = new BottomDialog(mContext, R.layout.activity_car_detail);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setCancelable(true);
        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(R.style.share_animation);
        View v_bottom = LayoutInflater.from(mContext).inflate(R.layout.dialog_daohang, null);
        // The dialog is shown before the content view is set; setContentView below swaps in the
        // inflated layout.
        bottomDialog.show();
        TextView tv_baidu = v_bottom.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = v_bottom.findViewById(R.id.tv_quxiao);
        TextView tv_gaode = v_bottom.findViewById(R.id.tv_gaode);

        //百度地图
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断百度地图是否安装
                if (isInstallBaiduMap(mContext)) {
                    //判断经纬度是否为空
                    if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                        //打开导航信息
                        openBaiduMap(mContext, Double.parseDouble(lng), Double.parseDouble(lat), stationName, type);
                        if (bottomDialog != null) {
                            if (bottomDialog.isShowing()) {
                                bottomDialog.dismiss();
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //高德地图
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No empty check here as on the Baidu path, so an empty lng or lat throws
                // NumberFormatException before the dialog closes.
                gaoDe(Double.parseDouble(lng), Double.parseDouble(lat), stationName, type);
                if (bottomDialog != null) {
                    if (bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //取消
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    if (bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Full width and content height make the dialog a bottom sheet.
        window.setContentView(v_bottom);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * @param context
     * @param packageName
     * @return 判断应用是否已安装
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * @desc 用高德地图导航
     */
    private void gaoDe(Double destinationLng, Double destinationLat, String stationName, int type) {
        if (type == RIDING) {
            stationName = "车辆位置";
        }
        LogUtils.e("-----gaode=== " + "" + destinationLng + "---" + destinationLat);
        if (isAvilible(mContext, "com.autonavi.minimap")) {
            try {
                // stationName is concatenated unencoded, so spaces or '&' in it change how the URI
                // is parsed.
                Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + destinationLat + "&dlon=" + destinationLng + "&dname=" + stationName + "&dev=0" + "&t=" + type);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Not wrapped in try, so a device with no market app throws ActivityNotFoundException
            // here.
            mContext.startActivity(intent);
        }
    }


    /**
     * 打开百度地图（目的地导航）
     */
    private void openBaiduMap(Context ctx, double desLongitude, double desLatitude, String stationName, int type) {
        // Baidu takes lat before lng in "latlng:", opposite to this method's parameter order.
        // coord_type gcj02 matches the AMap coordinates.
        String mode = type == RIDING ? "riding" : "driving";
        String destNAme = type == RIDING ? "车辆位置" : stationName;
        try {

            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + desLatitude + "," + desLongitude + "|name:" + destNAme + "&coord_type=gcj02" + "&mode=" + mode);
            ctx.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * @param context
     * @return 判断百度地图是否安装
     */
    private static boolean isInstallBaiduMap(Context context) {
        if (new File("/data/data/com.baidu.BaiduMap").exists()) {
            return true;
        } else {
            try {
                ToastUtils.showToast(context, "未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(it); //跳转应用商店下载
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(context, "请先安装百度地图");
                return false;
            }
            return false;
        }
    }

    /**
     * 地理围栏
     */
    GeoFenceClient mGeoFenceClient;
    private float fenceRadius;//围栏的半径
    private SiteDetailBean siteDetailBean;

    /**
     * 获取网点详情
     */
    private void getStationDetail(final String stationId, final String qh_type) {
        LogUtils.e("home网点stationId--" + stationId);
        LocationService.getInstance().getStationDetail(stationId, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("home网点详情接口请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("home网点详情接口请求数据--" + response);
                try {
                    // Old fences are removed first so switching stations does not pile fences up.
                    // A null client still throws at addGeoFence below.
                    if (mGeoFenceClient != null) {
                        //移除所有地理围栏，如果参数为空，移除通过此GeoFenceClient添加的所有地理围栏
                        mGeoFenceClient.removeGeoFence();
                    }
                    siteDetailBean = new Gson().fromJson(response, SiteDetailBean.class);
                    // Only code "ic0001" is handled; any other code leaves map and fences as they
                    // are.
                    if (siteDetailBean.getStatus().getCode().equals("ic0001")) {
                        LogUtils.e("home网点详情接口请求qh_type--" + qh_type);
                        if (!TextUtils.isEmpty(order_id)) {
                            // The image shows only while an order exists and qh_type is "1". An
                            // empty picture list throws, which the inner catch swallows, leaving
                            // the view visible without an image.
                            if (qh_type.equals("1")) {
                                iv_shouye_right_dh.setVisibility(View.VISIBLE);
                                try {
                                    String car_image = siteDetailBean.getData().getPictureList().get(0);
                                    GlideUtils.setUrlNoPicture(mContext, iv_shouye_right_dh, car_image);
                                } catch (Exception e) {
                                }
                            } else {
                                iv_shouye_right_dh.setVisibility(View.GONE);
                            }
                        } else {
                            iv_shouye_right_dh.setVisibility(View.GONE);
                        }

                        LogUtils.e("设置地理围栏111");
                        if (siteDetailBean.getData().getAppEnclosureVoList() != null && siteDetailBean.getData().getAppEnclosureVoList().size() > 0) {
                            for (int i = 0; i < siteDetailBean.getData().getAppEnclosureVoList().size(); i++) {
                                //遍历地理围栏
                                if (siteDetailBean.getData().getAppEnclosureVoList().get(i).getType() == 2) {
                                    //圆形
                                    DPoint centerPoint = null;
                                    for (int j = 0; j < siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().size(); j++) {
                                        centerPoint = new DPoint(siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLat(), siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLng());
                                    }
                                    // The radius goes through its string form into a float, so a
                                    // radius of 500 becomes 500.0f.
                                    fenceRadius = Float.parseFloat(String.valueOf(siteDetailBean.getData().getAppEnclosureVoList().get(i).getRadius()));
                                    //添加圆形地理围栏
                                    mGeoFenceClient.addGeoFence(centerPoint, fenceRadius, "0");
                                } else {
                                    //其他多边形
                                    List<DPoint> list = new ArrayList<>();
                                    for (int j = 0; j < siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().size(); j++) {
                                        list.add(new DPoint(siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLat(), siteDetailBean.getData().getAppEnclosureVoList().get(i).getCoordVOs().get(j).getLng()));
                                    }
                                    //添加多边形地理围栏
                                    mGeoFenceClient.addGeoFence(list, "0");
                                    LogUtils.e("设置地理围栏222");
                                }
                            }
                        }

                        if (aMap != null) {
                            try {
                                // Centers on the return location. A null orderData or a
                                // non-numeric coordinate throws, and the inner catch skips the
                                // recenter and marker.
                                LatLng latLng = new LatLng(Double.parseDouble(orderData.getData().returnCarLatitude), Double.parseDouble(orderData.getData().returnCarLongitude));
                                //改变地图中心点
                                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 0, 0, 0));
                                aMap.moveCamera(cu);
                                //改变地图中显示范围大小
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(currZoomLevel));
                                //移除所有marker
                                aMap.clear(true);
                                MarkerOptions markerOption = new MarkerOptions();
                                markerOption.position(latLng)
                                        .icon(BitmapDescriptorFactory.fromView(getDistrictMarkerView(String.valueOf(0), "")));
                                aMap.addMarker(markerOption);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (aMap == null) {
                            return;
                        }
                        for (Marker marker : aMap.getMapScreenMarkers()) {
                            LatLng latLng = marker.getPosition();
                            // Exact double equality, so the marker must carry exactly the parsed
                            // pickup coordinates. Only the first match plans a route.
                            if (latLng.latitude == Double.parseDouble(orderData.getData().pickCarLatitude)
                                    && latLng.longitude == Double.parseDouble(orderData.getData().pickCarLongitude)) {
                                //规划骑行路线
                                searchRidingRoute(marker);
                                LogUtils.e("---------2333333333333333333333333333--- -");
                                changeMapCenter(aMap.getMyLocation());
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

}
