/*
 * Concrete binding for activity_renew. At construction it collects the inflated views into an
 * array by slot, hands the slots to the parent's view fields and schedules a first pass. It keeps
 * pending work as bits in mDirtyFlags, guarded by the object's monitor: invalidateAll sets a bit,
 * hasPendingBindings reads the flags and executeBindings clears them. No view reads RenewVM here,
 * so executeBindings writes nothing and setVm only records the model.
 */
package com.ralsaria.wzc.databinding;

import android.annotation.SuppressLint;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.BR;
import com.ralsaria.wzc.R;

@SuppressLint("RestrictedApi")
public class ActivityRenewBindingImpl extends ActivityRenewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 17 and the array needs 18 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_car_pic, 2);
        sViewsWithIds.put(R.id.tv_car_model_name, 3);
        sViewsWithIds.put(R.id.tv_car_desc, 4);
        sViewsWithIds.put(R.id.tv_pick_time, 5);
        sViewsWithIds.put(R.id.tv_day_num, 6);
        sViewsWithIds.put(R.id.tv_return_time, 7);
        sViewsWithIds.put(R.id.tv_scheduled_title, 8);
        sViewsWithIds.put(R.id.ll_scheduled_time_view, 9);
        sViewsWithIds.put(R.id.tv_renewal_return_time, 10);
        sViewsWithIds.put(R.id.tv_orig_return_time, 11);
        sViewsWithIds.put(R.id.ll_subtract, 12);
        sViewsWithIds.put(R.id.tv_current_day, 13);
        sViewsWithIds.put(R.id.ll_add, 14);
        sViewsWithIds.put(R.id.lv_base_cost, 15);
        sViewsWithIds.put(R.id.tv_renewal_amount, 16);
        sViewsWithIds.put(R.id.tv_order_pay, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRenewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 18-slot array; sIncludes is null because the
        // layout has no included layouts. The private constructor then reads the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRenewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, matching onFieldChange always returning false.
        // Each cast index must agree with the id map above; for example, ivCarPic reads slot 2
        // because iv_car_pic was put at 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ralsaria.wzc.widget.NoScrollListview) bindings[15]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's binding tag once it is captured, then setRootTag records this
        // binding on root so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pending pass, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them, leaving only the invalidate-all
                // bit set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.vm, telling the caller this layout has no such
        // variable; a value that is not a RenewVM fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.RenewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.activity.vm.RenewVM Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass just marks all work as done.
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
