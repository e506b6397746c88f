/*
 * Fills five text views of the over-time rules screen from the DataBean held in the view model's
 * vmData LiveData. Pending work is kept in the mDirtyFlags bitmask: setVm sets 0x2, a LiveData
 * change reported through onFieldChange sets 0x1, and invalidateAll sets 0x4, with setVm and
 * invalidateAll also requesting a rebind. executeBindings takes and clears the mask under the
 * object lock. Because all three bits lie inside 0x7, any pending bit rereads the chain vm,
 * vmData, value and rewrites all five texts. The LiveData is re-registered as local field 0 on
 * each such pass, so a model carrying a different vmData moves the observation to it.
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

import com.ralsaria.wzc.activity.vm.OverTimeRulesVM;
import com.ralsaria.wzc.beans.OverTimeRulesBean;

public class ActivityOverTimeRulesBindingImpl extends ActivityOverTimeRulesBinding  {

    /**
     * Both are null, so mapBindings has no included layouts and no views looked up by id, and it
     * finds the six views by their tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Views 1 to 5 receive, in order, overtimeFeeOne, overtimeFeeTwo, overtimeFeeThree,
     * overtimeFeeFour and dayPrice as text.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;

    public ActivityOverTimeRulesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array, one slot for each bound view index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOverTimeRulesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared; slot 0 is the vmData LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Marks the root view with this binding once every child tag has been cleared.
        setRootTag(root);
        // Sets bit 0x4 so the first pass fills every text even before a model is set; with a null
        // vm each text becomes "0.0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits rather than adding to them; 0x4 alone still falls
                // inside the 0x7 mask, so every text is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit awaits executeBindings.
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
        // Only variable id 7 is recognised; any other id leaves the binding untouched and returns
        // false.
        if (7 == variableId) {
            setVm((OverTimeRulesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(OverTimeRulesVM Vm) {
        // The model is stored before its flag is set, so the pass that follows reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed; the next pass rereads vm.vmData and
            // re-registers the LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Fires the same id 7 that setVariable accepts, for listeners of this bindable property.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked field; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVmData((MutableLiveData<OverTimeRulesBean.DataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVmData(MutableLiveData<OverTimeRulesBean.DataBean> VmData, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other fieldId returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a bit set while this pass runs
            // stays for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so this whole pass works from one model even if
        // setVm runs meanwhile.
        OverTimeRulesVM vm = mVm;
        // Every intermediate starts as null or 0, so a null link anywhere in the chain falls
        // through to the default texts.
        OverTimeRulesBean.DataBean vmData = null;
        Double vmDataOvertimeFeeThree = null;
        double vmDataOvertimeFeeThreeJavaLangObjectNullTvmDataOvertimeFeeThree = 0;
        String vmDataOvertimeFeeThreeJavaLangObjectNullTvmDataOvertimeFeeThreeJavaLangString = null;
        double vmDataOvertimeFeeOneJavaLangObjectNullTvmDataOvertimeFeeOne = 0;
        Double vmDataOvertimeFeeFour = null;
        Double vmDataOvertimeFeeTwo = null;
        double vmDataOvertimeFeeTwoJavaLangObjectNullTvmDataOvertimeFeeTwo = 0;
        String vmDataOvertimeFeeFourJavaLangObjectNullTvmDataOvertimeFeeFourJavaLangString = null;
        Double vmDataOvertimeFeeOne = null;
        double vmDataOvertimeFeeFourJavaLangObjectNullTvmDataOvertimeFeeFour = 0;
        Double vmDataDayPrice = null;
        String vmDataOvertimeFeeOneJavaLangObjectNullTvmDataOvertimeFeeOneJavaLangString = null;
        double vmDataDayPriceJavaLangObjectNullTvmDataDayPrice = 0;
        String vmDataDayPriceJavaLangObjectNullTvmDataDayPriceJavaLangString = null;
        String vmDataOvertimeFeeTwoJavaLangObjectNullTvmDataOvertimeFeeTwoJavaLangString = null;
        MutableLiveData<OverTimeRulesBean.DataBean> vmData1 = null;

        // The mask covers bits 0x1, 0x2 and 0x4, so a model change, a LiveData change or a full
        // invalidate all lead to the same full recompute.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.vmData
                    vmData1 = vm.vmData;
                }
                // Registers whatever vmData1 holds, null included, on local slot 0, replacing the
                // registration from the previous pass.
                updateLiveDataRegistration(0, vmData1);


                if (vmData1 != null) {
                    // read vm.vmData.getValue()
                    vmData = vmData1.getValue();
                }


                // If the LiveData holds no value, all five Doubles stay null, and safeUnbox below
                // turns null into 0, so such a text shows "0.0"; a value of 12.5 shows "12.5".
                if (vmData != null) {
                    // read vm.vmData.getValue().overtimeFeeThree
                    vmDataOvertimeFeeThree = vmData.getOvertimeFeeThree();
                    // read vm.vmData.getValue().overtimeFeeTwo
                    vmDataOvertimeFeeTwo = vmData.getOvertimeFeeTwo();
                    // read vm.vmData.getValue().overtimeFeeFour
                    vmDataOvertimeFeeFour = vmData.getOvertimeFeeFour();
                    // read vm.vmData.getValue().overtimeFeeOne
                    vmDataOvertimeFeeOne = vmData.getOvertimeFeeOne();
                    // read vm.vmData.getValue().dayPrice
                    vmDataDayPrice = vmData.getDayPrice();
                }


                // read safeUnbox(vm.vmData.getValue().overtimeFeeThree)
                vmDataOvertimeFeeThreeJavaLangObjectNullTvmDataOvertimeFeeThree = ViewDataBinding.safeUnbox(vmDataOvertimeFeeThree);
                // read safeUnbox(vm.vmData.getValue().overtimeFeeTwo)
                vmDataOvertimeFeeTwoJavaLangObjectNullTvmDataOvertimeFeeTwo = ViewDataBinding.safeUnbox(vmDataOvertimeFeeTwo);
                // read safeUnbox(vm.vmData.getValue().overtimeFeeFour)
                vmDataOvertimeFeeFourJavaLangObjectNullTvmDataOvertimeFeeFour = ViewDataBinding.safeUnbox(vmDataOvertimeFeeFour);
                // read safeUnbox(vm.vmData.getValue().overtimeFeeOne)
                vmDataOvertimeFeeOneJavaLangObjectNullTvmDataOvertimeFeeOne = ViewDataBinding.safeUnbox(vmDataOvertimeFeeOne);
                // read safeUnbox(vm.vmData.getValue().dayPrice)
                vmDataDayPriceJavaLangObjectNullTvmDataDayPrice = ViewDataBinding.safeUnbox(vmDataDayPrice);


                // read String.valueOf(safeUnbox(vm.vmData.getValue().overtimeFeeThree))
                vmDataOvertimeFeeThreeJavaLangObjectNullTvmDataOvertimeFeeThreeJavaLangString = String.valueOf(vmDataOvertimeFeeThreeJavaLangObjectNullTvmDataOvertimeFeeThree);
                // read String.valueOf(safeUnbox(vm.vmData.getValue().overtimeFeeTwo))
                vmDataOvertimeFeeTwoJavaLangObjectNullTvmDataOvertimeFeeTwoJavaLangString = String.valueOf(vmDataOvertimeFeeTwoJavaLangObjectNullTvmDataOvertimeFeeTwo);
                // read String.valueOf(safeUnbox(vm.vmData.getValue().overtimeFeeFour))
                vmDataOvertimeFeeFourJavaLangObjectNullTvmDataOvertimeFeeFourJavaLangString = String.valueOf(vmDataOvertimeFeeFourJavaLangObjectNullTvmDataOvertimeFeeFour);
                // read String.valueOf(safeUnbox(vm.vmData.getValue().overtimeFeeOne))
                vmDataOvertimeFeeOneJavaLangObjectNullTvmDataOvertimeFeeOneJavaLangString = String.valueOf(vmDataOvertimeFeeOneJavaLangObjectNullTvmDataOvertimeFeeOne);
                // read String.valueOf(safeUnbox(vm.vmData.getValue().dayPrice))
                vmDataDayPriceJavaLangObjectNullTvmDataDayPriceJavaLangString = String.valueOf(vmDataDayPriceJavaLangObjectNullTvmDataDayPrice);
        }
        // Uses the same 0x7 test as the read block, so texts are written only on passes that
        // recomputed them.
        if ((dirtyFlags & 0x7L) != 0) {

            // Each text is String.valueOf of a double, so whole amounts still show a decimal: 150
            // is shown as "150.0".
            TextViewBindingAdapter.setText(this.mboundView1, vmDataOvertimeFeeOneJavaLangObjectNullTvmDataOvertimeFeeOneJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView2, vmDataOvertimeFeeTwoJavaLangObjectNullTvmDataOvertimeFeeTwoJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView3, vmDataOvertimeFeeThreeJavaLangObjectNullTvmDataOvertimeFeeThreeJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView4, vmDataOvertimeFeeFourJavaLangObjectNullTvmDataOvertimeFeeFourJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView5, vmDataDayPriceJavaLangObjectNullTvmDataDayPriceJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.vmData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
