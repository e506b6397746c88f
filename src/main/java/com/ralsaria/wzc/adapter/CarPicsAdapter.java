/*
 * Shows groups of car photos, one row per group, each with a label for the photo stage and a grid
 * of that group's image URLs. Each row's ViewHolder owns its own PicsAdapter, created with the row
 * and reused when the row is recycled, so rebinding only swaps that adapter's list. Images in the
 * grid are loaded through GlideUtils.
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
import com.ralsaria.wzc.beans.CarImgList;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class CarPicsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stored as passed in, not copied; it must not be null.
     */
    private ArrayList<CarImgList> mList;

    public CarPicsAdapter(Context mContext, ArrayList<CarImgList> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CarImgList getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_pics, parent, false);
            convertView.setTag(holder = new ViewHolder());
            holder.tv_pic_label = (TextView) convertView.findViewById(R.id.tv_pic_label);
            holder.gv_car_pics = (CustomGridView) convertView.findViewById(R.id.gv_car_pics);
            // One grid adapter per inflated row, so recycled rows never share grid data.
            holder.picsAdapter = new PicsAdapter(mContext);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarImgList item = mList.get(position);
        // A group with no photos clears the label and grid of the recycled row; a null photo list
        // would throw.
        if (item.getPicList().size() > 0) {
            // Types 1, 2 and 3 map to the first three labels; any other type, e.g. 0 or 4, falls
            // through to the fourth.
            String picLable = item.getType() == 1 ? "取车拍照" : item.getType() == 2 ? "取车车损拍照" : item.getType() == 3 ? "还车拍照" : "还车车损拍照";
            holder.tv_pic_label.setText(picLable);
            holder.picsAdapter.setmList(item.getPicList());
            // Reattaches the row's own adapter to its grid on every bind with photos.
            holder.gv_car_pics.setAdapter(holder.picsAdapter);
        } else {
            holder.tv_pic_label.setText("");
            holder.picsAdapter.setmList(new ArrayList<String>());
        }
        return convertView;
    }

    /**
     * Grid adapter for one group's image URLs.
     */
    class PicsAdapter extends BaseAdapter {
        private Context mContext;

        private List<String> mList = new ArrayList<>();

        public PicsAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public List<String> getmList() {
            return mList;
        }

        /**
         * Notifies after the swap so a grid already attached to this adapter redraws at once.
         */
        public void setmList(List<String> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public String getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh cell for each position rather than reusing convertView, then loads
            // the URL into it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_pics_sub, parent, false);
            ImageView iv_car_pic = (ImageView) convertView.findViewById(R.id.iv_car_pic);
            GlideUtils.setUrl(mContext, iv_car_pic, mList.get(position));
            return convertView;
        }
    }

    /**
     * Views and grid adapter kept per row in the row's tag.
     */
    class ViewHolder {
        TextView tv_pic_label;
        CustomGridView gv_car_pics;
        PicsAdapter picsAdapter;
    }

}
