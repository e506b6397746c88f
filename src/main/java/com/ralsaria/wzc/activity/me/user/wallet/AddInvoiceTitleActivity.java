/*
 * Hosts the add/edit invoice title screen. It inflates the data-bound layout and gets an
 * activity-scoped AddInvoiceTitleVM. It then calls setBinding, so the VM can read this activity's
 * intent before the binding gets its lifecycle owner.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityAddInvoiceTitleBinding;

public class AddInvoiceTitleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddInvoiceTitleBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_invoice_title);
        AddInvoiceTitleVM vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(AddInvoiceTitleVM.class);
        binding.setVm(vm);
        vm.setBinding(this, binding);
        binding.setLifecycleOwner(this);
    }

}
