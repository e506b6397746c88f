/*
 * Binds a RefundDetailsBean.DataBean.DetailsBean to one refund row. setBean records the bean in
 * dirty bit 0x1 and schedules a rebind. executeBindings then reads six bean values, turns three of
 * them into display text through the bean's own helper methods, and writes six TextViews. Dirty
 * bits in mDirtyFlags, guarded by synchronizing on this, are the only state shared between setters
 * and the binding pass.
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
 * One refund line: the heading from the refund type, the status text, the amount, the channel,
 * and the request and success times. statusText and getRefundChannel throw on null, so a null
 * status or account type shows an empty text instead.
 */
public class ItemRefundDetailsBindingImpl extends ItemRefundDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view is tagged, so no id map is needed and mapBindings fills only slots 0 to
        // 6.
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
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemRefundDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 must equal the tagged views in the layout, the root plus six TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRefundDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is zero and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all six texts, even before a bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone already forces a full rebind, so the flags are replaced rather
                // than ORed.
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
            setBean((com.ralsaria.wzc.beans.RefundDetailsBean.DataBean.DetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralsaria.wzc.beans.RefundDetailsBean.DataBean.DetailsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the new bean before the deferred rebind, so several quick setBean
        // calls bind only the last one.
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
        // The flags are taken and cleared under the lock, so a bean set during this pass is picked
        // up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.beans.RefundDetailsBean.DataBean.DetailsBean bean = mBean;
        // refundType is a boxed Integer, so it may be null and is unboxed only through safeUnbox.
        java.lang.Integer beanRefundType = null;
        java.lang.String beanRefundStatus = null;
        java.lang.String beanRefundPrice = null;
        java.lang.String beanAccountType = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanSuccessTime = null;
        // The derived texts depend on the raw values read first in the bean block, so the reads
        // must come before the helper calls.
        java.lang.String beanRefundTypeText = null;
        java.lang.String beanStatusText = null;
        java.lang.String beanRefundPriceJavaLangString = null;
        java.lang.String beanAccountTypeRefundChannel = null;

        // Either bit of mask 0x3 recomputes every text. There is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean skips all the helper calls and leaves their texts null. The price
                // text still becomes "null" followed by the suffix.
                if (bean != null) {
                    // read bean.refundType
                    beanRefundType = bean.getRefundType();
                    // read bean.refundStatus
                    beanRefundStatus = bean.getRefundStatus();
                    // read bean.refundPrice
                    beanRefundPrice = bean.getRefundPrice();
                    // read bean.accountType
                    beanAccountType = bean.getAccountType();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                    // read bean.successTime
                    beanSuccessTime = bean.getSuccessTime();
                    // read bean.refundTypeText(safeUnbox(bean.refundType))
                    beanRefundTypeText = bean.refundTypeText(ViewDataBinding.safeUnbox(beanRefundType));
                    // read bean.refundStatus != null ? bean.statusText(bean.refundStatus) : ""
                    beanStatusText = (beanRefundStatus != null) ? (bean.statusText(beanRefundStatus)) : ("");
                    // read bean.accountType != null ? bean.getRefundChannel(bean.accountType) : ""
                    beanAccountTypeRefundChannel = (beanAccountType != null) ? (bean.getRefundChannel(beanAccountType)) : ("");
                }
                // read (bean.refundPrice) + ("元")
                beanRefundPriceJavaLangString = (beanRefundPrice) + ("元");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // refundTypeText receives 0 when refundType is null, because safeUnbox turns null into
            // 0.
            TextViewBindingAdapter.setText(this.mboundView1, beanRefundTypeText);
            // A null refundStatus skips statusText and shows an empty string.
            TextViewBindingAdapter.setText(this.mboundView2, beanStatusText);
            // Concatenation turns a price of "35.5" into "35.5" followed by the suffix.
            TextViewBindingAdapter.setText(this.mboundView3, beanRefundPriceJavaLangString);
            // A null accountType skips getRefundChannel and shows an empty string.
            TextViewBindingAdapter.setText(this.mboundView4, beanAccountTypeRefundChannel);
            TextViewBindingAdapter.setText(this.mboundView5, beanCreateTime);
            TextViewBindingAdapter.setText(this.mboundView6, beanSuccessTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
