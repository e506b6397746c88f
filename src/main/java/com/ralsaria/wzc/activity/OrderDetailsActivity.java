/*
 * Hosts the order details screen by inflating a data-binding layout and getting OrderDetailsVM
 * from a ViewModelProvider scoped to this activity. It binds the VM with this activity as
 * lifecycle owner and passes the binding to it. The activity forwards onDestroy and
 * onActivityResult to the VM, so the VM handles results from screens it starts.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.OrderDetailsVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityOrderDetailsBinding;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    private OrderDetailsVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderDetailsBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_order_details);
        vm = new ViewModelProvider(OrderDetailsActivity.this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(OrderDetailsVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(this,binding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vm.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The VM receives the result before the superclass does.
        vm.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
