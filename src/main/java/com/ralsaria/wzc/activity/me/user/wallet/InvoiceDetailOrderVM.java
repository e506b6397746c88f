/*
 * Loads the orders of a single invoice through UserService.invoiceDetailOrders, using the
 * launching intent's "id" string extra as "invoiceId". It shows them in lvDetailOrders, or shows
 * includeNoData when the list comes back empty. setBinding stores the activity and binding in
 * static fields and makes one request, with no paging or refresh.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.view.View;

import com.ralsaria.wzc.adapter.InvoiceDetailOrderAdapter;
import com.ralsaria.wzc.beans.InvoiceDetailOrderBean;
import com.ralsaria.wzc.databinding.ActivityInvoiceDetailOrderBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class InvoiceDetailOrderVM extends AndroidViewModel {
    private static InvoiceDetailOrderActivity activity;
    private static ActivityInvoiceDetailOrderBinding binding;

    private InvoiceDetailOrderAdapter adapter;
    private List<InvoiceDetailOrderBean.DataBean> list = new ArrayList<>();

    public InvoiceDetailOrderVM(Application application) {
        super(application);
    }

    public void setBinding(InvoiceDetailOrderActivity a, ActivityInvoiceDetailOrderBinding b) {
        activity = a;
        binding = b;

        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        String id = activity.getIntent().getStringExtra("id");
        // An empty id stops before any request with a toast, leaving the layout as inflated.
        if (id.equals("")){
            ToastUtils.showToast(activity,"参数错误！");
            return;
        }
        params.put("invoiceId", id);
        UserService.getInstance().invoiceDetailOrders(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取开票详情中的订单失败--" + e);
                ToastUtils.showToast(activity, "加载失败！");
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("获取开票详情中的订单数据--" + result);
                InvoiceDetailOrderBean bean = new Gson().fromJson(result, InvoiceDetailOrderBean.class);
                // Only status ic0001 updates the list; other codes leave the screen unchanged and
                // show nothing, while network failures show a toast.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    list = bean.getData();
                    initView();
                }
            }
        });
    }

    /**
     * A new adapter is built for each ic0001 response with orders; an empty list swaps the list
     * view for includeNoData.
     */
    private void initView() {
        if (list.size() > 0) {
            adapter = new InvoiceDetailOrderAdapter(activity, list);
            binding.lvDetailOrders.setAdapter(adapter);

            binding.lvDetailOrders.setVisibility(View.VISIBLE);
            binding.includeNoData.setVisibility(View.GONE);
        } else {
            binding.includeNoData.setVisibility(View.VISIBLE);
            binding.lvDetailOrders.setVisibility(View.GONE);
        }
    }
}
