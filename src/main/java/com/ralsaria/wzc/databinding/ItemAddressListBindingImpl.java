/*
 * Binds one address-list row to an Address bean and an Integer page type, and switches the row
 * between two display modes. Callers set values through setBean, setPageType or setVariable. Each
 * setter records a dirty bit and requests a rebind, and executeBindings later reads and clears the
 * bits under a lock and writes only the affected views. A page type of 1 shows the invoice title
 * and taxpayer number and hides the phone view. Any other value, including null, shows the user
 * name, the phone and the joined province, city and address.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.Address;

/**
 * Keeps the five views that carry binding expressions as private fields; the edit area at slot 5
 * goes to the parent constructor instead.
 */
public class ItemAddressListBindingImpl extends ItemAddressListBinding  {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the edit-area view id at slot 5 so mapBindings places it in the bindings array even
        // though no expression targets it; slots 0 to 4 come from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_edit_info, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * Walks the inflated tree into a 6-slot array (slots 0 to 5) and passes it to the private
     * constructor, which casts each slot to its expected view type.
     */
    public ItemAddressListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker left by inflation once the view has been
        // captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Sets the full-refresh bit, so the first binding pass fills every view even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces pending bits with 0x4, and every view mask
                // below (0x7, 0x6, 0x5) contains that bit, so all views are rewritten on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 routes to setPageType and id 2 to setBean; an unknown id leaves both fields
        // untouched and returns false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setPageType((Integer) variable);
        }
        else if (2 == variableId) {
            setBean((Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageType(@Nullable Integer PageType) {
        // Bit 0x1 covers everything derived from pageType: both text views, the phone view's
        // visibility and, through the branch bits, which bean getters are read.
        this.mPageType = PageType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable Address Bean) {
        // Bit 0x2 covers everything read from the bean; text views 1 and 4 depend on both
        // variables, so their mask 0x7 includes this bit too.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copies and zeroes the flags in one locked step, so a setter that runs while views are
        // being updated sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanIsDefault = false;
        Integer beanIsDefault1 = null;
        int beanIsDefault0 = 0;
        int mboundView2VISIBLEMboundView2GONE = 0;
        java.lang.String beanPhone = null;
        boolean pageTypeInteger10 = false;
        java.lang.String beanUserName = null;
        java.lang.String beanInvoiceTitle = null;
        Address bean = mBean;
        java.lang.String stringValueOfBeanProvinceNameBeanCityNameBeanAddress = null;
        java.lang.String beanProvinceName = null;
        java.lang.String beanInvoiceTaxpayerNo = null;
        java.lang.String beanCityName = null;
        java.lang.String beanAddress = null;
        java.lang.String beanProvinceNameBeanCityName = null;
        java.lang.String pageTypeInteger10BeanInvoiceTitleBeanUserName = null;
        java.lang.String pageTypeInteger10BeanInvoiceTaxpayerNoFullAddress = null;
        java.lang.Integer pageType = mPageType;

        // Runs when pageType, bean or a full refresh is pending; safeUnbox turns a null pageType
        // into 0, so null behaves like any type other than 1.
        if ((dirtyFlags & 0x7L) != 0) {



                // read pageType == 1
                pageTypeInteger10 = ViewDataBinding.safeUnbox(pageType) == 1;
            // Adds local branch bits that choose the bean getters read below. Page type 1 adds
            // 0x10 and 0x400 (invoice title, taxpayer number), and anything else adds 0x8 and
            // 0x200 (user name, address parts), so only fields shown in the current mode are read.
            if((dirtyFlags & 0x7L) != 0) {
                if(pageTypeInteger10) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
                if((dirtyFlags & 0x5L) != 0) {
                        if(pageTypeInteger10) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }


                // read pageType == 1 ? View.GONE : View.VISIBLE
                mboundView2VISIBLEMboundView2GONE = ((pageTypeInteger10) ? (View.GONE) : (View.VISIBLE));
        }

        // Runs on a bean change or full refresh. With a null bean the phone stays null and
        // isDefault unboxes to 0, so the default marker is GONE; isDefault 1 gives VISIBLE, 0 or 2
        // gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {



            if (bean != null) {
                // read bean.phone
                beanPhone = bean.getPhone();
                // read bean.isDefault
                beanIsDefault1 = bean.getIsDefault();
            }


                // read safeUnbox(bean.isDefault) == 1
                beanIsDefault = ViewDataBinding.safeUnbox(beanIsDefault1) == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(beanIsDefault) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(bean.isDefault) == 1 ? View.VISIBLE : View.GONE
                beanIsDefault0 = ((beanIsDefault) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x618 is 0x8 | 0x10 | 0x200 | 0x400, bits set only by the pageType branch above, so this
        // block runs whenever that block did.
        if ((dirtyFlags & 0x618L) != 0) {



            if ((dirtyFlags & 0x8L) != 0) {
                if (bean != null) {
                    // read bean.userName
                    beanUserName = bean.getUserName();
                }
            }
            // Address mode joins the parts with no separators: province A, city B and address C
            // give ABC. Java turns each null part into the text null, so a null bean gives
            // nullnullnull.
            if((dirtyFlags & 0x200L) != 0) {
                    if (bean != null) {
                        // read bean.cityName
                        beanCityName = bean.getCityName();
                        // read bean.address
                        beanAddress = bean.getAddress();
                        // read bean.provinceName
                        beanProvinceName = bean.getProvinceName();
                    }


                    // read bean.provinceName + bean.cityName
                    beanProvinceNameBeanCityName = beanProvinceName + beanCityName;


                    // read (bean.provinceName + bean.cityName) + (bean.address)
                    stringValueOfBeanProvinceNameBeanCityNameBeanAddress = beanProvinceNameBeanCityName + beanAddress;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (bean != null) {
                    // read bean.invoiceTitle
                    beanInvoiceTitle = bean.getInvoiceTitle();
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (bean != null) {
                    // read bean.invoiceTaxpayerNo
                    beanInvoiceTaxpayerNo = bean.getInvoiceTaxpayerNo();
                }
            }
        }

        // Picks the values for the current mode; the variables for the other mode stayed null
        // because their getters were skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // read pageType == 1 ? bean.invoiceTitle : bean.userName
                pageTypeInteger10BeanInvoiceTitleBeanUserName = ((pageTypeInteger10) ? (beanInvoiceTitle) : (beanUserName));

                // read pageType == 1 ? bean.invoiceTaxpayerNo : (bean.provinceName + bean.cityName) + (bean.address)
                pageTypeInteger10BeanInvoiceTaxpayerNoFullAddress = ((pageTypeInteger10) ? (beanInvoiceTaxpayerNo) : (stringValueOfBeanProvinceNameBeanCityNameBeanAddress));
        }
        // Both text views depend on pageType and bean, hence the 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, pageTypeInteger10BeanInvoiceTitleBeanUserName);
            TextViewBindingAdapter.setText(this.mboundView4, pageTypeInteger10BeanInvoiceTaxpayerNoFullAddress);
        }
        // Phone text and default-marker visibility depend only on the bean, so a pageType-only
        // change (bit 0x1) skips them.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, beanPhone);
            this.mboundView3.setVisibility(beanIsDefault0);
        }
        // Phone visibility depends only on pageType, so a bean-only change (bit 0x2) leaves it as
        // it was.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(mboundView2VISIBLEMboundView2GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageType
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): pageType == 1 ? bean.invoiceTitle : bean.userName
        flag 4 (0x10L): pageType == 1 ? bean.invoiceTitle : bean.userName
        flag 5 (0x20L): pageType == 1 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): pageType == 1 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): safeUnbox(bean.isDefault) == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(bean.isDefault) == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): pageType == 1 ? bean.invoiceTaxpayerNo : (bean.provinceName + bean.cityName) + (bean.address)
        flag 10 (0x400L): pageType == 1 ? bean.invoiceTaxpayerNo : (bean.provinceName + bean.cityName) + (bean.address)
    flag mapping end*/
}
