/*
 * Switches between two InvoiceOrderFragment instances inside fragment_group as tabs. setBinding
 * stores the activity and binding and shows the first tab. selectTab sets type to 1 or 2 and shows
 * the matching fragment, creating it on first use with that type. Each switch is one transaction
 * that hides both fragments and shows the chosen one. onActivityResult uses type to tell which
 * fragment to reload.
 */
package com.ralsaria.wzc.activity.me.user.wallet;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityInvoiceBinding;
import com.ralsaria.wzc.fragments.me.InvoiceOrderFragment;

/**
 * ViewModel
 */
public class InvoiceVM extends AndroidViewModel {

    private static InvoiceActivity activity;
    private static ActivityInvoiceBinding binding;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * The tab in view, 1 or 2. It is also the value each fragment is built with, so the order
     * fragment gets 1 and the balance fragment 2.
     */
    private int type = 1;
    private InvoiceOrderFragment orderFragment;
    private InvoiceOrderFragment balanceFragment;

    public InvoiceVM(Application application) {
        super(application);
    }


    public void setBinding(InvoiceActivity mActivity, ActivityInvoiceBinding mBinding) {
        activity = mActivity;
        binding = mBinding;
        initView();
    }

    private void initView(){
        binding.llTabOne.setSelected(true);
        fragmentManager = activity.getSupportFragmentManager();
        initOrderFragment();
    }

    public void selectTab(View v){
        if (v.getId() == R.id.ll_tab_one) {
            binding.llTabOne.setSelected(true);
            binding.llTabTwo.setSelected(false);
            // Set before initOrderFragment, because a fragment built there takes the current type.
            type = 1;
            initOrderFragment();
        }
        if (v.getId() == R.id.ll_tab_two) {
            type = 2;
            binding.llTabOne.setSelected(false);
            binding.llTabTwo.setSelected(true);
            initBalanceFragment();
        }
    }

    private void initOrderFragment(){
        transaction = fragmentManager.beginTransaction();
        if(orderFragment == null){
            /**订单信息 */
            orderFragment = new InvoiceOrderFragment(type);
            // Added only on first use; later switches reuse the same instance and change only its
            // visibility.
            transaction.add(R.id.fragment_group,orderFragment);
        }
        //隐藏所有的fragment
        hideFragment(transaction);
        // The chosen fragment was just hidden by hideFragment, and this show in the same
        // transaction leaves it as the only visible one.
        transaction.show(orderFragment);
        transaction.commit();
    }

    private void initBalanceFragment(){
        transaction = fragmentManager.beginTransaction();
        if(balanceFragment == null){
            /**余额信息 */
            balanceFragment = new InvoiceOrderFragment(type);
            transaction.add(R.id.fragment_group,balanceFragment);
        }
        //隐藏所有的fragment
        hideFragment(transaction);
        transaction.show(balanceFragment);
        transaction.commit();
    }

    /**
     * Hides whichever of the two fragments already exist; the caller then shows one, so the other
     * ends up hidden.
     */
    private void hideFragment(FragmentTransaction transaction){
        if(orderFragment != null){
            transaction.hide(orderFragment);
        }
        if(balanceFragment != null){
            transaction.hide(balanceFragment);
        }
    }

    public void onActivityResult(int requestCode, Intent data) {
        // Request code 200 makes the shown tab, whose submit started it, reload its data.
        if(requestCode == 200){
            (type == 1 ? orderFragment : balanceFragment).vm.updateData();
        }
    }
}
