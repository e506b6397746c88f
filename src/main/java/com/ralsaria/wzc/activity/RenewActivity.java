/*
 * Hosts the renewal screen: it binds activity_renew, gets RenewVM from an AndroidViewModelFactory,
 * passes the binding and this activity to the view model, and forwards every activity result
 * unchanged to vm.onActivityResult.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.RenewVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityRenewBinding;

public class RenewActivity extends BaseActivity {

    private RenewVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRenewBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_renew);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(RenewVM.class);
        binding.setVm(vm);
        // The lifecycle owner is set before the binding is handed over, so LiveData bound in the
        // layout can update the views.
        binding.setLifecycleOwner(this);
        vm.setBinding(this,binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vm.onActivityResult(requestCode,resultCode,data);
    }
}
