/*
 * Concrete binding for the cancel order layout. It resolves the root and five id-bearing views
 * once, passes them to the abstract parent, and tracks pending work in a dirty-flag word. setVm
 * only records the view model, and executeBindings just clears the flags. After the first rebind,
 * hasPendingBindings therefore reports false until invalidateAll is called again.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityCancelOrderBindingImpl extends ActivityCancelOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root; the ids take slots 1 to 5 in the order they are put here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_reason, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.ll_cancel_rule, 3);
        sViewsWithIds.put(R.id.tv_cancel_rule, 4);
        sViewsWithIds.put(R.id.btn_commit, 5);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityCancelOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 6 is the root plus five id slots; lv_reason, for instance, goes to
        // bindings[1] and becomes lvReason.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCancelOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ralsaria.wzc.widget.NoScrollListview) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first rebind, after the root already points at
        // this binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 6 is rejected with false, and nothing is stored.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.CancelOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.ralsaria.wzc.activity.vm.CancelOrderVM Vm) {
        // Does not mark anything dirty or schedule a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind is to reset the flags, under the same lock that
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
