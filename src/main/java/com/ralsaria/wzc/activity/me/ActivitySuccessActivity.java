/*
 * Sets the title and prepares the coupon list. It then requests the coupons of the campaign named
 * by the acId extra, sent as a JSON body. On success the list goes into the adapter and the
 * adapter is attached. The use-coupon button opens the user's coupon page and closes this one.
 */
package com.ralsaria.wzc.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.me.user.wallet.CouponActivity;
import com.ralsaria.wzc.adapter.CouponAcAdapter;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.Coupon;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CampaignService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.view.CustomTitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 领取成功: shown after a campaign's coupons were claimed; lists the coupons of the campaign in the
 * "acId" extra and leads on to the user's coupons.
 */
public class ActivitySuccessActivity extends BaseActivity {

    /**
     * Created in onCreate but attached to the RecyclerView only after coupon data arrives.
     */
    private CouponAcAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_success);
        CustomTitleBar titleBar = $(R.id.title_bar);
        titleBar.setTvTitle("领取成功");

        RecyclerView rvCoupon = $(R.id.rv_coupon_list);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAcAdapter(this);

        $(R.id.tv_use_coupon).setOnClickListener(v -> {
            Intent intent = new Intent(this, CouponActivity.class);
            // pageType 1 is the same value MeVM passes for its own coupon row.
            intent.putExtra("pageType", 1);
            startActivity(intent);
            // Finishing after the start means back from the coupon page skips this success page.
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The RecyclerView is passed along so the callback can attach the adapter to it.
        getCouponList(getIntent().getStringExtra("acId"), rvCoupon);
    }

    private void getCouponList(String acId, RecyclerView rvCoupon) {
        Map<String, String> map = new HashMap<>();
        // The map becomes the JSON body, e.g. {"campaignId":"12"} for an acId of "12".
        map.put("campaignId", acId);
        CampaignService.getInstance().giveCouponList(new Gson().toJson(map), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                // A failure leaves the list empty without telling the user.
                LogUtils.e("获取活动优惠券请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                // The TypeToken keeps the generic List<Coupon> type, so Gson builds Coupon objects
                // rather than maps.
                ObjectResponse<List<Coupon>> bean = new Gson().fromJson(response, new TypeToken<ObjectResponse<List<Coupon>>>() {
                }.getType());
                // The adapter counts its list, so it is attached only once a list has arrived.
                if (bean != null && bean.getStatus().getCode().equals("ic0001") && bean.getData() != null) {
                    adapter.setList(bean.getData());
                    rvCoupon.setAdapter(adapter);
                }
            }
        });
    }
}
