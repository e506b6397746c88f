/*
 * Binds the activity_illegal_details layout to an IllegalDetailsVM. It keeps references to the
 * layout's named views and a bindable vm field. Static factories create the binding in two ways.
 * The inflate overloads build the layout from the R.layout.activity_illegal_details resource, and
 * the bind overloads attach to a view tree that already exists. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and pass to the component-taking variants. Subclasses
 * supply setVm, which must store the model and schedule a rebind.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.IllegalDetailsVM;
import com.ralsaria.wzc.view.CustomTitleBar;
import com.ralsaria.wzc.widget.CustomGridView;

public abstract class ActivityIllegalDetailsBinding extends ViewDataBinding {

    public final Button btnSubmitData;
    public final CustomGridView gridView;

    /**
     * Holds the model that the subclass's setVm writes. It stays null until setVm is called, and
     * getVm hands back whatever was last stored.
     */
    @Bindable
    protected IllegalDetailsVM mVm;
    public final CustomTitleBar titleBar;
    public final TextView tvDayNum;

    public final TextView tvPickTime;
    public final TextView tvReturnTime;
    public final TextView tvText1;
    public final TextView tvText2;
    public final TextView tvText3;
    public final View vLine1;
    public final View vLine2;

    /**
     * _localFieldCount sets how many observable slots the base class reserves for this binding.
     * The subclass passes the views it pulled out of the mapped view array.
     */
    protected ActivityIllegalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Button btnSubmitData, CustomGridView gridView, CustomTitleBar titleBar,
                                            TextView tvDayNum, TextView tvPickTime, TextView tvReturnTime,
                                            TextView tvText1, TextView tvText2, TextView tvText3, View vLine1, View vLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmitData = btnSubmitData;
        this.gridView = gridView;
        this.titleBar = titleBar;
        this.tvDayNum = tvDayNum;
        this.tvPickTime = tvPickTime;
        this.tvReturnTime = tvReturnTime;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }

    public IllegalDetailsVM getVm() {
        return mVm;
    }

    /**
     * Implementations must assign mVm and mark the binding dirty so the layout is redrawn from the
     * new model.
     */
    public abstract void setVm(IllegalDetailsVM vm);

    /**
     * With attachToRoot false, root only provides layout parameters, and the inflated view is not
     * added to it.
     */
    public static ActivityIllegalDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIllegalDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.activity_illegal_details, root, attachToRoot, component);
    }

    public static ActivityIllegalDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIllegalDetailsBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false gives a detached view tree that the caller must
        // add to a hierarchy.
        return inflateInternal(inflater, R.layout.activity_illegal_details,
                null, false, component);
    }

    public static ActivityIllegalDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIllegalDetailsBinding bind(View view, Object component) {
        // bind looks up the binding registered for this view and layout id, so the view must come
        // from activity_illegal_details for the cast to hold.
        return (ActivityIllegalDetailsBinding)bind(component, view, R.layout.activity_illegal_details);
    }
}
