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

/**
 * Binds YwxCarDetailDayLeaseFragment's view fields by id and attaches debounced click listeners
 * that forward to target.onClick. Four views get listeners: ll_wu_you_fu_wu,
 * ll_wu_you_fu_wu_check, tv_use_car and rl_to_reserve. rl_to_reserve gets a listener but no field
 * on the target. unbind clears the seven target fields and removes all four listeners, and it may
 * run only once per binding.
 */
public class YwxCarDetailDayLeaseFragment_ViewBinding implements Unbinder {
  private YwxCarDetailDayLeaseFragment target;

  /**
   * Each of these holds a view that received a click listener, so that unbind can remove it.
   */
  private View llWuYouFuWuClickView;

  private View llWuYouFuWuCheckClickView;

  private View tvUseCarClickView;

  private View rlToReserveClickView;

  public YwxCarDetailDayLeaseFragment_ViewBinding(final YwxCarDetailDayLeaseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_wu_you_fu_wu, "field 'll_wu_you_fu_wu' and method 'onClick'");
    target.ll_wu_you_fu_wu = Utils.castView(view, R.id.ll_wu_you_fu_wu, "field 'll_wu_you_fu_wu'", LinearLayout.class);
    llWuYouFuWuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wu_you_fu_wu_check, "field 'll_wu_you_fu_wu_check' and method 'onClick'");
    target.ll_wu_you_fu_wu_check = Utils.castView(view, R.id.ll_wu_you_fu_wu_check, "field 'll_wu_you_fu_wu_check'", LinearLayout.class);
    llWuYouFuWuCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_tao_can = Utils.findRequiredViewAsType(source, R.id.rv_tao_can, "field 'rv_tao_can'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_car, "field 'tv_use_car' and method 'onClick'");
    target.tv_use_car = Utils.castView(view, R.id.tv_use_car, "field 'tv_use_car'", TextView.class);
    tvUseCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_wu_you_fu_wu = Utils.findRequiredViewAsType(source, R.id.iv_wu_you_fu_wu, "field 'iv_wu_you_fu_wu'", ImageView.class);
    target.tv_wuyou_content = Utils.findRequiredViewAsType(source, R.id.tv_wuyou_content, "field 'tv_wuyou_content'", TextView.class);
    target.relative_wuyoufuwu = Utils.findRequiredViewAsType(source, R.id.relative_wuyoufuwu, "field 'relative_wuyoufuwu'", RelativeLayout.class);
    // This view is bound only for its click method, so the only reference to it is
    // rlToReserveClickView.
    view = Utils.findRequiredView(source, R.id.rl_to_reserve, "method 'onClick'");
    rlToReserveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YwxCarDetailDayLeaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.ll_wu_you_fu_wu = null;
    target.ll_wu_you_fu_wu_check = null;
    target.rv_tao_can = null;
    target.tv_use_car = null;
    target.iv_wu_you_fu_wu = null;
    target.tv_wuyou_content = null;
    target.relative_wuyoufuwu = null;

    // Listeners are removed so the detached views no longer call onClick on the fragment.
    llWuYouFuWuClickView.setOnClickListener(null);
    llWuYouFuWuClickView = null;
    llWuYouFuWuCheckClickView.setOnClickListener(null);
    llWuYouFuWuCheckClickView = null;
    tvUseCarClickView.setOnClickListener(null);
    tvUseCarClickView = null;
    rlToReserveClickView.setOnClickListener(null);
    rlToReserveClickView = null;
  }
}
