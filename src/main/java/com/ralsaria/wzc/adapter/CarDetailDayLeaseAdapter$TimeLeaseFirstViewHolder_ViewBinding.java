/*
 * Wires the header row's views into a TimeLeaseFirstViewHolder and later releases them. The
 * constructor looks up each required child of the source view by id and stores it, with its
 * declared type, in the holder's fields. unbind clears those same fields. The pair must be used in
 * order: construct once, then unbind once, because a second unbind throws.
 */
package com.ralsaria.wzc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class CarDetailDayLeaseAdapter$TimeLeaseFirstViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CarDetailDayLeaseAdapter.TimeLeaseFirstViewHolder target;

  @UiThread
  public CarDetailDayLeaseAdapter$TimeLeaseFirstViewHolder_ViewBinding(CarDetailDayLeaseAdapter.TimeLeaseFirstViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an error naming the quoted field when the id is
    // missing from the layout or the view has another type, so a layout edit that drops or retypes
    // any of these ids breaks here.
    target.tv_template_name = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tv_template_name'", TextView.class);
    target.tv_day_price = Utils.findRequiredViewAsType(source, R.id.tv_day_price, "field 'tv_day_price'", TextView.class);
    target.tv_subtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'tv_subtract'", TextView.class);
    target.tv_day_num = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tv_day_num'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.lv_custom_fei = Utils.findRequiredViewAsType(source, R.id.lv_custom_fei, "field 'lv_custom_fei'", ListView.class);
    target.ll_outline = Utils.findRequiredViewAsType(source, R.id.ll_outline, "field 'll_outline'", LinearLayout.class);
    target.iv_day_use_car = Utils.findRequiredViewAsType(source, R.id.iv_day_use_car, "field 'iv_day_use_car'", ImageView.class);
    target.tv_price_calendar = Utils.findRequiredViewAsType(source, R.id.tv_price_calendar, "field 'tv_price_calendar'", TextView.class);
    target.tv_start_price_label = Utils.findRequiredViewAsType(source, R.id.tv_start_price_label, "field 'tv_start_price_label'", TextView.class);
    target.tv_additional_charge = Utils.findRequiredViewAsType(source, R.id.tv_additional_charge, "field 'tv_additional_charge'", TextView.class);
    target.tv_over_time_cost = Utils.findRequiredViewAsType(source, R.id.tv_over_time_cost, "field 'tv_over_time_cost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailDayLeaseAdapter.TimeLeaseFirstViewHolder target = this.target;
    // Guard against a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder no longer keeps the row's views alive.
    target.tv_template_name = null;
    target.tv_day_price = null;
    target.tv_subtract = null;
    target.tv_day_num = null;
    target.tv_add = null;
    target.lv_custom_fei = null;
    target.ll_outline = null;
    target.iv_day_use_car = null;
    target.tv_price_calendar = null;
    target.tv_start_price_label = null;
    target.tv_additional_charge = null;
    target.tv_over_time_cost = null;
  }
}
