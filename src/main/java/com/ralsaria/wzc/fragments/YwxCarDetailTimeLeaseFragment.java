/*
 * Shows a car's rental pricing options and places an order for that car. The host supplies data
 * through setCarDetail and the two station setters; setCarDetail builds the option list and fills
 * the insurance row, so it has to run after onCreateView has bound the views. A use-car click goes
 * through clickUseCar, which checks the network, the login cookie and verification flags cached in
 * preferences. If any check fails, it shows bottomDialog listing what is missing; otherwise
 * startSubmitOrder posts one of two order requests, chosen by tao_can_type. Reply status codes
 * lead to navigation, toasts or detailDialog, and detailDialogType tells the dialog's OK handler
 * what to do. onActivityResult refreshes the cached flags when screens opened from these dialogs
 * return.
 */
package com.ralsaria.wzc.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.ralsaria.wzc.adapter.CarDetailTimeLeaseAdapter;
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
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.http.service.XcxService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.HandlerUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.wheel.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Fragment that is also its own click listener; onClick dispatches on the clicked view's id.
 */
public class YwxCarDetailTimeLeaseFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_wuyou_content) TextView tv_wuyou_content;
    @BindView(R.id.img_wyfw) ImageView img_wyfw;
    @BindView(R.id.linear_wuyoufuwu) LinearLayout linear_wuyoufuwu;
    @BindView(R.id.tv_wuyou_mingcheng) TextView tv_wuYouFuWuName;
    @BindView(R.id.ll_wu_you_fu_wu) LinearLayout ll_wu_you_fu_wu;
    @BindView(R.id.relative_wuyoufuwu) RelativeLayout relative_wuyoufuwu;

    /**
     * Stays null until setCarDetail receives a non-null value; showYuGuDialog returns early while
     * it is null, and checkReturnStation treats null as no return-station restriction.
     */
    private CarDetailsBean.DataBean carDetail = null;
    private CarDetailTimeLeaseAdapter timeLeaseAdapter = null;
    private OptionsPickerView<String> optionsPickerView = null;
    private Context mContext = null;
    /**
     * Sent unchanged as the orderSource parameter by both submit requests.
     */
    private String orderSource = "7";
    private String useBx = "";
    private String bjmp = "0";
    /**
     * Starts as "0". Tapping option 0 sets it to "", tapping a combo sets that combo's id, and the
     * day picker sets a day count from 1 to 89. Only getOrderSubmit sends it.
     */
    private String comboId = "0";
    private ButtonDialog detailDialog = null;
    private String carId = null;
    /**
     * Holds 1 or 0 and is sent as useBx by both submit requests; clickWuYouFuWu flips it, and
     * updateViews forces 0 when the insurance openStatus is not 1.
     */
    private int WyfuType = 1;
    /**
     * Holds one of the TaoCanType constants. It starts as Fen_Shi to match option 0, which
     * initRecycleView checks, and toOrder branches on it.
     */
    private String tao_can_type = TaoCanType.Fen_Shi;
    /**
     * Both station ids come from the host through the setters; onActivityResult can replace
     * hcStationId after the station search screen returns.
     */
    private String qcStationId = null;
    private String hcStationId = null;
    String businessType = null;
    /**
     * Set from the data of the latest submit reply and read later by the detailDialog OK handler;
     * a reply without data leaves the previous values in place.
     */
    String orderid = null;
    String violaionId = null;
    private Handler handler = null;
    /**
     * Rows of the bottomDialog layout, found in initBottomDialog; clickUseCar updates them, so
     * initBottomDialog must have run first.
     */
    private RelativeLayout rl_idCard = null, rl_driver = null, rl_bao_zheng_jin = null, rl_face = null, rl_face_c = null;
    private TextView tv_idCard = null, tv_driver = null, tv_baoZhengJin = null, tv_face = null;
    private ImageView iv_idCard = null, iv_driver = null, iv_baoZhengJin = null, iv_face = null;
    private BottomDialog bottomDialog = null;
    /**
     * Request codes for startActivityForResult: REFRESH_INFO reloads user info on return, and
     * REFRESH_AMOUNT reloads account info.
     */
    private static int REFRESH_INFO = 1003;
    private static int REFRESH_AMOUNT = 1004;
    /**
     * Written by showDetailDialog and read by the detailDialog OK handler to decide what
     * confirming does.
     */
    private String detailDialogType = "";
    private NewOrderSubmitBean bean;
    private YuGuDialog yuGuDialog;

    /**
     * Taken from the fragment arguments and passed on to SearchNetworkActivity; they stay null
     * when no arguments were given.
     */
    String lat;
    String lng;
    String stationName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_car_deatil_time_lease, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if(bundle != null) {
            lat = bundle.getString("lat");
            lng = bundle.getString("lng");
            stationName = bundle.getString("return_car_stationName");
        }
        initViews();
        initHandler();
        initDetailDialog();
        initBottomDialog();
        initYuGuDialog();
        initOptionsPickerView();
        return view;
    }

    public void setQcStationId(String qcStationId) {
        this.qcStationId = qcStationId;
    }

    public void setHcStationId(String hcStationId) {
        this.hcStationId = hcStationId;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_wyfw) {
            clickWuYouFuWu();
        } else if (v.getId() == R.id.tv_use_car) {
            clickUseCar();
        } else if (v.getId() == R.id.linear_wuyoufuwu) {
            showYuGuDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initViews() {
        tv_wuyou_content.setText("");
    }

    /**
     * Builds the insurance row from the car detail's price template, which must be non-null. For
     * example, amount "2", dayPrice "30" and monthPrice "" give the text "2元/小时 30元/天".
     */
    private void updateViews() {
        CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.InsuranceBean insuranceBean = this.carDetail.getImmediatelyPriceTemplateNewAppVO().getInsurance();
        if (insuranceBean != null) {
            tv_wuYouFuWuName.setText(insuranceBean.getFeeName());
            StringBuilder sb = new StringBuilder();

            String amount = insuranceBean.getAmount();
            if (!TextUtils.isEmpty(amount)) {
                sb.append(amount).append("元/小时");
            }

            // Each price part is added only when it is non-empty. The day part always starts with
            // a space, so with an empty amount the text begins with a space.
            String dayPrice = insuranceBean.getDayPrice();
            if (!TextUtils.isEmpty(dayPrice)) {
                sb.append(" ").append(dayPrice).append("元/天");
            }

            String monthPrice = insuranceBean.getMonthPrice();
            if (TextUtils.isEmpty(monthPrice)) {
                monthPrice = "0";
            }
            // The month price may have a decimal part. An empty or missing month price counts as "0"
            // and is left out of the text.
            if (Double.parseDouble(monthPrice) > 0) {
                sb.append(" ").append(monthPrice).append("元/月");
            }

            tv_wuyou_content.setText(sb);

            // The whole row shows only when openStatus is 1, and then a buyStatus of 1 hides just
            // the img_wyfw toggle. Any other openStatus hides the row and forces WyfuType to 0, so
            // 0 is sent as useBx.
            if (insuranceBean.getOpenStatus().intValue() == 1) {
                relative_wuyoufuwu.setVisibility(View.VISIBLE);
                img_wyfw.setVisibility(View.VISIBLE);
                ll_wu_you_fu_wu.setVisibility(View.VISIBLE);
                tv_wuyou_content.setVisibility(View.VISIBLE);

                if (insuranceBean.getBuyStatus().intValue() == 1) {
                    img_wyfw.setVisibility(View.GONE);
                }
            } else {
                WyfuType = 0;
                relative_wuyoufuwu.setVisibility(View.GONE);
            }
        } else {
            ll_wu_you_fu_wu.setVisibility(View.GONE);
            img_wyfw.setVisibility(View.GONE);
            tv_wuyou_content.setVisibility(View.GONE);
        }
    }

    /**
     * The OK button only dismisses the dialog; cancel and dismiss do nothing.
     */
    private void initYuGuDialog() {
        yuGuDialog = new YuGuDialog(mContext, new DialogInterface() {
            @Override public void OkListener() {
                yuGuDialog.dismiss();
            }

            @Override public void CancelListener() {
            }

            @Override public void DismissListener() {
            }
        });
    }

    /**
     * Fills the picker with 89 entries, "1天" through "89天" (i runs from 1 to 89). The null guard
     * keeps a second call from rebuilding it.
     */
    private void initOptionsPickerView() {
        if (optionsPickerView == null) {
            List<String> dates = new ArrayList<>();
            for (int i = 1; i < 90; i++) {
                dates.add(i + "天");
            }
            optionsPickerView = new OptionsPickerView<String>(mContext);
            optionsPickerView.setTextSize(12);
            optionsPickerView.setPicker(dates);
            optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect1(int options1) {
                    // The picker index is zero-based, so adding 1 gives the day count: index 0
                    // gives 1 and index 88 gives 89. The picker opens only from an adapter item
                    // click, so timeLeaseAdapter already exists here.
                    timeLeaseAdapter.setCustomTime(options1 + 1);
                    comboId = String.valueOf(options1 + 1);
                }

                @Override
                public void onOptionsSelect2(int options1, int option2) {

                }

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {

                }
            });
        }
    }

    /**
     * Fills the title and body from the insurance fee name and content. When insurance is null,
     * the dialog shows whatever text it last had. The fee text view is hidden on every call.
     */
    private void showYuGuDialog() {
        if (carDetail == null)
            return;

        CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.InsuranceBean insuranceBean = this.carDetail.getImmediatelyPriceTemplateNewAppVO().getInsurance();
        if (insuranceBean != null) {
            yuGuDialog.setTitleText(insuranceBean.getFeeName());
            yuGuDialog.setTimeText(insuranceBean.getInsuranceContent());
        }

        yuGuDialog.getFeiyongTextView().setVisibility(View.GONE);

        yuGuDialog.show();
    }

    /**
     * Toggles WyfuType between 1 and 0 and swaps the image to match. For example, 1 becomes 0 and
     * shows img_close, and a later click makes it 1 again with img_open.
     */
    private void clickWuYouFuWu() {
        if (WyfuType == 0) {
            img_wyfw.setBackgroundResource(R.mipmap.img_open);
            WyfuType = 1;
        } else {
            img_wyfw.setBackgroundResource(R.mipmap.img_close);
            WyfuType = 0;
        }
    }

    /**
     * Only messages with what 5 are handled, shown as a toast of msg.obj; clickUseCar posts its
     * custom-day prompt this way.
     */
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 5) {
                    ToastUtils.showToast(mContext, (String) msg.obj);
                }
            }
        };
    }

    /**
     * Runs the checks in order: network, login cookie, custom-day selection, then cached
     * verification flags. It stops at the first one that fails, and the order is placed only when
     * all pass.
     */
    private void clickUseCar() {
        if (!NetworkUtils.hasInternet(mContext)) {
            ToastUtils.showToast(mContext, "请检查您的网络连接");
            return;
        }

        final String cookie = CacheUtil.getInstance().getCookie(mContext);
        LogUtils.e("---cookie--- -" + cookie);

        // An empty cookie means no login. Login opens with REFRESH_INFO, so onActivityResult
        // reloads user info when it returns.
        if (cookie.length() == 0) {
            PreferencesUtil.saveString(context, YwxConstant.GOTO_PERSON_CENTER, "");
            startActivityForResult(new Intent(mContext, LoginActivity.class), REFRESH_INFO);
            return;
        }

        // The try catches any failure while reading insurance, for example when carDetail has not
        // been set yet, so the checks still go on.
        try {
            if (carDetail.getImmediatelyPriceTemplateNewAppVO().getInsurance() != null) {
                useBx = String.valueOf(carDetail.getImmediatelyPriceTemplateNewAppVO().getInsurance().getOpenStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Blocks the order only when tao_can_type is Custom_Time and comboId is empty; every other
        // type passes this check.
        if (tao_can_type.equals(TaoCanType.Custom_Time) && TextUtils.isEmpty(comboId)) {
            handler.sendMessage(HandlerUtil.createMessage(5, "请设置自定义天数"));
            return;
        }

        // The flags are read from preferences as cached by onActivityResult and
        // getUserAccountInfo; nothing is fetched from the server here.
        String idStatus = PreferencesUtil.getString(mContext, YwxConstant.idStatus, "");
        String driverStatus = PreferencesUtil.getString(mContext, YwxConstant.driverStatus, "");
        String faceState = PreferencesUtil.getString(mContext, YwxConstant.faceState, "");
        String appFaceRegist = PreferencesUtil.getString(mContext, YwxConstant.appFaceRegist, "");
        String zmStatus = PreferencesUtil.getString(mContext, YwxConstant.zmStatus, "");
        // Missing deposit amounts default to "0". A missing required deposit defaults to "", which
        // the check below reads as not covered.
        String freezingDeposit = PreferencesUtil.getString(mContext, YwxConstant.freezingDeposit, "0");
        String fsYj = PreferencesUtil.getString(mContext, "fs_yj", "");
        String isFeeFs = PreferencesUtil.getString(context, "isFee_fs", "0");
        // An idStatus or driverStatus of "1" or "5" counts as passed: the prompt text is hidden,
        // the check icon shows and the row gets the green background.
        if (idStatus.equals("1") || idStatus.equals("5")) {
            tv_idCard.setVisibility(View.GONE);
            iv_idCard.setVisibility(View.VISIBLE);
            rl_idCard.setBackgroundResource(R.drawable.bg_radius_green6);
        } else {
            tv_idCard.setVisibility(View.VISIBLE);
            iv_idCard.setVisibility(View.GONE);
        }
        if (driverStatus.equals("1") || driverStatus.equals("5")) {
            tv_driver.setVisibility(View.GONE);
            iv_driver.setVisibility(View.VISIBLE);
            rl_driver.setBackgroundResource(R.drawable.bg_radius_green6);
        } else {
            tv_driver.setVisibility(View.VISIBLE);
            iv_driver.setVisibility(View.GONE);
        }
        // True when freezingDeposit is at least fsYj. For example, "500" against "300" passes. An
        // empty fsYj turns the threshold into Float.MAX_VALUE, so any finite amount fails. A
        // non-numeric string makes parseFloat throw NumberFormatException.
        boolean baoZhengJin1 = (Float.parseFloat(freezingDeposit) >= (TextUtils.isEmpty(fsYj) ? Float.MAX_VALUE : Float.parseFloat(fsYj)));
        // Either condition is enough. This second one needs both isFee_fs and zmStatus to be "1".
        boolean baoZhengJin2 = (isFeeFs.equals("1") && zmStatus.equals("1"));
        boolean baoZhengJin = false;
        if (baoZhengJin1 || baoZhengJin2) {
            baoZhengJin = true;
        }
        LogUtils.e("需要支付保证金数额--" + fsYj + "--已支付保证金数额" + freezingDeposit);
        if (baoZhengJin) {
            tv_baoZhengJin.setVisibility(View.GONE);
            iv_baoZhengJin.setVisibility(View.VISIBLE);
            rl_bao_zheng_jin.setBackgroundResource(R.drawable.bg_radius_green6);
        } else {
            tv_baoZhengJin.setVisibility(View.VISIBLE);
            iv_baoZhengJin.setVisibility(View.GONE);
        }
        LogUtils.e("APP注册人脸识别开关 1-启用 0-未启用appFaceRegist--" + appFaceRegist);
        LogUtils.e("faceState0待审核 1已认证 2 审核失败3 未上传4人脸识别待审核--" + faceState);
        // The face row is updated only when appFaceRegist is "1"; otherwise its container
        // rl_face_c is hidden.
        if (appFaceRegist.equals("1")) {
            if (faceState.equals("1")) {
                tv_face.setVisibility(View.GONE);
                iv_face.setVisibility(View.VISIBLE);
                rl_face.setBackgroundResource(R.drawable.bg_radius_green6);
            }else{
                tv_face.setVisibility(View.VISIBLE);
                iv_face.setVisibility(View.GONE);
            }
        }else{
            rl_face_c.setVisibility(View.GONE);
        }
        // With face registration on, the order needs the id, driver, baoZhengJin and faceState "1"
        // checks; otherwise only the first three. Any failure shows bottomDialog, whose rows were
        // just updated to mark what is missing.
        if (appFaceRegist.equals("1")) {
            if (!(idStatus.equals("1") || idStatus.equals("5")) || !(driverStatus.equals("1") || driverStatus.equals("5")) || !baoZhengJin || !faceState.equals("1")) {
                bottomDialog.show();
                return;
            }
        }else{
            if (!(idStatus.equals("1") || idStatus.equals("5")) || !(driverStatus.equals("1") || driverStatus.equals("5")) || !baoZhengJin) {
                bottomDialog.show();
                return;
            }
        }
        //下单
        startSubmitOrder();
    }

    /**
     * Cars restricted to their pickup station first get a confirmation dialog of type "3", whose
     * OK calls toOrder; all other cars go straight to toOrder.
     */
    private void startSubmitOrder() {
        if (checkReturnStation()) {
            showDetailDialog("3");
        } else {
            toOrder();
        }
    }

    /**
     * Fen_Shi uses the postpaid request; every other tao_can_type uses the combo request, which
     * also sends comboId.
     */
    private void toOrder() {
        if (tao_can_type.equals(TaoCanType.Fen_Shi)) {
            newOrderSubmitOfPostpaid();
        } else {
            getOrderSubmit();
        }
    }

    /**
     * True only when the car type details exist and getReturnStationNum() is 1.
     */
    private boolean checkReturnStation() {
        return (carDetail != null && carDetail.getImmediatelyCarTypeDetailsModelVO() != null &&
                carDetail.getImmediatelyCarTypeDetailsModelVO().getReturnStationNum() == 1);
    }

    /**
     * 立即用车点击确认
     */
    private void getOrderSubmit() {
        showLoading();
        // The useBx parameter is taken from WyfuType, not from the useBx field that clickUseCar
        // fills.
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        params.put("pickStationId", qcStationId);
        params.put("returnStationId", hcStationId);
        params.put("comboId", comboId);
        params.put("orderSource", orderSource);
        params.put("useBx", String.valueOf(WyfuType));
        LogUtils.e("点击确认用车params（套餐，天数）--" + params.toString());
        XcxService.getInstance().orderSubmit(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                hiddenLoading();
                LogUtils.e("下单接口请求失败（套餐，天数）--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                hiddenLoading();
                LogUtils.e("下单接口数据（套餐，天数）--" + data);
                // Gson returns null for empty input. An empty response is ignored before the
                // status read below.
                bean = new Gson().fromJson(data, NewOrderSubmitBean.class);
                if (bean != null) {
                    if (bean.getData() != null) {
                        orderid = bean.getData().getOrderId();
                        violaionId = bean.getData().getViolaionId();
                    }
                }
                if (bean == null) {
                    return;
                }
                // On "ic0001" the fragment opens order details with businessType "3" and finishes
                // the host activity. Each other listed code maps to a toast or a detailDialog
                // type: ec00081 to "-1", ec00148 to "5", and ec00146 to the reply's inputType.
                // Unlisted codes show the server message.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("orderId", orderid);
                    intent.putExtra("businessType", "3");
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (bean.getStatus().getCode().equals("ec00026")) {
                    ToastUtils.showToast(context, "账号被锁定限制用车");
                } else if (bean.getStatus().getCode().equals("ec00041")) {
                    ToastUtils.showToast(context, bean.getStatus().getMsg());
                } else if (bean.getStatus().getCode().equals("ec00024")) {
                    ToastUtils.showToast(context, "还车地点不正确");
                } else if (bean.getStatus().getCode().equals("ec00081")) {
                    // Reads data without a null check; the ec00081 branch depends on the reply
                    // carrying data.
                    businessType = bean.getData().getBusinessType();
                    // detailDialog is normally built in onCreateView; this check builds it if it
                    // is still null.
                    if (detailDialog == null) {
                        initDetailDialog();
                    }
                    showDetailDialog("-1");
                    detailDialog.show();
                } else if (bean.getStatus().getCode().equals("ec00148")) {
                    if (detailDialog == null) {
                        initDetailDialog();
                    }
                    showDetailDialog("5");
                    detailDialog.show();
                } else if (bean.getStatus().getCode().equals("ec00146")) {//违章提醒
                    // An inputType other than "0", "1" or "2" shows nothing.
                    if (bean.getData().getInputType().equals("0")) {
                        if (detailDialog == null) {
                            initDetailDialog();
                        }
                        showDetailDialog("0");
                        detailDialog.show();
                    } else if (bean.getData().getInputType().equals("1")) {
                        if (detailDialog == null) {
                            initDetailDialog();
                        }
                        showDetailDialog("1");
                        detailDialog.show();
                    } else if (bean.getData().getInputType().equals("2")) {
                        if (detailDialog == null) {
                            initDetailDialog();
                        }
                        showDetailDialog("2");
                        detailDialog.show();
                    }
                } else {
                    ToastUtils.showToast(mContext, bean.getStatus().getMsg());
                }

            }
        });
    }

    /**
     * 立即用车点击确认
     */
    private void newOrderSubmitOfPostpaid() {
        // Differs from getOrderSubmit in three ways: it sends no comboId, it goes to HomeActivity
        // with FLAG_ACTIVITY_NEW_TASK on success without finishing the activity, and it has no
        // separate ec00024 branch, so that code falls to the generic server-message toast.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        params.put("pickStationId", qcStationId);
        params.put("returnStationId", hcStationId);
        params.put("orderSource", orderSource);
        params.put("useBx", String.valueOf(WyfuType));
        LogUtils.e("点击确认用车params（分时租赁）--" + params.toString());
        XcxService.getInstance().newOrderSubmitOfPostpaid(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                hiddenLoading();
                LogUtils.e("下单接口请求失败（分时租赁）--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                hiddenLoading();
                LogUtils.e("下单接口数据（分时租赁）--" + data);
                bean = new Gson().fromJson(data, NewOrderSubmitBean.class);
                if (bean != null) {
                    if (bean.getData() != null) {
                        orderid = bean.getData().getOrderId();
                        violaionId = bean.getData().getViolaionId();
                    }
                }
                // The try wraps all status handling and the empty catch swallows exceptions, for
                // example a null bean or status, so such replies end with no message.
                try {
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        Intent intent = new Intent(mContext, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (bean.getStatus().getCode().equals("ec00026")) {
                        ToastUtils.showToast(context, "账号被锁定限制用车");
                    } else if (bean.getStatus().getCode().equals("ec00041")) {
                        ToastUtils.showToast(context, bean.getStatus().getMsg());
                    } else if (bean.getStatus().getCode().equals("ec00081")) {
                        businessType = bean.getData().getBusinessType();
                        if (detailDialog == null) {
                            initDetailDialog();
                        }
                        showDetailDialog("-1");
                        detailDialog.show();
                    } else if (bean.getStatus().getCode().equals("ec00146")) {//违章提醒
                        if (bean.getData().getInputType().equals("0")) {
                            if (detailDialog == null) {
                                initDetailDialog();
                            }
                            showDetailDialog("0");
                            detailDialog.show();
                        } else if (bean.getData().getInputType().equals("1")) {
                            if (detailDialog == null) {
                                initDetailDialog();
                            }
                            showDetailDialog("1");
                            detailDialog.show();
                        } else if (bean.getData().getInputType().equals("2")) {
                            if (detailDialog == null) {
                                initDetailDialog();
                            }
                            showDetailDialog("2");
                            detailDialog.show();
                        }
                    } else if (bean.getStatus().getCode().equals("ec00148")) {
                        if (detailDialog == null) {
                            initDetailDialog();
                        }
                        showDetailDialog("5");
                        detailDialog.show();
                    } else {
                        ToastUtils.showToast(mContext, bean.getStatus().getMsg());
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * The dialog is constructed with one layout id, but its window content is then replaced by the
     * dialog_use_carzg view. Its rows are kept in fields for clickUseCar. Each action button opens
     * a screen for a result and dismisses the dialog.
     */
    private void initBottomDialog() {
        bottomDialog = new BottomDialog(mContext, R.layout.activity_car_detail);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setCancelable(true);
        bottomDialog.dismiss();
        Window window = bottomDialog.getWindow();

        View view = View.inflate(mContext, R.layout.dialog_use_carzg, null);
        rl_idCard = (RelativeLayout) view.findViewById(R.id.rl_idCard);
        rl_driver = (RelativeLayout) view.findViewById(R.id.rl_driver);
        rl_bao_zheng_jin = (RelativeLayout) view.findViewById(R.id.rl_bao_zheng_jin);
        rl_face = (RelativeLayout) view.findViewById(R.id.rl_face);//人脸识别
        rl_face_c = (RelativeLayout) view.findViewById(R.id.rl_face_c);//人脸识别

        tv_idCard = (TextView) view.findViewById(R.id.tv_idCard);
        tv_driver = (TextView) view.findViewById(R.id.tv_driver);
        tv_baoZhengJin = (TextView) view.findViewById(R.id.tv_bao_zheng_jin);
        tv_face = (TextView) view.findViewById(R.id.tv_face);

        iv_idCard = (ImageView) view.findViewById(R.id.iv_idCard);
        iv_driver = (ImageView) view.findViewById(R.id.iv_driver);
        iv_baoZhengJin = (ImageView) view.findViewById(R.id.iv_baoZhengJin);
        iv_face = (ImageView) view.findViewById(R.id.iv_face);
        // With a null window, the view is never attached, but the row fields are still set, so
        // clickUseCar can update them.
        if (window != null) {
            window.setWindowAnimations(R.style.share_animation);
            window.setContentView(view);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Opens PaymentDepositActivity with the cached isFee_fs flag. On return, REFRESH_AMOUNT
        // makes getUserAccountInfo refresh freezingDeposit and zmStatus for the next check.
        view.findViewById(R.id.tv_bao_zheng_jin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PaymentDepositActivity.class);
                intent.putExtra("carId", carId);
                intent.putExtra("businessType", "0");
                intent.putExtra("isFee", PreferencesUtil.getString(context, "isFee_fs", "0"));
                startActivityForResult(intent, REFRESH_AMOUNT);
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        view.findViewById(R.id.linear_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The id and driver buttons open the same activity, with index "1" and "2", for
        // REFRESH_INFO.
        view.findViewById(R.id.tv_idCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, IdentityAuthenticationActivity.class);
                intent.putExtra("index", "1");
                startActivityForResult(intent, REFRESH_INFO);
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        view.findViewById(R.id.tv_driver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, IdentityAuthenticationActivity.class);
                intent.putExtra("index", "2");
                startActivityForResult(intent, REFRESH_INFO);
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Face capture also returns with REFRESH_INFO, so faceState is reloaded afterwards.
        view.findViewById(R.id.tv_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FaceActivity.class);
                intent.putExtra("index", "3");
                intent.putExtra("type", "1");
                startActivityForResult(intent, REFRESH_INFO);
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The OK handler hides the dialog, then acts on detailDialogType. "3" calls toOrder and
     * returns; "-1" opens order details only when orderid is non-null; "0", "1" and "2" open
     * IllegalDetailsActivity with violaionId; "5" opens station search. "4" only hides the dialog,
     * and cancel and dismiss do nothing.
     */
    private void initDetailDialog() {
        detailDialog = new ButtonDialog(mContext, new DialogInterface() {
            @Override
            public void OkListener() {
                detailDialog.hide();
                if (detailDialogType.equals("3")) {
                    toOrder();
                    return;
                }
                if (detailDialogType.equals("-1")) {
                    if (orderid != null) {
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("orderId", orderid);
                        intent.putExtra("businessType", "3");
                        startActivity(intent);
                    }
                }
                if (detailDialogType.equals("0") || detailDialogType.equals("1") || detailDialogType.equals("2")) {
                    Intent intent1 = new Intent(mContext, IllegalDetailsActivity.class);
                    intent1.putExtra("illegalId", violaionId);
                    startActivity(intent1);
                }
                if (detailDialogType.equals("5")) {
                    Intent intent1 = new Intent(context, SearchNetworkActivity.class);
                    intent1.putExtra("return_car_stationId", hcStationId);
                    intent1.putExtra("lat", lat);
                    intent1.putExtra("lng", lng);

                    intent1.putExtra(YwxConstant.qhtype, "shouye_huan");
                    intent1.putExtra("return_car_stationName", stationName);
                    intent1.putExtra("carId", carId);
                    intent1.putExtra("ggtype", "");
                    // The result returns through onActivityResult, which reads the chosen station
                    // id from preferences.
                    startActivityForResult(intent1, YwxConstant.Result_Get_Huan_StationId);
                }
            }

            @Override
            public void CancelListener() {
            }

            @Override
            public void DismissListener() {
            }
        });
        detailDialog.setOkButton("确认");
        detailDialog.setCancelBtnText("取消");
    }

    /**
     * Records the type for the OK handler and sets the title and message. A type not listed keeps
     * the previous texts. Type "4" is a notice that hides the cancel button.
     */
    private void showDetailDialog(String type) {
        detailDialogType = type;
        detailDialog.setCancelBtnText("取消");
        switch (type) {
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
            case "3":
                detailDialog.setTitleText("提示");
                detailDialog.setMsgText("该车辆为原点取还车辆，还车网点默认同取车网点不可更改，如需在其他网点还车，请重新选择其他车辆");
                break;
            case "4":
                detailDialog.hideCancelButton();
                detailDialog.setTitleText("用车提醒");
                detailDialog.setMsgText("在套餐时段内下单，才能享受该套餐优惠");
                break;
            case "5":
                detailDialog.setTitleText("用车提醒");
                detailDialog.setMsgText("车辆不支持该还车网点还车，请重新选择还车网点");
                break;
        }
        if (detailDialog.isShowing()) {
            detailDialog.hide();
        }
        detailDialog.show();
    }

    /**
     * String constants for tao_can_type, compared with equals.
     */
    interface TaoCanType {
        String Custom_Time = "Custom_Time";
        String Tao_Can = "Tao_Can";
        String Fen_Shi = "Fen_Shi";
    }

    public CarDetailsBean.DataBean getCarDetail() {
        return carDetail;
    }

    /**
     * A null argument is ignored and the previous detail is kept. The call must come after
     * onCreateView, because it uses recyclerView and the bound views.
     */
    public void setCarDetail(CarDetailsBean.DataBean carDetail) {
        if (carDetail == null)
            return;

        this.carDetail = carDetail;


        carId = this.carDetail.getCarId();
        initRecycleView();
        updateViews();
    }

    /**
     * Row 0 is the Fen_Shi option and is checked first. Row n from 1 upward maps to comboInfoList
     * index n-1; for example, row 2 uses list index 1.
     */
    private void initRecycleView() {
        timeLeaseAdapter = new CarDetailTimeLeaseAdapter(this.carDetail.getImmediatelyPriceTemplateNewAppVO().getComboInfoList(), context);
        timeLeaseAdapter.setCarDetail(carDetail);
        timeLeaseAdapter.check(0);
        recyclerView.setAdapter(timeLeaseAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        timeLeaseAdapter.setOnItemClickListener(new CarDetailTimeLeaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                timeLeaseAdapter.check(position);
                if (position == 0) {
                    tao_can_type = TaoCanType.Fen_Shi;
                    // Fen_Shi clears comboId to "" and resets the adapter's custom time to -1.
                    comboId = "";
                    timeLeaseAdapter.setCustomTime(-1);
                } else {
                    tao_can_type = TaoCanType.Tao_Can;

                    // get(position - 1) runs before the list null check that follows, so that
                    // check does not stop a null list from throwing.
                    CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.ComboInfoListBean bean = carDetail.getImmediatelyPriceTemplateNewAppVO().getComboInfoList().get(position - 1);
                    if (carDetail.getImmediatelyPriceTemplateNewAppVO().getComboInfoList() != null && bean != null) {
                        comboId = bean.getComboId();
                    }
                    timeLeaseAdapter.setCustomTime(-1);

                    // A type 2 combo whose startHour is later than the current hour shows notice
                    // "4". For example, startHour 20 at 14:00 shows it, and at 21:00 it does not.
                    if (bean != null && bean.getType() == 2) {
                        if(bean.getStartHour() > Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                            showDetailDialog("4");
                        }
                    }
                }

                // A click on the tv_tian view also opens the day picker, whose selection then
                // overwrites comboId with a day count.
                if (view.getId() == R.id.tv_tian) {
                    optionsPickerView.show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFRESH_INFO) {//修改资料
            // User info is requested with an empty parameter map.
            Map<String, String> map = new HashMap<>();
            showLoading();
            UserService.getInstance().getUserInfo(map, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String msg) {
                    hiddenLoading();
                    LogUtils.e("获取用户详细信息请求失败--" + msg);
                }

                @Override
                protected void onSuccess(Call call, String data) {
                    LogUtils.e("获取用户详细信息请求数据--" + data);
                    hiddenLoading();
                    try {
                        ObjectResponse<UserInfo> response = new Gson().fromJson(data, new TypeToken<ObjectResponse<UserInfo>>() {
                        }.getType());
                        if (response != null) {
                            // On "ic0001" it stores idStatus, driverStatus and faceState in
                            // preferences, where clickUseCar reads them, and caches the whole
                            // UserInfo. Parse or null errors are swallowed by the empty catch.
                            if (response.getStatus().getCode().equals("ic0001")) {
                                PreferencesUtil.saveString(context, YwxConstant.idStatus, response.getData().getIdStatus());
                                PreferencesUtil.saveString(context, YwxConstant.driverStatus, response.getData().getDriverStatus());
                                PreferencesUtil.saveString(context, YwxConstant.faceState, String.valueOf(response.getData().getFaceState()));
                                UserInfo userInfo = response.getData();
                                CacheUtil.getInstance().saveUserInfo(getActivity(), userInfo);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else if (requestCode == REFRESH_AMOUNT) {
            getUserAccountInfo();
        }else if (requestCode == YwxConstant.Result_Get_Huan_StationId) {
            // Reads the chosen return station from preferences, falling back to the current
            // hcStationId when none is stored.
            String return_car_stationId = PreferencesUtil.getString(context, YwxConstant.hcStationId, hcStationId);
            setHcStationId(return_car_stationId);
        }

    }

    private void getUserAccountInfo() {
        // Called with null params and no loading indicator. On success it stores the two values
        // that the baoZhengJin check in clickUseCar reads.
        UserService.getInstance().userAccountInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取用户账户信息请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("获取用户账户信息请求数据--" + data);
                UserAccountInfoBean bean = new Gson().fromJson(data, UserAccountInfoBean.class);
                // A parse that returns null bean or status is ignored. Only the deposit and
                // zmStatus preferences are updated.
                if (bean == null || bean.getStatus() == null) {
                    return;
                }
                if (bean.getStatus().getCode().equals("ic0001")) {
                    PreferencesUtil.saveString(getActivity(), YwxConstant.zmStatus, String.valueOf(bean.getData().getZmStatus()));
                    PreferencesUtil.saveString(getActivity(), YwxConstant.freezingDeposit, bean.getData().getFreezingDeposit());
                } else {
                    // Non-success codes show the server message and leave the cached values
                    // unchanged.
                    ToastUtils.showToast(getContext(), bean.getStatus().getMsg());
                }
            }
        });
    }
}
