/*
 * Keeps the invoice-order views in step with their values through a dirty-flag bit set. Each
 * setter or observed LiveData change sets one bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views those bits cover. Bit 0x1
 * tracks the static checkAmount LiveData, 0x2 checkNum, 0x4 the adapter, 0x8 the view model, and
 * 0x10 a full invalidation that every mask includes. One shared click listener forwards clicks on
 * three views to the model's selectData.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.fragments.me.InvoiceOrderVM;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class FragmentInvoiceOrderBindingImpl extends FragmentInvoiceOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are found by id and placed at fixed slots 8
        // and 9 of the bindings array. No included layouts are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_no_data, 8);
        sViewsWithIds.put(R.id.s_refresh, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView5 shows checkNum and mboundView6 shows checkAmount. Neither has a public field.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mVmSelectDataAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 10-slot array. Slots 0 to 7 hold views found by their
     * binding tags; slots 8 and 9 come from sViewsWithIds.
     */
    public FragmentInvoiceOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 2 reserves local slots 0 and 1 for the checkAmount and checkNum LiveData
        // registrations that onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ListView) bindings[2]
            , (com.ralsaria.wzc.widget.SwipeRefreshView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free. Slots 8 and 9 were found by id, so they have nothing to clear.
        this.llSelectAll.setTag(null);
        this.llSelectCurrentPage.setTag(null);
        this.lvFragmentInvoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvNextSubmit.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Requests the first pass, so every view gets its value once, including null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x10 alone is enough
                // because it is part of every mask: 0x10 ANDed with 0x11, 0x12, 0x14 and 0x18 is
                // nonzero each time, so every view is rebound.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the adapter and id 6 the view model. Any other id returns false. A non-null
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.InvoiceOrderAdapter) variable);
        }
        else if (6 == variableId) {
            setVm((com.ralsaria.wzc.fragments.me.InvoiceOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdp(@Nullable com.ralsaria.wzc.adapter.InvoiceOrderAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            // OR keeps bits from earlier calls that have not been executed yet.
            // notifyPropertyChanged(1) informs property callbacks on this binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setVm(@Nullable com.ralsaria.wzc.fragments.me.InvoiceOrderVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes the next pass attach the shared listener to the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a LiveData change by its registration slot. Returning true makes the library
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCheckAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCheckNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCheckAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> VmCheckAmount, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckNum(android.arch.lifecycle.MutableLiveData<java.lang.String> VmCheckNum, int fieldId) {
        // Same rule for checkNum, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables once so the whole pass works with one adapter and one model.
        com.ralsaria.wzc.adapter.InvoiceOrderAdapter adp = mAdp;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmCheckAmount = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmCheckNum = null;
        java.lang.String vmCheckNumGetValue = null;
        com.ralsaria.wzc.fragments.me.InvoiceOrderVM vm = mVm;
        java.lang.String vmCheckAmountGetValue = null;
        OnClickListenerImpl vmSelectDataAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    // read InvoiceOrderVM.checkAmount
                    vmCheckAmount = InvoiceOrderVM.checkAmount;
                    // The value is read from the static field, not from vm, so the text is filled
                    // even while vm is null. Re-registering slot 0 observes whichever LiveData the
                    // field currently holds.
                    updateLiveDataRegistration(0, vmCheckAmount);


                    // A null LiveData leaves the text value null.
                    if (vmCheckAmount != null) {
                        // read InvoiceOrderVM.checkAmount.getValue()
                        vmCheckAmountGetValue = vmCheckAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                    // read InvoiceOrderVM.checkNum
                    vmCheckNum = InvoiceOrderVM.checkNum;
                    updateLiveDataRegistration(1, vmCheckNum);


                    if (vmCheckNum != null) {
                        // read InvoiceOrderVM.checkNum.getValue()
                        vmCheckNumGetValue = vmCheckNum.getValue();
                    }
            }
        }
        // Runs on a new view model (0x8) or a full invalidation (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            // When vm is null the local listener stays null, so the three calls below remove any
            // listener set in an earlier pass.
            if (vm != null) {
                // One listener is created lazily and reused, and setValue retargets it.
                if (mVmSelectDataAndroidViewViewOnClickListener == null) {
                    mVmSelectDataAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // All three views share this listener. selectData receives the clicked view as its
                // argument.
                vmSelectDataAndroidViewViewOnClickListener = mVmSelectDataAndroidViewViewOnClickListener.setValue(vm);
            }
            this.llSelectAll.setOnClickListener(vmSelectDataAndroidViewViewOnClickListener);
            this.llSelectCurrentPage.setOnClickListener(vmSelectDataAndroidViewViewOnClickListener);
            this.tvNextSubmit.setOnClickListener(vmSelectDataAndroidViewViewOnClickListener);
        }
        // Runs on 0x4 or 0x10. A null adp clears the list's adapter.
        if ((dirtyFlags & 0x14L) != 0) {

            this.lvFragmentInvoice.setAdapter(adp);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Shows the checkNum value. It is null when the LiveData or its value is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmCheckNumGetValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmCheckAmountGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private InvoiceOrderVM value;
        /**
         * Returns this only for a non-null model, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(InvoiceOrderVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the model first, then records the click with the analytics helper.
            // executeBindings attaches this listener only after setting a non-null model.
            this.value.selectData(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
