/*
 * Fills a success page from the launching intent's "type" extra and chooses what its two buttons
 * do. "tx" shows a withdrawal amount and links to the withdrawal record. "yy_cs_zf" and
 * "js_hff_zf" lead to the comment screen or home, while "js_yff_zf" and "cs_xz" just close the
 * page. For every type other than "tx", it requests ads for the current city, and a successful
 * response shows the first ad's picture, which the ad image click then opens. The async callback
 * shares the activity and binding given to setBinding, and onCleared clears both.
 */
package com.ralsaria.wzc.activity.me;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CommentActivity;
import com.ralsaria.wzc.activity.HomeActivity;
import com.ralsaria.wzc.activity.me.user.wallet.WithdrawalRecordActivity;
import com.ralsaria.wzc.beans.AdBean;
import com.ralsaria.wzc.beans.AppAdBean;
import com.ralsaria.wzc.databinding.ActivitySuccessStatusBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.HomeUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SuccessStatusVM extends AndroidViewModel {

    public SuccessStatusVM(Application application) {
        super(application);
    }

    /**
     * Set from the intent in initData and read again in jumpPage to choose each button's action.
     */
    private String type = "";
    /**
     * Stays null until a response with status code "ic0001" and non-null data arrives; it then
     * holds one copy per data item, in response order.
     */
    private List<AppAdBean> adList = null; //广告列表

    /**
     * These fields keep the last activity and binding that were set. The ad callback writes to
     * these same views when it finishes.
     */
    private SuccessStatusActivity activity;
    private ActivitySuccessStatusBinding binding;

    @Override
    protected void onCleared() {
        super.onCleared();
        // Nulling the binding lets an ad callback that finishes after clearing skip the image
        // update through its binding null check.
        activity = null;
        binding = null;
    }

    public void setBinding(SuccessStatusActivity activity, ActivitySuccessStatusBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = activity.getIntent();
        type = intent.getStringExtra("type");
        // Example: type "tx" with amount "50.00" shows the amount row reading "50.00"; this branch
        // sets no title and requests no ad.
        if (type.equals("tx")) { //提现成功，预约发车支付，即时发车支付
            binding.llWithdrawAmount.setVisibility(View.VISIBLE);
            binding.tvStatusDes.setText("提现申请已提交");
            binding.tvList.setText("查看提现记录");
            binding.tvBack.setText("返回钱包");
            binding.tvWithdrawAmount.setText(intent.getStringExtra("amount"));
        } else {
            binding.titleBar.setTvTitle("支付状态");
            binding.llWithdrawAmount.setVisibility(View.GONE);
            binding.tvStatusDes.setText("支付成功");
            // Any other non-"tx" type keeps the layout's default button texts but still shows the
            // paid status and requests ads.
            if (type.equals("yy_cs_zf") || type.equals("js_hff_zf")) {
                binding.tvList.setText("去评价");
                binding.tvBack.setText("返回首页");
            }
            if (type.equals("js_yff_zf")) {
                binding.tvList.setText("去用车");
                binding.tvBack.setVisibility(View.GONE);
            }
            if (type.equals("cs_xz")) {
                binding.tvList.setText("继续用车");
                binding.tvBack.setVisibility(View.GONE);
            }
            getAppAd();
        }
    }

    /**
     * 获取广告
     */
    private void getAppAd() {
        // With no cached city id, this returns early, so no request is sent and the ad image keeps
        // its layout visibility.
        String cityId = CacheUtil.getInstance().getString(activity, "currentCityId");
        if (cityId.equals("")) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("adKey", "3");
        map.put("cityId", cityId);
        CampaignService cs = CampaignService.getInstance();
        cs.getAppAd(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("获取广告数据失败->" + error);
            }

            @Override
            protected void onSuccess(Call call, String msg) {
                AdBean ab = new Gson().fromJson(msg, AdBean.class);
                // Only status code "ic0001" counts as success; responses with other codes are
                // dropped without logging.
                if (ab.getStatus().getCode().equals("ic0001")) {
                    if (ab.getData() != null) {
                        // A fresh list replaces any earlier one, and four fields of each data item
                        // are copied into a new AppAdBean.
                        adList = new ArrayList<>();
                        for (int i = 0; i < ab.getData().size(); i++) {
                            AppAdBean ad = new AppAdBean();
                            ad.setAdiType(ab.getData().get(i).getAdiType());
                            ad.setAdiPic(ab.getData().get(i).getAdiPic());
                            ad.setAdiVal(ab.getData().get(i).getAdiVal());
                            ad.setCampaignType(ab.getData().get(i).getCampaignType());
                            adList.add(ad);
                        }
                        // Only the first ad is displayed, with a corner radius of 20 passed to
                        // GlideUtils; the binding check skips the update once onCleared has run.
                        if (adList.size() > 0 && binding != null) {
                            GlideUtils.setUrlRadius(activity, binding.ivAdImg, adList.get(0).getAdiPic(), 20);
                            binding.ivAdImg.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 页面跳转
     *
     * @param view
     */
    public void jumpPage(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.iv_ad_img) {
            // Opens the first ad, the one whose picture is shown, and tags the jump with
            // "payFinish".
            HomeUtils.adPageJump(activity, adList.get(0), "payFinish");
        }
        // For "tx" the record screen opens with pageType 1. For the comment types, order id, order
        // number and car id are copied from this activity's intent. Each path then finishes this
        // page.
        if (view.getId() == R.id.tv_list) { //查看记录，去评价，继续用车，去用车
            if (type.equals("tx")) {
                intent.putExtra("pageType", 1);
                intent.setClass(activity, WithdrawalRecordActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            if (type.equals("yy_cs_zf") || type.equals("js_hff_zf")) { //去评价
                intent.setClass(activity, CommentActivity.class);
                intent.putExtra("orderId", activity.getIntent().getStringExtra("orderId"));
                intent.putExtra("orderNumber", activity.getIntent().getStringExtra("orderNumber"));
                intent.putExtra("carId", activity.getIntent().getStringExtra("carId"));
                activity.startActivity(intent);
                activity.finish();
            }
            if (type.equals("js_yff_zf") || type.equals("cs_xz")) { //继续用车,关闭当前界面
                activity.finish();
            }
        }
        // For "tx" this only finishes the page. For the comment types it starts HomeActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing HomeActivity in the
        // task. The other types hide this button.
        if (view.getId() == R.id.tv_back) { //返回钱包，首页
            if (type.equals("tx")) {
                activity.finish();
            }
            if (type.equals("yy_cs_zf") || type.equals("js_hff_zf")) { //返回首页，并清空其上的activity
                intent.setClass(activity, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    }

}
