/*
 * Handles WeChat pay results returned to this activity and turns them into a toast, an optional
 * EventBus event, and finish(). Only responses of type COMMAND_PAY_BY_WX are processed; other
 * types leave the activity open. On success, the pay type saved under YwxConstant.wxPayType
 * decides whether a success event is posted.
 */
package com.galdaro.wzc.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.ralsaria.wzc.R;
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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
        // Only API level 26 gets FullScreen; every other level gets AppTheme.
        if(Build.VERSION.SDK_INT == 26){
         setTheme(R.style.FullScreen);
        } else {
         setTheme(R.style.AppTheme);
        }
	  // Used later as the context for reading the stored pay type.
	  mContext = WXPayEntryActivity.this;
        api = WXAPIFactory.createWXAPI(this, PreferencesUtil.getString(getApplicationContext(),YwxConstant.WX_APPID,YwxConstant.wx_appId));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	/**
	 * Requests are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Non-pay responses skip handlePayResult, so the activity stays open for them.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			handlePayResult(resp);
		}
	}

	private void handlePayResult(BaseResp resp){

        LogUtils.e("微信支付完成回调onPayFinish,errCode--" + resp.errCode);
        LogUtils.e("微信支付完成回调onPayFinish,transaction--" + resp.transaction);
        LogUtils.e("微信支付完成回调onPayFinish,checkArgs--" +resp.checkArgs());
        LogUtils.e("微信支付完成回调onPayFinish111111111111111111111111111111111111,errStr--"+resp.errStr);
        // In the SDK, 0 is ERR_OK, -1 is ERR_COMM and -2 is ERR_USER_CANCEL. Every branch,
        // including unknown codes, ends in finish().
        if (resp.errCode==0) {
            Toast.makeText(this,"支付成功", Toast.LENGTH_SHORT).show();
			String payTyp = PreferencesUtil.getString(mContext, YwxConstant.wxPayType,"");
			// The event is posted only for a non-null, non-empty pay type other than "yy_my", with
			// that type as payload. For example, a stored "yy_my" shows the toast and finishes
			// without posting.
			if(payTyp != null && !payTyp.equals("") && !payTyp.equals("yy_my")) {
				EventBusMessage eBm = new EventBusMessage(EventBusMessageType.WeChatPay_Success, payTyp);
				EventBus.getDefault().post(eBm);
			}
			finish();
        } else if(resp.errCode==-1){
            LogUtils.d("错误");
            Toast.makeText(this,"支付失败", Toast.LENGTH_SHORT).show();
            finish();
        }else if(resp.errCode==-2){
            LogUtils.d("用户取消");
            Toast.makeText(this,"用户取消", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            finish();
        }
	}

}
