/*
 * Hosts the wallet and invoice entry screen. It inflates the layout through data binding, gets a
 * WalletVM scoped to this activity, passes it the activity and binding, and forwards every resume
 * to it.
 */
package com.ralsaria.wzc.activity.me.user;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityMeWalletBinding;

/**
 * 我的钱包 / 我的发票: one screen for both "me" entries, told apart by the "showType" extra (1
 * wallet, 2 invoices); WalletVM drives it.
 */
public class WalletActivity extends BaseActivity {

    private WalletVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMeWalletBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_me_wallet);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(WalletVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // setBinding reads the showType extra and sets the title, so it must run before the first
        // onResume.
        vm.setBinding(this, binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model reloads only in wallet mode.
        vm.onResume();
    }
}
