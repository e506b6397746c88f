/*
 * Fills a list or grid with one cell per fun zone entry, showing an icon loaded from its URL with
 * GlideUtils and a name below it. getView reuses the recycled view when one is given and keeps the
 * child views it looked up in a ViewHolder stored as the view's tag, so findViewById runs only
 * when a cell is first inflated. The adapter also carries a position value that callers can get
 * and set.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.FunZoneBean;
import com.ralsaria.wzc.utils.GlideUtils;

import java.util.List;

public class FunZoneAdapter extends BaseAdapter {

    private Context mContext;
    private List<FunZoneBean.DataBean> mList;
    /**
     * Starts at 0 and is read and written only through its accessors; getView does not consult it.
     */
    private int position = 0;

    public FunZoneAdapter(Context mContext, List<FunZoneBean.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FunZoneBean.DataBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled cell is available, so one is inflated and its children
        // cached. Otherwise the tag already holds the holder built earlier.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_fun_zone, viewGroup, false);
            holder = new ViewHolder();
            holder.iv_zone_button = view.findViewById(R.id.iv_zone_button);
            holder.iv_zone_text = view.findViewById(R.id.iv_zone_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FunZoneBean.DataBean dataBean = mList.get(pos);
        // The image request and the name are set on every call, so a reused cell is refilled with
        // the entry at pos.
        GlideUtils.setUrl(mContext, holder.iv_zone_button, dataBean.getImgUrl());
        holder.iv_zone_text.setText(dataBean.getName());
        return view;
    }

    class ViewHolder {
        ImageView iv_zone_button;
        TextView iv_zone_text;
    }
}
