/*
 * Shows the user's current rental orders as cards in a RecyclerView and maps each order's status
 * fields to a Chinese status label. setList swaps in a new list and redraws it. onBindViewHolder
 * sizes each card by its place in the list, fills in the pick-up and return times, the places and
 * the rental length, and calls orderStatus twice to fill the two status labels. Taps on a card go
 * to the OnItemClickListener passed to the constructor. orderStatus creates "now" once in the date
 * field and reuses it on every later call.
 */
package com.ralsaria.wzc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.OrderDetails;
import com.ralsaria.wzc.utils.DateUtils;
import com.ralsaria.wzc.utils.GlideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe:当前订单 适配器
 */
public class CurrentOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setList is called.
     */
    private List<OrderDetails> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener itemClickListener;

    public CurrentOrderAdapter(Context mContext, OnItemClickListener listener) {
        this.mContext = mContext;
        this.itemClickListener = listener;
    }

    public void setList(List<OrderDetails> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML layout params of the root are lost; the ViewHolder
        // constructor sets MATCH_PARENT params to replace them.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_current_order, null);
        return new ViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderDetails details = mList.get(position);

        // When there are several cards, every card except the last gets a fixed width of the
        // screen width divided by 1.12 and hides the spacer, so a 1080 px wide screen gives 964
        // px. The last card, or the only one, fills its parent and shows v_spacing.
        if (mList.size() > 1 && position + 1 < mList.size()) {
            viewHolder.v_spacing.setVisibility(View.GONE);
            float width = mContext.getResources().getDisplayMetrics().widthPixels / 1.12f;//宽度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.ll_current_order_item.setLayoutParams(params);
        } else {
            viewHolder.v_spacing.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.ll_current_order_item.setLayoutParams(params);
        }

        // The header shows the label followed by "订单", while tv_details_do shows the bare label.
        viewHolder.tv_order_status.setText(orderStatus(details) + "订单");
        viewHolder.tv_details_do.setText(orderStatus(details));

        GlideUtils.setUrlCarBZ(mContext, viewHolder.tv_car_pic, details.carTypePic);
        viewHolder.tv_order_time_pick.setText(DateUtils.getStringToDate(details.pickCarDate, DateUtils.MMddHHmm2));
        viewHolder.tv_order_station_pick.setText(details.pickCarAddress);
        // The result of DateUtils.timeDiff is rounded up, so 2.1 shows as "3天" and exactly 2.0
        // shows as "2天".
        int max = (int) Math.ceil(DateUtils.timeDiff(details.pickCarDate, details.returnCarDate));
        String s = max + "天";
        viewHolder.tv_order_num.setText(s);
        viewHolder.tv_order_time_return.setText(DateUtils.getStringToDate(details.returnCarDate, DateUtils.MMddHHmm2));
        viewHolder.tv_order_station_return.setText(details.returnCarAddress);

    }

    /**
     * 订单状态
     */
    public String orderStatus(OrderDetails details) {
        // Any status other than 0, 1, 2, 3, 6 and 7 leaves this empty string as the result.
        String status = "";
        switch (Integer.valueOf(details.status)) {
            // Statuses 0 and 1 share one mapping. For businessType "3", orderChargeType 0 with
            // returnViolationStatus "1" gives 未支付 and anything else gives 已预订. For other types,
            // returnViolationStatus "1" gives 待支付; otherwise a non-null license gives 待取车 and a
            // null one gives 待配车.
            case 0:
            case 1:
                if (details.businessType.equals("3")) {
                    if (details.orderChargeType == 0 && details.returnViolationStatus.equals("1")) {
                        status = "未支付";
                    } else {
                        status = "已预订";
                    }
                } else {
                    if (details.returnViolationStatus.equals("1")) {
                        status = "待支付";
                    } else {
                        if (details.license != null) {
                            status = "待取车";
                        } else {
                            status = "待配车";
                        }
                    }
                }
                break;
            case 2:
                // The date field is filled by the first status-2 order and never refreshed, so
                // later comparisons use that same moment rather than the current time.
                if (date == null) {
                    date = new Date();
                }
                if (details.businessType.equals("6")) {
                    // Only businessType "6" checks the return time: a return date earlier than
                    // date gives 待还车, and anything else gives 用车中. Here returnCarDate is parsed
                    // with the YYYYMMddHHmm2 pattern, while onBindViewHolder formats it with
                    // MMddHHmm2.
                    long toDoDate = DateUtils.dateStringToLong(details.returnCarDate, DateUtils.YYYYMMddHHmm2);
                    if (toDoDate < date.getTime()) {
                        status = "待还车";
                    } else {
                        status = "用车中";
                    }
                } else {
                    status = "用车中";
                }
                break;
            case 3:
                // Status 3 is 已完成 only when calculated is "1" and returnViolationStatus is "3".
                // Otherwise calculated "0" gives 结算中 and returnViolationStatus "1" gives 未支付. Any
                // other pair, such as calculated "1" with returnViolationStatus "2", leaves the
                // empty string.
                if (!details.calculated.equals("1") || !details.returnViolationStatus.equals("3")) {
                    if (details.calculated.equals("0")) {
                        status = "结算中";
                    } else {
                        if (details.returnViolationStatus.equals("1")) {
                            status = "未支付";
                        }
                    }
                } else {
                    status = "已完成";
                }
                break;
            case 6:
                status = "已完成";
                break;
            case 7:
                status = "已取消";
                break;
        }
        return status;
    }

    /**
     * Set the first time orderStatus needs it and shared by all later calls on this adapter.
     */
    private Date date;

    /**
     * Receives the clicked card view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_current_order_item;
        TextView tv_order_status;
        TextView tv_details_do;
        ImageView tv_car_pic;
        TextView tv_order_time_pick;
        TextView tv_order_station_pick;
        TextView tv_order_num;
        TextView tv_order_time_return;
        TextView tv_order_station_return;
        View v_spacing;

        private ViewHolder(View itemView) {
            super(itemView);
            // Restores the params lost by inflating without a parent; onBindViewHolder later sets
            // params on the inner card, not on this root.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ll_current_order_item = itemView.findViewById(R.id.ll_current_order_item);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            tv_details_do = itemView.findViewById(R.id.tv_details_do);
            tv_car_pic = itemView.findViewById(R.id.tv_car_pic);
            tv_order_time_pick = itemView.findViewById(R.id.tv_order_time_pick);
            tv_order_station_pick = itemView.findViewById(R.id.tv_order_station_pick);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            tv_order_time_return = itemView.findViewById(R.id.tv_order_time_return);
            tv_order_station_return = itemView.findViewById(R.id.tv_order_station_return);
            v_spacing = itemView.findViewById(R.id.v_spacing);

            // Only the card container gets a click listener here.
            ll_current_order_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is called without a null check, so the constructor's listener must not
            // be null. The position passed in can be RecyclerView.NO_POSITION (-1) while the item
            // is being removed or before layout.
            itemClickListener.onItemClick(view, getAdapterPosition());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
