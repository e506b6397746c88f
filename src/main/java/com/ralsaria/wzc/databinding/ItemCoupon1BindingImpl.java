/*
 * Binds a coupon row to a Coupon bean, showing unit, app name, validity range, business type,
 * description, operator text and face amount. setBean, or setVariable with id 2, stores the bean,
 * sets bit 0x1 and requests a rebind. executeBindings clears the bits under a lock, reads each
 * getter once, derives the combined texts and writes all eight bound views in one step. The
 * business-type row is hidden when its name is the empty string, and the operator text is blank
 * when the operator list is empty.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.Coupon;

public class ItemCoupon1BindingImpl extends ItemCoupon1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The selection image has no expression and is found by id at slot 9, the last of the 10
        // slots; slot 1, the face-amount text, comes from its binding tag.
        sViewsWithIds.put(R.id.iv_coupon_select, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public ItemCoupon1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the inflated tree; the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCoupon1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // The face-amount view is a parent field, so its binding marker is cleared after the
        // parent constructor has assigned it.
        this.tvCouponFaceMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x2 lies inside the 0x3 mask, so the first pass fills every
                // view.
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
        // Only id 2 is accepted, and setBean notifies that same id.
        if (2 == variableId) {
            setBean((Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable Coupon Bean) {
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
        // Copies and zeroes the flags in one locked step, so a setBean during the update schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanOperatorNameListEmpty = false;
        java.lang.String beanFaceAmount = null;
        java.lang.String stringValueOfBeanStartDateBeanEndDate = null;
        boolean beanBusinessTypeNameEmpty = false;
        int mboundView5VISIBLEMboundView5GONE = 0;
        java.lang.String beanEndDate = null;
        java.lang.String beanOperatorNameList = null;
        java.lang.String beanBusinessTypeName = null;
        java.lang.String beanStartDate = null;
        Coupon bean = mBean;
        java.lang.String beanUnit = null;
        java.lang.String beanAppName = null;
        java.lang.String beanDescription = null;
        java.lang.String stringValueOfBeanFaceAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every string stays null; String.valueOf then yields the text
                // null for the face amount, and the date range shows null on both sides of its
                // separator.
                if (bean != null) {
                    // read bean.unit
                    beanUnit = bean.getUnit();
                    // read bean.appName
                    beanAppName = bean.getAppName();
                    // read bean.description
                    beanDescription = bean.getDescription();
                    // read bean.faceAmount
                    beanFaceAmount = bean.getFaceAmount();
                    // read bean.operatorNameList
                    beanOperatorNameList = bean.getOperatorNameList();
                    // read bean.businessTypeName
                    beanBusinessTypeName = bean.getBusinessTypeName();
                    // read bean.startDate
                    beanStartDate = bean.getStartDate();
                    // read bean.endDate
                    beanEndDate = bean.getEndDate();
                }


                // read String.valueOf(bean.faceAmount)
                stringValueOfBeanFaceAmount = java.lang.String.valueOf(beanFaceAmount);


                // read (bean.startDate) + ("至")
                stringValueOfBeanStartDateBeanEndDate = beanStartDate + ("至");



                // read bean.operatorNameList.equals("")
                beanOperatorNameListEmpty = beanOperatorNameList != null ? beanOperatorNameList.equals("") : false;


                // read bean.businessTypeName.equals("")
                beanBusinessTypeNameEmpty = beanBusinessTypeName != null ? beanBusinessTypeName.equals("") : false;
            // A null operator list counts as non-empty: only the exact empty string picks bit
            // 0x10, and anything else picks 0x20, which builds the prefixed text below.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanOperatorNameListEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The same rule applies to the business type: null is not empty, so the row stays
            // VISIBLE, and only an exact empty string hides it.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanBusinessTypeNameEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (bean.businessTypeName.equals("")) ? View.GONE : View.VISIBLE
                mboundView5VISIBLEMboundView5GONE = ((beanBusinessTypeNameEmpty) ? (View.GONE) : (View.VISIBLE));


                // read (bean.startDate) + ("至") + (bean.endDate)
                stringValueOfBeanStartDateBeanEndDate = stringValueOfBeanStartDateBeanEndDate + (beanEndDate);
        }

        // beanEndDate is reused to hold the prefixed operator text; it was already appended to the
        // date range above, so view 4 keeps the dates. Example: operator list X gives the fixed
        // prefix followed by X.
        if ((dirtyFlags & 0x20L) != 0) {



                // read "支持运营方：" + bean.operatorNameList
                beanEndDate = ("支持运营方：") + (beanOperatorNameList);
        }

        java.lang.String beanOperatorNameListAsTvCouponMessage = null;
        // An empty operator list gives an empty string; otherwise the prefixed text from the 0x20
        // branch is used.
        if ((dirtyFlags & 0x3L) != 0) {

            // read bean.operatorNameList.equals("") ? "" : "支持运营方：" + bean.operatorNameList
            beanOperatorNameListAsTvCouponMessage = ((beanOperatorNameListEmpty) ? ("") : (beanEndDate));
        }
        // All views update together on a bean change or full refresh. Example: start S and end E
        // show S, the fixed separator, then E in view 4.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, beanUnit);
            TextViewBindingAdapter.setText(this.mboundView3, beanAppName);
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfBeanStartDateBeanEndDate);
            this.mboundView5.setVisibility(mboundView5VISIBLEMboundView5GONE);
            TextViewBindingAdapter.setText(this.mboundView6, beanBusinessTypeName);
            TextViewBindingAdapter.setText(this.mboundView7, beanDescription);
            TextViewBindingAdapter.setText(this.mboundView8, beanOperatorNameListAsTvCouponMessage);
            TextViewBindingAdapter.setText(this.tvCouponFaceMoney, stringValueOfBeanFaceAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.businessTypeName.equals("") ? View.GONE : View.VISIBLE
        flag 3 (0x8L): bean.businessTypeName.equals("") ? View.GONE : View.VISIBLE
        flag 4 (0x10L): bean.operatorNameList.equals("") ? "" : "支持运营方：" + bean.operatorNameList
        flag 5 (0x20L): bean.operatorNameList.equals("") ? "" : "支持运营方：" + bean.operatorNameList
    flag mapping end*/
}
