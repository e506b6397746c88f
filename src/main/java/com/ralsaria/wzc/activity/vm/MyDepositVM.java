/*
 * Drives the deposit screen. setBinding stores the activity and view binding and wires four click
 * targets; each onResume then fires three independent server requests whose callbacks fill the
 * bound views: the refund-days tip, the owed or paid deposit, and the deposit-exemption status.
 * The amount-owed request leaves the sum to pay in a field that the pay button later reads. Taps
 * either open a payment flow or send a refund or exemption-release request, and a successful
 * refund re-runs all three requests.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.MyDepositActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.RechargeBondBean;
import com.ralsaria.wzc.beans.UserAccountInfoBean;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.databinding.ActivityMyDepositBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PayUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的保证金
 */

public class MyDepositVM extends AndroidViewModel implements View.OnClickListener {

    /**
     * Every callback dereferences this and binding, so setBinding must run before onResume or any
     * click.
     */
    private MyDepositActivity mActivity;
    private ActivityMyDepositBinding binding;
    /**
     * Amount still owed, as text; only the unpaid and underpaid branches of getRechargeBond set
     * it, and the fully paid branch leaves the earlier value in place.
     */
    private String money;
    /**
     * Built on the first click and cleared in setBinding, so a newly bound activity gets its own
     * payment helper.
     */
    private PayUtils utils;
    /**
     * Refund-rule text; setBinding resets it to empty and getDepositRefundDays fills it.
     */
    public MutableLiveData<String> tipDes = new MutableLiveData<>();

    public MyDepositVM(Application application) {
        super(application);
    }

    public void setBinding(MyDepositActivity activity, ActivityMyDepositBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        this.utils = null;
        // Clears any text left from an earlier binding before the new request arrives.
        this.tipDes.setValue("");
        initView();
    }

    /**
     * 重新获取保证金状态
     */
    public void onResume() {
        // Each resume re-requests all three states, so the screen reflects payments or refunds
        // made elsewhere.
        initData();
    }

    /**
     * 请求数据
     */
    private void initData() {
        getDepositRefundDays();
        getRechargeBond();
        getUserAccountInfo();
    }

    /**
     * 初始化试图数据
     */
    private void initView() {
        binding.tvAlipayBtn.setOnClickListener(this);
        binding.tvDepositBtn.setOnClickListener(this);
        binding.tvDepositReturn.setOnClickListener(this);
        binding.tvRemoveFree.setOnClickListener(this);
    }

    /**
     * 获取退款天数
     */
    private void getDepositRefundDays() {
        UserService.getInstance().depositRefundDays(null, new YwxOkhttpCallback(){
            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取退款天数请求--" + response);
                // Parsed as a raw tree instead of a bean because only the data field is read;
                // getAsString also accepts a numeric value, so a data of 7 becomes "7" in the
                // sentence.
                JsonParser parser = new JsonParser();
                JsonElement object = parser.parse(response);
                if (object.isJsonObject() && object.getAsJsonObject().has("data") && !object.getAsJsonObject().get("data").isJsonNull()) {
                    // The reply's data field holds the day count; a missing or null field leaves
                    // the tip unchanged.
                    String text = "即时用车最后一个订单还车后第二日起，" +  object.getAsJsonObject().get("data").getAsString() + "个工作日内无欠费未缴、无交通违法、事故、以及其他未处理/未缴费用情况，可自行申请退还保证金。";
                    tipDes.setValue(text);
                }
            }

            @Override
            protected void onFailure(Call call, String msg) {

            }
        });
    }

    /**
     * 获取待充值或已充值保证金
     */
    private void getRechargeBond() {
        // Both this request and getUserAccountInfo show the loading indicator, and each callback
        // hides it once.
        mActivity.showLoading();
        UserService.getInstance().getRechargeBond(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                mActivity.hiddenLoading();
                LogUtils.e("获取待充值或已充值保证金的金额请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                try {
                    // The indicator is hidden before parsing, so a malformed reply caught below
                    // still clears it.
                    mActivity.hiddenLoading();
                    LogUtils.e("获取待充值或已充值保证金的金额请求数据--" + response);
                    RechargeBondBean bean = new Gson().fromJson(response, RechargeBondBean.class);
                    // Only status code "ic0001" counts as success; any other code shows the
                    // server's message and leaves the views unchanged.
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        // parseDouble throws on a null or non-numeric amount; the catch below logs
                        // the trace and skips all view updates.
                        Double need = Double.parseDouble(bean.getData().getNeedPay());
                        Double pay = Double.parseDouble(bean.getData().getPaied());
                        LogUtils.e("需要支付保证金数额--" + need + "--已支付保证金数额--" + pay);
                        // The unboxed amount is compared with zero, so "0" and "0.00" both select
                        // the unpaid layout.
                        if (pay == 0) {
                            //还未支付保证金，展示您未支付保证金，恢复初始化缴纳提示按钮
                            money = String.valueOf(need);
                            binding.tvPayedAmount.setVisibility(View.GONE);
                            binding.tvDepositReturn.setVisibility(View.GONE);
                            binding.tvDepositAmount.setText(String.valueOf(need));
                            binding.tvDepositText.setVisibility(View.GONE);
                            binding.tvDepositBtn.setVisibility(View.VISIBLE);
                            binding.tvDepositBtn.setText("缴纳押金");
                        } else if (need > pay && pay > 0) {
                            //已支付保证金不足，展示去充值提示
                            String string = String.valueOf(new BigDecimal(need.toString()).subtract(new BigDecimal(pay.toString())).doubleValue());
                            money = string;
                            binding.tvPayedAmount.setVisibility(View.VISIBLE);
                            binding.tvDepositReturn.setVisibility(View.VISIBLE);
                            binding.tvDepositAmount.setText(string);
                            binding.tvDepositText.setVisibility(View.GONE);
                            binding.tvDepositBtn.setVisibility(View.VISIBLE);
                            binding.tvDepositBtn.setText("补缴押金");
                        } else {
                            //已足额支付保证金
                            binding.tvPayedAmount.setVisibility(View.VISIBLE);
                            binding.tvDepositReturn.setVisibility(View.VISIBLE);
                            binding.tvDepositAmount.setText(String.valueOf(need));
                            binding.tvDepositText.setVisibility(View.VISIBLE);
                            binding.tvDepositText.setText("押金已缴纳");
                            binding.tvDepositBtn.setVisibility(View.GONE);
                        }
                        //展示已支付金额
                        binding.tvPayedAmount.setText("已缴纳" + pay + "元");
                    } else {
                        mActivity.showToast(bean.getStatus().getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户账户信息
     */
    private void getUserAccountInfo() {
        mActivity.showLoading();
        UserService.getInstance().userAccountInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取用户账户信息请求失败--" + msg);
                mActivity.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取用户账户信息请求数据--" + response);
                mActivity.hiddenLoading();
                try {
                    UserAccountInfoBean bean = new Gson().fromJson(response, UserAccountInfoBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        // Only the string "1" marks an exempt user; a null status throws and the
                        // empty catch below leaves the views as they were.
                        if (bean.getData().getZmStatus().equals("1")) {
                            //免押用户
                            binding.tvAlipayDes.setText("您是芝麻分免押金用户");
                            binding.tvRemoveFree.setVisibility(View.VISIBLE);
                            binding.tvAlipayBtn.setVisibility(View.GONE);
                            binding.tvAlipayText.setVisibility(View.VISIBLE);
                            binding.tvAlipayText.setText("已免押金");
                        } else {
                            // The score shown comes from a locally cached JSON file, not from this
                            // reply; if the file yields null, the non-exempt views are not
                            // touched.
                            YwxComInfo comInfo = FileUtils.readObjectFromJsonFile(mActivity, FileUtils.comInfo, YwxComInfo.class);
                            if (comInfo != null) {
                                //非免押用户
                                binding.tvRemoveFree.setVisibility(View.GONE);
                                binding.tvAlipayDes.setText("芝麻信用" + comInfo.getZmScore() + "分有机会免押用车");
                                binding.tvAlipayBtn.setVisibility(View.VISIBLE);
                                binding.tvAlipayText.setVisibility(View.GONE);
                                binding.tvAlipayBtn.setText("去免押");
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * 申请退款
     */
    private void depositReturn() {
        mActivity.showLoading();
        // On failure only the indicator is hidden; no message is shown.
        UserService.getInstance().depositReturn(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                mActivity.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                mActivity.hiddenLoading();
                LogUtils.e("申请退款请求--" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    // A successful refund request re-runs all three queries so the buttons and
                    // amounts reflect the new state.
                    initData();
                } else {
                    mActivity.showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * 解除免押
     */
    private void removeFree() {
        mActivity.showLoading();
        UserService.getInstance().removeFree(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                mActivity.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                mActivity.hiddenLoading();
                // Same log prefix as the refund request, although this reply is for releasing the
                // exemption.
                LogUtils.e("申请退款请求--" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    mActivity.showToast("解除免押成功");
                    // On success the screen closes instead of refreshing; the new state is read
                    // the next time a deposit screen resumes.
                    mActivity.finish();
                } else {
                    mActivity.showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The result callback passed here does nothing, so finishing a payment does not refresh
        // this screen by itself; the amounts are re-read on the next onResume.
        if (utils == null) {
            utils = new PayUtils(mActivity, type -> {

            });
        }
        switch (v.getId()) {
            case R.id.tv_deposit_btn:
                //缴纳按钮
                utils.setBackType("me_yj");
                Map<String, String> params = new HashMap<>();
                // Passes the owed amount left by getRechargeBond; before that reply arrives, or
                // after a fully paid reply, it holds whatever value the field had.
                params.put("money", money);
                params.put("consumType", String.valueOf(16));
                utils.showPayDialog(money, params);
                break;
            case R.id.tv_alipay_btn:
                utils.setBackType("me_yj");
                // Starts the exemption flow with the same back-type tag as the pay button.
                utils.createFreezeOrder(null, 1);
                break;
            case R.id.tv_deposit_return:
                //申请退款
                depositReturn();
                break;
            case R.id.tv_remove_free:
                removeFree();
                break;
        }
    }
}
