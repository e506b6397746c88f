/*
 * Concrete binding for activity_expense_detail whose only expression sets the expense ListView's
 * adapter from adp. setAdp sets bit 0x2 and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the object lock and calls setAdapter when either
 * bit is set. No observable fields are registered, so the local field count is 0 and onFieldChange
 * always returns false.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityExpenseDetailBindingImpl extends ActivityExpenseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id. Slot 0 is the root LinearLayout and slot 1 the ListView,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.include_no_data, 2);
        sViewsWithIds.put(R.id.s_refresh, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExpenseDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, numbered 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityExpenseDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ListView) bindings[1]
            , (com.ralsaria.wzc.widget.SwipeRefreshView) bindings[3]
            );
        this.lvExpenseDetail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers the adapter binding, since 0x4 & 0x6 = 0x4.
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
        // 6 is the id for vm and 1 the id for adp, matching notifyPropertyChanged(1) in setAdp;
        // other ids return false.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.ExpenseDetailVM) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.ExpenseDetailAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.ExpenseDetailVM Vm) {
        // Stores the value only, with no dirty bit, notification or rebind; executeBindings never
        // reads vm.
        this.mVm = Vm;
    }

    @Override
    public void setAdp(@Nullable com.ralsaria.wzc.adapter.ExpenseDetailAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            // 0x2 & 0x6 = 0x2, so the next pass reapplies the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setAdp call during this pass leave a fresh bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.adapter.ExpenseDetailAdapter adp = mAdp;

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // adp goes to the ListView unchanged, null included.
            this.lvExpenseDetail.setAdapter(adp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): adp
        flag 2 (0x4L): null
    flag mapping end*/
}
