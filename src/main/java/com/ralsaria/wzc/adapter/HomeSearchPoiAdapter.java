/*
 * Lists search-result places by title and address. A tap on a place ends the hosting activity with
 * that place as its result. The result intent carries poi_type "11" plus the place's latitude and
 * longitude, each turned into a string.
 */
package com.ralsaria.wzc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.BookAmountBean;
import com.ralsaria.wzc.beans.LocationBean;
import com.ralsaria.wzc.dialog.ButtonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class HomeSearchPoiAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ButtonDialog buttonDialog;
    /**
     * Held by reference; the adapter has no setter, so any change to this list needs a notify call
     * from outside.
     */
    private List<LocationBean> list;

    public HomeSearchPoiAdapter(Activity activity, List<LocationBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holde, int position) {
        // getItemCount equals list.size(), so this guard matters only if the list shrinks before a
        // rebind.
        if (list.size() > 0) {
            ViewHolder holder = (ViewHolder) holde;
            final LocationBean locationBean = list.get(position);
            // A null entry leaves the row with whatever text and click listener a reused holder
            // already had.
            if (locationBean == null) return;
            holder.tvAddressName.setText(locationBean.getTitle());
            holder.tvAddress.setText(locationBean.getContent());
            // The listener captures this row's LocationBean; appending "" turns each coordinate
            // into a String extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接将选择的点作为返回结果，返回到主界面
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("poi_type", "11").
                            putExtra("lat", locationBean.getLat() + "").putExtra("lon", locationBean.getLon() + ""));
                    // finish() returns at once, so the tracking call below still runs.
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void getButtonDialog(int position, String type, BookAmountBean bookAmountBean) {
        buttonDialog.setTitleText("温馨提示");
        if (type.equals("0")) {
            buttonDialog.setMsgText("您的送车地点需要收取送车上门费￥" + bookAmountBean.getData().getAmount() + "元， 请确认是否选择？");
        } else {
            buttonDialog.setMsgText(bookAmountBean.getStatus().getMsg());
        }
        buttonDialog.setOkButton("确定");
        buttonDialog.setCancelBtnText("取消");
        buttonDialog.show();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_name)
        TextView tvAddressName;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the two annotated fields from their view ids when the holder is
            // built.
            ButterKnife.bind(this, view);
        }
    }


}
