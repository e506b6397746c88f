/*
 * Binds the violation list layout to an IllegalListVM and hands it the activity and binding, which
 * builds the tab fragments.
 */
package com.ralsaria.wzc.activity.me.user;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityIllegalListBinding;

public class IllegalListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIllegalListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_illegal_list);
        // The Application factory is needed because IllegalListVM's constructor takes an
        // Application.
        IllegalListVM vm = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(IllegalListVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // Runs after the binding is complete because setBinding immediately adds and shows the
        // first fragment.
        vm.setBinding(this, binding);

    }
}
