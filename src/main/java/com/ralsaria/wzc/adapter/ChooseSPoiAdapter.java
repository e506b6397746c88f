/*
 * Lists candidate addresses; tapping one asks the server for the door-to-door delivery fee at its
 * coordinates and then shows a confirm dialog. getBookAmount sends longitude and latitude through
 * CzService, and its success callback parses the reply with Gson and picks dialog type "0" or "1"
 * from the status code. In type "0", confirming returns the address, coordinates and station id to
 * the calling activity and closes it. In type "1" the dialog shows the server's message and
 * confirming just cancels it. A failed request is only logged, so the user sees no dialog.
 */
package com.ralsaria.wzc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.YYPoiButtonDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CzService;
import com.ralsaria.wzc.utils.LogUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChooseSPoiAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<LocationBean> list;
    /**
     * Reassigned by every getButtonDialog call; the type "1" OK handler cancels the dialog through
     * this field.
     */
    private YYPoiButtonDialog buttonDialog;


    public ChooseSPoiAdapter(Activity a, List<LocationBean> locationBeanList) {
        this.activity = a;
        this.list = locationBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are filled only while the list is non-empty; the click handler checks again at tap
        // time.
        if (list.size() > 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvAddressName.setText(list.get(position).getTitle());

            viewHolder.tvAddress.setText(list.get(position).getContent());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.size() > 0) {
                        LogUtils.e("ChooseSPoiAdapter-poi选择地址--" + list.get(position).getLon() + "--" + list.get(position).getLat());
                        // Coordinates go out as strings in longitude, latitude order, matching
                        // getBookAmount's parameters.
                        getBookAmount(position, String.valueOf(list.get(position).getLon()), String.valueOf(list.get(position).getLat()));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * Type "0" means the fee lookup succeeded and bookAmountBean carries data with an amount and a
     * station id; any other type reads only the status message.
     */
    private void getButtonDialog(final int position, final String type, final BookAmountBean bookAmountBean) {
        buttonDialog = new YYPoiButtonDialog(activity, new DialogInterface() {
            @Override
            public void OkListener() {
                if (type.equals("0")) {
                    // Result extras: city holds the row title, address holds the content, lat and
                    // lon become strings through concatenation, and stationId comes from the fee
                    // reply.
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("city", list.get(position).getTitle())
                            .putExtra("address", list.get(position).getContent() + "")
                            .putExtra("lat", list.get(position).getLat() + "")
                            .putExtra("lon", list.get(position).getLon() + "")
                            .putExtra("stationId", bookAmountBean.getData().getStationId()));
                    activity.finish();
                } else {
                    buttonDialog.cancel();
                }
            }

            @Override
            public void CancelListener() {

            }

            @Override
            public void DismissListener() {

            }
        });
        buttonDialog.setTitleText("温馨提示");
        // For an amount of 30 the message quotes ￥30元 as the delivery fee.
        if (type.equals("0"))
            buttonDialog.setMsgText("您的送车地点需要收取送车上门费￥" + bookAmountBean.getData().getAmount() + "元， 请确认是否选择？");
        else
            buttonDialog.setMsgText(bookAmountBean.getStatus().getMsg());
        buttonDialog.setOkButton("确定");
        buttonDialog.setCancelBtnText("取消");
        buttonDialog.show();

    }

    private void getBookAmount(final int position, String lon, String lat) {
        Map<String, String> params = new HashMap<>();
        params.put("longitude", lon);
        params.put("latitude", lat);
        CzService.getInstance().bookAmount(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("根据经纬度获取上门取送车服务费请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String data) {
                LogUtils.e("根据经纬度获取上门取送车服务费请求数据--" + data);
                BookAmountBean bookAmountBean = new Gson().fromJson(data, BookAmountBean.class);
                // Only the status code compared here leads to the fee-confirm dialog; every other
                // code shows the server's message instead.
                if (bookAmountBean.getStatus().getCode().equals("ic0001")) {
                    getButtonDialog(position, "0", bookAmountBean);
                } else
                    getButtonDialog(position, "1", bookAmountBean);
            }
        });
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
            // ButterKnife fills the two annotated fields from the item layout.
            ButterKnife.bind(this, view);
        }
    }
}
