/*
 * Hosts the address list screen. It hides the action bar, inflates the data-bound layout, gets an
 * activity-scoped AddressListVM and passes it the activity and binding. The VM is kept in a field
 * because onResume forwards each resume to it, and onResume always runs after onCreate has set it.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityAddressListBinding;

public class AddressListActivity extends AppCompatActivity {
    private AddressListVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        ActivityAddressListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_address_list);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(AddressListVM.class);
        binding.setVm(vm);
        vm.setBinding(this, binding);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vm.onResume();
    }

}
