/*
 * Declares the typed binding for R.layout.item_cancel_cause. It exposes the check image as
 * ivCheckCause and the text as tvCauseDes, and keeps a TagBean in the bindable mBean field. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload reaches the base bind call with it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass must supply setBean, while getBean returns
 * the last bean stored, or null before the first.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.TagBean;

public abstract class ItemCancelCauseBinding extends ViewDataBinding {

    public static ItemCancelCauseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCancelCauseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                 Object bindingComponent) {
        return (ItemCancelCauseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cancel_cause, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching it.
     */
    public static ItemCancelCauseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCancelCauseBinding inflate(LayoutInflater inflater,
                                                 Object bindingComponent) {
        return (ItemCancelCauseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cancel_cause, null, false,
                bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemCancelCauseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCancelCauseBinding bind(View view,
                                              Object bindingComponent) {
        return (ItemCancelCauseBinding) bind(bindingComponent, view, R.layout.item_cancel_cause);
    }

    /**
     * Backing field for the bindable bean, set through setBean and read by getBean.
     */
    @Bindable
    protected TagBean mBean;

    /**
     * Both views are handed in by the subclass constructor and are final, so they stay fixed for
     * the binding's life.
     */
    public final ImageView ivCheckCause;
    public final TextView tvCauseDes;
    protected ItemCancelCauseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCheckCause, TextView tvCauseDes) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.ivCheckCause = ivCheckCause;
        this.tvCauseDes = tvCauseDes;
    }
    public abstract void setBean(TagBean bean);
    public TagBean getBean() {
        return mBean;
    }
}
