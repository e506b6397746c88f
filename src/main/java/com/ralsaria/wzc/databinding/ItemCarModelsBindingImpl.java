/*
 * Fills a car-model list item from a CarModelsBean.DataBean. The cartype name, its infoDes and the
 * price calendar's avgPrice go to three views found by tag, while the image and the two action
 * texts are only exposed for other code. setBean sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits, then walks from the bean
 * to comCartype and to priceCalendar, checking for null at each step. No fields are observed, so
 * edits inside the bean appear only after another setBean or invalidateAll.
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

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.AveragePriceBean;
import com.ralsaria.wzc.beans.CarModelsBean;

public class ItemCarModelsBindingImpl extends ItemCarModelsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id fill slots 4 to 6; slots 0 to 3 hold the root and the three bound
        // texts, found by tag.
        sViewsWithIds.put(R.id.iv_car_model, 4);
        sViewsWithIds.put(R.id.tv_price_calendar, 5);
        sViewsWithIds.put(R.id.tv_book_car, 6);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public ItemCarModelsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, three bound texts, then the image, the price-calendar text and
        // the book-car text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCarModelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 6 comes before index 5 so that the views line up with the parent's tvBookCar,
        // tvPriceCalendar parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setBean((CarModelsBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(CarModelsBean.DataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every field-change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarModelsBean.DataBean bean = mBean;
        String beanPriceCalendarAvgPrice = null;
        AveragePriceBean beanPriceCalendar = null;
        CarModelsBean.DataBean.ComCartypeBean beanComCartype = null;
        String beanComCartypeComCartypeName = null;
        String beanComCartypeInfoDes = null;

        // The mask 0x3 fires on either a new bean or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both nested objects null, so all three texts are set to null.
                if (bean != null) {
                    // read bean.priceCalendar
                    beanPriceCalendar = bean.getPriceCalendar();
                    // read bean.comCartype
                    beanComCartype = bean.getComCartype();
                }


                if (beanPriceCalendar != null) {
                    // read bean.priceCalendar.avgPrice
                    beanPriceCalendarAvgPrice = beanPriceCalendar.getAvgPrice();
                }


                // A null comCartype blanks the name and description but leaves the price text to
                // priceCalendar; infoDes is read as a field, not through a getter.
                if (beanComCartype != null) {
                    // read bean.comCartype.comCartypeName
                    beanComCartypeComCartypeName = beanComCartype.getComCartypeName();
                    // read bean.comCartype.infoDes
                    beanComCartypeInfoDes = beanComCartype.infoDes;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanComCartypeComCartypeName);
            TextViewBindingAdapter.setText(this.mboundView2, beanComCartypeInfoDes);
            // avgPrice is already a String and is shown as-is; a null priceCalendar gives a null
            // text.
            TextViewBindingAdapter.setText(this.mboundView3, beanPriceCalendarAvgPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
