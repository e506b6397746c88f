/*
 * Lists invoice-detail orders through data binding. It inflates a fresh item_invoice_detail_order
 * binding per row and writes two display texts onto each bean just before binding it.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.InvoiceDetailOrderBean;

import java.util.List;

public class InvoiceDetailOrderAdapter extends BaseAdapter {
    private Context mContext;
    private List<InvoiceDetailOrderBean.DataBean> mList;

    public InvoiceDetailOrderAdapter(Context context, List<InvoiceDetailOrderBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InvoiceDetailOrderBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_invoice_detail_order, parent, false);
        InvoiceDetailOrderBean.DataBean item = mList.get(position);
        // Taxpayer type 1 shows as company and any other value as individual.
        item.taxpayerTypeText = (item.getTaxpayerType() == 1) ? "公司" : "个人";
        // After Integer.valueOf turns the business type into a number, 3 shows as instant ride and
        // every other value as reservation.
        item.businessTypeText = (Integer.valueOf(item.getBusinessType()) == 3) ? "即时用车" : "预约用车";
        binding.setVariable(2, item);

        return binding.getRoot();
    }
}
