/*
 * Binds the POI search activity's views. It looks up each view by id in the given root, assigns it
 * to the activity's package-private field, and sends back-button clicks to the activity's onClick.
 * unbind reverses all of this once.
 */
package com.ralsaria.wzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;

public class HUCPoiActivity_ViewBinding implements Unbinder {
  private HUCPoiActivity target;

  /**
   * The back view is kept here so that unbind can remove its listener after the activity's field
   * has been cleared.
   */
  private View view2131296720;

  @UiThread
  public HUCPoiActivity_ViewBinding(HUCPoiActivity target) {
    // Searches the whole window's decor view, so the content view must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HUCPoiActivity_ViewBinding(final HUCPoiActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the message names the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view2131296720 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPoiSearsh = Utils.findRequiredViewAsType(source, R.id.et_poi_searsh, "field 'etPoiSearsh'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    target.recyclerPoiList = Utils.findRequiredViewAsType(source, R.id.recycler_poi_list, "field 'recyclerPoiList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HUCPoiActivity target = this.target;
    // Unbinding is one-shot: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tvTitle = null;
    target.etPoiSearsh = null;
    target.rlSearch = null;
    target.recyclerPoiList = null;

    // The listener is removed through the stored view, since target.ll_back has already been set
    // to null above.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
