/*
 * Shows the identity verification steps (ID card, driver's license, face recognition) as ViewPager
 * pages under a custom tab row. initViews reads the face flags from preferences and the "type" and
 * "index" extras to choose tab-row visibility and the starting page. initViewPager builds a new
 * adapter each time and calls selectTab, which recolors the tabs and moves the pager.
 * changeCurrentItem lets other code jump to a step by 0-based position, which rebuilds the
 * adapter.
 */
package com.ralsaria.wzc.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.base.BaseFragmentActivity;
import com.ralsaria.wzc.adapter.IdentityAuthTabPagerAdapter;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.YwxConstant;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class IdentityAuthenticationActivity extends BaseFragmentActivity implements View.OnClickListener {

    TextView tv_title;
    LinearLayout ll_back;
    ViewPager info_viewpager;
    TextView tv_id;
    TextView tv_driver;
    TextView tv_face;
    LinearLayout ll_identity_id;
    LinearLayout ll_identity_driver;
    LinearLayout ll_identity_face;
    LinearLayout ll_title_container;



    IdentityAuthTabPagerAdapter mTabPagerAdapter;
    private List<String> titles;


    private boolean idFinished = true;    //身份证认证完成
    private boolean driverFinished = true;//驾驶证认证完成
    private boolean faceFinished = false;//人脸识别是否完成
    private String appFaceRegist;//1=人脸识别显示，0=人脸识别不显示
    private String appFaceOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_auth);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        // Both settings default to an empty string when they have never been stored.
        appFaceOrder = PreferencesUtil.getString(this, YwxConstant.appFaceOrder, "");
        appFaceRegist = PreferencesUtil.getString(this, YwxConstant.appFaceRegist, "");

        String index = getIntent().getStringExtra("index");
        try {
            // A missing "type" extra makes type.equals throw; the catch stores "other" and keeps
            // the tab row visible. Type "grzx" hides the tab row.
            String type= getIntent().getStringExtra("type");
            PreferencesUtil.saveString(this,"identity_type",type);
            if(type.equals("grzx")){
                ll_title_container.setVisibility(View.GONE);
            }else {
                ll_title_container.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            PreferencesUtil.saveString(this,"identity_type","other");
            ll_title_container.setVisibility(View.VISIBLE);
        }


        // Any value other than "0" or "1", including an empty one, leaves the face tab as the
        // layout defines it.
        if (!TextUtils.isEmpty(appFaceRegist)) {//人脸识别显示判断
            if (appFaceRegist.equals("0")) ll_identity_face.setVisibility(View.GONE);
            else if (appFaceRegist.equals("1")) ll_identity_face.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(index)) {
            // The index extra is 1-based and must be numeric. For example, "3" becomes 2, which
            // shows the face title and hides the tab row.
            int _index = Integer.parseInt(index);
            _index = _index - 1;
            if (_index == 0) tv_title.setText("身份证认证");
            else if (_index == 1) tv_title.setText("驾驶证认证");
            else if (_index == 2){
                tv_title.setText("人脸识别");
                ll_title_container.setVisibility(View.GONE);
            }
            initViewPager(_index);
        } else {
            tv_title.setText("身份证认证");
            // Without an index, the screen opens on the first step; selectTab sets this title
            // again.
            initViewPager(0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public String getAppFaceOrder() {
        return appFaceOrder;
    }

    public String getAppFaceRegist() {
        return appFaceRegist;
    }

    /**
     * 填充viewpager
     */
    private void initViewPager(int item) {
        // The list is newly created here, so the clear that follows has nothing to remove.
        titles = new ArrayList<>();
        titles.clear();
        titles.add("1.身份证");
        titles.add("2.驾驶证");
        titles.add("3.人脸认证");
        // A new adapter is built on every call and given the current face flag, which the adapter
        // receives for building its pages.
        mTabPagerAdapter = new IdentityAuthTabPagerAdapter(getSupportFragmentManager(), getAppFaceRegist());
        mTabPagerAdapter.setTitles(titles);
        info_viewpager.setAdapter(mTabPagerAdapter);
        selectTab(item);
    }

    private void selectTab(int index) {
        // All three tabs are reset to the unselected colors first, then only the chosen one is
        // highlighted. An index outside 0..2 leaves every tab unselected.
        ll_identity_id.setBackgroundColor(getResources().getColor(R.color.identity_tab));
        ll_identity_driver.setBackgroundColor(getResources().getColor(R.color.identity_tab));
        ll_identity_face.setBackgroundColor(getResources().getColor(R.color.identity_tab));
        tv_id.setTextColor(getResources().getColor(R.color.identity_tab_text));
        tv_driver.setTextColor(getResources().getColor(R.color.identity_tab_text));
        tv_face.setTextColor(getResources().getColor(R.color.identity_tab_text));
        switch (index) {
            case 0:
                tv_title.setText("身份证认证");
                ll_identity_id.setBackgroundColor(getResources().getColor(R.color.identity_tab_sel));
                tv_id.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                tv_title.setText("驾驶证认证");
                ll_identity_driver.setBackgroundColor(getResources().getColor(R.color.identity_tab_sel));
                tv_driver.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tv_title.setText("人脸识别");
                ll_identity_face.setBackgroundColor(getResources().getColor(R.color.identity_tab_sel));
                tv_face.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        // The pager is moved after the tabs are recolored, so the highlighted tab and the shown
        // page always match.
        info_viewpager.setCurrentItem(index);
    }

    @Override
    public void onClick(View v) {
        // The three tab containers are also routed here by the binding, but only the back
        // container acts; the tab clicks are only tracked.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Unlike the "index" extra, position is 0-based, and every call rebuilds the adapter.
     */
    public void changeCurrentItem(int position) {
        initViewPager(position);
    }
}
