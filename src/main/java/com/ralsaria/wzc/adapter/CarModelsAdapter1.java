/*
 * Feeds a list view with one row per car model: a thumbnail loaded through GlideUtils, the model
 * name, a line of power type, transmission and seats, how many station quotes exist, day and total
 * price, and badges for discount, fee, delivery and coupon. Rows reuse views through a ViewHolder
 * kept in each row's tag. The list is read on every call, so swapping it with setmList takes
 * effect after the caller notifies the list view.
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
import com.ralsaria.wzc.beans.CarModelsListBean;
import com.ralsaria.wzc.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CarModelsAdapter1 extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty so the adapter shows no rows before data arrives.
     */
    private List<CarModelsListBean> mList = new ArrayList<>();

    public CarModelsAdapter1(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list as is; it must not be null, since getCount calls size on it.
     */
    public CarModelsAdapter1(Context mContext, List<CarModelsListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public List<CarModelsListBean> getmList() {
        return mList;
    }

    public void setmList(List<CarModelsListBean> mList) {
        // Swaps the reference only; no notifyDataSetChanged is called here.
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CarModelsListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fills the row from its cached ViewHolder; every view changed here is set in both
        // branches, so recycled rows show only the current model's state.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_models1, parent, false);
            convertView.setTag(holder = new ViewHolder());
            holder.iv_car_pic = (ImageView) convertView.findViewById(R.id.iv_car_pic);
            holder.tv_car_model_name = (TextView) convertView.findViewById(R.id.tv_car_model_name);
            holder.tv_car_info_des = (TextView) convertView.findViewById(R.id.tv_car_info_des);
            holder.tv_price_num = (TextView) convertView.findViewById(R.id.tv_price_num);
            holder.tv_ave_price = (TextView) convertView.findViewById(R.id.tv_ave_price);
            holder.tv_is_free = (TextView) convertView.findViewById(R.id.tv_is_free);
            holder.tv_is_day_rent = (TextView) convertView.findViewById(R.id.tv_is_day_rent);
            holder.tv_to_home = (TextView) convertView.findViewById(R.id.tv_to_home);
            holder.tv_mileage = (TextView) convertView.findViewById(R.id.tv_mileage);
            holder.tv_oil_mass = (TextView) convertView.findViewById(R.id.tv_oil_mass);
            holder.tv_all_price = (TextView) convertView.findViewById(R.id.tv_all_price);
            holder.ll_is_coupon = (LinearLayout) convertView.findViewById(R.id.ll_is_coupon);
            holder.tv_coupon_amount = (TextView) convertView.findViewById(R.id.tv_coupon_amount);
            holder.v_line = convertView.findViewById(R.id.v_line);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarModelsListBean item = mList.get(position);
        CarModelsListBean.CarItemModelBean carItemModel = item.getCarItemModel();
        // Seat count gets a fixed suffix, e.g. 5 gives "5座".
        String seat = carItemModel.getSeatsNum() + "座";
        GlideUtils.setUrlCarBZ(mContext, holder.iv_car_pic, carItemModel.getSmallImg());
        holder.tv_car_model_name.setText(carItemModel.getComCarTypeName());
        // Joins three fields with " | ", e.g. power type, then transmission, then the seat text.
        holder.tv_car_info_des.setText(carItemModel.getElectrombile() + " | " + carItemModel.getAtm() + " | " + seat);
        // The quote count shows only when the station list exists and is non-empty, e.g. 3 offers
        // show "3个报价"; null or empty hides it.
        if (item.getStationModel() != null && item.getStationModel().size() > 0) {
            holder.tv_price_num.setVisibility(View.VISIBLE);
            holder.tv_price_num.setText(item.getStationModel().size() + "个报价");
        } else {
            holder.tv_price_num.setVisibility(View.GONE);
        }
        holder.tv_ave_price.setText(item.getAvgDayPrice());
        holder.tv_all_price.setText("总价" + item.getTotalPrice() + "元");
        if (item.isDiscountFlag()) {
            holder.tv_is_day_rent.setVisibility(View.VISIBLE);
        } else {
            holder.tv_is_day_rent.setVisibility(View.GONE);
        }
        // Only an isFee of exactly 1 shows this badge.
        if (item.getIsFee() == 1) {
            holder.tv_is_free.setVisibility(View.VISIBLE);
        } else {
            holder.tv_is_free.setVisibility(View.GONE);
        }
        if (item.isDeliveryFlag()) {
            holder.tv_to_home.setVisibility(View.VISIBLE);
        } else {
            holder.tv_to_home.setVisibility(View.GONE);
        }
        // A null coupon price hides the coupon row; otherwise the amount is shown, e.g. 15 gives
        // "已减¥15".
        if (item.getCouponPrice() == null) {
            holder.ll_is_coupon.setVisibility(View.GONE);
        } else {
            holder.ll_is_coupon.setVisibility(View.VISIBLE);
            holder.tv_coupon_amount.setText("已减¥" + item.getCouponPrice());
        }
        return convertView;
    }

    /**
     * Row views looked up once when the row is inflated.
     */
    class ViewHolder {
        TextView tv_car_model_name, tv_car_info_des, tv_price_num, tv_ave_price, tv_all_price, tv_is_free,
                tv_is_day_rent, tv_to_home, tv_mileage, tv_oil_mass, tv_coupon_amount;
        ImageView iv_car_pic;
        LinearLayout ll_is_coupon;
        View v_line;
    }
}
