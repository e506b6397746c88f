/*
 * Binds the illegal-list screen layout to an IllegalListVM so that tapping any of its three tab
 * rows calls the VM's selectTab with the tapped view. Setting the VM or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and reapplies the click listeners. A single OnClickListenerImpl is created lazily
 * and reused, with its target VM swapped on each rebind.
 */
package com.ralsaria.wzc.databinding;

import android.view.View;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActivityIllegalListBindingImpl extends ActivityIllegalListBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.fragment_group, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mVmSelectTabAndroidViewViewOnClickListener;

    public ActivityIllegalListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five views, matching the indexes cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIllegalListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[4]
            );
        // Clearing the tags on the tab rows and the root removes the markers the layout used for
        // mapping; invalidateAll then schedules the first full bind.
        this.llTabAll.setTag(null);
        this.llTabBook.setTag(null);
        this.llTabImmediate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1, set in setVm, means the VM changed;
                // executeBindings acts when either bit is set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for vm; any other id leaves nothing set and returns false.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.IllegalListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.ralsaria.wzc.activity.me.user.IllegalListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 6 that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.ralsaria.wzc.activity.me.user.IllegalListVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null ? vm.SelectTabAndroidViewView() : null
        com.ralsaria.wzc.databinding.ActivityIllegalListBindingImpl.OnClickListenerImpl vmSelectTabAndroidViewViewOnClickListener = null;



        vmJavaLangObjectNull = (vm) != (null);
        // With a null VM the listener stays null, so the tab rows below have their listeners
        // cleared rather than keeping an old VM.
        if ((dirtyFlags & 0x3L) != 0 && vmJavaLangObjectNull) {


            // The cached listener is reused; setValue just points it at the current VM.
            vmSelectTabAndroidViewViewOnClickListener = ((mVmSelectTabAndroidViewViewOnClickListener == null) ? (mVmSelectTabAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSelectTabAndroidViewViewOnClickListener).setValue(vm);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.llTabAll.setOnClickListener(vmSelectTabAndroidViewViewOnClickListener);
            this.llTabBook.setOnClickListener(vmSelectTabAndroidViewViewOnClickListener);
            this.llTabImmediate.setOnClickListener(vmSelectTabAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralsaria.wzc.activity.me.user.IllegalListVM value;
        public OnClickListenerImpl setValue(com.ralsaria.wzc.activity.me.user.IllegalListVM value) {
            this.value = value;
            // Returning null for a null VM gives the views no listener at all, so onClick never
            // runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Selects the tab first, then reports the click to the analytics auto-track helper.
            value.selectTab(arg0); SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
