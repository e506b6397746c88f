/*
 * Concrete binding for activity_coupon1 whose single expression sets the coupon ListView's adapter
 * from adp. setAdp sets bit 0x2 and requests a rebind, and invalidateAll sets 0x4. executeBindings
 * takes and clears the bits under the object lock, then calls setAdapter when either bit is set.
 * No observable fields are watched, so the local field count is 0 and onFieldChange always returns
 * false.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

public class ActivityCoupon1BindingImpl extends ActivityCoupon1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are views found by id. Slots 0 and 1 are the outer and inner LinearLayouts
        // and slot 2 is the ListView; the constructor clears the tags of these three.
        sViewsWithIds.put(R.id.include_no_data, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_use_coupon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCoupon1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, numbered 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCoupon1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ListView) bindings[2]
            , (com.ralsaria.wzc.view.CustomTitleBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.lvCoupon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the adapter mask 0x6 includes it: 0x4 & 0x6 = 0x4.
                mDirtyFlags = 0x4L;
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
        // 6 is this layout's id for vm and 1 its id for adp, matching notifyPropertyChanged(1) in
        // setAdp; other ids return false.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.CouponVM1) variable);
        }
        else if (1 == variableId) {
            setAdp((com.ralsaria.wzc.adapter.CouponAdapter1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.CouponVM1 Vm) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads vm.
        this.mVm = Vm;
    }

    @Override
    public void setAdp(@Nullable com.ralsaria.wzc.adapter.CouponAdapter1 Adp) {
        this.mAdp = Adp;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 mask (0x2 & 0x6 = 0x2), so the next pass reapplies the
            // adapter.
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock lets a setAdp call made during this pass set a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.adapter.CouponAdapter1 adp = mAdp;

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // adp is passed as it stands, so a null adapter is handed to the ListView unchanged.
            this.lvCoupon.setAdapter(adp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): adp
        flag 2 (0x4L): null
    flag mapping end*/
}
