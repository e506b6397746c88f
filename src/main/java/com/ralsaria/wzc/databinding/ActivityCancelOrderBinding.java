/*
 * Exposes the five id-bearing views of the activity_cancel_order layout and the bound
 * CancelOrderVM, and offers factory methods that inflate that layout or bind an existing view of
 * it. Each overload passes the same layout id to the data binding library, which picks the
 * concrete subclass. The view references are final, and only the view model can change, through
 * the abstract setVm.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.CancelOrderVM;
import com.ralsaria.wzc.widget.NoScrollListview;

public abstract class ActivityCancelOrderBinding extends ViewDataBinding {
  public final TextView btnCommit;

  public final EditText etContent;

  public final LinearLayout llCancelRule;

  public final NoScrollListview lvReason;

  public final TextView tvCancelRule;

  /**
   * Null until a subclass's setVm stores a value; getVm returns it as is.
   */
  @Bindable
  protected CancelOrderVM mVm;

  /**
   * The views come in alphabetical field order, not layout order, already resolved by the
   * subclass.
   */
  protected ActivityCancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, EditText etContent, LinearLayout llCancelRule,
      NoScrollListview lvReason, TextView tvCancelRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.llCancelRule = llCancelRule;
    this.lvReason = lvReason;
    this.tvCancelRule = tvCancelRule;
  }

  public abstract void setVm(CancelOrderVM vm);

  public CancelOrderVM getVm() {
    return mVm;
  }

  public static ActivityCancelOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which stays null unless DataBindingUtil has
    // been given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCancelOrderBinding>inflateInternal(inflater, R.layout.activity_cancel_order, root, attachToRoot, component);
  }

  public static ActivityCancelOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelOrderBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the returned root view is detached and the layout_ attributes on its
    // top element are not applied.
    return ViewDataBinding.<ActivityCancelOrderBinding>inflateInternal(inflater, R.layout.activity_cancel_order, null, false, component);
  }

  public static ActivityCancelOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelOrderBinding bind(View view, Object component) {
    // Expects a view inflated from activity_cancel_order; the cast relies on the library mapping
    // that id to this type.
    return (ActivityCancelOrderBinding)bind(component, view, R.layout.activity_cancel_order);
  }
}
