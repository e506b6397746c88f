/*
 * Hosts the order detail screen and passes everything to OrderDetailVM: layout binding in
 * onCreate, activity results and EventBus messages while alive, and cleanup in onDestroy.
 */
package com.ralsaria.wzc.activity.me;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityOrderDetailBinding;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends BaseActivity {

    private OrderDetailVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        // The Android view model factory needs the Application to build an AndroidViewModel; the
        // provider hands back the same instance for this activity across configuration changes.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(OrderDetailVM.class);
        binding.setVm(vm);
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.setLifecycleOwner(this);
        vm.setBinding(this, binding);
        // Registered last, so any message that arrives already finds vm bound.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no message reaches vm while it is being torn down.
        EventBusUtil.unregister(this);
        super.onDestroy();
        vm.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super, so vm sees every result whatever the request code.
        vm.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onReceiveMessage(EventBusMessage msg) {
        vm.onReceiveMessage(msg);
    }
}
