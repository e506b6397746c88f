/*
 * Turns expense records into ListView rows through data binding. Each getView inflates a new
 * item_expense_detail binding, writes a formatted consumption time into the record's createTime
 * field and then binds the record, so the layout reads the formatted text.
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
import com.ralsaria.wzc.beans.ExpenseDetailBean;
import com.ralsaria.wzc.utils.UIUtils;

import java.util.List;

public class ExpenseDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<ExpenseDetailBean.DataBean> mList;

    public ExpenseDetailAdapter(Context mContext, List<ExpenseDetailBean.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ExpenseDetailBean.DataBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_expense_detail, viewGroup, false);
        ExpenseDetailBean.DataBean dataBean = mList.get(i);
        // The bean is changed in place, so the objects in the caller's list keep the "yyyy.MM.dd
        // HH:mm" string afterwards. The field is overwritten from getConsumerDate on every call,
        // not added to.
        dataBean.createTime = UIUtils.getDateByFormatString(dataBean.getConsumerDate(),
                "yyyy.MM.dd HH:mm");
        // binding variable id 2 = item
        binding.setVariable(2, dataBean);
        return binding.getRoot();
    }
}
