/*
 * Shows a bottom-sheet checklist of the steps needed before using a car: identity check, driver
 * licence, deposit and an optional face check. setOrderData fills the deposit rows from the order,
 * then getUserInfo fetches the user from UserService; on the success code the statuses go into
 * preferences and updateUserInfo reads them back to mark each row done (selected, check icon
 * shown, action button hidden). Once every required step is done the dialog dismisses itself.
 * Clicks on unfinished rows open IdentityAuthenticationActivity, start a payment through PayUtils,
 * or pass "face" to the AuthCallBackListener, which must be set before deposit or face clicks.
 */
package com.ralsaria.wzc.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PayUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UseCarAuthDialog extends Dialog implements View.OnClickListener {

    private BaseActivity mActivity;
    private LinearLayout ll_close;
    private RelativeLayout rl_id_card;
    private TextView tv_id_card_btn;
    private ImageView iv_id_card;
    private RelativeLayout rl_driver;
    private TextView tv_driver_btn;
    private ImageView iv_driver;
    private LinearLayout ll_deposit;
    private TextView tv_deposit_des;
    private LinearLayout ll_deposit_des;
    private LinearLayout ll_deposit_free;
    private LinearLayout ll_deposit_cash;
    private TextView tv_deposit_cash;
    private ImageView iv_deposit_cash;
    private TextView tv_deposit_free;
    private TextView tv_deposit_btn;
    private ImageView iv_deposit;
    private RelativeLayout rl_face;
    private TextView tv_face_btn;
    private ImageView iv_face;
    private LinearLayout ll_face_item;
    private TextView tv_phone;
    private View view;
    private AuthCallBackListener callBackListener;
    /**
     * Chooses the deposit text: 1 shows the single line tv_deposit_des, any other value shows the
     * ll_deposit_des block.
     */
    private int type = 1;
    // 1 信用免押金   2 缴押金
    private int depositType = 1;
    /**
     * Must be set through setOrderData before updateUserInfo runs or the deposit and face rows are
     * clicked, since all of them read it.
     */
    private OrderDetails orderData;

    public UseCarAuthDialog(BaseActivity mActivity) {
        super(mActivity, R.style.DialogStyle);
        this.mActivity = mActivity;
        view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_use_car_auth, null);
        setContentView(view);
        // 设置点击外部是否可以隐藏
        setCanceledOnTouchOutside(true);

        // 修改dialog显示位置，修改弹出动画
        Window window = this.getWindow();
        // Bottom gravity plus a width equal to the screen width gives a full-width bottom sheet
        // whose height follows its content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.my_dialog_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = CommonUtils.getScreenWidth(mActivity);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Runs after setContentView so that $ can find the child views of the inflated layout.
        initView();
    }

    public void setType(int type) {
        if (type == 1) {
            tv_deposit_des.setVisibility(View.VISIBLE);
            ll_deposit_des.setVisibility(View.GONE);
        } else {
            tv_deposit_des.setVisibility(View.GONE);
            ll_deposit_des.setVisibility(View.VISIBLE);
        }
        // Kept so that setOrderData applies the same description choice again later.
        this.type = type;
    }

    public void setCallBackListener(AuthCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    private void initView() {
        ll_close = $(R.id.ll_close);
        rl_id_card = $(R.id.rl_id_card);
        tv_id_card_btn = $(R.id.tv_id_card_btn);
        iv_id_card = $(R.id.iv_id_card);
        rl_driver = $(R.id.rl_driver);
        tv_driver_btn = $(R.id.tv_driver_btn);
        iv_driver = $(R.id.iv_driver);
        ll_deposit = $(R.id.ll_deposit);
        tv_deposit_des = $(R.id.tv_deposit_des);
        ll_deposit_des = $(R.id.ll_deposit_des);
        ll_deposit_free = $(R.id.ll_deposit_free);
        ll_deposit_cash = $(R.id.ll_deposit_cash);
        tv_deposit_cash = $(R.id.tv_deposit_cash);
        iv_deposit_cash = $(R.id.iv_deposit_cash);
        tv_deposit_free = $(R.id.tv_deposit_free);
        tv_deposit_btn = $(R.id.tv_deposit_btn);
        iv_deposit = $(R.id.iv_deposit);
        ll_face_item = $(R.id.ll_face_item);
        rl_face = $(R.id.rl_face);
        tv_face_btn = $(R.id.tv_face_btn);
        iv_face = $(R.id.iv_face);
        tv_phone = $(R.id.tv_phone);
        ll_close.setOnClickListener(this);
        rl_id_card.setOnClickListener(this);
        rl_driver.setOnClickListener(this);
        ll_deposit_free.setOnClickListener(this);
        ll_deposit_cash.setOnClickListener(this);
        tv_deposit_btn.setOnClickListener(this);
        rl_face.setOnClickListener(this);
    }


    public void setOrderData(OrderDetails data) {
        this.orderData = data;
        // yjStatus "2" counts as deposit paid: the row is selected, the pay button hidden and the
        // check icon shown; any other value shows the payment options.
        if (!orderData.yjStatus.equals("2")) {
            ll_deposit.setSelected(false);
            if (type == 1) {
                tv_deposit_des.setVisibility(View.VISIBLE);
                ll_deposit_des.setVisibility(View.GONE);
            } else {
                tv_deposit_des.setVisibility(View.GONE);
                ll_deposit_des.setVisibility(View.VISIBLE);
            }
            // isFee 1 offers the credit-free option and keeps the earlier depositType choice; e.g.
            // clxyf 600 gives "信用免押金（芝麻分在600分以上）".
            if (orderData.isFee == 1) {
                ll_deposit_free.setVisibility(View.VISIBLE);
                tv_deposit_free.setText("信用免押金（芝麻分在" + orderData.clxyf + "分以上）");
                iv_deposit_cash.setVisibility(View.VISIBLE);
                if (depositType == 1) {
                    ll_deposit_free.setSelected(true);
                    ll_deposit_cash.setSelected(false);
                } else {
                    ll_deposit_free.setSelected(false);
                    ll_deposit_cash.setSelected(true);
                }
            } else {
                ll_deposit_free.setSelected(false);
                // Without the free option, depositType is forced to 2 so the pay button always
                // takes the cash path.
                depositType = 2;
                ll_deposit_free.setVisibility(View.GONE);
                iv_deposit_cash.setVisibility(View.GONE);
            }
            // e.g. yj "500" gives "缴押金（500元）".
            tv_deposit_cash.setText("缴押金（" + orderData.yj + "元）");
            tv_deposit_btn.setVisibility(View.VISIBLE);
            iv_deposit.setVisibility(View.GONE);
        } else {
            ll_deposit.setSelected(true);
            tv_deposit_des.setVisibility(View.VISIBLE);
            ll_deposit_des.setVisibility(View.GONE);

            tv_deposit_btn.setVisibility(View.GONE);
            iv_deposit.setVisibility(View.VISIBLE);
        }
        // The request is asynchronous; the identity, driver and face rows refresh only when a
        // success response arrives.
        getUserInfo();

        String phone = "";
        // The contact phone is preferred, and companyContact is used when it is null or empty.
        if (!TextUtils.isEmpty(this.orderData.contactPhone)) {
            phone = this.orderData.contactPhone;
        } else {
            phone = this.orderData.companyContact;
        }
        tv_phone.setText(phone);
    }

    private void updateUserInfo() {
        // getUserInfo writes these values just before calling this method; "1" or "5" counts as
        // verified, and the default "" counts as not verified.
        String idStatus = PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "");
        String driverStatus = PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "");
        if (idStatus.equals("1") || idStatus.equals("5")) {
            rl_id_card.setSelected(true);
            tv_id_card_btn.setVisibility(View.GONE);
            iv_id_card.setVisibility(View.VISIBLE);
        } else {
            rl_id_card.setSelected(false);
            tv_id_card_btn.setVisibility(View.VISIBLE);
            iv_id_card.setVisibility(View.GONE);
        }
        if (driverStatus.equals("1") || driverStatus.equals("5")) {
            rl_driver.setSelected(true);
            tv_driver_btn.setVisibility(View.GONE);
            iv_driver.setVisibility(View.VISIBLE);
        } else {
            rl_driver.setSelected(false);
            tv_driver_btn.setVisibility(View.VISIBLE);
            iv_driver.setVisibility(View.GONE);
        }
        String appFaceOrder = PreferencesUtil.getString(mActivity, YwxConstant.appFaceOrder, "");
        // Only "1" shows the face row, with certifyStatus 1 marking it done; any other value hides
        // it.
        if (appFaceOrder.equals("1")) {
            ll_face_item.setVisibility(View.VISIBLE);
            if (orderData.certifyStatus == 1) {
                rl_face.setSelected(true);
                tv_face_btn.setVisibility(View.GONE);
                iv_face.setVisibility(View.VISIBLE);
            } else {
                rl_face.setSelected(false);
                tv_face_btn.setVisibility(View.VISIBLE);
                iv_face.setVisibility(View.GONE);
            }
        }else{
            ll_face_item.setVisibility(View.GONE);
        }

        // Closes the dialog only when identity and licence are verified, the deposit is paid, and
        // face is either not required ("0") or required and certified; isShowing guards against
        // dismissing a dialog that is not shown.
        if ((idStatus.equals("1") || idStatus.equals("5")) && (driverStatus.equals("1") || driverStatus.equals("5"))
                && orderData.yjStatus.equals("2")&& (appFaceOrder.equals("0")||(appFaceOrder.equals("1")&& orderData.certifyStatus==1)))
            if (isShowing()) dismiss();
    }


    //获取用户信息
    private void getUserInfo() {
        Map<String, String> params = new HashMap<String, String>();

        UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String body) {
                LogUtils.e("获取用户详细信息请求数据--" + body);
                Gson gson = new Gson();
                // The TypeToken keeps the generic UserInfo type, so Gson builds a typed
                // ObjectResponse instead of raw maps.
                ObjectResponse<UserInfo> response = gson.fromJson(body, new TypeToken<ObjectResponse<UserInfo>>() {
                }.getType());
                if (response != null) {
                    // Only "ic0001" counts as success; any other code leaves the preferences and
                    // rows unchanged.
                    if (response.getStatus().getCode().equals("ic0001")) {

                        PreferencesUtil.saveString(mActivity, YwxConstant.idStatus, response.getData().getIdStatus());
                        PreferencesUtil.saveString(mActivity, YwxConstant.driverStatus, response.getData().getDriverStatus());
                        PreferencesUtil.saveString(mActivity, YwxConstant.faceState, String.valueOf(response.getData().getFaceState()));

                        UserInfo userInfo = response.getData();
                        // The full UserInfo is cached as well, in addition to the three status
                        // strings above.
                        CacheUtil.getInstance().saveUserInfo(mActivity, userInfo);
                        updateUserInfo();
                    }
                }
            }

            @Override
            protected void onFailure(Call call, String body) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.rl_id_card:
                // A selected row is already verified, so the click does nothing.
                if (rl_id_card.isSelected()) {
                    break;
                }
                Intent intent = new Intent(mActivity, IdentityAuthenticationActivity.class);
                intent.putExtra("index", "1");//认证身份
                // "index" picks the step in the authentication screen: "1" for identity here, "2"
                // for the licence below.
                intent.putExtra("type", "grzx");
                mActivity.startActivity(intent);
                break;
            case R.id.rl_driver:
                if (rl_driver.isSelected()) {
                    break;
                }
                Intent intent2 = new Intent(mActivity, IdentityAuthenticationActivity.class);
                intent2.putExtra("type", "grzx");
                intent2.putExtra("index", "2");//认证身份
                mActivity.startActivity(intent2);
                break;
            case R.id.ll_deposit_free:
                // Choosing a deposit mode only records it and moves the highlight; payment starts
                // from tv_deposit_btn.
                depositType = 1;
                ll_deposit_free.setSelected(true);
                ll_deposit_cash.setSelected(false);
                break;
            case R.id.ll_deposit_cash:
                depositType = 2;
                ll_deposit_free.setSelected(false);
                ll_deposit_cash.setSelected(true);
                break;
            case R.id.tv_deposit_btn:
                // A successful payment forwards PayUtils' backType to callBackListener.
                PayUtils payUtils = new PayUtils(mActivity, new PayUtils.PayCallBackListener() {
                    @Override
                    public void success(String backType) {
                        callBackListener.callBack(backType);
                    }
                });
                payUtils.setType(0);
                payUtils.setBackType("yy_yj");
                Map<String, String> map = new HashMap<>();
                // depositType 1 creates a freeze order keyed by appOrderId; otherwise the pay
                // dialog is shown for the yj amount with orderId and consumType "27".
                if (depositType == 1) {
                    map.put("appOrderId", orderData.orderId);
                    payUtils.createFreezeOrder(map, 2);
                } else {
                    payUtils.setType(0);
                    map.put("orderId", orderData.orderId);
                    map.put("consumType", "27");
                    payUtils.showPayDialog(orderData.yj, map);
                }
                break;
            case R.id.rl_face:
                // The face step is allowed only after identity and then licence are verified; a
                // toast names the first step that is missing.
                if (!rl_id_card.isSelected()) {
                    mActivity.showToast("请先认证身份信息");
                    break;
                }
                if (!rl_driver.isSelected()) {
                    mActivity.showToast("请先认证驾驶证信息");
                    break;
                }
                if (rl_face.isSelected()) {
                    break;
                }
                // The dialog does not start the face check itself; it hands "face" to the
                // listener.
                callBackListener.callBack("face");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The return type is inferred from the assignment target, so no cast is needed; a mismatched
     * view type throws ClassCastException at the call site.
     */
    public <T extends View> T $(int id) {
        return findViewById(id);
    }

    public interface AuthCallBackListener {
        /**
         * Receives either "face" or the backType that PayUtils reports after a payment.
         */
        void callBack(String backType);
    }
}
