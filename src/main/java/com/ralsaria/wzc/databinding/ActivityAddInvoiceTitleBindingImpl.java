/*
 * Binds the invoice-title form's six EditTexts two ways to static MutableLiveData fields of
 * AddInvoiceTitleVM, and wires the delete and submit text views to the view model's saveOrDelete
 * handler. Changes arrive through setVm, or through onFieldChange when an observed LiveData emits.
 * Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes those
 * bits, reads only the values whose bits are set and pushes them into the views. User edits flow
 * back through the inverse listeners, which copy each field's text into its LiveData, and that
 * write returns as a dirty bit; every access to mDirtyFlags holds the instance lock.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityAddInvoiceTitleBindingImpl extends ActivityAddInvoiceTitleBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title bar is located by id, landing in slot 9 of the bindings array; slots 0 to
        // 8 hold the root, the six edit fields and the two text views, all located through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Each EditText below is written from its LiveData in executeBindings and read back by its
     * inverse listener; slots 1 to 6 fill them in declaration order.
     */
    @NonNull
    private final android.widget.EditText etInvoiceTitle;
    @NonNull
    private final android.widget.EditText etInvoiceTaxpayerNo;
    @NonNull
    private final android.widget.EditText etRegisterAddress;
    @NonNull
    private final android.widget.EditText etRegisterPhone;
    @NonNull
    private final android.widget.EditText etBankName;
    @NonNull
    private final android.widget.EditText etBankAccount;
    // listeners
    private OnClickListenerImpl saveOrDeleteListener;
    // Inverse Binding Event Handlers: write the edited text back into the view model's LiveData
    private android.databinding.InverseBindingListener etInvoiceTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher attached in executeBindings on every edit. It copies the
            // current text into the static LiveData, and since this binding observes that
            // LiveData, the write comes back through onFieldChange as a dirty bit and a rebind.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInvoiceTitle);
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmInvoiceTitle = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.invoiceTitle;
            // A null LiveData drops the edit silently instead of throwing.
            if (vmInvoiceTitle != null) {
                vmInvoiceTitle.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip as the invoice title listener, for the taxpayer number field.
     */
    private android.databinding.InverseBindingListener etInvoiceTaxpayerNoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInvoiceTaxpayerNo);
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmInvoiceTaxpayerNo = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.invoiceTaxpayerNo;
            if (vmInvoiceTaxpayerNo != null) {
                vmInvoiceTaxpayerNo.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip, for the registered address field.
     */
    private android.databinding.InverseBindingListener etRegisterAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterAddress);
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmRegisterAddress = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.registerAddress;
            if (vmRegisterAddress != null) {
                vmRegisterAddress.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip, for the registered phone field.
     */
    private android.databinding.InverseBindingListener etRegisterPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterPhone);
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmRegisterPhone = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.registerPhone;
            if (vmRegisterPhone != null) {
                vmRegisterPhone.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip, for the bank name field.
     */
    private android.databinding.InverseBindingListener etBankNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBankName);
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmBankName = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.bankName;
            if (vmBankName != null) {
                vmBankName.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip, for the bank account field.
     */
    private android.databinding.InverseBindingListener etBankAccountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBankAccount);
            android.arch.lifecycle.MutableLiveData<java.lang.String> vmBankAccount = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.bankAccount;
            if (vmBankAccount != null) {
                vmBankAccount.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Pending-work bits: 0x1 register address, 0x2 taxpayer number, 0x4 bank account, 0x8 bank
     * name, 0x10 invoice title, 0x20 register phone, 0x40 view model, 0x80 full refresh. It starts
     * with every bit set, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddInvoiceTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddInvoiceTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields, matching the local ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag drops the binding marker that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.etInvoiceTitle = (android.widget.EditText) bindings[1];
        this.etInvoiceTitle.setTag(null);
        this.etInvoiceTaxpayerNo = (android.widget.EditText) bindings[2];
        this.etInvoiceTaxpayerNo.setTag(null);
        this.etRegisterAddress = (android.widget.EditText) bindings[3];
        this.etRegisterAddress.setTag(null);
        this.etRegisterPhone = (android.widget.EditText) bindings[4];
        this.etRegisterPhone.setTag(null);
        this.etBankName = (android.widget.EditText) bindings[5];
        this.etBankName.setTag(null);
        this.etBankAccount = (android.widget.EditText) bindings[6];
        this.etBankAccount.setTag(null);
        this.tvInvoiceDelete.setTag(null);
        this.tvInvoiceSubmit.setTag(null);
        // Links the root view to this binding so a binding lookup on the root returns this
        // instance.
        setRootTag(root);
        // Queues the first full pass; without it the views stay empty until some value changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits, because every block in executeBindings also
                // tests 0x80, so this one bit refreshes all fields, the text watchers, the
                // listener and the visibility.
                mDirtyFlags = 0x80L;
        }
        // Queues a pass instead of running it now, so several changes made in a row are handled
        // together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including directly after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the vm variable; any other id returns false so the caller knows this
        // layout lacks it.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM Vm) {
        // Only the click listener and pageType come from the instance; the text fields read static
        // LiveData whichever view model is set.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 6 changed before the rebind is queued.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id given to updateLiveDataRegistration to that field's dirty bit; for
        // example, local id 3 (bank name) sets 0x8. A true result asks the base class for a
        // rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRegisterAddress((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmInvoiceTaxpayerNo((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBankAccount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmBankName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmInvoiceTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmRegisterPhone((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRegisterAddress(android.arch.lifecycle.MutableLiveData<java.lang.String> VmRegisterAddress, int fieldId) {
        // fieldId 0 reports a change of the whole observed object, which is how a LiveData
        // emission arrives; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInvoiceTaxpayerNo(android.arch.lifecycle.MutableLiveData<java.lang.String> VmInvoiceTaxpayerNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBankAccount(android.arch.lifecycle.MutableLiveData<java.lang.String> VmBankAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBankName(android.arch.lifecycle.MutableLiveData<java.lang.String> VmBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInvoiceTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> VmInvoiceTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegisterPhone(android.arch.lifecycle.MutableLiveData<java.lang.String> VmRegisterPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a change arriving mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep null or 0 when their block is skipped; each is used only under the same mask
        // that filled it.
        java.lang.String vmRegisterAddressGet = null;
        java.lang.String vmInvoiceTaxpayerNoGet = null;
        java.lang.String vmBankAccountGet = null;
        java.lang.String vmBankNameGet = null;
        java.lang.String vmInvoiceTitleGet = null;
        com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM vm = mVm;
        java.lang.String vmRegisterPhoneGet = null;
        int vmPageType = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmRegisterAddress = null;
        android.view.View.OnClickListener vmSaveOrDeleteAndroidViewViewOnClickListener = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmInvoiceTaxpayerNo = null;
        int vmPageTypeAndroidDatabindingViewsViewBGONEAndroidDatabindingViewsViewVISIBLE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmBankAccount = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmBankName = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmInvoiceTitle = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmRegisterPhone = null;

        // Each LiveData block runs on its own bit or on 0x80. It re-registers the LiveData under
        // its local id so a replaced static field is observed from now on, then reads the value,
        // which stays null when the LiveData is null.
        if ((dirtyFlags & 0x81L) != 0) {
                // read AddInvoiceTitleVM.registerAddress
                vmRegisterAddress = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.registerAddress;
                updateLiveDataRegistration(0, vmRegisterAddress);

                if (vmRegisterAddress != null) {
                    vmRegisterAddressGet = vmRegisterAddress.getValue();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {
                // read AddInvoiceTitleVM.invoiceTaxpayerNo
                vmInvoiceTaxpayerNo = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.invoiceTaxpayerNo;
                updateLiveDataRegistration(1, vmInvoiceTaxpayerNo);

                if (vmInvoiceTaxpayerNo != null) {
                    vmInvoiceTaxpayerNoGet = vmInvoiceTaxpayerNo.getValue();
                }
        }
        // 0xc0 covers a new view model or a full refresh; with vm null the listener stays null and
        // pageType stays 0, so clicks are cleared and the delete view is hidden.
        if ((dirtyFlags & 0xc0L) != 0) {
                // The listener object is created once and reused, with setValue pointing it at the
                // current vm.
                if (vm != null) {
                    // read vm.saveOrDelete(android.view.View)
                    vmSaveOrDeleteAndroidViewViewOnClickListener = (((saveOrDeleteListener == null) ? (saveOrDeleteListener = new OnClickListenerImpl()) : saveOrDeleteListener).setValue(vm));
                    // read vm.pageType
                    vmPageType = vm.pageType;
                }
            // 0x200 or 0x100 records which branch of the page-type choice was taken, on the local
            // copy only. Example: pageType 2 makes the delete view VISIBLE, and 1 or 0 makes it
            // GONE.
            if((dirtyFlags & 0xc0L) != 0) {
                if(vmPageType == 2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // delete button is only visible when pageType == 2
                vmPageTypeAndroidDatabindingViewsViewBGONEAndroidDatabindingViewsViewVISIBLE = ((vmPageType) == (2)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bank account block, on bit 0x4 or a full refresh.
        if ((dirtyFlags & 0x84L) != 0) {
                // read AddInvoiceTitleVM.bankAccount
                vmBankAccount = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.bankAccount;
                updateLiveDataRegistration(2, vmBankAccount);

                if (vmBankAccount != null) {
                    vmBankAccountGet = vmBankAccount.getValue();
                }
        }
        // Bank name block, on bit 0x8 or a full refresh.
        if ((dirtyFlags & 0x88L) != 0) {
                // read AddInvoiceTitleVM.bankName
                vmBankName = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.bankName;
                updateLiveDataRegistration(3, vmBankName);

                if (vmBankName != null) {
                    vmBankNameGet = vmBankName.getValue();
                }
        }
        // Invoice title block, on bit 0x10 or a full refresh.
        if ((dirtyFlags & 0x90L) != 0) {
                // read AddInvoiceTitleVM.invoiceTitle
                vmInvoiceTitle = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.invoiceTitle;
                updateLiveDataRegistration(4, vmInvoiceTitle);

                if (vmInvoiceTitle != null) {
                    vmInvoiceTitleGet = vmInvoiceTitle.getValue();
                }
        }
        // Register phone block, on bit 0x20 or a full refresh.
        if ((dirtyFlags & 0xa0L) != 0) {
                // read AddInvoiceTitleVM.registerPhone
                vmRegisterPhone = com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM.registerPhone;
                updateLiveDataRegistration(5, vmRegisterPhone);

                if (vmRegisterPhone != null) {
                    vmRegisterPhoneGet = vmRegisterPhone.getValue();
                }
        }
        // Views are written only after all reads. The adapter's setText leaves a view alone when
        // its text already matches, so echoing the user's own edit back does not reset the text or
        // fire the watcher again.
        if ((dirtyFlags & 0x90L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInvoiceTitle, vmInvoiceTitleGet);
        }
        // Watchers are attached only on a full refresh, which construction performs. The inverse
        // listeners are fields that read the current view each time, so they need no reattaching.
        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInvoiceTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInvoiceTitleandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInvoiceTaxpayerNo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInvoiceTaxpayerNoandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterAddressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBankNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankAccount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBankAccountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInvoiceTaxpayerNo, vmInvoiceTaxpayerNoGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterAddress, vmRegisterAddressGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterPhone, vmRegisterPhoneGet);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBankName, vmBankNameGet);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBankAccount, vmBankAccountGet);
        }
        // Delete and submit share one listener, and saveOrDelete receives the clicked View to tell
        // them apart; visibility is applied only to the delete view.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.tvInvoiceDelete.setOnClickListener(vmSaveOrDeleteAndroidViewViewOnClickListener);
            this.tvInvoiceDelete.setVisibility(vmPageTypeAndroidDatabindingViewsViewBGONEAndroidDatabindingViewsViewVISIBLE);
            this.tvInvoiceSubmit.setOnClickListener(vmSaveOrDeleteAndroidViewViewOnClickListener);
        }
    }

    /**
     * Holds the view model so one listener instance can be retargeted on each pass without a new
     * allocation.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM value;
        public OnClickListenerImpl setValue(com.ralsaria.wzc.activity.me.user.wallet.AddInvoiceTitleVM value) {
            this.value = value;
            // Returning null for a null view model gives the views no listener at all, rather than
            // one that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates first and then reports the click to the analytics auto-track helper; if
            // saveOrDelete throws, the report is skipped.
            value.saveOrDelete(arg0);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
