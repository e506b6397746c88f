/*
 * Shows coupons in a RecyclerView as one card per Coupon, and each card has a toggle that shows or
 * hides the coupon's rule text. The list comes in through setList, which keeps the reference and
 * redraws every row. Until setList is called mList is null, so it has to be set before the
 * RecyclerView asks for the item count. Each ViewHolder is the click listener of its own rule
 * toggle and keeps the expanded state in that TextView's selected flag.
 */
package com.ralsaria.wzc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.Coupon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

@SuppressWarnings("unused")
public class CouponAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and, in the click handler, to load the arrow drawables.
     */
    private Context mContext;
    private List<Coupon> mList;

    public CouponAcAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the caller's list itself rather than a copy, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setList(List<Coupon> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the layout root's own layout
        // params without attaching the view, because the RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_dialog_coupon, parent, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Coupon coupon = mList.get(position);
        viewHolder.tv_coupon_amount.setText(coupon.getFaceAmount());
        viewHolder.tv_unit.setText(coupon.getUnit());
        viewHolder.tv_coupon_title.setText(coupon.getAppName());
        viewHolder.tv_title_des.setText(coupon.getBusinessTypeName());
        // The start and end dates are joined with " 至 ", so a start of A and an end of B show as
        // "A 至 B".
        viewHolder.tv_time.setText(coupon.getStartDate() + " 至 " + coupon.getEndDate());
        // The rule text is set on every bind, but whether it is shown depends only on the toggle
        // state handled in onClick.
        viewHolder.tv_rule_des.setText(coupon.getDescription());
    }

    /**
     * Inner and non-static so that onClick can reach the adapter's mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_coupon_amount;
        TextView tv_unit;
        TextView tv_time;
        TextView tv_coupon_title;
        TextView tv_title_des;
        TextView tv_use_rule;
        TextView tv_rule_des;

        private ViewHolder(View itemView) {
            super(itemView);
            tv_coupon_amount = itemView.findViewById(R.id.tv_coupon_amount);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_coupon_title = itemView.findViewById(R.id.tv_coupon_title);
            tv_title_des = itemView.findViewById(R.id.tv_title_des);
            tv_use_rule = itemView.findViewById(R.id.tv_use_rule);
            tv_rule_des = itemView.findViewById(R.id.tv_rule_des);
            tv_use_rule.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Selected means expanded. A tap on an expanded toggle swaps in the down arrow, clears
            // the selection and hides the rule text, and a tap on a collapsed one does the
            // reverse.
            if (view.getId() == R.id.tv_use_rule) {
                if (tv_use_rule.isSelected()) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_more_down);
                    // setCompoundDrawables draws nothing without bounds, so the drawable first
                    // gets its minimum width and height as its size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_use_rule.setCompoundDrawables(null, null, drawable, null);
                    tv_use_rule.setSelected(false);
                    tv_rule_des.setVisibility(View.GONE);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_more_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_use_rule.setCompoundDrawables(null, null, drawable, null);
                    tv_use_rule.setSelected(true);
                    tv_rule_des.setVisibility(View.VISIBLE);
                }
            }
            // Reports the click to the Sensors analytics helper after the toggle has been handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
