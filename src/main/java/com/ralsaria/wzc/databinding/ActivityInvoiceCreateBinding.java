/*
 * Abstract binding for the activity_invoice_create layout that holds four LinearLayout rows, the
 * submit TextView and the bindable InvoiceCreateVM. Its static factories either inflate the layout
 * or attach to an existing view, and each overload without a component argument supplies
 * DataBindingUtil's default component and delegates to its deprecated twin. The implementation
 * class provides setVm and the actual binding work.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.InvoiceCreateVM;

public abstract class ActivityInvoiceCreateBinding extends ViewDataBinding {
    public final LinearLayout llInvoiceCompany;
    public final LinearLayout llInvoicePerson;
    public final LinearLayout llSelectAddress;
    public final LinearLayout llSelectTitle;
    public final TextView tvInvoiceSubmit;
    @Bindable
    protected InvoiceCreateVM mVm;

    /**
     * Receives views already looked up by the implementation; _localFieldCount is the number of
     * observable fields the implementation tracks.
     */
    protected ActivityInvoiceCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llInvoiceCompany, LinearLayout llInvoicePerson, LinearLayout llSelectAddress, LinearLayout llSelectTitle, TextView tvInvoiceSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llInvoiceCompany = llInvoiceCompany;
        this.llInvoicePerson = llInvoicePerson;
        this.llSelectAddress = llSelectAddress;
        this.llSelectTitle = llSelectTitle;
        this.tvInvoiceSubmit = tvInvoiceSubmit;
    }

    public abstract void setVm(InvoiceCreateVM vm);

    public InvoiceCreateVM getVm() {
        return mVm;
    }

    public static ActivityInvoiceCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.activity_invoice_create through inflateInternal; root and attachToRoot
        // have the usual LayoutInflater meaning.
        return ViewDataBinding.<ActivityInvoiceCreateBinding>inflateInternal(inflater, R.layout.activity_invoice_create, root, attachToRoot, component);
    }

    public static ActivityInvoiceCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceCreateBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the inflated root is returned unattached.
        return ViewDataBinding.<ActivityInvoiceCreateBinding>inflateInternal(inflater, R.layout.activity_invoice_create, null, false, component);
    }

    public static ActivityInvoiceCreateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceCreateBinding bind(View view, Object component) {
        // Binds an already inflated view of this layout, and the result is cast to this binding
        // type.
        return (ActivityInvoiceCreateBinding)bind(component, view, R.layout.activity_invoice_create);
    }
}
