/*
 * Declares the binding shape for R.layout.activity_invoice_details: one LinearLayout exposed as
 * llDetailOrder and a bindable InvoiceDetailsVM slot that a subclass sets through setVm. The
 * static inflate overloads create the view tree together with its binding, and the bind overloads
 * wrap an already inflated view. Overloads without a component use DataBindingUtil's default one.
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

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.InvoiceDetailsVM;

public abstract class ActivityInvoiceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llDetailOrder;
    /**
     * Declared here but written by the subclass's setVm; getVm returns null until that runs.
     */
    @Bindable
    protected InvoiceDetailsVM mVm;

    /**
     * Passes the observed-field count up to ViewDataBinding and keeps the mapped LinearLayout,
     * which stays fixed for the binding's life.
     */
    protected ActivityInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDetailOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDetailOrder = llDetailOrder;
    }

    public abstract void setVm(@Nullable InvoiceDetailsVM vm);

    @Nullable
    public InvoiceDetailsVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The deprecated overloads accept an explicit binding component; the others forward here
        // with the default one.
        return (ActivityInvoiceDetailsBinding) ViewDataBinding.<ActivityInvoiceDetailsBinding>inflateInternal(inflater, R.layout.activity_invoice_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null root and attachToRoot false: the new tree has no parent and the caller must add it
        // to a container.
        return (ActivityInvoiceDetailsBinding) ViewDataBinding.<ActivityInvoiceDetailsBinding>inflateInternal(inflater, R.layout.activity_invoice_details, null, false, bindingComponent);
    }

    public static ActivityInvoiceDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from activity_invoice_details rather than inflating
        // a new one.
        return (ActivityInvoiceDetailsBinding) bind(bindingComponent, view, R.layout.activity_invoice_details);
    }
}
