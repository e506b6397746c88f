/*
 * Binds the fields of a RealTimeCarFragment to the views in its inflated layout, and sends clicks
 * from thirteen views to the fragment's single onClick method, using the ButterKnife runtime
 * helpers. The constructor looks up each view by resource id in source, casts it to the field's
 * type and stores it on the target. For each clickable view it also keeps its own reference, so
 * the listener can be removed later. unbind reverses this: it nulls the target's fields, then
 * detaches and forgets each listener, and it can succeed only once per binding.
 */
package com.ralsaria.wzc.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.view.HomeGuideTips;
import com.ralsaria.wzc.view.HomePickCar;
import com.ralsaria.wzc.view.HomeUseCar;
import com.ralsaria.wzc.view.TopCountDownTips;

/**
 * One instance belongs to one fragment view; its View fields and the target's fields are filled
 * together in the constructor and cleared together in unbind.
 */
public class RealTimeCarFragment_ViewBinding implements Unbinder {

  /**
   * Fragment that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private RealTimeCarFragment target;

  /**
   * Each View field here keeps a clickable view apart from the target's field, so unbind can clear
   * the listener even after the target's field is nulled; rl_location has only this reference,
   * because the fragment has no field for it.
   */
  private View rlRefreshView;

  private View rlUserCarView;

  private View rlSameGetView;

  private View tvTongView;

  private View ivShareFriendView;

  private View relaSearchNetworkView;

  private View lLGtXiangqingView;

  private View relaHcwdView;

  private View ivShouyeRightView;

  private View ivShouyeRightDhView;

  private View ivJsGuanggaoView;

  private View imgCloseView;

  private View rlLocationView;

  /**
   * source must be the inflated root that contains every id used below; Utils.findRequiredView
   * throws if an id is missing, and the quoted description names the field or method in that
   * error, so a single missing view stops binding at that point.
   */
  public RealTimeCarFragment_ViewBinding(RealTimeCarFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then both cast into the typed field
    // and kept for listener removal.
    View view;
    target.mapView = Utils
        .findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.linear_yijianyc = Utils
        .findRequiredViewAsType(source, R.id.linear_yijianyc, "field 'linear_yijianyc'",
            LinearLayout.class);
    // Looked up as a plain View first, because the same object is needed for the typed field and
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.rl_refresh, "field 'rl_refresh' and method 'onClick'");
    target.rl_refresh = Utils.castView(view, R.id.rl_refresh, "field 'rl_refresh'",
        RelativeLayout.class);
    rlRefreshView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // then calls doClick; every handler in this constructor passes the clicked view to the same
    // target.onClick, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_home_cars_info = Utils
        .findRequiredViewAsType(source, R.id.ll_home_cars_info, "field 'll_home_cars_info'",
            LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_user_car, "field 'rl_user_car' and method 'onClick'");
    target.rl_user_car = Utils.castView(view, R.id.rl_user_car, "field 'rl_user_car'",
        RelativeLayout.class);
    rlUserCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYijianyc = Utils
        .findRequiredViewAsType(source, R.id.tv_yijianyc, "field 'tvYijianyc'", TextView.class);
    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
            RecyclerView.class);
    // castView checks this view against LinearLayout; if the layout gives this id another view
    // type, binding fails here instead of at first use.
    view = Utils.findRequiredView(source, R.id.rl_same_get, "field 'rl_same_get' and method 'onClick'");
    target.rl_same_get = Utils.castView(view, R.id.rl_same_get, "field 'rl_same_get'",
        LinearLayout.class);
    rlSameGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tong, "field 'tvTong' and method 'onClick'");
    target.tvTong = Utils.castView(view, R.id.tv_tong, "field 'tvTong'", TextView.class);
    tvTongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_return_car = Utils
        .findRequiredViewAsType(source, R.id.iv_return_car, "field 'iv_return_car'", ImageView.class);
    target.tv_get_car_address = Utils
        .findRequiredViewAsType(source, R.id.tv_get_car_address, "field 'tv_get_car_address'",
            TextView.class);
    target.tv_return_address = Utils
        .findRequiredViewAsType(source, R.id.tv_return_address, "field 'tv_return_address'",
            TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_friend, "field 'iv_share_friend' and method 'onClick'");
    target.iv_share_friend = Utils
        .castView(view, R.id.iv_share_friend, "field 'iv_share_friend'", ImageView.class);
    ivShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guideTips = Utils
        .findRequiredViewAsType(source, R.id.guide_tips, "field 'guideTips'", HomeGuideTips.class);
    view = Utils.findRequiredView(source, R.id.rela_search_network, "field 'relaSearchNetwork' and method 'onClick'");
    target.relaSearchNetwork = Utils
        .castView(view, R.id.rela_search_network, "field 'relaSearchNetwork'",
            RelativeLayout.class);
    relaSearchNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gtxiangqing, "field 'lLGtXiangqing' and method 'onClick'");
    target.lLGtXiangqing = Utils.castView(view, R.id.ll_gtxiangqing, "field 'lLGtXiangqing'",
        LinearLayout.class);
    lLGtXiangqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_hcwd, "field 'relaHcwd' and method 'onClick'");
    target.relaHcwd = Utils.castView(view, R.id.rela_hcwd, "field 'relaHcwd'", RelativeLayout.class);
    relaHcwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Custom views from the app's view package are bound the same way as framework views; their
    // class in the layout must match the field type or the cast fails.
    target.topCountDown = Utils
        .findRequiredViewAsType(source, R.id.top_count_down, "field 'topCountDown'",
            TopCountDownTips.class);
    target.pickCar = Utils.findRequiredViewAsType(source, R.id.pick_car, "field 'pickCar'", HomePickCar.class);
    target.useCar = Utils.findRequiredViewAsType(source, R.id.use_car, "field 'useCar'", HomeUseCar.class);
    view = Utils.findRequiredView(source, R.id.iv_shouye_right, "field 'iv_shouye_right' and method 'onClick'");
    target.iv_shouye_right = Utils
        .castView(view, R.id.iv_shouye_right, "field 'iv_shouye_right'", ImageView.class);
    ivShouyeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shouye_right_dh, "field 'iv_shouye_right_dh' and method 'onClick'");
    target.iv_shouye_right_dh = Utils
        .castView(view, R.id.iv_shouye_right_dh, "field 'iv_shouye_right_dh'", ImageView.class);
    ivShouyeRightDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_js_guanggao, "field 'iv_js_guanggao' and method 'onClick'");
    target.iv_js_guanggao = Utils
        .castView(view, R.id.iv_js_guanggao, "field 'iv_js_guanggao'", ImageView.class);
    ivJsGuanggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragm_banner = Utils
        .findRequiredViewAsType(source, R.id.fragm_banner, "field 'fragm_banner'",
            FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here: the description names no field, so this view is reachable
    // only through rlLocationView.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call clears this.target.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be nulled
    // through it.
    RealTimeCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy while the fragment
    // object stays alive.
    target.mapView = null;
    target.linear_yijianyc = null;
    target.rl_refresh = null;
    target.ll_home_cars_info = null;
    target.rl_user_car = null;
    target.tvYijianyc = null;
    target.recyclerView = null;
    target.rl_same_get = null;
    target.tvTong = null;
    target.iv_return_car = null;
    target.tv_get_car_address = null;
    target.tv_return_address = null;
    target.iv_share_friend = null;
    target.guideTips = null;
    target.relaSearchNetwork = null;
    target.lLGtXiangqing = null;
    target.relaHcwd = null;
    target.topCountDown = null;
    target.pickCar = null;
    target.useCar = null;
    target.iv_shouye_right = null;
    target.iv_shouye_right_dh = null;
    target.iv_js_guanggao = null;
    target.fragm_banner = null;
    target.img_close = null;

    // Listeners are removed through the binding's own references; otherwise these views would keep
    // anonymous listeners that hold target, and the fragment would stay reachable from the views.
    rlRefreshView.setOnClickListener(null);
    rlRefreshView = null;
    rlUserCarView.setOnClickListener(null);
    rlUserCarView = null;
    rlSameGetView.setOnClickListener(null);
    rlSameGetView = null;
    tvTongView.setOnClickListener(null);
    tvTongView = null;
    ivShareFriendView.setOnClickListener(null);
    ivShareFriendView = null;
    relaSearchNetworkView.setOnClickListener(null);
    relaSearchNetworkView = null;
    lLGtXiangqingView.setOnClickListener(null);
    lLGtXiangqingView = null;
    relaHcwdView.setOnClickListener(null);
    relaHcwdView = null;
    ivShouyeRightView.setOnClickListener(null);
    ivShouyeRightView = null;
    ivShouyeRightDhView.setOnClickListener(null);
    ivShouyeRightDhView = null;
    ivJsGuanggaoView.setOnClickListener(null);
    ivJsGuanggaoView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
