/*
 * Fills one list shared with the adapter, either from the intent or from the server depending on
 * pageType. A single selection is tracked through each bean's checkStatus flag. In selection mode,
 * setBinding marks the preselected coupon, shows the list and wires the tap and confirm handlers.
 * In list mode it fetches the user's coupons once. showList is the one place that refreshes the
 * adapter and swaps between the list and the empty view, so every change to the list must be
 * followed by it.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.adapter.CouponAdapter;
import com.ralsaria.wzc.beans.CouponBean;
import com.ralsaria.wzc.databinding.ActivityCouponBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Coupons in two modes set by the "pageType" extra: 1 lists the user's coupons from the server, 2
 * picks one of the coupons passed in the "data" extra for an order (the "couponId" extra is the
 * current choice) and answers RESULT_OK with the chosen "couponId", "" for none.
 */
public class CouponVM extends AndroidViewModel {

    private CouponActivity mActivity;
    private ActivityCouponBinding binding;
    private CouponAdapter adapter;
    /**
     * Owned here and shared with the adapter; filled by addAll or by clear and addAll, never
     * replaced.
     */
    private List<CouponBean.DataBean> list = new ArrayList<>();
    /**
     * Read once in setBinding. Any value other than 2 is treated as the user's own list.
     */
    private int pageType;

    public CouponVM(Application application) {
        super(application);
    }

    public void setBinding(CouponActivity activity, ActivityCouponBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        Intent intent = activity.getIntent();
        pageType = intent.getIntExtra("pageType", 1);

        adapter = new CouponAdapter(activity, list);
        adapter.setPageType(pageType);
        binding.setAdp(adapter);

        if (pageType == 2) {
            binding.titleBar.setTvTitle("选择优惠券");
            binding.tvUseCoupon.setVisibility(View.VISIBLE);
            List<CouponBean.DataBean> data = intent.getParcelableArrayListExtra("data");
            String couponId = intent.getStringExtra("couponId");
            if (data != null) {
                for (CouponBean.DataBean bean : data) {
                    // Matches by userCouponId. A null couponId extra or a coupon without an id
                    // leaves that coupon unchecked.
                    bean.checkStatus = bean.getUserCouponId() != null && bean.getUserCouponId().equals(couponId);
                }
                list.addAll(data);
            }
            showList();
            binding.lvCoupon.setOnItemClickListener((parent, view, position, id) -> {
                // Single choice: tapping the chosen coupon again clears it.
                boolean check = !list.get(position).checkStatus;
                for (CouponBean.DataBean bean : list) {
                    bean.checkStatus = false;
                }
                // Example: with coupon B checked, tapping B clears everything; tapping A clears B
                // and checks A.
                list.get(position).checkStatus = check;
                adapter.notifyDataSetChanged();
            });
            binding.tvUseCoupon.setOnClickListener(v -> {
                // If somehow several are checked, the last one in the list wins.
                String chosen = "";
                for (CouponBean.DataBean bean : list) {
                    if (bean.checkStatus) {
                        chosen = bean.getUserCouponId();
                    }
                }
                Intent data1 = new Intent();
                data1.putExtra("couponId", chosen);
                mActivity.setResult(Activity.RESULT_OK, data1);
                mActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            binding.titleBar.setTvTitle("我的优惠券");
            binding.tvUseCoupon.setVisibility(View.GONE);
            getCouponList();
        }
    }

    private void getCouponList() {
        // The loading indicator is hidden in both callbacks before the list is redrawn.
        mActivity.showLoading();
        UserService.getInstance().userCouponList(new HashMap<>(), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                mActivity.hiddenLoading();
                LogUtils.e("获取优惠券列表请求失败--" + msg);
                // A failed request still redraws, so the empty view shows when nothing has loaded.
                showList();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                mActivity.hiddenLoading();
                CouponBean bean = new Gson().fromJson(response, CouponBean.class);
                if (bean != null && bean.getStatus().getCode().equals("ic0001") && bean.getData() != null) {
                    list.clear();
                    list.addAll(bean.getData());
                } else if (bean != null) {
                    mActivity.showToast(bean.getStatus().getMsg());
                }
                showList();
            }
        });
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        binding.lvCoupon.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        binding.includeNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
