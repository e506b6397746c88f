/*
 * Hosts the balance top-up screen. It builds the binding and PayBalanceVM, hands the ViewModel
 * this activity, and listens on the event bus from onCreate until onDestroy. The screen closes
 * when a pay-success event arrives whose message is "hd_cz", the tag that PayBalanceVM saves
 * before starting a payment.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityPayBalanceBinding;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

public class PayBalanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**声明ActivityPayBalanceBinding */
        ActivityPayBalanceBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_balance);
        /**将创建的ViewModel与布局文件联系起来 */
        PayBalanceVM vm = new ViewModelProvider(this,new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(PayBalanceVM.class);
        mBinding.setVm(vm);
        vm.setBinding(this,mBinding);
        /***
         * 将ViewModel和View通过LifecycleOwner绑定，使其可以监听生命周期的变化，
         * 同时LiveData也是基于这一特性来完成安全的自动更新的
         */
        mBinding.setLifecycleOwner(this);
        // Registered after the ViewModel has started loading. The matching unregister in onDestroy
        // stops the bus from calling a destroyed activity.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onReceiveMessage(EventBusMessage messageEvent) {
        //收到充值回调消息时关闭本界面
        if (messageEvent.getType() == EventBusMessageType.WeChatPay_Success) {
            // Only success events that carry this screen's tag close it; success events with any
            // other message are ignored here.
            if (messageEvent.getMessage().equals("hd_cz")) {
                finish();
            }
        }
    }
}
