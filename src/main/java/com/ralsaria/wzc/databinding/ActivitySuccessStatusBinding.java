/*
 * Gives typed access to the views of activity_success_status and holds one bindable
 * SuccessStatusVM. The static inflate and bind methods create or attach a binding for that layout
 * and return it as this abstract type. The concrete subclass decides which array slot fills each
 * final view field and implements setVm.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.SuccessStatusVM;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivitySuccessStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final LinearLayout llWithdrawAmount;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvStatusDes;

  @NonNull
  public final TextView tvWithdrawAmount;

  @Bindable
  protected SuccessStatusVM mVm;

  /**
   * Argument order is fixed by the subclass call; four of the views are TextViews, so a swap would
   * compile but attach the wrong views.
   */
  protected ActivitySuccessStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdImg, LinearLayout llWithdrawAmount, CustomTitleBar titleBar, TextView tvBack,
      TextView tvList, TextView tvStatusDes, TextView tvWithdrawAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdImg = ivAdImg;
    this.llWithdrawAmount = llWithdrawAmount;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
    this.tvList = tvList;
    this.tvStatusDes = tvStatusDes;
    this.tvWithdrawAmount = tvWithdrawAmount;
  }

  /**
   * Implemented by the subclass, which stores the model and requests a rebind so the click
   * listeners follow it.
   */
  public abstract void setVm(@Nullable SuccessStatusVM vm);

  /**
   * Returns the last value passed to setVm, possibly null.
   */
  @Nullable
  public SuccessStatusVM getVm() {
    return mVm;
  }

  /**
   * Inflates activity_success_status under root with the default component; with attachToRoot
   * false, root only provides layout parameters.
   */
  @NonNull
  public static ActivitySuccessStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the non-deprecated overloads call with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivitySuccessStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessStatusBinding>inflateInternal(inflater, R.layout.activity_success_status, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivitySuccessStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessStatusBinding>inflateInternal(inflater, R.layout.activity_success_status, null, false, component);
  }

  /**
   * Binds a view that was inflated from activity_success_status.
   */
  @NonNull
  public static ActivitySuccessStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuccessStatusBinding)bind(component, view, R.layout.activity_success_status);
  }
}
