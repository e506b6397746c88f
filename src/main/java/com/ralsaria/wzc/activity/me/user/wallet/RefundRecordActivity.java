/*
 * Opens the refund record screen by binding the layout and handing this activity and its binding
 * to an activity-scoped RefundRecordVM, which loads and shows the list.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityRefundRecordBinding;

/**
 * 退款记录
 */
public class RefundRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);

        ActivityRefundRecordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_record);
        // The provider keeps one view model per activity across configuration changes, so its list
        // and adapter survive rotation.
        RefundRecordVM vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(RefundRecordVM.class);
        binding.setVm(vm);
        vm.setBinding(this, binding);

        // 告诉viewmodel当前绑定生命周期的所有者，这样它就会使用承载此xml文件的活动的生命周期进行响应
        binding.setLifecycleOwner(this);
    }
}
