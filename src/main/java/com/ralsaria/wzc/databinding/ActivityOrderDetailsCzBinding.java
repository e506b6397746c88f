/*
 * Holds typed, final references to the views of the activity_order_details_cz layout plus a
 * CZOrderDetailsVM slot, and supplies the static entry points that inflate or attach to that
 * layout. The non-deprecated inflate and bind overloads fetch the default component from
 * DataBindingUtil and forward to deprecated overloads, which pass
 * R.layout.activity_order_details_cz to ViewDataBinding and return the binding it builds for that
 * layout id. The constructor only stores the view references it is given. The view model lives in
 * mVm, which getVm returns; setVm is abstract, so how a value reaches mVm is up to the subclass.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralsaria.wzc.R;

/**
 * Abstract because setVm and the binding pass are left to a concrete subclass; callers obtain
 * instances through inflate or bind, as the constructor is protected.
 */
public abstract class ActivityOrderDetailsCzBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.CardView cvBottom;
    /**
     * Declared as a plain View, so callers need a cast to reach anything beyond View methods; the
     * same holds for lineDeposit.
     */
    @NonNull
    public final android.view.View includeLoading;
    @NonNull
    public final android.widget.ImageView ivAliFreeArrows;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCarPic;
    @NonNull
    public final android.widget.ImageView ivDepositArrows;
    @NonNull
    public final android.widget.ImageView ivDrivingLicenseArrows;
    @NonNull
    public final android.widget.ImageView ivIdCardArrows;
    @NonNull
    public final android.view.View lineDeposit;
    /**
     * This class writes to none of these containers itself; callers use the fields directly, for
     * example to change visibility or attach click listeners.
     */
    @NonNull
    public final android.widget.LinearLayout llAliFreeAuth;
    @NonNull
    public final android.widget.LinearLayout llAuthUser;
    @NonNull
    public final android.widget.LinearLayout llBack;
    @NonNull
    public final android.widget.LinearLayout llCancelFee;
    @NonNull
    public final android.widget.LinearLayout llCkzp;
    @NonNull
    public final android.widget.LinearLayout llCkzpP;
    @NonNull
    public final android.widget.LinearLayout llCostDetails;
    @NonNull
    public final android.widget.LinearLayout llCostDetailsAmount;
    @NonNull
    public final android.widget.LinearLayout llCountDown;
    @NonNull
    public final android.widget.LinearLayout llCouponAmount;
    @NonNull
    public final android.widget.LinearLayout llCouponNum;
    @NonNull
    public final android.widget.LinearLayout llDataView;
    @NonNull
    public final android.widget.LinearLayout llDeposit;
    @NonNull
    public final android.widget.LinearLayout llDepositPay;
    @NonNull
    public final android.widget.LinearLayout llDots;
    @NonNull
    public final android.widget.LinearLayout llDrivingLicenseAuth;
    @NonNull
    public final android.widget.LinearLayout llIdCardAuth;
    @NonNull
    public final android.widget.LinearLayout llInsuranceCharge;
    @NonNull
    public final android.widget.LinearLayout llLxkf;
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final android.widget.LinearLayout llOperator;
    @NonNull
    public final android.widget.LinearLayout llOrderStatus;
    @NonNull
    public final android.widget.LinearLayout llOrderTopBg;
    @NonNull
    public final android.widget.LinearLayout llRefundDetails;
    @NonNull
    public final android.widget.LinearLayout llSelectCoupon;
    @NonNull
    public final android.widget.LinearLayout llStatusBar;
    /**
     * Typed as the app's NoScrollListview rather than a framework list, so the view passed at this
     * position must be of that class.
     */
    @NonNull
    public final com.ralsaria.wzc.widget.NoScrollListview lvBaseCost;
    @NonNull
    public final android.widget.RelativeLayout rlAliFreeAuth;
    @NonNull
    public final android.widget.RelativeLayout rlDayNum;
    @NonNull
    public final android.widget.RelativeLayout rlDepositPay;
    @NonNull
    public final android.widget.RelativeLayout rlDrivingLicenseAuth;
    @NonNull
    public final android.widget.RelativeLayout rlIdCardAuth;
    @NonNull
    public final android.widget.RelativeLayout rlSelectCoupon;
    /**
     * Typed as the app's CustomTitleBar, so code holding the binding can call its methods without
     * a cast.
     */
    @NonNull
    public final com.ralsaria.wzc.view.CustomTitleBar titleBar;
    /**
     * TextViews make up most of the fields; this class sets no text on them, so their content
     * comes from whoever holds the binding.
     */
    @NonNull
    public final android.widget.TextView tvAliFreeDes;
    @NonNull
    public final android.widget.TextView tvAliFreeStatus;
    @NonNull
    public final android.widget.TextView tvAmountDes;
    @NonNull
    public final android.widget.TextView tvCancelOrder;
    @NonNull
    public final android.widget.TextView tvCarDeposit;
    @NonNull
    public final android.widget.TextView tvCarDesc;
    @NonNull
    public final android.widget.TextView tvCarModelName;
    @NonNull
    public final android.widget.TextView tvCouponAmount;
    @NonNull
    public final android.widget.TextView tvCouponNum;
    @NonNull
    public final android.widget.TextView tvDayNum;
    @NonNull
    public final android.widget.TextView tvDepositStatus;
    @NonNull
    public final android.widget.TextView tvDrivingLicenseStatus;
    @NonNull
    public final android.widget.TextView tvIdCardStatus;
    @NonNull
    public final android.widget.TextView tvInsuranceAmount;
    @NonNull
    public final android.widget.TextView tvInsuranceDes;
    @NonNull
    public final android.widget.TextView tvInsuranceName;
    @NonNull
    public final android.widget.TextView tvIsFree;
    @NonNull
    public final android.widget.TextView tvJjgz;
    @NonNull
    public final android.widget.TextView tvOperatorName;
    @NonNull
    public final android.widget.TextView tvOrderAmount;
    @NonNull
    public final android.widget.TextView tvOrderNum;
    @NonNull
    public final android.widget.TextView tvOrderPay;
    @NonNull
    public final android.widget.TextView tvOrderStatus;
    @NonNull
    public final android.widget.TextView tvOrderTime;
    @NonNull
    public final android.widget.TextView tvOverTimeRulesDes;
    @NonNull
    public final android.widget.TextView tvPayAmount;
    @NonNull
    public final android.widget.TextView tvPickAddDes;
    @NonNull
    public final android.widget.TextView tvPickTime;
    @NonNull
    public final android.widget.TextView tvPickWay;
    @NonNull
    public final android.widget.TextView tvReturnAddDes;
    @NonNull
    public final android.widget.TextView tvReturnTime;
    @NonNull
    public final android.widget.TextView tvStationNamePick;
    @NonNull
    public final android.widget.TextView tvStationNameReturn;
    @NonNull
    public final android.widget.TextView tvStatusDes;
    @NonNull
    public final android.widget.TextView tvTimeDes1;
    @NonNull
    public final android.widget.TextView tvTimeDes2;
    @NonNull
    public final android.widget.TextView tvTimeMinute;
    @NonNull
    public final android.widget.TextView tvTimeSecond;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvViolationDeposit;
    @NonNull
    public final android.widget.TextView tvViolationDepositDes;
    @Bindable
    protected com.ralsaria.wzc.activity.vm.CZOrderDetailsVM mVm;

    /**
     * Takes one view per field, in the same order as the field declarations, together with the
     * component, the root and the number of observable fields the subclass will register. Two
     * parameters of the same type can be swapped by a caller without a compile error, so this
     * order is a contract with every subclass call.
     */
    protected ActivityOrderDetailsCzBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.CardView cvBottom
        , android.view.View includeLoading
        , android.widget.ImageView ivAliFreeArrows
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivCarPic
        , android.widget.ImageView ivDepositArrows
        , android.widget.ImageView ivDrivingLicenseArrows
        , android.widget.ImageView ivIdCardArrows
        , android.view.View lineDeposit
        , android.widget.LinearLayout llAliFreeAuth
        , android.widget.LinearLayout llAuthUser
        , android.widget.LinearLayout llBack
        , android.widget.LinearLayout llCancelFee
        , android.widget.LinearLayout llCkzp
        , android.widget.LinearLayout llCkzpP
        , android.widget.LinearLayout llCostDetails
        , android.widget.LinearLayout llCostDetailsAmount
        , android.widget.LinearLayout llCountDown
        , android.widget.LinearLayout llCouponAmount
        , android.widget.LinearLayout llCouponNum
        , android.widget.LinearLayout llDataView
        , android.widget.LinearLayout llDeposit
        , android.widget.LinearLayout llDepositPay
        , android.widget.LinearLayout llDots
        , android.widget.LinearLayout llDrivingLicenseAuth
        , android.widget.LinearLayout llIdCardAuth
        , android.widget.LinearLayout llInsuranceCharge
        , android.widget.LinearLayout llLxkf
        , android.widget.LinearLayout llNoData
        , android.widget.LinearLayout llOperator
        , android.widget.LinearLayout llOrderStatus
        , android.widget.LinearLayout llOrderTopBg
        , android.widget.LinearLayout llRefundDetails
        , android.widget.LinearLayout llSelectCoupon
        , android.widget.LinearLayout llStatusBar
        , com.ralsaria.wzc.widget.NoScrollListview lvBaseCost
        , android.widget.RelativeLayout rlAliFreeAuth
        , android.widget.RelativeLayout rlDayNum
        , android.widget.RelativeLayout rlDepositPay
        , android.widget.RelativeLayout rlDrivingLicenseAuth
        , android.widget.RelativeLayout rlIdCardAuth
        , android.widget.RelativeLayout rlSelectCoupon
        , com.ralsaria.wzc.view.CustomTitleBar titleBar
        , android.widget.TextView tvAliFreeDes
        , android.widget.TextView tvAliFreeStatus
        , android.widget.TextView tvAmountDes
        , android.widget.TextView tvCancelOrder
        , android.widget.TextView tvCarDeposit
        , android.widget.TextView tvCarDesc
        , android.widget.TextView tvCarModelName
        , android.widget.TextView tvCouponAmount
        , android.widget.TextView tvCouponNum
        , android.widget.TextView tvDayNum
        , android.widget.TextView tvDepositStatus
        , android.widget.TextView tvDrivingLicenseStatus
        , android.widget.TextView tvIdCardStatus
        , android.widget.TextView tvInsuranceAmount
        , android.widget.TextView tvInsuranceDes
        , android.widget.TextView tvInsuranceName
        , android.widget.TextView tvIsFree
        , android.widget.TextView tvJjgz
        , android.widget.TextView tvOperatorName
        , android.widget.TextView tvOrderAmount
        , android.widget.TextView tvOrderNum
        , android.widget.TextView tvOrderPay
        , android.widget.TextView tvOrderStatus
        , android.widget.TextView tvOrderTime
        , android.widget.TextView tvOverTimeRulesDes
        , android.widget.TextView tvPayAmount
        , android.widget.TextView tvPickAddDes
        , android.widget.TextView tvPickTime
        , android.widget.TextView tvPickWay
        , android.widget.TextView tvReturnAddDes
        , android.widget.TextView tvReturnTime
        , android.widget.TextView tvStationNamePick
        , android.widget.TextView tvStationNameReturn
        , android.widget.TextView tvStatusDes
        , android.widget.TextView tvTimeDes1
        , android.widget.TextView tvTimeDes2
        , android.widget.TextView tvTimeMinute
        , android.widget.TextView tvTimeSecond
        , android.widget.TextView tvTitle
        , android.widget.TextView tvViolationDeposit
        , android.widget.TextView tvViolationDepositDes
    ) {
        // Runs before any field is set, as Java requires; ViewDataBinding uses it to keep the
        // component and root and to size its observer list from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one parameter into the field of the same name; a final field left
        // unassigned, or assigned twice, would not compile.
        this.cvBottom = cvBottom;
        this.includeLoading = includeLoading;
        this.ivAliFreeArrows = ivAliFreeArrows;
        this.ivBack = ivBack;
        this.ivCarPic = ivCarPic;
        this.ivDepositArrows = ivDepositArrows;
        this.ivDrivingLicenseArrows = ivDrivingLicenseArrows;
        this.ivIdCardArrows = ivIdCardArrows;
        this.lineDeposit = lineDeposit;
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
        this.llDataView = llDataView;
        this.llDeposit = llDeposit;
        this.llDepositPay = llDepositPay;
        this.llDots = llDots;
        this.llDrivingLicenseAuth = llDrivingLicenseAuth;
        this.llIdCardAuth = llIdCardAuth;
        this.llInsuranceCharge = llInsuranceCharge;
        this.llLxkf = llLxkf;
        this.llNoData = llNoData;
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
        this.titleBar = titleBar;
        this.tvAliFreeDes = tvAliFreeDes;
        this.tvAliFreeStatus = tvAliFreeStatus;
        this.tvAmountDes = tvAmountDes;
        this.tvCancelOrder = tvCancelOrder;
        this.tvCarDeposit = tvCarDeposit;
        this.tvCarDesc = tvCarDesc;
        this.tvCarModelName = tvCarModelName;
        this.tvCouponAmount = tvCouponAmount;
        this.tvCouponNum = tvCouponNum;
        this.tvDayNum = tvDayNum;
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
        this.tvStationNamePick = tvStationNamePick;
        this.tvStationNameReturn = tvStationNameReturn;
        this.tvStatusDes = tvStatusDes;
        this.tvTimeDes1 = tvTimeDes1;
        this.tvTimeDes2 = tvTimeDes2;
        this.tvTimeMinute = tvTimeMinute;
        this.tvTimeSecond = tvTimeSecond;
        this.tvTitle = tvTitle;
        this.tvViolationDeposit = tvViolationDeposit;
        this.tvViolationDepositDes = tvViolationDepositDes;
    }
    /**
     * Abstract: each concrete binding decides how the value reaches mVm and whether a rebind
     * follows.
     */
    public abstract void setVm(@Nullable com.ralsaria.wzc.activity.vm.CZOrderDetailsVM vm);
    /**
     * Reads the field without locking or copying; null until a view model has been assigned.
     */
    @Nullable
    public com.ralsaria.wzc.activity.vm.CZOrderDetailsVM getVm() {
        return mVm;
    }
    /**
     * Uses the component set with DataBindingUtil.setDefaultComponent, which may be null; when
     * attachToRoot is true the inflated hierarchy is added to root, and a non-null root also
     * supplies layout params either way.
     */
    @NonNull
    public static ActivityOrderDetailsCzBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated, yet each non-deprecated inflate here reaches this overload or the one below, so
     * these two carry the actual inflation with the fixed layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderDetailsCzBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailsCzBinding>inflateInternal(inflater, R.layout.activity_order_details_cz, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent: root null and attachToRoot false mean the layout params of the
     * layout's root element are not resolved against any parent, and the caller must attach the
     * returned root view itself.
     */
    @NonNull
    public static ActivityOrderDetailsCzBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form with no parent and no attachment, but with an explicit
     * component.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderDetailsCzBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailsCzBinding>inflateInternal(inflater, R.layout.activity_order_details_cz, null, false, component);
    }
    /**
     * Binds to a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static ActivityOrderDetailsCzBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated, but the one-argument bind forwards here; the cast relies on the binding returned
     * for this layout id being a subclass of this type.
     */
    @Deprecated
    public static ActivityOrderDetailsCzBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityOrderDetailsCzBinding)bind(component, view, R.layout.activity_order_details_cz);
    }
}
