/*
 * Lists invoice records through data binding. It writes three display labels onto each bean, then
 * binds the bean to a freshly inflated item_invoice_records view.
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
import com.ralsaria.wzc.beans.InvoiceRecordsBean;

import java.util.List;

public class InvoiceRecordsAdapter extends BaseAdapter {
    private Context mContext;
    private List<InvoiceRecordsBean.DataBean> mList;

    public InvoiceRecordsAdapter(Context context, List<InvoiceRecordsBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InvoiceRecordsBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_invoice_records, parent, false);
        InvoiceRecordsBean.DataBean item = mList.get(position);
        // Each label tests one code against 1. Status 1 is issued and anything else is in
        // progress; category 1 is travel service, else balance top-up; way 1 is paper invoice,
        // else electronic invoice.
        item.statusText = (Integer.valueOf(item.getStatusX()) == 1) ? "已开票" : "开票中";
        item.invoiceCategoryText = (item.getInvoiceCategory() == 1) ? "出行服务" : "余额充值";
        item.invoiceWayText = (item.getInvoiceWay() == 1) ? "纸质发票" : "电子发票";
        binding.setVariable(2, item);

        return binding.getRoot();
    }
}
