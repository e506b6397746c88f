/*
 * Declares the view fields and bindable variables for the activity_withdrawal_record layout, plus
 * static factories that inflate or bind that layout into a concrete binding. Subclasses fill the
 * three view fields through the constructor and implement both setters, while the getters only
 * return what was last stored. Every factory routes to ViewDataBinding with this layout, and the
 * overloads without a component pass DataBindingUtil's default component.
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
import android.widget.ListView;

import com.ralsaria.wzc.activity.me.user.wallet.WithdrawalRecordVM;
import com.ralsaria.wzc.adapter.WithdrawalRecordAdapter;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityWithdrawalRecordBinding extends ViewDataBinding {
    @NonNull
    public final View includeNoData;
    @NonNull
    public final ListView lvRecord;
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * The adapter that the subclass hands to lvRecord; setAdp stores it here.
     */
    @Bindable
    protected WithdrawalRecordAdapter mAdp;

    @Bindable
    protected WithdrawalRecordVM mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register.
     * The views arrive in declaration order.
     */
    protected ActivityWithdrawalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, View includeNoData,
            ListView lvRecord, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.lvRecord = lvRecord;
        this.titleBar = titleBar;
    }

    public abstract void setAdp(@Nullable WithdrawalRecordAdapter adp);

    @Nullable
    public WithdrawalRecordAdapter getAdp() {
        return mAdp;
    }

    public abstract void setVm(@Nullable WithdrawalRecordVM vm);

    @Nullable
    public WithdrawalRecordVM getVm() {
        return mVm;
    }

    /**
     * Inflates under root, attaching to it only when attachToRoot is true.
     */
    @NonNull
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWithdrawalRecordBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.activity_withdrawal_record, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityWithdrawalRecordBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.activity_withdrawal_record, null, false, component);
    }
    /**
     * Builds a binding for a view tree already inflated from activity_withdrawal_record.
     */
    public static ActivityWithdrawalRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWithdrawalRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWithdrawalRecordBinding)bind(component, view, com.ralsaria.wzc.R.layout.activity_withdrawal_record);
    }
}
