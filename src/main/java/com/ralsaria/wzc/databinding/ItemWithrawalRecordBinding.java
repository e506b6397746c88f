/*
 * Gives an adapter one typed handle per withdrawal row. inflate or bind creates it from
 * item_withrawal_record, then the four setters feed it the row's bean and its derived status text,
 * colour and description. The getters only read the protected fields back. Every static entry
 * point ends in ViewDataBinding, and the ones without a component argument pass DataBindingUtil's
 * default component.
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

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.WithdrawalRecordBean;

/**
 * Base binding for one withdrawal row of item_withrawal_record. It exposes no views; the Impl
 * binds the bean and the status text, colour and description the adapter works out.
 */
public abstract class ItemWithrawalRecordBinding extends ViewDataBinding {

    @Bindable
    protected String mStatusValue;
    /**
     * This is a boxed Integer, so unlike an int it can be null; any code that unboxes it must
     * check for null first.
     */
    @Bindable
    protected Integer mStatusColor;
    @Bindable
    protected String mWithdrawalDes;
    @Bindable
    protected WithdrawalRecordBean.DataBean mBean;

    protected ItemWithrawalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The setters are abstract, so the concrete binding decides how a new value is stored and when
     * the row is redrawn.
     */
    public abstract void setStatusValue(@Nullable String StatusValue);

    @Nullable
    public String getStatusValue() {
        return mStatusValue;
    }

    public abstract void setStatusColor(@Nullable Integer StatusColor);

    @Nullable
    public Integer getStatusColor() {
        return mStatusColor;
    }

    public abstract void setWithdrawalDes(@Nullable String WithdrawalDes);

    @Nullable
    public String getWithdrawalDes() {
        return mWithdrawalDes;
    }

    public abstract void setBean(@Nullable WithdrawalRecordBean.DataBean Bean);

    @Nullable
    public WithdrawalRecordBean.DataBean getBean() {
        return mBean;
    }

    /**
     * For list rows, pass the RecyclerView as root with attachToRoot false; the root then only
     * supplies the layout params for the row's own layout_ attributes.
     */
    @NonNull
    public static ItemWithrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemWithrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWithrawalRecordBinding>inflateInternal(inflater, R.layout.item_withrawal_record, root, attachToRoot, component);
    }
    /**
     * This inflates with no parent, so LayoutInflater has nothing to resolve the row root's
     * layout_ attributes against and drops them.
     */
    @NonNull
    public static ItemWithrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWithrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemWithrawalRecordBinding>inflateInternal(inflater, R.layout.item_withrawal_record, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from item_withrawal_record, using the default
     * component.
     */
    public static ItemWithrawalRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWithrawalRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_withrawal_record layout, tagged "layout/item_withrawal_record_0".
        return (ItemWithrawalRecordBinding)bind(component, view, R.layout.item_withrawal_record);
    }
}
