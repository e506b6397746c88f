/*
 * Declares the views and variables of the activity_coupon1 layout and the static factories that
 * inflate or bind it. The four view fields are fixed by the constructor. vm (a CouponVM1) and adp
 * (a CouponAdapter1) live in bindable fields that the getters read and only subclass setters
 * write. Each factory without a component argument passes DataBindingUtil's default component to
 * its deprecated overload, which calls the ViewDataBinding helper for R.layout.activity_coupon1
 * and casts the result.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.CouponVM1;
import com.ralsaria.wzc.adapter.CouponAdapter1;

public abstract class ActivityCoupon1Binding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View includeNoData;
    @NonNull
    public final android.widget.ListView lvCoupon;
    @NonNull
    public final com.ralsaria.wzc.view.CustomTitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvUseCoupon;
    // variables
    @Bindable
    protected CouponVM1 mVm;
    @Bindable
    protected CouponAdapter1 mAdp;


    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ActivityCoupon1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View includeNoData
        , android.widget.ListView lvCoupon
        , com.ralsaria.wzc.view.CustomTitleBar titleBar
        , android.widget.TextView tvUseCoupon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.lvCoupon = lvCoupon;
        this.titleBar = titleBar;
        this.tvUseCoupon = tvUseCoupon;
    }
    //getters and setters
    public abstract void setVm(@Nullable CouponVM1 vm);
    @Nullable
    public CouponVM1 getVm() {
        return mVm;
    }
    public abstract void setAdp(@Nullable CouponAdapter1 adp);
    @Nullable
    public CouponAdapter1 getAdp() {
        return mAdp;
    }
    /**
     * root and attachToRoot act as for LayoutInflater.inflate; when attachToRoot is true, the
     * inflated layout is added to root.
     */
    public static ActivityCoupon1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCoupon1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCoupon1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon1, root, attachToRoot, bindingComponent);
    }
    public static ActivityCoupon1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCoupon1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityCoupon1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon1, null, false, bindingComponent);
    }
    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityCoupon1Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCoupon1Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityCoupon1Binding)bind(bindingComponent, view, R.layout.activity_coupon1);
    }
}
