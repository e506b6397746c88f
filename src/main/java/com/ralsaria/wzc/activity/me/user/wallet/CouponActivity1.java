/*
 * Hosts the order coupon picker. It inflates the layout through data binding, gets a CouponVM1
 * scoped to this activity and passes it the activity and binding, which show the coupons from the
 * intent and return the choice.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityCoupon1Binding;

/**
 * 选择优惠券 for the order being submitted; see CouponVM1.
 */
public class CouponActivity1 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCoupon1Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon1);
        CouponVM1 vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CouponVM1.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
    }
}
