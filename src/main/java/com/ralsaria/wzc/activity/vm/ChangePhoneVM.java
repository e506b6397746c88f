/*
 * Runs a two-step phone-number change screen in which one `phone` field is reused for both
 * numbers. In step one (`type` 1) the user enters the old number, name and ID number, and
 * `checkUserInfo` verifies them with the server. On success it switches `type` to 2 and clears
 * `phone` so the same field takes the new number. `getSmsCode` then requests a code and starts a
 * 60-second resend countdown. `submitPhone` sends the step-one identity data together with the new
 * number and code, and on success a dialog logs the user out and returns to `HomeActivity`.
 * `setBinding` must run before any click, because it seeds every field and installs the listeners;
 * `onDestroy` stops the countdown timer.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;

import com.ralsaria.wzc.activity.ChangePhoneActivity;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.SmsICodeBean;
import com.ralsaria.wzc.databinding.ActivityChangePhoneBinding;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ChangePhoneVM extends AndroidViewModel {
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> smsCode = new MutableLiveData<>();
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> idNum = new MutableLiveData<>();
    /**
     * Selects the step. 1 means identity check, and any other value sends the submit button to
     * `submitPhone`; only 1 and 2 are ever set here.
     */
    public MutableLiveData<Integer> type = new MutableLiveData<>();
    private ActivityChangePhoneBinding binding;
    /**
     * `oldPhone` is captured in step one so that it survives `phone` being cleared and reused for
     * the new number.
     */
    public String oldPhone, newPhone;
    private ChangePhoneActivity mActivity;
    /**
     * Seconds left before another code can be requested. The countdown resets it to 60 when it
     * reaches 0.
     */
    private int count = 60;

    public ChangePhoneVM(Application application) {
        super(application);
    }

    /**
     * 设置布局中的VM参数
     *
     * @param binding view
     */
    public void setBinding(ChangePhoneActivity activity, ActivityChangePhoneBinding binding) {
        mActivity = activity;
        this.binding = binding;
        // Seeding empty strings matters because every validator calls `getValue().equals("")`,
        // which would throw a `NullPointerException` on a null value.
        phone.setValue("");
        smsCode.setValue("");
        name.setValue("");
        idNum.setValue("");
        type.setValue(1);
        initView();
    }

    private void initView() {
        binding.tvSubmitPhone.setOnClickListener(v -> {
            // Unboxes the `Integer`, so it relies on `setBinding` having set `type` first.
            if (type.getValue() == 1) {
                checkUserInfo();
            } else {
                submitPhone();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The selected state acts as the enable flag for requesting a code. It is cleared while
        // the countdown runs, and clicks made while it is unselected are tracked but do nothing.
        binding.tvSmsBtn.setSelected(true);
        binding.tvSmsBtn.setOnClickListener(v -> {
            if (binding.tvSmsBtn.isSelected()) {
                getSmsCode();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 校验用户信息
     */
    private void checkUserInfo() {
        if (phone.getValue().equals("")) {
            mActivity.showToast("请填写原手机号");
            return;
        }
        // Only a minimum length is enforced: a 10-character entry is rejected and anything of 11
        // or more passes.
        if (phone.getValue().length() < 11) {
            mActivity.showToast("手机号格式不正确");
            return;
        }
        if (name.getValue().equals("")) {
            mActivity.showToast("请填写姓名");
            return;
        }
        if (idNum.getValue().equals("")) {
            mActivity.showToast("请填写身份证号码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Stored before the request is sent, so the value is already set whenever step two is
        // reached.
        oldPhone = phone.getValue();
        map.put("oldPhone", oldPhone);
        map.put("userName", name.getValue());
        map.put("credentials", idNum.getValue());
        UserService.getInstance().checkUserInfo(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("校验用户信息请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("校验用户信息请求数据--" + result);
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                // `ic0001` is the success code. On success the screen moves to step two, and
                // `name` and `idNum` are kept because `submitPhone` sends them again.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    type.setValue(2);
                    phone.setValue("");
                } else {
                    mActivity.showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * 提交手机更换请求
     */
    private void submitPhone() {
        if (phone.getValue().equals("")) {
            mActivity.showToast("请填写新的手机号");
            return;
        }
        if (phone.getValue().length() < 11) {
            mActivity.showToast("手机号格式不正确");
            return;
        }
        if (smsCode.getValue().equals("")) {
            mActivity.showToast("请填写验证码");
            return;
        }
        newPhone = phone.getValue();
        // Every path after this point, success or failure, calls `hiddenLoading` in its callback.
        mActivity.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("oldPhone", oldPhone);
        map.put("userName", name.getValue());
        map.put("credentials", idNum.getValue());
        map.put("phone", newPhone);
        map.put("vCode", smsCode.getValue());
        UserService.getInstance().changePhone(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                mActivity.hiddenLoading();
                LogUtils.e("提交更改手机请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("提交更改手机请求数据--" + result);
                mActivity.hiddenLoading();
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    showDialog();
                } else {
                    mActivity.showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    private void showDialog() {
        ButtonDialog dialog = new ButtonDialog(mActivity, new DialogInterface() {
            @Override
            public void OkListener() {
                // The OK button is the only action with behaviour. It clears the cached login,
                // opens `HomeActivity` and finishes this screen so the user signs in again with
                // the new number.
                CacheUtil.getInstance().logout(mActivity);
                mActivity.startActivity(new Intent(mActivity, HomeActivity.class));
                mActivity.finish();
            }

            @Override
            public void CancelListener() {
            }

            @Override
            public void DismissListener() {

            }
        });
        dialog.setTitleText("提示");
        dialog.setMsgText("更换手机号成功，请使用新手机号重新登录");
        dialog.hideCancelButton();
        dialog.setOkButton("我知道了");
        dialog.show();
    }

    /**
     * Shared between `countDown` and `onDestroy`. It is null whenever no countdown is running.
     */
    private Timer timer = null;
    /**
     * 发送验证码
     */
    private void getSmsCode() {
        if (phone.getValue().equals("")) {
            mActivity.showToast("请输入手机号");
            return;
        }
        if (phone.getValue().length() < 11) {
            mActivity.showToast("手机号格式不正确");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The code goes to whatever number is in `phone` at the moment of the click, which in step
        // two is the new number.
        map.put("phone", phone.getValue());
        map.put("type", String.valueOf(5));
        UserService.getInstance().getSmsCode(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                ToastUtils.showToast(mActivity, errorMsg);
                LogUtils.e("验证码发送失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("验证码发送请求数据--" + result);
                // An empty body is reported as a failure before any JSON parsing is attempted.
                if (result.equals("")) {
                    ToastUtils.showToast(mActivity, "获取验证码失败");
                } else {
                    SmsICodeBean bean = new Gson().fromJson(result, SmsICodeBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        mActivity.showToast("验证码发送成功~");
                        // Deselecting blocks further requests until the countdown finishes.
                        binding.tvSmsBtn.setSelected(false);

                        countDown();
                    } else {
                        ToastUtils.showToast(mActivity, bean.getStatus().getMsg());
                    }
                }
            }
        });
    }

    /**
     * 验证码倒计时
     */
    private void countDown() {
        if (timer == null) {
            timer = new Timer();
        }
        // Ticks every 1000 ms starting immediately, on the `Timer`'s own thread; UI changes are
        // posted through `runOnUiThread`. For example, the first tick turns 60 into 59 and shows
        // "59s". After 60 ticks `count` is 0, the button is re-enabled with its retry text, the
        // timer is cancelled and nulled, and `count` returns to 60.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                count--;
                mActivity.runOnUiThread(() -> {
                    binding.tvSmsBtn.setText(count + "s");
                    if (count == 0) {
                        binding.tvSmsBtn.setSelected(true);
                        binding.tvSmsBtn.setText("重新获取");
                        // The field may already have been nulled by `onDestroy` before this queued
                        // UI update runs.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        count = 60;
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Cancelling stops the background ticks from posting updates to a finished activity.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
