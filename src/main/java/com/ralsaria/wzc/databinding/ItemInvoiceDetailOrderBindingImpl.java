/*
 * Fills one invoice detail order row: creation time, business type, taxpayer type on a coloured
 * background, pickup and return addresses, and an amount with "元". setBean or invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings copies and clears the bits under the lock and
 * reads every value from the bean at once. It then writes all six TextViews when 0x1 or 0x2 was
 * set. The constructor maps seven views into private fields and invalidates, so the first pass
 * binds everything.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;

import com.ralsaria.wzc.R;

public class ItemInvoiceDetailOrderBindingImpl extends ItemInvoiceDetailOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every mapped view carries a binding, so none is looked up by id.
        sViewsWithIds = null;
    }

    /**
     * Holds only 0x1 (new bean) and 0x2 (invalidate) once the constructor's invalidateAll replaces
     * the initial -1.
     */
    private long mDirtyFlags = -1L;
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

    public ItemInvoiceDetailOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout at 0 and the TextViews at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceDetailOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the superclass; this class keeps them all as private fields. The
        // 0 means no observable fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is reset to null once mapping has located it.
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
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit, since 0x2 alone passes every 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setBean or invalidateAll and the next pass, which zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the bean, matching the id setBean passes to notifyPropertyChanged; other ids
        // return false and leave the bean unchanged.
        if (2 == variableId) {
            setBean((com.ralsaria.wzc.beans.InvoiceDetailOrderBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralsaria.wzc.beans.InvoiceDetailOrderBean.DataBean Bean) {
        // Written before the dirty bit so the requested pass binds this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setBean during this pass sets 0x1 again
            // and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPickCarAddress = null;
        java.lang.String beanBusinessTypeText = null;
        java.lang.Integer beanTaxpayerType = null;
        boolean valueTaxpayerTypeEqual1 = false;
        com.ralsaria.wzc.beans.InvoiceDetailOrderBean.DataBean bean = mBean;
        android.graphics.drawable.Drawable viewContextGetDrawableValueTaxpayerTypeEqual11gokWzcDrawableBgRadiusOrange2ViewContextGetDrawableValueTaxpayerTypeEqual11gokWzcDrawableBgRadiusGreen2 = null;
        java.lang.String beanReturnCarAddress = null;
        java.lang.String beanAmount = null;
        int valueTaxpayerTypeUnbox = 0;
        java.lang.String beanCreateTimeStr = null;
        java.lang.String beanTaxpayerTypeText = null;
        java.lang.String beanAmountJavaLangStringValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // taxpayerTypeText and businessTypeText are read as fields and the rest through
                // getters; a null bean leaves every value null.
                if (bean != null) {
                    // read bean.getPickCarAddress()
                    beanPickCarAddress = bean.getPickCarAddress();
                    // read bean.taxpayerTypeText
                    beanTaxpayerTypeText = bean.taxpayerTypeText;
                    // read bean.getCreateTimeStr()
                    beanCreateTimeStr = bean.getCreateTimeStr();
                    // read bean.getTaxpayerType()
                    beanTaxpayerType = bean.getTaxpayerType();
                    // read bean.businessTypeText
                    beanBusinessTypeText = bean.businessTypeText;
                    // read bean.getReturnCarAddress()
                    beanReturnCarAddress = bean.getReturnCarAddress();
                    // read bean.getAmount()
                    beanAmount = bean.getAmount();
                }



                // read ViewDataBinding.safeUnbox(bean.getTaxpayerType())
                valueTaxpayerTypeUnbox = ViewDataBinding.safeUnbox(beanTaxpayerType);
                // read ViewDataBinding.safeUnbox(bean.getTaxpayerType()) == 1
                valueTaxpayerTypeEqual1 = (valueTaxpayerTypeUnbox) == (1);
                // read (bean.getAmount()) + ("元")
                beanAmountJavaLangStringValue = (beanAmount) + ("元");
            // safeUnbox maps a null taxpayer type to 0, so only a value of exactly 1 counts. Type
            // 1 selects bg_radius_orange2, while 2 or null selects bg_radius_green2. The drawable
            // is loaded through AppCompatResources with the context of mboundView3, the view it
            // becomes the background of.
            if ((dirtyFlags & 0x3L) != 0) {
                if (valueTaxpayerTypeEqual1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read valueTaxpayerTypeEqual1 ? @drawable/bg_radius_orange2 : @drawable/bg_radius_green2
                viewContextGetDrawableValueTaxpayerTypeEqual11gokWzcDrawableBgRadiusOrange2ViewContextGetDrawableValueTaxpayerTypeEqual11gokWzcDrawableBgRadiusGreen2 = AppCompatResources.getDrawable(mboundView3.getContext(), (valueTaxpayerTypeEqual1) ? R.drawable.bg_radius_orange2 : R.drawable.bg_radius_green2);
        }
        // All six texts and the one background are written together from the same snapshot. A null
        // amount appears as "null元", and other null values are passed to the views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanCreateTimeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanBusinessTypeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanTaxpayerTypeText);
            // Background and taxpayer type text come from the same bean in the same pass, so the
            // colour follows the displayed type.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewContextGetDrawableValueTaxpayerTypeEqual11gokWzcDrawableBgRadiusOrange2ViewContextGetDrawableValueTaxpayerTypeEqual11gokWzcDrawableBgRadiusGreen2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanPickCarAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanReturnCarAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanAmountJavaLangStringValue);
        }
    }
}
