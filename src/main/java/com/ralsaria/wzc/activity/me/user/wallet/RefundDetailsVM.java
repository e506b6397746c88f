/*
 * Fetches the details of one refund and lists them. setBinding stores the activity and binding in
 * static fields and calls initData. initData reads "refundId" and "orderId" from the launching
 * intent and sends them to the refund-detail service. On status "ic0001" the response's detail
 * entries are shown through RefundDetailsAdapter. Any other status shows the server's message as a
 * toast, and a failed request is only logged.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;

import com.ralsaria.wzc.adapter.RefundDetailsAdapter;
import com.ralsaria.wzc.beans.RefundDetailsBean;
import com.ralsaria.wzc.databinding.ActivityRefundDetailsBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * ViewModel
 */
public class RefundDetailsVM extends AndroidViewModel {

    private static RefundDetailsActivity activity;
    private static ActivityRefundDetailsBinding binding;

    public RefundDetailsVM(Application application) {
        super(application);
    }


    public void setBinding(RefundDetailsActivity mActivity, ActivityRefundDetailsBinding mBinding) {
        activity = mActivity;
        binding = mBinding;
        initData();
    }

    private void initData(){
        Map<String,String> param = new HashMap<>();
        Intent intent = activity.getIntent();
        // The refund id travels as an int extra but is sent as text; when the extra is missing,
        // "0" is sent.
        param.put("refundId",String.valueOf(intent.getIntExtra("refundId",0)));
        param.put("orderId",intent.getStringExtra("orderId"));
        UserService.getInstance().getRefundDetail(param,new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String reason) {
                LogUtils.e("获取退款详情请求失败--" + reason);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("获取退款详情请求数据--" + result);
                RefundDetailsBean bean = new Gson().fromJson(result,RefundDetailsBean.class);
                if(bean.getStatus().getCode().equals("ic0001")){
                    // A new adapter is built for each successful response, so the list shows only
                    // that response's entries.
                    RefundDetailsAdapter adapter = new RefundDetailsAdapter(activity,bean.getData().getDetails());
                    binding.lvRefundDetails.setAdapter(adapter);
                }else {
                    ToastUtils.showToast(activity,bean.getStatus().getMsg());
                }
            }
        });
    }

}
