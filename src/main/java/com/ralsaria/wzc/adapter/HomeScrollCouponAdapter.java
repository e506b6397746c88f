/*
 * Shows coupons as cards in a scrolling list, each with a claim button. setList swaps the backing
 * list and refreshes every row. With more than one coupon each card is narrowed and a spacing view
 * is shown; a lone coupon fills the width. A tap on the claim button reaches the
 * OnClickGiveListener only while the button is selected, which happens when the coupon's
 * receiveType is 1.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CouponBean2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class  HomeScrollCouponAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty so the list shows nothing until setList is called.
     */
    private List<CouponBean2.Coupon> mList = new ArrayList<>();
    private OnClickGiveListener giveListener;

    public  HomeScrollCouponAdapter(Context context, OnClickGiveListener givelistener) {
        this.mContext = context;
        this.giveListener=givelistener;
    }

    public void setList(List<CouponBean2.Coupon> mList) {

        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout attributes from the XML are not applied;
        // the holder constructor sets the root's layout params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_scroll_coupon, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holde, int position) {
        ViewHolder holder = (ViewHolder) holde;
        CouponBean2.Coupon coupon = mList.get(position);
        // Card width is the screen width divided by 1.3 and cut to an int, e.g. 1080 px gives 830
        // px, so part of the next card shows beside it.
        if(mList.size()>1){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(mContext.getResources().getDisplayMetrics().widthPixels/1.3f),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.ll_current_order_item.setLayoutParams(layoutParams);
            holder.v_spacing.setVisibility(View.VISIBLE);
        }else{
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.ll_current_order_item.setLayoutParams(layoutParams);
            holder.v_spacing.setVisibility(View.GONE);
        }
        holder.tv_flag.setText(coupon.getLabelName());
        holder.tv_coupon_amount.setText(coupon.getPrice());
        holder.tv_unit.setText(coupon.getUnit());
        holder.tv_coupon_title.setText(coupon.getActName());
        // The description line takes titleTwo here.
        holder.tv_title_des.setText(coupon.getTitleTwo());
         // Selected means claimable. onClick checks this state, and setting it on every bind
         // clears whatever a reused holder had.
         if(coupon.getReceiveType()==1){
                        holder.tv_give_btn.setSelected(true);
                        holder.tv_give_btn.setText("领取");
                    }else{
                       holder.tv_give_btn.setSelected(false);
                        holder.tv_give_btn.setText("已领取");
                    }

        }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
     LinearLayout ll_current_order_item;
     TextView tv_flag;
     TextView tv_coupon_amount;
     TextView tv_unit;
     TextView tv_coupon_title;
     TextView tv_title_des;
     TextView tv_give_btn;
     View v_spacing;
        private ViewHolder(View itemView) {
            super(itemView);
             // Fills the parent in both directions, replacing the params lost by the parentless
             // inflate.
             itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                     LinearLayout.LayoutParams.MATCH_PARENT));
            ll_current_order_item=itemView.findViewById(R.id.ll_current_order_item);
            tv_flag=itemView.findViewById(R.id.tv_flag);
            tv_coupon_amount=itemView.findViewById(R.id.tv_coupon_amount);
            tv_unit=itemView.findViewById(R.id.tv_unit);
            tv_coupon_title=itemView.findViewById(R.id.tv_coupon_title);
            tv_title_des=itemView.findViewById(R.id.tv_title_des);
            tv_give_btn=itemView.findViewById(R.id.tv_give_btn);
            v_spacing=itemView.findViewById(R.id.v_spacing);
            tv_give_btn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
                // Only the claim button has this listener, so no id check is needed; taps on an
                // unselected button are ignored.
                if(tv_give_btn.isSelected()){
                    //领取
                    giveListener.onClick(view,getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public interface OnClickGiveListener {
        void onClick(View view,  int position);
    }

}
