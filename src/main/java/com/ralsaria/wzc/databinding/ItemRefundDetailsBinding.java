/*
 * Declares the abstract binding type for item_refund_details rows, which holds the DetailsBean the
 * concrete subclass binds. Every static inflate and bind helper ends in the data binding library's
 * inflateInternal or bind with the item_refund_details layout id. The overloads that take no
 * component pass DataBindingUtil's default component.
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
import com.ralsaria.wzc.beans.RefundDetailsBean;

/**
 * Base binding for one refund line of item_refund_details, bound to a
 * RefundDetailsBean.DataBean.DetailsBean.
 */
public abstract class ItemRefundDetailsBinding extends ViewDataBinding {

    @Bindable
    protected RefundDetailsBean.DataBean.DetailsBean mBean;

    protected ItemRefundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the bean and schedule a rebind, so views update only when the pending
     * bindings run.
     */
    public abstract void setBean(@Nullable RefundDetailsBean.DataBean.DetailsBean Bean);

    @Nullable
    public RefundDetailsBean.DataBean.DetailsBean getBean() {
        // Returns the last bean set, or null before any setBean call.
        return mBean;
    }

    @NonNull
    public static ItemRefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemRefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the row is not
        // added to it.
        return ViewDataBinding.<ItemRefundDetailsBinding>inflateInternal(inflater, R.layout.item_refund_details, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no parent layout parameters.
        return ViewDataBinding.<ItemRefundDetailsBinding>inflateInternal(inflater, R.layout.item_refund_details, null, false, component);
    }
    public static ItemRefundDetailsBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, with the default component, instead of inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRefundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_refund_details layout, tagged "layout/item_refund_details_0".
        return (ItemRefundDetailsBinding)bind(component, view, R.layout.item_refund_details);
    }
}
