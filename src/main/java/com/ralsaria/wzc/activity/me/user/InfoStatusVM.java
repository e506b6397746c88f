/*
 * Turns stored verification codes into row text and decides what a tap on each row does. On each
 * resume it first paints the ID, licence and face rows from the cached preference codes. It then
 * requests user info and account info, and their callbacks write fresh codes back to preferences
 * and repaint. Cached text therefore shows until the replies arrive. The preference keys are the
 * state shared by the callbacks, showStatus and jumpPage, which reads the same codes to choose
 * between a toast and a new screen. setBinding must run before onResume or jumpPage, since both
 * use the stored activity and binding.
 */
package com.ralsaria.wzc.activity.me.user;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.activity.IdentityAuthenticationActivity;
import com.ralsaria.wzc.activity.MyDepositActivity;
import com.ralsaria.wzc.beans.UserAccountInfoBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.UserInfoBean;
import com.ralsaria.wzc.databinding.ActivityMeInfoStatusBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Verification overview: the ID card, driving licence, face check and deposit states, each row
 * leading to the screen that completes it. The LiveData fields are static because the binding
 * reads them from the class.
 */
public class InfoStatusVM extends AndroidViewModel {

    /**
     * These three rows hold display text from certText or faceText, not raw codes. yjStatus is set
     * only by the account-info callback.
     */
    public static MutableLiveData<String> idStatus = new MutableLiveData<>();
    public static MutableLiveData<String> driverStatus = new MutableLiveData<>();
    public static MutableLiveData<String> faceStatus = new MutableLiveData<>();
    public static MutableLiveData<String> yjStatus = new MutableLiveData<>();
    /**
     * Visibility of the face row (View.VISIBLE or View.GONE).
     */
    public static MutableLiveData<Integer> isShowFace = new MutableLiveData<>();

    /**
     * Set by setBinding and used as the Context for preferences and as the launcher for other
     * screens.
     */
    private InfoStatusActivity mActivity;
    private ActivityMeInfoStatusBinding binding;

    public InfoStatusVM(Application application) {
        super(application);
    }

    public void setBinding(InfoStatusActivity activity, ActivityMeInfoStatusBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
    }

    /**
     * Reloads on every return, since each row opens a screen that changes its state.
     */
    public void onResume() {
        // The face row follows the company switch for face registration, as on the identity screen.
        String appFaceRegist = PreferencesUtil.getString(mActivity, YwxConstant.appFaceRegist, "");
        // Only a stored "1" shows the face row; any other value, or none at all, hides it.
        isShowFace.setValue(appFaceRegist.equals("1") ? View.VISIBLE : View.GONE);
        // Cached codes are painted first so the rows fill at once. The two requests below repaint
        // only if they succeed.
        showStatus();
        getUserInfo();
        getUserAccountInfo();
    }

    private void showStatus() {
        // A missing code defaults to "3", which both text mappers show as not verified.
        idStatus.setValue(certText(PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "3")));
        driverStatus.setValue(certText(PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "3")));
        faceStatus.setValue(faceText(PreferencesUtil.getString(mActivity, YwxConstant.faceState, "3")));
    }

    /**
     * Codes as on the order screen: 0 pending, 1 or 5 done, 2 failed, 3 or 4 not verified.
     */
    private String certText(String status) {
        // For example, "5" falls through to the "1" case and reads as verified. Any unlisted code
        // reads as not verified.
        switch (status) {
            case "0":
                return "待审核";
            case "1":
            case "5":
                return "已认证";
            case "2":
                return "审核失败";
            default:
                return "未认证";
        }
    }

    /**
     * Face codes: 0 pending, 1 done, 2 failed, 3 not uploaded, 4 face check pending.
     */
    private String faceText(String status) {
        // Unlike certText, "4" counts as pending here. "5" is not listed, so it reads as not
        // verified.
        switch (status) {
            case "0":
            case "4":
                return "待审核";
            case "1":
                return "已认证";
            case "2":
                return "审核失败";
            default:
                return "未认证";
        }
    }

    private void getUserInfo() {
        UserService.getInstance().getUserInfo(new HashMap<>(), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取用户详细信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
                // Preferences and the cached user change only when the reply has the ic0001 code
                // and data. Otherwise the rows keep their cached text.
                if (bean != null && bean.getStatus().getCode().equals("ic0001") && bean.getData() != null) {
                    UserInfo userInfo = bean.getData();
                    PreferencesUtil.saveString(mActivity, YwxConstant.idStatus, userInfo.getIdStatus());
                    PreferencesUtil.saveString(mActivity, YwxConstant.driverStatus, userInfo.getDriverStatus());
                    // The face state is converted with String.valueOf so that faceText and
                    // jumpPage can compare it with string codes.
                    PreferencesUtil.saveString(mActivity, YwxConstant.faceState, String.valueOf(userInfo.getFaceState()));
                    CacheUtil.getInstance().saveUserInfo(mActivity, userInfo);
                    // Repaints from the codes just saved, so the rows and jumpPage read the same
                    // values.
                    showStatus();
                }
            }
        });
    }

    private void getUserAccountInfo() {
        UserService.getInstance().userAccountInfo(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取用户账户信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                try {
                    UserAccountInfoBean bean = new Gson().fromJson(json, UserAccountInfoBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        String zmStatus = String.valueOf(bean.getData().getZmStatus());
                        String deposit = String.valueOf(bean.getData().getFreezingDeposit());
                        // Both values are saved to preferences before the row text is chosen.
                        PreferencesUtil.saveString(mActivity, YwxConstant.zmStatus, zmStatus);
                        PreferencesUtil.saveString(mActivity, YwxConstant.freezingDeposit, deposit);
                        // A zmStatus of "1" wins over any deposit amount. Otherwise the amount
                        // decides: a deposit of 0 shows 未缴纳 and 99 shows 已缴纳.
                        if (zmStatus.equals("1")) {
                            yjStatus.setValue("已免押");
                        } else {
                            yjStatus.setValue(Double.parseDouble(deposit) > 0 ? "已缴纳" : "未缴纳");
                        }
                    }
                } catch (Exception e) {
                    // A missing or non-numeric deposit counts as not paid.
                    yjStatus.setValue("未缴纳");
                }
            }
        });
    }

    /**
     * Rows already verified do nothing; rows under review only say so.
     */
    public void jumpPage(View v) {
        // The deposit row always opens its screen, whatever its state.
        if (v == binding.llDepositStatus) {
            mActivity.startActivity(new Intent(mActivity, MyDepositActivity.class));
            return;
        }
        // index records which row was tapped (1 ID, 2 licence, 3 face) and is passed on as the
        // "index" extra.
        String index;
        String status;
        if (v == binding.llIdStatus) {
            index = "1";
            status = PreferencesUtil.getString(mActivity, YwxConstant.idStatus, "3");
        } else if (v == binding.llDriverStatus) {
            index = "2";
            status = PreferencesUtil.getString(mActivity, YwxConstant.driverStatus, "3");
        } else if (v == binding.llFaceStatus) {
            index = "3";
            status = PreferencesUtil.getString(mActivity, YwxConstant.faceState, "3");
            // A face code of "4" is pending review too (see faceText). Folding it into "0" lets it
            // share the under-review toast.
            if (status.equals("4")) {
                status = "0";
            }
        } else {
            // Any other view is ignored.
            return;
        }
        if (status.equals("0")) {
            ToastUtils.showToast(mActivity, "审核中，请稍后重试！");
        } else if (!status.equals("1") && !status.equals("5")) {
            Intent intent = new Intent(mActivity, IdentityAuthenticationActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("type", "grzx");
            mActivity.startActivity(intent);
        }
    }
}
