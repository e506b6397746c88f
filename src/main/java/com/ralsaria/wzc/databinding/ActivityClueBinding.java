/*
 * Declares the typed handle for the clue layout. It exposes four views as final fields and holds
 * the bindable ClueVM. Its static factories either inflate activity_clue or attach to a view that
 * is already inflated. setVm is abstract, so ActivityClueBindingImpl supplies it and all the
 * binding logic; each factory casts the generic data-binding result back to this type.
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
import com.ralsaria.wzc.activity.vm.ClueVM;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityClueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvSmsBtn;

  @NonNull
  public final TextView tvSubmitClue;

  /**
   * Only the subclass's setVm writes this field. getVm returns it unchanged, so it is null until a
   * view model is set.
   */
  @Bindable
  protected ClueVM mVm;

  /**
   * The base class receives the root and the count of observed fields. The four views arrive
   * already resolved and are stored once, never reassigned.
   */
  protected ActivityClueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSelectCity, CustomTitleBar titleBar, TextView tvSmsBtn,
      TextView tvSubmitClue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelectCity = llSelectCity;
    this.titleBar = titleBar;
    this.tvSmsBtn = tvSmsBtn;
    this.tvSubmitClue = tvSubmitClue;
  }

  public abstract void setVm(@Nullable ClueVM vm);

  @Nullable
  public ClueVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, then delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ActivityClueBinding>inflateInternal(inflater, R.layout.activity_clue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClueBinding>inflateInternal(inflater, R.layout.activity_clue, null, false, component);
  }

  public static ActivityClueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClueBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for activity_clue on an existing view instead of inflating a new one.
    return (ActivityClueBinding)bind(component, view, R.layout.activity_clue);
  }
}
