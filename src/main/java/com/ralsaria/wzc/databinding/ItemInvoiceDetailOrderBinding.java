/*
 * Declares the binding API for the item_invoice_detail_order layout. It holds a bindable
 * InvoiceDetailOrderBean.DataBean and exposes no view fields. The inflate and bind overloads
 * without a component use DataBindingUtil's default one and delegate to the overloads that pass
 * the layout id to ViewDataBinding. Subclasses implement setBean.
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

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.InvoiceDetailOrderBean;

public abstract class ItemInvoiceDetailOrderBinding extends ViewDataBinding {
  /**
   * Returned by getBean and read by the subclass's binding pass.
   */
  @Bindable
  protected InvoiceDetailOrderBean.DataBean mBean;

  protected ItemInvoiceDetailOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable InvoiceDetailOrderBean.DataBean Bean);

  @Nullable
  public InvoiceDetailOrderBean.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemInvoiceDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root or attachToRoot false, the inflated view is not added to a parent.
    return ViewDataBinding.<ItemInvoiceDetailOrderBinding>inflateInternal(inflater, R.layout.item_invoice_detail_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned binding's root stays detached.
    return ViewDataBinding.<ItemInvoiceDetailOrderBinding>inflateInternal(inflater, R.layout.item_invoice_detail_order, null, false, component);
  }

  public static ItemInvoiceDetailOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceDetailOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_invoice_detail_order.
    return (ItemInvoiceDetailOrderBinding)bind(component, view, R.layout.item_invoice_detail_order);
  }
}
