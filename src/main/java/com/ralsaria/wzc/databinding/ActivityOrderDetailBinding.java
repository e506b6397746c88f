/*
 * Declares the typed handle for the order detail layout. It exposes named views as final fields
 * and holds two bindable variables, an OrderDetailVM and an OrderDetailAdapter. It offers the same
 * inflate and bind factories as the clue binding, all resolving against
 * R.layout.activity_order_detail. Both setters are abstract, so a subclass decides what setting
 * each variable triggers. The getters return the stored field, which is null until its setter
 * runs.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.OrderDetailVM;
import com.ralsaria.wzc.adapter.OrderDetailAdapter;
import com.ralsaria.wzc.view.CustomTitleBar;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.ralsaria.wzc.widget.ListViewForScrollView;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is final, so it refers to the same
   * view for the binding's whole life.
   */
  @NonNull
  public final ImageView ivCarPic;

  @NonNull
  public final ImageView ivCkzp;

  @NonNull
  public final ImageView ivLxkf;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llCertificated;

  @NonNull
  public final LinearLayout llJyj;

  @NonNull
  public final LinearLayout llRefundDetails;

  @NonNull
  public final LinearLayout llSelectCoupon;

  @NonNull
  public final LinearLayout llStationNamePick;

  @NonNull
  public final LinearLayout llStationNameReturn;

  @NonNull
  public final LinearLayout llYjFinish;

  @NonNull
  public final LinearLayout llYjStatusNo;

  @NonNull
  public final LinearLayout llYjStatusYes;

  @NonNull
  public final LinearLayout llZmf;

  @NonNull
  public final ListViewForScrollView lvBaseCost;

  @NonNull
  public final RelativeLayout rlOrderStatus;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TopCountDownTips topCountDown;

  @NonNull
  public final TextView tvAddOrStaPick;

  @NonNull
  public final TextView tvAddOrStaReturn;

  @NonNull
  public final TextView tvCostTitle;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvDriverGo;

  @NonNull
  public final TextView tvIdGo;

  @NonNull
  public final TextView tvJyjGo;

  @NonNull
  public final TextView tvOrderCancel;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOverTimeRules;

  @NonNull
  public final TextView tvPickAddDes;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvPickWay;

  @NonNull
  public final TextView tvReturnAddDes;

  @NonNull
  public final TextView tvReturnTime;

  @NonNull
  public final TextView tvStationNamePick;

  @NonNull
  public final TextView tvStationNameReturn;

  /**
   * Only the subclass's setVm writes this field. getVm returns it unchanged.
   */
  @Bindable
  protected OrderDetailVM mVm;

  /**
   * Kept separate from mVm, so the two variables can be set in either order or independently.
   */
  @Bindable
  protected OrderDetailAdapter mAdp;

  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCarPic, ImageView ivCkzp, ImageView ivLxkf, ImageView ivOrderStatus,
      LinearLayout llBtn, LinearLayout llCarInfo, LinearLayout llCertificated, LinearLayout llJyj,
      LinearLayout llRefundDetails, LinearLayout llSelectCoupon, LinearLayout llStationNamePick,
      LinearLayout llStationNameReturn, LinearLayout llYjFinish, LinearLayout llYjStatusNo,
      LinearLayout llYjStatusYes, LinearLayout llZmf, ListViewForScrollView lvBaseCost,
      RelativeLayout rlOrderStatus, CustomTitleBar titleBar, TopCountDownTips topCountDown,
      TextView tvAddOrStaPick, TextView tvAddOrStaReturn, TextView tvCostTitle, TextView tvDayNum,
      TextView tvDriverGo, TextView tvIdGo, TextView tvJyjGo, TextView tvOrderCancel,
      TextView tvOrderNum, TextView tvOrderPay, TextView tvOverTimeRules, TextView tvPickAddDes,
      TextView tvPickTime, TextView tvPickWay, TextView tvReturnAddDes, TextView tvReturnTime,
      TextView tvStationNamePick, TextView tvStationNameReturn) {
    // The base class gets the root and the observed-field count. Each view argument is stored in
    // the field of the same name, matching the parameter order exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarPic = ivCarPic;
    this.ivCkzp = ivCkzp;
    this.ivLxkf = ivLxkf;
    this.ivOrderStatus = ivOrderStatus;
    this.llBtn = llBtn;
    this.llCarInfo = llCarInfo;
    this.llCertificated = llCertificated;
    this.llJyj = llJyj;
    this.llRefundDetails = llRefundDetails;
    this.llSelectCoupon = llSelectCoupon;
    this.llStationNamePick = llStationNamePick;
    this.llStationNameReturn = llStationNameReturn;
    this.llYjFinish = llYjFinish;
    this.llYjStatusNo = llYjStatusNo;
    this.llYjStatusYes = llYjStatusYes;
    this.llZmf = llZmf;
    this.lvBaseCost = lvBaseCost;
    this.rlOrderStatus = rlOrderStatus;
    this.titleBar = titleBar;
    this.topCountDown = topCountDown;
    this.tvAddOrStaPick = tvAddOrStaPick;
    this.tvAddOrStaReturn = tvAddOrStaReturn;
    this.tvCostTitle = tvCostTitle;
    this.tvDayNum = tvDayNum;
    this.tvDriverGo = tvDriverGo;
    this.tvIdGo = tvIdGo;
    this.tvJyjGo = tvJyjGo;
    this.tvOrderCancel = tvOrderCancel;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPay = tvOrderPay;
    this.tvOverTimeRules = tvOverTimeRules;
    this.tvPickAddDes = tvPickAddDes;
    this.tvPickTime = tvPickTime;
    this.tvPickWay = tvPickWay;
    this.tvReturnAddDes = tvReturnAddDes;
    this.tvReturnTime = tvReturnTime;
    this.tvStationNamePick = tvStationNamePick;
    this.tvStationNameReturn = tvStationNameReturn;
  }

  /**
   * Abstract, so the subclass decides what setting the view model triggers.
   */
  public abstract void setVm(@Nullable OrderDetailVM vm);

  @Nullable
  public OrderDetailVM getVm() {
    return mVm;
  }

  /**
   * Abstract like setVm. The subclass decides whether and how the adapter reaches the views.
   */
  public abstract void setAdp(@Nullable OrderDetailAdapter adp);

  @Nullable
  public OrderDetailAdapter getAdp() {
    return mAdp;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, then delegates to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Uses the default component to attach to a view inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for activity_order_detail on the given view and casts it to this type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
