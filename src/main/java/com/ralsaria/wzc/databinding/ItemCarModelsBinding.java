/*
 * Declares the typed binding for R.layout.item_car_models, keeping a CarModelsBean.DataBean in the
 * bindable mBean field. It exposes the car image and two text views, tvBookCar and
 * tvPriceCalendar, which the item's bindings never write. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload reaches the base
 * bind call with it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setBean, and getBean returns the
 * last bean stored, or null before the first.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarModelsBean;

public abstract class ItemCarModelsBinding extends ViewDataBinding {

    public static ItemCarModelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarModelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                               Object bindingComponent) {
        return (ItemCarModelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_car_models, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching it.
     */
    public static ItemCarModelsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarModelsBinding inflate(LayoutInflater inflater,
                                               Object bindingComponent) {
        return (ItemCarModelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_car_models, null, false,
                bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemCarModelsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarModelsBinding bind(View view,
                                            Object bindingComponent) {
        return (ItemCarModelsBinding) bind(bindingComponent, view, R.layout.item_car_models);
    }

    /**
     * Backing field for the bindable bean, written by setBean and read by getBean.
     */
    @Bindable
    protected CarModelsBean.DataBean mBean;

    /**
     * The three views are final and fixed by the subclass constructor.
     */
    public final ImageView ivCarModel;
    public final TextView tvBookCar;
    public final TextView tvPriceCalendar;
    /**
     * The parameter order is image, book-car text, then price-calendar text, and the subclass
     * passes its bindings in that order.
     */
    protected ItemCarModelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCarModel, TextView tvBookCar, TextView tvPriceCalendar) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.ivCarModel = ivCarModel;
        this.tvBookCar = tvBookCar;
        this.tvPriceCalendar = tvPriceCalendar;
    }
    public abstract void setBean(CarModelsBean.DataBean bean);
    public CarModelsBean.DataBean getBean() {
        return mBean;
    }
}
