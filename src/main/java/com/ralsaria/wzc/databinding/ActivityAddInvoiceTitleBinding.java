/*
 * Describes the add-invoice-title screen's bound views and its vm variable, and gives static ways
 * to get a binding for that layout. The inflate overloads create the layout's views, and the bind
 * overloads wrap a root view that already exists. Both return the concrete binding that the data
 * binding library maps to R.layout.activity_add_invoice_title, and that binding implements setVm.
 * Callers set the vm after getting the binding; until then getVm returns null.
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
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM;
import com.ralsaria.wzc.view.CustomTitleBar;

/**
 * Base binding for activity_add_invoice_title: the title bar and the delete and submit buttons,
 * and the vm variable. The form fields are bound two-way by the Impl.
 */
public abstract class ActivityAddInvoiceTitleBinding extends ViewDataBinding {

    /**
     * The three view fields are final and are assigned once in the constructor from views the
     * subclass has already located, so they can never point at other views later.
     */
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final TextView tvInvoiceDelete;
    @NonNull
    public final TextView tvInvoiceSubmit;
    /**
     * Holds the last value passed to setVm; getVm only reads it back and never changes it.
     */
    @Bindable
    protected AddInvoiceTitleVM mVm;

    /**
     * _localFieldCount is passed through so the base class can size its table of observed objects;
     * the views arrive already located by the subclass.
     */
    protected ActivityAddInvoiceTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTitleBar titleBar
        , TextView tvInvoiceDelete
        , TextView tvInvoiceSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvInvoiceDelete = tvInvoiceDelete;
        this.tvInvoiceSubmit = tvInvoiceSubmit;
    }

    public abstract void setVm(@Nullable AddInvoiceTitleVM Vm);

    @Nullable
    public AddInvoiceTitleVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
        // if none was ever registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the binding built for the new root view.
        return ViewDataBinding.<ActivityAddInvoiceTitleBinding>inflateInternal(inflater, R.layout.activity_add_invoice_title, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params are not resolved against any container, and the
        // view is never attached.
        return ViewDataBinding.<ActivityAddInvoiceTitleBinding>inflateInternal(inflater, R.layout.activity_add_invoice_title, null, false, component);
    }
    public static ActivityAddInvoiceTitleBinding bind(@NonNull View view) {
        // Like the inflate overloads, this forwards to the deprecated variant with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddInvoiceTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_add_invoice_title layout, tagged "layout/activity_add_invoice_title_0".
        return (ActivityAddInvoiceTitleBinding)bind(component, view, R.layout.activity_add_invoice_title);
    }
}
