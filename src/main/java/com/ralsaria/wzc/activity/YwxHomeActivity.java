/*
 * Runs the home screen: a ViewPager with two tabs, booked rental at page 0 and real-time car use
 * at page 1, whose selected state and fonts are kept in step by initView, onClick and onNewIntent.
 * onCreate binds the views with ButterKnife, builds the adapter, configures the BLE manager and
 * fetches company info into preferences and a JSON file, which the customer-service click later
 * reads back. Each onStart checks for a newer app version and, when a cookie is cached, refreshes
 * account and user details into preferences. An update accepted in the dialog downloads the APK to
 * external storage and installs it only when its package name and signatures match the installed
 * app. Back sends the user to the launcher instead of leaving this screen.
 */
package com.ralsaria.wzc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.MeActivity;
import com.ralsaria.wzc.adapter.HomeFragmentAdapter;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.UpdateAppVersionBean;
import com.ralsaria.wzc.beans.UserAccountInfoBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.UserInfoBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.beans.response.YwxComInfoResponse;
import com.ralsaria.wzc.callback.FileCallBack;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.UpdataDialog;
import com.ralsaria.wzc.eventbus.EventBusUtil;
import com.ralsaria.wzc.fragments.HomeRentalFragment;
import com.ralsaria.wzc.fragments.HomeUsingCarFragment;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.SysService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.ApkUtils;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.ImageUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.utils.wechat.Util;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class YwxHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initAdapter; onClick casts its item 0 to HomeRentalFragment and item 1 to
     * HomeUsingCarFragment, so the adapter's page order must stay rental first and using-car
     * second.
     */
    private HomeFragmentAdapter homeAdapter;
    /**
     * Holds the last parsed version response; showUpdateDialog and its OK listener read the
     * description, download URL and version code from it, so it must be set before the dialog is
     * shown.
     */
    private UpdateAppVersionBean versionBean;
    /**
     * Null until a newer version is first reported; a later check that finds no newer version
     * cancels it.
     */
    private UpdataDialog updataDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before initView and initAdapter, which use the bound views directly.
        ButterKnife.bind(this);

        initView();
        initAdapter();
        initBle();
        // Company info is fetched once per creation, while version and user data are refreshed on
        // every onStart.
        getComInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so while the server keeps reporting a newer
        // version a new dialog is built on each return.
        updateAppVersion();
        // A non-empty cookie is treated as logged in; with an empty cookie both user requests are
        // skipped.
        if (CacheUtil.getInstance().getCookie(mContext).length() > 0){
            getUserAccountInfo();
            getUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Overwrites tabType; only the value "book" switches to page 0, and a missing or other
        // value leaves the current tab as it is.
        tabType = intent.getStringExtra("type");
        if (tabType != null && tabType.equals("book")){
            info_viewpager.setCurrentItem(0);
            ll_tab_book.setSelected(true);
            tv_tab_book.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ll_tab_real_time.setSelected(false);
            tv_tab_real_time.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private void initBle(){
        // The manager is initialised with the application, then configured with one reconnect
        // attempt at a 5000 interval, writes split into 20-byte pieces, a 10000 connect timeout
        // and a 5000 operation timeout.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
    }

    /**
     * 新版本app
     */
    private void updateAppVersion(){
        Map<String,String> params = new HashMap<>();
        params.put("systemType","1");//系统类型,1-安卓,2-IOS
        // The installed version code is sent as a string, for example "24".
        params.put("currentVersion",String.valueOf(ApkUtils.getVersionCode(YwxHomeActivity.this)));//当前版本号
        UserService.getInstance().updateAppVersion(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String err) { }
            @Override
            protected void onSuccess(Call call, String json) {
                versionBean = new Gson().fromJson(json,UpdateAppVersionBean.class);
                // Gson returns null for an empty body, which ends the check without touching any
                // dialog.
                if (versionBean == null) return;
                // "ic0001" is the status code this class treats as success in every response it
                // parses.
                if (versionBean.getStatus().getCode().equals("ic0001")){
                    int versionCode = ApkUtils.getVersionCode(YwxHomeActivity.this);
                    if (null == versionBean.getData().getVersionCode()) return;
                    // Compares the server code as an int with the installed one: server "25"
                    // against installed 24 shows the dialog, while "24" or lower cancels any
                    // dialog still open.
                    if (Integer.parseInt(versionBean.getData().getVersionCode()) > versionCode){
                        showUpdateDialog();
                    }else{
                        if (updataDialog != null) updataDialog.cancel();
                    }
                }
            }
        });
    }

    /**
     * 升级app
     */
    private void showUpdateDialog() {
        // Only the OK button does work; cancel and dismiss are empty, so declining leaves
        // everything as before until the next onStart check.
        updataDialog = new UpdataDialog(YwxHomeActivity.this, new DialogInterface() {
            @Override
            public void OkListener() {
                ToastUtils.showToast(mContext, "下载中...");
                // The version code is parsed again here to name the downloaded file.
                downloadBackground(versionBean.getData().getDownloadUrl(),Integer.parseInt(versionBean.getData().getVersionCode()));
            }
            @Override
            public void CancelListener() {}
            @Override
            public void DismissListener() {}
        });
        updataDialog.setTvUpdateContent(versionBean.getData().getNewVersionDesc());
        updataDialog.setCancelable(false);
        updataDialog.show();
    }

    /**
     * 后台下载最新版apk
     * @param downloadUrl
     */
    private void downloadBackground(String downloadUrl,int versionCode) {
        // The APK is saved in the external storage root; the directory is created if it is
        // reported missing.
        File fileDir = Environment.getExternalStorageDirectory();
        if (null == fileDir || !fileDir.exists()) fileDir.mkdirs();
        // Called only for its side effect; the returned instance is not used.
        OkHttpUtils.getInstance();
        OkHttpUtils.get().url(downloadUrl).build().execute(
                new FileCallBack(fileDir.getAbsolutePath(), getPackageName() + "_" + versionCode + ".apk") {
            @Override
            public void onError(Call call, Exception e,int id) {
                // A failed download is only logged; the user has seen just the earlier toast.
                LogUtils.e("下载出错："+ e.getMessage());
            }
            @Override
            public void onResponse(File response,int id) {
                // The downloaded file is checked before installing; on a mismatch it is deleted
                // and nothing is installed.
                if (!hasSameSignature(response)) {
                    LogUtils.e("安装包签名校验失败：" + response.getAbsolutePath());
                    response.delete();
                    return;
                }
                ApkUtils.installApk(YwxHomeActivity.this,response.getAbsolutePath());
            }
        });
    }

    /**
     * Reads the signatures of the downloaded archive and of the installed package; the result is
     * true only when the archive parses, both signature arrays exist, the archive's package name
     * equals this app's, and the arrays match element by element in order. Any exception, such as
     * the package not being found, gives false.
     */
    private boolean hasSameSignature(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null) return false;
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Holds the last "type" extra seen by onNewIntent.
     */
    private String tabType="book";

    /**
     * The bound views are package-private rather than private because YwxHomeActivity_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.ll_tab_book)
     LinearLayout ll_tab_book;
    @BindView(R.id.ll_tab_real_time)
     LinearLayout ll_tab_real_time;

    @BindView(R.id.tv_tab_book)
     TextView tv_tab_book;
    @BindView(R.id.tv_tab_real_time)
     TextView tv_tab_real_time;

    @BindView(R.id.info_viewpager)
     ViewPager info_viewpager;

    /**
     * Field rl_kefu is bound to id rl_customer and rl_mine to id rl_me, so field names and ids
     * differ.
     */
    @BindView(R.id.rl_customer)
    RelativeLayout rl_kefu;

    @BindView(R.id.rl_me)
    RelativeLayout rl_mine;

    @OnClick({
            R.id.ll_tab_book, R.id.ll_tab_real_time,
            R.id.rl_customer, R.id.rl_me
    })
    @Override
    public void onClick(View v) {
        // One Intent serves all branches; only the customer and me branches give it a target
        // class.
        Intent intent = new Intent();
        switch (v.getId()){
            //预约租车/实时用车
            case R.id.ll_tab_book:

                // The selected flag and bold font mark the active tab, and both tabs are updated
                // each time so only one looks selected.
                ll_tab_book.setSelected(true);
                tv_tab_book.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ll_tab_real_time.setSelected(false);
                tv_tab_real_time.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                info_viewpager.setCurrentItem(0);

                HomeRentalFragment homeRentalFragment = (HomeRentalFragment)homeAdapter.getItem(0);
                // The rental page reloads its current order on every tap, even when its tab is
                // already selected.
                if (homeRentalFragment != null) homeRentalFragment.getUserCurrentOrder();
                break;
            case R.id.ll_tab_real_time:
                info_viewpager.setCurrentItem(1);
                ll_tab_book.setSelected(false);
                tv_tab_book.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ll_tab_real_time.setSelected(true);
                tv_tab_real_time.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                HomeUsingCarFragment homeUsingCarFragment = (HomeUsingCarFragment)homeAdapter.getItem(1);
                if (homeUsingCarFragment != null){
                    // Tapping the real-time tab refreshes both the check status with "1" and the
                    // current order with "home".
                    homeUsingCarFragment.getcheckStatus("1");
                    homeUsingCarFragment.getUserCurrentOrder("home");
                }

                break;

            case R.id.rl_customer:

                //跳转在线客服
                if (CacheUtil.getInstance().getCookie(mContext).length() > 0){
                    //获取公司信息
                    YwxComInfo ywxComInfo = FileUtils.readObjectFromJsonFile(mContext, FileUtils.comInfo, YwxComInfo.class);
                    if (ywxComInfo != null){
                        intent.setClass(YwxHomeActivity.this, WebViewActivity.class);
                        intent.putExtra("url",ywxComInfo.getCustomServiceUrl());
                        intent.putExtra("title","在线客服");
                        startActivity(intent);
                    }
                }else{
                    intent.setClass(YwxHomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_me:
                //项目：我的
                intent.setClass(YwxHomeActivity.this, MeActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Tracking runs after every click, including ids that fall to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The initial tab state matches page 0, the ViewPager's starting page.
        ll_tab_book.setSelected(true);
        tv_tab_book.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ll_tab_real_time.setSelected(false);
        tv_tab_real_time.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // A limit of 1 keeps one page on each side alive, so with two pages both fragments are
        // retained.
        info_viewpager.setOffscreenPageLimit(1);
    }

    /**
     * Returns a stream of the image at an http or https URL, shrunk until its bitmap size is at
     * most 128; any other input, or a failed download, gives null.
     */
    public InputStream  getFileInputStream(String icon){
        InputStream is = null;
        try {
            if (URLUtil.isHttpUrl(icon) || URLUtil.isHttpsUrl(icon)){
                // The permission request is asynchronous, so the download below goes ahead without
                // waiting for the user's answer.
                if (Build.VERSION.SDK_INT > 23) {
                    //检查是否有存储权限，有权限会返回PERMISSION_GRANTED
                    if (ContextCompat.checkSelfPermission(YwxHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED){
                        //没有权限，则需要请求系统弹出对话框让用户选择
                        ActivityCompat.requestPermissions(YwxHomeActivity.this, new String[]{Manifest.permission
                                .WRITE_EXTERNAL_STORAGE}, 50000);
                    }
                }
                File imgFile = Util.downloadAndCacheFile(mContext, icon);
                if(imgFile == null){
                    LogUtils.e(String.format("File could not be downloaded from %s.", icon));
                    return null;
                }
                // Counts the shrinking passes and sets the sample size of each.
                int i=0;
                BitmapFactory.Options options1 = new BitmapFactory.Options();
                options1.inSampleSize = 2; //（一般大小）:boss较大的比例不一样
                options1.inPreferredConfig = Bitmap.Config.ARGB_8888;//(32位)设置解码器 这个要看源文件采用什么位解码的
                // This stream is used only for the first decode, which has no options.
                InputStream inputStream = new FileInputStream(imgFile);

                try {
                    // The first decode reads the stream with default options; each later decode in
                    // the loop reads the file again from a fresh stream.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                    //循环压缩直到不超过128K
                    if(ImageUtils.getBitmapSize(bitmap)>128){
                        // The loop ends only when the size of the decoded bitmap is at most 128
                        // (in ImageUtils units, logged as K). Each pass doubles inSampleSize,
                        // starting from 2.
                        do {
                            i++;
                            BitmapFactory.Options options2 = new BitmapFactory.Options();
                            // For example pass 1 uses 2 << 0 = 2, pass 2 uses 4 and pass 3 uses 8;
                            // a 2000 by 1600 image decodes to 1000 by 800 at 2 and 500 by 400 at
                            // 4.
                            options2.inSampleSize = options1.inSampleSize << (i - 1);//（一般大小）:boss较大的比例不一样
                            options2.inPreferredConfig = options1.inPreferredConfig;//(32位)设置解码器 这个要看源文件采用什么位解码的
                            InputStream passStream = new FileInputStream(imgFile);
                            try {
                                bitmap = BitmapFactory.decodeStream(passStream, null, options2);
                            } finally {
                                passStream.close();
                            }
                            LogUtils.e("第"+i+"次压缩，options配置压缩，returnBitmap() 图片bitmap size(K) 2222:      " + ImageUtils.getBitmapSize(bitmap) + " K ,,size(M): " + options2.inSampleSize+"======"+inputStream);
                        } while (ImageUtils.getBitmapSize(bitmap) > 128);
                    }
                    is = ImageUtils.bitmapToInputStream(bitmap);
                } catch (Exception e) {
                    //压缩失败时返回原文件流
                    e.printStackTrace();
                    is = new FileInputStream(imgFile);
                }
            }
        } catch (Exception e) {
            // Errors before a stream exists, such as opening the cached file, leave is null and
            // null is returned.
            e.printStackTrace();
        }
        return is;
    }

    private void initAdapter() {
        // Uses the support fragment manager so the pager's fragments belong to this activity.
        homeAdapter = new HomeFragmentAdapter(getSupportFragmentManager());
        info_viewpager.setAdapter(homeAdapter);
    }

    /**
     * 获取用户信息账户信息
     */
    private void getUserAccountInfo(){
        // Sends no parameters; the request relies on the session behind the cached cookie.
        UserService.getInstance().userAccountInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String err) {
                LogUtils.e("获取用户账户信息请求失败--"+ err);
            }
            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("获取用户账户信息请求数据--"+ json);
                try {
                    UserAccountInfoBean accountInfoBean = new Gson().fromJson(json,UserAccountInfoBean.class);
                    if (accountInfoBean.getStatus().getCode().equals("ic0001")){
                        // zmStatus is stored as its string form next to the deposit value; any
                        // parse or null error in this block is caught and ignored, so old
                        // preferences stay.
                        PreferencesUtil.saveString(YwxHomeActivity.this, YwxConstant.zmStatus, String.valueOf(accountInfoBean.getData().getZmStatus()));
                        PreferencesUtil.saveString(YwxHomeActivity.this, YwxConstant.freezingDeposit, accountInfoBean.getData().getFreezingDeposit());
                    }
                } catch (Exception e) { }
            }
        });
    }

    /**
     * 获取用户详细信息
     */
    private void getUserInfo(){
        HashMap<String, String> map = new HashMap<>();
        // Sent with an empty parameter map.
        UserService.getInstance().getUserInfo(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String err) {
                LogUtils.e("获取用户详细信息请求失败--" + err);
            }
            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("获取用户详细信息请求数据--"+ json);
                UserInfoBean userInfoBean = new Gson().fromJson(json,UserInfoBean.class);
                // A null parse ends here; a non-success code stores nothing.
                if (userInfoBean == null) return;
                if (userInfoBean.getStatus().getCode().equals("ic0001")){
                    UserInfo userInfo = userInfoBean.getData();
                    PreferencesUtil.saveString(mContext, YwxConstant.idStatus, userInfo.getIdStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.driverStatus, userInfo.getDriverStatus());
                    PreferencesUtil.saveString(mContext, YwxConstant.faceState, String.valueOf(userInfo.getFaceState()));
                    // The statuses are stored as separate preference strings for quick checks, and
                    // the whole user object is cached as well.
                    CacheUtil.getInstance().saveUserInfo(mContext,userInfo);
                }
            }
        });
    }

    /**
     * 获取公司信息
     */
    private void getComInfo(){
        HashMap<String, String> map = new HashMap<>();
        SysService.getInstance().getComInfo(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String err) {
                LogUtils.e("获取公司信息失败,"+ err);
            }
            @Override
            protected void onSuccess(Call call, String json) {
                try {
                    //返回内容含微信密钥，不写入日志
                    LogUtils.e("获取公司信息 json--- ");
                    YwxComInfoResponse ywxComInfoResponse = new Gson().fromJson(json, YwxComInfoResponse.class);
                    if (ywxComInfoResponse.getStatus().getCode().equals("ic0001")){
                        YwxComInfo ywxComInfo = ywxComInfoResponse.getYwxComInfo();
                        if (ywxComInfo != null){

                            // The face and captcha settings are copied into preferences under the
                            // same key names for use elsewhere in the app.
                            String appFaceOrder = ywxComInfo.getAppFaceOrder();
                            String appFaceRegist = ywxComInfo.getAppFaceRegist();
                            String slidingCaptcha = ywxComInfo.getSlidingCaptcha();
                            PreferencesUtil.saveString(getApplicationContext(), YwxConstant.appFaceRegist, appFaceRegist);
                            PreferencesUtil.saveString(getApplicationContext(), YwxConstant.appFaceOrder, appFaceOrder);
                            PreferencesUtil.saveString(getApplicationContext(), YwxConstant.slidingCaptcha, slidingCaptcha);

                            //设置微信的AppId和Secret
                            PreferencesUtil.saveString(getApplicationContext(), YwxConstant.WX_APPID, ywxComInfo.getWxPayAppId());
                            PreferencesUtil.saveString(getApplicationContext(), YwxConstant.WX_APPSECRET, ywxComInfo.getWxPayAppSecret());
                            PreferencesUtil.saveString(getApplicationContext(), YwxConstant.wxMiniAppOriginalPass, ywxComInfo.getWxMiniAppOriginalPass());
                        }
                        //保存公司信息到文件
                        FileUtils.writeObjectToJsonFile(getApplicationContext(), FileUtils.comInfo,ywxComInfo);
                    }else{
                        LogUtils.e("获取公司信息失败，"+ json);
                    }
                } catch (Exception e) { }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the launcher's home screen and returns true, so the default back handling
        // does not run and this activity is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent= new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
