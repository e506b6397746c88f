/*
 * Keeps the add/edit-address form and AddAddressVM in step. A LiveData change reaches
 * onFieldChange, which sets a dirty bit and returns true so the base class schedules a rebind.
 * executeBindings copies and clears mDirtyFlags under the object's lock, re-reads only the dirty
 * LiveData, registers each in its observer slot and writes the values into the views. Typing flows
 * back through the inverse listeners into the same static LiveData. setVm affects only the two
 * buttons, which share one OnClickListenerImpl that is repointed on each rebind.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

/**
 * Binds the add-address layout to AddAddressVM. The name, phone, address and postal-code fields
 * are two-way bound to the VM's static LiveData, the district text one-way (the picker sets it).
 * Bits 0x1 to 0x10 track those five fields, 0x20 the vm variable, 0x40 the full rebind.
 */
public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // These views carry no binding expression but still need fields. Each id maps to its slot
        // in the bindings array, 8 to 10, after the bound views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.ll_area_select, 9);
        sViewsWithIds.put(R.id.switch_default, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The bound views are held as fields here. The title bar, the area row, the switch and the two
     * buttons are handed to the parent constructor and read through its fields.
     */
    @NonNull
    private final android.widget.EditText etUserName;
    @NonNull
    private final android.widget.EditText etPhone;
    @NonNull
    private final android.widget.TextView tvDistrict;
    @NonNull
    private final android.widget.EditText etAddress;
    @NonNull
    private final android.widget.EditText etPostalCode;
    // listeners
    private OnClickListenerImpl saveOrDeleteListener;
    // Inverse Binding Event Handlers: write the edited text back into the view model's LiveData
    private android.databinding.InverseBindingListener etAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change once the watcher is attached in executeBindings;
            // getTextString turns the editable content into a String.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // The LiveData is a static field of AddAddressVM, not of mVm, so edits land there even
            // when no vm has been set.
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmAddress = com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM.address;
            if (vmAddress != null) {
                // LiveData.setValue must run on the main thread, which holds here because text
                // watchers fire there.
                vmAddress.setValue(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The same write-back as the address listener, for the phone field.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmPhone = com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM.phone;
            if (vmPhone != null) {
                vmPhone.setValue(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener etPostalCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The same write-back, for the postal code field.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPostalCode);
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmPostalCode = com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM.postalCode;
            if (vmPostalCode != null) {
                vmPostalCode.setValue(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener etUserNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The same write-back, for the user name field.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etUserName);
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmUserName = com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM.userName;
            if (vmUserName != null) {
                vmUserName.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddAddressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array: tagged bound views by
        // their layout index, plus the three id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddAddressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags served only to let mapBindings find the views, so they are cleared once the
        // views are mapped.
        this.rootLayout.setTag(null);
        this.etUserName = (android.widget.EditText) bindings[1];
        this.etUserName.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[2];
        this.etPhone.setTag(null);
        this.tvDistrict = (android.widget.TextView) bindings[3];
        this.tvDistrict.setTag(null);
        this.etAddress = (android.widget.EditText) bindings[4];
        this.etAddress.setTag(null);
        this.etPostalCode = (android.widget.EditText) bindings[5];
        this.etPostalCode.setTag(null);
        this.tvInvoiceDelete.setTag(null);
        this.tvInvoiceSubmit.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full rebind; the views show nothing bound until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every test mask in executeBindings, so
                // this alone forces every field, the watchers and the buttons to be rewritten.
                mDirtyFlags = 0x40L;
        }
        // requestRebind defers executeBindings, so several invalidations in a row collapse into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-rebind bit included, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6, the vm, is the only one handled; any other id returns false so the caller
        // knows nothing was set.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only the click listener and the delete visibility depend on the vm; the LiveData
            // fields are static.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the vm property. Unlike invalidateAll, the rebind requested next
        // keeps the other dirty bits as they are.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and a true return tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAddress((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPhone((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPostalCode((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDistrict((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmUserName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAddress(android.arch.lifecycle.MutableLiveData<java.lang.String> VmAddress, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id returns false, so no
        // rebind follows; the four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(android.arch.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPostalCode(android.arch.lifecycle.MutableLiveData<java.lang.String> VmPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistrict(android.arch.lifecycle.MutableLiveData<java.lang.String> VmDistrict, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserName(android.arch.lifecycle.MutableLiveData<java.lang.String> VmUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The vm is read once into a local so every branch below sees the same instance.
        com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM vm = mVm;
        int vmPageType = 0;
        android.view.View.OnClickListener vmSaveOrDeleteAndroidViewViewOnClickListener = null;
        int vmPageTypeAndroidDatabindingViewsViewBGONEAndroidDatabindingViewsViewVISIBLE = 0;
        java.lang.String vmAddressGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmAddress = null;
        java.lang.String vmPhoneGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
        java.lang.String vmPostalCodeGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmPostalCode = null;
        java.lang.String vmDistrictGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmDistrict = null;
        java.lang.String vmUserNameGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmUserName = null;

        // Each field test pairs its own bit with 0x40. For example, a phone edit sets 0x2, so
        // dirtyFlags & 0x42 is nonzero while dirtyFlags & 0x41 is 0, and the address is skipped.
        if ((dirtyFlags & 0x41L) != 0) {
                // read AddAddressVM.address
                vmAddress = com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM.address;
                // Registering in slot 0 is what later routes this LiveData's changes to
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, vmAddress);

                // If the static field is still null, the view is set from a null value.
                if (vmAddress != null) {
                    vmAddressGet = vmAddress.getValue();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // read AddAddressVM.phone
                vmPhone = com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM.phone;
                updateLiveDataRegistration(1, vmPhone);

                if (vmPhone != null) {
                    vmPhoneGet = vmPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // read AddAddressVM.postalCode
                vmPostalCode = com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM.postalCode;
                updateLiveDataRegistration(2, vmPostalCode);

                if (vmPostalCode != null) {
                    vmPostalCodeGet = vmPostalCode.getValue();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // read AddAddressVM.district
                vmDistrict = com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM.district;
                updateLiveDataRegistration(3, vmDistrict);

                if (vmDistrict != null) {
                    vmDistrictGet = vmDistrict.getValue();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // read AddAddressVM.userName
                vmUserName = com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM.userName;
                updateLiveDataRegistration(4, vmUserName);

                if (vmUserName != null) {
                    vmUserNameGet = vmUserName.getValue();
                }
        }
        // 0x60 means either the vm changed or a full rebind is running.
        if ((dirtyFlags & 0x60L) != 0) {
                // With no vm the listener stays null and pageType keeps 0, so the delete button is
                // hidden and both buttons lose their click handler.
                if (vm != null) {
                    // read vm.saveOrDelete(android.view.View)
                    vmSaveOrDeleteAndroidViewViewOnClickListener = (((saveOrDeleteListener == null) ? (saveOrDeleteListener = new OnClickListenerImpl()) : saveOrDeleteListener).setValue(vm));
                    // read vm.pageType
                    vmPageType = vm.pageType;
                }

                // delete button is only visible when pageType == 2 (editing an address)
                vmPageTypeAndroidDatabindingViewsViewBGONEAndroidDatabindingViewsViewVISIBLE = ((vmPageType) == (2)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A phone edit that echoes back through its LiveData sets only 0x2, so only etPhone is
            // rewritten here and the other fields keep their text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, vmAddressGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmPhoneGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPostalCode, vmPostalCodeGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // No watcher is attached to tvDistrict in the block below, so this write is its only
            // binding.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistrict, vmDistrictGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, vmUserNameGet);
        }
        // Watchers are attached only on a full rebind, since the listener objects never change.
        if ((dirtyFlags & 0x40L) != 0) {
            // The three null callbacks mean the watcher wraps only the inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPostalCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPostalCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The same listener serves both buttons; vm.saveOrDelete tells them apart by id.
            this.tvInvoiceDelete.setOnClickListener(vmSaveOrDeleteAndroidViewViewOnClickListener);
            // Uses the value computed above: pageType 2 gives VISIBLE, and 0 or 1 gives GONE.
            this.tvInvoiceDelete.setVisibility(vmPageTypeAndroidDatabindingViewsViewBGONEAndroidDatabindingViewsViewVISIBLE);
            // The submit button gets the same listener but keeps the visibility set in its layout.
            this.tvInvoiceSubmit.setOnClickListener(vmSaveOrDeleteAndroidViewViewOnClickListener);
        }
    }

    /**
     * One instance is reused across rebinds and repointed with setValue; a null vm clears the
     * click handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm that clicks are forwarded to, replaced whenever a rebind sees a new vm.
         */
        private com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM value;
        public OnClickListenerImpl setValue(com.ralsaria.wzc.activity.me.user.wallet.AddAddressVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The analytics helper's click tracking runs only after saveOrDelete returns, so an
            // exception thrown there skips it.
            value.saveOrDelete(arg0);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): AddAddressVM.address
        flag 1 (0x2L): AddAddressVM.phone
        flag 2 (0x4L): AddAddressVM.postalCode
        flag 3 (0x8L): AddAddressVM.district
        flag 4 (0x10L): AddAddressVM.userName
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
