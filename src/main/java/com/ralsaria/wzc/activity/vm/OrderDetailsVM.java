/*
 * Drives the order-details screen. Once the activity hands over its data binding, the class wires
 * the click listeners, reads orderId and businessType from the launching intent, and posts them to
 * the order-detail endpoint. Each successful response replaces orderData, and updateView redraws
 * the status, car, time, address, authentication, deposit, cost, coupon and payment sections from
 * that one object, so most helpers assume orderData is non-null. Taps start other activities with
 * request codes, and onActivityResult maps each code back to a refetch, a user-info refresh or
 * closing the screen. A CountDownTimer for unpaid orders cancels the order when it runs out, and
 * onDestroy must stop it.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CancelOrderActivity;
import com.ralsaria.wzc.activity.CarPicturesActivity;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.OrderDetailsActivity;
import com.ralsaria.wzc.activity.PayActivity;
import com.ralsaria.wzc.activity.WebViewActivity;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity;
import com.ralsaria.wzc.activity.me.user.wallet.RefundDetailsActivity;
import com.ralsaria.wzc.adapter.OrderDetailAdapter;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.OrderDetailCostBean;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.beans.OverTimeRulesBean;
import com.ralsaria.wzc.beans.PriceDetailBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.UserInfoBean;
import com.ralsaria.wzc.beans.request.SerializableMap;
import com.ralsaria.wzc.databinding.ActivityOrderDetailsBinding;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.HomeUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PayUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ScreenUtils;
import com.ralsaria.wzc.utils.StatusBarUtil;
import com.ralsaria.wzc.utils.TimeUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * A single onClick handles every view that initView, or updateView for the refund row, registers
 * with this listener, and branches on the view id.
 */
public class OrderDetailsVM extends AndroidViewModel implements View.OnClickListener {

    private ActivityOrderDetailsBinding binding;
    private OrderDetailsActivity mActivity;
    private OrderDetails orderData;
    private String orderId;
    private OrderDetailAdapter adapter;
    private NavigateBottomDialog navigateDialog;
    private CountDownTimer countDownTimer;
    /**
     * The five request codes below go to startActivityForResult, and onActivityResult compares
     * resultCode-OK results against them, so the values must stay distinct.
     */
    private int cancelCode = 100;
    private int depositCode = 200;
    private int payCode = 300;
    private int userAuthCode = 400;
    private int couponCode = 500;
    /**
     * Sent as the couponId parameter with every detail request. initData sets it to "" for
     * businessType 6 and "-" otherwise; initCostDetails and the coupon picker result overwrite it.
     * updateCoupon treats "" as no coupon chosen and shows the available count instead of an
     * amount.
     */
    private String couponId = "-";
    private String businessType = "3";//6：短租单，3：街机单
    /**
     * Rebuilt on every getOrderDetail call, so it only ever holds the parameters of the latest
     * request.
     */
    private Map<String, Object> params;
    /**
     * Milliseconds left to pay. The countdown refreshes it on every tick and the pay button
     * forwards it to PayActivity; it stays 0 when no countdown is running.
     */
    private long downTime = 0;
    /**
     * getOrderDetail sets this to 0 after showing the reminder once, so later refetches on the
     * same screen don't show it again.
     */
    private int dialogType = 1;//为1时需要显示认证缴纳提醒
    /**
     * Coupon amount string taken from the cost breakdown, kept separate from the local variable of
     * the same name in initCostDetails; the pay button turns it into an absolute value.
     */
    private String couponAmount = "0";

    public OrderDetailsVM(Application application) {
        super(application);
    }

    /**
     * Must be called before anything else, since every other method reads binding and mActivity.
     * initView runs before initData because the fetch that initData starts redraws views through
     * binding.
     */
    public void setBinding(OrderDetailsActivity activity, ActivityOrderDetailsBinding binding) {
        mActivity = activity;
        this.binding = binding;
        initView();
        initData();
    }

    /**
     * The in-layout loading overlay is shown first, so showLoading skips the activity's own
     * indicator on the first load. The refund row gets its listener later, in updateView, and only
     * when it is visible.
     */
    private void initView() {
        binding.includeLoading.setVisibility(View.VISIBLE);
        binding.llBack.setOnClickListener(this);
        binding.llCkzp.setOnClickListener(this);
        binding.llLxkf.setOnClickListener(this);
        binding.tvStationNamePick.setOnClickListener(this);
        binding.tvStationNameReturn.setOnClickListener(this);

        binding.rlIdCardAuth.setOnClickListener(this);
        binding.rlDrivingLicenseAuth.setOnClickListener(this);
        binding.rlAliFreeAuth.setOnClickListener(this);
        binding.rlDepositPay.setOnClickListener(this);
        binding.rlSelectCoupon.setOnClickListener(this);
        binding.tvOrderPay.setOnClickListener(this);
        binding.tvCancelOrder.setOnClickListener(this);
        binding.tvJjgz.setOnClickListener(this);

    }

    /**
     * During the first fetch the overlay is still visible, so nothing extra appears. Once
     * hideLoading has set it to GONE, later refetches fall back to the activity's loading
     * indicator.
     */
    private void showLoading() {
        if (binding.includeLoading.getVisibility() == View.GONE) {
            mActivity.showLoading();
        }
    }

    /**
     * Hides both indicators, whichever one showLoading used, and is called on both success and
     * failure of the detail request.
     */
    private void hideLoading() {
        mActivity.hiddenLoading();
        binding.includeLoading.setVisibility(View.GONE);
    }

    /**
     * The launching intent must carry businessType because it is dereferenced at once. Example:
     * "6" gives couponId "", and any other value gives "-".
     */
    private void initData() {
        Intent intent = mActivity.getIntent();
        orderId = intent.getStringExtra("orderId");
        businessType = intent.getStringExtra("businessType");
        couponId = businessType.equals("6") ? "" : "-";

        getOrderDetail();
    }

    /**
     * The dialog is created on the first tap and reused afterwards; each call re-initialises it
     * with the new coordinates, label and tab before showing it.
     */
    private void showNavigateDialog(String lng, String lat, String orderName, int tabIndex) {
        if (navigateDialog == null) {
            navigateDialog = new NavigateBottomDialog(mActivity);
        }
        navigateDialog.initData(lng, lat, orderName, tabIndex);
        navigateDialog.show();
    }

    /**
     * Cancelling the timer keeps onFinish from sending a cancel request after the screen is gone.
     * Setting it to null lets initCountDown create a new timer if one is needed again.
     */
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    //获取订单详情
    private void getOrderDetail() {
        // A fresh map each time, so the current orderId and couponId, possibly changed by the
        // coupon picker, are what gets sent.
        params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("couponId", couponId);

        showLoading();
        // Both callbacks hide the loading indicator first, so it never stays on screen whether the
        // request succeeds or fails.
        OkHttpUtils.getInstance().postObject("/xcx/order/newOrderDetailV2", params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                hideLoading();
            }

            @Override
            protected void onSuccess(Call call, String res) {
                hideLoading();
                OrderDetailBean bean = new Gson().fromJson(res, OrderDetailBean.class);
                // "ic0001" is the success code checked by every response handler in this class;
                // any other code shows the server's message as a toast.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    OrderDetails data = bean.getData();
                    // A success with null data leaves the previous orderData and the on-screen
                    // values unchanged.
                    if (data != null) {
                        orderData = data;
                        updateView();
                        // The reminder appears only when the requirements are not met and only on
                        // the first successful load.
                        if (!isCertificationComplete() && dialogType == 1) {//是否认证已完成和缴纳完
                            showDialog();
                            dialogType = 0;
                        }
                    }
                } else {
                    mActivity.showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    //获取超时计费规则
    private void getOverTimeRules() {
        // A local map that shadows the params field. This request is started only from updateView
        // for businessType 6, and its result fills tvOverTimeRulesDes, which updateView has
        // already made visible.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OrderService.getInstance().getOverTimeRules(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取计价规则请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String res) {
                LogUtils.e("获取计价规则请求数据--" + res);
                OverTimeRulesBean bean = new Gson().fromJson(res, OverTimeRulesBean.class);
                if (bean != null) {
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        if (bean.getData() != null) {
                            updateOverTimeRules(bean.getData().getOvertimeSnapshotVO());
                        }
                    }
                }
            }
        });
    }

    //获取用户详细信息请求
    private void getUserInfo() {
        // Called after the authentication screen returns OK. It stores the id, driver and face
        // statuses in preferences, where isCertificationComplete, updateUserInfo and the auth
        // click handlers read them, and then redraws only the authentication section.
        UserService.getInstance().getUserInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取用户详细信息请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String res) {
                LogUtils.e("获取用户详细信息请求数据--" + res);
                UserInfoBean bean = new Gson().fromJson(res, UserInfoBean.class);
                if (bean != null) {
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        UserInfo data = bean.getData();
                        PreferencesUtil.saveString(mActivity, YwxConstant.idStatus, data.getIdStatus());
                        PreferencesUtil.saveString(mActivity, YwxConstant.driverStatus, data.getDriverStatus());
                        PreferencesUtil.saveString(mActivity, YwxConstant.faceState, String.valueOf(data.getFaceState()));
                        CacheUtil.getInstance().saveUserInfo(mActivity, data);
                        updateUserInfo();
                    }
                }
            }
        });
    }

    //是否认证已完成和缴纳完
    private boolean isCertificationComplete() {
        if (orderData.businessType.equals("3") || orderData.status.equals("7")) {
            return true;
        }
        if (orderData.returnViolationStatus.equals("1")) {
            return true;
        }
        String idCardStatus = PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "3");
        String driverStatus = PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "3");
        //身份认证
        if (!(idCardStatus.equals("1") || idCardStatus.equals("5"))) {
            return false;
        }
        //驾照认证
        if (!(driverStatus.equals("1") || driverStatus.equals("5"))) {
            return false;
        }
        //缴纳押金
        if (orderData.yjStatus.equals("0") || orderData.yjStatus.equals("1")) {
            return false;
        }
        return true;
    }

    private void updateView() {
        //UI - 订单状态
        String[] order = orderStatus();
        binding.tvOrderStatus.setText(order[1]);
        binding.tvStatusDes.setText(order[2]);
        //UI - 车辆照片入口
        binding.llCkzpP.setVisibility(Integer.parseInt(order[0]) >= 5 && !order[0].equals("10") ? View.VISIBLE : View.GONE);
        //UI - 状态栏
        int statusBarLightMode = StatusBarUtil.getStatusBarLightMode(mActivity.getWindow());
        // When the helper reports light mode as 1, the placeholder row is sized to the status bar
        // height so content starts below the system bar.
        if (statusBarLightMode == 1) {
            binding.llStatusBar.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(mActivity)
            ));
            binding.llStatusBar.setVisibility(View.VISIBLE);
        } else {
            binding.llStatusBar.setVisibility(View.GONE);
        }

        // UI codes 9 and 10 get the grey header and an unselected background; every other state
        // gets the green header and a selected background.
        if (order[0].equals("9") || order[0].equals("10")) {//已完成或已取消
            StatusBarUtil.setStatusBarLightMode(mActivity.getWindow(), Color.parseColor("#f7f7f7"));
            binding.llOrderTopBg.setSelected(false);
        } else {//各种状况
            StatusBarUtil.setStatusBarLightMode(mActivity.getWindow(), Color.parseColor("#81C10A"));
            binding.llOrderTopBg.setSelected(true);
        }
        //车型
        GlideUtils.setUrlCarBZ(mActivity, binding.ivCarPic, orderData.carTypePic);
        binding.tvCarModelName.setText(orderData.carName);
        // Builds the car summary from parts joined by "·", skipping the null parts. Example:
        // license present, power null, transmission "1", capacity 5 and sweptVolume null give
        // "<license>·自动·5座".
        StringBuffer sbf = new StringBuffer();
        sbf.delete(0, sbf.length());
        if (orderData.license != null) {
            sbf.append(orderData.license + "·");
        }
        if (orderData.power != null) {
            sbf.append(CommonUtils.powerType(orderData.power) + "·");
        }
        sbf.append(orderData.transmission.equals("1") ? "自动·" : "手动·");
        sbf.append(orderData.capacity + "座");
        if (orderData.sweptVolume != null) {
            sbf.append("·" + orderData.sweptVolume);
        }
        binding.tvCarDesc.setText(sbf.toString());
        //时间
        binding.tvPickTime.setText(DateUtils.getStringToDate(orderData.pickCarDate, DateUtils.MMddHHmm));
        // Street orders show dots instead of a day count. Short rentals round the fractional
        // difference from DateUtils.timeDiff up, so 1.2 shows as 2天.
        if (orderData.businessType.equals("3")) {
            binding.rlDayNum.setVisibility(View.GONE);
            binding.llDots.setVisibility(View.VISIBLE);
        } else {
            binding.rlDayNum.setVisibility(View.VISIBLE);
            binding.llDots.setVisibility(View.GONE);
            double days = DateUtils.timeDiff(orderData.pickCarDate, orderData.returnCarDate);
            days = Math.ceil(days);
            binding.tvDayNum.setText((int) days + "天");
        }
        //还车时间
        if (orderData.returnCarDate == null || orderData.returnCarDate.equals("")) {
            binding.tvReturnTime.setText("以实际还车为准");
            binding.tvReturnTime.setTextSize(14);
        } else {
            binding.tvReturnTime.setTextSize(16);
            binding.tvReturnTime.setText(DateUtils.getStringToDate(orderData.returnCarDate, DateUtils.MMddHHmm));
        }
        // The operator row is hidden only for street orders that have no operator name; short
        // rentals always show it, with an empty name when it is null.
        if (orderData.operatorName == null && orderData.businessType.equals("3")) {
            binding.llOperator.setVisibility(View.GONE);
        } else {
            //运营商名称
            binding.tvOperatorName.setText(orderData.operatorName != null ? orderData.operatorName : "");
            //免押标识
            if (orderData.isFee == 1) {
                binding.tvIsFree.setVisibility(View.VISIBLE);
            } else {
                binding.tvIsFree.setVisibility(View.GONE);
            }
        }
        //取还车地址
        if (orderData.businessType.equals("3")) {//街边
            binding.tvStationNamePick.setText(orderData.pickCarAddress);
            binding.tvStationNameReturn.setText(orderData.returnCarAddress);

            binding.tvPickAddDes.setVisibility(View.GONE);
            binding.tvReturnAddDes.setVisibility(View.GONE);
        } else {
            // isFetchAndDeliver is boxed, so it is null-checked before the comparison to avoid an
            // unboxing exception.
            if (null != orderData.isFetchAndDeliver && orderData.isFetchAndDeliver == 1) {
                binding.tvStaAddPick.setText("取车地址：");
                binding.tvStaAddReturn.setText("还车地址：");
                binding.tvPickWay.setText("上门送取车");
                binding.tvStationNamePick.setText(orderData.pickCarAddress);
                binding.tvStationNameReturn.setText(orderData.returnCarAddress);
                // Example: sendCarAmount 20 gives "上门送车费20元。". A missing bookAmountVO or a
                // non-positive amount gives the free-delivery wording; the pickup fee line below
                // works the same way.
                String yj1 = orderData.bookAmountVO != null && orderData.bookAmountVO.getSendCarAmount() > 0 ? "上门送车费" + orderData.bookAmountVO.getSendCarAmount() + "元。" : "免费上门送车。";
                binding.tvPickAddDes.setText("店员将车辆送达至取车地址," + yj1);
                String yj2 = orderData.bookAmountVO != null && orderData.bookAmountVO.getTakeCarAmount() > 0 ? "上门取车费" + orderData.bookAmountVO.getTakeCarAmount() + "元。" : "免费上门取车。";
                binding.tvReturnAddDes.setText("店员至还车地址取车," + yj2);
            } else {
                binding.tvPickWay.setText("自行至门店取还车");
                // "-" is the server's marker for no station. A null or "-" station id falls back
                // to the plain address and its label.
                String stationPickId = "-", stationReturnId = "-";
                if (orderData.takeStationId != null && !stationPickId.equals(orderData.takeStationId)) {
                    binding.tvStaAddPick.setText("取车门店：");
                    binding.tvStationNamePick.setText(orderData.pickCarStationAddress);
                } else {
                    binding.tvStaAddPick.setText("取车地址：");
                    binding.tvStationNamePick.setText(orderData.pickCarAddress);
                }
                if (orderData.returnStationId != null && !stationReturnId.equals(orderData.returnStationId)) {
                    binding.tvStaAddReturn.setText("还车门店：");
                    binding.tvStationNameReturn.setText(orderData.returnCarStationAddress);
                } else {
                    binding.tvStaAddReturn.setText("还车地址：");
                    binding.tvStationNameReturn.setText(orderData.returnCarAddress);
                }
                // Each distance description row is hidden when bookAmountVO is absent or the
                // distance value that row checks is null.
                if (orderData.bookAmountVO != null) {
                    if (orderData.bookAmountVO.getTakeCarDistance() != null) {
                        binding.tvPickAddDes.setVisibility(View.VISIBLE);
                        binding.tvPickAddDes.setText("门店距" + orderData.pickCarAddress + orderData.bookAmountVO.getSendCarDistance());
                    } else {
                        binding.tvPickAddDes.setVisibility(View.GONE);
                    }
                    if (orderData.bookAmountVO.getSendCarDistance() != null) {
                        binding.tvReturnAddDes.setVisibility(View.VISIBLE);
                        binding.tvReturnAddDes.setText("门店距" + orderData.returnCarAddress + orderData.bookAmountVO.getTakeCarDistance());
                    } else {
                        binding.tvReturnAddDes.setVisibility(View.GONE);
                    }

                } else {
                    binding.tvPickAddDes.setVisibility(View.GONE);
                    binding.tvReturnAddDes.setVisibility(View.GONE);
                }

            }
        }
        //create time
        binding.tvOrderTime.setText(orderData.orderTime);
        binding.tvOrderNum.setText(orderData.orderNumber);
        //UI - 认证信息
        updateUserInfo();
        //押金信息
        updateDeposit();
        //费用明细
        int code = isShowCostDetail();
        binding.llCostDetails.setVisibility(code);
        if (code == View.VISIBLE) {
            // initCostDetails removes rows from orderData.priceDetail in place and also drives
            // updateCoupon, so it must run once per freshly fetched object.
            List<OrderDetailCostBean> data = initCostDetails(orderData);
            adapter = new OrderDetailAdapter(mActivity, data, null);
            binding.lvBaseCost.setAdapter(adapter);
            binding.tvOrderAmount.setText(orderData.orderAmount);
        }
        //是否超时规则
        if (orderData.businessType.equals("6")) {
            binding.tvOverTimeRulesDes.setVisibility(View.VISIBLE);
            getOverTimeRules();
        } else {
            binding.tvOverTimeRulesDes.setVisibility(View.GONE);
        }
        //取消订单按钮
        binding.tvCancelOrder.setVisibility(isShowCancelBtn());
        //退款详情
        int code2 = isShowRefund();
        if (code2 == View.VISIBLE) {
            binding.llRefundDetails.setOnClickListener(this);
        }
        binding.llRefundDetails.setVisibility(code2);

        //底部支付
        if (order[0].equals("2") || order[0].equals("8")) {
            binding.tvPayAmount.setText(orderData.onLineAmount);
        } else {
            binding.tvPayAmount.setText(orderData.orderAmount);
        }
        updateCancelFee();
        // The bottom pay bar and the inline total are mutually exclusive: one is shown whenever
        // the other is hidden.
        boolean visibilityBottom = isShowBottomView();
        binding.cvBottom.setVisibility(visibilityBottom ? View.VISIBLE : View.GONE);
        binding.llCostDetailsAmount.setVisibility(visibilityBottom ? View.GONE : View.VISIBLE);

        if (isShowCountDown()) {
            binding.llCountDown.setVisibility(View.VISIBLE);
            // Uses the server's clock, not the device clock. Example: payTime 1,000,000 and
            // serverTime 940,000 leave 60,000 ms, so a one-minute timer starts. A non-positive
            // result keeps downTime at 0 and starts no timer, while the countdown row stays
            // visible.
            long time = orderData.payTime - orderData.serverTime;
            if (time > 0) {
                downTime = time;
                initCountDown(time);
            } else {
                downTime = 0;
            }
        } else {
            binding.llCountDown.setVisibility(View.GONE);
        }
    }

    //更新超时计费规则
    private void updateOverTimeRules(OverTimeRulesBean.DataBean.OvertimeSnapshotVOBean bean) {
        if (bean != null) {
            //超时计费类型 (1：按时长，2：按半天/一天，3：按区间)
            if (bean.getOvertimeFeeType() == 1) {
                binding.tvOverTimeRulesDes.setText("超时计费规则：\n按时长计费。时长单价" + bean.getPrice() + "元/小时");
            } else if (bean.getOvertimeFeeType() == 2) {
                binding.tvOverTimeRulesDes.setText("超时计费规则：\n按半天/一天收费。" + bean.getOvertimeHours() + "小时（含）内按半天收费，超过按一天收费。");
            } else if (bean.getOvertimeFeeType() == 3) {
                binding.tvOverTimeRulesDes.setText(String.format("超时计费规则：\n按区间计费。超时0-2小时收费%1$s元，超时2-4小时收费%2$s元，超时4-6小时收费%3$s元，超时6-8小时收费%4$s元，超时8小时按日租价格计费",
                        bean.getOvertimeFeeOne(), bean.getOvertimeFeeTwo(), bean.getOvertimeFeeThree(), bean.getOvertimeFeeFour()));
            }
        }
    }

    /**
     * Street orders hide the whole deposit block. Short rentals show both rows first and then
     * narrow them: yjStatus "0" or "1" means unpaid and shows both prompts with arrows. When paid,
     * yjType 1 keeps only the paid cash deposit row and yjType 2 keeps only the authorised
     * free-deposit row; any other yjType leaves both rows as they were.
     */
    private void updateDeposit() {
        if (orderData.businessType.equals("3")) {
            //街边
            binding.llDeposit.setVisibility(View.GONE);
        } else {
            //短租
            binding.rlAliFreeAuth.setVisibility(View.VISIBLE);
            binding.rlDepositPay.setVisibility(View.VISIBLE);
            //IsFree：是否免押，1免押
            if (orderData.isFee == 1) {
                binding.tvIsFree.setVisibility(View.VISIBLE);
                binding.rlAliFreeAuth.setVisibility(View.VISIBLE);
                binding.tvAliFreeDes.setText("芝麻信用" + orderData.clxyf + "及以上有机会免押金");
            } else {
                binding.tvIsFree.setVisibility(View.GONE);
                binding.rlAliFreeAuth.setVisibility(View.GONE);
            }
            //缴纳押金
            binding.tvDepositDes.setText("缴纳押金" + orderData.yj + "元可使用同级别车辆");
            //押金状态为0或1时尚未缴纳
            if (orderData.yjStatus.equals("0") || orderData.yjStatus.equals("1")) {
                binding.tvAliFreeStatus.setText("去授权");
                binding.tvDepositStatus.setText("去缴纳");
                binding.ivAliFreeArrows.setVisibility(View.VISIBLE);
                binding.ivDepositArrows.setVisibility(View.VISIBLE);
            } else {//已支付
                if (orderData.yjType == 1) {
                    binding.rlAliFreeAuth.setVisibility(View.GONE);
                    binding.ivDepositArrows.setVisibility(View.GONE);
                    binding.tvDepositStatus.setText("已缴纳");
                } else if (orderData.yjType == 2) {
                    binding.rlDepositPay.setVisibility(View.GONE);
                    binding.ivAliFreeArrows.setVisibility(View.GONE);
                    binding.tvAliFreeStatus.setText("已授权");
                }
            }
        }
    }

    //取消费用描述
    private void updateCancelFee() {
        if (orderData.businessType.equals("3")) {
            binding.llCancelFee.setVisibility(View.GONE);
            return;
        } else {
            if (orderData.businessType.equals("3")) {
                binding.llCancelFee.setVisibility(View.GONE);
            }
            // Example: cancleOrderTime 24 gives "距预订取车时间24小时(含)以上" and "距预订取车时间不足24小时".
            binding.tvTimeDes1.setText("距预订取车时间" + orderData.cancleOrderTime + "小时(含)以上");
            binding.tvTimeDes2.setText("距预订取车时间不足" + orderData.cancleOrderTime + "小时");
            String cf = "";//按比例或按首日租金扣除
            // A fee containing "%" is treated as a share of the order total, and anything else as
            // a capped first-day rent. Example: "20%" gives "扣除订单总金额20%作为违约金", and "300" gives
            // "扣除首日租金，最高300元/单".
            if (orderData.cancleFee.contains("%")) {
                cf = "扣除订单总金额" + orderData.cancleFee + "作为违约金";
            } else {
                cf = "扣除首日租金，最高" + orderData.cancleFee + "元/单";
            }
            binding.tvAmountDes.setText(cf);
        }
    }

    //用户认证信息
    private void updateUserInfo() {
        if (orderData.businessType.equals("3")) {
            binding.llAuthUser.setVisibility(View.GONE);
            return;
        }
        String idCardStatus = PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "3");
        String driverStatus = PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "3");
        String idStatus = "";
        String driver = "";
        // Both labels start selected, the not-done style, and only the completed branches clear
        // it, so a refresh after approval switches the style back.
        binding.tvIdCardStatus.setSelected(true);
        binding.tvDrivingLicenseStatus.setSelected(true);

        if (idCardStatus.equals("0")) {
            idStatus = "待审核";
        } else if (idCardStatus.equals("1") || idCardStatus.equals("5")) {
            binding.tvIdCardStatus.setSelected(false);
            idStatus = "已完成";
        } else if (idCardStatus.equals("2")) {
            idStatus = "审核失败";
        } else if (idCardStatus.equals("3") || idCardStatus.equals("4")) {
            idStatus = "去认证";
        }
        if (driverStatus.equals("0")) {
            driver = "待审核";
        } else if (driverStatus.equals("1") || driverStatus.equals("5")) {
            binding.tvDrivingLicenseStatus.setSelected(false);
            driver = "已完成";
        } else if (driverStatus.equals("2")) {
            driver = "审核失败";
        } else if (driverStatus.equals("3") || driverStatus.equals("4")) {
            driver = "去认证";
        }

        if (idStatus.equals("已完成") && driver.equals("已完成")) {
            binding.llAuthUser.setVisibility(View.GONE);
        } else {
            binding.llAuthUser.setVisibility(View.VISIBLE);
        }
        binding.tvIdCardStatus.setText(idStatus);
        binding.tvDrivingLicenseStatus.setText(driver);
    }

    //缴纳押金等安全提示弹窗
    private void showDialog() {
        // All three callbacks are empty, so the single OK button only closes the dialog.
        ButtonDialog dialog = new ButtonDialog(mActivity, new DialogInterface() {
            @Override
            public void OkListener() {

            }

            @Override
            public void CancelListener() {

            }

            @Override
            public void DismissListener() {

            }
        });
        dialog.hideCancelButton();
        dialog.setTitleText("温馨提示");
        dialog.setMsgText("请在取车前完成个人资料认证或押金缴纳，否则无法进行取车操作！");
        dialog.setOkButton("我知道了");
        dialog.show();
    }

    //基础费用（费用明细）
    private List<OrderDetailCostBean> initCostDetails(OrderDetails data) {
        List<OrderDetailCostBean> list = new ArrayList<>();
        List<PriceDetailBean> coupons = new ArrayList<>();
        List<PriceDetailBean> values = new ArrayList<>();
        // This local shadows the couponAmount field and stays "-" when no coupon row exists, which
        // updateCoupon reads as no applied coupon.
        String couponAmount = "-";
        //拆分出增值服务和优惠券
        if (null != data.priceDetail && data.priceDetail.size() > 0) {
            List<PriceDetailBean> compare = data.priceDetail;
            for (int i = 0; i < compare.size(); i++) {
                //增值服务
                if (compare.get(i).getItemCode().equals("VALUEADD") || compare.get(i).getItemCode().equals("VALUEADD_DAY")) {
                    values.add(compare.get(i));
                }
                //优惠券
                if (compare.get(i).getItemCode().equals("COUPON") || compare.get(i).getItemCode().equals("COUPON_SHI_CHANG")) {
                    // With several coupon rows, the last one wins for both the id and the amount.
                    couponId = compare.get(i).getId();
                    couponAmount = compare.get(i).getAmount();
                    coupons.add(compare.get(i));
                }
            }
            // Only reached when priceDetail has rows, so with an empty breakdown the coupon
            // section keeps its layout state.
            updateCoupon(couponAmount);
            data.priceDetail.removeAll(values);
            data.priceDetail.removeAll(coupons);
            if (data.priceDetail.size() > 0) {//基础费用
                OrderDetailCostBean bean = new OrderDetailCostBean();
                bean.setTitle("基础费用");
                bean.setCostDetail(data.priceDetail);
                list.add(bean);
            }
        }
        if (values.size() > 0) {//增值服务
            OrderDetailCostBean bean = new OrderDetailCostBean();
            bean.setTitle("增值服务");
            bean.setCostDetail(values);
            list.add(bean);
        }
        if (null != data.oilReturn && data.oilReturn.size() > 0) {//原油位还车
            OrderDetailCostBean bean = new OrderDetailCostBean();
            bean.setTitle("原油位还车");
            bean.setCostDetail(data.oilReturn);
            list.add(bean);
        }
        if (null != data.leaseRenewalPriceDetail && data.leaseRenewalPriceDetail.size() > 0) {//续租费用
            OrderDetailCostBean bean = new OrderDetailCostBean();
            bean.setTitle("续租费用");
            List<PriceDetailBean> item = new ArrayList<>();
            // Each renewal carries its own row list, and they are flattened into one group.
            // Example: two renewals with two rows each give one group of four rows.
            for (List<PriceDetailBean> bean1 : data.leaseRenewalPriceDetail) {
                item.addAll(bean1);
            }
            bean.setCostDetail(item);
            list.add(bean);
        }
        if (null != data.overPriceDetail && data.overPriceDetail.size() > 0) {//补缴费用
            // When returnViolationStatus is "1", the groups already built are dropped and only
            // 补缴费用 follows, along with 本单已享 when the coupon picker is hidden.
            if (data.returnViolationStatus.equals("1"))
                list.clear();
            OrderDetailCostBean bean = new OrderDetailCostBean();
            bean.setTitle("补缴费用");
            bean.setCostDetail(data.overPriceDetail);
            list.add(bean);
        }
        // Applied coupons appear as a read-only group only when the picker is hidden, so the same
        // coupon is never shown in both places.
        if (!isShowCoupon() && coupons.size() > 0) {
            OrderDetailCostBean bean = new OrderDetailCostBean();
            bean.setTitle("本单已享");
            bean.setCostDetail(coupons);
            list.add(bean);
        }

        return list;
    }

    //选择优惠券
    private void updateCoupon(String amount) {
        if (!isShowCoupon()) {
            binding.llSelectCoupon.setVisibility(View.GONE);
            return;
        }
        if (amount.equals("-") && orderData.couponList.size() <= 0) {
            binding.llSelectCoupon.setVisibility(View.GONE);
            return;
        }
        //可用优惠券数量和优惠
        if (!amount.equals("")) {//显示优惠金额
            couponAmount = amount;
            binding.llCouponAmount.setVisibility(View.VISIBLE);
            binding.llCouponNum.setVisibility(View.GONE);
            binding.tvCouponAmount.setText(amount);
        }
        if (orderData.couponList.size() <= 0) {
            binding.llSelectCoupon.setVisibility(View.GONE);
        } else {
            binding.llSelectCoupon.setVisibility(View.VISIBLE);
            if (couponId.equals("")) {
                binding.llCouponAmount.setVisibility(View.GONE);
                binding.llCouponNum.setVisibility(View.VISIBLE);
                binding.tvCouponNum.setText(orderData.couponList.size() + "");
            }
        }
    }


    //**********************************UI-BL****************************************
    //是否显示费用明细
    private int isShowCostDetail() {
        if (orderData == null) {
            return View.GONE;
        } else if (orderData.status.equals("7") && orderData.orderPayStatus.equals("0")) {
            return View.GONE;
        } else if (orderData.priceDetail != null && orderData.priceDetail.size() > 0 || (orderData.overPriceDetail != null && orderData.overPriceDetail.size() > 0)) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    //是否显示选择优惠券
    private boolean isShowCoupon() {
        if (orderData.businessType.equals("3")) {
            if (orderData.orderChargeType == 0) {
                if ((orderData.status.equals("0") || orderData.status.equals("1")) && orderData.returnViolationStatus.equals("1")) {
                    return true;
                }
            } else {
                if (orderData.status.equals("3") && orderData.returnViolationStatus.equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }

    //订单状态[状态码，状态名，状态描述]
    public String[] orderStatus() {
        String[] arr = new String[3];
        int status = Integer.valueOf(orderData.status);
        switch (status) {
            case 0:
            case 1:
                if (orderData.businessType.equals("3")) {//街边
                    if (orderData.orderChargeType == 0) {
                        if (orderData.returnViolationStatus.equals("1")) {
                            arr = new String[]{"2", "待支付", "￥" + orderData.onLineAmount};
                        } else {
                            arr = new String[]{"1", "已预订", "祝您用车愉快"};
                        }
                    } else {
                        arr = new String[]{"1", "已预订", "祝您用车愉快"};
                    }
                } else {//短租
                    if (orderData.returnViolationStatus.equals("1")) {
                        arr = new String[]{"2", "待支付", "￥" + orderData.onLineAmount};
                    } else if (orderData.carId.equals("-")) {
                        arr = new String[]{"3", "待配车", "商家火速配车中"};
                    } else {
                        arr = new String[]{"4", "待取车", "祝您用车愉快"};
                    }
                }
                break;
            case 2://用车中..'arr=5,结束用车则返回6
                //超过结束用车时间，就显示待还车
                if (orderData.businessType.equals("6") && DateUtils.dateStringToLong(orderData.returnCarDate, DateUtils.YYYYMMddHHmm2)
                        < orderData.serverTime) {
                    arr = new String[]{"6", "待还车", "祝您一路平安"};
                } else {
                    arr = new String[]{"5", "用车中", "祝您一路平安"};
                }
                break;
            case 3:
                if (orderData.calculated.equals("1")) {
                    if (orderData.returnViolationStatus.equals("3")) {
                        arr = new String[]{"9", "已完成", "订单已完成"};
                    } else {
                        arr = new String[]{"8", "未支付", "￥" + orderData.onLineAmount};
                    }
                } else {
                    arr = new String[]{"7", "结算中", "订单结算中"};
                }
                break;
            case 6:
                arr = new String[]{"9", "已完成", "订单已完成"};
                break;
            case 7:
                arr = new String[]{"10", "已取消", "订单已取消"};
                break;
            default:
                arr = new String[]{"9", "已完成", "订单已完成"};
                break;
        }
        return arr;
    }

    /**
     * Takes the order as an argument instead of reading the field, and shows the section only for
     * businessType "6".
     */
    public int isShowCertificatedInfo(OrderDetails orderData) {
        if (orderData == null)
            return View.GONE;
        else if (orderData.businessType.equals("6"))
            return View.VISIBLE;
        else
            return View.GONE;
    }

    //是否显示取消订单按钮
    public int isShowCancelBtn() {
        if (orderData.businessType.equals("3")) {
            if (orderData.status.equals("0") || orderData.status.equals("1")) {
                if (orderData.orderChargeType == 0 && orderData.returnViolationStatus.equals("1")) {
                    return View.VISIBLE;
                } else if (orderData.orderChargeType == 1) {
                    return View.VISIBLE;
                }
            }
        } else {
            if (orderData.status.equals("0") || orderData.status.equals("1")) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    //是否可展示支付按钮
    public int isShowPayBtn(MutableLiveData<OrderDetails> orderData) {
        OrderDetails data = orderData.getValue();
        if (data == null)
            return View.GONE;
        else if (data.businessType.equals("3")) {//街机
            if (data.orderChargeType == 0) {
                if ((data.status.equals("0") || data.status.equals("1")) && data.returnViolationStatus.equals("1")) {
                    return View.VISIBLE;
                } else if (data.status.equals("3") && data.returnViolationStatus.equals("1")) {
                    return View.VISIBLE;
                }
            } else {
                if (data.status.equals("3") && data.returnViolationStatus.equals("1")) {
                    return View.VISIBLE;
                }
            }
        } else {//短租
            if (data.returnViolationStatus.equals("1"))
                return View.VISIBLE;
        }
        return View.GONE;
    }

    //是否显示退款
    public int isShowRefund() {
        if (orderData == null)
            return View.GONE;
        else if (orderData.status.equals("7")) {
            if (orderData.orderPayStatus.equals("1") || (orderData.yjStatus != null && (!orderData.yjStatus.equals("0")) && !orderData.yjStatus.equals("1")))
                return View.VISIBLE;
            else
                return View.GONE;
        } else
            return View.GONE;
    }

    //是否显示超时费用
    public int isShowOverTimeCost(MutableLiveData<OrderDetails> orderData) {
        OrderDetails data = orderData.getValue();
        if (data == null) {
            return View.GONE;
        }
        if (data.businessType.equals("6")) {
            if (data.overPriceDetail != null && data.overPriceDetail.size() > 0) {
                return View.VISIBLE;
            } else {
                return View.GONE;
            }
        } else {
            return View.GONE;
        }
    }

    //是否显示支付倒计时
    private boolean isShowCountDown() {
        if (orderData.businessType.equals("3")) {
            if (orderData.orderChargeType == 1) return false;
            else {
                return (orderData.status.equals("0") || orderData.status.equals("1")) && (orderData.returnViolationStatus.equals("1"));
            }
        } else {
            return (orderData.status.equals("0") || orderData.status.equals("1")) && (orderData.returnViolationStatus.equals("1"));
        }
    }

    //倒计时
    public void initCountDown(Long time) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Updates are skipped while the activity is finishing, but downTime keeps its
                    // last value for the pay screen.
                    if (!mActivity.isFinishing()) {
                        String showTime = TimeUtils.countDownTimeText(millisUntilFinished);
                        downTime = millisUntilFinished;
                        // The text from TimeUtils.countDownTimeText is split at ":" into a minute
                        // part and a second part for the two views.
                        String[] arr = showTime.split(":");
                        binding.tvTimeMinute.setText(arr[0]);
                        binding.tvTimeSecond.setText(arr[1]);
                    }
                }

                @Override
                public void onFinish() {
                    // When time runs out, the order is cancelled through the server; onDestroy
                    // cancelling the timer is what stops this after the screen is gone.
                    getCancelOrder();
                }
            };
            countDownTimer.start();
        }
    }

    //取消订单
    private void getCancelOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderData.orderId);
        XcxService.getInstance().cancelOrder(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("取消订单接口请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String res) {
                BaseBean bean = new Gson().fromJson(res, BaseBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    mActivity.finish();
                } else {
                    ToastUtils.showToast(mActivity, bean.getStatus().getMsg());
                }
            }
        });
    }

    //是否显示底部支付
    private boolean isShowBottomView() {
        if (null == orderData) return false;
        else if (orderData.businessType.equals("3")) {
            if (orderData.orderChargeType == 0) {
                if (!orderData.status.equals("7") && orderData.returnViolationStatus.equals("1")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (orderData.returnViolationStatus.equals("1") && orderData.status.equals("3")) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return (orderData.status.equals("0") || orderData.status.equals("1") || orderData.status.equals("3")) && orderData.returnViolationStatus.equals("1");
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent per click; each case sets its own target and extras.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_back:
                mActivity.finish();
                break;
            case R.id.ll_ckzp:
                intent.setClass(mActivity, CarPicturesActivity.class);
                intent.putParcelableArrayListExtra("carPics", orderData.picList);
                mActivity.startActivity(intent);
                break;
            case R.id.ll_lxkf:
                //呼叫客服
                String tel = !TextUtils.isEmpty(orderData.contactPhone) ? orderData.contactPhone : orderData.companyContact;
                HomeUtils.callServiceTel(mActivity, tel);
                break;
            case R.id.ll_refund_details:
                intent.putExtra("refundId", 0);
                intent.putExtra("orderId", orderData.orderId);
                intent.setClass(mActivity, RefundDetailsActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.rl_ali_free_auth:
                // Only active for status "0" or "1", and a yjStatus of "2" skips the action. The
                // PayUtils callback refetches the order when it returns with back type "yy_yj",
                // the same type set just before creating the freeze order.
                if (orderData.status.equals("0") || orderData.status.equals("1")) {
                    if (orderData.yjStatus.equals("2")) {
                        break;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("appOrderId", orderData.orderId);
                    PayUtils payUtils = new PayUtils(mActivity, backType -> {
                        if (backType.equals("yy_yj"))
                            getOrderDetail();
                    });
                    payUtils.setBackType("yy_yj");
                    payUtils.createFreezeOrder(params, 2);
                }
                break;
            case R.id.rl_deposit_pay:
                // Uses the same status and yjStatus guard as the free-deposit row. It pays the
                // deposit amount yj with consumType "27", and the depositCode result triggers a
                // refetch.
                if (orderData.status.equals("0") || orderData.status.equals("1")) {
                    if (orderData.yjStatus.equals("2")) {
                        break;
                    }
                    intent.setClass(mActivity, PayActivity.class);
                    intent.putExtra("pageType", "order");
                    intent.putExtra("payType", "yy_yj");
                    intent.putExtra("amount", orderData.yj);
                    Map<String, String> p1 = new HashMap<>();
                    p1.put("orderId", orderData.orderId);
                    p1.put("consumType", "27");
                    SerializableMap serializableMap = new SerializableMap();
                    serializableMap.setMap(p1);
                    intent.putExtra("params", serializableMap);
                    mActivity.startActivityForResult(intent, depositCode);
                }
                break;
            case R.id.rl_id_card_auth://身份证认证
                // The status comes from preferences, default "3". "0" shows an under-review toast,
                // "1" or "5" does nothing, and any other value opens authentication at index "1".
                // The driving licence case below follows the same pattern with index "2".
                String idCardStatus = PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "3");
                if (idCardStatus.equals("0"))
                    ToastUtils.showToast(mActivity, "审核中，请稍后重试！");
                else if (!(idCardStatus.equals("1") || idCardStatus.equals("5"))) {
                    intent.putExtra("index", "1");
                    intent.putExtra("type", "grzx");
                    intent.setClass(mActivity, IdentityAuthenticationActivity.class);
                    mActivity.startActivityForResult(intent, userAuthCode);
                }
                break;
            case R.id.rl_driving_license_auth://驾照认证
                String driverStatus = PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "3");
                if (driverStatus.equals("0"))
                    ToastUtils.showToast(mActivity, "审核中，请稍后重试！");
                else if (!(driverStatus.equals("1") || driverStatus.equals("5"))) {
                    intent.putExtra("index", "2");
                    intent.putExtra("type", "grzx");
                    intent.setClass(mActivity, IdentityAuthenticationActivity.class);
                    mActivity.startActivityForResult(intent, userAuthCode);
                }
                break;
            case R.id.rl_select_coupon:
                intent.putExtra("pageType", 2);
                intent.putExtra("couponId", couponId);
                // The current couponId goes along so the picker can mark it. The couponCode result
                // stores the new id and refetches.
                intent.putParcelableArrayListExtra("data", (ArrayList) orderData.couponList);
                intent.setClass(mActivity, CouponActivity.class);
                mActivity.startActivityForResult(intent, couponCode);
                break;
            case R.id.tv_cancel_order:
                // Only short rentals pass the cancellation window and fee for the cancel screen to
                // display.
                if (orderData.businessType.equals("6")) {
                    intent.putExtra("cancelOrderTime", orderData.cancleOrderTime);
                    intent.putExtra("cancelFee", orderData.cancleFee);
                }
                intent.putExtra("orderId", orderData.orderId);
                intent.putExtra("carId", orderData.carId);
                intent.putExtra("orderNumber", orderData.orderNumber);
                intent.setClass(mActivity, CancelOrderActivity.class);
                mActivity.startActivityForResult(intent, cancelCode);
                break;
            case R.id.tv_jjgz:
                //计价规则
                intent.setClass(mActivity, WebViewActivity.class);
                intent.putExtra("title", "计价规则");
                intent.putExtra("url", UserService.getInstance().billingRules());
                mActivity.startActivity(intent);
                break;
            case R.id.tv_order_pay:
                intent.setClass(mActivity, PayActivity.class);
                String payType = null;
                // Payment types: a short rental with supplementary rows uses "yy_cs_zf", otherwise
                // "yy_zf". A street prepaid order at status "3" with payment due uses
                // "js_yff_cs_zf", otherwise "js_yff_zf". Other street orders use "js_hff_zf". Any
                // other businessType sends null.
                if (orderData.businessType.equals("6")) {
                    payType = orderData.overPriceDetail != null && orderData.overPriceDetail.size() > 0 ? "yy_cs_zf" : "yy_zf";
                } else if (orderData.businessType.equals("3")) {
                    if (orderData.orderChargeType == 0) {
                        payType = (orderData.status.equals("3") && orderData.returnViolationStatus.equals("1")) ? "js_yff_cs_zf" : "js_yff_zf";
                    } else {
                        payType = "js_hff_zf";
                    }
                }
                intent.putExtra("pageType", "order");
                intent.putExtra("payType", payType);
                intent.putExtra("amount", orderData.onLineAmount);
                intent.putExtra("orderNumber", orderData.orderNumber);
                // Coupon rows hold the discount as a string such as "-5.00", which becomes "5.0"
                // here; an empty or "-" amount sends "0".
                intent.putExtra("couponAmount", !(TextUtils.isEmpty(couponAmount) || couponAmount.equals("-")) ? Math.abs(Float.valueOf(couponAmount)) + "" : "0");
                intent.putExtra("carId", orderData.carId != null ? orderData.carId : "");
                intent.putExtra("downTime", downTime);
                Map<String, String> p2 = new HashMap<>();
                p2.put("orderId", orderData.orderId);
                p2.put("consumType", "7");
                // The chosen coupon goes into the payment parameters only for street orders.
                if (orderData.businessType.equals("3")) {
                    p2.put("couponId", couponId);
                }
                SerializableMap serializableMap = new SerializableMap();
                serializableMap.setMap(p2);
                intent.putExtra("params", serializableMap);
                mActivity.startActivityForResult(intent, payCode);
                break;
            case R.id.tv_station_name_pick:
                // Pickup opens the navigation dialog on the walking tab and return opens it on the
                // driving tab; the displayed address text serves as the destination label.
                showNavigateDialog(orderData.pickCarLongitude, orderData.pickCarLatitude, binding.tvStationNamePick.getText().toString(), NavigateBottomDialog.WALKING);
                break;
            case R.id.tv_station_name_return:
                showNavigateDialog(orderData.returnCarLongitude, orderData.returnCarLatitude, binding.tvStationNameReturn.getText().toString(), NavigateBottomDialog.DRIVING);
                break;
        }
        // Runs after the switch for every click, back included, so each tap is reported to the
        // analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //*****************************************************************************
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == mActivity.RESULT_OK) {
            if (requestCode == userAuthCode) {
                getUserInfo();
            }
            if (requestCode == cancelCode) {
                // The OK result is passed back so the screen that opened this one knows the order
                // changed, and the refetch then shows the cancelled state.
                mActivity.setResult(mActivity.RESULT_OK);
                getOrderDetail();
            }
            if (requestCode == depositCode) {
                getOrderDetail();
            }
            if (requestCode == couponCode) {
                // updateCoupon("") redraws the coupon row for the new id without touching the
                // stored amount, and the refetch sends the new couponId for repricing.
                couponId = data.getStringExtra("couponId");
                updateCoupon("");
                getOrderDetail();
            }
            if (requestCode == payCode) {
                mActivity.setResult(mActivity.RESULT_OK);
                String type = data.getStringExtra("type");
                // A paid street prepaid order ("js_yff_zf") closes the screen; every other payment
                // type refetches to show the new state.
                if (type.equals("js_yff_zf")) {//街边finish
                    mActivity.finish();
                } else {
                    getOrderDetail();
                }

            }

        }
    }
}
