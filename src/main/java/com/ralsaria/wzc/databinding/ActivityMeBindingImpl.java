/*
 * Keeps the activity_me views in step with a MeVM. It watches five LiveData fields of the model
 * and records each change as a bit in mDirtyFlags. On executeBindings it reads only the fields
 * whose bits, or the vm or invalidate-all bit, are set, then writes texts, visibilities and click
 * listeners to the views. Bits 0x1 to 0x10 stand for user, num, isUpdate, userInfoStatus and
 * customerServicePhone, 0x20 for the vm variable and 0x40 for invalidateAll. The index given to
 * updateLiveDataRegistration is the localFieldId that onFieldChange later receives, so the two
 * must stay in step.
 */
package com.ralsaria.wzc.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.MeVM;
import com.ralsaria.wzc.beans.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActivityMeBindingImpl extends ActivityMeBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only indexes 23 to 25; indexes 0 to 22 hold the views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_status_bar, 23);
        sViewsWithIds.put(R.id.iv_back, 24);
        sViewsWithIds.put(R.id.tv_title, 25);
    }

    /**
     * One listener instance is created lazily on first need and reused across passes; setValue
     * only swaps the model it forwards to.
     */
    private OnClickListenerImpl mVmJumpPageAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 0x40.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView10;
    private final View mboundView19;
    private final TextView mboundView22;
    private final View mboundView3;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 6 and reports false for any other id, leaving that variable
        // unset.
        boolean variableSet = true;
        // 6 is the id of the "vm" variable
        if (6 == variableId) {
            setVm((MeVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MeVM Vm) {
        // The model is stored before bit 0x20 is set, and every read mask in executeBindings
        // includes 0x20, so the next pass rereads every field from the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property observers of this binding that variable 6 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateLiveDataRegistration for that
        // LiveData; cases 0 to 4 cover the five watched fields, and any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((MutableLiveData<UserInfo>) object, fieldId);
            case 1 :
                return onChangeVmNum((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmIsUpdate((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmUserInfoStatus((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCustomerServicePhone((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed; setting bit 0x1 and returning true tells
     * the base class that a rebind is needed. The other four handlers do the same with bits 0x2,
     * 0x4, 0x8 and 0x10.
     */
    private boolean onChangeVmUser(MutableLiveData<UserInfo> VmUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNum(MutableLiveData<java.lang.Integer> VmNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsUpdate(MutableLiveData<java.lang.Boolean> VmIsUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserInfoStatus(MutableLiveData<java.lang.String> VmUserInfoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCustomerServicePhone(MutableLiveData<java.lang.String> VmCustomerServicePhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public ActivityMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 entries, indexes 0 to 25, of which the top three come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData fields watched, matching the five cases in
        // onFieldChange; each cast index must line up with the superclass parameter order.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[8]
                );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.ivHead.setTag(null);
        this.llBack.setTag(null);
        this.llDd.setTag(null);
        this.llDeposit.setTag(null);
        this.llGywm.setTag(null);
        this.llHd.setTag(null);
        this.llKfdh.setTag(null);
        this.llLogin.setTag(null);
        this.llQb.setTag(null);
        this.llSz.setTag(null);
        this.llUserinfo.setTag(null);
        this.llWdfp.setTag(null);
        this.llWz.setTag(null);
        this.llYhj.setTag(null);
        this.llYjfk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.rlXx.setTag(null);
        this.tvStatus.setTag(null);
        this.tvUserPhone.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first executeBindings evaluates every block.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 replaces rather than ORs the flags; since every read mask below includes
                // 0x40, all blocks run.
                mDirtyFlags = 0x40L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while views
            // are being written sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo vmUserGetValue = null;
        java.lang.String vmUserInfoStatusGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmIsUpdateGetValue = false;
        int vmIsUpdateVisibility = 0;
        java.lang.String vmCustomerServicePhoneGetValue = null;
        int vmCustomerServicePhoneVisibility = 0;
        boolean vmUserNameNull = false;
        java.lang.String vmUserName = null;
        MutableLiveData<UserInfo> vmUser = null;
        boolean vmNumGetValueVmUserNumInt0 = false;
        int vmNumVisibility = 0;
        MutableLiveData<java.lang.Integer> vmNum = null;
        boolean vmUserNameEqualsVmUserPhoneJavaLangStringEmpty = false;
        boolean vmUserNameNotEmpty = false;
        int vmUserNameVisibility = 0;
        java.lang.Integer vmNumGetValue = null;
        MutableLiveData<java.lang.Boolean> vmIsUpdate = null;
        java.lang.Boolean vmIsUpdateGetValue = null;
        java.lang.String vmUserPhone = null;
        MutableLiveData<java.lang.String> vmUserInfoStatus = null;
        OnClickListenerImpl vmJumpPage = null;
        MutableLiveData<java.lang.String> vmCustomerServicePhone = null;
        boolean vmCustomerServicePhoneGetValueInt = false;

        // 0x7f covers the seven bits from 0x1 to 0x40; the higher bits are only ever set on the
        // local copy during this pass.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (mVm != null) {
                        // read Vm.user
                        vmUser = mVm.user;
                    }
                    // Moves observation to the current user LiveData, or drops it when vm or its
                    // user is null, so later value changes come back as localFieldId 0.
                    updateLiveDataRegistration(0, vmUser);


                    if (vmUser != null) {
                        // read Vm.user.getValue()
                        vmUserGetValue = vmUser.getValue();
                    }


                    // With no user value, name and phone stay null, and both text views are
                    // cleared.
                    if (vmUserGetValue != null) {
                        // read Vm.user.getValue().name
                        vmUserName = vmUserGetValue.getName();
                        // read Vm.user.getValue().phoneNum
                        vmUserPhone = vmUserGetValue.getPhoneNum();
                    }


                    // read Vm.user.getValue().name != null
                    vmUserNameNull = (vmUserName) != (null);
                // Bit 0x10000 on the local copy records that name is non-null, which later lets
                // name.equals run.
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmUserNameNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (mVm != null) {
                        // read Vm.num
                        vmNum = mVm.num;
                    }
                    // Same registration pattern as user, under localFieldId 1.
                    updateLiveDataRegistration(1, vmNum);


                    if (vmNum != null) {
                        // read Vm.num.getValue()
                        vmNumGetValue = vmNum.getValue();
                    }


                    // read Vm.num.getValue() > 0
                    vmNumGetValueVmUserNumInt0 = (android.databinding.ViewDataBinding.safeUnbox(vmNumGetValue))>(0);
                if((dirtyFlags & 0x62L) != 0) {
                    if(vmNumGetValueVmUserNumInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // safeUnbox turns a null count into 0, so a null or 0 hides mboundView3 and a
                    // count such as 3 shows it.
                    vmNumVisibility = ((vmNumGetValueVmUserNumInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (mVm != null) {
                        // read Vm.isUpdate
                        vmIsUpdate = mVm.isUpdate;
                    }
                    updateLiveDataRegistration(2, vmIsUpdate);


                    if (vmIsUpdate != null) {
                        // read Vm.isUpdate.getValue()
                        vmIsUpdateGetValue = vmIsUpdate.getValue();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(Vm.isUpdate.getValue())
                    androidDatabindingViewDataBindingSafeUnboxVmIsUpdateGetValue = android.databinding.ViewDataBinding.safeUnbox(vmIsUpdateGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxVmIsUpdateGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // A null isUpdate unboxes to false, so mboundView19 is GONE unless the value
                    // is true.
                    vmIsUpdateVisibility = ((androidDatabindingViewDataBindingSafeUnboxVmIsUpdateGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (mVm != null) {
                        // read Vm.userInfoStatus
                        vmUserInfoStatus = mVm.userInfoStatus;
                    }
                    // Registered under localFieldId 3; the status string is copied to tvStatus
                    // without checks, so a null value clears the text.
                    updateLiveDataRegistration(3, vmUserInfoStatus);


                    if (vmUserInfoStatus != null) {
                        // read Vm.userInfoStatus.getValue()
                        vmUserInfoStatusGetValue = vmUserInfoStatus.getValue();
                    }
            }
            // Runs when vm is set or everything is invalidated; with a null vm, vmJumpPage stays
            // null and the listeners below are removed.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (mVm != null) {
                        // read Vm::jumpPage
                        vmJumpPage = (((mVmJumpPageAndroidViewViewOnClickListener == null) ? (mVmJumpPageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mVmJumpPageAndroidViewViewOnClickListener)).setValue(mVm));
                    }


            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (mVm != null) {
                        // read Vm.customerServicePhone
                        vmCustomerServicePhone = mVm.customerServicePhone;
                    }
                    // Registered under localFieldId 4.
                    updateLiveDataRegistration(4, vmCustomerServicePhone);


                    if (vmCustomerServicePhone != null) {
                        // read Vm.customerServicePhone.getValue()
                        vmCustomerServicePhoneGetValue = vmCustomerServicePhone.getValue();
                    }


                    // read Vm.customerServicePhone.getValue() != null
                    vmCustomerServicePhoneGetValueInt = (vmCustomerServicePhoneGetValue) != (null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(vmCustomerServicePhoneGetValueInt) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // Any non-null phone string, even an empty one, makes llKfdh visible; only
                    // null hides it.
                    vmCustomerServicePhoneVisibility = ((vmCustomerServicePhoneGetValueInt) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Bit 0x10000 is only set when name is non-null, so equals is never called on a null name.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read Vm.user.getValue().name.equals("")
                vmUserNameEqualsVmUserPhoneJavaLangStringEmpty = (vmUserName).equals("");
                // read !(Vm.user.getValue().name.equals(""))
                vmUserNameEqualsVmUserPhoneJavaLangStringEmpty = !vmUserNameEqualsVmUserPhoneJavaLangStringEmpty;
        }

        // Example: name "abc" is non-null and not empty, so tvUserPhone is VISIBLE; name "" makes
        // the negated equals false, and a null name skips equals; both of these give GONE.
        if ((dirtyFlags & 0x61L) != 0) {

                // the name is shown only when it is neither null nor empty
                vmUserNameNotEmpty = ((vmUserNameNull) ? (vmUserNameEqualsVmUserPhoneJavaLangStringEmpty) : (false));
            if((dirtyFlags & 0x61L) != 0) {
                if(vmUserNameNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                vmUserNameVisibility = ((vmUserNameNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView10 receives the phone number, while tvUserPhone receives the name and the
            // name-based visibility.
            TextViewBindingAdapter.setText(this.mboundView10, vmUserPhone);
            TextViewBindingAdapter.setText(this.tvUserPhone, vmUserName);
            this.tvUserPhone.setVisibility(vmUserNameVisibility);
        }

        if ((dirtyFlags & 0x60L) != 0) {

            // All 16 views share one listener; the clicked view passed to jumpPage is what
            // distinguishes them.
            this.ivHead.setOnClickListener(vmJumpPage);
            this.llBack.setOnClickListener(vmJumpPage);
            this.llDd.setOnClickListener(vmJumpPage);
            this.llDeposit.setOnClickListener(vmJumpPage);
            this.llGywm.setOnClickListener(vmJumpPage);
            this.llHd.setOnClickListener(vmJumpPage);
            this.llKfdh.setOnClickListener(vmJumpPage);
            this.llLogin.setOnClickListener(vmJumpPage);
            this.llQb.setOnClickListener(vmJumpPage);
            this.llSz.setOnClickListener(vmJumpPage);
            this.llUserinfo.setOnClickListener(vmJumpPage);
            this.llWdfp.setOnClickListener(vmJumpPage);
            this.llWz.setOnClickListener(vmJumpPage);
            this.llYhj.setOnClickListener(vmJumpPage);
            this.llYjfk.setOnClickListener(vmJumpPage);
            this.rlXx.setOnClickListener(vmJumpPage);
        }

        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView19.setVisibility(vmIsUpdateVisibility);
        }

        if ((dirtyFlags & 0x70L) != 0) {

            // Visibility and text for this row come from the same read of customerServicePhone, so
            // they always agree.
            this.llKfdh.setVisibility(vmCustomerServicePhoneVisibility);
            TextViewBindingAdapter.setText(this.mboundView22, vmCustomerServicePhoneGetValue);
        }

        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setVisibility(vmNumVisibility);
        }

        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.tvStatus, vmUserInfoStatusGetValue);
        }


    }
    /**
     * Forwards clicks to a MeVM; as a static class it holds no reference to the binding, only to
     * the model given through setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MeVM value;
        /**
         * Returns null for a null model, so that no listener is installed on the views in that
         * case.
         */
        public OnClickListenerImpl setValue( MeVM value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick( android.view.View arg0) {
            // value is non-null here because the listener is only handed out after setValue
            // receives a model; the click is reported to the SensorsData auto-track helper after
            // jumpPage returns.
            this.value.jumpPage(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
