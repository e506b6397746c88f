/*
 * Collects a car-rental booking (pick-up and return city, pick-up and return point, a time range,
 * a door-to-door delivery flag and a different-return-address flag) and hands it on. The host is
 * either a fragment (type 1) or an activity, and every host-dependent call branches on type.
 * Pickers are opened with startActivityForResult using the CODE_* request codes, and the host
 * feeds their results back through updateCity, updateAddress and updateDateTime. Setup first fills
 * fallback values, then overwrites them when an asynchronous location and reverse-geocode result
 * arrives, or restores them from passed ModelsFilterParams. Submit either starts CarModelsActivity
 * with the assembled params or passes them to the DataOnClickListener.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.AddressOptionActivity;
import com.ralsaria.wzc.activity.CarModelsActivity;
import com.ralsaria.wzc.activity.CityPickerActivity;
import com.ralsaria.wzc.activity.TimePickerActivity;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.ModelsFilterParams;
import com.ralsaria.wzc.utils.ApkUtils;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.ralsaria.wzc.utils.SCUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.amap.GeocodeSearchUtils;
import com.ralsaria.wzc.utils.amap.LocationUtils;
import com.ralsaria.wzc.utils.amap.OnGeocodeGetListener;
import com.ralsaria.wzc.utils.amap.OnLocationGetListener;
import com.ralsaria.wzc.utils.amap.PositionBean;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Calendar;

public class BookingInfoView extends LinearLayout implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult; the host's result handling has to match on
     * these values to call the matching update method.
     */
    public static int CODE_PICK_CITY = 10001;//取车城市
    public static int CODE_RETURN_CITY = 10002;//还车城市
    public static int CODE_PICK_ADDRESS = 10003;//取车地址
    public static int CODE_RETURN_ADDRESS = 10004;//还车地址
    public static int CODE_TIME = 10005;//时间
    /**
     * Request code used only when the fragment host starts CarModelsActivity on submit.
     */
    public static int CODE_BACK = 10006;
    private Context mContext;
    private LinearLayout ll_location_tips;
    private TextView tv_pick_city;
    private TextView tv_pick_address;
    private ImageView iv_diff_address;
    private LinearLayout ll_return_info;
    private TextView tv_return_city;
    private TextView tv_return_address;
    private LinearLayout ll_use_car_time;
    private TextView tv_pick_month;
    private TextView tv_pick_hour;
    private TextView tv_day_num;
    private TextView tv_return_month;
    private TextView tv_return_hour;
    private LinearLayout ll_delivery;
    private TextView tv_submit;
    /**
     * Only one of activity and fragment is set, depending on type, so the other stays null and
     * must never be used for that host.
     */
    private BaseActivity activity;
    private BaseFragment fragment;
    private Intent intent;
    private PositionBean currentPoi;
    private City currentCity;
    private City pickCity;
    private City returnCity;
    private PositionBean pickPoi;
    private PositionBean returnPoi;
    /**
     * Pick-up and return times are epoch milliseconds, filled by initTime, defaultData or
     * updateDateTime.
     */
    private long pickTime;
    private long returnTime;
    private boolean isDelivery = false;//是否上门送取车
    private boolean isDiffAddress = false;//是否异地还车
    private DataOnClickListener dataListener;
    private ModelsFilterParams params;
    private OnLocationGetListener locationListener;
    /**
     * Location state used by the permission methods: -1 shows the location tip and makes a tap on
     * it open app settings, 0 means the runtime permission should be requested, and 1 means
     * location was found working or the service was off.
     */
    private int openLocation = 0;
    private int type;//1 fragment，其他 activity

    public interface LocationOnClickListener {
        void success(City city);
    }

    public interface DataOnClickListener {
        void callBack(ModelsFilterParams params);
    }


    /**
     * Inflates and wires the views only; no booking data exists until setInitData is called.
     */
    public BookingInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Fragment host path, which always starts from fallback values plus a fresh location lookup;
     * the listener also receives the located city.
     */
    public void setInitData(int type, BaseFragment fragment, OnLocationGetListener listener) {
        this.type = type;
        this.fragment = fragment;
        locationListener = listener;
        initData();
    }

    /**
     * Activity host path: with null params it starts fresh like the fragment path, otherwise it
     * restores every field from params.
     */
    public void setInitData(int type, BaseActivity activity, ModelsFilterParams params) {
        this.type = type;
        this.activity = activity;
        this.params = params;
        if (params == null) {
            initData();
        } else {
            defaultData();
        }
    }

    public void setDataListener(DataOnClickListener listener) {
        dataListener = listener;
    }

    public void setOpenLocation(int openLocation) {
        // Only the value -1 shows the tip; any other value hides it.
        ll_location_tips.setVisibility(openLocation == -1 ? VISIBLE : GONE);
        this.openLocation = openLocation;
    }

    public int getOpenLocation() {
        return openLocation;
    }

    private void initView() {
        // Passing this as root attaches the layout's children directly to this LinearLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_booking_info, this);
        ll_location_tips = (LinearLayout) $(view, R.id.ll_location_tips);
        tv_pick_city = (TextView) $(view, R.id.tv_pick_city);
        tv_pick_address = (TextView) $(view, R.id.tv_pick_address);
        iv_diff_address = (ImageView) $(view, R.id.iv_diff_address);
        ll_return_info = (LinearLayout) $(view, R.id.ll_return_info);
        tv_return_city = (TextView) $(view, R.id.tv_return_city);
        tv_return_address = (TextView) $(view, R.id.tv_return_address);
        // Starts in same-address mode, so the return city and address row is hidden until
        // different-address is switched on.
        iv_diff_address.setSelected(false);
        ll_return_info.setVisibility(GONE);
        ll_use_car_time = (LinearLayout) $(view, R.id.ll_use_car_time);
        tv_pick_month = (TextView) $(view, R.id.tv_pick_month);
        tv_pick_hour = (TextView) $(view, R.id.tv_pick_hour);
        tv_day_num = (TextView) $(view, R.id.tv_day_num);
        tv_return_month = (TextView) $(view, R.id.tv_return_month);
        tv_return_hour = (TextView) $(view, R.id.tv_return_hour);
        ll_delivery = (LinearLayout) $(view, R.id.ll_delivery);
        tv_submit = (TextView) $(view, R.id.tv_submit);
        ll_location_tips.setOnClickListener(this);
        tv_pick_city.setOnClickListener(this);
        tv_pick_address.setOnClickListener(this);
        iv_diff_address.setOnClickListener(this);
        tv_return_city.setOnClickListener(this);
        tv_return_address.setOnClickListener(this);
        ll_use_car_time.setOnClickListener(this);
        ll_delivery.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    private void initData() {
        // Fallback data runs first so the city and point fields are non-null before the
        // asynchronous location result can replace them.
        initFailData();
        getLocation();//获取用户当前位置
        initTime();
    }

    private void defaultData() {
        // Restores the saved selections; they must be set before updateView, which reads all four.
        pickCity = params.pCity;
        returnCity = params.rCity;
        pickPoi = params.pPoi;
        returnPoi = params.rPoi;
        updateView();
        updateDateTime(params.pTime, params.rTime);
        updateIvDiffAddress(params.isDelivery, params.isDiffAddress);
        updateSubmitButton();
    }

    /**
     * Sets both flags and mirrors them into the views' selected state; the return row is visible
     * only in different-address mode.
     */
    public void updateIvDiffAddress(boolean delivery, boolean Diff) {
        isDelivery = delivery;
        isDiffAddress = Diff;
        ll_delivery.setSelected(isDelivery);
        iv_diff_address.setSelected(isDiffAddress);
        if (isDiffAddress) {
            ll_return_info.setVisibility(VISIBLE);
        } else {
            ll_return_info.setVisibility(GONE);
        }
    }

    private void getLocation() {
        // One location request; a null city falls back to the defaults, otherwise the city becomes
        // current, pick-up and return city and is reverse-geocoded into a point.
        LocationUtils locationUtils = LocationUtils.getInstance(mContext);
        locationUtils.startSingleLocate();
        locationUtils.setOnLocationGetListener(new OnLocationGetListener() {
            @Override
            public void onLocation(City city) {
                if (city == null) {
                    initFailData();
                } else {
                    if (locationListener != null)
                        locationListener.onLocation(city);
                    BookingInfoView.this.currentCity = city;
                    BookingInfoView.this.pickCity = city;
                    BookingInfoView.this.returnCity = city;
                    GeocodeSearchUtils search = new GeocodeSearchUtils(mContext);
                    // Latitude and longitude are stored as strings on City and parsed here for the
                    // geocode search.
                    search.search(Double.parseDouble(city.getLatitude()), Double.parseDouble(city.getLongitude()));
                    search.setOnGeocodeGetListener(new OnGeocodeGetListener() {
                        @Override
                        public void onGecodeGet(PositionBean positionBean) {
                            // Attaching the city lets later code, and the cached JSON, recover the
                            // city from the point alone.
                            positionBean.city = city;
                            currentPoi = positionBean;
                            pickPoi = currentPoi;
                            returnPoi = currentPoi;
                            updateView();
                            updateSubmitButton();
                            // Cached so initFailData can restore the last located point and its
                            // city on a later start.
                            CacheUtil.getInstance().saveString(mContext, "currentPoi", JSONParser.toJson(currentPoi));
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns true when a picker may open. Trace: location service off gives a toast, sets
     * openLocation to 1 and returns true anyway. A state of 1 with missing permission resets it to
     * 0. A working status sets 1 and returns true. A remaining state of 0 requests permission with
     * code 2 and returns false, so the picker is skipped. For example, state -1 with missing
     * permission returns true without any request.
     */
    private boolean locPermissionsIsOpen() {
        LocationUtils.LocStatus locStatus = LocationUtils.locServiceStatus(mContext);
        if (locStatus.equals(LocationUtils.LocStatus.NO_OPEN)) {
            if (type == 1) {
                fragment.showToast("手机定位未开启！");
            } else {
                activity.showToast("手机定位未开启！");
            }
            openLocation = 1;
            return true;
        }
        if (openLocation == 1) {
            if (locStatus.equals(LocationUtils.LocStatus.NO_PER))
                openLocation = 0;
        }
        if (locStatus.equals(LocationUtils.LocStatus.STATUS_OK)) {
            openLocation = 1;
            return true;
        }
        if (openLocation == 0) {
            if (type == 1)
                PermissionUtils.requestLocPermissions(fragment, 2);
            else
                PermissionUtils.requestLocPermissions(activity, 2);
            return false;

        } else {
            return true;
        }
    }

    /**
     * Handles a tap on the location tip: state 0 requests the permission, and state -1 opens app
     * settings then resets to 0, so the next tap requests the permission instead of opening
     * settings again.
     */
    private void openPermissionsSetting() {
        if (openLocation == 0) {
            if (type == 1)
                PermissionUtils.requestLocPermissions(fragment, 2);
            else
                PermissionUtils.requestLocPermissions(activity, 2);
        }
        if (openLocation == -1) {
            if (type == 1)
                ApkUtils.getAppSettingIntent(fragment);
            else
                ApkUtils.getAppSettingIntent(activity);
            openLocation = 0;
        }
    }

    /**
     * Fallback when location fails: stores default coordinates in the cache and builds the Beijing
     * default city and station point, then prefers the cached currentPoi and its city when that
     * JSON parses.
     */
    private void initFailData() {
        //定位失败 默认 北京 + 北京站
        CacheUtil.getInstance().saveString(mContext, "latitude", "39.909187");
        CacheUtil.getInstance().saveString(mContext, "longitude", "116.397451");
        City city = new City();
        city.setCityId("1");
        city.setCityName("北京市");
        city.setLatitude("39.909187");
        city.setLongitude("116.397451");

        PositionBean positionBean = new PositionBean();
        positionBean.name = "北京站";
        positionBean.address = "北京市东城区毛家湾胡同13号";
        positionBean.latitude = 39.902842;
        positionBean.longitude = 116.427341;

        String json = CacheUtil.getInstance().getString(mContext, "currentPoi");
        if (!TextUtils.isEmpty(json)) {
            try {
                positionBean = new Gson().fromJson(json, PositionBean.class);
                city = positionBean.city;
            } catch (Exception e) {
            }
        }

        // Pick-up and return start equal, matching the same-address default.
        pickCity = city;
        returnCity = city;
        pickPoi = positionBean;
        returnPoi = positionBean;
        updateView();
        updateSubmitButton();
    }

    /**
     * Default range: pick-up tomorrow at 10:00, return two days after that. For example, on a
     * Monday afternoon this gives Tuesday 10:00 to Thursday 10:00.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);//当天时间的后一天
        calendar.set(Calendar.HOUR_OF_DAY, 10);//设置时间为10点
        calendar.set(Calendar.MINUTE, 0);//设置时间为0分钟
        String date = DateUtils.dateToDateString(calendar.getTime(), DateUtils.MMdd);
        tv_pick_month.setText(date);
        tv_pick_hour.setText(DateUtils.getWeekStr(calendar.get(Calendar.DAY_OF_WEEK)) + " " + DateUtils.dateToDateString(calendar.getTime(), DateUtils.HHmm));
        pickTime = calendar.getTimeInMillis();
        // Adds to the already-advanced calendar, so the return day is three days from today at the
        // same hour.
        calendar.add(Calendar.DATE, 2);
        date = DateUtils.dateToDateString(calendar.getTime(), DateUtils.MMdd);
        tv_return_month.setText(date);
        tv_return_hour.setText(DateUtils.getWeekStr(calendar.get(Calendar.DAY_OF_WEEK)) + " " + DateUtils.dateToDateString(calendar.getTime(), DateUtils.HHmm));
        returnTime = calendar.getTimeInMillis();
        // The timeDiff result is rounded up, so any fractional part counts as a whole unit in the
        // shown day count.
        int day = (int) Math.ceil(DateUtils.timeDiff(pickTime, returnTime));
        String days = day + "天";
        tv_day_num.setText(days);
    }

    /**
     * Requires all four city and point fields to be non-null.
     */
    private void updateView() {
        tv_pick_city.setText(pickCity.getCityName());
        tv_return_city.setText(returnCity.getCityName());
        tv_pick_address.setText(pickPoi.name);
        tv_return_address.setText(returnPoi.name);
    }

    /**
     * Same formatting as initTime but from stored milliseconds; the Calendar is needed only to get
     * the weekday.
     */
    private void updateTimeView() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(pickTime);
        String date = DateUtils.dateToDateString(pickTime, DateUtils.MMdd);
        tv_pick_month.setText(date);
        tv_pick_hour.setText(DateUtils.getWeekStr(calendar.get(Calendar.DAY_OF_WEEK)) + " " + DateUtils.dateToDateString(pickTime, DateUtils.HHmm));
        calendar.setTimeInMillis(returnTime);
        date = DateUtils.dateToDateString(returnTime, DateUtils.MMdd);
        tv_return_month.setText(date);
        tv_return_hour.setText(DateUtils.getWeekStr(calendar.get(Calendar.DAY_OF_WEEK)) + " " + DateUtils.dateToDateString(returnTime, DateUtils.HHmm));
        int day = (int) Math.ceil(DateUtils.timeDiff(pickTime, returnTime));
        String days = day + "天";
        tv_day_num.setText(days);
    }

    public void updateDateTime(long pTime, long rTime) {
        pickTime = pTime;
        returnTime = rTime;
        updateTimeView();
    }

    /**
     * Type 1 updates the pick-up side, any other value the return side. Only a different city
     * clears that side's point and address text, which leaves submit unselected until a new
     * address is chosen; picking the same city again keeps the address.
     */
    public void updateCity(int type, City city) {
        if (city == null) return;
        if (type == 1) {
            if (pickCity == null || !pickCity.equals(city)) {
                pickCity = city;
                pickPoi = null;
                tv_pick_city.setText(city.getCityName());
                tv_pick_address.setText("");
            }
        } else {
            if (returnCity == null || !returnCity.equals(city)) {
                returnCity = city;
                returnPoi = null;
                tv_return_city.setText(city.getCityName());
                tv_return_address.setText("");
            }
        }
        updateSubmitButton();
    }

    /**
     * A pick-up address (type 1) also becomes the return address and city, so choosing it
     * overwrites any return choice; any other type changes only the return side. The city is taken
     * from positionBean.city, so the picked point has to carry one.
     */
    public void updateAddress(int type, PositionBean positionBean) {
        if (type == 1) {
            pickPoi = positionBean;
            returnPoi = positionBean;
            tv_pick_address.setText(pickPoi.name);
            tv_return_address.setText(returnPoi.name);
            pickCity = pickPoi.city;
            returnCity = pickPoi.city;
            tv_pick_city.setText(pickCity.getCityName());
        } else {
            returnPoi = positionBean;
            returnCity = positionBean.city;
            tv_return_address.setText(returnPoi.name);
        }
        tv_return_city.setText(returnCity.getCityName());
        updateSubmitButton();
    }

    /**
     * The label depends on the host, and the selected state acts as the enabled flag that the
     * submit click checks.
     */
    private void updateSubmitButton() {
        if (type == 1)
            tv_submit.setText("立即选车");
        else
            tv_submit.setText("确认修改");
        if (pickCity == null || returnCity == null || pickPoi == null || returnPoi == null)
            tv_submit.setSelected(false);
        else
            tv_submit.setSelected(true);
    }

    /**
     * Builds a new params object each call and stores it in the field. When different-address is
     * off, the return side mirrors the pick-up side, whatever returnPoi holds.
     */
    private ModelsFilterParams assemblyData() {
        params = new ModelsFilterParams();
        params.pTime = pickTime;
        params.rTime = returnTime;
        params.pPoi = pickPoi;
        params.pCity = pickCity;
        if (iv_diff_address.isSelected()) {
            params.isDiffAddress = true;
            params.rPoi = returnPoi;
            params.rCity = returnCity;
        } else {
            params.isDiffAddress = false;
            params.rPoi = pickPoi;
            params.rCity = pickCity;
        }
        // Delivery is read from the view's selected state, which always mirrors isDelivery.
        params.isDelivery = ll_delivery.isSelected();
        return params;
    }

    /**
     * Generic findViewById; the result type is inferred from the cast at each call site.
     */
    public <T extends View> T $(View view, int nPlan) {
        return view.findViewById(nPlan);
    }

    @Override
    public void onClick(View v) {
        // A new Intent is built for each click, so extras from an earlier picker never carry over.
        intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_location_tips://打开定位设置
                openPermissionsSetting();
                break;

            case R.id.tv_pick_city://选择取车城市
                if (!locPermissionsIsOpen()) {
                    // Each early return records the click itself, because the final tracking call
                    // would be skipped.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SCUtils.addClickName(tv_pick_city, "取车城市");
                intent.setClass(mContext, CityPickerActivity.class);
                if (type == 1)
                    fragment.startActivityForResult(intent, CODE_PICK_CITY);
                else
                    activity.startActivityForResult(intent, CODE_PICK_CITY);
                break;
            case R.id.tv_pick_address://选择取车地址
                if (!locPermissionsIsOpen()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SCUtils.addClickName(tv_pick_address, "取车地址");
                if (pickCity == null) {
                    if (type == 1)
                        fragment.showToast("请选择取车城市");
                    else
                        activity.showToast("请选择取车城市");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                intent.setClass(mContext, AddressOptionActivity.class);
                // currentCity and currentPoi stay null until location and geocoding succeed;
                // cityInfo is the city to search in.
                intent.putExtra("currentCity", currentCity);
                intent.putExtra("cityInfo", pickCity);
                intent.putExtra("currentPoi", currentPoi);
                if (type == 1)
                    fragment.startActivityForResult(intent, CODE_PICK_ADDRESS);
                else
                    activity.startActivityForResult(intent, CODE_PICK_ADDRESS);
                break;
            case R.id.iv_diff_address://是否异地还车
                SCUtils.addClickName(iv_diff_address, "异地还车");
                // Toggles from the icon's current selected state; updateIvDiffAddress keeps the
                // delivery flag and shows or hides the return row.
                isDiffAddress = !iv_diff_address.isSelected();
                updateIvDiffAddress(isDelivery, isDiffAddress);
                break;
            case R.id.tv_return_city://选择还车城市
                if (!locPermissionsIsOpen()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SCUtils.addClickName(tv_return_city, "还车城市");
                intent.setClass(mContext, CityPickerActivity.class);
                if (type == 1)
                    fragment.startActivityForResult(intent, CODE_RETURN_CITY);
                else
                    activity.startActivityForResult(intent, CODE_RETURN_CITY);
                break;
            case R.id.tv_return_address://选择还车地址
                if (!locPermissionsIsOpen()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SCUtils.addClickName(tv_return_address, "还车地址");
                if (returnCity == null) {
                    if (type == 1)
                        fragment.showToast("请选择还车城市");
                    else
                        activity.showToast("请选择还车城市");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                intent.setClass(mContext, AddressOptionActivity.class);
                intent.putExtra("currentCity", currentCity);
                intent.putExtra("cityInfo", returnCity);
                intent.putExtra("currentPoi", currentPoi);
                if (type == 1)
                    fragment.startActivityForResult(intent, CODE_RETURN_ADDRESS);
                else
                    activity.startActivityForResult(intent, CODE_RETURN_ADDRESS);
                break;
            case R.id.ll_use_car_time://用车时间
                SCUtils.addClickName(ll_use_car_time, "选择时间");
                intent.setClass(mContext, TimePickerActivity.class);
                intent.putExtra("pickTime", pickTime);
                intent.putExtra("returnTime", returnTime);
                if (type == 1)
                    fragment.startActivityForResult(intent, CODE_TIME);
                else
                    activity.startActivityForResult(intent, CODE_TIME);
                break;
            case R.id.ll_delivery://上门送取车
                SCUtils.addClickName(ll_delivery, "上门送取车");
                // Delivery is toggled from the view's selected state, matching how assemblyData
                // reads it back.
                isDelivery = !ll_delivery.isSelected();
                ll_delivery.setSelected(isDelivery);
                break;
            case R.id.tv_submit://提交
                // Submit is selected only when both cities and both points are set, per
                // updateSubmitButton.
                if (!tv_submit.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With different-address on, cities are compared by name and differing names are
                // rejected; with it off, the return side equals the pick-up side, so no check is
                // needed.
                if (isDiffAddress && !pickCity.getCityName().equals(returnCity.getCityName())) {
                    ToastUtils.showToast(mContext, "不支持跨城市还车");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The fragment host opens the model list with the params under "filterParams". The
                // activity host gets them through dataListener, which must have been set with
                // setDataListener before submit.
                if (type == 1) {
                    intent.setClass(mContext, CarModelsActivity.class);
                    intent.putExtra("filterParams", assemblyData());
                    fragment.startActivityForResult(intent, CODE_BACK);
                } else {
                    dataListener.callBack(assemblyData());
                }
                break;
        }
        // Records the click for every path that reaches the end of the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
