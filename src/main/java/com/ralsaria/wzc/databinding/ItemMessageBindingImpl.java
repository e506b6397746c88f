/*
 * Shows a message row's creation time and content in two text views. setBean raises bit 0x1 and
 * invalidateAll sets 0x2, and each then requests a rebind. executeBindings copies and clears the
 * bits under the lock and rewrites both texts when either bit is present. A null bean passes null
 * to both texts.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.beans.MessageBean;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots come back: the root layout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 and schedules the first bind.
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
        // Only id 2 is accepted; any other id reports false.
        if (2 == variableId) {
            setBean((com.ralsaria.wzc.beans.MessageBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.ralsaria.wzc.beans.MessageBean.DataBean Bean) {
        // The bean is stored first, so the pass triggered by bit 0x1 sees the new value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a concurrent setBean gets its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.beans.MessageBean.DataBean bean = mBean;
        java.lang.String beanContent = null;
        java.lang.String beanCreateTimeText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.createTimeText
                    beanCreateTimeText = bean.createTimeText;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Slot 1 receives the time and slot 2 receives the content.
            TextViewBindingAdapter.setText(this.mboundView1, beanCreateTimeText);
            TextViewBindingAdapter.setText(this.mboundView2, beanContent);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
