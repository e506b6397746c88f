/*
 * Hosts the coupon-campaign screen: it inflates the data-binding layout, obtains an
 * ActivityCouponVM scoped to this activity and hands both to it, and the view model then wires
 * clicks and loads the campaign.
 */
package com.ralsaria.wzc.activity.me;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityAcCouponBinding;

public class ActivityCouponActivity extends BaseActivity {

    private ActivityCouponVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAcCouponBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_coupon);
        ViewModelProvider provider = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()));
        vm = provider.get(ActivityCouponVM.class);
        binding.setVm(vm);
        // setBinding immediately registers listeners and reads the launching intent, so it must
        // follow the binding and view-model setup above.
        vm.setBinding(this, binding);
        binding.setLifecycleOwner(this);
    }

}
