/*
 * Fills a coupon row from one bean. setBean stores the bean, sets dirty bit 0x1 and requests a
 * rebind; executeBindings later takes and clears the dirty bits under the lock and writes six
 * texts. The constructor maps the inflated layout into an eight-slot array, keeps the unnamed
 * views and clears their tags. It then calls invalidateAll, so the first pass binds even before a
 * bean is set. mDirtyFlags is the only state shared between the setters and the binding pass, and
 * every access to it is synchronized on the instance.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

/**
 * Coupon row for a CouponBean.DataBean, laid out like item_coupon1: face amount and unit, name,
 * validity period, description and state (used / expired). The select mark is left to the adapter.
 */
public class ItemCouponBindingImpl extends ItemCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the select icon has an id, and mapBindings places it at slot 6; the other slots are
        // filled from the layout's binding tags.
        sViewsWithIds.put(R.id.iv_coupon_select, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, which the private constructor casts. sIncludes is null
        // because the layout includes nothing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. Slot 6 becomes the
        // select icon and slot 1 the face amount text, both held in the base class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapping has used it. setRootTag then stores this
        // binding on the root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCouponFaceMoney.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every text, with null values
        // when no bean has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 alone already covers every
                // expression: executeBindings tests the 0x3 mask.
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
        // Id 2 is the bean variable, the same id setBean notifies. A value of another type fails
        // the cast with ClassCastException, and any other id returns false so the caller knows it
        // was not used.
        if (2 == variableId) {
            setBean((com.ralsaria.wzc.beans.CouponBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralsaria.wzc.beans.CouponBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bean is stored before the flag is set, so the pass that clears the flag reads
            // the new bean.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered listeners that the bean property changed. requestRebind then schedules
        // executeBindings instead of writing the texts now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed. Changes inside the bean appear only after
        // setBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means that a setBean arriving during this pass
            // sets a fresh flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.beans.CouponBean.DataBean bean = mBean;
        java.lang.Integer beanFaceAmount = null;
        java.lang.String beanUnit = null;
        java.lang.String beanCouponName = null;
        java.lang.String beanStartDate = null;
        java.lang.String beanEndDate = null;
        java.lang.String beanDescription = null;
        java.lang.String stringValueOfBeanFaceAmount = null;
        java.lang.String beanStartDateBeanEndDate = null;
        java.lang.String beanStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every read is skipped, so all values stay null.
                if (bean != null) {
                    // read bean.faceAmount
                    beanFaceAmount = bean.getFaceAmount();
                    // read bean.unit
                    beanUnit = bean.getUnit();
                    // read bean.couponName
                    beanCouponName = bean.getCouponName();
                    // read bean.startDate
                    beanStartDate = bean.getStartDate();
                    // read bean.endDate
                    beanEndDate = bean.getEndDate();
                    // read bean.description
                    beanDescription = bean.getDescription();
                    // read bean.status
                    beanStatus = bean.getStatus();
                }

                // read String.valueOf(bean.faceAmount)
                stringValueOfBeanFaceAmount = java.lang.String.valueOf(beanFaceAmount);
                // read (bean.startDate) + ("至") + (bean.endDate)
                beanStartDateBeanEndDate = ((beanStartDate) + ("至")) + (beanEndDate);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // String.valueOf on the boxed amount gives text such as 50 for 50, and the text null
            // when the bean or its amount is null. The period reads A, separator, B for start A
            // and end B, with null in place of a missing date.
            TextViewBindingAdapter.setText(this.tvCouponFaceMoney, stringValueOfBeanFaceAmount);
            TextViewBindingAdapter.setText(this.mboundView2, beanUnit);
            TextViewBindingAdapter.setText(this.mboundView3, beanCouponName);
            TextViewBindingAdapter.setText(this.mboundView4, beanStartDateBeanEndDate);
            TextViewBindingAdapter.setText(this.mboundView5, beanDescription);
            // Status 1 gives the used label, 2 the expired label, and any other value, null
            // included, the available label. equals is called on the literals, so a null status
            // cannot throw.
            TextViewBindingAdapter.setText(this.mboundView7, "1".equals(beanStatus) ? "已使用" : "2".equals(beanStatus) ? "已过期" : "可使用");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
