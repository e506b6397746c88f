/*
 * Concrete binding for activity_my_deposit that shows the view model's tipDes text in one TextView
 * and keeps it current. It uses three dirty bits: 0x1 when the observed LiveData changes, 0x2 when
 * a new view model is set, and 0x4 for a full invalidate. Any of the three makes executeBindings
 * read vm.tipDes again, re-register it in local slot 0 and set the text. onFieldChange, the entry
 * point for LiveData changes, only marks bits; the text is set later, in executeBindings.
 */
package com.ralsaria.wzc.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.MyDepositVM;

public class ActivityMyDepositBindingImpl extends ActivityMyDepositBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 are found by view id; slots 0 and 1 hold the root layout and the bound
        // TextView.
        sViewsWithIds.put(R.id.tv_deposit_amount, 2);
        sViewsWithIds.put(R.id.ll_deposit_info, 3);
        sViewsWithIds.put(R.id.tv_payed_amount, 4);
        sViewsWithIds.put(R.id.tv_deposit_return, 5);
        sViewsWithIds.put(R.id.tv_deposit_text, 6);
        sViewsWithIds.put(R.id.tv_deposit_btn, 7);
        sViewsWithIds.put(R.id.tv_alipay_des, 8);
        sViewsWithIds.put(R.id.tv_remove_free, 9);
        sViewsWithIds.put(R.id.tv_alipay_text, 10);
        sViewsWithIds.put(R.id.tv_alipay_btn, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityMyDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityMyDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which executeBindings uses for vm.tipDes.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag that was used to locate the bound TextView while the view tree was
        // mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x4, which by itself passes the 0x7 test in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (6 == variableId) {
            setVm((MyDepositVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable MyDepositVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // This is the same id that setVariable uses for the view model, so observers of that
        // property learn it changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched field; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeVmTipDes((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmTipDes(MutableLiveData<String> VmTipDes, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> vmTipDes = null;
        MyDepositVM vm = mVm;
        String vmTipDesGetValue = null;

        // Example: setting a new view model gives flags 0x2, and 0x2 & 0x7 is non-zero, so tipDes
        // is read from the new model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.tipDes
                    vmTipDes = vm.tipDes;
                }
                // This runs even when vmTipDes is null, so a LiveData observed before stops being
                // watched once the view model is cleared or replaced. LiveData changes reach
                // onFieldChange only after a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, vmTipDes);


                // A null view model or null LiveData leaves the value null, so the TextView is
                // cleared rather than keeping the old text.
                if (vmTipDes != null) {
                    // read vm.tipDes.getValue()
                    vmTipDesGetValue = vmTipDes.getValue();
                }
        }
        // Same mask as the read above, so the text is set on every pass that read the value again.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmTipDesGetValue);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
