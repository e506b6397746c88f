/*
 * Backs the withdrawal screen. On binding it wires the withdraw button and fetches the balance
 * details into the static withdrawBalance. A click is refused while that value is missing or its
 * withdrawable amount is zero or less; otherwise a withdrawal request is sent. Success opens the
 * success screen with the cached amount and closes this one. The WeChat-binding status opens a
 * dialog whose confirm button sends a WeChat authorization request, and other statuses show the
 * server message.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;

import com.ralsaria.wzc.activity.me.SuccessStatusActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.UserWithdrawBalanceDetailBean;
import com.ralsaria.wzc.databinding.ActivityWithdrawBinding;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.wechat.Wechat;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WithdrawVM extends AndroidViewModel {

    private WithdrawActivity activity;
    private ActivityWithdrawBinding binding;


    /**
     * Static, so it is shared by every instance and outlives this screen; it stays null until a
     * balance fetch succeeds.
     */
    public static MutableLiveData<UserWithdrawBalanceDetailBean.DataBean> withdrawBalance = new MutableLiveData<>(); // 余额相关内容
    /**
     * Replaced by each showDialog call, and the cancel handler hides whichever dialog was built
     * last.
     */
    private ButtonDialog dialog = null;


    public WithdrawVM(Application application) {
        super(application);
    }

    public void setBinding(WithdrawActivity activity, ActivityWithdrawBinding binding) {
        this.activity = activity;
        this.binding = binding;

        // The listener is set before the balance arrives, so an early click meets a null value and
        // gets the no-amount toast.
        initView();

        getBalanceWithdrawDetail();
    }

    private void initView() {

        binding.btnWithdrawDeposit.setOnClickListener(v -> {
            withdrawDeposit();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    // 马上去提现
    private void withdrawDeposit() {
        // Example: a withdrawable amount of 0 shows the toast and sends nothing.
        if (withdrawBalance.getValue() == null || withdrawBalance.getValue().getWithdrawAbleAmount()<=0) {
           ToastUtils.showToast(activity, "当前没有可提现金额");
           return;
        }
        Map<String, String> parameter = new HashMap<>();
        parameter.put("type", "3");

        UserService.getInstance().withdrawDeposit(parameter, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("提交提现请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("提交提现请求--" + response);

                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(response, BaseBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    // 获取成功
                    Intent successIntent = new Intent(activity, SuccessStatusActivity.class);
                    successIntent.putExtra("type", "tx");
                    // The amount comes from the balance fetched earlier, not from this response.
                    successIntent.putExtra("amount", String.valueOf(withdrawBalance.getValue().getWithdrawAbleAmount()));
                    activity.startActivity(successIntent);
                    // Finishing removes the withdrawal screen, so going back from the success
                    // screen skips it.
                    activity.finish();

                }else if (bean.getStatus().getCode().equals("ec00183")) {
                    // 提示绑定微信
                    showDialog();
                }else {
                    // Any other status code shows the message the server returned.
                    ToastUtils.showToast(activity, bean.getStatus().getMsg());
                }
            }
        });
    }

    // 提示绑定微信的弹框
    private void showDialog() {
        // Each call builds a fresh dialog and stores it in the field so the cancel handler can
        // hide it.
        dialog = new ButtonDialog(activity, new DialogInterface() {
            @Override
            public void OkListener() {
                // 绑定微信
                bindingWeChat();
            }

            @Override
            public void CancelListener() {
                // 隐藏dialog
                dialog.hide();
            }

            @Override
            public void DismissListener() {
                // dialog提示框消失
            }
        });

        dialog.setTitleText("绑定微信"); // 设置提示框标题
        dialog.setMsgText("请先绑定微信账户后再操作提现"); // 设置提示框内容
        dialog.setCancelBtnText("稍后再说");
        dialog.setOkButton("绑定微信");

        dialog.show();
    }

    // 绑定微信
    private void bindingWeChat() {
        // Only sends the authorization request; nothing in this class receives WeChat's reply, and
        // the balance is not fetched again afterwards.
        IWXAPI iwxapi = Wechat.getWxAPI(activity);

        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息
        req.state = "auth_bind_wx";
        //向微信发送请求
        iwxapi.sendReq(req);
    }

    // 提现余额相关内容信息
    private void getBalanceWithdrawDetail() {
        UserService.getInstance().getBalanceWithdrawDetail(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取用户提现详情请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取用户提现详情请求--" + response);
                UserWithdrawBalanceDetailBean balanceDetailBean;
                // Any parse error or missing status is caught and ignored, leaving withdrawBalance
                // as it was.
                try {
                    Gson gson = new Gson();
                    balanceDetailBean = gson.fromJson(response, UserWithdrawBalanceDetailBean.class);
                    // Only a success code stores data; any other code keeps the previous value.
                    if (balanceDetailBean.getStatus().getCode().equals("ic0001")) {
                        // 获取成功
                        withdrawBalance.setValue(balanceDetailBean.getData());
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
