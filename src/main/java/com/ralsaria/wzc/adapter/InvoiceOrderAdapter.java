/*
 * Lists invoice orders through data binding, choosing between two row layouts from the type set by
 * setType. Every getView call inflates a new binding and binds the item unchanged.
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
import com.ralsaria.wzc.beans.InvoiceOrderBean;

import java.util.List;

public class InvoiceOrderAdapter extends BaseAdapter {
    private Context mContext;
    private List<InvoiceOrderBean.DataBean> mList;
    /**
     * Only 1 selects item_invoice_order; 0 and any other value select item_invoice_balance. The ==
     * 1 comparison unboxes it, so it must not be null.
     */
    private Integer type = 0;

    public InvoiceOrderAdapter(Context context, List<InvoiceOrderBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InvoiceOrderBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        if(type == 1){
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_invoice_order, parent, false);
        }else{
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_invoice_balance, parent, false);
        }
        InvoiceOrderBean.DataBean item = mList.get(position);
        binding.setVariable(2, item);

        return binding.getRoot();
    }

    /**
     * Does not notify the list, so rows already shown keep their old layout until the caller
     * refreshes.
     */
    public void setType(Integer type) {
        this.type = type;
    }

}
