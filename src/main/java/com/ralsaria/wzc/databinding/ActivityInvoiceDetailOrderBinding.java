/*
 * Declares the binding shape for the invoice detail-order layout. It exposes the no-data include,
 * the ListView and the CustomTitleBar as public fields, plus bindable vm and adapter slots that a
 * subclass fills through setVm and setAdp. The static inflate and bind methods create or attach a
 * binding for R.layout.activity_invoice_detail_order, using DataBindingUtil's default component
 * unless one is passed.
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
import com.ralsaria.wzc.activity.me.user.wallet.InvoiceDetailOrderVM;
import com.ralsaria.wzc.adapter.InvoiceDetailOrderAdapter;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityInvoiceDetailOrderBinding extends ViewDataBinding {
    @NonNull
    public final View includeNoData;
    @NonNull
    public final ListView lvDetailOrders;
    @NonNull
    public final CustomTitleBar titleBar;
    /**
     * Protected so the implementing subclass stores the values; the getters return whatever the
     * last setter stored.
     */
    @Bindable
    protected InvoiceDetailOrderVM mVm;
    @Bindable
    protected InvoiceDetailOrderAdapter mAdp;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The three views are
     * assigned once here and never change.
     */
    protected ActivityInvoiceDetailOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, View includeNoData, ListView lvDetailOrders, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.lvDetailOrders = lvDetailOrders;
        this.titleBar = titleBar;
    }

    public abstract void setVm(@Nullable InvoiceDetailOrderVM vm);

    @Nullable
    public InvoiceDetailOrderVM getVm() {
        return mVm;
    }

    public abstract void setAdp(@Nullable InvoiceDetailOrderAdapter adp);

    @Nullable
    public InvoiceDetailOrderAdapter getAdp() {
        return mAdp;
    }

    @NonNull
    public static ActivityInvoiceDetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInvoiceDetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityInvoiceDetailOrderBinding) ViewDataBinding.<ActivityInvoiceDetailOrderBinding>inflateInternal(inflater, R.layout.activity_invoice_detail_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInvoiceDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInvoiceDetailOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so no parent's layout parameters are applied.
        return (ActivityInvoiceDetailOrderBinding) ViewDataBinding.<ActivityInvoiceDetailOrderBinding>inflateInternal(inflater, R.layout.activity_invoice_detail_order, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityInvoiceDetailOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceDetailOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The deprecated overloads take an explicit binding component; the plain ones forward here
        // with the default.
        return (ActivityInvoiceDetailOrderBinding) bind(bindingComponent, view, R.layout.activity_invoice_detail_order);
    }
}
