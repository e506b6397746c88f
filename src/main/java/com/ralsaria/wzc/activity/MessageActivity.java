/*
 * Shows a data-bound message screen whose state and logic live in MessageVM. The view model comes
 * from an activity-scoped ViewModelProvider and is passed both to the binding and, with the
 * activity, to setBinding. The activity is set as lifecycle owner so LiveData bound in the layout
 * updates the views.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.MessageVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityMessageBinding;

public class MessageActivity extends BaseActivity {

    private MessageVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMessageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        vm = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MessageVM.class);
        binding.setVm(vm);
        vm.setBinding(this,binding);
        binding.setLifecycleOwner(this);
    }

}
