/*
 * Declares the views and variables of the activity_coupon layout along with static factories that
 * inflate or bind it. The four view fields are set once in the constructor. vm (a CouponVM) and
 * adp (a CouponAdapter) sit in bindable fields that the getters return and only subclass setters
 * assign. Factories without a component argument hand DataBindingUtil's default component to the
 * deprecated overloads, which call the ViewDataBinding helper for R.layout.activity_coupon and
 * cast the result.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.CouponVM;
import com.ralsaria.wzc.adapter.CouponAdapter;

public abstract class ActivityCouponBinding extends ViewDataBinding {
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
    protected CouponVM mVm;
    @Bindable
    protected CouponAdapter mAdp;


    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public abstract void setVm(@Nullable CouponVM vm);
    @Nullable
    public CouponVM getVm() {
        return mVm;
    }
    public abstract void setAdp(@Nullable CouponAdapter adp);
    @Nullable
    public CouponAdapter getAdp() {
        return mAdp;
    }
    /**
     * root and attachToRoot act as for LayoutInflater.inflate; with attachToRoot true the inflated
     * layout is added to root.
     */
    public static ActivityCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, bindingComponent);
    }
    public static ActivityCouponBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy.
        return (ActivityCouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static ActivityCouponBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCouponBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityCouponBinding)bind(bindingComponent, view, R.layout.activity_coupon);
    }
}
