/*
 * Shows order cost groups, each as a title and total price above an optional nested list of its
 * charge items. setmList supplies the groups and refreshes the list. getView reuses rows through a
 * holder and colors two named groups orange and the rest green. Each group that has charges gets a
 * fresh OrderCostDetailAdapter2 for its inner ListView.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.OrderDetailCostBean1;

import java.util.List;

public class CostDetailsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setmList runs, so the list must be set before the adapter is queried.
     */
    private List<OrderDetailCostBean1> mList;

    public void setmList(List<OrderDetailCostBean1> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public CostDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public OrderDetailCostBean1 getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            // Inflated without a parent, so the layout params on the item layout's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cost_details, null);
            holder.ll_item_cost = convertView.findViewById(R.id.ll_item_cost);
            holder.tvTitle = convertView.findViewById(R.id.tv_cost_title);
            holder.tvAmount = convertView.findViewById(R.id.tv_item_amount);
            holder.line = convertView.findViewById(R.id.v_line_grey);
            holder.lv = convertView.findViewById(R.id.lv_cost_detail);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        OrderDetailCostBean1 bean = getItem(position);
        holder.tvTitle.setText(bean.getGroupName());
        // A price of 120 renders as ￥120.
        holder.tvAmount.setText("￥" + bean.getPrice());

        // The vehicle-rent and door-to-door delivery groups, matched by exact group name, get the
        // orange background.
        if (bean.getGroupName().equals("车辆租金") || bean.getGroupName().equals("上门取送车")) {
            holder.ll_item_cost.setBackground(mContext.getDrawable(R.drawable.bg_radius_orange10));
        } else {
            holder.ll_item_cost.setBackground(mContext.getDrawable(R.drawable.bg_radius_green10_e4ebd8));
        }

        // A new inner adapter is built on each bind, so a recycled row shows this group's items;
        // with no items, both the divider and the inner list are hidden.
        if (bean.getChargeItemList().size() > 0) {
            holder.lv.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            OrderCostDetailAdapter2 adapter = new OrderCostDetailAdapter2(mContext, bean.getChargeItemList());
            holder.lv.setAdapter(adapter);
        } else {
            holder.line.setVisibility(View.GONE);
            holder.lv.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_item_cost;
        TextView tvTitle;
        TextView tvAmount;
        View line;
        ListView lv;
    }
}
