/*
 * Connects the withdraw screen's layout to a WithdrawVM. Two text views show text built from the
 * balance data in the static LiveData WithdrawVM.withdrawBalance, and the title bar and button are
 * exposed for direct use. Changes are kept as bits in mDirtyFlags: 0x1 marks a LiveData change and
 * 0x4 a full refresh from invalidateAll. Each change raises a bit and asks the framework for a
 * rebind. executeBindings later takes and clears the bits under the lock and rewrites both texts
 * when 0x1 or 0x4 was set, re-registering the LiveData observer on each such pass.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title bar and button are found by ID, at slots 3 and 4. Slots 0 to 2 hold the
        // root layout and the two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.btn_withdraw_deposit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityWithdrawBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 5 slots, which the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only field 0, the withdrawBalance LiveData,
        // is used.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so that the first binding pass fills both texts with every view field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x4 alone passes the 0x5 test in
                // executeBindings, so a full pass follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 6 is accepted. Other IDs return false so the caller knows this binding ignored
        // them.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.WithdrawVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.WithdrawVM Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings. Any other ID is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWithdrawBalance((android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.UserWithdrawBalanceDetailBean.DataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWithdrawBalance(android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.UserWithdrawBalanceDetailBean.DataBean> VmWithdrawBalance, int fieldId) {
        // fieldId 0 means the whole value changed, as a LiveData update reports. The bit is set
        // under the lock so a pass in progress cannot clear it unseen.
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
        synchronized(this) {
            // Copying and clearing under the same lock lets changes that arrive during this pass
            // raise fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringVmWithdrawBalanceDataWithdrawAbleAmount = null;
        java.lang.String stringValue = null;
        java.lang.Double vmWithdrawBalanceDataWithdrawAbleAmount = null;
        com.ralsaria.wzc.beans.UserWithdrawBalanceDetailBean.DataBean vmWithdrawBalanceValue = null;
        java.lang.Double vmWithdrawBalanceDataNotWithdrawAbleAmount = null;
        java.lang.Double vmWithdrawBalanceDataBalanceTotal = null;
        android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.UserWithdrawBalanceDetailBean.DataBean> vmWithdrawBalance = null;

        // 0x5 covers both a LiveData change (0x1) and a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // read WithdrawVM.withdrawBalance
                vmWithdrawBalance = com.ralsaria.wzc.activity.me.user.wallet.WithdrawVM.withdrawBalance;
            // Registers or swaps the observer on local field 0. If the static field now holds a
            // different LiveData, the old one stops triggering rebinds.
            updateLiveDataRegistration(0, vmWithdrawBalance);


                if (vmWithdrawBalance != null) {
                    // read WithdrawVM.withdrawBalance.getValue()
                    vmWithdrawBalanceValue = vmWithdrawBalance.getValue();
                }


                // If either the LiveData or its value is null, all three amounts stay null.
                if (vmWithdrawBalanceValue != null) {
                    // read WithdrawVM.withdrawBalance.getValue().withdrawAbleAmount
                    vmWithdrawBalanceDataWithdrawAbleAmount = vmWithdrawBalanceValue.getWithdrawAbleAmount();
                    // read WithdrawVM.withdrawBalance.getValue().notWithdrawAbleAmount
                    vmWithdrawBalanceDataNotWithdrawAbleAmount = vmWithdrawBalanceValue.getNotWithdrawAbleAmount();
                    // read WithdrawVM.withdrawBalance.getValue().balanceTotal
                    vmWithdrawBalanceDataBalanceTotal = vmWithdrawBalanceValue.getBalanceTotal();
                }


                // read "" + withdrawAbleAmount
                stringVmWithdrawBalanceDataWithdrawAbleAmount = "" + vmWithdrawBalanceDataWithdrawAbleAmount;
                // read 当前余额 + balanceTotal
                stringValue = "当前余额" + vmWithdrawBalanceDataBalanceTotal;
                // read 当前余额 + balanceTotal + "元，其中"
                stringValue = stringValue + "元，其中";
                // read 当前余额 + balanceTotal + "元，其中" + notWithdrawAbleAmount
                stringValue = stringValue + vmWithdrawBalanceDataNotWithdrawAbleAmount;
                // read 当前余额 + balanceTotal + "元，其中" + notWithdrawAbleAmount + "元不可提现"
                stringValue = stringValue + "元不可提现";
        }
        // Both texts are always written together. Java concatenation turns a null amount into the
        // word null, so with no data the second view shows null. With a withdrawAbleAmount of
        // 250.0 it shows 250.0, as Double.toString formats it.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringVmWithdrawBalanceDataWithdrawAbleAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
