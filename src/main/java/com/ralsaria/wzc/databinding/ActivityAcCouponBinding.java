/*
 * Data binding for the activity_ac_coupon layout. It exposes four of that layout's views as final
 * fields, plus a bindable ActivityCouponVM. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_ac_coupon. The
 * overloads without a component fill it in from DataBindingUtil.getDefaultComponent(). setVm is
 * abstract and is implemented by ActivityAcCouponBindingImpl.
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
import com.ralsaria.wzc.activity.me.ActivityCouponVM;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityAcCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAcTop;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAcRule;

  @NonNull
  public final TextView tvGiveBtn;

  /**
   * Written only by the subclass's setVm; getVm returns null until then.
   */
  @Bindable
  protected ActivityCouponVM mVm;

  /**
   * The views arrive already located by the subclass, in the same order as the fields are
   * declared; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityAcCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAcTop, CustomTitleBar titleBar, TextView tvAcRule, TextView tvGiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAcTop = ivAcTop;
    this.titleBar = titleBar;
    this.tvAcRule = tvAcRule;
    this.tvGiveBtn = tvGiveBtn;
  }

  public abstract void setVm(@Nullable ActivityCouponVM vm);

  @Nullable
  public ActivityCouponVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAcCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAcCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAcCouponBinding>inflateInternal(inflater, R.layout.activity_ac_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAcCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAcCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view in
    // a container.
    return ViewDataBinding.<ActivityAcCouponBinding>inflateInternal(inflater, R.layout.activity_ac_coupon, null, false, component);
  }

  public static ActivityAcCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAcCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout, then casts it to
    // this type.
    return (ActivityAcCouponBinding)bind(component, view, R.layout.activity_ac_coupon);
  }
}
