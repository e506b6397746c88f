/*
 * Drives a coupon-campaign page: it reads a campaign id from the launching intent, fetches the
 * campaign to show its top image and rule text, and lets the user claim the coupon. Claiming goes
 * through a bottom dialog: a user with a non-empty cookie claims at once, while others enter a
 * phone number, request an SMS code (optionally after a WebView slider check that calls back into
 * suc) and log in by SMS before the claim request is sent. A single onClick serves every clickable
 * view, and a shared Timer drives the resend countdown on the SMS button.
 */
package com.ralsaria.wzc.activity.me;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.CampaignBean;
import com.ralsaria.wzc.beans.SmsICodeBean;
import com.ralsaria.wzc.beans.User;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.databinding.ActivityAcCouponBinding;
import com.ralsaria.wzc.dialog.AcRuleDialog;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.GsonUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.Verify;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ActivityCouponVM extends AndroidViewModel implements View.OnClickListener {
    private BaseActivity mActivity;
    private ActivityAcCouponBinding binding;

    /**
     * Created on the first showInputDialog call and reused; tvSmsBtn, etPhone and etSms are looked
     * up from it, so they stay null until that dialog has been shown once.
     */
    private BottomDialog inputDiaLog;
    private TextView tvSmsBtn;
    private EditText etPhone, etSms;
    /**
     * Seconds left in the resend countdown; set back to 60 when it reaches zero.
     */
    private int count = 60;
    /**
     * Non-null exactly while a countdown runs; countDown checks it so a second send does not start
     * a second timer.
     */
    private Timer timer = null;
    /**
     * Login parameters, created on the first phoneLogin and reused, so each login overwrites the
     * same keys.
     */
    Map<String, String> map;

    /**
     * Campaign data from getCampaignById; stays null until that request succeeds, which the rule
     * click checks for.
     */
    private CampaignBean.DataBean adBean;
    private String acId;
    private WebView wb;
    private Dialog dialog;
    /**
     * Set by suc after a passed slider check; while ticket is still empty, getSMSICode sends
     * neither value.
     */
    private String ticket = "", randstr = "";

    public ActivityCouponVM(Application application) {
        super(application);
    }

    /**
     * Call once after the binding exists: it keeps the activity for toasts, dialogs and intents,
     * then registers listeners and starts loading the campaign.
     */
    public void setBinding(BaseActivity activity, ActivityAcCouponBinding binding) {
        mActivity = activity;
        this.binding = binding;
        initView();
        initData();
    }

    private void initView() {
        binding.tvAcRule.setOnClickListener(this);
        binding.tvGiveBtn.setOnClickListener(this);
    }

    private void initData() {
        // With no id extra no request is made, adBean stays null and tapping the rule link does
        // nothing.
        acId = mActivity.getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(acId)) {
            getCampaignById();
        }
    }

    //根据分享活动项ID获取优惠券
    private void getCampaignById() {
        Map<String, String> map = new HashMap<>();
        map.put("campaignId", acId);
        CampaignService.getInstance().getCampaignById(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("根据分享活动项ID获取优惠券--" + response);
                CampaignBean bean = new Gson().fromJson(response, CampaignBean.class);
                // Only status code ic0001 fills adBean and shows the image; other codes and failed
                // requests leave the page as laid out.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    adBean = bean.getData();
                    updateView();
                }
            }

            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("根据分享活动项ID获取优惠券请求失败--" + e);
            }
        });
    }
    //---短信验证码发送 编号3-用于代金券领取活动

    private void getSMSICode() {
        HashMap<String, String> map = new HashMap<>();

        // The slider results go with the request only once suc has stored a ticket.
        if (!ticket.equals("")) {
            map.put("ticket", ticket);
            map.put("randstr", randstr);
        }

        map.put("phone", etPhone.getText().toString());
        map.put("type", String.valueOf(3));
        UserService.getInstance().getSmsCode(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("验证码发送失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("验证码发送请求数据--" + response);

                SmsICodeBean bean = new Gson().fromJson(response, SmsICodeBean.class);
                // Each level is checked for null, so a reply without a usable status reaches the
                // last branch, which shows the raw response text.
                if (bean != null && bean.getStatus() != null && !TextUtils.isEmpty(bean.getStatus().getCode())) {
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        // The countdown starts only after the server accepts the send, not when
                        // the button is tapped.
                        countDown();
                        ToastUtils.showToast(mActivity, "验证码发送成功~");
                    } else {
                        ToastUtils.showToast(mActivity, bean.getStatus().getMsg());
                    }
                } else {
                    ToastUtils.showToast(mActivity, response);
                }
            }
        });
    }

    //---------短信验证码 倒计时--------------------------------

    private void countDown() {
        // A live timer means a countdown is already running, so it is left to finish on its own.
        if (timer != null) {
            return;
        }
        timer = new Timer();
        // The button is deselected while counting and selected again at zero, so its selected
        // state marks when it reads as available.
        tvSmsBtn.setSelected(false);
        // Delay 0 and period 1000 ms: the first tick fires at once, so the button reads 59 秒
        // immediately and hits 0 after 60 ticks, about one minute.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; the count and text update are posted to the UI thread
                // because views may only be touched there.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        count--;
                        tvSmsBtn.setText(count + " 秒");
                        // At zero the timer is cancelled and cleared and count restored to 60, so
                        // the next countDown call can start a fresh run.
                        if (count == 0) {
                            tvSmsBtn.setSelected(true);
                            tvSmsBtn.setText("重新获取");
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            count = 60;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    //展示滑动验证码Dialog---------------------------------------------------------
    public void showDialog() {
        // A new dialog and WebView are built on every call; the field keeps the latest so suc can
        // dismiss it.
        dialog = new Dialog(mActivity, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_verify_code);
        wb = dialog.findViewById(R.id.wb);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        };
        wb.setWebChromeClient(webChromeClient);
        WebView webView = wb;
        String baseString = Verify.VER_PIC_HTML_STR;
        webView.loadDataWithBaseURL(null, baseString, "text/html", "utf-8", null);
        //开启sensor Dialog WebView h5数据分析,无打点对象
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, baseString, "text/html", "utf-8", null);
        // Turns on JavaScript and registers this view model as the JS object through which the
        // slider page reports its result.
        initWebView(wb);

        dialog.show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView) {
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // Exposes this object's @JavascriptInterface methods, of which suc is the only one, to
        // page script under the name JS.
        webView.addJavascriptInterface(this, "JS");
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setLoadWithOverviewMode(true);
        setting.setAllowFileAccess(true);

        setting.setDomStorageEnabled(true);
        setting.setPluginState(WebSettings.PluginState.ON);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        setting.setMediaPlaybackRequiresUserGesture(false);

        // Drops the searchBoxJavaBridge_ and accessibility bridge objects so page script cannot
        // reach them; removeJavascriptInterface exists from API 11, which the check above 10
        // matches.
        if (Build.VERSION.SDK_INT > 10) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }

    //-----滑动验证码验证成功后调用JS回调---------------
    @JavascriptInterface
    public void suc(int res, String ticket, String randStr) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (res == 0) {
            this.ticket = ticket;
            this.randstr = randStr;
            getSMSICode();
        }
    }

    //进行代金券领取的接口
    private void giveAcCoupon() {
        // The claim body is a JSON object with the single key campaignId.
        Map map = new HashMap();
        map.put("campaignId", acId);
        CampaignService.getInstance().giveAcCoupon(new Gson().toJson(map), new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                // Success opens the success screen with the campaign id and finishes this one, so
                // Back does not return to the claim page; codes 80004 and 80007 both show the
                // already-claimed toast and any other code shows the server message.
                if (baseBean.getStatus().getCode().equals("ic0001")) {
                    Intent intent = new Intent(mActivity, ActivitySuccessActivity.class);
                    intent.putExtra("acId", acId);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                } else {
                    if (baseBean.getStatus().getCode().equals("80004") || baseBean.getStatus().getCode().equals("80007")) {
                        mActivity.showToast("优惠卷已领取！");
                    } else {
                        mActivity.showToast(baseBean.getStatus().getMsg());
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String e) {

            }
        });
    }

    //---------------短信快捷登录 并领取优惠券-------------------
    private void phoneLogin() {
        if (map == null) {
            map = new HashMap<>();
        }

        String phone = etPhone.getText().toString();

        // Checks run before anything is sent: an invalid phone or a code shorter than 4 characters
        // stops with a toast and leaves the map unchanged.
        if (!isMobileNO(phone)) {
            mActivity.showToast("请输入有效手机号");
            return;
        }

        String smsCode = etSms.getText().toString();
        if (TextUtils.isEmpty(smsCode) || smsCode.length() < 4) {
            mActivity.showToast("请输入有效验证码");
            return;
        }

        // Source 5 and the cached current city id go with every SMS login from this page.
        String cityId = CacheUtil.getInstance().getString(mActivity, "currentCityId");

        map.put("validCode", smsCode);
        map.put("source", "5");
        map.put("phone", phone);
        map.put("cityId", cityId);
        //sensor登录ID anonymousId,用于神策打点登录身份
        map.put("anonymousId", SensorsDataAPI.sharedInstance().getAnonymousId());
        UserService.getInstance().newFastLogin(map, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("短信快捷登录成功");
                mActivity.hiddenLoading();
                ObjectResponse<User> user = GsonUtil.getInstance().parseUserObject(response);
                // A reply that fails to parse or has no status counts as a failed login.
                if (user == null || user.getStatus() == null) {
                    mActivity.showToast("登陆失败");
                    return;
                }
                if (user.getStatus().getCode().equals("ic0001")) {
                    if (inputDiaLog != null)
                        inputDiaLog.dismiss();

                    // With ic0001 but no user data the dialog still closes, yet nothing is saved
                    // and no claim is sent.
                    if (user.getData() == null)
                        return;

                    // The analytics login, cookie and second token are all stored before
                    // giveAcCoupon is called.
                    SensorsDataAPI.sharedInstance().login(user.getData().getId());
                    CacheUtil.getInstance().saveCookie(mActivity, user.getData().getLoginToken());
                    CacheUtil.getInstance().saveString(mActivity, "token", user.getData().getLoginToken2());

                    giveAcCoupon();
                } else {
                    mActivity.showToast(user.getStatus().getMsg());
                }
            }

            @Override
            protected void onFailure(Call call, String e) {
                mActivity.hiddenLoading();
                mActivity.showToast("请求失败，请稍后重试");
            }
        });
    }

    private void updateView() {
        // The image is loaded and shown only when the campaign has a detail picture; otherwise the
        // view keeps its layout visibility.
        if (!TextUtils.isEmpty(adBean.getDetailPictures())) {
            GlideUtils.loadImage(mActivity, binding.ivAcTop, adBean.getDetailPictures());
            binding.ivAcTop.setVisibility(View.VISIBLE);
        }

    }

    private boolean isMobileNO(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            // Accepts exactly 11 digits starting with 1 and then 3 to 9; for example 13000000000
            // matches, while 12000000000 or a 10-digit number does not.
            String telRegex = "^((1[3-9][0-9]))\\d{8}$";
            return phone.matches(telRegex);
        }
    }


    private void showInputDialog() {
        // The dialog is built once, but its views are looked up, listeners set and the login state
        // checked again on every call.
        if (inputDiaLog == null)
            inputDiaLog = new BottomDialog(mActivity, R.layout.dialog_input_give_info);

        LinearLayout llClose = inputDiaLog.findViewById(R.id.ll_close_dialog);
        TextView tvGive = inputDiaLog.findViewById(R.id.tv_give);
        LinearLayout llInputView = inputDiaLog.findViewById(R.id.ll_input_view);
        tvSmsBtn = inputDiaLog.findViewById(R.id.tv_sms_btn);
        etPhone = inputDiaLog.findViewById(R.id.et_phone);
        etSms = inputDiaLog.findViewById(R.id.et_sms);

        tvSmsBtn.setSelected(true);

        llClose.setOnClickListener(this);
        tvSmsBtn.setOnClickListener(this);
        tvGive.setOnClickListener(this);

        // A non-empty cookie is treated as logged in: the stored number is shown masked and
        // read-only and the input row is hidden; otherwise the phone field stays editable and the
        // row is shown.
        if (CacheUtil.getInstance().getCookie(mActivity).length() > 0) {
            UserInfo userInfo = CacheUtil.getInstance().getUserInfo(mActivity);
            if (userInfo != null) {
                // 加强安全性，手机号中间部分用*号隐藏
                String phone = userInfo.getPhoneNum();
                // Keeps the first three and last two digits: 13000001234 becomes 130*****34,
                // because the greedy middle group takes all but the final two digits; a number of
                // fewer than six digits is left unchanged.
                phone = phone.replaceAll("(\\d{3})\\d{1,13}(\\d{2})", "$1*****$2");
                etPhone.setText(phone);
            }
            etPhone.setFocusable(false);
            llInputView.setVisibility(View.GONE);
        } else {
            etPhone.setFocusable(true);
            llInputView.setVisibility(View.VISIBLE);
        }
        inputDiaLog.show();
    }

    private void showAcRule(String ruleDes) {
        // All three callbacks are empty, so the dialog only displays the rule text and closing it
        // triggers nothing here.
        AcRuleDialog dialog = new AcRuleDialog(mActivity, new com.ralsaria.wzc.dialog.DialogInterface() {
            @Override
            public void OkListener() {

            }

            @Override
            public void CancelListener() {

            }

            @Override
            public void DismissListener() {

            }
        });
        dialog.setRuleDes(ruleDes);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sms_btn) {
            if (!isMobileNO(etPhone.getText().toString())) {
                mActivity.showToast("请输入有效手机号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            //根据缓存是否开启滑动验证,调用不同获取验证码接口  0- 未启用  1-启用
            String sliding = PreferencesUtil.getString(mActivity,
                    YwxConstant.slidingCaptcha, "0");
            LogUtils.e("登录滑动验证开关(1-启用 0-未启用)--" + sliding);
            // The setting defaults to 0 when unset; any other value shows the slider, and the SMS
            // request then waits for suc.
            if (sliding.equals("0")) {
                //未启用滑动验证
                getSMSICode();
            } else {
                //启用滑动验证
                showDialog();
            }
        }

        if (view.getId() == R.id.tv_give) {
            // Users with a cookie claim at once; others go through phoneLogin, which claims only
            // after a successful login.
            if (CacheUtil.getInstance().getCookie(mActivity).length() > 0) {
                giveAcCoupon();
            } else {
                phoneLogin();
            }
        }

        if (view.getId() == R.id.tv_give_btn) { //领取优惠券按钮
            showInputDialog();
        }

        if (view.getId() == R.id.ll_close_dialog) {
            if (inputDiaLog != null)
                inputDiaLog.dismiss();
        }

        if (view.getId() == R.id.tv_ac_rule) {
            // The rule dialog opens only once the campaign has loaded with a non-empty
            // description.
            if (adBean != null && !TextUtils.isEmpty(adBean.getDescription())) {
                showAcRule(adBean.getDescription());
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
