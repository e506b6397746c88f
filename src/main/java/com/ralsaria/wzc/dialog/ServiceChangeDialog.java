/*
 * Full-width bottom sheet for switching which server environment the app targets. When built, it
 * marks the row matching the current YwxUrls.baseUrl as selected. A tap clears all five rows,
 * selects the tapped one and saves its key under service through CacheUtil. It then removes
 * cookies, shows a toast and dismisses.
 */
package com.ralsaria.wzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.application.YwxApplication;
import com.ralsaria.wzc.http.YwxUrls;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ServiceChangeDialog extends Dialog implements View.OnClickListener {
    private LinearLayout ll_app_dev;
    private LinearLayout ll_app_test;
    private LinearLayout ll_prep_app;
    private LinearLayout ll_app_base_test;
    private LinearLayout ll_app_base;
    private Context mContext;
    private View view;

    public ServiceChangeDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        // 得到加载view
        view = LayoutInflater.from(context).inflate(R.layout.dialog_service_change, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.my_dialog_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = CommonUtils.getScreenWidth(context);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        window.setAttributes(wl);
        initView();
    }

    private void initView() {
        ll_app_dev = $(R.id.ll_app_dev);
        ll_app_test = $(R.id.ll_app_test);
        ll_prep_app = $(R.id.ll_prep_app);
        ll_app_base_test = $(R.id.ll_app_base_test);
        ll_app_base = $(R.id.ll_app_base);
        // Substrings are checked in this order and the first match wins. A URL containing both
        // test and pre selects the test row, and a URL matching none of them selects the base row.
        if (YwxUrls.baseUrl.contains("dev")) {
            ll_app_dev.setSelected(true);
        } else if (YwxUrls.baseUrl.contains("test")) {
            ll_app_test.setSelected(true);
        } else if (YwxUrls.baseUrl.contains("pre")) {
            ll_prep_app.setSelected(true);
        } else if (YwxUrls.baseUrl.contains("grey")) {
            ll_app_base_test.setSelected(true);
        } else {
            ll_app_base.setSelected(true);
        }
        ll_app_dev.setOnClickListener(this);
        ll_app_test.setOnClickListener(this);
        ll_prep_app.setOnClickListener(this);
        ll_app_base_test.setOnClickListener(this);
        ll_app_base.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clears every row first so that exactly one row ends up selected after a row tap.
        ll_app_dev.setSelected(false);
        ll_app_test.setSelected(false);
        ll_prep_app.setSelected(false);
        ll_app_base_test.setSelected(false);
        ll_app_base.setSelected(false);
        switch (view.getId()) {
            case R.id.ll_app_dev:
                ll_app_dev.setSelected(true);
                CacheUtil.getInstance().saveString(mContext, "service", "dev");
                break;
            case R.id.ll_app_test:
                ll_app_test.setSelected(true);
                CacheUtil.getInstance().saveString(mContext, "service", "test");
                break;
            case R.id.ll_prep_app:
                ll_prep_app.setSelected(true);
                // Saves prep, while initView matches on pre, which is a substring of it.
                CacheUtil.getInstance().saveString(mContext, "service", "prep");
                break;
            case R.id.ll_app_base_test:
                ll_app_base_test.setSelected(true);
                // The grey key belongs to the ll_app_base_test row, matching the grey check in
                // initView.
                CacheUtil.getInstance().saveString(mContext, "service", "grey");
                break;
            case R.id.ll_app_base:
                ll_app_base.setSelected(true);
                CacheUtil.getInstance().saveString(mContext, "service", "app");
                break;
        }
        // Runs for every click, using the application context rather than mContext.
        CacheUtil.getInstance().removeCookie(YwxApplication.getContext());
        // The toast asks the user to clear the app from the background and then reopen it.
        ToastUtils.showToast(mContext, "请在后台清除后在进入");
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Typed shorthand for findViewById. The returned view is cast to the caller's assigned type.
     */
    public <T extends View> T $(int res) {
        return findViewById(res);
    }

}
