/*
 * Describes the change-phone screen's bound views and its vm variable, and gives static inflate
 * and bind entry points that return the layout's concrete binding. tvSmsBtn and tvSubmitPhone are
 * exposed so callers can reach them directly. setVm is left to the subclass, and getVm returns the
 * stored value, which is null before the first setVm.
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
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.ChangePhoneVM;

/**
 * Base binding for activity_change_phone: the SMS-code and submit buttons, which ChangePhoneVM
 * wires itself, and the vm variable whose LiveData fields the Impl binds.
 */
public abstract class ActivityChangePhoneBinding extends ViewDataBinding {

    /**
     * Both views are final and are assigned once by the constructor from views the subclass has
     * already located.
     */
    @NonNull
    public final TextView tvSmsBtn;
    @NonNull
    public final TextView tvSubmitPhone;
    /**
     * This is written by the subclass's setVm, which also sets the dirty bit and schedules the
     * rebind; getVm only reads it.
     */
    @Bindable
    protected ChangePhoneVM mVm;

    /**
     * _localFieldCount is passed on so the base class can reserve one slot for each observable the
     * subclass will register.
     */
    protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSmsBtn
        , TextView tvSubmitPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSmsBtn = tvSmsBtn;
        this.tvSubmitPhone = tvSubmitPhone;
    }

    public abstract void setVm(@Nullable ChangePhoneVM Vm);

    @Nullable
    public ChangePhoneVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null if
        // DataBindingUtil.setDefaultComponent was never called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the variant below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches the root, so the caller must add the root
        // view itself.
        return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
    }
    public static ActivityChangePhoneBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_change_phone layout, tagged "layout/activity_change_phone_0".
        return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
    }
}
