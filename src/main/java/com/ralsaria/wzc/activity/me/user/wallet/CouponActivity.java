/*
 * Hosts the coupon screen. It inflates the layout through data binding, gets a CouponVM scoped to
 * this activity and hands it the activity and binding; the mode is read there, and the list is
 * loaded or filled.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityCouponBinding;

/**
 * 优惠券: the user's coupons ("pageType" 1) or the coupon choice for an order ("pageType" 2); see
 * CouponVM.
 */
public class CouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCouponBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        CouponVM vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CouponVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // The server list is fetched only inside setBinding, so this screen does not reload on
        // resume.
        vm.setBinding(this, binding);
    }
}
