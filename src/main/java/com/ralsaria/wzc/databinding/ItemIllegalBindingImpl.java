/*
 * Binds one IllegalDetails bean onto a row of label and value TextViews. What the value cells show
 * depends on the bean's input type, status and liability strings. setBean or invalidateAll marks
 * the binding dirty and asks for a rebind. executeBindings then takes and clears the stored bits
 * under the lock, reads the bean, and adds branch bits to its local copy. It finishes by writing
 * text and visibility to the views. The constructor maps twelve views, passes ten of them to the
 * superclass and invalidates, so the first pass binds everything.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralsaria.wzc.R;

public class ItemIllegalBindingImpl extends ItemIllegalBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The status icon has no binding expression, so it is found by its id and put in slot 11,
        // the last of the twelve slots. The constructor hands that slot to the superclass as its
        // ImageView.
        sViewsWithIds.put(R.id.iv_status_icon, 11);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass reads it. After that only 0x1 (new bean) and 0x2 (invalidate) are stored here; all
     * higher bits live in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * LinearLayout at slot 7, shown only when the input type is "0" and set to GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ItemIllegalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into twelve slots, 0 to 11, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemIllegalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is reset to null once mapping has located the views.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvLabelAddress.setTag(null);
        this.tvLabelAmount.setTag(null);
        this.tvLabelScore.setTag(null);
        this.tvLabelTime.setTag(null);
        this.tvSubmitBtn.setTag(null);
        this.tvValueAddress.setTag(null);
        this.tvValueAmount.setTag(null);
        this.tvValueScore.setTag(null);
        this.tvValueTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and requests the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a pending 0x1 is dropped without loss, since 0x2
                // alone already passes every 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setBean or invalidateAll and the next executeBindings, which zeroes
            // the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the bean, the same id setBean reports through notifyPropertyChanged. A
        // non-null value of another type fails the cast with ClassCastException.
        if (2 == variableId) {
            setBean((com.ralsaria.wzc.beans.IllegalDetails) variable);
        }
        else {
            // Unknown ids leave the bean untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralsaria.wzc.beans.IllegalDetails Bean) {
        // The field is written before the dirty bit, so the pass requested below reads this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setBean arriving during this pass sets
            // 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPeccancyCoreText = null;
        java.lang.String beanPeccancyCost = null;
        java.lang.String beanInputType = null;
        boolean valueViolationLiabilityEqual2 = false;
        int myInput0 = 0;
        int myInput1 = 0;
        java.lang.String tvValueTimeJavaLangStringValue = null;
        boolean valueInputTypeEqual1 = false;
        java.lang.String beanPenaltyType = null;
        boolean valueViolationLiabilityEqual1 = false;
        java.lang.String beanStatus = null;
        boolean valueInputTypeEqual0 = false;
        boolean valueInputTypeEqual0Or1 = false;
        java.lang.String beanPeccancyTime = null;
        java.lang.String beanPeccancyTimeText = null;
        java.lang.String beanViolationLiability = null;
        java.lang.String beanViolationLiabilityText = null;
        java.lang.String beanPeccancyPlace = null;
        java.lang.String beanPeccancyCoreJavaLangStringValue = null;
        java.lang.String tvValueAddressJavaLangStringValue = null;
        // With a null bean the amount and score cells both read "null元", the address, time and
        // label texts are null, and both the button and the LinearLayout are GONE.
        com.ralsaria.wzc.beans.IllegalDetails bean = mBean;
        java.lang.String beanPeccancyCostText = null;
        java.lang.String beanPeccancyPlaceText = null;
        java.lang.String tvValueScoreJavaLangStringValue = null;
        boolean valueStatusEqual0 = false;
        boolean valueStatusEqual3 = false;
        boolean valueStatusEqual0Or3 = false;
        // Any new bean or invalidation (0x1 or 0x2) recomputes every value. Later blocks test the
        // branch bits derived here instead of the stored ones.
        if ((dirtyFlags & 0x3L) != 0) {



                // Some values are public fields, the rest come from getters; a null bean leaves
                // all of them null.
                if (bean != null) {
                    // read bean.peccancyCoreText
                    beanPeccancyCoreText = bean.peccancyCoreText;
                    // read bean.getPeccancyCost()
                    beanPeccancyCost = bean.getPeccancyCost();
                    // read bean.getInputType()
                    beanInputType = bean.getInputType();
                    // read bean.getPeccancyTime()
                    beanPeccancyTime = bean.getPeccancyTime();
                    // read bean.peccancyTimeText
                    beanPeccancyTimeText = bean.peccancyTimeText;
                    // read bean.peccancyCostText
                    beanPeccancyCostText = bean.peccancyCostText;
                    // read bean.peccancyPlaceText
                    beanPeccancyPlaceText = bean.peccancyPlaceText;
                    // read bean.getStatus()
                    beanStatus = bean.getStatus();
                }


                // read (bean.getPeccancyCost()) + ("元")
                tvValueTimeJavaLangStringValue = (beanPeccancyCost) + ("元");
            // A null input type is not "0", so it takes the non-"0" branch.
            if (beanInputType != null) {
                // read bean.getInputType().equals("0")
                valueInputTypeEqual0 = beanInputType.equals("0");
            }
            // Exactly one of 0x800 (input type "0") or 0x400 (any other value) is set here, along
            // with its companion bits.
            if ((dirtyFlags & 0x3L) != 0) {
                if (valueInputTypeEqual0) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // Status "0" sets 0x80. A null or any other status sets 0x40, which allows the "3"
            // test further down.
            if (beanStatus != null) {
                // read bean.getStatus().equals("0")
                valueStatusEqual0 = beanStatus.equals("0");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (valueStatusEqual0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read valueInputTypeEqual0 ? View.VISIBLE : View.GONE
                myInput0 = (valueInputTypeEqual0) ? View.VISIBLE : View.GONE;
        }
        // Mask 0x10400 matches exactly when the input type is not "0", because 0x400 and 0x10000
        // are always set together.
        if ((dirtyFlags & 0x10400L) != 0) {



                if (beanInputType != null) {
                    // read bean.getInputType().equals("1")
                    valueInputTypeEqual1 = beanInputType.equals("1");
                }
            // Within the non-"0" case, 0x200 marks input type "1" and 0x100 any other value, such
            // as "2" or null.
            if ((dirtyFlags & 0x400L) != 0) {
                if (valueInputTypeEqual1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Only tested when the status is not "0", since "0" already settles the OR below.
        if (((dirtyFlags & 0x40L) != 0) && (beanStatus != null)) {
                // read bean.getStatus().equals("3")
                valueStatusEqual3 = beanStatus.equals("3");
        }
        // Input type "0" only: the score text is the core value plus "分", so a core of 6 gives
        // "6分".
        if ((dirtyFlags & 0x800L) != 0) {
                // read (bean.getPeccancyCore()) + ("分")
                beanPeccancyCoreJavaLangStringValue = ((bean != null) ? bean.getPeccancyCore() : null) + ("分");
        }
        // Status "0" or "3" makes the submit button visible, and input type "0" or "1" picks the
        // place for the address cell. Bits 0x20/0x10 and 0x2000/0x1000 record these two outcomes.
        if ((dirtyFlags & 0x3L) != 0) {
                // read bean.getStatus().equals("0") || bean.getStatus().equals("3")
                valueStatusEqual0Or3 = (valueStatusEqual0) ? true : valueStatusEqual3;
                // read bean.getInputType().equals("0") || bean.getInputType().equals("1")
                valueInputTypeEqual0Or1 = (valueInputTypeEqual0) ? true : valueInputTypeEqual1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (valueStatusEqual0Or3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (valueInputTypeEqual0Or1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read valueStatusEqual0Or3 ? View.VISIBLE : View.GONE
                myInput1 = (valueStatusEqual0Or3) ? View.VISIBLE : View.GONE;
        }
        // Mask 0x3300 covers 0x100, 0x200, 0x1000 and 0x2000. One of 0x1000 and 0x2000 is set
        // whenever 0x1 or 0x2 is, so this block runs on every full pass.
        if ((dirtyFlags & 0x3300L) != 0) {
            if ((dirtyFlags & 0x100L) != 0) {
                // read (bean.getPeccancyCost()) + ("元")
                tvValueTimeJavaLangStringValue = ((bean != null) ? bean.getPeccancyCost() : beanPeccancyCost) + ("元");
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (bean != null) {
                    // read bean.getPenaltyType()
                    beanPenaltyType = bean.getPenaltyType();
                }
            }
            // Input type "1" only: the liability "1" sets 0x8000, while any other value, including
            // null, sets 0x4000 for the "2" test below.
            if ((dirtyFlags & 0x200L) != 0) {
                if (bean != null) {
                    // read bean.getViolationLiability()
                    beanViolationLiability = bean.getViolationLiability();
                }
                if (beanViolationLiability != null) {
                    // read bean.getViolationLiability().equals("1")
                    valueViolationLiabilityEqual1 = beanViolationLiability.equals("1");
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (valueViolationLiabilityEqual1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (bean != null) {
                    // read bean.getPeccancyPlace()
                    beanPeccancyPlace = bean.getPeccancyPlace();
                }
            }
        }
        // Input type "0" or "1" shows the place and other types show the penalty type. Only the
        // chosen one was read, so the other stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read valueInputTypeEqual0Or1 ? bean.getPeccancyPlace() : bean.getPenaltyType()
                tvValueAddressJavaLangStringValue = (valueInputTypeEqual0Or1) ? beanPeccancyPlace : beanPenaltyType;
        }
        // A liability other than "1" under input type "1" maps "2" to "同责" and everything else,
        // null included, to "无责".
        if ((dirtyFlags & 0x4000L) != 0) {
            if (beanViolationLiability != null) {
                // read bean.getViolationLiability().equals("2")
                valueViolationLiabilityEqual2 = beanViolationLiability.equals("2");
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (valueViolationLiabilityEqual2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read valueViolationLiabilityEqual2 ? "同责" : "无责"
                beanViolationLiabilityText = (valueViolationLiabilityEqual2) ? "同责" : "无责";
        }
        // Liability "1" overrides the text with "全责". Without 0x200, meaning input type not "1",
        // the text is reset to null.
        if ((dirtyFlags & 0x200L) != 0) {
            if (valueViolationLiabilityEqual1) {
                    beanViolationLiabilityText = "全责";
            }
        }
        else {
            beanViolationLiabilityText = null;
        }
        // inputType "1" shows the liability text, any other non-"0" type shows the amount
        if ((dirtyFlags & 0x400L) != 0) {
            // Input type "1" keeps the liability text built above; input types other than "0" and
            // "1" take the amount text instead.
            if (!valueInputTypeEqual1) {
                    beanViolationLiabilityText = tvValueTimeJavaLangStringValue;
            }
        }
        else {
            // Input type "0" reaches this reset; its score cell uses the "分" text instead.
            beanViolationLiabilityText = null;
        }
        // With input type "1" and liability "2", bits 0x400, 0x200 and 0x4000 are set and the
        // score cell reads "同责". With input type "3" and cost 50, bits 0x400 and 0x100 give "50元".
        if ((dirtyFlags & 0x3L) != 0) {
                // read valueInputTypeEqual0 ? bean.getPeccancyCore() + "分" : beanViolationLiabilityText
                tvValueScoreJavaLangStringValue = (valueInputTypeEqual0) ? beanPeccancyCoreJavaLangStringValue : beanViolationLiabilityText;
        }
        // Views are written only when 0x1 or 0x2 was pending, so a pass without them leaves the
        // views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView7.setVisibility(myInput0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelAddress, beanPeccancyPlaceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelAmount, beanPeccancyCostText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelScore, beanPeccancyCoreText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelTime, beanPeccancyTimeText);
            this.tvSubmitBtn.setVisibility(myInput1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueAddress, tvValueAddressJavaLangStringValue);
            // The amount cell shows the cost plus "元" for every input type.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueAmount, tvValueTimeJavaLangStringValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueScore, tvValueScoreJavaLangStringValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTime, beanPeccancyTime);
        }
    }
}
