/*
 * Gives typed access to an address row's edit area and holds the two values the row is rendered
 * from: an Address and an Integer page type. The static inflate and bind methods resolve
 * R.layout.item_address_list through ViewDataBinding and use the default component unless one is
 * passed. Both setters are abstract, so each concrete binding decides what to mark dirty and when
 * to rebind, while the getters just return the stored fields.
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
import android.widget.RelativeLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.Address;

/**
 * Base binding for one row of item_address_list: an Address with the page type (1 invoice
 * titles, otherwise delivery addresses). rlEditInfo is the edit area the adapter listens on.
 */
public abstract class ItemAddressListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlEditInfo;
    /**
     * This is a boxed Integer that starts as null, so code that compares it with an int must check
     * for null first, or unboxing throws NullPointerException.
     */
    @Bindable
    protected Integer mPageType;
    @Bindable
    protected Address mBean;

    /**
     * Only rlEditInfo is exposed; every other view in the layout stays private to the subclass.
     */
    protected ItemAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlEditInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlEditInfo = rlEditInfo;
    }

    public abstract void setPageType(@Nullable Integer PageType);

    @Nullable
    public Integer getPageType() {
        return mPageType;
    }

    public abstract void setBean(@Nullable Address Bean);

    @Nullable
    public Address getBean() {
        return mBean;
    }

    @NonNull
    public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component now and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAddressListBinding>inflateInternal(inflater, R.layout.item_address_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller places the row in its list.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAddressListBinding>inflateInternal(inflater, R.layout.item_address_list, null, false, component);
    }
    public static ItemAddressListBinding bind(@NonNull View view) {
        // The view must already come from item_address_list, or the cast in the overload below
        // fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddressListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_address_list layout, tagged "layout/item_address_list_0".
        return (ItemAddressListBinding)bind(component, view, R.layout.item_address_list);
    }
}
