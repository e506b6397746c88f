/*
 * Concrete binding for the home booking fragment that only locates views. All twelve named views
 * are found by ID and handed to the parent, and no view reads the BookVM. setVm just stores the
 * model, no fields are observed, and executeBindings only clears the dirty flags. The flag
 * bookkeeping still makes hasPendingBindings report true until the first pass has run.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class FragmentHomeBookBindingImpl extends FragmentHomeBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view ID maps to a slot from 1 to 12. Slot 0 is the root RelativeLayout, giving the
        // 13 slots requested below.
        sViewsWithIds.put(R.id.ll_book_home, 1);
        sViewsWithIds.put(R.id.gv_fun_zone, 2);
        sViewsWithIds.put(R.id.booking_info_view, 3);
        sViewsWithIds.put(R.id.rv_order_list, 4);
        sViewsWithIds.put(R.id.rl_coupon_card, 5);
        sViewsWithIds.put(R.id.tv_check_all, 6);
        sViewsWithIds.put(R.id.rv_coupon_list, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.home_map_view, 9);
        sViewsWithIds.put(R.id.home_pick_car, 10);
        sViewsWithIds.put(R.id.home_use_car, 11);
        sViewsWithIds.put(R.id.float_button, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBookBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 13 slots before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBookBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order, not in slot order. Slot 8 (banner)
        // goes first and slot 6 (tvCheckAll) goes last.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[8]
            , (com.ralsaria.wzc.view.BookingInfoView) bindings[3]
            , (android.widget.Button) bindings[12]
            , (com.ralsaria.wzc.widget.CustomGridView) bindings[2]
            , (com.ralsaria.wzc.view.HomeMapView) bindings[9]
            , (com.ralsaria.wzc.view.HomePickCar) bindings[10]
            , (com.ralsaria.wzc.view.HomeUseCar) bindings[11]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root is tagged for clearing, since it is the one view this class keeps itself.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding ever sets. It only keeps hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 6, the view model, is accepted. Other IDs return false.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.fragments.BookVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.fragments.BookVM Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are registered, so every change reports
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views, so only the pending state is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
