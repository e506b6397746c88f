/*
 * Declares the typed binding for R.layout.activity_pay_balance. Final fields hold eight views of
 * the layout, and two bindable variables hold a RechargeGridViewAdapter and a PayBalanceVM. A
 * subclass implements both setters, while the static inflate and bind factories delegate to
 * ViewDataBinding and cast the result to this type.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.PayBalanceVM;
import com.ralsaria.wzc.adapter.RechargeGridViewAdapter;
import com.ralsaria.wzc.view.CustomTitleBar;

/**
 * Abstract so that callers use this type while a subclass supplies setAdp, setVm and the binding
 * logic.
 */
public abstract class ActivityPayBalanceBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRechargeSubmit;
    @NonNull
    public final EditText etRechargeAmount;
    @NonNull
    public final GridView gvPayBalance;
    @NonNull
    public final ImageView ivSelectWx;
    @NonNull
    public final ImageView ivSelectZfb;
    @NonNull
    public final LinearLayout llWxPay;
    @NonNull
    public final LinearLayout llZfbPay;
    @NonNull
    public final CustomTitleBar titleBar;
    /**
     * Written only through the subclass's setAdp and read back by getAdp.
     */
    @Bindable
    protected RechargeGridViewAdapter mAdp;
    /**
     * Written only through the subclass's setVm and read back by getVm.
     */
    @Bindable
    protected PayBalanceVM mVm;

    /**
     * Stores the views that the subclass has already found and cast, in this argument order;
     * _localFieldCount goes to the base class unchanged.
     */
    protected ActivityPayBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnRechargeSubmit, EditText etRechargeAmount, GridView gvPayBalance,
        ImageView ivSelectWx, ImageView ivSelectZfb, LinearLayout llWxPay, LinearLayout llZfbPay,
        CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRechargeSubmit = btnRechargeSubmit;
        this.etRechargeAmount = etRechargeAmount;
        this.gvPayBalance = gvPayBalance;
        this.ivSelectWx = ivSelectWx;
        this.ivSelectZfb = ivSelectZfb;
        this.llWxPay = llWxPay;
        this.llZfbPay = llZfbPay;
        this.titleBar = titleBar;
    }
    /**
     * Both setters are abstract; getAdp and getVm return null until a setter stores a value.
     */
    public abstract void setAdp(@Nullable RechargeGridViewAdapter adp);
    @Nullable
    public RechargeGridViewAdapter getAdp() {
        return mAdp;
    }

    public abstract void setVm(@Nullable PayBalanceVM vm);
    @Nullable
    public PayBalanceVM getVm() {
        return mVm;
    }

    /**
     * Inflates with the default component; with attachToRoot true the new view is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityPayBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPayBalanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_balance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean no parent layout parameters are applied to the inflated
        // view.
        return (ActivityPayBalanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_balance, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPayBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayBalanceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's id, so the binding returned matches this layout before the cast.
        return (ActivityPayBalanceBinding)bind(bindingComponent, view, com.ralsaria.wzc.R.layout.activity_pay_balance);
    }
}
