/*
 * Hosts the overtime-billing rules page through data binding. It inflates the layout, gets an
 * OverTimeRulesVM scoped to this activity, puts the VM into the binding, and then gives the VM the
 * activity and the binding, so all loading and display is left to the VM.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.OverTimeRulesVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityOverTimeRulesBinding;

/**
 * 超时计费规则 of the order in the "orderId" extra, loaded by OverTimeRulesVM.
 */
public class OverTimeRulesActivity extends BaseActivity {

    private OverTimeRulesVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOverTimeRulesBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_over_time_rules);
        // The AndroidViewModelFactory builds the VM with the Application, and the provider returns
        // the same instance for this activity across configuration changes.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(OverTimeRulesVM.class);
        binding.setVm(vm);
        // A lifecycle owner lets binding expressions follow LiveData values for as long as this
        // activity lives.
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
    }
}
