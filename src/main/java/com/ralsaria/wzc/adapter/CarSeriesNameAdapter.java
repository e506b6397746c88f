/*
 * Lists car series names with a check mark, reusing the brand item layout with its brand part
 * hidden and its model-name part shown. Each check mark's selected state mirrors the bean's
 * isCheck field, so changing a selection means updating those fields and refreshing the list.
 * setmList swaps the list and redraws at once.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarSeriesBean;

import java.util.ArrayList;
import java.util.List;

public class CarSeriesNameAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty so the list shows nothing until data is set.
     */
    private List<CarSeriesBean> mList = new ArrayList<>();

    public CarSeriesNameAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public CarSeriesNameAdapter(Context mContext, List<CarSeriesBean> mList) {
        this.mContext = mContext;
        // Keeps the given list reference as is, without copying.
        this.mList = mList;
    }

    public void setType() {
    }

    public List<CarSeriesBean> getmList() {
        return mList;
    }

    /**
     * Replaces the list and notifies, so the list view redraws without any extra call from the
     * caller.
     */
    public void setmList(List<CarSeriesBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CarSeriesBean getItem(int position) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_brand, parent, false);
            convertView.setTag(holder = new ViewHolder());
            holder.ll_car_brand = (LinearLayout) convertView.findViewById(R.id.ll_car_brand);
            holder.ll_car_models_name = (LinearLayout) convertView.findViewById(R.id.ll_car_models_name);
            holder.tv_models_name = (TextView) convertView.findViewById(R.id.tv_models_name);
            holder.tv_models_check = (ImageView) convertView.findViewById(R.id.tv_models_check);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both parts of the shared layout are set on every bind, so a recycled row always shows
        // only the series-name part.
        holder.ll_car_brand.setVisibility(View.GONE);
        holder.ll_car_models_name.setVisibility(View.VISIBLE);

        CarSeriesBean item = mList.get(position);
        holder.tv_models_name.setText(item.getSeriesName());
        // The selected state is set in both branches so a recycled row never keeps the check of an
        // earlier series.
        if (item.isCheck) {
            holder.tv_models_check.setSelected(true);
        } else {
            holder.tv_models_check.setSelected(false);
        }
        return convertView;
    }

    /**
     * Views looked up once when the row is inflated.
     */
    class ViewHolder {
        LinearLayout ll_car_brand,ll_car_models_name;
        ImageView tv_models_check;
        TextView  tv_models_name;
    }
}
