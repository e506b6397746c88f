/*
 * Binds one withdrawal record and four loose values to a row of six views: a LinearLayout root and
 * five TextViews. Each setter stores its value, sets one dirty bit and schedules a rebind.
 * executeBindings then snapshots the bits and rewrites only the views whose mask matches. Bean
 * fields fill the payment number, the formatted creation time and the amount. statusValue and
 * statusColor give the text and colour of the same view, and withdrawalDes fills the last one.
 * invalidateAll sets a single bit that matches every mask and forces a full pass.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.beans.WithdrawalRecordBean;
import com.ralsaria.wzc.utils.UIUtils;

public class ItemWithrawalRecordBindingImpl extends ItemWithrawalRecordBinding {

    /**
     * With no included layouts and no id-only views, mapBindings returns only the tagged views,
     * which fill slots 0 to 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;

    public ItemWithrawalRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of binding slots, matching the views read at indexes 0 to 5 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWithrawalRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are tracked, which is why
        // onFieldChange returns false.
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
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all five text views and the colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone matches every mask tested in
                // executeBindings, so keeping other bits would change nothing.
                mDirtyFlags = 0x10L;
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
        // variable ids: 5 statusValue, 4 statusColor, 7 withdrawalDes, 2 bean
        if (5 == variableId) {
            // A value of the wrong type throws ClassCastException at the cast.
            setStatusValue((String) variable);
        }
        else if (4 == variableId) {
            setStatusColor((Integer) variable);
        }
        else if (7 == variableId) {
            setWithdrawalDes((String) variable);
        }
        else if (2 == variableId) {
            setBean((WithdrawalRecordBean.DataBean) variable);
        }
        else {
            // An unknown id sets nothing and returns false, so the caller can tell this binding
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusValue(String StatusValue) {
        this.mStatusValue = StatusValue;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x11 in executeBindings, so the next pass rewrites just
            // the status text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setStatusColor(Integer StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setWithdrawalDes(String WithdrawalDes) {
        this.mWithdrawalDes = WithdrawalDes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBean(WithdrawalRecordBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // The bits are read and cleared under the lock, so a setter running during this pass sets
        // fresh bits and its change goes into another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one set of values.
        String statusValue = mStatusValue;
        int statusColorJavaLangObjectNullInt0 = 0;
        String withdrawalDes = mWithdrawalDes;
        WithdrawalRecordBean.DataBean bean = mBean;
        Double beanGetWithdrawalAmount = null;
        Integer statusColor = mStatusColor;
        String textViewJavaLangStringBeanWithdrawalAmountBeanGetWithdrawalAmount = null;
        Long beanGetCreateTime = null;
        boolean beanPaymentNoNull = false;
        String beanPaymentNo = null;
        String uIUtilsGetDateByFormatStringMBeanCreateTimeJavaLangStringYyyy = null;

        // 0x12 is the statusColor bit 0x2 plus invalidate-all 0x10. Example: after only
        // setStatusColor, dirtyFlags is 0x2, so this block and the colour write run, while masks
        // 0x18, 0x11 and 0x14 give 0 and the other views keep their text.
        if ((dirtyFlags & 0x12L) != 0) {
            // A null colour unboxes to 0.
            statusColorJavaLangObjectNullInt0 = ViewDataBinding.safeUnbox(statusColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null bean, paymentNo stays null, and string concatenation turns the null
                // amount into the text null followed by the unit suffix.
                if (bean != null) {
                    // read bean.paymentNo
                    beanPaymentNo = bean.getPaymentNo();
                    // read bean.WithdrawalAmount
                    beanGetWithdrawalAmount = bean.getWithdrawalAmount();
                    // read bean.createTime
                    beanGetCreateTime = bean.getCreateTime();
                }

                // read bean.paymentNo == null
                beanPaymentNoNull = beanPaymentNo == null;
                // read bean.WithdrawalAmount + "元"
                textViewJavaLangStringBeanWithdrawalAmountBeanGetWithdrawalAmount = beanGetWithdrawalAmount + "元";
                // read UIUtils.getDateByFormatString(bean.createTime, "yyyy.MM.dd HH:mm")
                uIUtilsGetDateByFormatStringMBeanCreateTimeJavaLangStringYyyy = UIUtils.getDateByFormatString(beanGetCreateTime, "yyyy.MM.dd HH:mm");
        if((dirtyFlags & 0x18L) != 0) {
            if(beanPaymentNoNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The payment number, the date and the amount all depend only on bean, so they are
            // written together under one mask.
            TextViewBindingAdapter.setText(this.mboundView1, beanPaymentNo);
            TextViewBindingAdapter.setText(this.mboundView2, uIUtilsGetDateByFormatStringMBeanCreateTimeJavaLangStringYyyy);
            TextViewBindingAdapter.setText(this.mboundView5, textViewJavaLangStringBeanWithdrawalAmountBeanGetWithdrawalAmount);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, statusValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Text and colour of this view come from separate bits, so changing the colour alone
            // does not rewrite the text.
            this.mboundView3.setTextColor(statusColorJavaLangObjectNullInt0);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, withdrawalDes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusValue
        flag 1 (0x2L): statusColor
        flag 2 (0x4L): withdrawalDes
        flag 3 (0x8L): bean
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): bean.paymentNo != null
        flag 6 (0x40L): bean.paymentNo == null
    flag mapping end*/
}
