/*
 * Loads invoice records page by page into a list that supports pull-to-refresh and pull-up
 * loading. setBinding stores the activity and binding and calls initData, which sends pageNum and
 * rows to the invoice-list service. On page 0 the callback replaces the list and rebuilds the
 * view; on later pages it appends and notifies the adapter. initView switches between the list and
 * the no-data view and registers the refresh, load and item-click listeners. The refresh and load
 * listeners reset or advance pageNum and call initData again, and pageNum is the state they all
 * share.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.adapter.InvoiceRecordsAdapter;
import com.ralsaria.wzc.beans.InvoiceRecordsBean;
import com.ralsaria.wzc.databinding.ActivityInvoiceRecordsBinding;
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

/**
 * ViewModel
 */
public class InvoiceRecordsVM extends AndroidViewModel {

    private InvoiceRecordsActivity activity;
    private ActivityInvoiceRecordsBinding binding;

    /**
     * Every record loaded so far. Page 0 replaces it, later pages append to it, and the item-click
     * handler indexes it by row position.
     */
    private List<InvoiceRecordsBean.DataBean> list = new ArrayList<>();
    /**
     * Zero-based page sent with each request. 0 marks a refresh and anything higher a load-more,
     * which decides which spinner the callback stops.
     */
    private int pageNum = 0;
    private int rows = 10;
    /**
     * Created only in initView, and only when the list is non-empty; the append branch relies on
     * it to redraw.
     */
    private InvoiceRecordsAdapter adapter;

    public InvoiceRecordsVM(Application application) {
        super(application);
    }


    public void setBinding(InvoiceRecordsActivity mActivity, ActivityInvoiceRecordsBinding mBinding) {
        activity = mActivity;
        binding = mBinding;
        initData();
    }

    private void initData(){
        Map<String,String> param = new HashMap<>();
        param.put("pageNum",String.valueOf(pageNum));
        param.put("rows",String.valueOf(rows));
        UserService.getInstance(). getInvoiceList(param,new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String reason) {
                LogUtils.e("获取开票记录失败--" + reason);
                ToastUtils.showToast(activity,"加载失败！");
                // A failed load-more steps the page back, so a failed request for page 3 leaves
                // pageNum at 2 and the next pull-up asks for page 3 again.
                if(pageNum > 0){
                    pageNum--;
                    binding.sRefresh.setLoading(false);
                }else {
                    binding.sRefresh.setFlushing(false);
                }
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("获取开票记录请求数据--" + result);
                InvoiceRecordsBean bean = new Gson().fromJson(result,InvoiceRecordsBean.class);
                // Only status code "ic0001" is treated as success; other codes stop the
                // spinner and roll back a load-more page number, as on a failed request.
                if(bean.getStatus().getCode().equals("ic0001")){
                    if(bean.getData().size() > 0){
                        if(pageNum == 0){
                            // The list is replaced rather than cleared, and initView then builds a
                            // new adapter over this new list object.
                            list = bean.getData();
                            /**刷新完成停止动画 */
                            binding.sRefresh.setFlushing(false);
                            initView();
                        }else {
                            // Appends into the same list object the current adapter was built
                            // with, so notifyDataSetChanged is enough and no new adapter is
                            // needed.
                            list.addAll(bean.getData());
                            /**加载完成停止动画 */
                            binding.sRefresh.setLoading(false);
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        // For an empty page 0 the list keeps its previous contents, and initView
                        // decides between the list and the no-data view from those.
                        if(pageNum > 0){
                            /**加载完成停止动画 */
                            binding.sRefresh.setLoading(false);
                            ToastUtils.showToast(activity,"没有更多了！");
                        }
                        initView();
                    }
                }else if(pageNum > 0){
                    pageNum--;
                    binding.sRefresh.setLoading(false);
                }else {
                    binding.sRefresh.setFlushing(false);
                }
            }
        });

    }

    private void initView(){
        // Runs after every non-empty page 0 and every empty page, each time creating a fresh
        // adapter over the current list.
        if(list.size() > 0){
            adapter = new InvoiceRecordsAdapter(activity, list);
            binding.lvRecord.setAdapter(adapter);
            binding.sRefresh.setVisibility(View.VISIBLE);
            binding.includeNoData.setVisibility(View.GONE);
        }else {
            binding.includeNoData.setVisibility(View.VISIBLE);
            binding.sRefresh.setVisibility(View.GONE);
        }

        /**下拉刷新 */
        binding.sRefresh.setOnFlushListener(() -> {
            // A refresh restarts from the first page, so the callback's page 0 branch replaces the
            // list instead of appending.
            pageNum = 0;
            initData();
        });
        /**上拉加载 */
        binding.sRefresh.setOnLoadListener(() -> {
            // Pull-up asks for the next page; the counter is rolled back when that request fails,
            // but not when the page comes back empty.
            pageNum = pageNum + 1;
            initData();
        });

        // Position i indexes list directly, so the list and the adapter's rows must stay in the
        // same order.
        binding.lvRecord.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(activity,InvoiceDetailsActivity.class);
            // Passes the record as the "data" parcelable that InvoiceDetailsVM reads back.
            intent.putExtra("data",list.get(i));
            activity.startActivity(intent);
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        });
    }
}
