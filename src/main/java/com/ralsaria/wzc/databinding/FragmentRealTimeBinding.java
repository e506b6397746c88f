/*
 * Declares the typed handle to the fragment_real_time layout. It holds public final references to
 * twenty-five of its views, one bindable view-model variable, and static factories that inflate
 * the layout or bind a view that is already inflated. The views arrive through the protected
 * constructor and cannot be reassigned afterward. setVm is left to a subclass, and getVm reads
 * back the field it writes. Custom view classes such as HomeMapView and TopCountDownTips are
 * exposed with their own types, so callers use them without casts.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.fragments.RealTimeVM;
import com.ralsaria.wzc.view.HomeMapView;
import com.ralsaria.wzc.view.HomePickCar;
import com.ralsaria.wzc.view.HomeSelectCar;
import com.ralsaria.wzc.view.HomeUseCar;
import com.ralsaria.wzc.view.TopCountDownTips;

public abstract class FragmentRealTimeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTopBanner;

    @NonNull
    public final HomeMapView homeMapView;

    @NonNull
    public final HomePickCar homePickCar;

    @NonNull
    public final HomeSelectCar homeSelectCar;

    @NonNull
    public final HomeUseCar homeUseCar;

    @NonNull
    public final ImageView imgSearchNetwork;

    /**
     * includeAuth, includeIllegal, includeNotPaid and includeRegister are typed as plain View, so
     * callers must locate or cast their children themselves.
     */
    @NonNull
    public final View includeAuth;

    @NonNull
    public final View includeIllegal;

    @NonNull
    public final View includeNotPaid;

    @NonNull
    public final View includeRegister;

    @NonNull
    public final ImageView ivAdRight;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivBannerClose;

    @NonNull
    public final LinearLayout llNoCar;

    @NonNull
    public final TopCountDownTips payCountDown;

    @NonNull
    public final RelativeLayout rlLocationBottom;

    @NonNull
    public final RelativeLayout rlRefresh;

    @NonNull
    public final RelativeLayout rlSearchAddress;

    @NonNull
    public final LinearLayout rlStationDetails;

    @NonNull
    public final RelativeLayout rlUseCar;

    @NonNull
    public final TextView tvDistanceDes;

    @NonNull
    public final TextView tvGoBook;

    @NonNull
    public final TextView tvStationAddress;

    @NonNull
    public final TextView tvStationName;

    @NonNull
    public final TextView tvUseCar;

    /**
     * The only bindable variable this layout declares. It is null until setVm runs.
     */
    @Bindable
    protected RealTimeVM mVm;

    /**
     * Receives every view already located in the inflated hierarchy, in field order, and stores
     * each unchanged. _localFieldCount passes straight to ViewDataBinding.
     */
    protected FragmentRealTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTopBanner, HomeMapView homeMapView, HomePickCar homePickCar
        , HomeSelectCar homeSelectCar, HomeUseCar homeUseCar, ImageView imgSearchNetwork
        , View includeAuth, View includeIllegal, View includeNotPaid, View includeRegister
        , ImageView ivAdRight, ImageView ivBanner, ImageView ivBannerClose, LinearLayout llNoCar
        , TopCountDownTips payCountDown, RelativeLayout rlLocationBottom, RelativeLayout rlRefresh
        , RelativeLayout rlSearchAddress, LinearLayout rlStationDetails, RelativeLayout rlUseCar
        , TextView tvDistanceDes, TextView tvGoBook, TextView tvStationAddress, TextView tvStationName
        , TextView tvUseCar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTopBanner = flTopBanner;
        this.homeMapView = homeMapView;
        this.homePickCar = homePickCar;
        this.homeSelectCar = homeSelectCar;
        this.homeUseCar = homeUseCar;
        this.imgSearchNetwork = imgSearchNetwork;
        this.includeAuth = includeAuth;
        this.includeIllegal = includeIllegal;
        this.includeNotPaid = includeNotPaid;
        this.includeRegister = includeRegister;
        this.ivAdRight = ivAdRight;
        this.ivBanner = ivBanner;
        this.ivBannerClose = ivBannerClose;
        this.llNoCar = llNoCar;
        this.payCountDown = payCountDown;
        this.rlLocationBottom = rlLocationBottom;
        this.rlRefresh = rlRefresh;
        this.rlSearchAddress = rlSearchAddress;
        this.rlStationDetails = rlStationDetails;
        this.rlUseCar = rlUseCar;
        this.tvDistanceDes = tvDistanceDes;
        this.tvGoBook = tvGoBook;
        this.tvStationAddress = tvStationAddress;
        this.tvStationName = tvStationName;
        this.tvUseCar = tvUseCar;
    }

    /**
     * Implemented by a subclass, which decides which views the model affects and when they are
     * rebound.
     */
    public abstract void setVm(@Nullable RealTimeVM vm);

    /**
     * Returns whatever setVm last stored, or null before any call.
     */
    @Nullable
    public RealTimeVM getVm() {
        return mVm;
    }

    /**
     * Uses the default component. With attachToRoot true the layout is also added to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_real_time and builds the matching binding in one call, with an explicit
     * component.
     */
    @NonNull
    @Deprecated
    public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRealTimeBinding)ViewDataBinding.<FragmentRealTimeBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.fragment_real_time, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and attachToRoot false to the same internal inflate.
     */
    @NonNull
    @Deprecated
    public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentRealTimeBinding)ViewDataBinding.<FragmentRealTimeBinding>inflateInternal(inflater, com.ralsaria.wzc.R.layout.fragment_real_time, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_real_time layout. The default component is
     * used.
     */
    public static FragmentRealTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for that view, built with the given component.
     */
    @Deprecated
    public static FragmentRealTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRealTimeBinding)bind(component, view, com.ralsaria.wzc.R.layout.fragment_real_time);
    }
}
