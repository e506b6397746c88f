/*
 * Binds the personal-centre layout to an activity-scoped MeVM, sizes the status-bar spacer,
 * colours the status bar and sets the title. Only then does it hand the activity and binding to
 * the VM. onResume forwards to the VM, so the page refreshes every time it comes into view.
 */
package com.ralsaria.wzc.activity.me;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityMeBinding;
import com.ralsaria.wzc.utils.ScreenUtils;
import com.ralsaria.wzc.utils.StatusBarUtil;

/**
 * 我的: the personal centre opened from the home page; MeVM holds the data and the row clicks.
 */
public class MeActivity extends BaseActivity {

    private MeVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_me);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MeVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // Same status-bar spacer handling as the order screen: shown only in light mode.
        if (StatusBarUtil.getStatusBarLightMode(getWindow()) == 1) {
            ViewGroup.LayoutParams params = binding.llStatusBar.getLayoutParams();
            // The spacer gets exactly the status bar's height, so the content starts below the
            // bar.
            params.height = ScreenUtils.getStatusBarHeight(this);
            binding.llStatusBar.setLayoutParams(params);
            binding.llStatusBar.setVisibility(View.VISIBLE);
        } else {
            binding.llStatusBar.setVisibility(View.GONE);
        }
        StatusBarUtil.setStatusBarLightMode(getWindow(), Color.parseColor("#81C10A"));
        binding.tvTitle.setText("我的");
        // Called last, after the layout setup; setBinding also starts the service-phone request.
        vm.setBinding(this, binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, so vm already holds the binding it uses here.
        vm.onResume();
    }
}
