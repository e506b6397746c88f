/*
 * ListView adapter over a list of place beans. getView reuses recycled rows through a holder kept
 * in the view's tag, and sets each row's text to the bean's short address.
 */
package com.ralsaria.wzc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.HotAddressBean;

import java.util.List;

/**
 * 热门地点 grid of one category: one cell per place, showing its short address.
 */
public class HotAddressChildAdapter extends BaseAdapter {

    private BaseActivity mContext;
    private List<HotAddressBean.DataBean.AddressVOListBean> mList;

    public HotAddressChildAdapter(BaseActivity context, List<HotAddressBean.DataBean.AddressVOListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public HotAddressBean.DataBean.AddressVOListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item that moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its TextView is looked up once; the holder is then stored as
        // the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_address_child, parent, false);
            holder = new ViewHolder();
            holder.tv_hot_address = convertView.findViewById(R.id.tv_hot_address);
            convertView.setTag(holder);
        } else {
            // Recycled rows carry the holder set above, which saves a findViewById on every bind.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_hot_address.setText(mList.get(position).getShortAddress());
        return convertView;
    }

    class ViewHolder {
        TextView tv_hot_address;
    }
}
