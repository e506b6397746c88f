/*
 * Backs a list of hot-place categories; each row shows a type icon, a category name and a grid of
 * that category's places. Rows reuse convertView through a ViewHolder kept in the view's tag. Each
 * bind gives the grid a new child adapter and click listener. Tapping a place packs its
 * coordinates, names and the constructor's city into a PositionBean, sets it as the activity
 * result under "poi" and finishes the activity.
 */
package com.ralsaria.wzc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.HotAddressBean;
import com.ralsaria.wzc.utils.amap.PositionBean;
import com.ralsaria.wzc.widget.CustomGridView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 热门地点列表
 */
public class HotAddressAdapter extends BaseAdapter {
    private BaseActivity mContext;
    private List<HotAddressBean.DataBean> mList;
    /**
     * Attached unchanged to every PositionBean built on a tap.
     */
    private City city;

    public HotAddressAdapter(BaseActivity context, List<HotAddressBean.DataBean> list, City city) {
        this.mContext = context;
        this.mList = list;
        this.city = city;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public HotAddressBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated and looked up only for new rows; recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_address, parent, false);
            holder = new ViewHolder();
            holder.ll_hot = convertView.findViewById(R.id.ll_hot);
            holder.iv_label_icon = convertView.findViewById(R.id.iv_label_icon);
            holder.tv_hot_label = convertView.findViewById(R.id.tv_hot_label);
            holder.gridView = convertView.findViewById(R.id.gridView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int type = mList.get(position).getType();
        // Types 1 to 5 each pick an icon; any other type leaves the icon a reused row already had.
        switch (type) {
            case 1:
                holder.iv_label_icon.setImageResource(R.mipmap.icon_air);
                break;
            case 2:
                holder.iv_label_icon.setImageResource(R.mipmap.icon_train);
                break;
            case 3:
                holder.iv_label_icon.setImageResource(R.mipmap.icon_car);
                break;
            case 4:
                holder.iv_label_icon.setImageResource(R.mipmap.icon_hot);
                break;
            case 5:
                holder.iv_label_icon.setImageResource(R.mipmap.icon_shopping);
                break;
        }

        // A category with no places hides its whole block; the place list must not be null here,
        // because size() is called on it.
        if (mList.get(position).getAddressVOList().size() > 0) {
            holder.ll_hot.setVisibility(View.VISIBLE);
            holder.tv_hot_label.setText(mList.get(position).getTypeName());
            // A new child adapter is made on each bind, so a reused row's grid shows this row's
            // places.
            holder.gridView.setAdapter(new HotAddressChildAdapter(mContext, mList.get(position).getAddressVOList()));

            //设置热门地点的点击监听事件
            holder.gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int positionChild, long id) {
                    //根据热门地点,点击相应的地点,需要传递一个PositionBean对象
                    HotAddressBean.DataBean.AddressVOListBean bean=mList.get(position).getAddressVOList().get(positionChild);
                    // position comes from the enclosing getView call and positionChild from the
                    // grid, so together they pick the tapped place, e.g. row 2, cell 0.
                    PositionBean positionBean=new PositionBean();
                    positionBean.longitude=bean.getLongitude();
                    positionBean.latitude=bean.getLatitude();
                    positionBean.name=bean.getShortAddress();
                    positionBean.address=bean.getAddress();
                    positionBean.city=city;
                    Intent intent=new Intent();
                    intent.putExtra("poi",positionBean);
                    // The result goes back to the activity that started this one for a result;
                    // finish then closes it.
                    mContext.setResult(Activity.RESULT_OK,intent);
                    mContext.finish();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, positionChild);
                }
            });
        } else {
            holder.ll_hot.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * A plain holder stored in the row's tag; its fields are filled once when the row is inflated.
     */
    public class ViewHolder {
        ImageView iv_label_icon;
        TextView tv_hot_label;
        LinearLayout ll_hot;
        CustomGridView gridView;
    }


}
