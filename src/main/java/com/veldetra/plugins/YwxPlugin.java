/*
 * Bridges a Cordova web page to native Android features: cookies and login state, Alipay and
 * WeChat payment, an Alipay authorization flow, picture upload, dialogs and navigation to native
 * activities. execute() is the single entry point; it matches the action string, reads arguments
 * from the JSONArray and either answers through the CallbackContext at once or starts a background
 * task that answers later. Payment and authorization calls run off the UI thread; they report back
 * through the page callback, through toasts posted to a Handler, or through EventBus events. The
 * plugin also subscribes to EventBus so that a picture path chosen elsewhere can be returned to
 * the page. The CallbackContext of the latest execute call is kept in a field for that purpose.
 */
package com.veldetra.plugins;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CustomerServiceSystemActivity;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.PaymentDepositActivity;
import com.ralsaria.wzc.activity.WebViewActivity;
import com.ralsaria.wzc.activity.YwxHTML5ApplicationActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.beans.AlipayBean;
import com.ralsaria.wzc.beans.UpLoadPictureBean;
import com.ralsaria.wzc.beans.WeChatBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.beans.ZhimaBean;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.OneButtonDialog;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.PayService;
import com.ralsaria.wzc.utils.AuthResult;
import com.ralsaria.wzc.utils.BroadCastManager;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PayResult;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.widget.price_calendar.GkxBottomCalendarDialogHelper;
import com.ralsaria.wzc.widget.price_calendar.GkxDayPriceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
cordova 与 h5开发沟通文档
 */

public class YwxPlugin extends CordovaPlugin {
    private static final String TAG = "YwxPlugin";
    /**
     * These three keys are the only entries buildPaymentResult copies from the Alipay SDK result
     * map into the JSON sent back to the page.
     */
    private static final String RESULT_STATUS = "resultStatus";
    private static final String RESULT = "result";
    private static final String MEMO = "memo";
    /**
     * Text passed to callbackContext.error when building the payment result JSON throws
     * JSONException.
     */
    private static final String maniJson = "Manipulating json";
    /**
     * Holds the context of the most recent execute call, whatever its action. onMessage answers
     * through it, so any action run after getPicture replaces the context that will receive the
     * picture path.
     */
    private CallbackContext callbackContext = null;
    /**
     * Turns messages with what == 200 into toasts, so background payment and authorization threads
     * can show text without touching views themselves. A no-argument Handler binds to the Looper
     * of the thread that constructs the plugin. Other message codes are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    ToastUtils.showToast(cordova.getActivity(), (String) msg.obj);
                    break;
            }
        }
    };

    /**
     * Builds the only message kind the handler acts on: code 200, with the toast text as obj. A
     * new Message is allocated each time rather than taken from the pool.
     */
    private Message createMessage(String name) {
        Message msg = new Message();
        msg.what = 200;
        msg.obj = name;
        return msg;
    }

    /**
     * Registers with the default EventBus before the first action can post or receive events. The
     * isRegistered check stops a second register call, which EventBus rejects with an exception.
     */
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        LogUtils.i("YwxPlugin initialize.");
        super.initialize(cordova, webView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Returns true for every recognized action, even when the action reports a problem through
     * success or error, and false only for unknown actions, which Cordova treats as an invalid
     * action. Several actions, such as logout, login, back and the payment starters, never call
     * the callback at all.
     */
    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {

        // Stored before dispatch so that onMessage can later answer the getPicture request through
        // the same context.
        this.callbackContext = callbackContext;
        Log.e("---", "--------- action，" + action);
        //获取cookie
        if (action.equals("getCookie")) {
            //获取cookie
            String cookie = CacheUtil.getInstance().getCookie(cordova.getActivity());
            callbackContext.success(cookie);
            return true;
        }
        //退出系统
        else if (action.equals("logout")) {
            // The reset event is posted and the cookie cleared while the activity still exists;
            // finish() runs last, and the page gets no callback.
            EventBus.getDefault().post(new EventBusMessage(EventBusMessageType.Bus_Type_Reset_Map, ""));
            CacheUtil.getInstance().saveCookie(cordova.getActivity(), null);
            cordova.getActivity().finish();
            return true;
        }
        //跳转登录
        else if (action.equals("login")) {
            // The cookie is removed before the native login screen opens, so the next getCookie
            // call finds no cookie.
            CacheUtil.getInstance().removeCookie(cordova.getActivity());
            //跳转原生登录页面
            cordova.getActivity().startActivity(new Intent(cordova.getActivity(), LoginActivity.class));

            return true;
        }
        //返回
        else if (action.equals("back")) {
            cordova.getActivity().finish();
            return true;

        }
        //获取cityId
        else if (action.equals("getCityId")) {
            // Falls back to an empty string when no city id has been saved, so the page always
            // gets a string.
            callbackContext.success(PreferencesUtil.getString(cordova.getActivity(), YwxConstant.cityId, ""));
            return true;
        }
        //获取设备类型，3 = Android
        else if (action.equals("getPhoneType")) {
            // Sent as a number, not a string, unlike the "1"/"0" answers of getWeChatState.
            callbackContext.success(3);
            return true;
        }
        //支付宝支付
        else if (action.equals("aliPay")) {
            //保存类型，供支付宝回调时使用
            PreferencesUtil.saveString(cordova.getActivity(), YwxConstant.aliPayType, "aliPay");

            // optString(0) returns an empty string when the argument is missing or null, so the
            // isEmpty check covers both absent and blank parameters.
            final String payInfo = data.optString(0);
            if (TextUtils.isEmpty(payInfo)) {
                // Missing parameters are reported through success, not error, so the page has to
                // tell this text apart from a JSON payment result.
                callbackContext.success("支付参数不能为空");
                return true;
            }
            // The payment result comes back later from the background task in aliPay; execute
            // returns straight away.
            aliPay(payInfo, callbackContext);

            return true;
        }
        //微信支付
        else if (action.equals("wechatPay")) {
            final String payInfo = data.optString(0);
            if (TextUtils.isEmpty(payInfo)) {
                callbackContext.success("支付参数不能为空");
                return true;
            }

            // The payload is parsed twice: the nested "orderSignInfo" object is serialized back to
            // a string and then mapped onto DataBean. For example,
            // {"orderSignInfo":{"prepayId":"p1","sign":"s"}} yields a DataBean with prepayId "p1"
            // and sign "s".
            Gson gson = new Gson();
            JsonObject object = gson.fromJson(payInfo, JsonObject.class);
            String jsonObject = gson.toJson(object.getAsJsonObject("orderSignInfo"));
            WeChatBean.DataBean dataBean = gson.fromJson(jsonObject, WeChatBean.DataBean.class);

            // wechatPay never calls the callback; after sendReq, nothing in this class returns the
            // result to the page.
            wechatPay(dataBean, callbackContext);

            return true;
        }
        //呼叫客服系统
        else if (action.equals("nativeContactCustomerService")) {

            // When the company info file cannot be read, the activity still opens, only without a
            // "url" extra.
            YwxComInfo ywxComInfo = FileUtils.readObjectFromJsonFile(cordova.getActivity(), FileUtils.comInfo, YwxComInfo.class);
            Intent intent = new Intent(cordova.getActivity(), CustomerServiceSystemActivity.class);
            if (ywxComInfo != null) {
                intent.putExtra("url", ywxComInfo.getCustomServiceUrl());
            }
            cordova.getActivity().startActivity(intent);
            return true;

        }
        //呼叫客服电话
        else if (action.equals("phoneContactCustomerService")) {

            // With no saved number this builds "tel:" with an empty number, and the dialer opens
            // without one filled in.
            String phone = PreferencesUtil.getString(cordova.getActivity(), YwxConstant.helpPhone, "");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            // FLAG_ACTIVITY_NEW_TASK makes the dialer start in its own task, apart from the app's
            // back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + phone));
            // 启动
            cordova.getActivity().startActivity(intent);
            return true;

        }
        //显示分享面板
        else if (action.equals("shareActivity")) {

            // The share data arrives as the first argument object. Each field falls back to an
            // empty string when absent, and all of them are forwarded as extras of a broadcast
            // with action "fragment_homeusingCar"; the page gets no callback.
            JSONObject shareObject = data.optJSONObject(0);
            String shareName = shareObject.optString("name");
            String img = shareObject.optString("img");
            String campaignId = shareObject.optString("campaignId");
            String csuId = shareObject.optString("csuId");
            LogUtils.i("分享的 name = " + shareObject);
            LogUtils.i("分享的 img = " + img);

            LogUtils.i("分享的活动项ID csuId = " + csuId);
            Intent intent = new Intent();
            intent.setAction("fragment_homeusingCar");
            intent.putExtra("type", "shareActivity");
            intent.putExtra("name", shareName);
            intent.putExtra("csuId", csuId);
            intent.putExtra("campaignId", campaignId);
            intent.putExtra("img", img);
            BroadCastManager.getInstance().sendBroadCast(cordova.getActivity(), intent);

            return true;

        }
        //查看账户规定
        else if (action.equals("accountRegulation")) {

            Intent intent = new Intent(cordova.getActivity(), WebViewActivity.class);
            // Opens a page bundled in the APK assets, so no network is needed.
            intent.putExtra("url", "file:///android_asset/files/jjgz.html");
            cordova.getActivity().startActivity(intent);
            return true;

        }
        //去认证
        else if (action.equals("approve")) {

            // The first argument picks the verification screen; gotoApproval lists the accepted
            // values.
            gotoApproval(data.optString(0));
            return true;

        }
        //支付宝充值
        else if (action.equals("aliRecharge")) {
            //保存类型，供支付宝回调时使用
            PreferencesUtil.saveString(cordova.getActivity(), YwxConstant.aliPayType, "aliRecharge");
            // The recharge flow repeats aliPay with its own handling of the result codes. It also
            // stores "aliRecharge" above so that shared logic reading aliPayType can tell the two
            // flows apart.
            LogUtils.e("------------action---------------" + action);
            final String payInfo = data.optString(0);
            if (TextUtils.isEmpty(payInfo)) {
                callbackContext.success("支付参数不能为空");
                return true;
            }

            // payV2 blocks until the Alipay flow ends, so the call runs on the Cordova thread pool
            // and not on the UI thread.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.d("支付宝支付参数 = " + payInfo);
                        PayTask alipay = new PayTask(cordova.getActivity());
                        Map<String, String> result = alipay.payV2(payInfo, true);
                        // 6001 shows the SDK memo as a toast, and 9000 posts Goto_Myburse_Page.
                        // Every status, including ones not matched here, still falls through to
                        // build and return the JSON result below.
                        if (result.get("resultStatus").equals("6001")) {
                            // requireNonNull turns a missing memo into a NullPointerException. The
                            // catch below handles only JSONException.
                            String memo = Objects.requireNonNull(result.get(MEMO));
                            LogUtils.i(memo);
                            handler.sendMessage(createMessage(memo));

                        } else if (result.get("resultStatus").equals("6002")) {
                            handler.sendMessage(createMessage("支付成功"));

                        } else if (result.get("resultStatus").equals("9000")) {
                            EventBusMessage eventBusMessage = new EventBusMessage(EventBusMessageType.Goto_Myburse_Page, "");
                            EventBus.getDefault().post(eventBusMessage);

                        }

                        // The result holds only resultStatus, result and memo; see
                        // buildPaymentResult.
                        final JSONObject jsonObject = buildPaymentResult(result);
                        //需要返回时直接关闭当前页面，否则把支付结果回传给h5
                        boolean isBackToHome = PreferencesUtil.getBoolean(cordova.getActivity(), YwxConstant.BACK_TO_HOME, false);
                        // BACK_TO_HOME is used once: it is reset to false before the activity
                        // finishes, and in that case the page gets no payment result.
                        if (isBackToHome) {
                            PreferencesUtil.saveBoolean(cordova.getActivity(), YwxConstant.BACK_TO_HOME, false);
                            cordova.getActivity().finish();
                        } else {
                            // The callback is sent from the UI thread. The else branch is the only
                            // path here that answers the page with the payment JSON.
                            cordova.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callbackContext.success(jsonObject);
                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callbackContext.error(maniJson);
                    }
                }
            };
            // execute returns right after queuing the task, before the payment has even begun.
            cordova.getThreadPool().execute(payRunnable);
            return true;
        }
        //支付押金
        else if (action.equals("depositPay")) {
            // The first argument is passed on as the orderId extra and the second as isFee; type
            // and businessType are always "6" for this action.
            final String type = data.optString(0);
            final String type_isFee = data.optString(1);
            Intent intent = new Intent(cordova.getActivity(), PaymentDepositActivity.class);
            intent.putExtra("type", "6");
            intent.putExtra("businessType", "6");
            intent.putExtra("isFinish", true);
            intent.putExtra("orderId", type);
            intent.putExtra("isFee", type_isFee);
            cordova.getActivity().startActivity(intent);

            return true;
        }
        //上传证件信息
        else if (action.equals("uploadPicture")) {
            // Reads the upload fields from the first argument object; a missing field becomes an
            // empty string. The network upload runs on the Cordova thread pool, and the callback
            // is answered from the OkHttp response handler.
            JSONObject jsonObject = data.optJSONObject(0);
            final String filePath = jsonObject.optString("filePath");
            final String type = jsonObject.optString("type");
            final String orderId = jsonObject.optString("orderId");
            final String carId = jsonObject.optString("carId");

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    upLoadCardImgToYwxServer(filePath, type, orderId, carId, callbackContext);
                }
            };
            cordova.getThreadPool().execute(runnable);

            return true;
        }
        //选择证件照
        else if (action.equals("getPicture")) {
            // Only posts a request event. The chosen path comes back as a Plugin_Get_Picture_Path
            // event in onMessage, which answers through the stored callbackContext.
            EventBusMessage message = new EventBusMessage(EventBusMessageType.Plugin_Get_Picture, "");
            EventBus.getDefault().post(message);
            return true;
        } else if (action.equals("getWeChatState")) {
            //微信  1:已安装
            //0:没安装
            //微信的appId
            String app_id = PreferencesUtil.getString(cordova.getActivity(), YwxConstant.WX_APPID, YwxConstant.wx_appId);
            // The WeChat app id comes from preferences and falls back to the YwxConstant default;
            // the answer is the string "1" if WeChat is installed and "0" if not.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(cordova.getActivity(), app_id);
            if (wxapi.isWXAppInstalled()) {
                callbackContext.success("1");
            } else {
                callbackContext.success("0");
            }

            return true;
        } else if (action.equals("zhifubaoMianYa")) {

            // Arguments are ignored and the page gets no callback; createFreezeOrder reports only
            // through toasts and EventBus.
            createFreezeOrder();
            return true;
        } else if (action.equals("payYaJin")) {
            // The first argument is only shown as the amount in the dialog. The order that is
            // created later sends a fixed consumType and no price.
            String price = data.optString(0);
            showPayDialog(price);
            return true;
        } else if (action.equals("showCalendarDialog")) {
            // The price data has to be stored in GkxDayPriceUtils before showDialog, which
            // presumably reads it from there.
            GkxDayPriceUtils.setDayList2(data.optJSONObject(0));
            GkxBottomCalendarDialogHelper.getInstance().showDialog(cordova.getContext());
            return true;
        }else if (action.equals("showYCTXDialog")) {
            // The page is answered with "1" only when the OK button is pressed; cancel and dismiss
            // leave its callback unanswered.
            OneButtonDialog dialog = new OneButtonDialog(cordova.getContext(), new DialogInterface() {
                @Override
                public void OkListener() {
                    callbackContext.success("1");
                }

                @Override
                public void CancelListener() {
                }

                @Override
                public void DismissListener() {

                }
            });
            dialog.setTitleText("用车提醒");
            dialog.setMsg("该车型仅支持A取A还，如需其他地点还车，请更换取车网点或车型");
            dialog.show();

            return true;
        }  else if (action.equals("loadUrlWithH5")) {
            // The URL is passed to WebViewActivity exactly as given, with a fixed title, and the
            // page gets no callback.
            String utl = data.optString(0);
            Log.e("---","utl == "+utl );

            Intent intent = new Intent(cordova.getActivity(), WebViewActivity.class);
            intent.putExtra("url", utl);
            intent.putExtra("title", "活动详情");
            cordova.getActivity().startActivity(intent);
            return true;

        }
        // Unknown actions are logged, and returning false makes Cordova report an invalid action
        // to the page.
        LogUtils.e("未发现匹配的 action，" + action);
        return false;
    }

    /**
     * Builds a bottom sheet to choose between Alipay and WeChat for the deposit. The dialog is
     * built with one layout, then its window content is replaced by the inflated dialog_pay view
     * after show(). The choice is stored in the pay_type field and read when the pay button is
     * pressed.
     */
    private void showPayDialog(String money) {
        BottomDialog bottomDialog = new BottomDialog(cordova.getActivity(), R.layout.activity_car_detail);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setCancelable(true);

        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(R.style.share_animation);//添加动画
        // Inflated with a null parent because the view is attached to the window later with
        // setContentView.
        View view = LayoutInflater.from(cordova.getActivity()).inflate(R.layout.dialog_pay, null);

        ImageView img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });

        TextView tv_money = view.findViewById(R.id.tv_money);
        tv_money.setText(money + "");

        RelativeLayout rl_alipay = view.findViewById(R.id.rl_alipay);
        ImageView iv_alipay_radio = view.findViewById(R.id.iv_alipay_radio);

        RelativeLayout rl_wechat_pay = view.findViewById(R.id.rl_wechat_pay);
        ImageView iv_wechat_pay_radio = view.findViewById(R.id.iv_wechat_pay_radio);
        // The initial radio icons mark WeChat as selected, matching the "wechat" default of
        // pay_type.
        iv_wechat_pay_radio.setBackgroundResource(R.mipmap.icon_right_sel);
        iv_alipay_radio.setBackgroundResource(R.drawable.shape_car_detail_oval);
        // Each row sets pay_type and swaps the two radio icons so that exactly one looks selected.
        rl_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type = "alipay";
                iv_alipay_radio.setBackgroundResource(R.mipmap.icon_right_sel);
                iv_wechat_pay_radio.setBackgroundResource(R.drawable.shape_car_detail_oval);
            }
        });

        rl_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type = "wechat";
                iv_wechat_pay_radio.setBackgroundResource(R.mipmap.icon_right_sel);
                iv_alipay_radio.setBackgroundResource(R.drawable.shape_car_detail_oval);
            }
        });

        TextView tv_pay = view.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any pay_type other than "alipay" takes the WeChat path. The dialog closes right
                // after the request is sent, without waiting for the order response.
                if (pay_type.equals("alipay")) {
                    aliPayDeposit("16");
                } else {
                    wechatPayDeposit("16");
                }
                bottomDialog.dismiss();

            }
        });

        // setContentView and setLayout run after show(), so the pay view replaces the content the
        // dialog was built with and takes the full screen width.
        bottomDialog.show();
        window.setContentView(view);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //--------微信-------
    String pay_type = "wechat";

    /**
     * Asks the server for a WeChat order with the given consumType and businessType "0". The code
     * "ic0001" is treated as success and leads to getStartWeChatPay. Any other code shows the
     * server message as a toast, and a request failure is only logged.
     */
    private void wechatPayDeposit(String consumType) {
        Map<String, String> map = new HashMap<>();
        map.put("consumType", consumType);
        map.put("businessType", "0");

        PayService.getInstance().wechatCreateOrderByApp(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("微信支付请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("微信支付请求数据--" + data);
                WeChatBean bean = new Gson().fromJson(data, WeChatBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    //微信的appId
                    String app_id = PreferencesUtil.getString(cordova.getActivity(), YwxConstant.WX_APPID, YwxConstant.wx_appId);
                    final IWXAPI wxapi = WXAPIFactory.createWXAPI(cordova.getActivity(), app_id);
                    getStartWeChatPay(bean, wxapi);

                } else handler.sendMessage(createMessage(bean.getStatus().getMsg()));
            }
        });
    }

    /**
     * Copies the server's signed order fields into a WeChat PayReq; the appId is read from
     * preferences again, not taken from the wxapi instance.
     */
    private void getStartWeChatPay(WeChatBean weChatBean, IWXAPI wxapi) {
        PayReq req = new PayReq();
        //appID是在开发平台上注册的应用的appID
        req.appId = PreferencesUtil.getString(cordova.getActivity(), YwxConstant.WX_APPID, YwxConstant.wx_appId);
        //微信支付分配的商户号
        req.partnerId = weChatBean.getData().getPartnerId();
        //预支付交易会话标识，从服务器获取
        req.prepayId = weChatBean.getData().getPrepayId();
        req.packageValue = weChatBean.getData().getPackageValue();
        req.nonceStr = weChatBean.getData().getNonceStr();
        req.timeStamp = weChatBean.getData().getTimeStamp();
        //签名
        req.sign = weChatBean.getData().getSign();
        // Hands the request to the WeChat app; the payment outcome is not handled in this class.
        wxapi.sendReq(req);
    }

    //支付宝
    private void aliPayDeposit(String consumType) {
        // Mirrors wechatPayDeposit for Alipay: on code "ic0001" the server's signed order string
        // goes to startAlipay, other codes show the server message, and failures are only logged.
        Map<String, String> map = new HashMap<>();
        map.put("consumType", consumType);
        map.put("businessType", "0");

        PayService.getInstance().aliCreateOrderByApp(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("支付宝支付请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("支付宝支付请求数据--" + data);
                AlipayBean bean = new Gson().fromJson(data, AlipayBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    String orderSignInfo = bean.getData().getOrderSignInfo();
                    startAlipay(orderSignInfo);
                } else handler.sendMessage(createMessage(bean.getStatus().getMsg()));
            }
        });
    }

    /**
     * Runs payV2 on a new Thread. A status of 9000 shows a success toast and posts
     * Refresh_Html5_Activity; every other status shows a failure toast. The page callback is never
     * called.
     */
    private void startAlipay(String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(cordova.getActivity());
                //参数orderInfo调用支付宝的params
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // PayResult wraps the raw SDK map. resultInfo is only read here and not used
                // further.
                PayResult payResult = new PayResult(result);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    handler.sendMessage(createMessage("支付成功"));
                    EventBusMessage eventBusMessage = new EventBusMessage(EventBusMessageType.Refresh_Html5_Activity, "");
                    EventBus.getDefault().post(eventBusMessage);
                } else {
                    handler.sendMessage(createMessage("支付失败"));
                }

            }
        };
        Thread alipayThread = new Thread(payRunnable);
        alipayThread.start();
    }

    /**
     * Called from a Cordova pool thread. An empty path returns early without answering the
     * callback, so the page hears nothing back in that case.
     */
    private void upLoadCardImgToYwxServer(String filePath, String type, String orderId, String carId, CallbackContext callbackContext) {

        if (TextUtils.isEmpty(filePath)) {
            LogUtils.e("imagePath is null");
            return;
        }
        File file = new File(filePath);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("visitSource", YwxConstant.visitSourceAndroid)
                .addFormDataPart("comCode", YwxConstant.comCode)
                .addFormDataPart("versionCode", YwxConstant.versionCode)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("*/*"), file));
        // orderId and carId are optional: they are added only when non-empty, so an empty string
        // is never sent as a value.
        if(!TextUtils.isEmpty(orderId)){
            builder.addFormDataPart("orderId",orderId);
        }
        if(!TextUtils.isEmpty(carId)){
            builder.addFormDataPart("carId",carId);
        }
        RequestBody body = builder.build();
        // The base address comes from the "wzc.backend" system property, with a built-in default
        // when the property is unset.
        String url = System.getProperty("wzc.backend", "https://appbase.example") + "/app/file/uploadPicture";
        // OkHttp runs these callbacks on its own thread. The page gets the exception message on a
        // network failure and the raw response body on success.
        OkHttpUtils.getInstance().postFile(url, body, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callbackContext.error(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can only be read once, so the string is kept in data and then both
                // logged and parsed.
                String data = response.body().string();
                LogUtils.e("上传证件请求数据--" + data);
                // An empty body answers neither success nor error, so the page callback stays
                // open.
                if (!TextUtils.isEmpty(data)) {
                    UpLoadPictureBean bean = new Gson().fromJson(data, UpLoadPictureBean.class);
                    if (bean.getStatus().isSuccess()) {
                        callbackContext.success(data);
                    } else {
                        callbackContext.error(bean.getStatus().getMsg());
                    }
                }
            }
        });

    }

    /**
     * Looks up the file path stored in the MediaStore DATA column for a content URI. The result is
     * null when the activity or URI is null, the query returns no cursor, there are no rows, or
     * the column is missing. The cursor is closed whenever it was opened.
     */
    private String getFilePathByUri(Uri uri) {
        String result = null;
        final String[] filePathColumn = {MediaStore.Images.Media.DATA};

        if (cordova.getActivity() != null && uri != null) {
            Cursor cursor = cordova.getActivity().getContentResolver().query(uri,
                    filePathColumn, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    result = cursor.getString(columnIndex);
                }
                cursor.close();
            }
            return result;
        }
        return result;
    }

    /**
     * Requests a freeze order with an empty parameter map. On code "ic0001" the returned data
     * string goes to Alipay authV2 on a new thread, because authV2 blocks like payV2; any other
     * code shows the server message.
     */
    private void createFreezeOrder() {
        HashMap<String, String> map = new HashMap<>();

        PayService.getInstance().createFreezeOrder(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("芝麻信用请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("芝麻信用请求数据--" + data);
                final ZhimaBean zhimaBean = new Gson().fromJson(data, ZhimaBean.class);
                if (zhimaBean.getStatus().getCode().equals("ic0001")) {
                    final Runnable authRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造AuthTask 对象
                            AuthTask authTask = new AuthTask(cordova.getActivity());
                            // 调用授权接口，获取授权结果
                            Map<String, String> result = authTask.authV2(zhimaBean.getData(), true);
                            // Status 9000 shows a success toast and posts Refresh_Html5_Activity
                            // so the page can reload; any other status shows a failure toast.
                            AuthResult authResult = new AuthResult(result, true);
                            String resultStatus = authResult.getResultStatus();
                            // 判断resultStatus 为“9000”则代表授权成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                handler.sendMessage(createMessage("授权成功"));
                                EventBusMessage eventBusMessage = new EventBusMessage(EventBusMessageType.Refresh_Html5_Activity, "");
                                EventBus.getDefault().post(eventBusMessage);
                            } else {
                                handler.sendMessage(createMessage("授权失败"));
                            }
                        }
                    };

                    Thread authThread = new Thread(authRunnable);
                    authThread.start();

                } else {
                    ToastUtils.showToast(cordova.getActivity(), zhimaBean.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * "1" and "2" open IdentityAuthenticationActivity with the matching index, "3" opens
     * FaceActivity, and "4" to "6" open PaymentDepositActivity with type set to the same value.
     * For "6", the orderId extra receives the string "6". Any other value leaves the intent
     * without a target class before startActivity.
     */
    private void gotoApproval(String type) {
        Intent intent = new Intent();
        if (type.equals("1")) {
            intent.putExtra("index", "1");
            intent.putExtra("type", "grzx");
            intent.setClass(cordova.getActivity(), IdentityAuthenticationActivity.class);
        } else if (type.equals("2")) {
            intent.putExtra("index", "2");
            intent.putExtra("type", "grzx");
            intent.setClass(cordova.getActivity(), IdentityAuthenticationActivity.class);
        } else if (type.equals("3")) {//人脸识别
            intent.putExtra("index", "3");
            intent.putExtra("type", "1");
            intent.setClass(cordova.getActivity(), FaceActivity.class);
        } else if (type.equals("4")) {
            intent.putExtra("type", "4");
            intent.setClass(cordova.getActivity(), PaymentDepositActivity.class);
        } else if (type.equals("5")) {
            intent.putExtra("type", "5");
            intent.setClass(cordova.getActivity(), PaymentDepositActivity.class);
        } else if (type.equals("6")) {
            intent.putExtra("orderId", type);
            intent.putExtra("type", "6");
            intent.putExtra("businessType", "6");
            intent.putExtra("isFinish", true);

            intent.setClass(cordova.getActivity(), PaymentDepositActivity.class);
        }
        cordova.getActivity().startActivity(intent);
    }

    /**
     * Unregisters from EventBus so the destroyed plugin no longer receives events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Expects the order string nested twice under "orderSignInfo", for example
     * {"orderSignInfo":{"orderSignInfo":"app_id=..."}}, and runs payV2 on the Cordova thread pool.
     * The JSON result is always returned to the page on the UI thread, whatever the status.
     */
    private void aliPay(final String parameters, final CallbackContext callbackContext) {

        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.d("支付宝支付参数 = " + parameters);
                    Gson gson = new Gson();
                    JsonObject object = gson.fromJson(parameters, JsonObject.class);
                    String jsonObjectOrder = object.getAsJsonObject("orderSignInfo").get("orderSignInfo").getAsString();
                    object.get("orderId");

                    PayTask alipay = new PayTask(cordova.getActivity());
                    Map<String, String> result = alipay.payV2(jsonObjectOrder, true);
                    if (result.get("resultStatus").equals("6001")) {
                        String memo = Objects.requireNonNull(result.get(MEMO));
                        LogUtils.i(memo);
                        handler.sendMessage(createMessage(memo));

                    } else if (result.get("resultStatus").equals("6002")) {
                        // aliPayType was saved in execute before this call. "aliPay" opens the
                        // paySuccess page with the stored order id; "aliRecharge" only shows a
                        // toast.
                        String aliPayType = PreferencesUtil.getString(cordova.getActivity(), YwxConstant.aliPayType, "");
                        if (aliPayType.equals("aliPay")) {
                            Intent intent = new Intent(cordova.getActivity(), YwxHTML5ApplicationActivity.class);
                            intent.putExtra("url", "paySuccess?orderId=" + PreferencesUtil.getString(cordova.getActivity(), YwxConstant.orderid, ""));
                            cordova.getActivity().startActivity(intent);
                        } else if (aliPayType.equals("aliRecharge")) {
                            handler.sendMessage(createMessage("支付成功"));
                        }

                    }
                    LogUtils.d("支付包支付返回结果111111111111" + result.toString());
                    final JSONObject jsonObject = buildPaymentResult(result);
                    cordova.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callbackContext.success(jsonObject);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackContext.error(maniJson);
                }
            }
        };
        cordova.getThreadPool().execute(payRunnable);
    }

    /**
     * Copies only resultStatus, result and memo from the SDK map; every other key is dropped. For
     * example, {resultStatus=9000, memo=, other=x} becomes {"resultStatus":"9000","memo":""}. A
     * null map gives an empty object.
     */
    private JSONObject buildPaymentResult(Map<String, String> result) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        if (result == null) {
            return jsonObject;
        }
        for (String key : result.keySet()) {
            if (TextUtils.equals(key, RESULT_STATUS)) {
                jsonObject.put(RESULT_STATUS, result.get(RESULT_STATUS));
            } else if (TextUtils.equals(key, RESULT)) {
                jsonObject.put(RESULT, result.get(RESULT));
            } else if (TextUtils.equals(key, MEMO)) {
                jsonObject.put(MEMO, result.get(MEMO));
            }
        }
        return jsonObject;
    }

    /**
     * Builds the PayReq from the page-supplied DataBean. Unlike getStartWeChatPay, the appId is
     * the same value used to create wxapi, and the payment outcome is not returned to the page
     * here.
     */
    private void wechatPay(WeChatBean.DataBean dataBean, CallbackContext callbackContext) {
        //微信的appId
        String app_id = PreferencesUtil.getString(cordova.getActivity(), YwxConstant.WX_APPID, YwxConstant.wx_appId);
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(cordova.getActivity(), app_id);

        final PayReq req = new PayReq();
        //appID是在开发平台上注册的应用的appID
        req.appId = app_id;
        //微信支付分配的商户号
        req.partnerId = dataBean.getPartnerId();
        //预支付交易会话标识，从服务器获取
        req.prepayId = dataBean.getPrepayId();
        req.packageValue = dataBean.getPackageValue();
        req.nonceStr = dataBean.getNonceStr();
        req.timeStamp = dataBean.getTimeStamp();
        //签名
        req.sign = dataBean.getSign();
        wxapi.sendReq(req);
    }

    /**
     * Runs on the main thread. Only Plugin_Get_Picture_Path events are handled, and the path is
     * sent through the callbackContext stored by the latest execute call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusMessage message) {
        if (message.getType() == EventBusMessageType.Plugin_Get_Picture_Path) {
            String filePath = message.getMessage();
            callbackContext.success(filePath);
        }
    }

}
