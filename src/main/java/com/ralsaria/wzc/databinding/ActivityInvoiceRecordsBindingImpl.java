/*
 * Binds the invoice-records screen. The constructor collects five views, finding two by binding
 * tag and three by id through sViewsWithIds, hands them to the base fields, and marks everything
 * dirty. No observable field is tracked, so apart from a full invalidate the only trigger is
 * setAdp, which raises bit 0x2. executeBindings installs the adapter on lvRecord when bit 0x2 or
 * 0x4 is set.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityInvoiceRecordsBindingImpl extends ActivityInvoiceRecordsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are located by resource id, and the value is their
        // slot in the bindings array. For example, title_bar goes to slot 3 and reaches the
        // superclass as titleBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_no_data, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.s_refresh, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInvoiceRecordsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceRecordsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false for every input.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ListView) bindings[1]
            , (com.ralsaria.wzc.widget.SwipeRefreshView) bindings[4]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[3]
            );
        // Only lvRecord and the root carry binding tags, so only they are cleared.
        this.lvRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and it overwrites any pending 0x2, because
                // executeBindings treats both the same way.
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
        // Variable id 6 goes to setVm and id 1 to setAdp. Id 1 is also the property id that setAdp
        // passes to notifyPropertyChanged.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.InvoiceRecordsVM) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.InvoiceRecordsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.InvoiceRecordsVM Vm) {
        // This stores the view model only: it raises no dirty bit, and executeBindings never reads
        // mVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setAdp(@Nullable com.ralsaria.wzc.adapter.InvoiceRecordsAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            // Bit 0x2 marks the adapter as changed, and it is what makes the next pass call
            // setAdapter.
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told that property 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.adapter.InvoiceRecordsAdapter adp = mAdp;
        // 0x6 combines 0x2 (adapter set) and 0x4 (full rebind). The adapter is passed to
        // setAdapter as read, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {

                this.lvRecord.setAdapter(adp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
