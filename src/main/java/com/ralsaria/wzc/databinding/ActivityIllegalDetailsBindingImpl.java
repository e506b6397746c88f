/*
 * Fills the activity_illegal_details views with text and visibility drawn from an
 * IllegalDetailsVM. It watches two LiveData fields of the vm, maxSize and data, so their updates
 * trigger a redraw. Every change path sets a bit in mDirtyFlags and asks for a rebind. The paths
 * are setVm, a LiveData update reported through onFieldChange, and invalidateAll. executeBindings
 * then takes a snapshot of the flags and clears them under the lock. It re-registers the observers
 * and recomputes only the groups of expressions whose bits are set. Bits above 0x8 are set only
 * inside executeBindings to record which side of a condition was taken. Those recorded branches
 * then decide whether later, dependent expressions get evaluated.
 */
package com.ralsaria.wzc.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.IllegalDetailsVM;
import com.ralsaria.wzc.beans.IllegalDetails;

import java.util.List;

public class ActivityIllegalDetailsBindingImpl extends ActivityIllegalDetailsBinding {

    /**
     * No included layouts exist. sViewsWithIds gives the views with an id but no expression their
     * slots 33 to 40 in the bindings array. That places them after the slots 0 to 32 of the views
     * that carry expressions.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 33);
        sViewsWithIds.put(R.id.tv_text1, 34);
        sViewsWithIds.put(R.id.v_line1, 35);
        sViewsWithIds.put(R.id.tv_text2, 36);
        sViewsWithIds.put(R.id.v_line2, 37);
        sViewsWithIds.put(R.id.tv_text3, 38);
        sViewsWithIds.put(R.id.tv_day_num, 39);
        sViewsWithIds.put(R.id.gridView, 40);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final LinearLayout mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView2;
    private final TextView mboundView20;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final LinearLayout mboundView23;
    private final TextView mboundView24;
    private final TextView mboundView25;
    private final TextView mboundView26;
    private final TextView mboundView27;
    private final LinearLayout mboundView28;
    private final LinearLayout mboundView29;
    private final TextView mboundView3;
    private final TextView mboundView30;
    private final LinearLayout mboundView31;
    private final TextView mboundView4;
    private final LinearLayout mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;

    // 0x1: vm.maxSize, 0x2: vm.data, 0x4: vm, 0x8: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityIllegalDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 41-slot array, covering indices 0 to 40,
        // that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityIllegalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observer slots used by updateLiveDataRegistration.
        // Slot 0 watches vm.maxSize and slot 1 watches vm.data, and onFieldChange switches on the
        // same numbers.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[32]
            , (com.ralsaria.wzc.widget.CustomGridView) bindings[40]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[37]
            );
        // Clears the tag that mapBindings used to find each view now that the view is held in a
        // field.
        this.btnSubmitData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPickTime.setTag(null);
        this.tvReturnTime.setTag(null);
        // Links this binding to the root view so that a later bind(view) call can find it again.
        setRootTag(root);
        // Forces the first executeBindings to evaluate every expression group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps each mask tested in executeBindings (0xd, 0xe and 0xf), so setting
                // only this bit makes every group run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet used up a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "vm" variable
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.IllegalDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.ralsaria.wzc.activity.me.user.IllegalDetailsVM Vm) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new model. notifyPropertyChanged(6) tells observers of the bindable vm property.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 means maxSize and 1
        // means data. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMaxSize((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmData((android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.IllegalDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMaxSize(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmMaxSize, int fieldId) {
        // For LiveData, fieldId 0 signals a new value. Returning true after setting the bit makes
        // the base class schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmData(android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.IllegalDetails> VmData, int fieldId) {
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IllegalDetailsVM vm = mVm;
        MutableLiveData<Integer> vmMaxSize = null;
        Integer vmMaxSizeGetValue = null;
        String stringValueOfVmMaxSize = null;
        MutableLiveData<IllegalDetails> vmData = null;
        IllegalDetails vmDataGetValue = null;
        String vmDataPickCarAddress = null;
        String vmDataPeccancyTime = null;
        String vmDataReturnCarAddress = null;
        String vmDataReturnCarDate = null;
        String vmDataPeccancyCore = null;
        String vmDataPickCarDate = null;
        String vmDataPenaltyType = null;
        String vmDataPlates = null;
        String vmDataPeccancyPlace = null;
        String vmDataDealDescription = null;
        String vmDataViolationLiability = null;
        String vmDataInputType = null;
        String vmDataPeccancyCost = null;
        String vmDataViolationLevel = null;
        String vmDataOrderNumber = null;
        String vmDataPeccancyDescribe = null;
        String vmDataRepairMoney = null;
        String vmDataOfflineLoss = null;
        String peccancyCoreText = null;
        String peccancyCostText = null;
        String violationContentText = null;
        String accidentContentText = null;
        String paymentAmountText = null;
        String repairMoneyText = null;
        String offlineLossText = null;
        boolean vmDataViolationLiabilityEquals1 = false;
        boolean vmDataViolationLiabilityEquals2 = false;
        boolean vmDataInputTypeEquals0 = false;
        boolean vmDataInputTypeEquals1 = false;
        boolean vmDataInputTypeEquals2 = false;
        String vmViolationLevel = null;
        String submitButtonText = null;
        int inputTypeEquals0Visibility = 0;
        int inputTypeEquals1Visibility = 0;
        int inputTypeEquals2Visibility = 0;
        List<String> vmDataDealPictureList = null;
        boolean vmDataDealPictureListIsNull = false;
        boolean vmDataDealPictureListSizeEquals0 = false;
        boolean vmDataDealPictureListEmpty = false;
        String violationLiabilityEquals2Text = null;
        String violationLiabilityText = null;
        boolean vmDataInputTypeEquals1AndNoPictures = false;
        boolean vmDataInputTypeEquals2OrNoPictures = false;
        int dealPicturesVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers maxSize, vm and all, so a change only to vm.data skips re-reading
            // maxSize.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.maxSize
                        vmMaxSize = vm.maxSize;
                    }
                    // Moves slot 0's observer onto the current maxSize LiveData. A null vm passes
                    // null, which removes the observer.
                    updateLiveDataRegistration(0, vmMaxSize);

                    if (vmMaxSize != null) {
                        // read vm.maxSize.getValue()
                        vmMaxSizeGetValue = vmMaxSize.getValue();
                    }

                    // read String.valueOf(vm.maxSize.getValue())
                    stringValueOfVmMaxSize = String.valueOf(ViewDataBinding.safeUnbox(vmMaxSizeGetValue));
            }
            // 0xe covers data, vm and all, so every view that depends on vm.data is refreshed
            // together.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.data
                        vmData = vm.data;
                    }
                    updateLiveDataRegistration(1, vmData);

                    if (vmData != null) {
                        // read vm.data.getValue()
                        vmDataGetValue = vmData.getValue();
                    }

                    // When the data value is null, every field stays null. String concatenation
                    // then turns each null into the literal text null after its fixed prefix or
                    // before its fixed suffix.
                    if (vmDataGetValue != null) {
                        vmDataPickCarAddress = vmDataGetValue.getPickCarAddress();
                        vmDataPeccancyTime = vmDataGetValue.getPeccancyTime();
                        vmDataReturnCarAddress = vmDataGetValue.getReturnCarAddress();
                        vmDataReturnCarDate = vmDataGetValue.getReturnCarDate();
                        vmDataPeccancyCore = vmDataGetValue.getPeccancyCore();
                        vmDataPickCarDate = vmDataGetValue.getPickCarDate();
                        vmDataPenaltyType = vmDataGetValue.getPenaltyType();
                        vmDataPlates = vmDataGetValue.getPlates();
                        vmDataPeccancyPlace = vmDataGetValue.getPeccancyPlace();
                        vmDataDealDescription = vmDataGetValue.getDealDescription();
                        vmDataViolationLiability = vmDataGetValue.getViolationLiability();
                        vmDataInputType = vmDataGetValue.getInputType();
                        vmDataPeccancyCost = vmDataGetValue.getPeccancyCost();
                        vmDataViolationLevel = vmDataGetValue.getViolationLevel();
                        vmDataOrderNumber = vmDataGetValue.getOrderNumber();
                        vmDataPeccancyDescribe = vmDataGetValue.getPeccancyDescribe();
                        vmDataRepairMoney = vmDataGetValue.getRepairMoney();
                        vmDataOfflineLoss = vmDataGetValue.getOfflineLoss();
                    }

                    peccancyCoreText = vmDataPeccancyCore + "\u5206";
                    peccancyCostText = "\uffe5" + vmDataPeccancyCost;
                    violationContentText = "\u8fdd\u7ae0\u5185\u5bb9\uff1a" + vmDataPeccancyDescribe;
                    accidentContentText = "\u4e8b\u6545\u5185\u5bb9\uff1a" + vmDataPeccancyDescribe;
                    paymentAmountText = "\u7f34\u8d39\u91d1\u989d\uff1a" + vmDataPeccancyCost;
                    repairMoneyText = "\uffe5" + vmDataRepairMoney;
                    offlineLossText = "\uffe5" + vmDataOfflineLoss;

                    if (vmDataViolationLiability != null) {
                        // read vm.data.value.violationLiability.equals("1")
                        vmDataViolationLiabilityEquals1 = vmDataViolationLiability.equals("1");
                    }
                // 0x100000 is set only when violationLiability is not "1". That bit gates the
                // check for "2" further down, so the second comparison runs only when it can
                // change the text.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vmDataViolationLiabilityEquals1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // If inputType is null, all three equality flags stay false. With every flag
                    // false, all of the visibility fields below work out to GONE.
                    if (vmDataInputType != null) {
                        // read vm.data.value.inputType.equals("0")
                        vmDataInputTypeEquals0 = vmDataInputType.equals("0");
                        // read vm.data.value.inputType.equals("2")
                        vmDataInputTypeEquals2 = vmDataInputType.equals("2");
                        // read vm.data.value.inputType.equals("1")
                        vmDataInputTypeEquals1 = vmDataInputType.equals("1");
                    }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vmDataInputTypeEquals0) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vmDataInputTypeEquals2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0x800 is set only when inputType equals "1". That bit alone decides whether
                // dealPictureList is read further down.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vmDataInputTypeEquals1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // The vm turns the raw violationLevel into display text. With a null vm the
                    // text stays null.
                    if (vm != null) {
                        // read vm.violationLevel(vm.data.value.violationLevel)
                        vmViolationLevel = vm.violationLevel(vmDataViolationLevel);
                    }

                    // The button label takes the first literal only for inputType "0" and the
                    // second literal for every other value, null included.
                    submitButtonText = vmDataInputTypeEquals0 ? "\u4e0a\u4f20\u51ed\u8bc1" : "\u7f34\u7eb3\u8d39\u7528";
                    // Each of these visibilities is VISIBLE only for its own inputType. For
                    // example, inputType "2" shows mboundView23 and hides mboundView7,
                    // mboundView13, mboundView29 and mboundView31.
                    inputTypeEquals0Visibility = vmDataInputTypeEquals0 ? View.VISIBLE : View.GONE;
                    inputTypeEquals1Visibility = vmDataInputTypeEquals1 ? View.VISIBLE : View.GONE;
                    inputTypeEquals2Visibility = vmDataInputTypeEquals2 ? View.VISIBLE : View.GONE;
            }
        }

        // This runs only on the inputType "1" path. It re-reads vm.data and registers slot 1
        // again, which leaves the observer unchanged when the LiveData object is the same.
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm != null) {
                    // read vm.data
                    vmData = vm.data;
                }
                updateLiveDataRegistration(1, vmData);

                if (vmData != null) {
                    // read vm.data.getValue()
                    vmDataGetValue = vmData.getValue();
                }

                if (vmDataGetValue != null) {
                    // read vm.data.value.dealPictureList
                    vmDataDealPictureList = vmDataGetValue.getDealPictureList();
                }

                // read vm.data.value.dealPictureList == null
                vmDataDealPictureListIsNull = vmDataDealPictureList == null;
            // 0x10000 marks a list that is not null, and only then is the size test further down
            // evaluated. This keeps size() from being called on null.
            if ((dirtyFlags & 0x800L) != 0) {
                if (vmDataDealPictureListIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // Reached only when the liability is not "1". When the liability is "1",
        // violationLiabilityEquals2Text stays null, but it is not shown because the "1" text takes
        // precedence.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (vmDataViolationLiability != null) {
                    // read vm.data.value.violationLiability.equals("2")
                    vmDataViolationLiabilityEquals2 = vmDataViolationLiability.equals("2");
                }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (vmDataViolationLiabilityEquals2) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                violationLiabilityEquals2Text = vmDataViolationLiabilityEquals2 ? "\u540c\u8d23" : "\u65e0\u8d23";
        }

        if ((dirtyFlags & 0xeL) != 0) {
                // There are three outcomes: "1" picks the first literal, "2" picks the literal
                // chosen above, and anything else, null included, picks the remaining one.
                violationLiabilityText = vmDataViolationLiabilityEquals1 ? "\u5168\u8d23" : violationLiabilityEquals2Text;
        }

        if ((dirtyFlags & 0x10000L) != 0) {
                // read vm.data.value.dealPictureList.size() == 0
                vmDataDealPictureListSizeEquals0 = (vmDataDealPictureList != null ? vmDataDealPictureList.size() : 0) == 0;
        }

        if ((dirtyFlags & 0x800L) != 0) {
                // read vm.data.value.dealPictureList == null || vm.data.value.dealPictureList.size() == 0
                vmDataDealPictureListEmpty = vmDataDealPictureListIsNull ? true : vmDataDealPictureListSizeEquals0;
        }

        if ((dirtyFlags & 0xeL) != 0) {
                // read vm.data.value.inputType.equals("1") && no deal pictures
                vmDataInputTypeEquals1AndNoPictures = vmDataInputTypeEquals1 ? vmDataDealPictureListEmpty : false;
            if ((dirtyFlags & 0xeL) != 0) {
                if (vmDataInputTypeEquals1AndNoPictures) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
                // read vm.data.value.inputType.equals("2") || (inputType.equals("1") && no deal pictures)
                vmDataInputTypeEquals2OrNoPictures = vmDataInputTypeEquals2 ? true : vmDataInputTypeEquals1AndNoPictures;
            if ((dirtyFlags & 0xeL) != 0) {
                if (vmDataInputTypeEquals2OrNoPictures) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // For example, inputType "1" with two pictures gives VISIBLE, and inputType "1"
                // with a null list gives GONE. inputType "0" or a null inputType also gives
                // VISIBLE.
                dealPicturesVisibility = vmDataInputTypeEquals2OrNoPictures ? View.GONE : View.VISIBLE;
        }

        // Pushes every value that comes from vm.data in a single pass. This also happens when only
        // the vm was replaced, because 0x4 is part of the mask.
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids needless layout passes on repeated rebinds.
            TextViewBindingAdapter.setText(this.btnSubmitData, submitButtonText);
            TextViewBindingAdapter.setText(this.mboundView1, vmDataPlates);
            TextViewBindingAdapter.setText(this.mboundView10, vmDataPeccancyTime);
            TextViewBindingAdapter.setText(this.mboundView11, vmDataPeccancyPlace);
            TextViewBindingAdapter.setText(this.mboundView12, violationContentText);
            this.mboundView13.setVisibility(inputTypeEquals1Visibility);
            TextViewBindingAdapter.setText(this.mboundView14, peccancyCostText);
            TextViewBindingAdapter.setText(this.mboundView15, repairMoneyText);
            TextViewBindingAdapter.setText(this.mboundView16, offlineLossText);
            TextViewBindingAdapter.setText(this.mboundView17, violationLiabilityText);
            TextViewBindingAdapter.setText(this.mboundView18, vmViolationLevel);
            TextViewBindingAdapter.setText(this.mboundView19, vmDataPeccancyTime);
            TextViewBindingAdapter.setText(this.mboundView2, vmDataOrderNumber);
            TextViewBindingAdapter.setText(this.mboundView20, vmDataPeccancyPlace);
            TextViewBindingAdapter.setText(this.mboundView21, vmDataDealDescription);
            TextViewBindingAdapter.setText(this.mboundView22, accidentContentText);
            this.mboundView23.setVisibility(inputTypeEquals2Visibility);
            TextViewBindingAdapter.setText(this.mboundView24, peccancyCostText);
            TextViewBindingAdapter.setText(this.mboundView25, vmDataPenaltyType);
            TextViewBindingAdapter.setText(this.mboundView26, vmDataPeccancyTime);
            TextViewBindingAdapter.setText(this.mboundView27, paymentAmountText);
            this.mboundView28.setVisibility(dealPicturesVisibility);
            this.mboundView29.setVisibility(inputTypeEquals0Visibility);
            TextViewBindingAdapter.setText(this.mboundView3, vmDataPickCarAddress);
            this.mboundView31.setVisibility(inputTypeEquals0Visibility);
            TextViewBindingAdapter.setText(this.mboundView4, vmDataReturnCarAddress);
            this.mboundView7.setVisibility(inputTypeEquals0Visibility);
            TextViewBindingAdapter.setText(this.mboundView8, peccancyCostText);
            TextViewBindingAdapter.setText(this.mboundView9, peccancyCoreText);
            TextViewBindingAdapter.setText(this.tvPickTime, vmDataPickCarDate);
            TextViewBindingAdapter.setText(this.tvReturnTime, vmDataReturnCarDate);
        }
        // mboundView30 is the only view fed by maxSize. It is refreshed on a maxSize change, a vm
        // change or a full invalidate, but not on a data change.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView30, stringValueOfVmMaxSize);
        }
    }

}
