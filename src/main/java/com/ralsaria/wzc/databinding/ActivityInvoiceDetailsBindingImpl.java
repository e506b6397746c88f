/*
 * Binds an invoice-detail screen to one invoice record held in a LiveData. The constructor takes
 * seventeen bound view slots from the inflated tree and marks everything dirty. Each later pass of
 * executeBindings copies the record's fields into text views and sets which rows are shown. The
 * record comes from the static InvoiceDetailsVM.detail field, which is registered as observed
 * field 0 on every full pass. A change to its value therefore raises bit 0x1 through
 * onChangeVmDetail and schedules another pass; bit 0x4 means rebind everything, and views are
 * written only when one of these two bits is set.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralsaria.wzc.R;

/**
 * Slot 15 is handed to the superclass, which stores it as llDetailOrder. The other sixteen slots
 * are kept in the private mboundView fields below, named after their slot numbers.
 */
public class ActivityInvoiceDetailsBindingImpl extends ActivityInvoiceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: the layout includes no sub-layouts and no view is looked up by id
        // alone, so mapBindings fills every slot from the views' binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field is assigned once in the private constructor from bindings[N] and is
     * never replaced afterwards.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * This is the row container for the mail address. It is VISIBLE only when InvoiceWay is 1 and
     * the address is not equal to "".
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * This is the row container for the email. It is VISIBLE only when InvoiceWay is 2 and the
     * email is not equal to "".
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * This view shows the status text. Its color is grey when the parsed status is 1 and green for
     * any other status.
     */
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
    /**
     * The logistics-company row (7) and the logistics-number row (9) are both tied to InvoiceWay
     * being 1, and each also requires its own text to be non-empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings returns an array of 17 views indexed by binding slot, and the private
     * constructor casts each entry to its widget type.
     */
    public ActivityInvoiceDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Its only slot, 0, is used for the detail
        // LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            );
        // Each tag is reset to null once its slot has been read, because the tag only served to
        // locate the view.
        this.llDetailOrder.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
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
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup on the same root
        // finds it.
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x4 and schedules the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is used rather than OR, so any finer bits are discarded; the
                // full pass that 0x4 triggers recomputes everything anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is the full-rebind bit or a 0x1 raised by
            // the LiveData.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id this binding accepts and it is routed to setVm. Any other id
        // returns false, which tells the caller the variable is not used here.
        if (6 == variableId) {
            setVm((com.ralsaria.wzc.activity.me.user.wallet.InvoiceDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralsaria.wzc.activity.me.user.wallet.InvoiceDetailsVM Vm) {
        // This only stores the reference: no dirty bit is set and no rebind is requested.
        // executeBindings reads the static InvoiceDetailsVM.detail field, not mVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the detail LiveData and there is no other observed field, so every
        // other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDetail((android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.InvoiceRecordsBean.DataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDetail(android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.InvoiceRecordsBean.DataBean> VmDetail, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Setting bit 0x1 and returning
        // true lets the base binding schedule a pass that rereads the record.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The defaults matter when there is no record. In that case every text is null except the
        // order number, which reads "0", every conditional row is GONE and the status color is
        // green.
        long dirtyFlags = 0;
        java.lang.String MailAddress = null;
        java.lang.String StatusX = null;
        java.lang.String InvoiceTitle = null;
        java.lang.String Email = null;
        java.lang.String Amount = null;
        java.lang.Integer InvoiceWay = null;
        java.lang.String LogisticsCompany = null;
        java.lang.Integer InvoiceCategory = null;
        java.lang.String InvoiceWayText = null;
        java.lang.String StatusText = null;
        java.lang.String InvoiceTaxpayerNo = null;
        java.lang.String LogisticsNo = null;
        java.lang.Integer OrderNumber = null;
        java.lang.String CreateTimeStr = null;
        android.arch.lifecycle.MutableLiveData<com.ralsaria.wzc.beans.InvoiceRecordsBean.DataBean> VmDetail = null;
        com.ralsaria.wzc.beans.InvoiceRecordsBean.DataBean VmDetailValue = null;
        java.lang.Integer StatusXInteger = null;
        int InvoiceWayValue = 0;
        int InvoiceCategoryValue = 0;
        int OrderNumberValue = 0;
        int StatusXValue = 0;
        boolean InvoiceWayEqualsTwo = false;
        boolean InvoiceWayEqualsOne = false;
        boolean InvoiceCategoryEqualsOne = false;
        boolean StatusXEqualsOne = false;
        java.lang.String StringValueOfOrderNumber = null;
        int InvoiceCategoryViewVISIBLEViewGONE = 0;
        int StatusXTextColor = 0;
        boolean EmailNotEmpty = false;
        boolean MailAddressNotEmpty = false;
        boolean LogisticsCompanyNotEmpty = false;
        boolean LogisticsNoNotEmpty = false;
        int EmailViewVISIBLEViewGONE = 0;
        int MailAddressViewVISIBLEViewGONE = 0;
        int LogisticsCompanyViewVISIBLEViewGONE = 0;
        int LogisticsNoViewVISIBLEViewGONE = 0;

        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets mDirtyFlags again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x5 combines 0x1 (the detail value changed) and 0x4 (full rebind). When neither is set,
        // this pass writes no view.
        if ((dirtyFlags & 0x5L) != 0) {

                // read InvoiceDetailsVM.detail
                VmDetail = com.ralsaria.wzc.activity.me.user.wallet.InvoiceDetailsVM.detail;
                // Re-registering slot 0 on each pass makes the binding observe whatever LiveData
                // the static field holds now. If the field was replaced, the old LiveData is no
                // longer observed.
                updateLiveDataRegistration(0, VmDetail);


                // A null LiveData or a null value leaves every local below at its default.
                if (VmDetail != null) {
                    // read InvoiceDetailsVM.detail.getValue()
                    VmDetailValue = VmDetail.getValue();
                }


                if (VmDetailValue != null) {
                    // read detail.getMailAddress()
                    MailAddress = VmDetailValue.getMailAddress();
                    // read detail.getStatusX()
                    StatusX = VmDetailValue.getStatusX();
                    // read detail.getInvoiceTitle()
                    InvoiceTitle = VmDetailValue.getInvoiceTitle();
                    // read detail.getEmail()
                    Email = VmDetailValue.getEmail();
                    // read detail.getAmount()
                    Amount = VmDetailValue.getAmount();
                    // read detail.getInvoiceWay()
                    InvoiceWay = VmDetailValue.getInvoiceWay();
                    // read detail.getLogisticsCompany()
                    LogisticsCompany = VmDetailValue.getLogisticsCompany();
                    // read detail.getInvoiceCategory()
                    InvoiceCategory = VmDetailValue.getInvoiceCategory();
                    // read detail.invoiceWayText
                    InvoiceWayText = VmDetailValue.invoiceWayText;
                    // read detail.statusText
                    StatusText = VmDetailValue.statusText;
                    // read detail.getInvoiceTaxpayerNo()
                    InvoiceTaxpayerNo = VmDetailValue.getInvoiceTaxpayerNo();
                    // read detail.getLogisticsNo()
                    LogisticsNo = VmDetailValue.getLogisticsNo();
                    // read detail.getOrderNumber()
                    OrderNumber = VmDetailValue.getOrderNumber();
                    // read detail.getCreateTimeStr()
                    CreateTimeStr = VmDetailValue.getCreateTimeStr();
                }
                // read Integer.valueOf(detail.getStatusX())
                try {
                    // Integer.valueOf also throws NumberFormatException for null. A missing status
                    // and a non-numeric one therefore both end as null and then as 0: "1" gives 1,
                    // while "abc" gives 0.
                    StatusXInteger = java.lang.Integer.valueOf(StatusX);
                } catch (java.lang.NumberFormatException e) {
                    StatusXInteger = null;
                }
                // safeUnbox turns a null Integer into 0. A missing InvoiceWay therefore matches
                // neither 1 nor 2, and every delivery row is hidden.
                InvoiceWayValue = ViewDataBinding.safeUnbox(InvoiceWay);
                InvoiceCategoryValue = ViewDataBinding.safeUnbox(InvoiceCategory);
                OrderNumberValue = ViewDataBinding.safeUnbox(OrderNumber);
                StatusXValue = ViewDataBinding.safeUnbox(StatusXInteger);


                // read (detail.getInvoiceWay()) == (2)
                InvoiceWayEqualsTwo = (InvoiceWayValue) == (2);
                // read (detail.getInvoiceWay()) == (1)
                InvoiceWayEqualsOne = (InvoiceWayValue) == (1);
                // read (detail.getInvoiceCategory()) == (1)
                InvoiceCategoryEqualsOne = (InvoiceCategoryValue) == (1);
                // read String.valueOf(detail.getOrderNumber())
                StringValueOfOrderNumber = java.lang.String.valueOf(OrderNumberValue);
            // These branch bits live only in the local dirtyFlags of this pass. They record which
            // arm of each later conditional is taken, so each string check below runs only when
            // its result will be used.
            if((dirtyFlags & 0x5L) != 0) {
                if(InvoiceWayEqualsTwo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // When InvoiceWay is 1, the bits guarding the mail-address, logistics-company and
                // logistics-number checks (0x4000, 0x40000, 0x400000) are set together, because
                // all three rows share that condition.
                if(InvoiceWayEqualsOne) {
                        dirtyFlags |= 0x4000L | 0x40000L | 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000L | 0x20000L | 0x200000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // Category 1 shows llDetailOrder. Any other category, including a missing one that
                // unboxed to 0, sets it to GONE.
                if(InvoiceCategoryEqualsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (Integer.valueOf(detail.getStatusX())) == (1)
                StatusXEqualsOne = (StatusXValue) == (1);
                // read (detail.getInvoiceCategory()) == (1) ? (View.VISIBLE) : (View.GONE)
                InvoiceCategoryViewVISIBLEViewGONE = ((InvoiceCategoryEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Status 1 picks the grey resource, and any other status, including a missing or
            // unparseable one, picks the green one. getColorFromResource resolves the chosen color
            // through mboundView2, the view that receives it.
            if((dirtyFlags & 0x5L) != 0) {
                if(StatusXEqualsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (Integer.valueOf(detail.getStatusX())) == (1) ? (R.color.color_888888) : (R.color.color_green)
                StatusXTextColor = getColorFromResource(this.mboundView2, ((StatusXEqualsOne) ? (R.color.color_888888) : (R.color.color_green)));
        }
        // A null email counts as non-empty here: only a value equal to "" gives false. With
        // InvoiceWay 2 and a null email, the email row is therefore VISIBLE with no text.
        if ((dirtyFlags & 0x100L) != 0) {
                // read (detail.getEmail()) != ("")
                EmailNotEmpty = !((Email != null) ? Email.equals("") : false);
        }
        // The mail address, logistics company and logistics number follow the same rule. Each
        // check runs only when the InvoiceWay 1 bit was set above.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read (detail.getMailAddress()) != ("")
                MailAddressNotEmpty = !((MailAddress != null) ? MailAddress.equals("") : false);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                // read (detail.getLogisticsCompany()) != ("")
                LogisticsCompanyNotEmpty = !((LogisticsCompany != null) ? LogisticsCompany.equals("") : false);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
                // read (detail.getLogisticsNo()) != ("")
                LogisticsNoNotEmpty = !((LogisticsNo != null) ? LogisticsNo.equals("") : false);
        }

        // Each flag now folds in its InvoiceWay condition. With InvoiceWay 2 and email "x" the
        // email flag is true; with InvoiceWay 1 it is false whatever the email holds.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (detail.getInvoiceWay()) == (2) ? ((detail.getEmail()) != ("")) : (false)
                EmailNotEmpty = ((InvoiceWayEqualsTwo) ? (EmailNotEmpty) : (false));
                // read (detail.getInvoiceWay()) == (1) ? ((detail.getMailAddress()) != ("")) : (false)
                MailAddressNotEmpty = ((InvoiceWayEqualsOne) ? (MailAddressNotEmpty) : (false));
                // read (detail.getInvoiceWay()) == (1) ? ((detail.getLogisticsCompany()) != ("")) : (false)
                LogisticsCompanyNotEmpty = ((InvoiceWayEqualsOne) ? (LogisticsCompanyNotEmpty) : (false));
                // read (detail.getInvoiceWay()) == (1) ? ((detail.getLogisticsNo()) != ("")) : (false)
                LogisticsNoNotEmpty = ((InvoiceWayEqualsOne) ? (LogisticsNoNotEmpty) : (false));
            if((dirtyFlags & 0x5L) != 0) {
                if(EmailNotEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(MailAddressNotEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(LogisticsCompanyNotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(LogisticsNoNotEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // A row is VISIBLE only when its combined flag is true and GONE otherwise, so a
                // hidden row takes no layout space.
                EmailViewVISIBLEViewGONE = ((EmailNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                MailAddressViewVISIBLEViewGONE = ((MailAddressNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                LogisticsCompanyViewVISIBLEViewGONE = ((LogisticsCompanyNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                LogisticsNoViewVISIBLEViewGONE = ((LogisticsNoNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

            // Every view is written in this one block under the same 0x5 test, so a single change
            // to the record refreshes all texts, colors and visibilities together.
            if ((dirtyFlags & 0x5L) != 0) {

                this.llDetailOrder.setVisibility(InvoiceCategoryViewVISIBLEViewGONE);
                // TextViewBindingAdapter.setText skips the write when the new text has the same
                // content as the shown one.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, InvoiceWayText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, LogisticsNo);
                this.mboundView11.setVisibility(MailAddressViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, MailAddress);
                this.mboundView13.setVisibility(EmailViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, Email);
                // The order number goes through String.valueOf of the unboxed int, so a null order
                // number is shown as "0".
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, StringValueOfOrderNumber);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, StatusText);
                this.mboundView2.setTextColor(StatusXTextColor);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, InvoiceTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, InvoiceTaxpayerNo);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, Amount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, CreateTimeStr);
                this.mboundView7.setVisibility(LogisticsCompanyViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, LogisticsCompany);
                this.mboundView9.setVisibility(LogisticsNoViewVISIBLEViewGONE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
