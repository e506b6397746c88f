/*
 * Renders each withdrawal record as a data-bound row, building a channel label, a status label and
 * a status colour from the bean. getView inflates the row, binds the bean, derives both strings
 * and the colour, and sets them on the binding under fixed variable ids. setPageType chooses which
 * bean field decides the channel label.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.WithdrawalRecordBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalRecordAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, so getCount and getItem reflect any changes the caller makes to the list.
     */
    private List<WithdrawalRecordBean.DataBean> mList;
    private int pageType = 0;
    private Map<String, String> pageParams = new HashMap<>();


    public WithdrawalRecordAdapter(Context context, List<WithdrawalRecordBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public WithdrawalRecordBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.item_withrawal_record, parent, false);
        WithdrawalRecordBean.DataBean bean = getItem(position);
        binding.setVariable(2, bean);
        StringBuffer stringBuffer1 = new StringBuffer();
        stringBuffer1.append("提现-");
        // For page type 1 the label comes from accountType: "12" or "13" gives "微信", and anything
        // else leaves just "提现-". Otherwise withdrawalType "1" gives "微信" and any other value
        // gives "支付宝". For example, pageType 0 with withdrawalType "2" yields "提现-支付宝".
        if (pageType == 1){
            stringBuffer1.append(bean.getAccountType().equals("12") || bean.getAccountType().equals("13") ? "微信" : "");
        }else {
            stringBuffer1.append(bean.getWithdrawalType().equals("1") ? "微信" : "支付宝");
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("提现");
        int color;
        // Status 1 is shown as success in green and 0 as in progress in grey. Every other status
        // falls through to the failure text in orange.
        if (bean.getWithdrawalStatus() == 1){
            stringBuffer.append("成功");
            color = ContextCompat.getColor(mContext,R.color.color_green);
        }else if (bean.getWithdrawalStatus() == 0){
            stringBuffer.append("中");
            color = ContextCompat.getColor(mContext,R.color.color_888888);
        }else {
            stringBuffer.append("失败");
            color = ContextCompat.getColor(mContext,R.color.color_FB8649);
        }
        // These ids, like the one used for the bean above, must match the variables declared in
        // the item_withrawal_record layout, or the values are not bound.
        binding.setVariable(7, stringBuffer1.toString());
        binding.setVariable(5, stringBuffer.toString());
        binding.setVariable(4, color);
        return binding.getRoot();
    }

    /**
     * The Integer is unboxed into the int field; only the value 1 changes how the channel label is
     * chosen.
     */
    public void setPageType(Integer pageType){
        this.pageType = pageType;
    }
}
