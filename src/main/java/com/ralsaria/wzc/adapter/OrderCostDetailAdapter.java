/*
 * Lists the price items of an order. Each row is built through data binding, and a display string
 * is written into the bean before binding. A row whose remark is non-empty opens a dialog with
 * that remark when its label is tapped. When isShow is set, each row shows a check or no-check
 * icon from bean.check. updateView changes a single visible row's icons without rebinding the
 * list.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.PriceDetailBean;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class OrderCostDetailAdapter extends BaseAdapter {
	private Context mContext;
	private List<PriceDetailBean> mList;
	private boolean isShow = false;
	private ButtonDialog detailDialog;

	public OrderCostDetailAdapter(Context context, List<PriceDetailBean> data) {
		this.mContext = context;
		this.mList = data;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public PriceDetailBean getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call; convertView is not reused.
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_order_detail_cost_detail, parent, false);
		final PriceDetailBean bean = mList.get(position);
		// With actualNum "3" the text is "3天". Otherwise, rentalUnit 100, chargeNum 2 and unit "天"
		// give "¥100x2天=".
		if (!TextUtils.isEmpty(bean.getActualNum())) {
			bean.amountDes = bean.getActualNum() + "天";
		} else {
			bean.amountDes = "¥" + bean.getRentalUnit() + "x" + bean.getChargeNum() + (!TextUtils.isEmpty(bean.getUnit()) ? bean.getUnit() : "") + "=";
		}
		binding.setVariable(2, bean);
		// Rows with a null or empty remark get no click listener.
		if(bean.getRemark() != null && !bean.getRemark().equals(""))
			binding.getRoot().findViewById(R.id.ll_cost_label).setOnClickListener(v -> {
				showDetailDialog(bean);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			});

		LinearLayout llServiceSelect = (LinearLayout) binding.getRoot().findViewById(R.id.ll_service_select);
		if (isShow){
			llServiceSelect.setVisibility(View.VISIBLE);
			binding.getRoot().findViewById(R.id.iv_check).setVisibility(bean.check? View.VISIBLE : View.GONE);
			binding.getRoot().findViewById(R.id.iv_no_check).setVisibility(bean.check? View.GONE : View.VISIBLE);
		} else {
			llServiceSelect.setVisibility(View.GONE);
		}
		return binding.getRoot();
	}

	public void showDetailDialog(PriceDetailBean bean) {
		// The dialog is created once and reused. Its text and buttons are set after show on every
		// call, so each opening shows the tapped item.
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
		detailDialog.setMsgText(bean.getRemark());
		detailDialog.hideCancelButton();
		detailDialog.setTitleText(bean.getChargeName() + "说明");
		detailDialog.setOkButton("确认");

	}

	//设置是否显示服务选择区域
	public void setShow(boolean show) {
		isShow = show;
	}

	public void updateView(int position, ListView listView) {
		//getFirstVisiblePosition表示可以看到的第一个item的position
		int visiblePosition = position - listView.getFirstVisiblePosition();

		// The child index is relative to the first visible row: position 5 with first visible 3
		// gives child 2. A negative index means the row is scrolled out above, and it is skipped.
		if (visiblePosition >= 0) {
			View view = listView.getChildAt(visiblePosition);
			view.findViewById(R.id.iv_check).setVisibility(mList.get(position).check ? View.VISIBLE : View.GONE);
			view.findViewById(R.id.iv_no_check).setVisibility(mList.get(position).check ? View.GONE : View.VISIBLE);
		}
	}
}
