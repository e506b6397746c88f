/*
 * Declares the binding for a priced cost line bound to a PriceDetailBean. It exposes two check
 * icons, the label layout and the service-select layout for the owner to show, hide and listen on.
 * The constructor keeps the four views a subclass found. The static methods inflate
 * item_order_detail_cost_detail or attach to an inflated view, using DataBindingUtil's default
 * component when none is passed.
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
 * Base binding for one cost line of item_order_detail_cost_detail, bound to a PriceDetailBean.
 * The adapter shows the service-select area and check icons and listens on the label.
 */
public abstract class ItemOrderDetailCostDetailBinding extends ViewDataBinding {

    /**
     * The checked and unchecked marks are two separate image views, each a final field set once in
     * the constructor.
     */
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final ImageView ivNoCheck;
    /**
     * The label area is exposed as a layout, so a listener covers all of its children.
     */
    @NonNull
    public final LinearLayout llCostLabel;
    /**
     * The service-select area, also exposed directly for the owner.
     */
    @NonNull
    public final LinearLayout llServiceSelect;
    /**
     * Bindable, so the bean notification reaches listeners; only the subclass's setBean writes it.
     */
    @Bindable
    protected PriceDetailBean mBean;

    protected ItemOrderDetailCostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCheck
        , ImageView ivNoCheck
        , LinearLayout llCostLabel
        , LinearLayout llServiceSelect) {
        // Calls super first, then stores the views. Both image views and both layouts share types,
        // so the subclass must keep this argument order or the fields end up swapped without any
        // compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.ivNoCheck = ivNoCheck;
        this.llCostLabel = llCostLabel;
        this.llServiceSelect = llServiceSelect;
    }

    /**
     * Implementations accept null.
     */
    public abstract void setBean(@Nullable PriceDetailBean Bean);

    @Nullable
    public PriceDetailBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemOrderDetailCostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemOrderDetailCostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderDetailCostDetailBinding>inflateInternal(inflater, R.layout.item_order_detail_cost_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderDetailCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailCostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the line has no parent layout params
        // until it is added.
        return ViewDataBinding.<ItemOrderDetailCostDetailBinding>inflateInternal(inflater, R.layout.item_order_detail_cost_detail, null, false, component);
    }
    public static ItemOrderDetailCostDetailBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from item_order_detail_cost_detail, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderDetailCostDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_order_detail_cost_detail layout, tagged "layout/item_order_detail_cost_detail_0".
        return (ItemOrderDetailCostDetailBinding)bind(component, view, R.layout.item_order_detail_cost_detail);
    }
}
