/*
 * Exposes a service row's two check icons and its cost label as typed fields, and holds the
 * PriceDetailBean that the subclass renders as text. Every static inflate and bind method resolves
 * R.layout.item_added_services through ViewDataBinding and fills in the default component when
 * none is given; the parentless inflate never attaches the view. setBean is abstract, so the
 * concrete class can mark its three texts dirty and schedule a rebind whenever the bean is
 * replaced.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.PriceDetailBean;

/**
 * Base binding for one value-added service row of item_added_services, bound to a
 * PriceDetailBean. The adapter shows the check icons and listens on the label itself.
 */
public abstract class ItemAddedServicesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final ImageView ivNoCheck;
    @NonNull
    public final LinearLayout llCostLabel;
    /**
     * The subclass's rebind pass reads this field for the charge name, the amount description and
     * the amount.
     */
    @Bindable
    protected PriceDetailBean mBean;

    /**
     * These are the views the subclass finds by id. The three text views the bean writes stay
     * private in the subclass.
     */
    protected ItemAddedServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCheck
        , ImageView ivNoCheck
        , LinearLayout llCostLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.ivNoCheck = ivNoCheck;
        this.llCostLabel = llCostLabel;
    }

    public abstract void setBean(@Nullable PriceDetailBean Bean);

    @Nullable
    public PriceDetailBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemAddedServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component now and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemAddedServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAddedServicesBinding>inflateInternal(inflater, R.layout.item_added_services, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAddedServicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller places the row in its container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddedServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAddedServicesBinding>inflateInternal(inflater, R.layout.item_added_services, null, false, component);
    }
    public static ItemAddedServicesBinding bind(@NonNull View view) {
        // The view must already come from item_added_services, or the cast in the overload below
        // fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddedServicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_added_services layout, tagged "layout/item_added_services_0".
        return (ItemAddedServicesBinding)bind(component, view, R.layout.item_added_services);
    }
}
