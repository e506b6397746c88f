/*
 * Typed holder for the activity_my_deposit layout. It exposes ten of the layout's views as public
 * final fields, plus one bindable MyDepositVM. Static factories inflate the layout or wrap a view
 * already inflated from it. The subclass passes the views in constructor order and implements
 * setVm, which drives the refresh of the bound text.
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
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.MyDepositVM;

public abstract class ActivityMyDepositBinding extends ViewDataBinding {
    /**
     * Stored by the subclass's setVm; getVm returns null until a view model has been set.
     */
    @Bindable
    protected MyDepositVM mVm;
    /**
     * These fields are public and final, so screens reach the views directly; each is assigned
     * once, in the constructor.
     */
    @NonNull
    public final LinearLayout llDepositInfo;
    @NonNull
    public final TextView tvAlipayBtn;
    @NonNull
    public final TextView tvAlipayDes;
    @NonNull
    public final TextView tvAlipayText;
    @NonNull
    public final TextView tvDepositAmount;
    @NonNull
    public final TextView tvDepositBtn;
    @NonNull
    public final TextView tvDepositReturn;
    @NonNull
    public final TextView tvDepositText;
    @NonNull
    public final TextView tvPayedAmount;
    @NonNull
    public final TextView tvRemoveFree;

    /**
     * The parameter order is fixed because the subclass passes views by position: swapping two
     * TextView parameters still compiles but wires the wrong views to the fields.
     */
    protected ActivityMyDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDepositInfo,
                                       TextView tvAlipayBtn, TextView tvAlipayDes, TextView tvAlipayText, TextView tvDepositAmount,
                                       TextView tvDepositBtn, TextView tvDepositReturn, TextView tvDepositText, TextView tvPayedAmount,
                                       TextView tvRemoveFree) {
        // _localFieldCount tells the base class how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.llDepositInfo = llDepositInfo;
        this.tvAlipayBtn = tvAlipayBtn;
        this.tvAlipayDes = tvAlipayDes;
        this.tvAlipayText = tvAlipayText;
        this.tvDepositAmount = tvDepositAmount;
        this.tvDepositBtn = tvDepositBtn;
        this.tvDepositReturn = tvDepositReturn;
        this.tvDepositText = tvDepositText;
        this.tvPayedAmount = tvPayedAmount;
        this.tvRemoveFree = tvRemoveFree;
    }

    /**
     * The subclass's version stores the model, sets a dirty bit and requests a rebind, so the
     * bound text is read again.
     */
    public abstract void setVm(@Nullable MyDepositVM vm);

    public MyDepositVM getVm() {
        return mVm;
    }

    /**
     * When attachToRoot is true and root is non-null, the layout is added to root; otherwise root,
     * if given, only supplies layout parameters.
     */
    @NonNull
    public static ActivityMyDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that lets a caller pass its own DataBindingComponent; the plain
     * overloads pass the default component instead.
     */
    @NonNull
    @Deprecated
    public static ActivityMyDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyDepositBinding>inflateInternal(inflater, R.layout.activity_my_deposit, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the inflated root has no layout parameters until it is attached.
     */
    @NonNull
    public static ActivityMyDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyDepositBinding>inflateInternal(inflater, R.layout.activity_my_deposit, null, false, component);
    }

    /**
     * Use this when the view was already inflated from activity_my_deposit and only needs a
     * binding.
     */
    public static ActivityMyDepositBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyDepositBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyDepositBinding) bind(component, view, R.layout.activity_my_deposit);
    }
}
