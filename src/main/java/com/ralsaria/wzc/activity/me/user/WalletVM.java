/*
 * Backs the wallet screen in either mode. In wallet mode it fills the screen from three
 * independent requests made on each resume. Account info gives the available balance, balance
 * detail gives the gift total and the figures behind the explanation dialog, and the coupon count
 * fills the coupon row. Each callback writes its static LiveData only when the reply has the
 * ic0001 code, so a failed or unparsable reply leaves the previous value shown. Row taps are
 * matched by view identity against the binding to pick the screen to open.
 */
package com.ralsaria.wzc.activity.me.user;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.activity.me.user.wallet.AddressListActivity;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity;
import com.ralsaria.wzc.activity.me.user.wallet.ExpenseDetailActivity;
import com.ralsaria.wzc.activity.me.user.wallet.InvoiceActivity;
import com.ralsaria.wzc.activity.me.user.wallet.InvoiceRecordsActivity;
import com.ralsaria.wzc.activity.me.user.wallet.RefundRecordActivity;
import com.ralsaria.wzc.activity.me.user.wallet.WithdrawActivity;
import com.ralsaria.wzc.activity.me.user.wallet.WithdrawalRecordActivity;
import com.ralsaria.wzc.beans.UserAccountInfoBean;
import com.ralsaria.wzc.beans.UserBalanceDetailBean;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.databinding.ActivityMeWalletBinding;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.OneButtonDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;

import okhttp3.Call;

/**
 * Wallet page in two modes chosen by the "showType" extra: 1 shows the balance, coupons and
 * records, 2 shows the invoice entries. The LiveData fields are static because the binding reads
 * them from the class.
 */
public class WalletVM extends AndroidViewModel {

    /**
     * Text of the available balance as String.valueOf renders the server's number.
     */
    public static MutableLiveData<String> availableFunds = new MutableLiveData<>();
    /**
     * Sum of the gift parts of the balance (platform, campaign and fuel).
     */
    public static MutableLiveData<String> subsidiaryFunds = new MutableLiveData<>();
    /**
     * Number of coupons the server reports. It stays as it was if the request fails or returns no
     * data.
     */
    public static MutableLiveData<Integer> couponNum = new MutableLiveData<>();
    /**
     * 1 for wallet mode, 2 for invoice mode. Set from the intent in setBinding and read by
     * onResume.
     */
    public static MutableLiveData<Integer> showType = new MutableLiveData<>();

    private WalletActivity mActivity;
    private ActivityMeWalletBinding binding;
    /**
     * The last balance detail that loaded successfully. It is null until one arrives, which keeps
     * showDetailDialog from opening.
     */
    private UserBalanceDetailBean.DataBean balanceDetail;
    /**
     * Built on first use and reused afterwards, with its message rewritten each time it is shown.
     */
    private OneButtonDialog detailDialog;

    public WalletVM(Application application) {
        super(application);
    }

    public void setBinding(WalletActivity activity, ActivityMeWalletBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        // Dropped on every setBinding because it was built with the previous activity. The next
        // tap builds a new one for the current activity.
        this.detailDialog = null;
        // A missing extra means wallet mode.
        showType.setValue(activity.getIntent().getIntExtra("showType", 1));
        binding.titleBar.setTvTitle(showType.getValue() == 2 ? "我的发票" : "我的钱包");
    }

    /**
     * The balance changes after a withdrawal or a payment elsewhere, so it reloads on each return.
     */
    public void onResume() {
        // Invoice mode loads nothing, since its rows only open other screens.
        if (showType.getValue() == 1) {
            getUserAccountInfo();
            getUserBalanceDetail();
            getCouponNum();
        }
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
                        availableFunds.setValue(String.valueOf(bean.getData().getAvailableFunds()));
                    }
                } catch (Exception e) {
                    LogUtils.e("账户信息解析失败--" + e);
                }
            }
        });
    }

    private void getUserBalanceDetail() {
        UserService.getInstance().getUserBalanceDetail(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取余额明细请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                try {
                    UserBalanceDetailBean bean = new Gson().fromJson(json, UserBalanceDetailBean.class);
                    if (bean.getStatus().getCode().equals("ic0001") && bean.getData() != null) {
                        balanceDetail = bean.getData();
                        // Missing parts count as zero through amount. For example, platform 5.0,
                        // campaign null and oil 2.5 give 7.5.
                        BigDecimal gift = amount(balanceDetail.getPlatform())
                                .add(amount(balanceDetail.getCampaign()))
                                .add(amount(balanceDetail.getOil()));
                        // toPlainString keeps very large or very small sums out of exponent
                        // notation.
                        subsidiaryFunds.setValue(gift.toPlainString());
                    }
                } catch (Exception e) {
                    LogUtils.e("余额明细解析失败--" + e);
                }
            }
        });
    }

    private BigDecimal amount(Double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its binary
        // expansion. A null value becomes zero.
        return value == null ? BigDecimal.ZERO : BigDecimal.valueOf(value);
    }

    private void getCouponNum() {
        UserService.getInstance().meCouponNum(null, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String e) {
                LogUtils.e("获取优惠券数量请求失败--" + e);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                try {
                    // The count is the data of a generic response, so a TypeToken carries the
                    // Integer type to Gson.
                    ObjectResponse<Integer> response = new Gson().fromJson(json, new TypeToken<ObjectResponse<Integer>>() {
                    }.getType());
                    if (response.getStatus().getCode().equals("ic0001") && response.getData() != null) {
                        couponNum.setValue(response.getData());
                    }
                } catch (Exception e) {
                    LogUtils.e("优惠券数量解析失败--" + e);
                }
            }
        });
    }

    /**
     * Explains how the balance splits; shows nothing until the detail has loaded.
     */
    public void showDetailDialog(View v) {
        // Tapping before the detail has loaded does nothing.
        if (balanceDetail == null) {
            return;
        }
        if (detailDialog == null) {
            detailDialog = new OneButtonDialog(mActivity, new DialogInterface() {
                @Override
                public void OkListener() {
                    // The dialog closes itself after this call.
                }

                @Override
                public void CancelListener() {
                }

                @Override
                public void DismissListener() {
                }
            });
            detailDialog.setTitleText("余额说明");
            detailDialog.setOkButton("我知道了");
        }
        // Rebuilt on every show so the message reflects the latest detail. For example, normal
        // 10.0 and oil null read 充值余额：10.0元 and 燃油补贴：0元.
        detailDialog.setMsg("充值余额：" + amount(balanceDetail.getNormal()).toPlainString() + "元\n"
                + "平台赠送：" + amount(balanceDetail.getPlatform()).toPlainString() + "元\n"
                + "活动赠送：" + amount(balanceDetail.getCampaign()).toPlainString() + "元\n"
                + "燃油补贴：" + amount(balanceDetail.getOil()).toPlainString() + "元");
        detailDialog.show();
    }

    public void jumpPage(View v) {
        Intent intent = new Intent();
        if (v == binding.llBalancesDetails) {
            intent.setClass(mActivity, ExpenseDetailActivity.class);
        } else if (v == binding.tvWithdraw) {
            intent.setClass(mActivity, WithdrawActivity.class);
        } else if (v == binding.llYhj) {
            intent.setClass(mActivity, CouponActivity.class);
            // pageType 1 opens the coupon screen in its list-my-coupons mode rather than order
            // selection.
            intent.putExtra("pageType", 1);
        } else if (v == binding.llTxjl) {
            intent.setClass(mActivity, WithdrawalRecordActivity.class);
            intent.putExtra("pageType", 1);
        } else if (v == binding.llTkjl) {
            intent.setClass(mActivity, RefundRecordActivity.class);
        } else if (v == binding.llKfp) {
            intent.setClass(mActivity, InvoiceActivity.class);
        } else if (v == binding.llKpls) {
            intent.setClass(mActivity, InvoiceRecordsActivity.class);
        } else if (v == binding.llKpxx) {
            intent.setClass(mActivity, AddressListActivity.class);
            // One list screen serves two rows: pageType 1 shows invoice titles and 2 shows mailing
            // addresses. No resType is sent, so taps there do not return an entry.
            intent.putExtra("pageType", 1);
        } else if (v == binding.llPsdz) {
            intent.setClass(mActivity, AddressListActivity.class);
            intent.putExtra("pageType", 2);
        } else {
            // Unmatched views return before startActivity, so an intent without a class is never
            // started.
            return;
        }
        mActivity.startActivity(intent);
    }
}
