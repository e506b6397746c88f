/*
 * The return request is sent as soon as the screen opens and again from the retry button. While a
 * request is outstanding the button is hidden. On success this screen replaces itself with the
 * order's detail screen. Every failure path goes through showFailure, which shows the message and
 * brings the button back.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarControlService;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 车辆检测: the last step of returning a car. The server checks the car of the order in "order_id"
 * at the position in "longitude"/"latitude" and ends the order; on success the order's detail
 * screen opens for payment ("type1" is its business type: "3" instant, otherwise reservation). A
 * failed check shows the reason and can be retried.
 */
public class CarDetectionActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvStatusDes;
    private TextView tvConfirm;
    /**
     * Read once from the extras. It is reused on every retry and passed on to the detail screen.
     */
    private String orderId;
    private String businessType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detection);
        orderId = getIntent().getStringExtra("order_id");
        businessType = getIntent().getStringExtra("type1");

        TextView tvTitle = $(R.id.tv_title);
        tvTitle.setText("车辆检测");
        tvStatusDes = $(R.id.tv_status_des);
        tvConfirm = $(R.id.tv_confirm);
        $(R.id.ll_back).setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        returnCar();
    }

    private void returnCar() {
        tvStatusDes.setText("车辆检测中，请稍候...");
        // Hidden while the request runs, so this button cannot start a second request alongside
        // the first.
        tvConfirm.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // Coordinates are read from the same intent on each attempt, so a retry sends the same
        // position as the first try.
        map.put("longitude", getIntent().getStringExtra("longitude"));
        map.put("latitude", getIntent().getStringExtra("latitude"));
        CarControlService.getInstance().returnCar(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("还车检测请求失败--" + msg);
                showFailure("网络异常，请重新检测");
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("还车检测请求数据--" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (bean != null && bean.getStatus().getCode().equals("ic0001")) {
                    tvStatusDes.setText("检测通过，还车成功");
                    Intent intent = new Intent(CarDetectionActivity.this,
                            "3".equals(businessType) ? OrderDetailsActivity.class : CZOrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("businessType", businessType);
                    startActivity(intent);
                    // Finishing removes the check screen, so Back from the details does not return
                    // to it.
                    finish();
                } else {
                    // When the body parses, the server's message is shown. The fixed text is used
                    // only when parsing yields null.
                    showFailure(bean == null ? "检测失败，请重新检测" : bean.getStatus().getMsg());
                }
            }
        });
    }

    private void showFailure(String msg) {
        tvStatusDes.setText(msg);
        tvConfirm.setText("重新检测");
        tvConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_confirm:
                returnCar();
                break;
        }
        // Runs after the switch for every click, back included, to record the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
