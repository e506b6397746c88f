/*
 * Binds the info-status screen's views to an InfoStatusVM. Four text views show idStatus,
 * driverStatus, faceStatus and yjStatus, all read from static MutableLiveData fields on
 * InfoStatusVM. The face row's visibility follows isShowFace, and the four status rows share one
 * click listener that calls the vm's jumpPage. setVm and the LiveData observers each OR a bit into
 * mDirtyFlags and request a rebind: 0x1 faceStatus, 0x2 driverStatus, 0x4 isShowFace, 0x8
 * yjStatus, 0x10 idStatus, 0x20 vm, and 0x40 for a full invalidate. executeBindings later takes
 * and clears those bits under the object lock and refreshes only the views whose bits are set.
 */
package com.ralsaria.wzc.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActivityMeInfoStatusBindingImpl extends ActivityMeInfoStatusBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them. sViewsWithIds locates
     * only the title bar by resource id and puts it in slot 9; mapBindings fills the rest of the
     * ten slots from the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These are the text views in binding slots 2, 4, 6 and 8, showing idStatus, driverStatus,
     * faceStatus and yjStatus in that order.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;
    // cached click listener
    private OnClickListenerImpl mVmJumpPageAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a ten-slot array (indices 0–9), which the private
     * constructor then casts into typed fields.
     */
    public ActivityMeInfoStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMeInfoStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots watched through updateLiveDataRegistration (ids 0–4,
        // matching the onFieldChange cases). The rows and the title bar go to the base class by
        // slot index.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[9]
            );
        // Tags are cleared on every bound view once mapping is done, so the binding's markers no
        // longer occupy them.
        this.llDepositStatus.setTag(null);
        this.llDriverStatus.setTag(null);
        this.llFaceStatus.setTag(null);
        this.llIdStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This replaces all pending bits with 0x40 rather than ORing. Every mask in executeBindings
     * includes 0x40, so the next pass re-reads every value and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 (vm) is accepted. Any other id leaves the binding unchanged and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.InfoStatusVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is tested only by the listener blocks. The status values are static on InfoStatusVM
     * and have their own bits, so a new vm alone rebuilds the click listeners but does not re-read
     * them.
     */
    @Override
    public void setVm(com.ralsaria.wzc.activity.me.user.InfoStatusVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slots 0–4 changes; the slot number picks the handler
     * that marks its bit. A true result makes the base class request a rebind, while unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFaceStatus((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmDriverStatus((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmIsShowFace((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeVmYjStatus((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmIdStatus((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 (faceStatus); any other field id is ignored and returns false.
     */
    private boolean onChangeVmFaceStatus(MutableLiveData<String> VmFaceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeVmFaceStatus, for bit 0x2 (driverStatus).
     */
    private boolean onChangeVmDriverStatus(MutableLiveData<String> VmDriverStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x4 (isShowFace), which drives the face row's visibility.
     */
    private boolean onChangeVmIsShowFace(MutableLiveData<Integer> VmIsShowFace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x8 (yjStatus).
     */
    private boolean onChangeVmYjStatus(MutableLiveData<String> VmYjStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x10 (idStatus).
     */
    private boolean onChangeVmIdStatus(MutableLiveData<String> VmIdStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * mDirtyFlags is copied and zeroed under the lock, so a change arriving mid-pass sets fresh
     * bits for the next pass instead of being lost. Each block tests its own bit plus 0x40. For
     * example, a faceStatus update alone leaves 0x1, which matches only 0x41, so only faceStatus
     * is re-read and only mboundView6 gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingVmYjStatusGetValue = null;
        java.lang.String androidDatabindingVmIdStatusGetValue = null;
        java.lang.String androidDatabindingVmDriverStatusGetValue = null;
        int androidDatabindingViewGONEAndroidDatabindingVmIsShowFaceGetValue = 0;
        java.lang.Integer androidDatabindingVmIsShowFaceGetValue = null;
        java.lang.String androidDatabindingVmFaceStatusGetValue = null;
        com.ralsaria.wzc.activity.me.user.InfoStatusVM vm = mVm;
        MutableLiveData<java.lang.String> vmFaceStatus = null;
        OnClickListenerImpl vmJumpPageAndroidViewViewOnClickListener = null;
        MutableLiveData<java.lang.String> vmDriverStatus = null;
        MutableLiveData<java.lang.Integer> vmIsShowFace = null;
        MutableLiveData<java.lang.String> vmYjStatus = null;
        MutableLiveData<java.lang.String> vmIdStatus = null;

        // The LiveData comes from a static InfoStatusVM field, not from vm, so it is observed and
        // shown even when no vm is set. Registering slot 0 again on each pass keeps the observer
        // on whatever object the field holds now.
        if ((dirtyFlags & 0x41L) != 0) {



                // read FaceStatus
                vmFaceStatus = com.ralsaria.wzc.activity.me.user.InfoStatusVM.faceStatus;
                updateLiveDataRegistration(0, vmFaceStatus);
            // read vm.FaceStatus
            if (vmFaceStatus != null) {
                androidDatabindingVmFaceStatusGetValue = vmFaceStatus.getValue();
            }
        }
        // Listeners depend only on vm (0x20) or a full invalidate. With vm null the listener stays
        // null, so the rows below get a null click listener. The cached OnClickListenerImpl is
        // reused and simply pointed at the current vm.
        if ((dirtyFlags & 0x60L) != 0) {



                if (vm != null) {
                    // read vm::jumpPage
                    vmJumpPageAndroidViewViewOnClickListener = (((mVmJumpPageAndroidViewViewOnClickListener == null) ? (mVmJumpPageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmJumpPageAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {



                // read DriverStatus
                vmDriverStatus = com.ralsaria.wzc.activity.me.user.InfoStatusVM.driverStatus;
                updateLiveDataRegistration(1, vmDriverStatus);
            // read vm.DriverStatus
            if (vmDriverStatus != null) {
                androidDatabindingVmDriverStatusGetValue = vmDriverStatus.getValue();
            }
        }
        // safeUnbox turns a null LiveData or null value into 0. The result is used directly as the
        // visibility int, so a missing value leaves the face row at 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x44L) != 0) {



                // read IsShowFace
                vmIsShowFace = com.ralsaria.wzc.activity.me.user.InfoStatusVM.isShowFace;
                updateLiveDataRegistration(2, vmIsShowFace);
            // read vm.IsShowFace.getValue()
            if (vmIsShowFace != null) {
                androidDatabindingVmIsShowFaceGetValue = vmIsShowFace.getValue();
            }


                // unbox the visibility value
                androidDatabindingViewGONEAndroidDatabindingVmIsShowFaceGetValue = ViewDataBinding.safeUnbox(androidDatabindingVmIsShowFaceGetValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {



                // read YjStatus
                vmYjStatus = com.ralsaria.wzc.activity.me.user.InfoStatusVM.yjStatus;
                updateLiveDataRegistration(3, vmYjStatus);
            // read vm.YjStatus
            if (vmYjStatus != null) {
                androidDatabindingVmYjStatusGetValue = vmYjStatus.getValue();
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {



                // read IdStatus
                vmIdStatus = com.ralsaria.wzc.activity.me.user.InfoStatusVM.idStatus;
                updateLiveDataRegistration(4, vmIdStatus);
            // read vm.IdStatus
            if (vmIdStatus != null) {
                androidDatabindingVmIdStatusGetValue = vmIdStatus.getValue();
            }
        }
        // All four rows share one listener, so a click on any row reaches the same vm.jumpPage,
        // with the clicked view as its argument.
        if ((dirtyFlags & 0x60L) != 0) {

            this.llDepositStatus.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.llDriverStatus.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.llFaceStatus.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
            this.llIdStatus.setOnClickListener(vmJumpPageAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.llFaceStatus.setVisibility(androidDatabindingViewGONEAndroidDatabindingVmIsShowFaceGetValue);
        }
        // Each setText block uses the same mask as the block that read its value, so a text view
        // is written only when its value was just re-read. A null value is passed to the adapter
        // as is.
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, androidDatabindingVmIdStatusGetValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, androidDatabindingVmDriverStatusGetValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, androidDatabindingVmFaceStatusGetValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, androidDatabindingVmYjStatusGetValue);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralsaria.wzc.activity.me.user.InfoStatusVM value;
        /**
         * Points the listener at value and returns itself, or returns null when value is null.
         * Callers then clear the views' click listeners instead of installing one with no vm
         * behind it.
         */
        public OnClickListenerImpl setValue(com.ralsaria.wzc.activity.me.user.InfoStatusVM value
        ) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to the vm from the last bind, then reports it through
         * SensorsDataAutoTrackHelper.trackViewOnClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.jumpPage(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
