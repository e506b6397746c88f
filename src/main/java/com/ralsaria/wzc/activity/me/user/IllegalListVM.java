/*
 * Drives a three-tab list in which each tab shows its own IllegalFragment inside fragment_group.
 * Switching tabs creates that tab's fragment on first use, hides every existing one and shows the
 * chosen one in a single transaction. The type field holds the current tab's code, "0", "1" or
 * "2". That code is given to new fragments and used to pick which fragment refreshes after request
 * code 100. On setup, fragments are looked up by tag so restored ones are reused.
 */
package com.ralsaria.wzc.activity.me.user;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityIllegalListBinding;
import com.ralsaria.wzc.fragments.me.IllegalFragment;

public class IllegalListVM extends AndroidViewModel {
    private IllegalListActivity mActivity;
    private ActivityIllegalListBinding binding;
    /**
     * Current tab code; each branch of selectTab sets it before creating a fragment, so the
     * fragment is built with its own tab's code.
     */
    private String type = "0";

    private FragmentManager fragmentManager;
    /**
     * A fresh transaction is begun for each switch and committed once.
     */
    private FragmentTransaction transaction;

    /**
     * Each fragment stays null until its tab is first shown.
     */
    private IllegalFragment illegalFragment;
    private IllegalFragment accidentFragment;
    private IllegalFragment otherFragment;

    public IllegalListVM(Application application) {
        super(application);
    }



    public void setBinding(IllegalListActivity activity, ActivityIllegalListBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        binding.llTabAll.setSelected(true);
        type = "0";
        fragmentManager = mActivity.getSupportFragmentManager();
        // After recreation, restored fragments are found by their tags, so they are not added a
        // second time.
        illegalFragment = (IllegalFragment) fragmentManager.findFragmentByTag("illegal");
        accidentFragment = (IllegalFragment) fragmentManager.findFragmentByTag("accident");
        otherFragment = (IllegalFragment) fragmentManager.findFragmentByTag("other");
        initAllFragment();
    }


    /**
     * Compares the clicked view's id with the three tab ids; e.g. ll_tab_book sets type "2" and
     * shows otherFragment, which is created with "2" the first time.
     */
    public void selectTab(View view) {
        if (view.getId() == R.id.ll_tab_all) {
            type = "0";
            binding.llTabAll.setSelected(true);
            binding.llTabImmediate.setSelected(false);
            binding.llTabBook.setSelected(false);
            initAllFragment();
        }
        if (view.getId() == R.id.ll_tab_immediate) {
            type = "1";
            binding.llTabAll.setSelected(false);
            binding.llTabImmediate.setSelected(true);
            binding.llTabBook.setSelected(false);
            initImmediateFragment();
        }
        if (view.getId() == R.id.ll_tab_book) {
            type = "2";
            binding.llTabAll.setSelected(false);
            binding.llTabImmediate.setSelected(false);
            binding.llTabBook.setSelected(true);
            initBookFragment();
        }
    }

    private void initAllFragment() {
        transaction = fragmentManager.beginTransaction();
        if (illegalFragment == null) {
            illegalFragment = new IllegalFragment(type);
            // Added with a tag, so after the activity is recreated initView finds the restored
            // fragment again.
            transaction.add(R.id.fragment_group, illegalFragment, "illegal");
        }
        // Transaction operations run in order, so hiding all fragments and then showing one leaves
        // only that one visible.
        hideFragment(transaction);
        transaction.show(illegalFragment);
        transaction.commit();
    }

    private void initImmediateFragment() {
        transaction = fragmentManager.beginTransaction();
        if (accidentFragment == null) {
            accidentFragment = new IllegalFragment(type);
            transaction.add(R.id.fragment_group, accidentFragment, "accident");
        }
        hideFragment(transaction);
        transaction.show(accidentFragment);
        transaction.commit();
    }

    private void initBookFragment() {
        transaction = fragmentManager.beginTransaction();
        if (otherFragment == null) {
            otherFragment = new IllegalFragment(type);
            transaction.add(R.id.fragment_group, otherFragment, "other");
        }
        hideFragment(transaction);
        transaction.show(otherFragment);
        transaction.commit();
    }


    /**
     * Only fragments that already exist are hidden.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (illegalFragment != null) {
            transaction.hide(illegalFragment);
        }
        if (accidentFragment != null) {
            transaction.hide(accidentFragment);
        }
        if (otherFragment != null) {
            transaction.hide(otherFragment);
        }
    }

    /**
     * Only request code 100 is handled, and it refreshes the fragment of the current tab, which
     * was created when that tab was shown.
     */
    public void onActivityResult(int requestCode) {
        if (requestCode == 100) {
            if (type.equals("0")) {
                illegalFragment.returnRefresh();
            }
            if (type.equals("1")) {
                accidentFragment.returnRefresh();
            }
            if (type.equals("2")) {
                otherFragment.returnRefresh();
            }
        }
    }
}
