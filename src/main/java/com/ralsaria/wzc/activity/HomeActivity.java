/*
 * Hosts the home screen. It inflates activity_home with data binding and hands lifecycle,
 * new-intent and permission callbacks to HomeVM. The back key sends the user to the launcher home
 * screen instead of closing this activity.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.HomeVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityHomeBinding;

public class HomeActivity extends BaseActivity {

    public HomeVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHomeBinding binding = DataBindingUtil.setContentView(HomeActivity.this, R.layout.activity_home);
        // The provider returns the same HomeVM instance across configuration changes, and the
        // factory supplies the Application to it.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(HomeVM.class);
        binding.setVm(vm);
        // The view model gets the binding before the lifecycle owner is set, so anything it
        // observes during setBinding is attached before lifecycle-aware updates begin.
        vm.setBinding(this, binding);
        binding.setLifecycleOwner(this);//声明生命周期
    }

    @Override
    protected void onStart() {
        super.onStart();
        vm.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        vm.onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key launches the launcher's home intent, and returning true consumes the key so
        // super never finishes the activity, which stays in its task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent("android.intent.action.MAIN");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory("android.intent.category.HOME");
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The view model sees the permission result before the superclass does.
        vm.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
