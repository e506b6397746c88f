/*
 * Declares the abstract binding type for item_order_list rows, which holds the bean the concrete
 * subclass binds. Every static inflate and bind helper ends in the data binding library's
 * inflateInternal or bind with the item_order_list layout id. The overloads that take no component
 * pass DataBindingUtil's default component.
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

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.OrderListBean;

/**
 * Base binding for one order row of item_order_list, bound to an OrderListBean.DataBean whose
 * display fields (prTime, statusText, statusColor) the adapter fills first.
 */
public abstract class ItemOrderListBinding extends ViewDataBinding {

    @Bindable
    protected OrderListBean.DataBean mBean;

    protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the bean, mark it dirty and schedule a rebind, so views change only
     * after the pending bindings run.
     */
    public abstract void setBean(@Nullable OrderListBean.DataBean Bean);

    @Nullable
    public OrderListBean.DataBean getBean() {
        // Returns the last bean set, or null before the first setBean call.
        return mBean;
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the row is not
        // added to it.
        return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated row's root gets no parent layout parameters.
        return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
    }
    public static ItemOrderListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component, instead of inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_order_list layout, tagged "layout/item_order_list_0".
        return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
    }
}
