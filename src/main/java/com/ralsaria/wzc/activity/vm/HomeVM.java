/*
 * Drives the home screen: it switches between two pager tabs, starts Bluetooth, loads company
 * settings and the user's location, and shows a city-specific ad popup once the location arrives.
 * setBinding must run first, because every other method uses the activity and binding it stores.
 * Each onStart rechecks the app version and, when a cookie is cached, refreshes user and account
 * details into preferences. The update dialog's OK button asks for storage permission and then
 * downloads the APK, or reuses a finished download. The APK is installed only after its package
 * name and signatures match the running app.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.clj.fastble.BleManager;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.WebViewActivity;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.adapter.HomeFragmentAdapter;
import com.ralsaria.wzc.beans.AdBean;
import com.ralsaria.wzc.beans.AppAdBean;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.UpdateAppVersionBean;
import com.ralsaria.wzc.beans.UserAccountInfoBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.UserInfoBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.beans.response.YwxComInfoResponse;
import com.ralsaria.wzc.callback.FileCallBack;
import com.ralsaria.wzc.databinding.ActivityHomeBinding;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.UpdateDialog;
import com.ralsaria.wzc.fragments.BookFragment;
import com.ralsaria.wzc.fragments.RealTimeFragment;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.SysService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.ApkUtils;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.GlideImageLoader;
import com.ralsaria.wzc.utils.HomeUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.SCUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.utils.amap.LocationUtils;
import com.ralsaria.wzc.utils.amap.OnLocationGetListener;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeVM extends AndroidViewModel implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance and outlives this ViewModel. The tab handlers
     * compare it against "book" and "realTime" to ignore taps on the tab already shown.
     */
    public static String tabType = "book";
    private HomeFragmentAdapter homeAdapter;
    /**
     * Null until setBinding runs; every callback below dereferences it.
     */
    private HomeActivity activity;
    private ActivityHomeBinding binding;
    private static int SETTING_CODE = 0x0001;
    private FragmentManager fragmentManager;

    public HomeVM(Application application) {
        super(application);
    }

    private UpdateAppVersionBean versionBean;
    private Dialog adDialog;
    private View adView;
    /**
     * adList, imgList and idList are parallel lists that getAppAd rebuilds together, so index i in
     * each refers to the same ad; banner positions index adList.
     */
    private List<AppAdBean> adList = null;
    private List<String> imgList = null;
    private List<String> idList = null;
    private String installPath;//下载成功后的安装路径
    private boolean isOnclick = false;//用户是否点过版本更新
    private Handler handler = new Handler();//用于处理是否有获取读写内存权限
    private UpdateDialog updateDialog;
    /**
     * True while progress callbacks are arriving and false after an error or completion; it stops
     * a repeated OK tap from starting a second download.
     */
    private boolean updating = false;

    /**
     * The order matters: initView sets listeners and the default "book" tab look, initData starts
     * the asynchronous requests, and initAdapter attaches the pager. This must run before onStart
     * or onNewIntent.
     */
    public void setBinding(HomeActivity activity, ActivityHomeBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initView();
        initData();
        initAdapter();
    }

    private void initAdapter() {
        fragmentManager = activity.getSupportFragmentManager();
        homeAdapter = new HomeFragmentAdapter(fragmentManager);
        binding.vpHome.setAdapter(homeAdapter);
    }

    private void initView() {
        binding.llTabBookNew.setOnClickListener(this);
        binding.llTabRealTimeNew.setOnClickListener(this);
        binding.rlMe.setOnClickListener(this);
        binding.rlCustomer.setOnClickListener(this);
        binding.llTabBookNew.setSelected(true);
        binding.tvTabBookNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.llTabRealTimeNew.setSelected(false);
        binding.tvTabRealTimeNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // With only two pages, a limit of 1 keeps both fragments alive when switching.
        binding.vpHome.setOffscreenPageLimit(1);

    }

    private void initData() {
        initBle();
        getComInfo();
        getLocation();
    }

    /**
     * Runs on every start, so a newer version published while the app was in the background is
     * still found. User and account requests are sent only when a cookie is cached.
     */
    public void onStart() {
        updateAppVersion();
        String cookie = CacheUtil.getInstance().getCookie(activity);
        if (cookie.length() > 0) {
            getUserInfo();
            getUserAccountInfo();
        }
    }

    /**
     * Any non-null extra is stored in tabType, but only "book" moves the pager and restyles the
     * tabs. Another value changes which later tap the tab handlers treat as already selected,
     * without moving the pager.
     */
    public void onNewIntent(Intent intent) {
        String type = intent.getStringExtra("type");
        if (type != null) {
            tabType = type;
            if (type.equals("book")) {
                binding.vpHome.setCurrentItem(0);
                binding.llTabBookNew.setSelected(true);
                binding.tvTabBookNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.llTabRealTimeNew.setSelected(false);
                binding.tvTabRealTimeNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Configures the shared BLE manager: one reconnect attempt at a 5000 ms interval, writes split
     * into 20-byte packets, a 10000 ms connect timeout and a 5000 ms operation timeout.
     */
    private void initBle() {
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
    }

    /**
     * Sends systemType "1" and the installed version code. The response decides whether to show,
     * skip or close the update dialog.
     */
    private void updateAppVersion() {
        final int currentVersion = ApkUtils.getVersionCode(activity);
        Map<String, String> params = new HashMap<>();
        params.put("systemType", "1");
        params.put("currentVersion", String.valueOf(currentVersion));
        UserService.getInstance().updateAppVersion(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {

            }

            @Override
            protected void onSuccess(Call call, String json) {
                versionBean = new Gson().fromJson(json, UpdateAppVersionBean.class);
                // Gson returns null for an empty body, so an empty reply is ignored.
                if (versionBean == null) return;
                if (versionBean.getStatus().getCode().equals("ic0001")) {
                    // A missing version code resets the stored updateVersion to 0 and clears
                    // download_url.
                    if (versionBean.getData().getVersionCode() == null) {
                        PreferencesUtil.saveInt(activity, "updateVersion", 0);
                        PreferencesUtil.saveString(activity, "download_url", "");
                    } else {
                        int versionCode = Integer.parseInt(versionBean.getData().getVersionCode());
                        // Example: installed 10, server 12, stored updateVersion 11 gives 12 > 10
                        // and 12 > 11, so the dialog shows. With a stored value of 12 nothing
                        // happens. This class only ever writes 0 to that key.
                        if (versionCode > currentVersion) {
                            int updateVersion = PreferencesUtil.getInt(activity, "updateVersion", 0);
                            if (Integer.parseInt(versionBean.getData().getVersionCode()) > updateVersion) {
                                showUpdateDialog();
                            }
                        } else {
                            // When the server is not newer, a dialog left open from an earlier
                            // start is closed.
                            if (updateDialog != null) {
                                updateDialog.cancel();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Ads depend on the location result, because getAppAd reads the city id that the location
     * callback has just made available. Each callback copies currentCityId into the cityId
     * preference and then requests ads again.
     */
    private void getLocation() {

        LocationUtils instance = LocationUtils.getInstance(activity);
        instance.setBackCity(true);
        instance.setHomeLocationListener(new OnLocationGetListener() {
            @Override
            public void onLocation(City city) {
                // The H5 pages' getCityId reads the located city from here.
                PreferencesUtil.saveString(activity, YwxConstant.cityId, CacheUtil.getInstance().getString(activity, "currentCityId"));
                getAppAd();
            }
        });
    }

    /**
     * Returns with no request when no city has been cached yet. Otherwise it asks for ads with
     * adKey "4" for that city.
     */
    private void getAppAd() {

        String currentCityId = CacheUtil.getInstance().getString(activity, "currentCityId");
        if (currentCityId.equals("")) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("adKey", "4");
        params.put("cityId", currentCityId);
        CampaignService.getInstance().getAppAd(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取广告数据失败->" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                AdBean bean = new Gson().fromJson(json, AdBean.class);
                // The three lists are replaced on every success, not appended to, so the popup
                // always reflects the latest response and indices stay aligned.
                if (bean.getStatus().getCode().equals("ic0001") && bean.getData() != null) {
                    adList = new ArrayList<>();
                    imgList = new ArrayList<>();
                    idList = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        AppAdBean child = new AppAdBean();
                        child.setAdiType(bean.getData().get(i).getAdiType());
                        child.setAdiPic(bean.getData().get(i).getAdiPic());
                        child.setAdiVal(bean.getData().get(i).getAdiVal());
                        child.setCampaignType(bean.getData().get(i).getCampaignType());
                        adList.add(child);
                        imgList.add(bean.getData().get(i).getAdiPic());
                        // Ids are turned into strings so they can be compared with the
                        // comma-separated ids stored in preferences.
                        idList.add("" + bean.getData().get(i).getAdiId());
                    }
                    // An empty data array leaves the lists empty and shows nothing.
                    if (imgList.size() > 0) {
                        showDialog();
                    }
                }
            }
        });
    }

    /**
     * The popup is skipped when the stored ids contain every current id and the counts match.
     * Example: stored "3,5" with current [5,3] is skipped, while current [3,5,7] shows the popup.
     * The stored list is written only when the close button is tapped.
     */
    private void showDialog() {
        String home_center_dialog = PreferencesUtil.getString(activity, "home_center_dialog", "");
        if (!"".equals(home_center_dialog)) {
            List<String> cus = Arrays.asList(home_center_dialog.split(","));
            if (cus.containsAll(idList) && cus.size() == idList.size()) {
                return;
            }
        }
        // Built once and reused. Because it is not cancelable, back presses do not dismiss it, and
        // the close button is the only way out that this code provides.
        if (adDialog == null) {
            adView = View.inflate(activity, R.layout.dialog_js_gg, null);
            adDialog = new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setView(adView)
                    .create();
            adDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            adView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SCUtils.addAdClickEvent("Dialog", "", 0);
                    // Records the exact id set that was shown, so the same set is suppressed next
                    // time.
                    PreferencesUtil.saveString(activity, "home_center_dialog", TextUtils.join(",", idList));
                    adDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // A second ad response while the popup is open does nothing, so the banner is not reloaded
        // under the user.
        if (adDialog.isShowing()) {
            return;
        }
        Banner banner = adView.findViewById(R.id.banner);
        // Rounds the banner corners with a 30 px radius; setClipToOutline on the next line makes
        // the rounding visible.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30f);
            }
        });
        banner.setClipToOutline(true);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imgList);
        // Slides advance every 3000 ms.
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes adList, which was filled in the same order as the image
                // list given to the banner.
                HomeUtils.adPageJump(activity, adList.get(position), "adDialog");
            }
        });
        adDialog.show();
    }

    /**
     * Returns early when this tab is already shown. Otherwise it restyles both tabs, moves the
     * pager to page 0, and calls onResume directly on the fragment the adapter returns for index 0
     * so it can refresh.
     */
    public void onClickBook() {
        if (tabType.equals("book")) {
            return;
        }
        tabType = "book";
        binding.llTabBookNew.setSelected(true);
        binding.llTabRealTimeNew.setSelected(false);
        binding.tvTabBookNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tvTabRealTimeNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.vpHome.setCurrentItem(0);
        ((BookFragment) homeAdapter.getItem(0)).onResume();
    }

    /**
     * Mirror of onClickBook for page 1, storing "realTime" in tabType.
     */
    public void onClickRealTime() {
        if (tabType.equals("realTime")) {
            return;
        }
        tabType = "realTime";
        binding.llTabBookNew.setSelected(false);
        binding.llTabRealTimeNew.setSelected(true);
        binding.tvTabBookNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvTabRealTimeNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.vpHome.setCurrentItem(1);
        ((RealTimeFragment) homeAdapter.getItem(1)).onResume();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; the click tracking call after the switch runs for every view,
        // including ids not handled here.
        switch (v.getId()) {
            case R.id.ll_tab_book_new:
                onClickBook();
                break;
            case R.id.ll_tab_real_time_new:
                onClickRealTime();
                break;
            case R.id.rl_customer:
                SCUtils.addClickName(binding.rlCustomer, "联系客服");
                // Reads the company info that getComInfo saved to file. If that file is not there
                // yet, the tap does nothing beyond analytics.
                YwxComInfo ywxComInfo = FileUtils.readObjectFromJsonFile(activity, FileUtils.comInfo, YwxComInfo.class);
                if (ywxComInfo != null) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", ywxComInfo.getCustomServiceUrl());
                    intent.putExtra("title", "在线客服");
                    activity.startActivity(intent);
                }
                break;
            case R.id.rl_me:
                SCUtils.addClickName(binding.rlMe, "我的");
                Intent intent = new Intent(activity, MeActivity.class);
                activity.startActivity(intent);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Stores the two account values as strings in preferences. Any exception while parsing is
     * swallowed, so a malformed reply leaves the previously stored values unchanged.
     */
    private void getUserAccountInfo() {

        UserService.getInstance().userAccountInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取用户账户信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("获取用户账户信息请求数据--" + json);
                try {
                    UserAccountInfoBean bean = new Gson().fromJson(json, UserAccountInfoBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        PreferencesUtil.saveString(activity, YwxConstant.zmStatus, String.valueOf(bean.getData().getZmStatus()));
                        PreferencesUtil.saveString(activity, YwxConstant.freezingDeposit, bean.getData().getFreezingDeposit());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * On status code ic0001 it stores the ID, driver and face states as separate preferences and
     * also caches the whole user object.
     */
    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();

        UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取用户详细信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("获取用户详细信息请求数据--" + json);
                // A null bean from an empty body returns early; a non-null bean with no status
                // would still throw.
                UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.getStatus().getCode().equals("ic0001")) {
                    UserInfo userInfo = bean.getData();
                    PreferencesUtil.saveString(activity, YwxConstant.idStatus, userInfo.getIdStatus());
                    PreferencesUtil.saveString(activity, YwxConstant.driverStatus, userInfo.getDriverStatus());
                    PreferencesUtil.saveString(activity, YwxConstant.faceState, String.valueOf(userInfo.getFaceState()));
                    CacheUtil.getInstance().saveUserInfo(activity, userInfo);
                }
            }
        });
    }

    /**
     * Fetched once from setBinding. It stores several settings as individual preferences and
     * writes the whole object to the comInfo file that the customer-service button reads later.
     * Parse errors are swallowed.
     */
    private void getComInfo() {
        HashMap<String, String> params = new HashMap<>();

        SysService.getInstance().getComInfo(params, new YwxOkhttpCallback() {
            @Override

            protected void onFailure(Call call, String e) {
                LogUtils.e("获取公司信息失败," + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                try {
                    // the response carries payment secrets, so only its size is logged
                    LogUtils.i("获取公司信息 json--- " + json.length());
                    YwxComInfoResponse bean = new Gson().fromJson(json, YwxComInfoResponse.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        YwxComInfo ywxComInfo = bean.getYwxComInfo();
                        if (ywxComInfo != null) {
                            String appFaceOrder = ywxComInfo.getAppFaceOrder();
                            String appFaceRegist = ywxComInfo.getAppFaceRegist();
                            String slidingCaptcha = ywxComInfo.getSlidingCaptcha();
                            PreferencesUtil.saveString(activity, YwxConstant.appFaceRegist, appFaceRegist);
                            PreferencesUtil.saveString(activity, YwxConstant.appFaceOrder, appFaceOrder);
                            PreferencesUtil.saveString(activity, YwxConstant.slidingCaptcha, slidingCaptcha);
                            PreferencesUtil.saveString(activity, YwxConstant.WX_APPID, ywxComInfo.getWxPayAppId());
                            PreferencesUtil.saveString(activity, YwxConstant.WX_APPSECRET, ywxComInfo.getWxPayAppSecret());
                            PreferencesUtil.saveString(activity, YwxConstant.wxMiniAppOriginalPass, ywxComInfo.getWxMiniAppOriginalPass());
                        }
                        FileUtils.writeObjectToJsonFile(activity, FileUtils.comInfo, ywxComInfo);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 显示版本更新弹窗
     */
    private void showUpdateDialog() {
        // The dialog and its listener are created once. The fields below are reloaded from the
        // current versionBean on every call, so a newer server response updates the text and URL.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(activity, new DialogInterface() {
                @Override
                public void OkListener() {
                    //权限判断
                    boolean isHavePermission = PermissionUtils.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, PermissionUtils.PER_STORAGE_CODE);
                    // The first OK tap only triggers the permission request. If permission is
                    // granted, an earlier finished download is installed directly; otherwise a
                    // download starts unless one is already running.
                    if (isHavePermission) {
                        if (installPath != null) {//已经下载完成，直接进行安装
                            installDownloadedApk(installPath);
                        } else {
                            activity.showToast("下载中...");
                            if (!updating) {
                                downloadBackground(versionBean.getData().getDownloadUrl(), Integer.parseInt(versionBean.getData().getVersionCode()));
                            }
                        }
                    } else {
                        // isOnclick is set after the first tap, so only later refused taps show
                        // the toast and open app settings 2000 ms later.
                        if (isOnclick) {
                            activity.showToast("请允许存储权限！");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ApkUtils.getAppSettingIntent(activity);
                                }
                            }, 2000);
                        }
                    }
                    isOnclick = true;
                }

                @Override
                public void CancelListener() {
                }

                @Override
                public void DismissListener() {
                }
            });
        }
        // Integer.valueOf throws on a non-numeric version code, as parseInt does in
        // updateAppVersion.
        updateDialog.setUpdateVersion(Integer.valueOf(versionBean.getData().getVersionCode()));
        updateDialog.setDownloadUrl(versionBean.getData().getDownloadUrl());
        updateDialog.setBtnIgnoreVisible(versionBean.getData().isForceUpdate());
        updateDialog.setTvUpdateContent(versionBean.getData().getNewVersionDesc());
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

    /**
     * 后台下载apk
     *
     * @param url         地址
     * @param versionCode 版本号
     */
    private void downloadBackground(String url, final int versionCode) {
        // The APK is saved in the external storage root.
        File sdCard = Environment.getExternalStorageDirectory();
        if (sdCard == null || !sdCard.exists()) {
            sdCard.mkdirs();
        }
        // Example: version 12 gives "<package name>_12.apk", so each version gets its own file.
        final String filename = activity.getPackageName() + "_" + versionCode + ".apk";
        //调用封装好的下载方法
        OkHttpUtils.getInstance();
        OkHttpUtils.get().url(url).build()
                .execute(new FileCallBack(sdCard.getAbsolutePath(), filename) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("下载出错：" + e.getMessage());
                        updating = false;
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // Progress is a fraction from 0 to 1; 0.374 becomes 37 on the button.
                        updating = true;
                        updateDialog.setBtnUpdateText((int) (progress * 100));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Keeping installPath lets a later OK tap install this file without
                        // downloading again.
                        updating = false;
                        //下载完成，安装
                        installPath = response.getAbsolutePath();
                        installDownloadedApk(installPath);
                    }
                });
    }

    /**
     * A failed check clears installPath and deletes the file, so the next OK tap downloads a fresh
     * copy.
     */
    private void installDownloadedApk(String path) {
        if (isApkFromThisApp(path)) {
            ApkUtils.installApk(activity, path);
        } else {
            installPath = null;
            new File(path).delete();
            activity.showToast("安装包校验失败");
        }
    }

    /**
     * Returns true only if the archive's package name equals this app's and both signature arrays
     * are non-empty and equal element by element. Any exception, such as an unreadable file, gives
     * false.
     */
    private boolean isApkFromThisApp(String path) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archive == null || !activity.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Requires versionBean to be set, which holds once the update dialog has been shown. A value
     * of 0 is PackageManager.PERMISSION_GRANTED. Unlike the OK button path, this starts a download
     * without checking updating or installPath.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PermissionUtils.PER_STORAGE_CODE && grantResults.length > 0 && grantResults[0] == 0) {
            activity.showToast("下载中...");
            downloadBackground(versionBean.getData().getDownloadUrl(), Integer.parseInt(versionBean.getData().getVersionCode()));
        }
    }

}
