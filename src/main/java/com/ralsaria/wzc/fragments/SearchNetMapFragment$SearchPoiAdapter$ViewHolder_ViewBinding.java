/*
 * Binds the two text views of one POI search row into its ViewHolder when the holder is built, and
 * clears them again on unbind.
 */
package com.ralsaria.wzc.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

/**
 * Fills the POI row holder of the return-station map's search list from item_address.
 */
public class SearchNetMapFragment$SearchPoiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchNetMapFragment.SearchPoiAdapter.ViewHolder target;

  @UiThread
  public SearchNetMapFragment$SearchPoiAdapter$ViewHolder_ViewBinding(SearchNetMapFragment.SearchPoiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout and be TextViews, or construction throws, so the
    // holder is never left half-bound.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNetMapFragment.SearchPoiAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because this.target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressName = null;
    target.tvAddress = null;
  }
}
