/*
 * Declares the typed binding for the R.layout.activity_over_time_rules layout, whose view model is
 * an OverTimeRulesVM kept in the bindable mVm field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in the base
 * bind call with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses must supply setVm, while getVm returns the
 * last model stored, or null before any is set.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.OverTimeRulesVM;

public abstract class ActivityOverTimeRulesBinding extends ViewDataBinding {

    public static ActivityOverTimeRulesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOverTimeRulesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                       Object bindingComponent) {
        return (ActivityOverTimeRulesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_over_time_rules, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the new root gets no parent layout
     * parameters.
     */
    public static ActivityOverTimeRulesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOverTimeRulesBinding inflate(LayoutInflater inflater,
                                                       Object bindingComponent) {
        return (ActivityOverTimeRulesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_over_time_rules, null, false,
                bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityOverTimeRulesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOverTimeRulesBinding bind(View view,
                                                    Object bindingComponent) {
        return (ActivityOverTimeRulesBinding) bind(bindingComponent, view, R.layout.activity_over_time_rules);
    }

    /**
     * Backing field for the bindable view model, written by the subclass's setVm and read by
     * getVm.
     */
    @Bindable
    protected OverTimeRulesVM mVm;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the implementation
     * passes 1, for its LiveData.
     */
    protected ActivityOverTimeRulesBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setVm(OverTimeRulesVM vm);

    public OverTimeRulesVM getVm() {
        return mVm;
    }
}
