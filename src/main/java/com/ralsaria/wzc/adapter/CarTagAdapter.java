/*
 * Shows car tags as toggle chips in a RecyclerView. addCars supplies the list and records where a
 * type 3 tag sits, and onBindViewHolder styles each chip by its type and check state. A click
 * flips the isCheck flag on the bean itself and restyles the row in place. Check state therefore
 * lives on the CarTagBean objects, so it survives rebinding and is visible to anyone holding the
 * same list. setDelivery must be called before binding for type 3 tags to come up checked.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarTagBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CarTagAdapter extends RecyclerView.Adapter<CarTagAdapter.ViewHolder> {
    private Context context;
    private List<CarTagBean> tags;
    /**
     * Set to the clicked row inside each click handler and passed on to the listener; starts at
     * -1.
     */
    private int clickPosition = -1;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the last type 3 tag found by addCars; a list without one leaves the earlier value
     * in place.
     */
    private int deliveryPosition = -1;
    private boolean isDelivery;

    public CarTagAdapter(Context context) {
        if (null == tags) {
            tags = new ArrayList<>();
        }
        this.context = context;
    }

    public void clearCars() {
        tags.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so clearCars later empties that same
     * list. With tags of types 1, 3, 2, 3 the loop leaves deliveryPosition at 3, the last match.
     */
    public void addCars(List<CarTagBean> tags) {
        this.tags = tags;
        for (int j = 0; j < tags.size(); j++) {
            int type = tags.get(j).getType();
            if (type == 3)
                deliveryPosition = j;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CarTagAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, viewGroup, false);
        CarTagAdapter.ViewHolder viewHolder = new CarTagAdapter.ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final CarTagBean tag = tags.get(position);
        // The check mark is hidden first and shown below only for checked tags, so a recycled
        // holder never keeps the previous row's mark.
        viewHolder.iv_check.setVisibility(View.INVISIBLE);
        int type = tag.getType();
        // Type 1 chips show the quick icon and use red styling whose text color ignores the check
        // state; every other type is green when checked and grey when not.
        if (type == 1) {
            viewHolder.iv_quick.setVisibility(View.VISIBLE);
            viewHolder.iv_check.setImageDrawable(context.getDrawable(R.mipmap.icon_check_box_o));
            viewHolder.cl_tag.setBackground(context.getDrawable(R.drawable.select_red_grey_radius2));
            viewHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.font_red2));
        } else {
            // With delivery on, a type 3 tag is marked checked on the bean during each bind, so it
            // stays checked after delivery is turned off until a click clears it.
            if (type == 3 && isDelivery)
                tag.isCheck = true;
            viewHolder.iv_quick.setVisibility(View.GONE);
            viewHolder.iv_check.setImageDrawable(context.getDrawable(R.mipmap.icon_check_box_g));
            viewHolder.cl_tag.setBackground(context.getDrawable(R.drawable.select_green_grey_radius2));
            viewHolder.tv_tag.setTextColor(tag.isCheck ? context.getResources().getColor(R.color.color_green) : context.getResources().getColor(R.color.grey_text));
        }

        viewHolder.tv_tag.setText(tag.getName());
        viewHolder.cl_tag.setSelected(tag.isCheck);
        viewHolder.iv_check.setVisibility(tag.isCheck ? View.VISIBLE : View.INVISIBLE);
        // The handler captures this bind's tag and position and updates the views directly instead
        // of asking the adapter to rebind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tag.isCheck = !tag.isCheck;
                viewHolder.cl_tag.setSelected(tag.isCheck);
                viewHolder.iv_check.setVisibility(tag.isCheck ? View.VISIBLE : View.INVISIBLE);
                int type = tag.getType();
                if (type == 1)
                    viewHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.font_red2));
                else
                    viewHolder.tv_tag.setTextColor(tag.isCheck ? context.getResources().getColor(R.color.color_green) : context.getResources().getColor(R.color.grey_text));

                // clickPosition is set to position just before the call, so the listener receives
                // the same index in both arguments.
                clickPosition = position;
                if (onItemClickListener != null)
                    onItemClickListener.setClick(position, clickPosition);
                // Reports the click to the analytics helper after the state has changed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Only stores the flag; rows that are already bound change on their next bind.
     */
    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
    }

    public int getDeliveryPosition() {
        return deliveryPosition;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_tag;
        ImageView iv_quick;
        TextView tv_tag;
        ImageView iv_check;


        public ViewHolder(View view) {
            super(view);
            cl_tag = view.findViewById(R.id.cl_tag);
            iv_quick = view.findViewById(R.id.iv_quick);
            tv_tag = view.findViewById(R.id.tv_tag);
            iv_check = view.findViewById(R.id.iv_check);
        }
    }

    /**
     * Same effect as setOnItemClickListener; either call replaces the single listener.
     */
    public void setOnClick(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void setClick(int positin, int secondPosition);
    }
}
