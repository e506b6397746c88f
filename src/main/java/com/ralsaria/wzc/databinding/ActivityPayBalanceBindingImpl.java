/*
 * Binds the pay-balance screen's views to a recharge grid adapter, a PayBalanceVM instance and the
 * static LiveData PayBalanceVM.inputAmount. Setters and the LiveData callback each OR a bit into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * same lock and touches only the views whose masks match. One reusable click listener forwards
 * taps on the submit button and both payment rows to the vm, and the grid receives the adapter.
 * The invalidateAll call in the constructor makes the first pass set every bound view.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActivityPayBalanceBindingImpl extends ActivityPayBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 6 to 8 in the array that
        // mapBindings fills, and the constructor's casts depend on these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.iv_select_wx, 7);
        sViewsWithIds.put(R.id.iv_select_zfb, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmMOnClickAndroidViewViewOnClickListener;

    public ActivityPayBalanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 9-slot array. Slots 0 to 5 hold the root and
        // the bound views, and slots 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPayBalanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the inputAmount LiveData
        // registration that executeBindings makes and onFieldChange answers.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.GridView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[6]
            );
        // The bound views lose the tags that mapBindings used to find them, and the root then gets
        // its own tag so the binding can later be found from the view.
        this.btnRechargeSubmit.setTag(null);
        this.etRechargeAmount.setTag(null);
        this.gvPayBalance.setTag(null);
        this.llWxPay.setTag(null);
        this.llZfbPay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first bind. The assignment inside replaces the field's all-ones start
        // value with only the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Each mask in executeBindings (0x9, 0xc and 0xa)
                // includes it, so every bound view is updated.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 6 are the adp and vm variables. Any other id returns false, telling the caller
        // this layout does not declare it.
        boolean variableSet = true;
        if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.RechargeGridViewAdapter) variable);
        }
        else if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.PayBalanceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the adapter, sets bit 0x2, notifies observers of property 1 and schedules a rebind.
     * Example: from clean flags setAdp gives 0x2. Then 0x2 & 0x9 and 0x2 & 0xc are both 0, while
     * 0x2 & 0xa is not, so only gvPayBalance.setAdapter runs.
     */
    public void setAdp(@Nullable com.ralsaria.wzc.adapter.RechargeGridViewAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Uses the same pattern with bit 0x4, which reaches only the three click listeners through
     * mask 0xc.
     */
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.PayBalanceVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmInputAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInputAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> VmInputAmount, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports. It sets bit 0x1, and
        // returning true tells the caller to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that lands during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.adapter.RechargeGridViewAdapter adp = mAdp;
        com.ralsaria.wzc.activity.me.user.wallet.PayBalanceVM vm = mVm;
        java.lang.String vmInputAmount = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmInputAmount1 = null;
        com.ralsaria.wzc.activity.me.user.wallet.PayBalanceVM vmJavaLangObjectNullVm = null;

        // Runs on an inputAmount change or a full refresh. The LiveData is read from a static
        // field rather than from vm, so it is bound even when vm is null. Re-registering slot 0
        // keeps onFieldChange tied to the current instance.
        if ((dirtyFlags & 0x9L) != 0) {

                // read the static PayBalanceVM.inputAmount
                vmInputAmount1 = com.ralsaria.wzc.activity.me.user.wallet.PayBalanceVM.inputAmount;
                updateLiveDataRegistration(0, vmInputAmount1);


                // A null LiveData leaves vmInputAmount null, and the edit text is then set to
                // null.
                if (vmInputAmount1 != null) {
                    // read PayBalanceVM.inputAmount.getValue()
                    vmInputAmount = vmInputAmount1.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // When vm is null this local stays null, which clears the listeners below.
                if (vm != null) {
                    // read vm
                    vmJavaLangObjectNullVm = vm;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // All three views share one lazily created listener. setValue returns null when the vm
            // is null, so setOnClickListener(null) removes click handling instead of installing a
            // listener with no target.
            this.btnRechargeSubmit.setOnClickListener(((android.view.View.OnClickListener) ((mVmMOnClickAndroidViewViewOnClickListener == null) ? (mVmMOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmMOnClickAndroidViewViewOnClickListener).setValue(vmJavaLangObjectNullVm)));
            this.llWxPay.setOnClickListener(((android.view.View.OnClickListener) ((mVmMOnClickAndroidViewViewOnClickListener == null) ? (mVmMOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmMOnClickAndroidViewViewOnClickListener).setValue(vmJavaLangObjectNullVm)));
            this.llZfbPay.setOnClickListener(((android.view.View.OnClickListener) ((mVmMOnClickAndroidViewViewOnClickListener == null) ? (mVmMOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmMOnClickAndroidViewViewOnClickListener).setValue(vmJavaLangObjectNullVm)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRechargeAmount, vmInputAmount);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.gvPayBalance.setAdapter(adp);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the vm that receives clicks. Every view given this listener shares it, so a
         * later setValue retargets all of them at once.
         */
        private com.ralsaria.wzc.activity.me.user.wallet.PayBalanceVM value;
        public OnClickListenerImpl setValue(com.ralsaria.wzc.activity.me.user.wallet.PayBalanceVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to vm.mOnClick, so the vm's handler receives which of the
            // three views fired, and then reports the click to the analytics helper.
            this.value.mOnClick(arg0); 
			SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
    }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PayBalanceVM.inputAmount
        flag 1 (0x2L): adp
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
