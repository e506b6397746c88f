/*
 * Lists cost groups, each with a name, a total price and a nested list of its charge items through
 * OrderCostDetailAdapter2. Row views are reused through a holder, and the nested list is hidden
 * when the group has no items.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.OrderDetailCostBean1;

import java.util.List;

public class OrderDetailAdapter2 extends BaseAdapter {
	private Context mContext;
	private List<OrderDetailCostBean1> mList;

	public OrderDetailAdapter2(Context context, List<OrderDetailCostBean1> list) {
		this.mContext = context;
		this.mList = list;
	}

	/**
	 * Replaces the list without notifying; the caller must refresh the view.
	 */
	public void setmList(List<OrderDetailCostBean1> mList) {
		this.mList = mList;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail2, null);
			vh.tvTitle = (TextView) convertView.findViewById(R.id.tv_cost_title);
			vh.tvAmount = (TextView) convertView.findViewById(R.id.tv_item_amount);
			vh.lv = (ListView) convertView.findViewById(R.id.lv_cost_detail);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		OrderDetailCostBean1 bean = getItem(position);
		vh.tvTitle.setText(bean.getGroupName());
		// The price is prefixed with the full-width yen sign, for example "￥300".
		vh.tvAmount.setText("￥" + bean.getPrice());
		// An empty item list hides the nested list instead of binding an adapter. Otherwise a new
		// adapter is set on every bind, so a reused row never keeps the previous group's items.
		if (bean.getChargeItemList().size() > 0) {
			vh.lv.setVisibility(View.VISIBLE);
			OrderCostDetailAdapter2 adapter = new OrderCostDetailAdapter2(mContext, bean.getChargeItemList());
			vh.lv.setAdapter(adapter);
		} else {
			vh.lv.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tvTitle, tvAmount;
		ListView lv;
	}
}
