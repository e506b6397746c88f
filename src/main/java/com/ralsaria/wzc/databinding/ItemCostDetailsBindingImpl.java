/*
 * Implements the cost-details binding with one variable, an OrderCostDetailAdapter, which it
 * pushes into the list view. setAdp or setVariable stores the adapter, sets bit 0x1 and requests a
 * rebind. executeBindings then reads and clears the bits under a lock and calls setAdapter when
 * the adapter bit or the full-refresh bit 0x2 is set.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.OrderCostDetailAdapter;
import com.ralsaria.wzc.widget.NoScrollListview;

public class ItemCostDetailsBindingImpl extends ItemCostDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id and placed at slots 2 to 5; the list
        // view and the root come from binding tags at slots 1 and 0.
        sViewsWithIds.put(R.id.ll_item_cost, 2);
        sViewsWithIds.put(R.id.tv_cost_title, 3);
        sViewsWithIds.put(R.id.tv_item_amount, 4);
        sViewsWithIds.put(R.id.v_line_grey, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemCostDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from the inflated tree before the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCostDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (NoScrollListview) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        // Only the two tagged views have their binding marker cleared here.
        this.lvCostDetail.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the executeBindings mask 0x3 includes it, so the
                // first pass sets the adapter even if setAdp was never called.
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
        // Id 1 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setAdp((OrderCostDetailAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdp(@Nullable OrderCostDetailAdapter Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderCostDetailAdapter adp = mAdp;

        // The adapter is set again on every pass that has bit 0x1 or 0x2, even if the same
        // instance was set before.
        if ((dirtyFlags & 0x3L) != 0) {



                // read adp
                lvCostDetail.setAdapter(adp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adp
        flag 1 (0x2L): null
    flag mapping end*/
}
