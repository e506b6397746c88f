/*
 * Shows a one-line guide banner on the home screen and, when tapped, opens the screen that matches
 * the current prompt. setType picks the text and the tap target from an int code. setCheckData
 * turns a server status bean into one of those codes. The tap handler reads both the code and the
 * stored bean. init must supply the fragment before any tap, because every launch goes through
 * that fragment.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.OrderDetailsActivity;
import com.ralsaria.wzc.activity.me.user.IllegalDetailsActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.CheckStatusBean;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.YwxConstant;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class HomeGuideTips extends LinearLayout {

	private Context mContext;
	private TextView tv_guide_content;
	private TextView tv_guide_login;
	/**
	 * Tap targets by code: 1 opens LoginActivity, 2 opens identity upload or login, 3 opens order
	 * details, 4 opens violation details, and 0 hides the banner.
	 */
	private int type = 0;
	private BaseFragment mFragment;
	private View view = null;
	private CheckStatusBean checkStatusData;

	public HomeGuideTips(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
		initView(context);
	}

	/**
	 * Must run before the banner is tapped with type 1 to 4, since each of those branches starts
	 * its activity through mFragment.
	 */
	public void init(BaseFragment mFragmentActivity) {
		this.mFragment = mFragmentActivity;
	}

	private void initView(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.home_guide_tips,
				this);
		tv_guide_content = view.findViewById(R.id.tv_guide_content);
		tv_guide_login = view.findViewById(R.id.tv_guide_login);
		tv_guide_login.setVisibility(View.GONE);
		// The listener sits on the whole inflated root, so a tap anywhere on the banner acts on
		// the current type.
		view.setOnClickListener(view -> {
			if (type == 1) {
				mFragment.startActivity(new Intent(mContext,
						LoginActivity.class));
			}
			if (type == 2) {
				// An empty cookie means no session, so the user is sent to log in before identity
				// upload.
				if (CacheUtil.getInstance().getCookie(mContext).length() <= 0){
					mFragment.startActivity(new Intent(mContext,
							LoginActivity.class));
				}else {
					String idStatus = PreferencesUtil.getString(mContext,YwxConstant.idStatus,"");
					Intent intent = new Intent(mContext, IdentityAuthenticationActivity.class);
					// An idStatus of "1" opens the identity screen with index "2"; any other
					// value, including the "" default, opens it with index "1".
					if (idStatus.equals("1")){
						intent.putExtra("index", "2");
					}else {
						intent.putExtra("index", "1");
					}
					mFragment.startActivity(intent);
				}
			}
			// Types 3 and 4 read checkStatusData, so setCheckData must have stored a bean before
			// such a tap.
			if (type == 3) {
				Intent intent = new Intent(mContext, OrderDetailsActivity.class);
				intent.putExtra("orderId", checkStatusData.getData().getOrderId());
				intent.putExtra("businessType", checkStatusData.getData().getBusinessType());
				mFragment.startActivity(intent);
			}
			if (type == 4) {
				Intent intent = new Intent(mContext, IllegalDetailsActivity.class);
				intent.putExtra("illegalId", checkStatusData.getData().getViolaionId());
				mFragment.startActivity(intent);
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
	}

	public int getType() {
		return type;
	}

	public void setType(int tag) {
		type = tag;
		if (type == 0) {

			// Only code 0 changes the banner's own visibility; codes 1 to 4 change only the text
			// and the login hint.
			view.setVisibility(View.GONE);
			tv_guide_login.setVisibility(View.GONE);
		}
		if (type == 1) {

			tv_guide_content.setText("您还未登录 首次登录即送优惠大礼包");
			tv_guide_login.setVisibility(View.VISIBLE);
		}

		if (type == 2) {
			tv_guide_content.setText("仅需2步 立即用车 上传身份证/驾驶证，享受极速审核");
		}
		if (type == 3) {
			tv_guide_content.setText("您当前有未缴费订单请及时支付，去支付");
		}
		if (type == 4) {
			tv_guide_content.setText("您当前有待处理违章/事故/其他，请及时处理，去处理");
		}

	}
	/**
	 * Maps the bean's type string to a banner code: "0" to 0, "1" to 3 and "2" to 4. Any other
	 * string leaves the current code unchanged, though the bean is still stored.
	 */
	public void setCheckData(CheckStatusBean data){
		this.checkStatusData = data;
		if (checkStatusData.getData().getType().equals("0")){
			setType(0);
		}else if (checkStatusData.getData().getType().equals("1")){
			setType(3);
		}else if (checkStatusData.getData().getType().equals("2")){
			setType(4);
		}
	}

}
