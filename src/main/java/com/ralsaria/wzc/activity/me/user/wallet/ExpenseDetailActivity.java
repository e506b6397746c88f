/*
 * Screen that inflates the expense-detail layout through data binding, gets its ExpenseDetailVM
 * from a ViewModelProvider scoped to this activity, and hands the binding to that view model,
 * which then drives what the layout shows.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityExpenseDetailBinding;

/**
 * 余额明细: the paged balance history loaded by ExpenseDetailVM.
 */
public class ExpenseDetailActivity extends BaseActivity {

    private ExpenseDetailVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExpenseDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_detail);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ExpenseDetailVM.class);
        binding.setVm(vm);
        // Lets LiveData expressions in the layout observe changes while this activity is active.
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
    }
}
