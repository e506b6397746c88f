/*
 * Gives FailureVM the binding and then stays out of the way. Every activity result and every
 * permission answer is passed on unchanged after the super call, so the view model handles the
 * photos and permissions it asks for.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.FailureVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityFailureBinding;

/**
 * 车辆故障上报: fault types, text and photos for the order and car in the extras (orderId, carId, type);
 * FailureVM uploads and submits.
 */
public class FailureActivity extends BaseActivity {

    private FailureVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFailureBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_failure);
        // Scoped to this activity, so the same view model, with its state, comes back after a
        // rotation.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(FailureVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vm.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        vm.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
