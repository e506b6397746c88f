/*
 * Declares the binding type for activity_refund_details. It exposes a refund list view and a title
 * bar as final fields and holds two bindable variables, a RefundDetailsVM and a
 * RefundDetailsAdapter. The subclass implements both setters and decides how each change reaches
 * the views. Callers get instances through the static inflate and bind methods, whose short
 * overloads use DataBindingUtil's default component.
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
import android.widget.ListView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.RefundDetailsVM;
import com.ralsaria.wzc.adapter.RefundDetailsAdapter;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityRefundDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvRefundDetails;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Both variables are written through the abstract setters and read back by the getters, and they
   * stay null until set.
   */
  @Bindable
  protected RefundDetailsVM mVm;

  @Bindable
  protected RefundDetailsAdapter mAdp;

  /**
   * Only the list and the title bar are passed up here, because ViewDataBinding keeps the root
   * itself.
   */
  protected ActivityRefundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvRefundDetails, CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvRefundDetails = lvRefundDetails;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable RefundDetailsVM vm);

  @Nullable
  public RefundDetailsVM getVm() {
    return mVm;
  }

  public abstract void setAdp(@Nullable RefundDetailsAdapter adp);

  @Nullable
  public RefundDetailsAdapter getAdp() {
    return mAdp;
  }

  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. inflateInternal inflates
   * R.layout.activity_refund_details with it.
   */
  @NonNull
  @Deprecated
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundDetailsBinding>inflateInternal(inflater, R.layout.activity_refund_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundDetailsBinding>inflateInternal(inflater, R.layout.activity_refund_details, null, false, component);
  }

  public static ActivityRefundDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view whose layout is activity_refund_details.
   */
  @Deprecated
  public static ActivityRefundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundDetailsBinding)bind(component, view, R.layout.activity_refund_details);
  }
}
