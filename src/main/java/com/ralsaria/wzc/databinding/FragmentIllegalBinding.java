/*
 * Declares the fragment_illegal binding: the no-data include, a ListView and a SwipeRefreshView as
 * view fields, plus a bindable adapter and IllegalVM. Subclasses supply the views through the
 * constructor and implement the setters, while the getters return the last stored values. The
 * static factories inflate or bind the layout through ViewDataBinding, falling back to
 * DataBindingUtil's default component.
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

import com.ralsaria.wzc.adapter.IllegalAdapter;
import com.ralsaria.wzc.fragments.me.IllegalVM;
import com.ralsaria.wzc.widget.SwipeRefreshView;

public abstract class FragmentIllegalBinding extends ViewDataBinding {
    @NonNull
    public final View includeNoData;
    @NonNull
    public final ListView lvFragmentInvoice;
    @NonNull
    public final SwipeRefreshView sRefresh;

    /**
     * The adapter that the subclass places on lvFragmentInvoice.
     */
    @Bindable
    protected IllegalAdapter mAdp;

    @Bindable
    protected IllegalVM mVm;

    /**
     * The three views arrive in declaration order. includeNoData is typed only as View, so any
     * view fits that slot.
     */
    protected FragmentIllegalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View includeNoData, ListView lvFragmentInvoice, SwipeRefreshView sRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.lvFragmentInvoice = lvFragmentInvoice;
        this.sRefresh = sRefresh;
    }

    public abstract void setAdp(@Nullable IllegalAdapter adp);

    @Nullable
    public IllegalAdapter getAdp() {
        return mAdp;
    }

    public abstract void setVm(@Nullable IllegalVM vm);

    @Nullable
    public IllegalVM getVm() {
        return mVm;
    }

    /**
     * Attaches the inflated layout to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentIllegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIllegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentIllegalBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.fragment_illegal, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, leaving placement to the caller.
     */
    @NonNull
    public static FragmentIllegalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIllegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentIllegalBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.fragment_illegal, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from fragment_illegal.
     */
    public static FragmentIllegalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentIllegalBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentIllegalBinding)bind(component, view, com.ralsaria.wzc.R.layout.fragment_illegal);
    }
}
