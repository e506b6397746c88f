/*
 * Renders recharge campaign options in a grid, reusing row views through a ViewHolder stored in
 * the view's tag and filling each row from the campaign at that position.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.RechargeActivityBean;

import java.util.List;

public class RechargeGridViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<RechargeActivityBean.DataBean.CampaignListBean> mList;
    private Context mContext;

    public RechargeGridViewAdapter(Context context, List<RechargeActivityBean.DataBean.CampaignListBean> list) {
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
        mContext = context;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();

            // Inflated without a parent; the three child views are looked up once and cached in
            // the holder, and later calls read them back from the tag.
            view = mInflater.inflate(R.layout.item_recharge_activity, null);
            holder.rlRechargeActivity = (LinearLayout) view.findViewById(R.id.rl_recharge);
            holder.tvRechargeAmount = (TextView) view.findViewById(R.id.tv_recharge_amount);
            holder.tvGiveAmount = (TextView) view.findViewById(R.id.tv_give_amount);

            view.setTag(holder);
        } else {
            //取出保存的ViewHolder对象
            holder = (ViewHolder) view.getTag();
        }

        RechargeActivityBean.DataBean.CampaignListBean item = mList.get(i);
        // Reset to visible because a recycled row may have been hidden by an earlier type 0
        // campaign.
        holder.tvGiveAmount.setVisibility(View.VISIBLE);

        holder.rlRechargeActivity.setSelected(item.getCheck());
        // An empty recharge amount marks the custom-amount option; otherwise, for example, amount
        // "100" shows "充100元".
        holder.tvRechargeAmount.setText(
                "".equals(item.getRechargeamount()) ? "自定义金额" :
                        ("充" + item.getRechargeamount() + "元"));

        // Type 2 shows the bonus as a red-packet amount, type 3 as a coupon count, and type 0
        // hides the bonus line; other types leave its text as it was.
        if (item.getType().intValue() == 2) {
            holder.tvGiveAmount.setText("送" + item.getBonusAmount()+ "元红包");
        }
        if (item.getType().intValue() == 3) {
            holder.tvGiveAmount.setText("送" + item.getBonusAmount() + "张优惠券");
        }
        if (item.getType().intValue() == 0) {
            holder.tvGiveAmount.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        LinearLayout rlRechargeActivity;
        TextView tvRechargeAmount;
        TextView tvGiveAmount;
    }
}
