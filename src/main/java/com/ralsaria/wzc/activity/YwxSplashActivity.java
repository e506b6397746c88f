/*
 * Launch screen that asks for consent to the service agreement and privacy policy before starting
 * any SDK, then opens HomeActivity after about one second. Until consent is given, a dialog is
 * shown whose two bracketed titles open YwxShowHtmlActivity. Agreeing stores the "first_install"
 * flag, starts crash reporting, WeChat, one-key login and analytics, and starts the countdown;
 * declining closes the screen. Once the flag is stored, later launches skip the dialog and go
 * straight to the same start-up. The countdown is a Handler posting message 0x1001 to itself, and
 * onDestroy clears it.
 */
package com.ralsaria.wzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.dialog.DialogConfirm;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.SCUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.utils.wechat.Wechat;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class YwxSplashActivity extends Activity {

    @BindView(R.id.img_splash)
    ImageView imgSplash;
    /**
     * The timer starts with 1. startTimer posts a tick one second later, the tick lowers this to
     * 0, and the next startTimer call leaves at once, so the splash lasts about one second.
     */
    int second = 1;//启动页停留的秒数
    //启动页倒计时
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A non-negative count is lowered and handed back to startTimer. A negative count goes
            // straight to HomeActivity.
            if (msg.what == 0x1001) {
                if (second >= 0) {
                    second--;
                    startTimer();
                } else {
                    splashFinish();
                }
            }
            return true;
        }
    });
    private boolean isFirstInstall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//没有标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        setContentView(R.layout.activity_splash);

        // Becomes true once the user has tapped agree on an earlier launch. It defaults to false,
        // so a fresh install sees the dialog.
        isFirstInstall = PreferencesUtil.getBoolean(this, "first_install", false);
        ButterKnife.bind(this);
        showPrivacyDialog();
    }

    /**
     * Crash reporting, WeChat, one-key login and analytics are started only from here. It runs on
     * every launch once the user has agreed, whether on this launch or an earlier one.
     */
    private void initData(){

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        initWX();
        initCL();

        SCUtils.initSC(this);
    }

    private void initWX(){
        // Stores the WeChat app id before the API object is built; the id comes from preferences,
        // with the constant as fallback. The API is then registered with the saved id.
        Wechat.saveAppId(this, PreferencesUtil.getString(getApplicationContext(), YwxConstant.WX_APPID, YwxConstant.wx_appId));
        IWXAPI api = Wechat.getWxAPI(this);
        // Registration is skipped if no API object could be built.
        if(api != null){
            api.registerApp(Wechat.getSavedAppId(this));
        }
    }

    private void initCL(){
        // The status callback ignores its arguments, so a failed one-key login set-up goes
        // unreported here.
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int i, String s) {

            }
        });
    }

    private void nextStep() {
        startTimer();
    }

    private void showPrivacyDialog(){
        if(!isFirstInstall) {
            DialogConfirm dialogConfirm = new DialogConfirm(this);
            dialogConfirm.setTitle("服务协议和隐私政策");
            SpannableStringBuilder style = new SpannableStringBuilder("请充分阅读服务协议和隐私政策各条款，包括但不限于使用您的地理位置信息、摄像头、网络、蓝牙、存储等权限。您可以阅读《用户协议》和《隐私政策》了解详细信息。当您点击“同意”按钮，即表示您已经阅读、理解并同意该条款，该条款将构成对您具有法律约束力的文件。");
            // Span offsets are UTF-16 char indexes into the text above, end exclusive. 56 to 62
            // covers 《用户协议》 and 63 to 69 covers 《隐私政策》, brackets included. Any edit to the text
            // before or inside them means moving these numbers in all six setSpan calls.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(YwxSplashActivity.this, YwxShowHtmlActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("type", "UserAgreement");
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            }, 56, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(YwxSplashActivity.this, YwxShowHtmlActivity.class);
                    intent.putExtra("title", "隐私策略");
                    intent.putExtra("type", "PrivacyPolicy");
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            }, 63, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Green text and a white background mark the same two ranges as the clickable spans.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_green)), 56, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_green)), 63, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.white)), 56, 62, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.white)), 63, 69, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            dialogConfirm.setLeftButtonText("不同意");
            dialogConfirm.setRightButtonText("同意");
            // Taps outside the dialog do not close it.
            dialogConfirm.setCanceledOnTouchOutside(false);
            dialogConfirm.setOnClickListener(new DialogConfirm.ConfirmDialogClickListener() {
                @Override
                public void clickLeftBtn() {
                    // Declining ends the splash without saving the flag. No SDK is started, and
                    // the dialog returns on the next launch.
                    finish();
                }

                @Override
                public void clickRightBtn() {
                    dialogConfirm.dismiss();
                    // Saving the flag here sends every later launch down the else branch.
                    PreferencesUtil.saveBoolean(YwxSplashActivity.this, "first_install", true);
                    initData();
                    nextStep();
                }
            });
            dialogConfirm.show();
            dialogConfirm.setSpannableStringContent(style);
            // ClickableSpan receives taps only when its TextView has a LinkMovementMethod.
            dialogConfirm.getTv_content().setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            initData();
            nextStep();
        }
    }

    private void stopTimer() {
        second = -1;
        timerHandler.sendEmptyMessage(0x1001);
    }

    private void startTimer() {
        if (second > 0) {
            timerHandler.sendEmptyMessageDelayed(0x1001, 1000);
        } else {
            splashFinish();
        }
    }

    private void splashFinish() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from HomeActivity does not
        // come here.
        finish();
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        // This removes every pending message, including the one stopTimer just sent. Both calls
        // run on the main thread, so that message cannot be handled in between and open
        // HomeActivity after the screen is destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes a new launch intent to the analytics push tracker only; the dialog and timer are
        // not restarted.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
