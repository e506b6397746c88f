/*
 * Shows package choices in a ListView. It caches one inflated row per position in itemMap instead
 * of using the recycled view, and rebinds name, description and price on every call. setList
 * replaces both the data and a display mode: mode 2 hides the description, and any other value
 * shows it. resetCheckState marks one visible row's radio view as selected and clears the rest.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.PackageListBean;

import java.util.HashMap;
import java.util.List;

public class ChoosePackageAdapter extends BaseAdapter {


    private Context mContext;
    private List<PackageListBean> mList;
    /**
     * Keyed by adapter position. Entries are never removed, so after setList the row views already
     * built for those positions are reused with the new data.
     */
    private HashMap<Integer, View> itemMap = new HashMap<>();
    /**
     * Display mode; only the value 2 hides the description, and it starts at 1 so descriptions
     * show by default.
     */
    private int viewType = 1;

    public ChoosePackageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // mList stays null until setList is called, so setList must run before the ListView
        // queries the adapter.
        return mList.size();
    }

    @Override
    public PackageListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View converView;
        ViewHolder viewHolder;
        // The first request for a position inflates a row and tags it with a ViewHolder. Later
        // requests return that same view, so the selected state set by resetCheckState stays with
        // it.
        if (itemMap.get(position) == null) {
            converView = LayoutInflater.from(mContext).
                    inflate(R.layout.item_choose_package, null);
            viewHolder = new ViewHolder(converView);
            converView.setTag(viewHolder);
            itemMap.put(position, converView);
        } else {
            converView = itemMap.get(position);
            viewHolder = (ViewHolder) converView.getTag();
        }

        viewHolder.packageName.setText(mList.get(position).getPackageName());

        if (viewType == 2) {
            viewHolder.packageDes.setVisibility(View.GONE);
        } else {
            viewHolder.packageDes.setVisibility(View.VISIBLE);
            viewHolder.packageDes.setText(mList.get(position).getDescription());
        }

        viewHolder.packagePrice.setText(mList.get(position).getPrice());

        return converView;
    }

    public void setList(List<PackageListBean> list, int viewType) {
        this.mList = list;
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    public void resetCheckState(ListView listView, int index) {
        // index is compared with child indexes, which count from the first visible row, not from
        // adapter positions. After scrolling, index 0 means the top visible row.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View view = listView.getChildAt(i);
            if (index == i) {
                view.findViewById(R.id.iv_package_radio).setSelected(true);
            } else {
                view.findViewById(R.id.iv_package_radio).setSelected(false);
            }
        }
    }

    class ViewHolder {
        TextView packageName, packageDes, packagePrice;

        public ViewHolder(View view) {
            packageName = view.findViewById(R.id.tv_package_name);
            packageDes = view.findViewById(R.id.tv_package_des);
            packagePrice = view.findViewById(R.id.tv_package_price);
        }
    }
}
