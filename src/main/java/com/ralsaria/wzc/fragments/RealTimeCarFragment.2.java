package com.ralsaria.wzc.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Outline;
import android.location.Location;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.amap.api.fence.GeoFenceClient;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.ActivityDetailActivity;
import com.ralsaria.wzc.beans.AdBean;
import com.ralsaria.wzc.beans.AppAdBean;
import com.ralsaria.wzc.beans.CheckStatusBean;
import com.ralsaria.wzc.beans.ServerTimeBean;
import com.ralsaria.wzc.beans.User;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.response.CompanyStationResponse;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.dialog.HomeShareDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CollectionUtil;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.GlideImageLoader;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.HomeGuideTips;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 即时用车
 */
public class RealTimeCarFragment extends com.ralsaria.wzc.base.BaseFragment implements View.OnClickListener, HomeShareDialog.HomeShareInterface {
    ImageView iv_shouye_right;
    Long service_time;
    private CompanyStationResponse response;

    private AppAdBean appadbeann,appadbeann3;
    private List<String> list_ggimg,list_ggurl;
    private String ggtype,banner_close;
    private List<Integer> list_ggtype,list_ggtype2;
    private CheckStatusBean checkStatusBean;
    HomeGuideTips guideTips;
    ImageView iv_js_guanggao,img_close;
    FrameLayout fragm_banner;

    private Location myLocation = null;
    private User user = null;
    boolean isShowDialog;
    GeoFenceClient mGeoFenceClient;


    /** 获取广告位*/
    private void getAppAd(String userCityid) {
        LogUtils.e("广告位cityid--" + userCityid);
        Map<String, String> params = new HashMap<>();
        params.put("adKey", "1,4,6,7");
        params.put("cityId", userCityid);

        CampaignService.getInstance().getAppAd(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("广告位获取失败--" + errorMsg);
                iv_shouye_right.setVisibility(View.GONE);
                fragm_banner.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                LogUtils.e("广告位获取请求数据--" + responseBody);
                Log.e("---","广告位 -- "+responseBody);
                // 未登录或已有引导提示时不展示广告
                if(CacheUtil.getInstance().getCookie(mContext).length()<=0 || guideTips.getType()>0){
                    iv_shouye_right.setVisibility(View.GONE);
                    fragm_banner.setVisibility(View.GONE);
                    return;
                }
                try{
                    Gson gson = new Gson();
                    AdBean token = gson.fromJson(responseBody, AdBean.class);
                    // Only status code "ic0001" is handled; any other code leaves the ad views
                    // exactly as they were before the request.
                    if(token.getStatus().getCode().equals("ic0001")) {
                        if(token.getData()!=null){
                            // Both beans are recreated and the four lists cleared on each
                            // response, so a slot the server stops sending does not keep the
                            // previous picture, link or type.
                            appadbeann = new AppAdBean();
                            appadbeann3 = new AppAdBean();
                            list_ggtype.clear();
                            list_ggimg.clear();
                            list_ggurl.clear();
                            list_ggtype2.clear();
                            // Entries are routed by adiKey matching the "1,4,6,7" request: key 1
                            // fills the right-hand image, key 4 appends to the popup banner lists,
                            // key 6 fills the in-page banner. Key 7 and any other key are skipped.
                            // If key 1 or 6 appears more than once, the last entry wins.
                            for(int i=0;i<token.getData().size();i++){
                                if(token.getData().get(i).getAdiKey()==1){
                                    appadbeann.setAdiType(token.getData().get(i).getAdiType());
                                    appadbeann.setAdiPic(token.getData().get(i).getAdiPic());
                                    appadbeann.setAdiVal(token.getData().get(i).getAdiVal());
                                    appadbeann.setCampaignType(token.getData().get(i).getCampaignType());
                                }
                                else  if(token.getData().get(i).getAdiKey()==4){
                                    // The four lists are appended together in the same order, so
                                    // index i in each of them describes the same popup ad.
                                    list_ggtype.add(token.getData().get(i).getAdiType());
                                    list_ggimg.add(token.getData().get(i).getAdiPic());
                                    list_ggurl.add(token.getData().get(i).getAdiVal());
                                    list_ggtype2.add(token.getData().get(i).getCampaignType());
                                }
                                else  if(token.getData().get(i).getAdiKey()==6){
                                    appadbeann3.setAdiType(token.getData().get(i).getAdiType());
                                    appadbeann3.setAdiPic(token.getData().get(i).getAdiPic());
                                    appadbeann3.setAdiVal(token.getData().get(i).getAdiVal());
                                    appadbeann3.setCampaignType(token.getData().get(i).getCampaignType());
                                }
                            }
                            try {
                                // A failure while loading the right-hand image is swallowed so the
                                // rest of the layout logic still runs.
                                GlideUtils.setUrlNoPicture(mContext, iv_shouye_right, appadbeann.getAdiPic());
                            }catch (Exception e){
                            }
                            LogUtils.e("appadbeann3.getAdiPic()--"+appadbeann3.getAdiPic());

                            // banner_close is "0" when a key-6 picture exists and "1" when it does
                            // not; the checks below and the guide-tip choice both depend on it.
                            if(!TextUtils.isEmpty(appadbeann3.getAdiPic())){
                                banner_close="0";
                                if(CacheUtil.getInstance().getCookie(mContext).length()<=0){
                                    fragm_banner.setVisibility(View.GONE);
                                }else{
                                    fragm_banner.setVisibility(View.VISIBLE);
                                }
                                GlideUtils.setUrlCarBZ(mContext, iv_js_guanggao, appadbeann3.getAdiPic());
                            }else{
                                banner_close="1";
                                fragm_banner.setVisibility(View.GONE);
                                // With no key-6 picture and no login, the guide tip falls back to
                                // type 1.
                                if(CacheUtil.getInstance().getCookie(mContext).length()<=0){
                                    guideTips.setType(1);
                                }
                            }
                            // A ggtype of "3" always hides the in-page banner, even when a picture
                            // was loaded into it; otherwise the banner shows only with a picture
                            // and a cookie. If ggtype is null this throws, and the outer catch
                            // stops all later steps, including the popup.
                            if(!ggtype.equals("3")){
                                if(banner_close.equals("0")){
                                    if(CacheUtil.getInstance().getCookie(mContext).length()<=0){
                                        fragm_banner.setVisibility(View.GONE);
                                    }else{
                                        fragm_banner.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else{
                                fragm_banner.setVisibility(View.GONE);
                            }



                            // The guide tip is cleared only when the in-page banner has content.
                            // Otherwise it shows type 1 when logged out, or waits for getUserInfo
                            // to pick 0 or 2.
                            if(banner_close.equals("0")){
                                guideTips.setType(0);
                            }else{
                                if(CacheUtil.getInstance().getCookie(mContext).length()<=0){
                                    guideTips.setType(1);
                                }else{
                                    getUserInfo();
                                }
                            }



                            LogUtils.e("广告位图片首页右侧appadbeann--"+appadbeann.toString());
                            LogUtils.e("广告位图片首页弹框list_ggtype--"+list_ggtype.size()+"--"+list_ggtype.toString());
                            LogUtils.e("广告位图片首页弹框list_ggimg--"+list_ggimg.size()+"--"+list_ggimg.toString());
                            LogUtils.e("广告位图片首页弹框list_ggurl--"+list_ggurl.size()+"--"+list_ggurl.toString());
                            LogUtils.e("广告位图片即时用车appadbeann3--"+appadbeann3.toString());

                            // The right-hand image is made visible even when no key-1 entry came
                            // back; in that case it shows whatever GlideUtils left for an empty
                            // URL.
                            iv_shouye_right.setVisibility(View.VISIBLE);

                            // The popup opens only when at least one key-4 image was received.
                            if(!CollectionUtil.isEmpty(list_ggimg)){
                                getGGDialog();
                            }
                        }else{
                            iv_shouye_right.setVisibility(View.GONE);
                            fragm_banner.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception e){
                }
            }
        });
    }

    private void getGGDialog() {
        // This flag is set but never reset here, so the popup opens at most once per fragment
        // instance, even after it is dismissed or the ads are fetched again.
        if(isShowDialog) {
            return;
        }
        isShowDialog = true;

        View dialogView = View.inflate(mContext, R.layout.dialog_js_gg, null);
        final Dialog dialog = new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setView(dialogView)
                .show();

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        Banner banner = (Banner) dialogView.findViewById(R.id.banner);

        dialogView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                //(x,y)到(width-x,height-y) 绘制出来的圆角
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30); }
        });

        banner.setClipToOutline(true);

        banner.setImageLoader(new GlideImageLoader())
                .setImages(list_ggimg)
                .setDelayTime(3000)
                .setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click opens ActivityDetailActivity whichever slide is tapped; position and
                // list_ggurl are not passed along.
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                mContext.startActivity(intent);
            }
        });

        //监听轮播图切换事件
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
    }

    /**
     * Stores the server clock in service_time. A null body or missing data throws inside the
     * callback because there is no try here.
     */
    private void getServerTime() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getServerTime(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取系统时间请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                LogUtils.e("获取系统时间请求数据--" + responseBody);
                Gson gson = new Gson();
                ServerTimeBean token = gson.fromJson(responseBody, ServerTimeBean.class);
                // If the call fails, service_time is not updated and keeps its previous value,
                // which may be null.
                service_time=token.getData().getTime();
            }
        });
    }


    /**
     * Refreshes the cached user profile and uses the ID and driver statuses to choose the guide
     * tip. Code "ic0002" clears the login cookie and removes the geofences.
     */
    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取用户详细信息请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                LogUtils.e("获取用户详细信息请求数据--" + responseBody);
                Gson gson = new Gson();
                ObjectResponse<UserInfo> response = gson.fromJson(responseBody, new TypeToken<ObjectResponse<UserInfo>>() {
                }.getType());
                if (response == null) return;
                if (response.getStatus().getCode().equals("ic0001")) {
                    try {
                        // Only the file write is guarded; the preference writes that follow run
                        // even if it fails.
                        FileUtils.writeObjectToJsonFile(mContext, FileUtils.userInfo, response.getData());
                    } catch (Exception e) {
                    }
                    PreferencesUtil.saveString(mContext, YwxConstant.idStatus, response.getData().getIdStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.driverStatus, response.getData().getDriverStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.faceState, String.valueOf(response.getData().getFaceState()));
                    UserInfo userInfo = response.getData();
                    CacheUtil.getInstance().saveUserInfo(getActivity(), userInfo);
                    // The tip is hidden only when both the ID status and the driver status are
                    // "1"; any other combination shows guide type 2.
                    if (response.getData().getIdStatus().equals("1") && response.getData().getDriverStatus().equals("1")) {
                        hideNotUploadIdAndDriver();
                    } else {
                        guideTips.setType(2);
                    }
                } else if (response.getStatus().getCode().equals("ic0002")) {
                    // Clearing the cookie makes the checks in getAppAd treat the user as logged
                    // out from now on.
                    CacheUtil.getInstance().saveCookie(mContext, "");
                    showNotRegisterTip();
                    if (mGeoFenceClient != null) {
                        mGeoFenceClient.removeGeoFence();
                    }
                }
            }
        });
    }

    /**
     * Same request as getUserInfo, but it only caches the result and never touches the guide tip
     * or the cookie. Any failure is swallowed.
     */
    private void getUserInfo1() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取用户详细信息请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                LogUtils.e("获取用户详细信息请求数据--" + responseBody);
                try {
                    Gson gson = new Gson();
                    ObjectResponse<UserInfo> response = gson.fromJson(responseBody, new TypeToken<ObjectResponse<UserInfo>>() {
                    }.getType());
                    if (response == null) return;
                    if (response.getStatus().getCode().equals("ic0001")) {
                        FileUtils.writeObjectToJsonFile(mContext, FileUtils.userInfo, response.getData());
                        PreferencesUtil.saveString(mContext, YwxConstant.idStatus, response.getData().getIdStatus());
                        PreferencesUtil.saveString(mContext, YwxConstant.driverStatus, response.getData().getDriverStatus());
                        PreferencesUtil.saveString(mContext, YwxConstant.faceState, String.valueOf(response.getData().getFaceState()));
                        UserInfo userInfo = response.getData();
                        CacheUtil.getInstance().saveUserInfo(getActivity(), userInfo);
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * type is passed through unchanged to getCityInfoByLatLnt. If myLocation is still null, that
     * call throws and the outer catch swallows it, so nothing past setCheckData runs.
     */
    public void getcheckStatus(final String type) {
        Log.e("---", "checkStatue ----" + type);
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().checkStatus(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                Log.e("---", "checkStatue1111111111111 ----" + errorMsg);
                LogUtils.e("检查用户异常状态请求后失败--" + errorMsg);
                ToastUtils.showToast(mContext, "检查用户异常状态请求后失败");
            }

            @Override
            protected void onSuccess(Call call, String responseBody) {
                Log.e("---", "checkStatue  json ----" + responseBody);
                try {
                    Gson gson = new Gson();
                    checkStatusBean = gson.fromJson(responseBody, CheckStatusBean.class);
                    if (checkStatusBean.getStatus().getCode().equals("ic0001")) {
                        guideTips.setCheckData(checkStatusBean);
                        // Any check type other than "0" hides the in-page banner, and this view
                        // change is never undone here.
                        if(!checkStatusBean.getData().getType().equals("0")){
                            fragm_banner.setVisibility(View.GONE);
                        }
                        getCityInfoByLatLnt(myLocation.getLatitude(), myLocation.getLongitude(), type);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Any exception from initial() is logged and not rethrown, so callbacks such as the "ic0002"
     * branch in getUserInfo keep running.
     */
    private void showNotRegisterTip() {
        try {
            initial();
        } catch (Exception e) {
            LogUtils.e("初始化--" + e.toString());
        }
    }

    private void hideNotUploadIdAndDriver() {
        guideTips.setType(0);
    }

    /**
     * Login here means only that the user field is set; getAppAd checks the cookie instead, and
     * the two can disagree.
     */
    private boolean userHasLogin() {
        return user != null;
    }
}
