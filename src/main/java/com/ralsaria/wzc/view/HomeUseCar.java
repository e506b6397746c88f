/*
 * A compound view that inflates home_offline_use_car and shows an order in progress: car details,
 * battery or engine size, return station, costs, renewal state and car-control buttons. The host
 * calls setUseCarListener, then initData. initData creates one HomeUtils with the fragment and the
 * listener as they are at that moment, hands it the order, and rebuilds every widget in
 * updateView. Most clicks are forwarded to that HomeUtils; the relocate and back icons go straight
 * to the listener. The selected state of several widgets, set in updateView, decides whether their
 * clicks do anything.
 */
package com.ralsaria.wzc.view;

import android.annotation.SuppressLint;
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
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.beans.ParkingNumBean;
import com.ralsaria.wzc.callback.OnUesCarListener;
import com.ralsaria.wzc.callback.UseType;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.HomeUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.UIUtils;
import com.ralsaria.wzc.widget.BatteryStatus;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HomeUseCar extends LinearLayout implements View.OnClickListener {
    private ImageView iv_book_back, iv_model_photo, iv_brand_logo, iv_open_car, iv_whistle, iv_close_door, iv_find_car;
    private TextView tv_license_plate, tv_traffic_control, tv_model_name, tv_sweptVolume, tv_mileage, tv_car_station,
            tv_cost_estimate, tv_service_phone, tv_vehicle_identification, tv_return_car, tv_free_park_num, tv_extra_charge, tv_return_car_name, tv_pick_car_battery_des, tv_renew, tv_renew_offline;
    private BatteryStatus batteryStatus;
    private RelativeLayout rl_location, rl_navigation;
    private LinearLayout ll_car_info_des, ll_car_sweptVolume, include_traffic_control, ll_car_park_des, ll_station_details, ll_navigation, ll_online, ll_offline;

    private Context mContext;
    private OnUesCarListener useCarListener;
    private OrderDetails orderData;
    /**
     * Created once by the first initData and reused afterwards; later calls only swap the order it
     * holds.
     */
    private HomeUtils homeUtils;

    public final static int BLUE_OPEN_CODE = 401, BLUE_CLOSE_CODE = 402, RETURN_CODE = 400;

    public HomeUseCar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_offline_use_car, this);
        // The generic helper infers each field's type, so a layout id bound to a different view
        // class fails with a ClassCastException at this assignment.
        include_traffic_control = $(view, R.id.include_traffic_control);
        iv_book_back = $(view, R.id.iv_book_back);
        rl_location = $(view, R.id.rl_location);
        rl_navigation = $(view, R.id.rl_navigation);
        iv_model_photo = $(view, R.id.iv_model_photo);
        iv_brand_logo = $(view, R.id.iv_brand_logo);
        tv_license_plate = $(view, R.id.tv_license_plate);
        tv_traffic_control = $(view, R.id.tv_traffic_control);
        ll_car_sweptVolume = $(view, R.id.ll_car_sweptVolume);//排气量布局
        ll_car_info_des = $(view, R.id.ll_car_info_des);//新能源电量和续航布局
        tv_model_name = $(view, R.id.tv_model_name);
        tv_sweptVolume = $(view, R.id.tv_sweptVolume);//排气量
        tv_pick_car_battery_des = $(view, R.id.tv_pick_car_battery_des);//新能源电量
        tv_mileage = $(view, R.id.tv_mileage);//新能源续航
        batteryStatus = $(view, R.id.battery_pick_car);
        tv_car_station = $(view, R.id.tv_car_station);
        tv_cost_estimate = $(view, R.id.tv_cost_estimate);
        tv_service_phone = $(view, R.id.tv_service_phone);
        tv_vehicle_identification = $(view, R.id.tv_vehicle_identification);
        iv_open_car = $(view, R.id.iv_open_car);
        iv_whistle = $(view, R.id.iv_whistle);
        iv_close_door = $(view, R.id.iv_close_door);
        iv_find_car = $(view, R.id.iv_find_car);
        tv_renew = $(view, R.id.tv_renew);
        tv_renew.setSelected(true);
        tv_return_car = $(view, R.id.tv_return_car);
        ll_car_park_des = $(view, R.id.ll_car_park_des);
        tv_free_park_num = $(view, R.id.tv_free_park_num);
        tv_extra_charge = $(view, R.id.tv_extra_charge);
        ll_station_details = $(view, R.id.ll_station_details);
        ll_navigation = $(view, R.id.ll_navigation);
        tv_return_car_name = $(view, R.id.tv_return_car_name);
        tv_renew_offline = $(view, R.id.tv_renew_offline);
        tv_renew_offline.setSelected(true);
        ll_online = $(view, R.id.ll_online);
        ll_offline = $(view, R.id.ll_offline);

        iv_book_back.setOnClickListener(this);
        rl_location.setOnClickListener(this);
        rl_navigation.setOnClickListener(this);

        tv_car_station.setOnClickListener(this);
        tv_cost_estimate.setOnClickListener(this);
        tv_service_phone.setOnClickListener(this);
        tv_vehicle_identification.setOnClickListener(this);

        iv_open_car.setOnClickListener(this);
        iv_whistle.setOnClickListener(this);
        iv_close_door.setOnClickListener(this);
        iv_find_car.setOnClickListener(this);
        tv_renew.setOnClickListener(this);
        tv_return_car.setOnClickListener(this);
        ll_station_details.setOnClickListener(this);
        ll_navigation.setOnClickListener(this);
        tv_renew_offline.setOnClickListener(this);
    }

    public void initData(BaseFragment baseFragment, OrderDetails orderData) {
        this.orderData = orderData;
        // Later calls ignore baseFragment. The listener is captured by value here, so
        // setUseCarListener must run before the first initData to reach HomeUtils.
        if (homeUtils == null) {
            homeUtils = new HomeUtils(baseFragment, useCarListener);
        }
        homeUtils.setOrderData(orderData);
        updateView();
    }

    /**
     * Requires initData to have run, since homeUtils is only created there.
     */
    public void initBlue() {
        homeUtils.initBleConfig();
    }

    @SuppressLint("SetTextI18n")
    private void updateView() {
        // These settings are a baseline; the power check below narrows the car-info and
        // engine-size rows again.
        if (orderData.isOnline == 1) {
            ll_online.setVisibility(VISIBLE);
            ll_offline.setVisibility(GONE);
            ll_car_info_des.setVisibility(VISIBLE);
            ll_car_sweptVolume.setVisibility(VISIBLE);
        } else {
            ll_online.setVisibility(GONE);
            ll_offline.setVisibility(VISIBLE);
            ll_car_info_des.setVisibility(GONE);
            ll_car_sweptVolume.setVisibility(GONE);
        }
        if (orderData.restriction == 1) {
            include_traffic_control.setVisibility(VISIBLE);
            tv_traffic_control.setVisibility(VISIBLE);
        } else {
            tv_traffic_control.setVisibility(GONE);
            include_traffic_control.setVisibility(GONE);
        }
        GlideUtils.setUrlCarBZ(mContext, iv_model_photo, orderData.carTypePic);
        if (orderData.companyBrand != null) {
            if (orderData.companyBrand.getIcon() != null) {
                GlideUtils.setUrlNoPicture(mContext, iv_brand_logo, orderData.companyBrand.getIcon());
                iv_brand_logo.setVisibility(VISIBLE);
            } else
                iv_brand_logo.setVisibility(GONE);
        } else
            iv_brand_logo.setVisibility(GONE);
        tv_license_plate.setText(orderData.license);
        tv_model_name.setText(orderData.carName);
        if (orderData.power.equals("1")) {//新能源
            // Example: online electric car, so the battery row is shown and the engine-size row is
            // hidden.
            ll_car_info_des.setVisibility(orderData.isOnline == 1 ? VISIBLE : GONE);
            ll_car_sweptVolume.setVisibility(GONE);
            try {
                // The percentage maps to a level from 0 to 5: "57" gives 2.85 and rounds to 3, and
                // "100" gives 5. A null or non-numeric value throws, and the catch sets level 0.
                double dbPercentage = Double.parseDouble(orderData.percentage) / 20.00;
                int level = (int) Math.round(dbPercentage);
                batteryStatus.setLevel(level);
            } catch (Exception e) {
                batteryStatus.setLevel(0);
            }
            // The label shows the raw string, while the battery icon uses the rounded level.
            if (!TextUtils.isEmpty(orderData.percentage)) {
                tv_pick_car_battery_des.setText("电量" + orderData.percentage + "%");
            } else {
                tv_pick_car_battery_des.setText("电量--%");
            }
            if (!TextUtils.isEmpty(orderData.mileLeft)) {
                tv_mileage.setText("续航约" + orderData.mileLeft);
            } else {
                tv_mileage.setText("续航约--km");
            }
        } else {
            ll_car_info_des.setVisibility(GONE);
            // An empty engine size leaves the row's visibility as the first block set it. For an
            // online car that row stays visible with its previous text.
            if (!TextUtils.isEmpty(orderData.sweptVolume)) {
                ll_car_sweptVolume.setVisibility(VISIBLE);
                tv_sweptVolume.setText(orderData.sweptVolume);
            }
        }
        tv_return_car_name.setText(orderData.returnCarAddress);

        // Renewal is hidden for type "3" with no subtype and for type "6" with a subtype; every
        // other combination shows both renewal buttons.
        if ((orderData.businessType.equals("3") && orderData.businessSubtype == null) || (orderData.businessType.equals("6") && orderData.businessSubtype != null)) {
            tv_renew.setVisibility(GONE);
            tv_renew_offline.setVisibility(GONE);
        } else {
            tv_renew.setVisibility(VISIBLE);
            tv_renew_offline.setVisibility(VISIBLE);
        }

        // Whichever label is set here is also the text onClick compares to choose the charge
        // popup, so the two must stay in step.
        if (orderData.businessType.equals("3") && orderData.orderChargeType == 1) {//费用预估
            tv_cost_estimate.setText("费用预估");
            tv_cost_estimate.setSelected(true);
        } else {//超时金额
            tv_cost_estimate.setText("超时金额");
            // The overtime amount is clickable only once the return time is not after the server
            // time. Example: return 1000 and server 1500 give -500, so it is selected.
            if ((UIUtils.getTimeToDate(orderData.returnCarDate) - orderData.serverTime) > 0) {
                tv_cost_estimate.setSelected(false);
            }else{
                tv_cost_estimate.setSelected(true);
            }
        }

        iv_book_back.setVisibility(GONE);
        // Station change is enabled by default and turned off when the order forbids it or is a
        // fetch-and-deliver type "6" order. Only type "6" shows the back icon.
        tv_car_station.setSelected(true);
        ll_station_details.setVisibility(VISIBLE);
        if (orderData.canSelectStationFlag == 0) {
            tv_car_station.setSelected(false);
            ll_station_details.setVisibility(GONE);
        }
        if (orderData.businessType.equals("6")) {//取送车才有的图标
            iv_book_back.setVisibility(VISIBLE);
            if (orderData.isFetchAndDeliver == 1) {
                tv_car_station.setSelected(false);
                ll_station_details.setVisibility(GONE);
            }
        }
        // Values 2 and 3 each open their own tip dialog; other values show none.
        if (orderData.overdraft == 2) {//欠费提醒
            homeUtils.showDialogTips("xztx");
        }
        if (orderData.overdraft == 3) {//欠费提醒
            homeUtils.showDialogTips("xetx");
        }
        // Fetch-and-deliver orders skip the parking request and hide its row. Every other order
        // triggers a network call on each bind.
        if (orderData.businessType.equals("6") && orderData.isFetchAndDeliver == 1) {
            ll_car_park_des.setVisibility(GONE);
        } else {
            ll_car_park_des.setVisibility(VISIBLE);
            getAvailableParkingNum();
        }
        // Both buttons are re-enabled on every bind, so a previous "under review" state does not
        // carry over. A renewal status other than 0 or 1 keeps whatever text the buttons already
        // had.
        tv_renew.setSelected(true);
        tv_renew_offline.setSelected(true);
        if (orderData.getAppOrderRenewalRecodeVO() == null) {
            tv_renew.setText("办理续租");
            tv_renew_offline.setText("办理续租");
        } else {
            int status = orderData.getAppOrderRenewalRecodeVO().getStatus();
            if (status == 0) {
                tv_renew.setText("商家审核中");
                tv_renew_offline.setText("商家审核中");
                tv_renew.setSelected(false);
                tv_renew_offline.setSelected(false);
            } else if (status == 1) {
                tv_renew.setText("支付续租");
                tv_renew_offline.setText("支付续租");
            }
        }
    }

    private void getAvailableParkingNum() {
        Map<String, String> map = new HashMap<>();
        // The free-parking count is asked for the return station, not the pick-up station.
        map.put("stationId", orderData.returnStationId);

        LocationService.getInstance().getavailableParkingNum(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                // A failure is only logged, so the counts keep their previous text.
                LogUtils.e("获取网点剩余免费可用车位数量请求失败" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String responseBodyData) {
                LogUtils.e("获取网点剩余免费可用车位数量请求数据" + responseBodyData);
                ParkingNumBean parkingData = new Gson().fromJson(responseBodyData, ParkingNumBean.class);
                updateCarPickNum(parkingData);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateCarPickNum(ParkingNumBean parkingData) {
        // Both values are padded with a space on each side.
        tv_free_park_num.setText(" " + parkingData.getData().getAvailableParkingNum() + " ");
        tv_extra_charge.setText(" " + parkingData.getData().getParkExpenses() + " ");
    }

    //寻车检测
    public void CarDetection() {
        // Does nothing before the first initData, unlike the other HomeUtils calls here.
        if (homeUtils != null)
            homeUtils.CarDetection();
    }

    public void carControl(String tag) {//1开门 2关门
        // "1" opens with the same argument as the open button and "2" closes like the close
        // button; any other tag is ignored.
        if (tag.equals("1")) {
            homeUtils.openDoor("2");
        } else if (tag.equals("2")) {
            homeUtils.closeDoor(1);
        }
    }

    public <T extends View> T $(View view, int viewId) {
        return view.findViewById(viewId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_book_back://取送车
                // These two go to the listener rather than HomeUtils, so setUseCarListener must
                // have been called before a tap.
                useCarListener.useCarCall(UseType.MORE, "");
                break;
            case R.id.rl_location://重新定位
                useCarListener.useCarCall(UseType.LOC, "");
                break;
            case R.id.rl_navigation://导航去还车地址
            case R.id.ll_navigation:
                // Longitude is passed before latitude, along with the return station's address.
                homeUtils.navigationTo(orderData.returnCarLongitude, orderData.returnCarLatitude, orderData.returnCarStationAddress, 0);
                break;

            case R.id.tv_car_station://更换还车网点
                // Does nothing when updateView disabled station change.
                if (tv_car_station.isSelected())
                    homeUtils.changeStation();
                break;
            case R.id.tv_cost_estimate:
                // The label text picks the charge view: the estimate key for "费用预估" and the
                // overtime key for "超时金额".
                if (tv_cost_estimate.isSelected()) {
                    if (tv_cost_estimate.getText().toString().equals("费用预估"))
                        homeUtils.showExcessCharges("fyyg");
                    else if (tv_cost_estimate.getText().toString().equals("超时金额"))
                        homeUtils.showExcessCharges("csje");
                }
                break;
            case R.id.tv_service_phone:
                String phone;
                // The order's contact phone wins; the company contact is used only when it is
                // empty.
                if (!TextUtils.isEmpty(orderData.contactPhone))
                    phone = orderData.contactPhone;
                else phone = orderData.companyContact;
                HomeUtils.callServiceTel(mContext, phone);
                break;
            case R.id.tv_vehicle_identification://车辆识别照
                homeUtils.vehicleIdPhoto();
                break;

            case R.id.iv_open_car://开门
                homeUtils.openDoor("2");
                break;
            case R.id.iv_whistle://鸣笛
                homeUtils.whistled();
                break;
            case R.id.iv_close_door://关门
                homeUtils.closeDoor(1);
                break;
            case R.id.iv_find_car:
                homeUtils.findCar();
                break;
            case R.id.tv_renew:
            case R.id.tv_renew_offline:
                // updateView always sets both buttons to the same state, so either one being
                // selected means renewal is allowed.
                if (tv_renew.isSelected() || tv_renew_offline.isSelected()) {
                    homeUtils.renew();
                }
                break;
            case R.id.tv_return_car://确认还车
                homeUtils.showDialogTips("qrhc");
                break;
            case R.id.ll_station_details://网点详情
                // Station details use the return station id, not the pick-up station.
                homeUtils.stationDetails(orderData.returnStationId);
                break;
        }
        // Every click is sent to the analytics helper after its action, including those that match
        // no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only clicks on the back and relocate icons see a later reassignment; HomeUtils keeps the
     * listener it was given when it was created.
     */
    public void setUseCarListener(OnUesCarListener listener) {
        this.useCarListener = listener;
    }
}
