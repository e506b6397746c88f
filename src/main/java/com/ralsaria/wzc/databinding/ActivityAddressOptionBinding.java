/*
 * Holds typed references to the views of the activity_address_option layout and the bound
 * AddressOptionVM. It creates instances of itself either by inflating that layout or by binding a
 * view already inflated from it. Every inflate and bind overload passes the same layout id to the
 * data binding library, so the instance returned is the subclass the library maps to that id. The
 * view fields are set once in the constructor and never reassigned; only the view-model reference
 * can change, through the abstract setVm.
 */
package com.ralsaria.wzc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.AddressOptionVM;
import com.ralsaria.wzc.widget.NoScrollListview;
import com.ralsaria.wzc.widget.TagTextView;

public abstract class ActivityAddressOptionBinding extends ViewDataBinding {
  public final EditText etSearchAddress;

  public final ImageView ivDeleteEt;

  public final ImageView ivLocation;

  public final LinearLayout llCurrentAddress;

  public final LinearLayout llHistory;

  public final LinearLayout llNoSearch;

  public final LinearLayout llPoiList;

  public final NoScrollListview lvHot;

  public final ListView lvSearchData;

  public final TagTextView tagHistory;

  public final TextView tvCity;

  public final TextView tvDelete;

  public final TextView tvDetailsAddress;

  public final TextView tvShortAddress;

  /**
   * Marked bindable so the library treats it as a layout variable; a subclass writes it in setVm
   * and getVm reads it back, so it stays null until setVm is called.
   */
  @Bindable
  protected AddressOptionVM mVm;

  /**
   * The views arrive already looked up by the subclass, in alphabetical field order rather than
   * layout order; _localFieldCount is handed to the base class unchanged.
   */
  protected ActivityAddressOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchAddress, ImageView ivDeleteEt, ImageView ivLocation,
      LinearLayout llCurrentAddress, LinearLayout llHistory, LinearLayout llNoSearch,
      LinearLayout llPoiList, NoScrollListview lvHot, ListView lvSearchData,
      TagTextView tagHistory, TextView tvCity, TextView tvDelete, TextView tvDetailsAddress,
      TextView tvShortAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchAddress = etSearchAddress;
    this.ivDeleteEt = ivDeleteEt;
    this.ivLocation = ivLocation;
    this.llCurrentAddress = llCurrentAddress;
    this.llHistory = llHistory;
    this.llNoSearch = llNoSearch;
    this.llPoiList = llPoiList;
    this.lvHot = lvHot;
    this.lvSearchData = lvSearchData;
    this.tagHistory = tagHistory;
    this.tvCity = tvCity;
    this.tvDelete = tvDelete;
    this.tvDetailsAddress = tvDetailsAddress;
    this.tvShortAddress = tvShortAddress;
  }

  public abstract void setVm(AddressOptionVM vm);

  public AddressOptionVM getVm() {
    return mVm;
  }

  public static ActivityAddressOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which stays null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters and the returned root view is not yet attached.
    return ViewDataBinding.<ActivityAddressOptionBinding>inflateInternal(inflater, R.layout.activity_address_option, root, attachToRoot, component);
  }

  public static ActivityAddressOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressOptionBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent leaves the layout_ attributes on the layout's top element with nothing to
    // resolve against, so they are dropped; use the three-argument overload when a parent is
    // known.
    return ViewDataBinding.<ActivityAddressOptionBinding>inflateInternal(inflater, R.layout.activity_address_option, null, false, component);
  }

  public static ActivityAddressOptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressOptionBinding bind(View view, Object component) {
    // Binds a view that was already inflated from activity_address_option; the cast assumes the
    // library maps that layout id to a subclass of this type.
    return (ActivityAddressOptionBinding)bind(component, view, R.layout.activity_address_option);
  }
}
