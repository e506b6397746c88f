/*
 * Loads the overtime pricing rules for one order and exposes them as LiveData. setBinding stores
 * the activity, reads orderId from the launching intent and starts the request right away. vmData
 * is published only on a response whose code is "ic0001" and whose data is not null. Failures and
 * other codes are only logged, so vmData stays null.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.ralsaria.wzc.activity.OverTimeRulesActivity;
import com.ralsaria.wzc.beans.OverTimeRulesBean;
import com.ralsaria.wzc.databinding.ActivityOverTimeRulesBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OverTimeRulesVM extends AndroidViewModel {

    private OverTimeRulesActivity mActivity;
    private ActivityOverTimeRulesBinding binding;
    private String orderId;

    /**
     * Bound from the layout; null until a successful load.
     */
    public MutableLiveData<OverTimeRulesBean.DataBean> vmData = new MutableLiveData<>();

    public OverTimeRulesVM(Application application) {
        super(application);
    }

    public void setBinding(OverTimeRulesActivity mActivity, ActivityOverTimeRulesBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;
        initData();
    }

    private void initData() {
        // Cleared first so the layout shows nothing until the response arrives.
        vmData.setValue(null);
        // Null if the intent has no "orderId" extra; it is sent as given.
        orderId = mActivity.getIntent().getStringExtra("orderId");
        getOverTimeRules();
    }

    private void getOverTimeRules() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OrderService.getInstance().getOverTimeRules(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("获取计价规则请求失败--" + error);
            }

            @Override
            protected void onSuccess(Call call, String responseData) {
                LogUtils.e("获取计价规则请求数据--" + responseData);
                OverTimeRulesBean overTimeRulesBean = new Gson().fromJson(responseData, OverTimeRulesBean.class);
                // Guards a null parse result and missing data before publishing; a non-success
                // code leaves vmData unchanged.
                if (overTimeRulesBean != null && overTimeRulesBean.getStatus().getCode().equals("ic0001") && overTimeRulesBean.getData() != null) {
                    vmData.setValue(overTimeRulesBean.getData());
                }
            }
        });
    }
}
