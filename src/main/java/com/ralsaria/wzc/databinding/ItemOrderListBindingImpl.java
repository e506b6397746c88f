/*
 * Binds an OrderListBean.DataBean to one order row. setBean records the bean in dirty bit 0x1 and
 * schedules a rebind. executeBindings then reads car type, status text, status colour, time text
 * and both addresses and writes them into five TextViews. The status view gets both its text and
 * its colour from the bean. Dirty bits in mDirtyFlags, guarded by synchronizing on this, are the
 * only state shared between setters and the binding pass.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * One order row: car model, the status text in the colour the adapter chose, the pick-up/return
 * time text, and the two addresses.
 */
public class ItemOrderListBindingImpl extends ItemOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view carries a binding tag, so no id map is needed and mapBindings fills
        // only slots 0 to 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 must equal the number of tagged views in the layout, the root plus five
        // TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is zero and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all six views, even with no bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone covers every view, so the flags are replaced rather than ORed.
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
        // Id 2 is the bean variable. Other ids return false, and a value of any other class fails
        // the cast.
        if (2 == variableId) {
            setBean((com.ralsaria.wzc.beans.OrderListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralsaria.wzc.beans.OrderListBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies bean listeners before the deferred rebind, so back-to-back setBean calls bind
        // only the last bean.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so a bean set during this pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.beans.OrderListBean.DataBean bean = mBean;
        java.lang.String beanCarTypeName = null;
        java.lang.String beanStatusText = null;
        int beanStatusColor = 0;
        java.lang.String beanPrTime = null;
        java.lang.String beanPickCarAddress = null;
        java.lang.String beanReturnCarAddress = null;

        // Either bit of mask 0x3 rebuilds all values, so there is no per-field update path.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every text stays null and statusColor stays 0. setTextColor
                // reads 0 as fully transparent.
                if (bean != null) {
                    // read bean.carTypeName
                    beanCarTypeName = bean.getCarTypeName();
                    // read bean.statusText
                    beanStatusText = bean.statusText;
                    // read bean.statusColor
                    beanStatusColor = bean.statusColor;
                    // read bean.prTime
                    beanPrTime = bean.prTime;
                    // read bean.pickCarAddress
                    beanPickCarAddress = bean.getPickCarAddress();
                    // read bean.returnCarAddress
                    beanReturnCarAddress = bean.getReturnCarAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanCarTypeName);
            TextViewBindingAdapter.setText(this.mboundView2, beanStatusText);
            // setTextColor takes a packed colour value such as 0xFFFF0000, so statusColor must
            // hold an ARGB colour, not a resource id.
            this.mboundView2.setTextColor(beanStatusColor);
            TextViewBindingAdapter.setText(this.mboundView3, beanPrTime);
            TextViewBindingAdapter.setText(this.mboundView4, beanPickCarAddress);
            TextViewBindingAdapter.setText(this.mboundView5, beanReturnCarAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
