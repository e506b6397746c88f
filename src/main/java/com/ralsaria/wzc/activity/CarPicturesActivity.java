/*
 * Pure wiring with no callbacks passed on. The layout is inflated through data binding, and
 * CarPicturesVM is obtained from the activity-scoped provider. The view model receives this
 * activity with the binding and fills the view from them.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.CarPicturesVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityCarPicturesBinding;

/**
 * 取还车照片: shows the pictures passed in the "carPics" extra through CarPicturesVM.
 */
public class CarPicturesActivity extends BaseActivity {

    private CarPicturesVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCarPicturesBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_car_pictures);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CarPicturesVM.class);
        binding.setVm(vm);
        // Lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
    }
}
