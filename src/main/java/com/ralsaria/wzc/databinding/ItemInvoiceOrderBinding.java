/*
 * Holds one invoice-order list row built from the item_invoice_order layout, exposing its two
 * radio images and the row's bean. Callers get an instance through inflate or bind. Each overload
 * that takes no component looks up DataBindingUtil's default component and hands off to the
 * overload that does, which calls the framework with this layout's id. The bean is written only
 * through the concrete subclass's abstract setBean and is read back through getBean.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.InvoiceOrderBean;

public abstract class ItemInvoiceOrderBinding extends ViewDataBinding {
  public final ImageView ivRadio;

  public final ImageView ivRadioCheck;

  /**
   * Marked bindable so that setting it can raise a property change; it stays null until setBean
   * runs.
   */
  @Bindable
  protected InvoiceOrderBean.DataBean mBean;

  protected ItemInvoiceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRadio, ImageView ivRadioCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRadio = ivRadio;
    this.ivRadioCheck = ivRadioCheck;
  }

  public abstract void setBean(InvoiceOrderBean.DataBean bean);

  public InvoiceOrderBean.DataBean getBean() {
    return mBean;
  }

  public static ItemInvoiceOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the framework building the binding class registered for
    // item_invoice_order.
    return (ItemInvoiceOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invoice_order, root, attachToRoot, component);
  }

  public static ItemInvoiceOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceOrderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (ItemInvoiceOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invoice_order, null, false, component);
  }

  public static ItemInvoiceOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceOrderBinding bind(View view, Object component) {
    // Attaches to a view that was already inflated from item_invoice_order instead of inflating a
    // new one.
    return (ItemInvoiceOrderBinding)bind(component, view, R.layout.item_invoice_order);
  }
}
