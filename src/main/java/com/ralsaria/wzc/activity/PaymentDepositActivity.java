/*
 * Acts as a thin host for the deposit payment screen: it inflates the data-binding layout, gets
 * PaymentDepositVM through an AndroidViewModelFactory, and passes the binding and this activity to
 * the view model. onResume and every EventBus message received while registered are forwarded
 * unchanged to the view model, and unregistering happens in onDestroy before the superclass call.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.PaymentDepositVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityPaymentDepositiBinding;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

public class PaymentDepositActivity extends BaseActivity {

    private PaymentDepositVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentDepositiBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_depositi);
        // vm must exist before setVm and setBinding, and onResume and onReceiveMessage rely on
        // onCreate having set it.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(PaymentDepositVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
        EventBusUtil.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vm.onResume();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onReceiveMessage(EventBusMessage message) {
        vm.onReceiveMessage(message);
    }
}
