/*
 * Lists messages through data binding. It formats each message's creation time into createTimeText
 * just before binding the bean to a freshly inflated item_message view.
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
import com.ralsaria.wzc.beans.MessageBean;
import com.ralsaria.wzc.utils.UIUtils;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<MessageBean.DataBean> mList;

    public MessageAdapter(Context context, List<MessageBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MessageBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_message, parent, false);
        MessageBean.DataBean item = mList.get(position);
        // The pattern gives year, month and day with Chinese unit characters, followed by 24-hour
        // hours and minutes. The text is recomputed on every getView call rather than kept.
        item.createTimeText = UIUtils.getDateByFormatString(item.getCreateTime(),"yyyy年MM月dd日 HH:mm");
        binding.setVariable(2, item);

        return binding.getRoot();
    }
}
