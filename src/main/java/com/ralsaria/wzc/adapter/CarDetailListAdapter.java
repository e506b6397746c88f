/*
 * Lists a car's combo packages in a RecyclerView, one row of name and price each, and highlights
 * the row whose position was last passed to check. Taps are passed to OnItemClickListener with the
 * row's position, and the adapter does not change the highlight itself.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarDetailBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class CarDetailListAdapter extends RecyclerView.Adapter<CarDetailListAdapter.ViewHolder> {
    private List<CarDetailBean.DataBean.ComboInfoListBean> list;
    private    OnItemClickListener  onItemClickListener;
    private Context context;
    /**
     * Position of the highlighted row; -1 at start highlights none.
     */
    private int currentCheckedItemPosition;

    /**
     * Keeps the caller's list itself, so later changes to that list appear after a notify.
     */
    public CarDetailListAdapter(List<CarDetailBean.DataBean.ComboInfoListBean> list,Context context){
        this.list=list;
        this.context=context;
        currentCheckedItemPosition=-1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_cardetail_list,parent,false);
        return new  ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if(list.size()>0){
            holder.tvName.setText(list.get(position).getComboName());
            holder.tvPrice.setText(list.get(position).getPrice()+"元");
        }
        // The click handler is attached only when a listener was set before binding; the position
        // is read at click time, so it stays correct after moves.
        if(onItemClickListener != null){
            holder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Both branches set every styled view, so a recycled holder never keeps another row's
        // highlight.
        if (currentCheckedItemPosition ==position){
            holder.img.setBackgroundResource(R.mipmap.icon_right_sel);
            holder.tvName.setTextColor(Color.parseColor("#FF88C324"));
            holder.linear.setBackgroundResource(R.drawable.bk_green_radius3);
        }else {
            holder.img.setBackgroundResource(R.drawable.bk_grey_circle);
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            holder.linear.setBackgroundResource(R.drawable.bg_radius_white5_f7);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list==null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Records the position without redrawing; check does both.
     */
    public   void  setDefaultCheckedItemPosition(int position){
        this.currentCheckedItemPosition =position;
    }

    public  void  check(int pos){
        setDefaultCheckedItemPosition(pos);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_left)
        TextView tvName;
        @BindView(R.id.tv_right)
        TextView tvPrice;
        @BindView(R.id.liear)
        LinearLayout linear;
        @BindView(R.id.img)
        ImageView img;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置按钮的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }
}
