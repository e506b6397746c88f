/*
 * Shows the result page after a withdrawal or payment: it inflates the data-bound layout, gets
 * SuccessStatusVM and hands it the binding, and the view model then fills the page from the
 * launching intent.
 */
package com.ralsaria.wzc.activity.me;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivitySuccessStatusBinding;

public class SuccessStatusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySuccessStatusBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_success_status);
        SuccessStatusVM vm = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SuccessStatusVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // setBinding reads this activity's intent right away, so it runs only after the layout and
        // binding are ready.
        vm.setBinding(this, binding);
    }

}
