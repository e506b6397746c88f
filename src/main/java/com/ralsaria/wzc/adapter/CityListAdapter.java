/*
 * Drives a city picker whose first row is the current or located city and whose other rows are the
 * cities in mCities. Each city row shows an initial-letter header when its initial differs from
 * the row before. setData copies the cities in, maps each initial to the index where it begins,
 * and refreshes; getLetterPosition reads that map for index-bar jumps. Taps go to the
 * OnCityClickListener: a city row reports its city, while the top row reports the current city
 * when it has a latitude and asks for location otherwise.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.City;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater inflater;


    /**
     * setData copies into this list rather than replacing it, so the caller's list is not kept.
     */
    private List<City> mCities = new ArrayList<>();
    private City currentCity = null;
    private static final int VIEW_TYPE_COUNT = 3;

    public CityListAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<City> cities) {
        // 移除之前的数据
        mCities.clear();

        // A null argument leaves the adapter showing only the top row.
        if (null == cities) {
            cities = new ArrayList<City>();
        }

        mCities.addAll(cities);

        // 为字母表中的字母在列表中建立位置索引
        int len = mCities.size();
        letterIndexes = new HashMap<String, Integer>();
        sections = new String[len];
        // For initials A, A, B the loop stores A→0 and B→2 and leaves sections as [A, null, B]; if
        // a letter reappears later, its later index overwrites the earlier one.
        for (int i = 0; i < len; i++) {
            // 当前汉语拼音首字母
            String currentLetter = mCities.get(i).getInitial();

            // 上个首字母，如果不存在设为""
            String previousLetter = i >= 1 ? mCities.get(i - 1).getInitial() : "";
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                letterIndexes.put(currentLetter, i);
                sections[i] = currentLetter;
            }
        }
        notifyDataSetChanged();
    }

    public City getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(City city) {
        this.currentCity = city;
    }

    /**
     * Created in setData, so getLetterPosition must not run before the first setData call.
     */
    private HashMap<String, Integer> letterIndexes;
    private String[] sections;

    /**
     * Returns an index into mCities, not an adapter row; the matching row is one higher because
     * row 0 is the current-city row. Unknown letters give -1.
     */
    public int getLetterPosition(String letter) {
        Integer position = letterIndexes.get(letter);
        return null == position ? -1 : position;
    }

    @Override
    public int getCount() {
        // Adds one row for the current-city entry at position 0.
        return mCities != null ? 1 + mCities.size() : 1;
    }

    @Override
    public City getItem(int position) {
        return null == mCities ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 uses type 0 and every city row uses type 1.
        return position > 0 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                // The top row is inflated anew on each call instead of reusing convertView.
                v = inflater.inflate(R.layout.item_locate_city, parent, false);
                TextView currentCityNameTextView = (TextView) v.findViewById(R.id.current_city_name);
                if (currentCity != null && currentCity.getCityName() != null) {
                    // Left as the layout's own text when no current city name is known.
                    currentCityNameTextView.setText(" " + currentCity.getCityName());
                }
                currentCityNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A current city with a latitude counts as located and is reported as a
                        // pick; otherwise the tap asks for location.
                        if (currentCity != null && currentCity.getLatitude() != null) {
                            onCityClickListener.onCityClick(currentCity);
                        } else {
                            onCityClickListener.onLocateClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case 1:
                CityViewHolder holder;
                final City city;
                if (null == v) {
                    v = inflater.inflate(R.layout.item_city_listview, parent, false);
                    holder = new CityViewHolder();
                    holder.letter = (TextView) v.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) v.findViewById(R.id.tv_item_city_listview_name);
                    v.setTag(holder);
                } else {
                    holder = (CityViewHolder) v.getTag();
                }
                // Adapter rows are offset by one from mCities because of the top row, so row 3
                // shows mCities[2].
                city = mCities.get(position - 1);
                holder.name.setText(city.getCityName());

                String autuLetter = mCities.get(position - 1).getInitial();
                // The header shows when this city's initial differs from the previous city's; the
                // first city is compared with an empty string.
                String previousLetter = (position - 1) >= 1 ? mCities.get((position - 1) - 1).getInitial() : "";
                if (!TextUtils.equals(autuLetter, previousLetter)) {
                    holder.letter.setVisibility(View.VISIBLE);
                    holder.letter.setText(autuLetter);
                } else {
                    holder.letter.setVisibility(View.GONE);
                }
                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The listener receives the city captured at bind time.
                        if (null != onCityClickListener) {
                            onCityClickListener.onCityClick(city);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
        }
        return v;
    }

    private OnCityClickListener onCityClickListener;

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(City city);

        void onLocateClick();
    }

    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }
}
