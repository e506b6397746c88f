/*
 * Gives typed access to the withdraw button and title bar of activity_withdraw and holds one
 * bindable WithdrawVM. The inflate and bind helpers create or attach a binding for that layout and
 * return it as this abstract type. A concrete subclass supplies the views and implements setVm.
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
import android.widget.Button;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.WithdrawVM;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWithdrawDeposit;

  @NonNull
  public final CustomTitleBar titleBar;

  @Bindable
  protected WithdrawVM mVm;

  /**
   * The subclass passes the located views in this order; both fields are final and set only here.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWithdrawDeposit, CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdrawDeposit = btnWithdrawDeposit;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable WithdrawVM vm);

  /**
   * Returns the last stored model, or null.
   */
  @Nullable
  public WithdrawVM getVm() {
    return mVm;
  }

  /**
   * Inflates under root using the default component; with attachToRoot false, root gives only
   * layout parameters.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the non-deprecated overloads reach through
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  /**
   * The view must come from activity_withdraw.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
