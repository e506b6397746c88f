/*
 * Shows station names from search results in a RecyclerView and reports row taps, with their
 * current layout position, to a listener of CarDetailListAdapter's OnItemClickListener type rather
 * than the nested interface declared here. check stores a selected position and rebinds every row.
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
import com.ralsaria.wzc.beans.SearchMapBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SearchMapListAdapter extends RecyclerView.Adapter<SearchMapListAdapter.ViewHolder> {
    private List<SearchMapBean.DataBean> mList;
    private CarDetailListAdapter.OnItemClickListener onItemClickListener;
    private Context mContext;
    private int currentCheckedItemPosition;

    public SearchMapListAdapter(List<SearchMapBean.DataBean> list, Context context) {
        // The caller's list is held by reference, and a null list shows as zero rows through
        // getItemCount.
        mList = list;
        mContext = context;
        // -1 means no row starts out selected, unlike the 0 used by the other search lists.
        currentCheckedItemPosition = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_maplist, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //给TextView设置名字
        holder.tv.setText(mList.get(position).getStationName());
        holder.linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it matches the row's current place. The
                // listener is called without a null check, so setOnItemClickListener must run
                // before any row can be tapped.
                int pos = holder.getLayoutPosition();
                onItemClickListener.onItemClick(holder.itemView, pos);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(CarDetailListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置默认选中的项
     *
     * @param position
     */
    public void setDefaultCheckedItemPosition(int position) {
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
