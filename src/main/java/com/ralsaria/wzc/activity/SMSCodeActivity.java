/*
 * Sends an SMS code to the phone number from the intent, shows a 60-second resend countdown, and
 * when the user finishes entering the code, submits it with the phone number and userId to the
 * logout request. onCreate runs intView, then initData, then getSmsCode, so the phone number is
 * read before the first request is sent. A successful code request starts countDown, whose
 * java.util.Timer ticks off the UI thread and posts text updates back to it. When count reaches 0,
 * the label becomes the underlined resend link, which the click listener recognizes by its text.
 * count and timer are reset at the end of each countdown, and the timer is cancelled in onDestroy.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.widget.PhoneCode;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 短信验证码
 */
public class SMSCodeActivity extends BaseActivity {

    private PhoneCode phoneCode;
    private TextView tv_sms_code_des;
    private TextView tv_user_phone_des;
    /**
     * Seconds left before a resend is allowed; each tick decrements it, and it is set back to 60
     * when a countdown ends.
     */
    private int count = 60;
    private String phoneNum = "";
    private String userId = "";
    /**
     * Created on the first countdown and set back to null when a countdown ends or the activity is
     * destroyed.
     */
    private Timer timer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smscode);
        intView();
        initData();
        getSmsCode();
    }

    private void intView() {
        phoneCode = (PhoneCode) findViewById(R.id.phoneCode);
        tv_user_phone_des = (TextView) findViewById(R.id.tv_user_phone_des);
        tv_sms_code_des = (TextView) findViewById(R.id.tv_sms_code_des);
        tv_sms_code_des.setTextColor(getResources().getColor(R.color.color_ff999999));
        tv_sms_code_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toString on the Html.fromHtml result gives the plain text 重新获取, so this matches
                // only after the countdown has ended and ignores taps while seconds are shown.
                if (tv_sms_code_des.getText().toString().equals("重新获取")) {
                    getSmsCode();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        phoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSuccess(String code) {//验证码输入完成
                // The loading indicator stays visible until the logout request reports success or
                // failure.
                showLoading();
                logoutUser(code);
            }

            @Override
            public void onInput() {
            }

        });
    }

    private void logoutUser(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("phone", phoneNum);
        map.put("userId", userId);
        UserService.getInstance().submitLogoutUser(JSONParser.toJson(map), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String response) {
                hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // On status ic0001 the home screen opens, but this activity is not finished here;
                // otherwise the server message is shown and the user stays on this screen.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    showToast("提交注销申请成功");
                    Intent intent = new Intent(mContext, HomeActivity.class);
                    startActivity(intent);
                } else {
                    showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        phoneNum = intent.getStringExtra("phone");
        // Keeps the first three and last two digits and replaces the 1 to 13 digits between them,
        // so 12345678901 becomes 123*****01. phoneNum must be non-null, and a number too short to
        // match is shown unchanged.
        String result = phoneNum.replaceAll("(\\d{3})\\d{1,13}(\\d{2})", "$1*****$2");
        tv_user_phone_des.setText("已向 " + result + " 发送短信验证码");
    }

    private void getSmsCode() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        UserService.getInstance().getSmsCode(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String response) {
                hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // The countdown starts only when the server answers ic0001; on failure or any
                // other code, the label is left as it was.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    countDown();
                }
            }
        });
    }

    private void countDown() {
        if (timer == null) {
            timer = new Timer();
        }
        // Runs immediately and then every second; the first tick already shows 59 because count is
        // decremented before it is displayed.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // count is changed on the Timer thread and then read inside the Runnable posted to
                // the UI thread.
                count--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_sms_code_des.setText(count + " 秒后可重新获取");
                        // After 60 ticks count reaches 0: the label turns into the green
                        // underlined resend link, the timer is cancelled and released, and count
                        // returns to 60 for the next request.
                        if (count <= 0) {
                            tv_sms_code_des.setText(Html.fromHtml("<u>重新获取</u>"));
                            tv_sms_code_des.setTextColor(getResources().getColor(R.color.color_green));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so no updates are posted after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
