/*
 * Shows one invoice balance row: a charge time, an amount with "元", and one of two radio images
 * chosen by the bean's check flag. setBean and invalidateAll set a dirty bit and request a rebind.
 * executeBindings copies and clears the bits under the lock, reads the bean and, when 0x1 or 0x2
 * was set, writes all four views. The constructor maps five views, passes the two ImageViews up
 * and invalidates, so the first pass binds everything.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemInvoiceBalanceBindingImpl extends ItemInvoiceBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All five mapped views carry bindings, so none needs lookup by id.
        sViewsWithIds = null;
    }

    /**
     * Only 0x1 (new bean) and 0x2 (invalidate) are stored once the constructor's invalidateAll
     * replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemInvoiceBalanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceBalanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes ivRadio and slot 1 becomes ivRadioCheck, following the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivRadio.setTag(null);
        this.ivRadioCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since 0x2 alone passes the 0x3 check.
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
        // Id 2 is the bean, also the property id setBean passes to notifyPropertyChanged; other
        // ids return false.
        if (2 == variableId) {
            setBean((com.ralsaria.wzc.beans.InvoiceOrderBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralsaria.wzc.beans.InvoiceOrderBean.DataBean Bean) {
        // Stored before the dirty bit so the requested pass binds this bean.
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
            // Clearing under the lock means a setBean during this pass sets 0x1 again and gets
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanAmount = null;
        java.lang.Boolean beanCheck = null;
        java.lang.String beanAmountJavaLangStringValue = null;
        int myInput1 = 0;
        com.ralsaria.wzc.beans.InvoiceOrderBean.DataBean bean = mBean;
        boolean valueCheckUnbox = false;
        java.lang.Object beanChargeTime = null;
        java.lang.String stringValueOfBeanChargeTime = null;
        int myInput0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves amount, check and charge time null.
                if (bean != null) {
                    // read bean.getAmount()
                    beanAmount = bean.getAmount();
                    // read bean.getCheck()
                    beanCheck = bean.getCheck();
                    // read bean.getChargeTime()
                    beanChargeTime = bean.getChargeTime();
                }


                // read String.valueOf(bean.getChargeTime())
                stringValueOfBeanChargeTime = String.valueOf(beanChargeTime);


                // read (bean.getAmount()) + ("元")
                beanAmountJavaLangStringValue = (beanAmount) + ("元");
                // read ViewDataBinding.safeUnbox(bean.getCheck())
                valueCheckUnbox = ViewDataBinding.safeUnbox(beanCheck);
            // safeUnbox turns a null check into false, so a missing flag is treated as unchecked.
            if ((dirtyFlags & 0x3L) != 0) {
                if (valueCheckUnbox) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read valueCheckUnbox ? View.VISIBLE : View.GONE
                myInput0 = (valueCheckUnbox) ? View.VISIBLE : View.GONE;
                // read valueCheckUnbox ? View.GONE : View.VISIBLE
                myInput1 = (valueCheckUnbox) ? View.GONE : View.VISIBLE;
        }
        // Exactly one radio image is visible: a true check shows ivRadioCheck and hides ivRadio,
        // while false or null does the reverse. A null charge time is written as "null" by
        // String.valueOf, and a null amount as "null元".
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivRadio.setVisibility(myInput1);
            this.ivRadioCheck.setVisibility(myInput0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfBeanChargeTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanAmountJavaLangStringValue);
        }
    }
}
