/*
 * Shows coupons in a dialog list, each with a claim button and a collapsible rule text. setList
 * swaps the backing list and refreshes every row. A coupon whose receiveType is 1 gets a selected
 * button labelled "领取"; any other value shows an unselected "已领取". The holder handles its own
 * clicks. A tap on a selected claim button goes to the OnClickGiveListener with the adapter
 * position, and a tap on the rule label flips it between expanded and collapsed.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CouponBean2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeDiaLogCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount returns 0 before setList is called.
     */
    private List<CouponBean2.Coupon> mList = new ArrayList<>();
    private OnClickGiveListener giveListener;
    public HomeDiaLogCouponAdapter(Context context, OnClickGiveListener givelistener) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_dialog_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holde, int position) {
        ViewHolder holder = (ViewHolder) holde;
        CouponBean2.Coupon coupon = mList.get(position);
        holder.tv_flag.setText(coupon.getLabelName());
        holder.tv_coupon_amount.setText(coupon.getPrice());
        holder.tv_unit.setText(coupon.getUnit());
        holder.tv_coupon_title.setText(coupon.getActName());
        holder.tv_title_des.setText(coupon.getTitleOne());
        holder.tv_time.setText(coupon.getTitleTwo());
        holder.tv_rule_des.setText(coupon.getRemarks());
        // The button's selected state is the claimable flag that onClick checks. It is set on
        // every bind so that a reused holder does not keep the previous row's state.
        holder.tv_give_btn.setVisibility(View.VISIBLE);
        if(coupon.getReceiveType()==1){
            holder.tv_give_btn.setSelected(true);
            holder.tv_give_btn.setText("领取");
        }else{
            holder.tv_give_btn.setSelected(false);
            holder.tv_give_btn.setText("已领取");
        }

    }

    /**
     * Not static, so the click handler can reach the enclosing adapter's mContext and
     * giveListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
     TextView tv_flag;
     TextView tv_coupon_amount;
     TextView tv_unit;
     TextView tv_coupon_title;
     TextView tv_title_des;
     TextView tv_time; //动态的剩余天数
     TextView tv_give_btn;
     TextView tv_use_rule;
     TextView tv_rule_des;
        private ViewHolder(View itemView) {
            super(itemView);
            tv_flag=itemView.findViewById(R.id.tv_flag);
            tv_coupon_amount=itemView.findViewById(R.id.tv_coupon_amount);
            tv_unit=itemView.findViewById(R.id.tv_unit);
            tv_coupon_title=itemView.findViewById(R.id.tv_coupon_title);
            tv_title_des=itemView.findViewById(R.id.tv_title_des);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_give_btn=itemView.findViewById(R.id.tv_give_btn);
            tv_use_rule=itemView.findViewById(R.id.tv_use_rule);
            tv_rule_des=itemView.findViewById(R.id.tv_rule_des);
            // Listeners are attached once per holder; onClick tells the two views apart by id.
            tv_give_btn.setOnClickListener(this);
            tv_use_rule.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(view.getId()== R.id.tv_give_btn){
                // A tap on an unselected, already claimed button does nothing apart from the
                // tracking call at the end.
                if(tv_give_btn.isSelected()){
                    //领取
                    giveListener.onClick(view,getAdapterPosition());
                }
            }

            if(view.getId()== R.id.tv_use_rule){
                // The label's selected state records whether the rule text is expanded.
                // onBindViewHolder resets neither this nor tv_rule_des visibility, so a reused
                // holder keeps the expanded or collapsed state of its earlier row.
                if(tv_use_rule.isSelected()){
                    //当前是详情展开的 ，要收起
                    Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_more_down);
                    // / 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                   tv_use_rule. setCompoundDrawables(null, null,drawable,null);
                   tv_use_rule.setSelected(false);
                   tv_rule_des.setVisibility(View.GONE);
                }else{
                    //当前是详情收起的 ，要展开
                    Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_more_up);
                    // / 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_use_rule. setCompoundDrawables(null, null,drawable,null);
                    tv_use_rule.setSelected(true);
                    tv_rule_des.setVisibility(View.VISIBLE);
                }

            }
            // Runs for every click on either view, whether or not anything else happened.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * position is getAdapterPosition at tap time, which is RecyclerView.NO_POSITION (-1) while the
     * row is being removed.
     */
    public interface OnClickGiveListener {
        void onClick(View view,  int position);
    }

}
