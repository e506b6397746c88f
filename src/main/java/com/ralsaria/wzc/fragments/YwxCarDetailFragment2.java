/*
 * Shows one car's details and lets the user choose between two rental tabs, each backed by a page
 * in a ViewPager. onCreateView binds the views, builds the handler and the pager, and marks the
 * fragment prepared. Becoming visible or resuming then calls getCarDetail, whose success callback
 * stores carDetailData, saves deposit values to preferences, posts the data to the handler for
 * setDataForView, and adds or replaces the second-tab page. Tab clicks and page swipes both go
 * through clickTabOne/clickTabTwo, which record the business type in preferences and restyle the
 * tabs.
 */
package com.ralsaria.wzc.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.WebViewActivity;
import com.ralsaria.wzc.adapter.CarDetailFragmentTabAdapter;
import com.ralsaria.wzc.beans.CarDetailBean;
import com.ralsaria.wzc.beans.CarDetailsBean;
import com.ralsaria.wzc.beans.UserAccountInfoBean;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.DensityUtils;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.HandlerUtil;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.widget.BatteryStatus;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class YwxCarDetailFragment2 extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_car_name)
    TextView tv_car_name;
    @BindView(R.id.tv_series_name)
    TextView tv_series_name;
    @BindView(R.id.tv_electric_percent)
    TextView tv_electric_percent;
    @BindView(R.id.tv_lisfl)
    TextView tv_lisfl;
    @BindView(R.id.tv_car_sweptVolume)
    TextView tv_car_sweptVolume;
    @BindView(R.id.battery)
    BatteryStatus battery;
    @BindView(R.id.ll_car_info_des)
    LinearLayout ll_car_info_des;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_tab_one)
    LinearLayout ll_tab_one;
    @BindView(R.id.ll_tab_two)
    LinearLayout ll_tab_two;
    @BindView(R.id.tv_tab_one)
    TextView tv_tab_one;
    @BindView(R.id.tv_tab_two)
    TextView tv_tab_two;
    @BindView(R.id.tv_tab_one_desc1)
    TextView tv_tab_one_desc1;
    @BindView(R.id.tv_tab_one_desc2)
    TextView tv_tab_one_desc2;
    @BindView(R.id.tv_tab_two_desc1)
    TextView tv_tab_two_desc1;
    @BindView(R.id.tv_tab_two_desc2)
    TextView tv_tab_two_desc2;
    @BindView(R.id.linear_jjgz)
    LinearLayout linear_jjgz;
    @BindView(R.id.ll_yuan_dian_qu_haun)
    LinearLayout ll_yuan_dian_qu_haun;
    @BindView(R.id.iv_brand)
    ImageView iv_brand;
    @BindView(R.id.relat_xianxing)
    RelativeLayout relat_xianxing;



    /**
     * Holds the pager's pages. The time-lease page is added in initViewPager; the day-lease page
     * is added only after a successful detail fetch.
     */
    private CarDetailFragmentTabAdapter carDetailFragmentTabAdapter;
    private YwxCarDetailTimeLeaseFragment timeLeaseFragment;
    private YwxCarDetailDayLeaseFragment dayLeaseFragment;

    /**
     * Assigned getActivity() in onCreateView and used for toasts, image loading and dp conversion,
     * so it is null before the view is created.
     */
    private Context mContext = null;
    private List<CarDetailBean.DataBean.ComboInfoListBean> comboInfoList = new ArrayList<>();
    /**
     * Data from the last successful detail response, or null before one arrives; clickTabTwo and
     * the restriction-row click check it before using it.
     */
    private CarDetailsBean.DataBean carDetailData = null;

    private String carId = null;
    /**
     * Station ids are not used here; they are only passed on to the child pages.
     */
    private String qcStationId = null;
    private String hcStationId = null;
    /**
     * Read as "1" = first tab only, "2" = second tab only, "3" = both. initViewPager adds the time
     * page for "1"/"3", the day page is added for "2"/"3", clickTabOne refuses "2", and
     * clickTabTwo refuses "1". It is dereferenced in onResume and the tab handlers, so it must be
     * set before the fragment is shown.
     */
    private String support_type = null;
    /**
     * Sent with every detail request: "3" after tab one is picked, "2" after tab two. Changing it
     * does not refetch by itself; the next getCarDetail call uses it.
     */
    private String type = "3";

    /**
     * Replaces the server's restriction URL in each response, so it alone decides whether the
     * restriction row and the limit dialog appear; any non-null value counts.
     */
    private String restrictionUrl="";

    public void setSupport_type(String support_type) {
        this.support_type = support_type;
    }

    /**
     * Blanks the texts and hides the restriction row so nothing stale shows before the first
     * response fills them.
     */
    private void initViews() {

        relat_xianxing.setVisibility(View.GONE);

        tv_car_name.setText("");
        tv_series_name.setText("");
        tv_electric_percent.setText("");
        tv_lisfl.setText("");
        tv_car_sweptVolume.setText("");
    }



    @Override
    public void onStart() {
        super.onStart();
        // Refreshes account info each time the fragment starts, not just once.
        getUserAccountInfo();
    }


    private void getUserAccountInfo() {
        UserService.getInstance().userAccountInfo(null,new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorResult) {
                LogUtils.e("获取用户账户信息请求失败--"+errorResult);
            }

            @Override
            protected void onSuccess(Call call, String successResult) {
                LogUtils.e("获取用户账户信息请求数据YwxCarDetailFragment2--"+successResult);

                UserAccountInfoBean info = new Gson().fromJson(successResult,UserAccountInfoBean.class);
                // "ic0001" is treated as the success code; any other code leaves the stored
                // preferences unchanged.
                if(info.getStatus().getCode().equals("ic0001")){
                    // zmStatus is converted with String.valueOf because preferences are stored as
                    // strings here.
                    PreferencesUtil.saveString(getActivity(), YwxConstant.zmStatus,
                            String.valueOf(info.getData().getZmStatus()));
                    PreferencesUtil.saveString(getActivity(), YwxConstant.freezingDeposit,
                            info.getData().getFreezingDeposit());
                }
            }
        });
    }



    public void setQcStationId(String qcStationId) {
        this.qcStationId = qcStationId;
    }

    public void setHcStationId(String hcStationId) {
        this.hcStationId = hcStationId;
    }

    public void setRestriction(String restrictionUrl) {
        this.restrictionUrl = restrictionUrl;
    }

    /**
     * True until the billing-rules row is clicked; after that, showDialog returns at once for the
     * rest of this instance's life.
     */
    private boolean isShowDialog=true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isPrepared is set only at the end of onCreateView, so a visibility change before the
        // views exist does not fetch; onResume covers that case later.
        if (isVisibleToUser && isPrepared) {
            LogUtils.i("fragment isVisibleToUser");
            getCarDetail(carId, type);
        } else {
            LogUtils.i("fragment hideToUser");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while the user-visible hint is true, so a copy held off-screen does not
        // request details on resume.
        if (getUserVisibleHint()) {
            getCarDetail(carId, type);

            // For support type "2" the first tab is refused by clickTabOne, so the second tab is
            // styled as selected as soon as the fragment resumes.
            if (support_type.equals("2")) {
                ViewGroup.LayoutParams tab_two_params = ll_tab_two.getLayoutParams();
                tab_two_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ll_tab_two.setLayoutParams(tab_two_params);
                ll_tab_two.setBackgroundResource(R.drawable.bg_radius_top_white10);
                tv_tab_two.setTextSize(19);
                tv_tab_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                ViewGroup.LayoutParams tab_one_params = ll_tab_one.getLayoutParams();
                // A 35dp height, against MATCH_PARENT for the selected tab, is what makes the
                // unselected tab look lower.
                tab_one_params.height = DensityUtils.dip2px(35f, mContext);
                ll_tab_one.setBackgroundResource(R.drawable.bg_radius_top_white10_f7f7f7);
                tv_tab_one.setTextSize(17);
                tv_tab_one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewpager.setCurrentItem(1);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Opening billing rules turns the limit dialog off before leaving the screen, so later
        // fetches will not pop it.
        if (v.getId() == R.id.linear_jjgz) {
            isShowDialog=false;
            getBillingRules();

        }else if(v.getId()==R.id.ll_tab_one){
            // type is updated before the tab handler runs, even when that handler then refuses the
            // tab.
            type="3";
            clickTabOne();
        }else if(v.getId()==R.id.ll_tab_two){
            type="2";
            clickTabTwo();
        }else if(v.getId()==R.id.relat_xianxing){
            // With no detail loaded there is no URL to open. The click is still tracked before
            // returning, so every path tracks it exactly once.
            if (carDetailData==null || carDetailData.getImmediatelyCarTypeDetailsModelVO()==null){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent=new Intent(context, WebViewActivity.class);
            // This is the restrictionUrl copied into the details in getCarDetail, not the server's
            // original value.
            intent.putExtra("url",carDetailData.getImmediatelyCarTypeDetailsModelVO().getRestrictionUrl());
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs both for a tab-one click and for onPageSelected(0).
     */
    private void clickTabOne(){
        // The business type "0" is saved before the support check, so it is recorded even when the
        // tab is refused.
        PreferencesUtil.saveString(context, "bussnisstype", "0");

        // Refusal goes through handler message 5, which shows a toast; the pager and tab styles
        // stay as they were.
        if (support_type.equals("2")){
            handler.sendMessage(HandlerUtil.createMessage(5,"该车辆暂未提供该服务"));
            return;
        }
        // Selected style: full height, white rounded background, bold 17sp title and descriptions.
        // The other tab gets 35dp height, grey background and 15sp normal text.
        viewpager.setCurrentItem(0);
        ViewGroup.LayoutParams tab_one_params = ll_tab_one.getLayoutParams();
        tab_one_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ll_tab_one.setLayoutParams(tab_one_params);
        ll_tab_one.setBackgroundResource(R.drawable.bg_radius_top_white10);
        tv_tab_one.setTextSize(17);
        tv_tab_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_tab_one_desc1.setTextSize(17);
        tv_tab_one_desc2.setTextSize(17);

        ViewGroup.LayoutParams tab_two_params = ll_tab_two.getLayoutParams();
        tab_two_params.height = DensityUtils.dip2px(35f, mContext);
        ll_tab_two.setLayoutParams(tab_two_params);
        ll_tab_two.setBackgroundResource(R.drawable.bg_radius_top_white10_f7f7f7);
        tv_tab_two.setTextSize(15);
        tv_tab_two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_tab_two_desc1.setTextSize(15);
        tv_tab_two_desc2.setTextSize(15);
    }

    /**
     * Runs both for a tab-two click and for any page other than 0 being selected. It refuses when
     * support is "1" or when no daily-rent data exists, for example before the first detail
     * response.
     */
    private void clickTabTwo(){
        PreferencesUtil.saveString(context, "bussnisstype", "1");

        if (support_type.equals("1") || carDetailData == null || carDetailData.getImmediatePriceTemplateDailyRentAppVO()==null){
            handler.sendMessage(HandlerUtil.createMessage(5,"该车辆暂未提供该服务"));
            return;
        }
        viewpager.setCurrentItem(1);
        ViewGroup.LayoutParams tab_two_params = ll_tab_two.getLayoutParams();
        tab_two_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ll_tab_two.setLayoutParams(tab_two_params);
        ll_tab_two.setBackgroundResource(R.drawable.bg_radius_top_white10);
        tv_tab_two.setTextSize(17);
        tv_tab_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_tab_two_desc1.setTextSize(17);
        tv_tab_two_desc2.setTextSize(17);

        ViewGroup.LayoutParams tab_one_params = ll_tab_one.getLayoutParams();
        tab_one_params.height = DensityUtils.dip2px(35f, mContext);
        ll_tab_one.setBackgroundResource(R.drawable.bg_radius_top_white10_f7f7f7);
        tv_tab_one.setTextSize(15);
        tv_tab_one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_tab_one_desc1.setTextSize(15);
        tv_tab_one_desc2.setTextSize(15);
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    private String getCarId() {
        return carId;
    }

    /**
     * Handler() binds to the looper of the thread that calls initHandler (onCreateView's thread),
     * so messages posted from network callbacks are handled there. Code 5 shows msg.obj as a
     * toast; Set_Data_For_View fills the views. The two codes must stay distinct.
     */
    private void initHandler() {
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                /* 根据消息类型更新页面UI */
                if (msg.what == 5) {
                    ToastUtils.showToast(mContext, (String) msg.obj);
                } else if (msg.what == Set_Data_For_View) {
                    /* 将车辆详情数据填充到页面 */
                    try {
                        // Exceptions from setDataForView are printed rather than thrown. For
                        // example, a non-numeric electric percent makes parseDouble throw, leaving
                        // the views only partly filled.
                        setDataForView((CarDetailsBean.DataBean) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Creates the adapter on the child fragment manager, so the pages belong to this fragment.
     */
    private void initViewPager() {
        carDetailFragmentTabAdapter = new CarDetailFragmentTabAdapter(getChildFragmentManager(), mContext);

        viewpager.setAdapter(carDetailFragmentTabAdapter);

        // With an empty or null support_type, or "2", no page is added here; the pager stays empty
        // until a detail fetch adds the day page.
        if (!TextUtils.isEmpty(support_type) && (support_type.equals("1") || support_type.equals("3"))) {
            timeLeaseFragment = new YwxCarDetailTimeLeaseFragment();
            // The child page receives this fragment's own arguments Bundle, when one exists.
            Bundle args = getArguments();
            if (args != null) {
                timeLeaseFragment.setArguments(args);
            }
            carDetailFragmentTabAdapter.addFragment(timeLeaseFragment);

            timeLeaseFragment.setQcStationId(qcStationId);
            timeLeaseFragment.setHcStationId(hcStationId);
            viewpager.setCurrentItem(0);
        }


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Swipes go through the same tab handlers as clicks, so swiping also records the
            // business type and restyles the tabs.
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    clickTabOne();
                } else {
                    clickTabTwo();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    ButtonDialog dialog;

    /**
     * Expects the response to carry the car-type section and a non-null power value. Either
     * missing throws, and the handler catches it.
     */
    private void setDataForView(CarDetailsBean.DataBean data) {
        CarDetailsBean.DataBean.ImmediatelyCarTypeDetailsModelVOBean carinfo = data.getImmediatelyCarTypeDetailsModelVO();

        //设置车辆图
        String carPic = carinfo.getCarPic();
        if (!TextUtils.isEmpty(carPic)) {
            GlideUtils.setUrlCarBZ(mContext, imgCar, carPic);
        }

        //设置车牌号
        tv_car_name.setText(carinfo.getLicense());

        if (carinfo.getCompanyBrand()!=null){
            GlideUtils.setUri(mContext,iv_brand,carinfo.getCompanyBrand());
        }


        // ll_yuan_dian_qu_haun is shown only when the return-station count is exactly 1; this
        // method never hides it.
        if (carinfo.getReturnStationNum()==1){
            ll_yuan_dian_qu_haun.setVisibility(View.VISIBLE);
        }

        // Visibility follows restrictionUrl, which getCarDetail has already overwritten.
        if (carinfo.getRestrictionUrl()!=null){
            relat_xianxing.setVisibility(View.VISIBLE);
        }else {
            relat_xianxing.setVisibility(View.GONE);
        }

        //设置车系
        tv_series_name.setText(carinfo.getBrandName() + "·" + carinfo.getSeriesName());

        String electricPercent = carinfo.getElectricPercent();
        if (TextUtils.isEmpty(electricPercent)) {
            electricPercent = "0";
        }

        // All four tab descriptions are hidden first, so each refresh starts clean. Electric cars
        // leave all four hidden.
        tv_tab_one_desc1.setVisibility(View.GONE);
        tv_tab_one_desc2.setVisibility(View.GONE);
        tv_tab_two_desc1.setVisibility(View.GONE);
        tv_tab_two_desc2.setVisibility(View.GONE);

        if (carinfo.getPower().equals("1")) {

            ll_car_info_des.setVisibility(View.VISIBLE);
            tv_car_sweptVolume.setVisibility(View.GONE);
            // A missing percent has already become "0", so both missing and zero show "电量 --%".
            String electricPercentText = electricPercent.equals("0") ? "电量 --%" : ("电量 " + electricPercent + " %");
            tv_electric_percent.setText(electricPercentText);


            // Maps a percentage to battery bars by dividing by 20 and rounding: "57" gives 2.85,
            // which rounds to 3; "100" gives 5; "0" gives 0.
            int bpLeval = (int) Math.round(Double.parseDouble(electricPercent) / 20);
            battery.setLevel(bpLeval);


            String mileLeft = carinfo.getMileLeft();
            if (TextUtils.isEmpty(mileLeft)) {
                mileLeft = "--";
            }
            // A missing range shows as "续航约 --km".
            tv_lisfl.setText("续航约 " + mileLeft + "km");

        } else {

            ll_car_info_des.setVisibility(View.GONE);
            tv_car_sweptVolume.setVisibility(View.VISIBLE);

            tv_car_sweptVolume.setText(carinfo.getSweptVolume());

            // For each price template, a crude-oil-return value of 1 shows desc1, any other
            // non-null value shows desc2, and null leaves both hidden. The first template drives
            // tab one; the daily-rent template drives tab two.
            if (data.getImmediatelyPriceTemplateNewAppVO()!=null){
                if (data.getImmediatelyPriceTemplateNewAppVO().getCrudeOilReturn()!=null){
                    if (data.getImmediatelyPriceTemplateNewAppVO().getCrudeOilReturn()==1){
                        tv_tab_one_desc1.setVisibility(View.VISIBLE);
                        tv_tab_one_desc2.setVisibility(View.GONE);
                    }else {
                        tv_tab_one_desc1.setVisibility(View.GONE);
                        tv_tab_one_desc2.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (data.getImmediatePriceTemplateDailyRentAppVO()!=null){
                if (data.getImmediatePriceTemplateDailyRentAppVO().getCrudeOilReturn()!=null){
                    if (data.getImmediatePriceTemplateDailyRentAppVO().getCrudeOilReturn()==1){
                        tv_tab_two_desc1.setVisibility(View.VISIBLE);
                        tv_tab_two_desc2.setVisibility(View.GONE);
                    }else {
                        tv_tab_two_desc1.setVisibility(View.GONE);
                        tv_tab_two_desc2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Creates the ButtonDialog once and reuses it. Its listeners do nothing, so "我知道了" only closes
     * it. The method returns early when the dialog is disabled or already showing.
     */
    private void showDialog(){
        if (!isShowDialog){
            return;
        }
        //--------因禁限行弹窗start
        if (dialog == null) {
            dialog = new ButtonDialog(context, new DialogInterface() {
                @Override
                public void CancelListener() {
                }

                @Override
                public void DismissListener() {
                }

                @Override
                public void OkListener() {
                }
            });
        }
        if (dialog.isShowing()) {
            return;
        }
            dialog.setTitleText("限行提醒");
            dialog.setMsgText("车辆今日限行，如需下单用车请注意当地限行时间，在非限行时间和范围内行驶，以免产生交通违规。");
            dialog.hideCancelButton();
            dialog.setOkButton("我知道了");
            dialog.show();
        //--------因禁限行弹窗end

    }

    /**
     * Posts {"carId","type"} as JSON to the details service and shows a loading indicator, which
     * both callbacks hide before doing anything else.
     */
    private void getCarDetail(String carId, String type) {

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("carId", carId);
        hashMap.put("type", type);

        showLoading();
        CarService.getInstance().getCarTemplateDetails(JSONParser.toJson(hashMap), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorResult) {
                hiddenLoading();
                LogUtils.e("车辆详情接口请求失败--" + errorResult);
            }

            @Override
            protected void onSuccess(Call call, String successResult) {
                hiddenLoading();
                LogUtils.e("车辆详情接口数据--" + successResult);
                if (successResult!=null){
                    try {
                        // An empty body is ignored, as is any status other than "ic0001".
                        if (!TextUtils.isEmpty(successResult)) {
                            CarDetailsBean bean = new Gson().fromJson(successResult, CarDetailsBean.class);
                            if (bean.getStatus().getCode().equals("ic0001")) {
                                carDetailData = bean.getData();
                                // The server's restriction URL is replaced before any use, so the
                                // dialog check below and the restriction row both see this
                                // fragment's value.
                                carDetailData.getImmediatelyCarTypeDetailsModelVO().setRestrictionUrl(restrictionUrl);

                                // Deposit amount and fee flag are saved per template:
                                // rz_yj/isFee_rz for daily rent, fs_yj/isFee_fs for the other
                                // template. The fee flags are stored as strings.
                                if (carDetailData.getImmediatePriceTemplateDailyRentAppVO() != null) {
                                    PreferencesUtil.saveString(context, "rz_yj", carDetailData.getImmediatePriceTemplateDailyRentAppVO().getYj());
                                    PreferencesUtil.saveString(context, "isFee_rz", carDetailData.getImmediatePriceTemplateDailyRentAppVO().getIsFee() + "");

                                }

                                if (carDetailData.getImmediatelyPriceTemplateNewAppVO() != null) {
                                    PreferencesUtil.saveString(context, "fs_yj", carDetailData.getImmediatelyPriceTemplateNewAppVO().getCarDeposit());
                                    // getNoCarDepositList is dereferenced without a check. If it
                                    // is null, the exception is caught below and every later step,
                                    // including the view update, is skipped.
                                    PreferencesUtil.saveString(context, "isFee_fs", carDetailData.getImmediatelyPriceTemplateNewAppVO().getNoCarDepositList().getIsFee() + "");
                                }


                                CarDetailsBean.DataBean.ImmediatelyCarTypeDetailsModelVOBean info = bean.getData().getImmediatelyCarTypeDetailsModelVO();
                                // Any non-null URL requests the limit dialog, and showDialog still
                                // applies its own gates.
                                if (info.getRestrictionUrl() != null) {
                                    showDialog();
                                }

                                // The view update is posted through the handler rather than done
                                // inside the callback.
                                handler.sendMessage(HandlerUtil.createMessage(Set_Data_For_View, carDetailData));

                                // The time page, when one exists, receives fresh data on every
                                // successful fetch.
                                if (timeLeaseFragment != null) {
                                    timeLeaseFragment.setCarDetail(carDetailData);
                                }

                                // The day page is rebuilt on every successful fetch for support
                                // "2"/"3" when daily-rent data exists. Older day pages are removed
                                // first, so repeated fetches do not stack copies.
                                if ((support_type.equals("2") || support_type.equals("3")) && carDetailData.getImmediatePriceTemplateDailyRentAppVO() != null) {
                                    dayLeaseFragment = new YwxCarDetailDayLeaseFragment();
                                    Bundle args = getArguments();
                                    if (args != null) {
                                        dayLeaseFragment.setArguments(args);
                                    }

                                    List<Fragment> fragmentlist = carDetailFragmentTabAdapter.getFragments();
                                    for (int i = 0; i < fragmentlist.size(); i++) {
                                        Fragment fragment = fragmentlist.get(i);
                                        if (fragment instanceof YwxCarDetailDayLeaseFragment) {//移除旧的日租分页，避免重复添加
                                            carDetailFragmentTabAdapter.removeFragment(fragment);
                                        }
                                    }

                                    carDetailFragmentTabAdapter.addFragment(dayLeaseFragment);
                                    // Data, stations and ptsId are handed over after the page is
                                    // added to the adapter.
                                    dayLeaseFragment.setCarDetail(carDetailData);
                                    dayLeaseFragment.setQcStationId(qcStationId);
                                    dayLeaseFragment.setHcStationId(hcStationId);
                                    dayLeaseFragment.setPtsId(carDetailData.getImmediatePriceTemplateDailyRentAppVO().getPtsId());

                                    // With no time page (support "2"), the day page is the only
                                    // tab, so tab two is selected automatically.
                                    if (timeLeaseFragment == null) {
                                        clickTabTwo();
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Opens the billing rules in a WebView, using the title "计价规则" and the URL that UserService
     * provides.
     */
    private void getBillingRules() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", "计价规则");
        intent.putExtra("url", UserService.getInstance().billingRules());
        startActivity(intent);
    }


    private Handler handler = null;
    /**
     * Message code for filling the views; it differs from the toast code 5, which is how
     * handleMessage tells the two apart.
     */
    private int Set_Data_For_View = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i("onCreateView");
        View view = inflater.inflate(R.layout.fragment_car_detail_two, container, false);

        // Binding must come before the init calls because they touch bound views. isPrepared is
        // set last, so a visibility-triggered fetch cannot run before the handler and pager exist.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initHandler();
        initViewPager();
        initViews();

        isPrepared = true;

        return view;
    }

}
