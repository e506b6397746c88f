/*
 * Concrete binding for activity_message. It finds its views, keeps pending work as bits in
 * mDirtyFlags under the instance lock, and on a rebind pushes the adapter into the list view. A
 * setter sets a bit and requests a rebind. executeBindings then takes and clears the bits and
 * updates only the views whose bits were set.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralsaria.wzc.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag and go into slots 3 and 4 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_no_data, 3);
        sViewsWithIds.put(R.id.s_refresh, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4, filled while the view tree is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (ListView) bindings[2]
                , (com.ralsaria.wzc.widget.SwipeRefreshView) bindings[4]
        );
        // Clears the tags that were used to locate these views while the view tree was mapped.
        this.lvMessage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first rebind, so the list view receives the adapter even if setAdp is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags: 0x4 alone passes every mask in
            // executeBindings, so bits still pending are covered by it.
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
        // An unknown id returns false, which tells the caller the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.MessageVM) variable);
        } else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.MessageAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.activity.vm.MessageVM Vm) {
        // executeBindings reads only mAdp, so storing the view model needs no dirty bit and no
        // rebind.
        this.mVm = Vm;
    }

    public void setAdp(@Nullable com.ralsaria.wzc.adapter.MessageAdapter Adp) {
        this.mAdp = Adp;
        synchronized (this) {
            // Example: flags of 0 become 0x2, and 0x2 & 0x6 is non-zero, so the next
            // executeBindings sets this adapter on the list view.
            mDirtyFlags |= 0x2L;
        }
        // This is the same id that setVariable maps to the adapter, so observers of that property
        // learn it changed.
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
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a setter running during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.adapter.MessageAdapter adp = mAdp;
        // Mask 0x6 covers the adapter bit and the invalidate bit; a null adapter is still passed
        // to the list view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.lvMessage.setAdapter(adp);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
