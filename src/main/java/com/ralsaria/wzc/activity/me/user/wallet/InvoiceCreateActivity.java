/*
 * Hosts the invoice creation form: onCreate hides the action bar, inflates
 * activity_invoice_create, gets an InvoiceCreateVM from an activity-scoped AndroidViewModelFactory
 * and hands it the activity and binding.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityInvoiceCreateBinding;

public class InvoiceCreateActivity extends AppCompatActivity {
    private InvoiceCreateVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);

        ActivityInvoiceCreateBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_create);
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        vm = provider.get(InvoiceCreateVM.class);
        binding.setVm(vm);
        vm.setBinding(this, binding);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, cancelled ones included; InvoiceCreateVM.onActivityResult
        // acts only on RESULT_OK.
        vm.onActivityResult(requestCode, resultCode, data);
    }
}
