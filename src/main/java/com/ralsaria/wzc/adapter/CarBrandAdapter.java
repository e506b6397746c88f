/*
 * Lists car brands with their name and logo, highlighting one row with a white background while
 * the others stay transparent. The list starts empty and is replaced by setmList, which redraws.
 * The highlighted row is the position field, which callers read and set, and getView compares each
 * row index against it. Rows reuse their views through a ViewHolder kept in the view's tag.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarBrandBean;
import com.ralsaria.wzc.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CarBrandAdapter extends BaseAdapter {

    private Context mContext;
    private List<CarBrandBean> mList = new ArrayList<>();
    /**
     * Index of the highlighted row; it is 0 by default, so the first brand is highlighted before
     * any selection is made.
     */
    private int position = 0;

    public CarBrandAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmList(List<CarBrandBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Does not call notifyDataSetChanged, so the highlight moves only on the next redraw of the
     * list.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CarBrandBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setType() {

    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only new rows inflate and look up their views; recycled rows get the holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_brand, viewGroup, false);
            holder = new ViewHolder();
            holder.ll_car_brand = convertView.findViewById(R.id.ll_car_brand);
            holder.ll_car_models_name = convertView.findViewById(R.id.ll_car_models_name);
            holder.tv_brand_name = convertView.findViewById(R.id.tv_brand_name);
            holder.iv_brand_icon = convertView.findViewById(R.id.iv_brand_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The brand layout is always shown and the models-name layout always hidden, so every row
        // shows only its brand part.
        holder.ll_car_brand.setVisibility(View.VISIBLE);
        holder.ll_car_models_name.setVisibility(View.GONE);
        CarBrandBean bean = mList.get(i);

        holder.tv_brand_name.setText(bean.getBrandName());
        GlideUtils.setUri(mContext, holder.iv_brand_icon, bean.getLogoImg());

        // Both branches set the background, so a recycled row drops another row's highlight; with
        // position 2, only row 2 is drawn white.
        if (position == i) {
            holder.ll_car_brand.setBackgroundColor(Color.WHITE);
        } else {
            holder.ll_car_brand.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_car_brand;
        LinearLayout ll_car_models_name;
        ImageView iv_brand_icon;
        TextView tv_brand_name;
    }
}
