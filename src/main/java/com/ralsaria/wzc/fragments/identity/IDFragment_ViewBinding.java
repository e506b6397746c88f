/*
 * Wires an IDFragment to its layout with Butter Knife: the constructor looks up seven views in the
 * source tree and stores them in the fragment's fields. It also gives three of them (front image,
 * back image, next text) click listeners that all call the fragment's single onClick. unbind
 * reverses this and may run only once per binding.
 */
package com.ralsaria.wzc.fragments.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class IDFragment_ViewBinding implements Unbinder {
  private IDFragment target;

  /**
   * Kept here, apart from the fragment's field, so unbind can still remove the listener after the
   * fragment's view fields are nulled.
   */
  private View viewIdFront;

  private View viewIdBack;

  private View viewNext;

  /**
   * Precondition: every id looked up must exist in source with the stated type; the Utils lookups
   * throw otherwise, naming the field from the quoted description.
   */
  public IDFragment_ViewBinding(final IDFragment target, View source) {
    this.target = target;

    View view;
    target.rl_id_front = Utils.findRequiredViewAsType(source, R.id.rl_id_front, "field 'rl_id_front'", RelativeLayout.class);
    target.rl_id_back = Utils.findRequiredViewAsType(source, R.id.rl_id_back, "field 'rl_id_back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_id_front, "field 'iv_id_front' and method 'onClick'");
    target.iv_id_front = Utils.castView(view, R.id.iv_id_front, "field 'iv_id_front'", ImageView.class);
    viewIdFront = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs; all three listeners
    // call the same onClick, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_back, "field 'iv_id_back' and method 'onClick'");
    target.iv_id_back = Utils.castView(view, R.id.iv_id_back, "field 'iv_id_back'", ImageView.class);
    viewIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
    target.tv_bottom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    IDFragment target = this.target;
    // target doubles as the bound flag: it is cleared before anything else, so a second unbind
    // fails with this exception instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_id_front = null;
    target.rl_id_back = null;
    target.iv_id_front = null;
    target.iv_id_back = null;
    target.tvNext = null;
    target.tv_top_tip = null;
    target.tv_bottom_tip = null;

    // Removing the listeners drops the anonymous classes, which hold target, so the views no
    // longer keep the fragment reachable.
    viewIdFront.setOnClickListener(null);
    viewIdFront = null;
    viewIdBack.setOnClickListener(null);
    viewIdBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
