/*
 * Exposes the views of activity_time_picker as final fields: a CalendarView, two WheelViews and
 * eight TextViews. It also holds one bindable TimePickerVM. The static inflate and bind helpers
 * build or attach a binding for that layout and return it as this abstract type. The concrete
 * subclass fills the fields from its slot array and implements setVm.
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
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.TimePickerVM;
import com.ralsaria.wzc.view.calendar.CalendarView;
import com.ralsaria.wzc.view.wheel.WheelView;

public abstract class ActivityTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView myCalendar;

  @NonNull
  public final TextView tvAffirmTime;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvPickHour;

  @NonNull
  public final TextView tvPickMonth;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvReturnHour;

  @NonNull
  public final TextView tvReturnMonth;

  @NonNull
  public final TextView tvTimeTips;

  @NonNull
  public final WheelView wheelTimePick;

  @NonNull
  public final WheelView wheelTimeReturn;

  @Bindable
  protected TimePickerVM mVm;

  /**
   * Parameter order is fixed. The two wheels share a type, so swapping wheelTimePick and
   * wheelTimeReturn would compile yet bind the wrong wheel; the same holds for the eight
   * TextViews.
   */
  protected ActivityTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView myCalendar, TextView tvAffirmTime, TextView tvDayNum, TextView tvPickHour,
      TextView tvPickMonth, TextView tvReset, TextView tvReturnHour, TextView tvReturnMonth,
      TextView tvTimeTips, WheelView wheelTimePick, WheelView wheelTimeReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myCalendar = myCalendar;
    this.tvAffirmTime = tvAffirmTime;
    this.tvDayNum = tvDayNum;
    this.tvPickHour = tvPickHour;
    this.tvPickMonth = tvPickMonth;
    this.tvReset = tvReset;
    this.tvReturnHour = tvReturnHour;
    this.tvReturnMonth = tvReturnMonth;
    this.tvTimeTips = tvTimeTips;
    this.wheelTimePick = wheelTimePick;
    this.wheelTimeReturn = wheelTimeReturn;
  }

  /**
   * The subclass implementation records the model and schedules no rebind.
   */
  public abstract void setVm(@Nullable TimePickerVM vm);

  /**
   * Returns the last model passed to setVm, or null.
   */
  @Nullable
  public TimePickerVM getVm() {
    return mVm;
  }

  /**
   * Inflates activity_time_picker under root with the default component; root supplies layout
   * parameters even when attachToRoot is false.
   */
  @NonNull
  public static ActivityTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the non-deprecated overloads delegate to with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimePickerBinding>inflateInternal(inflater, R.layout.activity_time_picker, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must add the returned root view to a hierarchy.
   */
  @NonNull
  public static ActivityTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimePickerBinding>inflateInternal(inflater, R.layout.activity_time_picker, null, false, component);
  }

  /**
   * The view passed in must have been inflated from activity_time_picker.
   */
  @NonNull
  public static ActivityTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTimePickerBinding)bind(component, view, R.layout.activity_time_picker);
  }
}
