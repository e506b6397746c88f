/*
 * Backs a list of refund detail entries, inflating item_refund_details for every row and handing
 * the entry at that position to the row's data binding under variable id 2.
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
import com.ralsaria.wzc.beans.RefundDetailsBean;

import java.util.List;

public class RefundDetailsAdapter extends BaseAdapter {

    private List<RefundDetailsBean.DataBean.DetailsBean> mList;    //数据源
    private Context mContext;  //上下文

    public RefundDetailsAdapter(Context context, List<RefundDetailsBean.DataBean.DetailsBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RefundDetailsBean.DataBean.DetailsBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new binding is inflated on each call; the recycled view argument is ignored.
        ViewDataBinding  mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_refund_details,viewGroup,false);
        RefundDetailsBean.DataBean.DetailsBean item = mList.get(i);
        mBinding.setVariable(2,item);
        return mBinding.getRoot();
    }
}
