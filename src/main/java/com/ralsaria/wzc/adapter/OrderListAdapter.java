/*
 * Turns each order record into a list row: getView formats a pick-up/return time range, derives a
 * status label and colour, writes all three onto the order object and binds it to the row layout.
 * orderStatus decides the label from the numeric status plus business type, charge type, payment
 * flag and settlement flag. setStatusColor matches on those exact label strings, so the two must
 * change together.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.OrderListBean;
import com.ralsaria.wzc.utils.UIUtils;

import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private Context mContext;//上下文
    private List<OrderListBean.DataBean> mList;//数据源
    /**
     * Created on the first status-2 row and then kept, so every later overdue check compares with
     * that same moment.
     */
    private Date date;

    public OrderListAdapter(Context context, List<OrderListBean.DataBean> bean) {
        this.mContext = context;
        this.mList = bean;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public OrderListBean.DataBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewDataBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_order_list, viewGroup, false);
        OrderListBean.DataBean item = mList.get(i);
        String startTime = UIUtils.getStringToDate(item.getPickCarDate(), "MM月dd日 HH:mm");
        String endTime = "";
        // With an empty return date only the pick-up time is shown; otherwise prTime is start +
        // "至" + end, both in the "MM月dd日 HH:mm" pattern.
        if (!item.getReturnCarDate().equals("")) {
            endTime = UIUtils.getStringToDate(item.getReturnCarDate(), "MM月dd日 HH:mm");
        }
        item.prTime = startTime;
        if (!endTime.equals("")) {
            item.prTime = startTime + "至" + endTime;
        }
        item.statusText = orderStatus(item);
        item.statusColor = setStatusColor(item.statusText);
        // The derived fields are set before this call so the binding reads them; 2 is the layout
        // variable id.
        mBinding.setVariable(2, item);
        return mBinding.getRoot();
    }

    /**
     * Any label not listed, including the empty one orderStatus returns for unmatched states,
     * falls through to color_green.
     */
    private int setStatusColor(String status) {
        if (status.equals("待支付") ||
                status.equals("未支付") ||
                status.equals("结算中")) {
            return ContextCompat.getColor(mContext, R.color.color_FB8649);
        } else if (status.equals("已取消") ||
                status.equals("已完成")) {
            return ContextCompat.getColor(mContext, R.color.color_ff333333);
        } else {
            return ContextCompat.getColor(mContext, R.color.color_green);
        }
    }

    private String orderStatus(OrderListBean.DataBean item) {
        String str = "";
        // getStatus must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException.
        Integer status = Integer.valueOf(item.getStatus());
        if (status == 0 || status == 1) {
            if (item.getBusinessType().equals("3")) {
                if (item.getOrderChargeType() == 0) {
                    if (item.getReturnViolationStatus().equals("1")) {//如果返回支付状态为待支付、则订单状态显示 未支付
                        str = "未支付";
                    } else {
                        str = "已预订";
                    }
                } else {
                    str = "已预订";
                }
            } else {
                if (item.getReturnViolationStatus().equals("1")) {//如果返回支付状态为待支付、则订单状态显示 待支付
                    str = "待支付";
                } else if (item.getCarInfo() == null) {
                    str = "待配车";
                } else {
                    str = "待取车";
                }
            }
            //用车中
        } else if (status == 2) {
            if (date == null) {
                date = new Date();
            }
            // Only business type "6" can become "待还车", and only when its return time is earlier
            // than date.
            if (item.getBusinessType().equals("6") && (UIUtils.getTimeToDate(item.getReturnCarDate()) < date.getTime()))
                str = "待还车";//还车时间小于当前时间
            else
                str = "用车中";
            //已完成
        } else if ((status == 3 && item.getCalculated().equals("1") && item.getReturnViolationStatus().equals("3")) || status == 6) {
            str = "已完成";
            //结算中
        } else if ((status == 3 && item.getCalculated().equals("0"))) {
            str = "结算中";
            //未支付
        } else if (status == 3 && item.getReturnViolationStatus().equals("1")) {
            str = "未支付";
            //已取消
        } else if (status == 7) {
            str = "已取消";
        }

        return str;
    }
}
