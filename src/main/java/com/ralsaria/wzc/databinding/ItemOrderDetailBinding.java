/*
 * Exposes the title and the nested list of one cost group so the owner can fill them directly,
 * because the layout binds no variables. The constructor stores the two views a subclass found.
 * The static methods inflate item_order_detail or attach to an inflated one, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.widget.NoScrollListview;

/**
 * Base binding for item_order_detail, a cost group with its title and nested cost list. It has
 * no variables: OrderDetailAdapter fills both views itself.
 */
public abstract class ItemOrderDetailBinding extends ViewDataBinding {

    /**
     * This class has no setter for it, so the owner must supply the list's items.
     */
    @NonNull
    public final NoScrollListview lvCostDetail;
    @NonNull
    public final TextView tvCostTitle;

    protected ItemOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoScrollListview lvCostDetail
        , TextView tvCostTitle) {
        // Stored once; the final fields keep the same views for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.lvCostDetail = lvCostDetail;
        this.tvCostTitle = tvCostTitle;
    }

    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated group to root straight away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderDetailBinding>inflateInternal(inflater, R.layout.item_order_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<ItemOrderDetailBinding>inflateInternal(inflater, R.layout.item_order_detail, null, false, component);
    }
    public static ItemOrderDetailBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from item_order_detail, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_order_detail layout, tagged "layout/item_order_detail_0".
        return (ItemOrderDetailBinding)bind(component, view, R.layout.item_order_detail);
    }
}
