/*
 * Declares the typed handle to the fragment_order_list layout. It holds public references to
 * includeNoData, a list and a SwipeRefreshView, two bindable variables for an order-list view
 * model and adapter, and static factories that inflate the layout or bind an existing view. The
 * subclass supplies the views to the protected constructor and implements both setters. The
 * getters read the protected fields those setters write.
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

import com.ralsaria.wzc.adapter.OrderListAdapter;
import com.ralsaria.wzc.fragments.me.OrderListVM;
import com.ralsaria.wzc.widget.SwipeRefreshView;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
    @NonNull
    public final View includeNoData;

    @NonNull
    public final ListView lvFragmentInvoice;

    @NonNull
    public final SwipeRefreshView sRefresh;

    /**
     * Written by setVm. No binding expression in the implementation reads it, so setting it
     * changes no view.
     */
    @Bindable
    protected OrderListVM mVm;

    /**
     * Written by setAdp, which requests the pass that hands it to lvFragmentInvoice.
     */
    @Bindable
    protected OrderListAdapter mAdp;

    /**
     * The implementation passes 0 as _localFieldCount because this layout observes no fields. The
     * views are stored as given.
     */
    protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View includeNoData, ListView lvFragmentInvoice, SwipeRefreshView sRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.lvFragmentInvoice = lvFragmentInvoice;
        this.sRefresh = sRefresh;
    }

    public abstract void setVm(@Nullable OrderListVM vm);

    @Nullable
    public OrderListVM getVm() {
        return mVm;
    }

    public abstract void setAdp(@Nullable OrderListAdapter adp);

    @Nullable
    public OrderListAdapter getAdp() {
        return mAdp;
    }

    /**
     * Uses the default component. With attachToRoot true the layout is also added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_order_list and builds its binding in one call, with an explicit component.
     */
    @NonNull
    @Deprecated
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentOrderListBinding)ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.fragment_order_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout parameters are applied.
     */
    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentOrderListBinding)ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.fragment_order_list, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_order_list layout.
     */
    public static FragmentOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOrderListBinding)bind(component, view, com.ralsaria.wzc.R.layout.fragment_order_list);
    }
}
