/*
 * Hands the bound adapter to the cost-detail list. setAdp raises bit 0x1 and invalidateAll sets
 * 0x2, and each requests a rebind. executeBindings clears the bits under the lock and, if either
 * was set, passes the current adapter to lvCostDetail. The title and amount views are only located
 * here and are never written.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.OrderCostDetailAdapter;
import com.ralsaria.wzc.widget.NoScrollListview;

public class ItemOrderDetail2BindingImpl extends ItemOrderDetail2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two id entries put tv_cost_title at slot 2 and tv_item_amount at slot 3 of the
        // four-slot array, matching the order in which the constructor passes them to the base
        // class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cost_title, 2);
        sViewsWithIds.put(R.id.tv_item_amount, 3);
    }
    private final LinearLayout mboundView0;

    public ItemOrderDetail2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetail2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NoScrollListview) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Only the list and the root have their tags cleared; the two id-mapped text views keep
        // theirs.
        this.lvCostDetail.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and schedules the first bind. Because mAdp is
        // still null at this point, that first pass hands the list a null adapter.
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
        // This binding accepts variable id 1, unlike the row bindings, which accept 2; any other
        // id returns false.
        if (1 == variableId) {
            setAdp((OrderCostDetailAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdp(OrderCostDetailAdapter Adp) {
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
            // Copying and clearing under the lock lets a setAdp that arrives during the pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        OrderCostDetailAdapter adp = mAdp;

        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter is passed through as is, including when it is null.
            this.lvCostDetail.setAdapter(adp);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
