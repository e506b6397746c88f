/*
 * Loads refund records page by page into a list with pull-to-refresh and load-more. setBinding
 * either redraws rows kept from an earlier binding or requests page 0. The initData callback
 * replaces the list on page 0 and appends to it on later pages. initView builds the adapter, swaps
 * the list with the no-data view and registers the listeners that call initData again. pageNum is
 * shared by the listeners and the callback, and stopAfterError rolls it back when a request fails.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.adapter.RefundRecordAdapter;
import com.ralsaria.wzc.beans.RefundRecordBean;
import com.ralsaria.wzc.databinding.ActivityRefundRecordBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RefundRecordVM extends AndroidViewModel {

    /**
     * Static, so every instance shares whichever activity and binding setBinding stored last, and
     * the request callbacks use these.
     */
    private static RefundRecordActivity activity;
    private static ActivityRefundRecordBinding binding;
    /**
     * Null until initView sees a non-empty list; setBinding treats a non-null adapter as rows
     * already loaded.
     */
    private RefundRecordAdapter adapter;

    List<RefundRecordBean.DataBean> list = new ArrayList<>();

    /**
     * Zero-based page index: refresh sets it to 0, load-more adds 1, and stopAfterError takes 1
     * back.
     */
    private int pageNum = 0;
    private int rows = 10;

    public RefundRecordVM(Application application) {
        super(application);
    }

    public void setBinding(RefundRecordActivity activity, ActivityRefundRecordBinding binding) {
        this.activity = activity;
        this.binding = binding;

        // A first load that returned no rows leaves adapter null, so such a screen requests page 0
        // again.
        if (adapter != null) {
            initView();
        } else {
            pageNum = 0;
            initData();
        }
    }


    private void initData() {

        Map<String, String> parameter = new HashMap<>();
        parameter.put("pageNum", String.valueOf(pageNum));
        parameter.put("rows", String.valueOf(rows));

        UserService.getInstance().getRefundList(parameter, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取退款记录请求失败--" + msg);
                ToastUtils.showToast(activity, "加载失败！");
                stopAfterError();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取退款记录请求数据--" + response);

                Gson gson = new Gson();
                RefundRecordBean recordBean = gson.fromJson(response, RefundRecordBean.class);
                if (recordBean.getStatus().getCode().equals("ic0001")) {
                    // 获取成功
                    if (recordBean.getData().size() > 0) {
                        if (pageNum == 0) {
                            list = recordBean.getData();
                            binding.sRefresh.setFlushing(false);
                            initView();
                        } else {
                            // Later pages extend the current list, and the adapter is told to
                            // redraw instead of being rebuilt.
                            list.addAll(recordBean.getData());
                            binding.sRefresh.setLoading(false);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page after page 0 only ends the load-more spinner; an empty
                        // first page shows the no-data view.
                        if (pageNum > 0) {
                            binding.sRefresh.setLoading(false);
                            ToastUtils.showToast(activity, "没有更多了！");
                        } else {
                            list = recordBean.getData();
                            binding.sRefresh.setFlushing(false);
                            initView();
                        }
                    }
                } else {
                    // A non-success status code is handled like a network failure.
                    stopAfterError();
                }
            }
        });
    }

    /**
     * Example: a load-more for page 3 fails, pageNum drops back to 2, and the next load-more asks
     * for page 3 again; a failed page-0 load leaves pageNum at 0.
     */
    private void stopAfterError() {
        binding.sRefresh.setFlushing(false);
        binding.sRefresh.setLoading(false);
        if (pageNum > 0) {
            pageNum--;
        }
    }

    /**
     * Runs after each page-0 load and on rebinding, so the adapter and all three listeners are
     * created anew each time.
     */
    private void initView() {

        if (list.size() > 0) {
            adapter = new RefundRecordAdapter(activity, list);
            binding.lvRecord.setAdapter(adapter);

            binding.lvRecord.setVisibility(View.VISIBLE);
            binding.includeNoData.setVisibility(View.GONE);
        } else {
            binding.includeNoData.setVisibility(View.VISIBLE);
            binding.lvRecord.setVisibility(View.GONE);
        }

        binding.sRefresh.setOnFlushListener(() -> {
            pageNum = 0;
            initData();
        });

        binding.sRefresh.setOnLoadListener(() -> {
            pageNum++;
            initData();
        });

        binding.lvRecord.setOnItemClickListener((parent, view, position, id) -> {
            Intent orderDetailsIntent = new Intent(activity, RefundDetailsActivity.class);
            // position indexes the list, so the extras come from the row the user tapped.
            orderDetailsIntent.putExtra("refundId", list.get(position).getRefundId());
            orderDetailsIntent.putExtra("orderId", list.get(position).getOrderId());
            activity.startActivity(orderDetailsIntent);

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }
}
