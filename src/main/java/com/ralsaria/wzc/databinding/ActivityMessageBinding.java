/*
 * Typed holder for the activity_message layout. It keeps final references to three of the layout's
 * views and two bindable variables, a MessageVM and a MessageAdapter. Static factories either
 * inflate the layout or wrap a view that was already inflated from it. The concrete subclass
 * supplies the views through the protected constructor and implements both setters, which decide
 * when the views refresh.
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

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.MessageVM;
import com.ralsaria.wzc.adapter.MessageAdapter;
import com.ralsaria.wzc.widget.SwipeRefreshView;

public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final View includeNoData;
    @NonNull
    public final ListView lvMessage;
    @NonNull
    public final SwipeRefreshView sRefresh;
    /**
     * Written only by the subclass's setVm; getVm returns null until a view model has been stored.
     */
    @Bindable
    protected MessageVM mVm;
    /**
     * Read by the subclass during a rebind and handed to the list view, so the list shows whatever
     * adapter was set last.
     */
    @Bindable
    protected MessageAdapter mAdp;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass watches; the
     * three views arrive already resolved from the inflated layout.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, View includeNoData,
                                     ListView lvMessage, SwipeRefreshView sRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNoData = includeNoData;
        this.lvMessage = lvMessage;
        this.sRefresh = sRefresh;
    }

    /**
     * The subclass decides whether storing the view model also schedules a rebind.
     */
    public abstract void setVm(@Nullable MessageVM vm);

    public MessageVM getVm() {
        return mVm;
    }

    public MessageAdapter getAdp() {
        return mAdp;
    }

    public abstract void setAdp(@Nullable MessageAdapter Adp);

    /**
     * attachToRoot follows LayoutInflater: when it is true and root is non-null, the layout is
     * added to root; otherwise root, if given, only supplies layout parameters.
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is attached
     * somewhere.
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
    }

    /**
     * Creates a binding for a view that was already inflated from activity_message instead of
     * inflating a new one.
     */
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMessageBinding) bind(component, view, R.layout.activity_message);
    }
}
