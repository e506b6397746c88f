/*
 * Connects the change-phone form to ChangePhoneVM in both directions. executeBindings reads each
 * LiveData that the dirty bits call for, registers this binding as its observer, and pushes the
 * value into the views. When the user types, one of the four inverse listeners writes the text
 * back with setValue; the LiveData observer then reaches onFieldChange, which sets that field's
 * bit and asks for another pass. mDirtyFlags is the only state shared by these paths. Nothing
 * shows until setVm is called, and LiveData changes reach the binding only after a LifecycleOwner
 * has been set on it.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

/**
 * Binds the change-phone layout to ChangePhoneVM. The phone, name, id-number and SMS-code fields
 * are two-way bound to the vm's LiveData; vm.type picks the step: 1 shows the name and id-number
 * block, 2 the SMS-code row, and it sets the phone hint and the submit text. Bits 0x1 to 0x10
 * track phone, type, smsCode, name and idNum, 0x20 the vm, 0x40 the full rebind.
 */
public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding  {

    /**
     * There are no child bindings; every view is reached through the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The SMS button carries no expression, so it is found by id into slot 8. Every other view
        // is found through its binding tag.
        sViewsWithIds.put(R.id.tv_sms_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 is the block shown for type 1 and mboundView5 the row shown for type 2.
     * EditTexts 1, 3, 4 and 6 hold the phone, name, id number and SMS code.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.phone; dropped while vm or the field is null.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.ralsaria.wzc.activity.vm.ChangePhoneVM vm = mVm;
            if (vm != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> vmPhone = vm.phone;
                if (vmPhone != null) {
                    vmPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Follows the same pattern as the phone listener, for the SMS code field and vm.smsCode.
     */
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.smsCode; dropped while vm or the field is null.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            com.ralsaria.wzc.activity.vm.ChangePhoneVM vm = mVm;
            if (vm != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> vmSmsCode = vm.smsCode;
                if (vmSmsCode != null) {
                    vmSmsCode.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Follows the same pattern, for the name field and vm.name.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.name; dropped while vm or the field is null.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.ralsaria.wzc.activity.vm.ChangePhoneVM vm = mVm;
            if (vm != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> vmName = vm.name;
                if (vmName != null) {
                    vmName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Follows the same pattern, for the id number field and vm.idNum.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.idNum; dropped while vm or the field is null.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            com.ralsaria.wzc.activity.vm.ChangePhoneVM vm = mVm;
            if (vm != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> vmIdNum = vm.idNum;
                if (vmIdNum != null) {
                    vmIdNum.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityChangePhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, indexes 0 to 8, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves five local field slots, one for each observed LiveData. Ids 0 to 4 are shared
        // by updateLiveDataRegistration and onFieldChange, so the two must stay in step.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        // Only views found through binding tags have their tag cleared. tvSmsBtn was found by id
        // and is left untouched.
        this.tvSubmitPhone.setTag(null);
        setRootTag(root);
        // Queues the first pass, which reads every field and attaches the four watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x40 alone is enough, because every mask tested in executeBindings
                // contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a LiveData change that has not been bound yet.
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
        // 6 is the data binding id of vm. Any other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.ChangePhoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.vm.ChangePhoneVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm means new LiveData objects, so every field is reread (all masks hold 0x20).
            mDirtyFlags |= 0x20L;
        }
        // Tells this binding's property listeners about the vm id before the deferred rebind runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so slot 0 is vm.phone and
        // slot 4 is vm.idNum. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmType((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmSmsCode((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIdNum((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData observer reports fieldId 0, and returning true makes the base class request a
     * rebind. Any other id is ignored and returns false.
     */
    private boolean onChangeVmPhone(android.arch.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeVmPhone, for bit 0x2. A type change redraws four views at once.
     */
    private boolean onChangeVmType(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeVmPhone, for bit 0x4.
     */
    private boolean onChangeVmSmsCode(android.arch.lifecycle.MutableLiveData<java.lang.String> VmSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeVmPhone, for bit 0x8.
     */
    private boolean onChangeVmName(android.arch.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeVmPhone, for bit 0x10.
     */
    private boolean onChangeVmIdNum(android.arch.lifecycle.MutableLiveData<java.lang.String> VmIdNum, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
        // bits for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once, so the whole pass works from one object even if setVm runs again before
        // the pass ends.
        com.ralsaria.wzc.activity.vm.ChangePhoneVM vm = mVm;
        java.lang.String vmPhoneGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
        java.lang.Integer vmTypeGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmType = null;
        java.lang.String vmSmsCodeGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmSmsCode = null;
        java.lang.String vmNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        java.lang.String vmIdNumGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmIdNum = null;
        int vmTypeInt = 0;
        int vmTypeInt1ViewVISIBLEViewGONE = 0;
        int vmTypeInt2ViewVISIBLEViewGONE = 0;
        java.lang.String vmTypeInt1PhoneHint = null;
        java.lang.String vmTypeInt1SubmitText = null;

        // Every value is read before any view is touched, so the view updates below all use the
        // same set of values.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask pairs one field's bit with 0x20 and 0x40, so a new vm or a full rebind
            // rereads every field, while a single LiveData change rereads only its own field. For
            // example, an edit to the name sets 0x8, and among the read masks only 0x68 matches.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.phone;
                    }
                    // Moves the observer in slot 0 to the current vm.phone, or drops it when vm or
                    // the field is null. It observes only while the binding has a LifecycleOwner.
                    updateLiveDataRegistration(0, vmPhone);

                    // A null field or a null value leaves the text null, and setText then empties
                    // the EditText.
                    if (vmPhone != null) {
                        // read vm.phone.getValue()
                        vmPhoneGetValue = vmPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.type
                        vmType = vm.type;
                    }
                    updateLiveDataRegistration(1, vmType);

                    if (vmType != null) {
                        // read vm.type.getValue()
                        vmTypeGetValue = vmType.getValue();
                    }


                    // read safeUnbox(vm.type.getValue())
                    vmTypeInt = android.databinding.ViewDataBinding.safeUnbox(vmTypeGetValue);
                    // step 1 (type 1) checks the old phone, name and id number; step 2 (type 2)
                    // takes the new phone and the SMS code
                    vmTypeInt1ViewVISIBLEViewGONE = ((vmTypeInt) == (1)) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // safeUnbox turns a null type into 0, which matches neither 1 nor 2, so both
                    // blocks become GONE. For example, type 2 hides mboundView2 and shows
                    // mboundView5.
                    vmTypeInt2ViewVISIBLEViewGONE = ((vmTypeInt) == (2)) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // The hint and the button text test only for 1, so any other value, including
                    // 2 and null, picks the second string of each pair.
                    vmTypeInt1PhoneHint = ((vmTypeInt) == (1)) ? ("请输入原手机号") : ("请输入新的手机号");
                    vmTypeInt1SubmitText = ((vmTypeInt) == (1)) ? ("下一步") : ("确认修改");
            }
            // Uses the same read pattern for vm.smsCode, in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.smsCode
                        vmSmsCode = vm.smsCode;
                    }
                    updateLiveDataRegistration(2, vmSmsCode);

                    if (vmSmsCode != null) {
                        // read vm.smsCode.getValue()
                        vmSmsCodeGetValue = vmSmsCode.getValue();
                    }
            }
            // Uses the same read pattern for vm.name, in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.name;
                    }
                    updateLiveDataRegistration(3, vmName);

                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
            // Uses the same read pattern for vm.idNum, in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.idNum
                        vmIdNum = vm.idNum;
                    }
                    updateLiveDataRegistration(4, vmIdNum);

                    if (vmIdNum != null) {
                        // read vm.idNum.getValue()
                        vmIdNumGetValue = vmIdNum.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // setText skips the view when its content already equals the value, and that is what
            // ends the write-back loop: the watcher stores the typed text, LiveData notifies
            // again, bit 0x1 is set, and this pass finds nothing to change.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmPhoneGetValue);
        }
        // The SMS code, name and id number fields are each refreshed only when their own bit, the
        // vm bit or the full bit is set.
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSmsCodeGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmNameGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmIdNumGetValue);
        }
        // Bit 0x2 drives four views at once, so a type change updates the hint, both blocks and
        // the submit text together.
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView1.setHint(vmTypeInt1PhoneHint);
            this.mboundView2.setVisibility(vmTypeInt1ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmTypeInt2ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmitPhone, vmTypeInt1SubmitText);
        }
        // Watchers are attached only on a full rebind, since the listener objects never change.
        if ((dirtyFlags & 0x40L) != 0) {
            // setTextWatcher tracks one watcher per view through a view tag, so a later full
            // rebind replaces the watcher instead of stacking another. Only the after-change
            // inverse listener is passed.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phone
        flag 1 (0x2L): vm.type
        flag 2 (0x4L): vm.smsCode
        flag 3 (0x8L): vm.name
        flag 4 (0x10L): vm.idNum
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
