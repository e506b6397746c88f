/*
 * Implements the detail-order binding with a single live binding: whatever adapter setAdp receives
 * is put on the ListView. mapBindings locates the include and title bar by id and the other views
 * by tag. executeBindings reads mAdp whenever the adapter bit or the full-invalidate bit is set.
 * The vm is stored but feeds no view, and no LiveData or observable field is watched.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityInvoiceDetailOrderBindingImpl extends ActivityInvoiceDetailOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id. The numbers are their slots in the
        // 4-entry bindings array, after slots 0 and 1 taken by tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_no_data, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInvoiceDetailOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceDetailOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to report and always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ListView) bindings[1]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[3]
            );
        this.lvDetailOrders.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; together with the adapter bit 0x2 it forms the
                // 0x6 mask in executeBindings.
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
        // Id 6 is vm and id 1 is adp; id 1 matches the notifyPropertyChanged(1) in setAdp. Any
        // other id returns false.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.InvoiceDetailOrderVM) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.InvoiceDetailOrderAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.InvoiceDetailOrderVM Vm) {
        // Only stores the vm: no flag or rebind follows, since no binding reads it.
        this.mVm = Vm;
    }

    @Override
    public void setAdp(@Nullable com.ralsaria.wzc.adapter.InvoiceDetailOrderAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            // Marks the adapter bit; the actual setAdapter call waits for executeBindings.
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
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.adapter.InvoiceDetailOrderAdapter adp = mAdp;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null adapter is passed through as well, so setAdp(null) removes the ListView's
            // adapter on the next pass.
            this.lvDetailOrders.setAdapter(adp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
