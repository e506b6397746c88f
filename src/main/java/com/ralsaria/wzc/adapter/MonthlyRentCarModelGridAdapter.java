/*
 * Shows monthly-rent car models as a grid of cells that can be toggled, with at most three
 * selected at once. The selection is kept in a list supplied by the caller, and the listener gets
 * that same list after each change. setOnClick must run before the first bind, because
 * onBindViewHolder reads ids and dataList and calls the listener. Cells whose car type id is in
 * ids are marked selected as they are bound. resetData rebinds every cell.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.MonthlyRentCarModel;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MonthlyRentCarModelGridAdapter extends RecyclerView.Adapter<MonthlyRentCarModelGridAdapter.Holder> {

    private List<MonthlyRentCarModel.Data> cars;
    private Context context;
    /**
     * Set by resetData. When true, each bind first clears the cell's selected state. The next
     * click sets it back to false.
     */
    private boolean isReset;
    /**
     * Car type ids to preselect. setOnClick swaps a null argument for an empty list, so this field
     * is never null after that call.
     */
    private List<String> ids;
    private OnItemClickListener onItemClickListener;
    /**
     * The caller's own list, held by reference, so every add and remove here is visible to the
     * caller without copying.
     */
    private ArrayList<MonthlyRentCarModel.Data> dataList;

    public MonthlyRentCarModelGridAdapter(List<MonthlyRentCarModel.Data> cars, Context context) {
        this.cars = cars;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_monthly_rent_car_model_child, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (isReset) {
            holder.rl_car_model_grid.setSelected(false);
        }
        final MonthlyRentCarModel.Data data = cars.get(position);
        // Rows whose car type id is in ids are preselected on bind, and the item is added to
        // dataList only if it is not already there.
        if (ids.contains(data.getCarTypeId())) {
            holder.rl_car_model_grid.setSelected(true);
            if (!dataList.contains(data)) {
                dataList.add(data);
                //意味着已经选完了
                if (dataList.size() == ids.size()) {
                    // Fires once the number of selected items reaches the number of preselect ids.
                    // For example, with two ids, the bind that adds the second item sends the full
                    // list.
                    onItemClickListener.setClick(dataList);
                }
            }
        } else {
            holder.rl_car_model_grid.setSelected(false);
        }
        // A new listener is attached on every bind. It captures this row's data and holder, so a
        // recycled holder always acts on its current item.
        holder.rl_car_model_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReset = false;
                if (holder.rl_car_model_grid.isSelected()) {
                    holder.rl_car_model_grid.setSelected(false);
                    dataList.remove(data);
                } else {
                    // Selecting a fourth item shows a toast and returns without changing the
                    // selection or calling the listener. The click is still tracked before
                    // returning.
                    if (dataList.size() >= 3) {
                        ToastUtils.showToast(context, "最多可以选择3个期望车型");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    holder.rl_car_model_grid.setSelected(true);
                    dataList.add(data);
                }
                onItemClickListener.setClick(dataList);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        GlideUtils.setUrlCarBZ(context, holder.iv_car_model, data.getSmallImg());
        holder.tv_car_model_name.setText(data.getComCarTypeName());
        // For example, a price of 2999 is shown as "¥2999月/起".
        holder.tv_car_model_price.setText("¥" + data.getPrice() + "月/起");
    }

    /**
     * Only the visual state is cleared here; dataList keeps its items. Rows whose id is in ids are
     * still marked selected again during the rebind.
     */
    public void resetData(boolean isReset) {
        this.isReset = isReset;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private TextView tv_car_model_name;
        private TextView tv_car_model_price;
        private ImageView iv_car_model;
        private RelativeLayout rl_car_model_grid;

        public Holder(View itemView) {
            super(itemView);
            rl_car_model_grid = (RelativeLayout) itemView.findViewById(R.id.rl_car_model_grid);
            iv_car_model = (ImageView) itemView.findViewById(R.id.iv_car_model);
            tv_car_model_name = (TextView) itemView.findViewById(R.id.tv_car_model_name);
            tv_car_model_price = (TextView) itemView.findViewById(R.id.tv_car_model_price);
        }
    }

    public interface OnItemClickListener {
        public void setClick(ArrayList<MonthlyRentCarModel.Data> dataList);
    }

    /**
     * Stores the listener, the shared selection list and the preselect ids, which binding needs
     * before it can run.
     */
    public void setOnClick(OnItemClickListener onItemClickListener, ArrayList<MonthlyRentCarModel.Data> dataList, List<String> ids) {
        this.onItemClickListener = onItemClickListener;
        this.dataList = dataList;
        if (ids == null) {
            ids = new ArrayList<>();
        }
        this.ids = ids;
    }
}
