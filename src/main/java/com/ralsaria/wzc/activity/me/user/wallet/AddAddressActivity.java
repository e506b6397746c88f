/*
 * Hosts the add/edit address screen. It inflates the data-bound layout and gets an AddAddressVM
 * scoped to this activity. It then passes the VM the activity and the binding, so the VM can read
 * the launching intent and wire the views.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityAddAddressBinding;

public class AddAddressActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddAddressBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        AddAddressVM vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(AddAddressVM.class);
        binding.setVm(vm);
        vm.setBinding(this, binding);
        binding.setLifecycleOwner(this);

    }
}
