/*
 * Shows the pickup stage of a booked car: car details, battery or displacement, a countdown to the
 * lease time, and buttons to open the door, whistle, call, navigate, view the station or cancel.
 * initData fills the panel from an OrderDetails and starts the countdown. The actual actions go
 * through a HomeUtils that initData creates once. Results that the host must handle go out through
 * OnUesCarListener, so setUseCarListener should run before the first initData, since HomeUtils
 * captures the listener current at that moment. The countdown timer is cancelled on detach or when
 * it is restarted.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.callback.OnUesCarListener;
import com.ralsaria.wzc.callback.UseType;
import com.ralsaria.wzc.dialog.UseCarAuthDialog;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.HomeUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.widget.BatteryStatus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class HomePickCar extends RelativeLayout implements View.OnClickListener {
    private TopCountDownTips pickCountDown;
    private ImageView iv_book_back;
    private Context mContext;
    private RelativeLayout rl_location;
    private ImageView iv_model_photo;
    private TextView tv_traffic_control;
    private LinearLayout ll_car_sweptVolume,ll_car_info_des;
    private TextView tv_model_name,tv_sweptVolume,tv_pick_car_battery_des,tv_mileage;
    private BatteryStatus batteryStatus;
    private LinearLayout ll_station_details;
    private LinearLayout ll_navigation;
    private CountDownTipsUtil countDownTipsUtil;
    private TextView tv_pick_car_name;
    private OnUesCarListener uesCarListener;
    private ImageView iv_order_cancel;
    private ImageView iv_open_car;
    private ImageView iv_whistle,iv_brand_logo;
    private TextView tv_identification,tv_license_plate;
    private LinearLayout ll_online, ll_offline;
    public static final int PICK_CODE = 300;
    public static final int FACE_CODE = 301;
    private BaseFragment mFragment;
    private OrderDetails orderData=null;
    private HomeUtils homeUtils=null;
    /**
     * True once server time has reached the lease time, either at initData or when the countdown
     * ends. It decides what the countdown's cancel link does.
     */
    private boolean isOverTimePick=false;
    /**
     * Created only for businessType "6" orders, and then reused across later initData calls.
     */
    private UseCarAuthDialog authDialog;

    public HomePickCar(Context context, AttributeSet attr) {
        super(context, attr);
        mContext=context;
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_offline_pick_car, this);
        pickCountDown = $(view,R.id.pick_count_down);
        iv_book_back = $(view,R.id.iv_book_back);
        rl_location  = $(view,R.id.rl_location);
        iv_model_photo = $(view,R.id.iv_model_photo);
        iv_brand_logo = $(view,R.id.iv_brand_logo);
        tv_license_plate = $(view,R.id.tv_license_plate);
        tv_traffic_control = $(view,R.id.tv_traffic_control);
        ll_car_sweptVolume = $(view,R.id.ll_car_sweptVolume);
        ll_car_info_des = $(view,R.id.ll_car_info_des);
        tv_model_name = $(view,R.id.tv_model_name);
        tv_sweptVolume = $(view,R.id.tv_sweptVolume);
        tv_pick_car_battery_des = $(view,R.id.tv_pick_car_battery_des);
        tv_mileage = $(view,R.id.tv_mileage);
        batteryStatus = $(view,R.id.battery_pick_car);
        ll_station_details = $(view,R.id.ll_station_details);
        ll_navigation  = $(view,R.id.ll_navigation);
        tv_pick_car_name  = $(view,R.id.tv_pick_car_name);
        ll_online = $(view,R.id.ll_online);
        ll_offline = $(view,R.id.ll_offline);
        iv_order_cancel = $(view,R.id.iv_order_cancel);
        iv_open_car = $(view,R.id.iv_open_car);
        iv_whistle = $(view,R.id.iv_whistle);
        tv_identification = $(view,R.id.tv_identification);
        //listener
        iv_book_back.setOnClickListener(this);
        rl_location.setOnClickListener(this);
        ll_station_details.setOnClickListener(this);
        ll_navigation.setOnClickListener(this);
        iv_order_cancel.setOnClickListener(this);
        iv_open_car.setOnClickListener(this);
        iv_whistle.setOnClickListener(this);
        tv_identification.setOnClickListener(this);
    }

    /**
     * Can be called again with a new order. HomeUtils is kept from the first call and only
     * receives the new order data, so a listener set later never reaches it.
     */
    public void initData(BaseFragment  context,OrderDetails data){
        mFragment=context;
        orderData=data;
        if (homeUtils==null){
            homeUtils=new HomeUtils(mFragment, uesCarListener);
        }
        homeUtils.setOrderData(data);
        iv_book_back.setVisibility(GONE);
        // Only businessType "6" shows the back button and the identification link, and builds the
        // auth dialog. For that type, station details are hidden when isFetchAndDeliver is 1.
        if (data.businessType.equals("6")){
            iv_book_back.setVisibility(VISIBLE);
            initAuthDialog(context);
            if (isShowUseCarAuth()){
                authDialog.setOrderData(data);
                tv_identification.setVisibility(VISIBLE);
            }else {
                tv_identification.setVisibility(GONE);
            }
            if (data.isFetchAndDeliver.intValue()==1){
                ll_station_details.setVisibility(GONE);
            }else{
                ll_station_details.setVisibility(VISIBLE);
            }
        }
        // Example: serverTime 1000 and leaseTime 61000 give isOverTimePick false, and 60000 is
        // passed to the countdown below. Equal times already count as overtime.
        if (data.serverTime < data.leaseTime){
            isOverTimePick=false;
        }else{
            isOverTimePick=true;
            if(data.businessType.equals("3")){
                pickCountDown.setTvDes("已超过取车时间，是否考虑提前还车？");
                pickCountDown.setCancelText("提前还车>>");
            }
        }
        // The cancel link acts on isOverTimePick at click time, so it follows the countdown's
        // expiry too. When overtime, type "3" asks HomeUtils for the "tqhc" dialog and other types
        // only toast. Before that, it cancels the order.
        pickCountDown.setCancelListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOverTimePick){
                   if (data.businessType.equals("3")){
                       homeUtils.showDialogTips("tqhc");
                   }else{
                       mFragment.showToast("已超出订单取消时间");
                   }
                }else{
                    homeUtils.cancelOrder();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // orderChargeType 1 selects the "hff" countdown mode and any other value selects "yff";
        // the mode decides what happens when the countdown ends.
        initCountDown(data.leaseTime-data.serverTime,data.orderChargeType==1?"hff":"yff");
        // Sets the online/offline defaults first. The power block below then overrides the info
        // and displacement rows per fuel type.
        if (data.isOnline == 1){
            ll_online.setVisibility(VISIBLE);
            ll_offline.setVisibility(GONE);
            ll_car_info_des.setVisibility(VISIBLE);
            ll_car_sweptVolume.setVisibility(VISIBLE);
        }else{
            ll_online.setVisibility(GONE);
            ll_offline.setVisibility(VISIBLE);
            ll_car_info_des.setVisibility(GONE);
            ll_car_sweptVolume.setVisibility(GONE);
        }
        //限行车辆
        if(data.restriction == 1){
            tv_traffic_control.setVisibility(VISIBLE);
        }else{
            tv_traffic_control.setVisibility(GONE);
        }
        GlideUtils.setUrlCarBZ(mContext, iv_model_photo, data.carTypePic);
        if (data.companyBrand!=null){
            if (data.companyBrand.getIcon()!=null){
                GlideUtils.setUrlNoPicture(mContext, iv_brand_logo, data.companyBrand.getIcon());
                iv_brand_logo.setVisibility(VISIBLE);
            }else{
                iv_brand_logo.setVisibility(GONE);
            }
        }else{
            iv_brand_logo.setVisibility(GONE);
        }
        tv_license_plate.setText(data.license);
        tv_model_name.setText(data.carName);
        tv_pick_car_name.setText(data.pickCarAddress);//车辆位置

        if (data.power.equals("1")){//电车
            ll_car_info_des.setVisibility(data.isOnline == 1?VISIBLE:GONE);
            ll_car_sweptVolume.setVisibility(GONE);
            try{
                // Battery bars are percentage / 20 rounded. For example, "73" gives 3.65, which
                // rounds to 4, and "100" gives 5. A null or non-numeric percentage throws and
                // falls back to level 0.
                int num=  (int) Math.round(Double.parseDouble(data.percentage) / 20.0);
                batteryStatus.setLevel(num);
            }catch (Exception e){
                batteryStatus.setLevel(0);
            }
            if (!TextUtils.isEmpty(data.percentage)){
                tv_pick_car_battery_des.setText("电量"+data.percentage+"%");
            }else{
                tv_pick_car_battery_des.setText("电量--%");
            }
            if (!TextUtils.isEmpty(data.mileLeft)){
                tv_mileage.setText("续航约"+data.mileLeft);
            }else{
                tv_mileage.setText("续航约--km");
            }
        }else{//油车
            // The displacement row is shown only when sweptVolume is non-empty; otherwise it keeps
            // the visibility set by the online block.
            ll_car_info_des.setVisibility(GONE);
            if (!TextUtils.isEmpty(data.sweptVolume)){
                ll_car_sweptVolume.setVisibility(VISIBLE);
                tv_sweptVolume.setText(data.sweptVolume);
            }
        }
    }

    /**
     * Any running timer is cancelled first, so repeated initData calls leave only one timer
     * driving pickCountDown.
     */
    public void initCountDown(Long times,String type){
        if(countDownTipsUtil != null) {
            countDownTipsUtil.cancel();
            countDownTipsUtil = null;
        }
        if(countDownTipsUtil == null) {
            // Runs when the countdown reaches its end. It marks the pickup as overtime. In "hff"
            // mode it reports CANCEL to the listener. Otherwise, for businessType "3", it switches
            // the tip to the same overtime prompt that initData uses.
            countDownTipsUtil = new CountDownTipsUtil(times, 1000L, type, pickCountDown, () -> {
                    isOverTimePick=true;
                if (type.equals("hff")){
                    if (uesCarListener!=null){
                        uesCarListener.useCarCall(UseType.CANCEL,"");
                    }
                }else{
                    if(orderData.businessType.equals("3")){
                        pickCountDown.setTvDes("已超过取车时间，是否考虑提前还车？");
                        pickCountDown.setCancelText("提前还车>>");
                    }
                }
            });
            countDownTipsUtil.start();
        }
    }

    /**
     * Stops the timer so its finish callback cannot touch the panel or the listener after the view
     * leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTipsUtil!=null) {
            countDownTipsUtil.cancel();
            countDownTipsUtil = null;
        }
    }

    public void setUseCarListener(OnUesCarListener uesCarListener) {
        this.uesCarListener = uesCarListener;
    }

    /**
     * Does nothing before initData has created homeUtils.
     */
    public void openDoor(String type){
        if (homeUtils!=null)
        homeUtils.pickOpenDoor(type);
    }
    /**
     * Returns false, meaning no auth step is needed, only when all of these hold: ID status and
     * driver status are each "1" or "5", orderData.yjStatus is "2", and the face-order flag is "0"
     * or is "1" with certifyStatus 1. In that case it also closes an open auth dialog. It reads
     * orderData, so initData must have run.
     */
    public boolean isShowUseCarAuth(){//取车认证
        String idStatus = PreferencesUtil.getString(mContext,YwxConstant.idStatus,"");
        String driverStatus = PreferencesUtil.getString(mContext,YwxConstant.driverStatus,"");
        String faceOrderStatus = PreferencesUtil.getString(mContext,YwxConstant.appFaceOrder,"");
        if ((idStatus.equals("1")||idStatus.equals("5"))&&(driverStatus.equals("1")||driverStatus.equals("5"))&&(orderData.yjStatus.equals("2"))&&((faceOrderStatus.equals("0"))||(faceOrderStatus.equals("1")&&orderData.certifyStatus==1))){
            if (authDialog!=null){
                if (authDialog.isShowing()){
                    authDialog.dismiss();
                }
            }
            return false;
        }else{
            return true;
        }
    }

    /**
     * The fragment's activity is cast to BaseActivity. The dialog is built once, but its type and
     * callback are reset on each call. A "face" result starts the face token flow, and any other
     * result reports PAY with this order's id.
     */
    private void initAuthDialog(BaseFragment context){
        if (authDialog==null)
            authDialog = new UseCarAuthDialog((BaseActivity) context.getActivity());
        authDialog.setType(2);
        authDialog.setCallBackListener(result -> {
            if (result.equals("face")){
                homeUtils.BizToken();
            }else{
                uesCarListener.useCarCall(UseType.PAY, orderData.orderId);
            }
        });
    }
    /**
     * Generic findViewById wrapper; the return type is inferred from the field being assigned.
     */
    public <T extends View> T $(View view, int resId) {
        return view.findViewById(resId);
    }
    /**
     * Handled clicks are tracked once. Cases that return early call the tracker themselves, and
     * the others reach the call at the end.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_book_back:
                uesCarListener.useCarCall(UseType.MORE,"");
                break;
            case R.id.rl_location:
                uesCarListener.useCarCall(UseType.LOC,"");
                break;
            case R.id.iv_open_car:
                // For businessType "6", a pending auth shows the dialog instead of opening the
                // door; in every other case the door is opened with type "1".
                if (orderData.businessType.equals("6")) {
                    if (isShowUseCarAuth()) {
                        authDialog.show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                homeUtils.pickOpenDoor("1");
                break;
            case R.id.iv_order_cancel:
                // The cancel icon dials a phone number: the order's contactPhone when non-empty,
                // otherwise companyContact.
                String telStr="";
                if (!TextUtils.isEmpty(orderData.contactPhone)){
                    telStr=orderData.contactPhone;
                }else{
                    telStr=orderData.companyContact;
                }
                HomeUtils.callServiceTel(mContext,telStr);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case R.id.iv_whistle:
                homeUtils.whistled();
                break;
            case R.id.tv_identification:
                // Only shows the auth dialog for businessType "6" while auth is still needed;
                // otherwise the tap is just tracked.
                if (orderData.businessType.equals("6")){
                    if (isShowUseCarAuth()){
                        authDialog.show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                break;
            case R.id.ll_navigation:
                homeUtils.navigationTo(orderData.pickCarLongitude,orderData.pickCarLatitude,orderData.pickCarStationAddress,3);
                break;
            case R.id.ll_station_details:
                homeUtils.stationDetails(orderData.takeStationId);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
