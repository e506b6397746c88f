/*
 * Drives the car-model list screen of a rental search. It reads the search conditions from the
 * launching intent, fetches the model list and coupons from the server, and keeps the raw model
 * response in carModelsJson. Picking a vehicle class, quick tags or filter-panel options then
 * re-filters that cached response locally: resetModelData(true) rebuilds classes, tags and brand
 * filters from it, while resetModelData(false) only re-filters. Before most user actions,
 * isNeedUpdate shows a tip dialog instead when the pickup time is too close or the cache is too
 * old. Choosing a station builds an OrderParams from filterParams and opens the order screen, or
 * opens login first when no cookie exists.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CarModelsActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.SubmitOrderNewActivity;
import com.ralsaria.wzc.adapter.CarModelPriceAdapter;
import com.ralsaria.wzc.adapter.CarModelsAdapter1;
import com.ralsaria.wzc.adapter.CarTagAdapter;
import com.ralsaria.wzc.adapter.CarTypeAdapter;
import com.ralsaria.wzc.adapter.HomeDiaLogCouponAdapter;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.CarModels;
import com.ralsaria.wzc.beans.CarModelsListBean;
import com.ralsaria.wzc.beans.CarTagBean;
import com.ralsaria.wzc.beans.CarTypeBean;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.CouponBean2;
import com.ralsaria.wzc.beans.ModelsFilterParams;
import com.ralsaria.wzc.beans.TagBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.UserInfoBean;
import com.ralsaria.wzc.beans.request.ModelParams;
import com.ralsaria.wzc.beans.request.OrderParams;
import com.ralsaria.wzc.databinding.ActivityCarModelsBinding;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.CzService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.SCUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.utils.amap.PositionBean;
import com.ralsaria.wzc.view.BookingInfoView;
import com.ralsaria.wzc.view.FilterView;
import com.ralsaria.wzc.view.FooterTagView;
import com.ralsaria.wzc.view.FooterTips;
import com.ralsaria.wzc.view.calendar.DateBean;
import com.ralsaria.wzc.widget.ConstraintHeightListView;
import com.ralsaria.wzc.widget.TagTextView;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Holds the activity and its binding once setBinding runs. It is also the click listener for the
 * header buttons, the filter tabs, the dialog close buttons and the footer tag view (passed
 * through clearClickListener), and all of these are routed through onClick.
 */
public class CarModelsVM extends AndroidViewModel implements View.OnClickListener {

    private ActivityCarModelsBinding binding;
    private CarModelsActivity mActivity;
    private List<CouponBean2.Coupon> couponList;
    private CarModelsAdapter1 modelsAdapter1;
    private CarTagAdapter tagAdapter;
    private CarTypeAdapter typeAdapter;
    private CarModelPriceAdapter priceAdapter;
    private HomeDiaLogCouponAdapter diaLogCouponAdapter;
    /**
     * priceDialog and couponDiaLog are built on first use and then reused with their cached child
     * views. editUseInfo is created anew on every showUseCarInfoDialog call.
     */
    private BottomDialog priceDialog = null, couponDiaLog, editUseInfo = null;

    private ButtonDialog dialogTips;// 提示
    /**
     * Set by showDialog before the dialog shows. A value of 1 makes OK refetch the list; any other
     * value makes OK finish the screen with update=1.
     */
    private int dialogTipsType;

    /**
     * Request object created lazily and reused across getCarModels calls. Every field it sends is
     * overwritten on each request.
     */
    private ModelParams params;

    /**
     * Views inside the price and coupon dialogs, looked up once when each dialog is first built.
     */
    private ImageView iv_car_model, iv_close_dialog, closeDialogCoupon;
    private TextView tv_car_model_name, tv_car_info_des, tv_over;
    private ConstraintHeightListView lv_car_price;
    private RecyclerView rv_coupon_list;
    private FooterTips noMore;
    /**
     * Footer added to lvModels only when tags are selected and between one and nine models remain.
     * null means no footer is attached.
     */
    private FooterTagView footerTagView;

    //标签数据
    private List<CarTagBean> tagList;
    //车辆类别数据
    private List<CarTypeBean> typeList;
    //已选标签
    private List<TagBean> tagBeans = new ArrayList<>();
    //已选标签类型
    private List<Integer> tagTypes = new ArrayList<>();
    //当前车辆类别位置
    private int currentIndex = 0;

    //跳转下单
    private int submitOrderCode = 200;
    //登录指令
    private int loginCode = 300;

    //刷新优惠卷
    private int refreshCouponList = 400;

    //用车信息修改
    private BookingInfoView bookingInfoView;

    /**
     * The screen cannot work until setBinding supplies the activity, the binding and the search
     * conditions.
     */
    public CarModelsVM(Application application) {
        super(application);
    }

    /**
     * Must run before any other method. Almost every method and callback reads mActivity, binding
     * and filterParams directly.
     */
    public void setBinding(CarModelsActivity mActivity, ActivityCarModelsBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;
        //用车条件
        filterParams = mActivity.getIntent().getParcelableExtra("filterParams");
        //初始化数据
        initView();
        // Views and adapters are set up first, because the network callbacks started by initData
        // write into them.
        initData();
    }

    /**
     * Shows the inline loading layout first. While it is visible, showLoading skips the activity's
     * own loader; hideLoading hides both.
     */
    private void initView() {
        //加载View
        binding.includeLoading.setVisibility(View.VISIBLE);
        //初始化标签
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // Tags scroll horizontally in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTag.setLayoutManager(manager);
        //初始化适配器
        initAdapter();
        //默认选中综合排序
        boolean check = true;
        // The sort tab starts selected. The brand and more tabs get their state later from
        // updateFilterSelectStatus.
        binding.tvFilterSyn.setSelected(check);
        binding.tvGiveBtn.setOnClickListener(this);
        binding.llBack.setOnClickListener(this);
        binding.tvEditUse.setOnClickListener(this);
        binding.tvFilterSyn.setOnClickListener(this);
        binding.tvFilterBrand.setOnClickListener(this);
        binding.tvFilterMore.setOnClickListener(this);
        //过滤条件点击监听
        binding.fv.setFilterDataListener(new FilterView.OnFilterDataListener() {
            @Override
            public void filterData(FilterView.FilterType type) {
                // Forwards each choice made in the filter panel to updateFilterData.
                updateFilterData(type);
            }
        });
        //蒙板点击监听
        binding.fv.setMaskListener(new FilterView.OnMaskListener() {
            @Override
            public void closeMask() {
                // Tapping the dimmed mask closes the panel through the same arrow and visibility
                // logic as the tabs.
                hiddenFilterView();
            }
        });
    }

    private void showLoading() {
        if (binding.includeLoading.getVisibility() == View.GONE) {
            mActivity.showLoading();
        }
    }

    private void hideLoading() {
        mActivity.hiddenLoading();
        binding.includeLoading.setVisibility(View.GONE);
    }

    /**
     * 只有接口成功，才能刷新Filter数据
     */
    private void updateFilterData(FilterView.FilterType type) {
        // The sort choice is sent with the request through getSearchParams, so it needs a new
        // getCarModels call. Brand and more options are read from getFilterMap during local
        // filtering, so re-filtering the cache is enough. When the panel is visible with this
        // type, updateFilterView closes it and restores the down arrow.
        if (type.equals(FilterView.FilterType.TYPE_SYN)) {
            getCarModels();
            updateFilterView(type, binding.tvFilterSyn);
        } else if (type.equals(FilterView.FilterType.TYPE_BRAND)) {
            resetModelData(false);
            updateFilterView(type, binding.tvFilterBrand);
        } else if (type.equals(FilterView.FilterType.TYPE_MORE)) {
            resetModelData(false);
            updateFilterView(type, binding.tvFilterMore);
        }
    }

    //处理列表的数据
    private ModelsFilterParams filterParams;

    /**
     * updateData must come before updateView, because updateView reads the startDate and endDate
     * it fills.
     */
    private void initData() {
        //初始化日期
        updateData();
        //主要的车型列表接口
        getCarModels();
        //分配优惠卷
        getCouponList();
        //更新地址显示
        updateView();
    }

    /**
     * Converts the pickup and return millis in filterParams into the display beans.
     */
    private void updateData() {
        //取车时间
        updateDateDate(TimePickerVM.DataType.TYPE_P, filterParams.pTime);
        //还车时间
        updateDateDate(TimePickerVM.DataType.TYPE_R, filterParams.rTime);
    }

    /**
     * Display copies of the pickup and return times. time holds the start of that day; the other
     * fields are formatted strings.
     */
    private DateBean startDate, endDate;

    /**
     * Fills startDate for TYPE_P and endDate for any other type, creating the bean on first use.
     * It sets the date text, the month-day and hour-minute strings, the day's millis and the
     * weekday label.
     */
    private void updateDateDate(TimePickerVM.DataType type, long value) {
        String date = DateUtils.dateToDateString(value, DateUtils.YYYYMMdd);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(value);
        if (type.equals(TimePickerVM.DataType.TYPE_P)) {
            if (startDate == null) {
                startDate = new DateBean();
            }
            startDate.setYearMonthDay(date);
            startDate.setMonthDay(DateUtils.dateToDateString(value, DateUtils.MMdd));
            startDate.setHourMinute(DateUtils.dateToDateString(value, DateUtils.HHmm));
            // Only hour and minute are zeroed, and seconds and milliseconds stay as in value.
            // Example: a value at 14:30:00.000 gives 00:00:00.000 of the same day.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            startDate.setTime(calendar.getTimeInMillis());
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is passed
            // unchanged to getWeekStr.
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            startDate.setWeek(DateUtils.getWeekStr(week));
        } else {
            if (endDate == null) {
                endDate = new DateBean();
            }
            endDate.setYearMonthDay(date);
            endDate.setMonthDay(DateUtils.dateToDateString(value, DateUtils.MMdd));
            endDate.setHourMinute(DateUtils.dateToDateString(value, DateUtils.HHmm));
            calendar.setTimeInMillis(value);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            endDate.setTime(calendar.getTimeInMillis());
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            endDate.setWeek(DateUtils.getWeekStr(week));
        }
    }

    /**
     * Wires the tag row, the vehicle-class list and the model list. Each click handler checks
     * isNeedUpdate first, so nothing changes while the data is stale.
     */
    private void initAdapter() {
        //标签列表
        if (tagAdapter == null) {
            // Reused if it already exists. A new click listener is attached on every call.
            tagAdapter = new CarTagAdapter(mActivity);
        }
        binding.rvTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new CarTagAdapter.OnItemClickListener() {
            @Override
            public void setClick(int postion, int carTagBeanType) {
                // Stale or too-late data shows the tip dialog, and the tag lists stay as they are.
                if (isNeedUpdate()) {
                    return;
                }
                //配送
                if (tagList.get(postion).getType() == 3) {
                    // Type 3 is the delivery tag. Its check state is copied into
                    // filterParams.isDelivery and into the result intent, so the caller receives
                    // the new delivery choice when this screen closes.
                    filterParams.isDelivery = tagList.get(postion).isCheck;
                    tagAdapter.setDelivery(filterParams.isDelivery);
                    //更新map
                    backIntent();
                }
                //如果选中标签
                if (tagList.get(postion).isCheck) {
                    //标签类型
                    tagTypes.add(tagList.get(postion).getType());
                    //标签内容
                    TagBean bean = new TagBean();
                    // The chip id is the tag type as a string. Removal by chip and resetTagList
                    // both rely on this to find the matching type.
                    bean.setId(String.valueOf(tagList.get(postion).getType()));
                    bean.setContent(tagList.get(postion).getName() + " ");
                    tagBeans.add(bean);
                } else {//不选择标签
                    // Removes the chips whose id equals the unchecked tag's type. The matching
                    // type is then removed from tagTypes by value.
                    if (tagBeans.size() > 0) {
                        for (int i = 0; i < tagBeans.size(); i++) {
                            if (tagBeans.get(i).getId().equals(String.valueOf(tagList.get(postion).getType()))) {
                                tagBeans.remove(i);
                            }
                        }
                    }
                    //去掉标签类型
                    tagTypes.remove(Integer.valueOf(tagList.get(postion).getType()));
                }
                //刷新列表结果
                resetModelData(false);
            }
        });

        //车辆主标签（车辆类别）
        typeAdapter = new CarTypeAdapter(mActivity);
        // Vehicle-class list. The tapped position becomes currentIndex, and its class id drives
        // the first-level filter in resetModelData.
        binding.lvLabel.setAdapter(typeAdapter);
        binding.lvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isNeedUpdate()) {
                    // On stale data the click is still sent to analytics, but the selection is
                    // left unchanged.
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // Attaches the class name to the view for the analytics click event.
                SCUtils.addClickName(view, typeList.get(position).getCarClassName());

                //设置选中
                typeAdapter.setPosition(position);
                //更改数据源
                typeAdapter.notifyDataSetChanged();
                //允许条件过滤
                currentIndex = position;
                //刷新列表
                resetModelData(false);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        //车辆列表
        modelsAdapter1 = new CarModelsAdapter1(mActivity);
        // Model cards. Each card groups the stations offering that model after filtering.
        binding.lvModels.setAdapter(modelsAdapter1);
        binding.lvModels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isNeedUpdate()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                //底标签点击
                if (position < modelsAdapter1.getmList().size()) {
                    // position can point past the data rows, for example at the footer added by
                    // addFooter. Only real rows are handled here.
                    List<CarModelsListBean.StationModelBean> list = modelsAdapter1.getmList().get(position).getStationModel();
                    // A model offered by several stations opens the price dialog so the user can
                    // pick one. With a single station the flow goes straight to ordering. Index 0
                    // is read in both branches, so each card is expected to keep at least one
                    // station.
                    if (list.size() > 1) {
                        SCUtils.addCarPriceClickEvent("clickCarAggregationCard", list.get(0), list.size());
                        showPriceDialog(position);
                    } else {
                        SCUtils.addCarPriceClickEvent("clickCarAggregationCard", list.get(0), 1);
                        modelBean = list.get(0);
                        getSubmitOrderParams();
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    //车型列表数据
    private String carModelsJson = "";
    //页面更新数据记录时间
    private long updateTime = 0;
    //更新间隄时间
    private int duration = 1000 * 60 * 15;
    //分类的小类ID
    private int classId = -1;

    //刷新列表数据
    private void resetModelData(boolean freshData) {
        //暂无数据
        if (carModelsJson.equals("")) {
            // Nothing has been loaded yet, so the whole data area gives way to the empty view.
            binding.llDataView.setVisibility(View.GONE);
            binding.noData1.setVisibility(View.VISIBLE);
            mActivity.showToast("暂无数据！");
            return;
        }
        // The cached JSON is parsed fresh on every call, so each filter pass starts from the
        // server's full list. Station lists trimmed by earlier passes are thrown away.
        CarModels models = new Gson().fromJson(carModelsJson, CarModels.class);
        //解析数据
        if (!models.getStatus().getCode().equals("ic0001")) {
            // Any status code other than ic0001 is treated as no data.
            binding.llDataView.setVisibility(View.GONE);
            binding.noData1.setVisibility(View.VISIBLE);
            mActivity.showToast("暂无数据！");
            return;
        }

        // Missing data hides the list only on a fresh load. During re-filtering the previous list
        // stays on screen and only the toast appears.
        if (models.getData() == null) {
            if (freshData) {
                binding.llDataView.setVisibility(View.GONE);
                binding.noData1.setVisibility(View.VISIBLE);
            }
            mActivity.showToast("暂无数据！");
            return;
        }

        // From here on the response holds data, so the data area replaces the empty view.
        binding.llDataView.setVisibility(View.VISIBLE);
        binding.noData1.setVisibility(View.GONE);

        //车型比较
        if (freshData) {
            //车型的集合
            typeList = models.getData().getCarTypeModelList();
            // typeList is replaced only on a fresh load. currentIndex is kept across reloads and
            // indexes this list. When the new list is empty, the adapter keeps its old entries.
            if (typeList.size() > 0) {
                binding.lvLabel.setVisibility(View.VISIBLE);
                typeAdapter.setmList(typeList);
            }
            //取得标签数据
            tagTypes.clear();
            // A fresh load discards every selected tag, because the tag row is rebuilt from the
            // response.
            tagBeans.clear();
            // Source for the tag row and for the type lookups done by the tag click handler and
            // resetTagList.
            tagList = models.getData().getQuotationListFilterModelVOS();
            if (tagAdapter != null) {
                tagAdapter.setDelivery(filterParams.isDelivery);
                // After the rebuild, delivery is selected again when filterParams.isDelivery is
                // set and the adapter finds a delivery tag (getDeliveryPosition is not -1). The
                // type and its chip are added together, so tagTypes and tagBeans stay aligned.
                tagAdapter.addCars(tagList);
                // 如果当前配送 && 配送位置 != -1 选中
                if (filterParams.isDelivery && tagList.size() > 0 && tagAdapter.getDeliveryPosition() != -1) {
                    //  选中类型
                    tagTypes.add(tagList.get(tagAdapter.getDeliveryPosition()).getType());
                    // 选中标签ID
                    TagBean bean = new TagBean();
                    bean.setId(String.valueOf(tagList.get(tagAdapter.getDeliveryPosition()).getType()));
                    bean.setContent(tagList.get(tagAdapter.getDeliveryPosition()).getName() + " ");
                    tagBeans.add(bean);
                }
            }
            //车型条件过滤设置
            binding.fv.setBrandList(models.getData().getBrandCarsList());
            // The filter panel learns the brands from this response and the current pickup city.
            binding.fv.onCityChanged(filterParams.pCity.getCityId());

            //根据数据修改筛选按钮显示
            updateFilterSelectStatus();
        }
        //   综合筛选条件值
        List<CarModelsListBean> list = models.getData().getComCarModelList();
        //总筛选车辆
        List<CarModelsListBean> listSource = new ArrayList<>();// 要处理的数据
        //筛选的条件
        Map<String, List<String>> map = binding.fv.getFilterMap();
        //当前车型一级分类
        classId = typeList.size() > 0 ? typeList.get(currentIndex).getCarClassId() : -1;
        // classId is -1 when there are no classes. A model is kept if it belongs to the selected
        // class (any model when classId is -1). When filters or tags are active, mapIsTrue must
        // also accept it, and it trims the model's stations to the matching ones along the way.
        for (CarModelsListBean temp : list) {
            CarModelsListBean bean = temp;
            // With no class list, only the filter map and the tags decide.
            if (classId == -1) {
                if (map.size() <= 0 && tagTypes.size() <= 0) {
                    listSource.add(bean);
                } else if (mapIsTrue(map, bean)) {//分类小标签
                    // The card price comes from the first remaining station. Example: stations
                    // priced 300 and 260, and the price filter drops the first; the card then
                    // shows 260.
                    bean.setAvgDayPrice(bean.getStationModel().get(0).getAvgDayPrice());
                    bean.setTotalPrice(bean.getStationModel().get(0).getTotalPrice());
                    listSource.add(bean);
                }
            } else {
                //重置类标签
                resetCarClassList(classId, bean);
                //一级筛选
                if (bean.getCarItemModel().getCarLabelIdList().contains("" + classId)) {
                    //如果小标签为空
                    if (map.size() <= 0 && tagTypes.size() <= 0) {
                        // With no filters and no tags, every model of the class is kept with its
                        // server prices.
                        listSource.add(bean);
                    } else if (mapIsTrue(map, bean)) {
                        bean.setAvgDayPrice(bean.getStationModel().get(0).getAvgDayPrice());
                        bean.setTotalPrice(bean.getStationModel().get(0).getTotalPrice());
                        listSource.add(bean);
                    }
                }
            }

        }
        //适配器数据
        modelsAdapter1.setmList(listSource);
        // The adapter now holds only the filtered models.
        modelsAdapter1.notifyDataSetChanged();
        //查看有无数据返回
        if (listSource.size() > 0) {
            // Switches between the list and the no-result view.
            binding.noData2.setVisibility(View.GONE);
            binding.lvModels.setVisibility(View.VISIBLE);
        } else {
            binding.noData2.setVisibility(View.VISIBLE);
            binding.lvModels.setVisibility(View.GONE);
        }
        // 筛选数量小于10 && 有选择标签 (筛选无数据状态)
        if (listSource.size() < 10 && tagTypes.size() != 0) {
            // With tags selected and fewer than ten results: zero results show the standalone tag
            // view instead of the list, and one to nine results add the tag chips as a list
            // footer. Example: three results with the delivery tag selected give a footer. Ten or
            // more results, or no tags, remove any footer.
            if (listSource.size() == 0) {
                binding.footerTagView.setVisibility(View.VISIBLE);
                updateTag(binding.footerTagView);
            } else {
                binding.footerTagView.setVisibility(View.GONE);
                addFooter();
            }
        } else {// 筛选有数据状态
            binding.footerTagView.setVisibility(View.GONE);
            // The footer is detached and dropped, so addFooter will create a new one next time.
            if (binding.lvModels != null) {
                if (footerTagView != null) {
                    binding.lvModels.removeFooterView(footerTagView);
                    footerTagView = null;
                }
            }
        }
    }

    /**
     * One result intent shared by backIntent and the location permission result, so the
     * filterParams and update extras can end up in the same result.
     */
    private Intent bIntent = null;

    /**
     * Sets the current filterParams as the activity result at once. The caller receives it
     * whenever the screen finishes, unless a later setResult replaces it.
     */
    private void backIntent() {
        if (bIntent == null) {
            bIntent = new Intent();
        }
        bIntent.putExtra("filterParams", filterParams);
        mActivity.setResult(Activity.RESULT_OK, bIntent);
    }

    //暂无数据布局的标签
    private void updateTag(FooterTagView footerTagView) {
        // Chips mirror tagBeans by position. The index passed to tagListener therefore matches
        // both tagBeans and tagTypes.
        footerTagView.setTagList(tagBeans);
        footerTagView.clearClickListener(this);
        footerTagView.setTagClickListener(tagListener);
    }

    //标签删除回调
    private TagTextView.OnTagClickListener tagListener = new TagTextView.OnTagClickListener() {
        @Override
        public void onClick(int position) {
            // Removing a chip is also blocked while the data is stale.
            if (isNeedUpdate()) {
                return;
            }
            // Updates the tag state first; the re-filter that follows then reads the reduced
            // tagTypes.
            resetTagList(position);
            //刷新数据
            resetModelData(false);
        }
    };

    //重置标
    private void resetTagList(int position) {
        // -1 clears every tag; any other value removes the chip at that position. tagTypes and
        // tagBeans are indexed with the same position, so they must stay aligned entry by entry.
        if (position == -1) {
            // Clearing also turns delivery off if it was among the tags, and unchecks every tag in
            // the row.
            if (tagTypes.contains(3)) {
                filterParams.isDelivery = false;
                tagAdapter.setDelivery(filterParams.isDelivery);
            }
            tagTypes.clear();
            tagBeans.clear();
            for (CarTagBean bean : tagList) {
                bean.isCheck = false;
            }
        } else {
            // 删除的是否是配送
            if (Integer.parseInt(tagBeans.get(position).getId()) == 3) {
                filterParams.isDelivery = false;
                tagAdapter.setDelivery(filterParams.isDelivery);
            }
            for (CarTagBean bean : tagList) {
                // Unchecks the row tags whose type equals the removed type. The Integer is unboxed
                // for the comparison.
                if (tagTypes.get(position) == bean.getType()) {
                    bean.isCheck = false;
                }
            }
            // Both lists lose the same index. Here tagTypes.remove(int) removes by position,
            // unlike the by-value remove in the tag click handler.
            tagBeans.remove(position);
            tagTypes.remove(position);
        }
        // Redraws the tag row with the changed check states.
        tagAdapter.notifyDataSetChanged();
    }

    //selectTag
    private boolean mapIsTrue(Map<String, List<String>> map, CarModelsListBean bean) {
        // Returns whether a model passes the filter map and the selected tags. seriesList, atm,
        // powerType and seatsNum compare ids on the model itself. operatorId, priceList and the
        // tags remove non-matching stations from the model's list in place, and the model fails
        // once none remain. Example: operatorId [A] with stations from A and B drops the B station
        // and keeps the model.
        boolean isTrue = true;
        // Every key is checked even after a failure, so all trimming still happens. A key mapped
        // to an empty list rejects the model, and for station keys it removes every station.
        for (String key : map.keySet()) {

            if (key.equals("seriesList") && !map.get(key).contains(bean.getSeriesId())) {
                isTrue = false;
            }
            if (key.equals("atm") && !map.get(key).contains(bean.getCarItemModel().getAtmId())) {
                isTrue = false;
            }

            if (key.equals("powerType") && !map.get(key).contains(bean.getCarItemModel().getElectrombileId())) {
                isTrue = false;
            }

            if (key.equals("seatsNum") && !map.get(key).contains(bean.getCarItemModel().getSeatsNumId())) {
                isTrue = false;
            }
            if (key.equals("operatorId")) {
                resetOperatorList(map.get(key), bean.getStationModel());
                if (bean.getStationModel().size() == 0) {
                    isTrue = false;
                }
            }

            if (key.equals("priceList")) {
                resetPriceList(map.get(key), bean.getStationModel());
                if (bean.getStationModel().size() == 0) {
                    isTrue = false;
                }
            }

        }
        if (tagTypes.size() > 0) {
            // Tag filtering runs after the map keys, on the stations they left.
            resetTagList(bean.getStationModel());
            if (bean.getStationModel().size() == 0) {
                isTrue = false;
            }
        }
        // 标签  是否在  站点中Filter 内  tagTypes  filterTypeList
        return isTrue;
    }

    //重置标签
    private void resetTagList(List<CarModelsListBean.StationModelBean> list) {
        // Keeps only the stations whose filterTypeList contains every selected tag type, so the
        // tags combine with AND. Example: with tagTypes [3, 5], a station with [3] is removed and
        // one with [3, 5, 7] stays.
        List<CarModelsListBean.StationModelBean> listT = new ArrayList<>();
        for (CarModelsListBean.StationModelBean bean : list) {
            // Logs the selected types beside each station's types for debugging.
            LogUtils.e("tagTypes->" + tagTypes + "filterTypeList->" + bean.getFilterTypeList());
            // 包含所有业务类型 true
            // 包含需要筛选的业务类型 false -- 不需要的数据
            if (!bean.getFilterTypeList().containsAll(tagTypes)) {
                listT.add(bean);
            }
        }
        if (listT.size() > 0) {
            // Removes from the caller's list, which is the model's own station list.
            list.removeAll(listT);
        }
    }

    //重置类列表
    private void resetCarClassList(int id, CarModelsListBean bean) {
        // Copies onto the model the label list of its first station that carries the class id, so
        // the class check that follows sees that station's labels. If no station carries it, the
        // model keeps its own list.
        for (CarModelsListBean.StationModelBean list : bean.getStationModel()) {
            // 找到满足的值 替换当前
            if (list.getCarItemModel().getCarLabelIdList().contains("" + id)) {
                // 设置 类别主数据
                bean.getCarItemModel().setCarLabelIdList(list.getCarItemModel().getCarLabelIdList());
                // Only the first matching station is used.
                break;
            }
        }
    }

    //重置价格列表
    private void resetPriceList(List<String> list, List<CarModelsListBean.StationModelBean> data) {
        //要替换的数据
        List<CarModelsListBean.StationModelBean> listT = new ArrayList<>();
        // Removes the stations whose price range id is not among the selected ids.
        for (CarModelsListBean.StationModelBean bean : data) {
            // 不包含为假 true 包含要移除对象
            if (!list.contains(bean.getPriceRangeId())) {
                listT.add(bean);
            }
        }
        if (listT.size() > 0) {
            data.removeAll(listT);
        }
    }

    //运营公司比较
    private void resetOperatorList(List<String> list, List<CarModelsListBean.StationModelBean> data) {
        //要替换数据
        List<CarModelsListBean.StationModelBean> listT = new ArrayList<>();
        // Removes the stations whose operator id is not among the selected ids.
        for (CarModelsListBean.StationModelBean bean : data) {
            //不包含为真
            if (!list.contains(bean.getOperatorId())) {
                listT.add(bean);
            }
        }
        //移除元素
        if (listT.size() > 0) {
            // The list passed in is the model's own station list, so the removal is visible to the
            // caller.
            data.removeAll(listT);
        }
    }


    /**
     * Needs updateData first, because the time rows come from startDate and endDate. A place with
     * no POI shows a blank name.
     */
    private void updateView() {
        //取车时间
        if (startDate != null) {
            String name = (filterParams.pPoi != null ? filterParams.pPoi.name : "");
            binding.tvPickName.setText(name);
            binding.tvPickTime.setText(startDate.getMonthDay() + " " + startDate.getHourMinute());
        }
        //还车时间
        if (endDate != null) {
            String name = (filterParams.rPoi != null ? filterParams.rPoi.name : "");
            binding.tvReturnName.setText(name);
            binding.tvReturnTime.setText(endDate.getMonthDay() + " " + endDate.getHourMinute());
        }

        // The day count is the time difference rounded up. Example: if timeDiff yields 1.25, the
        // header shows 2天.
        int day = (int) Math.ceil(DateUtils.timeDiff(filterParams.pTime, filterParams.rTime));
        binding.tvDayNum.setText(day + "天");
    }

    /**
     * Built once; later calls reuse the dialog and its cached views and only rebind data and
     * listeners. The rows come from the shown model, whose station list the current filters have
     * already trimmed.
     */
    private void showPriceDialog(int position) {
        CarModelsListBean priceBean = modelsAdapter1.getmList().get(position);
        //获取车辆类
        if (priceDialog == null) {
            priceDialog = new BottomDialog(mActivity, R.layout.dialog_price_list);
            iv_close_dialog = priceDialog.findViewById(R.id.iv_close_dialog);
            iv_car_model = priceDialog.findViewById(R.id.iv_car_model);
            tv_car_model_name = priceDialog.findViewById(R.id.tv_car_model_name);
            tv_car_info_des = priceDialog.findViewById(R.id.tv_car_info_des);
            lv_car_price = priceDialog.findViewById(R.id.lv_car_price);
        }
        CarModelsListBean.CarItemModelBean bean = priceBean.getCarItemModel();
        // 座 is appended as the seat unit of the description line.
        String des = bean.getSeatsNum() + "座";
        //图片
        GlideUtils.setUrlCarBZ(mActivity, iv_car_model, bean.getSmallImg());
        //车辆名称
        tv_car_model_name.setText(bean.getComCarTypeName());
        //车辆属性
        tv_car_info_des.setText(bean.getElectrombile() + " | " + bean.getAtm() + " | " + des);
        if (priceAdapter == null) {
            priceAdapter = new CarModelPriceAdapter(mActivity);
        }
        priceAdapter.setmList(priceBean.getStationModel());
        // Both the adapter's next button and a row tap set modelBean and start ordering. Only the
        // row tap records the specific-card analytics event.
        priceAdapter.setNextListener(new CarModelPriceAdapter.NextListener() {
            @Override
            public void callBack(CarModelsListBean.StationModelBean bean) {
                if (isNeedUpdate()) {
                    return;
                }
                modelBean = bean;
                getSubmitOrderParams();
            }
        });
        lv_car_price.setAdapter(priceAdapter);
        lv_car_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isNeedUpdate()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // priceBean is the model captured when this dialog was opened. The listener is
                // replaced on each open, so it always refers to the shown model.
                modelBean = priceBean.getStationModel().get(position);
                SCUtils.addCarPriceClickEvent("clickCarSpecificCard", modelBean, 0);
                getSubmitOrderParams();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        //关闭弹窗
        iv_close_dialog.setOnClickListener(this);
        // The close button was wired to onClick just before this.
        priceDialog.show();
    }

    /**
     * Creates a new dialog and BookingInfoView each time. bookingInfoView is kept so
     * onActivityResult can pass picker results to the open view.
     */
    private void showUseCarInfoDialog() {
        editUseInfo = new BottomDialog(mActivity, R.layout.dialog_edit_use_car);
        bookingInfoView = editUseInfo.findViewById(R.id.layout_booking_info);
        bookingInfoView.setDataListener(new BookingInfoView.DataOnClickListener() {
            @Override
            public void callBack(ModelsFilterParams filter) {
                // The edited conditions replace filterParams entirely. The dates and header are
                // then redrawn, the dialog closes, the caller's result is refreshed and the list
                // is fetched again.
                filterParams = filter;
                updateDateDate(TimePickerVM.DataType.TYPE_P, filterParams.pTime);
                updateDateDate(TimePickerVM.DataType.TYPE_R, filterParams.rTime);
                //更新地址显示
                updateView();
                //关闭弹窗
                editUseInfo.dismiss();
                //传递到主页面
                backIntent();
                //返回后重新获取数据
                getCarModels();
            }
        });
        //配置参数
        bookingInfoView.setInitData(2, mActivity, filterParams);
        // The view is filled from filterParams before the dialog shows.
        editUseInfo.show();
    }

    /**
     * Builds the coupon dialog on first use and reuses it afterwards.
     */
    private void showCouponDialog() {
        if (couponDiaLog == null) {
            couponDiaLog = new BottomDialog(mActivity, R.layout.dialog_give_coupon);
            closeDialogCoupon = couponDiaLog.findViewById(R.id.close_coupon_dialog);
            tv_over = couponDiaLog.findViewById(R.id.tv_over);
            rv_coupon_list = couponDiaLog.findViewById(R.id.rv_coupon_list);
            tv_over.setOnClickListener(this);
            closeDialogCoupon.setOnClickListener(this);
            //优惠卷View
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_coupon_list.setLayoutManager(manager);
        }
        if (diaLogCouponAdapter == null) {
            // The listener reads couponList at tap time, so it follows lists reloaded after the
            // adapter was created.
            diaLogCouponAdapter = new HomeDiaLogCouponAdapter(mActivity, new HomeDiaLogCouponAdapter.OnClickGiveListener() {
                @Override
                public void onClick(View view, int position) {
                    String actId = couponList.get(position).getActId();
                    //领优惠卷
                    giveCouponAction(actId);
                }
            });
        }
        // Rebinds the current list each time the dialog opens.
        diaLogCouponAdapter.setList(couponList);
        rv_coupon_list.setAdapter(diaLogCouponAdapter);
        couponDiaLog.show();
    }

    /**
     * Claims the coupon of the given activity id; an empty id does nothing. ic0001 reloads the
     * list, 80004 and 80007 show the already-claimed toast, and ic0002 opens login with
     * refreshCouponList so the list reloads afterwards. Any other code shows the server message,
     * and network failures are ignored.
     */
    private void giveCouponAction(String actId) {
        if (TextUtils.isEmpty(actId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("actId", actId);
        String params = new Gson().toJson(map);
        CzService.getInstance().giveYyCouponAction(params, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                BaseBean couponBean = new Gson().fromJson(response, BaseBean.class);
                if (couponBean.getStatus().getCode().equals("ic0001")) {
                    getCouponList();
                } else if (couponBean.getStatus().getCode().equals("80004") || couponBean.getStatus().getCode().equals("80007")) {
                    mActivity.showToast("优惠卷已领取！");
                } else if (couponBean.getStatus().getCode().equals("ic0002")) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivityForResult(intent, refreshCouponList);
                    mActivity.showToast(couponBean.getStatus().getMsg());
                } else {
                    mActivity.showToast(couponBean.getStatus().getMsg());
                }
            }

            @Override
            protected void onFailure(Call call, String response) {
            }
        });
    }

    /**
     * Station chosen for ordering. The list or the price dialog sets it just before
     * getSubmitOrderParams, and it is read again when login returns.
     */
    private CarModelsListBean.StationModelBean modelBean;

    //跳转下单界面
    private void getSubmitOrderParams() {
        // An empty cookie is taken as logged out. Login opens with loginCode, and onActivityResult
        // resumes ordering with the same modelBean.
        int length = CacheUtil.getInstance().getCookie(mActivity).length();
        if (length == 0) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            mActivity.startActivityForResult(intent, loginCode);
            return;
        }
        OrderParams params = new OrderParams();
        // Station-specific ids come from modelBean; places and times come from filterParams.
        params.setPtsId(modelBean.getPtsId());
        //使用天数
        int day = (int) Math.ceil(DateUtils.timeDiff(filterParams.pTime, filterParams.rTime));
        params.setDayNum(day);
        //取车时间
        String startDate = DateUtils.dateToDateString(filterParams.pTime, DateUtils.YYYYMMddHHmm2);
        params.setPickCarDate(startDate);
        //还车时间
        String endDate = DateUtils.dateToDateString(filterParams.rTime, DateUtils.YYYYMMddHHmm2);
        params.setBackCarDate(endDate);
        //取车点
        params.setPickStationId(modelBean.getStationId());
        //取车点名称
        params.setPickName(modelBean.getStationName());
        //取车位置
        params.setPickAddressShort(filterParams.pPoi.name);//取车点简要
        params.setPickAddress(filterParams.pPoi.address);//取车点详情
        params.setPickCarLatitude(filterParams.pPoi.latitude);//纬度
        params.setPickCarLongitude(filterParams.pPoi.longitude);//经度
        //传入不同地址
        if (filterParams.isDiffAddress) {
            //判断取还车是否一致
            if (filterParams.pPoi.name.equals(filterParams.rPoi.name) && filterParams.pPoi.address.equals(filterParams.rPoi.address)) {
                //同城
                params.setDifferentFlag(0);
                // In different-address mode, identical pickup and return name and address are
                // still sent as flag 0 with a return to the pickup station. Otherwise flag 1 is
                // sent and the station's own return station is used.
                params.setBackStationId(modelBean.getStationId());
                //还车点名称
                params.setBackName(modelBean.getStationName());
            } else {
                //异地
                params.setDifferentFlag(1);
                params.setBackStationId(modelBean.getBackStationId());
                //还车点名称
                params.setBackName(modelBean.getBackStationName());
            }
            //还车位置
            params.setBackAddressShort(filterParams.rPoi.name);//还车点简要
            // Return place fields come from the separately chosen return POI.
            params.setBackAddress(filterParams.rPoi.address);//还车点详情
            params.setBackCarLatitude(filterParams.rPoi.latitude);//纬度
            params.setBackCarLongitude(filterParams.rPoi.longitude);//经度
            //同城租车
        } else {
            // Same-address mode returns at the pickup station and copies the pickup POI into every
            // return field.
            params.setDifferentFlag(0);
            params.setBackStationId(modelBean.getStationId());
            //还车点名称
            params.setBackName(modelBean.getStationName());
            //还车位置
            params.setBackAddressShort(filterParams.pPoi.name);//还车点简要
            params.setBackAddress(filterParams.pPoi.address);//还车点详情
            params.setBackCarLatitude(filterParams.pPoi.latitude);//纬度
            params.setBackCarLongitude(filterParams.pPoi.longitude);//经度
        }
        // 取还车是否配送1: 是  0: 否
        params.setDeliverFlag(modelBean.isDeliveryFlag() ? 1 : 0);
        //跳转界面
        Intent intent = new Intent(mActivity, SubmitOrderNewActivity.class);
        // OrderParams goes to the order screen, whose result is handled under submitOrderCode.
        intent.putExtra("params", params);
        mActivity.startActivityForResult(intent, submitOrderCode);
    }


    /**
     * Called when the mask is tapped. Passing the panel's own type makes updateFilterView close
     * the open panel and reset that tab's arrow.
     */
    private void hiddenFilterView() {
        FilterView.FilterType type = binding.fv.getFilterType();
        if (type.equals(FilterView.FilterType.TYPE_SYN)) {
            updateFilterView(type, binding.tvFilterSyn);
        }
        if (type.equals(FilterView.FilterType.TYPE_BRAND)) {
            updateFilterView(type, binding.tvFilterBrand);
        }
        if (type.equals(FilterView.FilterType.TYPE_MORE)) {
            updateFilterView(type, binding.tvFilterMore);
        }
    }

    //更新顶部过滤
    private void updateFilterView(FilterView.FilterType type, TextView tv) {
        // Toggles the panel: tapping the tab of the open panel closes it, and any other tab opens
        // the panel or switches it. First the tab of the panel's current type gets the down arrow,
        // then the tapped tab gets down when closing or up when opening. Example: with the panel
        // open on BRAND, tapping MORE turns the brand arrow down, switches the panel to MORE and
        // turns the more arrow up.
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.select_down_arrow);
        if (binding.fv.getFilterType().equals(FilterView.FilterType.TYPE_SYN)) {
            binding.tvFilterSyn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        if (binding.fv.getFilterType().equals(FilterView.FilterType.TYPE_BRAND)) {
            binding.tvFilterBrand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        if (binding.fv.getFilterType().equals(FilterView.FilterType.TYPE_MORE)) {
            binding.tvFilterMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        if (binding.fv.getVisibility() == View.VISIBLE && binding.fv.getFilterType().equals(type)) {
            binding.fv.setVisibility(View.GONE);
        } else {
            drawable = mActivity.getResources().getDrawable(R.drawable.select_up_arrow);
            binding.fv.setVisibility(View.VISIBLE);
            binding.fv.setFilterType(type);
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        if (type.equals(FilterView.FilterType.TYPE_SYN)) {
            // The label follows sortType: 1 shows 低价优先, any other value shows 距离优先.
            if (binding.fv.getSearchParams().sortType == 1) {
                binding.tvFilterSyn.setText("低价优先");
            } else {
                binding.tvFilterSyn.setText("距离优先");
            }
        }
        // Tab highlight follows the current filter map after every toggle.
        updateFilterSelectStatus();
    }

    //修改选中状态
    private void updateFilterSelectStatus() {
        //  刷新主要条件
        Map<String, List<String>> map = binding.fv.getFilterMap();
        // Both tabs are cleared first, so an empty map leaves both unselected. Brand is selected
        // when seriesList is non-empty; more is selected when any of atm, powerType, seatsNum,
        // operatorId or priceList is non-empty.
        binding.tvFilterBrand.setSelected(false);
        binding.tvFilterMore.setSelected(false);
        if (map.size() > 0) {
            //更多(筛选) 是否有选择
            boolean select = false;
            for (String key : map.keySet()) {
                if (key.equals("seriesList")) {
                    if (map.get(key).size() > 0) {
                        binding.tvFilterBrand.setSelected(true);
                    } else {
                        binding.tvFilterBrand.setSelected(false);
                    }
                }
                if (key.equals("atm") && map.get(key).size() > 0) {
                    select = true;
                }

                if (key.equals("powerType") && map.get(key).size() > 0) {
                    select = true;
                }

                if (key.equals("seatsNum") && map.get(key).size() > 0) {
                    select = true;
                }
                if (key.equals("operatorId") && map.get(key).size() > 0) {
                    select = true;
                }
                if (key.equals("priceList") && map.get(key).size() > 0) {
                    select = true;
                }
            }
            if (select) {
                binding.tvFilterMore.setSelected(true);
            } else {
                binding.tvFilterMore.setSelected(false);
            }
        }
    }

    /**
     * Adds the footer to the list once, and it stays until resetModelData removes it. Later calls
     * only refresh its chips.
     */
    private void addFooter() {
        if (footerTagView == null) {
            footerTagView = new FooterTagView(mActivity);
            binding.lvModels.addFooterView(footerTagView);
        }
        updateTag(footerTagView);
    }

    /**
     * Builds the request from filterParams and the panel's search params and posts it. On success
     * the response becomes the new cache and updateTime is stamped for isNeedUpdate. An open price
     * dialog is dismissed because its rows belong to the old data, and resetModelData(true)
     * rebuilds the screen.
     */
    private void getCarModels() {
        if (params == null) {
            params = new ModelParams();
        }
        // An exception while building the request, such as a null pCity or POI in filterParams,
        // ends the call quietly. Such an exception happens before showLoading, so no loader is
        // left showing.
        try {
            params.setCityId(filterParams.pCity.getCityId());
            //取车点位经纬度
            params.setPickCarLatitude(filterParams.pPoi.latitude + "");
            params.setPickCarLongitude(filterParams.pPoi.longitude + "");
            //还车点位经纬度
            params.setBackCarLatitude(filterParams.rPoi.latitude + "");
            params.setBackCarLongitude(filterParams.rPoi.longitude + "");
            // 取还车是否配送
            params.setDeliverFlag(0);
            /**  地址选择 如果相同设置为0 不同  设置 1**/
            params.setDifferentFlag(filterParams.isDiffAddress ? 1 : 0);
            // Same rounded-up day count as the header and the order.
            int day = (int) Math.ceil(DateUtils.timeDiff(filterParams.pTime, filterParams.rTime));
            params.setDayNum(day);
            //取车时间
            params.setPickCarDate(DateUtils.dateToDateString(filterParams.pTime, DateUtils.YYYYMMddHHmm2));
            //还车时间
            params.setBackCarDate(DateUtils.dateToDateString(filterParams.rTime, DateUtils.YYYYMMddHHmm2));
            //设置选择的条件
            params.setSearch(binding.fv.getSearchParams());

            showLoading();
            CarService.getInstance().getCarModels(JSONParser.toJson(params), new YwxOkhttpCallback() {
                @Override
                protected void onSuccess(Call call, String response) {
                    //记录数据更新时间
                    updateTime = new Date().getTime();
                    // Logs the raw response.
                    LogUtils.i("车型列表详情-" + response);
                    hideLoading();
                    //默认显示数据色
                    carModelsJson = response;
                    // Station rows in the price dialog would refer to the replaced data.
                    if (priceDialog != null && priceDialog.isShowing()) {
                        priceDialog.dismiss();
                    }
                    resetModelData(true);

                }

                @Override
                protected void onFailure(Call call, String response) {
                    // 记录数据更新时间
                    updateTime = new Date().getTime();
                    // A failure also stamps updateTime and keeps the old cache. The empty view
                    // appears only when nothing has ever loaded.
                    hideLoading();
                    if (TextUtils.isEmpty(carModelsJson)) {
                        binding.llDataView.setVisibility(View.GONE);
                        binding.noData1.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Loads coupons with an empty request body. On success, null data becomes an empty list, and
     * the banner hides when the list is empty or else shows the first coupon's title. An existing
     * dialog adapter receives the new list. Other status codes and failures leave everything
     * unchanged.
     */
    private void getCouponList() {
        CzService.getInstance().getYyCouponList("", new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                CouponBean2 bean = new Gson().fromJson(response, CouponBean2.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    couponList = bean.getData();
                    if (couponList == null) {
                        couponList = new ArrayList<>();
                    }
                    if (couponList.size() <= 0) {
                        binding.llCouponView.setVisibility(View.GONE);
                    } else {
                        binding.llCouponView.setVisibility(View.VISIBLE);
                        //优惠卷的描述
                        binding.tvCouponDes.setText(couponList.get(0).getTitleOne());
                    }
                    // The adapter exists only after the dialog has been opened once.
                    if (diaLogCouponAdapter != null) {
                        diaLogCouponAdapter.setList(couponList);
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String response) {
            }
        });
    }

    //*****************************提示信息*********************************

    //显示对话框提示
    private void showDialog(int type) {
        // The dialog is created once; its listener reads the type of the latest call, so OK
        // acts on the type currently shown.
        dialogTipsType = type;
        if (dialogTips == null) {
            dialogTips = new ButtonDialog(mActivity, new DialogInterface() {
                @Override
                public void OkListener() {
                    if (dialogTipsType == 1) {
                        getCarModels();
                    }
                    if (dialogTipsType == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("update", 1);
                        // Finishes with RESULT_OK and update=1, the same extra that a granted
                        // location permission puts on the result.
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    }
                }

                @Override
                public void CancelListener() {

                }

                @Override
                public void DismissListener() {

                }
            });
        }
        dialogTips.setTitleText("温馨提示");
        // Only the OK button is shown, so CancelListener is not reached from this dialog.
        dialogTips.hideCancelButton();
        // Type 1 says stock and prices changed and offers a refetch. Any other type says the
        // preparation time is too short and offers to order again.
        if (type == 1) {
            dialogTips.setMsgText("车辆库存及订单价格已发生变化");
            dialogTips.setOkButton("重新获取");
        } else {
            dialogTips.setMsgText("当前整备时间不足");
            dialogTips.setOkButton("重新下单");
        }

        dialogTips.show();
    }

    /**
     * 是否数据有效
     * return true 要更新 false 不用
     */
    private boolean isNeedUpdate() {
        //当前时间
        long nowTime = new Date().getTime();
        // 用车时间-当前时间
        long dTime = filterParams.pTime - nowTime;
        // duration is 15 minutes. A pickup less than 15 minutes away, or already past, is checked
        // first and shows type 2. Otherwise data older than 15 minutes since the last response or
        // failure shows type 1. Before the first response updateTime is 0, so the data counts as
        // stale. Example: a pickup 10 minutes away gives type 2 whatever the data age.
        if (dTime < duration) {
            showDialog(2);
            return true;
        } else if (nowTime - updateTime > duration) {//刷新
            //弹窗提示
            showDialog(1);
            return true;
        }
        return false;
    }


    /**
     * Back works in every state; every other click is first checked by isNeedUpdate.
     */
    @Override
    public void onClick(View v) {
        //如果是点击返回键
        if (v.getId() == R.id.ll_back) {
            mActivity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        //删除标签判定状态
        if (isNeedUpdate()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            //过滤按钮
            case R.id.tv_edit_use://修改用车信息
                SCUtils.addClickName(binding.tvEditUse, "修改");
                showUseCarInfoDialog();
                break;
            case R.id.tv_filter_syn:// 综合排序/ 筛选
                updateFilterView(FilterView.FilterType.TYPE_SYN, binding.tvFilterSyn);
                break;
            case R.id.tv_filter_brand://品牌型号
                updateFilterView(FilterView.FilterType.TYPE_BRAND, binding.tvFilterBrand);
                break;
            case R.id.tv_filter_more://更多
                updateFilterView(FilterView.FilterType.TYPE_MORE, binding.tvFilterMore);
                break;

            //标签删除
            case R.id.tv_clear_tag:
                // Clears all tags, then re-filters the cached list locally.
                resetTagList(-1);
                //刷新数据
                resetModelData(false);
                break;
            //打开优惠卷
            case R.id.tv_give_btn:
                showCouponDialog();
                break;
            //关闭弹窗
            case R.id.iv_close_dialog:
                SCUtils.addClickName(iv_close_dialog, "关闭报价列表");
                // Closes the price dialog; its views stay cached for the next open.
                priceDialog.dismiss();
                break;
            //关闭优惠卷
            case R.id.tv_over:
            case R.id.close_coupon_dialog:
                couponDiaLog.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Saves the identity, driver and face status to preferences and caches the user. The order
     * flow started right after login does not wait for this response.
     */
    private void getUserInfo() {
        UserService.getInstance().getUserInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                UserInfoBean bean = new Gson().fromJson(response, UserInfoBean.class);
                if (bean != null) {
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        UserInfo userInfo = bean.getData();
                        //更新偏好设置
                        PreferencesUtil.saveString(mActivity, YwxConstant.idStatus, userInfo.getIdStatus());
                        PreferencesUtil.saveString(mActivity, YwxConstant.driverStatus, userInfo.getDriverStatus());
                        PreferencesUtil.saveString(mActivity, YwxConstant.faceState, String.valueOf(userInfo.getFaceState()));
                        // 更新缓存
                        CacheUtil.getInstance().saveUserInfo(mActivity, userInfo);
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String response) {
            }
        });
    }

    /**
     * Only RESULT_OK results are handled. The picker codes forward to bookingInfoView, which
     * exists only once the edit dialog has been opened.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            //修改时间
            if (requestCode == BookingInfoView.CODE_TIME) {
                // The picker returns date and hour-minute strings, which are joined and parsed
                // back into millis for the open booking view.
                DateBean startDate = data.getParcelableExtra("pickDate");
                DateBean endDate = data.getParcelableExtra("returnDate");

                String startDateString = startDate.getYearMonthDay() + " " + startDate.getHourMinute();
                String endDateString = endDate.getYearMonthDay() + " " + endDate.getHourMinute();

                long startTime = DateUtils.dateStringToLong(startDateString, DateUtils.YYYYMMddHHmm);
                long endTime = DateUtils.dateStringToLong(endDateString, DateUtils.YYYYMMddHHmm);
                //更新时间
                bookingInfoView.updateDateTime(startTime, endTime);
            }
            //切换取车城市
            if (requestCode == BookingInfoView.CODE_PICK_CITY) {
                City city = data.getParcelableExtra("cityInfo");
                // 1 and 2 select the pickup or return side in the booking view; the same applies
                // to updateAddress below.
                bookingInfoView.updateCity(1, city);
            }
            if (requestCode == BookingInfoView.CODE_RETURN_CITY) {
                City city = data.getParcelableExtra("cityInfo");
                bookingInfoView.updateCity(2, city);
            }

            if (requestCode == BookingInfoView.CODE_PICK_ADDRESS) {
                PositionBean poi = data.getParcelableExtra("poi");
                bookingInfoView.updateAddress(1, poi);
            }
            if (requestCode == BookingInfoView.CODE_RETURN_ADDRESS) {
                PositionBean poi = data.getParcelableExtra("poi");
                bookingInfoView.updateAddress(2, poi);
            }
            if (requestCode == loginCode) {
                //查询用戶信息(赋值偏好方案)
                getUserInfo();
                //跳转下单
                getSubmitOrderParams();
            }

            // Reloads coupons after the login opened by a coupon claim.
            if (requestCode == refreshCouponList) {
                getCouponList();
            }


            // An OK result from the order screen: the flag refresh reloads the list and keeps this
            // screen open. Otherwise update=1 is forwarded as this screen's result, and the screen
            // closes.
            if (requestCode == submitOrderCode) {
                if (data != null) {
                    try {
                        String flag = data.getStringExtra("flag");
                        if (!TextUtils.isEmpty(flag) && flag.equals("refresh")) {
                            getCarModels();
                            // 推出订单不需要关闭选车页面
                            return;
                        }
                        if (data.getIntExtra("update", 0) == 1) {
                            mActivity.setResult(Activity.RESULT_OK, data);
                        }
                    } catch (Exception e) {
                    }
                }
                // Any other OK from the order screen closes this screen, with or without data.
                mActivity.finish();
            }
        }
    }

    /**
     * 授权dialog返回
     *
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A first grant result of 0 equals PackageManager.PERMISSION_GRANTED. A grant sets
        // update=1 on the shared result intent, which keeps any filterParams that backIntent
        // already put there.
        if (requestCode == PermissionUtils.PER_LOCATION_CODE) {
            if (grantResults[0] == 0) {
                bookingInfoView.setOpenLocation(1);
                if (bIntent == null) {
                    bIntent = new Intent();
                }
                bIntent.putExtra("update", 1);
                mActivity.setResult(Activity.RESULT_OK, bIntent);

            } else {
                bookingInfoView.setOpenLocation(-1);
            }
        }
    }

}
