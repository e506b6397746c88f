/*
 * Binds the order-list layout with a small dirty mask. Bit 0x2 marks a new adapter and 0x4 a full
 * invalidation. After requestRebind, executeBindings copies and clears the mask and sets the list
 * adapter when either bit is present. The view model is stored but not read here, and with no
 * observed fields onFieldChange returns false.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expression, so they are located by id at slots 3 and 4.
        sViewsWithIds.put(R.id.include_no_data, 3);
        sViewsWithIds.put(R.id.s_refresh, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentOrderListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count. Slots 0 to 2 are tagged views; slots 3 and 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ListView) bindings[2]
            , (com.ralsaria.wzc.widget.SwipeRefreshView) bindings[4]
            );
        // Clears the tags mapBindings used to find each view.
        this.lvFragmentInvoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the list receives mAdp, which is null until setAdp runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so a full invalidation reapplies the adapter.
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
        // Id 6 is the view model and id 1 the adapter. Any other id returns false.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.fragments.me.OrderListVM) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.OrderListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.fragments.me.OrderListVM Vm) {
        // Only stores the model. It sets no dirty bit and sends no notification or rebind, since
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }
    public void setAdp(@Nullable com.ralsaria.wzc.adapter.OrderListAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            // OR keeps a pending 0x4 from invalidateAll alongside the new 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is registered, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setAdp during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.adapter.OrderListAdapter adp = mAdp;
        // Example: after only setAdp, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the adapter is
        // set. On the first pass it is 0x4, which gives the same result.
        if ((dirtyFlags & 0x6L) != 0) {

            this.lvFragmentInvoice.setAdapter(adp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
