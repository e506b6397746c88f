/*
 * Declares the expense-row binding: the bean field a subclass reads when binding, and static entry
 * points that inflate item_expense_detail or attach to a row that is already inflated. Every
 * overload without a component passes DataBindingUtil's default component, and the deprecated
 * overloads take the component as a plain Object.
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
import com.ralsaria.wzc.beans.ExpenseDetailBean;

/**
 * Base binding for one row of item_expense_detail, bound to an ExpenseDetailBean.DataBean.
 */
public abstract class ItemExpenseDetailBinding extends ViewDataBinding {

    /**
     * Marked bindable, so notifyPropertyChanged on the bean id reaches listeners; setBean in the
     * subclass assigns it.
     */
    @Bindable
    protected ExpenseDetailBean.DataBean mBean;

    protected ItemExpenseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations accept null, mark the bean dirty and schedule a rebind rather than writing
     * the views at once.
     */
    public abstract void setBean(@Nullable ExpenseDetailBean.DataBean Bean);

    @Nullable
    public ExpenseDetailBean.DataBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemExpenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root; root may be null, in which
        // case no parent layout params apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ItemExpenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemExpenseDetailBinding>inflateInternal(inflater, R.layout.item_expense_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ItemExpenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExpenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is not attached and receives no layout params from a
        // parent.
        return ViewDataBinding.<ItemExpenseDetailBinding>inflateInternal(inflater, R.layout.item_expense_detail, null, false, component);
    }
    public static ItemExpenseDetailBinding bind(@NonNull View view) {
        // Uses the default component. The overload below looks the view up against the
        // item_expense_detail layout and casts the result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemExpenseDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_expense_detail layout, tagged "layout/item_expense_detail_0".
        return (ItemExpenseDetailBinding)bind(component, view, R.layout.item_expense_detail);
    }
}
