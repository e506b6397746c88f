/*
 * Hosts the refund-detail screen. It inflates the layout through data binding and obtains a
 * RefundDetailsVM scoped to this activity. It then hands the ViewModel the activity and binding,
 * which starts the detail request built from the launching intent's extras.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityRefundDetailsBinding;

public class RefundDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        /**声明ActivityRefundDetailsBinding */
        ActivityRefundDetailsBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_refund_details);
        /**将创建的ViewModel与布局文件联系起来 */
        RefundDetailsVM vm = new ViewModelProvider(this,new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(RefundDetailsVM.class);
        mBinding.setVm(vm);
        // setBinding reads this activity's intent straight away, so the caller must put the refund
        // extras on the intent before launching.
        vm.setBinding(this,mBinding);
        /***
         * 将ViewModel和View通过LifecycleOwner绑定，使其可以监听生命周期的变化，
         * 同时LiveData也是基于这一特性来完成安全的自动更新的
         */
        mBinding.setLifecycleOwner(this);
    }
}
