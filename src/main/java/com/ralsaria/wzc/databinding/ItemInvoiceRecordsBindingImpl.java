/*
 * Fills an invoice-record row with the creation time, a status text whose colour depends on a
 * numeric status code, the invoice category, and the amount with a suffix. setBean and
 * invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings copies and clears
 * the bits under the lock, and when 0x1 or 0x2 is among them it recomputes all four texts and the
 * colour from the current bean. The constructor maps five views, marks the row stale and requests
 * the first pass.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.InvoiceRecordsBean;

public class ItemInvoiceRecordsBindingImpl extends ItemInvoiceRecordsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;

    public ItemInvoiceRecordsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five slots: the root layout at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the binding to its root view, then narrows the all-ones initial flags to 0x2,
        // which schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone already forces a full rebuild.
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
        // Id 2 is the only variable this row takes; any other id returns false.
        if (2 == variableId) {
            setBean((com.ralsaria.wzc.beans.InvoiceRecordsBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.ralsaria.wzc.beans.InvoiceRecordsBean.DataBean Bean) {
        // Storing the bean before setting bit 0x1 lets the pass that sees the bit read the new
        // value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock, so a setBean that arrives mid-pass sets
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanStatusX = null;
        com.ralsaria.wzc.beans.InvoiceRecordsBean.DataBean bean = mBean;
        int beanStatusX1ResColorColor888888ResColorGreen = 0;
        java.lang.String beanInvoiceCategoryText = null;
        java.lang.String beanCreateTimeStr = null;
        boolean beanStatusXEqualsOne = false;
        java.lang.String beanStatusText = null;
        java.lang.Integer beanStatusX1 = null;
        java.lang.String beanAmount = null;
        java.lang.String beanAmountString = null;

        // A null bean or a missing or non-numeric statusX leaves the status unparsed, so it takes
        // the "not equal to 1" colour.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.statusX
                    beanStatusX = bean.getStatusX();
                    // read bean.createTimeStr
                    beanCreateTimeStr = bean.getCreateTimeStr();
                    // read bean.invoiceCategoryText
                    beanInvoiceCategoryText = bean.invoiceCategoryText;
                    // read bean.statusText
                    beanStatusText = bean.statusText;
                    // read bean.amount
                    beanAmount = bean.getAmount();
                }


                // read Integer.valueOf(bean.statusX)
                try {
                    // Integer.valueOf throws NumberFormatException for null as well as for
                    // non-digit text, so both cases land in the catch.
                    beanStatusX1 = java.lang.Integer.valueOf(beanStatusX);
                } catch (java.lang.NumberFormatException e) {
                    beanStatusX1 = null;
                }
                // read bean.amount + "元"
                beanAmountString = beanAmount + "元";


                // read safeUnbox(Integer.valueOf(bean.statusX)) == 1
                beanStatusXEqualsOne = ViewDataBinding.safeUnbox(beanStatusX1) == 1;
            // For example, statusX "1" gives 1 and color_888888, while "2", "x" or null give
            // color_green, because a null result unboxes to 0. The 0x8 or 0x4 bit marks the branch
            // taken, on the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanStatusXEqualsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(Integer.valueOf(bean.statusX)) == 1 ? @color/color_888888 : @color/color_green
                beanStatusX1ResColorColor888888ResColorGreen = (beanStatusXEqualsOne) ? (getColorFromResource(mboundView2, R.color.color_888888)) : (getColorFromResource(mboundView2, R.color.color_green));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanCreateTimeStr);
            TextViewBindingAdapter.setText(this.mboundView2, beanStatusText);
            // The colour is resolved against mboundView2, the same view whose status text it
            // tints.
            this.mboundView2.setTextColor(beanStatusX1ResColorColor888888ResColorGreen);
            TextViewBindingAdapter.setText(this.mboundView3, beanInvoiceCategoryText);
            TextViewBindingAdapter.setText(this.mboundView4, beanAmountString);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll reduces them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
