/*
 * Concrete binding for activity_time_picker. It locates the eleven views that have ids in a single
 * mapBindings pass and hands them to the parent in its field order. Its dirty flags only track
 * whether a pass is pending: no view reads TimePickerVM, so setVm just records the model and
 * executeBindings only clears the flags.
 */
package com.ralsaria.wzc.databinding;

import android.annotation.SuppressLint;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.BR;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.view.calendar.CalendarView;
import com.ralsaria.wzc.view.wheel.WheelView;

@SuppressLint("RestrictedApi")
public class ActivityTimePickerBindingImpl extends ActivityTimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array; with the root at 0 and the ids at 1 to 11,
        // mapBindings is asked for 12 slots.
        sViewsWithIds.put(R.id.tv_pick_month, 1);
        sViewsWithIds.put(R.id.tv_pick_hour, 2);
        sViewsWithIds.put(R.id.tv_day_num, 3);
        sViewsWithIds.put(R.id.tv_return_month, 4);
        sViewsWithIds.put(R.id.tv_return_hour, 5);
        sViewsWithIds.put(R.id.my_calendar, 6);
        sViewsWithIds.put(R.id.wheel_time_pick, 7);
        sViewsWithIds.put(R.id.wheel_time_return, 8);
        sViewsWithIds.put(R.id.tv_time_tips, 9);
        sViewsWithIds.put(R.id.tv_reset, 10);
        sViewsWithIds.put(R.id.tv_affirm_time, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table above; for example, myCalendar reads slot 6 because
        // my_calendar was put at 6. No observable fields are registered.
        super(bindingComponent, root, 0
            , (CalendarView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (WheelView) bindings[7]
            , (WheelView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag, then setRootTag stores this binding on root so a later
        // bind of the same view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending pass, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so only the invalidate-all bit remains.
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
        // Returns false for ids other than BR.vm; passing something that is not a TimePickerVM for
        // vm fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.TimePickerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.activity.vm.TimePickerVM Vm) {
        // Sets no dirty bit and calls no requestRebind, since no view reads the model.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll makes hasPendingBindings return false
            // afterwards.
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
