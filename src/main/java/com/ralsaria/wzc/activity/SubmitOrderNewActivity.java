/*
 * Builds the order-submission screen with data binding and hands the screen's work to a
 * SubmitOrderNewVM. It inflates the layout, gets the view model, and sets the status-bar spacer's
 * height or hides it. It then colours the status bar and passes the activity and the binding to
 * the view model. Every activity result reaches the view model before the base class handles it.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.SubmitOrderNewVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityNewSubmitOrderBinding;
import com.ralsaria.wzc.utils.ScreenUtils;
import com.ralsaria.wzc.utils.StatusBarUtil;

public class SubmitOrderNewActivity extends BaseActivity {

    private SubmitOrderNewVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewSubmitOrderBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_new_submit_order);
        // The provider is scoped to this activity, so a recreation after a configuration change
        // gets back the same SubmitOrderNewVM instance.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SubmitOrderNewVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // The spacer gets exactly the status bar's height only when the light-mode query returns
        // 1. For any other value it is removed from layout.
        if(StatusBarUtil.getStatusBarLightMode(getWindow()) == 1){
            binding.llStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this)));
            binding.llStatusBar.setVisibility(View.VISIBLE);
        } else {
            binding.llStatusBar.setVisibility(View.GONE);
        }
        StatusBarUtil.setStatusBarLightMode(getWindow(), Color.parseColor("#81C10A"));
        // Runs after the vm and the lifecycle owner are set on the binding, so the view model
        // receives a binding that is fully wired.
        vm.setBinding(this, binding);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        vm.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
