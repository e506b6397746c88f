/*
 * Hosts the login screen with LoginVM over data binding. It forwards the new-intent, start,
 * back-key and destroy events to the view model. On every resume a stored, non-empty cookie counts
 * as being logged in: the screen returns RESULT_OK to its caller and closes.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.LoginVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityLoginBinding;
import com.ralsaria.wzc.utils.CacheUtil;

public class LoginActivity extends BaseActivity {
    private LoginVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        final ActivityLoginBinding binding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login);
        // The provider keeps one LoginVM instance across configuration changes, and the factory
        // gives it the Application.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(LoginVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);//声明生命周期
        // Here the lifecycle owner is set before the view model receives the binding, which is the
        // reverse of the home screen's order.
        vm.setBinding(this, binding);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        vm.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        vm.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cookie must not be null, since length() is called on it. A non-empty value, for
        // example after logging in elsewhere, ends this screen with RESULT_OK.
        String cookie = CacheUtil.getInstance().getCookie(LoginActivity.this);
        if (cookie.length() > 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release and given to the view model. Returning true stops the
        // default back handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            vm.setBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's cleanup runs after the superclass has handled destruction.
        vm.onDestroy();
    }
}
