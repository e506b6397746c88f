/*
 * Binder whose constructor looks up each row view inside source by resource id and stores it on
 * the holder. Its unbind sets every one of those holder fields back to null, so the holder no
 * longer points at the views.
 */
package com.ralsaria.wzc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

/**
 * Binds each field of the time-package row holder to its view in item_cardetail_list.
 */
public class CarDetailTimeLeaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null once unbind has run, which is what the check against a
   * second unbind relies on.
   */
  private CarDetailTimeLeaseAdapter.ViewHolder target;

  @UiThread
  public CarDetailTimeLeaseAdapter$ViewHolder_ViewBinding(CarDetailTimeLeaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type, naming the field in its message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tv_tao_can_desc = Utils.findRequiredViewAsType(source, R.id.tv_tao_can_desc, "field 'tv_tao_can_desc'", TextView.class);
    target.tv_time_and_mileage = Utils.findRequiredViewAsType(source, R.id.tv_time_and_mileage, "field 'tv_time_and_mileage'", TextView.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.rl_desc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rl_desc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailTimeLeaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind hits the check above and throws instead of
    // running twice.
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvPrice = null;
    target.linear = null;
    target.tv_tao_can_desc = null;
    target.tv_time_and_mileage = null;
    target.ll_other = null;
    target.rl_desc = null;
  }
}
