/*
 * Shows the activity-detail screen from a plain layout; its only behaviour is a listener on the
 * mini-app view that reports the click to the Sensors analytics SDK and does nothing else.
 */
package com.ralsaria.wzc.activity.me;

import android.os.Bundle;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

//活动详情
public class ActivityDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);

        findViewById(R.id.tv_mini_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Sensor打点
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
