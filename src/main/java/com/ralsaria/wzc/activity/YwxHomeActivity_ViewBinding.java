/*
 * Connects YwxHomeActivity's views to its fields and its click handler. The constructor finds each
 * required view in the source view, which is the window's decor view by default, casts it and
 * assigns it to the activity's package-private field. The four clickable views get debouncing
 * listeners that forward to target.onClick, and each is kept in a field so unbind can remove its
 * listener. unbind clears the fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.ralsaria.wzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class YwxHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private YwxHomeActivity target;

  /**
   * Keeps a clickable view so unbind can remove its click listener; the three fields below do the
   * same for the other clickable views.
   */
  private View view2131296776;

  private View view2131296779;

  private View view2131296954;

  private View view2131296936;

  @UiThread
  public YwxHomeActivity_ViewBinding(YwxHomeActivity target) {
    // The default source is the decor view, so the activity's layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YwxHomeActivity_ViewBinding(final YwxHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.ll_tab_book, "field 'll_tab_book' and method 'onClick'");
    target.ll_tab_book = Utils.castView(view, R.id.ll_tab_book, "field 'll_tab_book'", LinearLayout.class);
    view2131296776 = view;
    // The debouncing wrapper drops rapid repeat clicks before passing the view to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_real_time, "field 'll_tab_real_time' and method 'onClick'");
    target.ll_tab_real_time = Utils.castView(view, R.id.ll_tab_real_time, "field 'll_tab_real_time'", LinearLayout.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so they only need a type-checked lookup and no stored reference.
    target.tv_tab_book = Utils.findRequiredViewAsType(source, R.id.tv_tab_book, "field 'tv_tab_book'", TextView.class);
    target.tv_tab_real_time = Utils.findRequiredViewAsType(source, R.id.tv_tab_real_time, "field 'tv_tab_real_time'", TextView.class);
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_me, "field 'rl_mine' and method 'onClick'");
    target.rl_mine = Utils.castView(view, R.id.rl_me, "field 'rl_mine'", RelativeLayout.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "field 'rl_kefu' and method 'onClick'");
    target.rl_kefu = Utils.castView(view, R.id.rl_customer, "field 'rl_kefu'", RelativeLayout.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YwxHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tab_book = null;
    target.ll_tab_real_time = null;
    target.tv_tab_book = null;
    target.tv_tab_real_time = null;
    target.info_viewpager = null;
    target.rl_mine = null;
    target.rl_kefu = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
