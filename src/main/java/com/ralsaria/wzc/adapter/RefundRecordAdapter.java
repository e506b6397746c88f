/*
 * Backs a list of refund records: each getView call inflates item_refund_record and binds the
 * record at that position to the layout through variable id 2.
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
import com.ralsaria.wzc.beans.RefundRecordBean;

import java.util.List;

public class RefundRecordAdapter extends BaseAdapter {

    private List<RefundRecordBean.DataBean> mList;    //数据源
    private Context mContext;  //上下文

    public RefundRecordAdapter(Context context, List<RefundRecordBean.DataBean> list){
        mContext = context;
        // The caller's list is kept by reference, so changes to it appear once the caller notifies
        // the adapter.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RefundRecordBean.DataBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflated fresh for every row, with the parent passed for layout params but not attached.
        ViewDataBinding  mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_refund_record,viewGroup,false);
        RefundRecordBean.DataBean item = mList.get(i);
        mBinding.setVariable(2,item);
        return mBinding.getRoot();
    }
}
