/*
 * Declares the binding for the activity_invoice_records layout. The views it exposes are fixed at
 * construction, while the view model and the list adapter are bindable values whose setters are
 * left to a subclass. Every static inflate and bind overload ends in ViewDataBinding, which either
 * inflates R.layout.activity_invoice_records or attaches to a view already inflated from it. The
 * overloads that take no component pass DataBindingUtil's default component.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.InvoiceRecordsVM;
import com.ralsaria.wzc.adapter.InvoiceRecordsAdapter;
import com.ralsaria.wzc.view.CustomTitleBar;
import com.ralsaria.wzc.widget.SwipeRefreshView;

public abstract class ActivityInvoiceRecordsBinding extends ViewDataBinding {

    public final View includeNoData;
    public final ListView lvRecord;
    @NonNull
    public final SwipeRefreshView sRefresh;
    @NonNull
    public final CustomTitleBar titleBar;
    /**
     * mVm and mAdp are written only by the subclass setters. The getters below return the value
     * last set, or null before any set.
     */
    @Bindable
    protected InvoiceRecordsVM mVm;
    @Bindable
    protected InvoiceRecordsAdapter mAdp;

    /**
     * _localFieldCount tells the base how many observable fields the subclass tracks. The four
     * views are passed in from the subclass's bindings array.
     */
    protected ActivityInvoiceRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View includeNoData
        , ListView lvRecord
        , SwipeRefreshView sRefresh
        , CustomTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.lvRecord = lvRecord;
        this.sRefresh = sRefresh;
        this.titleBar = titleBar;
    }

    public abstract void setVm(@Nullable InvoiceRecordsVM Vm);

    @Nullable
    public InvoiceRecordsVM getVm() {
        return mVm;
    }

    public abstract void setAdp(@Nullable InvoiceRecordsAdapter Adp);

    @Nullable
    public InvoiceRecordsAdapter getAdp() {
        return mAdp;
    }

    @NonNull
    public static ActivityInvoiceRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityInvoiceRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityInvoiceRecordsBinding)ViewDataBinding.<ActivityInvoiceRecordsBinding>inflateInternal(inflater, R.layout.activity_invoice_records, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ActivityInvoiceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityInvoiceRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload always inflates with no parent and without attaching, so the caller must
        // place the returned root view itself.
        return (ActivityInvoiceRecordsBinding)ViewDataBinding.<ActivityInvoiceRecordsBinding>inflateInternal(inflater, R.layout.activity_invoice_records, null, false, bindingComponent);
    }


    /**
     * The view should be the root of a tree inflated from activity_invoice_records, since the
     * layout id is what the base uses to pick the binding.
     */
    public static ActivityInvoiceRecordsBinding bind(View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityInvoiceRecordsBinding bind(View view, Object bindingComponent){
        return (ActivityInvoiceRecordsBinding)bind(bindingComponent, view, R.layout.activity_invoice_records);
    }
}
