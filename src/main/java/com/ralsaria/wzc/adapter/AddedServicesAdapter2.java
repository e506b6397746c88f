/*
 * Lists CostItemBean charges, each with a checked/unchecked icon pair and a label that opens a
 * shared description dialog when tapped. The list starts empty and is swapped by setmList, which
 * redraws; getView writes a price string into each bean before binding it under variable id 2.
 * Selection comes from each bean's getFlag; callers change it and call updateView to refresh one
 * visible row's icons.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CostItemBean;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class AddedServicesAdapter2 extends BaseAdapter {

    private Context mContext;
    private List<CostItemBean> mList;

    private ButtonDialog detailDialog;

    /**
     * Starts with an empty list, so getCount returns 0 until setmList supplies data.
     */
    public AddedServicesAdapter2(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
    }


    /**
     * Returns the live list; edits made through it need notifyDataSetChanged or setmList before
     * they are shown.
     */
    public List<CostItemBean> getmList() {
        return mList;
    }

    public void setmList(List<CostItemBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CostItemBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new binding is inflated on every call; the recycled view argument is not used.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_added_services2, viewGroup, false);
        CostItemBean bean = mList.get(i);

        // Always uses the unit-price form: rentalUnit 30, chargeNum 4 and unit "次" give "¥30x4次=",
        // and a null or empty unit is left out.
        bean.amountDes = "¥" + bean.getRentalUnit() + "x" + bean.getChargeNum() + (bean.getUnit() != null && !bean.getUnit().equals("") ? bean.getUnit() : "") + "=";

        binding.setVariable(2, bean);

        // Only items with a non-empty description get the dialog listener; getDescription must be
        // non-null here, since equals is called on its result.
        if (!bean.getDescription().equals("")) {
            binding.getRoot().findViewById(R.id.ll_cost_label).setOnClickListener(view1 -> {
                showDetailDialog(bean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
        }

        ImageView iv_check = binding.getRoot().findViewById(R.id.iv_check);
        ImageView iv_no_check = binding.getRoot().findViewById(R.id.iv_no_check);
        // getFlag decides which one icon of the pair is visible.
        iv_check.setVisibility(bean.getFlag() ? View.VISIBLE : View.GONE);
        iv_no_check.setVisibility(bean.getFlag() ? View.GONE : View.VISIBLE);

        return binding.getRoot();
    }


    /**
     * One dialog, created on first use, is shared by every row; each call refills its title
     * (custom name plus "说明") and its message (the description), and keeps only the OK button,
     * which dismisses it.
     */
    public void showDetailDialog(CostItemBean bean) {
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

    /**
     * Turns the adapter position into a child index by subtracting the first visible position,
     * e.g. first visible 3 and position 4 gives child 1; positions before the first visible row
     * are skipped.
     */
    public void updateView(int position, ListView listView) {
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        if (position - visibleFirstPosi >= 0) {
            View child = listView.getChildAt(position - visibleFirstPosi);
            child.findViewById(R.id.iv_check).setVisibility(mList.get(position).getFlag() ? View.VISIBLE : View.GONE);
            child.findViewById(R.id.iv_no_check).setVisibility(mList.get(position).getFlag() ? View.GONE : View.VISIBLE);
        }
    }
}
