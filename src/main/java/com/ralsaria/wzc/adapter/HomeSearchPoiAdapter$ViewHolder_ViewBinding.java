/*
 * Binder whose constructor finds the name and address text views in the row and stores them on the
 * holder; unbind nulls both fields again.
 */
package com.ralsaria.wzc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

/**
 * Fills HomeSearchPoiAdapter.ViewHolder fields from the item_address row view.
 */
public class HomeSearchPoiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchPoiAdapter.ViewHolder target;

  @UiThread
  public HomeSearchPoiAdapter$ViewHolder_ViewBinding(HomeSearchPoiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks tv_address_name or that view is not a TextView.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchPoiAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressName = null;
    target.tvAddress = null;
  }
}
