/*
 * Binds the identity activity's views. It assigns each found view to the activity's
 * package-private field and attaches a debounced click listener to four views: back and the three
 * tab containers. Each listener calls the activity's onClick. The clickable views are kept in
 * fields so unbind can detach their listeners after clearing the activity's references.
 */
package com.ralsaria.wzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
  private IdentityAuthenticationActivity target;

  /**
   * Each of the four fields below keeps one clickable view found in the constructor, for use in
   * unbind.
   */
  private View view2131296720;

  private View view2131296806;

  private View view2131296804;

  private View view2131296805;

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(final IdentityAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that take no click are looked up and type-checked in a single required call; a missing
    // id throws with the field name in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Clickable views are found first and then cast, because the untyped view is also kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view2131296720 = view;
    // Repeated clicks are debounced, then passed to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    target.tv_face = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tv_face'", TextView.class);
    // A tab container gets the same forwarding listener as back, but the activity's onClick does
    // nothing more for it than track the click.
    view = Utils.findRequiredView(source, R.id.ll_identity_id, "field 'll_identity_id' and method 'onClick'");
    target.ll_identity_id = Utils.castView(view, R.id.ll_identity_id, "field 'll_identity_id'", LinearLayout.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identity_driver, "field 'll_identity_driver' and method 'onClick'");
    target.ll_identity_driver = Utils.castView(view, R.id.ll_identity_driver, "field 'll_identity_driver'", LinearLayout.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identity_face, "field 'll_identity_face' and method 'onClick'");
    target.ll_identity_face = Utils.castView(view, R.id.ll_identity_face, "field 'll_identity_face'", LinearLayout.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title container has no listener; the activity only changes its visibility.
    target.ll_title_container = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'll_title_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityAuthenticationActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tv_title = null;
    target.ll_back = null;
    target.info_viewpager = null;
    target.tv_id = null;
    target.tv_driver = null;
    target.tv_face = null;
    target.ll_identity_id = null;
    target.ll_identity_driver = null;
    target.ll_identity_face = null;
    target.ll_title_container = null;

    // Each listener is removed through its stored view, then the stored reference is cleared.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
