/*
 * Declares the abstract binding type for item_refund_record rows, which holds the
 * RefundRecordBean.DataBean the concrete subclass binds. Every static inflate and bind helper ends
 * in the data binding library's inflateInternal or bind with the item_refund_record layout id. The
 * overloads without a component use DataBindingUtil's default component.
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
import com.ralsaria.wzc.beans.RefundRecordBean;

/**
 * Base binding for one row of item_refund_record, bound to a RefundRecordBean.DataBean.
 */
public abstract class ItemRefundRecordBinding extends ViewDataBinding {

    @Bindable
    protected RefundRecordBean.DataBean mBean;

    protected ItemRefundRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the bean and schedule a rebind, so views update only when the pending
     * bindings run.
     */
    public abstract void setBean(@Nullable RefundRecordBean.DataBean Bean);

    @Nullable
    public RefundRecordBean.DataBean getBean() {
        // Returns the last bean set, or null before any setBean call.
        return mBean;
    }

    @NonNull
    public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the row is not
        // added to it.
        return ViewDataBinding.<ItemRefundRecordBinding>inflateInternal(inflater, R.layout.item_refund_record, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no parent layout parameters.
        return ViewDataBinding.<ItemRefundRecordBinding>inflateInternal(inflater, R.layout.item_refund_record, null, false, component);
    }
    public static ItemRefundRecordBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRefundRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_refund_record layout, tagged "layout/item_refund_record_0".
        return (ItemRefundRecordBinding)bind(component, view, R.layout.item_refund_record);
    }
}
