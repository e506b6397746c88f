/*
 * Shows the payment screen for one order, lets the user pick one of three payment methods (type 1,
 * 2 or 3), and hands the order parameters from the intent's "params" map to PayUtils for the
 * chosen method. initData reads the intent extras, starts the optional countdown and then calls
 * upDateView, so the extras must be read before any view logic runs. onResume refreshes the
 * available balance, which payOrder checks before a balance payment. One ButtonDialog serves both
 * the give-up-discount prompt and the top-up prompt, and tipType decides what its buttons do. A
 * successful payment arrives either through the PayUtils callback or as an EventBus message, and
 * both reach PayCallBack.success, which sets the result and opens the next screen according to the
 * type string.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.SuccessStatusActivity;
import com.ralsaria.wzc.activity.me.user.wallet.PayBalanceActivity;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.UserAccountInfoBean;
import com.ralsaria.wzc.beans.request.SerializableMap;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.eventbus.EventBusUtil;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.PayUtils;
import com.ralsaria.wzc.utils.TimeUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 支付页
 * */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_back;
    private RelativeLayout rl_wechat_pay;//微信支付
    private RelativeLayout rl_alipay_pay;//支付宝支付
    private RelativeLayout rl_balance_pay;//余额支付
    private TextView tv_balance_des;//余额可用余额描述
    private TextView tv_pay;//支付

    private TextView tv_pay_des;//支付倒计时描述
    private TextView tv_count_down_time;//剩余支付时间
    private TextView tv_order_amount;//订单支付金额

    private int type = 1;//1微信支付 2支付宝支付 3余额支付
    private SerializableMap paramMap;//参数
    private PayUtils payUtils;
    /**
     * Created on first use in payOrder or onReceiveMessage, and the same instance handles both
     * PayUtils results and EventBus results.
     */
    private PayCallBack callBack;
    private String amount;//总金额
    /**
     * Countdown length in milliseconds, passed straight to CountDownTimer; 0 or a missing extra
     * means no countdown, and the countdown views are then hidden.
     */
    private long downTime;//倒计时
    private String payType;//支付类型
    private String couponAmount;//优惠金额
    private CountDownTimer countDownTimer;
    private ButtonDialog dialog;
    private String pageType;//submit时放弃支付或支付后跳转订单详情
    private String carId;
    private String orderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Registered here and unregistered in onDestroy, so onReceiveMessage can receive payment
        // events while the activity exists.
        EventBusUtil.register(this);
        // initView must run first because initData and upDateView write into the views it looks
        // up, and it also builds the shared dialog.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        pageType = intent.getStringExtra("pageType");
        payType = intent.getStringExtra("payType");
        amount = intent.getStringExtra("amount");
        couponAmount = intent.getStringExtra("couponAmount");
        // Defaults to 0 when the extra is missing, which skips the countdown below.
        downTime = intent.getLongExtra("downTime", 0);
        orderNumber = intent.getStringExtra("orderNumber");
        carId = intent.getStringExtra("carId");
        // paramMap.getMap() is read by every payment call and by navigation to the order details,
        // so the "params" extra is required.
        paramMap = (SerializableMap) intent.getSerializableExtra("params");
        if (downTime > 0) {
            initCountDown(downTime);//开启倒计时
        }
        tv_pay.setText("支付金额￥" + amount);

        upDateView();//修改页面样式
    }

    private void initView() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_pay_des = (TextView) findViewById(R.id.tv_pay_des);
        tv_count_down_time = (TextView) findViewById(R.id.tv_count_down_time);
        tv_order_amount = (TextView) findViewById(R.id.tv_order_amount);
        rl_wechat_pay = (RelativeLayout) findViewById(R.id.rl_wechat_pay);
        rl_alipay_pay = (RelativeLayout) findViewById(R.id.rl_alipay_pay);
        rl_balance_pay = (RelativeLayout) findViewById(R.id.rl_balance_pay);
        tv_balance_des = (TextView) findViewById(R.id.tv_balance_des);
        tv_pay = (TextView) findViewById(R.id.tv_pay);

        ll_back.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        rl_wechat_pay.setOnClickListener(this);
        rl_alipay_pay.setOnClickListener(this);
        rl_balance_pay.setOnClickListener(this);
        initDialog();
    }

    private void upDateView() {
        tv_order_amount.setText(amount);
        // amount must be a numeric string: "0" or "0.00" gives 0, so only the balance row is shown
        // and selected, while "12.50" preselects row 1, which matches the default type of 1.
        if (new BigDecimal(amount).doubleValue() > 0) {
            rl_wechat_pay.setSelected(true);
        } else {
            rl_balance_pay.setSelected(true);
            rl_wechat_pay.setVisibility(View.GONE);
            rl_alipay_pay.setVisibility(View.GONE);
        }

        // downTime 0 means no countdown was started, so both countdown texts are hidden.
        if (downTime == 0) {
            tv_count_down_time.setVisibility(View.GONE);
            tv_pay_des.setVisibility(View.GONE);
        }

        // For payType "yy_yj" the balance option and its description are hidden; payType must not
        // be null here.
        if (payType.equals("yy_yj")) {
            rl_balance_pay.setVisibility(View.GONE);
            tv_balance_des.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pay) {
            payOrder();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v.getId() == R.id.ll_back) {
            // A non-empty couponAmount greater than 0 asks for confirmation first: "5" shows the
            // prompt, while null, "" or "0" closes the page at once. Setting tipType to 1 makes
            // the dialog's cancel button leave the page.
            if (!TextUtils.isEmpty(couponAmount) && Float.valueOf(couponAmount) > 0) {
                tipType = 1;
                dialog.setCancelBtnText("放弃优惠");
                dialog.setOkButton("我再想想");
                dialog.setTitleText("是否放弃优惠");
                dialog.setMsgText("当前已为您优惠" + couponAmount + "元，是否再想想");
                dialog.show();
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // Any other clicked view is one of the three payment rows: all three are deselected,
            // then the clicked row is selected and type is set to 1, 2 or 3 for payOrder.
            rl_wechat_pay.setSelected(false);
            rl_alipay_pay.setSelected(false);
            rl_balance_pay.setSelected(false);
            if (v.getId() == R.id.rl_wechat_pay) {
                rl_wechat_pay.setSelected(true);
                type = 1;
            }
            if (v.getId() == R.id.rl_alipay_pay) {
                rl_alipay_pay.setSelected(true);
                type = 2;
            }
            if (v.getId() == R.id.rl_balance_pay) {
                rl_balance_pay.setSelected(true);
                type = 3;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after returning from PayBalanceActivity, so balance
        // reflects a top-up before the next balance payment.
        getUserAccountInfo();//可用余额，充值返回后刷新
    }

    // 返回键：有优惠时先提示是否放弃优惠
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(couponAmount) && Float.valueOf(couponAmount) > 0) {
                tipType = 1;
                dialog.setCancelBtnText("放弃优惠");
                dialog.setOkButton("我再想想");
                dialog.setTitleText("是否放弃优惠");
                dialog.setMsgText("当前已为您优惠" + couponAmount + "元，是否再想想");
                dialog.show();
            } else {
                finish();
            }
            // Returning true consumes the back key, so only the dialog decides whether the page
            // closes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private int tipType = 1;//1是否再想想，2去充值

    /**
     * Builds the single dialog once. The button actions read tipType when a button is pressed, so
     * whoever shows the dialog must set tipType first.
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new ButtonDialog(mContext, new DialogInterface() {
                @Override
                public void OkListener() {
                    // Only the top-up prompt (tipType 2) acts on OK, opening the top-up screen
                    // with request code 200; with tipType 1 this listener does nothing.
                    if (tipType == 2) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PayBalanceActivity.class);
                        startActivityForResult(intent, 200);
                    }
                }

                @Override
                public void CancelListener() {
                    // Cancel means giving up the discount only when tipType is 1; with tipType 2
                    // cancel takes no action here.
                    if (tipType == 1) {
                        // When the page was reached from order submission, the order details
                        // screen for paramMap's orderId opens before this page closes; pageType
                        // must be non-null.
                        if (pageType.equals("submit")) {
                            Intent intent = new Intent();
                            intent.putExtra("orderId", paramMap.getMap().get("orderId"));
                            intent.setClass(PayActivity.this, CZOrderDetailsActivity.class);
                            intent.putExtra("businessType", "6");
                            startActivity(intent);
                        }
                        finish();
                    }
                }

                @Override
                public void DismissListener() {

                }
            });
        }
    }

    private void getUserAccountInfo() {
        // Requests account info with no parameters. On status ic0001 with data present, it stores
        // availableFunds in balance and shows it in the balance row; on failure balance is left
        // unchanged.
        UserService.getInstance().userAccountInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                UserAccountInfoBean bean = new Gson().fromJson(response, UserAccountInfoBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    if (bean.getData() != null) {
                        balance = new BigDecimal(bean.getData().getAvailableFunds());
                        tv_balance_des.setText("余额(可用¥" + String.valueOf(balance) + ")");
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String response) {

            }
        });
    }

    /**
     * Available balance, null until the first successful account response; while it is null,
     * payOrder skips the sufficiency check.
     */
    private BigDecimal balance;

    /**
     * 开启倒计时
     */
    private void initCountDown(Long countDownTime) {
        // Ticks once per second for countDownTime milliseconds and closes the page when time runs
        // out; a call made while a timer already exists does nothing.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countDownTime, 1000) {
                @Override
                public void onTick(long milliUnitFinished) {
                    // Ticks can still arrive while the activity is finishing, so the view update
                    // is skipped in that case.
                    if (!isFinishing()) {
                        String miUn = TimeUtils.countDownTimeText(milliUnitFinished);
                        tv_count_down_time.setText(miUn);
                    }
                }

                @Override
                public void onFinish() {
                    // Cleared before finish, so onDestroy finds no timer to cancel.
                    countDownTimer = null;
                    finish();
                }
            }.start();
        }
    }

    private void payOrder() {
        // A zero or negative amount forces balance payment, whatever row is selected; PayUtils and
        // its callback are created on first use and reused afterwards.
        if (new BigDecimal(amount).doubleValue() <= 0) {
            type = 3;
        }
        if (callBack == null) {
            callBack = new PayCallBack();
        }
        if (payUtils == null) {
            payUtils = new PayUtils(this, callBack);
        }
        payUtils.setType(1);
        payUtils.setBackType(payType);
        if (type == 1) {//微信支付
            payUtils.wechatPay(paramMap.getMap());
        } else if (type == 2) {//支付宝支付
            payUtils.alipayPay(paramMap.getMap());
        } else if (type == 3) {//余额支付
            // 余额不足时提示去充值
            if (balance != null && balance.compareTo(new BigDecimal(amount)) < 0) {
                // For example, a balance of 50 and an amount of 80 make compareTo return -1, so
                // the top-up dialog is shown and no payment is sent; with tipType 2 its OK button
                // opens the top-up screen.
                tipType = 2;
                dialog.setCancelBtnText("取消");
                dialog.setOkButton("去充值");
                dialog.setTitleText("余额不足");
                dialog.setMsgText("当前可用余额¥" + balance + "，是否去充值");
                dialog.show();
                return;
            }
            // Reached when the balance covers the amount or has not been loaded yet.
            payUtils.balancePayment(paramMap.getMap());
        }
    }

    @Subscribe
    public void onReceiveMessage(EventBusMessage message) {
        // Type 14 messages report a payment result delivered outside PayUtils's direct callback.
        // callBack is created here if payOrder() has never run.
        if (message.getType() == EventBusMessageType.WeChatPay_Success) {
            if (callBack == null) {
                callBack = new PayCallBack();
            }
            // The message text is passed as the type string, so it goes through the same routing
            // as a direct PayUtils result.
            callBack.success(message.getMessage());
        }
    }

    /**
     * Routes a successful payment by its type string; the type parameter here is that string, not
     * the activity's int type field.
     */
    class PayCallBack implements PayUtils.PayCallBackListener {

        @Override
        public void success(String type) {
            Intent intent = new Intent();
            intent.putExtra("orderId", paramMap.getMap().get("orderId"));
            intent.putExtra("type", type);
            // The result, carrying orderId and type, is set before any routing, so a caller that
            // started this page for a result receives it whichever branch runs; the same intent is
            // then reused to start the next screen with those extras.
            setResult(RESULT_OK, intent);
            //按支付业务类型跳转对应页面
            if (type.equals("yy_zf")) {
                if (pageType.equals("submit")) {
                    intent.setClass(PayActivity.this, CZOrderDetailsActivity.class);
                    intent.putExtra("businessType", "6");
                    startActivity(intent);
                }
                finish();
            }

            if (type.equals("yy_yj")) {
                finish();
            }

            if (type.equals("yy_cs_zf")) {
                intent.setClass(PayActivity.this, SuccessStatusActivity.class);
                intent.putExtra("orderNumber", orderNumber);
                intent.putExtra("carId", carId);
                startActivity(intent);
                finish();
            }

            if (type.equals("js_hff_zf")) {
                intent.setClass(PayActivity.this, SuccessStatusActivity.class);
                intent.putExtra("orderNumber", orderNumber);
                intent.putExtra("carId", carId);
                startActivity(intent);
                finish();
            }

            if (type.equals("js_yff_zf")) {
                intent.setClass(PayActivity.this, SuccessStatusActivity.class);
                startActivity(intent);
                finish();
            }

            if (type.equals("js_yff_cs_zf")) {
                intent.setClass(PayActivity.this, CommentActivity.class);
                intent.putExtra("orderNumber", orderNumber);
                intent.putExtra("carId", carId);
                startActivity(intent);
                finish();
            }

            if (type.equals("cs_xz")) {
                intent.setClass(mContext, SuccessStatusActivity.class);
                startActivity(intent);
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from running against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBusUtil.unregister(this);
    }
}
