/*
 * Drives the personal centre through LiveData fields read by the layout, together with direct view
 * changes through the binding. setBinding must run first: it stores the activity and the binding
 * that every other method uses, and it requests the service phone. onResume decides the login
 * state from the cached cookie. When logged in, it shows the cached user and then refreshes that
 * user and the unread count from the server; otherwise it resets everything to the logged-out
 * view. jumpPage maps each clicked view to its screen.
 */
package com.ralsaria.wzc.activity.me;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ralsaria.wzc.activity.FeedbackActivity;
import com.ralsaria.wzc.activity.LoginActivity;
import com.ralsaria.wzc.activity.MessageActivity;
import com.ralsaria.wzc.activity.MyDepositActivity;
import com.ralsaria.wzc.activity.me.user.AboutUsActivity;
import com.ralsaria.wzc.activity.me.user.IllegalListActivity;
import com.ralsaria.wzc.activity.me.user.InfoStatusActivity;
import com.ralsaria.wzc.activity.me.user.WalletActivity;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity;
import com.ralsaria.wzc.beans.KefuPhoneBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.UserInfoBean;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.databinding.ActivityMeBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.HelpService;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.ApkUtils;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Call;

/**
 * "Me" page: shows the logged-in user, the verification summary, the unread-message dot, the
 * new-version dot and the service phone, and routes every menu row through jumpPage.
 */
public class MeVM extends AndroidViewModel {

    /**
     * Set in setBinding and read by every other method, so setBinding must run before onResume or
     * jumpPage.
     */
    private MeActivity mActivity;
    private ActivityMeBinding binding;

    /**
     * Null when logged out or when no user is cached.
     */
    public MutableLiveData<UserInfo> user = new MutableLiveData<>();
    /**
     * Unread message count; the dot on the message entry shows while it is above 0.
     */
    public MutableLiveData<Integer> num = new MutableLiveData<>();
    /**
     * True when a newer app version is known, which shows the dot on "about us".
     */
    public MutableLiveData<Boolean> isUpdate = new MutableLiveData<>();
    /**
     * Holds 已认证, 审核中 or 未认证, or is empty when logged out or when no user is known.
     */
    public MutableLiveData<String> userInfoStatus = new MutableLiveData<>();
    /**
     * The service row stays hidden while this is null.
     */
    public MutableLiveData<String> customerServicePhone = new MutableLiveData<>();

    public MeVM(Application application) {
        super(application);
    }

    public void setBinding(MeActivity activity, ActivityMeBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        getHelpPhone();
    }

    /**
     * Runs on every return to the page, so a login, a verification or a read message elsewhere
     * shows up here.
     */
    public void onResume() {
        // Example: a stored updateVersion of 12 with an installed versionCode of 11 sets true; the
        // default of 0 keeps it false.
        isUpdate.setValue(PreferencesUtil.getInt(mActivity, "updateVersion", 0) > ApkUtils.getVersionCode(mActivity));
        if (isLogin()) {
            binding.llLogin.setVisibility(View.GONE);
            binding.llUserinfo.setVisibility(View.VISIBLE);
            // The cached user shows at once; the request below replaces it.
            showUser(CacheUtil.getInstance().getUserInfo(mActivity));
            // Both requests run on every resume; their callbacks replace the values set just
            // above.
            getUserInfo();
            getUnreadNum();
        } else {
            showLoggedOut();
        }
    }

    private void showLoggedOut() {
        binding.llLogin.setVisibility(View.VISIBLE);
        binding.llUserinfo.setVisibility(View.GONE);
        // Clearing the user and the status and zeroing num also hides the unread dot.
        user.setValue(null);
        num.setValue(0);
        userInfoStatus.setValue("");
    }

    private boolean isLogin() {
        // Logged in means the cached cookie is non-empty.
        return CacheUtil.getInstance().getCookie(mActivity).length() > 0;
    }

    private void showUser(UserInfo userInfo) {
        user.setValue(userInfo);
        if (userInfo == null) {
            userInfoStatus.setValue("");
            return;
        }
        // An empty head-picture address leaves whatever image was shown before.
        if (!TextUtils.isEmpty(userInfo.getHeadPic())) {
            GlideUtils.setUrlCircle(mActivity, binding.ivHead, userInfo.getHeadPic());
        }
        userInfoStatus.setValue(statusText(userInfo.getIdStatus(), userInfo.getDriverStatus()));
    }

    /**
     * Summary of the ID card and driving licence checks: 1 or 5 is done, 0 is under review.
     */
    private String statusText(String idStatus, String driverStatus) {
        // Example: idStatus "1" and driverStatus "5" give 已认证; "1" and "0" give 审核中; "1" and "2"
        // give 未认证.
        boolean idDone = "1".equals(idStatus) || "5".equals(idStatus);
        boolean driverDone = "1".equals(driverStatus) || "5".equals(driverStatus);
        if (idDone && driverDone) {
            return "已认证";
        }
        // Review wins over unverified: one pending check is enough for 审核中, even when the other
        // check has not been done.
        if ("0".equals(idStatus) || "0".equals(driverStatus)) {
            return "审核中";
        }
        return "未认证";
    }

    private void getUserInfo() {
        UserService.getInstance().getUserInfo(new HashMap<>(), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取用户详细信息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("获取用户详细信息请求数据--" + json);
                UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
                // Only ic0001 with data counts as success. Any other reply changes the page only
                // if the login cookie is gone by then.
                if (bean != null && bean.getStatus().getCode().equals("ic0001") && bean.getData() != null) {
                    UserInfo userInfo = bean.getData();
                    // The ID, licence and face statuses go into preferences, and the whole user is
                    // cached, which is what onResume shows first next time.
                    PreferencesUtil.saveString(mActivity, YwxConstant.idStatus, userInfo.getIdStatus());
                    PreferencesUtil.saveString(mActivity, YwxConstant.driverStatus, userInfo.getDriverStatus());
                    PreferencesUtil.saveString(mActivity, YwxConstant.faceState, String.valueOf(userInfo.getFaceState()));
                    CacheUtil.getInstance().saveUserInfo(mActivity, userInfo);
                    showUser(userInfo);
                } else if (!isLogin()) {
                    // The server ended the session (OkHttpUtils clears the cookie on ic0002).
                    showLoggedOut();
                }
            }
        });
    }

    // 未读消息数量
    private void getUnreadNum() {
        UserService.getInstance().isUnRead(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取未读消息请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                // Parsing is wrapped, so a malformed reply is logged instead of being thrown in
                // the callback.
                try {
                    ObjectResponse<Integer> response = new Gson().fromJson(json, new TypeToken<ObjectResponse<Integer>>() {
                    }.getType());
                    // Only a success code with a count updates num; otherwise the previous count
                    // stays.
                    if (response.getStatus().getCode().equals("ic0001") && response.getData() != null) {
                        num.setValue(response.getData());
                    }
                } catch (Exception e) {
                    LogUtils.e("未读消息数据解析失败--" + e);
                }
            }
        });
    }

    // 客服电话
    private void getHelpPhone() {
        // Requested from setBinding, so once per activity creation rather than on every resume.
        HelpService.getInstance().getHelpPhone(new HashMap<>(), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("客服中心电话请求失败" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                KefuPhoneBean bean = new Gson().fromJson(json, KefuPhoneBean.class);
                // An empty number leaves customerServicePhone null, which keeps the service row
                // hidden.
                if (bean != null && bean.getStatus().getCode().equals("ic0001") && !TextUtils.isEmpty(bean.getData())) {
                    customerServicePhone.setValue(bean.getData());
                    // The H5 pages' phoneContactCustomerService dials it from here.
                    PreferencesUtil.saveString(mActivity, YwxConstant.helpPhone, bean.getData());
                }
            }
        });
    }

    /**
     * One handler for every row; the view is told apart by the binding field it is. Rows other
     * than back, login, about us, activities and the service phone need a login first.
     */
    public void jumpPage(View v) {
        Intent intent = new Intent();
        // Views are compared by identity with the binding's fields, so a row must be one of these
        // exact views to do anything.
        if (v == binding.llBack) {
            mActivity.finish();
            return;
        }
        if (v == binding.llKfdh) {
            // Dialling needs no login and no call permission; the dialler opens with the number
            // filled in.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + customerServicePhone.getValue()));
            mActivity.startActivity(intent);
            return;
        }
        // The login test sits after these two branches; moving any row above it would make that
        // row open without a login.
        if (v == binding.llGywm) {
            intent.setClass(mActivity, AboutUsActivity.class);
        } else if (v == binding.llHd) {
            intent.setClass(mActivity, ActivityDetailActivity.class);
        } else if (v == binding.llLogin || !isLogin()) {
            // Example: tapping the order row while logged out matches here and opens LoginActivity
            // instead of the order list.
            intent.setClass(mActivity, LoginActivity.class);
        } else if (v == binding.ivHead || v == binding.llUserinfo) {
            intent.setClass(mActivity, InfoStatusActivity.class);
        } else if (v == binding.llDd) {
            intent.setClass(mActivity, OrderListActivity.class);
        } else if (v == binding.llDeposit) {
            intent.setClass(mActivity, MyDepositActivity.class);
        } else if (v == binding.llQb) {
            intent.setClass(mActivity, WalletActivity.class);
            // The wallet page serves two rows, told apart by showType: 1 from llQb and 2 from
            // llWdfp.
            intent.putExtra("showType", 1);
        } else if (v == binding.llWdfp) {
            intent.setClass(mActivity, WalletActivity.class);
            intent.putExtra("showType", 2);
        } else if (v == binding.llWz) {
            intent.setClass(mActivity, IllegalListActivity.class);
        } else if (v == binding.llYhj) {
            intent.setClass(mActivity, CouponActivity.class);
            intent.putExtra("pageType", 1);
        } else if (v == binding.llYjfk) {
            intent.setClass(mActivity, FeedbackActivity.class);
        } else if (v == binding.llSz) {
            intent.setClass(mActivity, SetActivity.class);
        } else if (v == binding.rlXx) {
            intent.setClass(mActivity, MessageActivity.class);
        } else {
            // Any other view starts nothing.
            return;
        }
        mActivity.startActivity(intent);
    }
}
