/*
 * Hosts an invoice screen: onCreate hides the action bar, inflates activity_invoice with data
 * binding, gets an InvoiceVM from an AndroidViewModelFactory scoped to this activity, sets it on
 * the binding and hands it the activity and binding. Results from activities it started reach the
 * VM only when resultCode is RESULT_OK, passed on with the request code and intent.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityInvoiceBinding;

public class InvoiceActivity extends AppCompatActivity {
    private InvoiceVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);

        ActivityInvoiceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice);
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        vm = provider.get(InvoiceVM.class);
        binding.setVm(vm);
        vm.setBinding(this, binding);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            vm.onActivityResult(requestCode, data);
        }
    }
}
