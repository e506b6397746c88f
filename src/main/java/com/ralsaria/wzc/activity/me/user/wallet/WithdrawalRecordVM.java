/*
 * Loads one unpaged list of withdrawal records and shows it, or shows a no-data view when it is
 * empty. setBinding reads pageType from the launching intent, and initData picks the endpoint from
 * it and sends a GET. A success response replaces the list and calls initView, which builds an
 * adapter given the same pageType.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.view.View;

import com.ralsaria.wzc.adapter.WithdrawalRecordAdapter;
import com.ralsaria.wzc.beans.WithdrawalRecordBean;
import com.ralsaria.wzc.databinding.ActivityWithdrawalRecordBinding;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WithdrawalRecordVM extends AndroidViewModel {

    /**
     * Static, so every instance shares the activity and binding stored by the last setBinding
     * call.
     */
    private static WithdrawalRecordActivity activity;
    private static ActivityWithdrawalRecordBinding binding;

    List<WithdrawalRecordBean.DataBean> list = new ArrayList<>();

    private int pageType = 0; // 1、用户提现 2、活动提现

    public WithdrawalRecordVM(Application application) {
        super(application);
    }

    public void setBinding(WithdrawalRecordActivity activity, ActivityWithdrawalRecordBinding binding) {
        this.activity = activity;
        this.binding = binding;

        // An intent without the extra gives 0, which matches neither endpoint branch below.
        pageType = activity.getIntent().getIntExtra("pageType", 0);

        initData();
    }


    private void initData() {
        Map<String, String> parameter = new HashMap<>();

        String url = "";
        if (pageType == 1) {
            url = "/user/center/getUserWithdrawalRecord"; // 用户提现记录
        }else if (pageType == 2) {
            url = "/campaign/campaignWithdrawRecord"; // 活动提现记录
            parameter.put("campaignId", "");
        }
        LogUtils.e(url);

        // A failed request is only logged, so the screen keeps whatever it showed.
        OkHttpUtils.getInstance().get(url, parameter, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取提现记录请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取提现记录请求数据--" + response);

                Gson gson = new Gson();
                WithdrawalRecordBean recordBean = gson.fromJson(response, WithdrawalRecordBean.class);
                // Gson returns null for an empty body, which this check covers; a non-success code
                // leaves the list and views unchanged.
                if (recordBean != null && recordBean.getStatus().getCode().equals("ic0001")) {
                    // 获取成功
                    list = recordBean.getData();
                    initView();
                }
            }
        });
    }

    private void initView() {
        if (list.size() > 0) {
            // A new adapter is built on each successful load and given the same pageType.
            WithdrawalRecordAdapter adapter = new WithdrawalRecordAdapter(activity, list);
            adapter.setPageType(pageType);
            binding.lvRecord.setAdapter(adapter);

            binding.lvRecord.setVisibility(View.VISIBLE);
            binding.includeNoData.setVisibility(View.GONE);
        }else {
            binding.includeNoData.setVisibility(View.VISIBLE);
            binding.lvRecord.setVisibility(View.GONE);
        }
    }
}
