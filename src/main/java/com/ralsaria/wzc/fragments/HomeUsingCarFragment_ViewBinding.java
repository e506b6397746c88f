/*
 * Connects HomeUsingCarFragment to the views of an inflated layout and later lets go of them. The
 * constructor looks up each view in source by id, checks it against the type of the target's field
 * and stores it in that field. 42 of those views also get a debouncing click listener that
 * forwards each click to the single target.onClick method. Each clickable view is also kept in a
 * private field here, because unbind nulls the target's fields first and still needs a handle to
 * remove the listeners afterwards. Binding happens once per instance, and unbind succeeds only
 * once; a second call throws.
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
import com.ralsaria.wzc.view.TopCountDownTips;
import com.ralsaria.wzc.widget.BatteryStatus;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind when
 * the bound views should be released; apart from that call, the class offers only its constructor.
 */
public class HomeUsingCarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills; set in the constructor and set to null by unbind,
   * which treats that null as the sign that the bindings are already cleared.
   */
  private HomeUsingCarFragment target;

  /**
   * Each field from here to the last one below holds one view that got a click listener in the
   * constructor; unbind reads them to remove those listeners and then nulls them. Apart from
   * target, they are the only references this object keeps.
   */
  private View view2131296951;
  private View view2131296952;
  private View view2131296938;
  private View view2131296950;
  private View view2131296930;
  private View view2131296976;
  private View view2131296968;
  private View view2131296977;
  private View view2131296970;
  private View view2131297464;
  private View view2131296958;
  private View view2131296598;
  private View view2131297517;
  private View view2131296859;
  private View view2131296468;
  private View view2131296469;
  private View view2131296922;
  private View view2131296719;
  private View view2131296921;
  private View view2131296646;
  private View view2131296492;
  private View view2131296519;
  private View view2131296652;
  private View view2131297280;
  private View view2131297260;
  private View view2131297179;
  private View view2131297193;
  private View view2131296505;
  private View view2131296502;
  private View view2131296514;
  private View view2131297502;
  private View view2131297271;
  private View view2131297394;
  private View view2131297327;
  private View view2131296599;
  private View view2131296600;
  private View view2131296571;
  private View view2131296498;
  private View view2131297350;
  private View view2131296653;
  private View view2131296638;
  private View view2131297395;

  /**
   * Binds from top to bottom. source must already contain every id used below, because each lookup
   * is a required one: a missing id or a view of the wrong type throws IllegalStateException
   * naming the field, and no later line runs. The anonymous listeners capture target, so the
   * parameter must stay effectively final.
   */
  public HomeUsingCarFragment_ViewBinding(HomeUsingCarFragment target, View source) {
    // Stored before any lookup. If a lookup throws, the caller never receives this object, so
    // unbind can never run on a half-bound instance.
    this.target = target;

    // Views with no click handler take this single step, which looks up the view and checks its
    // type together; the quoted field name appears only in error messages.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // Scratch local reused for each clickable view: it is needed as a plain View to attach the
    // listener and to be remembered, and cast to the field's type for the target.
    View view;
    // The description names both the field and the onClick method, so an error for a missing view
    // shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.rl_location_q, "field 'rl_location_q' and method 'onClick'");
    // castView checks the type apart from the lookup; the same object goes into the target's field
    // and, as a plain View, into the listener field below.
    target.rl_location_q = Utils.castView(view, R.id.rl_location_q, "field 'rl_location_q'", RelativeLayout.class);
    // Kept here because unbind nulls target.rl_location_q before it removes listeners and would
    // otherwise have no reference to this view.
    view2131296951 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances and
    // turns it back on through a post to the main thread. For example, if rl_location_q and then
    // rl_refresh are tapped before that post runs, only the rl_location_q tap reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick runs only for a click the debounce lets through; p0 is the view the listener was
      // set on, here the same object as rl_location_q.
      @Override
      public void doClick(View p0) {
        // All 42 listeners call this one method with their own view, so p0 is the only thing that
        // tells target.onClick which control fired.
        target.onClick(p0);
      }
    });
    // The same find, cast, remember and listen sequence repeats for each clickable view below;
    // only the id, the declared field type and the listener field change.
    view = Utils.findRequiredView(source, R.id.rl_location_y, "field 'rl_location_y' and method 'onClick'");
    target.rl_location_y = Utils.castView(view, R.id.rl_location_y, "field 'rl_location_y'", RelativeLayout.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dh_y, "field 'rl_dh_y' and method 'onClick'");
    target.rl_dh_y = Utils.castView(view, R.id.rl_dh_y, "field 'rl_dh_y'", RelativeLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rl_location' and method 'onClick'");
    target.rl_location = Utils.castView(view, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_banshou, "field 'rl_banshou' and method 'onClick'");
    target.rl_banshou = Utils.castView(view, R.id.rl_banshou, "field 'rl_banshou'", RelativeLayout.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_use_banshou, "field 'rl_use_banshou' and method 'onClick'");
    target.rl_use_banshou = Utils.castView(view, R.id.rl_use_banshou, "field 'rl_use_banshou'", RelativeLayout.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refresh, "field 'rl_refresh' and method 'onClick'");
    target.rl_refresh = Utils.castView(view, R.id.rl_refresh, "field 'rl_refresh'", RelativeLayout.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are assigned to the target only; this class keeps no copy,
    // and unbind just nulls the target's field.
    target.ll_home_cars_info = Utils.findRequiredViewAsType(source, R.id.ll_home_cars_info, "field 'll_home_cars_info'", LinearLayout.class);
    // Only the reference is supplied; nothing in this class sets up the list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_car, "field 'rl_user_car' and method 'onClick'");
    target.rl_user_car = Utils.castView(view, R.id.rl_user_car, "field 'rl_user_car'", RelativeLayout.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYijianyc = Utils.findRequiredViewAsType(source, R.id.tv_yijianyc, "field 'tvYijianyc'", TextView.class);
    target.linear_yijianyc = Utils.findRequiredViewAsType(source, R.id.linear_yijianyc, "field 'linear_yijianyc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_same_get, "field 'rl_same_get' and method 'onClick'");
    // The cast follows the field's declared type, not the id: this view must be a LinearLayout, so
    // changing its element in the layout means changing the target field as well.
    target.rl_same_get = Utils.castView(view, R.id.rl_same_get, "field 'rl_same_get'", LinearLayout.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tv_tong and the field tvTong are joined only by this line and the next; renaming
    // either side means editing both here and keeping the quoted name in step.
    view = Utils.findRequiredView(source, R.id.tv_tong, "field 'tvTong' and method 'onClick'");
    target.tvTong = Utils.castView(view, R.id.tv_tong, "field 'tvTong'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another run of display views without listeners; a missing id among them still stops binding
    // with an exception.
    target.iv_return_car = Utils.findRequiredViewAsType(source, R.id.iv_return_car, "field 'iv_return_car'", ImageView.class);
    target.tv_get_car_address = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address, "field 'tv_get_car_address'", TextView.class);
    target.tv_return_address = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'tv_return_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mylocation, "field 'rl_mylocation' and method 'onClick'");
    target.rl_mylocation = Utils.castView(view, R.id.rl_mylocation, "field 'rl_mylocation'", RelativeLayout.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_friend, "field 'iv_share_friend' and method 'onClick'");
    target.iv_share_friend = Utils.castView(view, R.id.iv_share_friend, "field 'iv_share_friend'", ImageView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userCar, "field 'userCar' and method 'onClick'");
    target.userCar = Utils.castView(view, R.id.userCar, "field 'userCar'", LinearLayout.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, sitting between clickable views; order in this constructor does
    // not depend on the layout's order.
    target.ly_traffic_control_tip = Utils.findRequiredViewAsType(source, R.id.ly_traffic_control_tip, "field 'ly_traffic_control_tip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.notRegister, "field 'notRegister' and method 'onClick'");
    target.notRegister = Utils.castView(view, R.id.notRegister, "field 'notRegister'", LinearLayout.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_home_wzwzf = Utils.findRequiredViewAsType(source, R.id.ll_home_wzwzf, "field 'll_home_wzwzf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hone_illegal, "field 'hone_illegal' and method 'onClick'");
    target.hone_illegal = Utils.castView(view, R.id.hone_illegal, "field 'hone_illegal'", LinearLayout.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hone_weizhifu_order, "field 'hone_weizhifu_order' and method 'onClick'");
    target.hone_weizhifu_order = Utils.castView(view, R.id.hone_weizhifu_order, "field 'hone_weizhifu_order'", LinearLayout.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id rela_search_network maps to relaSearchNetwork; the mismatch in spelling is fine,
    // because the pairing exists only in these lines.
    view = Utils.findRequiredView(source, R.id.rela_search_network, "field 'relaSearchNetwork' and method 'onClick'");
    target.relaSearchNetwork = Utils.castView(view, R.id.rela_search_network, "field 'relaSearchNetwork'", RelativeLayout.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gtxiangqing, "field 'lLGtXiangqing' and method 'onClick'");
    target.lLGtXiangqing = Utils.castView(view, R.id.ll_gtxiangqing, "field 'lLGtXiangqing'", LinearLayout.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_hcwd, "field 'relaHcwd' and method 'onClick'");
    target.relaHcwd = Utils.castView(view, R.id.rela_hcwd, "field 'relaHcwd'", RelativeLayout.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // TopCountDownTips is a project view type; the check passes for that class or a subclass and
    // fails binding for anything else.
    target.topCountDown = Utils.findRequiredViewAsType(source, R.id.top_count_down, "field 'topCountDown'", TopCountDownTips.class);
    target.homePickCar = Utils.findRequiredViewAsType(source, R.id.home_pick_car, "field 'homePickCar'", LinearLayout.class);
    target.img_mmchuxing_q = Utils.findRequiredViewAsType(source, R.id.img_mmchuxing_q, "field 'img_mmchuxing_q'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_qcdh, "field 'linear_qcdh' and method 'onClick'");
    target.linear_qcdh = Utils.castView(view, R.id.linear_qcdh, "field 'linear_qcdh'", LinearLayout.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // homeUsingCar and homePickCar above are both plain LinearLayout references; this class sets
    // nothing on them.
    target.homeUsingCar = Utils.findRequiredViewAsType(source, R.id.home_using_car, "field 'homeUsingCar'", LinearLayout.class);
    target.img_mmchuxing_h = Utils.findRequiredViewAsType(source, R.id.img_mmchuxing_h, "field 'img_mmchuxing_h'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_cancleOrder, "field 'imgCancleOrder' and method 'onClick'");
    target.imgCancleOrder = Utils.castView(view, R.id.img_cancleOrder, "field 'imgCancleOrder'", ImageView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tv_order_cancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_yongche, "field 'imgYongche' and method 'onClick'");
    target.imgYongche = Utils.castView(view, R.id.img_yongche, "field 'imgYongche'", ImageView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xq, "field 'linear_xq' and method 'onClick'");
    target.linear_xq = Utils.castView(view, R.id.linear_xq, "field 'linear_xq'", LinearLayout.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huanchewd, "field 'tvHuanchewd' and method 'onClick'");
    target.tvHuanchewd = Utils.castView(view, R.id.tv_huanchewd, "field 'tvHuanchewd'", TextView.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feiyongyg, "field 'tvFeiyongyg' and method 'onClick'");
    target.tvFeiyongyg = Utils.castView(view, R.id.tv_feiyongyg, "field 'tvFeiyongyg'", TextView.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callkefu, "field 'tvCallkefu' and method 'onClick'");
    target.tvCallkefu = Utils.castView(view, R.id.tv_callkefu, "field 'tvCallkefu'", TextView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carcard, "field 'tvCarcard' and method 'onClick'");
    target.tvCarcard = Utils.castView(view, R.id.tv_carcard, "field 'tvCarcard'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mingdi, "field 'imgMingdi' and method 'onClick'");
    target.imgMingdi = Utils.castView(view, R.id.img_mingdi, "field 'imgMingdi'", ImageView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kaisuo, "field 'imgKaisuo' and method 'onClick'");
    target.imgKaisuo = Utils.castView(view, R.id.img_kaisuo, "field 'imgKaisuo'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_suomen, "field 'imgSuomen' and method 'onClick'");
    target.imgSuomen = Utils.castView(view, R.id.img_suomen, "field 'imgSuomen'", ImageView.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaoche, "field 'tvZhaoche' and method 'onClick'");
    target.tvZhaoche = Utils.castView(view, R.id.tv_zhaoche, "field 'tvZhaoche'", ImageView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gobackcar, "field 'tvGobackcar' and method 'onClick'");
    target.tvGobackcar = Utils.castView(view, R.id.tv_gobackcar, "field 'tvGobackcar'", TextView.class);
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relet, "field 'tvRelet' and method 'onClick'");
    target.tvRelet = Utils.castView(view, R.id.tv_relet, "field 'tvRelet'", TextView.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pick views from here and the user views further down are bound without listeners;
    // nothing in this class sets their content.
    target.tvCarCardPick = Utils.findRequiredViewAsType(source, R.id.tv_car_card_pick, "field 'tvCarCardPick'", TextView.class);
    target.tvXianxingPick = Utils.findRequiredViewAsType(source, R.id.tv_xianxing_pick, "field 'tvXianxingPick'", TextView.class);
    target.tvCarnamePick = Utils.findRequiredViewAsType(source, R.id.tv_carname_pick, "field 'tvCarnamePick'", TextView.class);
    // BatteryStatus is a project widget; a layout element of another type at battery_pick stops
    // binding here.
    target.batteryPick = Utils.findRequiredViewAsType(source, R.id.battery_pick, "field 'batteryPick'", BatteryStatus.class);
    target.tvDianlaingPick = Utils.findRequiredViewAsType(source, R.id.tv_dianlaing_pick, "field 'tvDianlaingPick'", TextView.class);
    target.tvXuhangPick = Utils.findRequiredViewAsType(source, R.id.tv_xuhang_pick, "field 'tvXuhangPick'", TextView.class);
    target.tvWdNamePick = Utils.findRequiredViewAsType(source, R.id.tv_wd_name_pick, "field 'tvWdNamePick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mingdi_pick, "field 'tvMingdiPick' and method 'onClick'");
    target.tvMingdiPick = Utils.castView(view, R.id.tv_mingdi_pick, "field 'tvMingdiPick'", ImageView.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgCarPick = Utils.findRequiredViewAsType(source, R.id.img_car_pick, "field 'imgCarPick'", ImageView.class);
    // tvCarNameUser and tvCarnameUser, two lines below, differ only in letter case and come from
    // different ids, tv_car_name_user and tv_carname_user; swapping them would bind the wrong view
    // without any error.
    target.tvCarNameUser = Utils.findRequiredViewAsType(source, R.id.tv_car_name_user, "field 'tvCarNameUser'", TextView.class);
    target.tvXianxingUser = Utils.findRequiredViewAsType(source, R.id.tv_xianxing_user, "field 'tvXianxingUser'", TextView.class);
    target.tvCarnameUser = Utils.findRequiredViewAsType(source, R.id.tv_carname_user, "field 'tvCarnameUser'", TextView.class);
    target.batteryUser = Utils.findRequiredViewAsType(source, R.id.battery_user, "field 'batteryUser'", BatteryStatus.class);
    target.tvDianlaingUser = Utils.findRequiredViewAsType(source, R.id.tv_dianlaing_user, "field 'tvDianlaingUser'", TextView.class);
    target.tvXuhangUser = Utils.findRequiredViewAsType(source, R.id.tv_xuhang_user, "field 'tvXuhangUser'", TextView.class);
    target.tvTcwNumUser = Utils.findRequiredViewAsType(source, R.id.tv_tcw_num_user, "field 'tvTcwNumUser'", TextView.class);
    target.tvEwaiMoneyUser = Utils.findRequiredViewAsType(source, R.id.tv_ewai_money_user, "field 'tvEwaiMoneyUser'", TextView.class);
    target.imgCarUser = Utils.findRequiredViewAsType(source, R.id.img_car_user, "field 'imgCarUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shouye_right, "field 'iv_shouye_right' and method 'onClick'");
    target.iv_shouye_right = Utils.castView(view, R.id.iv_shouye_right, "field 'iv_shouye_right'", ImageView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shouye_right_dh, "field 'iv_shouye_right_dh' and method 'onClick'");
    target.iv_shouye_right_dh = Utils.castView(view, R.id.iv_shouye_right_dh, "field 'iv_shouye_right_dh'", ImageView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_js_guanggao, "field 'iv_js_guanggao' and method 'onClick'");
    target.iv_js_guanggao = Utils.castView(view, R.id.iv_js_guanggao, "field 'iv_js_guanggao'", ImageView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The FrameLayout gets no listener, while img_close just below it does.
    target.fragm_banner = Utils.findRequiredViewAsType(source, R.id.fragm_banner, "field 'fragm_banner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The online, offline and battery-life layouts for both the _q and _h groups are bound for the
    // target's use only and get no listener.
    target.ll_online_q = Utils.findRequiredViewAsType(source, R.id.ll_online_q, "field 'll_online_q'", LinearLayout.class);
    target.ll_offline_q = Utils.findRequiredViewAsType(source, R.id.ll_offline_q, "field 'll_offline_q'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_cancel_offline, "field 'tv_order_cancel_offline' and method 'onClick'");
    target.tv_order_cancel_offline = Utils.castView(view, R.id.tv_order_cancel_offline, "field 'tv_order_cancel_offline'", TextView.class);
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_battery_life_q = Utils.findRequiredViewAsType(source, R.id.ll_battery_life_q, "field 'll_battery_life_q'", LinearLayout.class);
    target.ll_online_h = Utils.findRequiredViewAsType(source, R.id.ll_online_h, "field 'll_online_h'", LinearLayout.class);
    target.ll_offline_h = Utils.findRequiredViewAsType(source, R.id.ll_offline_h, "field 'll_offline_h'", LinearLayout.class);
    target.ll_battery_life_h = Utils.findRequiredViewAsType(source, R.id.ll_battery_life_h, "field 'll_battery_life_h'", LinearLayout.class);
    target.tv_wd_name_hc = Utils.findRequiredViewAsType(source, R.id.tv_wd_name_hc, "field 'tv_wd_name_hc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_xq_hc, "field 'linear_xq_hc' and method 'onClick'");
    target.linear_xq_hc = Utils.castView(view, R.id.linear_xq_hc, "field 'linear_xq_hc'", LinearLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_hcdh, "field 'linear_hcdh' and method 'onClick'");
    target.linear_hcdh = Utils.castView(view, R.id.linear_hcdh, "field 'linear_hcdh'", LinearLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding in the constructor; it runs only if every required lookup above succeeded.
    view = Utils.findRequiredView(source, R.id.tv_relet_offline, "field 'tv_relet_offline' and method 'onClick'");
    target.tv_relet_offline = Utils.castView(view, R.id.tv_relet_offline, "field 'tv_relet_offline'", TextView.class);
    // Must be stored like the others, because unbind calls setOnClickListener on this field with
    // no null check.
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the other 41 listeners, this one passes its view straight to onClick and holds no
        // state of its own.
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target's view fields, then detaches and forgets each stored listener. The first
   * call finds target set, nulls it and clears everything; a second call finds target null and
   * throws IllegalStateException before it touches any field.
   */
  @Override
  public void unbind() {
    // The local copy lets this.target be cleared at once while the rest of the method still works
    // on the fragment.
    HomeUsingCarFragment target = this.target;
    // The message reports repeated use; a caller that may unbind twice has to guard the call
    // itself.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that from this point on a further call fails at the check
    // above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the layout's views, so those views can
    // be collected once the layout is gone even while the fragment lives on; code in the target
    // that reads these fields after unbind sees null.
    target.mapView = null;
    target.rl_location_q = null;
    target.rl_location_y = null;
    target.rl_dh_y = null;
    target.rl_location = null;
    target.rl_banshou = null;
    target.rl_use_banshou = null;
    target.rl_refresh = null;
    target.ll_home_cars_info = null;
    target.recyclerView = null;
    target.rl_user_car = null;
    target.tvYijianyc = null;
    target.linear_yijianyc = null;
    target.rl_same_get = null;
    target.tvTong = null;
    target.iv_return_car = null;
    target.tv_get_car_address = null;
    target.tv_return_address = null;
    target.rl_mylocation = null;
    target.iv_share_friend = null;
    target.userCar = null;
    target.ly_traffic_control_tip = null;
    target.notRegister = null;
    target.ll_home_wzwzf = null;
    target.hone_illegal = null;
    target.hone_weizhifu_order = null;
    target.relaSearchNetwork = null;
    target.lLGtXiangqing = null;
    target.relaHcwd = null;
    target.topCountDown = null;
    target.homePickCar = null;
    target.img_mmchuxing_q = null;
    target.linear_qcdh = null;
    target.homeUsingCar = null;
    target.img_mmchuxing_h = null;
    target.imgCancleOrder = null;
    target.tv_order_cancel = null;
    target.imgYongche = null;
    target.linear_xq = null;
    target.tvHuanchewd = null;
    target.tvFeiyongyg = null;
    target.tvCallkefu = null;
    target.tvCarcard = null;
    target.imgMingdi = null;
    target.imgKaisuo = null;
    target.imgSuomen = null;
    target.tvZhaoche = null;
    target.tvGobackcar = null;
    target.tvRelet = null;
    target.tvCarCardPick = null;
    target.tvXianxingPick = null;
    target.tvCarnamePick = null;
    target.batteryPick = null;
    target.tvDianlaingPick = null;
    target.tvXuhangPick = null;
    target.tvWdNamePick = null;
    target.tvMingdiPick = null;
    target.imgCarPick = null;
    target.tvCarNameUser = null;
    target.tvXianxingUser = null;
    target.tvCarnameUser = null;
    target.batteryUser = null;
    target.tvDianlaingUser = null;
    target.tvXuhangUser = null;
    target.tvTcwNumUser = null;
    target.tvEwaiMoneyUser = null;
    target.imgCarUser = null;
    target.iv_shouye_right = null;
    target.iv_shouye_right_dh = null;
    target.iv_js_guanggao = null;
    target.fragm_banner = null;
    target.img_close = null;
    target.ll_online_q = null;
    target.ll_offline_q = null;
    target.tv_order_cancel_offline = null;
    target.ll_battery_life_q = null;
    target.ll_online_h = null;
    target.ll_offline_h = null;
    target.ll_battery_life_h = null;
    target.tv_wd_name_hc = null;
    target.linear_xq_hc = null;
    target.linear_hcdh = null;
    target.tv_relet_offline = null;

    // Listeners are removed only after the target's fields are nulled, using the copies kept in
    // this class. Each anonymous listener holds the fragment through the captured target, so a
    // listener left on a view would keep the fragment reachable from that view.
    view2131296951.setOnClickListener(null);
    // Dropping this object's own reference too means the unbinder holds no view once the sequence
    // ends.
    view2131296951 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    // Last listener removed; after the next line this object holds neither the fragment nor any
    // view.
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
  }
}
