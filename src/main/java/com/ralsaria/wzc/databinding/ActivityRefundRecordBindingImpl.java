/*
 * Binds the refund-record screen. The adapter variable is set on lvRecord, while the vm is only
 * stored. With no observable slots, setAdp and invalidateAll are the only sources of dirty bits.
 * executeBindings takes and clears the bits under the lock and resets the list's adapter when bit
 * 0x2 or 0x4 is present.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityRefundRecordBindingImpl extends ActivityRefundRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The no-data view, title bar and refresh view have ids but no expressions, so they sit at
        // slots 2 to 4. sIncludes is null, so the no-data view is mapped as an ordinary View.
        sViewsWithIds.put(R.id.include_no_data, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.s_refresh, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRefundRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root at 0, the list at 1, then the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRefundRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ListView) bindings[1]
            , (com.ralsaria.wzc.widget.SwipeRefreshView) bindings[4]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[3]
            );
        // Only the list and the root are cleared here. The id-mapped views were found by id, not
        // by a binding tag.
        this.lvRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x4, which the mask 0x6 in executeBindings includes.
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
        // Id 6 sets vm and id 1 sets adp. Other ids report false.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.RefundRecordVM) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.RefundRecordAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the vm without setting a dirty bit or scheduling a rebind. No view reads it here.
     */
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.RefundRecordVM Vm) {
        this.mVm = Vm;
    }
    /**
     * Example: from clean flags, setAdp(a) sets 0x2. 0x2 & 0x6 is nonzero, so the next pass calls
     * lvRecord.setAdapter(a).
     */
    public void setAdp(@Nullable com.ralsaria.wzc.adapter.RefundRecordAdapter Adp) {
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
        // Reading and clearing together under the lock means an adapter set during the pass leaves
        // bit 0x2 for a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.adapter.RefundRecordAdapter adp = mAdp;

        if ((dirtyFlags & 0x6L) != 0) {

            this.lvRecord.setAdapter(adp);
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
