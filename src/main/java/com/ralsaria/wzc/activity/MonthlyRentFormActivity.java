/*
 * Collects a monthly car rental request (city, pickup day, rental length, contact name and phone,
 * and optional car models) and posts it as JSON. City and models arrive from the launching intent
 * and from two picker screens through onActivityResult, and are kept in fields that submitClueData
 * reads later. Pickup day and length come from two wheels in an overlay: scrolling only updates
 * pending indices, which are copied into dateIndex and monthIndex when the confirm button is
 * pressed. If a cookie is cached, the user profile is fetched to prefill the phone field. A
 * successful submit shows a dialog whose OK button closes the screen.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ScreenUtils;
import com.ralsaria.wzc.utils.StatusBarUtil;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.wheel.ArrayWheelAdapter;
import com.ralsaria.wzc.view.wheel.OnItemSelectedListener;
import com.ralsaria.wzc.view.wheel.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MonthlyRentFormActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llBack;
    private LinearLayout llStatusBar;
    private TextView tvSelectCity;
    private LinearLayout llSelectDate;
    private TextView tvDate;
    private TextView tvMonthNum;
    private EditText etName;
    private EditText etPhone;
    private TextView tvSelectModel;
    private TextView tvSubmitBtn;
    private WheelView wheel_date;
    private WheelView wheel_month_num;
    private LinearLayout llDialogDate;
    private LinearLayout ll_dialog_content;
    private ImageView ivCloseDateDialog;
    private TextView tvTimeAffirm;

    /*requestCode*/
    private int CODE_PICK_CITY = 100;//选择城市
    /**
     * Both request codes are matched in onActivityResult: CODE_PICK_CITY for the city picker and
     * this one for the car model list.
     */
    private int SELECT_CAR = 200;//选择车型

    /**
     * Stays null until the model screen returns or after the city changes; submitClueData sends
     * null as an empty carTypeIdList.
     */
    private ArrayList<String> ids;//已选车型id集合
    private String cityId;//城市Id
    private String cityName;//城市名称

    /*时间选择器*/
    private ArrayWheelAdapter dateWheelAdapter;
    private ArrayWheelAdapter monthWheelAdapter;
    /**
     * Built by getMonthDate in step with dateWeek, so one index selects both the timestamp to
     * submit and the label to show.
     */
    private List<RentData> dateData;
    /**
     * dateIndex and monthIndex are the confirmed choices, read by the labels and by
     * submitClueData.
     */
    private int dateIndex = 0;
    private int monthIndex = 0;
    /**
     * Track the wheel positions while the overlay is open; they are copied to the confirmed
     * indices on confirm, or reset from them on close.
     */
    private int pendingDateIndex = 0;
    private int pendingMonthIndex = 0;
    /**
     * Holds 14 labels, "1个月" to "12个月" then "2年" and "3年", appended by setWheelView for the type 2
     * wheel, which initData sets up once.
     */
    private ArrayList<String> months = new ArrayList<>();
    /**
     * Labels of the form "<MMdd> <weekday>", appended by getMonthDate; only the part before the
     * space is shown in tvDate.
     */
    private ArrayList<String> dateWeek = new ArrayList<>();

    private ButtonDialog dialogTips;//提示对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_rent);
        StatusBarUtil.setStatusBarLightMode(getWindow(), Color.parseColor("#ffddecc3"));
        Intent intent = getIntent();
        cityId = intent.getStringExtra("cityId");
        cityName = intent.getStringExtra("cityName");
        initView();
        initData();
    }

    private void initView() {
        llBack = $(R.id.ll_back);
        llStatusBar = $(R.id.ll_status_bar);
        // When getStatusBarLightMode returns 1, the placeholder view gets the status bar's height
        // and is shown so the content sits below the bar; any other value hides it.
        int statusBarLightMode = StatusBarUtil.getStatusBarLightMode(getWindow());
        if (statusBarLightMode == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getStatusBarHeight(this));
            llStatusBar.setLayoutParams(params);
            llStatusBar.setVisibility(View.VISIBLE);
        } else {
            llStatusBar.setVisibility(View.GONE);
        }
        tvSelectCity = $(R.id.tv_select_city);
        tvSelectCity.setText(cityName);
        llSelectDate = $(R.id.ll_select_date);
        tvDate = $(R.id.tv_date);
        tvMonthNum = $(R.id.tv_month_num);

        etName = $(R.id.et_name);
        etPhone = $(R.id.et_phone);
        tvSelectModel = $(R.id.tv_select_model);
        tvSubmitBtn = $(R.id.tv_submit_btn);

        wheel_date = $(R.id.wheel_date);
        wheel_month_num = $(R.id.wheel_month_num);
        llDialogDate = $(R.id.ll_dialog_date);
        ll_dialog_content = $(R.id.ll_dialog_content);
        ivCloseDateDialog = $(R.id.iv_close_date_dialog);
        tvTimeAffirm = $(R.id.tv_time_affirm);

        llBack.setOnClickListener(this);
        tvSelectCity.setOnClickListener(this);
        llSelectDate.setOnClickListener(this);
        tvSelectModel.setOnClickListener(this);
        tvSubmitBtn.setOnClickListener(this);

        // The backdrop closes the overlay like the close icon does. The content panel has a
        // listener but no case in onClick, so a tap inside the panel is consumed there and never
        // reaches the backdrop.
        llDialogDate.setOnClickListener(this);
        ll_dialog_content.setOnClickListener(this);
        ivCloseDateDialog.setOnClickListener(this);
        tvTimeAffirm.setOnClickListener(this);

        //校验手机号
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the text colour changes here: empty text keeps its current colour,
                // otherwise a first character other than "1" turns it red. submitClueData repeats
                // the check and also checks the length.
                if (s.toString().length() == 0) {
                    return;
                }
                if (!s.toString().substring(0, 1).equals("1")) {
                    etPhone.setTextColor(getColorResource(R.color.font_red));
                } else {
                    etPhone.setTextColor(getColorResource(R.color.color_ff333333));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // getMonthDate also fills dateWeek, so it must run before the date wheel is built on that
        // list and before tvDate reads dateWeek.get(dateIndex).
        dateData = getMonthDate(3);
        setWheelView(wheel_date, 1);//日期
        setWheelView(wheel_month_num, 2);//月份、年份

        // Keeps only the MMdd part of the label and drops the weekday.
        tvDate.setText(dateWeek.get(dateIndex).split(" ")[0]);
        tvMonthNum.setText(months.get(monthIndex));

        //判断当前是否登录
        if (CacheUtil.getInstance().getCookie(this).length() > 0) {
            getUserInfo();
        }

    }

    /**
     * 设置滚轮
     */
    private void setWheelView(WheelView wheelView, final int type) {

        // Type 1 builds the date wheel from dateWeek. Any other type fills months and builds the
        // rental length wheel from it.
        if (type == 1) {
            dateWheelAdapter = new ArrayWheelAdapter(dateWeek);
            wheelView.setAdapter(dateWheelAdapter);
            wheelView.setCurrentItem(dateIndex);
        } else {
            for (int i = 1; i <= 12; i++) {
                months.add(i + "个月");
            }
            months.add("2年");
            months.add("3年");
            monthWheelAdapter = new ArrayWheelAdapter(months);
            wheelView.setAdapter(monthWheelAdapter);
            wheelView.setCurrentItem(monthIndex);
        }

        // Only the pending index is stored here; the labels and the submitted indices change only
        // on confirm (tv_time_affirm).
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (type == 1) {
                    pendingDateIndex = index;
                } else {
                    pendingMonthIndex = index;
                }

            }
        });
    }

    /**
     * 获取用户详细信息
     */
    private void getUserInfo() {
        HashMap<String, String> parameter = new HashMap<>();
        // Failures and any status code other than "ic0001" are ignored. On success the ID, driver
        // and face states go into preferences, the phone field is prefilled, and the full UserInfo
        // is cached.
        UserService.getInstance().getUserInfo(parameter, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取用户详细信息请求数据--" + response);
                ObjectResponse<UserInfo> userInfoObjectResponse = new Gson().fromJson(response, new TypeToken<ObjectResponse<UserInfo>>() {
                }.getType());
                // Gson returns null for an empty body, and in that case nothing is changed.
                if (userInfoObjectResponse == null) {
                    return;
                }
                if (userInfoObjectResponse.getStatus().getCode().equals("ic0001")) {
                    PreferencesUtil.saveString(MonthlyRentFormActivity.this, YwxConstant.idStatus, userInfoObjectResponse.getData().getIdStatus());
                    PreferencesUtil.saveString(MonthlyRentFormActivity.this, YwxConstant.driverStatus, userInfoObjectResponse.getData().getDriverStatus());
                    PreferencesUtil.saveString(MonthlyRentFormActivity.this, YwxConstant.faceState, String.valueOf(userInfoObjectResponse.getData().getFaceState()));


                    UserInfo userInfo = userInfoObjectResponse.getData();
                    // setText fires the TextWatcher, so a prefilled number is coloured by the same
                    // first-digit rule.
                    etPhone.setText(userInfo.getPhoneNum());

                    CacheUtil.getInstance().saveUserInfo(MonthlyRentFormActivity.this, userInfo);//保存用户信息

                }
            }

            @Override
            protected void onFailure(Call call, String response) {

            }
        });

    }

    /*获取月份*/
    public List<RentData> getMonthDate(int month) {
        // Start is tomorrow at midnight and end is start plus month months; for example, today 10
        // Jan with month 3 gives 11 Jan to 11 Apr. The loop then restarts from today's midnight
        // and adds one day before each entry, so entries are consecutive days beginning tomorrow,
        // and their count is the ceiling of DateUtils.timeDiff. Each label is appended to dateWeek
        // as well as returned.
        List<RentData> data = new ArrayList<>();

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Hour, minute and second are cleared, but milliseconds are left as they are.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date date1 = calendar.getTime();

        //开始时间
        calendar.add(Calendar.DATE, 1);
        Long time1 = calendar.getTime().getTime();
        //结束时间
        calendar.add(Calendar.MONTH, month);
        Long time2 = calendar.getTime().getTime();


        //时间差
        int timeDiff = (int) Math.ceil(DateUtils.timeDiff(time1, time2));

        //循环天数
        calendar.setTime(date1);
        for (int i = 0; i < timeDiff; i++) {
            calendar.add(Calendar.DATE, 1);
            String week = DateUtils.getWeekStr(calendar.get(Calendar.DAY_OF_WEEK));        //星期几
            Long time = calendar.getTime().getTime();    //时间戳
            String mMddDate = DateUtils.dateToDateString(time, DateUtils.MMdd);
            RentData rentData = new RentData(time, mMddDate + " " + week);
            dateWeek.add(mMddDate + " " + week);
            data.add(rentData);
        }
        return data;
    }

    /**
     * Pairs a day's timestamp with its display label; submitClueData sends time as pickCarDate.
     */
    public class RentData {
        long time;
        String date;

        public RentData(long time, String date) {
            this.time = time;
            this.date = date;
        }
    }

    /**
     * 线索反馈
     */
    private void submitClueData() {
        // The validation failures below show a toast and return before any request is sent.
        // Otherwise the confirmed city, day, length, contacts and models are posted.
        final String name = etName.getText().toString().trim();//姓名
        final String phone = etPhone.getText().toString().trim();//电话
        final String MouthNum = months.get(monthIndex);
        if (TextUtils.isEmpty(name)) {
            showToast("请填写联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写联系人电话");
            return;
        }
        // phone has been checked as non-empty, so substring(0, 1) cannot fail. Numbers shorter
        // than 11 characters or not starting with "1" are rejected; longer ones pass, so
        // "1380013800" (10 digits) fails and "13800138000" passes.
        String start = phone.substring(0, 1);//获取电话号码的第一位
        boolean VerifyFlag = (!start.equals("1") || phone.length() < 11);
        if (VerifyFlag) {
            etPhone.setTextColor(getColorResource(R.color.font_red));
            showToast("输入的手机号有误");
            return;
        }

        JsonObject object = new JsonObject();

        //联系人信息
        JsonObject contactsDTO = new JsonObject();//联系人信息
        contactsDTO.addProperty("name", name);
        contactsDTO.addProperty("mobile", phone);
        object.add("orderSuperMouthContactsDTO", contactsDTO);

        //意向车型
        if (ids == null) {
            ids = new ArrayList<>();
        }
        JsonArray carTypeIdList = new JsonArray();
        for (String s : ids) {
            carTypeIdList.add(s);
        }

        object.add("carTypeIdList", carTypeIdList);

        //取车日期
        object.addProperty("cityId", cityId);
        // The timestamp of the confirmed day is formatted with DateUtils.YYYYMMdd2.
        object.addProperty("pickCarDate", DateUtils.longToDateString(dateData.get(dateIndex).time, DateUtils.YYYYMMdd2));

        //使用时长
        object.addProperty("useTime", Integer.parseInt(MouthNum.contains("个月")?
                MouthNum.split("个月")[0]:
                MouthNum.split("年")[0]));
        object.addProperty("useTimeType", MouthNum.contains("个月") ? 1 : 2);


        // hiddenLoading runs on both paths. Code "ic0001" opens the success dialog; any other code
        // shows the server's message.
        CarService.getInstance().submitMonthlyRentData(JSONParser.toJson(object), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String response) {
                hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus().getCode().equals("ic0001")) {
                    showDialog();
                } else {
                    showToast(baseBean.getStatus().getMsg());
                }
            }
        });
    }

    //提示对话框
    private void showDialog() {
        // The dialog is created once and reused; only its OK button acts, and it closes this
        // screen.
        if (dialogTips == null) {
            dialogTips = new ButtonDialog(mContext, new DialogInterface() {
                @Override
                public void OkListener() {
                    finish();
                }

                @Override
                public void CancelListener() {

                }

                @Override
                public void DismissListener() {

                }
            });
        }
        dialogTips.setTitleText("提交成功");
        dialogTips.setMsgText("用车申请已提交成功，请耐心等待，我们将尽快与您联系。");
        dialogTips.setOkButton("确认");
        dialogTips.hideCancelButton();
        dialogTips.show();
    }

    @Override
    public void onClick(View v) {
        // A single Intent is created per click but used only by the city and model cases.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_select_city:
                intent.setClass(this, CityPickerActivity.class);
                startActivityForResult(intent, CODE_PICK_CITY);
                break;
            case R.id.tv_submit_btn:
                submitClueData();
                break;
            case R.id.ll_select_date:
                // The keyboard is hidden first so it does not cover the wheel overlay.
                hiddenKeyboard();
                llDialogDate.setVisibility(View.VISIBLE);
                break;
            // Closing without confirming drops the pending choices and scrolls both wheels back,
            // so the next opening shows the confirmed selection.
            case R.id.iv_close_date_dialog:
            case R.id.ll_dialog_date:
                pendingDateIndex = dateIndex;
                pendingMonthIndex = monthIndex;
                wheel_date.setCurrentItem(dateIndex);
                wheel_month_num.setCurrentItem(monthIndex);
                llDialogDate.setVisibility(View.GONE);
                break;
            // Only here do the wheel choices take effect, both in the labels and in what
            // submitClueData sends.
            case R.id.tv_time_affirm:
                dateIndex = pendingDateIndex;
                monthIndex = pendingMonthIndex;
                tvDate.setText(dateWeek.get(dateIndex).split(" ")[0]);
                tvMonthNum.setText(months.get(monthIndex));
                llDialogDate.setVisibility(View.GONE);
                break;
            case R.id.tv_select_model:
                intent.setClass(this, MonthlyRentCarModelActivity.class);
                // The current model ids are passed only when some exist, along with cityId.
                if (ids != null) {
                    intent.putStringArrayListExtra("ids", ids);
                }
                intent.putExtra("cityId", cityId);
                startActivityForResult(intent, SELECT_CAR);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are used, and data is read without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_PICK_CITY) {
                City city = data.getParcelableExtra("cityInfo");
                //当前选择的城市与重新选择的城市相同不刷新数据
                if (city.getCityId().equals(cityId)) {
                    return;
                }
                ids = null;
                tvSelectModel.setText("");
                cityId = city.getCityId();
                cityName = city.getCityName();
                tvSelectCity.setText(cityName);
            }
            if (requestCode == SELECT_CAR) {
                ids = data.getStringArrayListExtra("ids");
                ArrayList<String> modelNames = data.getStringArrayListExtra("modelNames");

                // An empty id list shows "不限车型"; otherwise the returned model names are joined
                // with commas.
                if (ids.size() > 0) {
                    tvSelectModel.setText(TextUtils.join(",", modelNames));
                } else {
                    tvSelectModel.setText("不限车型");
                }
            }
        }
    }
}
