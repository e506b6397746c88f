/*
 * Shows the coupons the caller passes in and returns the one the user picks. All setup happens in
 * setBinding. The intent list is copied into the list the adapter shares, and the current choice
 * is marked through each coupon's isCheck flag. The empty view is set once, and the tap and
 * confirm handlers are wired. Nothing is fetched, so a missing "data" extra shows only the empty
 * view.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.adapter.CouponAdapter1;
import com.ralsaria.wzc.beans.Coupon;
import com.ralsaria.wzc.databinding.ActivityCoupon1Binding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon choice for a booking quote: the quote's coupons come in the "data" extra, the current
 * choice in "couponId"; the confirm button answers RESULT_OK with the chosen "couponId", "" for
 * none.
 */
public class CouponVM1 extends AndroidViewModel {

    private CouponActivity1 mActivity;
    private ActivityCoupon1Binding binding;
    private CouponAdapter1 adapter;
    private List<Coupon> list = new ArrayList<>();

    public CouponVM1(Application application) {
        super(application);
    }

    public void setBinding(CouponActivity1 activity, ActivityCoupon1Binding binding) {
        this.mActivity = activity;
        this.binding = binding;
        Intent intent = activity.getIntent();
        List<Coupon> data = intent.getParcelableArrayListExtra("data");
        String couponId = intent.getStringExtra("couponId");
        if (data != null) {
            for (Coupon coupon : data) {
                // Matches by couponsId. A null id on either side leaves the coupon unchecked.
                coupon.isCheck = coupon.getCouponsId() != null && coupon.getCouponsId().equals(couponId);
            }
            list.addAll(data);
        }

        adapter = new CouponAdapter1(activity, list);
        // Without a pageType extra the adapter gets 2.
        adapter.setPageType(intent.getIntExtra("pageType", 2));
        binding.setAdp(adapter);
        binding.titleBar.setTvTitle("选择优惠券");
        // Set only here, since the list never changes size after setup.
        binding.lvCoupon.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        binding.includeNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

        binding.lvCoupon.setOnItemClickListener((parent, view, position, id) -> {
            // Single choice: tapping the chosen coupon again clears it.
            boolean check = !list.get(position).isCheck;
            for (Coupon coupon : list) {
                coupon.isCheck = false;
            }
            // Example: with coupon A checked, tapping B unchecks A and checks B; tapping A again
            // leaves none checked.
            list.get(position).isCheck = check;
            adapter.notifyDataSetChanged();
        });
        binding.tvUseCoupon.setOnClickListener(v -> {
            // The tap handler keeps at most one coupon checked, so this loop finds one id or
            // leaves "".
            String chosen = "";
            for (Coupon coupon : list) {
                if (coupon.isCheck) {
                    chosen = coupon.getCouponsId();
                }
            }
            Intent result = new Intent();
            result.putExtra("couponId", chosen);
            mActivity.setResult(Activity.RESULT_OK, result);
            mActivity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
