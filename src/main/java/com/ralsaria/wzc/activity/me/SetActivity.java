/*
 * Settings screen that registers itself as click listener for six views and, in onClick, sends
 * each tap to its own destination screen. The user agreement and privacy policy rows open the same
 * HTML viewer and differ only in the extras they pass. Logging out calls the cache utility's
 * logout before starting the home screen. Every click is then reported to the analytics helper,
 * including clicks on ids with no matching case.
 */
package com.ralsaria.wzc.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.ChangePhoneActivity;
import com.ralsaria.wzc.activity.FeedbackActivity;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.LogoutActivity;
import com.ralsaria.wzc.activity.YwxShowHtmlActivity;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.utils.CacheUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * @Description: 设置
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llYjfk;  //意见反馈
    private LinearLayout llYhxy; //用户协议
    private LinearLayout llYscl; //隐私策略
    private LinearLayout llGhsjh; //更换手机号
    private LinearLayout llZxzh; //注销账号
    private TextView tvLoginOut; //退出登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        llYjfk = findViewById(R.id.ll_yjfk);
        llYhxy = findViewById(R.id.ll_yhxy);
        llYscl = findViewById(R.id.ll_yscl);
        llGhsjh = findViewById(R.id.ll_ghsjh);
        llZxzh = findViewById(R.id.ll_zxzh);
        tvLoginOut = findViewById(R.id.tv_login_out);
        llYjfk.setOnClickListener(this);
        llYhxy.setOnClickListener(this);
        llYscl.setOnClickListener(this);
        llGhsjh.setOnClickListener(this);
        llZxzh.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One empty Intent is shared by all cases; each case sets its own target class and extras
        // before starting it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_yjfk:
                intent.setClass(mContext, FeedbackActivity.class);
                startActivity(intent);
                break;
            // Both this case and the privacy policy case start YwxShowHtmlActivity; they differ
            // only in the "title" and "type" extras they pass.
            case R.id.ll_yhxy:
                intent.setClass(mContext, YwxShowHtmlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("type", "UserAgreement");
                startActivity(intent);
                break;
            case R.id.ll_yscl:
                intent.setClass(mContext, YwxShowHtmlActivity.class);
                intent.putExtra("title", "隐私策略");
                intent.putExtra("type", "PrivacyPolicy");
                startActivity(intent);
                break;
            case R.id.ll_ghsjh:
                intent.setClass(mContext, ChangePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_zxzh:
                intent.setClass(mContext, LogoutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login_out:
                // Logout runs before the home screen starts. FLAG_ACTIVITY_NEW_TASK launches
                // HomeActivity under the platform's new-task rules, and this activity is not
                // finished here.
                CacheUtil.getInstance().logout(mContext);
                intent.setClass(mContext, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
        // Runs after the switch, so every click on a registered view is recorded, whether or not a
        // case matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
