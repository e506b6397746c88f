/*
 * Fetches a paged list through UserService.IllegalList, sending rows, pageNum and the tab's
 * inputType, and shows it in the bound list view with pull-to-refresh, load-more and a no-data
 * view. setBinding only stores the binding, fragment and type; loading starts when the fragment
 * calls onResume or returnRefresh, both of which restart at page zero. A successful page zero
 * replaces list and rebuilds the adapter in initView, later pages are appended to the same list,
 * and item clicks open IllegalDetailsActivity for the tapped row.
 */
package com.ralsaria.wzc.fragments.me;

import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.activity.me.user.IllegalDetailsActivity;
import com.ralsaria.wzc.adapter.IllegalAdapter;
import com.ralsaria.wzc.beans.IllegalDetails;
import com.ralsaria.wzc.beans.IllegalListBean;
import com.ralsaria.wzc.databinding.FragmentIllegalBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class IllegalVM extends ViewModel {

    private IllegalAdapter adapter;

    //数据绑定对象
    private FragmentIllegalBinding binding;

    private IllegalFragment fragment;

    private List<IllegalDetails> list = new ArrayList<>();
    private Integer rows = 10;  //每页条数
    /**
     * Next page to request: it grows only after a non-empty successful page, so after a refresh
     * loads ten rows it is 1 and load-more asks for page 1.
     */
    private Integer pageNum = 0;    //页码
    private String tabType = "0";

    public void setBinding(FragmentIllegalBinding binding, IllegalFragment fragment, String flag) {
        this.fragment = fragment;
        this.binding = binding;
        this.tabType = flag;

    }

    private void initData() {

        Map<String, String> params = new HashMap<>();
        params.put("rows", String.valueOf(rows));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("inputType", tabType);

        // Both callbacks hide the loader; onFailure leaves pageNum alone, so a retry asks for the
        // same page.
        fragment.showLoading();

        UserService.getInstance().IllegalList(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String jsonResult) {
                LogUtils.e("获取违章列表请求失败--" + jsonResult);
                fragment.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String jsonResult) {

                fragment.hiddenLoading();
                LogUtils.e("获取违章列表请求--" + jsonResult);

                try {
                    IllegalListBean bean = new Gson().fromJson(jsonResult, IllegalListBean.class);
                    // Only status ic0001 changes anything; another code, or an exception while
                    // parsing or reading the bean, ends in the empty catch below with the view
                    // unchanged.
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        if (bean.getData().size() > 0) {
                            if (pageNum == 0) {
                                list = bean.getData();
                                initView();
                            } else {
                                // adapter is non-null here: pageNum is above zero only after a
                                // non-empty page zero, which built it in initView.
                                list.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            pageNum++;
                        } else {
                            // An empty later page means the end was reached and pageNum stays put;
                            // an empty page zero switches to the no-data view.
                            if (pageNum > 0) {
                                fragment.showToast("没有更多了！");
                            } else {
                                list = new ArrayList<>();
                                initView();
                            }
                        }

                        //刷新加载关闭
                        binding.sRefresh.setFlushing(false);
                        binding.sRefresh.setLoading(false);

                    }
                } catch (Exception e) {

                }

            }
        });
    }

    private void initView() {

        if (list.size() > 0) {
            adapter = new IllegalAdapter(fragment.mContext, list);
            binding.lvFragmentInvoice.setAdapter(adapter);
            binding.sRefresh.setVisibility(View.VISIBLE);
            binding.includeNoData.setVisibility(View.GONE);
        } else {
            binding.includeNoData.setVisibility(View.VISIBLE);
            binding.sRefresh.setVisibility(View.GONE);
        }

        // Refresh restarts at page zero, while load-more keeps pageNum, which already points at
        // the next page.
        binding.sRefresh.setOnFlushListener(() -> {
            pageNum = 0;
            initData();
        });

        binding.sRefresh.setOnLoadListener(() -> initData());
            // position indexes list directly, which holds the same rows the adapter shows; each
            // initView sets this listener again, replacing the previous one.
            binding.lvFragmentInvoice.setOnItemClickListener((parent, view1, position, id) -> {
                Intent intent = new Intent(fragment.getActivity(), IllegalDetailsActivity.class);
                intent.putExtra("illegalId", list.get(position).getPeccancyId());
                intent.putExtra("status", list.get(position).getStatus());

                fragment.getActivity().startActivity(intent);
                SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
            });
    }

    public void returnRefresh(){
        pageNum=0;
        initData();
    }

    public void onResume() {
        pageNum = 0;
        initData();
    }

}
