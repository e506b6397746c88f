/*
 * Concrete binding for the car models layout. It walks the inflated hierarchy once with
 * mapBindings, which fills a 25-slot array with the root and the twenty-four views whose ids
 * appear in the static table. It then reorders them into the parent constructor's argument order,
 * tags the root with this binding, and schedules a first rebind. Apart from the view model, the
 * dirty-flag word is the only mutable state. setVm stores the model without touching the flags,
 * and executeBindings clears the flags without writing to any view.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityCarModelsBindingImpl extends ActivityCarModelsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order here; slot 0 is reserved for the root, which is why the
        // first id gets 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_loading, 1);
        sViewsWithIds.put(R.id.page_content, 2);
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_pick_name, 5);
        sViewsWithIds.put(R.id.tv_pick_time, 6);
        sViewsWithIds.put(R.id.tv_day_num, 7);
        sViewsWithIds.put(R.id.tv_edit_use, 8);
        sViewsWithIds.put(R.id.tv_return_name, 9);
        sViewsWithIds.put(R.id.tv_return_time, 10);
        sViewsWithIds.put(R.id.tv_filter_syn, 11);
        sViewsWithIds.put(R.id.tv_filter_brand, 12);
        sViewsWithIds.put(R.id.tv_filter_more, 13);
        sViewsWithIds.put(R.id.rv_tag, 14);
        sViewsWithIds.put(R.id.ll_coupon_view, 15);
        sViewsWithIds.put(R.id.tv_coupon_des, 16);
        sViewsWithIds.put(R.id.tv_give_btn, 17);
        sViewsWithIds.put(R.id.no_data1, 18);
        sViewsWithIds.put(R.id.ll_data_view, 19);
        sViewsWithIds.put(R.id.lv_label, 20);
        sViewsWithIds.put(R.id.lv_models, 21);
        sViewsWithIds.put(R.id.no_data2, 22);
        sViewsWithIds.put(R.id.footer_tag_view, 23);
        sViewsWithIds.put(R.id.fv, 24);
    }
    /**
     * The root is a RelativeLayout and has no entry in the id table, so it reaches the binding
     * only through slot 0.
     */
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCarModelsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 covers the root plus the twenty-four id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCarModelsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must match the parent's alphabetical parameter list, so the indices jump
        // around: footer_tag_view sits in slot 23 yet is passed first, and fv from slot 24 is
        // passed second.
        super(bindingComponent, root, 0
            , (com.ralsaria.wzc.view.FooterTagView) bindings[23]
            , (com.ralsaria.wzc.view.FilterView) bindings[24]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ListView) bindings[20]
            , (com.ralsaria.wzc.widget.CustomListView) bindings[21]
            , (com.ralsaria.wzc.view.NoDataView) bindings[18]
            , (com.ralsaria.wzc.view.NoDataView) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag leaves the root pointing at this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 maps to the view model; other ids return false without storing anything.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.CarModelsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.ralsaria.wzc.activity.vm.CarModelsVM Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable is registered, so this never has a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value never survives construction, because invalidateAll overwrites it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
