/*
 * Declares the binding for an order cost-detail block inflated from item_order_detail2: a
 * non-scrolling list of cost lines, a title text and an amount text. Its one variable is a list
 * adapter rather than a bean; the concrete subclass's setAdp stores it and getAdp returns it. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component and
 * forward to the ones that call the framework with this layout's id.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.OrderCostDetailAdapter;
import com.ralsaria.wzc.widget.NoScrollListview;

public abstract class ItemOrderDetail2Binding extends ViewDataBinding {
  /**
   * Receives the adapter on each bind pass that follows setAdp or invalidateAll.
   */
  public final NoScrollListview lvCostDetail;

  public final TextView tvCostTitle;

  public final TextView tvItemAmount;

  /**
   * Null until setAdp runs; it is bindable so that a new adapter can be announced to listeners.
   */
  @Bindable
  protected OrderCostDetailAdapter mAdp;

  protected ItemOrderDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollListview lvCostDetail, TextView tvCostTitle, TextView tvItemAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvCostDetail = lvCostDetail;
    this.tvCostTitle = tvCostTitle;
    this.tvItemAmount = tvItemAmount;
  }

  public abstract void setAdp(OrderCostDetailAdapter adp);

  public OrderCostDetailAdapter getAdp() {
    return mAdp;
  }

  public static ItemOrderDetail2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetail2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemOrderDetail2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_detail2, root, attachToRoot, component);
  }

  public static ItemOrderDetail2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetail2Binding inflate(LayoutInflater inflater,
      Object component) {
    // Created without a parent and left unattached, so the caller must add the root view.
    return (ItemOrderDetail2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_detail2, null, false, component);
  }

  public static ItemOrderDetail2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetail2Binding bind(View view, Object component) {
    // Wraps a view already inflated from item_order_detail2.
    return (ItemOrderDetail2Binding)bind(component, view, R.layout.item_order_detail2);
  }
}
