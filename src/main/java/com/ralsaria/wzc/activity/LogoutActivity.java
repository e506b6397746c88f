/*
 * Lets the signed-in user start deleting their account. onCreate reads the cached user, shows a
 * masked phone number and wires the button. A click opens a confirmation dialog, and confirming
 * posts phone and userId to UserService.logoutUserCheck. When the reply's status code is ic0001,
 * the flow continues in SMSCodeActivity with the same userId and phone; for any other code the
 * server's message is shown as a toast.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.JSONParser;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LogoutActivity extends BaseActivity {
    private TextView tv_user_phone_des, tv_login_out;
    private String phoneNum;
    private String userId;
    private ButtonDialog dialogTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        // initView must run before initData, because initData writes into tv_user_phone_des, which
        // stays null until findViewById runs.
        initView();
        initData();
    }

    private void initData() {
        // The cached user supplies the display text and also the raw phone and userId that
        // checkLogoutUser later sends. The mask keeps the first three and last two digits, so
        // 13812345678 shows as 138*****78; numbers under six digits don't match and stay
        // unchanged.
        UserInfo userInfo = CacheUtil.getInstance().getUserInfo(mContext);
        // mask the middle digits of the phone number for display
        String phone = userInfo.getPhoneNum().replaceAll("(\\d{3})\\d{1,13}(\\d{2})", "$1*****$2");
        phoneNum = userInfo.getPhoneNum();
        userId = userInfo.getUserId();
        tv_user_phone_des.setText("将 " + phone + " 所绑定的账户注销");
    }

    private void initView() {
        tv_user_phone_des = findViewById(R.id.tv_user_phone_des);
        tv_login_out = findViewById(R.id.tv_login_out);
        tv_login_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void showDialog() {
        // The dialog is built once and reused, and its texts are set again on every show. Only the
        // OK button triggers the check; cancel and dismiss do nothing.
        if (dialogTips == null) {
            dialogTips = new ButtonDialog(mContext, new DialogInterface() {
                @Override
                public void OkListener() {
                    checkLogoutUser();
                }

                @Override
                public void CancelListener() {

                }

                @Override
                public void DismissListener() {

                }
            });
        }
        dialogTips.setTitleText("注销提醒");
        dialogTips.setMsgText("是否确认注销账号");
        dialogTips.setOkButton("确认");
        dialogTips.setCancelBtnText("取消");
        dialogTips.show();
    }

    private void checkLogoutUser() {
        // No request is sent when the cached user has no userId.
        if (userId == null) {
            showToast("用户信息异常！");
            return;
        }
        Map<String, String> args = new HashMap<>();
        args.put("phone", phoneNum);
        args.put("userId", userId);
        showLoading();
        UserService.getInstance().logoutUserCheck(JSONParser.toJson(args), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                // On failure the loading indicator is hidden and no message is shown.
                hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String code) {
                hiddenLoading();
                BaseBean bean = new Gson().fromJson(code, BaseBean.class);
                // The status code ic0001 moves on to SMS verification and leaves this activity
                // open behind it.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    Intent intent = new Intent(mContext,SMSCodeActivity.class);
                    intent.putExtra("userId",userId);
                    intent.putExtra("phone", phoneNum);
                    startActivity(intent);
                } else {
                    showToast(bean.getStatus().getMsg());
                }
            }
        });
    }
}
