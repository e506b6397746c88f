/*
 * Binds the layout to ChangePhoneVM and passes on onDestroy, so the view model can stop its work
 * when the screen goes away. No results or permission answers are passed on.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.ChangePhoneVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityChangePhoneBinding;

/**
 * 更换手机号: identity check, then the new number with an SMS code; ChangePhoneVM drives both steps.
 */
public class ChangePhoneActivity extends BaseActivity {

    private ChangePhoneVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChangePhoneBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ChangePhoneVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called on every destroy, rotation included, while the provider keeps the same view model
        // for the recreated activity.
        vm.onDestroy();
    }
}
