/*
 * Connects a time-lease car-detail fragment's fields to views in its inflated layout, and releases
 * them on unbind through ButterKnife's Unbinder. The constructor fills seven fragment fields and
 * installs debounced click listeners on three views, each forwarding to the fragment's onClick.
 * unbind nulls those fields, then detaches the three listeners through references held here. A
 * second call throws.
 */
package com.ralsaria.wzc.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class YwxCarDetailTimeLeaseFragment_ViewBinding implements Unbinder {
  private YwxCarDetailTimeLeaseFragment target;

  private View imgWyfwView;

  private View linearWuyoufuwuView;

  private View tvUseCarView;

  /**
   * Each lookup throws IllegalStateException, quoting its description string, when the id is
   * missing or the view has the wrong class. A layout mismatch therefore shows up as soon as the
   * binding is built.
   */
  public YwxCarDetailTimeLeaseFragment_ViewBinding(final YwxCarDetailTimeLeaseFragment target,
      View source) {
    this.target = target;

    View view;
    target.ll_wu_you_fu_wu = Utils.findRequiredViewAsType(source, R.id.ll_wu_you_fu_wu, "field 'll_wu_you_fu_wu'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_wyfw, "field 'img_wyfw' and method 'onClick'");
    target.img_wyfw = Utils.castView(view, R.id.img_wyfw, "field 'img_wyfw'", ImageView.class);
    imgWyfwView = view;
    // Rapid repeat taps are filtered out before doClick runs. onClick receives the tapped view,
    // which is what separates this view from the other two clickable ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wuyoufuwu, "field 'linear_wuyoufuwu' and method 'onClick'");
    target.linear_wuyoufuwu = Utils.castView(view, R.id.linear_wuyoufuwu, "field 'linear_wuyoufuwu'", LinearLayout.class);
    linearWuyoufuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wuyou_content = Utils.findRequiredViewAsType(source, R.id.tv_wuyou_content, "field 'tv_wuyou_content'", TextView.class);
    target.tv_wuYouFuWuName = Utils.findRequiredViewAsType(source, R.id.tv_wuYouFuWuName, "field 'tv_wuYouFuWuName'", TextView.class);
    target.relative_wuyoufuwu = Utils.findRequiredViewAsType(source, R.id.relative_wuyoufuwu, "field 'relative_wuyoufuwu'", RelativeLayout.class);
    // The use-car view is only clickable and has no fragment field. This private reference is the
    // only handle unbind has for clearing its listener.
    view = Utils.findRequiredView(source, R.id.tv_use_car, "method 'onClick'");
    tvUseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YwxCarDetailTimeLeaseFragment target = this.target;
    // target is cleared right after the check, so a repeated unbind fails here instead of hitting
    // the already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_wu_you_fu_wu = null;
    target.recyclerView = null;
    target.img_wyfw = null;
    target.linear_wuyoufuwu = null;
    target.tv_wuyou_content = null;
    target.tv_wuYouFuWuName = null;
    target.relative_wuyoufuwu = null;

    // Detaching each listener drops its captured reference to the fragment, so the views no longer
    // keep the fragment reachable.
    imgWyfwView.setOnClickListener(null);
    imgWyfwView = null;
    linearWuyoufuwuView.setOnClickListener(null);
    linearWuyoufuwuView = null;
    tvUseCarView.setOnClickListener(null);
    tvUseCarView = null;
  }
}
