/*
 * Wires the three tab layouts of the order list to OrderListVM.selectTab. setVm stores the view
 * model, raises dirty flag 0x1, notifies observers and requests a rebind; executeBindings then
 * wraps the view model in one reusable OnClickListenerImpl and sets it on every tab. The clicked
 * view is passed through, so the view model tells the tabs apart by their view, and each click is
 * also handed to SensorsDataAutoTrackHelper. Flags are read and cleared under a lock on the
 * binding before any view is touched.
 */
package com.ralsaria.wzc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the fragment container is found by id, at slot 4; slots 1 to 3, the tabs, are found
        // through their tags.
        sViewsWithIds.put(R.id.fragment_group, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmSelectTabAndroidViewViewOnClickListener;

    public ActivityOrderListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is llTabAll, slot 2 llTabImmediate and slot 3 llTabBook; changing an index here
        // swaps which view a field holds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.llTabAll.setTag(null);
        this.llTabBook.setTag(null);
        this.llTabImmediate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings sets the listeners even before setVm is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.OrderListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.activity.me.OrderListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps any flag already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the same id that setVariable checks, so observers of the vm property learn it
        // changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock, so a setVm arriving during the bind
        // raises a flag for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.activity.me.OrderListVM vm = mVm;
        android.view.View.OnClickListener vmSelectTabAndroidViewViewOnClickListener = null;

        // 0x3 covers both flags; for example, after only invalidateAll the flags are 0x2, 0x2 &
        // 0x3 = 2, and the listener is rebuilt from whatever mVm holds.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm the listener stays null, so the tabs lose their click handlers
                // instead of calling into a missing view model.
                if (vm != null) {
                    // read vm::selectTab
                    vmSelectTabAndroidViewViewOnClickListener = (((mVmSelectTabAndroidViewViewOnClickListener == null) ? (mVmSelectTabAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSelectTabAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Tested again with the same mask; all three tabs share the one listener instance or all
        // get null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llTabAll.setOnClickListener(vmSelectTabAndroidViewViewOnClickListener);
            this.llTabBook.setOnClickListener(vmSelectTabAndroidViewViewOnClickListener);
            this.llTabImmediate.setOnClickListener(vmSelectTabAndroidViewViewOnClickListener);
        }
    }
    /**
     * Holds the view model to call; one instance is created lazily and reused across rebinds, with
     * only its target changing.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralsaria.wzc.activity.me.OrderListVM value;
        public OnClickListenerImpl setValue(com.ralsaria.wzc.activity.me.OrderListVM value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the listeners with the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // selectTab runs first; if it throws, the tracking call below is skipped.
            this.value.selectTab(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
