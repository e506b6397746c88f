/*
 * Holds direct references to the activity_home layout's views, among them two tab rows, two
 * RelativeLayouts and a NoScrollViewPager, plus a HomeVM. Its static factories inflate that layout
 * or bind to an existing view, and every factory ends in a ViewDataBinding call keyed by
 * R.layout.activity_home. The overloads without a component use DataBindingUtil's default one. The
 * view model is set through setVm, whose implementation lives in the subclass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.HomeVM;
import com.ralsaria.wzc.widget.NoScrollViewPager;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTabBookNew;
    @NonNull
    public final LinearLayout llTabRealTimeNew;
    @NonNull
    public final RelativeLayout rlCustomer;
    @NonNull
    public final RelativeLayout rlMe;
    @NonNull
    public final TextView tvTabBookNew;
    @NonNull
    public final TextView tvTabRealTimeNew;
    @NonNull
    public final NoScrollViewPager vpHome;
    @Bindable
    protected HomeVM mVm;

    /**
     * _localFieldCount is how many observable values the subclass tracks. The seven views are
     * stored as the public fields and must come from activity_home, already cast.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout llTabBookNew, LinearLayout llTabRealTimeNew, RelativeLayout rlCustomer
    , RelativeLayout rlMe, TextView tvTabBookNew, TextView tvTabRealTimeNew, NoScrollViewPager vpHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTabBookNew = llTabBookNew;
        this.llTabRealTimeNew = llTabRealTimeNew;
        this.rlCustomer = rlCustomer;
        this.rlMe = rlMe;
        this.tvTabBookNew = tvTabBookNew;
        this.tvTabRealTimeNew = tvTabRealTimeNew;
        this.vpHome = vpHome;
    }
    /**
     * Accepts null. What storing a view model triggers depends on the implementation.
     */
    public abstract void setVm(@Nullable HomeVM vm);

    @Nullable
    public HomeVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. A null root is allowed, and the view is attached to root
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated overload with an explicit binding component; the other root-taking overload
        // routes through it.
        return (ActivityHomeBinding)ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parentless inflation: root is null and attachToRoot is false.
        return (ActivityHomeBinding)ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from activity_home, chosen by that layout id.
        return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
    }
}
