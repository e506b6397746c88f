/*
 * Declares the binding for the activity_login layout, exposing twenty-four views as public final
 * fields plus one bindable LoginVM. The constructor takes the views in a fixed positional order
 * and stores each in the field of the same name, so a subclass must pass them in exactly that
 * order. The view model setter is abstract, and getVm returns whatever that setter stored.
 * Instances come from the static inflate and bind overloads, which build or attach to
 * R.layout.activity_login. The overloads that take no component use DataBindingUtil's default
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.LoginVM;
import com.ralsaria.wzc.widget.EditTextWithDel;
import com.ralsaria.wzc.widget.PhoneCode;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    public final TextView btnAuthLogin;
    public final TextView btnSmsCode;
    public final EditTextWithDel etPhone;
    public final ImageView imgAgree;
    public final ImageView ivBack;
    public final ImageView ivBgCircle;
    public final ImageView ivWx;
    public final ImageView ivZfb;
    public final LinearLayout llBottomView;
    public final LinearLayout llCheckAgree;
    public final LinearLayout llLogoView;
    public final LinearLayout llPhoneBox;
    public final LinearLayout llPhoneView;
    public final LinearLayout llSmsView;
    public final LinearLayout llTitleView;
    public final PhoneCode phoneCode;
    public final RelativeLayout rlLoginView;
    public final RelativeLayout rlTopView;
    @NonNull
    public final TextView tvPhoneUseDes;
    @NonNull
    public final TextView tvPrivacyPolicy;
    public final TextView tvRefreshCode;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleDes;
    @NonNull
    public final TextView tvUserAgree;
    /**
     * mVm is set only through the abstract setVm and stays null until that is called.
     */
    @Bindable
    protected LoginVM mVm;

    /**
     * Every argument is stored exactly as passed, with no null check. The non-null promise of the
     * annotated fields therefore depends on what the subclass passes.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnAuthLogin
        , TextView btnSmsCode
        , EditTextWithDel etPhone
        , ImageView imgAgree
        , ImageView ivBack
        , ImageView ivBgCircle
        , ImageView ivWx
        , ImageView ivZfb
        , LinearLayout llBottomView
        , LinearLayout llCheckAgree
        , LinearLayout llLogoView
        , LinearLayout llPhoneBox
        , LinearLayout llPhoneView
        , LinearLayout llSmsView
        , LinearLayout llTitleView
        , PhoneCode phoneCode
        , RelativeLayout rlLoginView
        , RelativeLayout rlTopView
        , TextView tvPhoneUseDes
        , TextView tvPrivacyPolicy
        , TextView tvRefreshCode
        , TextView tvTitle
        , TextView tvTitleDes
        , TextView tvUserAgree
    ) {
        // _localFieldCount is passed straight to the base, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuthLogin = btnAuthLogin;
        this.btnSmsCode = btnSmsCode;
        this.etPhone = etPhone;
        this.imgAgree = imgAgree;
        this.ivBack = ivBack;
        this.ivBgCircle = ivBgCircle;
        this.ivWx = ivWx;
        this.ivZfb = ivZfb;
        this.llBottomView = llBottomView;
        this.llCheckAgree = llCheckAgree;
        this.llLogoView = llLogoView;
        this.llPhoneBox = llPhoneBox;
        this.llPhoneView = llPhoneView;
        this.llSmsView = llSmsView;
        this.llTitleView = llTitleView;
        this.phoneCode = phoneCode;
        this.rlLoginView = rlLoginView;
        this.rlTopView = rlTopView;
        this.tvPhoneUseDes = tvPhoneUseDes;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRefreshCode = tvRefreshCode;
        this.tvTitle = tvTitle;
        this.tvTitleDes = tvTitleDes;
        this.tvUserAgree = tvUserAgree;
    }

    /**
     * A subclass implements this setter; getVm then returns the value it stored.
     */
    public abstract void setVm(@Nullable LoginVM Vm);

    @Nullable
    public LoginVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_login under root and returns the binding
        // created for that tree.
        return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload inflates with no parent and attachToRoot false, so the caller must add the
        // returned root view to a hierarchy itself.
        return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }


    public static ActivityLoginBinding bind(View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityLoginBinding bind(View view, Object bindingComponent){
        // The layout id tells the base which binding to create for view, so view should come from
        // a tree inflated from activity_login.
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
