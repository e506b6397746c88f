/*
 * Hosts the deposit screen by inflating a data-binding layout and getting MyDepositVM from a
 * ViewModelProvider scoped to this activity. It binds the VM with this activity as lifecycle owner
 * and hands the binding to the VM, then calls vm.onResume each time the screen resumes.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.MyDepositVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityMyDepositBinding;

/**
 * 我的押金
 */
public class MyDepositActivity extends BaseActivity {

    private MyDepositVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMyDepositBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_my_deposit);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MyDepositVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(this,binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vm.onResume();
    }
}
