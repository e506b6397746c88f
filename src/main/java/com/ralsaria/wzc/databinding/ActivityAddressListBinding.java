/*
 * Declares the binding for the address-list layout, exposing the list view, the add text view, the
 * title bar and the included no-data view as final fields. It holds the address-list view model
 * and the list adapter as bindable variables whose setters a subclass implements. The static
 * inflate and bind methods create a binding for R.layout.activity_address_list, or attach one to
 * it, using the default binding component when none is passed.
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
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityAddressListBinding extends ViewDataBinding {

    @NonNull
    public final View includeNoData;
    @NonNull
    public final ListView lvAddress;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final TextView tvAddData;
    /**
     * Stored by the subclass setters; the getters return the last value stored, which may be null.
     */
    @Bindable
    protected com.ralsaria.wzc.activity.me.user.wallet.AddressListVM mVm;
    @Bindable
    protected com.ralsaria.wzc.adapter.AddressListAdapter mAdp;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View includeNoData, ListView lvAddress, CustomTitleBar titleBar, TextView tvAddData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.lvAddress = lvAddress;
        this.titleBar = titleBar;
        this.tvAddData = tvAddData;
    }

    public abstract void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.AddressListVM Vm);

    @Nullable
    public com.ralsaria.wzc.activity.me.user.wallet.AddressListVM getVm() {
        return mVm;
    }

    public abstract void setAdp(@Nullable com.ralsaria.wzc.adapter.AddressListAdapter Adp);

    @Nullable
    public com.ralsaria.wzc.adapter.AddressListAdapter getAdp() {
        return mAdp;
    }

    /**
     * With attachToRoot true the inflated layout is added to root, as with LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, null, false, component);
    }
    /**
     * The view is expected to be the root of an inflated activity_address_list layout.
     */
    public static ActivityAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddressListBinding)bind(component, view, R.layout.activity_address_list);
    }
}
