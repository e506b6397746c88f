/*
 * Switches between three order-list tabs, each an OrderListFragment placed in the fragment_group
 * container and tagged "all", "immediate" or "book". The current tab is kept as a type string
 * ("All", "3" or "6"). That string is passed to the shown fragment as its "type" argument. It is
 * read again to pick which fragment to refresh when the activity forwards a result with request
 * code 100. Each tab switch runs one transaction that adds the fragment on first use, hides every
 * existing fragment and then shows the chosen one.
 */
package com.ralsaria.wzc.activity.me;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.ActivityOrderListBinding;
import com.ralsaria.wzc.fragments.me.OrderListFragment;

public class OrderListVM extends AndroidViewModel {

    public OrderListVM(Application application) {
        super(application);
    }

    /**
     * setBinding always points these fields at the activity that called it last.
     */
    private OrderListActivity activity;
    private ActivityOrderListBinding binding;
    private FragmentManager fragmentManager;
    /**
     * Holds the transaction begun most recently; each init method begins, fills and commits its
     * own transaction.
     */
    private FragmentTransaction transaction;//开启fragment
    private OrderListFragment allFragment;
    private OrderListFragment bookFragment;
    private OrderListFragment immediateFragment;
    /**
     * Holds "All" for the all tab, "3" for immediate and "6" for book; initView and selectTab set
     * it before the matching init method reads it into the bundle.
     */
    private String type = "All";//订单类型

    public void setBinding(OrderListActivity activity, ActivityOrderListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Only the all tab is marked selected here, matching the type reset and initAllFragment
        // call below.
        binding.llTabAll.setSelected(true);
        fragmentManager = activity.getSupportFragmentManager();
        type = "All";
        // Looks up fragments already held by the manager by tag, so a recreated activity reuses
        // them instead of adding a second copy to the container.
        allFragment = (OrderListFragment) fragmentManager.findFragmentByTag("all");
        immediateFragment = (OrderListFragment) fragmentManager.findFragmentByTag("immediate");
        bookFragment = (OrderListFragment) fragmentManager.findFragmentByTag("book");
        initAllFragment();
    }

    /**
     * 选择类型
     *
     * @param view
     */
    public void selectTab(View view) {
        if (view.getId() == R.id.ll_tab_all) {//全部
            type = "All";
            binding.llTabAll.setSelected(true);
            binding.llTabImmediate.setSelected(false);
            binding.llTabBook.setSelected(false);
            initAllFragment();
        }
        if (view.getId() == R.id.ll_tab_immediate) {//即时
            type = "3";
            binding.llTabAll.setSelected(false);
            binding.llTabImmediate.setSelected(true);
            binding.llTabBook.setSelected(false);
            initImmediateFragment();
        }
        if (view.getId() == R.id.ll_tab_book) {//预约
            type = "6";
            binding.llTabAll.setSelected(false);
            binding.llTabImmediate.setSelected(false);
            binding.llTabBook.setSelected(true);
            initBookFragment();
        }
    }

    /**
     * 初始化全部fragment
     */
    private void initAllFragment() {
        transaction = fragmentManager.beginTransaction();
        if (allFragment == null) {
            allFragment = new OrderListFragment();
            transaction.add(R.id.fragment_group, allFragment, "all");
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // Passes the current type so the fragment shown by this transaction receives "All".
        allFragment.setArguments(bundle);
        // Hides every existing fragment, including the chosen one; the show call that follows in
        // the same transaction then leaves only the chosen fragment visible.
        hideFragment(transaction);
        transaction.show(allFragment);
        transaction.commit();
    }

    /**
     * 初始化即时fragment
     */
    private void initImmediateFragment() {
        // Example: the first tap on the immediate tab finds immediateFragment null, adds it with
        // tag "immediate", hides the all fragment and any book fragment, then shows it with type
        // "3".
        transaction = fragmentManager.beginTransaction();
        if (immediateFragment == null) {
            immediateFragment = new OrderListFragment();
            transaction.add(R.id.fragment_group, immediateFragment, "immediate");
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        immediateFragment.setArguments(bundle);
        hideFragment(transaction);
        transaction.show(immediateFragment);
        transaction.commit();
    }

    /**
     * 初始化预约fragment
     */
    private void initBookFragment() {
        transaction = fragmentManager.beginTransaction();
        if (bookFragment == null) {
            bookFragment = new OrderListFragment();
            transaction.add(R.id.fragment_group, bookFragment, "book");
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bookFragment.setArguments(bundle);
        hideFragment(transaction);
        transaction.show(bookFragment);
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (allFragment != null) {
            transaction.hide(allFragment);
        }
        if (immediateFragment != null) {
            transaction.hide(immediateFragment);
        }
        if (bookFragment != null) {
            transaction.hide(bookFragment);
        }
    }

    /**
     * 返回刷新
     *
     * @param requestCode
     */
    public void onActivityResult(int requestCode) {
        // Only request code 100 triggers a refresh, and only the fragment matching the current
        // type is refreshed; other request codes are ignored.
        if (requestCode == 100) {
            if (type.equals("All")) {
                allFragment.returnRefresh();
            }
            if (type.equals("3")) {
                immediateFragment.returnRefresh();
            }
            if (type.equals("6")) {
                bookFragment.returnRefresh();
            }
        }
    }
}
