/*
 * Concrete binding for the address option layout. It locates the root and the fourteen id-bearing
 * views, hands them to the abstract parent, and keeps a dirty-flag word that decides whether a
 * rebind is pending. Construction runs mapBindings once over the inflated hierarchy, then tags the
 * root with this binding and schedules a first rebind. setVm only stores the view model, and
 * executeBindings writes nothing to the views and just clears the flags. So the cycle of
 * invalidateAll, requestRebind and executeBindings ends with hasPendingBindings returning false.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityAddressOptionBindingImpl extends ActivityAddressOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the
        // root, so the ids use slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_location, 1);
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.et_search_address, 3);
        sViewsWithIds.put(R.id.iv_delete_et, 4);
        sViewsWithIds.put(R.id.ll_no_search, 5);
        sViewsWithIds.put(R.id.ll_current_address, 6);
        sViewsWithIds.put(R.id.tv_short_address, 7);
        sViewsWithIds.put(R.id.tv_details_address, 8);
        sViewsWithIds.put(R.id.ll_history, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
        sViewsWithIds.put(R.id.tag_history, 11);
        sViewsWithIds.put(R.id.lv_hot, 12);
        sViewsWithIds.put(R.id.ll_poi_list, 13);
        sViewsWithIds.put(R.id.lv_search_data, 14);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddressOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: the root in slot 0 plus the fourteen id slots. For example, the
        // view with id et_search_address lands in bindings[3] and becomes etSearchAddress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddressOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (com.ralsaria.wzc.widget.NoScrollListview) bindings[12]
            , (android.widget.ListView) bindings[14]
            , (com.ralsaria.wzc.widget.TagTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the root's tag removes the layout marker read during binding, and setRootTag
        // then stores this binding on the root so later lookups of the view's binding find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, replacing that value with 0x2
        // so a rebind is pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes share the binding's own lock, because invalidation and
        // executeBindings need not run on the same thread.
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
        // Only variable id 6 is recognised; for any other id nothing is stored and false is
        // returned, so the caller knows this layout has no such variable.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.vm.AddressOptionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.ralsaria.wzc.activity.vm.AddressOptionVM Vm) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views; clearing the flags is the whole effect.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor overwrites it through invalidateAll before
     * the object is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
