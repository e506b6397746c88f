/*
 * Binds the withdrawal record layout. Its only live binding passes the adapter in mAdp to the
 * ListView lvRecord. setAdp stores the adapter, raises dirty bit 0x2 and requests a rebind, while
 * invalidateAll sets bit 0x4. executeBindings takes and clears the bits under the lock and calls
 * setAdapter when either bit is set. No observable fields are registered, so onFieldChange ignores
 * every call.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityWithdrawalRecordBindingImpl extends ActivityWithdrawalRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // include_no_data and title_bar are found by ID at slots 2 and 3. Slot 1 holds the
        // ListView and slot 0 the root layout.
        sViewsWithIds.put(R.id.include_no_data, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWithdrawalRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ListView) bindings[1]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[3]
            );
        // lvRecord is assigned by the parent constructor, so its tag can only be cleared after
        // super returns.
        this.lvRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x6 test in executeBindings, so the first pass sets the adapter
                // even if setAdp was never called; in that case it sets null.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 6 goes to setVm and ID 1 to setAdp. Any other ID returns false.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.WithdrawalRecordVM) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.WithdrawalRecordAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.WithdrawalRecordVM Vm) {
        this.mVm = Vm;
    }

    public void setAdp(@Nullable com.ralsaria.wzc.adapter.WithdrawalRecordAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners hear that adp (ID 1) changed before the rebind is scheduled.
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
        // Read after the flags are taken, so the pass uses the latest adapter even if setAdp ran
        // after the rebind was requested.
        com.ralsaria.wzc.adapter.WithdrawalRecordAdapter adp = mAdp;

        // Mask 0x6 means an adapter change (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                this.lvRecord.setAdapter(adp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
