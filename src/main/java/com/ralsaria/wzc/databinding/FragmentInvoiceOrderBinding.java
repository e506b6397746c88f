/*
 * Declares the typed handle to the fragment_invoice_order layout. It holds public references to
 * six of its views, two bindable variables (a view model and a list adapter), and static factories
 * that either inflate the layout or bind a view that is already inflated. The subclass fills the
 * view fields through the protected constructor and implements both setters, which store the
 * variable and request a rebind. The getters here just read back the protected fields those
 * setters write.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsaria.wzc.adapter.InvoiceOrderAdapter;
import com.ralsaria.wzc.fragments.me.InvoiceOrderVM;
import com.ralsaria.wzc.widget.SwipeRefreshView;

public abstract class FragmentInvoiceOrderBinding extends ViewDataBinding {
    @NonNull
    public final View includeNoData;

    @NonNull
    public final LinearLayout llSelectAll;

    @NonNull
    public final LinearLayout llSelectCurrentPage;

    @NonNull
    public final ListView lvFragmentInvoice;

    @NonNull
    public final SwipeRefreshView sRefresh;

    @NonNull
    public final TextView tvNextSubmit;

    /**
     * Written by setVm. The implementation sets a dirty bit and requests a rebind, so the next
     * pass re-points the click listener at this model.
     */
    @Bindable
    protected InvoiceOrderVM mVm;

    /**
     * Written by setAdp. The next binding pass hands it to lvFragmentInvoice, so while it is null
     * the list has no adapter.
     */
    @Bindable
    protected InvoiceOrderAdapter mAdp;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The remaining
     * arguments are views already located in the inflated hierarchy, and each is stored as given.
     */
    protected FragmentInvoiceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View includeNoData, LinearLayout llSelectAll, LinearLayout llSelectCurrentPage, ListView lvFragmentInvoice
        , SwipeRefreshView sRefresh, TextView tvNextSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.llSelectAll = llSelectAll;
        this.llSelectCurrentPage = llSelectCurrentPage;
        this.lvFragmentInvoice = lvFragmentInvoice;
        this.sRefresh = sRefresh;
        this.tvNextSubmit = tvNextSubmit;
    }

    public abstract void setVm(@Nullable InvoiceOrderVM vm);

    @Nullable
    public InvoiceOrderVM getVm() {
        return mVm;
    }

    public abstract void setAdp(@Nullable InvoiceOrderAdapter adp);

    @Nullable
    public InvoiceOrderAdapter getAdp() {
        return mAdp;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the inflated layout is also
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_invoice_order and builds the matching binding in one call, with an
     * explicitly supplied component.
     */
    @NonNull
    @Deprecated
    public static FragmentInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentInvoiceOrderBinding)ViewDataBinding.<FragmentInvoiceOrderBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.fragment_invoice_order, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInvoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentInvoiceOrderBinding)ViewDataBinding.<FragmentInvoiceOrderBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.fragment_invoice_order, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_invoice_order layout. The default
     * component is used.
     */
    public static FragmentInvoiceOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInvoiceOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInvoiceOrderBinding)bind(component, view, com.ralsaria.wzc.R.layout.fragment_invoice_order);
    }
}
