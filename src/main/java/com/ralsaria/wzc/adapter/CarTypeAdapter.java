/*
 * Backs a list of car classes in which one row, chosen by index, is drawn highlighted with a white
 * background and a left marker line. setmList swaps in the caller's list and refreshes, while
 * setPosition only records which row is highlighted. getView compares each row against that index
 * and reuses inflated rows through a holder stored in the view's tag.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarTypeBean;

import java.util.ArrayList;
import java.util.List;

public class CarTypeAdapter extends BaseAdapter {
    private Context mContext;

    private List<CarTypeBean> mList;

    /**
     * Index of the highlighted row; 0 means the first row is selected before any choice is made.
     */
    private int position = 0;

    public CarTypeAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    public void setmList(List<CarTypeBean> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Does not refresh the list, so the highlight moves only after the caller triggers a redraw
     * such as notifyDataSetChanged.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CarTypeBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_type, parent, false);
            holder = new ViewHolder();
            holder.carType = convertView.findViewById(R.id.rl_car_type);
            holder.iv_left_line = convertView.findViewById(R.id.iv_left_line);
            holder.labelName = convertView.findViewById(R.id.tv_label_name);
            holder.price = convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CarTypeBean bean = mList.get(position);
        holder.labelName.setText(bean.getCarClassName());

        // For a start price of 99 the label reads ￥99起.
        holder.price.setText("￥" + bean.getStartPrice() + "起");

        // Both branches set the background and the line visibility, so a recycled view drops the
        // highlight of the row it last showed.
        if (this.position == position) {
            holder.carType.setBackgroundColor(Color.WHITE);
            holder.iv_left_line.setVisibility(View.VISIBLE);
        } else {
            holder.carType.setBackgroundColor(Color.TRANSPARENT);
            holder.iv_left_line.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView labelName;
        TextView price;
        RelativeLayout carType;
        ImageView iv_left_line;
    }

}
