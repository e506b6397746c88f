/*
 * Backs a booking form where the user picks a city, enters contact details and a texted code, then
 * submits. setBinding must run first: it fills every text field with "", reads the form type from
 * the launching intent and attaches the click handlers. The chosen city comes back through
 * onActivityResult, which the activity must forward. The code button's selected state gates
 * requests, and a shared Timer and counter run a 60-second countdown on it. onDestroy cancels that
 * timer.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CityPickerActivity;
import com.ralsaria.wzc.activity.ClueActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.SmsICodeBean;
import com.ralsaria.wzc.databinding.ActivityClueBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CzService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ClueVM extends AndroidViewModel implements View.OnClickListener {

    /**
     * Set by setBinding; every other method uses it, so none may run before that.
     */
    private ClueActivity mActivity;
    private ActivityClueBinding binding;

    /**
     * 1 gives the personal title; 2 gives the company title and makes company name required; any
     * other value, including the default 0, gets the company title but no company-name check.
     */
    public MutableLiveData<Integer> type = new MutableLiveData<>();
    public MutableLiveData<String> cityName = new MutableLiveData<>();
    public MutableLiveData<String> companyName = new MutableLiveData<>();
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> smsCode = new MutableLiveData<>();
    /**
     * Form fields bound from the layout; setBinding sets them to "", so the equals("") checks
     * never see null, and empty optional fields are still sent as "".
     */
    public MutableLiveData<String> memo = new MutableLiveData<>();

    /**
     * Filled only by onActivityResult; "" means no city has been chosen yet.
     */
    private String cityId = "";

    public ClueVM(Application application) {
        super(application);
    }

    public void setBinding(ClueActivity mActivity, ActivityClueBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;
        cityName.setValue("");
        companyName.setValue("");
        name.setValue("");
        phone.setValue("");
        smsCode.setValue("");
        memo.setValue("");
        // initData must come before initView, which reads type to choose the title.
        initData();
        initView();
    }

    private void initData() {
        Intent mIntent = mActivity.getIntent();
        type.setValue(mIntent.getIntExtra("type", 0));
    }

    private void initView() {
        if (type.getValue() == 1) {
            binding.titleBar.setTvTitle("个人定制预约");
        } else {
            binding.titleBar.setTvTitle("企业定制预约");
        }
        binding.llSelectCity.setOnClickListener(this);
        binding.tvSmsBtn.setOnClickListener(this);
        binding.tvSubmitClue.setOnClickListener(this);
        // Selected means a code may be requested; it is cleared while the countdown runs and set
        // again when it ends.
        binding.tvSmsBtn.setSelected(true);
    }

    /**
     * Checks run in order and the first failure shows its toast and stops, so only one message
     * shows at a time.
     */
    private void submitClue() {
        if (cityId.equals("")) {
            mActivity.showToast("请选择用车城市");
            return;
        }
        if (type.getValue() == 2) {
            if (companyName.getValue().equals("")) {
                mActivity.showToast("请填写公司名称");
                return;
            }
        }
        if (name.getValue().equals("")) {
            mActivity.showToast("请填写联系人");
            return;
        }
        if (phone.getValue().equals("")) {
            mActivity.showToast("请填写手机号");
            return;
        }
        // Only a minimum length is checked: a 7-digit entry is rejected, but a 12-digit one
        // passes.
        if (phone.getValue().length() < 11) {
            mActivity.showToast("手机号格式不正确");
            return;
        }
        if (smsCode.getValue().equals("")) {
            mActivity.showToast("请填写验证码");
            return;
        }
        //提交线索
        mActivity.showLoading();
        // type goes as an Integer and bType is always 1, unlike the SMS request, which sends
        // strings.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type.getValue());
        params.put("cityId", cityId);
        params.put("company", companyName.getValue());
        params.put("contacts", name.getValue());
        params.put("phone", phone.getValue());
        params.put("code", smsCode.getValue());
        params.put("remarks", memo.getValue());
        params.put("bType", 1);
        CzService.getInstance().submitClue(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {
                // On failure the loading state is hidden and the error is only logged, with no
                // toast.
                mActivity.hiddenLoading();
                LogUtils.e("提交线索请求失败--" + error);
            }

            @Override
            protected void onSuccess(Call call, String responseData) {
                LogUtils.e("提交线索数据--" + responseData);
                mActivity.hiddenLoading();
                BaseBean baseBean = new Gson().fromJson(responseData, BaseBean.class);
                // "ic0001" is the success code; success closes the screen, any other code shows
                // the server's message.
                if (baseBean.getStatus().getCode().equals("ic0001")) {
                    mActivity.showToast("提交成功，工作人员会尽快联系您。");
                    mActivity.finish();
                } else {
                    mActivity.showToast(baseBean.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * Applies the same phone checks as submitClue; the request carries type "4" as a string.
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
        //获取验证码
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone.getValue());
        params.put("type", String.valueOf(4));
        UserService.getInstance().getSmsCode(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {
                ToastUtils.showToast(mActivity, error);
                LogUtils.e("验证码发送失败--" + error);
            }

            @Override
            protected void onSuccess(Call call, String responseData) {
                LogUtils.e("验证码发送请求数据--" + responseData);
                // An empty body is treated as failure before parsing, because Gson would return
                // null for it.
                if (responseData.equals("")) {
                    ToastUtils.showToast(mActivity, "获取验证码失败");
                    return;
                }
                SmsICodeBean baseBean = new Gson().fromJson(responseData, SmsICodeBean.class);
                if (baseBean.getStatus().getCode().equals("ic0001")) {
                    mActivity.showToast("验证码发送成功~");
                    // Deselecting makes further taps on the button do nothing until the countdown
                    // ends.
                    binding.tvSmsBtn.setSelected(false);
                    countDown();
                } else {
                    ToastUtils.showToast(mActivity, baseBean.getStatus().getMsg());
                }
            }
        });
    }

    /**
     * Shared between countDown, its timer task and onDestroy; count holds the seconds left.
     */
    private Timer timer = null;
    private int count = 60;

    /**
     * Ticks every 1000 ms from a zero delay, so the first tick shows "59s" at once; after 60 ticks
     * count reaches 0, the button is reselected and relabelled, the timer is cancelled and count
     * is reset to 60 for the next request.
     */
    private void countDown() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Decremented on the timer thread, then the UI update is posted to the main
                // thread.
                count--;
                mActivity.runOnUiThread(() -> {
                    binding.tvSmsBtn.setText(count + "s");
                    if (count == 0) {
                        binding.tvSmsBtn.setSelected(true);
                        binding.tvSmsBtn.setText("重新获取");
                        // Checked because onDestroy may already have cancelled and cleared the
                        // timer.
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
     * Called by the owning activity, so the task stops posting updates to views that are being
     * torn down.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_city:
                String myCityName = PreferencesUtil.getString(mActivity, "this_cityname", "");
                Intent intent = new Intent(mActivity, CityPickerActivity.class);
                intent.putExtra("city_name", myCityName);
                // Request code 200 is the one onActivityResult matches to read the picked city.
                mActivity.startActivityForResult(intent, 200);
                break;
            case R.id.tv_sms_btn:
                // A tap during the countdown finds the button unselected and does nothing.
                if (binding.tvSmsBtn.isSelected()) {
                    getSmsCode();
                }
                break;
            case R.id.tv_submit_clue:
                submitClue();
                break;
        }
        // Runs after every click, whichever branch was taken, to report it to the analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 200 is used; data is then expected to carry a City under
        // "cityInfo".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                City city = data.getParcelableExtra("cityInfo");
                cityName.setValue(city.getCityName());
                cityId = city.getCityId();
            }
        }
    }
}
