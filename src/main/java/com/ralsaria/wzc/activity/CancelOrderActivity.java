/*
 * Only wiring: it binds the layout, obtains CancelOrderVM from the activity-scoped provider and
 * gives it the binding. No activity results, permission answers or destroy calls are passed on.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.CancelOrderVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityCancelOrderBinding;

/**
 * 取消订单: cancellation reasons for the order in the extras (orderId, orderNumber, carId, and for
 * reservations cancelOrderTime, cancelFee); CancelOrderVM answers RESULT_OK once cancelled.
 */
public class CancelOrderActivity extends BaseActivity {

    private CancelOrderVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCancelOrderBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_order);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CancelOrderVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // Comes last, when the binding already holds the view model and its lifecycle owner.
        vm.setBinding(this, binding);
    }
}
