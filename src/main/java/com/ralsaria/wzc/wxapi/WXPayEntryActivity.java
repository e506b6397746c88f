/*
 * Receives WeChat Pay results from the SDK and reports them to the user. The intent from onCreate
 * or onNewIntent is handed to the SDK, which calls onResp. Only pay responses are handled, and
 * each is shown as a toast before the activity finishes. On success, the pay type read from
 * preferences decides whether a WeChatPay_Success event is posted over EventBus.
 */
package com.ralsaria.wzc.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.YwxConstant;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调接收
 * */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	/**
	 * Holds this activity for the preference read in onResp.
	 */
	private Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
		// The same app-id lookup as in WXEntryActivity: the stored value, or the YwxConstant
		// default.
		api = WXAPIFactory.createWXAPI(this, PreferencesUtil.getString(getApplicationContext(), YwxConstant.WX_APPID, YwxConstant.wx_appId));
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		PushAutoTrackHelper.onNewIntent(this,intent);//神策埋点

		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
    	//微信支付完成
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.e("微信支付完成回调onPayFinish,errCode--"+resp.errCode);
            // 0 is the value of BaseResp.ErrCode.ERR_OK. -1 and -2 get their own failure and
            // cancel toasts, and any other code simply finishes.
            if (resp.errCode == 0) {
                Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                String wxPayType = PreferencesUtil.getString(mContext, YwxConstant.wxPayType, "");

                LogUtils.e("微信支付wxPayType -->"+wxPayType);

                // An empty or missing type, or "yy_my", posts no event. Any other value is sent as
                // the event payload, so subscribers can tell which payment finished.
                if(wxPayType == null || wxPayType.equals("") || wxPayType.equals("yy_my")){
                }else{
                    EventBusMessage eventBusMessage = new EventBusMessage(EventBusMessageType.WeChatPay_Success, wxPayType);
                    EventBus.getDefault().post(eventBusMessage) ;
                }

                WXPayEntryActivity.this.finish() ;
            } else if (resp.errCode == -1) {
                Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                WXPayEntryActivity.this.finish() ;
            } else if (resp.errCode == -2) {
                Toast.makeText(WXPayEntryActivity.this, "用户取消", Toast.LENGTH_SHORT).show();
                WXPayEntryActivity.this.finish() ;
            }else {
                // Responses that are not pay responses skip this whole block, so the activity is
                // not finished for them.
                WXPayEntryActivity.this.finish() ;
            }

        }
	}
}
