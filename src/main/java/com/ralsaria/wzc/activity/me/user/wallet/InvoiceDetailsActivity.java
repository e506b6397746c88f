/*
 * Hosts the invoice details screen: onCreate hides the action bar, binds activity_invoice_details
 * and gets an InvoiceDetailsVM from an activity-scoped AndroidViewModelFactory. It then sets the
 * VM on the binding, hands it the activity and binding, and makes the activity the binding's
 * lifecycle owner.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityInvoiceDetailsBinding;

public class InvoiceDetailsActivity extends AppCompatActivity {
    private InvoiceDetailsVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);

        ActivityInvoiceDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_details);
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        ViewModelProvider provider = new ViewModelProvider(this, factory);

        vm = provider.get(InvoiceDetailsVM.class);
        binding.setVm(vm);
        vm.setBinding(this, binding);
        binding.setLifecycleOwner(this);
    }
}
