/*
 * Lists an order's charge items through data binding. Each row gets a "unit price x count unit ="
 * string, and rows that have a description open a dialog showing it when tapped.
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
import com.ralsaria.wzc.beans.CostItemBean;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class OrderCostDetailAdapter2 extends BaseAdapter {
	private Context mContext;
	private List<CostItemBean> mList;
	private ButtonDialog detailDialog;

	public OrderCostDetailAdapter2(Context context, List<CostItemBean> data) {
		this.mContext = context;
		this.mList = data;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public CostItemBean getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_order_detail_cost_detail2, parent, false);
		final CostItemBean bean = mList.get(position);
		// A null unit becomes an empty string. For example, rentalUnit 50, chargeNum 3 and no unit
		// give "¥50x3=".
		bean.amountDes = "¥" + bean.getRentalUnit() + "x" + bean.getChargeNum() + (bean.getUnit() != null ? bean.getUnit() : "") + "=";
		binding.setVariable(2, bean);
		// Rows with a null or empty description get no click listener.
		if (bean.getDescription() != null && !bean.getDescription().equals(""))
			binding.getRoot().findViewById(R.id.ll_cost_label).setOnClickListener(v -> {
				showDetailDialog(bean);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			});
		return binding.getRoot();
	}

	public void showDetailDialog(CostItemBean bean) {
		// Created on first use and reused. Message, title and button are set again on each call
		// after show.
		if (detailDialog == null) {
			detailDialog = new ButtonDialog(mContext, new DialogInterface() {
				@Override
				public void OkListener() {
					detailDialog.dismiss();
				}

				@Override
				public void CancelListener() {

				}

				@Override
				public void DismissListener() {

				}
			});
		}
		detailDialog.show();
		detailDialog.setMsgText(bean.getDescription());
		detailDialog.hideCancelButton();
		detailDialog.setTitleText(bean.getCustomName() + "说明");
		detailDialog.setOkButton("确认");

	}
}
