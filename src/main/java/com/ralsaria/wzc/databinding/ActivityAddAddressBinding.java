/*
 * Data binding for the activity_add_address layout. It exposes five of that layout's views as
 * final fields, plus a bindable AddAddressVM that getVm returns. The static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with R.layout.activity_add_address.
 * When no component is given, they use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * implements setVm and supplies the views to the constructor.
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
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAreaSelect;

  @NonNull
  public final Switch switchDefault;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvInvoiceDelete;

  @NonNull
  public final TextView tvInvoiceSubmit;

  /**
   * Null until the concrete subclass's setVm assigns it.
   */
  @Bindable
  protected AddAddressVM mVm;

  /**
   * The five views arrive in the same order as the fields are declared, already located by the
   * subclass; a wrong order would fail the parameter types or swap same-typed views.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAreaSelect, Switch switchDefault, CustomTitleBar titleBar,
      TextView tvInvoiceDelete, TextView tvInvoiceSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAreaSelect = llAreaSelect;
    this.switchDefault = switchDefault;
    this.titleBar = titleBar;
    this.tvInvoiceDelete = tvInvoiceDelete;
    this.tvInvoiceSubmit = tvInvoiceSubmit;
  }

  /**
   * Abstract, so the subclass decides whether assigning the view model triggers a rebind.
   */
  public abstract void setVm(@Nullable AddAddressVM vm);

  @Nullable
  public AddAddressVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new layout is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      Object component) {
    // root is null and attachToRoot is false, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_add_address, cast to this
    // type; the view must come from that layout.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
