/*
 * Builds ListView rows for CouponBean.DataBean entries through data binding, and hands each row
 * its item and the current page type. A new binding is inflated on every getView call. With page
 * type 2 the row also shows a selection icon that follows the item's checkStatus.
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
import com.ralsaria.wzc.beans.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
    private Context mContext;
    private List<CouponBean.DataBean> mList;
    /**
     * Stays 0 until setPageType is called, and only the value 2 changes the row beyond what the
     * binding itself does.
     */
    private int pageType;

    public CouponAdapter(Context mContext, List<CouponBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CouponBean.DataBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_coupon, viewGroup, false);
        // binding variable ids: 2 = item, 3 = page type
        binding.setVariable(2, mList.get(i));
        binding.setVariable(3, pageType);
        if (pageType == 2) {
            // The selection icon is made visible here and its selected state follows checkStatus,
            // so a state-based drawable can show whether the coupon is chosen.
            ImageView imageView = binding.getRoot().findViewById(R.id.iv_coupon_select);
            imageView.setVisibility(View.VISIBLE);
            imageView.setSelected(mList.get(i).checkStatus);
        }
        return binding.getRoot();
    }

    /**
     * The Integer is unboxed on assignment, so a null argument throws NullPointerException. Rows
     * that already exist keep the old value until getView runs for them again.
     */
    public void setPageType(Integer integer) {
        this.pageType = integer;
    }
}
