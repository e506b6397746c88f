/*
 * Drives the day-lease part of a car detail screen. The host passes in car data, station ids and a
 * ptsId; the fragment then builds a selectable package list and asks the server for an average
 * daily price for the chosen day count. When the user taps to use the car, it checks network,
 * login and the verification and deposit statuses cached in preferences. If anything is missing it
 * shows a checklist dialog; otherwise it submits an order and routes the result code to a toast, a
 * dialog or the order details screen. Activities started for a result refresh those cached
 * statuses, so the next tap sees new values.
 */
package com.ralsaria.wzc.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.FaceActivity;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.OrderDetailsActivity;
import com.ralsaria.wzc.activity.PaymentDepositActivity;
import com.ralsaria.wzc.activity.SearchNetworkActivity;
import com.ralsaria.wzc.activity.me.user.IllegalDetailsActivity;
import com.ralsaria.wzc.adapter.CarDetailDayLeaseAdapter;
import com.ralsaria.wzc.beans.CalDayAvgPriceBean;
import com.ralsaria.wzc.beans.CarDetailsBean;
import com.ralsaria.wzc.beans.NewOrderSubmitBean;
import com.ralsaria.wzc.beans.UserAccountInfoBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.YuGuDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.HandlerUtil;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.widget.price_calendar.GkxDayPriceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Keeps the selection state (tao_can_type, comboId, WyfuType) and station ids in fields. These are
 * read when the order is finally submitted. Dialogs are built once in onCreateView and reused on
 * each tap.
 */
public class YwxCarDetailDayLeaseFragment extends BaseFragment implements View.OnClickListener {
    private Context mContext = null;
    @BindView(R.id.ll_wu_you_fu_wu)
    LinearLayout ll_wu_you_fu_wu;
    @BindView(R.id.rv_tao_can)
    RecyclerView rv_tao_can;
    @BindView(R.id.tv_use_car)
    TextView tv_use_car;
    @BindView(R.id.tv_wuyou_content)
    TextView tv_wuyou_content;
    @BindView(R.id.ll_wu_you_fu_wu_check)
    LinearLayout ll_wu_you_fu_wu_check;
    @BindView(R.id.relative_wuyoufuwu)
    RelativeLayout relative_wuyoufuwu;
    /**
     * Request code for identity, driver, face and login screens. onActivityResult answers it by
     * refetching the user profile and rewriting the idStatus, driverStatus and faceState
     * preferences.
     */
    private static int REFRESH_INFO = 1001;//刷新用户数据
    /**
     * Request code for the deposit payment screen. onActivityResult answers it by refetching
     * account info, which rewrites zmStatus and freezingDeposit.
     */
    private static int REFRESH_AMOUNT = 1002;//刷新用户数据
    /**
     * Sent as the useBx order parameter and holds only 1 or 0 here. checkWuYouFuWu flips it, and
     * updateView forces it to 0 when the insurance openStatus is not 1.
     */
    private int WyfuType=1;
    private CarDetailsBean.DataBean carDetail = null;
    private YuGuDialog yuGuDialog = null;
    /**
     * Sent as comboId with the order. It is "" after row 0 is picked and the package ptsId after
     * any other row. In Fen_Shi mode clickUseCar overwrites it with the custom day count as text.
     */
    private String comboId = "";

    /**
     * Item clicks set this to Fen_Shi for row 0 and to Tao_Can for the other rows. clickUseCar
     * reads it to decide whether to take the custom day count.
     */
    private String tao_can_type = TaoCanType.Fen_Shi;
    private String qcStationId = null;//取车网点id
    private String hcStationId = null;//还车网点id
    String businessType=null;//提交订单接口返回的订单类型
    private String carId;//车辆id
    /**
     * orderid and violaionId are copied from each submit response that carries data. The detail
     * dialog's OK button later opens order details or illegal details with them.
     */
    String orderid=null;
    String violaionId=null;
    /**
     * Sent as ptsId in every price calendar request.
     */
    private String mPtsId;
    /**
     * These checklist views live inside the bottom dialog and are assigned in initBottomDialog.
     * clickUseCar restyles them, so it depends on onCreateView having already run.
     */
    private RelativeLayout rl_idCard = null, rl_driver = null, rl_bao_zheng_jin = null , rl_face=null,rl_face_c=null;
    private TextView tv_idCard = null;
    private TextView tv_driver = null;
    private TextView tv_baoZhengJin = null;
    private TextView tv_face=null;
    private ImageView iv_idCard = null;
    private ImageView iv_driver = null;
    private ImageView iv_baoZhengJin = null;
    private ImageView iv_face=null;

    String stationName;//还车网点名称
    String lat;//纬度
    String lng;//经度

    private BottomDialog bottomDialog = null;

    /**
     * Records the last type passed to showDetailDialog. The detail dialog's OK handler branches on
     * it, and "" makes OK do nothing beyond hiding.
     */
    private String detailDialogType = "";
    private ButtonDialog detailDialog = null;

    /**
     * Built in onCreateView with the no-argument constructor, so it posts to the Looper of that
     * thread. Only message 5, a toast of msg.obj, is handled.
     */
    private Handler handler = null;
    private CarDetailDayLeaseAdapter dayLeaseAdapter = null;
    interface TaoCanType
    {
        String Fen_Shi = "Fen_Shi";
        String Tao_Can = "Tao_Can";
        String Custom_Time = "Custom_Time";
    }
    interface DayLeaseTaoCanType
    {
        String Type_Day = "Type_Day";
        String Type_Tao_Can = "Type_Tao_Can";
    }

    /**
     * Holds the last parsed order submit response. The detail dialog's OK branch for "-1" reads
     * its orderId.
     */
    private NewOrderSubmitBean bean;//提交订单bean

    private ButtonDialog confirmDialog = null;
    @BindView(R.id.iv_wu_you_fu_wu)
    ImageView iv_wu_you_fu_wu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dialogs and intents below are created with this activity context, so they must not
        // outlive the activity.
        mContext = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_car_deatil_day_lease, container, false);
        ButterKnife.bind(this, rootView);
        // With no arguments, lat, lng and stationName stay null and are passed as null extras to
        // the station search screen.
        Bundle bundle = getArguments();
        if (bundle != null )
        {
            lat = bundle.getString("lat");
            lng = bundle.getString("lng");
            stationName = bundle.getString("return_car_stationName");
        }
        // ButterKnife has bound the views by now. initBottomDialog must run before any use-car tap
        // because it fills the checklist fields that clickUseCar styles.
        initView();
        initHandler();
        initDetailDialog();
        initBottomDialog();
        initYuGuDialog();
        return rootView;
    }


    /**
     * Sent as pickStationId. The confirm dialog for single-station cars also copies it into
     * hcStationId.
     */
    public void setQcStationId(String qcStationId) {
        this.qcStationId = qcStationId;
    }

    /**
     * Sent as returnStationId. It can later be replaced by the confirm dialog or by the station
     * picker result in onActivityResult.
     */
    public void setHcStationId(String hcStationId) {
        this.hcStationId = hcStationId;
    }

    /**
     * Requests the price for one day immediately. The reply writes into dayLeaseAdapter, so
     * setCarDetail must have created the adapter before the response arrives.
     */
    public void setPtsId(String mPtsId) {
        this.mPtsId = mPtsId;
        calDayAvgPrice(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.rl_to_reserve://立即预订
            {
                // The reserve button sends the user to HomeActivity with type "book" instead of
                // ordering here.
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type","book");
                startActivity(intent);
                break;
            }
            case R.id.tv_use_car://立即用车
            {
                clickUseCar();
                break;
            }
            case R.id.ll_wu_you_fu_wu://无忧服务
                showYuGuDialog();
                break;
            case R.id.ll_wu_you_fu_wu_check:
                checkWuYouFuWu();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initView()
    {
        tv_wuyou_content.setText("");
    }
    /**
     * Needs carDetail with a non-null daily rent VO; setCarDetail only calls it in that case.
     */
    private void updateView()
    {
        CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.InsuranceBean insuranceBean =
                carDetail.getImmediatePriceTemplateDailyRentAppVO().getInsurance();
        if (insuranceBean != null)
        {
            StringBuilder wuyouPriceText = new StringBuilder();
            // Builds the price text from whichever parts are present. For example dayPrice "30"
            // and monthPrice "600" give "30元/天 600元/月", while monthPrice "0" leaves only "30元/天 ".
            // A non-empty monthPrice must parse as a double.
            String dayPrice = insuranceBean.getDayPrice();
            if(!TextUtils.isEmpty(dayPrice))
            {
                wuyouPriceText.append(dayPrice).append("元/天 ");
            }
            String monthPrice = insuranceBean.getMonthPrice();
            if(!TextUtils.isEmpty(monthPrice)&&Double.parseDouble(monthPrice)>0)
            {
                wuyouPriceText.append(monthPrice).append("元/月");
            }
            tv_wuyou_content.setText(wuyouPriceText.toString());
            // With openStatus 1 the row and content are shown, and buyStatus 1 then hides only the
            // toggle icon. Any other openStatus hides the whole row and sets WyfuType to 0, so the
            // order sends useBx "0".
            if (insuranceBean.getOpenStatus() == 1){ //是否开启
                relative_wuyoufuwu.setVisibility(View.VISIBLE);
                iv_wu_you_fu_wu.setVisibility(View.VISIBLE);
                tv_wuyou_content.setVisibility(View.VISIBLE);
                if(insuranceBean.getBuyStatus() == 1){ //是否可购买
                    iv_wu_you_fu_wu.setVisibility(View.GONE);
                }
            }else{
                relative_wuyoufuwu.setVisibility(View.GONE);
                WyfuType=0;
            }
        }else{
            // With no insurance object, WyfuType keeps its current value, which is 1 unless
            // changed earlier.
            ll_wu_you_fu_wu.setVisibility(View.GONE);
            tv_wuyou_content.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the checklist dialog shown when a use-car check fails. Each action button starts a
     * verification screen for a result, then dismisses the dialog so the user returns to this
     * screen.
     */
    private void initBottomDialog() {
        bottomDialog = new BottomDialog(mContext, R.layout.activity_car_detail);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setCancelable(true);
        bottomDialog.dismiss();
        // The dialog's window content is replaced by dialog_use_carzg, so the layout given to the
        // constructor is not what the user sees.
        Window window = bottomDialog.getWindow();
        View dialogView = View.inflate(mContext, R.layout.dialog_use_carzg, null);
        rl_idCard = (RelativeLayout) dialogView.findViewById(R.id.rl_idCard);
        rl_driver = (RelativeLayout) dialogView.findViewById(R.id.rl_driver);
        rl_bao_zheng_jin = (RelativeLayout) dialogView.findViewById(R.id.rl_bao_zheng_jin);
        rl_face = (RelativeLayout) dialogView.findViewById(R.id.rl_face);
        rl_face_c=(RelativeLayout) dialogView.findViewById(R.id.rl_face_c);
        tv_idCard = (TextView) dialogView.findViewById(R.id.tv_idCard);
        tv_driver = (TextView) dialogView.findViewById(R.id.tv_driver);
        tv_baoZhengJin = (TextView) dialogView.findViewById(R.id.tv_bao_zheng_jin);
        tv_face=(TextView) dialogView.findViewById(R.id.tv_face);
        iv_idCard = (ImageView) dialogView.findViewById(R.id.iv_idCard);
        iv_driver = (ImageView) dialogView.findViewById(R.id.iv_driver);
        iv_baoZhengJin = (ImageView) dialogView.findViewById(R.id.iv_baoZhengJin);
        iv_face=(ImageView) dialogView.findViewById(R.id.iv_face);
        // If there is no window, the view is never shown, but the checklist fields above are still
        // assigned from the inflated view.
        if (window != null) {
            window.setWindowAnimations(R.style.share_animation);
            window.setContentView(dialogView);
            //设置弹窗的宽度和高度
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView tv_bao_zheng_jin = (TextView) dialogView.findViewById(R.id.tv_bao_zheng_jin);
        tv_bao_zheng_jin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the car id, businessType "1" and the cached isFee_rz flag. The
                // REFRESH_AMOUNT result then reloads the deposit figures that clickUseCar
                // compares.
                Intent intent = new Intent(mContext, PaymentDepositActivity.class);
                intent.putExtra("carId", carId);
                intent.putExtra("businessType","1");
                intent.putExtra("isFee", PreferencesUtil.getString(context, "isFee_rz", "0"));
                startActivityForResult(intent, REFRESH_AMOUNT);
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogView.findViewById(R.id.linear_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogView.findViewById(R.id.tv_idCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identity and driver licence share IdentityAuthenticationActivity and are told
                // apart by index "1" and "2". Face uses FaceActivity with index "3", and all three
                // return with REFRESH_INFO.
                Intent intent = new Intent(mContext, IdentityAuthenticationActivity.class);
                intent.putExtra("index", "1");
                startActivityForResult(intent, REFRESH_INFO);
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogView.findViewById(R.id.tv_driver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IdentityAuthenticationActivity.class);
                intent.putExtra("index", "2");
                startActivityForResult(intent, REFRESH_INFO);
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogView.findViewById(R.id.tv_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FaceActivity.class);
                intent.putExtra("index", "3");
                intent.putExtra("type", "1");
                startActivityForResult(intent, REFRESH_INFO);
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the dialog used for blocking submit results. Its cancel and dismiss callbacks do
     * nothing, so only OK leads anywhere.
     */
    private void initDetailDialog() {
        detailDialog = new ButtonDialog(mContext, new DialogInterface() {
            @Override
            public void OkListener() {
                // The OK branch chosen depends on detailDialogType. "-1" opens the ongoing order
                // when the last response has an orderId. "5" opens the return station picker. Any
                // other non-empty type opens the illegal details for violaionId.
                detailDialog.hide();
                if (detailDialogType.equals("-1")) {
                    if(!TextUtils.isEmpty(bean.getData().getOrderId()))
                    {
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("orderId", orderid);
                        intent.putExtra("businessType","3");
                        startActivity(intent);
                    }
                } else if (detailDialogType.equals("5")) {//车辆不支持该站点还车
                    // The picker returns with Result_Get_Huan_StationId. onActivityResult then
                    // reads the new return station from preferences; the order is not resubmitted
                    // automatically.
                    Intent intent = new Intent(context, SearchNetworkActivity.class);
                    intent.putExtra("return_car_stationId", hcStationId);
                    intent.putExtra("lat",lat);
                    intent.putExtra("lng",lng);
                    intent.putExtra(YwxConstant.qhtype, "shouye_huan");
                    intent.putExtra("return_car_stationName", stationName);
                    intent.putExtra("carId", carId);
                    intent.putExtra("ggtype","");
                    startActivityForResult(intent, YwxConstant.Result_Get_Huan_StationId);
                }else if(!detailDialogType.equals(""))
                {
                    Intent intent = new Intent(mContext, IllegalDetailsActivity.class);
                    intent.putExtra("illegalId", violaionId);
                    startActivity(intent);
                }
            }

            @Override
            public void CancelListener() {

            }

            @Override
            public void DismissListener() {

            }
        });
        detailDialog.setOkButton("确定");
        detailDialog.setCancelBtnText("取消");
    }

    /**
     * detailDialogType = -1 有正在进行的订单
     * detailDialogType = 0 未处理的违章订单
     * detailDialogType = 1 未处理的事故订单
     * detailDialogType = 2 未处理的其它订单
     * detailDialogType = 5 车辆不支持该还车网点还车
     */
    private void showDetailDialog(String type) {
        // The type is stored before the texts change so the OK handler sees it. A type not in the
        // switch keeps the title "提示" and whatever message was set last. Hiding first makes show
        // redisplay an already visible dialog.
        detailDialogType = type;
        detailDialog.setTitleText("提示");
        switch (detailDialogType) {
            case "-1":
                detailDialog.setTitleText("用车提醒");
                detailDialog.setMsgText("当前有正在进行的订单");
                break;
            case "0":
                detailDialog.setTitleText("违章");
                detailDialog.setMsgText("您有未处理的违章订单");
                break;
            case "1":
                detailDialog.setTitleText("违章");
                detailDialog.setMsgText("您有未处理的事故订单");
                break;
            case "2":
                detailDialog.setTitleText("违章");
                detailDialog.setMsgText("您有未处理的其它订单");
                break;
            case "5":
                detailDialog.setTitleText("用车提醒");
                detailDialog.setMsgText("车辆不支持该还车网点还车，请重新选择还车网点");
                break;
        }
        if (detailDialog.isShowing()) detailDialog.hide();
        detailDialog.show();
    }

    public void setCarDetail(CarDetailsBean.DataBean carDetail) {
        // A null detail is ignored, so the previous car's data and carId stay in place.
        if (carDetail == null) return;
        this.carDetail = carDetail;
        carId=carDetail.getCarId();
        if (carDetail.getImmediatePriceTemplateDailyRentAppVO()!=null)
        {
            // Only cars with a daily rent VO get the insurance row and a package list. Each call
            // builds a new adapter with row 0 checked.
            updateView();
            //有时租套餐
            initRecycleView();
        }
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 5://弹出提示消息
                        ToastUtils.showToast(mContext, (String) msg.obj);
                        break;
                    default:
                        break;
                }
            }

        };
    }

    /**
     * Adapter row 0 is the custom-day entry, and row n (n ≥ 1) maps to template package n−1. For
     * example, a click on position 2 reads getTemplatePackageList().get(1) and uses its ptsId as
     * comboId.
     */
    private void initRecycleView() {
        dayLeaseAdapter = new CarDetailDayLeaseAdapter(context);
        dayLeaseAdapter.setCarDetail(carDetail);
        dayLeaseAdapter.check(0);
        rv_tao_can.setAdapter(dayLeaseAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tao_can.setLayoutManager(layoutManager);
        dayLeaseAdapter.setOnItemClickListener(new CarDetailDayLeaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's check mark follows the click before the type and comboId are
                // updated.
                dayLeaseAdapter.check(position);
                if (position == 0)
                {
                    comboId = "";
                    //点击的是自定义
                    tao_can_type = TaoCanType.Fen_Shi;
                }
                else
                {
                    tao_can_type = TaoCanType.Tao_Can;
                    //点击的是其他
                    CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.TemplatePackageListBean taoCanList = carDetail.getImmediatePriceTemplateDailyRentAppVO().getTemplatePackageList().get(position-1);
                    if (carDetail.getImmediatePriceTemplateDailyRentAppVO().getTemplatePackageList() != null && taoCanList != null)
                        //传入选中的套餐
                        comboId = taoCanList.getPtpsId();
                }
            }
        });
        // Changing the custom day count triggers a new price request with that count.
        dayLeaseAdapter.setNumListener(new CarDetailDayLeaseAdapter.DayNumListener() {
            @Override
            public void callBack(int dayNum) {
                calDayAvgPrice(dayNum);
            }
        });
    }
    /**
     * Sends ptsId, dayNum and carId as JSON. On success it gives the average price as text to the
     * adapter and stores the day list in GkxDayPriceUtils. A null average leaves the shown price
     * unchanged, and failures are ignored.
     */
    private void calDayAvgPrice(int i)
    {
        Map<String, Object> params = new HashMap<>();
        params.put("ptsId", mPtsId);
        params.put("dayNum", i);
        params.put("carId", carId);
        CarService.getInstance().getPriceCalendar(JSONParser.toJson(params), new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String resultStr) {
                CalDayAvgPriceBean calDayAvgPriceBean = new Gson().fromJson(resultStr,CalDayAvgPriceBean.class);
                if (calDayAvgPriceBean != null && calDayAvgPriceBean.getData() != null)
                {
                    if(calDayAvgPriceBean.getData().getAvgPrice() == null)return;
                    dayLeaseAdapter.setAvgPrice(calDayAvgPriceBean.getData().getAvgPrice()+"");
                    GkxDayPriceUtils.setDayList(calDayAvgPriceBean.getData());
                }
            }

            @Override
            protected void onFailure(Call call, String message) {

            }
        });
    }

    /**
     * The dialog only closes on OK; its other callbacks do nothing.
     */
    private void initYuGuDialog() {
        yuGuDialog = new YuGuDialog(mContext, new DialogInterface() {
            @Override
            public void OkListener() {
                yuGuDialog.dismiss();
            }

            @Override
            public void CancelListener() {

            }

            @Override
            public void DismissListener() {

            }
        });
    }

    private void showYuGuDialog() {
        // Without car data the dialog is not shown. If insurance is null, the dialog opens with
        // whatever texts it last had.
        if (carDetail == null) return;
        CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.InsuranceBean insuranceBean =
                carDetail.getImmediatePriceTemplateDailyRentAppVO().getInsurance();
        if (insuranceBean != null)
        {
            yuGuDialog.setTitleText(insuranceBean.getFeeName());
            yuGuDialog.setTimeText(insuranceBean.getInsuranceContent());
        }
        //默认不显示费用
        yuGuDialog.getFeiyongTextView().setVisibility(View.GONE);
        // The fee text is hidden again on every show.
        yuGuDialog.show();
    }

    /**
     * 判断符合条件可以进行用车
     */
    private void clickUseCar() {
        // Gates run in order: network, login, custom day count, then the cached statuses. Each
        // failed gate returns before any order request is made.
        if (!NetworkUtils.hasInternet(mContext)) {
            ToastUtils.showToast(mContext, "请检查您的网络连接");
            return;
        }
        // An empty cookie counts as logged out. GOTO_PERSON_CENTER is cleared and login is opened
        // with REFRESH_INFO, so the profile statuses are reloaded when the user comes back.
        if (CacheUtil.getInstance().getCookie(mContext).length() == 0) {
            PreferencesUtil.saveString(context, YwxConstant.GOTO_PERSON_CENTER, "");
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, REFRESH_INFO);
            return;
        }

        //如果选择的是分时套餐
        if (tao_can_type.equals(TaoCanType.Fen_Shi))
        {
            // In Fen_Shi mode the adapter's custom day count becomes comboId as text. For example,
            // 3 days gives "3".
            Integer days = dayLeaseAdapter.getCustomDay();
            comboId = days+"";
            if(TextUtils.isEmpty(comboId)){
                handler.sendMessage(HandlerUtil.createMessage(5,"请选择租车时长"));
                return;
            }
        }

        //点击用车验证证件状态

        String idStatus = PreferencesUtil.getString(mContext, YwxConstant.idStatus, "");
        // These values come only from preferences written by onActivityResult, getUserAccountInfo
        // or other screens. For idStatus and driverStatus, "1" or "5" counts as verified; for
        // faceState only "1" does.
        String driverStatus = PreferencesUtil.getString(mContext, YwxConstant.driverStatus, "");
        String faceState = PreferencesUtil.getString(mContext,YwxConstant.faceState,"");
        String appFaceRegist = PreferencesUtil.getString(mContext,YwxConstant.appFaceRegist,"");//0 不需要人脸 1 需要人脸
        String zmStatus = PreferencesUtil.getString(mContext, YwxConstant.zmStatus, "0");//芝麻是否认证
        LogUtils.e("------身份验证----" +idStatus+ "---" +driverStatus +
                " --- " + zmStatus);

        String freezingDeposit = PreferencesUtil.getString(mContext, YwxConstant.freezingDeposit, "0");
        String isfee = PreferencesUtil.getString(context, "isFee_rz", "0");
        String rz_yj = PreferencesUtil.getString(mContext, "rz_yj", "");

        // A verified row shows its tick icon on a green background. An unverified row shows its
        // action text instead.
        if(idStatus.equals("1")||idStatus.equals("5")) {
            tv_idCard.setVisibility(View.GONE);
            iv_idCard.setVisibility(View.VISIBLE);
            rl_idCard.setBackgroundResource(R.drawable.bg_radius_green6);
        } else {
            tv_idCard.setVisibility(View.VISIBLE);
            iv_idCard.setVisibility(View.GONE);
        }

        if(driverStatus.equals("1")||driverStatus.equals("5")) {
            tv_driver.setVisibility(View.GONE);
            iv_driver.setVisibility(View.VISIBLE);
            rl_driver.setBackgroundResource(R.drawable.bg_radius_green6);

        } else {
            tv_driver.setVisibility(View.VISIBLE);
            iv_driver.setVisibility(View.GONE);
        }

        boolean isPayBaoZhengJin = false;
        // freezingDeposit must parse as a float. rz_yj defaults to an empty string, which leaves
        // the required amount unmet by any frozen amount.
        float freezing = Float.parseFloat(freezingDeposit);
        // For example, freezingDeposit "500" and rz_yj "1000" give 500 < 1000. The deposit then
        // counts only if isFee_rz is "1" and zmStatus is "1". With rz_yj "1000" and "1000" frozen,
        // the first test passes.
        float requireFreezing = TextUtils.isEmpty(rz_yj) ? Float.MAX_VALUE : Float.parseFloat(rz_yj);
        if (freezing >= requireFreezing)
            isPayBaoZhengJin = true;
        else
        if (isfee.equals("1")&&zmStatus.equals("1"))
            isPayBaoZhengJin = true;
        LogUtils.e("需要支付保证金数额--" + rz_yj + "--已支付保证金数额" +freezingDeposit );
        if (isPayBaoZhengJin) {
            tv_baoZhengJin.setVisibility(View.GONE);
            iv_baoZhengJin.setVisibility(View.VISIBLE);
            rl_bao_zheng_jin.setBackgroundResource(R.drawable.bg_radius_green6);
        } else {
            tv_baoZhengJin.setVisibility(View.VISIBLE);
            iv_baoZhengJin.setVisibility(View.GONE);
        }
        //人脸识别
        LogUtils.e("appFaceRegist--" +appFaceRegist);
        // The face row is styled only when appFaceRegist is "1"; otherwise its container rl_face_c
        // is hidden.
        if (appFaceRegist.equals("1")){ //需要人脸
            if (faceState.equals("1")){
                tv_face.setVisibility(View.GONE);
                iv_face.setVisibility(View.VISIBLE);
                rl_face.setBackgroundResource(R.drawable.bg_radius_green6);
            } else {
                tv_face.setVisibility(View.VISIBLE);
                iv_face.setVisibility(View.GONE);
            }
        }else{
            rl_face_c.setVisibility(View.GONE);
        }



        // When face checks are required, faceState "1" joins the identity, driver and deposit
        // conditions. If all pass, a car tied to its pickup station asks for confirmation first
        // and any other car submits at once. Any failure opens the checklist.
        if (appFaceRegist.equals("1")){ //需要人脸
            if ((idStatus.equals("1")||idStatus.equals("5")) &&( driverStatus.equals("1")||driverStatus.equals("5")) && isPayBaoZhengJin && faceState.equals("1")) { //是否 身份证状态、驾证状态
                if (checkReturnStation()){
                    showConfirmDialog();
                }else{
                    confirmSubmitOrder();
                }
            } else {
                bottomDialog.show();
            }
        }else{
            if ((idStatus.equals("1")||idStatus.equals("5")) &&( driverStatus.equals("1")||driverStatus.equals("5")) && isPayBaoZhengJin) { //是否 身份证状态、驾证状态
                if (checkReturnStation()){
                    showConfirmDialog();
                }else{
                    confirmSubmitOrder();
                }
            } else {
                bottomDialog.show();
            }
        }
    }

    /**
     * Returns true only when the car type reports exactly one return station. A missing car type
     * VO returns false, so the order is submitted without the confirmation.
     */
    private boolean checkReturnStation() {
        CarDetailsBean.DataBean.ImmediatelyCarTypeDetailsModelVOBean immediatelyCarTypeDetailsModelVO
                = carDetail.getImmediatelyCarTypeDetailsModelVO();
        if (immediatelyCarTypeDetailsModelVO == null)return false;
        if (carDetail.getImmediatelyCarTypeDetailsModelVO().getReturnStationNum() == 1)
            return true;
        return false;
    }

    private void showConfirmDialog() {
        if (confirmDialog == null) {
            // Created once and reused. OK forces the return station to equal the pickup station
            // before submitting.
            confirmDialog = new ButtonDialog(context, new DialogInterface() {
                @Override
                public void OkListener() {
                    hcStationId = qcStationId;
                    confirmSubmitOrder();
                    confirmDialog.dismiss();
                }

                @Override
                public void CancelListener() {

                }

                @Override
                public void DismissListener() {

                }
            });
        }
        confirmDialog.setTitleText("提示");
        confirmDialog.setMsgText("该车辆为原点取还车辆，还车网点默认同取车网点不可更改，如需在其他网点还车，请重新选择其他车辆");
        confirmDialog.setCancelBtnText("取消");
        confirmDialog.setOkButton("确认");
        confirmDialog.show();
    }


    /**
     * Flips between the two icon states and keeps WyfuType in step. For example, 1 becomes 0 with
     * img_close, and a second tap restores 1 with img_open.
     */
    private void checkWuYouFuWu(){
        if(WyfuType==0){
            iv_wu_you_fu_wu.setBackgroundResource(R.mipmap.img_open);
            WyfuType=1;
        }else {
            iv_wu_you_fu_wu.setBackgroundResource(R.mipmap.img_close);
            WyfuType=0;
        }

    }

    /**
     * 立即下单
     */
    private void confirmSubmitOrder() {
        // Loading is shown before the request and hidden in both callbacks. The parameters come
        // from the fields set by selection, the setters and the confirm dialog. orderSource is
        // fixed at "7".
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        params.put("pickStationId", qcStationId);
        params.put("returnStationId", hcStationId);
        params.put("orderSource", "7");
        params.put("comboId", comboId);
        params.put("useBx", String.valueOf(WyfuType));//是否使用无忧福务 0否、1是
        LogUtils.e("点击确认用车params（分时租赁）--" + params.toString());
        XcxService.getInstance().newRzOrderSubmit(params, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String resultStr) {
                hiddenLoading();
                LogUtils.e("下单接口数据（分时租赁）--" + resultStr);

                // orderid and violaionId change only when the response carries data, so otherwise
                // they keep values from an earlier submit.
                bean = new Gson().fromJson(resultStr, NewOrderSubmitBean.class);
                if (bean != null && bean.getData() != null) {
                    orderid=bean.getData().getOrderId();
                    violaionId=bean.getData().getViolaionId();
                }


                try {
                    // ic0001 opens the new order with businessType "3" and finishes the host
                    // activity. Blocking codes ec00081, ec00148 and ec00146 open the detail dialog
                    // with a type the OK handler acts on. The other listed codes and any unknown
                    // code only show a toast.
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("businessType", "3");
                        intent.putExtra("orderId",orderid);
                        startActivity(intent);
                        if (null!=getActivity()) {
                            getActivity().finish();
                        }
                    } else if (bean.getStatus().getCode().equals("ec00026")) {
                        ToastUtils.showToast(context, "账号被锁定限制用车");
                    }else if (bean.getStatus().getCode().equals("ec00041")) {
                        ToastUtils.showToast(context, bean.getStatus().getMsg());
                    } else if (bean.getStatus().getCode().equals("ec00024")) {
                        ToastUtils.showToast(context, "还车地点不正确");
                    } else if (bean.getStatus().getCode().equals("ec00081")) {
                        businessType=bean.getData().getBusinessType();
                        if (detailDialog == null) initDetailDialog();
                        showDetailDialog("-1");//进行中的订单详情
                        detailDialog.show();
                    } else if (bean.getStatus().getCode().equals("ec00148")) {//车辆不支持网点还车
                        if (detailDialog == null) initDetailDialog();
                            showDetailDialog("5");
                            detailDialog.show();
                     }else if (bean.getStatus().getCode().equals("ec00146")) {//未处理违章订单。、事故订单、其它订单
                         // For ec00146 the inputType picks the dialog text: "0", "1" or "2". Any
                         // other inputType shows nothing.
                         if(bean.getData().getInputType().equals("0")){
                             if (detailDialog == null) initDetailDialog();
                             showDetailDialog("0");
                             detailDialog.show();
                         }else if(bean.getData().getInputType().equals("1")){
                             if (detailDialog == null) initDetailDialog();
                             showDetailDialog("1");
                             detailDialog.show();
                         }else if(bean.getData().getInputType().equals("2")){
                             if (detailDialog == null) initDetailDialog();
                             showDetailDialog("2");
                             detailDialog.show();
                         }
                    }else{
                        ToastUtils.showToast(mContext, bean.getStatus().getMsg());
                    }
                }catch (Exception e){

                }
            }

            @Override
            protected void onFailure(Call call, String message) {
                // A failed request only hides loading and logs; no toast is shown.
                hiddenLoading();
                LogUtils.e("下单接口请求失败（分时租赁）--" + message);
            }
        });
    }

    /**
     * 获取认证信息
     * 覆盖onActivityResult
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch uses only requestCode and ignores resultCode. A screen the user backs out of
        // still triggers the refresh.
        super.onActivityResult(requestCode, resultCode, data);
        //获取用户详情后，本地存储更新
        if (requestCode == REFRESH_INFO) {
            // Refetches the profile with empty params. On ic0001 it stores the three status
            // strings read by clickUseCar and caches the UserInfo. The user must tap to use the
            // car again for the new values to apply.
            HashMap<String, String> params = new HashMap<>();
            showLoading();
            UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {

                @Override
                protected void onSuccess(Call call, String s) {
                    LogUtils.e("获取用户详细信息请求数据--" + s);
                    hiddenLoading();
                    try {
                        ObjectResponse<UserInfo> response = new Gson().fromJson(s,
                                new TypeToken<ObjectResponse<UserInfo>>() {
                                }.getType());
                        if (response != null && response.getStatus().getCode().equals("ic0001")){
                            PreferencesUtil.saveString(context, YwxConstant.idStatus, response.getData().getIdStatus());
                            PreferencesUtil.saveString(context, YwxConstant.driverStatus, response.getData().getDriverStatus());
                            PreferencesUtil.saveString(context, YwxConstant.faceState, String.valueOf(response.getData().getFaceState()));
                            //保存用户信息
                            UserInfo userInfo = response.getData();
                            CacheUtil.getInstance().saveUserInfo(getActivity(), userInfo);
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                protected void onFailure(Call call, String message) {
                    hiddenLoading();
                    LogUtils.e("获取用户详细信息请求失败--" + message);
                }
            });
        }
        else if (requestCode == REFRESH_AMOUNT)
        {
            // Reloads the account figures after the deposit screen so the next deposit comparison
            // uses them.
            getUserAccountInfo();
        }
        else if (requestCode == YwxConstant.Result_Get_Huan_StationId) {
            // The picker screen leaves its choice under the hcStationId preference key. If that
            // key is absent, the current return station is kept.
            hcStationId = PreferencesUtil.getString(context, YwxConstant.hcStationId, hcStationId);
        }
    }

    //查询用户账户信息
    private void getUserAccountInfo() {
        // On ic0001 it saves zmStatus and freezingDeposit, two of the four inputs to the deposit
        // test in clickUseCar. rz_yj and isFee_rz are only read in this class, never written.
        UserService.getInstance().userAccountInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String s) {
                LogUtils.e("获取用户账户信息请求数据--" + s);
                UserAccountInfoBean bean = new Gson().fromJson(s, UserAccountInfoBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    PreferencesUtil.saveString(getActivity(), YwxConstant.zmStatus, String.valueOf(bean.getData().getZmStatus()));
                    PreferencesUtil.saveString(getActivity(), YwxConstant.freezingDeposit, bean.getData().getFreezingDeposit());
                }
            }
            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("获取用户账户信息请求失败--" + message);
            }
        });
    }

}
