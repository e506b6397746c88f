/*
 * Drives an order screen that shows an existing order's details or previews a new order before
 * submitting it. setBinding must run first: it stores the activity and binding in static fields,
 * resets the LiveData from the launching intent and posts the first detail request. Each
 * successful response is put into orderData and then fills the views, the payment countdown and a
 * price table whose item clicks re-request the detail with the checked value-added services.
 * mOnClick handles navigation, certification, deposit, coupon, cancel and pay/submit clicks;
 * payment results come back through PayCallBack, either from PayUtils or from onReceiveMessage,
 * and usually trigger a new detail request or close the screen.
 */
package com.ralsaria.wzc.activity.me;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CancelOrderActivity;
import com.ralsaria.wzc.activity.CarPicturesActivity;
import com.ralsaria.wzc.activity.CommentActivity;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.OverTimeRulesActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity;
import com.ralsaria.wzc.activity.me.user.wallet.RefundDetailsActivity;
import com.ralsaria.wzc.adapter.OrderDetailAdapter;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.NewOrderSubmitBean;
import com.ralsaria.wzc.beans.OrderDetailBean;
import com.ralsaria.wzc.beans.OrderDetailCostBean;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.beans.PriceDetailBean;
import com.ralsaria.wzc.beans.RequestOrderParams;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.UserInfoBean;
import com.ralsaria.wzc.databinding.ActivityOrderDetailBinding;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.NavigateBottomDialog;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CollectionUtil;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.CountDownTipsUtil;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PayUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.UIUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderDetailVM extends AndroidViewModel {
    /**
     * Static, so every instance shares one binding and one activity, and each setBinding call
     * replaces them; all view updates and dialogs use whichever screen was bound last.
     */
    private static ActivityOrderDetailBinding binding;
    private static OrderDetailActivity mActivity;

    /**
     * These LiveData fields are public and static, so anything observing them sees values from the
     * instance that last wrote them. initData clears them on each setBinding. orderData stays null
     * until a detail response succeeds, and the is* visibility methods return GONE while it is
     * null.
     */
    public static MutableLiveData<OrderDetails> orderData =new MutableLiveData<>();
    public static MutableLiveData<String> idStatusText =new MutableLiveData<>();
    public static MutableLiveData<String> driverStatusText =new MutableLiveData<>();
    public static MutableLiveData<String> couponText =new MutableLiveData<>();
    public static MutableLiveData<String> amount =new MutableLiveData<>();
    /**
     * Created only on the first initCountDown call, so later refreshes do not restart the
     * countdown with a new remaining time; onDestroy cancels it and drops the reference.
     */
    private CountDownTipsUtil countDownTipsUtil;
    /**
     * The value-added cost group last clicked in the adapter; initCostDetails reuses it so that
     * the items' check flags survive the refresh that the click triggers.
     */
    private OrderDetailCostBean detailCost=null;
    /**
     * Ids of the checked value-added items. getOrderDetail sends them comma-joined as "ptcsId" and
     * payOrder sends them as "valueAddList"; with no items checked, neither key is sent.
     */
    private List<String> serviceId=new ArrayList<>();
    /**
     * Sent as "couponId" with every detail request. initCostDetails overwrites it with the applied
     * coupon when coupons are editable, the coupon picker result replaces it, and a successful
     * "yy_zf" payment sets it to "".
     */
    private String couponId="-";
    private OrderDetailAdapter adapter;
    /**
     * Filled by getUserInfo; the id and driver-license click handlers read it to block a new
     * submission while the status is "0".
     */
    private UserInfo user=null;
    /**
     * 1 selects the credit-based waiver (llZmf highlighted) and 2 selects paying the deposit
     * (llJyj highlighted). The ll_zmf/ll_jyj clicks set it, and so does initView from isFee;
     * tv_jyj_go reads it.
     */
    private int depositType=1;

    private String orderId;
    /**
     * Set by submitOrder after a successful submit so that the next successful detail response
     * opens the payment dialog straight away; every successful response with data resets it to
     * false.
     */
    private boolean flag=false;
    /**
     * Built by getOrderDetail on each request and reused unchanged as the body of submitOrder, so
     * a submit sends the coupon and services of the last preview.
     */
    private Map<String,Object> submitParams;
    /**
     * Starts at 1, which allows the reminder dialog; getUserInfo sets it to 0 after showing the
     * dialog, so it appears at most once per instance.
     */
    private int dialogType=1;//是否显示过认证不完善
    /**
     * Captured the first time orderStatus meets status 2 and then reused, so the overdue check
     * compares against that moment rather than the time of later refreshes.
     */
    private Date date=null;

    /**
     * Non-null means new-order mode, read from the "params" extra. Null means an existing order
     * loaded by orderId. submitOrder sets it to null after a successful submit, which switches the
     * screen to existing-order mode.
     */
    private RequestOrderParams requestOrderParams;
    /**
     * Reset to null in setBinding and created lazily in mOnClick. payOrder uses it without a
     * check, which works because payOrder runs only from a click or from the flag path that
     * follows a submit click.
     */
    private PayUtils payUtils;
    private PayCallBack callBack;

    public OrderDetailVM(Application application) {
        super(application);
    }



    /**
     * Entry point for each screen. The order matters: the statics must be set before initData
     * reads the intent and before getOrderDetail touches the binding.
     */
    public void setBinding(OrderDetailActivity target,ActivityOrderDetailBinding bindings){
        mActivity=target;
        binding=bindings;
        payUtils=null;
        initData();
        getOrderDetail();
    }

    /*** 初始化 ***/
    private void initData(){
        idStatusText.setValue("");
        driverStatusText.setValue("");
        couponText.setValue("");
        amount.setValue("");
        Intent intent=mActivity.getIntent();
        // orderData is cleared before the request so the visibility methods show nothing stale
        // until the new detail arrives.
        orderData.setValue(null);
        orderId=intent.getStringExtra("orderId");
        // A present "params" extra puts the screen in new-order mode for the whole of
        // getOrderDetail, initView and the pay button label.
        requestOrderParams = intent.getParcelableExtra("params");
    }

    private NavigateBottomDialog navigateDialog;

    /**
     * The dialog is created once and reused; each call replaces the coordinates and the
     * destination name before showing it. mOnClick passes WALKING for the pickup place and DRIVING
     * for the return place.
     */
    private void showNavigateDialog( String longitude, String latitude, String endName, int pattern){
        if(navigateDialog==null){
            navigateDialog=new NavigateBottomDialog(mActivity);
        }
        navigateDialog.initData(longitude,latitude,endName,pattern);
        navigateDialog.show();
    }

    /**
     * Cancelling here stops the countdown's finish callback from hiding views and cancelling the
     * order after the screen is gone.
     */
    public void onDestroy() {
        if(countDownTipsUtil!=null){
            countDownTipsUtil.cancel();
            countDownTipsUtil=null;
        }
    }

    /*** 请求数据 ***/
    private void getOrderDetail(){
        // Chooses the endpoint by mode: the order detail path with only orderId, or the preview
        // path with every field of requestOrderParams. The title is set through
        // CommonUtils.runOnUIThread.
        String url;
        if(requestOrderParams==null){
            CommonUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    binding.titleBar.setTvTitle("订单详情");
                }
            });
            // A fresh map each time; the current coupon and service selections are added below, so
            // they are never lost between requests.
            submitParams=new HashMap<>();
            submitParams.put("orderId",orderId);
            url= "/xcx/order/newOrderDetailV2";
        }else{
            CommonUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    binding.titleBar.setTvTitle("提交订单");
                }
            });
            try {
                submitParams=CollectionUtil.objectToMap(requestOrderParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty parameter map stops the request with a toast, and the loading indicator is
            // never shown.
            if(submitParams.size()==0){mActivity.showToast("数据异常！");return;}
            url = "/cz/newOrderDetailV2";
        }
        // Both modes carry the current couponId, starting at "-", and the checked services, so the
        // server prices the order with the user's current choices.
        submitParams.put("couponId",couponId);
        if(serviceId.size()>0){
            submitParams.put("ptcsId",TextUtils.join(",",serviceId));
        }
        // Both callbacks hide the loading indicator, so it never stays up after a failed or
        // successful response.
        mActivity.showLoading();
        OkHttpUtils.getInstance().postObject(url, submitParams, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                mActivity.hiddenLoading();
            }
            @Override
            protected void onSuccess(Call call, String text) {
                mActivity.hiddenLoading();
                // "ic0001" marks success. orderData is set before initOrderData, initView and
                // getUserInfo because isShowIdentificationTips and isCertificationComplete read
                // it. initOrderData must also run before payOrder, since payOrder shows the amount
                // that initOrderData stores.
                OrderDetailBean bean=new Gson().fromJson(text,OrderDetailBean.class);
                if(bean.getStatus().getCode().equals("ic0001")){ //请求成功
                    OrderDetails details=bean.getData();
                    if(details!=null){
                        orderData.setValue(details);
                        initOrderData(details); //初始化 订单金额
                        initView(details); //初始化 订单信息 view 状态 价表
                        if(flag){ payOrder(details); } //立即支付
                        flag=false;
                        // Certification status is fetched only for businessType "6"; for other
                        // types the id and driver texts stay "".
                        if(details.businessType.equals("6")){
                            getUserInfo(); //获取用户信息 判断用户信息认证是否完备
                        }
                    }
                } else{ //请求失败
                    mActivity.showToast(bean.getStatus().getMsg());
                }
            }
        });
    }

    private void getUserInfo(){
        // An empty cookie means there is no login, so no request is made and both entries read
        // "去完成".
        if(CacheUtil.getInstance().getCookie(mActivity).length()==0){
            idStatusText.setValue("去完成");
            driverStatusText.setValue("去完成");
            return;
        }
        HashMap<String,String> map=new HashMap<>();
        // The request body is an empty map.
        UserService.getInstance().getUserInfo(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取用户详细信息请求失败--"+e);
            }
            @Override
            protected void onSuccess(Call call, String text) {
                LogUtils.e("获取用户详细信息请求数据--"+text);
                UserInfoBean bean = new Gson().fromJson(text, UserInfoBean.class);
                if(bean!=null&& bean.getStatus().getCode().equals("ic0001")){ //请求成功
                    user=bean.getData();
                    initCertificatedView(user); //init 证件信息
                    // The reminder needs all of the following: status "0" or "1", businessType
                    // "6", orderPayStatus "1", incomplete certification or deposit, and dialogType
                    // still 1.
                    if(isShowIdentificationTips(orderData.getValue())&&!isCertificationComplete(user)&& dialogType ==1){
                        showDialog();
                        dialogType =0;
                    }
                }
            }
        });
    }

    /*** 判断用户是否认证完成 ***/
    private boolean isCertificationComplete(UserInfo user){
        // Both statuses are parsed with Integer.valueOf, which throws on non-numeric text. The
        // check passes only when each status is 1 or 5 and the current order's yjStatus is "2".
        // For example, idStatus 5, driverStatus 1 and yjStatus "1" give false.
        int idStatus=Integer.valueOf(user.getIdStatus());
        int driverStatus=Integer.valueOf(user.getDriverStatus());
        return (idStatus==1||idStatus==5)&&(driverStatus==1||driverStatus==5)&&(orderData.getValue()).yjStatus.equals("2");
    }

    private void initCertificatedView(UserInfo body){
        // The statuses and the whole user object are persisted before the labels are derived.
        PreferencesUtil.saveString(mActivity, YwxConstant.idStatus,body.getIdStatus());
        PreferencesUtil.saveString(mActivity,YwxConstant.driverStatus,body.getDriverStatus());
        PreferencesUtil.saveString(mActivity,YwxConstant.faceState,String.valueOf(body.getFaceState()));
        CacheUtil.getInstance().saveUserInfo(mActivity,body);
        int idStatus=Integer.valueOf(body.getIdStatus());
        int driverStatus=Integer.valueOf(body.getDriverStatus());
        // 0 maps to 待审核, 1 or 5 to 已完成, 2 to 审核失败, and 3 or 4 to 去完成. Any other value leaves the
        // previous text in place; after initData that is "".
        if(idStatus==0){
            idStatusText.setValue("待审核");
        }else if(idStatus==1||idStatus==5){
            idStatusText.setValue("已完成");
        }else if(idStatus==2){
            idStatusText.setValue("审核失败");
        }else if(idStatus==3||idStatus==4){
            idStatusText.setValue("去完成");
        }
        if(driverStatus==0){
            driverStatusText.setValue("待审核");
        }else if(driverStatus==1||driverStatus==5){
            driverStatusText.setValue("已完成");
        }else if(driverStatus==2){
            driverStatusText.setValue("审核失败");
        }else if(driverStatus==3||driverStatus==4){
            driverStatusText.setValue("去完成");
        }
    }

    private void initView(OrderDetails details){
        // The remaining time comes from two server values, so the device clock plays no part. For
        // example, payTime 1,700,000,900,000 minus serverTime 1,700,000,000,000 leaves 900,000 ms,
        // a 15-minute countdown. Zero or negative values hide the countdown.
        long times=details.payTime-details.serverTime; //默认支付倒计时
        if(times>0){
            if(isShowCountDown(details)){   //显示倒计
                initCountDown(times);
                binding.topCountDown.setVisibility(View.VISIBLE);
            }else{
                binding.topCountDown.setVisibility(View.GONE);   //隐藏倒计时
            }
        }else{
            binding.topCountDown.setVisibility(View.GONE);   //隐藏倒计时
        }

        //车辆图片
        GlideUtils.loadImage(mActivity,binding.ivCarPic,details.carTypePic);

        // The certificate panel is visible only for businessType "6", the same rule
        // isShowCertificatedInfo applies.
        binding.llCertificated.setVisibility(isShowCertificatedInfo(details));

        // In new-order mode the status row, buttons, order number and deposit results are hidden,
        // and the pay button reads "提交订单". mOnClick compares this label to choose between
        // submitting and paying.
        if(requestOrderParams != null){
            binding.rlOrderStatus.setVisibility(View.GONE);
            binding.tvOrderPay.setText("提交订单");
            binding.llBtn.setVisibility(View.GONE);
            binding.tvOrderNum.setVisibility(View.GONE);
            binding.llYjStatusNo.setVisibility(View.GONE);
            binding.llYjFinish.setVisibility(View.GONE);

            binding.llYjStatusYes.setVisibility(View.VISIBLE);

        }else{
            binding.rlOrderStatus.setVisibility(View.VISIBLE);
            binding.ivOrderStatus.setImageResource(orderStatus(details,1));//状态图标 init
            binding.tvOrderPay.setText("立即支付");
            binding.llBtn.setVisibility(View.VISIBLE);
            binding.tvOrderNum.setVisibility(View.VISIBLE);
            binding.llYjFinish.setVisibility(View.VISIBLE);
            // yjStatus "0" or "1" shows the unpaid-deposit panel, and any other non-empty value
            // shows the paid one. An empty yjStatus leaves both panels as they were.
            if(!TextUtils.isEmpty(details.yjStatus)){
                //押金显示逻辑
                if(details.yjStatus.equals("0")||details.yjStatus.equals("1")){
                    binding.llYjStatusNo.setVisibility(View.VISIBLE);
                    binding.llYjStatusYes.setVisibility(View.GONE);
                }else{
                    binding.llYjStatusNo.setVisibility(View.GONE);
                    binding.llYjStatusYes.setVisibility(View.VISIBLE);
                }
            }
        }

        //取车门店布局显示逻辑
        if(details.businessType.equals("3")){ //城际
            binding.tvAddOrStaPick.setText("取车门店");
            binding.tvAddOrStaReturn.setText("还车门店");
            binding.tvStationNamePick.setText(details.pickCarAddress);
            binding.tvStationNameReturn.setText(details.returnCarAddress);

            binding.tvPickAddDes.setVisibility(View.INVISIBLE);
            binding.tvReturnAddDes.setVisibility(View.INVISIBLE);
        }else{
            binding.tvPickAddDes.setVisibility(View.VISIBLE);
            binding.tvReturnAddDes.setVisibility(View.VISIBLE);
            // isFetchAndDeliver is a boxed value, so the null check comes before the comparison to
            // avoid unboxing null.
            if(details.isFetchAndDeliver!=null&&details.isFetchAndDeliver==1){
                //上门取送车 显示取还车地址
                binding.tvAddOrStaPick.setText("取车地址");
                binding.tvAddOrStaReturn.setText("还车地址");
                binding.tvStationNamePick.setText(details.pickCarAddress);
                binding.tvStationNameReturn.setText(details.returnCarAddress);
                //是否上门送车(取车提车)
                String pickCarSentTime="";
                // Here bookAmountVO is checked for null, as in the self-pickup branch below.
                if(details.bookAmountVO!=null&&details.bookAmountVO.getSendCarAmount()>0){
                    pickCarSentTime="上门送车费"+details.bookAmountVO.getSendCarAmount()+"元。";
                }else{
                    pickCarSentTime="免费上门送车。";
                }
                // With a send fee of 30 the line reads "店员将车辆送达至取车地址,上门送车费30元。"; a zero fee or a
                // missing bookAmountVO gives the free-delivery wording.
                binding.tvPickAddDes.setText("店员将车辆送达至取车地址,"+pickCarSentTime);
                //是否上门为你还车
                String pickCarSentReturnTime="";
                if(details.bookAmountVO!=null&&details.bookAmountVO.getTakeCarAmount()>0){
                    pickCarSentReturnTime="上门取车费"+details.bookAmountVO.getTakeCarAmount()+"元。";
                }else{
                    pickCarSentReturnTime="免费上门取车。";
                }
                binding.tvReturnAddDes.setText("店员至还车地址取车,"+pickCarSentReturnTime);

                binding.tvPickWay.setText("上门取送车");
            }else{
                // A station id that is null or "-" means no store, so the row falls back to the
                // free address label and text.
                if(details.takeStationId != null && !"-".equals(details.takeStationId)){
                    binding.tvAddOrStaPick.setText("取车门店");
                    binding.tvStationNamePick.setText(details.pickCarStationAddress);
                }else{
                    binding.tvAddOrStaPick.setText("取车地址");
                    binding.tvStationNamePick.setText(details.pickCarAddress);
                }
                if(details.returnStationId != null && !"-".equals(details.returnStationId)){
                    binding.tvAddOrStaReturn.setText("还车门店");
                    binding.tvStationNameReturn.setText(details.returnCarStationAddress);
                }else{
                    binding.tvAddOrStaReturn.setText("还车地址");
                    binding.tvStationNameReturn.setText(details.returnCarAddress);
                }

                // Each description line is shown only when bookAmountVO has the distance value
                // checked on its line, and reads "门店距" followed by an address and a distance
                // string; otherwise it stays INVISIBLE.
                if(details.bookAmountVO!=null){
                    if(details.bookAmountVO.getTakeCarDistance()!=null){
                        binding.tvPickAddDes.setVisibility(View.VISIBLE);
                        binding.tvPickAddDes.setText("门店距"+details.pickCarAddress+details.bookAmountVO.getSendCarDistance());
                    }else{
                        binding.tvPickAddDes.setVisibility(View.INVISIBLE);
                    }
                    if(details.bookAmountVO.getSendCarDistance()!=null){
                        binding.tvReturnAddDes.setVisibility(View.VISIBLE);
                        binding.tvReturnAddDes.setText("门店距"+details.returnCarAddress+details.bookAmountVO.getTakeCarDistance());
                    }else{
                        binding.tvReturnAddDes.setVisibility(View.INVISIBLE);
                    }
                }else{
                    binding.tvPickAddDes.setVisibility(View.INVISIBLE);
                    binding.tvReturnAddDes.setVisibility(View.INVISIBLE);
                }
                binding.tvPickWay.setText("自行至门店取还车");
            }
        }



        // Both dates are shown in the "MM月dd日 HH:mm" format. An empty returnCarDate means the
        // return time is open, so a placeholder is shown at 12sp.
        String pickCarTime = UIUtils.getStringToDate(details.pickCarDate,"MM月dd日 HH:mm");
        binding.tvPickTime.setText(pickCarTime);
        if(details.returnCarDate.equals("")){
            binding.tvReturnTime.setText("待定（以实际还车为准）");
            binding.tvReturnTime.setTextSize(12);
        }else{
            String retCarDate = UIUtils.getStringToDate(details.returnCarDate,"MM月dd日 HH:mm");
            binding.tvReturnTime.setText(retCarDate);
        }

        //时长布局显示逻辑
        if(details.businessType.equals("3")){//城际
            binding.tvDayNum.setVisibility(View.GONE);
        } else {
            // The rental length is counted in whole days of 86,400,000 ms, rounded up, with a
            // minimum of 1. For example, 20 hours gives 0 full days and so 1; 50 hours
            // (180,000,000 ms) gives 2.08 and so 3; exactly 48 hours gives 2.
            Long pickCarTimes=UIUtils.getTimeToDate(details.pickCarDate);
            Long retCarTimeS=UIUtils.getTimeToDate(details.returnCarDate);
            Long time=retCarTimeS-pickCarTimes;
            int days= (int)(time/(24*60*60*1000));
            //不足24小时，按1天计算
            if(days<=0){
                days=1;
            }else{
                double time1=(double) time/(24*60*60*1000);
                days = (int) Math.round(Math.ceil(time1));
            }
            binding.tvDayNum.setVisibility(View.VISIBLE);
            binding.tvDayNum.setText(String.format("共%1$d天",days));
            //押金面板判断
            if(!details.yjStatus.equals("2")){
                //信用免押
                if(details.isFee==1){
                    depositType=1;
                    binding.llZmf.setSelected(true);
                    binding.llJyj.setSelected(false);
                }else{
                    depositType=2;
                }
            }

        }

        // An empty coupon list clears the coupon text. Otherwise the text set by initCostDetails
        // or by the coupon picker result stays.
        if(details.couponList.size()<=0){
            couponText.setValue("");
        }

        //价表 布局
        List<OrderDetailCostBean> lists=initCostDetails(details);
        // The adapter is rebuilt on every refresh. A click toggles the item, keeps its group in
        // detailCost, rebuilds serviceId from every checked item in that group, then re-requests
        // so the server reprices. For example, item A already checked plus B toggled on gives
        // ptcsId "A,B".
        adapter=new OrderDetailAdapter(mActivity, lists, (detailCost, position) -> {
            //切换当前点击项的选中状态
            ((detailCost.getCostDetail()).get(position)).check=!((detailCost.getCostDetail()).get(position)).check;
            this.detailCost=detailCost;
            serviceId.clear();
            for (int i = 0; i < this.detailCost.getCostDetail().size(); i++) {
                if(((this.detailCost.getCostDetail()).get(i)).check){
                    serviceId.add(((this.detailCost.getCostDetail()).get(i)).getId());
                }
            }
            getOrderDetail();
        });
        binding.lvBaseCost.setAdapter(adapter);
    }


    /**
     * The dialog has only the OK button, and all three listeners are empty, so confirming only
     * closes it.
     */
    private void showDialog() {
        ButtonDialog dialog = new ButtonDialog(mActivity, new DialogInterface() {
            @Override
            public void CancelListener() { }
            @Override
            public void DismissListener() { }
            @Override
            public void OkListener() {
            }
        });
        dialog.hideCancelButton();
        dialog.setTitleText("温馨提示");
        dialog.setMsgText("请在取车前完成个人资料认证或押金缴纳，否则无法进行取车操作！");
        dialog.setOkButton("我知道了");
        dialog.show();
    }

    private void initOrderData(OrderDetails details){
        // Codes 2 and 8 are the unpaid states in orderStatus; they show onLineAmount, and every
        // other state shows orderAmount. payOrder later charges this same value.
        if (orderStatus(details,2)==2||orderStatus(details,2)==8){
            amount.setValue(details.onLineAmount);
        }else {
            amount.setValue(details.orderAmount);
        }
    }

    /*** price detail init ***/
    private List<OrderDetailCostBean> initCostDetails(OrderDetails params){
        // Sorts priceDetail into value-added items (VALUEADD, VALUEADD_DAY), coupon items (COUPON,
        // COUPON_SHI_CHANG, RED_PACKET) and base items. It removes the first two kinds from
        // params.priceDetail in place. That list belongs to the object held in orderData, so
        // isShowCostDetail later sees only the base items.
        List<OrderDetailCostBean> costBeans=new ArrayList<>();
        List<PriceDetailBean> couponList=new ArrayList<>();
        List<PriceDetailBean> serviceList=new ArrayList<>();
        if(params.priceDetail!=null&&params.priceDetail.size()>0){
            List<PriceDetailBean> priceDetail=params.priceDetail;
            for (int i = 0; i < priceDetail.size(); i++) {
                if((priceDetail.get(i)).getItemCode().equals("VALUEADD")||(priceDetail.get(i)).getItemCode().equals("VALUEADD_DAY"))
                {
                    serviceList.add((priceDetail.get(i)));
                }
                if((priceDetail.get(i)).getItemCode().equals("COUPON")||(priceDetail.get(i)).getItemCode().equals("COUPON_SHI_CHANG")||(priceDetail.get(i)).getItemCode().equals("RED_PACKET")){
                    couponList.add((priceDetail.get(i)));
                    if(isShowCoupon(params)){
                        // When coupons are editable, each coupon-type item overwrites couponId and
                        // the text in turn, so the last one in the list wins. An amount of "20"
                        // shows as "20元".
                        couponId=(priceDetail.get(i)).getId();
                        couponText.setValue((priceDetail.get(i)).getAmount()+"元");
                    }
                }
            }
            params.priceDetail.removeAll(serviceList);
            params.priceDetail.removeAll(couponList);
            if(params.priceDetail.size()>0){
                OrderDetailCostBean detailCost=new OrderDetailCostBean();
                detailCost.setTitle("基础费用");
                detailCost.setCostDetail(params.priceDetail);
                costBeans.add(detailCost);
            }
        }

        // The selectable value-added group appears only when isShowService holds. A stored clicked
        // group with items is reused so that its check flags persist; otherwise a new "增值服务" group
        // is built from the server list with isShow set to true.
        if(params.valueAddedServiceList!=null&&params.valueAddedServiceList.size()>0){
            if(isShowService(params)){
                if(detailCost!=null&&detailCost.getCostDetail().size()>0){
                    costBeans.add(detailCost);
                }else{
                    OrderDetailCostBean detailCost=new OrderDetailCostBean();
                    detailCost.setTitle("增值服务");
                    detailCost.isShow=true;
                    detailCost.setCostDetail(params.valueAddedServiceList);
                    costBeans.add(detailCost);
                }
            }

        }

        if(params.oilReturn!=null&&params.oilReturn.size()>0){
            OrderDetailCostBean detailCost=new OrderDetailCostBean();
            detailCost.setTitle("原油位还车");
            detailCost.setCostDetail(params.oilReturn);
            costBeans.add(detailCost);
        }

        //续租价格明细
        if(params.leaseRenewalPriceDetail!=null&&params.leaseRenewalPriceDetail.size()>0){
            OrderDetailCostBean detailCost=new OrderDetailCostBean();
            detailCost.setTitle("续租费用");
            List<PriceDetailBean> list=new ArrayList<>();
            for (List<PriceDetailBean> leaserenewal : params.leaseRenewalPriceDetail) {
                list.addAll(leaserenewal);
            }
            detailCost.setCostDetail(list);
            costBeans.add(detailCost);
        }

        // Paid businessType "6" orders list the value-added items taken out of priceDetail as a
        // read-only group instead of the selectable one.
        if(serviceList.size()>0&&params.businessType.equals("6")&&params.orderPayStatus.equals("1")){
            OrderDetailCostBean detailCost=new OrderDetailCostBean();
            detailCost.setTitle("增值服务");
            detailCost.setCostDetail(serviceList);
            costBeans.add(detailCost);
        }

        if(params.overPriceDetail!=null&&params.overPriceDetail.size()>0){
            // With returnViolationStatus "1", every group added so far is dropped, so the table
            // shows only the supplementary charges plus a possible "本单已享" coupon group.
            if(params.returnViolationStatus.equals("1")){  //未支付 删除前面所有价格数据
                costBeans.clear();
            }
            OrderDetailCostBean detailCost=new OrderDetailCostBean();
            detailCost.setTitle("补缴费用");
            detailCost.setCostDetail(params.overPriceDetail);
            costBeans.add(detailCost);
        }

        // Coupons are listed as already applied only when they cannot be changed; when
        // isShowCoupon holds they appear through couponText instead.
        if(couponList.size()>0&&!isShowCoupon(params)){
             OrderDetailCostBean detailCost=new OrderDetailCostBean();
            detailCost.setTitle("本单已享");
            detailCost.setCostDetail(couponList);
            costBeans.add(detailCost);
        }
        return costBeans;
    }

    private boolean isShowService(OrderDetails params){
        // Value-added services can be chosen only for businessType "6" with orderPayStatus "0" and
        // status "0" or "1".
        if(params.businessType.equals("6")&&params.orderPayStatus.equals("0")&&(params.status.equals("0")||params.status.equals("1"))){
            return true;
        }
        return false;
    }

    private boolean isShowCoupon(OrderDetails params){
        // Coupons are editable under these rules. For businessType "3" with orderChargeType 0,
        // status must be "0" or "1"; with any other charge type, status must be "3". For other
        // business types, status must be "0" or "1". In every case returnViolationStatus must be
        // "1".
        if(params.businessType.equals("3")){
            if(params.orderChargeType==0){
                if((params.status.equals("0")||params.status.equals("1"))&&params.returnViolationStatus.equals("1")){
                    return true;
                }
            }else{
                if(params.status.equals("3") && params.returnViolationStatus.equals("1")){
                    return true;
                }
            }
        }else{
            if((params.status.equals("0")||params.status.equals("1"))&&params.returnViolationStatus.equals("1")){
                return true;
            }
        }
        return false;
    }



    private boolean isShowIdentificationTips(OrderDetails details){
        if(details==null){
            return false;
        }else{
            // This is true only for paid businessType "6" orders in status "0" or "1"; a null
            // detail gives false.
            return (details.status.equals("0")||details.status.equals("1"))&&details.businessType.equals("6")&&details.orderPayStatus.equals("1");
        }
    }

    /*** number==1 返回状态图标 否则返回状态值 ***/
    public int orderStatus(OrderDetails details,int number){
        // Parses status as an int. The codes returned, going by the inline labels, are 1 booked, 2
        // unpaid, 3 matching a car, 4 awaiting pickup, 5 picked up, 6 return overdue, 7 settling,
        // 8 awaiting payment, 9 done and 10 cancelled. For example, status "3" with calculated "1"
        // and returnViolationStatus "1" returns 2, or img_status_wzf when number is 1.
        int name=1,status= Integer.valueOf(details.status);
        if(status==0||status==1){
            if(details.businessType.equals("3")){   //城际
                if(details.orderChargeType==0){
                    if(details.returnViolationStatus.equals("1")){
                        return number==1 ? R.mipmap.img_status_wzf:2;
                    }else{
                        return number==1 ? R.mipmap.img_status_yyd:name;//已预定
                    }
                }else{
                    return number==1 ? R.mipmap.img_status_yyd:name;//已预定
                }
            }else{
                if(details.returnViolationStatus.equals("1")){
                    return number==1 ? R.mipmap.img_status_dzf:8;//待支付
                }else{
                    // A carId of "-" means no car is assigned yet, which gives the matching state.
                    if(details.carId.equals("-")){
                        return number==1 ? R.mipmap.img_status_pcz:3;//匹车中
                    }else{
                        return number==1 ? R.mipmap.img_status_dqc:4;//待取车
                    }
                }
            }
        }else if(status==2){
            if(date==null){
                date=new Date();
            }
            // Overdue applies only to businessType "6" when the return time is earlier than the
            // cached date. Every other status-2 order counts as picked up.
            if(details.businessType.equals("6")&&UIUtils.getTimeToDate(details.returnCarDate)<date.getTime()){
                return number==1 ? R.mipmap.img_status_dhc:6;//待还车--超时
            }
            return number==1 ? R.mipmap.img_status_ycz:5;//已取车
        }else if(status==3){
            if(details.calculated.equals("1")){
                if(details.returnViolationStatus.equals("3")){
                    return number==1 ? R.mipmap.img_status_ywc:9;//已完成
                }else{
                    return number==1 ? R.mipmap.img_status_wzf:2;//未支付
                }
            }else{
                return number==1 ? R.mipmap.img_status_jsz:7;//结算中
            }
        }else if(status==6){
            return number==1 ? R.mipmap.img_status_ywc:9;//已完成
        }else if(status==7){
            return number==1 ? R.mipmap.img_status_yqx:10;//已取消
        }else{
            return number==1 ? R.mipmap.img_status_ywc:9;//已完成
        }
    }
    public int viewShow(MutableLiveData<OrderDetails> mutableLiveData, int number){
        // Always returns 0 whatever the arguments are; 0 equals View.VISIBLE.
        return 0;
    }
    public int isShowCertificatedInfo(OrderDetails details){
        if(details==null){
            return View.GONE;
        }else{
            if(details.businessType.equals("6")){
                return View.VISIBLE;
            }else{
                return View.GONE;
            }

        }
    }

    /**
     * This reads the current LiveData value. The section is visible only for businessType "6" with
     * a non-empty overPriceDetail.
     */
    public int isShowOverTimeCost(MutableLiveData<OrderDetails> mutableLiveData){
        OrderDetails details=mutableLiveData.getValue();
        if(details== null){
            return View.GONE;
        }else{
            if(details.businessType.equals("6")&&details.overPriceDetail!=null&&details.overPriceDetail.size()>0){
                return View.VISIBLE;
            }else{
                return View.GONE;
            }
        }
    }

    public int isShowCostDetail(MutableLiveData<OrderDetails> mutableLiveData){
        OrderDetails details=mutableLiveData.getValue();
        if(details==null){
            return View.GONE;
        }else{
            // Because initCostDetails has already removed value-added and coupon items,
            // priceDetail here counts only base items.
            if((details.priceDetail!=null&&details.priceDetail.size()>0)||(details.overPriceDetail!=null&&details.overPriceDetail.size()>0)){
                return View.VISIBLE;
            }else{
                return View.GONE;
            }
        }
    }



    public int isShowCancelBtn( MutableLiveData<OrderDetails> mutableLiveData){
        OrderDetails orderDetails=mutableLiveData.getValue();
        // The cancel button is hidden in new-order mode and otherwise shown only for status "0" or
        // "1".
        if(orderDetails==null||requestOrderParams!=null){
            return View.GONE;
        }else{
            if(orderDetails.status.equals("0")||orderDetails.status.equals("1")){
                return View.VISIBLE;
            }else{
                return View.GONE;
            }
        }

    }
    public int isShowRefund(MutableLiveData<OrderDetails> mutableLiveData){
        OrderDetails orderDetails=mutableLiveData.getValue();
        if(orderDetails==null){
            return View.GONE;
        }else{
            // Refund details appear for cancelled status "7" when the order was paid or the
            // deposit status is "2"; yjStatus is null-checked first.
            if(orderDetails.status.equals("7")&&(orderDetails.orderPayStatus.equals("1")||(orderDetails.yjStatus!=null&&orderDetails.yjStatus.equals("2")))){
                return View.VISIBLE;
            }else{
                return View.GONE;
            }
        }
    }
    public int isShowPayBtn( MutableLiveData<OrderDetails> mutableLiveData){
        OrderDetails details=mutableLiveData.getValue();
        if(details==null){
            return View.GONE;
        }else{
            // For businessType "3" with orderChargeType 0, payment is offered in status "0", "1"
            // or "3"; with any other charge type, only in status "3". In both cases
            // returnViolationStatus must be "1". Other business types need only
            // returnViolationStatus "1".
            if(details.businessType.equals("3")){
                if(details.orderChargeType==0){
                    if((details.status.equals("0")||details.status.equals("1"))&&details.returnViolationStatus.equals("1")){
                        return View.VISIBLE;
                    }else{
                        if(details.status.equals("3")&&details.returnViolationStatus.equals("1")){
                            return View.VISIBLE;
                        }else{
                            return View.GONE;
                        }
                    }
                }else{
                    if(details.status.equals("3")&&details.returnViolationStatus.equals("1")){
                        return View.VISIBLE;
                    }else{
                        return View.GONE;
                    }
                }
            }else{
                if(details.returnViolationStatus.equals("1")){
                    return View.VISIBLE;//待支付
                }else{
                    return View.GONE;
                }
            }
        }
    }

    public int isShowPayDes( MutableLiveData<OrderDetails> mutableLiveData){
        OrderDetails orderDetails=mutableLiveData.getValue();
        if(orderDetails==null||requestOrderParams!=null){
            return View.GONE;
        }else{
            // The payment description is never shown for businessType "3" or in new-order mode;
            // otherwise it shows for status "0" or "1".
            if(orderDetails.businessType.equals("3")){
                return View.GONE;
            }else{


                if(orderDetails.status.equals("0")||orderDetails.status.equals("1")){
                   return View.VISIBLE;
                }else{
                    return View.GONE;
                }
            }
        }
    }





    private boolean isShowCountDown(OrderDetails details) {
        // This follows the coupon rules except that businessType "3" with orderChargeType 1 never
        // counts down, and new-order mode never does.
        if(details!=null&&requestOrderParams==null){
            if(details.businessType.equals("3")){
                if(details.orderChargeType==1){
                    return false;
                }else{
                    if((details.status.equals("0")||details.status.equals("1"))&&details.returnViolationStatus.equals("1")){
                        return true;
                    }else{
                        return false;
                    }
                }
            }else{
                if((details.status.equals("0")||details.status.equals("1"))&&details.returnViolationStatus.equals("1")){
                    return true;
                }else{
                    return false;
                }
            }
        }else{
            return false;
        }
    }

    public void initCountDown(Long timer) {
        if(countDownTipsUtil==null){
            // The timer ticks every 1000 ms and writes into topCountDown. When it finishes it
            // hides the bar and cancels the order on the server.
            countDownTipsUtil = new CountDownTipsUtil(timer, 1000, "pay",binding.topCountDown,
                    () -> {
                        binding.topCountDown.setVisibility(View.GONE);
                        getCancelOrder();
                    });
            countDownTipsUtil.start();
        }
    }

    private void getCancelOrder(){
        Map<String, String> map = new HashMap<>();
        // The order id comes from orderData, which getOrderDetail filled before the countdown
        // started. On success the screen closes; otherwise the server message is shown.
        map.put("orderId", orderData.getValue().orderId);
        XcxService.getInstance().cancelOrder(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("取消订单接口请求失败--"+e);
            }
            @Override
            protected void onSuccess(Call call, String text) {
                BaseBean bean = new Gson().fromJson(text, BaseBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    mActivity.finish();
                } else {
                    ToastUtils.showToast(mActivity, bean.getStatus().getMsg());
                }
            }
        });
    }

    public int isShowBottomView(MutableLiveData<OrderDetails> mutableLiveData){
        OrderDetails details=mutableLiveData.getValue();
        if(details==null){
            return View.GONE;
        }else{
            // For businessType "3" with orderChargeType 0, the bar hides when the order is
            // cancelled or not awaiting payment; with any other charge type, it shows only in
            // status "3" while awaiting payment. Other types show it in status "0" or "1", or in
            // status "3" with returnViolationStatus "1".
            if(details.businessType.equals("3")){
                if(details.orderChargeType==0){
                    if(details.status.equals("7")||!details.returnViolationStatus.equals("1")){
                        return View.GONE;
                    }else{
                        return View.VISIBLE;
                    }
                }else{
                    if(details.returnViolationStatus.equals("1")&&details.status.equals("3")){
                        return View.VISIBLE;
                    }else{
                        return View.GONE;
                    }
                }
            }else{
                if(details.status.equals("0")||details.status.equals("1")||(details.status.equals("3")&&details.returnViolationStatus.equals("1"))){
                    return View.VISIBLE;
                }else{
                    return View.GONE;
                }
            }
        }
    }

    public String desText(int type,String yjMulti) {
        // For example, type 2 with "500" gives "缴押金（500元）"; any type other than 1 or 2 gives "".
        if(type==1){
            return "信用免押金（芝麻分在"+yjMulti+"分以上）";
        }else if(type==2){
            return "缴押金（"+yjMulti+"元）";
        }else{
            return "";
        }

    }

    public String desText(MutableLiveData<OrderDetails> mutableLiveData){
        OrderDetails details=mutableLiveData.getValue();
        if(details==null){
            return "";
        }else{
            if(details.businessType.equals("3")){
                return "";
            }else{
                // A fee containing "%" is read as a share of the order total. For example,
                // cancleOrderTime "24" with cancleFee "20%" gives "取车时间24
                // 小时以内取消，扣除订单总金额20%作为违约金。"; a plain number gives the first-day wording with that
                // yuan cap.
                String text ="取车时间"+details.cancleOrderTime+" 小时以内取消，";
                if (details.cancleFee.contains("%")){
                    return text+"扣除订单总金额"+details.cancleFee+"作为违约金。";
                }else {
                    return text+"扣除首日租金，最高"+details.cancleFee+"元/单";
                }
            }
        }
    }




    /**
     * Without a login, every click goes to login. The result code 10002 triggers a detail refresh
     * in onActivityResult. callBack is created once and payUtils once per screen; both are reused
     * for all payments.
     */
    public void mOnClick(View v){
        if( CacheUtil.getInstance().getCookie(mActivity).length()==0){
            Intent intent = new Intent();
            intent.setClass(mActivity, LoginActivity.class);
            mActivity.startActivityForResult(intent, 10002);
            return;
        }
        Intent intent=new Intent();
        if(callBack==null){
            callBack=new PayCallBack();
        }
        if(payUtils==null){
            payUtils=new PayUtils(mActivity,callBack);
        }
        // Most cases below read fields of this detail, which was set by the last successful
        // response.
        OrderDetails details =orderData.getValue();
        switch (v.getId()){
            case R.id.tv_over_time_rules://查看超时规则

                intent.putExtra("orderId", details.orderId);
                intent.setClass(mActivity,OverTimeRulesActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.tv_driver_go://去完成 驾照
                if(user!=null&&user.getDriverStatus().equals("0")){
                    ToastUtils.showToast(mActivity,"审核中，请稍后重试！");
                    return;
                }
                intent.putExtra("index","2");
                intent.putExtra("type","grzx");
                intent.setClass(mActivity, IdentityAuthenticationActivity.class);
                mActivity.startActivityForResult(intent,100);
                break;
            case R.id.tv_jyj_go://缴押金  免押
                // Deposit actions run only in status "0" or "1", and status "1" of yjStatus only
                // shows a toast. Otherwise depositType 1 starts a freeze order keyed by
                // "appOrderId" in mode 2, and 2 opens the pay dialog for details.yj with
                // consumType "27". Both set backType "yy_yj", so success refreshes the detail.
                if (!details.status.equals("0")&&!details.status.equals("1")){

                }else{
                    if(details.yjStatus.equals("1")){
                        mActivity.showToast("押金缴纳中...");
                    }else{
                        payUtils.setBackType("yy_yj");
                        Map<String,String> params=new HashMap<>();
                        if(depositType==1){ //免押
                            params.put("appOrderId", details.orderId);
                            payUtils.createFreezeOrder(params,2);
                        }else{ //缴押金
                            payUtils.setType(0);
                            params.put("orderId", details.orderId);
                            params.put("consumType","27");
                            payUtils.showPayDialog(details.yj,params);
                        }
                    }
                }
                break;
            case R.id.ll_station_name_pick:
                // The destination name is the text currently shown in the row, so it matches
                // whichever address or store label initView chose.
                showNavigateDialog(details.pickCarLongitude,details.pickCarLatitude,binding.tvStationNamePick.getText().toString(),NavigateBottomDialog.WALKING);
                break;
            case R.id.ll_station_name_return:
                showNavigateDialog(details.returnCarLongitude,details.returnCarLatitude,binding.tvStationNameReturn.getText().toString(), NavigateBottomDialog.DRIVING);
                break;
            case R.id.tv_id_go://去完成 身份证
                if(user!=null&&user.getIdStatus().equals("0")){
                    ToastUtils.showToast(mActivity,"审核中，请稍后重试！");
                    return;
                }
                intent.putExtra("index","1");
                intent.putExtra("type","grzx");
                intent.setClass(mActivity, IdentityAuthenticationActivity.class);
                mActivity.startActivityForResult(intent,100);
                break;
            case R.id.iv_ckzp://查看照片
                intent.setClass(mActivity, CarPicturesActivity.class);
                intent.putParcelableArrayListExtra("carPics", details.picList);
                mActivity.startActivity(intent);
                break;
            case R.id.ll_refund_details:
                intent.putExtra("refundId",0);
                intent.putExtra("orderId", orderData.getValue().orderId);
                intent.setClass(mActivity, RefundDetailsActivity.class);
                mActivity.startActivity(intent);
                 break;
            case R.id.iv_lxkf://打开拨号界面
                intent.setAction("android.intent.action.DIAL");
                // ACTION_DIAL only fills in the dialer. contactPhone is used when it is non-empty;
                // otherwise companyContact is used.
                intent.setData(Uri.parse("tel:"+(!TextUtils.isEmpty(details.contactPhone)?details.contactPhone:details.companyContact)));
                mActivity.startActivity(intent);
                break;
            case R.id.tv_order_cancel://取消订单 跳转
                OrderDetails details1=orderData.getValue();
                // Only businessType "6" passes the cancellation window and fee. Request code 300
                // makes onActivityResult pass RESULT_OK on and reload the detail.
                if(details1.businessType.equals("6")){
                    intent.putExtra("cancelOrderTime", details1.cancleOrderTime);
                    intent.putExtra("cancelFee", details1.cancleFee);
                }
                intent.putExtra("orderId", details1.orderId);
                intent.putExtra("orderNumber", details1.orderNumber);
                intent.setClass(mActivity, CancelOrderActivity.class);
                mActivity.startActivityForResult(intent,300);
                break;
            case R.id.tv_order_pay://立即支付
                // The label set in initView decides: "立即支付" pays the existing order, and any other
                // label submits the previewed order.
                if(binding.tvOrderPay.getText().toString().equals("立即支付")){
                    payOrder(details);
                }else{
                    submitOrder();
                }
                break;
            case R.id.ll_select_coupon:
                // The picker gets the current couponId and the server's coupon list; request code
                // 200 brings the choice back to onActivityResult.
                intent.putExtra("pageType",2);
                intent.putExtra("couponId",couponId);
                intent.putParcelableArrayListExtra("data",(ArrayList<? extends Parcelable>)orderData.getValue().couponList);
                intent.setClass(mActivity,CouponActivity.class);
                mActivity.startActivityForResult(intent,200);
                break;
            case R.id.ll_zmf://芝麻分免押
                // Choosing a deposit option only updates depositType and the highlight; tv_jyj_go
                // acts on it later.
                depositType=1;
                binding.llZmf.setSelected(true);
                binding.llJyj.setSelected(false);
                break;
            case R.id.ll_jyj://缴纳押金
                depositType=2;
                binding.llZmf.setSelected(false);
                binding.llJyj.setSelected(true);
                break;
        }
    }

    /*** 提交订单 ***/
    private void submitOrder() {
        // Sends the submitParams of the last preview. On success it switches to existing-order
        // mode with the new order id and sets flag, so the reload that follows retitles the screen
        // and opens payment. RESULT_OK tells the caller an order was created. Failure codes are
        // handled by CommonUtils.orderHttpStatus.
        mActivity.showLoading();
        OrderService.getInstance().czOrderSubmit(submitParams, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                mActivity.hiddenLoading();
            }
            @Override
            protected void onSuccess(Call call, String text) {
                LogUtils.e("提交订单-"+text);
                mActivity.hiddenLoading();
                NewOrderSubmitBean bean = new Gson().fromJson(text, NewOrderSubmitBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) { //请求成功
                    //提交成功后按订单号重新获取详情
                    requestOrderParams=null;
                    orderId=bean.getData().getOrderId();
                    flag=true;
                    getOrderDetail();
                    mActivity.setResult(Activity.RESULT_OK);
                } else {
                    CommonUtils.orderHttpStatus(mActivity,bean);
                }
            }
        });
    }

    private void payOrder(OrderDetails details){
        Map<String,String> parmas=new HashMap<>();
        parmas.put("consumType", "7");
        parmas.put("orderId", details.orderId);
        // couponId is sent whenever it is non-empty, including its initial "-", and is left out
        // only after a reset to "".
        if(couponId.length()>0){
            parmas.put("couponId",couponId);
        }
        if(serviceId.size()>0){
            parmas.put("valueAddList",TextUtils.join(",",serviceId));
        }
        String backType="";
        // businessType "6" uses "yy_cs_zf" when supplementary charges exist and "yy_zf" otherwise.
        // businessType "3" uses "js_yff_cs_zf" for charge type 0 in status "3" awaiting payment,
        // "js_yff_zf" for the rest of charge type 0, and "js_hff_zf" otherwise. Any other type
        // leaves "". PayCallBack routes on this value.
        if(details.businessType.equals("6")){
            if(details.overPriceDetail!=null&&details.overPriceDetail.size()>0){
                backType="yy_cs_zf";
            }else{
                backType="yy_zf";
            }
        }else if(details.businessType.equals("3")){
            if(details.orderChargeType==0){
                if(details.status.equals("3")&&details.returnViolationStatus.equals("1")){
                    backType="js_yff_cs_zf";
                }else{
                    backType="js_yff_zf";
                }
            }else{
                backType="js_hff_zf";
            }
        }
        payUtils.setType(1);
        payUtils.setBackType(backType);
        payUtils.showPayDialog(amount.getValue(),parmas);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only on RESULT_OK. Code 100 (certification) refreshes the user info;
        // 200 (coupon) stores the chosen id, shows the coupon count when it is "", and reprices;
        // 300 (cancel) passes RESULT_OK on and reloads; 10002 (login) reloads.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==100){
                getUserInfo();
            }
            if(requestCode==200){
                couponId=data.getStringExtra("couponId");
                if(couponId.equals("")){
                    // An empty id means no coupon was chosen, so the text shows how many are
                    // available, e.g. "3张" for three.
                    couponText.setValue(orderData.getValue().couponList.size()+"张");
                }
                getOrderDetail();
            }
            if(requestCode==300){
                mActivity.setResult(Activity.RESULT_OK);
                getOrderDetail();
            }
            if(requestCode==10002){
                getOrderDetail();
            }
        }
    }

    /**
     * Routes a successful payment by backType. "yy_zf" marks the result OK, then clears the
     * selections and reloads for businessType "6" or closes for "3". "yy_yj" reloads. The
     * "yy_cs_zf", "js_hff_zf" and "js_yff_zf" types open SuccessStatusActivity with the type, and
     * "js_yff_cs_zf" opens CommentActivity; each of these four then closes the screen. All targets
     * receive orderId, orderNumber and carId.
     */
    class PayCallBack implements PayUtils.PayCallBackListener{
        @Override
        public void success(String backType) {
            Intent intent=new Intent();
            intent.putExtra("orderId",orderData.getValue().orderId);
            intent.putExtra("orderNumber",orderData.getValue().orderNumber);
            intent.putExtra("carId", orderData.getValue().carId);
            if(backType.equals("yy_zf")){
                mActivity.setResult(Activity.RESULT_OK);
                if(orderData.getValue().businessType.equals("6")){
                    serviceId.clear();
                    couponId="";
                    getOrderDetail();
                }
                if(orderData.getValue().businessType.equals("3")){
                    mActivity.finish();
                }
            }
            if(backType.equals("yy_yj")){
                getOrderDetail();
            }

            if(backType.equals("yy_cs_zf")){
                intent.setClass(mActivity, SuccessStatusActivity.class);
                intent.putExtra("type",backType);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
            if(backType.equals("js_hff_zf")){
                intent.setClass(mActivity, SuccessStatusActivity.class);
                intent.putExtra("type",backType);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
            if(backType.equals("js_yff_zf")){
                intent.setClass(mActivity, SuccessStatusActivity.class);
                intent.putExtra("type",backType);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
            if(backType.equals("js_yff_cs_zf")){
                intent.setClass(mActivity, CommentActivity.class);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
        }
    }

    /*** eventBus接收 支付结果 ***/
    public void onReceiveMessage(EventBusMessage message) {
        // For a WeChat pay success, the message text is treated as the backType and passed through
        // the same callback; the callback is created here when no click has created it yet.
        if (message.getType() == EventBusMessageType.WeChatPay_Success) {
            if(callBack==null){
                callBack=new PayCallBack();
            }
            callBack.success(message.getMessage());
        }
    }

}
