/*
 * Declares the typed binding for R.layout.activity_order_list. It holds the fragment container and
 * three tab layouts as final fields and keeps an OrderListVM as a bindable variable. Its static
 * inflate and bind factories all end in ViewDataBinding's general routines and cast the result to
 * this type, while a subclass supplies setVm.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.OrderListVM;

/**
 * Abstract so that callers work with this type while a subclass supplies setVm and the binding
 * logic.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentGroup;
    @NonNull
    public final LinearLayout llTabAll;
    @NonNull
    public final LinearLayout llTabBook;
    @NonNull
    public final LinearLayout llTabImmediate;
    /**
     * Written only through the subclass's setVm and read back by getVm; it stays null until a view
     * model is set.
     */
    @Bindable
    protected OrderListVM mVm;

    /**
     * The views arrive already found and cast by the subclass; this constructor only stores them,
     * and _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragmentGroup, LinearLayout llTabAll, LinearLayout llTabBook,
        LinearLayout llTabImmediate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentGroup = fragmentGroup;
        this.llTabAll = llTabAll;
        this.llTabBook = llTabBook;
        this.llTabImmediate = llTabImmediate;
    }
    public abstract void setVm(@Nullable OrderListVM vm);
    @Nullable
    public OrderListVM getVm() {
        return mVm;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added
     * to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so no parent layout parameters apply to the inflated
        // root.
        return (ActivityOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_list, null, false, bindingComponent);
    }
    /**
     * Binds a view of this layout that is already inflated, instead of inflating a new one.
     */
    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks the binding up by this layout's id and casts it to this type.
        return (ActivityOrderListBinding)bind(bindingComponent, view, com.ralsaria.wzc.R.layout.activity_order_list);
    }
}
