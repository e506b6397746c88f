/*
 * Declares the wallet screen's binding. It holds final references to the wallet layout's rows,
 * title bar and text views, keeps the WalletVM in a @Bindable field, and leaves setVm to a
 * subclass. Static inflate and bind helpers inflate or attach R.layout.activity_me_wallet and
 * return its binding, using DataBindingUtil's default component unless one is passed in.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.WalletVM;

public abstract class ActivityMeWalletBinding extends ViewDataBinding {

    public final android.widget.LinearLayout llBalancesDetails;

    public final android.widget.LinearLayout llKfp;

    public final android.widget.LinearLayout llKpls;

    public final android.widget.LinearLayout llKpxx;

    public final android.widget.LinearLayout llPsdz;

    public final android.widget.LinearLayout llTkjl;

    public final android.widget.LinearLayout llTxjl;

    public final android.widget.LinearLayout llYhj;

    public final com.ralsaria.wzc.view.CustomTitleBar titleBar;

    public final android.widget.TextView tvBalance;

    public final android.widget.TextView tvPresentation;

    public final android.widget.TextView tvWithdraw;

    /**
     * Set only through the subclass's setVm; getVm returns whatever was last set, or null before
     * that.
     */
    @Bindable
    protected WalletVM mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
     * already looked up, so this constructor only stores them.
     */
    protected ActivityMeWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llBalancesDetails
        , android.widget.LinearLayout llKfp
        , android.widget.LinearLayout llKpls
        , android.widget.LinearLayout llKpxx
        , android.widget.LinearLayout llPsdz
        , android.widget.LinearLayout llTkjl
        , android.widget.LinearLayout llTxjl
        , android.widget.LinearLayout llYhj
        , com.ralsaria.wzc.view.CustomTitleBar titleBar
        , android.widget.TextView tvBalance
        , android.widget.TextView tvPresentation
        , android.widget.TextView tvWithdraw
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBalancesDetails = llBalancesDetails;
        this.llKfp = llKfp;
        this.llKpls = llKpls;
        this.llKpxx = llKpxx;
        this.llPsdz = llPsdz;
        this.llTkjl = llTkjl;
        this.llTxjl = llTxjl;
        this.llYhj = llYhj;
        this.titleBar = titleBar;
        this.tvBalance = tvBalance;
        this.tvPresentation = tvPresentation;
        this.tvWithdraw = tvWithdraw;
    }

    public abstract void setVm(WalletVM vm);
    public WalletVM getVm() {
        return mVm;
    }

    /**
     * Inflates the layout with no parent and without attaching it, using the default component.
     */
    public static ActivityMeWalletBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes the component explicitly, with a null parent and attachToRoot false.
     */
    @Deprecated
    public static ActivityMeWalletBinding inflate(android.view.LayoutInflater inflater, Object 
     component) {
        return ViewDataBinding.<ActivityMeWalletBinding>inflateInternal(inflater, R.layout.activity_me_wallet, null, false, component);
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root.
     */
    public static ActivityMeWalletBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeWalletBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityMeWalletBinding>inflateInternal(inflater, R.layout.activity_me_wallet, root, attachToRoot, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static ActivityMeWalletBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeWalletBinding bind(android.view.View view, Object 
     component) {
        // The cast assumes the view was inflated from R.layout.activity_me_wallet.
        return (ActivityMeWalletBinding)bind(component, view, R.layout.activity_me_wallet);
    }
}
