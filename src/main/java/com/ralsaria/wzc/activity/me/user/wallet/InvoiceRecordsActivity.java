/*
 * Hosts the paged invoice-record list. It inflates the layout through data binding and obtains an
 * InvoiceRecordsVM scoped to this activity. It then hands the ViewModel the activity and binding,
 * which sends the first page request.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityInvoiceRecordsBinding;

public class InvoiceRecordsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        /**声明ActivityInvoiceRecordsBinding */
        ActivityInvoiceRecordsBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_records);
        /**将创建的ViewModel与布局文件联系起来 */
        InvoiceRecordsVM vm = new ViewModelProvider(this,new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(InvoiceRecordsVM.class);
        // The ViewModel is set on the binding before setBinding starts loading, so layout
        // expressions can already reach it.
        mBinding.setVm(vm);
        vm.setBinding(this,mBinding);
        /***
         * 将ViewModel和View通过LifecycleOwner绑定，使其可以监听生命周期的变化，
         * 同时LiveData也是基于这一特性来完成安全的自动更新的
         */
        mBinding.setLifecycleOwner(this);
    }
}
