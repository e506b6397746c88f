/*
 * Shows one image row per AppAdBean, loading each bean's picture URL through GlideUtils. The list
 * starts empty and is replaced wholesale by setList, which also redraws; getView reuses recycled
 * rows through a ViewHolder kept in the view's tag.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.AppAdBean;
import com.ralsaria.wzc.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends BaseAdapter {

    private Context mContext;
    private List<AppAdBean> mList = new ArrayList<>();

    public ActivityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the live backing list, so edits made through it are shown only after
     * notifyDataSetChanged.
     */
    public List<AppAdBean> getList() {
        return mList;
    }

    /**
     * Keeps the caller's list by reference; it must be non-null because getCount calls size() on
     * it.
     */
    public void setList(List<AppAdBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AppAdBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only new rows are inflated and have their ImageView looked up; a recycled convertView
        // already carries its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_activity, viewGroup, false);
            holder = new ViewHolder();
            holder.iv_activity_pic = convertView.findViewById(R.id.iv_activity_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppAdBean bean = mList.get(i);
        // Runs on every bind, recycled rows included, passing the current item's pic URL and 20 as
        // the radius argument.
        GlideUtils.setUrlRadius(mContext, holder.iv_activity_pic, bean.getAdiPic(), 20);

        return convertView;
    }

    class ViewHolder {
        ImageView iv_activity_pic;
    }
}
