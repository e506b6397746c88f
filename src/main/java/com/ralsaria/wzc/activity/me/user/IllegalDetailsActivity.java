/*
 * Hosts the violation-details screen: it binds the layout to an IllegalDetailsVM and hands the
 * view model itself and the binding. It then forwards activity results, permission results and
 * EventBus messages to the view model. It listens on EventBus from onCreate until onDestroy.
 */
package com.ralsaria.wzc.activity.me.user;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityIllegalDetailsBinding;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

public class IllegalDetailsActivity extends BaseActivity {


    IllegalDetailsVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityIllegalDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_illegal_details);
        // The Application factory is needed because the view model's constructor takes an
        // Application.
        vm = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(IllegalDetailsVM.class);
        binding.setVm(vm);
        // Lets LiveData fields such as data and maxSize update the bound views.
        binding.setLifecycleOwner(this);
        // Starts loading the record, so the binding and vm must already be set up.
        vm.setBinding(this, binding);
        // Registered after vm is assigned, because onReceiveMessage calls it.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no message reaches a destroyed screen.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vm.onActivityResult(requestCode,resultCode,data);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        vm.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * EventBus's default mode delivers on the thread that posted the message.
     */
    @Subscribe
    public void onReceiveMessage(EventBusMessage mEventBusEntry) {
        vm.onReceiveMessage(mEventBusEntry);
    }

}
