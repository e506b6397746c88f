/*
 * Connects the feedback layout to FeedbackVM and relays two kinds of answers to it: activity
 * results and permission results. The activity decides nothing itself, so any change in how photos
 * are picked or permissions are requested belongs in the view model.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.FeedbackVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityFeedbackBinding;

/**
 * 意见反馈: feedback text and photos, submitted by FeedbackVM.
 */
public class FeedbackActivity extends BaseActivity {

    private FeedbackVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(FeedbackVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // Called after setVm and setLifecycleOwner, so the view model starts with a fully set-up
        // binding.
        vm.setBinding(this, binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vm.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        vm.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
