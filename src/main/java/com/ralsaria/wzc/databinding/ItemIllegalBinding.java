/*
 * Holds the views of one violation row and the bean bound to them. The constructor receives views
 * already found by a subclass and keeps them in public final fields, so callers can set icons and
 * listeners on them directly. The static inflate and bind methods create or attach the binding for
 * item_illegal, passing DataBindingUtil's default component when none is given.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.IllegalDetails;

/**
 * Base binding for one violation row of item_illegal: label and value texts, the status icon
 * and the submit button, bound to an IllegalDetails bean.
 */
public abstract class ItemIllegalBinding extends ViewDataBinding {

    /**
     * Every view field is final and filled once in the constructor, so it refers to the same view
     * for the life of the binding.
     */
    @NonNull
    public final ImageView ivStatusIcon;
    /**
     * Label and value views come in pairs for address, amount, score and time.
     */
    @NonNull
    public final TextView tvLabelAddress;
    @NonNull
    public final TextView tvLabelAmount;
    @NonNull
    public final TextView tvLabelScore;
    @NonNull
    public final TextView tvLabelTime;
    /**
     * Exposed as a field, so the owner reaches this view without a lookup by id.
     */
    @NonNull
    public final TextView tvSubmitBtn;
    @NonNull
    public final TextView tvValueAddress;
    @NonNull
    public final TextView tvValueAmount;
    @NonNull
    public final TextView tvValueScore;
    @NonNull
    public final TextView tvValueTime;
    /**
     * Bindable, so the notification for the bean id reaches listeners; only the subclass's setBean
     * assigns it.
     */
    @Bindable
    protected IllegalDetails mBean;

    protected ItemIllegalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivStatusIcon
        , TextView tvLabelAddress
        , TextView tvLabelAmount
        , TextView tvLabelScore
        , TextView tvLabelTime
        , TextView tvSubmitBtn
        , TextView tvValueAddress
        , TextView tvValueAmount
        , TextView tvValueScore
        , TextView tvValueTime) {
        // Calls super first with the local field count, then stores each view in the field of the
        // same name. The subclass must pass the views in this parameter order, because several
        // share a type and a swap would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatusIcon = ivStatusIcon;
        this.tvLabelAddress = tvLabelAddress;
        this.tvLabelAmount = tvLabelAmount;
        this.tvLabelScore = tvLabelScore;
        this.tvLabelTime = tvLabelTime;
        this.tvSubmitBtn = tvSubmitBtn;
        this.tvValueAddress = tvValueAddress;
        this.tvValueAmount = tvValueAmount;
        this.tvValueScore = tvValueScore;
        this.tvValueTime = tvValueTime;
    }

    /**
     * Accepts null.
     */
    public abstract void setBean(@Nullable IllegalDetails Bean);

    @Nullable
    public IllegalDetails getBean() {
        return mBean;
    }

    @NonNull
    public static ItemIllegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemIllegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIllegalBinding>inflateInternal(inflater, R.layout.item_illegal, root, attachToRoot, component);
    }
    @NonNull
    public static ItemIllegalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIllegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the row has no parent layout params
        // until it is added.
        return ViewDataBinding.<ItemIllegalBinding>inflateInternal(inflater, R.layout.item_illegal, null, false, component);
    }
    public static ItemIllegalBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from item_illegal, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemIllegalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_illegal layout, tagged "layout/item_illegal_0".
        return (ItemIllegalBinding)bind(component, view, R.layout.item_illegal);
    }
}
