/*
 * Runs payments for a BaseActivity. showPayDialog shows a bottom sheet where the user picks
 * balance, WeChat or Alipay, then sends the caller's params to the matching request method. Each
 * request method shows the loading indicator, calls a service and parses the JSON reply with Gson.
 * On status "ic0001" it either reports success at once (balance) or passes server-signed order
 * data to the WeChat or Alipay SDK. setType and setBackType should be called before the dialog or
 * a payment starts, because type decides which rows appear and backType is what
 * PayCallBackListener receives. Alipay payment and authorization block, so they run on new
 * threads.
 */
package com.ralsaria.wzc.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.AlipayBean;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.WeChatBean;
import com.ralsaria.wzc.beans.ZhimaBean;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.PayService;
import com.ralsaria.wzc.http.service.UserService;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.Call;

public class PayUtils {
    /**
     * Host activity, used for the dialog, the loading indicator, toasts, preferences and the SDK
     * calls.
     */
    private BaseActivity mActivity;
    /**
     * showPayDialog resets this to "wechat" or "balance" each time it runs, row clicks change it,
     * and the pay button reads it.
     */
    private String payType = "balance";// balance余额支付 wechat微信 alipay支付宝
    /**
     * In this class only the value 0 is checked, and it hides the balance row in showPayDialog.
     */
    private int type = 0;//0:充值   1：押金  2:信用
    /**
     * Passed unchanged to callBack.success on every success path. setBackType also stores it in
     * preferences.
     */
    private String backType;
    /**
     * Set in the constructor. Only createFreezeOrder checks it for null before calling it.
     */
    private PayCallBackListener callBack;

    public PayUtils(BaseActivity activity, PayCallBackListener callBack) {
        this.mActivity = activity;
        this.callBack = callBack;
    }

    /**
     * money is parsed with Float.valueOf, so it must be a numeric string. A non-numeric value
     * throws NumberFormatException and null throws NullPointerException, before the dialog is
     * shown.
     */
    public void showPayDialog(String money, Map<String, String> params) {
        BottomDialog dialog = new BottomDialog(mActivity, R.layout.dialog_pay);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(view -> {
            dialog.cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        TextView tv_money = dialog.findViewById(R.id.tv_money);
        tv_money.setText(money);
        LinearLayout ll_balance_pay = dialog.findViewById(R.id.ll_balance_pay);
        RelativeLayout rl_wechat_pay = dialog.findViewById(R.id.rl_wechat_pay);
        RelativeLayout rl_alipay = dialog.findViewById(R.id.rl_alipay);
        // All three rows start visible, then the type and amount rules below hide some of them.
        ll_balance_pay.setVisibility(View.VISIBLE);
        rl_wechat_pay.setVisibility(View.VISIBLE);
        rl_alipay.setVisibility(View.VISIBLE);
        if (type == 0) {//充值
            ll_balance_pay.setVisibility(View.GONE);
        }

        // WeChat is preselected unless the amount rule below changes it.
        payType = "wechat";

        ll_balance_pay.setSelected(false);
        rl_wechat_pay.setSelected(true);
        rl_alipay.setSelected(false);
        // An amount of zero or less leaves only the balance row, shown and selected, even when
        // type 0 hid it above. For example, "0.00" gives 0.0 <= 0, so only balance appears; "12.5"
        // keeps WeChat and Alipay with WeChat preselected.
        if (Float.valueOf(money) <= 0) {
            payType = "balance";

            ll_balance_pay.setVisibility(View.VISIBLE);
            rl_wechat_pay.setVisibility(View.GONE);
            rl_alipay.setVisibility(View.GONE);
            ll_balance_pay.setSelected(true);
            rl_wechat_pay.setSelected(false);
            rl_alipay.setSelected(false);
        }
        // Each row handler keeps exactly one row selected and payType in step with that selection.
        ll_balance_pay.setOnClickListener(view -> {
            payType = "balance";
            ll_balance_pay.setSelected(true);
            rl_wechat_pay.setSelected(false);
            rl_alipay.setSelected(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rl_wechat_pay.setOnClickListener(view -> {
            payType = "wechat";
            ll_balance_pay.setSelected(false);
            rl_wechat_pay.setSelected(true);
            rl_alipay.setSelected(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rl_alipay.setOnClickListener(view -> {
            payType = "alipay";
            ll_balance_pay.setSelected(false);
            rl_wechat_pay.setSelected(false);
            rl_alipay.setSelected(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        TextView tv_pay = dialog.findViewById(R.id.tv_pay);
        // payType always holds one of the three values, so exactly one request starts. The dialog
        // closes right away, before the server replies.
        tv_pay.setOnClickListener(view -> {
            if (payType.equals("balance")) {
                balancePayment(params);
            }
            if (payType.equals("alipay")) {
                alipayPay(params);
            }
            if (payType.equals("wechat")) {
                wechatPay(params);
            }

            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.show();
    }

    /**
     * 余额支付
     *
     * @param params
     */
    public void balancePayment(Map<String, String> params) {
        // The loading indicator is hidden in both callbacks, so it clears whether the request
        // fails or succeeds.
        mActivity.showLoading();
        PayService.getInstance().balancePay(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String data) {
                mActivity.hiddenLoading();
                LogUtils.e("余额支付请求失败--" + data);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                mActivity.hiddenLoading();
                LogUtils.e("余额支付请求数据--" + data);
                BaseBean rb = new Gson().fromJson(data, BaseBean.class);
                // "ic0001" is the only status code this class treats as success. Any other code
                // shows the server's message in a toast.
                if (rb.getStatus().getCode().equals("ic0001")) {
                    // A balance payment needs no third-party app, so success is reported straight
                    // from the server reply.
                    callBack.success(backType);
                } else {
                    ToastUtils.showToast(mActivity, rb.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * 微信支付
     */
    public void wechatPay(Map<String, String> params) {
        mActivity.showLoading();
        PayService.getInstance().wechatCreateOrderByApp(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String data) {
                mActivity.hiddenLoading();
                LogUtils.e("微信支付请求失败--" + data);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                mActivity.hiddenLoading();
                LogUtils.e("微信支付请求数据--" + data);
                WeChatBean rb = new Gson().fromJson(data, WeChatBean.class);
                if (rb.getStatus().getCode().equals("ic0001")) {
                    String wx_appid = rb.getData().getAppId();
                    // If the reply has no app ID, it uses the one saved in preferences, or the
                    // YwxConstant.wx_appId default when none is saved.
                    if (wx_appid == null) {
                        wx_appid = PreferencesUtil.getString(mActivity, YwxConstant.WX_APPID, YwxConstant.wx_appId);
                    }
                    // A WXAPI instance is created for each payment with the app ID resolved above.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, wx_appid); // 初始化一个WXAPI实例
                    getStartWeChatPay(rb, iwxapi);
                } else {
                    ToastUtils.showToast(mActivity, rb.getStatus().getMsg());
                }

            }
        });
    }

    /**
     * 调用微信
     *
     * @param rb
     * @param iwxapi
     */
    private void getStartWeChatPay(WeChatBean rb, IWXAPI iwxapi) {
        // Copies the seven server-signed fields into a PayReq, and sendReq hands it to WeChat.
        // This class never calls callBack on the WeChat path.
        PayReq req = new PayReq();
        req.appId = rb.getData().getAppId();
        req.partnerId = rb.getData().getPartnerId();
        req.prepayId = rb.getData().getPrepayId();
        req.packageValue = rb.getData().getPackageValue();
        req.nonceStr = rb.getData().getNonceStr();
        req.timeStamp = rb.getData().getTimeStamp();
        req.sign = rb.getData().getSign();
        iwxapi.sendReq(req);
    }

    /**
     * 支付宝支付
     */
    public void alipayPay(Map<String, String> params) {
        mActivity.showLoading();
        PayService.getInstance().aliCreateOrderByApp(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String data) {
                mActivity.hiddenLoading();
                LogUtils.e("支付宝支付请求失败--" + data);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                mActivity.hiddenLoading();
                LogUtils.e("支付宝支付请求数据--" + data);
                AlipayBean rb = new Gson().fromJson(data, AlipayBean.class);
                if (rb.getStatus().getCode().equals("ic0001")) {
                    String orderInfo = rb.getData().getOrderSignInfo();
                    startAlipay(orderInfo);
                } else {
                    ToastUtils.showToast(mActivity, rb.getStatus().getMsg());
                }
            }
        });
    }


    /**
     * 调用支付宝
     *
     * @param orderInfo
     */
    private void startAlipay(String orderInfo) {
        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread instead of
        // the UI thread. The true argument lets the SDK show its own loading view.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // PayResult wraps the raw result map from payV2 so its status and result strings can
            // be read.
            PayResult payResult = new PayResult(result);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                callBack.success(backType);
                ToastUtils.showToast(mActivity, "支付成功");

            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ToastUtils.showToast(mActivity, "支付失败");
            }
        };

        // The thread is started and not kept, so nothing waits for it or cancels it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /*
     * 支付宝充值
     */
    public void rechargeByAlipay(Map<String, String> params) {
        // Handles the reply the same way as alipayPay, but the signed order comes from
        // UserService's recharge request.
        mActivity.showLoading();
        UserService.getInstance().rechargeByAlipay(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String data) {
                mActivity.hiddenLoading();
                LogUtils.e("支付宝支付数据请求失败--" + data);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                mActivity.hiddenLoading();
                LogUtils.e("支付宝支付请求数据--" + data);

                AlipayBean rb = new Gson().fromJson(data, AlipayBean.class);
                if (rb.getStatus().getCode().equals("ic0001")) {
                    String orderInfo = rb.getData().getOrderSignInfo();
                    startAlipay(orderInfo);
                } else {
                    ToastUtils.showToast(mActivity, rb.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * 微信充值
     */
    public void rechargeByWechat(Map<String, String> params) {
        // Same flow as wechatPay, including the app ID fallback, but the order comes from
        // UserService's recharge request.
        mActivity.showLoading();
        UserService.getInstance().rechargeByWechat(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String data) {
                mActivity.hiddenLoading();
                LogUtils.e("微信支付数据请求失败--" + data);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                mActivity.hiddenLoading();
                LogUtils.e("获取微信支付数据请求--" + data);
                WeChatBean rb = new Gson().fromJson(data, WeChatBean.class);
                if (rb.getStatus().getCode().equals("ic0001")) {
                    String wx_appid = rb.getData().getAppId();
                    if (wx_appid == null) {
                        wx_appid = PreferencesUtil.getString(mActivity, YwxConstant.WX_APPID, YwxConstant.wx_appId);
                    }
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, wx_appid); // 初始化一个WXAPI实例
                    getStartWeChatPay(rb, iwxapi);
                } else {
                    ToastUtils.showToast(mActivity, rb.getStatus().getMsg());
                }

            }
        });
    }


    /**
     * 芝麻信用
     */
    public void createFreezeOrder(Map<String, String> params, int type) {
        // The type parameter hides the field of the same name. For example, type 2 selects
        // "/cz/createAppOrderYj" and any other value selects "/freeze/createFreezeOrder". Unlike
        // the other requests, it shows no loading indicator.
        String action = "/freeze/createFreezeOrder";
        if (type == 2) {
            action = "/cz/createAppOrderYj";
        }
        OkHttpUtils.getInstance().get(action, params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String data) {
                LogUtils.e("芝麻信用请求失败--" + data);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("芝麻信用请求数据--" + data);
                ZhimaBean rb = new Gson().fromJson(data, ZhimaBean.class);
                if (rb.getStatus().getCode().equals("ic0001")) {
                    // rb.getData() is the auth info string passed to authV2, which blocks, so
                    // authorization runs on its own thread.
                    Runnable authRunnable = () -> {
                        // 构造AuthTask 对象
                        AuthTask authTask = new AuthTask(mActivity);
                        // 调用授权接口，获取授权结果
                        Map<String, String> result = authTask.authV2(rb.getData(), true);

                        // AuthResult reads the status out of the result map returned by authV2.
                        AuthResult authResult = new AuthResult(result, true);
                        String resultStatus = authResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000")) {//success
                            if (callBack != null) {
                                callBack.success(backType);
                            }

                            ToastUtils.showToast(mActivity, "授权成功");
                        } else {//failed
                            ToastUtils.showToast(mActivity, "授权失败");
                        }
                    };

                    // 在子线程中调用授权
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                } else {
                    ToastUtils.showToast(mActivity, rb.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * Single callback, called only on success, with the value last given to setBackType (null if
     * it was never set).
     */
    public interface PayCallBackListener {
        void success(String backType);
    }

    /**
     * Only affects dialogs opened after this call, because showPayDialog reads type when it builds
     * the rows.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Also saves the value in preferences under YwxConstant.wxPayType, so code outside this class
     * can read it later.
     */
    public void setBackType(String backType) {
        this.backType = backType;
        PreferencesUtil.saveString(mActivity, YwxConstant.wxPayType, backType);
    }
}
