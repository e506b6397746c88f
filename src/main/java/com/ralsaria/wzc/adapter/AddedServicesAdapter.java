/*
 * Shows priced added-service rows from a PriceDetailBean list given to the constructor, each with
 * a checked/unchecked icon pair and an optional tappable label that opens a shared description
 * dialog. getView writes a display string into each bean's amountDes before binding it, so the
 * bean carries display text as well as data. Selection lives in each bean's check flag; callers
 * change it and then call updateView to refresh only that row's icons without rebinding the list.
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
import android.widget.ImageView;
import android.widget.ListView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.PriceDetailBean;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class AddedServicesAdapter extends BaseAdapter {

    private Context mContext;
    private List<PriceDetailBean> mList;

    /**
     * Created lazily on the first label tap, then reused for every row, with its title and message
     * replaced each time.
     */
    private ButtonDialog detailDialog;

    public AddedServicesAdapter(Context mContext, List<PriceDetailBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PriceDetailBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh data-binding row is inflated on every call and the recycled view is not used, so
        // no per-row state carries over between binds.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_added_services, viewGroup, false);
        PriceDetailBean bean = mList.get(i);
        // Example: actualNum "3" gives "3天"; otherwise rentalUnit 50, chargeNum 2 and unit "天"
        // give "¥50x2天=", and an empty or null unit is dropped, giving "¥50x2=".
        if (!TextUtils.isEmpty(bean.getActualNum())) {
            bean.amountDes = bean.getActualNum() + "天";
        } else {
            bean.amountDes = "¥" + bean.getRentalUnit() + "x" + bean.getChargeNum() + (!TextUtils.isEmpty(bean.getUnit()) ? bean.getUnit() : "") + "=";
        }
        // The bean is bound under variable id 2 only after amountDes is set, so the layout
        // receives the finished text.
        binding.setVariable(2, bean);
        // Rows whose remark is null or empty get no click listener, so tapping their label does
        // nothing.
        if (bean.getRemark() != null && !bean.getRemark().equals("")) {
            binding.getRoot().findViewById(R.id.ll_cost_label).setOnClickListener(view1 -> {
                showDetailDialog(bean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
        }

        ImageView iv_check = binding.getRoot().findViewById(R.id.iv_check);
        ImageView iv_no_check = binding.getRoot().findViewById(R.id.iv_no_check);
        // Exactly one of the two icons is visible, chosen by the bean's check flag.
        iv_check.setVisibility(bean.check ? View.VISIBLE : View.GONE);
        iv_no_check.setVisibility(bean.check ? View.GONE : View.VISIBLE);

        return binding.getRoot();
    }


    /**
     * Reuses the one dialog: the title becomes the charge name followed by "说明", the message is
     * the remark, only the OK button stays, and OK dismisses it.
     */
    public void showDetailDialog(PriceDetailBean bean) {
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

    /**
     * Touches only the on-screen child, since getChildAt counts from the first visible row: with
     * first visible 5 and position 7 the child index is 2. Positions outside the visible range are
     * skipped; getView rebuilds them from the bean when they scroll in.
     */
    public void updateView(int position, ListView listView) {
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        if (position - visibleFirstPosi >= 0 && position <= listView.getLastVisiblePosition()) {
            View child = listView.getChildAt(position - visibleFirstPosi);
            child.findViewById(R.id.iv_check).setVisibility(mList.get(position).check ? View.VISIBLE : View.GONE);
            child.findViewById(R.id.iv_no_check).setVisibility(mList.get(position).check ? View.GONE : View.VISIBLE);
        }
    }
}
