/*
 * Binds an order detail screen to an OrderDetailVM and an OrderDetailAdapter through the Android
 * data binding library. The constructor collects the layout's views into a 56-slot array, keeps
 * the ones it writes to, and requests a first full bind. Setting either variable, or a change to
 * one of five static LiveData fields on OrderDetailVM, ORs a bit into a shared dirty mask under a
 * lock. executeBindings then takes a snapshot of that mask and clears it, works out text and
 * visibility from the current values, and writes only to the views whose bits were set. One
 * reusable click listener forwards clicks from fourteen views to the view model.
 */
package com.ralsaria.wzc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralsaria.wzc.BR;
import com.ralsaria.wzc.R;

/**
 * Every mask tested in executeBindings includes 0x80, the full-invalidation bit, so a full
 * invalidation runs every compute block and every write block. The narrower part of each mask
 * picks the sources that block depends on: for example 0x90 is orderData plus full invalidation,
 * and 0xb0 adds the view model.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * No included layouts are merged, so sIncludes stays null. The table maps view resource ids to
     * slots 34 to 55 of the bindings array that mapBindings fills. Slots 0 to 33 hold views found
     * by their binding tags instead.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 34);
        sViewsWithIds.put(R.id.top_count_down, 35);
        sViewsWithIds.put(R.id.ll_car_info, 36);
        sViewsWithIds.put(R.id.rl_order_status, 37);
        sViewsWithIds.put(R.id.iv_order_status, 38);
        sViewsWithIds.put(R.id.ll_btn, 39);
        sViewsWithIds.put(R.id.tv_pick_time, 40);
        sViewsWithIds.put(R.id.tv_day_num, 41);
        sViewsWithIds.put(R.id.tv_return_time, 42);
        sViewsWithIds.put(R.id.tv_pick_way, 43);
        sViewsWithIds.put(R.id.tv_add_or_sta_pick, 44);
        sViewsWithIds.put(R.id.tv_station_name_pick, 45);
        sViewsWithIds.put(R.id.tv_pick_add_des, 46);
        sViewsWithIds.put(R.id.tv_add_or_sta_return, 47);
        sViewsWithIds.put(R.id.tv_station_name_return, 48);
        sViewsWithIds.put(R.id.tv_return_add_des, 49);
        sViewsWithIds.put(R.id.iv_car_pic, 50);
        sViewsWithIds.put(R.id.ll_certificated, 51);
        sViewsWithIds.put(R.id.ll_yjStatus_no, 52);
        sViewsWithIds.put(R.id.ll_yjStatus_yes, 53);
        sViewsWithIds.put(R.id.ll_yj_finish, 54);
        sViewsWithIds.put(R.id.tv_cost_title, 55);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundView field holds a view from a slot below 34 that the base class does not expose.
     * The number in each name is its slot in the bindings array, and executeBindings writes text
     * or visibility to these views.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    // listeners
    private OnClickListenerImpl mVmMOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and returns an array of 56 entries, one more than
     * the highest slot 55. The private constructor takes its views from this array.
     */
    public ActivityOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to the base class is the number of observed local fields, matching LiveData
     * registration slots 0 to 4 used in executeBindings. Each cast must match the view type at
     * that slot in the layout, or a ClassCastException is thrown here.
     */
    private ActivityOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[15]
            , (com.ralsaria.wzc.widget.ListViewForScrollView) bindings[22]
            , (android.widget.RelativeLayout) bindings[37]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[34]
            , (com.ralsaria.wzc.view.TopCountDownTips) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            );
        // The tags on bound views only served mapBindings as markers for finding them. They are
        // cleared once each view has been taken from the array.
        this.ivCkzp.setTag(null);
        this.ivLxkf.setTag(null);
        this.llJyj.setTag(null);
        this.llRefundDetails.setTag(null);
        this.llSelectCoupon.setTag(null);
        this.llStationNamePick.setTag(null);
        this.llStationNameReturn.setTag(null);
        this.llZmf.setTag(null);
        this.lvBaseCost.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDriverGo.setTag(null);
        this.tvIdGo.setTag(null);
        this.tvJyjGo.setTag(null);
        this.tvOrderCancel.setTag(null);
        this.tvOrderNum.setTag(null);
        this.tvOrderPay.setTag(null);
        this.tvOverTimeRules.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll comes last, after every
        // view field is assigned, because the rebind it schedules reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 7 rather than ORing it in, so the next pass recomputes and
     * writes every view. The mask field starts with all 64 bits set, and the constructor's call to
     * this method narrows it to 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings. The read uses the
     * same lock as the setters and change handlers, so a bit set on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 7 goes to setVm and id 1 goes to setAdp. Any other id is ignored and returns
     * false, telling the caller the variable is not used by this layout. A value of the wrong type
     * makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.OrderDetailVM) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.OrderDetailAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 5, notifies property id 7 and schedules a rebind. In
     * executeBindings, bit 5 selects the blocks that read vm, including the click listener and the
     * results of its isShow and desText calls.
     */
    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.OrderDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Follows the same pattern for the adapter, with bit 6 and property id 1. Only the block that
     * calls lvBaseCost.setAdapter tests bit 6, so a new adapter recomputes no text or visibility.
     */
    @Override
    public void setAdp(@Nullable com.ralsaria.wzc.adapter.OrderDetailAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered LiveData changes. localFieldId is the slot given
     * to updateLiveDataRegistration: 0 amount, 1 driverStatusText, 2 couponText, 3 idStatusText
     * and 4 orderData. Returning true requests a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDriverStatusText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCouponText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIdStatusText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmOrderData((android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.OrderDetails>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id a LiveData value change arrives with, and marks
     * its slot's bit. The bits are amount 0x1, driverStatusText 0x2, couponText 0x4, idStatusText
     * 0x8 and orderData 0x10. Any other fieldId returns false and leaves the mask alone.
     */
    private boolean onChangeVmAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> VmAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDriverStatusText(android.arch.lifecycle.MutableLiveData<java.lang.String> VmDriverStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCouponText(android.arch.lifecycle.MutableLiveData<java.lang.String> VmCouponText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIdStatusText(android.arch.lifecycle.MutableLiveData<java.lang.String> VmIdStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrderData(android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.OrderDetails> VmOrderData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works on a local snapshot of the mask, so a bit set by another thread during the pass
     * survives for the next pass instead of being wiped. Derived values are computed first in one
     * group of blocks, and the views are written afterwards in a second group.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm and mAdp are read once into locals, so every write in this pass uses the same
        // objects even if a setter runs meanwhile.
        com.ralsaria.wzc.activity.me.OrderDetailVM vm = mVm;
        com.ralsaria.wzc.adapter.OrderDetailAdapter adp = mAdp;
        OnClickListenerImpl vmMOnClickAndroidViewViewOnClickListener = null;
        android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.OrderDetails> vmOrderData = null;
        com.ralsaria.wzc.beans.OrderDetails vmOrderDataValue = null;
        java.lang.String vmDesTextVmOrderData = null;
        java.lang.String vmDesTextClxyf = null;
        java.lang.String vmDesTextYj = null;
        int vmIsShowRefund = 0;
        int vmIsShowCancelBtn = 0;
        int vmIsShowCostDetail = 0;
        int vmIsShowPayBtn = 0;
        int vmIsShowBottomView = 0;
        int vmIsShowPayDes = 0;
        int vmIsShowOverTimeCost = 0;
        java.lang.String vmOrderDataCarName = null;
        java.lang.String vmOrderDataLicense = null;
        java.lang.String vmOrderDataOrderAmount = null;
        java.lang.String vmOrderDataSweptVolume = null;
        int vmOrderDataIsFee = 0;
        java.lang.String vmOrderDataReturnViolationStatus = null;
        java.lang.String vmOrderDataYjStatus = null;
        java.lang.String vmOrderDataTransmission = null;
        java.lang.String vmOrderDataOrderNumber = null;
        java.lang.String vmOrderDataCapacity = null;
        java.lang.String vmOrderDataYj = null;
        int vmOrderDataClxyf = 0;
        java.lang.String stringValueOfVmOrderDataClxyf = null;
        boolean vmOrderDataLicenseIsNull = false;
        boolean vmOrderDataIsFeeEquals1 = false;
        boolean vmOrderDataReturnViolationStatusEquals1 = false;
        boolean vmOrderDataYjStatusEquals0 = false;
        boolean vmOrderDataYjStatusEquals1 = false;
        boolean vmOrderDataYjStatusEquals0Or1 = false;
        boolean vmOrderDataTransmissionEquals1 = false;
        java.lang.String vmOrderDataOrderAmountText = null;
        java.lang.String vmOrderDataOrderNumberText = null;
        java.lang.String vmOrderDataCapacityText = null;
        java.lang.String vmOrderDataTransmissionText = null;
        java.lang.String vmOrderDataLicenseOrCarName = null;
        int vmOrderDataIsFeeVisibility = 0;
        int tvJyjGoVisibility = 0;
        java.util.List<com.ralsaria.wzc.beans.PriceDetailBean> vmOrderDataOverPriceDetail = null;
        boolean vmOrderDataOverPriceDetailNotNull = false;
        boolean hideOrderAmount = false;
        int mboundView21Visibility = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmAmount = null;
        java.lang.String vmAmountValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmDriverStatusText = null;
        java.lang.String vmDriverStatusTextValue = null;
        boolean vmDriverStatusTextEqualsDone = false;
        int tvDriverGoVisibility = 0;
        int mboundView13Visibility = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmCouponText = null;
        java.lang.String vmCouponTextValue = null;
        boolean vmCouponTextEmpty = false;
        int mboundView23Visibility = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmIdStatusText = null;
        java.lang.String vmIdStatusTextValue = null;
        boolean vmIdStatusTextEqualsDone = false;
        int tvIdGoVisibility = 0;
        int mboundView11Visibility = 0;

        // orderData is read and registered in slot 4 even when only vm changed, because the vm
        // methods below take the LiveData itself as their argument.
        if ((dirtyFlags & 0xb0L) != 0) {

                // read OrderDetailVM.orderData
                vmOrderData = com.ralsaria.wzc.activity.me.OrderDetailVM.orderData;
                updateLiveDataRegistration(4, vmOrderData);
            // The listener depends only on vm (mask 0xa0). One instance is created lazily and
            // reused, and setValue points it at the current view model. When vm is null the local
            // stays null, so the fourteen views later receive a null listener.
            if ((dirtyFlags & 0xa0L) != 0) {

                if (vm != null) {
                    // read vm::mOnClick
                    vmMOnClickAndroidViewViewOnClickListener = (((mVmMOnClickAndroidViewViewOnClickListener == null) ? (mVmMOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmMOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
            }

                // With a null vm, every visibility here stays 0, which is View.VISIBLE, and the
                // description text stays null.
                if (vm != null) {
                    // read vm.desText(OrderDetailVM.orderData)
                    vmDesTextVmOrderData = vm.desText(vmOrderData);
                    // read vm.isShowRefund(OrderDetailVM.orderData)
                    vmIsShowRefund = vm.isShowRefund(vmOrderData);
                    // read vm.isShowCancelBtn(OrderDetailVM.orderData)
                    vmIsShowCancelBtn = vm.isShowCancelBtn(vmOrderData);
                    // read vm.isShowCostDetail(OrderDetailVM.orderData)
                    vmIsShowCostDetail = vm.isShowCostDetail(vmOrderData);
                    // read vm.isShowPayBtn(OrderDetailVM.orderData)
                    vmIsShowPayBtn = vm.isShowPayBtn(vmOrderData);
                    // read vm.isShowBottomView(OrderDetailVM.orderData)
                    vmIsShowBottomView = vm.isShowBottomView(vmOrderData);
                    // read vm.isShowPayDes(OrderDetailVM.orderData)
                    vmIsShowPayDes = vm.isShowPayDes(vmOrderData);
                    // read vm.isShowOverTimeCost(OrderDetailVM.orderData)
                    vmIsShowOverTimeCost = vm.isShowOverTimeCost(vmOrderData);
                }

                // getValue may return null before the LiveData holds an order. In that case every
                // field read below keeps its default: null strings, and 0 for isFee and clxyf.
                if (vmOrderData != null) {
                    // read OrderDetailVM.orderData.getValue()
                    vmOrderDataValue = vmOrderData.getValue();
                }
            // Reading the order's fields and building strings depends only on the order value, so
            // it runs under 0x90 and is skipped on a vm-only change.
            if ((dirtyFlags & 0x90L) != 0) {

                if (vmOrderDataValue != null) {
                    vmOrderDataCarName = vmOrderDataValue.carName;
                    vmOrderDataLicense = vmOrderDataValue.license;
                    vmOrderDataOrderAmount = vmOrderDataValue.orderAmount;
                    vmOrderDataSweptVolume = vmOrderDataValue.sweptVolume;
                    vmOrderDataIsFee = vmOrderDataValue.isFee;
                    vmOrderDataReturnViolationStatus = vmOrderDataValue.returnViolationStatus;
                    vmOrderDataYjStatus = vmOrderDataValue.yjStatus;
                    vmOrderDataTransmission = vmOrderDataValue.transmission;
                    vmOrderDataOrderNumber = vmOrderDataValue.orderNumber;
                    vmOrderDataCapacity = vmOrderDataValue.capacity;
                }

                // read orderData.getValue().license == null
                vmOrderDataLicenseIsNull = (vmOrderDataLicense) == (null);
                // The amount text is a fixed prefix followed by orderAmount. The result is never
                // null, because string concatenation appends a null amount as the text null.
                vmOrderDataOrderAmountText = ("\uffe5") + (vmOrderDataOrderAmount);
                // read orderData.getValue().isFee == 1
                vmOrderDataIsFeeEquals1 = (vmOrderDataIsFee) == (1);
                // The order number label and the capacity text below are built the same way, a
                // fixed prefix or suffix joined to the raw field. So they are never null either.
                vmOrderDataOrderNumberText = ("\u8ba2\u5355\u53f7\uff1a") + (vmOrderDataOrderNumber);
                vmOrderDataCapacityText = (vmOrderDataCapacity) + ("\u5ea7");
            // Each tested condition sets one of a pair of bits in the local mask, the lower bit
            // for false and the higher for true. Later blocks test some of these bits, such as
            // 0x40000 and 0x8000000, to decide whether a dependent value needs computing at all.
            if((dirtyFlags & 0x90L) != 0) {
                if(vmOrderDataLicenseIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x90L) != 0) {
                if(vmOrderDataIsFeeEquals1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // A null returnViolationStatus counts as not "1". That sets bit 0x4000000, so
                // overPriceDetail is never read and the amount cannot be hidden.
                if (vmOrderDataReturnViolationStatus != null) {
                    // read orderData.getValue().returnViolationStatus.equals("1")
                    vmOrderDataReturnViolationStatusEquals1 = vmOrderDataReturnViolationStatus.equals("1");
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(vmOrderDataReturnViolationStatusEquals1) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                // A null yjStatus counts as not "0". It sets 0x40000, which sends it on to the
                // equals("1") test further down, where the null check keeps that result false as
                // well.
                if (vmOrderDataYjStatus != null) {
                    // read orderData.getValue().yjStatus.equals("0")
                    vmOrderDataYjStatusEquals0 = vmOrderDataYjStatus.equals("0");
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(vmOrderDataYjStatusEquals0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // A null or non-"1" transmission yields false, which selects the second of the two
                // fixed labels for mboundView3.
                if (vmOrderDataTransmission != null) {
                    // read orderData.getValue().transmission.equals("1")
                    vmOrderDataTransmissionEquals1 = vmOrderDataTransmission.equals("1");
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(vmOrderDataTransmissionEquals1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read (orderData.getValue().isFee == 1) ? (View.VISIBLE) : (View.GONE)
                vmOrderDataIsFeeVisibility = (vmOrderDataIsFeeEquals1) ? (0) : (8);
                // read (orderData.getValue().transmission.equals("1")) ? ("\u81ea\u52a8") : ("\u624b\u52a8")
                vmOrderDataTransmissionText = (vmOrderDataTransmissionEquals1) ? ("\u81ea\u52a8") : ("\u624b\u52a8");
            }

                // yj and clxyf are read under 0xb0 rather than 0x90 because the desText calls that
                // use them must rerun when only vm changes. If the order value is null, yj stays
                // null and clxyf stays 0, so desText receives the string "0".
                if (vmOrderDataValue != null) {
                    vmOrderDataYj = vmOrderDataValue.yj;
                    vmOrderDataClxyf = vmOrderDataValue.clxyf;
                }

                // desText is called with 2 for yj here and with 1 for clxyf below. The two results
                // are later written to mboundView18 and mboundView16.
                if (vm != null) {
                    // read vm.desText(2, orderData.getValue().yj)
                    vmDesTextYj = vm.desText(2, vmOrderDataYj);
                }
                // read String.valueOf(orderData.getValue().clxyf)
                stringValueOfVmOrderDataClxyf = java.lang.String.valueOf(vmOrderDataClxyf);
                if (vm != null) {
                    // read vm.desText(1, String.valueOf(orderData.getValue().clxyf))
                    vmDesTextClxyf = vm.desText(1, stringValueOfVmOrderDataClxyf);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

                // read OrderDetailVM.amount
                vmAmount = com.ralsaria.wzc.activity.me.OrderDetailVM.amount;
                // Slot 0 ties later changes of amount to onChangeVmAmount. A null LiveData or null
                // value leaves vmAmountValue null, and mboundView30 then gets null text.
                updateLiveDataRegistration(0, vmAmount);

                if (vmAmount != null) {
                    // read OrderDetailVM.amount.getValue()
                    vmAmountValue = vmAmount.getValue();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

                // read OrderDetailVM.driverStatusText
                vmDriverStatusText = com.ralsaria.wzc.activity.me.OrderDetailVM.driverStatusText;
                // Registering slot 1 routes later changes of driverStatusText to
                // onChangeVmDriverStatusText and bit 0x2.
                updateLiveDataRegistration(1, vmDriverStatusText);

                if (vmDriverStatusText != null) {
                    // read OrderDetailVM.driverStatusText.getValue()
                    vmDriverStatusTextValue = vmDriverStatusText.getValue();
                }

                // Only an exact match with the fixed status string counts as done. A null or any
                // other value leaves it false, so tvDriverGo gets 0 (VISIBLE) and mboundView13
                // gets 8 (GONE); the two visibilities are always opposite.
                if (vmDriverStatusTextValue != null) {
                    // read driverStatusText.getValue().equals("\u5df2\u5b8c\u6210")
                    vmDriverStatusTextEqualsDone = vmDriverStatusTextValue.equals("\u5df2\u5b8c\u6210");
                }
            if((dirtyFlags & 0x82L) != 0) {
                if(vmDriverStatusTextEqualsDone) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x100000000L;
                }
            }

                // read (driverStatusText.getValue().equals("\u5df2\u5b8c\u6210")) ? (View.GONE) : (View.VISIBLE)
                tvDriverGoVisibility = (vmDriverStatusTextEqualsDone) ? (8) : (0);
                // read (driverStatusText.getValue().equals("\u5df2\u5b8c\u6210")) ? (View.VISIBLE) : (View.GONE)
                mboundView13Visibility = (vmDriverStatusTextEqualsDone) ? (0) : (8);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                // read OrderDetailVM.couponText
                vmCouponText = com.ralsaria.wzc.activity.me.OrderDetailVM.couponText;
                // Slot 2 ties changes of couponText to bit 0x4.
                updateLiveDataRegistration(2, vmCouponText);

                if (vmCouponText != null) {
                    // read OrderDetailVM.couponText.getValue()
                    vmCouponTextValue = vmCouponText.getValue();
                }

                // Only the empty string hides mboundView23. A null value leaves vmCouponTextEmpty
                // false, so the row stays visible and mboundView25 gets null text.
                if (vmCouponTextValue != null) {
                    // read couponText.getValue().equals("")
                    vmCouponTextEmpty = vmCouponTextValue.equals("");
                }
            if((dirtyFlags & 0x84L) != 0) {
                if(vmCouponTextEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read (couponText.getValue().equals("")) ? (View.GONE) : (View.VISIBLE)
                mboundView23Visibility = (vmCouponTextEmpty) ? (8) : (0);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                // read OrderDetailVM.idStatusText
                vmIdStatusText = com.ralsaria.wzc.activity.me.OrderDetailVM.idStatusText;
                // Slot 3 ties changes of idStatusText to bit 0x8.
                updateLiveDataRegistration(3, vmIdStatusText);

                if (vmIdStatusText != null) {
                    // read OrderDetailVM.idStatusText.getValue()
                    vmIdStatusTextValue = vmIdStatusText.getValue();
                }

                // This works like the driver status test. When the value matches, tvIdGo is GONE
                // and mboundView11 is VISIBLE; for null or any other value the two are swapped.
                if (vmIdStatusTextValue != null) {
                    // read idStatusText.getValue().equals("\u5df2\u5b8c\u6210")
                    vmIdStatusTextEqualsDone = vmIdStatusTextValue.equals("\u5df2\u5b8c\u6210");
                }
            if((dirtyFlags & 0x88L) != 0) {
                if(vmIdStatusTextEqualsDone) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read (idStatusText.getValue().equals("\u5df2\u5b8c\u6210")) ? (View.GONE) : (View.VISIBLE)
                tvIdGoVisibility = (vmIdStatusTextEqualsDone) ? (8) : (0);
                // read (idStatusText.getValue().equals("\u5df2\u5b8c\u6210")) ? (View.VISIBLE) : (View.GONE)
                mboundView11Visibility = (vmIdStatusTextEqualsDone) ? (0) : (8);
        }
        // mboundView1 shows license when it is non-null and carName otherwise. For example,
        // license null and carName "A4" gives "A4". With no order value both are null, so the text
        // is null.
        if ((dirtyFlags & 0x90L) != 0) {

                // read (orderData.getValue().license == null) ? (carName) : (license)
                vmOrderDataLicenseOrCarName = (vmOrderDataLicenseIsNull) ? (vmOrderDataCarName) : (vmOrderDataLicense);
        }
        // The "1" test runs only when the "0" test failed (bit 0x40000). For yjStatus "0" the OR
        // below is already true, so this test is skipped. Trace for "1": the "0" test is false,
        // bit 0x40000 is set, this test is true, and tvJyjGo becomes visible.
        if ((dirtyFlags & 0x40000L) != 0 && vmOrderDataYjStatus != null) {

                // read orderData.getValue().yjStatus.equals("1")
                vmOrderDataYjStatusEquals1 = vmOrderDataYjStatus.equals("1");
        }
        // overPriceDetail is only read when returnViolationStatus is "1"
        if ((dirtyFlags & 0x8000000L) != 0) {

                // This block runs only when returnViolationStatus equals "1" in this pass. It
                // reads the order value again from the same static LiveData and takes
                // overPriceDetail. Whether the list is non-null is then recorded as bit 0x20000000
                // or 0x10000000.
                vmOrderData = com.ralsaria.wzc.activity.me.OrderDetailVM.orderData;
                updateLiveDataRegistration(4, vmOrderData);

                if (vmOrderData != null) {
                    vmOrderDataValue = vmOrderData.getValue();
                }
                if (vmOrderDataValue != null) {
                    // read orderData.getValue().overPriceDetail
                    vmOrderDataOverPriceDetail = vmOrderDataValue.overPriceDetail;
                }

                // read orderData.getValue().overPriceDetail != null
                vmOrderDataOverPriceDetailNotNull = (vmOrderDataOverPriceDetail) != (null);
            if((dirtyFlags & 0x8000000L) != 0) {
                if(vmOrderDataOverPriceDetailNotNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // tvJyjGo gets 0 (VISIBLE) when yjStatus is "0" or "1". For any other value, including
        // null, it gets 8 (GONE).
        if ((dirtyFlags & 0x90L) != 0) {

                // read yjStatus.equals("0") || yjStatus.equals("1")
                vmOrderDataYjStatusEquals0Or1 = vmOrderDataYjStatusEquals0 || vmOrderDataYjStatusEquals1;
            if((dirtyFlags & 0x90L) != 0) {
                if(vmOrderDataYjStatusEquals0Or1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                tvJyjGoVisibility = (vmOrderDataYjStatusEquals0Or1) ? (0) : (8);
        }
        // the order amount is hidden when returnViolationStatus is "1" and overPriceDetail is present but empty
        if ((dirtyFlags & 0x20000000L) != 0) {
                // With a non-null list, the amount is hidden exactly when the list has no entries.
                // For example, an empty list gives size 0, so hideOrderAmount is true, while a
                // list of two items gives false.
                hideOrderAmount = (vmOrderDataOverPriceDetail != null ? vmOrderDataOverPriceDetail.size() : 0) == 0;
        }
        // Resets hideOrderAmount whenever the overPriceDetail block did not run in this pass or
        // the list was null, so a null list never hides the amount.
        if ((dirtyFlags & 0x8000000L) == 0 || !vmOrderDataOverPriceDetailNotNull) {
                hideOrderAmount = false;
        }
        if ((dirtyFlags & 0x90L) != 0) {

                // Only a returnViolationStatus of "1" can keep the amount hidden. Trace: status
                // "1" with an empty list stays true through all three steps, so mboundView21 gets
                // 8 (GONE). Status "0" forces false, so it gets 0.
                if (!vmOrderDataReturnViolationStatusEquals1) {
                    hideOrderAmount = false;
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(hideOrderAmount) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

                mboundView21Visibility = (hideOrderAmount) ? (8) : (0);
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {

            // All fourteen views receive the same listener, so every click reaches the one
            // mOnClick on the view model, with the clicked view as its argument.
            this.ivCkzp.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.ivLxkf.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.llJyj.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.llRefundDetails.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.llSelectCoupon.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.llStationNamePick.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.llStationNameReturn.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.llZmf.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.tvDriverGo.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.tvIdGo.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.tvJyjGo.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.tvOrderCancel.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.tvOrderPay.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.tvOverTimeRules.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
        }
        // These writes use results of vm calls whose input is the orderData LiveData, so they run
        // when either source changes.
        if ((dirtyFlags & 0xb0L) != 0) {

            this.llRefundDetails.setVisibility(vmIsShowRefund);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmDesTextClxyf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmDesTextYj);
            this.mboundView20.setVisibility(vmIsShowCostDetail);
            this.mboundView27.setVisibility(vmIsShowBottomView);
            this.mboundView28.setVisibility(vmIsShowPayDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, vmDesTextVmOrderData);
            this.tvOrderCancel.setVisibility(vmIsShowCancelBtn);
            this.tvOrderPay.setVisibility(vmIsShowPayBtn);
            this.tvOverTimeRules.setVisibility(vmIsShowOverTimeCost);
        }
        // These writes use values derived only from the order. mboundView21 receives both its
        // amount text and the visibility settled by hideOrderAmount.
        if ((dirtyFlags & 0x90L) != 0) {

            this.llZmf.setVisibility(vmOrderDataIsFeeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmOrderDataLicenseOrCarName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmOrderDataCarName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmOrderDataOrderAmountText);
            this.mboundView21.setVisibility(mboundView21Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmOrderDataTransmissionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmOrderDataSweptVolume);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmOrderDataCapacityText);
            this.tvJyjGo.setVisibility(tvJyjGoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, vmOrderDataOrderNumberText);
        }
        // The adapter is reattached only when adp changes or on a full invalidation, never when
        // order data changes.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.lvBaseCost.setAdapter(adp);
        }
        // tvIdGo gets the raw status value as its text even when its visibility is GONE.
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView11.setVisibility(mboundView11Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdGo, vmIdStatusTextValue);
            this.tvIdGo.setVisibility(tvIdGoVisibility);
        }
        // Same for the driver status: tvDriverGo gets the raw value as text regardless of its
        // visibility.
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView13.setVisibility(mboundView13Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDriverGo, vmDriverStatusTextValue);
            this.tvDriverGo.setVisibility(tvDriverGoVisibility);
        }
        // mboundView25 gets the raw coupon text even when it is null.
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView23.setVisibility(mboundView23Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, vmCouponTextValue);
        }
        // Only amount changes, or a full invalidation, update mboundView30.
        if ((dirtyFlags & 0x81L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, vmAmountValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to. setValue returns null for a null
         * model, so the caller attaches no listener rather than this instance with no target.
         */
        private com.ralsaria.wzc.activity.me.OrderDetailVM value;
        public OnClickListenerImpl setValue(com.ralsaria.wzc.activity.me.OrderDetailVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to the view model first, then reports it to the analytics helper's
         * trackViewOnClick. A listener is attached only after setValue has been given a non-null
         * model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.mOnClick(arg0); 
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OrderDetailVM.amount
        flag 1 (0x2L): OrderDetailVM.driverStatusText
        flag 2 (0x4L): OrderDetailVM.couponText
        flag 3 (0x8L): OrderDetailVM.idStatusText
        flag 4 (0x10L): OrderDetailVM.orderData
        flag 5 (0x20L): vm
        flag 6 (0x40L): adp
        flag 7 (0x80L): null
        flag 8, 9, 14, 15 (0x100L, 0x200L, 0x4000L, 0x8000L): idStatusText equals the completed text, false / true
        flag 10, 11 (0x400L, 0x800L): transmission.equals("1"), false / true
        flag 12, 13 (0x1000L, 0x2000L): license == null, false / true
        flag 16, 17 (0x10000L, 0x20000L): isFee == 1, false / true
        flag 18, 19 (0x40000L, 0x80000L): yjStatus.equals("0"), false / true
        flag 20, 21 (0x100000L, 0x200000L): yjStatus.equals("0") || yjStatus.equals("1"), false / true
        flag 22, 23, 32, 33 (0x400000L, 0x800000L, 0x100000000L, 0x200000000L): driverStatusText equals the completed text, false / true
        flag 24, 25 (0x1000000L, 0x2000000L): couponText.equals(""), false / true
        flag 26, 27 (0x4000000L, 0x8000000L): returnViolationStatus.equals("1"), false / true
        flag 28, 29 (0x10000000L, 0x20000000L): overPriceDetail != null, false / true
        flag 30, 31 (0x40000000L, 0x80000000L): order amount hidden, false / true
    flag mapping end*/
}
