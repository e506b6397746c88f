/*
 * Holds typed references to the views of the activity_renew layout, together with one bindable
 * RenewVM variable, so callers reach each view as a field instead of looking it up. The static
 * inflate and bind methods create or attach a binding for that layout and return it as this
 * abstract type. The concrete subclass supplies setVm and decides which array slot fills each view
 * field. Every view field is final and set once in the constructor, so the references stay fixed
 * for the binding's life.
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
import com.ralsaria.wzc.activity.vm.RenewVM;
import com.ralsaria.wzc.view.CustomTitleBar;
import com.ralsaria.wzc.widget.NoScrollListview;

public abstract class ActivityRenewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCarPic;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llScheduledTimeView;

  @NonNull
  public final LinearLayout llSubtract;

  @NonNull
  public final NoScrollListview lvBaseCost;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvCarDesc;

  @NonNull
  public final TextView tvCarModelName;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrigReturnTime;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvRenewalAmount;

  @NonNull
  public final TextView tvRenewalReturnTime;

  @NonNull
  public final TextView tvReturnTime;

  @NonNull
  public final TextView tvScheduledTitle;

  @Bindable
  protected RenewVM mVm;

  /**
   * Takes the views already located by the subclass, in a fixed parameter order; swapping two
   * arguments of the same type, such as two TextViews, would still compile but point the fields at
   * the wrong views. _localFieldCount is passed to ViewDataBinding as the number of observable
   * fields the binding may watch.
   */
  protected ActivityRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCarPic, LinearLayout llAdd, LinearLayout llScheduledTimeView,
      LinearLayout llSubtract, NoScrollListview lvBaseCost, CustomTitleBar titleBar,
      TextView tvCarDesc, TextView tvCarModelName, TextView tvCurrentDay, TextView tvDayNum,
      TextView tvOrderPay, TextView tvOrigReturnTime, TextView tvPickTime, TextView tvRenewalAmount,
      TextView tvRenewalReturnTime, TextView tvReturnTime, TextView tvScheduledTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarPic = ivCarPic;
    this.llAdd = llAdd;
    this.llScheduledTimeView = llScheduledTimeView;
    this.llSubtract = llSubtract;
    this.lvBaseCost = lvBaseCost;
    this.titleBar = titleBar;
    this.tvCarDesc = tvCarDesc;
    this.tvCarModelName = tvCarModelName;
    this.tvCurrentDay = tvCurrentDay;
    this.tvDayNum = tvDayNum;
    this.tvOrderPay = tvOrderPay;
    this.tvOrigReturnTime = tvOrigReturnTime;
    this.tvPickTime = tvPickTime;
    this.tvRenewalAmount = tvRenewalAmount;
    this.tvRenewalReturnTime = tvRenewalReturnTime;
    this.tvReturnTime = tvReturnTime;
    this.tvScheduledTitle = tvScheduledTitle;
  }

  /**
   * Implemented by the subclass, which stores the model.
   */
  public abstract void setVm(@Nullable RenewVM vm);

  /**
   * Returns whatever setVm last stored, or null if nothing was set.
   */
  @Nullable
  public RenewVM getVm() {
    return mVm;
  }

  /**
   * Inflates activity_renew under root with the default binding component; with attachToRoot
   * false, root only supplies layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivityRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the non-deprecated overloads delegate to with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRenewBinding>inflateInternal(inflater, R.layout.activity_renew, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach, so the returned root view gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRenewBinding>inflateInternal(inflater, R.layout.activity_renew, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_renew.
   */
  @NonNull
  public static ActivityRenewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRenewBinding)bind(component, view, R.layout.activity_renew);
  }
}
