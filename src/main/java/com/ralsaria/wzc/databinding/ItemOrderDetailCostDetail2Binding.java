/*
 * Declares the binding for one cost line bound to a CostItemBean and exposes the label layout that
 * the owner attaches behavior to. A subclass supplies the label view through the constructor and
 * implements setBean. inflate and bind create or attach the binding for
 * item_order_detail_cost_detail2, using DataBindingUtil's default component unless one is given.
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
import com.ralsaria.wzc.beans.CostItemBean;

/**
 * Base binding for one cost line of item_order_detail_cost_detail2, bound to a CostItemBean.
 * The adapter listens on the label for the explanation dialog.
 */
public abstract class ItemOrderDetailCostDetail2Binding extends ViewDataBinding {

    /**
     * Final and set once in the constructor; it is the only view named here.
     */
    @NonNull
    public final LinearLayout llCostLabel;
    /**
     * Bindable, so the bean notification reaches listeners; only setBean in the subclass writes
     * it.
     */
    @Bindable
    protected CostItemBean mBean;

    protected ItemOrderDetailCostDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llCostLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCostLabel = llCostLabel;
    }

    /**
     * Implementations accept null and schedule a rebind rather than updating the views at once.
     */
    public abstract void setBean(@Nullable CostItemBean Bean);

    @Nullable
    public CostItemBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemOrderDetailCostDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the line to root as soon as it is inflated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemOrderDetailCostDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderDetailCostDetail2Binding>inflateInternal(inflater, R.layout.item_order_detail_cost_detail2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderDetailCostDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderDetailCostDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<ItemOrderDetailCostDetail2Binding>inflateInternal(inflater, R.layout.item_order_detail_cost_detail2, null, false, component);
    }
    public static ItemOrderDetailCostDetail2Binding bind(@NonNull View view) {
        // Attaches to a view already inflated from item_order_detail_cost_detail2, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderDetailCostDetail2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_order_detail_cost_detail2 layout, tagged "layout/item_order_detail_cost_detail2_0".
        return (ItemOrderDetailCostDetail2Binding)bind(component, view, R.layout.item_order_detail_cost_detail2);
    }
}
