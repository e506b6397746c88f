/*
 * Feeds a list view with one row per station offer of a car model: operator, model year and size,
 * how the car is picked up, day and total price, feature badges and any coupon. Tapping a row's
 * total price builds a new bottom dialog that lists the offer's charge groups through one reused
 * CostDetailsAdapter. The dialog's close and next views both call back into this adapter's
 * onClick. The offer shown in the latest dialog is kept in costBean, and the next button passes
 * that offer to the registered NextListener.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarModelsListBean;
import com.ralsaria.wzc.dialog.BottomDialog;
import com.ralsaria.wzc.utils.SCUtils;
import com.ralsaria.wzc.widget.ConstraintHeightListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CarModelPriceAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    /**
     * Starts empty so getCount returns 0 before any data is set.
     */
    private List<CarModelsListBean.StationModelBean> mList = new ArrayList<>();
    /**
     * These dialog fields hold only the views of the most recently opened dialog, which onClick
     * reads when its buttons are tapped.
     */
    private BottomDialog costDetailsDialog;
    private LinearLayout ll_close_cost;
    private TextView tv_all_price, tv_next;
    private ConstraintHeightListView lv_base_cost;
    /**
     * Created on the first dialog and reused by every later one; only its list is swapped.
     */
    private CostDetailsAdapter costAdapter;
    /**
     * Offer behind the latest cost dialog; it stays null until the first dialog opens, so a next
     * tap before that does nothing.
     */
    private CarModelsListBean.StationModelBean costBean;
    private NextListener nextListener;

    public CarModelPriceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<CarModelsListBean.StationModelBean> getmList() {
        return mList;
    }

    public void setmList(List<CarModelsListBean.StationModelBean> mList) {
        // Replaces the reference without copying and without notifyDataSetChanged, so the caller
        // must refresh the list view.
        this.mList = mList;
    }

    public void setNextListener(NextListener nextListener) {
        this.nextListener = nextListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CarModelsListBean.StationModelBean getItem(int position) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_model_price, parent, false);
            // The holder is created, assigned and stored as the tag in one step; its fields are
            // filled afterwards on the same object.
            convertView.setTag(holder = new ViewHolder());
            holder.tv_operator = (TextView) convertView.findViewById(R.id.tv_operator);
            holder.tv_car_year_type = (TextView) convertView.findViewById(R.id.tv_car_year_type);
            holder.tv_pick_car_way_des = (TextView) convertView.findViewById(R.id.tv_pick_car_way_des);
            holder.tv_is_free = (TextView) convertView.findViewById(R.id.tv_is_free);
            holder.tv_is_day_rent = (TextView) convertView.findViewById(R.id.tv_is_day_rent);
            holder.tv_to_home = (TextView) convertView.findViewById(R.id.tv_to_home);
            holder.tv_mileage = (TextView) convertView.findViewById(R.id.tv_mileage);
            holder.tv_oil_mass = (TextView) convertView.findViewById(R.id.tv_oil_mass);
            holder.tv_ave_price = (TextView) convertView.findViewById(R.id.tv_ave_price);
            holder.tv_all_price = (TextView) convertView.findViewById(R.id.tv_all_price);
            holder.ll_is_coupon = (LinearLayout) convertView.findViewById(R.id.ll_is_coupon);
            holder.tv_coupon_amount = (TextView) convertView.findViewById(R.id.tv_coupon_amount);
            holder.v_line = convertView.findViewById(R.id.v_line);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarModelsListBean.StationModelBean item = mList.get(position);
        CarModelsListBean.StationModelBean.CarItemModelBean carItemModel = item.getCarItemModel();
        holder.tv_operator.setText(item.getOperatorBrandName());
        // An empty outVolume leaves the size blank; otherwise volume and type are joined, e.g.
        // "1.5" and "L" give "1.5L". outVolume must not be null.
        String carSizeType = carItemModel.getOutVolume().equals("") ? "" : carItemModel.getOutVolume() + carItemModel.getOutType();
        holder.tv_car_year_type.setText(carItemModel.getComCarTypeStyle() + "款 " + carSizeType);
        String pickDes;
        if (item.isDeliveryFlag()) {
            pickDes = item.isFreeDeliveryFlag() ? "店员免费上门送取车" : "店员收费上门送取车";
        } else {
            // The distance is wrapped by greenColorText, parsed by Html.fromHtml and joined into
            // the string as text, e.g. a distance of 3.2 ends the line with "3.2km".
            pickDes = "自行至门店取还车，距门店直线" + Html.fromHtml(greenColorText(item.getDistance() + "km"));
        }
        holder.tv_pick_car_way_des.setText(pickDes);
        holder.tv_ave_price.setText(item.getAvgDayPrice());
        holder.tv_all_price.setText("总价" + item.getTotalPrice() + "元");
        // A new listener is set on every bind, replacing the one left by a recycled row, so the
        // captured position is always this row's.
        holder.tv_all_price.setOnClickListener(v -> {
            showPriceDialog(position);
            // Reports the click with the offer read from the list at click time and a fixed index
            // of 0.
            SCUtils.addCarPriceClickEvent("clickTotalPrice", mList.get(position), 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (item.isDiscountFlag()) {
            holder.tv_is_day_rent.setVisibility(View.VISIBLE);
        } else {
            holder.tv_is_day_rent.setVisibility(View.GONE);
        }
        // Only an isFee of exactly 1 shows this badge; any other value hides it.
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
        if (item.isMileageFreeFlag()) {
            holder.tv_mileage.setVisibility(View.VISIBLE);
        } else {
            holder.tv_mileage.setVisibility(View.GONE);
        }
        if (item.isCrudeOilReturnFlag()) {
            holder.tv_oil_mass.setVisibility(View.VISIBLE);
        } else {
            holder.tv_oil_mass.setVisibility(View.GONE);
        }
        // The coupon row appears only when a coupon price exists, e.g. 20 shows "已减¥20".
        if (item.getCouponPrice() == null) {
            holder.ll_is_coupon.setVisibility(View.GONE);
        } else {
            holder.ll_is_coupon.setVisibility(View.VISIBLE);
            holder.tv_coupon_amount.setText("已减¥" + item.getCouponPrice());
        }
        // Hides the divider under the last row only, e.g. with 3 offers only position 2 has none.
        if ((mList.size() - 1) == position) {
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Wraps text in a font tag with a fixed green colour, for Html.fromHtml to parse.
     */
    private String greenColorText(String text) {
        return "<font color='#8FC31F'>" + text + "</font>";
    }

    /**
     * Builds a new BottomDialog on every call and stores the offer first, so the next button
     * always acts on the offer whose price was tapped.
     */
    private void showPriceDialog(int position) {
        costBean = mList.get(position);
        costDetailsDialog = new BottomDialog(mContext, R.layout.dialog_cost_details);
        ll_close_cost = (LinearLayout) costDetailsDialog.findViewById(R.id.ll_close_cost);
        tv_all_price = (TextView) costDetailsDialog.findViewById(R.id.tv_all_price);
        lv_base_cost = (ConstraintHeightListView) costDetailsDialog.findViewById(R.id.lv_base_cost);
        tv_next = (TextView) costDetailsDialog.findViewById(R.id.tv_next);
        if (costAdapter == null) {
            costAdapter = new CostDetailsAdapter(mContext);
        }

        tv_all_price.setText("¥" + costBean.getTotalPrice());
        costAdapter.setmList(costBean.getChargeGroupDTOS());
        lv_base_cost.setAdapter(costAdapter);
        // Both buttons route to this adapter's onClick, which tells them apart by view id.
        ll_close_cost.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        costDetailsDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close_cost) {
            costDetailsDialog.hide();
        }
        if (v.getId() == R.id.tv_next) {
            if (nextListener != null && costBean != null) {
                nextListener.callBack(costBean);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callback that receives the offer whose cost dialog's next button was tapped.
     */
    public interface NextListener {
        void callBack(CarModelsListBean.StationModelBean item);
    }

    /**
     * Caches a row's views so findViewById runs only once per inflated row.
     */
    class ViewHolder {
        TextView tv_operator, tv_car_year_type, tv_pick_car_way_des, tv_is_free, tv_is_day_rent, tv_to_home, tv_mileage, tv_oil_mass,
                tv_ave_price, tv_all_price, tv_coupon_amount;
        LinearLayout ll_is_coupon;
        View v_line;
    }
}
