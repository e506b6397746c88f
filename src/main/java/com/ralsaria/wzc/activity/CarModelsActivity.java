/*
 * Only hosts CarModelsVM: it binds the layout, gets the activity-scoped view model and passes on
 * both activity results and permission results. That way the view model learns the outcome of
 * screens and permission requests it starts. Each forward comes after the super call.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.CarModelsVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityCarModelsBinding;

/**
 * 选择车型: the models available for the booking conditions in the "filterParams" extra; CarModelsVM
 * drives the list, filters and the order hand-off.
 */
public class CarModelsActivity extends BaseActivity {

    private CarModelsVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCarModelsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_car_models);
        // The provider returns the existing instance after a configuration change, so state held
        // in the view model survives a rotation.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CarModelsVM.class);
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
