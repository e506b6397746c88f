/*
 * Lists rental stations for choosing a pick-up or return station, with the mode set by the type
 * string given at construction. Each row shows name, address and distance. Tapping the detail area
 * opens SiteDetailsActivity, while tapping the row notifies an optional listener and saves the
 * station id and name to preferences under pick-up or return keys. For a return station the host
 * Activity is then closed, either at once or, when type is "genggai_huan", only after the
 * change-station request for order_id succeeds. The context must be an Activity for these closes
 * to work.
 */
package com.ralsaria.wzc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.SiteDetailsActivity;
import com.ralsaria.wzc.beans.CheckReturnCarAreaBean;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SearchListAdapter2 extends RecyclerView.Adapter<SearchListAdapter2.ViewHolder> {

    /**
     * Own copy of the row maps; each must hold non-null "address", "stationName", "distance" and
     * "stationId" values.
     */
    private ArrayList<HashMap<String, Object>> mList = new ArrayList<>();
    private int currentCheckedItemPosition;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private String order_id;
    /**
     * Set on each row click and read afterwards by getchangeStation, so it must be assigned before
     * that call.
     */
    private String stationId;
    /**
     * Must be non-null, because row clicks call contains and equals on it.
     */
    private String type;

    public SearchListAdapter2(Context context, ArrayList<HashMap<String, Object>> list, String orderId, String stype) {
        mContext = context;
        mList.addAll(list);
        currentCheckedItemPosition = 0;//选中项的position默认是0
        order_id = orderId;
        type = stype;
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void addAll(ArrayList<HashMap<String, Object>> list) {
        // A null list leaves the rows unchanged; otherwise all rows are replaced and rebound.
        if (list == null) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler2, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //给TextView设置名字
        holder.tvAddress.setText("地址：" + mList.get(position).get("address").toString());
        holder.tvPoiname.setText(mList.get(position).get("stationName").toString());
        LogUtils.e("distance--" + mList.get(position).get("distance"));
        // Distance is parsed as a double, truncated to an int, then integer-divided by 1000. For
        // example, "2500.7" gives 2500, then 2, shown as "2KM"; anything under 1000 shows "0KM".
        holder.tv_km.setText(new Double(mList.get(position).get("distance").toString()).intValue() / 1000 + "KM");
        // Only opens the station details page; it does not select the station.
        holder.linear_ddd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //打开网点详情
                Intent intent = new Intent(mContext, SiteDetailsActivity.class);
                intent.putExtra("stationId", mList.get(position).get("stationId").toString());
                mContext.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Uses the position captured at bind time rather than the holder's current
                    // layout position.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
                stationId = mList.get(position).get("stationId").toString();
                String stationName = mList.get(position).get("stationName").toString();

                // Any type containing "qu" saves pick-up keys and leaves the screen open. Every
                // other type saves return keys and then closes the screen or, for "genggai_huan",
                // first asks the server to change the order's return station.
                if (type.contains("qu")) {//取车网点
                    PreferencesUtil.saveString(mContext, YwxConstant.qcStationId, stationId);
                    PreferencesUtil.saveString(mContext, "qcname", stationName);
                } else {
                    PreferencesUtil.saveString(mContext, YwxConstant.hcStationId, stationId);
                    PreferencesUtil.saveString(mContext, "hcname", stationName);
                    if (type.equals("genggai_huan")) {
                        getchangeStation();
                    } else {
                        ((Activity) mContext).finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.itemView.setTag(position);
    }

    //还车网点选择后，需要执行去确认网点的接口
    private void getchangeStation() {
        LogUtils.e("更改还车网点请求order_id--" + order_id);
        LogUtils.e("更改还车网点请求stationId--" + stationId);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", order_id);
        params.put("stationId", stationId);
        // Sends orderId and the just-selected stationId; a failure is only logged and leaves the
        // screen open.
        LocationService.getInstance().changeStation(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String error) {
                LogUtils.e("更改网点请求失败" + error);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("更改网点请求成功" + response);
                CheckReturnCarAreaBean mData = new Gson().fromJson(response, CheckReturnCarAreaBean.class);
                String code = mData.getStatus().getCode();
                // Only status code "ic0001" shows the success toast and closes the Activity; other
                // codes are just logged above.
                if (code.equals("ic0001")) {
                    ToastUtils.showToast(mContext, "还车网点更换成功");
                    ((Activity) mContext).finish();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置默认选中的项
     *
     * @param position
     */
    public void setDefaultCheckedItemPosition(int position) {
        // Stores the position only; check also triggers a full rebind.
        currentCheckedItemPosition = position;
    }

    /**
     * 设置需要显示选中状态的position
     *
     * @param position
     */
    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();
    }

    /**
     * 这个其实就一个借口，点击事件实现类由你的Acitivity或者是Fragment去实现
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_km)
        TextView tv_km;
        @BindView(R.id.tv_poiname)
        TextView tvPoiname;
        @BindView(R.id.rl_search)
        LinearLayout rlSearch;
        @BindView(R.id.linear_ddd)
        LinearLayout linear_ddd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
