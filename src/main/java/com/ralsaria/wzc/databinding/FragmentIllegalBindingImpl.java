/*
 * Binds the fragment_illegal layout, whose one live binding sets the adapter of the ListView
 * lvFragmentInvoice to mAdp. setAdp stores the adapter, sets dirty bit 0x2 and requests a rebind,
 * while invalidateAll sets 0x4. executeBindings swaps the bits out under the lock and applies the
 * adapter when either bit is present. The view model is only stored, and no observable fields are
 * registered.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class FragmentIllegalBindingImpl extends FragmentIllegalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by ID. Slot 2 is the ListView and slots 0 and 1 are the two
        // LinearLayouts, making 5 slots in total.
        sViewsWithIds.put(R.id.include_no_data, 3);
        sViewsWithIds.put(R.id.s_refresh, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentIllegalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentIllegalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: slot 3, then 2, then 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ListView) bindings[2]
            , (com.ralsaria.wzc.widget.SwipeRefreshView) bindings[4]
            );
        // The field is assigned inside super, so its tag is cleared only afterwards.
        this.lvFragmentInvoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets the 0x6 test, so the first pass sets the adapter, which is null if
                // none was stored.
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
        // ID 6 goes to setVm and ID 1 to setAdp. Anything else returns false.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.fragments.me.IllegalVM) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.IllegalAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.fragments.me.IllegalVM Vm) {
        this.mVm = Vm;
    }

    public void setAdp(@Nullable com.ralsaria.wzc.adapter.IllegalAdapter Adp) {
        this.mAdp = Adp;
        // The bit is set under the lock, so a concurrent executeBindings either sees it or leaves
        // it for the next pass.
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
        // The latest stored adapter is read after the flags are cleared.
        com.ralsaria.wzc.adapter.IllegalAdapter adp = mAdp;

        // Mask 0x6 means an adapter change (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                this.lvFragmentInvoice.setAdapter(adp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
