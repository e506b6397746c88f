/*
 * Shows monthly-rent car classes as rows, each with its class name and a nested four-column grid
 * of that class's models built by MonthlyRentCarModelGridAdapter. Every grid created during
 * binding receives the same click listener, the shared dataList and the ids list, so selections
 * made in different rows land in one place. resetData empties that shared list and rebinds every
 * row with the reset flag, and it needs the click listener to be set first.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.MonthlyRentCarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：车辆展示
 */
public class MonthlyRentCarModelAdapter extends RecyclerView.Adapter<MonthlyRentCarModelAdapter.ViewHolder> {
    private List<MonthlyRentCarModel> cars = new ArrayList<>();
    private Context context;
    /**
     * Replaced on each bind, so it refers only to the grid of the most recently bound row.
     */
    private MonthlyRentCarModelGridAdapter gridAdapter;
    private MonthlyRentCarModelGridAdapter.OnItemClickListener itemClickListener;
    /**
     * Shared by every row's grid adapter, so it collects selections across all car classes.
     */
    private ArrayList<MonthlyRentCarModel.Data> dataList = new ArrayList<>();
    /**
     * Null until setIds is called, and passed to each grid as it is.
     */
    private List<String> ids;
    /**
     * Stays true after resetData(true), so every later bind also resets its new grid until
     * resetData(false) is called.
     */
    private boolean isReset = false;

    public MonthlyRentCarModelAdapter(Context context) {
        this.context = context;
    }

    public void setCars(List<MonthlyRentCarModel> cars) {
        this.cars = cars;
        notifyDataSetChanged();
    }

    public void setItemClickListener(MonthlyRentCarModelGridAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Clears in place the list last passed to setCars or addCars, so the caller's list is emptied
     * as well.
     */
    public void clearCars() {
        cars.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the list rather than appending to it, exactly like setCars.
     */
    public void addCars(List<MonthlyRentCarModel> cars) {
        this.cars = cars;
        notifyDataSetChanged();
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_monthly_rent_car_model, parent, false);
        MonthlyRentCarModelAdapter.ViewHolder viewHolder = new MonthlyRentCarModelAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        final MonthlyRentCarModel model = cars.get(position);
        viewHolder.title.setText(model.getCarClassName());

        // Each bind sets a new four-column layout manager and a new grid adapter on the row's
        // nested list.
        viewHolder.rv_item_car_model.setLayoutManager(new GridLayoutManager(context,4));
        gridAdapter = new MonthlyRentCarModelGridAdapter(model.getSuperComCarTypeModelVOS(), context);
        if(isReset){
            gridAdapter.resetData(true);
        }
        gridAdapter.setOnClick(itemClickListener,dataList,ids);
        viewHolder.rv_item_car_model.setAdapter(gridAdapter);
    }

    public void resetData(boolean confirm) {
        isReset = confirm;
        if (dataList.size() > 0) {
            dataList.clear();
        }
        notifyDataSetChanged();
        // setItemClickListener must have been called before this, since the stored listener is
        // used without a check.
        itemClickListener.setClick(null);
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView rv_item_car_model;

        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.tv_car_type);
            rv_item_car_model = (RecyclerView) itemView.findViewById(R.id.rv_item_car_model);
        }
    }

}
