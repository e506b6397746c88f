/*
 * Receives WeChat SDK callbacks for this activity on first launch and on each new intent, and
 * routes each response first by error code and then by command type. A successful auth response
 * carries a code that is posted to the user service for binding. A successful share sends the
 * "csuId" stored in preferences to the campaign service, which then posts a refresh event over
 * EventBus. Cancel and other error codes finish the activity at once. A successful pay response or
 * an unlisted type leaves it open.
 */
package com.galdaro.wzc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.ShareUrlSendBean;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享 or 绑定 回调
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is read from preferences under YwxConstant.WX_APPID, falling back to
        // YwxConstant.wx_appId when nothing is stored.
        api = WXAPIFactory.createWXAPI(this, PreferencesUtil.getString(getApplicationContext(),YwxConstant.WX_APPID,YwxConstant.wx_appId));
        // Parses the launching intent and calls back onReq or onResp on this activity.
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one rather than the
        // launch intent.
        this.setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged; nothing is sent back and the activity is not finished.
        LogUtils.e("微信分享req--"+baseReq.openId);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("微信分享resq_errCode--" + baseResp.errCode);
        // User cancel and any other error code only finish the activity; success is handled per
        // response type.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消，不做处理
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                LogUtils.e("===========>"+baseResp.getType());
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_PAY_BY_WX:
                        //微信支付，不在这里处理
                        break;
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        //微信（手机授权登录回调）返回的code
                        String code = ((SendAuth.Resp) baseResp).code;
                        // No finish here; bindingWeChat finishes the activity from its callbacks.
                        bindingWeChat(code);
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX://微信分享成功后回调

                        // The id defaults to an empty string and is sent even then. finish() does
                        // not wait for the request callbacks, which still use this activity as
                        // their toast context.
                        getsharedUrlSend(PreferencesUtil.getString(WXEntryActivity.this,"csuId",""));
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                finish();
                break;

        }
    }

    /**
     * 分享成功后调用
     */
    private void getsharedUrlSend(String csuId) {
        // The request body carries only the share item id under "csuId".
        Map<String, String> map = new HashMap<>();
        map.put("csuId",csuId);
        CampaignService.getInstance().sharedUrlSend(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("根据分享活动项ID获取优惠券请求失败--" + errorMsg);
                ToastUtils.showToast(WXEntryActivity.this, errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("根据分享活动项ID获取优惠券--" + result);
                // Any exception while parsing or reading the status is caught. The refresh event
                // below is therefore posted after every successful HTTP response, whether or not a
                // toast appears.
                try {
                    Gson gson = new Gson();
                    ShareUrlSendBean shareUrlSendBean = gson.fromJson(result, ShareUrlSendBean.class);
                    ToastUtils.showToast(WXEntryActivity.this, shareUrlSendBean.getStatus().getMsg());
                } catch (Exception e){

                }
                // The event carries an empty string as its data.
                EventBus.getDefault().post(new EventBusMessage(EventBusMessageType.Refresh_Html5_Activity,""));

            }
        });
    }

    /**
     * Posts the auth code under "code" and ends the activity from both the failure and the success
     * callbacks.
     */
    public void bindingWeChat(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code",code);
        UserService.getInstance().bindingWeChat(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("绑定微信请求失败--" + errorMsg);
                // On failure the activity only logs and finishes, with no toast.
                finish();
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("绑定微信请求--" + result);
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(result, BaseBean.class);
                // Only status code "ic0001" gets the fixed success text. Any other code shows the
                // server's own message.
                if(base.getStatus().getCode().equals("ic0001")) {
                    ToastUtils.showToast(WXEntryActivity.this, "绑定成功");
                }else{
                    ToastUtils.showToast(WXEntryActivity.this,base.getStatus().getMsg());
                }
                // Finishes on a server response; a request failure finishes in onFailure.
                finish();
            }
        });
    }

}
