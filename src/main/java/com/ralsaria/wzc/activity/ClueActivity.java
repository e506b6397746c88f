/*
 * Wiring for ClueVM. It binds the layout and passes on activity results, so a city chosen on
 * another screen reaches the view model. It also passes on onDestroy, so the view model can
 * release what it started.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.ClueVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityClueBinding;

/**
 * 定制预约: the personal or enterprise demand form driven by ClueVM (city picker, SMS code, submit).
 */
public class ClueActivity extends BaseActivity {

    private ClueVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityClueBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_clue);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ClueVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity checks neither code. The view model gets every result, after super.
        vm.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vm.onDestroy();
    }
}
