/*
 * Hosts CommentVM. The activity binds the layout and passes on every activity result and
 * permission answer unfiltered, because those requests are handled by the view model. Each forward
 * runs after the super call, so the base class and fragments are served first.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.CommentVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityCommentBinding;

/**
 * 订单评价: stars, tags, text and photos for the order in the extras (orderId, orderNumber, carId);
 * CommentVM does the uploads and the submit.
 */
public class CommentActivity extends BaseActivity {

    private CommentVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        // The Android factory builds the view model with the Application. The provider returns the
        // same instance after a rotation, so state held there is kept.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CommentVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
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
