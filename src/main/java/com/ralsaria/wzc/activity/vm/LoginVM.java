/*
 * Drives the app's login screen, which offers SMS-code login, carrier one-key login, WeChat, and
 * Alipay authorization, and lets a third-party account be bound to a phone number. The type field
 * picks which of three views updateView shows. Most actions end in phoneLogin or authLogin, which
 * post the shared map field to UserService; on success they store the returned tokens and finish
 * the activity with RESULT_OK. The activity must call setBinding before anything else, because
 * every method reads binding and mActivity. An optional captcha WebView returns ticket and randstr
 * through the suc bridge method, and getSMSICode then attaches them to the SMS request.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alipay.sdk.app.AuthTask;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.YwxShowHtmlActivity;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.SmsICodeBean;
import com.ralsaria.wzc.beans.User;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.beans.response.YwxComInfoResponse;
import com.ralsaria.wzc.databinding.ActivityLoginBinding;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.DensityUtils;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.GsonUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.Verify;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.utils.amap.LocationUtils;
import com.ralsaria.wzc.utils.wechat.Wechat;
import com.ralsaria.wzc.widget.PhoneCode;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Serves as the ViewModel for the login screen and as the single click listener for its views;
 * onClick tells them apart by view id.
 */
public class LoginVM extends AndroidViewModel implements View.OnClickListener {
    private ActivityLoginBinding binding;
    private BaseActivity mActivity;

    private int type = 1;//界面切换 1:首页，2.验证码登陆，3.绑定手机号
    private boolean isCheckBox = false;//是否勾选协议
    /**
     * Holds the seconds left before another SMS code may be requested. countDown lowers it once
     * per tick, and it goes back to 60 when the countdown ends or when updateView returns to view
     * 1.
     */
    private int count = 60;
    private String unionid = "";//微信unionid
    /**
     * Holds the Alipay user id from getAlipayAuthLogin. phoneLogin sends it as alipayUserid
     * whenever it is non-empty.
     */
    private String alipayUserId = "";
    private Timer timer = null;
    private String cityId;
    private Dialog dialog;
    /**
     * Filled only by a passing captcha in suc. Once set, every later SMS request includes the
     * pair, because nothing clears them.
     */
    private String ticket = "", randstr = "";
    WebView wb;
    /**
     * Shared by phoneLogin, authLogin and the Alipay flow. authLogin replaces it with a new map,
     * while phoneLogin and getAlipayAuthLogin add to whatever map already exists, so earlier keys
     * stay in it.
     */
    private Map<String, String> map;//登陆参数

    public LoginVM(Application application) {
        super(application);
    }

    public void setBinding(BaseActivity activity, ActivityLoginBinding binding) {
        mActivity = activity;
        this.binding = binding;
        // A non-empty unionid in the launching intent opens the screen directly in the bind-phone
        // view. initView then draws that view through updateView.
        String unionid = activity.getIntent().getStringExtra("unionid");
        if (!TextUtils.isEmpty(unionid)) {
            this.unionid = unionid;
            type = 3;
        }
        initView();
        // Sets up the one-key login page and opens it right away, so it can appear over this
        // screen as soon as the binding is set.
        initAuth();
    }

    /**
     * A new unionid switches the screen to the bind-phone view (type 3) and redraws it.
     */
    public void onNewIntent(Intent intent) {
        String unionid = intent.getStringExtra("unionid");
        if (!TextUtils.isEmpty(unionid)) {
            this.unionid = unionid;
            type = 3;
            updateView();
        }
    }

    private void initView() {
        binding.rlLoginView.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.btnSmsCode.setOnClickListener(this);
        binding.tvRefreshCode.setOnClickListener(this);
        binding.ivWx.setOnClickListener(this);
        binding.ivZfb.setOnClickListener(this);
        binding.llCheckAgree.setOnClickListener(this);
        binding.tvUserAgree.setOnClickListener(this);
        binding.tvPrivacyPolicy.setOnClickListener(this);
        binding.btnAuthLogin.setOnClickListener(this);
        // Here the selected state means the resend link is usable. countDown clears it and sets it
        // again when the count reaches zero, and the tv_refresh_Code click refuses to act while it
        // is cleared.
        binding.tvRefreshCode.setSelected(true);
        // cityId is read only once, here, and is sent with both phoneLogin and authLogin.
        cityId = CacheUtil.getInstance().getString(mActivity, "currentCityId");
        // Once the code input reports a completed code, the view shows the loading indicator and
        // logs in at once. The login needs no separate button.
        binding.phoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSuccess(String code) {
                mActivity.showLoading();
                phoneLogin(code);
            }

            @Override
            public void onInput() {

            }
        });

        updateView();
    }

    /**
     * Builds the login request from the shared map. A non-empty code sends source "5" with the
     * typed phone. An empty code, as called from the Alipay flow, sends source "99" and uses
     * whatever phone is already in the map.
     */
    private void phoneLogin(String code) {//手机号快捷登录
        if (map == null) {
            map = new HashMap<>();
        }
        // Both third-party ids go out whenever they are set, so a login made in the bind view
        // links the WeChat or Alipay account to this phone.
        if (!TextUtils.isEmpty(unionid)) {
            map.put("unionid", unionid);
        }
        if (!TextUtils.isEmpty(alipayUserId)) {
            map.put("alipayUserid", alipayUserId);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("validCode", code);
            map.put("source", "5");
            map.put("phone", binding.etPhone.getText().toString());
        } else {
            map.put("source", "99");
        }
        map.put("cityId", cityId);
        map.put("anonymousId", SensorsDataAPI.sharedInstance().getAnonymousId());

        UserService.getInstance().newFastLogin(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("短信快捷登录失败--" + error);
                mActivity.hiddenLoading();
                mActivity.showToast("请求失败，请稍后重试");
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("短信快捷登录成功json--" + json);
                mActivity.hiddenLoading();
                // Only the status code "ic0001" with non-null data counts as success. A different
                // code shows the server's message. A null response, a null status or null data
                // shows a generic failure.
                ObjectResponse<User> response = GsonUtil.getInstance().parseUserObject(json);
                if (response != null && response.getStatus() != null) {
                    if (response.getStatus().getCode().equals("ic0001")) {
                        if (response.getData() != null) {
                            SensorsDataAPI.sharedInstance().login(response.getData().getId());
                            // Saves both returned tokens, loginToken through saveCookie and
                            // loginToken2 under the key "token", before the activity finishes with
                            // RESULT_OK.
                            CacheUtil.getInstance().saveCookie(mActivity, response.getData().getLoginToken());
                            CacheUtil.getInstance().saveString(mActivity, "token", response.getData().getLoginToken2());
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        } else {
                            mActivity.showToast("登陆失败");
                        }
                    } else {
                        mActivity.showToast(response.getStatus().getMsg());
                    }
                } else {
                    mActivity.showToast("登陆失败");
                }
            }
        });
    }

    /**
     * Each type value sets the visibility of the same group of views. Any other value leaves the
     * screen unchanged. Returning to view 1 also stops a running countdown and resets count to 60,
     * so a new SMS request starts from 60.
     */
    private void updateView() {
        if (type == 1) {
            binding.llLogoView.setVisibility(View.VISIBLE);
            binding.llTitleView.setVisibility(View.GONE);
            binding.llPhoneView.setVisibility(View.VISIBLE);
            binding.llSmsView.setVisibility(View.GONE);
            binding.llBottomView.setVisibility(View.VISIBLE);
            if (timer != null) {
                count = 60;
                timer.cancel();
                timer = null;
            }
        }
        if (type == 2) {
            binding.llLogoView.setVisibility(View.GONE);
            binding.llTitleView.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("请输入验证码");
            binding.tvTitleDes.setVisibility(View.VISIBLE);
            // The subtitle repeats the phone text as it is at the moment of the switch. updateView
            // is only called for type 2 after an SMS was sent to that number.
            binding.tvTitleDes.setText("验证码已发送至 " + binding.etPhone.getText().toString());
            binding.llPhoneView.setVisibility(View.GONE);
            binding.tvPhoneUseDes.setVisibility(View.VISIBLE);
            binding.llSmsView.setVisibility(View.VISIBLE);
            binding.llBottomView.setVisibility(View.GONE);
        }
        if (type == 3) {
            binding.llLogoView.setVisibility(View.GONE);
            binding.llTitleView.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("请绑定手机号");
            binding.tvTitleDes.setVisibility(View.GONE);
            binding.llPhoneView.setVisibility(View.VISIBLE);
            binding.tvPhoneUseDes.setVisibility(View.GONE);
            binding.llSmsView.setVisibility(View.VISIBLE);
            binding.llBottomView.setVisibility(View.GONE);
        }
    }


    /**
     * Refreshes the company settings, including the captcha switch that onClick reads, and asks
     * LocationUtils for one location fix. authLogin later reads latitude and longitude from
     * CacheUtil.
     */
    public void onStart() {
        getComInfo();
        LocationUtils.getInstance(mActivity).startSingleLocate();
    }

    //----一键登陆授权页面配置------
    private ShanYanUIConfig initAuthUIConfig() {
        // The custom "other login" view closes the one-key page and returns the user to this
        // screen's own login options. It also reports its click to the analytics helper.
        View view = View.inflate(mActivity, R.layout.view_login_auth, null);
        view.findViewById(R.id.tv_other_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The button width subtracts 40 from the converted screen width, which pairs with the X
        // offset of 20 to leave equal side margins of 20. The privacy checkbox starts unchecked.
        return new ShanYanUIConfig.Builder()
                .setNavText("")
                .setLogoOffsetY(0)
                .setLogoOffsetX(20)
                .setLogoWidth(90)
                .setLogoHeight(90)
                .setLogoImgPath(mActivity.getResources().getDrawable(R.mipmap.icon_logo_login))
                .setNumFieldOffsetY(180)
                .setNumFieldOffsetX(40)
                .setNumberSize(24)
                .setSloganOffsetY(235)
                .setSloganOffsetX(20)
                .setPrivacyState(false)
                .setCheckBoxHidden(false)
                .setPrivacyOffsetY(325)
                .setPrivacyOffsetX(10)
                .setAppPrivacyColor(Color.parseColor("#333333"), Color.parseColor("#88C324"))
                .setAppPrivacyOne("用户协议", UserService.getInstance().agreement())
                .setAppPrivacyTwo("隐私策略", UserService.getInstance().privacy())
                .setPrivacyText("同意", "和", "", "", "并授权获取本机号码")
                .setPrivacyOffsetGravityLeft(true)
                .setLogBtnOffsetX(20)
                .setLogBtnOffsetY(385)
                .setLogBtnWidth(DensityUtils.px2dip(CommonUtils.getScreenWidth(mActivity), mActivity) - 40)
                .setLogBtnImgPath(mActivity.getResources().getDrawable(R.drawable.bg_radius_green10))
                .addCustomView(view, false, false, null)
                .build();
    }

    /**
     * 初始化授权页面相关配置
     */
    private void initAuth() {
        // Applies the theme before openLoginAuth so the page uses it. The second argument passes
        // no separate landscape config.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(initAuthUIConfig(), null);
        // The first listener gets the result of opening the page. Only code 1000 shows
        // btnAuthLogin, the button that reopens the page, and any other code hides it. The lambda
        // gets the user's login result.
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                try {
                    if (code != 1000) {
                        binding.btnAuthLogin.setVisibility(View.GONE);
                    } else {
                        binding.btnAuthLogin.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, (code, result) -> {
            try {
                // On code 1000, the result string is a JSON object whose "token" field is
                // exchanged through authLogin. A parse failure or a missing field lands in the
                // catch and only prints the stack trace.
                if (code == 1000) {
                    JsonObject object = (JsonObject) new JsonParser().parse(result);
                    String token = object.get("token").getAsString();
                    authLogin(token);
                } else if (code != 1011) {
                    // 1011: 用户选择其它登陆方式
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void authLogin(String token) {
        mActivity.showLoading();
        String latitude = CacheUtil.getInstance().getString(mActivity, "latitude");
        String longitude = CacheUtil.getInstance().getString(mActivity, "longitude");
        // Starts a new map, so keys from an earlier SMS or Alipay attempt are not sent with the
        // one-key token. The coordinates may be whatever LocationUtils last cached.
        map = new HashMap<>();
        map.put("token", token);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("cityId", cityId);
        map.put("anonymousId", SensorsDataAPI.sharedInstance().getAnonymousId());

        UserService.getInstance().authLogin(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("授权登录失败--" + error);
                mActivity.hiddenLoading();
                mActivity.showToast("请求失败，请稍后重试");
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("短信快捷登录成功json--" + json);
                mActivity.hiddenLoading();
                ObjectResponse<User> response = GsonUtil.getInstance().parseUserObject(json);
                if (response != null && response.getStatus() != null) {
                    if (response.getStatus().getCode().equals("ic0001")) {
                        if (response.getData() != null) {
                            SensorsDataAPI.sharedInstance().login(response.getData().getId());
                            CacheUtil.getInstance().saveCookie(mActivity, response.getData().getLoginToken());
                            CacheUtil.getInstance().saveString(mActivity, "token", response.getData().getLoginToken2());
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        } else {
                            mActivity.showToast("登陆失败");
                        }
                    } else {
                        mActivity.showToast(response.getStatus().getMsg());
                    }
                } else {
                    mActivity.showToast("登陆失败");
                }
            }
        });
    }

    /**
     * Posts an empty body to /sys/getComInfo. Any exception while parsing, including a missing
     * status, is caught and dropped, so the stored settings keep their earlier values.
     */
    private void getComInfo() {
        HashMap<String, String> map1 = new HashMap<>();
        OkHttpUtils.getInstance().post("/sys/getComInfo", map1, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("获取公司信息失败," + error);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                try {
                    LogUtils.e("获取公司信息 json--- " + json);
                    YwxComInfoResponse ywxComInfoList = new Gson().fromJson(json, YwxComInfoResponse.class);
                    if (ywxComInfoList.getStatus().getCode().equals("ic0001")) {
                        YwxComInfo info = ywxComInfoList.getYwxComInfo();
                        if (info != null) {
                            String appFaceOrder = info.getAppFaceOrder();
                            String appFaceRegist = info.getAppFaceRegist();
                            String slidingCaptcha = info.getSlidingCaptcha();//(1-启用 0-未启用)
                            // These preference values are read elsewhere through YwxConstant keys.
                            // onClick reads slidingCaptcha, where "1" enables the captcha and "0"
                            // disables it.
                            PreferencesUtil.saveString(mActivity, YwxConstant.appFaceRegist, appFaceRegist);
                            PreferencesUtil.saveString(mActivity, YwxConstant.appFaceOrder, appFaceOrder);
                            PreferencesUtil.saveString(mActivity, YwxConstant.slidingCaptcha, slidingCaptcha);
                            PreferencesUtil.saveString(mActivity, YwxConstant.wxMiniAppOriginalPass, info.getWxMiniAppOriginalPass());

                        }
                        // Runs whenever the status is "ic0001", so the file receives info whatever
                        // its value.
                        FileUtils.writeObjectToJsonFile(mActivity, FileUtils.comInfo, info);
                    } else {
                        LogUtils.e("获取公司信息失败，" + json);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Reads the captcha switch on each click, with "0" as the default when no value has been saved
     * yet. Before getComInfo succeeds, SMS codes are therefore requested without the captcha.
     */
    @Override
    public void onClick(View v) {
        String slidingCaptcha = PreferencesUtil.getString(mActivity, YwxConstant.slidingCaptcha, "0");

        LogUtils.e("登录滑动验证开关(1-启用 0-未启用)--" + slidingCaptcha);
        switch (v.getId()) {
            // Matches setBack: from view 2 or 3 it returns to view 1, and only view 1 closes the
            // activity.
            case R.id.iv_back: {
                if (type == 1) {
                    mActivity.finish();
                } else {
                    type = 1;
                    updateView();
                }
            }
            break;
            case R.id.iv_wx: {
                IWXAPI iwxapi = Wechat.getWxAPI(mActivity);
                SendAuth.Req req = new SendAuth.Req();
                // Asks WeChat for user-info scope with state "auth_login". The result returns
                // through another component, which can re-enter this screen with a unionid that
                // onNewIntent handles.
                req.scope = "snsapi_userinfo";
                req.state = "auth_login";
                iwxapi.sendReq(req);
            }
            break;
            case R.id.iv_zfb: {
                getAlipayAuthInfo();
            }
            break;
            case R.id.tv_user_agree:
                getAgreement();
                break;
            case R.id.tv_privacy_policy:
                showPrivacyPolicy();
                break;
            // Toggling agreement also enables or disables the SMS button, so btnSmsCode's selected
            // state usually mirrors isCheckBox.
            case R.id.ll_check_agree: {
                isCheckBox = !isCheckBox;
                binding.imgAgree.setSelected(isCheckBox);
                binding.btnSmsCode.setSelected(isCheckBox);
            }
            break;
            // Resending needs a valid phone number and an idle countdown. Agreement is not checked
            // here, because this link is reached only after a first send.
            case R.id.tv_refresh_Code: {

                if (!isMobileNO(binding.etPhone.getText().toString())) {
                    mActivity.showToast("请输入有效手机号");
                    // Every early return records the analytics click itself, because it skips the
                    // shared call at the end of onClick.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!binding.tvRefreshCode.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Only the exact value "0" skips the captcha. Any other stored value, such as "1",
                // opens the captcha dialog.
                if (slidingCaptcha.equals("0")) {
                    getSMSICode();
                } else {
                    showDialog();
                }
            }
            break;
            // Checks run in this order: phone format, then agreement, then the button's selected
            // state. A cleared state means a request or captcha is already in progress, so
            // repeated taps send nothing.
            case R.id.btn_sms_code: {
                if (!isMobileNO(binding.etPhone.getText().toString())) {
                    mActivity.showToast("请输入有效手机号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!isCheckBox) {
                    mActivity.showToast("请勾选并同意用户协议和隐私策略");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!binding.btnSmsCode.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // When the captcha dialog is shown instead, the button stays deselected until suc
                // triggers a request. If the user closes the dialog without passing, the button
                // is restored.
                binding.btnSmsCode.setSelected(false);
                if (slidingCaptcha.equals("0")) {
                    getSMSICode();
                } else {
                    showDialog();
                }
            }
            break;
            case R.id.rl_login_view: {
                mActivity.hiddenKeyboard();
            }
            break;
            // Calls initAuth, which sets the theme again and reopens the one-key page.
            case R.id.btn_auth_login: {
                initAuth();
            }
            break;
        }


        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the phone with type "3", plus ticket and randstr once a captcha has passed. Both
     * callbacks set the SMS button as selected again, so it is usable after any reply.
     */
    private void getSMSICode() {
        HashMap<String, String> map = new HashMap<>();
        if (!ticket.equals("")) {
            map.put("ticket", ticket);
            map.put("randstr", randstr);
        }
        map.put("phone", binding.etPhone.getText().toString());
        map.put("type", String.valueOf(3));
        UserService.getInstance().getSmsCode(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("验证码发送失败--" + error);
                binding.btnSmsCode.setSelected(true);
                ToastUtils.showToast(mActivity, "短信发送失败！");
            }

            @Override
            protected void onSuccess(Call call, String json) {
                binding.btnSmsCode.setSelected(true);
                LogUtils.e("验证码发送请求数据--" + json);
                SmsICodeBean smsICodeBean = new Gson().fromJson(json, SmsICodeBean.class);
                if (smsICodeBean != null && smsICodeBean.getStatus() != null && !TextUtils.isEmpty(smsICodeBean.getStatus().getCode())) {
                    if (smsICodeBean.getStatus().getCode().equals("ic0001")) {
                        // On success the countdown starts and the code input gets focus. Only view
                        // 1 moves to view 2; in view 3 the screen stays and the code row is
                        // already visible there.
                        countDown();
                        binding.phoneCode.showSoftInput();
                        if (type == 1) {
                            type = 2;
                            updateView();
                        }
                        ToastUtils.showToast(mActivity, "验证码发送成功~");
                    } else {
                        ToastUtils.showToast(mActivity, smsICodeBean.getStatus().getMsg());
                    }
                } else {
                    // When the body has no usable status, the raw JSON itself is shown as the
                    // toast.
                    ToastUtils.showToast(mActivity, json);
                }
            }
        });
    }

    /**
     * Schedules a one-second task with no initial delay, so the first tick shows 59 at once. The
     * sixtieth tick, 59 seconds later, reaches 0; the link's text and selection are then restored,
     * the timer is cancelled, and count is reset to 60.
     */
    private void countDown() {
        // A timer left over from an earlier countdown is reused, not replaced.
        if (timer == null) {
            timer = new Timer();
        }
        binding.tvRefreshCode.setSelected(false);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The decrement runs on the Timer thread, and the view is updated through
                // runOnUiThread.
                count--;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvRefreshCode.setText(count + " 秒后可重新获取");
                        // At zero, the text just set to "0 秒后可重新获取" is replaced at once by the
                        // refresh string, so the zero is never seen.
                        if (count == 0) {
                            binding.tvRefreshCode.setSelected(true);
                            binding.tvRefreshCode.setText(R.string.refreshSmsCode);
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            count = 60;
                        }

                    }
                });

            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Builds a new dialog on each call. It loads the captcha HTML from Verify.VER_PIC_HTML_STR
     * with a null base URL, and the page reports back through suc via the "JS" bridge.
     */
    public void showDialog() {
        dialog = new Dialog(mActivity, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_verify_code);
        wb = (WebView) dialog.findViewById(R.id.wb);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        };
        wb.setWebChromeClient(wvcc);
        wb.loadDataWithBaseURL(null, Verify.VER_PIC_HTML_STR, "text/html", "utf-8", null);
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(wb, null, Verify.VER_PIC_HTML_STR, "text/html", "utf-8", null);
        initWebView(wb);
        // Cancelling the dialog with back or an outside tap sets the SMS button back to the
        // checkbox state. The button was cleared before the dialog opened.
        dialog.setOnCancelListener(d -> binding.btnSmsCode.setSelected(isCheckBox));

        dialog.show();
    }

    /**
     * The captcha page needs JavaScript and DOM storage, and it is loaded without cache, so each
     * dialog gets a fresh page.
     */
    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //允许js代码
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        //禁用放缩
        webView.setHorizontalScrollBarEnabled(false);
        // Registers this object as "JS". On the platform, only methods annotated with
        // @JavascriptInterface, here only suc, can be called from page script.
        webView.addJavascriptInterface(this, "JS");
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);

        settings.setDomStorageEnabled(true);

        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Drops the three named JavaScript interfaces, so the "JS" bridge added here is the only
        // one the page is meant to use.
        if (Build.VERSION.SDK_INT > 10) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

    }

    /**
     * Called from the captcha page through the "JS" bridge, on a WebView background thread rather
     * than the main thread. Only suc == 0 stores the ticket and randstr and requests the SMS. Any
     * other value closes the dialog and restores the SMS button.
     */
    @JavascriptInterface
    public void suc(final int suc, final String ticket, final String randstr) {
        // The dialog is dismissed, not cancelled, so its cancel listener does not run. The else
        // branch restores the button on its own.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (suc == 0) {
            this.ticket = ticket;
            this.randstr = randstr;
            getSMSICode();
        } else {
            mActivity.runOnUiThread(() -> binding.btnSmsCode.setSelected(isCheckBox));
        }
    }

    /**
     * Handles the back action from outside the view tree. The rules are the same as the iv_back
     * click.
     */
    public void setBack() {
        if (type == 1) {
            mActivity.finish();
        } else {
            type = 1;
            updateView();
        }
    }

    /**
     * Stops the countdown so no further ticks post to the activity, destroys the captcha WebView,
     * and drops the dialog reference.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (wb != null) {
            wb.destroy();
            wb = null;
        }
        dialog = null;
    }

    private boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. For
        // example, "13812345678" passes, while "12812345678" and "1381234567" fail.
        return mobiles.matches("^((1[3-9][0-9]))\\d{8}$");
    }

    /**
     * 查看用户协议
     */
    private void getAgreement() {
        // YwxShowHtmlActivity receives a title and a type key. This method passes "UserAgreement",
        // and showPrivacyPolicy passes "PrivacyPolicy".
        Intent intent = new Intent(mActivity, YwxShowHtmlActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("type", "UserAgreement");
        mActivity.startActivity(intent);
    }


    /**
     * 查看隐私政策
     */
    private void showPrivacyPolicy() {
        Intent intent = new Intent(mActivity, YwxShowHtmlActivity.class);
        intent.putExtra("title", "隐私策略");
        intent.putExtra("type", "PrivacyPolicy");
        mActivity.startActivity(intent);
    }


    /**
     * Exchanges the Alipay auth code. The two try blocks run independently: a returned
     * data.registerVo.phone logs in at once, and a non-empty data.userId switches to the bind
     * view. A missing field only ends its own block.
     */
    private void getAlipayAuthLogin(String auth_code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", auth_code);
        UserService.getInstance().alipayAuthLogin(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {

            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.i(json);
                JsonObject entry = new Gson().fromJson(json, JsonObject.class);
                try {
                    JsonElement registerVo = ((JsonObject) entry.get("data")).get("registerVo").getAsJsonObject().get("phone");
                    if (LoginVM.this.map == null) {
                        LoginVM.this.map = new HashMap<>();
                    }
                    // Puts the phone into the shared map, which is why phoneLogin("") can send
                    // source "99" without reading the input box.
                    LoginVM.this.map.put("phone", registerVo.getAsString());
                    // Runs before this response's userId is stored, so the login carries only an
                    // alipayUserId saved by an earlier call.
                    phoneLogin("");
                } catch (Exception e) {
                }
                try {
                    JsonElement userId = ((JsonObject) entry.get("data")).get("userId");
                    if (!TextUtils.isEmpty(userId.getAsString())) {
                        alipayUserId = userId.getAsString();
                        // With an Alipay user id but no usable registerVo phone, the user is sent
                        // to the bind view. The next SMS login then carries alipayUserid.
                        type = 3;
                        updateView();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fetches the authInfo string, hands it to the Alipay SDK, and passes a successful result to
     * mHandler. An empty or missing data field starts nothing.
     */
    private void getAlipayAuthInfo() {
        UserService.getInstance().getAuthInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {

            }

            @Override
            protected void onSuccess(Call call, String json) {
                JsonObject entry = new Gson().fromJson(json, JsonObject.class);
                try {
                    JsonElement element = entry.get("data");
                    if (!TextUtils.isEmpty(element.getAsString())) {
                        String authInfo = element.getAsString();
                        // authV2 runs on its own thread, not on the main thread, and waits there
                        // for the user's result before the code continues.
                        Runnable authRunnable = new Runnable() {
                            @Override
                            public void run() {
                                AuthTask alipay = new AuthTask(mActivity);
                                Map<String, String> result = alipay.authV2(authInfo, true);
                                // Only resultStatus "9000" goes on, as message what 9000, carrying
                                // the SDK's "result" string. Any other status shows a failure
                                // toast on the UI thread.
                                if (result.get("resultStatus").equals("9000")) {
                                    Message message = new Message();
                                    message.what = 9000;
                                    message.obj = result.get("result");
                                    mHandler.sendMessage(message);
                                } else {
                                    mActivity.runOnUiThread(() -> mActivity.showToast("授权登录失败！请稍后重试！"));
                                }
                            }
                        };
                        new Thread(authRunnable).start();
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Created along with the object, so it uses the Looper of the thread that constructs LoginVM.
     * Every message is logged. Only what == 9000 extracts auth_code and calls getAlipayAuthLogin.
     * Returning false means the message is not marked as handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 9000) {
                String result = getValueByName(msg.obj.toString(), "auth_code");
                getAlipayAuthLogin(result);
            }
            LogUtils.i("" + msg.obj);
            return false;
        }
    });

    /**
     * Takes the text after the first "?", or the whole string when there is none, and splits it on
     * "&". It returns the first piece that contains the key, with "key=" removed, or "" when none
     * does. For example, "x?app_id=1&auth_code=abc&scope=s" with key auth_code gives "abc".
     */
    private String getValueByName(String result, String key) {
        String value = "";
        String getUrl = result.substring(result.indexOf("?") + 1); //获取url中"?"符后的字串为 参数
        String[] paramArr = getUrl.split("&");
        for (String param : paramArr) {
            if (param.contains(key)) {
                value = param.replace(key + "=", "");
                break;
            }
        }
        return value;
    }

}
