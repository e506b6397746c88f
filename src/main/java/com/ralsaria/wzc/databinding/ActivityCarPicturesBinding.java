/*
 * Holds references to the no-data placeholder and the picture list of the activity_car_pictures
 * layout, along with two bindable variables: a CarPicturesVM and a CarPicsAdapter. Factory methods
 * inflate the layout, or bind an existing view of it, through the data binding library using one
 * layout id. Both variables are set through abstract setters that the concrete subclass supplies,
 * and the getters return whatever was last stored.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.CarPicturesVM;
import com.ralsaria.wzc.adapter.CarPicsAdapter;
import com.ralsaria.wzc.widget.NoScrollListview;

public abstract class ActivityCarPicturesBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View includeNoData;

  public final NoScrollListview lvCarPic;

  @Bindable
  protected CarPicturesVM mVm;

  /**
   * Independent of mVm: each of the two variables has its own setter and starts out null.
   */
  @Bindable
  protected CarPicsAdapter mAdp;

  protected ActivityCarPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeNoData, NoScrollListview lvCarPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNoData = includeNoData;
    this.lvCarPic = lvCarPic;
  }

  public abstract void setVm(CarPicturesVM vm);

  public CarPicturesVM getVm() {
    return mVm;
  }

  public abstract void setAdp(CarPicsAdapter adp);

  public CarPicsAdapter getAdp() {
    return mAdp;
  }

  public static ActivityCarPicturesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless DataBindingUtil was given
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarPicturesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCarPicturesBinding>inflateInternal(inflater, R.layout.activity_car_pictures, root, attachToRoot, component);
  }

  public static ActivityCarPicturesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarPicturesBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the layout's top-level layout_ attributes are not applied and the
    // root comes back detached.
    return ViewDataBinding.<ActivityCarPicturesBinding>inflateInternal(inflater, R.layout.activity_car_pictures, null, false, component);
  }

  public static ActivityCarPicturesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarPicturesBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_car_pictures.
    return (ActivityCarPicturesBinding)bind(component, view, R.layout.activity_car_pictures);
  }
}
