/*
 * Hosts the order list screen: it inflates the data-bound layout, gets an activity-scoped
 * OrderListVM and hands it the binding so the view model can build its tab fragments. Activity
 * results reach the view model only when they report RESULT_OK.
 */
package com.ralsaria.wzc.activity.me;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityOrderListBinding;

public class OrderListActivity extends BaseActivity {

    private OrderListVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_list);
        vm = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(OrderListVM.class);
        binding.setVm(vm);
        // Must follow setContentView, because the view model reaches the tab views and the
        // fragment manager through this binding.
        vm.setBinding(this, binding);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            vm.onActivityResult(requestCode);
        }
    }
}
