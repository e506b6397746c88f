/*
 * Shows the time-picker screen. It inflates the layout with data binding and gets a TimePickerVM
 * scoped to this activity. It wires the view model and this lifecycle owner into the binding, then
 * passes the activity and the binding to the view model.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.TimePickerVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityTimePickerBinding;

public class TimePickerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTimePickerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_time_picker);
        TimePickerVM vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(TimePickerVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
    }
}
