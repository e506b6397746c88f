/*
 * Binds SearchNetMapFragment's view fields to views found in source by id, and routes clicks on
 * tv_change_sure to target.onClick through a debouncing listener. unbind nulls those fields and
 * detaches that listener.
 */
package com.ralsaria.wzc.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralsaria.wzc.R;

public class SearchNetMapFragment_ViewBinding implements Unbinder {
  private SearchNetMapFragment target;

  /**
   * The clicked view is kept so that unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View tvChangeSureClickView;

  public SearchNetMapFragment_ViewBinding(final SearchNetMapFragment target, View source) {
    this.target = target;

    View view;
    target.etSearsh = Utils.findRequiredViewAsType(source, R.id.et_searsh, "field 'etSearsh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_sure, "field 'tvChangeSure' and method 'onClick'");
    target.tvChangeSure = Utils.castView(view, R.id.tv_change_sure, "field 'tvChangeSure'", TextView.class);
    tvChangeSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyelerView = Utils.findRequiredViewAsType(source, R.id.recyeler_view, "field 'recyelerView'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    SearchNetMapFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearsh = null;
    target.tvChangeSure = null;
    target.recyelerView = null;
    target.rlSearch = null;
    target.mapView = null;

    tvChangeSureClickView.setOnClickListener(null);
    tvChangeSureClickView = null;
  }
}
