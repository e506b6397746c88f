/*
 * Drives the renewal screen in two modes chosen by the intent's type extra: "6" applies for a
 * renewal, and any other value renews and pays directly. Each fetch method stores the server's
 * DataBean in renewData and calls initView. The plus and minus controls change currentDay and
 * refetch, keeping it at or above minDay, which is the day count of the first response. The pay
 * button either posts a renewal application or opens PayActivity with request code 200, and
 * onActivityResult closes this screen when that request returns RESULT_OK.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.PayActivity;
import com.ralsaria.wzc.activity.RenewActivity;
import com.ralsaria.wzc.adapter.OrderDetailAdapter;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.OrderDetailCostBean;
import com.ralsaria.wzc.beans.OrderRenewBean;
import com.ralsaria.wzc.beans.request.SerializableMap;
import com.ralsaria.wzc.databinding.ActivityRenewBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/***
 * 申请续租/续租
 */
public class RenewVM extends AndroidViewModel implements View.OnClickListener {
    private ActivityRenewBinding binding;
    private RenewActivity mActivity;
    private OrderDetailAdapter detailAdapter;
    /**
     * Latest server data for the current day count. It is null until a fetch succeeds, and while
     * null, onClick ignores every click.
     */
    public OrderRenewBean.DataBean renewData = null;
    /**
     * Day count shown and sent to the server; after a fresh fetch it is raised to minDay if lower.
     */
    public int currentDay = 1;
    private int renewType = 1;//续租类型,1-常规续租,2-套餐续租
    private String packageId = "";//套餐续租Id
    private String orderType = "";//6申请续租，其他为续租
    private String renewId = "";//续租详情id
    private String orderId = "";//订单id
    /**
     * -1 means unset. The first response from rzOrderRenewal or getRenewalCost fixes it to that
     * response's dayNum, and later fetches never change it.
     */
    private int minDay = -1;//续租天数判断

    public RenewVM(Application application) {
        super(application);
    }

    public void setBinding(RenewActivity mActivity, ActivityRenewBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;

        initData();
    }

    private void initData() {
        // All three extras are read once here. orderType is dereferenced directly, so the
        // launching intent must carry a type extra.
        orderType = mActivity.getIntent().getStringExtra("type");
        renewId = mActivity.getIntent().getStringExtra("id");
        orderId = mActivity.getIntent().getStringExtra("orderId");
        // Type 6 with a renewId loads an existing application for payment, and type 6 without one
        // prices a new application. Any other type loads direct-renewal details.
        if (orderType.equals("6")) {
            binding.titleBar.setTvTitle("申请续租");
            if (!TextUtils.isEmpty(renewId))
                getOrderRenewal();
            else
                getRenewalCost();
        } else {
            rzOrderRenewal();
        }
        binding.llSubtract.setOnClickListener(this);
        binding.llAdd.setOnClickListener(this);
        binding.tvOrderPay.setOnClickListener(this);
    }

    //续租详情
    private void rzOrderRenewal() {
        // orderId is only checked for null; an empty string is still sent.
        if (orderId == null) {
            mActivity.showToast("订单异常！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("day", String.valueOf(currentDay));
        // The package id is sent only for package renewals, where renewType is 2.
        if (renewType == 2) {
            params.put("tcId", packageId);//套餐id
        }
        mActivity.showLoading();
        OrderService.getInstance().rzOrderRenewal(params, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String s) {
                LogUtils.e("续租详情-" + s);
                mActivity.hiddenLoading();
                OrderRenewBean orderRenewBean = new Gson().fromJson(s, OrderRenewBean.class);
                if (orderRenewBean.getStatus().getCode().equals("ic0001")) {
                    OrderRenewBean.DataBean data = orderRenewBean.getData();
                    if (null != data) {
                        renewData = data;
                        // Example: currentDay starts at 1 and the first response has dayNum 3, so
                        // minDay becomes 3 and currentDay is raised to 3 before the view is drawn.
                        if (minDay == -1) minDay = data.dayNum;
                        //不低于最小续租天数
                        if (currentDay < minDay)
                            currentDay = minDay;

                        initView(data);
                    }
                } else if (orderRenewBean.getStatus().getCode().equals("ic0016")) {
                    mActivity.showToast("订单已还车！");
                    mActivity.finish();
                }
            }

            @Override
            protected void onFailure(Call call, String s) {
                LogUtils.e("续租详情请求失败-" + s);
                mActivity.hiddenLoading();
            }
        });
    }

    private void getOrderRenewal() {
        mActivity.showLoading();
        OrderService.getInstance().getRenewalById(renewId, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String s) {
                LogUtils.i("续租详情-" + s);
                mActivity.hiddenLoading();
                OrderRenewBean orderRenewBean = new Gson().fromJson(s, OrderRenewBean.class);
                if (orderRenewBean.getStatus().getCode().equals("ic0001")) {
                    OrderRenewBean.DataBean data = orderRenewBean.getData();
                    if (null != data) {
                        renewData = data;
                        // An existing application takes its day count straight from the server and
                        // leaves minDay at -1. initView then disables the stepper because renewId
                        // is set.
                        currentDay = data.dayNum;
                        initView(data);
                    }
                } else {
                    mActivity.showToast(orderRenewBean.getStatus().getMsg());
                }
            }

            @Override
            protected void onFailure(Call call, String s) {
                LogUtils.i("续租详情请求失败-" + s);
                mActivity.hiddenLoading();
            }
        });
    }


    /***
     * 获取续租费用
     */
    private void getRenewalCost() {
        if (orderId == null) {
            mActivity.showToast("订单异常！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("dayNum", String.valueOf(currentDay));
        mActivity.showLoading();
        // Unlike rzOrderRenewal, this sends a JSON body and names the day field dayNum rather than
        // day.
        OrderService.getInstance().renewalCost(new Gson().toJson(params), new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String s) {
                LogUtils.e("续租详情-" + s);
                mActivity.hiddenLoading();
                OrderRenewBean orderRenewBean = new Gson().fromJson(s, OrderRenewBean.class);
                if (orderRenewBean.getStatus().getCode().equals("ic0001")) {
                    OrderRenewBean.DataBean data = orderRenewBean.getData();
                    if (null != data) {
                        renewData = data;
                        if (minDay == -1) minDay = data.dayNum;
                        //不低于最小续租天数
                        if (currentDay < minDay)
                            currentDay = minDay;

                        initView(data);
                    }
                } else if (orderRenewBean.getStatus().getCode().equals("ic0016")) {
                    mActivity.showToast("订单已还车！");
                    mActivity.finish();
                }
            }

            @Override
            protected void onFailure(Call call, String s) {
                LogUtils.e("续租详情请求失败-" + s);
                mActivity.hiddenLoading();
            }
        });
    }

    /**
     * 初始化视图
     *
     * @param data
     */
    private void initView(OrderRenewBean.DataBean data) {
        GlideUtils.setUrlCarBZ(mActivity, binding.ivCarPic, data.carTypePic);
        binding.tvCarModelName.setText(data.carName);
        binding.tvCurrentDay.setText(currentDay + "天");

        binding.tvRenewalAmount.setText(data.renewalAmount);
        // Enabling plus here is undone further down when a renewId exists.
        binding.llAdd.setSelected(true);

        StringBuffer carType = new StringBuffer();
        carType.delete(0, carType.length());
        carType.append(data.license + "·");
        //动力类型
        if (TextUtils.isEmpty(data.electrombile))
            carType.append(CommonUtils.powerType(data.power) + "·");
        if (TextUtils.isEmpty(data.power))
            carType.append(CommonUtils.powerType(data.electrombile) + "·");
        // Any transmission value other than "1" is shown as manual.
        carType.append(data.transmission.equals("1") ? "自动·" : "手动·");
        carType.append(data.capacity + "座");
        if (data.sweptVolume != null) {
            carType.append("·" + data.sweptVolume);
        }
        binding.tvCarDesc.setText(carType.toString());

        String pTime = DateUtils.getStringToDate(data.pickCarDate, DateUtils.MMddHHmm);
        binding.tvPickTime.setText(pTime);

        String rTime = DateUtils.getStringToDate(data.returnCarDate, DateUtils.MMddHHmm);
        binding.tvReturnTime.setText(rTime);

        if (orderType.equals("6")) {
            binding.tvScheduledTitle.setText("预计还车时间");
            binding.llScheduledTimeView.setVisibility(View.VISIBLE);
            binding.tvRenewalReturnTime.setText(data.estimateReturnCarDate);
            binding.tvOrigReturnTime.setText(String.format("（原还车时间%s）", data.returnCarDate));
        } else {
            binding.tvScheduledTitle.setText("办理续租");
            binding.llScheduledTimeView.setVisibility(View.GONE);
        }

        // The pick-up to return span is rounded up to a whole number, so 2.3 becomes "3天".
        String dayNum = (int) Math.ceil(DateUtils.timeDiff(data.pickCarDate, data.returnCarDate)) + "天";
        binding.tvDayNum.setText(dayNum);
        List<OrderDetailCostBean> baseCostDetails = initCostDetails(data);
        // The adapter is created once and reused; later fetches only replace its list.
        if (detailAdapter == null) {
            detailAdapter = new OrderDetailAdapter(mActivity, baseCostDetails, null);
        }
        detailAdapter.setmList(baseCostDetails);
        binding.lvBaseCost.setAdapter(detailAdapter);

        if (orderType.equals("6")) {
            binding.tvOrderPay.setText("申请续租");
        } else {
            binding.tvOrderPay.setText("立即支付");
        }
        //如果续租单id不为空，即为支付续租单
        if (!TextUtils.isEmpty(renewId)) {
            binding.llSubtract.setSelected(false);
            binding.llAdd.setSelected(false);
            binding.tvOrderPay.setText("支付续租");
        }
    }

    private List<OrderDetailCostBean> initCostDetails(OrderRenewBean.DataBean data) {
        List<OrderDetailCostBean> costDetails = new ArrayList<>();
        // A missing or empty priceItems list leaves the cost list empty instead of adding a titled
        // entry with no rows.
        if (data.priceItems != null && data.priceItems.size() > 0) {
            OrderDetailCostBean detailCost = new OrderDetailCostBean();
            detailCost.setTitle("续租费用");
            detailCost.setCostDetail(data.priceItems);
            costDetails.add(detailCost);
        }
        return costDetails;
    }

    /**
     * 提交续租申请/支付续租
     */
    private void submitData() {
        //续租申请提交
        if (orderType.equals("6") && TextUtils.isEmpty(renewId)) {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("dayNum", String.valueOf(currentDay));
            mActivity.showLoading();
            OrderService.getInstance().addRenewal(new Gson().toJson(params), new YwxOkhttpCallback() {
                @Override
                protected void onSuccess(Call call, String s) {
                    LogUtils.e("提交续租-" + s);
                    mActivity.hiddenLoading();
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    if (baseBean.getStatus().getCode().equals("ic0001")) {
                        mActivity.showToast("续租申请提交成功！");
                        mActivity.finish();
                    } else {
                        mActivity.showToast(baseBean.getStatus().getMsg());
                    }
                }

                @Override
                protected void onFailure(Call call, String s) {
                    LogUtils.e("提交续租请求失败-" + s);
                    mActivity.hiddenLoading();
                }
            });
        } else {
            Intent intent = new Intent(mActivity, PayActivity.class);
            intent.putExtra("pageType", "renew");
            intent.putExtra("payType", "cs_xz");
            // This check runs before the launch, so a blank amount never reaches PayActivity.
            if (TextUtils.isEmpty(renewData.renewalAmount)) {
                mActivity.showToast("支付金额异常！");
                return;
            }
            intent.putExtra("amount", renewData.renewalAmount);
            Map<String, String> params = new HashMap<>();
            // The order id here comes from renewData rather than from the intent extra, and is
            // sent with consumType 6 and payType cs_xz.
            params.put("orderId", renewData.orderId);
            params.put("day", String.valueOf(currentDay));
            params.put("consumType", "6");
            SerializableMap serializableMap = new SerializableMap();
            serializableMap.setMap(params);
            intent.putExtra("params", serializableMap);
            // Request code 200 is matched in onActivityResult, which closes this screen when
            // payment returns RESULT_OK.
            mActivity.startActivityForResult(intent, 200);
        }
    }


    @Override
    public void onClick(View v) {
        // Every exit path calls trackViewOnClick, so each click is recorded even when it is
        // ignored.
        if (renewData == null) {
            mActivity.showToast("数据异常，稍后重试！");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_subtract://减去
                //未选中时点击无效
                if (!binding.llSubtract.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                int subtract = currentDay - 1;
                // Example with minDay 3: from 4, subtract is 3, equal to minDay, so minus is
                // deselected and day 3 is fetched. If minus is still selected at 3, the toast
                // shows, minus is deselected and nothing is fetched.
                if (subtract < minDay) {
                    mActivity.showToast("最小续租天数为：" + minDay);
                    binding.llSubtract.setSelected(false);
                } else {
                    if (subtract == minDay) {
                        binding.llSubtract.setSelected(false);
                    } else {
                        binding.llSubtract.setSelected(true);
                    }
                    // currentDay changes before the refetch so the request carries the new count.
                    // The mode decides which endpoint prices it.
                    currentDay = subtract;
                    if (orderType.equals("6")){
                        getRenewalCost();
                    }else {
                        rzOrderRenewal();
                    }
                }
                break;
            case R.id.ll_add://添加
                //未选中时点击无效
                if (!binding.llAdd.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // No upper bound is applied here; the response for the new count supplies the
                // price shown.
                int add = ++currentDay;
                //大于最小天数时，减号可以点击
                if (add > minDay) {
                    binding.llSubtract.setSelected(true);
                }
                if (orderType.equals("6")){
                    getRenewalCost();
                }else {
                    rzOrderRenewal();
                }
                break;
            case R.id.tv_order_pay:
                submitData();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RenewActivity mActivity = this.mActivity;
        // Only request 200 with RESULT_OK closes the screen; any other result leaves it open.
        if (resultCode == RenewActivity.RESULT_OK) {
            switch (requestCode) {
                case 200:
                    this.mActivity.finish();
                    break;
            }
        }
    }
}
