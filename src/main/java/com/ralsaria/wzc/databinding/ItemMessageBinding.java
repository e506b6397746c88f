/*
 * Declares the binding for a message row inflated from item_message, holding only the row's bean.
 * Overloads that lack a component take DataBindingUtil's default and pass on to the ones that call
 * the framework with this layout's id. bind wraps an already inflated view instead of inflating a
 * new one. The bean is set through the subclass's setBean and read with getBean.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.MessageBean;

public abstract class ItemMessageBinding extends ViewDataBinding {
  /**
   * Bindable field that stays null until setBean is called.
   */
  @Bindable
  protected MessageBean.DataBean mBean;

  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(MessageBean.DataBean bean);

  public MessageBean.DataBean getBean() {
    return mBean;
  }

  public static ItemMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  public static ItemMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated without a parent and not attached, so the caller must place the returned root view.
    return (ItemMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(View view, Object component) {
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
