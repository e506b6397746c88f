/*
 * Drives an order-details screen. The activity hands over its binding, and the view model
 * registers itself as the click listener for the screen's controls. It then reads orderId and
 * businessType from the launching intent and fetches the order as JSON. Each successful fetch
 * stores the payload in orderData and repaints every section through updateView, which uses the
 * server's list of style keys to decide which blocks show, and which may start a payment
 * countdown. Clicks open payment, deposit, identity, cancel and navigation flows; onActivityResult
 * then refreshes cached user data or refetches the order. The activity must call setBinding first
 * and onDestroy last.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CZOrderDetailsActivity;
import com.ralsaria.wzc.activity.CancelOrderActivity;
import com.ralsaria.wzc.activity.CarPicturesActivity;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.PayActivity;
import com.ralsaria.wzc.activity.WebViewActivity;
import com.ralsaria.wzc.activity.me.user.wallet.RefundDetailsActivity;
import com.ralsaria.wzc.adapter.OrderDetailAdapter2;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.OrderDetailBean1;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.UserInfoBean;
import com.ralsaria.wzc.beans.request.SerializableMap;
import com.ralsaria.wzc.databinding.ActivityOrderDetailsCzBinding;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CacheUtil;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Keeps the activity as well as its binding, so every UI change and every screen launch goes
 * through mActivity. All clicks are handled by the single onClick switch below.
 */
public class CZOrderDetailsVM extends AndroidViewModel implements View.OnClickListener {

    private CZOrderDetailsActivity mActivity;
    private ActivityOrderDetailsCzBinding binding;

    /**
     * Read once from the intent and sent with the detail, cancel, pay and refund requests.
     */
    private String orderId;
    /**
     * Rebuilt from scratch on every getOrderDetail call, so no stale keys carry over between
     * reloads.
     */
    private Map<String, Object> params;
    /**
     * Latest order payload. It is set only when a fetch succeeds with non-null data, and
     * updateView, its helpers and most click branches read it.
     */
    private OrderDetailBean1.DataBean orderData;
    private CountDownTimer countDownTimer;

    /**
     * Request codes that pair each startActivityForResult call with a branch in onActivityResult.
     * They are compared by equality, so the values must stay distinct.
     */
    private int cancelCode = 100;
    private int depositCode = 200;
    private int payCode = 300;
    private int userAuthCode = 400;
    private int couponCode = 500;

    /**
     * Sent with every detail request. initData sets it to an empty string for businessType "6" and
     * to "-" otherwise, and a coupon result overwrites it.
     */
    private String couponId = "-";
    /**
     * Overwritten from the intent in initData and compared with "3" and "6" throughout. The intent
     * must carry it, because equals is called on it directly.
     */
    private String businessType = "3";
    private OrderDetailAdapter2 adapter;
    /**
     * Milliseconds left before payment stops. Each timer tick updates it, it is 0 when the
     * deadline has already passed, and it is handed to PayActivity.
     */
    private long downTime = 0;

    /**
     * Starts at 1 and becomes 0 once the certification reminder has been shown, so refetches never
     * show the reminder again.
     */
    private int dialogType = 1;
    /**
     * Order type from the latest payload; -1 until the first successful fetch.
     */
    private int status = -1;

    /**
     * Created lazily on first use and reused, with new coordinates each time.
     */
    private NavigateBottomDialog navigateDialog;

    public CZOrderDetailsVM(Application application) {
        super(application);
    }

    /**
     * Entry point. Both fields must be set before initView and initData run, because every later
     * method dereferences them.
     */
    public void setBinding(CZOrderDetailsActivity activity, ActivityOrderDetailsCzBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        initView();
        initData();
    }

    /**
     * The in-layout loading overlay is shown before the first fetch. The refund-details row gets
     * its listener later, in updateView, and only when that row is shown.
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
     * Uses the activity's own indicator only after the in-layout overlay is gone. The first load
     * therefore shows the overlay, and later reloads show the activity's indicator instead.
     */
    private void showLoading() {
        if (binding.includeLoading.getVisibility() == View.GONE) {
            mActivity.showLoading();
        }
    }

    /**
     * Hides both indicators whichever one was shown, so a single call ends any loading state.
     */
    private void hideLoading() {
        mActivity.hiddenLoading();
        binding.includeLoading.setVisibility(View.GONE);
    }

    private void initData() {
        Intent inPutIntent = mActivity.getIntent();
        orderId = inPutIntent.getStringExtra("orderId");
        businessType = inPutIntent.getStringExtra("businessType");
        // businessType "6" sends an empty couponId; every other type sends "-".
        if (businessType.equals("6")) {
            couponId = "";
        } else {
            couponId = "-";
        }
        getOrderDetail();
    }


    /**
     * Re-initialises the cached dialog on each call, so pickup and return taps share one instance
     * but show their own destination.
     */
    private void showNavigateDialog(String longitude, String latitude, String customName, int naviType) {
        if (navigateDialog == null) {
            navigateDialog = new NavigateBottomDialog(mActivity);
        }
        navigateDialog.initData(longitude, latitude, customName, naviType);
        navigateDialog.show();
    }

    /**
     * Cancels the timer so that onFinish cannot send an automatic cancel request after the screen
     * is gone.
     */
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Used for the first load and for every refresh after a returning flow. Each call re-renders
     * the whole screen from the new payload.
     */
    private void getOrderDetail() {
        params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("couponId", couponId);

        showLoading();
        // The map is serialised with Gson into a JSON object holding orderId and couponId.
        OrderService.getInstance().getOrderDetails(new Gson().toJson(params), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                // On a network failure the data view is swapped for the empty-state view.
                hideLoading();
                binding.llDataView.setVisibility(View.GONE);
                binding.llNoData.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                hideLoading();
                OrderDetailBean1 bean = new Gson().fromJson(response, OrderDetailBean1.class);
                // Only the status code "ic0001" leads to rendering. Any other code shows the
                // server's message as a toast.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    if (bean.getData() != null) {
                        orderData = bean.getData();
                        if (orderData != null) {
                            binding.llDataView.setVisibility(View.VISIBLE);
                            binding.llNoData.setVisibility(View.GONE);

                            // status must be assigned before updateView and
                            // isCertificationComplete run, because both read it.
                            status = orderData.getOrderDetailModelVO().getType();
                            updateView();

                            // The reminder appears at most once per view model, after the first
                            // fetch that finds certification incomplete.
                            if (!isCertificationComplete() && dialogType == 1) {
                                showDialog();
                                dialogType = 0;
                            }
                        }
                    }
                } else {
                    mActivity.showToast(bean.getStatus().getMsg());
                }
                // Runs after both branches, so any response without data, including one with a
                // non-matching code, ends on the empty-state view.
                if (bean.getData() == null) {
                    binding.llDataView.setVisibility(View.GONE);
                    binding.llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 获取用户认证信息
     */
    private void getUserInfo() {
        // Called when the identity screen returns OK. It caches the statuses in preferences, which
        // updateUserInfo, isCertificationComplete and onClick read.
        UserService.getInstance().getUserInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取用户详细信息请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取用户详细信息请求数据--" + response);
                UserInfoBean bean = new Gson().fromJson(response, UserInfoBean.class);
                if (bean != null && bean.getStatus().getCode().equals("ic0001")) {
                    UserInfo userInfo = bean.getData();
                    PreferencesUtil.saveString(mActivity, YwxConstant.idStatus, userInfo.getIdStatus());
                    PreferencesUtil.saveString(mActivity, YwxConstant.driverStatus, userInfo.getDriverStatus());
                    // faceState is stored as a string so that all three values use the same
                    // preferences accessor.
                    PreferencesUtil.saveString(mActivity, YwxConstant.faceState, String.valueOf(userInfo.getFaceState()));
                    CacheUtil.getInstance().saveUserInfo(mActivity, userInfo);
                    // Re-renders only the authentication rows, without refetching the order.
                    updateUserInfo();
                }
            }
        });
    }

    /**
     * 判断用户是否完成资料认证
     */
    private boolean isCertificationComplete() {
        // Any status other than 4 or 5 counts as complete, so no reminder is shown. Otherwise both
        // cached statuses must be "1" or "5", and the deposit must be covered. It is covered when
        // yj is missing or at most 0, or when creditType or readyMoneyType is 3 or 4. Example:
        // idStatus "1", driverStatus "5", yj "200", creditType 1 and readyMoneyType 3 gives true
        // through readyMoneyType. Missing preferences default to "3", which counts as incomplete.
        // When yj is present it must parse as a double.
        if (status != 4 && status != 5) return true;
        String idStatus = PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "3");
        String driverStatus = PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "3");
        double deposit = orderData.getOrderYJModelVO().getYj() != null ? Double.parseDouble(orderData.getOrderYJModelVO().getYj()) : 0d;
        return (idStatus.equals("1") || idStatus.equals("5")) &&
                (driverStatus.equals("1") || driverStatus.equals("5")) &&
                (deposit <= 0 || orderData.getOrderYJModelVO().getCreditType()==3 ||
                        orderData.getOrderYJModelVO().getCreditType()==4 ||
                        orderData.getOrderYJModelVO().getReadyMoneyType()==3 ||
                        orderData.getOrderYJModelVO().getReadyMoneyType()==4);
    }

    /**
     * Paints every section from orderData. The method runs on every reload, so each view's
     * visibility and text are set explicitly rather than relying on the layout's initial state.
     */
    private void updateView() {
        OrderDetailBean1.OrderDetailModelVOBean orderDetail = orderData.getOrderDetailModelVO();
        binding.tvOrderStatus.setText(orderDetail.getTypeName());
        binding.tvStatusDes.setText(orderDetail.getHeaderTips());
        // The car-photos entry shows only when the image list is non-empty; the list must be
        // non-null.
        binding.llCkzpP.setVisibility(orderDetail.getCarImgModelVOS().size() > 0 ? View.VISIBLE : View.GONE);

        // When getStatusBarLightMode returns 1, a spacer sized to the status bar height is
        // inserted above the content; otherwise the spacer is hidden.
        if (StatusBarUtil.getStatusBarLightMode(mActivity.getWindow()) == 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(mActivity));
            binding.llStatusBar.setLayoutParams(layoutParams);
            binding.llStatusBar.setVisibility(View.VISIBLE);
        } else {
            binding.llStatusBar.setVisibility(View.GONE);
        }

        // Types 8 and 11 get a light grey status bar and an unselected header background. Every
        // other type gets green and a selected header.
        if (status == 8 || status == 11) {
            StatusBarUtil.setStatusBarLightMode(mActivity.getWindow(), Color.parseColor("#f7f7f7"));
            binding.llOrderTopBg.setSelected(false);
        } else {
            StatusBarUtil.setStatusBarLightMode(mActivity.getWindow(), Color.parseColor("#81C10A"));
            binding.llOrderTopBg.setSelected(true);
        }

        /** 车辆信息 start**/
        OrderDetailBean1.CarModelVOBean carInfo = orderData.getCarModelVO();
        GlideUtils.setUrlCarBZ(mActivity, binding.ivCarPic, carInfo.getSmallImg());
        binding.tvCarModelName.setText(carInfo.getComCarTypeName());

        // Joins the car attributes with "·". Example: license "A", electrombile "E", atm "T",
        // seatsNum 5 and an empty outVolume give "A·E·T·5座".
        StringBuffer buffer = new StringBuffer();
        buffer.delete(0, buffer.length());
        if (!"".equals(orderData.getOrderDetailModelVO().getLicense())) {
            buffer.append(orderData.getOrderDetailModelVO().getLicense() + "·");
        }
        buffer.append(orderData.getCarModelVO().getElectrombile() + "·");
        buffer.append(orderData.getCarModelVO().getAtm() + "·");
        buffer.append(orderData.getCarModelVO().getSeatsNum() + "座");
        // The volume and its unit are appended, with a leading separator, only when outVolume is
        // non-empty.
        if (!orderData.getCarModelVO().getOutVolume().equals("")) {
            buffer.append("·" + orderData.getCarModelVO().getOutVolume()
                    + orderData.getCarModelVO().getOutType());
        }
        binding.tvCarDesc.setText(buffer.toString());
        // An empty pick date leaves the previous text in place.
        if (!"".equals(orderDetail.getPickCarDate())) {
            binding.tvPickTime.setText(DateUtils.getStringToDate(orderDetail.getPickCarDate(), DateUtils.MMddHHmm));
        }

        // businessType "3" hides the day count and shows the dots row. Other types show the count
        // with the "天" suffix.
        if (businessType.equals("3")) {
            binding.rlDayNum.setVisibility(View.GONE);
            binding.llDots.setVisibility(View.VISIBLE);
        } else {
            binding.rlDayNum.setVisibility(View.VISIBLE);
            binding.llDots.setVisibility(View.GONE);
            binding.tvDayNum.setText(orderDetail.getDayNum() + "天");
        }

        // The text size is set in both branches because the view is reused across reloads. An
        // empty return date shows placeholder text at 14sp, and a real date shows at 16sp.
        if ("".equals(orderDetail.getBackCarDate())) {
            binding.tvReturnTime.setText("以实际还车为准");
            binding.tvReturnTime.setTextSize(14);
        } else {
            binding.tvReturnTime.setTextSize(16);
            binding.tvReturnTime.setText(DateUtils.getStringToDate(orderDetail.getBackCarDate(), DateUtils.MMddHHmm));
        }
        /** 车辆信息 end **/

        /** 运营商信息 start **/
        if (orderData.getBeforeOrderOperatorDetailsVO() == null || businessType.equals("3")) {
            // Hidden when the payload has no operator block or for type "3". For other types
            // updateDeposit runs later and sets tvIsFree again, so its value is the one that
            // stays.
            binding.llOperator.setVisibility(View.GONE);
        } else {
            binding.tvOperatorName.setText(orderData.getBeforeOrderOperatorDetailsVO().getOperatorShortName());
            if (orderData.getBeforeOrderOperatorDetailsVO().getIsFee() == 1) {
                binding.tvIsFree.setVisibility(View.VISIBLE);
            } else {
                binding.tvIsFree.setVisibility(View.GONE);
            }
        }
        /** 运营商信息 end **/

        /** 取车信息 start**/
        OrderDetailBean1.DeliveryServiceModelVOBean deliveryServiceModelVO = orderData.getDeliveryServiceModelVO();
        // Type "3" always shows the self-pickup label and hides both remark lines.
        if (businessType.equals("3")) {
            binding.tvPickWay.setText("自行至门店取还车");
            binding.tvStationNamePick.setText(deliveryServiceModelVO.getPickStore());
            binding.tvStationNameReturn.setText(deliveryServiceModelVO.getBackStore());
            binding.tvPickAddDes.setVisibility(View.GONE);
            binding.tvReturnAddDes.setVisibility(View.GONE);
        } else {
            // deliverFlag 1 selects the door-to-door label; any other value selects self-pickup.
            if (deliveryServiceModelVO.getDeliverFlag() == 1) {
                binding.tvPickWay.setText("上门取送车");
            } else {
                binding.tvPickWay.setText("自行至门店取还车");
            }
            binding.tvStationNamePick.setText(deliveryServiceModelVO.getPickStore());
            binding.tvStationNamePick.setText(deliveryServiceModelVO.getPickStore());
            binding.tvStationNameReturn.setText(deliveryServiceModelVO.getBackStore());

            // TextUtils.isEmpty hides the remark for both null and empty strings.
            if (TextUtils.isEmpty(deliveryServiceModelVO.getPickRemarks())) {
                binding.tvPickAddDes.setVisibility(View.GONE);
            } else {
                binding.tvPickAddDes.setText(deliveryServiceModelVO.getPickRemarks());
            }

            if (TextUtils.isEmpty(deliveryServiceModelVO.getBackRemarks())) {
                binding.tvReturnAddDes.setVisibility(View.GONE);
            } else {
                binding.tvReturnAddDes.setText(deliveryServiceModelVO.getBackRemarks());
            }
        }
        /** 取车信息 end **/

        binding.tvOrderTime.setText(orderData.getOrderDetailModelVO().getOrderTime());
        binding.tvOrderNum.setText(orderData.getOrderDetailModelVO().getOrderNumber());

        // Refreshes the authentication rows from the values cached in preferences.
        updateUserInfo();

        /** 预授权/支付金额 **/
        int depositDisplay = isShowChildView("DEPOSIT");
        // isShowChildView returns View.VISIBLE or View.GONE, so its result feeds setVisibility
        // directly.
        binding.llDeposit.setVisibility(depositDisplay);
        // For type "3" this hides llDeposit again, whatever the DEPOSIT key said.
        updateDeposit();

        int costDisplay = isShowChildView("FEE_DETAILS");
        binding.llCostDetails.setVisibility(costDisplay);
        if (costDisplay == View.VISIBLE) {
            // The adapter is rebuilt from each response's charge groups.
            adapter = new OrderDetailAdapter2(mActivity, orderData.getChargeGroupDTOS());
            binding.lvBaseCost.setAdapter(adapter);
            // The list total uses the same showAmount as the bottom pay bar.
            binding.tvOrderAmount.setText(orderData.getOrderDetailModelVO().getShowAmount());
        }

        /** 超时计费规则 **/
        if (businessType.equals("6")) {
            // Type "6" needs a non-null overtime block in the payload.
            binding.tvOverTimeRulesDes.setVisibility(View.VISIBLE);
            binding.tvOverTimeRulesDes.setText("超时计费规则：\n" + orderData.getOvertimeOrderShowDetailVO().getStr());
        } else {
            binding.tvOverTimeRulesDes.setVisibility(View.GONE);
        }

        // The cancel button's visibility comes from the CANCEL_BUTTON key alone.
        int cancelDisplay = isShowChildView("CANCEL_BUTTON");
        binding.tvCancelOrder.setVisibility(cancelDisplay);

        /** 退款明细**/
        int refundDisplay = isShowChildView("BACK_PAY_DETAILS");
        // The listener is attached only when the row becomes visible, and once attached it stays
        // for later reloads.
        if (refundDisplay == View.VISIBLE) {
            binding.llRefundDetails.setOnClickListener(this);
        }
        binding.llRefundDetails.setVisibility(refundDisplay);

        /** 计费详情  右侧支付金额总计**/
        binding.tvPayAmount.setText(orderDetail.getShowAmount());

        /** 取消订单费用 **/
        updateCancelFee();


        // The bottom pay bar and the inline amount row always take opposite visibilities, so
        // exactly one of them shows the total.
        int payDisplay = isShowChildView("DOWN_PAY");
        binding.cvBottom.setVisibility(payDisplay);
        binding.llCostDetailsAmount.setVisibility(payDisplay == View.GONE ? View.VISIBLE : View.GONE);

        // The old timer is cleared before anything else, so a reload never leaves two timers
        // running and initCountDown's null check lets a fresh one start.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        int countDownDisplay = isShowChildView("COUNT_DOWN");
        binding.llCountDown.setVisibility(countDownDisplay);
        if (countDownDisplay == View.VISIBLE) {
            // The remaining time is the server's stop time minus the server's current time, not
            // the device clock. Example: stop "5000000" and current "4100000" give 900000 ms, a
            // 15-minute timer.
            long stopPayTime = Long.parseLong(orderDetail.getStopPayOrderTime()) - Long.parseLong(orderDetail.getCurrentTime());
            if (stopPayTime > 0) {
                downTime = stopPayTime;
                initCountDown(stopPayTime);
            } else {
                // A deadline already passed starts no timer and sends downTime 0 to the pay
                // screen.
                downTime = 0;
            }
        }
    }


    /**
     * For types other than "3", both deposit rows are first made visible and then hidden according
     * to the payload flags, because the views persist across reloads.
     */
    private void updateDeposit() {
        OrderDetailBean1.OrderYJModelVOBean orderDeposit = orderData.getOrderYJModelVO();
        if (businessType.equals("3")) {
            binding.llDeposit.setVisibility(View.GONE);
        } else {
            binding.rlAliFreeAuth.setVisibility(View.VISIBLE);
            binding.rlDepositPay.setVisibility(View.VISIBLE);

            if (orderDeposit.getCreditShow()) {
                binding.tvIsFree.setVisibility(View.VISIBLE);
                binding.rlAliFreeAuth.setVisibility(View.VISIBLE);
                // The description is assembled from the payload's credit threshold, deposit
                // amounts and thaw-day count.
                binding.tvAliFreeDes.setText("芝麻信用" + orderDeposit.getClxyf() + "及以上可授权冻结额度免押金\n" +
                        "还车后解冻车辆押金" + orderDeposit.getZmCarDeposit() + "元，还车后" +
                        orderDeposit.getViolationDepositBackDay() + "个工作日解冻违章押金" + orderDeposit.getZmViolationDeposit() + "元");
                // Only credit types 1 and 2 show the action label with an arrow, which matches
                // onClick, where only those types start the freeze flow.
                if (orderDeposit.getCreditType()==1 || orderDeposit.getCreditType()==2) {
                    binding.tvAliFreeStatus.setText("去授权");
                    binding.ivAliFreeArrows.setVisibility(View.VISIBLE);
                } else {
                    binding.tvAliFreeStatus.setText("已授权");
                    binding.ivAliFreeArrows.setVisibility(View.GONE);
                }
            } else {
                binding.tvIsFree.setVisibility(View.GONE);
                binding.rlAliFreeAuth.setVisibility(View.GONE);
            }

            if (orderDeposit.getReadyMoneyShow()) {
                // Mirrors the credit row: ready-money types 1 and 2 show the pay label and arrow,
                // and the deposit amounts are filled in either way.
                if (orderDeposit.getReadyMoneyType()==1 || orderDeposit.getReadyMoneyType()==2) {
                    binding.tvDepositStatus.setText("去支付");
                    binding.ivDepositArrows.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDepositStatus.setText("已支付");
                    binding.ivDepositArrows.setVisibility(View.GONE);
                }
                binding.tvCarDeposit.setText("￥" + orderDeposit.getCarDeposit());
                binding.tvViolationDeposit.setText("￥" + orderDeposit.getViolationDeposit());
                binding.tvViolationDepositDes.setText("还车后" + orderDeposit.getViolationDepositBackDay() + "个工作日退还违章押金");
            } else {
                binding.rlDepositPay.setVisibility(View.GONE);
            }

            // The divider shows only when both deposit rows are shown.
            if (orderDeposit.getCreditShow() && orderDeposit.getReadyMoneyShow()) {
                binding.lineDeposit.setVisibility(View.VISIBLE);
            } else {
                binding.lineDeposit.setVisibility(View.GONE);
            }

        }
    }


    /**
     * For types other than "3", the payload's cancel block must be non-null. Its hour threshold
     * appears in both lines; for example, 24 gives "…24小时(含)以上" and "…不足24小时".
     */
    private void updateCancelFee() {
        if (businessType.equals("3")) {
            binding.llCancelFee.setVisibility(View.GONE);
        } else {
            OrderDetailBean1.CancelOrderShowDetailVOBean cancelFee = orderData.getCancelOrderShowDetailVO();
            binding.tvTimeDes1.setText("距预订取车时间" + cancelFee.getCancelOrderTime() + "小时(含)以上");
            binding.tvTimeDes2.setText("距预订取车时间不足" + cancelFee.getCancelOrderTime() + "小时");
            binding.tvAmountDes.setText(cancelFee.getCancelFee());
        }
    }


    /**
     * Maps each cached status to a label: "0" pending, "1" or "5" completed, "2" failed, "3" or
     * "4" go-authenticate, and anything else an empty label. Missing values default to "3".
     */
    private void updateUserInfo() {
        if (businessType.equals("3")) {
            binding.llAuthUser.setVisibility(View.GONE);
        } else {
            String mIdStatus = PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "3");
            String mDriverStatus = PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "3");

            String mIdPass = "去认证";
            String mDrivingLicensePass = "去认证";
            // Each label is reset to selected on every call, and only a completed status unselects
            // it, so a status that drops back is styled correctly again.
            binding.tvIdCardStatus.setSelected(true);
            binding.tvDrivingLicenseStatus.setSelected(true);

            if (mIdStatus.equals("0")) {
                mIdPass = "待审核";
            } else if (mIdStatus.equals("1") || mIdStatus.equals("5")) {
                mIdPass = "已完成";
                binding.tvIdCardStatus.setSelected(false);
            } else if (mIdStatus.equals("2")) {
                mIdPass = "审核失败";
            } else if (mIdStatus.equals("3") || mIdStatus.equals("4")) {
                mIdPass = "去认证";
            } else {
                mIdPass = "";
            }

            if (mDriverStatus.equals("0")) {
                mDrivingLicensePass = "待审核";
            } else if (mDriverStatus.equals("1") || mDriverStatus.equals("5")) {
                mDrivingLicensePass = "已完成";
                binding.tvDrivingLicenseStatus.setSelected(false);
            } else if (mDriverStatus.equals("2")) {
                mDrivingLicensePass = "审核失败";
            } else if (mDriverStatus.equals("3") || mDriverStatus.equals("4")) {
                mDrivingLicensePass = "去认证";
            } else {
                mDrivingLicensePass = "";
            }

            // The block is hidden only when both labels read completed.
            if (mIdPass.equals("已完成") && mDrivingLicensePass.equals("已完成")) {
                binding.llAuthUser.setVisibility(View.GONE);
            } else {
                binding.llAuthUser.setVisibility(View.VISIBLE);
            }

            binding.tvIdCardStatus.setText(mIdPass);
            binding.tvDrivingLicenseStatus.setText(mDrivingLicensePass);
        }
    }


    /**
     * A one-button reminder. All three listener callbacks are empty, so dismissing it changes no
     * state.
     */
    private void showDialog() {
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


    /**
     * A membership test on the server's list of style keys. For example, ["DEPOSIT","COUNT_DOWN"]
     * makes DEPOSIT visible and FEE_DETAILS gone. The list must be non-null.
     */
    private int isShowChildView(String key) {
        List<String> midList = orderData.getOrderDetailModelVO().getOrderMidStyleEnums();
        if (midList.contains(key)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * A public helper for a different order type: it returns VISIBLE only when businessType is
     * "6", and GONE for a null order or any other type.
     */
    public int isShowCertificatedInfo(OrderDetails orderDetails) {
        if (orderDetails == null) return View.GONE;
        if (orderDetails.businessType.equals("6")) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public void initCountDown(Long time) {
        // A timer is created only when none is running. updateView clears the old timer on each
        // reload, so a new stopPayTime starts a new timer.
        if (countDownTimer == null) {
            // Ticks every 1000 ms. onTick does nothing once the activity is finishing, which
            // avoids writing to views that are going away.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long l) {
                    if (mActivity.isFinishing()) return;
                    // The formatted text is split on ":". The first part fills the minute view and
                    // the second the second view, so the formatter must return at least two parts.
                    String text = TimeUtils.countDownTimeText(l);
                    // Keeps downTime current, so a pay tap mid-countdown passes the exact
                    // remaining time.
                    downTime = l;
                    String[] timeText = text.split(":");
                    binding.tvTimeMinute.setText(timeText[0]);
                    binding.tvTimeSecond.setText(timeText[1]);
                }

                @Override
                public void onFinish() {
                    // When time runs out, the order is cancelled automatically. This never happens
                    // if onDestroy has already cancelled the timer.
                    getCancelOrder();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * On a success code the screen closes; on any other code the server message is shown; on a
     * network failure the result is only logged.
     */
    private void getCancelOrder() {
        // A local map, separate from the params field used by the detail request.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        XcxService.getInstance().cancelOrder(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("取消订单接口请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    mActivity.finish();
                } else {
                    ToastUtils.showToast(mActivity, bean.getStatus().getMsg());
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // One Intent is built per click. Branches that reach break fall through to the tracking
        // call at the end, while early returns make that call themselves, so each click is tracked
        // exactly once.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_back:
                mActivity.finish();
                break;
            case R.id.ll_ckzp:
                intent.setClass(mActivity, CarPicturesActivity.class);
                intent.putParcelableArrayListExtra("carPics", orderData.getOrderDetailModelVO().getCarImgModelVOS());
                mActivity.startActivity(intent);
                break;
            case R.id.ll_lxkf:
                String phone = orderData.getOrderDetailModelVO().getMobile();
                HomeUtils.callServiceTel(mActivity, phone);
                break;
            case R.id.ll_refund_details:
                // Opens refund details with refundId 0 and the current orderId.
                intent.putExtra("refundId", 0);
                intent.putExtra("orderId", orderId);
                intent.setClass(mActivity, RefundDetailsActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.rl_ali_free_auth:
                // Order type 11 disables the credit row: the click is tracked and nothing else
                // happens.
                if (orderData.getOrderDetailModelVO().getType() == 11) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                //芝麻
                if (orderData.getOrderYJModelVO().getCreditType()==1 || orderData.getOrderYJModelVO().getCreditType()==2) {
                    Map<String, String> param2 = new HashMap<>();
                    param2.put("appOrderId", orderId);
                    PayUtils util2 = new PayUtils(mActivity, new PayUtils.PayCallBackListener() {
                        @Override
                        public void success(String type) {
                            if (type.equals("yy_yj")) {
                                getOrderDetail();
                            }
                        }
                    });
                    util2.setBackType("yy_yj");
                    util2.createFreezeOrder(param2, 2);
                }
                break;
            case R.id.rl_deposit_pay:
                // Order type 11 disables the deposit row the same way as the credit row.
                if (orderData.getOrderDetailModelVO().getType() == 11) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                //普通
                if (orderData.getOrderYJModelVO().getReadyMoneyType()==1 || orderData.getOrderYJModelVO().getReadyMoneyType()==2) {
                    intent.setClass(mActivity, PayActivity.class);
                    intent.putExtra("pageType", "order");
                    intent.putExtra("payType", "yy_yj");

                    if (TextUtils.isEmpty(orderData.getOrderYJModelVO().getYj())) {
                        mActivity.showToast("支付金额异常！");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    intent.putExtra("amount", orderData.getOrderYJModelVO().getYj());
                    Map<String, String> param = new HashMap<>();
                    param.put("orderId", orderId);
                    param.put("consumType", "27");
                    SerializableMap serializableMap = new SerializableMap();
                    serializableMap.setMap(param);
                    intent.putExtra("params", serializableMap);
                    mActivity.startActivityForResult(intent, depositCode);
                }
                break;
            case R.id.rl_driving_license_auth:
                // Status "0" shows a pending toast, "1" or "5" does nothing, and any other status
                // opens authentication at index "2". Both authentication rows use userAuthCode, so
                // either one returns to getUserInfo.
                String driverStatus = PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "3");
                if (driverStatus.equals("0")) {
                    ToastUtils.showToast(mActivity, "审核中，请稍后重试！");
                } else if (!driverStatus.equals("1") && !driverStatus.equals("5")) {
                    intent.putExtra("index", "2");
                    intent.putExtra("type", "grzx");
                    intent.setClass(mActivity, IdentityAuthenticationActivity.class);
                    mActivity.startActivityForResult(intent, userAuthCode);
                }
                break;
            case R.id.rl_id_card_auth:
                // Same rules as the driving-licence row, but opening index "1".
                String idStatus = PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "3");
                if (idStatus.equals("0")) {
                    ToastUtils.showToast(mActivity, "审核中，请稍后重试！");
                } else if (!idStatus.equals("1") && !idStatus.equals("5")) {
                    intent.putExtra("index", "1");
                    intent.putExtra("type", "grzx");
                    intent.setClass(mActivity, IdentityAuthenticationActivity.class);
                    mActivity.startActivityForResult(intent, userAuthCode);
                }
                break;
            case R.id.tv_cancel_order:
                // Type "6" also passes the cancel-time threshold and fee that updateCancelFee
                // displays.
                if (businessType.equals("6")) {
                    intent.putExtra("type", "newDetail");
                    intent.putExtra("cancelOrderTime", orderData.getCancelOrderShowDetailVO().getCancelOrderTime());
                    intent.putExtra("cancelFee", orderData.getCancelOrderShowDetailVO().getCancelFee());
                }
                intent.putExtra("orderId", orderId);
                intent.putExtra("carId", orderData.getOrderDetailModelVO().getCarId());
                intent.putExtra("orderNumber", orderData.getOrderDetailModelVO().getOrderNumber());
                intent.setClass(mActivity, CancelOrderActivity.class);
                mActivity.startActivityForResult(intent, cancelCode);
                break;
            case R.id.tv_jjgz:
                intent.setClass(mActivity, WebViewActivity.class);
                intent.putExtra("title", "计价规则");
                intent.putExtra("url", UserService.getInstance().billingRules());
                mActivity.startActivity(intent);
                break;
            case R.id.tv_order_pay:
                intent.setClass(mActivity, PayActivity.class);
                String payType = "yy_zf";
                // payJumpType values 1 to 5 each select a pay type. Any other value keeps the
                // default "yy_zf", the same as 2.
                switch (orderData.getOrderDetailModelVO().getPayJumpType()) {
                    case 1:
                        payType = "yy_cs_zf";
                        break;
                    case 2:
                        payType = "yy_zf";
                        break;
                    case 3:
                        payType = "js_yff_cs_zf";
                        break;
                    case 4:
                        payType = "js_yff_zf";
                        break;
                    case 5:
                        payType = "js_hff_zf";
                        break;
                }
                intent.putExtra("pageType", "order");
                intent.putExtra("payType", payType);

                // An empty amount shows a toast and blocks the launch, tracking the click itself
                // because it returns early.
                if (TextUtils.isEmpty(orderData.getOrderDetailModelVO().getShowAmount())) {
                    mActivity.showToast("支付金额异常！");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                intent.putExtra("amount", orderData.getOrderDetailModelVO().getShowAmount());
                intent.putExtra("couponAmount", orderData.getOrderDetailModelVO().getPreferentialAmount());
                intent.putExtra("orderNumber", orderData.getOrderDetailModelVO().getOrderNumber());
                intent.putExtra("carId", orderData.getOrderDetailModelVO().getCarId());
                // The remaining countdown in milliseconds; 0 when no timer is running or time has
                // expired.
                intent.putExtra("downTime", downTime);

                Map<String, String> param = new HashMap<>();
                param.put("orderId", orderId);
                param.put("consumType", "7");
                // The couponId key is added only for type "3".
                if (businessType.equals("3")) param.put("couponId", couponId);
                SerializableMap serializableMap = new SerializableMap();
                serializableMap.setMap(param);
                intent.putExtra("params", serializableMap);
                mActivity.startActivityForResult(intent, payCode);
                break;
            case R.id.tv_station_name_pick:
                // Pickup navigation uses walking mode and return navigation uses driving mode,
                // each with its own coordinates from the delivery block.
                showNavigateDialog(orderData.getDeliveryServiceModelVO().getPickNavigationLongitude(),
                        orderData.getDeliveryServiceModelVO().getPickNavigationLatitude(),
                        orderData.getDeliveryServiceModelVO().getPickNavigationCustomName(),
                        NavigateBottomDialog.WALKING);
                break;
            case R.id.tv_station_name_return:
                showNavigateDialog(orderData.getDeliveryServiceModelVO().getBackNavigationLongitude(),
                        orderData.getDeliveryServiceModelVO().getBackNavigationLatitude(),
                        orderData.getDeliveryServiceModelVO().getBackNavigationCustomName(),
                        NavigateBottomDialog.DRIVING);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only RESULT_OK results are handled. Because the codes are distinct, at most one branch runs.
     * The cancel and pay branches also set RESULT_OK on this activity, passing the change on to
     * its caller.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == userAuthCode) {
                getUserInfo();
            }

            if (requestCode == cancelCode) {
                mActivity.setResult(Activity.RESULT_OK);
                getOrderDetail();
            }
            if (requestCode == depositCode) {
                getOrderDetail();
            }
            if (requestCode == couponCode) {
                // data must be non-null here, because the new couponId is read from it before the
                // refetch.
                couponId = data.getStringExtra("couponId");
                getOrderDetail();
            }
            if (requestCode == payCode) {
                mActivity.setResult(Activity.RESULT_OK);
                // data must carry a "type" extra. For "js_yff_zf" the screen closes instead of
                // refetching.
                if (data.getStringExtra("type").equals("js_yff_zf")) {
                    mActivity.finish();
                    return;
                }
                getOrderDetail();
            }
        }
    }
}
