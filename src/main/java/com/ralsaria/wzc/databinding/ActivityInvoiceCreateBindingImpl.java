/*
 * Keeps the invoice-creation screen's views in step with a set of MutableLiveData fields, read
 * statically from InvoiceCreateVM, and writes three EditText fields back into them. Setters,
 * LiveData callbacks and invalidateAll each OR a bit into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, rereads only the
 * sources whose bits are set, and pushes text, visibility and click listeners onto the views. User
 * edits in the email, title and tax-id fields flow back through the inverse listeners, whose
 * setValue calls return as field changes and mark the matching bit again.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.activity.me.user.wallet.InvoiceCreateVM;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Binds a layout of 16 mapped views (array indices 0 to 15). Five of them are held by the
 * superclass and the rest by the mboundView fields below, each named after its index in the
 * bindings array.
 */
public class ActivityInvoiceCreateBindingImpl extends ActivityInvoiceCreateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so mapBindings locates every view by its binding tag rather than through
        // include or id lookup tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * mboundView11, mboundView8 and mboundView9 are the editable fields for email, title and tax
     * id. Each has an inverse listener below that copies its text back into the matching LiveData.
     */
    @NonNull
    private final android.widget.EditText mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * mboundView4 and mboundView8 both show vm.title, and mboundView6 and mboundView9 both show
     * vm.taxId, so the read-only and editable views show the same value after each rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.EditText mboundView9;
    // variables
    private OnClickListenerImpl mVmMOnClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the email EditText's text changes. It reads the text as a String and, when the
        // static InvoiceCreateVM.email LiveData exists, stores it with setValue, which LiveData
        // requires on the main thread where text-change callbacks arrive.
        @Override
        public void onChange() {
            // Inverse of vm.email.get()
            //         is vm.email.set((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // vm.email != null
            android.arch.lifecycle.MutableLiveData<String> vmEmail = null;
            // vm.email.set((String) callbackArg_0)
            boolean vmEmailJavaLangObjectNull = false;
            // vm.email
            vmEmail = InvoiceCreateVM.email;
            // vm.email != null
            vmEmailJavaLangObjectNull = (vmEmail) != (null);
            // A null LiveData leaves nowhere to store the edit, so the typed text stays only in
            // the view.
            if (vmEmailJavaLangObjectNull) {
                // The binding observes this LiveData under local id 6, so this write returns
                // through onFieldChange as flag 0x40 and schedules a rebind of the same EditText.
                vmEmail.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for the title field, storing into InvoiceCreateVM.title. That LiveData also
     * feeds the TextView mboundView4, so an edit here reaches that view on the next rebind.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.title.get()
            //         is vm.title.set((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // vm.title != null
            android.arch.lifecycle.MutableLiveData<String> vmTitle = null;
            // vm.title.set((String) callbackArg_0)
            boolean vmTitleJavaLangObjectNull = false;
            // vm.title
            vmTitle = InvoiceCreateVM.title;
            // vm.title != null
            vmTitleJavaLangObjectNull = (vmTitle) != (null);
            if (vmTitleJavaLangObjectNull) {
                vmTitle.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for the tax-id field into InvoiceCreateVM.taxId, which also feeds the
     * TextView mboundView6.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.taxId.get()
            //         is vm.taxId.set((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // vm.taxId
            android.arch.lifecycle.MutableLiveData<String> vmTaxId = InvoiceCreateVM.taxId;
            // vm.taxId != null
            boolean vmTaxIdJavaLangObjectNull1 = false;
            // vm
            com.ralsaria.wzc.activity.me.user.wallet.InvoiceCreateVM vm = mVm;
            // vm.taxId != null
            vmTaxIdJavaLangObjectNull1 = (vmTaxId) != (null);
            if (vmTaxIdJavaLangObjectNull1) {
                vmTaxId.setValue(((String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root view and collects 16 views into an array by tag; the private
     * constructor then hands them out to the superclass and to the fields.
     */
    public ActivityInvoiceCreateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceCreateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observed local fields, matching the LiveData ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        // Clearing each mapped view's tag removes the marker mapBindings used to find it.
        this.llInvoiceCompany.setTag(null);
        this.llInvoicePerson.setTag(null);
        this.llSelectAddress.setTag(null);
        this.llSelectTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.tvInvoiceSubmit.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones field initializer with only flag 0x100. Every update mask in
        // executeBindings includes that bit, so the first pass reads every source and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone already selects every update, so any
                // partial bits set earlier add nothing.
                mDirtyFlags = 0x100L;
        }
        // Asks the base class to schedule executeBindings rather than updating the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change; executeBindings
            // resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the vm variable. Any other id returns false, telling the caller this layout has
        // no such variable.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.InvoiceCreateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.InvoiceCreateVM Vm) {
        // The vm instance only builds the shared click listener. The LiveData sources come from
        // InvoiceCreateVM's static fields, and 0x80 lies outside the 0x101 to 0x140 masks, so a
        // new vm does not reread them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that its vm property (id 6) changed, before the
        // rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each id n maps to flag 1
        // << n; for example, id 3 (address) sets 0x8. Unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAllAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmInvoiceWay((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmAddress((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTaxpayerType((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmTaxId((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only BR._all counts as a change. Any other fieldId leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == com.ralsaria.wzc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAllAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> VmAllAmount, int fieldId) {
        if (fieldId == com.ralsaria.wzc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInvoiceWay(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmInvoiceWay, int fieldId) {
        // Bit 0x4 for invoiceWay controls only the visibility of mboundView10.
        if (fieldId == com.ralsaria.wzc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(android.arch.lifecycle.MutableLiveData<java.lang.String> VmAddress, int fieldId) {
        if (fieldId == com.ralsaria.wzc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTaxpayerType(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmTaxpayerType, int fieldId) {
        // Bit 0x10 for taxpayerType drives two visibilities at once: llSelectTitle and
        // mboundView7.
        if (fieldId == com.ralsaria.wzc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTaxId(android.arch.lifecycle.MutableLiveData<java.lang.String> VmTaxId, int fieldId) {
        if (fieldId == com.ralsaria.wzc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == com.ralsaria.wzc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change arriving during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. Each read block and its matching view update
        // test the same mask, so a value is applied only in a pass that computed it.
        java.lang.Integer vmTaxpayerTypeGet = null;
        boolean vmTaxpayerTypeGetBoxedInt2 = false;
        boolean vmInvoiceWayGetBoxedInt2 = false;
        boolean vmTaxpayerTypeGetBoxedInt1 = false;
        boolean vmInvoiceWayGetBoxedInt1 = false;
        int vmTaxpayerTypeViewVISIBLEViewGONE = 0;
        java.lang.String vmTaxIdGet = null;
        int vmInvoiceWayGetIntBoxedJavaLang = 0;
        java.lang.String vmTitleGet = null;
        // mVm is copied once so the whole pass works with one vm even if setVm runs meanwhile.
        com.ralsaria.wzc.activity.me.user.wallet.InvoiceCreateVM vm = mVm;
        java.lang.Integer vmInvoiceWayGet = null;
        java.lang.String vmAddressGet = null;
        android.arch.lifecycle.MutableLiveData vmAllAmount = null;
        java.lang.String vmAllAmountGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmInvoiceWay = null;
        java.lang.String vmEmailGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmEmail = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmTaxpayerType = null;
        java.lang.String vmAllAmountStringLjavaLangString = null;
        int vmTaxpayerTypeGetBoxedInt = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmAddress = null;
        int mboundView7VISIBLEViewGONE = 0;
        int vmInvoiceWayGetBoxedInt = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmTaxId = null;
        android.view.View.OnClickListener vmMOnClickAndroidViewViewOnClickListener = null;

        // 0x1ff covers flags 0 to 8, meaning every source bit plus the full-invalidate bit. For
        // example, after an email edit dirtyFlags is 0x40, so only the 0x140 block below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The click target is rebuilt when vm changes or on a full invalidate.
            if ((dirtyFlags & 0x180L) != 0) {

                // With a null vm the local listener stays null, and the six clickable views below
                // get their listeners cleared. Otherwise the cached listener object is reused and
                // only its vm is replaced.
                if (vm != null) {
                    // read vm.mOnClick(android.view.View)
                    vmMOnClickAndroidViewViewOnClickListener = (((mVmMOnClickAndroidViewViewOnClickListener == null) ? (mVmMOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmMOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {

                    // read vm.title
                    vmTitle = InvoiceCreateVM.title;
                    // Observes title under id 0, replacing whatever LiveData was registered at
                    // that id, so later changes come back through onFieldChange.
                    updateLiveDataRegistration(0, vmTitle);


                // A null LiveData or a null value leaves vmTitleGet null, and that null becomes
                // the text of both title views.
                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGet = vmTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {

                    // read vm.allAmount
                    vmAllAmount = InvoiceCreateVM.allAmount;
                    updateLiveDataRegistration(1, vmAllAmount);


                // The value is then joined with the suffix 元. A value "12.5" becomes "12.5元",
                // while a null value becomes "null元", because Java concatenation prints null as
                // the word.
                if (vmAllAmount != null) {
                    // read vm.allAmount.getValue()
                    vmAllAmountGet = (java.lang.String) vmAllAmount.getValue();
                }


                    // read (vm.allAmount.getValue()) + ("元")
                    vmAllAmountStringLjavaLangString = (vmAllAmountGet) + ("元");
            }
            // invoiceWay decides whether mboundView10 shows. safeUnbox turns a null Integer into
            // 0, so only a stored 2 gives View.VISIBLE; null, 0 or 1 give View.GONE.
            if ((dirtyFlags & 0x104L) != 0) {

                    // read vm.invoiceWay
                    vmInvoiceWay = InvoiceCreateVM.invoiceWay;
                    updateLiveDataRegistration(2, vmInvoiceWay);


                if (vmInvoiceWay != null) {
                    // read vm.invoiceWay.getValue()
                    vmInvoiceWayGet = vmInvoiceWay.getValue();
                }


                    // read ViewDataBinding.safeUnbox(vm.invoiceWay.getValue())
                    vmInvoiceWayGetBoxedInt = ViewDataBinding.safeUnbox(vmInvoiceWayGet);


                    // read ViewDataBinding.safeUnbox(vm.invoiceWay.getValue()) == 2
                    vmInvoiceWayGetBoxedInt1 = (vmInvoiceWayGetBoxedInt) == (2);
                if((dirtyFlags & 0x104L) != 0) {
                    if(vmInvoiceWayGetBoxedInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.invoiceWay.getValue()) == 2
                    vmInvoiceWayGetBoxedInt2 = ViewDataBinding.safeUnbox(vmInvoiceWayGetBoxedInt1);
                    // read ViewDataBinding.safeUnbox(vm.invoiceWay.getValue()) == 2 ? View.VISIBLE : View.GONE
                    vmInvoiceWayGetIntBoxedJavaLang = ViewDataBinding.safeUnbox(vmInvoiceWayGetBoxedInt2)?(android.view.View.VISIBLE):(android.view.View.GONE);
            }
            // Reads address for mboundView13; a null value clears that text.
            if ((dirtyFlags & 0x108L) != 0) {

                    // read vm.address
                    vmAddress = InvoiceCreateVM.address;
                    updateLiveDataRegistration(3, vmAddress);


                if (vmAddress != null) {
                    // read vm.address.getValue()
                    vmAddressGet = vmAddress.getValue();
                }
            }
            // Two independent tests on taxpayerType: 1 shows llSelectTitle, 2 shows mboundView7,
            // and any other value, including a null unboxed to 0, hides both. For example, a value
            // of 2 leaves llSelectTitle GONE and mboundView7 VISIBLE.
            if ((dirtyFlags & 0x110L) != 0) {

                    // read vm.taxpayerType
                    vmTaxpayerType = InvoiceCreateVM.taxpayerType;
                    updateLiveDataRegistration(4, vmTaxpayerType);


                if (vmTaxpayerType != null) {
                    // read vm.taxpayerType.getValue()
                    vmTaxpayerTypeGet = vmTaxpayerType.getValue();
                }


                    // read ViewDataBinding.safeUnbox(vm.taxpayerType.getValue())
                    vmTaxpayerTypeGetBoxedInt = ViewDataBinding.safeUnbox(vmTaxpayerTypeGet);


                    // read ViewDataBinding.safeUnbox(vm.taxpayerType.getValue()) == 1
                    vmTaxpayerTypeGetBoxedInt1 = (vmTaxpayerTypeGetBoxedInt) == (1);


                    // read ViewDataBinding.safeUnbox(vm.taxpayerType.getValue()) == 2
                    vmTaxpayerTypeGetBoxedInt2 = (vmTaxpayerTypeGetBoxedInt) == (2);
                if((dirtyFlags & 0x110L) != 0) {
                    if(vmTaxpayerTypeGetBoxedInt1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x110L) != 0) {
                    if(vmTaxpayerTypeGetBoxedInt2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.taxpayerType.getValue()) == 1 ? View.VISIBLE : View.GONE
                    vmTaxpayerTypeViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(vmTaxpayerTypeGetBoxedInt1)?(android.view.View.VISIBLE):(android.view.View.GONE);
                    // read ViewDataBinding.safeUnbox(vm.taxpayerType.getValue()) == 2 ? View.VISIBLE : View.GONE
                    mboundView7VISIBLEViewGONE = ViewDataBinding.safeUnbox(vmTaxpayerTypeGetBoxedInt2)?(android.view.View.VISIBLE):(android.view.View.GONE);
            }
            // Reads taxId, which is later written to both mboundView6 and mboundView9.
            if ((dirtyFlags & 0x120L) != 0) {

                    // read vm.taxId
                    vmTaxId = InvoiceCreateVM.taxId;
                    updateLiveDataRegistration(5, vmTaxId);


                if (vmTaxId != null) {
                    // read vm.taxId.getValue()
                    vmTaxIdGet = vmTaxId.getValue();
                }
            }
            // Reads email for the editable mboundView11.
            if ((dirtyFlags & 0x140L) != 0) {

                    // read vm.email
                    vmEmail = InvoiceCreateVM.email;
                    updateLiveDataRegistration(6, vmEmail);


                if (vmEmail != null) {
                    // read vm.email.getValue()
                    vmEmailGet = vmEmail.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // One listener instance serves all six clickable views. It passes the clicked View to
            // the vm's mOnClick, so that method can tell the views apart.
            this.llInvoiceCompany.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.llInvoicePerson.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.llSelectAddress.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.llSelectTitle.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
            this.tvInvoiceSubmit.setOnClickListener(vmMOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // These visibility updates share the 0x110 mask with the taxpayerType read, so both
            // values were computed in this same pass.
            this.llSelectTitle.setVisibility(vmTaxpayerTypeViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(mboundView7VISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.mboundView10.setVisibility(vmInvoiceWayGetIntBoxedJavaLang);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmEmailGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Watchers are attached only when 0x100 is set: on the first pass and after each
            // invalidateAll, not on ordinary field changes. Each watcher forwards text changes to
            // its inverse listener above.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmAddressGet);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmAllAmountStringLjavaLangString);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Title goes to both the TextView mboundView4 and the EditText mboundView8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTitleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmTitleGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmTaxIdGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmTaxIdGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm that receives clicks; setValue replaces it on each rebind that touches vm.
         */
        private InvoiceCreateVM value;
        /**
         * Returns null for a null vm, so a null vm yields no listener rather than this object.
         */
        public OnClickListenerImpl setValue(InvoiceCreateVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the vm first and then reports the click to SensorsDataAutoTrackHelper;
            // an exception from mOnClick skips the report.
            this.value.mOnClick(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(
                    arg0
            );
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.allAmount
        flag 2 (0x4L): vm.invoiceWay
        flag 3 (0x8L): vm.address
        flag 4 (0x10L): vm.taxpayerType
        flag 5 (0x20L): vm.taxId
        flag 6 (0x40L): vm.email
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.invoiceWay == 2 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.invoiceWay == 2 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.taxpayerType == 2 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.taxpayerType == 2 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.taxpayerType == 1 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.taxpayerType == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
