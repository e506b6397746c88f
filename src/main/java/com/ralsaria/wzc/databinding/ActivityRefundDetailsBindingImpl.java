/*
 * Binds the refund-details screen. Of its two variables, only the adapter reaches a view, where it
 * is set on lvRefundDetails. There are no observable slots, so changes arrive only through setAdp
 * or invalidateAll. Each sets a dirty bit and requests a rebind, which executeBindings consumes.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityRefundDetailsBindingImpl extends ActivityRefundDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_bar has an id but no expression, so it takes fixed slot 2. Slot 1 is the list and
        // slot 0 the root.
        sViewsWithIds.put(R.id.title_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRefundDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRefundDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[2]
            );
        this.lvRefundDetails.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and executeBindings' mask 0x6 includes it, so the
                // first pass always sets the adapter.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 6 maps to vm and id 1 to adp. Any other id returns false.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.RefundDetailsVM) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.RefundDetailsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the vm. It sets no dirty bit, sends no notification and requests no rebind, and
     * no view reads it. A vm change alone therefore leaves hasPendingBindings false.
     */
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.RefundDetailsVM Vm) {
        this.mVm = Vm;
    }
    /**
     * Bit 0x2 falls inside mask 0x6. Example: from clean flags, setAdp(a) gives 0x2.
     * executeBindings then sees 0x2 & 0x6 = 0x2 and calls setAdapter(a), and setAdp(null) sets a
     * null adapter the same way.
     */
    public void setAdp(@Nullable com.ralsaria.wzc.adapter.RefundDetailsAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.adapter.RefundDetailsAdapter adp = mAdp;

        // Bit 0x1, which the flag map gives to vm, is never set anywhere here and lies outside
        // this mask.
        if ((dirtyFlags & 0x6L) != 0) {

            this.lvRefundDetails.setAdapter(adp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adp
        flag 2 (0x4L): null
    flag mapping end*/
}
