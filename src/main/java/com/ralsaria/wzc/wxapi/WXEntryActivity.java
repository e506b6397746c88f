/*
 * Receives the results that the WeChat SDK sends back after a share or an authorization, and turns
 * them into server calls. onCreate and onNewIntent hand the incoming intent to the SDK, which then
 * calls onResp. A successful share reports the stored csuId to the campaign service. A successful
 * authorization passes its code either to the WeChat login flow or to account binding, chosen by
 * the request's state string. The login flow can chain into phoneLogin when the server returns a
 * phone number, and phoneLogin caches the login tokens on success.
 */
package com.ralsaria.wzc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.ShareUrlSendBean;
import com.ralsaria.wzc.beans.User;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.GsonUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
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
 * <p>微信手机应用app操作回调
 * */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The app id is read from preferences and falls back to the YwxConstant default when none
		// is stored.
		api = WXAPIFactory.createWXAPI(this, PreferencesUtil.getString(getApplicationContext(), YwxConstant.WX_APPID, YwxConstant.wx_appId));
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		PushAutoTrackHelper.onNewIntent(this,intent);//神策埋点

		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest callback intent before that intent is
		// handed to the SDK again.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		LogUtils.e("微信分享req--"+req.openId);
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		LogUtils.e("微信分享errCode-"+resp.errCode);
		// Only denial, cancellation and success are handled. Any other code reaches default, and
		// the activity is not finished.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			// 用户主动拒绝授权或者取消授权
			if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {

			}
			finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
			if(resp.getType()==ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){

				String csuId= PreferencesUtil.getString(this,"csuId","");
				// The request runs asynchronously while finish is called at once, so its toast and
				// refresh event arrive after the activity has started closing.
				getsharedUrlSend(csuId);
				finish();

			}else if(resp.getType()==ConstantsAPI.COMMAND_SENDAUTH){
				//授权完成之后返回
				SendAuth.Resp sendResp=(SendAuth.Resp)resp;

				String wxCode = sendResp.code ;
				// The state string attached to the authorization request selects login or binding,
				// and any other state is ignored. This branch never finishes the activity itself;
				// the chosen flow does.
				String wxType = sendResp.state ;

				if(wxType.equals("auth_login")){
					//登录
					getWxUniCode(wxCode);
				}else if(wxType.equals("auth_bind_wx")){
					//绑定
					bindingWeChat(wxCode);
				}
			}
			break;
		default:
			break;
		}
	}

	//获取微信用户信息
	private void getWxUniCode(String wxCode){
		Map<String,String> map = new HashMap<>();
		map.put("code",wxCode);
		UserService.getInstance().getWxUniCode(map, new YwxOkhttpCallback() {
			@Override
			protected void onFailure(Call call, String e) {
				LogUtils.e("绑定微信请求失败--"+e);
				ToastUtils.showToast(WXEntryActivity.this ,e);
				finish();
			}

			@Override
			protected void onSuccess(Call call, String respose) {
				LogUtils.e("微信授权登录请求--"+respose);

				/**
				 * 1、解析数据，是否需要自动登录
				 * 2、是否需要绑定手机号
				 *
				 * */

				JsonObject object = new Gson().fromJson(respose, JsonObject.class);

				//判断是否有可以自动登录的手机号

				try {
					// The two try blocks are independent. A missing data, registerVo or phone
					// field throws inside this first block and is ignored, so the unionid step
					// below still runs.
					JsonObject data = (JsonObject)object.get("data");
					JsonElement registerVo = data.get("registerVo");

					JsonElement phone = registerVo.getAsJsonObject().get("phone");
					// phoneLogin starts its own asynchronous request, so the finish in the next
					// block can run before the login result comes back.
					phoneLogin(phone.getAsString());
				}catch (Exception e){

				}

				try {
					JsonObject data = (JsonObject)object.get("data");
					JsonElement unionid = data.get("unionid");

					// A non-empty unionid opens LoginActivity with it. When the unionid is empty,
					// the activity still returns RESULT_OK and finishes.
					if(!TextUtils.isEmpty(unionid.getAsString())){
						Intent intent = new Intent(WXEntryActivity.this, LoginActivity.class);
						intent.putExtra("unionid", unionid.getAsString());
						startActivity(intent);
					}

					setResult(RESULT_OK);
					finish();
				}catch (Exception e){

				}

			}
		});

	}

	/**
	 * 登录
	 */
	private void phoneLogin(String mobile) {
		Map<String,String> paramsMap=new HashMap<String,String>();
		paramsMap.put("phone", mobile);
		paramsMap.put("source", "99");

		UserService.getInstance().newFastLogin(paramsMap, new YwxOkhttpCallback() {
			@Override
			protected void onFailure(Call call, String e) {
				LogUtils.e("短信快捷登录失败--"+e);
				ToastUtils.showToast(WXEntryActivity.this ,e);
				finish();
			}

			@Override
			protected void onSuccess(Call call, String respose) {
				// 响应中含登录令牌，不写入日志
				LogUtils.e("短信快捷登录成功json--");

				ObjectResponse<User> parseUserObject = GsonUtil.getInstance().parseUserObject(respose);

				// Only status code "ic0001" with a user object counts as success. Every other
				// outcome shows a toast and leaves the activity open.
				if(parseUserObject!=null&&parseUserObject.getStatus()!=null){
					if(parseUserObject.getStatus().getCode().equals("ic0001")){
						if(parseUserObject.getData()!=null){
							// The user id is registered with the analytics SDK first. Then the two
							// tokens are cached: getLoginToken as the cookie and getLoginToken2
							// under the "token" key.
							SensorsDataAPI.sharedInstance().login(parseUserObject.getData().getId());

							CacheUtil.getInstance().saveCookie(WXEntryActivity.this, parseUserObject.getData().getLoginToken());
							CacheUtil.getInstance().saveString(WXEntryActivity.this,"token",parseUserObject.getData().getLoginToken2());

							setResult(RESULT_OK);
							finish();
						}else{
							ToastUtils.showToast(WXEntryActivity.this,"登录失败！");
						}

					}else{
						ToastUtils.showToast(WXEntryActivity.this,parseUserObject.getStatus().getMsg());
					}
				}else{
					ToastUtils.showToast(WXEntryActivity.this,"登录失败！");
				}


			}
		});

	}


	private void getsharedUrlSend(String csuId){

		Map<String,String> paramsMap=new HashMap<String,String>();
		paramsMap.put("csuId", csuId) ;

		CampaignService.getInstance().sharedUrlSend(paramsMap, new YwxOkhttpCallback() {
			@Override
			protected void onFailure(Call call, String e) {
				LogUtils.e("根据分享活动项ID获取优惠券请求失败--"+e);
				// A failed request shows the error but posts no refresh event.
				ToastUtils.showToast(WXEntryActivity.this ,e);
			}

			@Override
			protected void onSuccess(Call call, String respose) {
				LogUtils.e("根据分享活动项ID获取优惠券--"+respose);

				try {
					ShareUrlSendBean shareUrlSendBean = new Gson().fromJson(respose, ShareUrlSendBean.class);

					ToastUtils.showToast(WXEntryActivity.this ,shareUrlSendBean.getStatus().getMsg());

				}catch (Exception e){

				}
				// The refresh event is posted even when the response cannot be parsed, so
				// Refresh_Html5_Activity subscribers are notified either way.
				EventBus.getDefault().post(new EventBusMessage(EventBusMessageType.Refresh_Html5_Activity,""));
			}
		});
	}

	//绑定微信
	public void bindingWeChat(String wxCode){
		Map<String,String> map = new HashMap<>();
		map.put("code",wxCode);

		UserService.getInstance().bindingWeChat(map, new YwxOkhttpCallback() {
			@Override
			protected void onFailure(Call call, String e) {
				LogUtils.e("绑定微信请求失败--"+e);
				ToastUtils.showToast(WXEntryActivity.this ,e);
				finish();
			}

			@Override
			protected void onSuccess(Call call, String respose) {
				LogUtils.e("绑定微信请求--"+respose);
				BaseBean baseBean=new Gson().fromJson(respose,BaseBean.class);
				// As in phoneLogin, "ic0001" means success. The activity finishes after a success,
				// an error status or a network failure alike.
				if(baseBean.getStatus().getCode().equals("ic0001")){
					ToastUtils.showToast(WXEntryActivity.this,"绑定成功") ;
				}else{
					ToastUtils.showToast(WXEntryActivity.this,baseBean.getStatus().getMsg()) ;
				}

				finish();
			}
		});

	}


}
