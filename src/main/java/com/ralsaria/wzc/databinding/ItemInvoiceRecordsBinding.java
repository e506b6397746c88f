/*
 * Declares the binding for an invoice-record row inflated from item_invoice_records; it exposes no
 * named views, only the row's bean. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the variants that call the framework with
 * this layout's id. The concrete subclass supplies setBean, which stores the bean that getBean
 * reads back.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.InvoiceRecordsBean;

public abstract class ItemInvoiceRecordsBinding extends ViewDataBinding {
  /**
   * Null until setBean runs; it is bindable so that a change can be announced to listeners.
   */
  @Bindable
  protected InvoiceRecordsBean.DataBean mBean;

  protected ItemInvoiceRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(InvoiceRecordsBean.DataBean bean);

  public InvoiceRecordsBean.DataBean getBean() {
    return mBean;
  }

  public static ItemInvoiceRecordsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceRecordsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemInvoiceRecordsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invoice_records, root, attachToRoot, component);
  }

  public static ItemInvoiceRecordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceRecordsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the returned root is detached, and the caller must add it to a container.
    return (ItemInvoiceRecordsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invoice_records, null, false, component);
  }

  public static ItemInvoiceRecordsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceRecordsBinding bind(View view, Object component) {
    // Binds a view already built from item_invoice_records instead of inflating a new one.
    return (ItemInvoiceRecordsBinding)bind(component, view, R.layout.item_invoice_records);
  }
}
