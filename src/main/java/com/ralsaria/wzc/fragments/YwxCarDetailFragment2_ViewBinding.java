/*
 * Connects a car-detail fragment to the views in its inflated layout, and later undoes that, under
 * ButterKnife's Unbinder contract. The constructor finds each required view by resource id in
 * source, casts it and stores it in the matching fragment field. Four of those views also get a
 * debounced click listener that forwards to the fragment's single onClick method. This object
 * keeps its own references to those four views so that unbind can remove their listeners after it
 * has nulled the fragment's fields. unbind may run only once, after the constructor.
 */
package com.ralsaria.wzc.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.widget.BatteryStatus;

public class YwxCarDetailFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second call is detected.
   */
  private YwxCarDetailFragment2 target;

  /**
   * This field and the next three are kept only so unbind can detach the listener on each
   * clickable view. The fragment's own field for each view is cleared separately.
   */
  private View relatXianxingView;

  private View linearJjgzView;

  private View llTabOneView;

  private View llTabTwoView;

  /**
   * If any id is absent from source, or a view is not of the expected class, the library lookup
   * throws IllegalStateException quoting the description string. A layout mismatch therefore fails
   * when the binding is created rather than leaving a null field.
   */
  public YwxCarDetailFragment2_ViewBinding(final YwxCarDetailFragment2 target, View source) {
    this.target = target;

    // A reused temporary for the views that need both a field and a click listener.
    View view;
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.ll_yuan_dian_qu_haun = Utils.findRequiredViewAsType(source, R.id.ll_yuan_dian_qu_haun, "field 'll_yuan_dian_qu_haun'", LinearLayout.class);
    // The view is fetched untyped first because it is both cast into the field and given a
    // listener. The description names both uses so the error text covers either one.
    view = Utils.findRequiredView(source, R.id.relat_xianxing, "field 'relat_xianxing' and method 'onClick'");
    target.relat_xianxing = Utils.castView(view, R.id.relat_xianxing, "field 'relat_xianxing'", RelativeLayout.class);
    relatXianxingView = view;
    // The debouncing listener drops rapid repeat taps before calling doClick, so a double tap
    // reaches onClick once. The tapped view is passed on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_series_name = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'tv_series_name'", TextView.class);
    target.tv_car_sweptVolume = Utils.findRequiredViewAsType(source, R.id.tv_car_sweptVolume, "field 'tv_car_sweptVolume'", TextView.class);
    target.ll_car_info_des = Utils.findRequiredViewAsType(source, R.id.ll_car_info_des, "field 'll_car_info_des'", LinearLayout.class);
    // The cast checks that the layout really uses the app's BatteryStatus widget at this id.
    target.battery = Utils.findRequiredViewAsType(source, R.id.battery, "field 'battery'", BatteryStatus.class);
    target.tv_electric_percent = Utils.findRequiredViewAsType(source, R.id.tv_electric_percent, "field 'tv_electric_percent'", TextView.class);
    target.tv_lisfl = Utils.findRequiredViewAsType(source, R.id.tv_lisfl, "field 'tv_lisfl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_jjgz, "field 'linear_jjgz' and method 'onClick'");
    target.linear_jjgz = Utils.castView(view, R.id.linear_jjgz, "field 'linear_jjgz'", LinearLayout.class);
    linearJjgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two tab containers share onClick with the other clickable views. Only the view passed to
    // onClick distinguishes which one was tapped.
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "field 'll_tab_one' and method 'onClick'");
    target.ll_tab_one = Utils.castView(view, R.id.ll_tab_one, "field 'll_tab_one'", LinearLayout.class);
    llTabOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_two, "field 'll_tab_two' and method 'onClick'");
    target.ll_tab_two = Utils.castView(view, R.id.ll_tab_two, "field 'll_tab_two'", LinearLayout.class);
    llTabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_brand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'iv_brand'", ImageView.class);
    target.tv_tab_one_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_one_desc1, "field 'tv_tab_one_desc1'", TextView.class);
    target.tv_tab_one_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_one_desc2, "field 'tv_tab_one_desc2'", TextView.class);
    target.tv_tab_two_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_two_desc1, "field 'tv_tab_two_desc1'", TextView.class);
    target.tv_tab_two_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_two_desc2, "field 'tv_tab_two_desc2'", TextView.class);
  }

  @Override
  public void unbind() {
    YwxCarDetailFragment2 target = this.target;
    // target is read and cleared before any other work, so a repeated unbind throws here.
    // Otherwise it would reach the view references below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no references into the view tree after
    // unbind.
    target.imgCar = null;
    target.tv_car_name = null;
    target.ll_yuan_dian_qu_haun = null;
    target.relat_xianxing = null;
    target.tv_series_name = null;
    target.tv_car_sweptVolume = null;
    target.ll_car_info_des = null;
    target.battery = null;
    target.tv_electric_percent = null;
    target.tv_lisfl = null;
    target.linear_jjgz = null;
    target.ll_tab_one = null;
    target.ll_tab_two = null;
    target.tv_tab_one = null;
    target.tv_tab_two = null;
    target.viewpager = null;
    target.iv_brand = null;
    target.tv_tab_one_desc1 = null;
    target.tv_tab_one_desc2 = null;
    target.tv_tab_two_desc1 = null;
    target.tv_tab_two_desc2 = null;

    // Each anonymous listener captures target. Removing them stops the views from keeping the
    // fragment reachable.
    relatXianxingView.setOnClickListener(null);
    relatXianxingView = null;
    linearJjgzView.setOnClickListener(null);
    linearJjgzView = null;
    llTabOneView.setOnClickListener(null);
    llTabOneView = null;
    llTabTwoView.setOnClickListener(null);
    llTabTwoView = null;
  }
}
