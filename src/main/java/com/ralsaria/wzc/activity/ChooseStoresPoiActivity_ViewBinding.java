/*
 * Connects the activity's view fields to its layout by finding each required view by id under a
 * root view, casting it to the field's type and assigning it. The back, locate and close views
 * also get debounced click listeners that forward to the activity's onClick. unbind reverses all
 * of this by nulling every field and detaching the three listeners, and it may run only once.
 */
package com.ralsaria.wzc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralsaria.wzc.R;

public class ChooseStoresPoiActivity_ViewBinding implements Unbinder {
  private ChooseStoresPoiActivity target;

  /**
   * The view found for ll_back is kept so that unbind can remove its click listener.
   */
  private View view2131296708;

  /**
   * The view found for rl_poi_location is kept so that unbind can remove its click listener.
   */
  private View view2131297057;

  /**
   * The view found for img_close is kept so that unbind can remove its click listener.
   */
  private View view2131296515;

  public ChooseStoresPoiActivity_ViewBinding(ChooseStoresPoiActivity target) {
    // The window's decor view serves as the root, so the content view must already be set;
    // onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseStoresPoiActivity_ViewBinding(final ChooseStoresPoiActivity target, View source) {
    this.target = target;

    View view;
    // The description string is the text the failure message uses if this id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view2131296708 = view;
    // Debouncing stops rapid repeated taps from all reaching the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPoiSearsh = Utils.findRequiredViewAsType(source, R.id.et_poi_searsh, "field 'etPoiSearsh'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    target.poiMap = Utils.findRequiredViewAsType(source, R.id.poi_map, "field 'poiMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.rl_poi_location, "field 'rlPoiLocation' and method 'onClick'");
    target.rlPoiLocation = Utils.castView(view, R.id.rl_poi_location, "field 'rlPoiLocation'", RelativeLayout.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlUserCar = Utils.findRequiredViewAsType(source, R.id.rl_user_car, "field 'rlUserCar'", LinearLayout.class);
    target.linear_poi_map_bottom = Utils.findRequiredViewAsType(source, R.id.linear_poi_map_bottom, "field 'linear_poi_map_bottom'", LinearLayout.class);
    target.recyclerPoiList = Utils.findRequiredViewAsType(source, R.id.recycler_poi_list, "field 'recyclerPoiList'", RecyclerView.class);
    target.recycler_search_poi_list = Utils.findRequiredViewAsType(source, R.id.recycler_search_poi_list, "field 'recycler_search_poi_list'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tv_tishiyu = Utils.findRequiredViewAsType(source, R.id.tv_tishiyu, "field 'tv_tishiyu'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseStoresPoiActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tvTitle = null;
    target.etPoiSearsh = null;
    target.rlSearch = null;
    target.poiMap = null;
    target.rlPoiLocation = null;
    target.imgClose = null;
    target.rlUserCar = null;
    target.linear_poi_map_bottom = null;
    target.recyclerPoiList = null;
    target.recycler_search_poi_list = null;
    target.tvCity = null;
    target.tv_tishiyu = null;

    // Removing the listeners drops their references to the activity before the view references are
    // cleared.
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
