/*
 * Maps the new-submit-order layout's views into a binding: a static table gives each view id a
 * slot in the array that mapBindings fills, and the private constructor casts those slots to
 * widget types for the parent binding. A single long of dirty flags, read and written only under
 * the instance lock, records whether a rebind is pending. invalidateAll sets the flags and
 * requests a rebind, and executeBindings clears them. A SubmitOrderNewVM can be attached through
 * setVm or setVariable, but the binding pass writes nothing to the views.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityNewSubmitOrderBindingImpl extends ActivityNewSubmitOrderBinding  {

    /**
     * Null, so mapBindings gets no include table and treats include_loading like any other view;
     * slot 2 is later cast to plain View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings looks up each view's id here to choose its slot. Indices start at 2, so slots 0
     * and 1 are not filled through this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_loading, 2);
        sViewsWithIds.put(R.id.ll_data_view, 3);
        sViewsWithIds.put(R.id.ll_top_bg, 4);
        sViewsWithIds.put(R.id.ll_status_bar, 5);
        sViewsWithIds.put(R.id.ll_back, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_car_pic, 9);
        sViewsWithIds.put(R.id.tv_car_model_name, 10);
        sViewsWithIds.put(R.id.tv_car_desc, 11);
        sViewsWithIds.put(R.id.tv_pick_time, 12);
        sViewsWithIds.put(R.id.tv_day_num, 13);
        sViewsWithIds.put(R.id.tv_return_time, 14);
        sViewsWithIds.put(R.id.tv_operator_name, 15);
        sViewsWithIds.put(R.id.tv_is_free, 16);
        sViewsWithIds.put(R.id.tv_pick_way, 17);
        sViewsWithIds.put(R.id.tv_station_name_pick, 18);
        sViewsWithIds.put(R.id.tv_pick_add_des, 19);
        sViewsWithIds.put(R.id.tv_station_name_return, 20);
        sViewsWithIds.put(R.id.tv_return_add_des, 21);
        sViewsWithIds.put(R.id.ll_auth_user, 22);
        sViewsWithIds.put(R.id.rl_id_card_auth, 23);
        sViewsWithIds.put(R.id.ll_id_card_auth, 24);
        sViewsWithIds.put(R.id.tv_id_card_status, 25);
        sViewsWithIds.put(R.id.iv_id_card_arrows, 26);
        sViewsWithIds.put(R.id.rl_driving_license_auth, 27);
        sViewsWithIds.put(R.id.ll_driving_license_auth, 28);
        sViewsWithIds.put(R.id.tv_driving_license_status, 29);
        sViewsWithIds.put(R.id.iv_driving_license_arrows, 30);
        sViewsWithIds.put(R.id.v_insurance, 31);
        sViewsWithIds.put(R.id.ll_added_services, 32);
        sViewsWithIds.put(R.id.lv_service, 33);
        sViewsWithIds.put(R.id.ll_select_coupon, 34);
        sViewsWithIds.put(R.id.rl_select_coupon, 35);
        sViewsWithIds.put(R.id.ll_coupon_amount, 36);
        sViewsWithIds.put(R.id.tv_coupon_amount, 37);
        sViewsWithIds.put(R.id.ll_coupon_num, 38);
        sViewsWithIds.put(R.id.tv_coupon_num, 39);
        sViewsWithIds.put(R.id.ll_cancel_fee, 40);
        sViewsWithIds.put(R.id.tv_time_des1, 41);
        sViewsWithIds.put(R.id.tv_time_des2, 42);
        sViewsWithIds.put(R.id.tv_amount_des, 43);
        sViewsWithIds.put(R.id.tv_car_deposit, 44);
        sViewsWithIds.put(R.id.tv_deposit_free_des2, 45);
        sViewsWithIds.put(R.id.tv_violation_deposit, 46);
        sViewsWithIds.put(R.id.tv_deposit_free_des1, 47);
        sViewsWithIds.put(R.id.ll_car_tips, 48);
        sViewsWithIds.put(R.id.tv_use_des, 49);
        sViewsWithIds.put(R.id.tv_mileage_des, 50);
        sViewsWithIds.put(R.id.ll_forbid_area, 51);
        sViewsWithIds.put(R.id.tv_forbid_area, 52);
        sViewsWithIds.put(R.id.ll_store_rule, 53);
        sViewsWithIds.put(R.id.ll_cost_details, 54);
        sViewsWithIds.put(R.id.tv_jjgz, 55);
        sViewsWithIds.put(R.id.ll_close_cost, 56);
        sViewsWithIds.put(R.id.lv_base_cost, 57);
        sViewsWithIds.put(R.id.tv_over_time_rules_des, 58);
        sViewsWithIds.put(R.id.tv_order_amount, 59);
        sViewsWithIds.put(R.id.tv_cost_details, 60);
        sViewsWithIds.put(R.id.tv_order_submit, 61);
        sViewsWithIds.put(R.id.title_bar, 62);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the tree under root and returns an Object[63], one slot for each index
     * from 0 to 62. The highest index in sViewsWithIds is 62, so 63 is the smallest size that
     * fits.
     */
    public ActivityNewSubmitOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is read from the slot its id was given in sViewsWithIds and cast to the type
     * the parent expects. For example, bindings[7] holds the view with id iv_back and is cast to
     * ImageView. A view of another class throws ClassCastException here. The leading 0 tells the
     * parent that no observable fields are tracked.
     */
    private ActivityNewSubmitOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ListView) bindings[57]
            , (com.ralsaria.wzc.widget.NoScrollListview) bindings[33]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[62]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (com.ralsaria.wzc.view.InsuranceServiceView) bindings[31]
            );
        // Tags only serve mapBindings while it matches views to slots, so they are reset to null
        // once mapping is done.
        this.llNoData.setTag(null);
        // Slot 0 is the root view, kept privately as a RelativeLayout and not passed to the
        // parent.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it again.
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every view field is assigned.
        invalidateAll();
    }

    /**
     * Replaces any existing flags with 0x2 rather than OR-ing into them, then schedules
     * executeBindings. From here until that pass runs, hasPendingBindings returns true.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. Right after construction the flags are 0x2, so this
     * returns true; once executeBindings sets them to 0, it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted; it is cast to SubmitOrderNewVM and passed to setVm. Any
     * other id returns false and changes nothing. A wrong class under id 6 throws
     * ClassCastException, while null passes the cast and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.SubmitOrderNewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model in the parent's mVm only. It sets no dirty bit and requests no rebind,
     * so no view changes as a result of this call.
     */
    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.vm.SubmitOrderNewVM Vm) {
        this.mVm = Vm;
    }

    /**
     * The switch has no cases, so every change notification returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flags to 0 under the lock. It reads nothing from mVm and writes to no view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
