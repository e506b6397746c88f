/*
 * Holds direct references to the views of the activity_failure layout and to the FailureVM they
 * display. Its static factories either inflate that layout or attach to a view that is already
 * inflated. Every factory ends in a ViewDataBinding call made with R.layout.activity_failure,
 * which creates the concrete binding. Overloads that take no component pass DataBindingUtil's
 * default component. The view model reaches the binding only through setVm, which subclasses
 * implement.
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
import android.widget.EditText;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.FailureVM;
import com.ralsaria.wzc.widget.CustomGridView;
import com.ralsaria.wzc.widget.TagTextView;

public abstract class ActivityFailureBinding extends ViewDataBinding {
    @NonNull
    public final CustomGridView gridView;
    @NonNull
    public final EditText etCar;
    @NonNull
    public final TextView tvImgNum;
    @NonNull
    public final TagTextView tagView;
    @NonNull
    public final TextView tvContentNum;
    @NonNull
    public final TextView tvBtnSubmit;
    @Bindable
    protected FailureVM mVm;

    /**
     * _localFieldCount tells the base class how many observable values the subclass will watch.
     * The view arguments become the public fields and must be the views of this layout, already
     * cast to their types.
     */
    protected ActivityFailureBinding(Object _bindingComponent, View _root, int _localFieldCount
    , EditText etCar, CustomGridView gridView, TagTextView tagView, TextView tvBtnSubmit
    , TextView tvContentNum, TextView tvImgNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCar = etCar;
        this.gridView = gridView;
        this.tagView = tagView;
        this.tvBtnSubmit = tvBtnSubmit;
        this.tvContentNum = tvContentNum;
        this.tvImgNum = tvImgNum;
    }
    /**
     * Implementations store the view model, mark the bindings dirty and schedule a rebind. Null is
     * accepted.
     */
    public abstract void setVm(@Nullable FailureVM vm);

    @Nullable
    public FailureVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is attached to root only when attachToRoot is true, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityFailureBinding)ViewDataBinding.<ActivityFailureBinding>inflateInternal(inflater, R.layout.activity_failure, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFailureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout is inflated detached, with attachToRoot fixed to false.
        return (ActivityFailureBinding)ViewDataBinding.<ActivityFailureBinding>inflateInternal(inflater, R.layout.activity_failure, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFailureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFailureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from activity_failure, because the base bind picks the binding for
        // that layout id.
        return (ActivityFailureBinding)bind(bindingComponent, view, R.layout.activity_failure);
    }
}
