/*
 * Drives the order confirmation page. It reads order parameters from the launching intent, asks
 * the server for a price breakdown, and renders car, schedule, delivery, add-on service,
 * insurance, coupon and policy details into the bound layout. Each choice that affects price
 * (delivery mode, add-on services, preferred insurance, coupon) changes the shared request object
 * and runs the cost query again; a successful query calls updateView to redraw. setBinding must be
 * called first, because it stores the activity and binding that every other method uses and starts
 * the first fetch. Clicks other than back are refused once 15 minutes have passed since
 * setBinding. Submitting posts a parameter map and, on success, passes the new order to the
 * payment page.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.PayActivity;
import com.ralsaria.wzc.activity.SubmitOrderNewActivity;
import com.ralsaria.wzc.activity.WebViewActivity;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity1;
import com.ralsaria.wzc.adapter.AddedServicesAdapter2;
import com.ralsaria.wzc.adapter.OrderDetailAdapter2;
import com.ralsaria.wzc.beans.CostDetailsBean;
import com.ralsaria.wzc.beans.CostItemBean;
import com.ralsaria.wzc.beans.NewOrderSubmitBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.UserInfoBean;
import com.ralsaria.wzc.beans.request.OrderParams;
import com.ralsaria.wzc.beans.request.SerializableMap;
import com.ralsaria.wzc.databinding.ActivityNewSubmitOrderBinding;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves as the click listener both for the page and for the pick-up-way dialog, so onClick
 * dispatches on the id of the clicked view.
 */
public class SubmitOrderNewVM extends AndroidViewModel implements View.OnClickListener {

    private ActivityNewSubmitOrderBinding binding;
    private SubmitOrderNewActivity mActivity;
    /**
     * Request object taken from the intent extra "params". It is serialized for every cost query
     * and changed in place by the coupon, service, insurance and delivery choices, and its fields
     * also build the submit map.
     */
    private OrderParams reqParams;
    /**
     * Payload of the latest successful cost response. updateView and the click handlers read from
     * it, so it stays null until the first fetch succeeds.
     */
    private CostDetailsBean.DataBean costDetails;

    /**
     * Request codes passed to startActivityForResult. onActivityResult compares against them to
     * choose between reloading user info (400) and applying a coupon (500).
     */
    private int userAuthCode = 400;//去实名认证
    private int couponCode = 500;//选择优惠券

    /**
     * Ids of the add-on services currently switched on. The list item handler adds or removes an
     * id on each toggle, and submitOrder joins them with commas.
     */
    private List<String> serviceId = new ArrayList<>();

    private NavigateBottomDialog navigateDialog;//底部导航对话框

    private BottomDialog pickWayDialog;//选择取车方式对话框

    private LinearLayout ll_to_store;//自行至门店取还车
    private LinearLayout ll_to_home;//上门送取车

    private ImageView iv_close_dialog;//关闭弹窗按钮

    /**
     * Created once in showDialog and reused for both dialog types.
     */
    private ButtonDialog dialogTips;
    /**
     * Read by the shared dialog listener when a button is pressed: 1 means the data expired, 2
     * means the price changed at submit time.
     */
    private int dialogType;//当前弹窗类型
    /**
     * Filled from the ec00191 submit response and copied into reqParams' ptsId when the user
     * chooses to continue.
     */
    private String templateSnapshotId;//模板快照id

    /**
     * Created on the first render that has add-on services and kept for later renders.
     */
    private AddedServicesAdapter2 servicesAdapter;

    /**
     * Either "1" when the insurance toggle is on or empty. It is sent with every cost query and
     * added to the submit map only when it is "1".
     */
    private String usePreferredBx = "";//是否使用优选保险

    /**
     * Starts as "-1" and is sent as-is in cost queries. The coupon page result or the
     * server-selected coupon in updateCoupon replaces it. It is left out of the submission when it
     * is empty or "-1".
     */
    private String couponId = "-1";// 选择优惠券id

    /**
     * Assigned only in setBinding, so the expiry window counts from page entry, not from the
     * latest successful refresh.
     */
    private long updateTime = 0;//上一次接口数据获取时间
    /**
     * 15 * 60 * 1000 = 900000 ms. onClick shows the expiry dialog once more than this has elapsed
     * since updateTime.
     */
    private int duration = 15 * 60 * 1000;//数据过期失效间隔时长

    public SubmitOrderNewVM(Application application) {
        super(application);
    }

    public void setBinding(SubmitOrderNewActivity context, ActivityNewSubmitOrderBinding submitOrderBinding) {
        // Stores the activity and binding that all other methods depend on, then records the start
        // of the expiry window and triggers the first cost query.
        mActivity = context;
        binding = submitOrderBinding;
        //拿到参数
        reqParams = context.getIntent().getParcelableExtra("params");
        //记录当前时间
        updateTime = new Date().getTime();
        //初始化页面
        initView();
        //获取计费明细
        getCostDetail();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // Shows the full-page loading overlay for the first fetch. showLoading checks this
        // overlay, so later refreshes use the activity's own loader instead.
        binding.includeLoading.setVisibility(View.VISIBLE);
        // 返回
        binding.llBack.setOnClickListener(this);
        // 取车门店
        binding.tvStationNamePick.setOnClickListener(this);
        // 还车门店
        binding.tvStationNameReturn.setOnClickListener(this);
        // 上门取车方式
        binding.tvPickWay.setOnClickListener(this);
        // 去身份证实名认证
        binding.rlIdCardAuth.setOnClickListener(this);
        // 去驾驶证认证
        binding.rlDrivingLicenseAuth.setOnClickListener(this);
        // 费用明细
        binding.tvCostDetails.setOnClickListener(this);
        // 提交订单
        binding.tvOrderSubmit.setOnClickListener(this);
        // 选择优惠券
        binding.rlSelectCoupon.setOnClickListener(this);
        // 计费明细
        binding.llCostDetails.setOnClickListener(this);
        // 关闭计费明细
        binding.llCloseCost.setOnClickListener(this);
        // 查看计费规则
        binding.tvJjgz.setOnClickListener(this);
        //查看门店政策
        binding.llStoreRule.setOnClickListener(this);

    }

    /**
     * 显示加载动画
     */
    private void showLoading() {
        // The overlay is still VISIBLE during the first request. The activity loader is therefore
        // added only for refreshes, after hideLoading has set the overlay to GONE.
        if (binding.includeLoading.getVisibility() == View.GONE) {
            mActivity.showLoading();
        }
    }

    /**
     * 隐藏加载动画
     */
    private void hideLoading() {
        // Clears both loaders, whichever one showLoading used.
        mActivity.hiddenLoading();
        binding.includeLoading.setVisibility(View.GONE);
    }

    /**
     * 获取费用明细
     */
    private void getCostDetail() {
        // Without intent parameters there is nothing to price, so the empty-state view replaces
        // the content and the overlay is removed without sending any request.
        if (reqParams == null) {
            binding.llDataView.setVisibility(View.GONE);
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.includeLoading.setVisibility(View.GONE);
            return;
        }
        //设置优惠券id
        reqParams.setCouponsId(couponId);

        //是否选中了加时服务
        if (serviceId.size() > 0) {
            // Only a non-empty list is attached here; when every service is switched off, this
            // call is skipped.
            reqParams.setValueAddIdList(serviceId);
        }
        //是否使用优选保险
        reqParams.setUsePreferredBx(usePreferredBx);
        //显示加载动画
        showLoading();

        // Sends reqParams as JSON. Both callbacks hide the loaders first, and the whole response
        // is parsed into CostDetailsBean before its status code is checked.
        OrderService.getInstance().getCostDetails(new Gson().toJson(reqParams), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                hideLoading();//隐藏加载动画
                binding.llDataView.setVisibility(View.GONE);
                binding.llNoData.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                hideLoading();//隐藏加载动画
                CostDetailsBean costDetailsBean = new Gson().fromJson(data, CostDetailsBean.class);
                // Only the code "ic0001" counts as success; a non-null payload is then stored in
                // costDetails and rendered.
                if (costDetailsBean.getStatus().getCode().equals("ic0001")) {
                    costDetails = costDetailsBean.getData();
                    if (costDetails != null) {
                        binding.llDataView.setVisibility(View.VISIBLE);
                        binding.llNoData.setVisibility(View.GONE);
                        //更新UI
                        updateView();
                    }
                }
                // Any response with a null payload falls back to the empty-state view, whatever
                // its code. A non-null payload with another code leaves the current views
                // unchanged.
                if (costDetailsBean.getData() == null) {
                    binding.llDataView.setVisibility(View.GONE);
                    binding.llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取用户信息，主要为认证信息
     */
    private void getUserInfo() {
        // The response replaces the locally saved verification statuses that updateUserInfo and
        // onClick read.
        UserService.getInstance().getUserInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("获取用户详细信息请求失败--" + message);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("获取用户详细信息请求数据--" + data);
                UserInfoBean infoBean = new Gson().fromJson(data, UserInfoBean.class);
                // Checks for a null parse result, then requires code ic0001 before writing any
                // preference.
                if (infoBean != null && infoBean.getStatus().getCode().equals("ic0001")) {
                    UserInfo user = infoBean.getData();
                    //保存认证状态到本地
                    PreferencesUtil.saveString(mActivity, YwxConstant.idStatus, user.getIdStatus());//身份证
                    PreferencesUtil.saveString(mActivity, YwxConstant.driverStatus, user.getDriverStatus());//驾驶证
                    // faceState is turned into text so that all three values fit the string
                    // preference store.
                    PreferencesUtil.saveString(mActivity, YwxConstant.faceState, String.valueOf(user.getFaceState()));
                    //保存用户详情数据
                    CacheUtil.getInstance().saveUserInfo(mActivity, user);
                    //更新用户资料UI
                    updateUserInfo();
                }
            }
        });
    }

    /**
     * 更新页面
     */
    private void updateView() {
        //更新用户信息
        updateUserInfo();

        // If the activity is already destroyed when the response arrives, this stops before the
        // car views and image loading. The user info section above has already been updated by
        // then.
        if (mActivity.isDestroyed()) return;
        //车辆信息
        GlideUtils.setUrlCarBZ(mActivity, this.binding.ivCarPic, this.costDetails.getCarModelVO().getSmallImg());
        //车辆名称
        this.binding.tvCarModelName.setText(this.costDetails.getCarModelVO().getComCarTypeName());
        //电动车 | 自动挡 | 5座 | 20Kwh
        StringBuffer carInfo = new StringBuffer();
        carInfo.delete(0, carInfo.length());
        // Joins attributes with "·". The seat count ends the line unless outVolume is non-empty;
        // in that case a "·", the volume and its unit type are appended.
        carInfo.append(this.costDetails.getCarModelVO().getElectrombile() + "·");
        carInfo.append(this.costDetails.getCarModelVO().getAtm() + "·");
        carInfo.append(this.costDetails.getCarModelVO().getSeatsNum() + "座");
        if (!this.costDetails.getCarModelVO().getOutVolume().equals("")) {
            carInfo.append("·" + this.costDetails.getCarModelVO().getOutVolume() + this.costDetails.getCarModelVO().getOutType());
        }
        this.binding.tvCarDesc.setText(carInfo.toString());
        //取车时间
        this.binding.tvPickTime.setText(DateUtils.getStringToDate(this.costDetails.getPickCarDate(), DateUtils.MMddHHmm));

        //还车时间
        this.binding.tvReturnTime.setText(DateUtils.getStringToDate(this.costDetails.getBackCarDate(), DateUtils.MMddHHmm));
        //套餐时长，7天
        this.binding.tvDayNum.setText(this.costDetails.getDayNum() + "天");
        //运营商简称
        this.binding.tvOperatorName.setText(this.costDetails.getBeforeOrderOperatorDetailsVO().getOperatorShortName());
        //1:有费,0:无费
        if (this.costDetails.getBeforeOrderOperatorDetailsVO().getIsFee() == 1) {
            // tvIsFree is shown when the operator's isFee is 1 and hidden for any other value.
            this.binding.tvIsFree.setVisibility(View.VISIBLE);
        } else {
            this.binding.tvIsFree.setVisibility(View.GONE);
        }

        //配送服务信息
        CostDetailsBean.DeliveryServiceModelVOBean deliveryInfo = this.costDetails.getDeliveryServiceModelVO();
        // The pick-up store name is set here and again further down, both times from the same
        // value.
        this.binding.tvStationNamePick.setText(deliveryInfo.getPickStore());
        //配送方式
        if (deliveryInfo.getDeliverFlag() == 1) {
            // deliverFlag 1 gives the door-to-door label; any other value gives the self pick-up
            // label.
            binding.tvPickWay.setText("上门送取车 ");
        } else {
            binding.tvPickWay.setText("自行至门店取还车 ");
        }
        if (deliveryInfo.isOrderDeliveryFlag()) {
            // The selected state marks delivery as changeable. onClick opens the pick-way dialog
            // only when tvPickWay is selected, and the arrow icon is drawn only in that case.
            binding.tvPickWay.setSelected(true);
            //绘制右侧图标
            Drawable drawableRight = mActivity.getResources().getDrawable(R.mipmap.login_icon_right);
            binding.tvPickWay.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        } else {
            binding.tvPickWay.setSelected(false);
            binding.tvPickWay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        //取车门店
        this.binding.tvStationNamePick.setText(deliveryInfo.getPickStore());
        //还车门店
        this.binding.tvStationNameReturn.setText(deliveryInfo.getBackStore());
        //上门取车提示语
        if (TextUtils.isEmpty(deliveryInfo.getPickRemarks())) {
            //没有上门取车
            this.binding.tvPickAddDes.setVisibility(View.GONE);
        } else {
            // Delivery remarks appear only when the server sends non-empty text. Otherwise the
            // view is hidden, so text left over from an earlier response is not visible.
            this.binding.tvPickAddDes.setVisibility(View.VISIBLE);
            this.binding.tvPickAddDes.setText(deliveryInfo.getPickRemarks());
        }
        //上门还车提示语
        if (TextUtils.isEmpty(deliveryInfo.getBackRemarks())) {
            //没有上门还车
            this.binding.tvReturnAddDes.setVisibility(View.GONE);
        } else {
            this.binding.tvReturnAddDes.setVisibility(View.VISIBLE);
            this.binding.tvReturnAddDes.setText(deliveryInfo.getBackRemarks());
        }

        //加时服务
        List<CostItemBean> incrementServices = costDetails.getIncrementServiceList();
        // The add-on section is shown only when the service list has items.
        if (costDetails.getIncrementServiceList().size() > 0) {
            binding.llAddedServices.setVisibility(View.VISIBLE);
            // The adapter and its click listener are created once. The listener reads costDetails
            // at click time, so after each refetch it indexes the newest list, not the one present
            // when it was registered.
            if (servicesAdapter == null) {
                servicesAdapter = new AddedServicesAdapter2(mActivity);
                binding.lvService.setOnItemClickListener((parent1, view1, position, id) -> {
                    //切换选中状态
                    List<CostItemBean> currentServices = costDetails.getIncrementServiceList();
                    // Flips the item's flag, then adds or removes its id in serviceId to match.
                    // For example, switching item 0 on adds its id, and switching it off removes
                    // that id again.
                    currentServices.get(position).setFlag(!currentServices.get(position).getFlag());
                    if (currentServices.get(position).getFlag()) {
                        serviceId.add(currentServices.get(position).getId());
                    } else {
                        serviceId.remove(currentServices.get(position).getId());
                    }
                    //重新获取计费明细
                    getCostDetail();
                    SensorsDataAutoTrackHelper.trackListView(parent1, view1, position);
                });
            }
            // Each render hands the adapter the new list and reattaches it to the list view.
            servicesAdapter.setmList(incrementServices);
            binding.lvService.setAdapter(servicesAdapter);
        } else {
            binding.llAddedServices.setVisibility(View.GONE);
        }

        //订单费用总计
        this.binding.tvOrderAmount.setText(this.costDetails.getOrderPayAmount());

        //费用总计底部抽屉订单费用列表显示
        OrderDetailAdapter2 adapter = new OrderDetailAdapter2(this.mActivity, this.costDetails.getChargeGroupDTOS());
        // A new fee-group adapter is built on every render from chargeGroupDTOS and fills the
        // expandable cost breakdown.
        this.binding.lvBaseCost.setAdapter(adapter);
        //超时计费说明
        if (!TextUtils.isEmpty(this.costDetails.getOvertimeOrderShowDetailVO().getStr())) {
            // Non-empty overtime text gets a label and a newline in front; empty text hides the
            // view.
            this.binding.tvOverTimeRulesDes.setVisibility(View.VISIBLE);
            this.binding.tvOverTimeRulesDes.setText("超时计费规则：\n" + this.costDetails.getOvertimeOrderShowDetailVO().getStr());
        } else {
            this.binding.tvOverTimeRulesDes.setVisibility(View.GONE);
        }
        //计费说明
        bookingRule();

        //优惠券
        updateCoupon();
        // The insurance view receives the latest options on each render. The callback set here
        // turns the toggle into usePreferredBx ("1" or empty) and refetches, which runs updateView
        // again.
        binding.vInsurance.setUpdateView(costDetails.getInsuranceModelVOS());
        binding.vInsurance.setCallBack(s -> {
            //关闭/打开购买保险
            usePreferredBx = s ? "1" : "";
            //重新获取计费明细
            getCostDetail();
        });

    }

    /**
     * 更新用户资料UI
     */
    private void updateUserInfo() {
        //身份证状态
        String idStatusV = PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "3");
        //驾驶证驾驶认证状态
        String driverStatusV = PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "3");
        // Both statuses default to "3" when nothing is saved, and "3" maps to the go-verify label.
        String idStatus = "";
        String driverStatus = "";
        // Both labels start selected; only the completed statuses 1 and 5 clear the selection. A
        // stored value outside 0 to 5 leaves the label text empty.
        binding.tvIdCardStatus.setSelected(true);
        binding.tvDrivingLicenseStatus.setSelected(true);
        if (idStatusV.equals("0")) {
            //待审核
            idStatus = "待审核";
        } else if (idStatusV.equals("1") || idStatusV.equals("5")) {
            //通过,已完成
            idStatus = "已完成";
            binding.tvIdCardStatus.setSelected(false);
        } else if (idStatusV.equals("2")) {
            //审核失败
            idStatus = "审核失败";
        } else if (idStatusV.equals("3") || idStatusV.equals("4")) {
            //未认证,中间态-->未认证
            idStatus = "去认证";
        }
        if (driverStatusV.equals("0")) {
            //待审核
            driverStatus = "待审核";
        } else if (driverStatusV.equals("1") || driverStatusV.equals("5")) {
            //通过,已完成
            driverStatus = "已完成";
            binding.tvDrivingLicenseStatus.setSelected(false);
        } else if (driverStatusV.equals("2")) {
            //审核失败
            driverStatus = "审核失败";
        } else if (driverStatusV.equals("3") || driverStatusV.equals("4")) {
            //未认证,中间态-->未认证
            driverStatus = "去认证";
        }
        //有没有认证完成，完成提示信息隐藏
        if (idStatus.equals("已完成") && driverStatus.equals("已完成")) {
            // The verification prompt is hidden only when both statuses are complete. For example,
            // id "1" with driver "0" keeps it visible.
            binding.llAuthUser.setVisibility(View.GONE);
        } else {
            binding.llAuthUser.setVisibility(View.VISIBLE);
        }
        //展示UI
        binding.tvIdCardStatus.setText(idStatus);
        binding.tvDrivingLicenseStatus.setText(driverStatus);
    }

    /**
     * 计费说明
     */
    private void bookingRule() {

        //取消费
        CostDetailsBean.CancelOrderShowDetailVOBean cancelOrderInfo = this.costDetails.getCancelOrderShowDetailVO();
        // Cancellation terms are always shown. One hour threshold builds both rows: a threshold of
        // 24 gives one row for 24 hours or more and one for under 24 hours.
        this.binding.llCancelFee.setVisibility(View.VISIBLE);
        this.binding.tvTimeDes1.setText("距预订取车时间" + cancelOrderInfo.getCancelOrderTime() + "小时(含)以上");
        this.binding.tvTimeDes2.setText("距预订取车时间不足" + cancelOrderInfo.getCancelOrderTime() + "小时");
        this.binding.tvAmountDes.setText(cancelOrderInfo.getCancelFee());

        //押金
        CostDetailsBean.DepositOrderShowDetailVOBean depositInfo = this.costDetails.getDepositOrderShowDetailVO();
        // Deposit amounts get a ¥ prefix. When isFee is 1, both amounts are struck through and the
        // two deposit-free notes are shown; otherwise the notes are hidden.
        if (depositInfo != null) {
            this.binding.tvCarDeposit.setText("¥" + depositInfo.getCarDeposit());
            this.binding.tvViolationDeposit.setText("¥" + depositInfo.getViolationDeposit());
            if (depositInfo.getIsFee() == 1) {
                this.binding.tvCarDeposit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                this.binding.tvViolationDeposit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                this.binding.tvDepositFreeDes1.setVisibility(View.VISIBLE);
                this.binding.tvDepositFreeDes2.setVisibility(View.VISIBLE);
            } else {
                this.binding.tvDepositFreeDes1.setVisibility(View.GONE);
                this.binding.tvDepositFreeDes2.setVisibility(View.GONE);
            }
        }
        //里程限制
        CostDetailsBean.MileageLimitOrderShowDetailVOBean mileageInfo = this.costDetails.getMileageLimitOrderShowDetailVO();
        if (mileageInfo != null) {
            // mileageLimitFlage 1 shows the server's text; any other value shows the no-limit
            // text.
            if (mileageInfo.getMileageLimitFlage() == 1) {
                this.binding.tvMileageDes.setText(mileageInfo.getMileageLimitInfo());
            } else {
                this.binding.tvMileageDes.setText("无里程限制");
            }
        }

        // Each policy line is followed by a newline. The tips block is only made visible here and
        // is never hidden by this method.
        if (this.costDetails.getOrderPolicyShowDetailVO().getPapersContent() != null) {
            this.binding.llCarTips.setVisibility(View.VISIBLE);
            StringBuffer carTipStr = new StringBuffer();
            for (String p : this.costDetails.getOrderPolicyShowDetailVO().getPapersContent()) {
                carTipStr.append(p + "\n");
            }
            this.binding.tvUseDes.setText(carTipStr.toString());
        }
        //限行区域
        if (this.costDetails.getOrderPolicyShowDetailVO().getEnter() != null || this.costDetails.getOrderPolicyShowDetailVO().getQuit() != null) {
            // Shown when either the entry or the exit restriction is present. Each present
            // restriction gets its own line before the fixed penalty notice.
            this.binding.llForbidArea.setVisibility(View.VISIBLE);
            StringBuffer forbiddenStr = new StringBuffer();
            if (this.costDetails.getOrderPolicyShowDetailVO().getEnter() != null)
                forbiddenStr.append("禁止驶入：" + this.costDetails.getOrderPolicyShowDetailVO().getEnter() + "\n");
            if (this.costDetails.getOrderPolicyShowDetailVO().getQuit() != null)
                forbiddenStr.append("禁止驶出：" + this.costDetails.getOrderPolicyShowDetailVO().getQuit() + "\n");
            forbiddenStr.append("如擅自把租赁车辆驾驶至禁行区域，门店有权按照合同约定收取相应的违约金或强制性收车，强制收车产生的拖车费/人工费/住宿费/交通费等收费成本将有您本人承担。");
            this.binding.tvForbidArea.setText(forbiddenStr.toString());
        } else {
            this.binding.llForbidArea.setVisibility(View.GONE);
        }
        // The store policy entry is hidden when storeId is null or empty; nothing in this class
        // shows it again.
        if (costDetails.getStoreId() == null || "".equals(costDetails.getStoreId())) {
            binding.llStoreRule.setVisibility(View.GONE);
        }
    }

    /**
     * 更新优惠券
     */
    private void updateCoupon() {
        // Without a coupon selection object, the whole coupon row is hidden.
        if (this.costDetails.getCouponsDetailsSelectVO() == null) {
            this.binding.llSelectCoupon.setVisibility(View.GONE);
            return;
        }
        // When the server reports a selected coupon, its id overwrites couponId, so later cost
        // queries and the submission carry it. The discount amount replaces the count view.
        if (!TextUtils.isEmpty(this.costDetails.getCouponsDetailsSelectVO().getCouponsId())) {
            this.binding.llCouponAmount.setVisibility(View.VISIBLE);
            this.binding.llCouponNum.setVisibility(View.GONE);
            this.couponId = this.costDetails.getCouponsDetailsSelectVO().getCouponsId();
            this.binding.tvCouponAmount.setText(this.costDetails.getCouponsDetailsSelectVO().getDiscountAmount());
        } else {
            // With no coupon selected, the row stays visible if any coupons exist. The count view
            // is switched on only when couponId is the empty string; with the initial "-1" these
            // views keep their current state.
            if (this.costDetails.getCouponsDetailsVOList().size() > 0) {
                this.binding.llSelectCoupon.setVisibility(View.VISIBLE);
                if (this.couponId.equals("")) {
                    this.binding.llCouponAmount.setVisibility(View.GONE);
                    this.binding.llCouponNum.setVisibility(View.VISIBLE);
                    this.binding.tvCouponNum.setText(this.costDetails.getCouponsDetailsVOList().size() + "");
                }
            } else {
                this.binding.llSelectCoupon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 底部导航
     */
    private void showNavigateDialog(String longitude, String latitude, String customName, int navigateType) {
        // 创建底部导航
        if (navigateDialog == null) {
            // The navigation dialog is created once and reused, receiving new coordinates on each
            // call.
            navigateDialog = new NavigateBottomDialog(this.mActivity);
        }
        navigateDialog.initData(longitude, latitude, customName, navigateType);
        navigateDialog.show();
    }

    /**
     * 显示弹窗
     */
    private void showDialog(int type) {
        // Stored before the dialog shows, because the listener, created only once, reads
        // dialogType when a button is pressed.
        dialogType = type;
        if (dialogTips == null) {
            dialogTips = new ButtonDialog(this.mActivity, new DialogInterface() {

                @Override
                public void OkListener() {
                    // Expired data: the page returns RESULT_OK with update=1 and closes.
                    if (dialogType == 1) {
                        //数据已过期，返回重新下单
                        Intent intent = new Intent();
                        intent.putExtra("update", 1);
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    }
                    if (dialogType == 2) {
                        // Price changed: the new snapshot id becomes ptsId, so submitOrder sends
                        // it as carId, and the order is submitted again.
                        reqParams.setPtsId(templateSnapshotId);
                        submitOrder();
                    }
                }

                @Override
                public void CancelListener() {
                    // For type 2, cancel closes the page with flag=refresh as the result.
                    if (dialogType == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("flag", "refresh");
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    }
                }

                @Override
                public void DismissListener() {

                }
            });

        }
        dialogTips.setTitleText("温馨提示");
        // The title and the cancel button call run on every show, then the message and buttons
        // depend on the type; type 1 offers only the reorder button.
        dialogTips.hideCancelButton();
        if (type == 1) {
            dialogTips.setMsgText("车辆库存及订单价格已发生变化");
            dialogTips.setOkButton("重新下单");
        } else {
            dialogTips.setMsgText("您选中车辆的价格已发生变化");
            dialogTips.setCancelBtnText("再看看");
            dialogTips.setOkButton("继续下单");
        }
        dialogTips.show();


    }

    /**
     * 显示取车方式弹窗
     */
    private void showPickCarWay() {
        if (pickWayDialog == null) {
            // The dialog and its three views are inflated once, and this class is their click
            // listener.
            pickWayDialog = new BottomDialog(this.mActivity, R.layout.dialog_pick_car_way);
            iv_close_dialog = (ImageView) pickWayDialog.findViewById(R.id.iv_close_dialog);
            ll_to_store = (LinearLayout) pickWayDialog.findViewById(R.id.ll_to_store);
            ll_to_home = (LinearLayout) pickWayDialog.findViewById(R.id.ll_to_home);
            iv_close_dialog.setOnClickListener(this);
            ll_to_store.setOnClickListener(this);
            ll_to_home.setOnClickListener(this);
        }
        // Highlights the option matching reqParams' deliverFlag: 1 selects door-to-door, and any
        // other value selects self pick-up.
        if (this.reqParams.getDeliverFlag() == 1) {
            ll_to_home.setSelected(true);
            ll_to_store.setSelected(false);
        } else {
            ll_to_home.setSelected(false);
            ll_to_store.setSelected(true);
        }

        this.pickWayDialog.show();
    }

    @Override
    public void onClick(View view) {
        //返回键不受影响
        if (view.getId() == R.id.ll_back) {
            // Back is handled before the expiry check, so the page can always be left.
            mActivity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        //获取当前时间
        long currentTime = new Date().getTime();
        // Example: with entry at 0 ms, a click at 900001 ms gives a gap above 900000, so the
        // expiry dialog shows and the click's own action is skipped.
        if (currentTime - updateTime > duration) {
            //过期了 提示重新下单
            showDialog(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // One Intent is shared by the branches that navigate.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_pick_way:
                // Opens only when updateView has marked delivery as changeable.
                if (binding.tvPickWay.isSelected()) {
                    //选择取车方式
                    showPickCarWay();
                }
                break;
            case R.id.ll_store_rule:
                //门店政策
                String url= YwxUrls.h5Url+
                        "/subPages/car/pages/store-rule/store-rule?"+"ptsId="+costDetails.getPtsId()+"&storeId="+costDetails.getStoreId()+"&backStationId="+
                        reqParams.getBackStationId()+"&pickStationId="+reqParams.getPickStationId();
                // The store policy URL is built from the H5 base, with ptsId and storeId from the
                // cost data and both station ids from reqParams.
                intent.setClass(mActivity, WebViewActivity.class);
                intent.putExtra("title", "门店政策");
                intent.putExtra("url", url);
                mActivity.startActivity(intent);
                break;
            case R.id.ll_to_store:
                if (pickWayDialog != null) {
                    // Choosing self pick-up sets deliverFlag to 0 and reprices; the door-to-door
                    // branch below does the same with 1.
                    pickWayDialog.dismiss();
                }
                //上门送服务变更为自行取车
                reqParams.setDeliverFlag(0);
                //重新获取计费明细
                getCostDetail();

                break;
            case R.id.ll_to_home:
                if (pickWayDialog != null) {
                    pickWayDialog.dismiss();
                }
                //自行取车变更为上门送服务
                reqParams.setDeliverFlag(1);
                //重新获取计费明细
                getCostDetail();

                break;
            case R.id.iv_close_dialog:
                //关闭取车方式弹窗
                if (pickWayDialog != null) {
                    pickWayDialog.dismiss();
                }
                break;
            case R.id.rl_id_card_auth:
                //去身份证认证
                String idStatus = PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "3");
                // Status 0 only shows a toast, and 1 or 5 does nothing. Every other value,
                // including the default "3", opens identity verification with index 1 under
                // request code 400.
                if (idStatus.equals("0")) {
                    ToastUtils.showToast(mActivity, "审核中，请稍后重试！");
                } else if (idStatus.equals("1") || idStatus.equals("5")) {
                    //通过,已完成
                } else {
                    intent.putExtra("index", "1");// 1：认证身份证
                    intent.putExtra("type", "grzx");
                    intent.setClass(mActivity, IdentityAuthenticationActivity.class);
                    mActivity.startActivityForResult(intent, userAuthCode);
                }
                break;
            case R.id.rl_driving_license_auth:
                //去驾驶证认证
                String driverStatus = PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "3");
                // Same rule as the ID card branch; the page opens with index 2 under the same
                // request code.
                if (driverStatus.equals("0")) {
                    ToastUtils.showToast(mActivity, "审核中，请稍后重试！");
                } else if (driverStatus.equals("1") || driverStatus.equals("5")) {
                    //通过,已完成

                } else {
                    intent.putExtra("index", "2");// 2：认证驾驶证
                    intent.putExtra("type", "grzx");
                    intent.setClass(mActivity, IdentityAuthenticationActivity.class);
                    mActivity.startActivityForResult(intent, userAuthCode);
                }
                break;
            case R.id.ll_close_cost:
            case R.id.tv_cost_details:
                //展开 关闭 计费明细详情
                if (binding.llCostDetails.getVisibility() == View.VISIBLE) {
                    binding.llCostDetails.setVisibility(View.GONE);
                    Drawable drawableRight = mActivity.getResources().getDrawable(R.mipmap.icon_more_down);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    binding.tvCostDetails.setCompoundDrawables(null, null, drawableRight, null);
                } else {
                    binding.llCostDetails.setVisibility(View.VISIBLE);
                    Drawable drawableUp = mActivity.getResources().getDrawable(R.mipmap.icon_more_up);
                    drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                    binding.tvCostDetails.setCompoundDrawables(null, null, drawableUp, null);
                }
                break;
            case R.id.tv_order_submit:
                //提交订单
                submitOrder();
                break;
            case R.id.rl_select_coupon:
                //选择优惠劵
                intent.putExtra("pageType", 2);
                intent.putExtra("couponId", couponId);
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) costDetails.getCouponsDetailsVOList());
                intent.setClass(mActivity, CouponActivity1.class);
                mActivity.startActivityForResult(intent, couponCode);
                break;
            case R.id.tv_station_name_pick://地图导航---取车门店
                // The pick-up store is navigated in walking mode, while the return store below
                // uses driving mode.
                showNavigateDialog(
                        costDetails.getDeliveryServiceModelVO().getPickNavigationLongitude(),
                        costDetails.getDeliveryServiceModelVO().getPickNavigationLatitude(),
                        costDetails.getDeliveryServiceModelVO().getPickNavigationCustomName(),
                        NavigateBottomDialog.WALKING);
                break;
            case R.id.tv_station_name_return://地图导航---还车门店
                showNavigateDialog(
                        costDetails.getDeliveryServiceModelVO().getBackNavigationLongitude(),
                        costDetails.getDeliveryServiceModelVO().getBackNavigationLatitude(),
                        costDetails.getDeliveryServiceModelVO().getBackNavigationCustomName(),
                        NavigateBottomDialog.DRIVING);
                break;
            case R.id.tv_jjgz:
                //查看计价规则
                intent.setClass(mActivity, WebViewActivity.class);
                intent.putExtra("title", "计价规则");
                // The pricing rule page URL comes from UserService.
                intent.putExtra("url", UserService.getInstance().billingRules());
                this.mActivity.startActivity(intent);

                break;
        }

        // Tracking is reported on every path that reaches the end of the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Shows the activity loader directly rather than the overlay, since the page is already
        // rendered.
        mActivity.showLoading();
        Map<String, Object> params = new HashMap<>();
        // carId takes reqParams' ptsId, which the price-change dialog may have replaced with a new
        // snapshot id.
        params.put("carId", reqParams.getPtsId());
        //业务类型
        params.put("businessType", "6");
        params.put("orderSource", String.valueOf(7));
        params.put("comboId", reqParams.getDayNum());
        params.put("useBx", "1");
        //是否使用优选保险
        if (usePreferredBx.equals("1")) {
            params.put("usePreferredBx", "1");
        }
        //取还车门店
        params.put("pickStationId", reqParams.getPickStationId());
        params.put("pickName", reqParams.getPickName());
        params.put("pickCarAddress", reqParams.getPickAddressShort());
        params.put("pickAddress", reqParams.getPickAddress());
        // Locations are sent as "longitude,latitude" strings.
        params.put("pickLocation", reqParams.getPickCarLongitude() + "," + reqParams.getPickCarLatitude());
        params.put("pickCarDate", reqParams.getPickCarDate());
        params.put("returnStationId", reqParams.getBackStationId());
        params.put("returnName", reqParams.getBackName());
        params.put("returnCarDate", reqParams.getBackCarDate());
        params.put("returnAddress", reqParams.getBackAddress());
        params.put("returnCarAddress", reqParams.getBackAddressShort());
        params.put("returnLocation", reqParams.getBackCarLongitude() + "," + reqParams.getBackCarLatitude());

        params.put("isFetchAndDeliver", reqParams.getDeliverFlag());
        //优惠券id
        if (!couponId.equals("") && !couponId.equals("-1")) {
            params.put("couponId", couponId);
        }
        //加时服务id集合 逗号隔开
        if (serviceId.size() > 0) {
            // Ids are joined with commas; for example, ids a and b become "a,b".
            params.put("valueAddList", TextUtils.join(",", serviceId));
        }
        params.put("submitOrderVersion", 1);
        OrderService.getInstance().czOrderSubmit(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                mActivity.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("提交订单-" + data);
                mActivity.hiddenLoading();
                NewOrderSubmitBean submitRes = new Gson().fromJson(data, NewOrderSubmitBean.class);
                // ic0001 leads to payment, ec00191 leads to the price-change dialog, and any other
                // code goes to CommonUtils.orderHttpStatus.
                if (submitRes.getStatus().getCode().equals("ic0001")) {
                    //返回进行支付
                    mActivity.setResult(Activity.RESULT_OK);
                    // The countdown is payTime minus serverTime, with negatives clamped to 0
                    // below. For example, 1000 minus 400 gives 600, while a payTime earlier than
                    // serverTime gives 0.
                    long mDownTime = submitRes.getData().getPayTime() - submitRes.getData().getServerTime();
                    //订单提交成功跳转到收银台页面
                    Intent mIntent = new Intent(mActivity, PayActivity.class);
                    mIntent.putExtra("pageType", "submit");
                    mIntent.putExtra("payType", "yy_zf");
                    // An empty needPay stops here with a toast. The RESULT_OK set above stays, but
                    // the page is neither closed nor redirected.
                    if ((TextUtils.isEmpty(submitRes.getData().getNeedPay()))) {
                        mActivity.showToast("支付金额异常！");
                        return;
                    }
                    mIntent.putExtra("amount", submitRes.getData().getNeedPay());
                    mIntent.putExtra("downTime", mDownTime <= 0 ? 0 : mDownTime);

                    //优惠金额
                    String couponAmount = "";
                    if (!TextUtils.isEmpty(submitRes.getData().getPreferentialAmount()))
                        couponAmount = Math.abs(Float.valueOf(submitRes.getData().getPreferentialAmount())) + "";
                    mIntent.putExtra("couponAmount", couponAmount);
                    // The payment page receives orderId and consumType 7, wrapped in
                    // SerializableMap so the map travels as a single extra.
                    Map<String, String> params = new HashMap<>();
                    params.put("orderId", submitRes.getData().getOrderId());
                    params.put("consumType", "7");
                    SerializableMap serializeMap = new SerializableMap();
                    serializeMap.setMap(params);
                    mIntent.putExtra("params", serializeMap);
                    mActivity.startActivity(mIntent);
                    // This page is finished as soon as the payment page starts.
                    mActivity.finish();
                } else if (submitRes.getStatus().getCode().equals("ec00191")) {
                    // The snapshot id is read directly from the raw JSON's data object, not from
                    // the parsed bean.
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObj = (JsonObject) parser.parse(data);
                    JsonObject object = (JsonObject) jsonObj.get("data");
                    templateSnapshotId = object.get("templateSnapshotId").getAsString();
                    showDialog(2);
                } else {
                    CommonUtils.orderHttpStatus(mActivity, submitRes);
                }
            }
        });
    }

    /**
     * 选择结果返回
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //如果返回数据
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK results are acted on. Either verification step leads to a fresh
            // user-info fetch, and its success path refreshes the status labels.
            if (requestCode == userAuthCode) {//去认证
                getUserInfo();//重新获取用户认证资料
            }

            // The chosen coupon id replaces couponId before repricing; updateCoupon may later
            // overwrite it with the server's selection.
            if (requestCode == couponCode) {
                //返回了优惠券
                couponId = data.getStringExtra("couponId");

                //重新获取计费明细
                getCostDetail();
            }
        }
    }
}
