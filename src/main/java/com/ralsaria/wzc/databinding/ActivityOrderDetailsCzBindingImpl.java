/*
 * Locates the views of an order details layout and keeps a CZOrderDetailsVM reference, but
 * evaluates no binding expressions. A static table maps view ids to slots in the array that
 * mapBindings fills, and the private constructor passes those slots to the superclass as typed
 * fields. invalidateAll and executeBindings share mDirtyFlags under a lock on the binding:
 * invalidateAll raises a flag and schedules a rebind, and executeBindings only clears the flags
 * again. The public constructor has to be used, so that the array is filled before any typed view
 * is read.
 */
package com.ralsaria.wzc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralsaria.wzc.R;

/**
 * Concrete binding for the layout; the superclass declares the view fields and mVm, and this class
 * only stores the view model.
 */
public class ActivityOrderDetailsCzBindingImpl extends ActivityOrderDetailsCzBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an Android view id to its slot in the bindings array so mapBindings can place views it
     * finds by id; slots 0 and 1 are absent because those views are found through their tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot put here must stay below the 85 passed to mapBindings and must match the index
        // the private constructor reads, or a view lands in the wrong field or its cast fails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_loading, 2);
        sViewsWithIds.put(R.id.ll_data_view, 3);
        sViewsWithIds.put(R.id.ll_order_top_bg, 4);
        sViewsWithIds.put(R.id.ll_status_bar, 5);
        sViewsWithIds.put(R.id.ll_back, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.ll_order_status, 9);
        sViewsWithIds.put(R.id.tv_order_status, 10);
        sViewsWithIds.put(R.id.ll_count_down, 11);
        sViewsWithIds.put(R.id.tv_time_minute, 12);
        sViewsWithIds.put(R.id.tv_time_second, 13);
        sViewsWithIds.put(R.id.tv_status_des, 14);
        sViewsWithIds.put(R.id.ll_ckzp_p, 15);
        sViewsWithIds.put(R.id.ll_ckzp, 16);
        sViewsWithIds.put(R.id.ll_lxkf, 17);
        sViewsWithIds.put(R.id.iv_car_pic, 18);
        sViewsWithIds.put(R.id.tv_car_model_name, 19);
        sViewsWithIds.put(R.id.tv_car_desc, 20);
        sViewsWithIds.put(R.id.tv_pick_time, 21);
        sViewsWithIds.put(R.id.ll_dots, 22);
        sViewsWithIds.put(R.id.rl_day_num, 23);
        sViewsWithIds.put(R.id.tv_day_num, 24);
        sViewsWithIds.put(R.id.tv_return_time, 25);
        sViewsWithIds.put(R.id.ll_operator, 26);
        sViewsWithIds.put(R.id.tv_operator_name, 27);
        sViewsWithIds.put(R.id.tv_is_free, 28);
        sViewsWithIds.put(R.id.tv_pick_way, 29);
        sViewsWithIds.put(R.id.tv_station_name_pick, 30);
        sViewsWithIds.put(R.id.tv_pick_add_des, 31);
        sViewsWithIds.put(R.id.tv_station_name_return, 32);
        sViewsWithIds.put(R.id.tv_return_add_des, 33);
        sViewsWithIds.put(R.id.tv_order_time, 34);
        sViewsWithIds.put(R.id.tv_order_num, 35);
        sViewsWithIds.put(R.id.ll_auth_user, 36);
        sViewsWithIds.put(R.id.rl_id_card_auth, 37);
        sViewsWithIds.put(R.id.ll_id_card_auth, 38);
        sViewsWithIds.put(R.id.tv_id_card_status, 39);
        sViewsWithIds.put(R.id.iv_id_card_arrows, 40);
        sViewsWithIds.put(R.id.rl_driving_license_auth, 41);
        sViewsWithIds.put(R.id.ll_driving_license_auth, 42);
        sViewsWithIds.put(R.id.tv_driving_license_status, 43);
        sViewsWithIds.put(R.id.iv_driving_license_arrows, 44);
        sViewsWithIds.put(R.id.ll_deposit, 45);
        sViewsWithIds.put(R.id.rl_ali_free_auth, 46);
        sViewsWithIds.put(R.id.ll_ali_free_auth, 47);
        sViewsWithIds.put(R.id.tv_ali_free_status, 48);
        sViewsWithIds.put(R.id.iv_ali_free_arrows, 49);
        sViewsWithIds.put(R.id.tv_ali_free_des, 50);
        sViewsWithIds.put(R.id.line_deposit, 51);
        sViewsWithIds.put(R.id.rl_deposit_pay, 52);
        sViewsWithIds.put(R.id.ll_deposit_pay, 53);
        sViewsWithIds.put(R.id.tv_deposit_status, 54);
        sViewsWithIds.put(R.id.iv_deposit_arrows, 55);
        sViewsWithIds.put(R.id.tv_car_deposit, 56);
        sViewsWithIds.put(R.id.tv_violation_deposit, 57);
        sViewsWithIds.put(R.id.tv_violation_deposit_des, 58);
        sViewsWithIds.put(R.id.tv_insurance_name, 59);
        sViewsWithIds.put(R.id.ll_insurance_charge, 60);
        sViewsWithIds.put(R.id.tv_insurance_amount, 61);
        sViewsWithIds.put(R.id.tv_insurance_des, 62);
        sViewsWithIds.put(R.id.ll_cost_details, 63);
        sViewsWithIds.put(R.id.tv_jjgz, 64);
        sViewsWithIds.put(R.id.lvBaseCost, 65);
        sViewsWithIds.put(R.id.ll_cost_details_amount, 66);
        sViewsWithIds.put(R.id.tv_order_amount, 67);
        sViewsWithIds.put(R.id.ll_select_coupon, 68);
        sViewsWithIds.put(R.id.rl_select_coupon, 69);
        sViewsWithIds.put(R.id.ll_coupon_amount, 70);
        sViewsWithIds.put(R.id.tv_coupon_amount, 71);
        sViewsWithIds.put(R.id.ll_coupon_num, 72);
        sViewsWithIds.put(R.id.tv_coupon_num, 73);
        sViewsWithIds.put(R.id.tv_over_time_rules_des, 74);
        sViewsWithIds.put(R.id.ll_cancel_fee, 75);
        sViewsWithIds.put(R.id.tv_time_des1, 76);
        sViewsWithIds.put(R.id.tv_time_des2, 77);
        sViewsWithIds.put(R.id.tv_amount_des, 78);
        sViewsWithIds.put(R.id.tv_cancel_order, 79);
        sViewsWithIds.put(R.id.ll_refund_details, 80);
        sViewsWithIds.put(R.id.cv_bottom, 81);
        sViewsWithIds.put(R.id.tv_pay_amount, 82);
        sViewsWithIds.put(R.id.tv_order_pay, 83);
        // Slot 84 is the highest, which is why the array size is 85.
        sViewsWithIds.put(R.id.title_bar, 84);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Inflation entry point: collects every view of root into an array before the typed fields can
     * be assigned.
     */
    public ActivityOrderDetailsCzBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 85 is one more than the largest slot, 84, so index 84 for the title bar fits inside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; each index is cast to the type the superclass expects in that
     * argument position, so a layout change that alters a view's type raises a ClassCastException
     * here.
     */
    private ActivityOrderDetailsCzBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; with none registered, no observable
        // change reaches onFieldChange.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[81]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[40]
            , (android.view.View) bindings[51]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ralsaria.wzc.widget.NoScrollListview) bindings[65]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[69]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[84]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            );
        // Clears the tag that mapBindings used to find this view, freeing the view's tag again.
        this.llNoData.setTag(null);
        // Slot 0 is the root RelativeLayout, kept privately because the superclass has no public
        // field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding, so a later lookup of the binding for the same view returns
        // this instance.
        setRootTag(root);
        // Runs last, so that every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 rather than OR-ing it in, replacing the initial all-ones value
                // and dropping any pending vm flag, which makes no difference because
                // executeBindings reads no flag.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass lead to one pass.
        requestRebind();
    }

    /**
     * Reports work only while a flag is set; once executeBindings zeroes the flags it returns
     * false until invalidateAll runs again.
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
     * Routes a variable by numeric id: id 6 is vm, and any other id returns false, telling the
     * caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of a type other than CZOrderDetailsVM under id 6 throws ClassCastException; null
        // passes the cast and clears the view model.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.CZOrderDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty flag is set and no rebind is requested, which matches
     * executeBindings, since it never reads mVm.
     */
    public void setVm(@Nullable com.ralsaria.wzc.activity.vm.CZOrderDetailsVM Vm) {
        this.mVm = Vm;
    }

    /**
     * No observable fields are registered, so no change is ever reported as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to evaluate; it only resets the flags, so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Taken under the same lock as invalidateAll and hasPendingBindings, so those methods
            // see either the old value or the cleared one.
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
