/*
 * Loads the user's balance records from UserService.balanceList in pages of 15 and shows them in
 * lvExpenseDetail, or shows includeNoData when nothing has been loaded. setBinding stores the
 * activity and binding in static fields and fires the first request. pageNum is shared between the
 * request and the sRefresh listeners: pull-to-refresh resets it to 0, load-more increments it
 * before asking, and a failed or non-ic0001 load-more steps it back. Page 0 replaces the list and
 * rebuilds the adapter through initView, while later pages append to the same list and notify the
 * adapter.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.view.View;

import com.ralsaria.wzc.adapter.ExpenseDetailAdapter;
import com.ralsaria.wzc.beans.ExpenseDetailBean;
import com.ralsaria.wzc.databinding.ActivityExpenseDetailBinding;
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

public class ExpenseDetailVM extends AndroidViewModel {
    /**
     * Being static, both fields are shared by every instance and hold whatever the latest
     * setBinding call passed; the network callbacks read them when a response arrives.
     */
    private static ExpenseDetailActivity activity;
    private static ActivityExpenseDetailBinding binding;

    private ExpenseDetailAdapter adapter;
    private List<ExpenseDetailBean.DataBean> list = new ArrayList<>();

    /**
     * Page index sent as "pageNum": 0 is the first page or a refresh, and any larger value is a
     * load-more page.
     */
    private int pageNum = 0;
    private int rows = 15;

    public ExpenseDetailVM(Application application) {
        super(application);
    }

    /**
     * Must run before any request, since initData and its callbacks use activity and binding.
     */
    public void setBinding(ExpenseDetailActivity a, ActivityExpenseDetailBinding b) {
        activity = a;
        binding = b;

        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("rows", String.valueOf(rows));
        UserService.getInstance().balanceList(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取使用记录失败--" + e);
                ToastUtils.showToast(activity, "加载失败！");
                // Stepping back keeps the index aligned: if load-more from page 1 to page 2 fails,
                // pageNum returns to 1 so the next load-more asks for page 2 again. The stopped
                // spinner matches the gesture, setLoading for load-more and setFlushing for
                // refresh.
                if (pageNum > 0) {
                    pageNum--;
                    binding.sRefresh.setLoading(false);
                } else {
                    binding.sRefresh.setFlushing(false);
                }
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("获取使用记录请求数据--" + result);
                ExpenseDetailBean bean = new Gson().fromJson(result, ExpenseDetailBean.class);
                // When the status code is anything but "ic0001", the spinner is stopped and a
                // load-more page number is rolled back, as on a failed request.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    if (bean.getData().size() > 0) {
                        // Page 0 swaps in the response list and builds a new adapter on it; later
                        // pages add to that same list and call notifyDataSetChanged.
                        if (pageNum == 0) {
                            list = bean.getData();
                            binding.sRefresh.setFlushing(false);
                            initView();
                        } else {
                            list.addAll(bean.getData());
                            binding.sRefresh.setLoading(false);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page leaves pageNum as is and still goes through initView: with
                        // list still empty this shows includeNoData, and with items already loaded
                        // it builds a new adapter over them.
                        if (pageNum > 0) {
                            binding.sRefresh.setLoading(false);
                            ToastUtils.showToast(activity, "没有更多了！");
                        }

                        initView();
                    }
                } else if (pageNum > 0) {
                    pageNum--;
                    binding.sRefresh.setLoading(false);
                } else {
                    binding.sRefresh.setFlushing(false);
                }
            }
        });
    }

    /**
     * Picks the list view or the empty view by list size, then registers the refresh listeners, so
     * they exist only after a response with status ic0001.
     */
    private void initView() {
        if (list.size() > 0) {
            adapter = new ExpenseDetailAdapter(activity, list);
            binding.lvExpenseDetail.setAdapter(adapter);

            binding.sRefresh.setVisibility(View.VISIBLE);
            binding.includeNoData.setVisibility(View.GONE);
        } else {
            binding.includeNoData.setVisibility(View.VISIBLE);
            binding.sRefresh.setVisibility(View.GONE);
        }

        // Resetting to 0 makes onSuccess replace the list instead of appending.
        binding.sRefresh.setOnFlushListener(() -> {
            pageNum = 0;
            initData();
        });

        // Incremented before the request; onFailure and non-ic0001 responses undo it.
        binding.sRefresh.setOnLoadListener(() -> {
            pageNum++;
            initData();
        });
    }
}
