/*
 * Binds a PriceDetailBean to one cost row. setBean stores the bean, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings later reads the charge name, amountDes and amount and writes
 * them into three TextViews. The dirty bits in mDirtyFlags are the only state shared between the
 * setters and the binding pass, and every access to them synchronizes on this. The four id-only
 * views are passed to the superclass as fields, and this class never writes to them.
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
 * One cost line of an order: the charge name, the amount formula the adapter writes into
 * amountDes, and the amount. The service-select area, its check icons and the label click are
 * left to the adapter.
 */
public class ItemOrderDetailCostDetailBindingImpl extends ItemOrderDetailCostDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot in the bindings array. Slots 4 to 7 come after the
        // tagged views in slots 0 to 3, so mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_cost_label, 4);
        sViewsWithIds.put(R.id.ll_service_select, 5);
        sViewsWithIds.put(R.id.iv_check, 6);
        sViewsWithIds.put(R.id.iv_no_check, 7);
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

    public ItemOrderDetailCostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailCostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, which matches onFieldChange watching
        // nothing. The casts expect ImageViews in slots 6 and 7 and LinearLayouts in slots 4 and
        // 5, in the order the superclass constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Only bit 0x2 is set here, so the first pass still writes every view even if no bean has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 on its own already forces every
                // view to be rewritten.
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
        // Id 2 is the bean variable. Any other id returns false, and a value of the wrong class
        // fails the cast with a ClassCastException.
        if (2 == variableId) {
            setBean((com.ralsaria.wzc.beans.PriceDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralsaria.wzc.beans.PriceDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the bean property are told first. The rebind itself runs later, so several
        // setBean calls in a row bind only the last bean.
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
        // The flags are copied and cleared under the lock. A setBean that arrives during this pass
        // sets a fresh bit and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralsaria.wzc.beans.PriceDetailBean bean = mBean;
        java.lang.String beanChargeName = null;
        java.lang.String beanAmountDes = null;
        java.lang.String beanAmount = null;
        java.lang.String beanAmountJavaLangString = null;

        // Mask 0x3 covers both the bean bit and the full-invalidate bit, and either one makes
        // every text be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all three strings stay null. The amount text then becomes
                // "null" followed by the suffix, because Java concatenation writes null as "null".
                // An amount of "120" shows as "120" followed by the suffix.
                if (bean != null) {
                    // read bean.chargeName
                    beanChargeName = bean.getChargeName();
                    // read bean.amountDes
                    beanAmountDes = bean.amountDes;
                    // read bean.amount
                    beanAmount = bean.getAmount();
                }

                // read (bean.amount) + ("元")
                beanAmountJavaLangString = (beanAmount) + ("元");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written together under the same mask, so no view can show a
            // value from an older bean than the others.
            TextViewBindingAdapter.setText(this.mboundView1, beanChargeName);
            TextViewBindingAdapter.setText(this.mboundView2, beanAmountDes);
            TextViewBindingAdapter.setText(this.mboundView3, beanAmountJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
