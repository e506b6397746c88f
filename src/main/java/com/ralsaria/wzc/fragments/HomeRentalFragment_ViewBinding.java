/*
 * Binds the layout views of a HomeRentalFragment to its fields and routes taps on 29 views to the
 * fragment's single onClick method, using ButterKnife's helper classes. The constructor runs once
 * against the inflated root view. It looks up each id, checks its widget type, stores it on the
 * fragment and, for clickable ids, keeps the view in a private field and attaches a debouncing
 * listener. unbind() undoes this: it nulls the fragment's view fields, then detaches every
 * listener through the kept references, and it may be called only once per binding.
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

import com.amap.api.maps.MapView;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.view.BookingInfoView;
import com.ralsaria.wzc.view.TopCountDownTips;
import com.ralsaria.wzc.widget.BatteryStatus;

/**
 * Binding object for one fragment instance, used as an Unbinder. The fragment keeps it and calls
 * unbind() when its views should be released. A new instance is needed for each inflation of the
 * layout, because the constructor is the only place that looks views up.
 */
public class HomeRentalFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null here as the "already cleared"
     * marker, so it must not be reset elsewhere.
     */
    private HomeRentalFragment target;

    /**
     * Each ...Bound field keeps the clickable view itself, separate from the fragment's typed
     * field, so unbind() can still reach the view to remove its listener after the fragment's
     * fields are nulled. For rlBanshouBound and rlUseBanshouBound this is the only reference kept,
     * since the fragment has no field for those ids.
     */
    private View rlBookMoreUseBound;
    private View rlBookMorePickBound;
    private View rlLocationQBound;
    private View linearXqBound;
    private View linearQcdhBound;
    private View imgCancleOrderBound;
    private View imgYongcheBound;
    private View tvMingdiPickBound;
    private View rlLocationYBound;
    private View tvHuanchewdBound;
    private View tvFeiyongygBound;
    private View tvCallkefuBound;
    private View tvCarcardBound;
    private View imgMingdiBound;
    private View imgKaisuoBound;
    private View imgSuomenBound;
    private View tvZhaocheBound;
    private View rlDhYBound;
    private View tvGobackcarBound;
    private View ivAdImgBound;
    private View ivShouyeRightDhBound;
    private View tvReletBound;
    private View tvIdentificationBound;
    private View tvOrderCancelOfflineBound;
    private View linearXqHcBound;
    private View linearHcdhBound;
    private View tvReletOfflineBound;
    private View rlBanshouBound;
    private View rlUseBanshouBound;

    /**
     * Precondition: source must be the root of the fragment's inflated layout and must contain
     * every id below. The lookups run top to bottom and the first missing or mistyped view throws,
     * which ends construction midway: fields assigned before that point stay set on the fragment,
     * and no binding object is returned to unbind them.
     */
    public HomeRentalFragment_ViewBinding(final HomeRentalFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType combines a lookup by id with a checked cast. It throws
        // IllegalStateException if the id is absent from source or if the view is not of the given
        // class. The quoted string names the field in that error message and is not used
        // otherwise.
        target.linear_changduanzu = Utils.findRequiredViewAsType(source, R.id.linear_changduanzu, "field 'linear_changduanzu'", LinearLayout.class);
        target.layout_booking_info = Utils.findRequiredViewAsType(source, R.id.layout_booking_info, "field 'layout_booking_info'", BookingInfoView.class);
        target.rv_order_list = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rv_order_list'", RecyclerView.class);
        target.fragmentCdzUsingCar = Utils.findRequiredViewAsType(source, R.id.fragment_cdz_using_car, "field 'fragmentCdzUsingCar'", RelativeLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.topCountDown = Utils.findRequiredViewAsType(source, R.id.top_count_down, "field 'topCountDown'", TopCountDownTips.class);
        target.ly_traffic_control_tip = Utils.findRequiredViewAsType(source, R.id.ly_traffic_control_tip, "field 'ly_traffic_control_tip'", LinearLayout.class);
        // Reused for every clickable id, so it holds only the most recently found view; each value
        // is copied into its own ...Bound field before the next lookup overwrites it.
        View view;
        // Clickable ids use a two-step form instead of findRequiredViewAsType: find the view once,
        // cast it for the fragment's field, keep the uncast View for unbind(), then attach the
        // listener. The description also mentions the method, so a failed lookup reports both the
        // field and the click binding.
        view = Utils.findRequiredView(source, R.id.rl_book_more_use, "field 'rl_book_more_use' and method 'onClick'");
        target.rl_book_more_use = Utils.castView(view, R.id.rl_book_more_use, "field 'rl_book_more_use'", RelativeLayout.class);
        rlBookMoreUseBound = view;
        // DebouncingOnClickListener forwards a click to doClick only when no earlier click is
        // still pending. It re-enables itself by posting to the main thread, so a double tap
        // delivered in the same pass runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same target.onClick and passes the
                // tapped view. The fragment must tell them apart by v.getId(); for example, a tap
                // on linear_xq_hc arrives with v.getId() == R.id.linear_xq_hc, not R.id.linear_xq.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_book_more_pick, "field 'rl_book_more_pick' and method 'onClick'");
        target.rl_book_more_pick = Utils.castView(view, R.id.rl_book_more_pick, "field 'rl_book_more_pick'", RelativeLayout.class);
        rlBookMorePickBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_location_q, "field 'rlLocationQ' and method 'onClick'");
        target.rlLocationQ = Utils.castView(view, R.id.rl_location_q, "field 'rlLocationQ'", RelativeLayout.class);
        rlLocationQBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound without a listener, such as this run of pick fields, are only stored on the
        // fragment. They have no ...Bound field, and unbind() only nulls them.
        target.tvCarCardPick = Utils.findRequiredViewAsType(source, R.id.tv_car_card_pick, "field 'tvCarCardPick'", TextView.class);
        target.imgCarPick = Utils.findRequiredViewAsType(source, R.id.img_car_pick, "field 'imgCarPick'", ImageView.class);
        target.tvXianxingPick = Utils.findRequiredViewAsType(source, R.id.tv_xianxing_pick, "field 'tvXianxingPick'", TextView.class);
        target.tvCarnamePick = Utils.findRequiredViewAsType(source, R.id.tv_carname_pick, "field 'tvCarnamePick'", TextView.class);
        target.batteryPick = Utils.findRequiredViewAsType(source, R.id.battery_pick, "field 'batteryPick'", BatteryStatus.class);
        target.tvDianlaingPick = Utils.findRequiredViewAsType(source, R.id.tv_dianlaing_pick, "field 'tvDianlaingPick'", TextView.class);
        target.tvXuhangPick = Utils.findRequiredViewAsType(source, R.id.tv_xuhang_pick, "field 'tvXuhangPick'", TextView.class);
        target.tvWdNamePick = Utils.findRequiredViewAsType(source, R.id.tv_wd_name_pick, "field 'tvWdNamePick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_xq, "field 'linear_xq' and method 'onClick'");
        target.linear_xq = Utils.castView(view, R.id.linear_xq, "field 'linear_xq'", LinearLayout.class);
        linearXqBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_qcdh, "field 'linear_qcdh' and method 'onClick'");
        target.linear_qcdh = Utils.castView(view, R.id.linear_qcdh, "field 'linear_qcdh'", LinearLayout.class);
        linearQcdhBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cancleOrder, "field 'imgCancleOrder' and method 'onClick'");
        target.imgCancleOrder = Utils.castView(view, R.id.img_cancleOrder, "field 'imgCancleOrder'", ImageView.class);
        imgCancleOrderBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_order_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tv_order_cancel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_yongche, "field 'imgYongche' and method 'onClick'");
        target.imgYongche = Utils.castView(view, R.id.img_yongche, "field 'imgYongche'", ImageView.class);
        imgYongcheBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mingdi_pick, "field 'tvMingdiPick' and method 'onClick'");
        // The type check follows the class argument, not the name: tv_mingdi_pick is cast to
        // ImageView, so the layout widget and the fragment's field type must both stay compatible
        // with ImageView. Changing one without the other makes this cast throw at bind time.
        target.tvMingdiPick = Utils.castView(view, R.id.tv_mingdi_pick, "field 'tvMingdiPick'", ImageView.class);
        tvMingdiPickBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain binding of the home_pick_car container; no listener is attached, so taps on it
        // reach onClick only through clickable children bound elsewhere.
        target.homePickCar = Utils.findRequiredViewAsType(source, R.id.home_pick_car, "field 'homePickCar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_location_y, "field 'rlLocationY' and method 'onClick'");
        target.rlLocationY = Utils.castView(view, R.id.rl_location_y, "field 'rlLocationY'", RelativeLayout.class);
        rlLocationYBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvCarNameUser and tvCarnameUser differ only in letter case but are bound from separate
        // ids, tv_car_name_user and tv_carname_user. Swapping them would compile and still bind
        // two different views.
        target.tvCarNameUser = Utils.findRequiredViewAsType(source, R.id.tv_car_name_user, "field 'tvCarNameUser'", TextView.class);
        target.tvXianxingUser = Utils.findRequiredViewAsType(source, R.id.tv_xianxing_user, "field 'tvXianxingUser'", TextView.class);
        target.tvCarnameUser = Utils.findRequiredViewAsType(source, R.id.tv_carname_user, "field 'tvCarnameUser'", TextView.class);
        target.batteryUser = Utils.findRequiredViewAsType(source, R.id.battery_user, "field 'batteryUser'", BatteryStatus.class);
        target.tvDianlaingUser = Utils.findRequiredViewAsType(source, R.id.tv_dianlaing_user, "field 'tvDianlaingUser'", TextView.class);
        target.tvXuhangUser = Utils.findRequiredViewAsType(source, R.id.tv_xuhang_user, "field 'tvXuhangUser'", TextView.class);
        // From here through tv_gobackcar, each tap handler again forwards to the same onClick, so
        // adding a new id here also needs a matching case in the fragment's handler.
        view = Utils.findRequiredView(source, R.id.tv_huanchewd, "field 'tvHuanchewd' and method 'onClick'");
        target.tvHuanchewd = Utils.castView(view, R.id.tv_huanchewd, "field 'tvHuanchewd'", TextView.class);
        tvHuanchewdBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feiyongyg, "field 'tvFeiyongyg' and method 'onClick'");
        target.tvFeiyongyg = Utils.castView(view, R.id.tv_feiyongyg, "field 'tvFeiyongyg'", TextView.class);
        tvFeiyongygBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_callkefu, "field 'tvCallkefu' and method 'onClick'");
        target.tvCallkefu = Utils.castView(view, R.id.tv_callkefu, "field 'tvCallkefu'", TextView.class);
        tvCallkefuBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_carcard, "field 'tvCarcard' and method 'onClick'");
        target.tvCarcard = Utils.castView(view, R.id.tv_carcard, "field 'tvCarcard'", TextView.class);
        tvCarcardBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_mingdi, "field 'imgMingdi' and method 'onClick'");
        target.imgMingdi = Utils.castView(view, R.id.img_mingdi, "field 'imgMingdi'", ImageView.class);
        imgMingdiBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_kaisuo, "field 'imgKaisuo' and method 'onClick'");
        target.imgKaisuo = Utils.castView(view, R.id.img_kaisuo, "field 'imgKaisuo'", ImageView.class);
        imgKaisuoBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_suomen, "field 'imgSuomen' and method 'onClick'");
        target.imgSuomen = Utils.castView(view, R.id.img_suomen, "field 'imgSuomen'", ImageView.class);
        imgSuomenBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhaoche, "field 'tvZhaoche' and method 'onClick'");
        // Like tv_mingdi_pick, tv_zhaoche is cast to ImageView despite its prefix, so its widget
        // type in the layout must remain an ImageView or a subclass.
        target.tvZhaoche = Utils.castView(view, R.id.tv_zhaoche, "field 'tvZhaoche'", ImageView.class);
        tvZhaocheBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dh_y, "field 'rl_dh_y' and method 'onClick'");
        target.rl_dh_y = Utils.castView(view, R.id.rl_dh_y, "field 'rl_dh_y'", RelativeLayout.class);
        rlDhYBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gobackcar, "field 'tvGobackcar' and method 'onClick'");
        target.tvGobackcar = Utils.castView(view, R.id.tv_gobackcar, "field 'tvGobackcar'", TextView.class);
        tvGobackcarBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain bindings for the using-car section; since these ids are required, every one must
        // be present in the layout even when the section is hidden.
        target.ll_car_park_des = Utils.findRequiredViewAsType(source, R.id.ll_car_park_des, "field 'll_car_park_des'", LinearLayout.class);
        target.tvTcwNumUser = Utils.findRequiredViewAsType(source, R.id.tv_tcw_num_user, "field 'tvTcwNumUser'", TextView.class);
        target.tvEwaiMoneyUser = Utils.findRequiredViewAsType(source, R.id.tv_ewai_money_user, "field 'tvEwaiMoneyUser'", TextView.class);
        target.imgCarUser = Utils.findRequiredViewAsType(source, R.id.img_car_user, "field 'imgCarUser'", ImageView.class);
        target.homeUsingCar = Utils.findRequiredViewAsType(source, R.id.home_using_car, "field 'homeUsingCar'", LinearLayout.class);
        // iv_ad_img is bound both as a field and as a click source, so the fragment can change the
        // image through the field while taps still reach onClick.
        view = Utils.findRequiredView(source, R.id.iv_ad_img, "field 'iv_ad_img' and method 'onClick'");
        target.iv_ad_img = Utils.castView(view, R.id.iv_ad_img, "field 'iv_ad_img'", ImageView.class);
        ivAdImgBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.img_mmchuxing_q = Utils.findRequiredViewAsType(source, R.id.img_mmchuxing_q, "field 'img_mmchuxing_q'", ImageView.class);
        target.img_mmchuxing_h = Utils.findRequiredViewAsType(source, R.id.img_mmchuxing_h, "field 'img_mmchuxing_h'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_shouye_right_dh, "field 'iv_shouye_right_dh' and method 'onClick'");
        target.iv_shouye_right_dh = Utils.castView(view, R.id.iv_shouye_right_dh, "field 'iv_shouye_right_dh'", ImageView.class);
        ivShouyeRightDhBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_relet, "field 'tvRelet' and method 'onClick'");
        target.tvRelet = Utils.castView(view, R.id.tv_relet, "field 'tvRelet'", TextView.class);
        tvReletBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The _q and _h groups (online, offline, battery life) are separate ids with separate
        // fields; they are bound in this order, but nothing here links their visibility.
        target.ll_online_q = Utils.findRequiredViewAsType(source, R.id.ll_online_q, "field 'll_online_q'", LinearLayout.class);
        target.ll_offline_q = Utils.findRequiredViewAsType(source, R.id.ll_offline_q, "field 'll_offline_q'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_identification, "field 'tv_identification' and method 'onClick'");
        target.tv_identification = Utils.castView(view, R.id.tv_identification, "field 'tv_identification'", TextView.class);
        tvIdentificationBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_cancel_offline, "field 'tv_order_cancel_offline' and method 'onClick'");
        target.tv_order_cancel_offline = Utils.castView(view, R.id.tv_order_cancel_offline, "field 'tv_order_cancel_offline'", TextView.class);
        tvOrderCancelOfflineBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_battery_life_q = Utils.findRequiredViewAsType(source, R.id.ll_battery_life_q, "field 'll_battery_life_q'", LinearLayout.class);
        target.ll_online_h = Utils.findRequiredViewAsType(source, R.id.ll_online_h, "field 'll_online_h'", LinearLayout.class);
        target.ll_offline_h = Utils.findRequiredViewAsType(source, R.id.ll_offline_h, "field 'll_offline_h'", LinearLayout.class);
        target.ll_battery_life_h = Utils.findRequiredViewAsType(source, R.id.ll_battery_life_h, "field 'll_battery_life_h'", LinearLayout.class);
        target.tv_wd_name_hc = Utils.findRequiredViewAsType(source, R.id.tv_wd_name_hc, "field 'tv_wd_name_hc'", TextView.class);
        // linear_xq_hc and linear_hcdh parallel linear_xq and linear_qcdh above but are separate
        // ids. They share the same onClick, so that handler needs distinct id cases for them.
        view = Utils.findRequiredView(source, R.id.linear_xq_hc, "field 'linear_xq_hc' and method 'onClick'");
        target.linear_xq_hc = Utils.castView(view, R.id.linear_xq_hc, "field 'linear_xq_hc'", LinearLayout.class);
        linearXqHcBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_hcdh, "field 'linear_hcdh' and method 'onClick'");
        target.linear_hcdh = Utils.castView(view, R.id.linear_hcdh, "field 'linear_hcdh'", LinearLayout.class);
        linearHcdhBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_relet_offline, "field 'tv_relet_offline' and method 'onClick'");
        target.tv_relet_offline = Utils.castView(view, R.id.tv_relet_offline, "field 'tv_relet_offline'", TextView.class);
        tvReletOfflineBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Listener-only binding: the description names just the method, the fragment gets no field
        // for rl_banshou, and the view is kept only in rlBanshouBound for unbind().
        view = Utils.findRequiredView(source, R.id.rl_banshou, "method 'onClick'");
        rlBanshouBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same listener-only pattern as rl_banshou; rlUseBanshouBound is the only reference to
        // rl_use_banshou kept anywhere in this binding.
        view = Utils.findRequiredView(source, R.id.rl_use_banshou, "method 'onClick'");
        rlUseBanshouBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the views in two passes: first it nulls every view field set on the fragment, then
     * it detaches every click listener through the ...Bound fields. After it returns, fragment
     * code that reads these fields gets null, so that code must run only while the binding is
     * live.
     */
    @Override
    public void unbind() {
        HomeRentalFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once
        // per binding object.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any field is touched, so a later or re-entrant call hits the check above
        // instead of repeating the work.
        this.target = null;

        // Nulling the fragment's fields drops its references to the view tree, so the views can be
        // freed while the fragment instance itself lives on.
        target.linear_changduanzu = null;
        target.layout_booking_info = null;
        target.rv_order_list = null;
        target.fragmentCdzUsingCar = null;
        target.mapView = null;
        target.topCountDown = null;
        target.ly_traffic_control_tip = null;
        target.rl_book_more_use = null;
        target.rl_book_more_pick = null;
        target.rlLocationQ = null;
        target.tvCarCardPick = null;
        target.imgCarPick = null;
        target.tvXianxingPick = null;
        target.tvCarnamePick = null;
        target.batteryPick = null;
        target.tvDianlaingPick = null;
        target.tvXuhangPick = null;
        target.tvWdNamePick = null;
        target.linear_xq = null;
        target.linear_qcdh = null;
        target.imgCancleOrder = null;
        target.tv_order_cancel = null;
        target.imgYongche = null;
        target.tvMingdiPick = null;
        target.homePickCar = null;
        target.rlLocationY = null;
        target.tvCarNameUser = null;
        target.tvXianxingUser = null;
        target.tvCarnameUser = null;
        target.batteryUser = null;
        target.tvDianlaingUser = null;
        target.tvXuhangUser = null;
        target.tvHuanchewd = null;
        target.tvFeiyongyg = null;
        target.tvCallkefu = null;
        target.tvCarcard = null;
        target.imgMingdi = null;
        target.imgKaisuo = null;
        target.imgSuomen = null;
        target.tvZhaoche = null;
        target.rl_dh_y = null;
        target.tvGobackcar = null;
        target.ll_car_park_des = null;
        target.tvTcwNumUser = null;
        target.tvEwaiMoneyUser = null;
        target.imgCarUser = null;
        target.homeUsingCar = null;
        target.iv_ad_img = null;
        target.img_mmchuxing_q = null;
        target.img_mmchuxing_h = null;
        target.iv_shouye_right_dh = null;
        target.tvRelet = null;
        target.ll_online_q = null;
        target.ll_offline_q = null;
        target.tv_identification = null;
        target.tv_order_cancel_offline = null;
        target.ll_battery_life_q = null;
        target.ll_online_h = null;
        target.ll_offline_h = null;
        target.ll_battery_life_h = null;
        target.tv_wd_name_hc = null;
        target.linear_xq_hc = null;
        target.linear_hcdh = null;
        target.tv_relet_offline = null;

        // Each listener is an anonymous class that holds the fragment, so a view left with its
        // listener would keep the fragment reachable. These fields are not null-checked; they rely
        // on the constructor having completed, which is true whenever unbind() can be reached.
        rlBookMoreUseBound.setOnClickListener(null);
        rlBookMoreUseBound = null;
        rlBookMorePickBound.setOnClickListener(null);
        rlBookMorePickBound = null;
        rlLocationQBound.setOnClickListener(null);
        rlLocationQBound = null;
        linearXqBound.setOnClickListener(null);
        linearXqBound = null;
        linearQcdhBound.setOnClickListener(null);
        linearQcdhBound = null;
        imgCancleOrderBound.setOnClickListener(null);
        imgCancleOrderBound = null;
        imgYongcheBound.setOnClickListener(null);
        imgYongcheBound = null;
        tvMingdiPickBound.setOnClickListener(null);
        tvMingdiPickBound = null;
        rlLocationYBound.setOnClickListener(null);
        rlLocationYBound = null;
        tvHuanchewdBound.setOnClickListener(null);
        tvHuanchewdBound = null;
        tvFeiyongygBound.setOnClickListener(null);
        tvFeiyongygBound = null;
        tvCallkefuBound.setOnClickListener(null);
        tvCallkefuBound = null;
        tvCarcardBound.setOnClickListener(null);
        tvCarcardBound = null;
        imgMingdiBound.setOnClickListener(null);
        imgMingdiBound = null;
        imgKaisuoBound.setOnClickListener(null);
        imgKaisuoBound = null;
        imgSuomenBound.setOnClickListener(null);
        imgSuomenBound = null;
        tvZhaocheBound.setOnClickListener(null);
        tvZhaocheBound = null;
        rlDhYBound.setOnClickListener(null);
        rlDhYBound = null;
        tvGobackcarBound.setOnClickListener(null);
        tvGobackcarBound = null;
        ivAdImgBound.setOnClickListener(null);
        ivAdImgBound = null;
        ivShouyeRightDhBound.setOnClickListener(null);
        ivShouyeRightDhBound = null;
        tvReletBound.setOnClickListener(null);
        tvReletBound = null;
        tvIdentificationBound.setOnClickListener(null);
        tvIdentificationBound = null;
        tvOrderCancelOfflineBound.setOnClickListener(null);
        tvOrderCancelOfflineBound = null;
        linearXqHcBound.setOnClickListener(null);
        linearXqHcBound = null;
        linearHcdhBound.setOnClickListener(null);
        linearHcdhBound = null;
        tvReletOfflineBound.setOnClickListener(null);
        tvReletOfflineBound = null;
        // rl_banshou and rl_use_banshou have no fragment field to null above, so removing their
        // listeners here is the only cleanup they get.
        rlBanshouBound.setOnClickListener(null);
        rlBanshouBound = null;
        rlUseBanshouBound.setOnClickListener(null);
        rlUseBanshouBound = null;
    }
}
