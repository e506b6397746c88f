/*
 * Binds a list of cars to home-screen rows and reports row taps to a listener set through
 * setOnClick. The adapter keeps the list it was given. It can empty that list in place or swap in
 * a new one, and both are followed by a full refresh. Each bind fills in the images, licence,
 * model and price. It then shows the battery level and remaining range when the car's electrombile
 * value is "1", and the displacement otherwise.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarsBean;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.widget.BatteryStatus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class HomeCarAdapter extends RecyclerView.Adapter<HomeCarAdapter.ViewHolder> {

    /**
     * Held by reference: clearCars empties this same list object, so any other holder of it sees
     * it emptied too, while addCars replaces the reference instead.
     */
    private List<CarsBean.Car> cars;
    private Context context;
    /**
     * Last tapped adapter position, or -1 before any tap; only the row click handler writes it.
     */
    private int clickPosition = -1;

    public HomeCarAdapter(List<CarsBean.Car> cars, Context context) {
        this.cars = cars;
        this.context = context;
    }

    public void clearCars() {
        cars.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends: the passed list becomes the backing list, so earlier cars drop
     * out of view.
     */
    public void addCars(List<CarsBean.Car> list) {
        this.cars = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CarsBean.Car car = cars.get(position);
        String brandName = car.getBrandName();
        String seriesName = car.getSeriesName();
        // With no icon URL the view becomes INVISIBLE rather than GONE, so it keeps its space in
        // the row layout.
        if (car.getCompIcon() != null) {
            //有结果
            GlideUtils.setUrlNoPicture(context, holder.img_mmchuxing, car.getCompIcon());
            holder.img_mmchuxing.setVisibility(View.VISIBLE);
        } else {
            holder.img_mmchuxing.setVisibility(View.INVISIBLE);
        }
        //车的图片
        GlideUtils.setUrlCarBZ(context, holder.iv_car, car.getCarPic());
        //车标
        String iconUrl = car.getLogoPic();
        // With an empty logo URL the image view is not touched, so a reused holder keeps the logo
        // it showed for an earlier car.
        if (!TextUtils.isEmpty(iconUrl))
            GlideUtils.setUrl(context, holder.iv_car_biaozhi, iconUrl);
        holder.tv_licence.setText(car.getLicense());
        // Only whether a restriction URL exists matters here; its value is not shown.
        if (car.getRestrictionUrl() != null) {
            holder.tv_xianx.setVisibility(View.VISIBLE);
        } else {
            holder.tv_xianx.setVisibility(View.GONE);
        }
        holder.tv_price.setText(car.getSupportContent());
        // Brand and series are joined by a middle dot, e.g. brand "A" and series "B" give "A·B".
        holder.tv_car_model_name.setText(brandName + "·" + seriesName);
        holder.tv_car_power.setText(CommonUtils.powerType(car.getElectrombile()));
        //显示排量或续航
        if (!TextUtils.isEmpty(car.getElectrombile()) && car.getElectrombile().equals("1")) {
            //电动车 ---》电量+续航
            holder.ll_car_info_des.setVisibility(View.VISIBLE);
            holder.tv_car_sweptVolume.setVisibility(View.GONE);
            // An empty or null mileage shows "--km"; otherwise the raw string gets a "km" suffix,
            // e.g. "120" gives "120km".
            holder.tv_lc.setText(TextUtils.isEmpty(car.getMileLeft()) ? "--km" : car.getMileLeft() + "km");
            try {
                // Turns a percentage string into a 0–5 battery level: the text before the first
                // "%" is parsed, divided by 20 and rounded, e.g. "85%" gives 4.25 and so 4, "90%"
                // gives 4.5 and so 5.
                int electricLevel = (int) Math.round(Double.parseDouble(car.getElectricPercent().split("%")[0]) / 20);
                holder.battery.setLevel(electricLevel);
            } catch (Exception e) {
                holder.battery.setLevel(0);
            }
        } else {
            //显示排量
            holder.ll_car_info_des.setVisibility(View.GONE);
            holder.tv_car_sweptVolume.setVisibility(View.VISIBLE);
            holder.tv_car_sweptVolume.setText(car.getSweptVolume());
        }
        // A new listener is set on each bind and captures the position as it was when bound; every
        // mutator here calls notifyDataSetChanged, which rebinds all rows and keeps it current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPosition = position;
                // Both arguments carry the same value, since clickPosition was set from position
                // on the line above.
                onItemClickListener.setClick(position, clickPosition);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Looks each row view up once per holder, so binding needs no repeated findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_car, iv_car_biaozhi, img_mmchuxing;
        TextView tv_licence, tv_xianx, tv_price, tv_car_model_name, tv_car_power, tv_lc,tv_car_sweptVolume;
        BatteryStatus battery;
        LinearLayout ll_car_info_des;

        public ViewHolder(View view) {
            super(view);
            ll_car_info_des = view.findViewById(R.id.ll_car_info_des);
            tv_car_sweptVolume = view.findViewById(R.id.tv_car_sweptVolume);
            battery = view.findViewById(R.id.battery);
            tv_lc = view.findViewById(R.id.tv_lc);
            tv_xianx = view.findViewById(R.id.tv_xianx);
            tv_car_model_name = view.findViewById(R.id.tv_car_model_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_licence = view.findViewById(R.id.tv_licence);
            tv_car_power = view.findViewById(R.id.tv_car_power);
            iv_car = view.findViewById(R.id.iv_car);
            iv_car_biaozhi = view.findViewById(R.id.iv_car_biaozhi);
            img_mmchuxing = view.findViewById(R.id.img_mmchuxing);

        }
    }


    //对外的方法
    public void setOnClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The constructor does not set this; the row click handler calls it directly, so setOnClick
     * must be called before any row is tapped.
     */
    private OnItemClickListener onItemClickListener;


    //通过接口回传出去
    public interface OnItemClickListener {
        /**
         * Receives the tapped position twice, once as the position and once as the stored
         * clickPosition; the two are equal at call time.
         */
        void setClick(int Position, int clickPosition);
    }
}
