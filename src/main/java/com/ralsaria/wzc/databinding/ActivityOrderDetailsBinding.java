/*
 * Holds final, typed references to each id-bearing view of the order details layout, plus a
 * nullable OrderDetailsVM, and offers static factories that inflate or bind that layout. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those call into ViewDataBinding with R.layout.activity_order_details and
 * cast the result to this type. A concrete subclass passes the mapped views to the protected
 * constructor in one fixed order and implements setVm, which decides how a new view model reaches
 * the views.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.OrderDetailsVM;
import com.ralsaria.wzc.widget.NoScrollListview;

/**
 * Instances come only from a subclass, reached through inflate or bind. Every view field is
 * assigned once in the constructor and cannot be reassigned afterwards.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  /**
   * Typed as the support-library CardView, so the view passed in must be that class or a subclass
   * of it.
   */
  @NonNull
  public final CardView cvBottom;

  /**
   * Typed as plain View, so code that needs widget-specific methods on it must cast.
   */
  @NonNull
  public final View includeLoading;

  @NonNull
  public final ImageView ivAliFreeArrows;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCarPic;

  @NonNull
  public final ImageView ivDepositArrows;

  @NonNull
  public final ImageView ivDrivingLicenseArrows;

  @NonNull
  public final ImageView ivIdCardArrows;

  /**
   * LinearLayout fields run from here through llStatusBar, the largest group after the TextViews.
   */
  @NonNull
  public final LinearLayout llAliFreeAuth;

  @NonNull
  public final LinearLayout llAuthUser;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCancelFee;

  @NonNull
  public final LinearLayout llCkzp;

  @NonNull
  public final LinearLayout llCkzpP;

  @NonNull
  public final LinearLayout llCostDetails;

  @NonNull
  public final LinearLayout llCostDetailsAmount;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llCouponAmount;

  @NonNull
  public final LinearLayout llCouponNum;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llDepositPay;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final LinearLayout llDrivingLicenseAuth;

  @NonNull
  public final LinearLayout llIdCardAuth;

  @NonNull
  public final LinearLayout llInsuranceCharge;

  @NonNull
  public final LinearLayout llLxkf;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llOrderTopBg;

  @NonNull
  public final LinearLayout llRefundDetails;

  @NonNull
  public final LinearLayout llSelectCoupon;

  @NonNull
  public final LinearLayout llStatusBar;

  /**
   * The only list field in this binding, typed as the project's NoScrollListview rather than a
   * plain ListView.
   */
  @NonNull
  public final NoScrollListview lvBaseCost;

  /**
   * RelativeLayout fields run from here through rlSelectCoupon.
   */
  @NonNull
  public final RelativeLayout rlAliFreeAuth;

  @NonNull
  public final RelativeLayout rlDayNum;

  @NonNull
  public final RelativeLayout rlDepositPay;

  @NonNull
  public final RelativeLayout rlDrivingLicenseAuth;

  @NonNull
  public final RelativeLayout rlIdCardAuth;

  @NonNull
  public final RelativeLayout rlSelectCoupon;

  /**
   * TextView fields run from here through tvTitle. This class writes to none of them, so any text
   * they show is set by other code.
   */
  @NonNull
  public final TextView tvAliFreeDes;

  @NonNull
  public final TextView tvAliFreeStatus;

  @NonNull
  public final TextView tvAmountDes;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCarDesc;

  @NonNull
  public final TextView tvCarModelName;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvDepositDes;

  @NonNull
  public final TextView tvDepositStatus;

  @NonNull
  public final TextView tvDrivingLicenseStatus;

  @NonNull
  public final TextView tvIdCardStatus;

  @NonNull
  public final TextView tvInsuranceAmount;

  @NonNull
  public final TextView tvInsuranceDes;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvIsFree;

  @NonNull
  public final TextView tvJjgz;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOverTimeRulesDes;

  @NonNull
  public final TextView tvPayAmount;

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
  public final TextView tvStaAddPick;

  @NonNull
  public final TextView tvStaAddReturn;

  @NonNull
  public final TextView tvStationNamePick;

  @NonNull
  public final TextView tvStationNameReturn;

  @NonNull
  public final TextView tvStatusDes;

  @NonNull
  public final TextView tvTimeDes1;

  @NonNull
  public final TextView tvTimeDes2;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OrderDetailsVM mVm;

  /**
   * Arguments follow the field declaration order, from cvBottom first to tvTitle last. Many
   * neighbouring arguments share a type, so swapping two TextViews would still compile but attach
   * each field to the wrong view. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBottom, View includeLoading, ImageView ivAliFreeArrows, ImageView ivBack,
      ImageView ivCarPic, ImageView ivDepositArrows, ImageView ivDrivingLicenseArrows,
      ImageView ivIdCardArrows, LinearLayout llAliFreeAuth, LinearLayout llAuthUser,
      LinearLayout llBack, LinearLayout llCancelFee, LinearLayout llCkzp, LinearLayout llCkzpP,
      LinearLayout llCostDetails, LinearLayout llCostDetailsAmount, LinearLayout llCountDown,
      LinearLayout llCouponAmount, LinearLayout llCouponNum, LinearLayout llDeposit,
      LinearLayout llDepositPay, LinearLayout llDots, LinearLayout llDrivingLicenseAuth,
      LinearLayout llIdCardAuth, LinearLayout llInsuranceCharge, LinearLayout llLxkf,
      LinearLayout llOperator, LinearLayout llOrderStatus, LinearLayout llOrderTopBg,
      LinearLayout llRefundDetails, LinearLayout llSelectCoupon, LinearLayout llStatusBar,
      NoScrollListview lvBaseCost, RelativeLayout rlAliFreeAuth, RelativeLayout rlDayNum,
      RelativeLayout rlDepositPay, RelativeLayout rlDrivingLicenseAuth,
      RelativeLayout rlIdCardAuth, RelativeLayout rlSelectCoupon, TextView tvAliFreeDes,
      TextView tvAliFreeStatus, TextView tvAmountDes, TextView tvCancelOrder, TextView tvCarDesc,
      TextView tvCarModelName, TextView tvCouponAmount, TextView tvCouponNum, TextView tvDayNum,
      TextView tvDepositDes, TextView tvDepositStatus, TextView tvDrivingLicenseStatus,
      TextView tvIdCardStatus, TextView tvInsuranceAmount, TextView tvInsuranceDes,
      TextView tvInsuranceName, TextView tvIsFree, TextView tvJjgz, TextView tvOperatorName,
      TextView tvOrderAmount, TextView tvOrderNum, TextView tvOrderPay, TextView tvOrderStatus,
      TextView tvOrderTime, TextView tvOverTimeRulesDes, TextView tvPayAmount,
      TextView tvPickAddDes, TextView tvPickTime, TextView tvPickWay, TextView tvReturnAddDes,
      TextView tvReturnTime, TextView tvStaAddPick, TextView tvStaAddReturn,
      TextView tvStationNamePick, TextView tvStationNameReturn, TextView tvStatusDes,
      TextView tvTimeDes1, TextView tvTimeDes2, TextView tvTimeMinute, TextView tvTimeSecond,
      TextView tvTitle) {
    // Java requires the parent call first; it records the component, root and field count before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the field of the same name, so a field refers to
    // exactly the view the subclass passed for it.
    this.cvBottom = cvBottom;
    this.includeLoading = includeLoading;
    this.ivAliFreeArrows = ivAliFreeArrows;
    this.ivBack = ivBack;
    this.ivCarPic = ivCarPic;
    this.ivDepositArrows = ivDepositArrows;
    this.ivDrivingLicenseArrows = ivDrivingLicenseArrows;
    this.ivIdCardArrows = ivIdCardArrows;
    this.llAliFreeAuth = llAliFreeAuth;
    this.llAuthUser = llAuthUser;
    this.llBack = llBack;
    this.llCancelFee = llCancelFee;
    this.llCkzp = llCkzp;
    this.llCkzpP = llCkzpP;
    this.llCostDetails = llCostDetails;
    this.llCostDetailsAmount = llCostDetailsAmount;
    this.llCountDown = llCountDown;
    this.llCouponAmount = llCouponAmount;
    this.llCouponNum = llCouponNum;
    this.llDeposit = llDeposit;
    this.llDepositPay = llDepositPay;
    this.llDots = llDots;
    this.llDrivingLicenseAuth = llDrivingLicenseAuth;
    this.llIdCardAuth = llIdCardAuth;
    this.llInsuranceCharge = llInsuranceCharge;
    this.llLxkf = llLxkf;
    this.llOperator = llOperator;
    this.llOrderStatus = llOrderStatus;
    this.llOrderTopBg = llOrderTopBg;
    this.llRefundDetails = llRefundDetails;
    this.llSelectCoupon = llSelectCoupon;
    this.llStatusBar = llStatusBar;
    this.lvBaseCost = lvBaseCost;
    this.rlAliFreeAuth = rlAliFreeAuth;
    this.rlDayNum = rlDayNum;
    this.rlDepositPay = rlDepositPay;
    this.rlDrivingLicenseAuth = rlDrivingLicenseAuth;
    this.rlIdCardAuth = rlIdCardAuth;
    this.rlSelectCoupon = rlSelectCoupon;
    this.tvAliFreeDes = tvAliFreeDes;
    this.tvAliFreeStatus = tvAliFreeStatus;
    this.tvAmountDes = tvAmountDes;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCarDesc = tvCarDesc;
    this.tvCarModelName = tvCarModelName;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponNum = tvCouponNum;
    this.tvDayNum = tvDayNum;
    this.tvDepositDes = tvDepositDes;
    this.tvDepositStatus = tvDepositStatus;
    this.tvDrivingLicenseStatus = tvDrivingLicenseStatus;
    this.tvIdCardStatus = tvIdCardStatus;
    this.tvInsuranceAmount = tvInsuranceAmount;
    this.tvInsuranceDes = tvInsuranceDes;
    this.tvInsuranceName = tvInsuranceName;
    this.tvIsFree = tvIsFree;
    this.tvJjgz = tvJjgz;
    this.tvOperatorName = tvOperatorName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOverTimeRulesDes = tvOverTimeRulesDes;
    this.tvPayAmount = tvPayAmount;
    this.tvPickAddDes = tvPickAddDes;
    this.tvPickTime = tvPickTime;
    this.tvPickWay = tvPickWay;
    this.tvReturnAddDes = tvReturnAddDes;
    this.tvReturnTime = tvReturnTime;
    this.tvStaAddPick = tvStaAddPick;
    this.tvStaAddReturn = tvStaAddReturn;
    this.tvStationNamePick = tvStationNamePick;
    this.tvStationNameReturn = tvStationNameReturn;
    this.tvStatusDes = tvStatusDes;
    this.tvTimeDes1 = tvTimeDes1;
    this.tvTimeDes2 = tvTimeDes2;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the subclass decides whether storing a new view model also schedules a rebind.
   */
  public abstract void setVm(@Nullable OrderDetailsVM vm);

  /**
   * Returns whatever setVm last stored, or null if setVm was never called.
   */
  @Nullable
  public OrderDetailsVM getVm() {
    return mVm;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated view is added to root;
   * when false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that does the work: inflateInternal inflates R.layout.activity_order_details with
   * the given component and returns the binding under this type.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated view is left unattached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so no layout parameters come from a parent view.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for the view as R.layout.activity_order_details and casts it to
   * this type, so the view must come from that layout.
   */
  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
