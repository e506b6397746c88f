/*
 * Declares the binding type for the activity_payment_depositi layout. It exposes the layout's five
 * id'd views as final fields and holds the bindable PaymentDepositVM. A concrete subclass
 * implements setVm and the rebinding. The static inflate and bind methods are how callers get an
 * instance, and the shorter overloads supply DataBindingUtil's default component.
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
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.PaymentDepositVM;

public abstract class ActivityPaymentDepositiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDepositFree;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositBtn;

  @NonNull
  public final TextView tvDepositFree;

  @NonNull
  public final TextView tvFreeDes;

  /**
   * The subclass's setVm writes this field, and getVm reads it back. It stays null until a vm is
   * set.
   */
  @Bindable
  protected PaymentDepositVM mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and it is passed
   * unchanged to ViewDataBinding.
   */
  protected ActivityPaymentDepositiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDepositFree, TextView tvDepositAmount, TextView tvDepositBtn,
      TextView tvDepositFree, TextView tvFreeDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDepositFree = llDepositFree;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositBtn = tvDepositBtn;
    this.tvDepositFree = tvDepositFree;
    this.tvFreeDes = tvFreeDes;
  }

  public abstract void setVm(@Nullable PaymentDepositVM vm);

  @Nullable
  public PaymentDepositVM getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true the layout is added to root. Otherwise root only supplies layout
   * parameters, and the caller adds the view itself.
   */
  @NonNull
  public static ActivityPaymentDepositiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentDepositiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentDepositiBinding>inflateInternal(inflater, R.layout.activity_payment_depositi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * into its hierarchy.
   */
  @NonNull
  public static ActivityPaymentDepositiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentDepositiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentDepositiBinding>inflateInternal(inflater, R.layout.activity_payment_depositi, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast in the overload holds only if the view came
   * from activity_payment_depositi.
   */
  public static ActivityPaymentDepositiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentDepositiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPaymentDepositiBinding)bind(component, view, R.layout.activity_payment_depositi);
  }
}
