/*
 * Adapter that fills recycled rows with a PositionBean's name and address, reusing each row's
 * holder from its tag.
 */
package com.ralsaria.wzc.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.AddressOptionActivity;
import com.ralsaria.wzc.utils.amap.PositionBean;

import java.util.List;

/**
 * 地址搜索结果: one row per place with its name and full address. The name may carry the HTML
 * highlight of the search text (HtmlUtil.greenColorText), so it is shown through Html.fromHtml;
 * AddressOptionVM reads the shown name back from tv_short_address on a tap.
 */
public class PoiAddressAdapter extends BaseAdapter {

    private AddressOptionActivity mContext;
    /**
     * Shared with the caller by reference. getCount and getView read it on every call, so the
     * caller's changes show once the adapter is notified.
     */
    private List<PositionBean> mList;

    public PoiAddressAdapter(AddressOptionActivity context, List<PositionBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PositionBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_poi_address, parent, false);
            holder = new ViewHolder();
            holder.tv_short_address = convertView.findViewById(R.id.tv_short_address);
            holder.tv_address = convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PositionBean bean = mList.get(position);
        // A null name shows as empty rather than being passed to Html.fromHtml. Any tags in a
        // non-null name are rendered as styling, not shown as text.
        holder.tv_short_address.setText(bean.name == null ? "" : Html.fromHtml(bean.name));
        // The address is set as plain text, so any markup in it is shown literally.
        holder.tv_address.setText(bean.address);
        return convertView;
    }

    class ViewHolder {
        TextView tv_short_address;
        TextView tv_address;
    }
}
