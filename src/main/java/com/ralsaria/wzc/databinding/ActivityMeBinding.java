/*
 * Declares the binding type for the activity_me layout. It keeps a final, non-null reference to
 * each named view and the MeVM "vm" variable, and leaves setVm to a concrete subclass. The static
 * inflate methods inflate R.layout.activity_me through ViewDataBinding.inflateInternal. The bind
 * methods attach to a view tree that already came from that layout. The forms without a component
 * argument use DataBindingUtil's default component.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.MeVM;

public abstract class ActivityMeBinding extends ViewDataBinding{
    /**
     * The bound view model; it stays null until a subclass's setVm stores one, and getVm returns
     * it as is.
     */
    @Bindable
    protected MeVM mVm;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHead;

    /**
     * The subclass passes the views it found in the inflated layout in exactly this parameter
     * order; localFieldCount is the number of observable fields the subclass will watch.
     */
    protected ActivityMeBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView ivBack
            , android.widget.ImageView ivHead
            , android.widget.LinearLayout llBack
            , android.widget.LinearLayout llDd
            , android.widget.LinearLayout llDeposit
            , android.widget.LinearLayout llGywm
            , android.widget.LinearLayout llHd
            , android.widget.LinearLayout llKfdh
            , android.widget.LinearLayout llLogin
            , android.widget.LinearLayout llQb
            , android.widget.LinearLayout llStatusBar
            , android.widget.LinearLayout llSz
            , android.widget.LinearLayout llUserinfo
            , android.widget.LinearLayout llWdfp
            , android.widget.LinearLayout llWz
            , android.widget.LinearLayout llYhj
            , android.widget.LinearLayout llYjfk
            , android.widget.RelativeLayout rlXx
            , android.widget.TextView tvStatus
            , android.widget.TextView tvTitle
            , android.widget.TextView tvUserPhone
            ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.llBack = llBack;
        this.llDd = llDd;
        this.llDeposit = llDeposit;
        this.llGywm = llGywm;
        this.llHd = llHd;
        this.llKfdh = llKfdh;
        this.llLogin = llLogin;
        this.llQb = llQb;
        this.llStatusBar = llStatusBar;
        this.llSz = llSz;
        this.llUserinfo = llUserinfo;
        this.llWdfp = llWdfp;
        this.llWz = llWz;
        this.llYhj = llYhj;
        this.llYjfk = llYjfk;
        this.rlXx = rlXx;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvUserPhone = tvUserPhone;
    }
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llDd;
    @NonNull
    public final LinearLayout llDeposit;
    @NonNull
    public final LinearLayout llGywm;
    @NonNull
    public final LinearLayout llHd;
    @NonNull
    public final LinearLayout llKfdh;
    @NonNull
    public final LinearLayout llLogin;
    @NonNull
    public final LinearLayout llQb;
    @NonNull
    public final LinearLayout llStatusBar;
    @NonNull
    public final LinearLayout llSz;
    @NonNull
    public final LinearLayout llUserinfo;
    @NonNull
    public final LinearLayout llWdfp;
    @NonNull
    public final LinearLayout llWz;
    @NonNull
    public final LinearLayout llYhj;
    @NonNull
    public final LinearLayout llYjfk;
    @NonNull
    public final RelativeLayout rlXx;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserPhone;
    /**
     * Implementations store the model and are responsible for scheduling any rebind that depends
     * on it.
     */
    public abstract void setVm( @Nullable MeVM vm);
    @Nullable
    public MeVM getVm() {
        return mVm;
    }
    /**
     * Uses the default binding component; with attachToRoot true the new tree is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_me and returns its binding, which the cast
        // narrows to this type.
        return (ActivityMeBinding)ViewDataBinding.<ActivityMeBinding>inflateInternal(inflater, R.layout.activity_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the returned root view is attached nowhere; the caller must
        // add it to a view hierarchy itself.
        return (ActivityMeBinding)ViewDataBinding.<ActivityMeBinding>inflateInternal(inflater, R.layout.activity_me, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a tree inflated from activity_me; it is bound with the default
     * component.
     */
    public static ActivityMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells bind which binding to create for the given view, so passing a view
        // from another layout will not produce this type.
        return (ActivityMeBinding)bind(bindingComponent, view, R.layout.activity_me);
    }
}
