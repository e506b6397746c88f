/*
 * Declares the views and variables of the activity_expense_detail layout and the static factories
 * that inflate or bind it. The three view fields, including the SwipeRefreshView, are assigned
 * once in the constructor. vm (an ExpenseDetailVM) and adp (an ExpenseDetailAdapter) are held in
 * bindable fields that the getters return and only subclass setters write. Factories without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads,
 * which call the ViewDataBinding helper for R.layout.activity_expense_detail and cast the result.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.ExpenseDetailVM;
import com.ralsaria.wzc.adapter.ExpenseDetailAdapter;

public abstract class ActivityExpenseDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View includeNoData;
    @NonNull
    public final android.widget.ListView lvExpenseDetail;
    @NonNull
    public final com.ralsaria.wzc.widget.SwipeRefreshView sRefresh;
    // variables
    @Bindable
    protected ExpenseDetailVM mVm;
    @Bindable
    protected ExpenseDetailAdapter mAdp;


    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ActivityExpenseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View includeNoData
        , android.widget.ListView lvExpenseDetail
        , com.ralsaria.wzc.widget.SwipeRefreshView sRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.lvExpenseDetail = lvExpenseDetail;
        this.sRefresh = sRefresh;
    }
    //getters and setters
    public abstract void setVm(@Nullable ExpenseDetailVM vm);
    @Nullable
    public ExpenseDetailVM getVm() {
        return mVm;
    }
    public abstract void setAdp(@Nullable ExpenseDetailAdapter adp);
    @Nullable
    public ExpenseDetailAdapter getAdp() {
        return mAdp;
    }
    /**
     * root and attachToRoot act as for LayoutInflater.inflate; with attachToRoot true the inflated
     * layout is added to root.
     */
    public static ActivityExpenseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExpenseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityExpenseDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_expense_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityExpenseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExpenseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ActivityExpenseDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_expense_detail, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityExpenseDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExpenseDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityExpenseDetailBinding)bind(bindingComponent, view, R.layout.activity_expense_detail);
    }
}
