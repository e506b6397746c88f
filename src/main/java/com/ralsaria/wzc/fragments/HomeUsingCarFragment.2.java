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
import android.widget.LinearLayout;
import com.amap.api.fence.GeoFenceClient;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.ActivityDetailActivity;
import com.ralsaria.wzc.beans.AdBean;
import com.ralsaria.wzc.beans.AppAdBean;
import com.ralsaria.wzc.beans.CheckStatusBean;
import com.ralsaria.wzc.beans.ServerTimeBean;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SensorsDataFragmentTitle(title = "即时用车")
public class HomeUsingCarFragment extends com.ralsaria.wzc.base.BaseFragment implements View.OnClickListener,
        HomeShareDialog.HomeShareInterface {
    LinearLayout notRegister, userCar;
    private AppAdBean appadbeann, appadbeann3;
    private CompanyStationResponse response;
    ImageView img_close;
    ImageView iv_js_guanggao;
    ImageView iv_shouye_right;
    FrameLayout fragm_banner;
    Long service_time;
    boolean isShowDialog;
    private CheckStatusBean checkStatusBean;
    LinearLayout ll_home_wzwzf, hone_weizhifu_order, hone_illegal;

    private Dialog adDialog;
    private View adView;

    /**
     * Asks for ad slots 1, 4, 6 and 7 in one call, sent as a comma-separated list for the given
     * city.
     */
    private void getAppAd(String cityId) {
        Map<String, String> map_params = new HashMap<>();
        map_params.put("adKey", "1,4,6,7");
        map_params.put("cityId", cityId);

        CampaignService.getInstance().getAppAd(map_params, new YwxOkhttpCallback() {

            @Override
            protected void onSuccess(Call call, String json) {

                // Ads are applied only while a login cookie exists and the unpaid-order strip is
                // not showing; in every other case the right-side ad and the top banner are
                // hidden.
                if (CacheUtil.getInstance().getCookie(mContext).length()>0 && hone_weizhifu_order.getVisibility() != View.VISIBLE) {  //获取广告
                    try {
                        AdBean request = new Gson().fromJson(json, AdBean.class);
                        if (request.getStatus().getCode().equals("ic0001")) {
                            if (request.getData() != null) {
                                appadbeann = new AppAdBean();//首页右侧广告位
                                appadbeann3 = new AppAdBean();//即时用车广告位
                                // The four popup lists are cleared before refilling, so repeated
                                // responses do not stack entries, and all four stay the same
                                // length with one entry per key-4 item.
                                list_ggtype.clear();
                                list_ggimg.clear();
                                list_ggurl.clear();
                                list_ggtype2.clear();
                                for (int i = 0; i < request.getData().size(); i++) {
                                    // Keys 1 and 6 each fill a single bean, so when several items
                                    // share a key the last one wins. Key 4 items collect in order
                                    // into the popup carousel. Keys not listed in the request are
                                    // ignored.
                                    if (request.getData().get(i).getAdiKey() == 1) {
                                        appadbeann.setAdiType(request.getData().get(i).getAdiType());
                                        appadbeann.setAdiPic(request.getData().get(i).getAdiPic());
                                        appadbeann.setAdiVal(request.getData().get(i).getAdiVal());
                                        appadbeann.setCampaignType(request.getData().get(i).getCampaignType());
                                    } else if (request.getData().get(i).getAdiKey() == 4) {// 首页弹框广告位
                                        list_ggtype.add(request.getData().get(i).getAdiType());
                                        list_ggimg.add(request.getData().get(i).getAdiPic());
                                        list_ggurl.add(request.getData().get(i).getAdiVal());
                                        list_ggtype2.add(request.getData().get(i).getCampaignType());
                                    } else if (request.getData().get(i).getAdiKey() == 6) {
                                        appadbeann3.setAdiType(request.getData().get(i).getAdiType());
                                        appadbeann3.setAdiPic(request.getData().get(i).getAdiPic());
                                        appadbeann3.setAdiVal(request.getData().get(i).getAdiVal());
                                        appadbeann3.setCampaignType(request.getData().get(i).getCampaignType());
                                    }
                                }

                                // A failed image load must not stop the banner and popup handling
                                // below.
                                try {
                                    GlideUtils.setUrlNoPicture(mContext, iv_shouye_right, appadbeann.getAdiPic());
                                } catch (Exception e) {
                                }
                                // This branch can never run, because the outer check already
                                // requires a non-empty cookie, so only the logged-in branch below
                                // takes effect.
                                if (CacheUtil.getInstance().getCookie(mContext).length() <= 0) { // 未登录前即时用车广告
                                    if (!TextUtils.isEmpty(appadbeann3.getAdiPic())) {
                                        if (isShowTopAd) {
                                            fragm_banner.setVisibility(View.VISIBLE);
                                        } else {
                                            fragm_banner.setVisibility(View.GONE);
                                            notRegister.setVisibility(View.VISIBLE);
                                        }
                                        GlideUtils.setUrlCarBZ(mContext, iv_js_guanggao, appadbeann3.getAdiPic());
                                    } else {
                                        notRegister.setVisibility(View.VISIBLE);
                                    }
                                } else { // 登录后即时用车广告
                                    if (userCar.getVisibility() == View.VISIBLE) { // 显示验证证件
                                        fragm_banner.setVisibility(View.GONE);
                                    } else if (!ggtype.equals("3")) {
                                        LogUtils.e("appadbeann3.getAdiPic()--"+appadbeann3.getAdiPic());
                                        if (!TextUtils.isEmpty(appadbeann3.getAdiPic())) {
                                            if (isShowTopAd) {
                                                fragm_banner.setVisibility(View.VISIBLE);
                                            } else {
                                                fragm_banner.setVisibility(View.GONE);
                                            }
                                            GlideUtils.setUrlCarBZ(mContext, iv_js_guanggao, appadbeann3.getAdiPic());
                                        }
                                    } else {
                                        fragm_banner.setVisibility(View.GONE);
                                    }
                                    // The user info request is sent only on the logged-in path,
                                    // and its result can then show the document prompt, which
                                    // hides the banner again.
                                    getUserInfo();
                                }

                                LogUtils.e("广告位图片首页右侧appadbeann--" + appadbeann.toString());
                                LogUtils.e("广告位图片首页弹框list_ggtype--" + list_ggtype.size() + "--" + list_ggtype.toString());
                                LogUtils.e("广告位图片首页弹框list_ggimg--" + list_ggimg.size() + "--" + list_ggimg.toString());
                                LogUtils.e("广告位图片首页弹框list_ggurl--" + list_ggurl.size() + "--" + list_ggurl.toString());
                                LogUtils.e("广告位图片即时用车appadbeann3--" + appadbeann3.toString());

                                // The right-side ad view is made visible even when no key-1 item
                                // arrived, in which case the bean's picture is empty.
                                iv_shouye_right.setVisibility(View.VISIBLE);

                                // The popup only runs when at least one key-4 image was returned.
                                if (!CollectionUtil.isEmpty(list_ggimg)) {
                                    getGGDialog();
                                }

                            } else {
                                iv_shouye_right.setVisibility(View.GONE);
                                fragm_banner.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {

                    }
                } else {
                    iv_shouye_right.setVisibility(View.GONE);
                    fragm_banner.setVisibility(View.GONE);
                }
            }

            // On a failed request both ad areas are hidden rather than left showing stale content.
            @Override
            protected void onFailure(Call call, String message) {
                iv_shouye_right.setVisibility(View.GONE);
                fragm_banner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the popup only once and reuses it afterwards. When isShowDialog is set, the user has
     * closed the popup and it is not shown again while this fragment instance lives.
     */
    private void getGGDialog() {
        if (isShowDialog) return;
        if (adDialog == null) {
            adView = View.inflate(mContext, R.layout.dialog_js_gg, null);
            // show() already displays the dialog on first creation, so the isShowing check at the
            // end only re-shows it on later calls.
            adDialog = new AlertDialog.Builder(mContext).setCancelable(false).setView(adView).show();
            // A transparent window background lets the rounded banner corners show through.
            adDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            adView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set before dismiss so that later ad responses do not reopen the
                    // popup.
                    isShowDialog = true;
                    adDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        final Banner banner = (Banner) adView.findViewById(R.id.banner);
        // Clips the carousel to a rectangle with a 30px corner radius. setClipToOutline has an
        // effect only from API 21 onward.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        banner.setClipToOutline(true);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list_ggimg);
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.start();
        // Every slide opens the same detail screen, and the position and the per-slide URL and
        // type lists are not used here.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The images are set again when re-showing so the carousel picks up the latest list.
        if (!adDialog.isShowing()) {
            adDialog.show();
            banner.setImages(list_ggimg);
        }
    }


    private void getServerTime() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getServerTime(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("获取系统时间请求失败--" + message);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("获取系统时间请求数据--" + json);
                // A response with no data object throws here, and nothing catches it, so
                // service_time keeps its previous value only if parsing succeeds.
                ServerTimeBean serverTimeBean = new Gson().fromJson(json, ServerTimeBean.class);
                service_time = serverTimeBean.getData().getTime();
            }
        });
    }

    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("获取用户详细信息请求失败--" + message);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("获取用户详细信息请求数据--" + json);
                ObjectResponse<UserInfo> response = new Gson().fromJson(json, new TypeToken<ObjectResponse<UserInfo>>() {
                }.getType());
                // "ic0001" means success. The user data is written to a file, to preferences and
                // to the cache, so other screens can read the statuses.
                if (response != null && response.getStatus().getCode().equals("ic0001")) {
                    try {
                        FileUtils.writeObjectToJsonFile(mContext, FileUtils.userInfo, response.getData());
                    } catch (Exception e) {

                    }
                    PreferencesUtil.saveString(mContext, YwxConstant.idStatus, response.getData().getIdStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.driverStatus, response.getData().getDriverStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.faceState, String.valueOf(response.getData().getFaceState()));
                    UserInfo info = response.getData();
                    CacheUtil.getInstance().saveUserInfo(getActivity(), info);

                    // The document prompt is hidden only when both the ID and the driver status
                    // are "1"; any other combination, including one of them missing, shows it.
                    if (response.getData().getIdStatus().equals("1") && response.getData().getDriverStatus().equals("1")) {
                        hideNotUploadIdAndDriver();
                    } else {
                        showNotUploadIdAndDriver();
                    }

                } else if (response != null && response.getStatus().getCode().equals("ic0002")) { // 重新登录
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
     * 检查异常状态请求
     */

    public void getcheckStatus(final String type) {
        // The type argument is forwarded to the city lookup only for the "0" result and for
        // unknown results. Results "1" and "2" always force "3".
        Log.e("---", "checkStatue ----" + type);
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().checkStatus(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                Log.e("---", "checkStatue1111111111111 ----" + message);
                LogUtils.e("检查用户异常状态请求后失败--" + message);
                ToastUtils.showToast(mContext, "检查用户异常状态请求后失败");
            }

            @Override
            protected void onSuccess(Call call, String json) {
                Log.e("---", "checkStatue  json ----" + json);
                try {
                    checkStatusBean = new Gson().fromJson(json, CheckStatusBean.class);
                    if (checkStatusBean.getStatus().getCode().equals("ic0001")) {
                        LogUtils.e("-----有无异常---" + checkStatusBean.getData().getType());
                        // "0" means no abnormal state, so all warning strips are hidden.
                        if (checkStatusBean.getData().getType().equals("0")) {
                            ll_home_wzwzf.setVisibility(View.GONE);
                            hone_weizhifu_order.setVisibility(View.GONE);
                            hone_illegal.setVisibility(View.GONE);
                            // myLocation must already be set before this call, because a null
                            // location throws, the catch below swallows the error, and no city
                            // lookup happens.
                            getCityInfoByLatLnt(myLocation.getLatitude(), myLocation.getLongitude(), type);
                        } else if (checkStatusBean.getData().getType().equals("1")) {
                            ll_home_wzwzf.setVisibility(View.VISIBLE);
                            hone_weizhifu_order.setVisibility(View.VISIBLE);
                            hone_illegal.setVisibility(View.GONE);
                            fragm_banner.setVisibility(View.GONE);
                            Log.e("---", "getCityInfoByLatLnt -------------");
                            getCityInfoByLatLnt(myLocation.getLatitude(), myLocation.getLongitude(), "3");
                        } else if (checkStatusBean.getData().getType().equals("2")) {
                            ll_home_wzwzf.setVisibility(View.VISIBLE);
                            hone_illegal.setVisibility(View.VISIBLE);
                            fragm_banner.setVisibility(View.GONE);
                            hone_weizhifu_order.setVisibility(View.GONE);
                            getCityInfoByLatLnt(myLocation.getLatitude(), myLocation.getLongitude(), "3");
                        } else {
                            LogUtils.e("-----有无异常---");
                            getCityInfoByLatLnt(myLocation.getLatitude(), myLocation.getLongitude(), type);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * initial() may throw if views are not ready, so the error is only logged.
     */
    private void showNotRegisterTip() { //未登录
        try {
            initial();
        } catch (Exception e) {
            LogUtils.e("初始化--" + e.toString());
        }
    }

    /**
     * While the document prompt is visible, the top banner stays hidden, and the ad callback
     * checks this same visibility.
     */
    private void showNotUploadIdAndDriver() {
        userCar.setVisibility(View.VISIBLE);
        fragm_banner.setVisibility(View.GONE);
    }

    private void hideNotUploadIdAndDriver() {
        userCar.setVisibility(View.GONE);
    }

    private Location myLocation = null;
    GeoFenceClient mGeoFenceClient = null;

    private List<Integer> list_ggtype = new ArrayList<>();//首页滚动弹框广告位 跳转类型
    private List<String> list_ggimg = new ArrayList<>();//首页滚动弹框广告位 图片
    private List<String> list_ggurl = new ArrayList<>();//首页滚动弹框广告位 跳转链接
    /**
     * This list is filled from each popup item's campaign type, in step with the other three
     * lists.
     */
    private List<Integer> list_ggtype2 = new ArrayList<>();

    /**
     * Compared with "3" in the ad callback, where "3" suppresses the top banner for logged-in
     * users.
     */
    private String ggtype = "1";
    /**
     * When false, the ad image still loads but the banner frame stays hidden.
     */
    private boolean isShowTopAd = true;

}
