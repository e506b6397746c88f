/*
 * Builds the verification status screen. It inflates the layout through data binding and gets an
 * InfoStatusVM scoped to this activity, then hands it both the activity and the binding.
 */
package com.ralsaria.wzc.activity.me.user;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityMeInfoStatusBinding;

/**
 * 认证信息: opened from the head or user row of the "me" page; InfoStatusVM drives it.
 */
public class InfoStatusActivity extends BaseActivity {

    private InfoStatusVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMeInfoStatusBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_me_info_status);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(InfoStatusVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // The view model keeps the activity as its Context for preferences and uses it to start
        // screens. onCreate always runs before onResume, so this wiring is in place by the first
        // reload.
        vm.setBinding(this, binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded on every resume so the rows refresh after a verification screen closes.
        vm.onResume();
    }
}
