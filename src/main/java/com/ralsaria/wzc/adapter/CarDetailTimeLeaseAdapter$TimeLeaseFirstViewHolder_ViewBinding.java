/*
 * Binds the view fields of a TimeLeaseFirstViewHolder to child views of its item view, and clears
 * them again on unbind. The constructor looks up each field by resource id and expected type, then
 * keeps the holder in target. unbind must come after the constructor and may run only once: a
 * second call finds target already null and throws.
 */
package com.ralsaria.wzc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

/**
 * Generated binder for the header row holder of CarDetailTimeLeaseAdapter; one instance serves one
 * holder.
 */
public class CarDetailTimeLeaseAdapter$TimeLeaseFirstViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It is null after unbind, which marks the bindings as
   * cleared.
   */
  private CarDetailTimeLeaseAdapter.TimeLeaseFirstViewHolder target;

  /**
   * Runs on the UI thread. Every lookup is required, so a view that is missing from source or has
   * another type makes Utils fail, and the quoted field name identifies it in the error.
   */
  @UiThread
  public CarDetailTimeLeaseAdapter$TimeLeaseFirstViewHolder_ViewBinding(
      CarDetailTimeLeaseAdapter.TimeLeaseFirstViewHolder target, View source) {
    this.target = target;

    // Each lookup writes one field of target on its own, so the order of these lines carries no
    // meaning.
    target.tv_template_name = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tv_template_name'", TextView.class);
    target.tv_duration_price = Utils.findRequiredViewAsType(source, R.id.tv_duration_price, "field 'tv_duration_price'", TextView.class);
    target.tv_start_price = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tv_start_price'", TextView.class);
    target.tv_start_price_label = Utils.findRequiredViewAsType(source, R.id.tv_start_price_label, "field 'tv_start_price_label'", TextView.class);
    target.rl_power_ran_you = Utils.findRequiredViewAsType(source, R.id.rl_power_ran_you, "field 'rl_power_ran_you'", RelativeLayout.class);
    target.rl_power_dian_dong = Utils.findRequiredViewAsType(source, R.id.rl_power_dian_dong, "field 'rl_power_dian_dong'", RelativeLayout.class);
    target.tv_additional_charge = Utils.findRequiredViewAsType(source, R.id.tv_additional_charge, "field 'tv_additional_charge'", TextView.class);
    target.tv_mileage_price_power_ran_you = Utils.findRequiredViewAsType(source, R.id.tv_mileage_price_power_ran_you, "field 'tv_mileage_price_power_ran_you'", TextView.class);
    target.tv_mileage_price_power_dian_dong = Utils.findRequiredViewAsType(source, R.id.tv_mileage_price_power_dian_dong, "field 'tv_mileage_price_power_dian_dong'", TextView.class);
    target.tv_capped_label = Utils.findRequiredViewAsType(source, R.id.tv_capped_label, "field 'tv_capped_label'", TextView.class);
    target.tv_capped_price = Utils.findRequiredViewAsType(source, R.id.tv_capped_price, "field 'tv_capped_price'", TextView.class);
    target.iv_day_use_car = Utils.findRequiredViewAsType(source, R.id.iv_day_use_car, "field 'iv_day_use_car'", ImageView.class);
    target.ll_outline = Utils.findRequiredViewAsType(source, R.id.ll_outline, "field 'll_outline'", LinearLayout.class);
    target.lv_other_fei = Utils.findRequiredViewAsType(source, R.id.lv_other_fei, "field 'lv_other_fei'", ListView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.rl_move = Utils.findRequiredViewAsType(source, R.id.rl_move, "field 'rl_move'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before clearing, so a repeated call hits the
    // null check and throws instead of clearing twice.
    CarDetailTimeLeaseAdapter.TimeLeaseFirstViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set, seventeen in all, so the holder no longer
    // keeps the item's views reachable.
    target.tv_template_name = null;
    target.tv_duration_price = null;
    target.tv_start_price = null;
    target.tv_start_price_label = null;
    target.rl_power_ran_you = null;
    target.rl_power_dian_dong = null;
    target.tv_additional_charge = null;
    target.tv_mileage_price_power_ran_you = null;
    target.tv_mileage_price_power_dian_dong = null;
    target.tv_capped_label = null;
    target.tv_capped_price = null;
    target.iv_day_use_car = null;
    target.ll_outline = null;
    target.lv_other_fei = null;
    target.tv_more = null;
    target.iv_more = null;
    target.rl_move = null;
  }
}
