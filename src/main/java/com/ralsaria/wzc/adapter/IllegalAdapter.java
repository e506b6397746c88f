/*
 * Renders IllegalDetails rows through data binding and inflates a fresh item_illegal binding on
 * each getView call, without reusing convertView. Before binding, it writes label texts onto the
 * bean according to the item's input type. It also picks a status badge image from the item's
 * status and hides the badge when no image matches.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.IllegalDetails;

import java.util.List;

public class IllegalAdapter extends BaseAdapter {
    private Context mContext ;
    private List<IllegalDetails> mList ;

    public IllegalAdapter(Context context, List<IllegalDetails> list){
        this.mContext = context ;
        this.mList = list  ;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IllegalDetails getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_illegal, parent, false);
        IllegalDetails item = mList.get(position) ;

        // Input type 0 gets violation labels for time, place, points and amount. Types 1 and 2 set
        // only three labels, so peccancyCostText keeps whatever the bean already held.
        // getInputType and getStatus must be non-null, since equals is called on them.
        if (item.getInputType().equals("0")){
            item.peccancyTimeText = "违章时间：";
            item.peccancyPlaceText = "违章地点：";
            item.peccancyCoreText = "违章扣分：";
            item.peccancyCostText ="违章金额：";
        }else if (item.getInputType().equals("1")){
            item.peccancyTimeText = "事故时间：";
            item.peccancyPlaceText = "事故地点：";
            item.peccancyCoreText = "事故责任：";
        }else if (item.getInputType().equals("2")){
            item.peccancyTimeText = "发生时间：";
            item.peccancyPlaceText = "缴费类型：";
            item.peccancyCoreText = "缴费金额：";
        }

        Drawable drawable = null ;
        // Status 1, 2 and 3 each map to their own badge image. Any other status leaves drawable
        // null.
        if (item.getStatus().equals("1")){
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.img_status_shz) ;

        }else if (item.getStatus().equals("2")){
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.img_status_ywc) ;
        }else if (item.getStatus().equals("3")){
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.img_status_ybh) ;
        }

        ImageView iv_status_icon = (ImageView)binding.getRoot().findViewById(R.id.iv_status_icon);
        if (drawable != null){
            iv_status_icon.setVisibility(View.VISIBLE);
            iv_status_icon.setBackground(drawable);
        }else {
            // GONE rather than INVISIBLE, so a row with no badge leaves no empty space for it.
            iv_status_icon.setVisibility(View.GONE);
        }


        // The labels were written onto the bean first, so the binding sees them when it reads the
        // item.
        binding.setVariable(2,item);
        return binding.getRoot();
    }
}
