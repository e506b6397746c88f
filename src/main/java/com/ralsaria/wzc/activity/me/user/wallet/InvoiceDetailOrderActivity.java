/*
 * Shows the orders of one invoice: onCreate hides the action bar, binds
 * activity_invoice_detail_order, gets an InvoiceDetailOrderVM from an activity-scoped
 * AndroidViewModelFactory and passes it the activity and binding. The VM then loads the orders
 * using the intent's "id" extra; it is kept only in a local.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityInvoiceDetailOrderBinding;

public class InvoiceDetailOrderActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);

        ActivityInvoiceDetailOrderBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_detail_order);
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        ViewModelProvider provider = new ViewModelProvider(this, factory);

        InvoiceDetailOrderVM vm = provider.get(InvoiceDetailOrderVM.class);
        binding.setVm(vm);
        vm.setBinding(this, binding);
        binding.setLifecycleOwner(this);
    }
}
