/*
 * Shows an HTML page fetched from the server in a WebView, under a title passed in the launching
 * Intent. onCreate inflates the layout and binds the views through ButterKnife. It then sets the
 * title from the "title" extra and picks a request by the "type" extra. Each successful non-empty
 * response is loaded as the page and also handed to the analytics helper. A tap on the back row
 * ends the activity.
 */
package com.ralsaria.wzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import okhttp3.Call;

public class YwxShowHtmlActivity extends YwxBaseActivity implements View.OnClickListener {

    @BindView(R.id.wv_show_html)
    WebView wv_show_html;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_html);
        // Must come after setContentView, because the binding looks up views in the inflated
        // layout. Until it runs, the view fields are null and initViews would fail on tv_title.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews(){
        // A missing extra gives null, which TextView shows as an empty title.
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
    }

    private void initData(){
        String type = getIntent().getStringExtra("type");
        // With no "type" extra nothing is requested and the WebView stays blank. A type that
        // matches none of the three strings below leaves it blank too.
        if(type == null){
            return;
        }
        if(type.equals("PrivacyPolicy")){
            // The loading indicator is hidden on both success and failure, so it does not stay up
            // once the request ends. The billingRules branch never shows one.
            showLoading();
            // Each request is sent with an empty parameter map.
            HashMap<String,String> map = new HashMap<>();
            UserService.getInstance().privacy(map, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String errorMessage) {
                    hiddenLoading();
                    LogUtils.e(errorMessage);
                }

                @Override
                protected void onSuccess(Call call, String response) {
                    hiddenLoading();
                    LogUtils.i(response);
                    // A null or empty body is skipped and leaves the WebView as it was. The HTML
                    // is loaded with no base URL, so relative links in it have nothing to resolve
                    // against.
                    if(!TextUtils.isEmpty(response)){
                        wv_show_html.loadDataWithBaseURL(null,response,"text/html","utf-8",null);
                        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(wv_show_html,null,response,"text/html","utf-8",null);
                    }
                }
            });
        }else if(type.equals("UserAgreement")){
            showLoading();
            HashMap<String,String> map = new HashMap<>();
            UserService.getInstance().agreement(map, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String errorMessage) {
                    hiddenLoading();
                    LogUtils.e(errorMessage);
                }

                @Override
                protected void onSuccess(Call call, String response) {
                    hiddenLoading();
                    LogUtils.i(response);
                    if(!TextUtils.isEmpty(response)){
                        wv_show_html.loadDataWithBaseURL(null,response,"text/html","utf-8",null);
                        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(wv_show_html,null,response,"text/html","utf-8",null);
                    }
                }
            });
        }else if (type.equals("billingRules")) {
            HashMap<String,String> map = new HashMap<>();
            UserService.getInstance().billingRules(map, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String errorMessage) {
                    // A failure is only logged; the user sees no message and the page stays empty.
                    LogUtils.e("计价规则请求失败--"+errorMessage);
                }

                @Override
                protected void onSuccess(Call call, String response) {
                    LogUtils.e("计价规则请求数据--"+response);
                    if(!TextUtils.isEmpty(response)){
                        wv_show_html.loadDataWithBaseURL(null,response,"text/html","utf-8",null);
                        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(wv_show_html,null,response,"text/html","utf-8",null);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back row finishes the activity, and the binding wires onClick to that view
        // alone. The click is reported to analytics after finish() is called.
        if(v.getId() == R.id.ll_back){
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
