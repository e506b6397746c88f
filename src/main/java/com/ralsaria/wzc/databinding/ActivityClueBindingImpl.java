/*
 * Keeps the clue form in step with a ClueVM. Seven LiveData fields on the view model set the text
 * of a city label and five EditTexts and the visibility of two sections, and edits in the five
 * EditTexts flow back into those LiveData. setVm, invalidateAll and onFieldChange record changes
 * as bits in mDirtyFlags. executeBindings then snapshots and clears the bits in one pass and
 * updates only the views whose bits are set. Every read or write of mDirtyFlags after construction
 * happens inside synchronized(this).
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityClueBindingImpl extends ActivityClueBinding  {

    /**
     * The layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id are mapped to slots 9–12. Slots 0–8 hold the bound views, so
        // there are 13 slots in all, which is the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.ll_select_city, 10);
        sViewsWithIds.put(R.id.tv_sms_btn, 11);
        sViewsWithIds.put(R.id.tv_submit_clue, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text comes from vm.cityName. It is one-way only, with no watcher.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visible only when vm.type unboxes to 2, otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Two-way: shows vm.companyName, and mboundView3androidTextAttrChanged writes edits back to
     * it.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Two-way with vm.name through mboundView4androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Two-way with vm.phone through mboundView5androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Two-way with vm.smsCode through mboundView6androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Two-way with vm.memo through mboundView7androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    /**
     * Hidden only when vm.type unboxes to 1, otherwise VISIBLE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // pending rebind bits; all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * Gathers the 13 views of the inflated root into an array indexed by slot and hands it to the
     * private constructor.
     */
    public ActivityClueBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityClueBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, one slot per observed LiveData (ids 0–6). Slot 10 goes
        // to llSelectCity and slot 9 to titleBar, as the id map above assigns them.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[10]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Java runs field initializers right after super returns, so the five inverse listeners
        // already exist here. Each bound view has its tag cleared once it is captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit, and that bit also attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x100 alone matches every section mask in
                // executeBindings (0x181 through 0x1c0) and the watcher block, so every view
                // refreshes.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set by invalidateAll, setVm or a LiveData change that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the vm variable id, the same id setVm passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows this layout has no such variable. A non-null object
        // that is not a ClueVM fails the cast with ClassCastException.
        if (7 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.ClueVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every section mask, so a new view model makes the next pass re-read all seven
     * LiveData and re-register each slot. It does not reattach text watchers, because that needs
     * 0x100.
     */
    public void setVm(@Nullable com.ralsaria.wzc.activity.vm.ClueVM Vm) {
        // The field is assigned outside the lock. executeBindings copies it into a local once per
        // pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // companyName, 1 cityName, 2 memo, 3 phone, 4 smsCode, 5 type, 6 name. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCompanyName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCityName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMemo((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPhone((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmSmsCode((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmType((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCompanyName(android.arch.lifecycle.MutableLiveData<java.lang.String> VmCompanyName, int fieldId) {
        // Sets bit 0x1 only for fieldId 0, the id for the observed value as a whole. Returning
        // true tells the base class a rebind is wanted, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCityName(android.arch.lifecycle.MutableLiveData<java.lang.String> VmCityName, int fieldId) {
        // Same pattern with bit 0x2. Through mask 0x182 it refreshes only the city text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemo(android.arch.lifecycle.MutableLiveData<java.lang.String> VmMemo, int fieldId) {
        // Bit 0x4, picked up by mask 0x184, refreshes only mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(android.arch.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        // Bit 0x8, picked up by mask 0x188, refreshes only mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSmsCode(android.arch.lifecycle.MutableLiveData<java.lang.String> VmSmsCode, int fieldId) {
        // Bit 0x10, picked up by mask 0x190, refreshes only mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmType(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmType, int fieldId) {
        // Bit 0x20, picked up by mask 0x1a0, recomputes both section visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(android.arch.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        // Bit 0x40, picked up by mask 0x1c0, refreshes only mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 companyName, 0x2 cityName, 0x4 memo, 0x8 phone, 0x10 smsCode, 0x20 type, 0x40
        // name, 0x80 vm, 0x100 full refresh. Snapshotting and clearing under the lock means a
        // change that arrives mid-pass sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if setVm runs meanwhile.
        com.ralsaria.wzc.activity.vm.ClueVM vm = mVm;
        java.lang.String vmCompanyNameGetValue = null;
        java.lang.String cityNameValue = null;
        java.lang.String memoValue = null;
        java.lang.String vmPhoneGetValue = null;
        java.lang.String vmSmsCodeGetValue = null;
        java.lang.Integer typeValueInt = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmCompanyName = null;
        int vmTypeValue = 0;
        boolean vmTypeValueIs2 = false;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmCityName = null;
        boolean vmTypeValueIs1 = false;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmMemo = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmSmsCode = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmType = null;
        int vmTypeValueInt1VmGone0VISIBLE = 0;
        java.lang.String nameValue = null;
        int typeValueInt1ViewVISIBLEVmTypeInt20 = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmName = null;

        // 0x1ff covers all nine bits. With none set, no value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: if only phone changed, dirtyFlags is 0x8. Since 0x181 & 0x8 is 0 this
            // section is skipped, and only the 0x188 section and its setText run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.companyName
                        vmCompanyName = vm.companyName;
                    }
                    // Ties slot 0 to the current companyName LiveData so its changes reach
                    // onFieldChange. With a null vm or field it passes null, the slot holds
                    // nothing, and the view is given null text.
                    updateLiveDataRegistration(0, vmCompanyName);

                    if (vmCompanyName != null) {
                        // read vm.companyName.getValue()
                        vmCompanyNameGetValue = vmCompanyName.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.cityName
                        vmCityName = vm.cityName;
                    }
                    updateLiveDataRegistration(1, vmCityName);

                    if (vmCityName != null) {
                        // read vm.cityName.getValue()
                        cityNameValue = vmCityName.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.memo
                        vmMemo = vm.memo;
                    }
                    updateLiveDataRegistration(2, vmMemo);

                    if (vmMemo != null) {
                        // read vm.memo.getValue()
                        memoValue = vmMemo.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.phone;
                    }
                    updateLiveDataRegistration(3, vmPhone);

                    if (vmPhone != null) {
                        // read vm.phone.getValue()
                        vmPhoneGetValue = vmPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.smsCode
                        vmSmsCode = vm.smsCode;
                    }
                    updateLiveDataRegistration(4, vmSmsCode);

                    if (vmSmsCode != null) {
                        // read vm.smsCode.getValue()
                        vmSmsCodeGetValue = vmSmsCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.type
                        vmType = vm.type;
                    }
                    updateLiveDataRegistration(5, vmType);


                    // A missing vm, type field or value leaves typeValueInt null. safeUnbox turns
                    // that into 0, so neither comparison below holds.
                    if (vmType != null) {
                        // read vm.type.getValue()
                        typeValueInt = vmType.getValue();
                    }


                    // read safeUnbox(vm.type.getValue())
                    vmTypeValue = android.databinding.ViewDataBinding.safeUnbox(typeValueInt);
                    // read safeUnbox(vm.type.getValue()) == 1
                    vmTypeValueIs1 = (vmTypeValue) == (1);
                    // read safeUnbox(vm.type.getValue()) == 2
                    vmTypeValueIs2 = (vmTypeValue) == (2);
                // Records which way each comparison went, on the local copy only. mDirtyFlags is
                // not touched.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(vmTypeValueIs1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(vmTypeValueIs2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(vm.type.getValue()) == 1 ? View.GONE : View.VISIBLE
                    vmTypeValueInt1VmGone0VISIBLE = ((vmTypeValueIs1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (safeUnbox(vm.type.getValue()) == 2) ? View.VISIBLE : View.GONE
                    typeValueInt1ViewVISIBLEVmTypeInt20 = ((vmTypeValueIs2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.name;
                    }
                    updateLiveDataRegistration(6, vmName);

                    if (vmName != null) {
                        // read vm.name.getValue()
                        nameValue = vmName.getValue();
                    }
            }
        }
        // Each view write uses the same mask as the section that computed its value, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cityNameValue);
        }
        // Examples: type 1 makes mboundView2 and mboundView8 both GONE. Type 2 makes both VISIBLE.
        // 0 or null makes mboundView2 GONE and mboundView8 VISIBLE.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView2.setVisibility(typeValueInt1ViewVISIBLEVmTypeInt20);
            this.mboundView8.setVisibility(vmTypeValueInt1VmGone0VISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCompanyNameGetValue);
        }
        // Watchers are attached only on a full refresh, meaning the first pass or invalidateAll.
        // The null before and on callbacks leave the after-change listener as the one path from
        // edits back into the view model.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, nameValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmPhoneGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSmsCodeGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, memoValue);
        }
    }
    /**
     * Copies the text of mboundView3 into vm.companyName. Both null checks are needed, because vm
     * may not be set yet and a ClueVM whose companyName is null has no LiveData to write; in
     * either case the edit is dropped.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmCompanyName.getValue()
            //         is companyViewModel.companyName.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmCompanyNameGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.ralsaria.wzc.activity.vm.ClueVM companyViewModel = mVm;
            // companyViewModel != null
            boolean companyViewModelJavaLangObjectNull = false;
            // companyViewModel.companyName != null
            boolean companyViewModelCompanyNameJavaLangObjectNull = false;



            companyViewModelJavaLangObjectNull = (companyViewModel) != (null);
            if (companyViewModelJavaLangObjectNull) {


                companyViewModelCompanyNameJavaLangObjectNull = (companyViewModel.companyName) != (null);
                if (companyViewModelCompanyNameJavaLangObjectNull) {




                    companyViewModel.companyName.setValue(((java.lang.String) (vmCompanyNameGetValue)));
                }
            }
        }
    };
    /**
     * Same as the companyName listener, for mboundView4 and vm.name. Reading mVm before the text
     * changes nothing, since both are plain reads.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmName.getValue()
            //         is companyViewModel.name.setValue((java.lang.String) callbackArg_0)
            com.ralsaria.wzc.activity.vm.ClueVM companyViewModel = mVm;
            java.lang.String vmNameGetValueJavaLangStringMboundView4GetTe = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // companyViewModel != null
            boolean companyViewModelJavaLangObjectNull = false;
            // companyViewModel.name != null
            boolean companyViewModelNameJavaLangObjectNull = false;



            companyViewModelJavaLangObjectNull = (companyViewModel) != (null);
            if (companyViewModelJavaLangObjectNull) {


                companyViewModelNameJavaLangObjectNull = (companyViewModel.name) != (null);
                if (companyViewModelNameJavaLangObjectNull) {




                    companyViewModel.name.setValue(((java.lang.String) (vmNameGetValueJavaLangStringMboundView4GetTe)));
                }
            }
        }
    };
    /**
     * Same as the companyName listener, for mboundView5 and vm.phone. If vm or phone is null, the
     * edit is dropped.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmPhone.getValue()
            //         is companyViewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmPhoneGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            com.ralsaria.wzc.activity.vm.ClueVM companyViewModel = mVm;
            // companyViewModel != null
            boolean companyViewModelJavaLangObjectNull = false;
            // companyViewModel.phone != null
            boolean companyViewModelPhoneJavaLangObjectNull = false;



            companyViewModelJavaLangObjectNull = (companyViewModel) != (null);
            if (companyViewModelJavaLangObjectNull) {


                companyViewModelPhoneJavaLangObjectNull = (companyViewModel.phone) != (null);
                if (companyViewModelPhoneJavaLangObjectNull) {




                    companyViewModel.phone.setValue(((java.lang.String) (vmPhoneGetValue)));
                }
            }
        }
    };
    /**
     * Same as the companyName listener, for mboundView6 and vm.smsCode. If vm or smsCode is null,
     * the edit is dropped.
     */
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmSmsCode.getValue()
            //         is companyViewModel.smsCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String vmSmsCodeGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            com.ralsaria.wzc.activity.vm.ClueVM companyViewModel = mVm;
            // companyViewModel != null
            boolean companyViewModelJavaLangObjectNull = false;
            // companyViewModel.smsCode != null
            boolean companyViewModelSmsCodeJavaLangObjectNull = false;



            companyViewModelJavaLangObjectNull = (companyViewModel) != (null);
            if (companyViewModelJavaLangObjectNull) {


                companyViewModelSmsCodeJavaLangObjectNull = (companyViewModel.smsCode) != (null);
                if (companyViewModelSmsCodeJavaLangObjectNull) {




                    companyViewModel.smsCode.setValue(((java.lang.String) (vmSmsCodeGetValue)));
                }
            }
        }
    };
    /**
     * Same as the companyName listener, for mboundView7 and vm.memo. If vm or memo is null, the
     * edit is dropped.
     */
    private android.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmMemo.getValue()
            //         is companyViewModel.memo.setValue((java.lang.String) callbackArg_0)
            com.ralsaria.wzc.activity.vm.ClueVM companyViewModel = mVm;
            java.lang.String vmMemoGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // companyViewModel != null
            boolean companyViewModelJavaLangObjectNull = false;
            // companyViewModel.memo != null
            boolean companyViewModelMemoJavaLangObjectNull = false;



            companyViewModelJavaLangObjectNull = (companyViewModel) != (null);
            if (companyViewModelJavaLangObjectNull) {


                companyViewModelMemoJavaLangObjectNull = (companyViewModel.memo) != (null);
                if (companyViewModelMemoJavaLangObjectNull) {




                    companyViewModel.memo.setValue(((java.lang.String) (vmMemoGetValue)));
                }
            }
        }
    };
}
