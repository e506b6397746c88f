/*
 * Loads a paginated order list for one tab and binds it to the fragment's list view, with
 * pull-to-refresh and load-more. setBinding stores the binding, fragment and tab, resets the page
 * counter and fetches page 0. The callback either replaces the list and rebuilds the view (page 0)
 * or appends to it (later pages), then advances pageNum after each non-empty page.
 * Pull-to-refresh, returnRefresh and a detail screen finishing with RESULT_OK all restart from
 * page 0, while load-more reuses the current pageNum.
 */
package com.ralsaria.wzc.fragments.me;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.activity.CZOrderDetailsActivity;
import com.ralsaria.wzc.activity.OrderDetailsActivity;
import com.ralsaria.wzc.adapter.OrderListAdapter;
import com.ralsaria.wzc.beans.OrderListBean;
import com.ralsaria.wzc.databinding.FragmentOrderListBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderListVM extends ViewModel {
    private FragmentOrderListBinding binding;
    private OrderListFragment fragment;
    /**
     * Holds every loaded row; list-view positions index into it when an item is clicked.
     */
    private List<OrderListBean.DataBean> list = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * Page size, sent as the "rows" parameter.
     */
    private Integer rows = 10;
    /**
     * Zero-based index of the next page to request; it equals the number of non-empty pages
     * already received, e.g. after two pages of 10 rows it is 2.
     */
    private Integer pageNum = 0;//页数
    /**
     * Sent as "orderType"; setBinding overwrites this default.
     */
    private String tabType = "All";

    public void setBinding(FragmentOrderListBinding bind, OrderListFragment fragment, String tabType) {
        this.fragment = fragment;
        binding = bind;
        this.tabType = tabType;
        pageNum = 0;
        initData();
    }

    /**
     * Requests page pageNum with the tab's order type; all list and view updates happen in the
     * callback, so pageNum must already hold the wanted page before this is called.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("rows", String.valueOf(rows));//每页返回条数
        map.put("pageNum", String.valueOf(pageNum));//页数
        map.put("orderType", tabType);
        fragment.showLoading();
        OrderService.getInstance().getOrderList(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取订单列表请求失败--" + msg);
                fragment.hiddenLoading();
                binding.sRefresh.setFlushing(false);
                binding.sRefresh.setLoading(false);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                fragment.hiddenLoading();
                LogUtils.e("获取订单列表请求--" + json);
                try {
                    OrderListBean orderListBean = new Gson().fromJson(json, OrderListBean.class);
                    // Any other status code leaves the list and pageNum unchanged.
                    if (orderListBean.getStatus().getCode().equals("ic0001")) {
                        if (orderListBean.getData().size() > 0) {
                            if (pageNum == 0) {
                                list = orderListBean.getData();
                                initView();
                            } else {
                                list.addAll(orderListBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            pageNum++;
                        } else {
                            // An empty later page means the end of the data; an empty page 0
                            // instead clears the list and shows the no-data view.
                            if (pageNum > 0) {
                                fragment.showToast("没有更多了！");
                            } else {
                                list = new ArrayList<>();
                                initView();
                            }
                        }
                    }
                    // Both the pull-to-refresh and load-more indicators are cleared whichever
                    // action triggered the request and whatever the code.
                    binding.sRefresh.setFlushing(false);
                    binding.sRefresh.setLoading(false);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Runs only for page 0; it builds a new adapter and registers the refresh, load and click
     * listeners again, each replacing the previous one.
     */
    private void initView() {
        if (list.size() > 0) {
            adapter = new OrderListAdapter(fragment.mContext, list);
            binding.lvFragmentInvoice.setAdapter(adapter);
            binding.sRefresh.setVisibility(View.VISIBLE);
            binding.includeNoData.setVisibility(View.GONE);
        } else {
            binding.includeNoData.setVisibility(View.VISIBLE);
            binding.sRefresh.setVisibility(View.GONE);
        }
        // Refresh restarts from page 0, whereas load-more below requests the current pageNum,
        // which already points one past the last page received.
        binding.sRefresh.setOnFlushListener(() -> {
            pageNum = 0;
            initData();
        });

        binding.sRefresh.setOnLoadListener(() -> {
            initData();
        });
        binding.lvFragmentInvoice.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // businessType "3" opens OrderDetailsActivity and any other value opens
            // CZOrderDetailsActivity; request code 100 is what onActivityResult matches.
            if (list.get(position).getBusinessType().equals("3")) {
                intent.setClass(fragment.getActivity(), OrderDetailsActivity.class);
            } else {
                intent.setClass(fragment.getActivity(), CZOrderDetailsActivity.class);
            }
            intent.putExtra("businessType", list.get(position).getBusinessType());
            intent.putExtra("orderId", list.get(position).getOrderId());
            fragment.getActivity().startActivityForResult(intent, 100);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    public void returnRefresh() {
        pageNum = 0;
        initData();
    }

    /**
     * Forwarded by the fragment; only a result for request 100 with RESULT_OK reloads the list
     * from page 0.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            returnRefresh();
        }
    }

}
