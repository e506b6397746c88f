/*
 * Builds one list row per car-model record. Each getView call inflates item_car_models through
 * data binding and writes a vehicle summary string into the record. It then loads the vehicle
 * image, styles the booking label from the record's exceed flag, and makes the price-calendar view
 * open a bottom sheet. The adapter reads the list it was given and never adds or removes elements.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarModelsBean;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.widget.price_calendar.GkxBottomSheetDialogFragment;
import com.ralsaria.wzc.widget.price_calendar.GkxDayPriceUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class CarModelsAdapter extends BaseAdapter {

    private Context mContext;
    private List<CarModelsBean.DataBean> mList;

    public CarModelsAdapter(Context mContext, List<CarModelsBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CarModelsBean.DataBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the id, so ids follow list order rather than the record.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh binding is inflated on every call; the recycled view argument is not read.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_car_models, viewGroup, false);
        CarModelsBean.DataBean dataBean = mList.get(i);
        CarModelsBean.DataBean.ComCartypeBean comCartype = dataBean.getComCartype();
        StringBuffer infoBuffer = new StringBuffer();
        // Three segments are joined. The first is a transmission label, chosen by atm equal to 1.
        // The second is outVolume plus " | ", left out when electrombile equals 1. The third is
        // the seat count, or "--" when seatsNum is null, followed by the seat suffix. For atm 1,
        // electrombile 1 and seatsNum 4, the middle segment is empty.
        comCartype.infoDes = infoBuffer
                .append(comCartype.getAtm().equals(1) ? "自动 | " : "手动 | ")
                .append(comCartype.getElectrombile().equals(1) ? "" : comCartype.getOutVolume() + " | ")
                .append(comCartype.getSeatsNum() != null ? comCartype.getSeatsNum() + "座" : "--座").toString();
        ImageView imageView = binding.getRoot().findViewById(R.id.iv_car_model);
        GlideUtils.setUri(mContext, imageView, comCartype.getImg());
        TextView tvBook = binding.getRoot().findViewById(R.id.tv_book_car);
        // exceed is unboxed here: true selects the gray background and its label, false the green
        // one.
        if (dataBean.getExceed()) {
            tvBook.setText("已约满");
            tvBook.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_gray13));
        } else {
            tvBook.setText("预约");
            tvBook.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_green13));
        }
        // The handler casts mContext to AppCompatActivity to reach its fragment manager, so the
        // adapter must be built with such an activity as its context.
        binding.getRoot().findViewById(R.id.tv_price_calendar).setOnClickListener(v -> {
            // newInstance takes no arguments, so this row's calendar reaches the sheet through
            // GkxDayPriceUtils; that is why setDayList runs before show.
            GkxDayPriceUtils.setDayList(dataBean.getPriceCalendar());
            GkxBottomSheetDialogFragment.newInstance().show(((AppCompatActivity) mContext).getSupportFragmentManager(), "btmdialogFragment");
            // Reports the click to the Sensors Data analytics SDK.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // binding variable id of the item in the layout
        binding.setVariable(2, dataBean);
        return binding.getRoot();
    }
}
