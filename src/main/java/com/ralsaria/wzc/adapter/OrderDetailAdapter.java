/*
 * Lists groups of order costs: each row shows a title and a nested ListView backed by a new
 * OrderCostDetailAdapter for that group. The nested adapter's isShow comes from the group bean, so
 * service-selection icons can be shown per group.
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
import com.ralsaria.wzc.beans.OrderDetailCostBean;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
	private Context mContext;
	private List<OrderDetailCostBean> mList;
	private OnListViewItemClick itemClick;

	public OrderDetailAdapter(Context context, List<OrderDetailCostBean> list, OnListViewItemClick itemClick) {
		this.mContext = context;
		this.mList = list;
		this.itemClick = itemClick;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public OrderDetailCostBean getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflated without a parent and without reusing convertView, so every call builds a new
		// row and a new nested adapter.
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail, null);
		TextView tvTitle = (TextView) v.findViewById(R.id.tv_cost_title);

		ListView listView = (ListView) v.findViewById(R.id.lv_cost_detail);
		OrderDetailCostBean bean = getItem(position);
		tvTitle.setText(bean.getTitle());

		OrderCostDetailAdapter orderCostAdapter = new OrderCostDetailAdapter(mContext, bean.getCostDetail());
		orderCostAdapter.setShow(bean.isShow);
		listView.setAdapter(orderCostAdapter);
		return v;
	}

	/**
	 * Replaces the list without notifying; the caller must refresh the view.
	 */
	public void setmList(List<OrderDetailCostBean> mList) {
		this.mList = mList;
	}

	public interface OnListViewItemClick {
		public void backItem(OrderDetailCostBean bean, int position);
	}
}
