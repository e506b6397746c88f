/*
 * Abstract binding for the activity_invoice layout that holds the fragment container, two tab
 * rows, the title bar and the bindable InvoiceVM, and offers static inflate and bind factories.
 * Each factory without a component argument fills in DataBindingUtil's default component and
 * delegates to its deprecated overload, which inflates or binds R.layout.activity_invoice. setVm
 * is left to the implementation class.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.InvoiceVM;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityInvoiceBinding extends ViewDataBinding {
    public final FrameLayout fragmentGroup;
    public final LinearLayout llTabOne;
    public final LinearLayout llTabTwo;
    public final CustomTitleBar titleBar;
    @Bindable
    protected InvoiceVM mVm;

    protected ActivityInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentGroup, LinearLayout llTabOne, LinearLayout llTabTwo, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentGroup = fragmentGroup;
        this.llTabOne = llTabOne;
        this.llTabTwo = llTabTwo;
        this.titleBar = titleBar;
    }

    public abstract void setVm(InvoiceVM vm);

    public InvoiceVM getVm() {
        return mVm;
    }

    public static ActivityInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the activity_invoice layout and returns the binding built for
        // it; root and attachToRoot have the usual LayoutInflater meaning.
        return ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.activity_invoice, root, attachToRoot, component);
    }

    public static ActivityInvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated root is returned unattached.
        return ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.activity_invoice, null, false, component);
    }

    public static ActivityInvoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceBinding bind(View view, Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ActivityInvoiceBinding)bind(component, view, R.layout.activity_invoice);
    }
}
