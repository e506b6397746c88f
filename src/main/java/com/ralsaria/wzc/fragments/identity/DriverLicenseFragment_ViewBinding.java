/*
 * Fills the thirteen view fields of DriverLicenseFragment, then wires six click ids to its single
 * onClick, which has to tell them apart by view id. CLICKS and clickViews are index-aligned:
 * clickViews[i] holds the view found for CLICKS[i], so unbind detaches exactly the listeners this
 * object set.
 */
package com.ralsaria.wzc.fragments.identity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

/**
 * Binds the views of DriverLicenseFragment and sends the clicks on the photo, tab and next views
 * to its onClick.
 */
public class DriverLicenseFragment_ViewBinding implements Unbinder {
  /**
   * Adding a clickable view only means adding its id here, since the loop sizes and fills
   * clickViews from this array. Every id listed is also bound to a field above, and the loop looks
   * that view up a second time to attach the listener.
   */
  private static final int[] CLICKS = {R.id.iv_id_front, R.id.iv_id_back, R.id.iv_driver_card_e,
      R.id.tv_next, R.id.tv_general, R.id.tv_electronic};

  private DriverLicenseFragment target;
  private final View[] clickViews = new View[CLICKS.length];

  public DriverLicenseFragment_ViewBinding(final DriverLicenseFragment target, View source) {
    this.target = target;

    target.tv_general = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tv_general'", TextView.class);
    target.tv_electronic = Utils.findRequiredViewAsType(source, R.id.tv_electronic, "field 'tv_electronic'", TextView.class);
    target.ll_general = Utils.findRequiredViewAsType(source, R.id.ll_general, "field 'll_general'", LinearLayout.class);
    target.ll_electronic = Utils.findRequiredViewAsType(source, R.id.ll_electronic, "field 'll_electronic'", LinearLayout.class);
    target.iv_id_front = Utils.findRequiredViewAsType(source, R.id.iv_id_front, "field 'iv_id_front'", ImageView.class);
    target.iv_id_back = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'iv_id_back'", ImageView.class);
    target.iv_driver_card_e = Utils.findRequiredViewAsType(source, R.id.iv_driver_card_e, "field 'iv_driver_card_e'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.ll_id_front = Utils.findRequiredViewAsType(source, R.id.ll_id_front, "field 'll_id_front'", LinearLayout.class);
    target.ll_id_back = Utils.findRequiredViewAsType(source, R.id.ll_id_back, "field 'll_id_back'", LinearLayout.class);
    target.ll_driver_card_e = Utils.findRequiredViewAsType(source, R.id.ll_driver_card_e, "field 'll_driver_card_e'", LinearLayout.class);
    target.rl_id_back = Utils.findRequiredViewAsType(source, R.id.rl_id_back, "field 'rl_id_back'", RelativeLayout.class);
    target.et_card_num = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", EditText.class);
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      // DebouncingOnClickListener ignores a click that follows another before the main thread
      // re-enables clicks, so a quick double tap reaches onClick only once. The enabled flag is
      // shared by all such listeners, not kept per view.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Uses the final constructor parameter, not this.target, so clearing the field in unbind
          // does not stop the listener; only removing the listener does.
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    DriverLicenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_general = null;
    target.tv_electronic = null;
    target.ll_general = null;
    target.ll_electronic = null;
    target.iv_id_front = null;
    target.iv_id_back = null;
    target.iv_driver_card_e = null;
    target.tvNext = null;
    target.ll_id_front = null;
    target.ll_id_back = null;
    target.ll_driver_card_e = null;
    target.rl_id_back = null;
    target.et_card_num = null;
    // Assumes every slot is filled, which holds because the constructor either fills all six or
    // throws before the binding exists.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
