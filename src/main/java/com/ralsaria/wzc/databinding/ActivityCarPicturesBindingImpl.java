/*
 * Keeps a list view's adapter in step with the adp variable. setAdp sets a dirty bit and asks for
 * a rebind, and executeBindings later copies the adapter onto lvCarPic. The setters and
 * executeBindings share only mDirtyFlags, and they read and change it under the instance lock.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

/**
 * Binds only adp to the car-picture list; vm is stored but no expression reads it. The no-data
 * include is a plain view found by id, shown and hidden by CarPicturesVM.
 */
public class ActivityCarPicturesBindingImpl extends ActivityCarPicturesBinding  {

    /**
     * There are no child bindings, so mapBindings treats the include as a plain View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expression are found by id. Index 2 is the slot in the bindings array that
        // the private constructor casts to View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_no_data, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCarPicturesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root LinearLayout, 1 is the list view, and 2 is the
        // no-data view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCarPicturesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are reserved, since this binding watches nothing observable.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.ralsaria.wzc.widget.NoScrollListview) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find the bound views, so
        // they don't stay on the views afterwards.
        this.lvCarPic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so an adapter that was set before the next frame is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Flag 2 alone is enough, because the only
                // mask in executeBindings includes it.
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
        // 6 and 1 are the data binding ids of vm and adp. Any other id returns false, so the
        // caller learns that the variable doesn't belong to this layout.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.CarPicturesVM) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.CarPicsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.vm.CarPicturesVM Vm) {
        // Only stored: no expression reads vm, so nothing is marked dirty.
        this.mVm = Vm;
    }

    @Override
    public void setAdp(@Nullable com.ralsaria.wzc.adapter.CarPicsAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged lets property listeners of this binding see the adp change.
        // requestRebind then defers executeBindings instead of running it here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change notification can set a dirty bit.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter running during the pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setAdp alone leaves the flags at 0x2, and 0x2 & 0x6 is nonzero, so the
        // adapter is applied. setVm alone sets no bit and requests no pass.
        com.ralsaria.wzc.adapter.CarPicsAdapter adp = mAdp;
        // Mask 0x6 is flag 1 (adp) or flag 2 (full invalidate); a null adp clears the list.
        if ((dirtyFlags & 0x6L) != 0) {
            this.lvCarPic.setAdapter(adp);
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
