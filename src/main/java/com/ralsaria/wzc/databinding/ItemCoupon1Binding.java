/*
 * Declares view handles and a Coupon variable for the item_coupon1 layout, with static inflate and
 * bind factories. Overloads without a component forward DataBindingUtil's default component.
 * Inflation goes through inflateInternal with item_coupon1, and bind casts the binding for an
 * existing view. The coupon is kept in mBean and written by the subclass's setBean.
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
import com.ralsaria.wzc.beans.Coupon;

public abstract class ItemCoupon1Binding extends ViewDataBinding {
@NonNull
    public final ImageView ivCouponSelect;
    @NonNull
    public final TextView tvCouponFaceMoney;
    @Bindable
    protected Coupon mBean;

    /**
     * Only the selection image and face-amount text are public; the other bound views stay private
     * to the subclass.
     */
    protected ItemCoupon1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCouponSelect, TextView tvCouponFaceMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCouponSelect = ivCouponSelect;
        this.tvCouponFaceMoney = tvCouponFaceMoney;
    }
    /**
     * Implementations defer view updates to the next binding pass instead of writing views here.
     */
    public abstract void setBean(@Nullable Coupon Bean);
    @Nullable
    public Coupon getBean() {
        return mBean;
    }

    @NonNull
    public static ItemCoupon1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCoupon1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCoupon1Binding>inflateInternal(inflater, R.layout.item_coupon1, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCoupon1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCoupon1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent; the caller must add the returned root view.
        return ViewDataBinding.<ItemCoupon1Binding>inflateInternal(inflater, R.layout.item_coupon1, null, false, component);
    }
    public static ItemCoupon1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCoupon1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCoupon1Binding)bind(component, view, R.layout.item_coupon1);
    }
}
