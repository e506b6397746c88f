/*
 * Fills an invoice-order row from its bean. The two radio images swap visibility on the check
 * flag, and five text views show the pick time joined to the weekday, a use-type label, the
 * pick-up and return addresses, and the amount with a suffix. setBean and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under
 * the object's lock, and if bit 0x1 or 0x2 is present it recomputes every value from the bean and
 * writes all views in one pass. The constructor picks the views out of the mapped array, marks
 * everything stale and requests the first pass.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.beans.InvoiceOrderBean;

public class ItemInvoiceOrderBindingImpl extends ItemInvoiceOrderBinding  {

    /**
     * Both tables stay null: there are no included layouts, and no id-to-slot table is passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;

    public ItemInvoiceOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the row and returns eight slots, indexes 0 to 7, which the private
        // constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to ivRadio and slot 1 to ivRadioCheck. The local field count is 0 because no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.ivRadio.setTag(null);
        this.ivRadioCheck.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 by itself
                // still makes executeBindings rebuild every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has cleared the flags, and
            // again after each setBean or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 maps to the bean. Any other id is ignored and reported with false, so
        // the caller can tell the variable was not taken.
        if (2 == variableId) {
            setBean((com.ralsaria.wzc.beans.InvoiceOrderBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.ralsaria.wzc.beans.InvoiceOrderBean.DataBean Bean) {
        // The field is written before the flag is raised, so a bind pass that sees bit 0x1 reads
        // the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2, the same id that setVariable accepts, before the
        // rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setBean that runs after this
            // point raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanBusinessTypeCheckIntValue = 0;
        com.ralsaria.wzc.beans.InvoiceOrderBean.DataBean bean = mBean;
        java.lang.String beanBusinessTypeCheckString = null;
        java.lang.String beanPickCarAddress = null;
        java.lang.Boolean beanCheck = null;
        boolean beanCheckBoolean = false;
        int beanCheckViewGONEViewVISIBLE = 0;
        int beanCheckViewVISIBLEViewGONE = 0;
        boolean beanBusinessTypeCheck = false;
        java.lang.String beanPickTimeBeanPicTimeWeek = null;
        java.lang.String beanPickTime = null;
        java.lang.String beanReturnCarAddress = null;
        java.lang.String beanPicTimeWeek = null;
        java.lang.Integer beanBusinessType = null;
        java.lang.String beanAmount = null;
        java.lang.String beanAmountString = null;
        java.lang.String viewPayTypeBeanViewPayType = null;

        // A null bean leaves every string null; a null or empty businessType is read as no
        // type and shows as a reservation.
        if ((dirtyFlags & 0x3L) != 0) {



                // Strings below are joined with no separator, and a missing part reads as the text
                // null. For example, pickTime "A" with picTimeWeek "B" gives "AB", and a null
                // amount gives "null" followed by the suffix.
                if (bean != null) {
                    // read bean.businessType
                    beanBusinessTypeCheckString = bean.getBusinessType();
                    // read bean.pickCarAddress
                    beanPickCarAddress = bean.getPickCarAddress();
                    // read bean.check
                    beanCheck = bean.getCheck();
                    // read bean.pickTime
                    beanPickTime = bean.getPickTime();
                    // read bean.returnCarAddress
                    beanReturnCarAddress = bean.getReturnCarAddress();
                    // read bean.picTimeWeek
                    beanPicTimeWeek = bean.getPicTimeWeek();
                    // read bean.amount
                    beanAmount = bean.getAmount();
                }


                // read Integer.valueOf(bean.businessType)
                beanBusinessType = (beanBusinessTypeCheckString == null || beanBusinessTypeCheckString.isEmpty()) ? null : java.lang.Integer.valueOf(beanBusinessTypeCheckString);
                // read safeUnbox(bean.check)
                beanCheckBoolean = ViewDataBinding.safeUnbox(beanCheck);
                // read bean.pickTime + bean.picTimeWeek
                beanPickTimeBeanPicTimeWeek = beanPickTime + beanPicTimeWeek;
                // read bean.amount + "元"
                beanAmountString = beanAmount + "元";



                // A true check flag adds 0x8 and 0x20, and a false one adds 0x4 and 0x10. These
                // bits go only on the local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanCheckBoolean) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read safeUnbox(Integer.valueOf(bean.businessType))
                beanBusinessTypeCheckIntValue = ViewDataBinding.safeUnbox(beanBusinessType);


                // read safe_unbox(Integer.valueOf(bean.businessType)) == 3
                beanBusinessTypeCheck = (beanBusinessTypeCheckIntValue) == (3);
            // For example, businessType "3" parses to 3 and selects the first label. "1", null or
            // "" select the second label, because null unboxes to 0. The 0x80 or 0x40 bit records
            // the branch taken, on the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanBusinessTypeCheck) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safe_unbox(Integer.valueOf(bean.businessType)) == 3 ? "即时用车" : "预约用车"
                viewPayTypeBeanViewPayType = (beanBusinessTypeCheck) ? ("即时用车") : ("预约用车");
        }
        // read safeUnbox(bean.check) ? View.VISIBLE : View.GONE
        beanCheckViewVISIBLEViewGONE = (beanCheckBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        // read safeUnbox(bean.check) ? View.GONE : View.VISIBLE
        beanCheckViewGONEViewVISIBLE = (beanCheckBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE);

        // Views are written only when bit 0x1 or 0x2 was taken, so a pass with neither bit leaves
        // the row untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // ivRadio shows when check is false and ivRadioCheck shows when it is true, so exactly
            // one radio image is visible. A null check unboxes to false and shows ivRadio.
            this.ivRadio.setVisibility(beanCheckViewGONEViewVISIBLE);
            this.ivRadioCheck.setVisibility(beanCheckViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, beanPickTimeBeanPicTimeWeek);
            TextViewBindingAdapter.setText(this.mboundView4, viewPayTypeBeanViewPayType);
            TextViewBindingAdapter.setText(this.mboundView5, beanPickCarAddress);
            TextViewBindingAdapter.setText(this.mboundView6, beanReturnCarAddress);
            TextViewBindingAdapter.setText(this.mboundView7, beanAmountString);
        }
    }
    /**
     * Starts with every bit set, so the row counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
