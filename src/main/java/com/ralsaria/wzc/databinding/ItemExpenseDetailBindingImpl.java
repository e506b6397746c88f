/*
 * Shows one expense record in three text views. setBean records the bean and schedules a rebind,
 * and executeBindings copies the consumer type, createTime and consumption money into the texts.
 * No view has an id, so all four views come from binding tags in a four-slot array. invalidateAll
 * in the constructor makes the first pass run with whatever bean is set, writing nulls if there is
 * none. The dirty bits are the only shared state, and they are read and written under the instance
 * lock.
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
 * One expense row: the consumption type, the time the adapter formats into createTime, and the
 * amount.
 */
public class ItemExpenseDetailBindingImpl extends ItemExpenseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs a lookup by id, so mapBindings fills every slot from the layout's tags.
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

    public ItemExpenseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0 and the three texts at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemExpenseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after mapping. setRootTag stores this binding on the root, so bind on
        // the row returns it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass: executeBindings accepts it through the 0x3 mask even
                // when the bean bit is clear.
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
        // Only id 2, the bean, is accepted. Other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (2 == variableId) {
            setBean((com.ralsaria.wzc.beans.ExpenseDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralsaria.wzc.beans.ExpenseDetailBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The flag is set after mBean is assigned, so the next pass sees the new bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits inside the bean show only after setBean or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step lets a concurrent setBean schedule
            // its own pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.beans.ExpenseDetailBean.DataBean bean = mBean;
        java.lang.String beanConsumerType = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanConsumptionMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // createTime is read as a plain field, not through a getter, so whatever the
                // caller stored there is shown unchanged. With a null bean all three texts get
                // null.
                if (bean != null) {
                    // read bean.consumerType
                    beanConsumerType = bean.getConsumerType();
                    // read bean.createTime
                    beanCreateTime = bean.createTime;
                    // read bean.consumptionMoney
                    beanConsumptionMoney = bean.getConsumptionMoney();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanConsumerType);
            TextViewBindingAdapter.setText(this.mboundView2, beanCreateTime);
            // These writes run only when the bean bit or the invalidate bit was set; otherwise the
            // texts keep their last values.
            TextViewBindingAdapter.setText(this.mboundView3, beanConsumptionMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
