/*
 * Shows a single-selection list of district names in a RecyclerView. The adapter keeps its own
 * copy of the rows, highlights the row at currentCheckedItemPosition and greys the others, and
 * forwards row clicks to an optional listener. Selection changes only when the host calls check,
 * which stores the position and rebinds all rows; a click alone does not move the highlight.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchListAdapter1 extends RecyclerView.Adapter<SearchListAdapter1.ViewHolder> {

    /**
     * Filled by copying the caller's entries, so later changes to the caller's list are not seen
     * until addAll is called.
     */
    private ArrayList<HashMap<String, Object>> mList = new ArrayList<>();
    private int currentCheckedItemPosition;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public SearchListAdapter1(Context context, ArrayList<HashMap<String, Object>> list) {
        mContext = context;
        mList.addAll(list);
        currentCheckedItemPosition = 0;//选中项的position默认是0
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler1, parent, false));
        return holder;
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void addAll(ArrayList<HashMap<String, Object>> list) {
        // A null list is ignored and keeps the current rows; any other list, even an empty one,
        // replaces them all and refreshes every row.
        if (list == null) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each row map must hold a non-null "districtName" entry, since its toString becomes the
     * label.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //给TextView设置名字
        holder.tv.setText(mList.get(position).get("districtName").toString());
        // The click handler is attached only if a listener was set before this bind. It reads
        // getLayoutPosition at click time, so the reported position follows later moves.
        if (onItemClickListener != null) {
            holder.linearSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        //这里需要根据点击事件，来实现item的变色
        if (currentCheckedItemPosition == position) {
            // Selected row: green indicator and text on a white background. Other rows get a
            // grey_4 indicator and background with grey text.
            holder.v.setBackgroundColor(mContext.getResources().getColor(R.color.color_green));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.color_green));
            holder.linearSearch.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.v.setBackgroundColor(mContext.getResources().getColor(R.color.color_grey_4));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.grey_text));
            holder.linearSearch.setBackgroundColor(mContext.getResources().getColor(R.color.color_grey_4));

        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置默认选中的项
     *
     * @param position
     */
    public void setDefaultCheckedItemPosition(int position) {
        // Stores the position without refreshing, so it shows only on the next bind; check adds
        // the refresh.
        currentCheckedItemPosition = position;

    }

    /**
     * 设置需要显示选中状态的position
     *
     * @param position
     */
    public void check(int position) {

        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();

    }

    /**
     * 这个其实就一个借口，点击事件实现类由你的Acitivity或者是Fragment去实现
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.linear_search)
        LinearLayout linearSearch;
        @BindView(R.id.v)
        View v;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
