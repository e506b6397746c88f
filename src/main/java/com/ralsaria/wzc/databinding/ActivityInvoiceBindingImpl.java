/*
 * Binds the invoice screen layout to an InvoiceVM so that tapping either of its two tab rows calls
 * the VM's selectTab with the tapped view. setVm and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits under the object lock, then
 * reapplies one shared, lazily created click listener that is repointed at the current VM on each
 * rebind.
 */
package com.ralsaria.wzc.databinding;

import android.view.View;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActivityInvoiceBindingImpl extends ActivityInvoiceBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.fragment_group, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mVmSelectTabAndroidViewViewOnClickListener;

    public ActivityInvoiceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four views, matching the indexes cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[3]
            );
        // Clearing these tags removes the layout's mapping markers before invalidateAll schedules
        // the first full bind.
        this.llTabOne.setTag(null);
        this.llTabTwo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and 0x1 marks a VM change; both fall inside the 0x3 mask
                // checked in executeBindings.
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
        // Only id 6, the vm variable, is accepted; for any other id the method returns false and
        // changes nothing.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.InvoiceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.ralsaria.wzc.activity.me.user.wallet.InvoiceVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        com.ralsaria.wzc.activity.me.user.wallet.InvoiceVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null ? vm.SelectTabAndroidViewView() : null
        com.ralsaria.wzc.databinding.ActivityInvoiceBindingImpl.OnClickListenerImpl vmSelectTabAndroidViewViewOnClickListener = null;



        vmJavaLangObjectNull = (vm) != (null);
        // With a null VM the listener stays null, so both tab rows get a null listener and lose
        // any earlier click handling.
        if ((dirtyFlags & 0x3L) != 0 && vmJavaLangObjectNull) {


            // Reuses the cached listener and points it at the current VM instead of allocating one
            // per rebind.
            vmSelectTabAndroidViewViewOnClickListener = ((mVmSelectTabAndroidViewViewOnClickListener == null) ? (mVmSelectTabAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSelectTabAndroidViewViewOnClickListener).setValue(vm);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.llTabOne.setOnClickListener(vmSelectTabAndroidViewViewOnClickListener);
            this.llTabTwo.setOnClickListener(vmSelectTabAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralsaria.wzc.activity.me.user.wallet.InvoiceVM value;
        public OnClickListenerImpl setValue(com.ralsaria.wzc.activity.me.user.wallet.InvoiceVM value) {
            this.value = value;
            // Returning null for a null VM keeps a listener with a null value off the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dispatches the tab selection to the VM, then reports the click to the analytics
            // auto-track helper.
            value.selectTab(arg0); SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
