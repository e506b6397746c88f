/*
 * Holds typed references to the comment screen's star, tag, grid and submit views, plus the vm
 * variable, and offers the static entry points that return a concrete subclass. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_comment. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent(), and the parentless ones pass null and
 * false, so the result is never attached. bind matches an existing view against the same layout.
 * setVm is abstract, so the subclass decides what a new vm marks for rebinding, while getVm just
 * returns mVm.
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
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.CommentVM;
import com.ralsaria.wzc.widget.CustomGridView;
import com.ralsaria.wzc.widget.TagTextView;

/**
 * Base binding for activity_comment: the five rating stars, the tag view, the photo grid and the
 * submit button, which CommentVM wires itself, and the vm variable.
 */
public abstract class ActivityCommentBinding extends ViewDataBinding {

    @NonNull
    public final CustomGridView gridView;
    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final ImageView ivStar4;
    @NonNull
    public final ImageView ivStar5;
    @NonNull
    public final TagTextView tagView;
    @NonNull
    public final TextView tvCommentSubmit;
    /**
     * Only the subclass's setVm writes this field; as a Java field it starts as null, so getVm
     * returns null until a vm is set.
     */
    @Bindable
    protected CommentVM mVm;

    /**
     * The subclass finds each view in the inflated layout and passes it in here. _localFieldCount
     * goes unchanged to ViewDataBinding, which uses it for the fields it observes.
     */
    protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomGridView gridView
        , ImageView ivStar1
        , ImageView ivStar2
        , ImageView ivStar3
        , ImageView ivStar4
        , ImageView ivStar5
        , TagTextView tagView
        , TextView tvCommentSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.tagView = tagView;
        this.tvCommentSubmit = tvCommentSubmit;
    }

    public abstract void setVm(@Nullable CommentVM Vm);

    @Nullable
    public CommentVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default DataBindingComponent DataBindingUtil holds at the time of the
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
    }
    public static ActivityCommentBinding bind(@NonNull View view) {
        // Same default component as inflate. The view must already come from activity_comment, or
        // the cast in the overload below fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_comment layout, tagged "layout/activity_comment_0".
        return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
    }
}
