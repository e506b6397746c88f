/*
 * Opens the balance withdrawal screen by binding the layout and handing this activity and its
 * binding to an activity-scoped WithdrawVM, which wires the button and fetches the withdrawable
 * balance.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityWithdrawBinding;

//余额提现界面
public class WithdrawActivity extends AppCompatActivity {

    private WithdrawVM withdrawVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        ActivityWithdrawBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        withdrawVM = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(WithdrawVM.class);
        binding.setVm(withdrawVM);
        // setBinding runs immediately, so the balance request starts as soon as the layout is
        // bound.
        withdrawVM.setBinding(this, binding);

        // 告诉viewmodel当前绑定生命周期的所有者，这样它就会使用承载此xml文件的活动的生命周期进行响应
        binding.setLifecycleOwner(this);
    }
}
