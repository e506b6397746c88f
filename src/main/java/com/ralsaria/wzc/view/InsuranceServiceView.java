/*
 * Inflates a two-column insurance comparison layout into itself, caches its child views once at
 * construction, and then fills them from a list of insurance models through setUpdateView. The
 * first model drives the first column and the second model drives the second, and any later
 * entries are walked by the loop but not shown. Selection state on the column containers and
 * feature-icon containers marks fixed plans and which coverages a plan includes. When a second
 * plan exists, tapping its column computes isCheck from that plan and reports it to the registered
 * SelectCallBack, and getCheck returns the same value.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CostDetailsBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class InsuranceServiceView extends LinearLayout {
    /**
     * Result of the last tap on the second column; it stays false until that column is clicked
     * after setUpdateView has received at least two plans.
     */
    private boolean isCheck = false;

    private LinearLayout ll_column1;
    private RelativeLayout rl_icon11;
    private RelativeLayout rl_icon12;
    private RelativeLayout rl_icon13;
    private RelativeLayout rl_icon14;
    private RelativeLayout rl_icon15;
    private FrameLayout fl_column2;
    private RelativeLayout rl_icon21;
    private RelativeLayout rl_icon22;
    private RelativeLayout rl_icon23;
    private RelativeLayout rl_icon24;
    private RelativeLayout rl_icon25;
    private RelativeLayout rl_cover;

    private TextView text10;
    private TextView text11;
    private TextView text12;
    private TextView text13;
    private TextView text20;
    private TextView text21;
    private TextView text22;
    private TextView text23;
    private TextView iv_des11;
    private TextView iv_des12;
    private TextView iv_des21;
    private TextView iv_des22;

    /**
     * Optional listener; it may stay null, in which case a click only updates isCheck.
     */
    private SelectCallBack callBack;

    public void setCallBack(SelectCallBack callBack) {
        this.callBack = callBack;
    }

    public InsuranceServiceView(Context context) {
        super(context);
        initView(context, null);
    }

    public InsuranceServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Inflating with this as root attaches the layout as children of this view, so every lookup
     * below resolves inside it; attrs is accepted but not read.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_view_insurance, this);
        ll_column1 = view.findViewById(R.id.ll_column1);
        fl_column2 = view.findViewById(R.id.fl_column2);
        rl_cover = view.findViewById(R.id.rl_cover);
        text10 = view.findViewById(R.id.text10);
        text11 = view.findViewById(R.id.text11);
        text12 = view.findViewById(R.id.text12);
        text13 = view.findViewById(R.id.text13);
        text20 = view.findViewById(R.id.text20);
        text21 = view.findViewById(R.id.text21);
        text22 = view.findViewById(R.id.text22);
        text23 = view.findViewById(R.id.text23);
        iv_des11 = view.findViewById(R.id.iv_des11);
        iv_des12 = view.findViewById(R.id.iv_des12);
        iv_des21 = view.findViewById(R.id.iv_des21);
        iv_des22 = view.findViewById(R.id.iv_des22);
        rl_icon11 = view.findViewById(R.id.rl_icon11);
        rl_icon12 = view.findViewById(R.id.rl_icon12);
        rl_icon13 = view.findViewById(R.id.rl_icon13);
        rl_icon14 = view.findViewById(R.id.rl_icon14);
        rl_icon15 = view.findViewById(R.id.rl_icon15);

        rl_icon21 = view.findViewById(R.id.rl_icon21);
        rl_icon22 = view.findViewById(R.id.rl_icon22);
        rl_icon23 = view.findViewById(R.id.rl_icon23);
        rl_icon24 = view.findViewById(R.id.rl_icon24);
        rl_icon25 = view.findViewById(R.id.rl_icon25);
    }

    /**
     * Index 0 fills the views ending in 1x and index 1 fills those ending in 2x, with the same
     * rules for both columns, so the views bound in initView must already exist.
     */
    public void setUpdateView(List<CostDetailsBean.DataBean.InsuranceModelVOSBean> insuranceModelVOS) {
        // An empty list hides the whole view, and then the loop does nothing and no click listener
        // is attached.
        if (insuranceModelVOS.size() == 0) {
            this.setVisibility(View.GONE);
        }
        for (int i = 0; i < insuranceModelVOS.size(); i++) {
            CostDetailsBean.DataBean.InsuranceModelVOSBean bean = insuranceModelVOS.get(i);
            if (i == 0) {
                // An isFixed value of 1 marks the column selected, and any other value clears the
                // selection.
                ll_column1.setSelected(bean.getIsFixed() == 1);
                text10.setText(bean.getName());
                text11.setText(bean.getTplCoverage());//第三者
                // The default text is written first and replaced below only for a positive excess.
                // For example, carDamageExcess "1500" gives the text with 1500 in it, while "" or
                // "0" keeps the default. A non-numeric string makes Double.valueOf throw
                // NumberFormatException.
                text12.setText("用户无需承担车损");//全损险
                if (!TextUtils.isEmpty(bean.getCarDamageExcess()) && Double.valueOf(bean.getCarDamageExcess()) > 0) {
                    text12.setText("用户承担" + bean.getCarDamageExcess() + "元以内车损");
                }
                text13.setText("￥" + bean.getDailyPrice());//每日价格
                rl_icon11.setSelected(bean.getFreeDepreciation());//免赔
                // The note is made visible only when the coverage flag is on and the cap parses to
                // a value above zero; for example, "3000" shows the bracketed text containing
                // 3000.
                if (bean.getFreeDepreciation() && !TextUtils.isEmpty(bean.getFreeDepreciationMax()) && Double.valueOf(bean.getFreeDepreciationMax()) > 0) {
                    iv_des11.setVisibility(VISIBLE);
                    iv_des11.setText(String.format("（车损%s元以上）", bean.getFreeDepreciationMax()));
                }
                rl_icon12.setSelected(bean.getFreeOutage());
                if (bean.getFreeOutage() && !TextUtils.isEmpty(bean.getFreeOutagePrice()) && Double.valueOf(bean.getFreeOutagePrice()) > 0) {
                    iv_des12.setVisibility(VISIBLE);
                    iv_des12.setText(String.format("（车损%s元以上）", bean.getFreeOutagePrice()));
                }
                rl_icon13.setSelected(bean.getCoverTyre());
                rl_icon14.setSelected(bean.getCoverGlass());
                rl_icon15.setSelected(bean.getCoverChassis());
                // With exactly one plan the cover view is shown, and a second plan hides it again
                // in the index 1 branch.
                if (insuranceModelVOS.size() == 1) {
                    rl_cover.setVisibility(View.VISIBLE);
                }
            }
            if (i == 1) {
                fl_column2.setSelected(bean.getIsFixed() == 1);
                text20.setText(bean.getName());
                text21.setText(bean.getTplCoverage());
                text22.setText("用户无需承担车损");
                if (!TextUtils.isEmpty(bean.getCarDamageExcess()) && Double.valueOf(bean.getCarDamageExcess()) > 0) {
                    text22.setText("用户承担" + bean.getCarDamageExcess() + "元以内车损");
                }
                text23.setText("￥" + bean.getDailyPrice());
                rl_icon21.setSelected(bean.getFreeDepreciation());
                if (bean.getFreeDepreciation() && !TextUtils.isEmpty(bean.getFreeDepreciationMax()) && Double.valueOf(bean.getFreeDepreciationMax()) > 0) {
                    iv_des21.setVisibility(VISIBLE);
                    iv_des21.setText(String.format("（车损%s元以上）", bean.getFreeDepreciationMax()));
                }
                rl_icon22.setSelected(bean.getFreeOutage());
                if (bean.getFreeOutage() && !TextUtils.isEmpty(bean.getFreeOutagePrice()) && Double.valueOf(bean.getFreeOutagePrice()) > 0) {
                    iv_des22.setVisibility(VISIBLE);
                    iv_des22.setText(String.format("（车损%s元以上）", bean.getFreeOutagePrice()));
                }
                rl_icon23.setSelected(bean.getCoverTyre());
                rl_icon24.setSelected(bean.getCoverGlass());
                rl_icon25.setSelected(bean.getCoverChassis());
                rl_cover.setVisibility(View.GONE);
            }
        }
        // The listener calls insuranceModelVOS.get(1) when clicked, so it is attached only when
        // that index exists.
        if (insuranceModelVOS.size() > 1) {
            fl_column2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, if the second plan has isFixed 0, isCheck becomes true, and
                    // with isFixed 1 it becomes false. The result therefore depends on the list
                    // and does not toggle on repeated taps.
                    isCheck = insuranceModelVOS.get(1).getIsFixed() != 1;
                    if (callBack != null) {
                        callBack.back(isCheck);
                    }
                    // Passes the click to the Sensors Data SDK tracking helper after the callback
                    // has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Returns the value from the most recent second-column tap, or false if there has been none.
     */
    public boolean getCheck() {
        return isCheck;
    }

    /**
     * Receives the isCheck value computed on each tap of the second column.
     */
    public interface SelectCallBack {
        void back(boolean isCheck);
    }

}
