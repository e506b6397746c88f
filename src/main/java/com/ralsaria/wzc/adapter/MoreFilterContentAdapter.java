/*
 * Lists filter groups, one row per group, each showing its options as tags. A tag tap writes the
 * tag's checked state back into the option bean and updates valueMap. valueMap maps a request key
 * to the ids chosen in that group, and the request key is looked up from the group's display name.
 * getValueMap returns the live map. resetList unchecks every option and empties the map.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.MoreFilterBean;
import com.ralsaria.wzc.beans.TagBean;
import com.ralsaria.wzc.widget.TagTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreFilterContentAdapter extends BaseAdapter {
	private Context mContext;
	private List<MoreFilterBean.DataBean> mList = new ArrayList<>();
	/**
	 * Stored and returned only; getView uses its own parameter of the same name.
	 */
	private int position = 0;
	/**
	 * Maps group display names to parameter keys. A group whose name is missing gets a null key,
	 * and its ids are stored under null.
	 */
	private Map<String, String> mapKey = new HashMap<>();

	/**
	 * Holds only groups with at least one checked id; a group whose last id is removed loses its
	 * key.
	 */
	private Map<String, List<String>> valueMap = new HashMap<>();
	private List<TagBean> tagList;
	/**
	 * Refers only to the list most recently added to.
	 */
	private List<String> idList = null;


	public MoreFilterContentAdapter(Context context) {
		this.mContext = context;
		mapKey.put("动力类型", "powerType");
		mapKey.put("变速箱", "atm");
		mapKey.put("座位数", "seatsNum");
		mapKey.put("租赁公司", "operatorId");
		mapKey.put("日均价格", "priceList");
	}

	public Map<String, List<String>> getValueMap() {
		return valueMap;
	}

	public void setmList(List<MoreFilterBean.DataBean> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	public void resetList() {
		for (MoreFilterBean.DataBean dataBean : mList) {
			for (MoreFilterBean.DataBean.ParamListBean paramListBean : dataBean.getParamList()) {
				paramListBean.isCheck = false;
			}
		}
		valueMap.clear();
		notifyDataSetChanged();
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public MoreFilterBean.DataBean getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_more_filter_content, parent, false);
			vh = new ViewHolder();
			vh.tag_view = (TagTextView) convertView.findViewById(R.id.tag_view);
			vh.tv_content_label = (TextView) convertView.findViewById(R.id.tv_content_label);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		final MoreFilterBean.DataBean bean = mList.get(position);
		vh.tv_content_label.setText(bean.getFilterName());
		// Rebuilt from each option's isCheck on every bind, so recycled rows show the bean state
		// rather than the previous row's tags.
		tagList = new ArrayList<>();
		for (MoreFilterBean.DataBean.ParamListBean listBean : bean.getParamList()) {
			TagBean tagBean = new TagBean("1",listBean.getName(),listBean.isCheck);
			tagList.add(tagBean);
		}
		vh.tag_view.setTagView(tagList);
		vh.tag_view.setTagClickListener(new TagTextView.OnTagClickListener() {
			@Override
			public void onClick(int positon) {
				String key = mapKey.get(bean.getFilterName());
				TagBean tagBean = vh.tag_view.getDataList().get(positon);
				String value = bean.getParamList().get(positon).getId();
				// The tag's current isCheck is taken as the new state and copied into the bean, so
				// a later rebind shows the same choice.
				bean.getParamList().get(positon).isCheck = tagBean.isCheck;
				if (tagBean.isCheck) {
					idList = valueMap.get(key);
					if (idList == null) {
						idList = new ArrayList<>();
					}
					idList.add(value);
					valueMap.put(key, idList);
				} else {
					List<String> keyList = valueMap.get(key);
					if (keyList != null) {
						// Removes only the first matching id, then drops the key if the list is
						// now empty.
						for (int i = 0; i < keyList.size(); i++){
							if (value.equals(keyList.get(i))) {
								keyList.remove(i);
								break;
							}
						}
						if (keyList.size() == 0) {
							valueMap.remove(key);
						} else {
							valueMap.put(key, keyList);
						}
					}
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		TagTextView  tag_view;
		TextView tv_content_label;
	}
}
