/*
 * Typed holder for the activity_new_submit_order layout. It keeps final references to many of the
 * layout's views and a bindable SubmitOrderNewVM. Static factories inflate the layout or wrap a
 * view that was already inflated from it. The subclass resolves the views, passes them to the
 * protected constructor in its fixed order and implements setVm. Callers then reach the views
 * through these fields and the view model through getVm.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.SubmitOrderNewVM;
import com.ralsaria.wzc.view.CustomTitleBar;
import com.ralsaria.wzc.view.InsuranceServiceView;
import com.ralsaria.wzc.widget.NoScrollListview;

public abstract class ActivityNewSubmitOrderBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View includeLoading;
    /**
     * Held as ImageView, so callers can set images and listeners without a cast.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCarPic;
    @NonNull
    public final ImageView ivDrivingLicenseArrows;
    @NonNull
    public final ImageView ivIdCardArrows;
    /**
     * Held as LinearLayout; like every view field here it is final and never reassigned after
     * construction.
     */
    @NonNull
    public final LinearLayout llAddedServices;
    @NonNull
    public final LinearLayout llAuthUser;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llCancelFee;
    @NonNull
    public final LinearLayout llCarTips;
    @NonNull
    public final LinearLayout llCloseCost;
    @NonNull
    public final LinearLayout llCostDetails;
    @NonNull
    public final LinearLayout llCouponAmount;
    @NonNull
    public final LinearLayout llCouponNum;
    @NonNull
    public final LinearLayout llDataView;
    @NonNull
    public final LinearLayout llDrivingLicenseAuth;
    @NonNull
    public final LinearLayout llForbidArea;
    @NonNull
    public final LinearLayout llIdCardAuth;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final LinearLayout llSelectCoupon;
    @NonNull
    public final LinearLayout llStatusBar;
    @NonNull
    public final LinearLayout llStoreRule;
    @NonNull
    public final LinearLayout llTopBg;
    /**
     * lvBaseCost is a standard ListView, while lvService uses the project's NoScrollListview type;
     * code that sets an adapter or reads rows must use each field's own type.
     */
    @NonNull
    public final ListView lvBaseCost;
    @NonNull
    public final NoScrollListview lvService;
    /**
     * RelativeLayout fields, separate views from the LinearLayout fields with similar names such
     * as llDrivingLicenseAuth and llSelectCoupon; the two prefixes are not interchangeable.
     */
    @NonNull
    public final RelativeLayout rlDrivingLicenseAuth;
    @NonNull
    public final RelativeLayout rlIdCardAuth;
    @NonNull
    public final RelativeLayout rlSelectCoupon;
    /**
     * Held as the project's CustomTitleBar type, so its own methods can be called directly.
     */
    @NonNull
    public final CustomTitleBar titleBar;
    /**
     * TextView fields, listed alphabetically like the rest; the constructor parameters follow the
     * same order.
     */
    @NonNull
    public final TextView tvAmountDes;
    @NonNull
    public final TextView tvCarDeposit;
    @NonNull
    public final TextView tvCarDesc;
    @NonNull
    public final TextView tvCarModelName;
    @NonNull
    public final TextView tvCostDetails;
    @NonNull
    public final TextView tvCouponAmount;
    @NonNull
    public final TextView tvCouponNum;
    @NonNull
    public final TextView tvDayNum;
    @NonNull
    public final TextView tvDepositFreeDes1;
    @NonNull
    public final TextView tvDepositFreeDes2;
    @NonNull
    public final TextView tvDrivingLicenseStatus;
    @NonNull
    public final TextView tvForbidArea;
    @NonNull
    public final TextView tvIdCardStatus;
    @NonNull
    public final TextView tvIsFree;
    @NonNull
    public final TextView tvJjgz;
    @NonNull
    public final TextView tvMileageDes;
    @NonNull
    public final TextView tvOperatorName;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView tvOrderSubmit;
    @NonNull
    public final TextView tvOverTimeRulesDes;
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
    @NonNull
    public final TextView tvTimeDes1;
    @NonNull
    public final TextView tvTimeDes2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUseDes;
    @NonNull
    public final TextView tvViolationDeposit;
    /**
     * Held as the project's InsuranceServiceView type rather than a plain View.
     */
    @NonNull
    public final InsuranceServiceView vInsurance;
    /**
     * Written only by the subclass's setVm; getVm returns null until a view model has been set.
     */
    @Bindable
    protected SubmitOrderNewVM mVm;

    /**
     * Each view parameter is assigned straight to the field of the same name. Because the subclass
     * passes views by position, swapping two parameters of the same type still compiles but
     * attaches the wrong views to the fields.
     */
    protected ActivityNewSubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, View includeLoading,
                                            ImageView ivBack, ImageView ivCarPic, ImageView ivDrivingLicenseArrows,
                                            ImageView ivIdCardArrows, LinearLayout llAddedServices, LinearLayout llAuthUser,
                                            LinearLayout llBack, LinearLayout llCancelFee, LinearLayout llCarTips, LinearLayout llCloseCost,
                                            LinearLayout llCostDetails, LinearLayout llCouponAmount, LinearLayout llCouponNum,
                                            LinearLayout llDataView, LinearLayout llDrivingLicenseAuth, LinearLayout llForbidArea,
                                            LinearLayout llIdCardAuth, LinearLayout llNoData, LinearLayout llSelectCoupon,
                                            LinearLayout llStatusBar, LinearLayout llStoreRule, LinearLayout llTopBg, ListView lvBaseCost,
                                            NoScrollListview lvService, RelativeLayout rlDrivingLicenseAuth, RelativeLayout rlIdCardAuth,
                                            RelativeLayout rlSelectCoupon, CustomTitleBar titleBar, TextView tvAmountDes, TextView tvCarDeposit,
                                            TextView tvCarDesc, TextView tvCarModelName, TextView tvCostDetails, TextView tvCouponAmount,
                                            TextView tvCouponNum, TextView tvDayNum, TextView tvDepositFreeDes1, TextView tvDepositFreeDes2,
                                            TextView tvDrivingLicenseStatus, TextView tvForbidArea, TextView tvIdCardStatus, TextView tvIsFree,
                                            TextView tvJjgz, TextView tvMileageDes, TextView tvOperatorName, TextView tvOrderAmount,
                                            TextView tvOrderSubmit, TextView tvOverTimeRulesDes, TextView tvPickAddDes, TextView tvPickTime,
                                            TextView tvPickWay, TextView tvReturnAddDes, TextView tvReturnTime, TextView tvStationNamePick,
                                            TextView tvStationNameReturn, TextView tvTimeDes1, TextView tvTimeDes2, TextView tvTitle,
                                            TextView tvUseDes, TextView tvViolationDeposit, InsuranceServiceView vInsurance) {
        // _localFieldCount tells the base class how many observable slots the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLoading = includeLoading;
        this.ivBack = ivBack;
        this.ivCarPic = ivCarPic;
        this.ivDrivingLicenseArrows = ivDrivingLicenseArrows;
        this.ivIdCardArrows = ivIdCardArrows;
        this.llAddedServices = llAddedServices;
        this.llAuthUser = llAuthUser;
        this.llBack = llBack;
        this.llCancelFee = llCancelFee;
        this.llCarTips = llCarTips;
        this.llCloseCost = llCloseCost;
        this.llCostDetails = llCostDetails;
        this.llCouponAmount = llCouponAmount;
        this.llCouponNum = llCouponNum;
        this.llDataView = llDataView;
        this.llDrivingLicenseAuth = llDrivingLicenseAuth;
        this.llForbidArea = llForbidArea;
        this.llIdCardAuth = llIdCardAuth;
        this.llNoData = llNoData;
        this.llSelectCoupon = llSelectCoupon;
        this.llStatusBar = llStatusBar;
        this.llStoreRule = llStoreRule;
        this.llTopBg = llTopBg;
        this.lvBaseCost = lvBaseCost;
        this.lvService = lvService;
        this.rlDrivingLicenseAuth = rlDrivingLicenseAuth;
        this.rlIdCardAuth = rlIdCardAuth;
        this.rlSelectCoupon = rlSelectCoupon;
        this.titleBar = titleBar;
        this.tvAmountDes = tvAmountDes;
        this.tvCarDeposit = tvCarDeposit;
        this.tvCarDesc = tvCarDesc;
        this.tvCarModelName = tvCarModelName;
        this.tvCostDetails = tvCostDetails;
        this.tvCouponAmount = tvCouponAmount;
        this.tvCouponNum = tvCouponNum;
        this.tvDayNum = tvDayNum;
        this.tvDepositFreeDes1 = tvDepositFreeDes1;
        this.tvDepositFreeDes2 = tvDepositFreeDes2;
        this.tvDrivingLicenseStatus = tvDrivingLicenseStatus;
        this.tvForbidArea = tvForbidArea;
        this.tvIdCardStatus = tvIdCardStatus;
        this.tvIsFree = tvIsFree;
        this.tvJjgz = tvJjgz;
        this.tvMileageDes = tvMileageDes;
        this.tvOperatorName = tvOperatorName;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderSubmit = tvOrderSubmit;
        this.tvOverTimeRulesDes = tvOverTimeRulesDes;
        this.tvPickAddDes = tvPickAddDes;
        this.tvPickTime = tvPickTime;
        this.tvPickWay = tvPickWay;
        this.tvReturnAddDes = tvReturnAddDes;
        this.tvReturnTime = tvReturnTime;
        this.tvStationNamePick = tvStationNamePick;
        this.tvStationNameReturn = tvStationNameReturn;
        this.tvTimeDes1 = tvTimeDes1;
        this.tvTimeDes2 = tvTimeDes2;
        this.tvTitle = tvTitle;
        this.tvUseDes = tvUseDes;
        this.tvViolationDeposit = tvViolationDeposit;
        this.vInsurance = vInsurance;
    }

    /**
     * The subclass decides how storing the view model schedules a refresh of the bound views.
     */
    public abstract void setVm(@Nullable SubmitOrderNewVM vm);

    public SubmitOrderNewVM getVm() {
        return mVm;
    }

    /**
     * When attachToRoot is true and root is non-null, the layout is added to root; otherwise root,
     * if given, only supplies layout parameters.
     */
    @NonNull
    public static ActivityNewSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that lets a caller pass a DataBindingComponent; the plain overloads pass
     * the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityNewSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewSubmitOrderBinding>inflateInternal(inflater, R.layout.activity_new_submit_order, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root has no layout parameters until it is attached.
     */
    @NonNull
    public static ActivityNewSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewSubmitOrderBinding>inflateInternal(inflater, R.layout.activity_new_submit_order, null, false, component);
    }

    /**
     * For a view already inflated from activity_new_submit_order; it creates a binding instead of
     * inflating again.
     */
    public static ActivityNewSubmitOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view having been inflated from activity_new_submit_order, so the
     * binding returned is of this class.
     */
    @Deprecated
    public static ActivityNewSubmitOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewSubmitOrderBinding) bind(component, view, R.layout.activity_new_submit_order);
    }
}
