/*
 * Connects the order details layout to an OrderDetailsVM. The public constructor has mapBindings
 * walk the inflated tree once into an 82-slot array, indexed by sViewsWithIds for the 80 views
 * with ids, with slots 0 and 1 holding a LinearLayout and a RelativeLayout; the private
 * constructor casts each slot and hands it to the superclass. Afterwards the only state kept here
 * is mDirtyFlags, guarded by this object's monitor: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. The view model passed to setVm or
 * setVariable is stored, but nothing here copies its data into views.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

/**
 * Adds only two private container views and a dirty-flag word to the superclass; every other view
 * goes to the superclass constructor.
 */
public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

    /**
     * Null because mapBindings is given no included layouts to bind as child bindings;
     * include_loading is found by id like any other view and reaches the superclass as a plain
     * View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slots 0 and 1 are absent
        // here, yet mapBindings still fills them, and the constructor reads them back as
        // mboundView0 and mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_loading, 2);
        sViewsWithIds.put(R.id.ll_order_top_bg, 3);
        sViewsWithIds.put(R.id.ll_status_bar, 4);
        sViewsWithIds.put(R.id.ll_back, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        // Example: R.id.tv_title maps to 7, so mapBindings stores that TextView in bindings[7],
        // which the private constructor casts and passes as the last superclass argument.
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.ll_order_status, 8);
        sViewsWithIds.put(R.id.tv_order_status, 9);
        sViewsWithIds.put(R.id.ll_count_down, 10);
        sViewsWithIds.put(R.id.tv_time_minute, 11);
        sViewsWithIds.put(R.id.tv_time_second, 12);
        sViewsWithIds.put(R.id.tv_status_des, 13);
        sViewsWithIds.put(R.id.ll_ckzp_p, 14);
        sViewsWithIds.put(R.id.ll_ckzp, 15);
        sViewsWithIds.put(R.id.ll_lxkf, 16);
        sViewsWithIds.put(R.id.iv_car_pic, 17);
        sViewsWithIds.put(R.id.tv_car_model_name, 18);
        sViewsWithIds.put(R.id.tv_car_desc, 19);
        sViewsWithIds.put(R.id.tv_pick_time, 20);
        sViewsWithIds.put(R.id.ll_dots, 21);
        sViewsWithIds.put(R.id.rl_day_num, 22);
        sViewsWithIds.put(R.id.tv_day_num, 23);
        sViewsWithIds.put(R.id.tv_return_time, 24);
        sViewsWithIds.put(R.id.ll_operator, 25);
        sViewsWithIds.put(R.id.tv_operator_name, 26);
        sViewsWithIds.put(R.id.tv_is_free, 27);
        sViewsWithIds.put(R.id.tv_pick_way, 28);
        sViewsWithIds.put(R.id.tv_sta_add_pick, 29);
        sViewsWithIds.put(R.id.tv_station_name_pick, 30);
        sViewsWithIds.put(R.id.tv_pick_add_des, 31);
        sViewsWithIds.put(R.id.tv_sta_add_return, 32);
        sViewsWithIds.put(R.id.tv_station_name_return, 33);
        sViewsWithIds.put(R.id.tv_return_add_des, 34);
        sViewsWithIds.put(R.id.tv_order_time, 35);
        sViewsWithIds.put(R.id.tv_order_num, 36);
        sViewsWithIds.put(R.id.ll_auth_user, 37);
        sViewsWithIds.put(R.id.rl_id_card_auth, 38);
        sViewsWithIds.put(R.id.ll_id_card_auth, 39);
        sViewsWithIds.put(R.id.tv_id_card_status, 40);
        sViewsWithIds.put(R.id.iv_id_card_arrows, 41);
        sViewsWithIds.put(R.id.rl_driving_license_auth, 42);
        sViewsWithIds.put(R.id.ll_driving_license_auth, 43);
        sViewsWithIds.put(R.id.tv_driving_license_status, 44);
        sViewsWithIds.put(R.id.iv_driving_license_arrows, 45);
        sViewsWithIds.put(R.id.ll_deposit, 46);
        sViewsWithIds.put(R.id.rl_ali_free_auth, 47);
        sViewsWithIds.put(R.id.ll_ali_free_auth, 48);
        sViewsWithIds.put(R.id.tv_ali_free_status, 49);
        sViewsWithIds.put(R.id.iv_ali_free_arrows, 50);
        sViewsWithIds.put(R.id.tv_ali_free_des, 51);
        sViewsWithIds.put(R.id.rl_deposit_pay, 52);
        sViewsWithIds.put(R.id.ll_deposit_pay, 53);
        sViewsWithIds.put(R.id.tv_deposit_status, 54);
        sViewsWithIds.put(R.id.iv_deposit_arrows, 55);
        sViewsWithIds.put(R.id.tv_deposit_des, 56);
        sViewsWithIds.put(R.id.tv_insurance_name, 57);
        sViewsWithIds.put(R.id.ll_insurance_charge, 58);
        sViewsWithIds.put(R.id.tv_insurance_amount, 59);
        sViewsWithIds.put(R.id.tv_insurance_des, 60);
        sViewsWithIds.put(R.id.ll_cost_details, 61);
        sViewsWithIds.put(R.id.tv_jjgz, 62);
        sViewsWithIds.put(R.id.lvBaseCost, 63);
        sViewsWithIds.put(R.id.ll_cost_details_amount, 64);
        sViewsWithIds.put(R.id.tv_order_amount, 65);
        sViewsWithIds.put(R.id.ll_select_coupon, 66);
        sViewsWithIds.put(R.id.rl_select_coupon, 67);
        sViewsWithIds.put(R.id.ll_coupon_amount, 68);
        sViewsWithIds.put(R.id.tv_coupon_amount, 69);
        sViewsWithIds.put(R.id.ll_coupon_num, 70);
        sViewsWithIds.put(R.id.tv_coupon_num, 71);
        sViewsWithIds.put(R.id.tv_over_time_rules_des, 72);
        sViewsWithIds.put(R.id.ll_cancel_fee, 73);
        sViewsWithIds.put(R.id.tv_time_des1, 74);
        sViewsWithIds.put(R.id.tv_time_des2, 75);
        sViewsWithIds.put(R.id.tv_amount_des, 76);
        sViewsWithIds.put(R.id.tv_cancel_order, 77);
        sViewsWithIds.put(R.id.ll_refund_details, 78);
        sViewsWithIds.put(R.id.cv_bottom, 79);
        sViewsWithIds.put(R.id.tv_pay_amount, 80);
        // The highest slot, 81, is why mapBindings is asked for 82 entries; a new id needs a slot
        // below that count, or the count must grow with it.
        sViewsWithIds.put(R.id.tv_order_pay, 81);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, kept privately like mboundView0 because the superclass constructor takes neither
     * view; nothing in this class changes either of them after construction besides clearing its
     * tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating lets the tree walk happen once, before any field is assigned; the array it
        // returns is only read during construction and not kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count since no observable field is registered, then one cast
        // slot per superclass parameter; the order follows that parameter list, not slot order, so
        // a misplaced slot either throws ClassCastException or silently swaps two views of the
        // same type.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[79]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ralsaria.wzc.widget.NoScrollListview) bindings[63]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both container views get a null tag once mapping is done, so code reading getTag on them
        // sees null rather than whatever the inflated layout set.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from that view later, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Comes last so every field is assigned before the first rebind is scheduled; it leaves
        // mDirtyFlags nonzero until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags with a single nonzero bit, under the lock
                // executeBindings also takes, so hasPendingBindings stays true until the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so scheduling the pass never happens while this
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending; there are no child bindings whose pending state
            // would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is routed to setVm; the cast throws ClassCastException for a non-null
        // value of another type, while null clears the view model.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.OrderDetailsVM) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id, so nothing was
            // stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.vm.OrderDetailsVM Vm) {
        // Stores only the reference: no flag is set and no rebind requested, and executeBindings
        // reads nothing from it, so replacing the view model leaves the views as they are.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field was registered, so there is nothing whose change could be reported;
        // returning false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit under the lock; this is the whole pass, so afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
