/*
 * Finds the real-time screen's views once, at construction, and hands them to the base class; no
 * value ever flows from the vm into a view. The constructor has mapBindings fill a 26-slot array:
 * slot 0 is the root and slots 1 to 25 come from sViewsWithIds. Each slot is then cast to the type
 * the base constructor expects, in that constructor's parameter order. setVm only stores the vm,
 * and a rebind pass resets mDirtyFlags to zero, so hasPendingBindings reports only whether a pass
 * is still outstanding.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

/**
 * The real-time screen has no bound expressions: RealTimeVM wires every view itself in
 * setBinding. All views are found by id, so there is one dirty bit (0x2, invalidate-all) and
 * executeBindings only clears it.
 */
public class FragmentRealTimeBindingImpl extends FragmentRealTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a slot in the array that mapBindings fills. It must stay below 26 and
        // match the index cast in the private constructor. For example, R.id.home_pick_car goes to
        // slot 24, which becomes the HomePickCar argument.
        sViewsWithIds = new SparseIntArray();
        // The four include roots (include_auth ... include_illegal) are plain views found by id.
        sViewsWithIds.put(R.id.home_map_view, 1);
        sViewsWithIds.put(R.id.fl_top_banner, 2);
        sViewsWithIds.put(R.id.iv_banner, 3);
        sViewsWithIds.put(R.id.iv_banner_close, 4);
        sViewsWithIds.put(R.id.pay_count_down, 5);
        sViewsWithIds.put(R.id.rl_search_address, 6);
        sViewsWithIds.put(R.id.img_search_network, 7);
        sViewsWithIds.put(R.id.iv_ad_right, 8);
        sViewsWithIds.put(R.id.rl_refresh, 9);
        sViewsWithIds.put(R.id.rl_location_bottom, 10);
        sViewsWithIds.put(R.id.include_auth, 11);
        sViewsWithIds.put(R.id.include_register, 12);
        sViewsWithIds.put(R.id.include_not_paid, 13);
        sViewsWithIds.put(R.id.include_illegal, 14);
        sViewsWithIds.put(R.id.rl_use_car, 15);
        sViewsWithIds.put(R.id.rl_station_details, 16);
        sViewsWithIds.put(R.id.tv_station_name, 17);
        sViewsWithIds.put(R.id.tv_station_address, 18);
        sViewsWithIds.put(R.id.tv_distance_des, 19);
        sViewsWithIds.put(R.id.ll_no_car, 20);
        sViewsWithIds.put(R.id.tv_go_book, 21);
        sViewsWithIds.put(R.id.tv_use_car, 22);
        sViewsWithIds.put(R.id.home_select_car, 23);
        sViewsWithIds.put(R.id.home_pick_car, 24);
        sViewsWithIds.put(R.id.home_use_car, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRealTimeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one slot for the root plus the 25 id-mapped views. sIncludes is null, so no child
        // binding is created for any part of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRealTimeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no field of this layout is observed. The arguments follow the base
        // constructor's parameter order, not slot order, so a slot cast to the wrong type throws
        // ClassCastException when the layout is bound.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.ralsaria.wzc.view.HomeMapView) bindings[1]
            , (com.ralsaria.wzc.view.HomePickCar) bindings[24]
            , (com.ralsaria.wzc.view.HomeSelectCar) bindings[23]
            , (com.ralsaria.wzc.view.HomeUseCar) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (com.ralsaria.wzc.view.TopCountDownTips) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag then records this binding on the
        // root, so the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass; the only effect of that pass is to zero the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which also replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value a new instance
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted. Any other id returns false, telling the caller that this binding
        // has no such variable.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.fragments.RealTimeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.fragments.RealTimeVM Vm) {
        // Only stored: no expression reads vm, so nothing is marked dirty.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no field is observed, so every change callback is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply: a vm passed to setVm never reaches any view through this
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
