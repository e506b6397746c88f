/*
 * Presents a single-choice list of cancellation causes from TagBean items. The chosen cause shows
 * a checked box and, if it has sub-options, a row of tags built from them. The public index field
 * remembers the last chosen position, so a new tap can clear that bean's isCheck flag before
 * setting the tapped one; this keeps at most one cause checked as long as index points at the
 * checked item. Each choice, of a cause or of one of its tags, is reported through
 * SelectListener.checkData, so a listener must be set before the first tap.
 */
package com.ralsaria.wzc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.TagBean;
import com.ralsaria.wzc.widget.TagTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CancelCauseAdapter extends BaseAdapter {

    private BaseActivity mContext;
    private List<TagBean> mList;
    /**
     * Position of the currently checked cause; it starts at 0, so the first tap unchecks item 0
     * whether or not it was selected.
     */
    public int index = 0;

    private SelectListener listener;

    public CancelCauseAdapter(BaseActivity mContext, List<TagBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.listener = selectListener;
    }

    /**
     * Gets the cause id with an empty description when a cause is tapped, or with the tag's text
     * when a sub-option tag is tapped.
     */
    public interface SelectListener {
        void checkData(String id, String des);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public TagBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // New rows inflate and cache their five views; recycled rows take the holder back from the
        // view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cancel_cause, viewGroup, false);
            holder = new ViewHolder();
            holder.ll_cause_item = convertView.findViewById(R.id.ll_cause_item);
            holder.iv_check_cause = convertView.findViewById(R.id.iv_check_cause);
            holder.tv_cause_des = convertView.findViewById(R.id.tv_cause_des);
            holder.rl_cause_select = convertView.findViewById(R.id.rl_cause_select);
            holder.tag_view = convertView.findViewById(R.id.tag_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TagBean bean = mList.get(position);
        List<String> sonContendList = mList.get(position).getSonContendList();

        // The listener is set again on each bind, so it captures this row's position and bean
        // instead of those of the row the view was recycled from.
        holder.ll_cause_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the previous choice before marking this one; notifyDataSetChanged then
                // redraws both rows.
                mList.get(index).isCheck = false;
                bean.isCheck = true;
                index = position;
                listener.checkData(bean.getId(), "");
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Resets the row to the unchecked icon with sub-options hidden, because a recycled row may
        // still show another cause's checked state.
        holder.iv_check_cause.setImageDrawable(mContext.getDrawableResource(R.mipmap.icon_box_cancel));
        holder.rl_cause_select.setVisibility(View.GONE);
        holder.tag_view.setVisibility(View.GONE);
        if (bean.isCheck) {
            holder.iv_check_cause.setImageDrawable(mContext.getDrawableResource(R.mipmap.icon_box_choose));
            if (sonContendList != null && sonContendList.size() > 0) {
                holder.rl_cause_select.setVisibility(View.VISIBLE);
                holder.tag_view.setVisibility(View.VISIBLE);
                // Sub-option tags get ids "0", "1" and so on in list order, and start unselected;
                // the list is rebuilt each time the checked row is bound.
                List<TagBean> tagList = new ArrayList<>();
                for (int i = 0; i < sonContendList.size(); i++) {
                    tagList.add(new TagBean("" + i, sonContendList.get(i), false));
                }
                holder.tag_view.setTagView(tagList);
                holder.tag_view.setTagClickListener(new TagTextView.OnTagClickListener() {
                    @Override
                    public void onClick(int index) {
                        listener.checkData(bean.getId(), tagList.get(index).getContent());
                    }
                });
            }
        }
        holder.tv_cause_des.setText(bean.getContent());

        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_cause_item;
        ImageView iv_check_cause;
        TextView tv_cause_des;
        RelativeLayout rl_cause_select;
        TagTextView tag_view;
    }
}
