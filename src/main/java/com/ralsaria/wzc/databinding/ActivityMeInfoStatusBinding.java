/*
 * Declares the binding type for the activity_me_info_status layout. It holds final references to
 * four status rows and a CustomTitleBar, plus an InfoStatusVM "vm" variable whose setter a
 * subclass provides. Its inflate and bind factories all resolve R.layout.activity_me_info_status
 * through ViewDataBinding. The forms without a component argument use DataBindingUtil's default
 * component.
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
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.InfoStatusVM;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityMeInfoStatusBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setVm stores a model; getVm returns whatever is stored.
     */
    @Bindable
    protected InfoStatusVM mVm;

    /**
     * Views arrive from the subclass in this parameter order; localFieldCount tells the base class
     * how many observable fields the subclass will watch.
     */
    protected ActivityMeInfoStatusBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout llDepositStatus
            , android.widget.LinearLayout llDriverStatus
            , android.widget.LinearLayout llFaceStatus
            , android.widget.LinearLayout llIdStatus
            , com.ralsaria.wzc.view.CustomTitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llDepositStatus = llDepositStatus;
        this.llDriverStatus = llDriverStatus;
        this.llFaceStatus = llFaceStatus;
        this.llIdStatus = llIdStatus;
        this.titleBar = titleBar;
    }

    @NonNull
    public final LinearLayout llDepositStatus;
    @NonNull
    public final LinearLayout llDriverStatus;
    @NonNull
    public final LinearLayout llFaceStatus;
    @NonNull
    public final LinearLayout llIdStatus;
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Implementations decide whether storing the model also schedules a rebind.
     */
    public abstract void setVm(@Nullable InfoStatusVM vm);

    @Nullable
    public InfoStatusVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMeInfoStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeInfoStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view itself.
        return (ActivityMeInfoStatusBinding) ViewDataBinding.<ActivityMeInfoStatusBinding>inflateInternal(inflater, R.layout.activity_me_info_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMeInfoStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeInfoStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the view comes back detached, and the caller must add it to
        // a hierarchy.
        return (ActivityMeInfoStatusBinding) ViewDataBinding.<ActivityMeInfoStatusBinding>inflateInternal(inflater, R.layout.activity_me_info_status, null, false, bindingComponent);
    }

    public static ActivityMeInfoStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeInfoStatusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a tree inflated from activity_me_info_status, because the
        // layout id decides which binding is created.
        return (ActivityMeInfoStatusBinding) bind(bindingComponent, view, R.layout.activity_me_info_status);
    }
}
