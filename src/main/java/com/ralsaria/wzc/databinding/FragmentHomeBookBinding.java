/*
 * Declares the fragment_home_book binding: twelve view fields for the banner, custom home views,
 * lists, grid and button, plus a bindable BookVM. A concrete subclass passes the views in through
 * the protected constructor and implements setVm, while getVm returns whatever was last stored.
 * The static factories inflate or bind the layout through ViewDataBinding, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsaria.wzc.fragments.BookVM;
import com.ralsaria.wzc.view.BookingInfoView;
import com.ralsaria.wzc.view.HomeMapView;
import com.ralsaria.wzc.view.HomePickCar;
import com.ralsaria.wzc.view.HomeUseCar;
import com.ralsaria.wzc.widget.CustomGridView;
import com.youth.banner.Banner;

public abstract class FragmentHomeBookBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so it points at a view of this one
     * inflated tree for the binding's whole life.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final BookingInfoView bookingInfoView;
    @NonNull
    public final Button floatButton;
    @NonNull
    public final CustomGridView gvFunZone;
    @NonNull
    public final HomeMapView homeMapView;
    @NonNull
    public final HomePickCar homePickCar;
    @NonNull
    public final HomeUseCar homeUseCar;
    @NonNull
    public final ScrollView llBookHome;
    @NonNull
    public final RelativeLayout rlCouponCard;
    @NonNull
    public final RecyclerView rvCouponList;
    @NonNull
    public final RecyclerView rvOrderList;
    @NonNull
    public final TextView tvCheckAll;

    @Bindable
    protected BookVM mVm;

    /**
     * Views must be passed in exactly this parameter order. Two parameters share the RecyclerView
     * type, so swapping rvCouponList and rvOrderList would still compile and silently bind the
     * wrong lists.
     */
    protected FragmentHomeBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner banner, BookingInfoView bookingInfoView, Button floatButton,
            CustomGridView gvFunZone, HomeMapView homeMapView, HomePickCar homePickCar,
            HomeUseCar homeUseCar, ScrollView llBookHome, RelativeLayout rlCouponCard,
            RecyclerView rvCouponList, RecyclerView rvOrderList, TextView tvCheckAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bookingInfoView = bookingInfoView;
        this.floatButton = floatButton;
        this.gvFunZone = gvFunZone;
        this.homeMapView = homeMapView;
        this.homePickCar = homePickCar;
        this.homeUseCar = homeUseCar;
        this.llBookHome = llBookHome;
        this.rlCouponCard = rlCouponCard;
        this.rvCouponList = rvCouponList;
        this.rvOrderList = rvOrderList;
        this.tvCheckAll = tvCheckAll;
    }

    public abstract void setVm(@Nullable BookVM vm);

    @Nullable
    public BookVM getVm() {
        return mVm;
    }

    /**
     * Inflates under root, attaching only when attachToRoot is true.
     */
    @NonNull
    public static FragmentHomeBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above, but with an explicit binding component instead of the default
     * one.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBookBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.fragment_home_book, root, attachToRoot, component);
    }
    /**
     * No parent is given, so parent layout params are not applied and the caller must attach the
     * root view.
     */
    @NonNull
    public static FragmentHomeBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBookBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.fragment_home_book, null, false, component);
    }
    /**
     * For a view tree already inflated from fragment_home_book.
     */
    public static FragmentHomeBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBookBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeBookBinding)bind(component, view, com.ralsaria.wzc.R.layout.fragment_home_book);
    }
}
