/*
 * Binds the wallet screen to a WalletVM. tvBalance, mboundView5 and mboundView8 show
 * availableFunds, subsidiaryFunds and couponNum, read from static MutableLiveData fields on
 * WalletVM, and showType switches mboundView1 and mboundView11 between visible and gone. Clicks on
 * eight rows plus tvWithdraw call the vm's jumpPage, while the image mboundView4 calls
 * showDetailDialog. setVm and the LiveData observers OR bits into mDirtyFlags and request a
 * rebind: 0x1 availableFunds, 0x2 subsidiaryFunds, 0x4 couponNum, 0x8 showType, 0x10 vm, and 0x20
 * for a full invalidate. executeBindings takes and clears those bits under the lock and touches
 * only the views whose bits are set.
 */
package com.ralsaria.wzc.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActivityMeWalletBindingImpl extends ActivityMeWalletBinding {

    /**
     * Only the title bar (slot 16) and tvPresentation (slot 17) are found by resource id;
     * mapBindings fills the other slots of the eighteen from the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 16);
        sViewsWithIds.put(R.id.tv_presentation, 17);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views held by slot only: showType drives mboundView1 and mboundView11, mboundView4 opens the
     * detail dialog, and mboundView5 and mboundView8 show subsidiaryFunds and couponNum.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView11;
    private final android.widget.ImageView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView8;
    // cached click listeners
    private OnClickListenerImpl mVmShowDetailDialogAndroidViewViewOnClickListener;
    /**
     * The jumpPage listener is cached and reused across binds, the same way as the
     * showDetailDialog listener.
     */
    private OnClickListenerImpl1 mVmJumpPageAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root into an 18-slot array (indices 0–17), which the private constructor
     * consumes.
     */
    public ActivityMeWalletBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMeWalletBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 LiveData slots (0–3) match the onFieldChange cases. The slot indices passed here fix
        // which view becomes each public field.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        this.llBalancesDetails.setTag(null);
        this.llKfp.setTag(null);
        this.llKpls.setTag(null);
        this.llKpxx.setTag(null);
        this.llPsdz.setTag(null);
        this.llTkjl.setTag(null);
        this.llTxjl.setTag(null);
        this.llYhj.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // tvBalance and tvWithdraw are bound, so their tags are cleared; titleBar and
        // tvPresentation are only looked up by id and are left untouched here.
        this.tvBalance.setTag(null);
        this.tvWithdraw.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x20. Every mask in executeBindings includes 0x20, so this
     * forces a full re-read and rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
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
     * Only variable id 6 (vm) is accepted; other ids return false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.WalletVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is tested only by the listener blocks. Balances, coupon count and showType come
     * from static WalletVM fields, so a new vm does not re-read them.
     */
    @Override
    public void setVm(com.ralsaria.wzc.activity.me.user.WalletVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Maps LiveData slots 0–3 to the handler that marks their bit. A true result makes the base
     * class request a rebind, while unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAvailableFunds((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmSubsidiaryFunds((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmCouponNum((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeVmShowType((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 (availableFunds); other field ids are ignored and return false.
     */
    private boolean onChangeVmAvailableFunds(MutableLiveData<String> VmAvailableFunds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeVmAvailableFunds, for bit 0x2 (subsidiaryFunds).
     */
    private boolean onChangeVmSubsidiaryFunds(MutableLiveData<String> VmSubsidiaryFunds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x4 (couponNum).
     */
    private boolean onChangeVmCouponNum(MutableLiveData<Integer> VmCouponNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x8 (showType), which drives both visibility switches.
     */
    private boolean onChangeVmShowType(MutableLiveData<Integer> VmShowType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, then runs each block whose own bit or 0x20 is
     * set. For example, a showType change leaves 0x8, which matches only the 0x28 blocks, so only
     * the two visibilities are recomputed and applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingVmCouponNumGetValueInvokeToString = null;
        android.view.View.OnClickListener vmJumpPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmShowDetailDialogAndroidViewViewOnClickListener = null;
        MutableLiveData<java.lang.Integer> vmCouponNum = null;
        MutableLiveData<java.lang.String> vmAvailableFunds = null;
        MutableLiveData<java.lang.Integer> vmShowType = null;
        java.lang.String androidDatabindingVmSubsidiaryFundsGetValue = null;
        java.lang.Integer androidDatabindingVmShowTypeGetValue = null;
        boolean androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypeho = false;
        int androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypehoAndroidDatabindingViewGONEAndroidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypess = 0;
        boolean androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypess = false;
        java.lang.String androidDatabindingVmAvailableFundsGetValue = null;
        com.ralsaria.wzc.activity.me.user.WalletVM vm = mVm;
        MutableLiveData<java.lang.String> vmSubsidiaryFunds = null;
        int androidDatabindingViewGONEAndroidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypeho = 0;

        // Values come from static WalletVM fields, so they are observed and shown even when vm is
        // null. Registering slot 0 again each time moves the observer to the field's current
        // LiveData.
        if ((dirtyFlags & 0x21L) != 0) {



                // read AvailableFunds
                vmAvailableFunds = com.ralsaria.wzc.activity.me.user.WalletVM.availableFunds;
                updateLiveDataRegistration(0, vmAvailableFunds);
            // read vm.AvailableFunds
            if (vmAvailableFunds != null) {
                androidDatabindingVmAvailableFundsGetValue = vmAvailableFunds.getValue();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {



                // read SubsidiaryFunds
                vmSubsidiaryFunds = com.ralsaria.wzc.activity.me.user.WalletVM.subsidiaryFunds;
                updateLiveDataRegistration(1, vmSubsidiaryFunds);
            // read vm.SubsidiaryFunds
            if (vmSubsidiaryFunds != null) {
                androidDatabindingVmSubsidiaryFundsGetValue = vmSubsidiaryFunds.getValue();
            }
        }
        // Both listeners are rebuilt only for a vm change or a full invalidate. With vm null both
        // stay null, and every clickable view below loses its listener.
        if ((dirtyFlags & 0x30L) != 0) {



                if (vm != null) {
                    // read vm::showDetailDialog
                    vmShowDetailDialogAndroidViewViewOnClickListener = (((mVmShowDetailDialogAndroidViewViewOnClickListener == null) ? (mVmShowDetailDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowDetailDialogAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::jumpPage
                    vmJumpPageAndroidViewViewOnClickListener = (((mVmJumpPageAndroidViewViewOnClickListener == null) ? (mVmJumpPageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmJumpPageAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // A null LiveData or null value unboxes to 0, so the count shows as "0"; a value of 3
        // shows as "3".
        if ((dirtyFlags & 0x24L) != 0) {



                // read CouponNum
                vmCouponNum = com.ralsaria.wzc.activity.me.user.WalletVM.couponNum;
                updateLiveDataRegistration(2, vmCouponNum);
            // read vm.CouponNum.getValue() as text
            androidDatabindingVmCouponNumGetValueInvokeToString = String.valueOf(ViewDataBinding.safeUnbox(vmCouponNum != null ? vmCouponNum.getValue() : null));
        }
        // showType picks which of mboundView1 and mboundView11 is shown. A value of 1 shows
        // mboundView1 and hides mboundView11, 2 does the reverse, and any other value, including
        // null (unboxed to 0), hides both.
        if ((dirtyFlags & 0x28L) != 0) {



                // read ShowType
                vmShowType = com.ralsaria.wzc.activity.me.user.WalletVM.showType;
                updateLiveDataRegistration(3, vmShowType);
            // read vm.ShowType.getValue()
            if (vmShowType != null) {
                androidDatabindingVmShowTypeGetValue = vmShowType.getValue();
            }
            // read vm.ShowType.getValue() == 2
            androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypeho = ViewDataBinding.safeUnbox(androidDatabindingVmShowTypeGetValue) == 2;
            // read vm.ShowType.getValue() == 1
            androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypess = ViewDataBinding.safeUnbox(androidDatabindingVmShowTypeGetValue) == 1;
            if((dirtyFlags & 0x28L) != 0) {
                if(androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypeho) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypess) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vm.ShowType.getValue() == 2 ? View.VISIBLE : View.GONE
                androidDatabindingViewGONEAndroidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypeho = ((androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypeho) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.ShowType.getValue() == 1 ? View.VISIBLE : View.GONE
                androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypehoAndroidDatabindingViewGONEAndroidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypess = ((androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The eight rows and tvWithdraw share the jumpPage listener, and jumpPage receives the
        // clicked view as its argument. Only mboundView4 gets the showDetailDialog listener.
        if ((dirtyFlags & 0x30L) != 0) {

            this.llBalancesDetails.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.llKfp.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.llKpls.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.llKpxx.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.llPsdz.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.llTkjl.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.llTxjl.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.llYhj.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmShowDetailDialogAndroidViewViewOnClickListener);
            this.tvWithdraw.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
        }
        // Applies the visibilities computed in the showType block; both use the 0x28 mask, so they
        // are always written together.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView1.setVisibility(androidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypehoAndroidDatabindingViewGONEAndroidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypess);
            this.mboundView11.setVisibility(androidDatabindingViewGONEAndroidDatabindingVmShowTypeGetValueEqualsAndroidDatabindingVmTypeho);
        }
        // Strings are passed to setText exactly as read, so a null LiveData value reaches the
        // adapter as null.
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, androidDatabindingVmSubsidiaryFundsGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, androidDatabindingVmCouponNumGetValueInvokeToString);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.tvBalance, androidDatabindingVmAvailableFundsGetValue);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralsaria.wzc.activity.me.user.WalletVM value;
        /**
         * Returns null rather than itself when value is null, so the view gets no listener instead
         * of one with no vm behind it.
         */
        public OnClickListenerImpl setValue(com.ralsaria.wzc.activity.me.user.WalletVM value
        ) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls showDetailDialog on the vm from the last bind with the clicked view, then reports
         * the click through SensorsDataAutoTrackHelper.trackViewOnClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDetailDialog(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards to jumpPage; the binding caches
     * a separate instance of each class.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ralsaria.wzc.activity.me.user.WalletVM value;
        public OnClickListenerImpl1 setValue(com.ralsaria.wzc.activity.me.user.WalletVM value
        ) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls jumpPage on the vm from the last bind with the clicked view, then records the
         * click through SensorsDataAutoTrackHelper.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpPage(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
