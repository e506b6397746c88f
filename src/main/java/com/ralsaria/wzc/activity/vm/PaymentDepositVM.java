/*
 * Drives the deposit payment screen. setBinding reads carId, businessType and isFee from the
 * launching intent, wires the two clickable views and requests the refund-day text. onResume
 * reloads the amount still owed. getRechargeBond stores the amount to charge in money, and the
 * recharge click later passes it to PayUtils along with carId and businessType. PayUtils and its
 * callback are created lazily on the first click. A PayUtils success and a forwarded WeChat-pay
 * event both end in MyPayCallBackListener, which sets the activity result and closes the screen.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.PaymentDepositActivity;
import com.ralsaria.wzc.beans.RechargeBondBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.databinding.ActivityPaymentDepositiBinding;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PayUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PaymentDepositVM extends AndroidViewModel implements View.OnClickListener {
    private ActivityPaymentDepositiBinding binding;
    private PaymentDepositActivity mActivity;
    /**
     * Observed by the layout. It starts as an empty string in setBinding and is replaced by the
     * refund-day sentence once depositRefundDays answers.
     */
    public MutableLiveData<String> tipDes = new MutableLiveData<>();
    private MyPayCallBackListener callBack;
    private PayUtils utils;
    private String carId;
    private String businessType;
    /**
     * Amount to charge, produced by String.valueOf(Double) in getRechargeBond, so 500 arrives as
     * "500.0". It stays null until the first successful response.
     */
    private String money;
    private String isFee;

    public PaymentDepositVM(Application application) {
        super(application);
    }

    /**
     * Must run before onResume, because getRechargeBond uses mActivity, carId and businessType set
     * here. Resetting utils makes the next click build a new PayUtils bound to this activity.
     */
    public void setBinding(PaymentDepositActivity mActivity, ActivityPaymentDepositiBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;
        utils = null;

        tipDes.setValue("");
        Intent intent = mActivity.getIntent();
        carId = intent.getStringExtra("carId");
        businessType = intent.getStringExtra("businessType");
        isFee = intent.getStringExtra("isFee");

        initView();
        getDepositRefundDays();
    }
    /**
     * Refetches the amount each time the screen comes to the front, not only when it is created.
     */
    public void onResume(){
        getRechargeBond();
    }

    private void initView() {
        binding.llDepositFree.setOnClickListener(this);
        binding.tvDepositBtn.setOnClickListener(this);

        // The free-deposit row is shown only when isFee is exactly "1"; null or any other value
        // hides it.
        if ("1".equals(isFee)) {
            binding.llDepositFree.setVisibility(View.VISIBLE);
        } else {
            binding.llDepositFree.setVisibility(View.GONE);
        }

        // The credit score comes from a locally cached JSON file; if nothing is read, both texts
        // keep their layout defaults.
        YwxComInfo ywxComInfo = FileUtils.readObjectFromJsonFile(mActivity, FileUtils.comInfo, YwxComInfo.class);
        if (ywxComInfo != null) {
            binding.tvFreeDes.setText("芝麻信用" + ywxComInfo.getZmScore() + "分有机会免押用车");
            binding.tvDepositFree.setText("芝麻信用" + ywxComInfo.getZmScore() + "分免押金");
        }
    }


    //获取退款天数
    private void getDepositRefundDays() {
        UserService.getInstance().depositRefundDays(null, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String s) {
                LogUtils.e("获取退款天数请求--" + s);
                JsonElement parse = new JsonParser().parse(s);
                // The sentence is built only when the body is an object with a non-null data
                // field. Otherwise, and on failure, tipDes stays empty.
                if (parse.isJsonObject() && parse.getAsJsonObject().has("data") && !parse.getAsJsonObject().get("data").isJsonNull()) {
                    String data = "即时用车最后一个订单还车后第二日起，" + parse.getAsJsonObject().get("data").getAsString() + "个工作日内无欠费未缴、无交通违法、事故、以及其他未处理/未缴费用情况，可自行申请退还保证金。";
                    tipDes.setValue(data);
                }
            }

            @Override
            protected void onFailure(Call call, String s) {

            }
        });
    }

    //获取待充值或已充值保证金接口
    private void getRechargeBond() {
        mActivity.showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        params.put("businessType", businessType);
        UserService.getInstance().getRechargeBond(params, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String s) {
                try {
                    // Loading is hidden first so it is dismissed even if the parsing below throws
                    // into the catch, which only prints the exception and leaves the amount
                    // unchanged.
                    mActivity.hiddenLoading();
                    LogUtils.e("获取待充值或已充值保证金的金额请求数据--" + s);
                    RechargeBondBean bean = new Gson().fromJson(s, RechargeBondBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        Double needPay = Double.parseDouble(bean.getData().getNeedPay());//	需要支付保证金数额
                        Double paied = Double.parseDouble(bean.getData().getPaied());//	已支付保证金数额
                        LogUtils.e("需要支付保证金数额--"+needPay+"--已支付保证金数额--"+paied);
                        // Three cases. With nothing paid, the full amount is charged (needPay 500,
                        // paied 0 gives "500.0元"). With a partial payment, the difference is
                        // charged. Otherwise the full amount is kept.
                        if (paied == 0) {
                            money = String.valueOf(needPay);
                            binding.tvDepositAmount.setText(money+"元");
                        } else {
                            if (needPay > paied && paied > 0) {
                                // Subtracting BigDecimals built from the decimal strings avoids
                                // binary rounding: for example 0.3 minus 0.1 gives 0.2 rather than
                                // 0.19999999999999998. needPay 500 and paied 200 show "补缴300.0元".
                                BigDecimal needPayBig = new BigDecimal(needPay.toString());
                                BigDecimal paiedBig = new BigDecimal(paied.toString());
                                double subtract = needPayBig.subtract(paiedBig).doubleValue();
                                String price = String.valueOf(subtract);
                                money = price;
                                binding.tvDepositAmount.setText("补缴" + price + "元");
                            } else {
                                // When paid already covers the requirement, the full amount is
                                // shown and a recharge click pays it.
                                money = String.valueOf(needPay);
                                binding.tvDepositAmount.setText(String.valueOf(needPay));
                            }
                        }
                    } else {
                        mActivity.showToast(bean.getStatus().getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Call call, String s) {
                mActivity.hiddenLoading();
                LogUtils.e("获取待充值或已充值保证金的金额请求失败--" + s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // PayUtils and its callback are built on the first click only and reused after that;
        // setBinding clears utils so a rebinding starts fresh.
        if (utils == null) {
            callBack = new MyPayCallBackListener();
            utils = new PayUtils(mActivity, callBack);
        }
        switch (v.getId()) {
            case R.id.ll_deposit_free://芝麻免押
                utils.setBackType("fs_yj");
                utils.createFreezeOrder(null, 1);
                break;
            case R.id.tv_deposit_btn://立即充值
                utils.setBackType("fs_yj");
                Map<String, String> params = new HashMap<>();
                // Sends the amount from the latest getRechargeBond response, with consumType 16
                // and the car and business identifiers read from the intent.
                params.put("money", money);
                params.put("consumType", String.valueOf(16));
                params.put("carId", carId);
                params.put("businessType", businessType);
                utils.showPayDialog(money, params);
                break;
        }
        // Tracking runs after the switch, so every click is recorded whichever view it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only WeChatPay_Success is handled. Its message is passed to callBack as the back type, so
     * callBack must already have been created by an earlier click.
     */
    public void onReceiveMessage(EventBusMessage message) {
        switch (message.getType()) {
            case EventBusMessageType.WeChatPay_Success://芝麻免押
                callBack.success(message.getMessage());
                break;
        }
    }

    /**
     * Receives completion from PayUtils and from forwarded events. Only back type fs_yj, which
     * both clicks set before paying, closes the screen.
     */
    class MyPayCallBackListener implements PayUtils.PayCallBackListener {
        @Override
        public void success(String backType) {
            if (backType.equals("fs_yj")) {
                // businessType "1" gives result code 1002 and any other value gives 1004; the
                // activity is then closed.
                mActivity.setResult(mActivity.getIntent().getStringExtra("businessType").equals("1")? 1002:1004);
                mActivity.finish();
            }
        }
    }
}
