/*
 * Delegates everything to CZOrderDetailsVM. After binding the layout it passes on activity
 * results, so screens the view model starts can report back. It also passes on onDestroy, so the
 * view model can stop what it runs while the screen is shown.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.CZOrderDetailsVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityOrderDetailsCzBinding;

/**
 * 预约订单详情 for the order in the extras (orderId, businessType); CZOrderDetailsVM drives payment,
 * cancelling, coupons and the countdown.
 */
public class CZOrderDetailsActivity extends BaseActivity {

    private CZOrderDetailsVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderDetailsCzBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details_cz);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CZOrderDetailsVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity checks neither code. The view model gets every result, after super has
        // served the base class and fragments.
        vm.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every activity destroy, including a configuration change, after which the
        // provider hands back the same view model instance.
        vm.onDestroy();
    }
}
