/*
 * Full-width bottom sheet offering two phone numbers that each open the system dialer. The company
 * number is read during construction from the company-info JSON file, and the business number is
 * supplied through setBusinessTel. A number row does nothing while its number is null or empty.
 * Otherwise it opens the dialer and dismisses the dialog, while the cancel text simply dismisses
 * it.
 */
package com.ralsaria.wzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.YwxComInfo;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.FileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ServiceTelDialog extends Dialog implements View.OnClickListener {
    private LinearLayout ll_business_tel;
    private LinearLayout ll_company_tel;
    private TextView tv_business_tel;
    private TextView tv_company_tel;
    private TextView tv_cancel;
    private Context mContext;
    private View view;
    private String businessTel;
    private String companyTel;

    public ServiceTelDialog(Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        // 得到加载view
        view = LayoutInflater.from(context).inflate(R.layout.dialog_service_tel, null);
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
        ll_business_tel = $(R.id.ll_business_tel);
        ll_company_tel = $(R.id.ll_company_tel);
        tv_business_tel = $(R.id.tv_business_tel);
        tv_company_tel = $(R.id.tv_company_tel);
        tv_cancel = $(R.id.tv_cancel);
        ll_business_tel.setOnClickListener(this);
        ll_company_tel.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // When this returns null, companyTel stays null, the label keeps its layout text and taps
        // on the company row are ignored.
        YwxComInfo ywxComInfo = FileUtils.readObjectFromJsonFile(getContext(), FileUtils.comInfo, YwxComInfo.class);
        if (ywxComInfo != null) {
            companyTel = ywxComInfo.getCompanyContact();
            // String concatenation turns a null contact into the text " null" on screen.
            tv_company_tel.setText(" " + companyTel);
        }
    }

    /**
     * Valid only after construction, since the text view is looked up in initView. A null argument
     * displays " null" but still blocks the tap.
     */
    public void setBusinessTel(String businessTel) {
        this.businessTel = businessTel;
        tv_business_tel.setText(" " + businessTel);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_business_tel:
                // A null or empty number makes the tap a no-op that keeps the dialog open, though
                // the click is still tracked.
                if (businessTel == null || businessTel.equals("")) {
                    break;
                }
                startPhone(businessTel);
                dismiss();
                break;
            case R.id.ll_company_tel:
                if (companyTel == null || companyTel.equals("")) {
                    break;
                }
                startPhone(companyTel);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void startPhone(String tel) {
        //用intent启动拨打电话
        Intent intent = new Intent();
        // ACTION_DIAL only fills the number into the dialer. NEW_TASK lets startActivity succeed
        // even when mContext is not an Activity.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // For example, 4001234567 becomes tel:4001234567. The number is neither trimmed nor
        // checked.
        intent.setData(Uri.parse("tel:" + tel));
        mContext.startActivity(intent);
    }

    /**
     * Typed shorthand for findViewById. The returned view is cast to the caller's assigned type.
     */
    public <T extends View> T $(int res) {
        return findViewById(res);
    }
}
