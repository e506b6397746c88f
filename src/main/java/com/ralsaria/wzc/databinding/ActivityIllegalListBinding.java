/*
 * Binds the activity_illegal_list layout to an IllegalListVM. It exposes the title bar, three tab
 * rows and the frame that holds fragments as public final references. It also stores a bindable vm
 * that subclasses set through setVm. The static inflate overloads create the layout from
 * R.layout.activity_illegal_list, and the bind overloads attach to a view tree that already
 * exists. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated variants that take one.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.IllegalListVM;
import com.ralsaria.wzc.view.CustomTitleBar;

public abstract class ActivityIllegalListBinding extends ViewDataBinding {

    public final FrameLayout fragmentGroup;
    public final LinearLayout llTabAll;
    public final LinearLayout llTabBook;
    public final LinearLayout llTabImmediate;

    /**
     * The field is protected so that the subclass's setVm can assign it, and it reads as null
     * until that happens.
     */
    @Bindable
    protected IllegalListVM mVm;
    public final CustomTitleBar titleBar;

    /**
     * The subclass passes the views it found by mapping the root, along with how many observable
     * slots it needs.
     */
    protected ActivityIllegalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout fragmentGroup, LinearLayout llTabAll, LinearLayout llTabBook,
                                         LinearLayout llTabImmediate, CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentGroup = fragmentGroup;
        this.llTabAll = llTabAll;
        this.llTabBook = llTabBook;
        this.llTabImmediate = llTabImmediate;
        this.titleBar = titleBar;
    }

    public IllegalListVM getVm() {
        return mVm;
    }

    public abstract void setVm(IllegalListVM vm);

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the new view is not
     * added to it.
     */
    public static ActivityIllegalListBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIllegalListBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.activity_illegal_list, root, attachToRoot, component);
    }

    public static ActivityIllegalListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIllegalListBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent gives a detached view tree that the caller must place in a hierarchy.
        return inflateInternal(inflater, R.layout.activity_illegal_list,
                null, false, component);
    }

    public static ActivityIllegalListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIllegalListBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from activity_illegal_list.
        return (ActivityIllegalListBinding)bind(component, view, R.layout.activity_illegal_list);
    }
}
