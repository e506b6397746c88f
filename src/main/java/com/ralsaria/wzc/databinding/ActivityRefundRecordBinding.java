/*
 * Declares the binding type for activity_refund_record. It exposes an included no-data view, a
 * record list, a SwipeRefreshView and a title bar as final fields, and holds a RefundRecordVM and
 * a RefundRecordAdapter as bindable variables. The subclass implements the two setters and the
 * rebinding. The static inflate and bind methods create or attach instances, and the short
 * overloads pass DataBindingUtil's default component.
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
import com.ralsaria.wzc.activity.me.user.wallet.RefundRecordVM;
import com.ralsaria.wzc.adapter.RefundRecordAdapter;
import com.ralsaria.wzc.view.CustomTitleBar;
import com.ralsaria.wzc.widget.SwipeRefreshView;

public abstract class ActivityRefundRecordBinding extends ViewDataBinding {
  /**
   * Typed as a plain View because it is mapped by id rather than as a nested binding, so its
   * children are reached through findViewById.
   */
  @NonNull
  public final View includeNoData;

  @NonNull
  public final ListView lvRecord;

  @NonNull
  public final SwipeRefreshView sRefresh;

  @NonNull
  public final CustomTitleBar titleBar;

  @Bindable
  protected RefundRecordVM mVm;

  @Bindable
  protected RefundRecordAdapter mAdp;

  /**
   * The subclass passes the four views already cast, in the order of this parameter list.
   */
  protected ActivityRefundRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeNoData, ListView lvRecord, SwipeRefreshView sRefresh, CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.lvRecord = lvRecord;
    this.sRefresh = sRefresh;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable RefundRecordVM vm);

  @Nullable
  public RefundRecordVM getVm() {
    return mVm;
  }

  public abstract void setAdp(@Nullable RefundRecordAdapter adp);

  @Nullable
  public RefundRecordAdapter getAdp() {
    return mAdp;
  }

  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundRecordBinding>inflateInternal(inflater, R.layout.activity_refund_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundRecordBinding>inflateInternal(inflater, R.layout.activity_refund_record, null, false, component);
  }

  public static ActivityRefundRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_refund_record.
   */
  @Deprecated
  public static ActivityRefundRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundRecordBinding)bind(component, view, R.layout.activity_refund_record);
  }
}
