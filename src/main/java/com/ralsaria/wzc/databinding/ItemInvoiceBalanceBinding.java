/*
 * Defines the binding API for the item_invoice_balance layout: two radio ImageViews, a bindable
 * InvoiceOrderBean.DataBean and static factories. The inflate and bind overloads without a
 * component use DataBindingUtil's default component and delegate to the overloads that take one.
 * Those overloads pass the layout id to ViewDataBinding. Subclasses supply setBean.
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

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.InvoiceOrderBean;

public abstract class ItemInvoiceBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivRadioCheck;

  @Bindable
  protected InvoiceOrderBean.DataBean mBean;

  protected ItemInvoiceBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRadio, ImageView ivRadioCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRadio = ivRadio;
    this.ivRadioCheck = ivRadioCheck;
  }

  public abstract void setBean(@Nullable InvoiceOrderBean.DataBean Bean);

  @Nullable
  public InvoiceOrderBean.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemInvoiceBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root or attachToRoot false, the inflated view is not added to a parent.
    return ViewDataBinding.<ItemInvoiceBalanceBinding>inflateInternal(inflater, R.layout.item_invoice_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned binding's root stays detached.
    return ViewDataBinding.<ItemInvoiceBalanceBinding>inflateInternal(inflater, R.layout.item_invoice_balance, null, false, component);
  }

  public static ItemInvoiceBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_invoice_balance.
    return (ItemInvoiceBalanceBinding)bind(component, view, R.layout.item_invoice_balance);
  }
}
