/*
 * Shows a car's time-lease pricing in a RecyclerView. Row 0 is a header built from the car
 * detail's price template, and each later row shows one combo from list, shifted by one.
 * getItemViewType and onCreateViewHolder choose the layout. onBindViewHolder fills rows from
 * carDetail, list and currentCheckedItemPosition, and check updates that position and then redraws
 * every row. Clicks on the header card or on a combo card go to the registered OnItemClickListener
 * with the holder's layout position, and the header's extra fees go into a nested ListView whose
 * height is set to the sum of its rows.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.CarDetailsBean;
import com.ralsaria.wzc.utils.HtmlUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CarDetailTimeLeaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Combos shown after the header: row n, for n of 1 or more, shows list.get(n - 1). If list is
     * null, only the header row exists.
     */
    private List<CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.ComboInfoListBean> list;
    private Context context;
    /**
     * Source for the header row. It is null until setCarDetail is called, and while it is null the
     * header's price views are not filled.
     */
    private CarDetailsBean.DataBean carDetail = null;
    /**
     * Shared by both card types. Combo rows attach their click handler only if this is non-null
     * when they are bound, so set it before the rows bind.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * 当前选中Item
     */
    private int currentCheckedItemPosition;
    private String customDay = "请选择天数";

    public CarDetailTimeLeaseAdapter(List<CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.ComboInfoListBean> list, Context context) {
        this.list = list;
        this.context = context;
        // -1 matches no row, so nothing is selected until check or setDefaultCheckedItemPosition
        // is called.
        currentCheckedItemPosition = -1;
    }


    public CarDetailsBean.DataBean getCarDetail() {
        return carDetail;
    }

    /**
     * Does not notify. Set it before the header binds, or redraw afterwards (check does this) so
     * the header shows the new data.
     */
    public void setCarDetail(CarDetailsBean.DataBean carDetail) {
        this.carDetail = carDetail;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is type 0. Every other row shares type 2, which onCreateViewHolder maps to
        // the combo layout.
        if (position == 0) {
            return 0;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_car_detail_time_lease_first, parent, false);
            return new TimeLeaseFirstViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_cardetail_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on position rather than view type. The two agree because getItemViewType also
        // returns 0 only for position 0.
        if (position == 0) {
            final TimeLeaseFirstViewHolder firstViewHolder = (TimeLeaseFirstViewHolder) holder;
            try {
                // A null carDetail skips all price binding. The selection styling after the try
                // still runs.
                if (carDetail != null) {
                    CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean immediatelyPriceTemplateNewAppVO = carDetail.getImmediatelyPriceTemplateNewAppVO();
                    if (immediatelyPriceTemplateNewAppVO == null) {
                        // This return leaves onBindViewHolder itself, so the selection styling
                        // after the try is skipped as well.
                        return;
                    }
                    String startingPrice = immediatelyPriceTemplateNewAppVO.getStartingPrice();
                    String startTime = immediatelyPriceTemplateNewAppVO.getStartTime();
                    String startingMileage = immediatelyPriceTemplateNewAppVO.getStartingMileage();
                    firstViewHolder.tv_start_price.setText(Html.fromHtml( HtmlUtil.greenColorText(startingPrice)+ "元"));
                    // Example: unitCharging 0, startTime "30", isOnline 1 and startingMileage "5"
                    // give "起步费(含30分钟/5公里)". If isOnline is not 1, the label ends "起步费(含30分钟)".
                    // Any unitCharging other than 0 uses hours instead of minutes.
                    String text_start_price_label;
                    if (immediatelyPriceTemplateNewAppVO.getUnitCharging() == 0) {
                        text_start_price_label = "起步费(含" + startTime + "分钟";
                    } else {
                        text_start_price_label = "起步费(含" + startTime + "小时";
                    }
                    if (immediatelyPriceTemplateNewAppVO.getIsOnline() == 1) {
                        text_start_price_label = text_start_price_label + "/" + startingMileage + "公里)";
                    } else {
                        text_start_price_label = text_start_price_label + ")";
                    }
                    firstViewHolder.tv_start_price_label.setText(text_start_price_label);
                    String power = carDetail.getImmediatelyCarTypeDetailsModelVO().getPower();
                    String mileagePrice = immediatelyPriceTemplateNewAppVO.getMileagePrice();
                    // power "1" selects the electric row. Any other value takes the fuel branch.
                    if (power.equals("1")) {
                        //电动
                        firstViewHolder.rl_power_ran_you.setVisibility(View.GONE);
                        firstViewHolder.rl_power_dian_dong.setVisibility(View.VISIBLE);
                        String text_mileage_price_power_dian_dong = HtmlUtil.greenColorText(mileagePrice) + "元/公里";
                        firstViewHolder.tv_mileage_price_power_dian_dong.setText(Html.fromHtml(text_mileage_price_power_dian_dong));
                    } else {
                        //燃油
                        firstViewHolder.rl_power_dian_dong.setVisibility(View.GONE);
                        // For fuel cars, the fuel row is shown only when isOnline is 1.
                        if (immediatelyPriceTemplateNewAppVO.getIsOnline() == 1) {
                            firstViewHolder.rl_power_ran_you.setVisibility(View.VISIBLE);
                        } else {
                            firstViewHolder.rl_power_ran_you.setVisibility(View.GONE);
                        }
                        // crudeOilReturn 1 swaps the per-km price for the
                        // return-at-same-fuel-level note. Any other value shows the per-km price.
                        if (immediatelyPriceTemplateNewAppVO.getCrudeOilReturn() == 1) {
                            firstViewHolder.tv_additional_charge.setText("燃油附加费：油车原油位还车，多退少补");
                            firstViewHolder.tv_mileage_price_power_ran_you.setVisibility(View.GONE);
                        } else {
                            firstViewHolder.tv_mileage_price_power_ran_you.setVisibility(View.VISIBLE);
                            firstViewHolder.tv_mileage_price_power_ran_you.setText(Html.fromHtml(HtmlUtil.greenColorText(mileagePrice) + "元/公里"));
                        }
                    }
                    String durationPrice = immediatelyPriceTemplateNewAppVO.getDurationPrice();
                    // Uses the same unitCharging rule as the start label: 0 prices per minute, and
                    // any other value prices per hour.
                    if (immediatelyPriceTemplateNewAppVO.getUnitCharging() == 0) {
                        firstViewHolder.tv_duration_price.setText(Html.fromHtml(HtmlUtil.greenColorText(durationPrice) + "元/分钟"));
                    } else {
                        firstViewHolder.tv_duration_price.setText(Html.fromHtml(HtmlUtil.greenColorText(durationPrice) + "元/小时"));
                    }
                    String cappedPrice = immediatelyPriceTemplateNewAppVO.getCappedPrice();
                    firstViewHolder.tv_capped_price.setText(Html.fromHtml(HtmlUtil.greenColorText(cappedPrice) + "元"));
                    // Online templates describe the included mileage from dayMile; other templates
                    // show the bare label.
                    if (immediatelyPriceTemplateNewAppVO.getIsOnline() == 1) {
                        int dayMile = immediatelyPriceTemplateNewAppVO.getDayMile();
                        // Example: dayMile 0 gives the no-fuel-surcharge text when power is "0"
                        // and the no-mileage-fee text otherwise. 2000 or more means unlimited
                        // mileage, and 150 gives "日租顶价(包含150KM免费里程)".
                        if (dayMile == 0) {
                            if (power.equals("0")) {
                                firstViewHolder.tv_capped_label.setText("日租顶价(不包含燃油附加费)");
                            } else {
                                firstViewHolder.tv_capped_label.setText("日租顶价(不包含里程费)");
                            }
                        } else if (dayMile >= 2000) {
                            firstViewHolder.tv_capped_label.setText("日租顶价(不限里程)");
                        } else {
                            firstViewHolder.tv_capped_label.setText("日租顶价(包含" + dayMile + "KM免费里程)");
                        }
                    } else {
                        firstViewHolder.tv_capped_label.setText("日租顶价");
                    }
                    //其它收费
                    List<CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.OtherFeeBean> otherFee = immediatelyPriceTemplateNewAppVO.getOtherFee();
                    if (otherFee != null && otherFee.size() > 0) {
                        // A new OtherFeeAdapter is made on each bind, so fees from an earlier bind
                        // of this holder are not added to it.
                        OtherFeeAdapter otherFeeAdapter = new OtherFeeAdapter(context);
                        otherFeeAdapter.setOtherFees(otherFee);
                        firstViewHolder.lv_other_fei.setAdapter(otherFeeAdapter);
                        // post defers the height calculation to a later pass on the UI thread,
                        // after the new adapter has been set.
                        firstViewHolder.lv_other_fei.post(new Runnable() {
                            @Override
                            public void run() {
                                setListViewAutoHeight(firstViewHolder.lv_other_fei);
                            }
                        });
                        // Toggles the fee list between shown and hidden and swaps the arrow icon
                        // to match. The list's starting visibility comes from the layout.
                        firstViewHolder.rl_move.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (firstViewHolder.lv_other_fei.getVisibility() == View.GONE) {
                                    firstViewHolder.lv_other_fei.setVisibility(View.VISIBLE);
                                    firstViewHolder.iv_more.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_up));
                                } else {
                                    firstViewHolder.lv_other_fei.setVisibility(View.GONE);
                                    firstViewHolder.iv_more.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_down_1));
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    } else {
                        // With a null or empty fee list, the expand row is hidden and the fee
                        // ListView gets no new adapter.
                        firstViewHolder.rl_move.setVisibility(View.GONE);
                    }
                    firstViewHolder.ll_outline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 注意这里要使用getLayoutPosition()，而不是position
                            onItemClickListener.onItemClick(v, firstViewHolder.getLayoutPosition());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while binding the header, such as one from a null nested bean or
                // power value, is printed, and binding goes on to the selection styling.
                e.printStackTrace();
            }
            // 根据是否被选择，改变ImageView图片的显示状态
            if (currentCheckedItemPosition == position) {
                firstViewHolder.iv_day_use_car.setBackgroundResource(R.mipmap.icon_right_sel);
                firstViewHolder.ll_outline.setBackgroundResource(R.drawable.bk_green_radius3);
                firstViewHolder.tv_template_name.setTextColor(Color.parseColor("#FF88C324"));
            } else {
                firstViewHolder.iv_day_use_car.setBackgroundResource(R.drawable.bk_grey_circle);
                firstViewHolder.ll_outline.setBackgroundResource(R.drawable.bg_radius_white5_f7);
                firstViewHolder.tv_template_name.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            ViewHolder itemViewHolder = (ViewHolder) holder;
            // Position 1 maps to list index 0, because row 0 is the header.
            CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.ComboInfoListBean comboInfoListBean = list.get(position - 1);

            itemViewHolder.tvName.setText(comboInfoListBean.getComboName());
            // Shows the price as plain text here; the selected branch below replaces it with the
            // HtmlUtil-formatted version.
            itemViewHolder.tvPrice.setText(String.valueOf(comboInfoListBean.getPrice() + "元"));
            String tao_can_desc = comboInfoListBean.getDescription();
            // A null or empty description hides the description row.
            if (tao_can_desc == null || TextUtils.isEmpty(tao_can_desc)) {
                itemViewHolder.rl_desc.setVisibility(View.GONE);
            } else {
                itemViewHolder.rl_desc.setVisibility(View.VISIBLE);
                itemViewHolder.tv_tao_can_desc.setText(tao_can_desc);
            }
            String durationVal = comboInfoListBean.getDurationVal();//小时
            String mileage = comboInfoListBean.getCappedMileage();
            // Missing values become "", so the builder below never appends "null" for them.
            if (TextUtils.isEmpty(mileage)) {
                mileage = "";
            }
            if (TextUtils.isEmpty(durationVal)) {
                durationVal = "";
            }
            StringBuilder sb = new StringBuilder();
            // Example for type 1: durationVal "4" and mileage "50" give "时长（4小时含50公里）", and a
            // mileage of "" or "0" drops the 含…公里 part. Any other type builds a time window such
            // as "时段（8:0-18:30）" from the start and end fields exactly as returned, with no
            // padding added here, and puts the mileage on a new line.
            if (comboInfoListBean.getType() == 1) {
                // 时长
                sb.append("时长（");
                sb.append(durationVal);
                sb.append("小时");
                if (!mileage.equals("") && !mileage.equals("0")) {
                    sb.append("含");
                    sb.append(mileage);
                    sb.append("公里");
                }
                sb.append("）");
            } else {
                sb.append("时段（");
                sb.append(comboInfoListBean.getStartHour());
                sb.append(":");
                sb.append(comboInfoListBean.getStartMinute());
                sb.append("-");
                sb.append(comboInfoListBean.getEndHour());
                sb.append(":");
                sb.append(comboInfoListBean.getEndMinute());
                sb.append("）");
                if (!mileage.equals("") && !mileage.equals("0")) {
                    sb.append("\n");
                    sb.append("含");
                    sb.append(mileage);
                    sb.append("公里");
                }
            }
            itemViewHolder.tv_time_and_mileage.setText(sb);
            if (onItemClickListener != null) {
                itemViewHolder.linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position from the holder at click time, so it stays correct if
                        // the row has moved without being bound again.
                        int pos = holder.getLayoutPosition();
                        // Passes the whole row view, not the clicked card, as the view argument.
                        onItemClickListener.onItemClick(itemViewHolder.itemView, pos);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            // 根据是否被选择，改变ImageView图片的显示状态
            if (currentCheckedItemPosition == position) {
                itemViewHolder.img.setBackgroundResource(R.mipmap.icon_right_sel);
                itemViewHolder.tvPrice.setText(Html.fromHtml(HtmlUtil.greenColorText(comboInfoListBean.getPrice()) + "元"));
                itemViewHolder.tvName.setTextColor(Color.parseColor("#FF88C324"));
                itemViewHolder.linear.setBackgroundResource(R.drawable.bk_green_radius3);
                // The extra section ll_other is visible only on the selected combo row.
                itemViewHolder.ll_other.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.img.setBackgroundResource(R.drawable.bk_grey_circle);
                itemViewHolder.tvName.setTextColor(Color.parseColor("#333333"));
                itemViewHolder.linear.setBackgroundResource(R.drawable.bg_radius_white5_f7);
                // Unselected rows get the grey price colour. The selected branch only swaps in the
                // formatted text and leaves the text colour as it was.
                itemViewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_ff999999));
                itemViewHolder.ll_other.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the header: 3 combos give 4 rows. A null list still
        // gives the header row alone.
        return list != null ? list.size() + 1 : 1;
    }

    public void setCustomTime(int custom) {
        // -1 resets the text to the choose-days prompt; any other value, for example 3, becomes
        // "3天". Every row is then redrawn.
        if (custom == -1) {
            customDay = "请选择天数";
        } else {
            customDay = String.valueOf(custom) + "天";
        }
        notifyDataSetChanged();
    }


    public 	interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置默认选中项。
     *
     * @param position 默认选中项的索引
     */
    public void setDefaultCheckedItemPosition(int position) {
        // Only records the position. Rows change only on their next bind, which check forces.
        currentCheckedItemPosition = position;
    }

    /**
     * Redraws all rows so that both the previous and the new selection restyle.
     */
    public void check(int position){
        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();
    }

    /**
     * 自适应高度
     */
    private void setListViewAutoHeight(ListView listView) {
        // Does nothing for a null list or one with no rows, and its height stays as it was.
        if (listView == null || listView.getCount() <= 0) {
            return;
        }

        int totalHeight = 0;
        for (int index = 0; index < listView.getCount(); index++) {
            // Builds each row fresh from the adapter and measures it with spec 0, an unspecified
            // size, so the row reports its natural height.
            View listItem = listView.getAdapter().getView(index,null,listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 3 rows of 40px, a 1px divider and 4px padding at top and bottom give 120 + 2 +
        // 8 = 130px. There is one divider fewer than rows.
        params.height = totalHeight + (listView.getDividerHeight() * (listView.getCount() - 1))+listView.getPaddingTop()+listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    /**
     * Holder for a combo row; ButterKnife fills the annotated fields from the item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.tv_tao_can_desc)
        TextView tv_tao_can_desc;
        @BindView(R.id.tv_time_and_mileage)
        TextView tv_time_and_mileage;
        @BindView(R.id.ll_other)
        LinearLayout ll_other;

        @BindView(R.id.rl_desc)
        RelativeLayout rl_desc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for header row 0. The generated ViewBinding class fills and clears its fields.
     */
    static class TimeLeaseFirstViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_template_name)
        TextView tv_template_name;
        @BindView(R.id.tv_duration_price)
        TextView tv_duration_price;
        @BindView(R.id.tv_start_price)
        TextView tv_start_price;
        @BindView(R.id.tv_start_price_label)
        TextView tv_start_price_label;
        @BindView(R.id.rl_power_ran_you)
        RelativeLayout rl_power_ran_you;
        @BindView(R.id.rl_power_dian_dong)
        RelativeLayout rl_power_dian_dong;
        @BindView(R.id.tv_additional_charge)
        TextView tv_additional_charge;
        @BindView(R.id.tv_mileage_price_power_ran_you)
        TextView tv_mileage_price_power_ran_you;
        @BindView(R.id.tv_mileage_price_power_dian_dong)
        TextView tv_mileage_price_power_dian_dong;
        @BindView(R.id.tv_capped_label)
        TextView tv_capped_label;
        @BindView(R.id.tv_capped_price)
        TextView tv_capped_price;
        @BindView(R.id.iv_day_use_car)
        ImageView iv_day_use_car;
        @BindView(R.id.ll_outline)
        LinearLayout ll_outline;
        @BindView(R.id.lv_other_fei)
        ListView lv_other_fei;//其它收费
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.rl_move)
        RelativeLayout rl_move;

        public TimeLeaseFirstViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class TimeLeaseLastViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_tian)
        TextView tv_tian;
        @BindView(R.id.ll_custom_time)
        LinearLayout ll_custom_time;

        public TimeLeaseLastViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * List adapter for the header's other-fee rows, each showing a fee name and a formatted price.
     */
    static class OtherFeeAdapter extends BaseAdapter {

        private List<CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.OtherFeeBean> otherFees = new ArrayList<>();
        private Context mContext;

        public OtherFeeAdapter(Context context) {
            this.mContext = context;
        }

        public List<CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.OtherFeeBean> getOtherFees() {
            return otherFees;
        }

        /**
         * Appends to the current fees instead of replacing them. A null list is ignored, and no
         * notify is sent.
         */
        public void setOtherFees(List<CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.OtherFeeBean> otherFees) {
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
        public CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.OtherFeeBean getItem(int position) {
            return otherFees.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call, whatever convertView holds; setListViewAutoHeight
            // passes null for it anyway.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_detail_time_lease_other_fee, null);
            CarDetailsBean.DataBean.ImmediatelyPriceTemplateNewAppVOBean.OtherFeeBean otherFeeBean = getItem(position);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_name.setText(otherFeeBean.getName());
            tv_price.setText(Html.fromHtml(HtmlUtil.greenColorText(otherFeeBean.getPrice())+"元"));
            return view;
        }

    }

}
