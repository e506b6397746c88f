/*
 * Declares view handles and a CouponBean.DataBean variable for the item_coupon layout, with static
 * inflate and bind factories. Overloads without a component forward DataBindingUtil's default
 * component. Inflation goes through inflateInternal with item_coupon, and bind casts the binding
 * for an existing view. The bean is kept in mBean and written through the abstract setBean.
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
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CouponBean;

public abstract class ItemCouponBinding extends ViewDataBinding {
@NonNull
    public final ImageView ivCouponSelect;
    @NonNull
    public final TextView tvCouponFaceMoney;
    @Bindable
    protected CouponBean.DataBean mBean;

    /**
     * Stores the two views an implementation pulls from the inflated layout before any variable is
     * set.
     */
    protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCouponSelect, TextView tvCouponFaceMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCouponSelect = ivCouponSelect;
        this.tvCouponFaceMoney = tvCouponFaceMoney;
    }
    /**
     * Leaves storage and rebinding to the implementation; getBean returns the last stored bean, or
     * null until one is set.
     */
    public abstract void setBean(@Nullable CouponBean.DataBean Bean);
    @Nullable
    public CouponBean.DataBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent; the caller must add the returned root view.
        return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
    }
    public static ItemCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from item_coupon and casts it to
        // this type.
        return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
    }
}
