/*
 * Loads orders that can be invoiced, ten per page, for the tab's category, and keeps a
 * multi-selection whose count and two-decimal total are published in the static checkNum and
 * checkAmount values. selectType has three modes: 0 for single taps, 1 for every loaded row, and 2
 * for every order on the server, whose ids, numbers and total come from countAbleInvoice.
 * resetData rebuilds ids, numbers and the totals from the rows' check flags except in mode 2,
 * where the server's figures stand. setBinding must come first because it stores the binding and
 * starts the first request.
 */
package com.ralsaria.wzc.fragments.me;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.InvoiceCreateActivity;
import com.ralsaria.wzc.adapter.InvoiceOrderAdapter;
import com.ralsaria.wzc.beans.InvoiceOrderBean;
import com.ralsaria.wzc.beans.InvoiceSelectAllBean;
import com.ralsaria.wzc.databinding.FragmentInvoiceOrderBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class InvoiceOrderVM extends ViewModel {

    private InvoiceOrderAdapter adapter;
    private FragmentInvoiceOrderBinding binding;
    private InvoiceOrderFragment fragment;
    private Context mContent;


    private List<InvoiceOrderBean.DataBean> list = new ArrayList<>();
    private Integer rows = 10;//每页条数
    /**
     * Page currently requested: load-more increments it before the request and a failed later page
     * decrements it again, so a retry asks for the same page.
     */
    private Integer pageNum = 0;//页码

    private Integer isAbleInvoice = 1;//开票状态
    /**
     * Starts as a copy of isAbleInvoice's 1, but setBinding overwrites it with the tab's type.
     */
    private Integer invoiceCategory = isAbleInvoice;//发票类型

    private int selectType = 0; //0逐项选择  1当前页全选 2 全部选择

    /**
     * Static, so every instance shares both values and the last one written wins; both hold
     * strings such as "3" and "12.5".
     */
    public static MutableLiveData<String> checkNum = new MutableLiveData<>();//选中个数
    public static MutableLiveData<String> checkAmount = new MutableLiveData<>();//选中金额
    /**
     * Parallel lists of the selected rows' orderId and orderNumber at matching indexes; they are
     * replaced as a whole, never edited in place.
     */
    private List<String> ids = new ArrayList<>();
    private List<String> numbers = new ArrayList<>();


    public void setBinding(FragmentInvoiceOrderBinding binding, InvoiceOrderFragment fragment, Integer type) {
        this.binding = binding;
        mContent = fragment.getContext();
        this.fragment = fragment;
        invoiceCategory = type;
        initData();
    }

    /**
     * Resets only the displayed totals; ids, numbers and selectType survive here, and updateData
     * is what clears them.
     */
    private void initData() {

        checkNum.setValue("0");
        checkAmount.setValue("0.00");
        getInvoiceOrderList();
    }

    //获取列表
    private void getInvoiceOrderList() {
        Map<String, String> params = new HashMap<>();
        params.put("rows", String.valueOf(rows));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("isAbleInvoice", String.valueOf(isAbleInvoice));
        params.put("invoiceCategory", String.valueOf(invoiceCategory));

        UserService.getInstance().getInvoiceOrderList(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String jsonResult) {
                LogUtils.e("获取按订单开票列表请求失败--" + jsonResult);
                // A failed later page was already counted by load-more, so it is undone and only
                // the load indicator stops; a failed page zero stops the refresh indicator.
                if (pageNum > 0) {
                    pageNum--;
                    binding.sRefresh.setLoading(false);
                } else {
                    binding.sRefresh.setFlushing(false);
                }
            }

            @Override
            protected void onSuccess(Call call, String jsonResult) {
                LogUtils.e("获取按订单开票列表请求--" + jsonResult);

                try {
                    InvoiceOrderBean bean = new Gson().fromJson(jsonResult, InvoiceOrderBean.class);
                    // Only status ic0001 changes anything; another code, or an exception while
                    // parsing or reading the bean, ends in the empty catch.
                    if (bean.getStatus().getCode().equals("ic0001")) {

                        if (bean.getData().size() > 0) {

                            // In mode 2 the new rows are checked before display so they match the
                            // server-side selection; resetData leaves the totals alone in that
                            // mode.
                            if (selectType == 2) {//全部选择
                                resetData(bean.getData(), 1);
                            }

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
                            if (pageNum > 0) {
                                binding.sRefresh.setLoading(false);
                                ToastUtils.showToast(mContent, "没有更多了！");
                            } else {
                                // Cleared in place; initView then shows the no-data view and
                                // zeroes the displayed totals.
                                list.clear();
                                initView();
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    private void initView() {

        if (list.size() > 0) {

            adapter = new InvoiceOrderAdapter(mContent, list);
            adapter.setType(invoiceCategory);
            binding.lvFragmentInvoice.setAdapter(adapter);
            binding.sRefresh.setVisibility(View.VISIBLE);
            binding.includeNoData.setVisibility(View.GONE);
        } else {
            checkNum.setValue("0");
            checkAmount.setValue("0.0");
            binding.includeNoData.setVisibility(View.VISIBLE);
            binding.sRefresh.setVisibility(View.GONE);
        }

        binding.sRefresh.setOnFlushListener(() -> {
            pageNum = 0;
            getInvoiceOrderList();
        });

        binding.sRefresh.setOnLoadListener(() -> {
            pageNum++;
            getInvoiceOrderList();
        });


        binding.lvFragmentInvoice.setOnItemClickListener((parent, view1, position, id) -> {

            // Any tap leaves modes 1 and 2 and falls back to 0, so resetData counts only loaded
            // checked rows: after select-all returned 35 orders with 10 loaded, unchecking one row
            // makes the totals 9 rows and their sum.
            list.get(position).setCheck(!list.get(position).getCheck());

            if (selectType == 1 || selectType == 2) {

                //重置选择框
                binding.llSelectCurrentPage.setSelected(false);
                binding.llSelectAll.setSelected(false);
                selectType = 0;
            }

            // The tapped row's radio icons are switched directly, since resetData with -1 does not
            // notify the adapter.
            if (list.get(position).getCheck()) {
                view1.findViewById(R.id.iv_radio_check).setVisibility(View.VISIBLE);
                view1.findViewById(R.id.iv_radio).setVisibility(View.GONE);
            } else {
                view1.findViewById(R.id.iv_radio_check).setVisibility(View.GONE);
                view1.findViewById(R.id.iv_radio).setVisibility(View.VISIBLE);
            }
            resetData(list, -1);

            // The current-page box is marked when every loaded row is checked, e.g. 10 ids for 10
            // rows.
            if (ids.size() == list.size()) {
                binding.llSelectCurrentPage.setSelected(true);
            } else {
                binding.llSelectCurrentPage.setSelected(false);
            }
            binding.llSelectAll.setSelected(false);

            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

    }

    //开票全选
    public void selectData(View view) {

        // Dispatches by the clicked view's id. Turning the all box on marks it at once, but
        // selectType becomes 2 only when selectAll's reply arrives; turning either box off sets
        // mode 0 first, so resetData(list, 0) unchecks every row and zeroes the totals.
        switch (view.getId()) {
            case R.id.ll_select_all://全部
                binding.llSelectCurrentPage.setSelected(false);
                if (binding.llSelectAll.isSelected()) {
                    selectType = 0;
                    binding.llSelectAll.setSelected(false);
                    resetData(list, 0);
                } else {
                    //查询所有选择
                    binding.llSelectAll.setSelected(true);
                    selectAll();
                }


                break;
            case R.id.ll_select_current_page://当前页
                binding.llSelectAll.setSelected(false);
                if (binding.llSelectCurrentPage.isSelected()) {
                    selectType = 0;
                    binding.llSelectCurrentPage.setSelected(false);
                    resetData(list, 0);
                } else {
                    // Mode 1 checks every loaded row and sums them locally, e.g. 10 rows of 5.00
                    // give "10" and "50.0".
                    selectType = 1;
                    binding.llSelectCurrentPage.setSelected(true);
                    resetData(list, 1);
                }

                break;
            case R.id.tv_next_submit://提交

                Bundle extras = new Bundle();

                // Submit needs at least one selected id and a total above zero; checkAmount is
                // parsed with Double.valueOf, so "0.00" is rejected here.
                if (ids.size() == 0) {
                    ToastUtils.showToast(mContent, "请选择开票数据");
                    return;
                }

                if (Double.valueOf(checkAmount.getValue()) <= 0) {

                    ToastUtils.showToast(mContent, "开票金额必须大于0");
                    return;
                }

                extras.putStringArrayList("ids", (ArrayList<String>) ids);
                extras.putStringArrayList("numbers", (ArrayList<String>) numbers);
                extras.putString("amount", checkAmount.getValue());
                extras.putInt("invoiceCategory", invoiceCategory);

                Intent intent = new Intent(mContent, InvoiceCreateActivity.class);
                intent.putExtra("params", extras);
                // Started from the activity, so the result with code 200 arrives at the activity
                // rather than this fragment.
                fragment.getActivity().startActivityForResult(intent, 200);

                break;
        }
    }

    //获取多选所有数据
    private void selectAll() {
        // Asks the server for every invoiceable order of this category. On ic0001, selectType
        // becomes 2 before resetData, so the loaded rows get checked while ids, numbers and totals
        // come from the reply: the count is the size of orderIds and the amount is totalMoney as
        // sent. A null orderIds leaves mode 2 set with the old selection; failure only logs.
        Map<String, String> params = new HashMap<>();
        params.put("isAbleInvoice", String.valueOf(isAbleInvoice));
        params.put("invoiceCategory", String.valueOf(invoiceCategory));

        UserService.getInstance().countAbleInvoice(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String jsonResult) {
                LogUtils.e("获取全部开票请求失败--" + jsonResult);

            }

            @Override
            protected void onSuccess(Call call, String jsonResult) {
                LogUtils.e("获取全部开票列表请求--" + jsonResult);

                try {
                    InvoiceSelectAllBean bean = new Gson().fromJson(jsonResult, InvoiceSelectAllBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        InvoiceSelectAllBean.DataBean data = bean.getData();

                        selectType = 2;
                        if (data.getOrderIds() != null) {
                            ids = data.getOrderIds();
                            numbers = data.getOrderNumbers();
                            resetData(list, 1);
                            checkNum.setValue(String.valueOf(data.getOrderIds().size()));
                            checkAmount.setValue(data.getTotalMoney());
                        }


                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * type -1 sums the rows already checked without changing flags; 0 unchecks every row; 1 checks
     * every row and sums them all. The list parameter hides the field, so callers pass either the
     * loaded rows or a freshly fetched page. Each getAmount must parse as a double, or
     * Double.valueOf throws.
     */
    private void resetData(List<InvoiceOrderBean.DataBean> list, Integer type) {

        List<String> localIds = new ArrayList<>();
        List<String> loaclNumbers = new ArrayList<>();
        double localAmount = 0;
        int number = 0;
        for (int i = 0; i < list.size(); i++) {
            if (type == -1) {

                if (list.get(i).getCheck()) {

                    localAmount += Double.valueOf(list.get(i).getAmount());
                    number++;
                    localIds.add(list.get(i).getOrderId());
                    loaclNumbers.add(list.get(i).getOrderNumber());
                }
            } else {
                list.get(i).setCheck(type == 1);
                if (type == 1) {
                    localAmount += Double.valueOf(list.get(i).getAmount());
                    number++;
                    localIds.add(list.get(i).getOrderId());
                    loaclNumbers.add(list.get(i).getOrderNumber());
                }
            }
        }
        if (selectType != 2) {

            checkNum.setValue(String.valueOf(number));
            // The double sum is rounded half-up to two places, e.g. 0.1 + 0.2 =
            // 0.30000000000000004 becomes 0.3, and String.valueOf then gives "0.3", not "0.30".
            double money = new BigDecimal(localAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            checkAmount.setValue(String.valueOf(money));
            ids = localIds;
            numbers = loaclNumbers;
        }

        // Only types 0 and 1 rewrite flags, so only they redraw through the adapter, and only once
        // an adapter exists.
        if (type != -1 && adapter != null) {
            adapter.notifyDataSetChanged();
        }


    }


    /**
     * Returns to page zero with nothing selected and both boxes cleared; once page zero loads, its
     * fresh rows replace list, so old check flags go too.
     */
    public void updateData() {
        pageNum = 0;
        selectType = 0;
        ids = new ArrayList<>();
        numbers = new ArrayList<>();
        binding.llSelectCurrentPage.setSelected(false);
        binding.llSelectAll.setSelected(false);
        initData();
    }
}
