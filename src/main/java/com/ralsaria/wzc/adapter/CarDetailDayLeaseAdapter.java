/*
 * Shows the day-rental choices of a car detail screen in a RecyclerView. Row 0 is a header with
 * the average daily price, a day counter bounded by the template's maximum day, extra fees, a
 * value-added label and overtime rules; each later row is one package from the template's package
 * list. Data comes in through setCarDetail and setAvgPrice. The chosen day count lives in
 * selectCustomDay and is pushed to DayNumListener on every plus or minus tap. The highlighted row
 * is tracked by adapter position through check; row taps are only reported to OnItemClickListener,
 * and the adapter never changes the highlight itself.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarDetailsBean;
import com.ralsaria.wzc.widget.price_calendar.GkxBottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情按天租赁车辆套餐
 */
public class CarDetailDayLeaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package rows; element i is shown at adapter position i + 1 because position 0 is the header.
     * Stays null until setCarDetail finds a daily rent template.
     */
    private List<CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.TemplatePackageListBean> list;

    private OnItemClickListener onItemClickListener;
    /**
     * Day count shown in the header; starts at 1, the minus handler keeps it at least 1, and the
     * plus handler clamps it to maxDay.
     */
    private int selectCustomDay = 1;
    private Context context;
    /**
     * Adapter position of the highlighted row, counting the header as 0; -1 highlights nothing.
     */
    private int currentCheckedItemPosition;
    private CarDetailsBean.DataBean carDetail;
    private String mAvgPrice;
    private DayNumListener numListener;

    public CarDetailDayLeaseAdapter(Context context) {
        this.context = context;
        currentCheckedItemPosition = -1;
    }

    /**
     * Stores the detail and takes its package list; a null argument is ignored. It does not
     * refresh, so a notify, setAvgPrice or check must follow. It must run before the header is
     * bound, because binding dereferences carDetail.
     */
    public void setCarDetail(CarDetailsBean.DataBean _carDetail) {
        if (_carDetail == null) {
            return;
        }
        this.carDetail = _carDetail;
        // Without a daily rent template the previous list is kept, so rows from an earlier detail
        // stay.
        if (carDetail.getImmediatePriceTemplateDailyRentAppVO() != null) {
            list = carDetail.getImmediatePriceTemplateDailyRentAppVO().getTemplatePackageList();
        }

    }

    public void setAvgPrice(String _mAvgPrice) {
        this.mAvgPrice = _mAvgPrice;
        notifyDataSetChanged();
    }


    public void setNumListener(DayNumListener numListener) {
        this.numListener = numListener;
    }

    /**
     * viewType comes from getItemViewType: 0 builds the header holder, which needs the context for
     * its fee adapter; any other value builds a package row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_car_detail_day_lease_first, parent,
                    false);
            return new TimeLeaseFirstViewHolder(view, context);
        }


        View view = LayoutInflater.from(context).inflate(R.layout.item_cardetail_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            final TimeLeaseFirstViewHolder firstViewHolder = (TimeLeaseFirstViewHolder) holder;
            CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean immediatePriceTemplateDailyRentAppVO = carDetail.getImmediatePriceTemplateDailyRentAppVO();
            // Only the average-price part is wrapped in the green font tag; the unit suffix keeps
            // the default color.
            firstViewHolder.tv_day_price.setText(Html.fromHtml(greenColorText("日均价  " + mAvgPrice) + "元/天"));
            firstViewHolder.tv_day_num.setText(selectCustomDay + "");

            // The header itself is selectable and is highlighted when check was called with 0.
            if (currentCheckedItemPosition == position) {
                firstViewHolder.tv_template_name.setTextColor(context.getResources().getColor(R.color.color_green));
                firstViewHolder.iv_day_use_car.setBackgroundResource(R.mipmap.icon_right_sel);
                firstViewHolder.ll_outline.setBackgroundResource(R.drawable.bk_green_radius3);
            } else {
                firstViewHolder.tv_template_name.setTextColor(context.getResources().getColor(R.color.text_black));
                firstViewHolder.iv_day_use_car.setBackgroundResource(R.drawable.bk_grey_circle);
                firstViewHolder.ll_outline.setBackgroundResource(R.drawable.bg_radius_white5_f7);

            }

            //设置其他费用
            List<CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.TemplateCustomListBean> templateCustomList =
                    immediatePriceTemplateDailyRentAppVO.getTemplateCustomList();
            // The fee list is refilled and resized only when there are fees; with an empty or null
            // list the ListView is not touched.
            if (templateCustomList != null && templateCustomList.size() > 0) {
                firstViewHolder.setOtherFees(templateCustomList);

                // The height is computed from the fee rows and set after the current bind returns,
                // by posting to the ListView's queue.
                firstViewHolder.lv_custom_fei.post(new Runnable() {
                    @Override
                    public void run() {
                        setListViewAutoHeight(firstViewHolder.lv_custom_fei);

                    }
                });
            }


            //增值服务
            int crudeOilReturn = immediatePriceTemplateDailyRentAppVO.getCrudeOilReturn();
            // A value of 1 shows the value-added charge label and any other value hides it; both
            // branches set visibility, so a recycled header never keeps the old state.
            if (crudeOilReturn == 1) {
                firstViewHolder.tv_additional_charge.setVisibility(View.VISIBLE);
            } else {
                firstViewHolder.tv_additional_charge.setVisibility(View.GONE);
            }
            //超时费用规则
            CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.overtimeDesBean overtimeDesList =
                    immediatePriceTemplateDailyRentAppVO.getOvertimeDes();
            // Overtime text is written only when the rule string is non-empty, with a fixed prefix
            // in front.
            if (!TextUtils.isEmpty(overtimeDesList.getStr())) {


                firstViewHolder.tv_over_time_cost.setText("超时计费规则：" + overtimeDesList.getStr());

            }
            //加减天数
            firstViewHolder.tv_add.setSelected(selectCustomDay < carDetail.getImmediatePriceTemplateDailyRentAppVO().getMaxDay());

            // Minus handler: the count is decremented only above 1, so it never drops below 1.
            // E.g. 2 becomes 1, minus turns inactive and plus active. The text and the listener
            // are updated on every tap, even when the count did not change.
            firstViewHolder.tv_subtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectCustomDay > 1) {
                        selectCustomDay--;
                    }
                    if (selectCustomDay <= 1) {
                        firstViewHolder.tv_subtract.setSelected(false);
                    }
                    firstViewHolder.tv_add.setSelected(true);
                    firstViewHolder.tv_day_num.setText(selectCustomDay + "");
                    if (numListener != null) {
                        numListener.callBack(selectCustomDay);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Plus handler: increments first, then clamps to maxDay. E.g. with maxDay 3, a tap at
            // 3 goes to 4, is pulled back to 3 and plus turns inactive; the listener still
            // receives 3.
            firstViewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCustomDay++;
                    if (selectCustomDay >= carDetail.getImmediatePriceTemplateDailyRentAppVO().getMaxDay()) {
                        selectCustomDay = carDetail.getImmediatePriceTemplateDailyRentAppVO().getMaxDay();
                        firstViewHolder.tv_add.setSelected(false);
                    }
                    firstViewHolder.tv_day_num.setText(selectCustomDay + "");
                    if (numListener != null) {
                        numListener.callBack(selectCustomDay);
                    }
                    if (selectCustomDay > 1) {
                        firstViewHolder.tv_subtract.setSelected(true);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


            // Tapping the header reports its current layout position to onItemClickListener, which
            // must be set before the header is tapped.
            firstViewHolder.ll_outline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, firstViewHolder.getLayoutPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The price calendar text and the start price label both open the same bottom sheet;
            // context must be a FragmentActivity for the cast to work.
            firstViewHolder.tv_price_calendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GkxBottomSheetDialogFragment fragment = GkxBottomSheetDialogFragment.newInstance();
                    fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "btmdialogFragment");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            firstViewHolder.tv_start_price_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GkxBottomSheetDialogFragment fragment = GkxBottomSheetDialogFragment.newInstance();
                    fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "btmdialogFragment");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        } else {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Shift by one to skip the header: position 1 reads list index 0.
            CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.TemplatePackageListBean listBean =
                    list.get(position - 1);
            if (list.size() > 0) {
                viewHolder.tvName.setText(listBean.getPackageName());
                viewHolder.tvPrice.setText(listBean.getPrice() + "" + "元");
            }
            // Click handling is attached only if a listener was set before this bind. The position
            // is read at click time, so it follows later moves.
            if (onItemClickListener != null) {
                viewHolder.linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int layoutPosition = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(viewHolder.itemView,
                                layoutPosition);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            // Checked rows redraw the price in green through HTML; unchecked rows keep the plain
            // text set above and turn it grey.
            if (currentCheckedItemPosition == position) {
                viewHolder.tvPrice.setText(Html.fromHtml(greenColorText(listBean.getPrice()) + "元"));

                viewHolder.img.setBackgroundResource(R.mipmap.icon_right_sel);
                viewHolder.tvName.setTextColor(Color.parseColor("#FF88C324"));
                viewHolder.linear.setBackgroundResource(R.drawable.bk_green_radius3);
            } else {
                viewHolder.img.setBackgroundResource(R.drawable.bk_grey_circle);
                viewHolder.tvName.setTextColor(Color.parseColor("#333333"));
                viewHolder.linear.setBackgroundResource(R.drawable.bg_radius_white5_f7);
                viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_ff999999));

            }

        }

    }

    /**
     * Sets a ListView's height to fit all its rows at once. Each row view is built fresh from the
     * adapter, measured with no size limit, and the heights are summed; the dividers between rows
     * and the top and bottom padding are then added. E.g. three 40px rows, a 1px divider and no
     * padding give 120 + 2 = 122. A null or empty list is left alone.
     */
    private void setListViewAutoHeight(ListView listView) {
        if (listView == null || listView.getCount() <= 0) {
            return;
        }
        int h = 0;
        for (int i = 0; i < listView.getCount(); i++) {
            View v = listView.getAdapter().getView(i, null, listView);
            v.measure(0, 0);
            h += v.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = h + (listView.getDividerHeight() * (listView.getCount() - 1)) + listView.getPaddingTop() +
                +listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so the header shows even with no packages; e.g. two
        // packages give three rows.
        return list != null ? list.size() + 1 : 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getCustomDay() {
        return selectCustomDay;
    }

    /**
     * Only records the position; call check, or notify yourself, to redraw.
     */
    public void setDefaultCheckedItemPosition(int currentCheckedItemPosition) {
        this.currentCheckedItemPosition = currentCheckedItemPosition;
    }

    public void check(int pos) {
        setDefaultCheckedItemPosition(pos);
        notifyDataSetChanged();
    }

    /**
     * Wraps content in a font tag so Html.fromHtml renders it in the theme green.
     */
    private String greenColorText(String content) {
        return "<font color='#88C324'>" + content + "</font>";
    }

    /**
     * Position 0 is the header type and every other position is a package row; onCreateViewHolder
     * and onBindViewHolder both branch on this.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_left)
        TextView tvName;
        @BindView(R.id.tv_right)
        TextView tvPrice;
        @BindView(R.id.liear)
        LinearLayout linear;
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TimeLeaseFirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_template_name)
        TextView tv_template_name;
        @BindView(R.id.tv_day_price)
        TextView tv_day_price;
        @BindView(R.id.tv_subtract)
        TextView tv_subtract;
        @BindView(R.id.tv_day_num)
        TextView tv_day_num;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.lv_custom_fei)
        ListView lv_custom_fei;
        @BindView(R.id.ll_outline)
        LinearLayout ll_outline;
        @BindView(R.id.iv_day_use_car)
        ImageView iv_day_use_car;
        @BindView(R.id.tv_price_calendar)
        TextView tv_price_calendar;

        @BindView(R.id.tv_start_price_label)
        TextView tv_start_price_label;

        @BindView(R.id.tv_additional_charge)
        TextView tv_additional_charge;

        @BindView(R.id.tv_over_time_cost)
        TextView tv_over_time_cost;


        /**
         * Each header holder owns its own fee adapter, attached to lv_custom_fei at construction,
         * so fees go through setOtherFees rather than to the ListView directly.
         */
        private CustomFeeAdapter adapter;

        public TimeLeaseFirstViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapter = new CustomFeeAdapter(context);
            lv_custom_fei.setAdapter(adapter);
        }

        /**
         * Clears first because the fee adapter appends; without the clear, every rebind would
         * repeat the fee rows.
         */
        public void setOtherFees(List<CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.TemplateCustomListBean>
                                         fees) {
            adapter.clearFees();
            adapter.setOtherFees(fees);
        }
    }

    /**
     * Backs the header's fee ListView: a list of name and price pairs, each drawn as one row.
     */
    static class CustomFeeAdapter extends BaseAdapter {

        private List<CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.TemplateCustomListBean> otherFees;
        private Context mContext;

        public CustomFeeAdapter(Context context) {
            otherFees = new ArrayList<>();
            this.mContext = context;
        }

        public List<CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.TemplateCustomListBean> getOtherFees() {
            return otherFees;
        }

        public void clearFees() {
            otherFees.clear();
            notifyDataSetChanged();
        }

        /**
         * Appends to the current fees and does not replace them; a null list is ignored and
         * triggers no refresh.
         */
        public void setOtherFees(List<CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.TemplateCustomListBean> otherFees) {
            if (otherFees == null) {
                return;
            }

            this.otherFees.addAll(otherFees);

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return otherFees.size();
        }

        @Override
        public CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.TemplateCustomListBean getItem(int position) {
            return otherFees.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row view on every call and ignores convertView; the price is shown in
         * green, followed by the unit.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_detail_time_lease_other_fee, null);

            CarDetailsBean.DataBean.ImmediatePriceTemplateDailyRentAppVOBean.TemplateCustomListBean item = getItem
                    (position);

            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);

            tvName.setText(item.getCustomName());
            tvPrice.setText(Html.fromHtml(greenColorText(item.getCustomPrice()) + "元"));

            return view;
        }

        private String greenColorText(String content) {
            return "<font color='#88C324'>" + content + "</font>";
        }

        /**
         * Rows are disabled, so fee rows cannot be clicked or selected; areAllItemsEnabled agrees.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }
    }


    /**
     * 设置按钮的点击事件
     *
     */
    public interface OnItemClickListener {
        /**
         * position is the adapter layout position, where 0 is the header and n is package n - 1.
         */
        void onItemClick(View view, int position);
    }


    /**
     * Receives the new day count after every plus or minus tap.
     */
    public interface DayNumListener {
        void callBack(int day);
    }
}
