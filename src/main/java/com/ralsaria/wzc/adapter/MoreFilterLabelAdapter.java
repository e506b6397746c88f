/*
 * Lists the names of filter groups in a column, using the car-brand row layout with its model list
 * and icon hidden. The row at the stored position gets a white background and every other row a
 * transparent one.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.MoreFilterBean;

import java.util.ArrayList;
import java.util.List;

public class MoreFilterLabelAdapter extends BaseAdapter {
	private Context mContext;
	private List<MoreFilterBean.DataBean> mList = new ArrayList<>();
	/**
	 * Index of the highlighted row. setPosition does not refresh the list, so the caller must call
	 * notifyDataSetChanged to show the change.
	 */
	private int position = 0;

	public MoreFilterLabelAdapter(Context context) {
		this.mContext = context;
	}

	public void setmList(List<MoreFilterBean.DataBean> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public MoreFilterBean.DataBean getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_brand, parent, false);
			vh = new ViewHolder();
			vh.ll_car_brand = (LinearLayout) convertView.findViewById(R.id.ll_car_brand);
			vh.ll_car_models_name = (LinearLayout) convertView.findViewById(R.id.ll_car_models_name);
			vh.tv_brand_name = (TextView) convertView.findViewById(R.id.tv_brand_name);
			vh.iv_brand_icon = (ImageView) convertView.findViewById(R.id.iv_brand_icon);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// Set on every bind, because recycled views from the shared layout may carry other
		// visibility states.
		vh.ll_car_brand.setVisibility(View.VISIBLE);
		vh.ll_car_models_name.setVisibility(View.GONE);
		vh.iv_brand_icon.setVisibility(View.GONE);
		MoreFilterBean.DataBean bean = mList.get(position);
		vh.tv_brand_name.setText(bean.getFilterName());
		// Compares the stored field with the row parameter. A colour of 0 is fully transparent.
		if(this.position == position) {
			vh.ll_car_brand.setBackgroundColor(Color.WHITE);
		} else {
			vh.ll_car_brand.setBackgroundColor(0);
		}
		return convertView;
	}

	class ViewHolder {
		LinearLayout ll_car_brand;
		TextView tv_brand_name;
		LinearLayout ll_car_models_name;
		ImageView iv_brand_icon;
	}
}
