/*
 * Builds ListView rows for Coupon objects with the item_coupon1 layout. Every getView inflates a
 * new binding and hands it the coupon and the page type. For page type 2 it also shows a selection
 * icon whose selected state follows the coupon's isCheck flag.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.Coupon;

import java.util.List;

public class CouponAdapter1 extends BaseAdapter {
    private Context mContext;
    private List<Coupon> mList;
    /**
     * Defaults to 0 and is changed through setPageType; only the value 2 adds the selection icon.
     */
    private int pageType;

    public CouponAdapter1(Context mContext, List<Coupon> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Coupon getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_coupon1, viewGroup, false);
        // binding variable ids: 2 = item, 3 = page type
        binding.setVariable(2, mList.get(i));
        binding.setVariable(3, pageType);
        if (pageType == 2) {
            ImageView imageView = binding.getRoot().findViewById(R.id.iv_coupon_select);
            imageView.setVisibility(View.VISIBLE);
            // isCheck is read only at bind time, so after it changes the list has to be redrawn,
            // for example with notifyDataSetChanged, before the icon updates.
            imageView.setSelected(mList.get(i).isCheck);
        }
        return binding.getRoot();
    }

    public void setPageType(Integer integer) {
        // Unboxing means a null argument throws NullPointerException.
        this.pageType = integer;
    }
}
