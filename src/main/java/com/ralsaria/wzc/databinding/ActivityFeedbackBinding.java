/*
 * Holds direct references to the activity_feedback layout's views and to a FeedbackVM. Its static
 * factories inflate that layout or bind to a view that already exists. Every path ends in a
 * ViewDataBinding call keyed by R.layout.activity_feedback. Overloads that take no component use
 * DataBindingUtil's default component. The view model is supplied through setVm, which subclasses
 * implement. The EditText that shows feedback text has no public field here, so callers reach it
 * only through the view model.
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
import com.ralsaria.wzc.activity.vm.FeedbackVM;
import com.ralsaria.wzc.widget.CustomGridView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final CustomGridView gridView;
    @NonNull
    public final LinearLayout llFeedback1;
    @NonNull
    public final LinearLayout llFeedback2;
    @NonNull
    public final LinearLayout llFeedback3;
    @NonNull
    public final LinearLayout llFeedback4;
    @NonNull
    public final TextView tvFeedbackSubmit;
    @Bindable
    protected FeedbackVM mVm;

    /**
     * _localFieldCount is the number of observable values the subclass tracks. The six views must
     * already be cast to the types of this layout.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
    , CustomGridView gridView, LinearLayout llFeedback1, LinearLayout llFeedback2
    , LinearLayout llFeedback3, LinearLayout llFeedback4, TextView tvFeedbackSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.llFeedback1 = llFeedback1;
        this.llFeedback2 = llFeedback2;
        this.llFeedback3 = llFeedback3;
        this.llFeedback4 = llFeedback4;
        this.tvFeedbackSubmit = tvFeedbackSubmit;
    }
    /**
     * Implementations keep the view model, flag the bindings dirty and schedule a rebind. Null is
     * allowed.
     */
    public abstract void setVm(@Nullable FeedbackVM vm);

    @Nullable
    public FeedbackVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. The new view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated overload that takes an explicit binding component; the other inflate
        // overloads route through here or through the parentless variant.
        return (ActivityFeedbackBinding)ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, always detached.
        return (ActivityFeedbackBinding)ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_feedback layout, since the lookup is keyed by
        // that layout id.
        return (ActivityFeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
    }
}
