/*
 * Opens the withdrawal record screen by binding the layout and handing this activity and its
 * binding to an activity-scoped WithdrawalRecordVM.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityWithdrawalRecordBinding;

/**
 * 提现记录，活动收益提现记录
 */
public class WithdrawalRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);

        ActivityWithdrawalRecordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawal_record);
        WithdrawalRecordVM vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(WithdrawalRecordVM.class);
        binding.setVm(vm);
        // The view model reads pageType from this activity's intent here, so the launching intent
        // chooses whether user or campaign withdrawal records are loaded.
        vm.setBinding(this, binding);

        // 告诉viewmodel当前绑定生命周期的所有者，这样它就会使用承载此xml文件的活动的生命周期进行响应
        binding.setLifecycleOwner(this);
    }
}
