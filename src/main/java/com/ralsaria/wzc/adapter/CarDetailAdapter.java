/*
 * Builds one swipeable page per car for a car detail pager, showing the car's photo, plate, fuel
 * or charge level, range, pricing and an optional insurance switch. Each page offers three billing
 * modes: pay by use, a custom day count, or a combo row from a nested RecyclerView. The chosen
 * mode and its combo id or day count are written to PreferencesUtil rather than kept in the
 * adapter, and the use-car button reads the mode back before handing off. Clicks reach the host
 * through callback interfaces registered with the overloaded setOnClick methods. The combo rows in
 * list, clickPosition and WyfuType are single fields shared by every page.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.WebViewActivity;
import com.ralsaria.wzc.beans.CarDetailBean;
import com.ralsaria.wzc.dialog.DialogInterface;
import com.ralsaria.wzc.dialog.YuGuDialog;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.view.OptionsPickerView;
import com.ralsaria.wzc.widget.BatteryStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

public class CarDetailAdapter extends PagerAdapter {
    /**
     * Cars backing the pages; the page count equals its size, and getCar indexes it directly by
     * page position.
     */
    private List<CarDetailBean.DataBean> cars;
    private Context mContext;
    private ImgWyfuInterFace imgWyfuInterFace;
    private TvUseCarfuInterFace tvUseCarfuInterFace;
    private LinearInterFace1 linearInterFace1;
    /**
     * Replaced with a new manager for every page built.
     */
    LinearLayoutManager layoutManager;
    private TvTianInterFace tvTianInterFace;
    private OptionsPickerView mOptionsPickerView;
    private String mDateText;
    private YuGuDialog yuGuDialog;
    /**
     * Combo rows used by every page's list adapter; row clicks read comboId from this list by row
     * index.
     */
    private List<CarDetailBean.DataBean.ComboInfoListBean> list;
    private CarDetailListAdapter adapter1;
    /**
     * Page position of the last tapped control, -1 until any tap; it is set just before each
     * callback, so hosts receive it equal to position, e.g. setClick(2, 2) on the third page.
     */
    private int clickPosition = -1;
    /**
     * Insurance switch state toggled by img_wyfw; one field for all pages, reset from the first
     * car each time a page is built.
     */
    private int WyfuType = 0;
    /**
     * Day choices for the picker, refilled by show_Pnum before each showing.
     */
    private ArrayList<String> list1 = new ArrayList<>();
    /**
     * Mode last read back in the use-car handler; starts as fs.
     */
    private String taocan_type = "fs";

    /**
     * Both lists start empty and are filled only through the add methods.
     */
    public CarDetailAdapter(Context carRentalDetailActivity) {
        layoutManager = new LinearLayoutManager(mContext);
        mContext = carRentalDetailActivity;
        if (cars == null) {
            cars = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();

        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Appending changes getCount, so the pager is notified; with PagerAdapter's default
     * getItemPosition, pages already built keep their views.
     */
    public void addCar(CarDetailBean.DataBean car) {
        cars.add(car);
        notifyDataSetChanged();

    }

    /**
     * pos must be between 0 and the current size inclusive, else List.add throws
     * IndexOutOfBoundsException.
     */
    public void addCar(CarDetailBean.DataBean car, int pos) {
        cars.add(pos, car);
        notifyDataSetChanged();

    }


    public void addCars(List<CarDetailBean.DataBean> cars) {
        this.cars.addAll(cars);
        notifyDataSetChanged();
    }

    /**
     * Only this pager is notified here; the row adapters of pages already built are not notified
     * directly.
     */
    public void addList(List<CarDetailBean.DataBean.ComboInfoListBean> beans) {
        this.list.addAll(beans);
        notifyDataSetChanged();
    }

    public CarDetailBean.DataBean getCar(int position) {
        return cars.get(position);
    }

    /**
     * Throws if position is outside cars.
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_detail, container, false);
        //获取数据
        CarDetailBean.DataBean car = getCar(position);
        ImageView img_car = (ImageView) view.findViewById(R.id.img_car);
        TextView tv_car_name = (TextView) view.findViewById(R.id.tv_car_name);
        TextView tv_series_name = (TextView) view.findViewById(R.id.tv_series_name);
        RelativeLayout relat_xianxing = (RelativeLayout) view.findViewById(R.id.relat_xianxing);

        BatteryStatus battery = (BatteryStatus) view.findViewById(R.id.battery);
        TextView tv_electric_percent = (TextView) view.findViewById(R.id.tv_electric_percent);//电量
        TextView tv_lisfl = (TextView) view.findViewById(R.id.tv_lisfl);//续航
        LinearLayout linear1 = (LinearLayout) view.findViewById(R.id.linear1);
        LinearLayout lineat_name1 = (LinearLayout) view.findViewById(R.id.lin1);

        LinearLayout linear_jjgz = (LinearLayout) view.findViewById(R.id.linear_jjgz);
        ImageView img1 = (ImageView) view.findViewById(R.id.img1);
        TextView tv_name1 = (TextView) view.findViewById(R.id.tv_name1);
        TextView tv_name1_content = (TextView) view.findViewById(R.id.tv_name1_content);
        TextView tv_name1_price = (TextView) view.findViewById(R.id.tv_name1_price);
        // Pricing text and insurance text come from this page's car's price template, as does the
        // insurance visibility check.
        tv_name1_content.setText(car.getPriceTemplate().getDurationPrice() + "元/分钟+" +
                car.getPriceTemplate().getMileagePrice() + "元/公里");
        // E.g. durationPrice 0.5, mileagePrice 1 and cappedPrice 99 show 0.5元/分钟+1元/公里 and 99元.
        tv_name1_price.setText(car.getPriceTemplate().getCappedPrice() + "元");
        LinearLayout lineat_tian = (LinearLayout) view.findViewById(R.id.lineat_tian);
        TextView tv_tian = (TextView) view.findViewById(R.id.tv_tian);
        ImageView img_tianshu = (ImageView) view.findViewById(R.id.img_tianshu);
        RelativeLayout relative_wuyoufuwu = (RelativeLayout) view.findViewById(R.id.relative_wuyoufuwu);
        TextView tv_wuyoufuwu = (TextView) view.findViewById(R.id.tv_wuyou_content);
        LinearLayout linear_wuyoufuwu = (LinearLayout) view.findViewById(R.id.linear_wuyoufuwu);
        ImageView img_wyfw = (ImageView) view.findViewById(R.id.img_wyfw);
        TextView tvUseCar = (TextView) view.findViewById(R.id.tvbtn_usecar);
        // A null template or insurance throws inside this block and is swallowed, leaving the
        // insurance text unset and the three insurance views at their layout visibility.
        try {
            CarDetailBean.DataBean.InsuranceBean insurance = car.getPriceTemplate().getInsurance();
            StringBuilder sb = new StringBuilder();
            // Each part is added only when non-zero: amount 3 and dayPrice 30 give 3元/小时 日封顶30元,
            // dayPrice alone gives just the cap, and both zero leave the text empty.
            if (insurance.getAmount() != 0) {
                sb.append("" + insurance.getAmount() + "元/小时 ");
            }
            if (insurance.getDayPrice() != 0) {
                sb.append("日封顶" + insurance.getDayPrice() + "元");
            }
            tv_wuyoufuwu.setText(sb);

            //无忧保险的开关
            if (car.getPriceTemplate().getInsurance().getOpenStatus() == 0) {
                // openStatus 0 hides the row, the switch container and the text; any other value
                // shows all three.
                relative_wuyoufuwu.setVisibility(View.GONE);
                linear_wuyoufuwu.setVisibility(View.GONE);
                tv_wuyoufuwu.setVisibility(View.GONE);
            } else {
                tv_wuyoufuwu.setVisibility(View.VISIBLE);
                relative_wuyoufuwu.setVisibility(View.VISIBLE);
                linear_wuyoufuwu.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        try {
            // Reads the first car, not this page's car, so building any page resets the shared
            // WyfuType to car 0's status; String.valueOf of an int is never empty, so the copy
            // happens whenever the getter chain does not throw, and a throw is only logged.
            if (!TextUtils.isEmpty(String.valueOf(cars.get(0).getPriceTemplate().getInsurance().getOpenStatus()))) {
                WyfuType = cars.get(0).getPriceTemplate().getInsurance().getOpenStatus();
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        linear_jjgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getbillingRules();//计费规则
            }
        });
        // A fresh list adapter is built per page and kept in a local, so each page's handlers use
        // their own page's adapter.
        CarDetailListAdapter adapter1 = new CarDetailListAdapter(list, mContext);
        // Selects pay-by-use for this page: stores fs as the mode, highlights the fixed-price
        // option and resets the day option's look, leaving comboId as it was.
        linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickPosition = position;
                PreferencesUtil.saveString(mContext, YwxConstant.taocan_type, "fs");
                linear1.setBackgroundResource(R.drawable.shape_car_detail_tc_bg_cehcked);
                lineat_tian.setBackgroundResource(R.drawable.shape_car_detail_tc_bg_default);
                img1.setBackgroundResource(R.mipmap.icon_right_sel);
                tv_name1.setTextColor(Color.parseColor("#FF88C324"));
                img_tianshu.setBackgroundResource(R.drawable.shape_car_detail_oval);
                adapter1.check(-1);
            }
        });
        lineat_tian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adapter1.check(-1);//清除所有被选中的

                clickPosition = position;

                // Selects the custom-day mode; comboId is then taken from tv_tian's digits, so 7天
                // stores 7, and text with no digits stores an empty string.
                PreferencesUtil.saveString(mContext, "taocan_type", "ts");
                // comboId holds the day count again, not a combo row's id picked in between.
                PreferencesUtil.saveString(mContext, "comboId", tv_tian.getText().toString().replaceAll("[^0-9]", ""));
                img_tianshu.setBackgroundResource(R.mipmap.icon_right_sel);
                img1.setBackgroundResource(R.drawable.shape_car_detail_oval);
                tv_name1.setTextColor(Color.parseColor("#333333"));
                linear1.setBackgroundResource(R.drawable.shape_car_detail_tc_bg_default);
                lineat_tian.setBackgroundResource(R.drawable.shape_car_detail_tc_bg_cehcked);
                // tvTianInterFace is used without a null check, so the host must register it
                // before this option can be tapped.
                tvTianInterFace.setClick(position, clickPosition);
                adapter1.check(-1);

            }
        });
        tv_tian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the day labels and opens a picker that writes into this page's tv_tian;
                // picking a day saves comboId but does not set the mode to ts.
                show_Pnum();//选择租几天
                showOptionsPickerView(list1, tv_tian);
            }
        });
        linear_wuyoufuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on every tap and kept in yuGuDialog so OkListener can
                // dismiss it; title and body come from this page's insurance, and the fee line is
                // hidden.
                yuGuDialog = new YuGuDialog(mContext, new DialogInterface() {
                    @Override
                    public void OkListener() {
                        yuGuDialog.dismiss();
                    }

                    @Override
                    public void CancelListener() {

                    }

                    @Override
                    public void DismissListener() {

                    }
                });
                yuGuDialog.setTitleText(car.getPriceTemplate().getInsurance().getFeeName());
                yuGuDialog.setTimeText(car.getPriceTemplate().getInsurance().getInsuranceContent());
                yuGuDialog.getFeiyongTextView().setVisibility(View.GONE);
                yuGuDialog.show();
            }
        });

        img_wyfw.setOnClickListener(new View.OnClickListener() {//无忧服务
            @Override
            public void onClick(View view) {
                // The callback runs before the toggle, so the host sees the press before WyfuType
                // changes; imgWyfuInterFace must already be registered.
                clickPosition = position;
                imgWyfuInterFace.setClick(position, clickPosition);
                // Flips the shared flag: 0 shows img_closs and becomes 1, any other value shows
                // img_open and becomes 0.
                if (WyfuType == 0) {
                    img_wyfw.setBackgroundResource(R.mipmap.img_closs);
                    WyfuType = 1;
                } else {
                    img_wyfw.setBackgroundResource(R.mipmap.img_open);
                    WyfuType = 0;
                }
            }
        });

        tvUseCar.setOnClickListener(new View.OnClickListener() {//使用汽车
            @Override
            public void onClick(View view) {
                clickPosition = position;
                // The mode comes back from preferences with an empty default, so with nothing
                // saved the check below passes and the host callback runs.
                taocan_type = PreferencesUtil.getString(mContext, YwxConstant.taocan_type, "");
                // Only custom-day mode with tv_tian still reading 点击设置天数 is stopped with a toast;
                // every other case goes on to tvUseCarfuInterFace, which must be registered.
                if (taocan_type.equals("ts") && tv_tian.getText().toString().equals("点击设置天数")) {
                    ToastUtils.showToast(mContext, "请设置自定义天数");
                } else {
                    tvUseCarfuInterFace.setClick(position, clickPosition);
                }

            }
        });

        GlideUtils.setUrlCarBZ(mContext, img_car, car.getCarInfo().getCarPic());
        tv_car_name.setText(car.getCarInfo().getLicense());
        // Any non-null restriction URL, even an empty one, shows the restriction badge.
        if (car.getCarInfo().getRestrictionUrl() != null) {
            relat_xianxing.setVisibility(View.VISIBLE);
        } else {
            relat_xianxing.setVisibility(View.GONE);
        }
        tv_series_name.setText(car.getCarInfo().getCarName());
        // Power 0 labels the percent as fuel and anything else as charge, e.g. 80 gives 电量80%; a
        // null power throws here, outside any try, and the page is not built.
        if (car.getCarInfo().getPower().equals("0")) {
            tv_electric_percent.setText("燃油" + car.getCarInfo().getElectricPercent() + "%");
        } else {
            tv_electric_percent.setText("电量" + car.getCarInfo().getElectricPercent() + "%");
        }
        battery.setLevel(0);
        // E.g. mileLeft 120 shows 续航约120km.
        tv_lisfl.setText("续航约" + car.getCarInfo().getMileLeft() + "km");

        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recyclerView);
        adapter1.notifyDataSetChanged();
        recycler.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new CarDetailListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Inside this listener position is the tapped row index, hiding the page position;
                // it both checks the row and indexes list for its comboId, after the fixed and day
                // highlights are cleared.
                img_tianshu.setBackgroundResource(R.drawable.shape_car_detail_oval);
                img1.setBackgroundResource(R.drawable.shape_car_detail_oval);
                tv_name1.setTextColor(Color.parseColor("#333333"));
                linear1.setBackgroundResource(R.drawable.shape_car_detail_tc_bg_default);
                lineat_tian.setBackgroundResource(R.drawable.shape_car_detail_tc_bg_default);
                adapter1.check(position);
                // Stores the combo id of the tapped row and switches the mode to "tc"; the day
                // count shares the comboId key and is stored again when custom days are chosen.
                PreferencesUtil.saveString(mContext, "comboId", list.get(position).getComboId());
                PreferencesUtil.saveString(mContext, "taocan_type", "tc");
            }
        });
        // A fresh manager per page, because RecyclerView rejects a LayoutManager already attached
        // to another RecyclerView.
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);

        // The inflated root is both added to the container and returned as the page key, which
        // isViewFromObject compares by identity and destroyItem removes.
        container.addView(view);
        return view;
    }

    /**
     * 计费规则
     */
    private void getbillingRules() {
        // The request is sent with no parameters.
        HashMap<String, String> param = new HashMap<>();
        UserService.getInstance().billingRules(param, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorInfo) {
                LogUtils.e("计价规则请求失败--" + errorInfo);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                // The response is only logged; the page opened is a bundled asset, not built from
                // the result.
                LogUtils.e("计价规则请求数据--" + result);
                Intent myIntent = new Intent(mContext, WebViewActivity.class);
                myIntent.putExtra("url", "file:///android_asset/files/jjgz.html");
                mContext.startActivity(myIntent);
            }
        });
    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view returned by instantiateItem, so removing it undoes the addView.
        container.removeView((View) object);
    }

    /**
     * Each overload replaces the listener of its own interface type.
     */
    public void setOnClick(ImgWyfuInterFace imgWyfuInterFace) {
        this.imgWyfuInterFace = imgWyfuInterFace;
    }

    public void setOnClick(TvUseCarfuInterFace tvUseCarfuInterFace) {
        this.tvUseCarfuInterFace = tvUseCarfuInterFace;
    }

    public void setOnClick(LinearInterFace1 linearInterFace1) {
        this.linearInterFace1 = linearInterFace1;
    }

    public void setOnClick(TvTianInterFace tvTianInterFace) {
        this.tvTianInterFace = tvTianInterFace;
    }

    public interface ImgWyfuInterFace {
        void setClick(int position, int clickPosition);
    }

    public interface TvUseCarfuInterFace {
        void setClick(int position, int clickPosition);
    }

    public interface LinearInterFace1 {
        void setClick(int position, int clickPosition);
    }

    public interface TvTianInterFace {
        void setClick(int position, int clickPosition);
    }

    private void showOptionsPickerView(final ArrayList<String> options1Items, final TextView tv_tian) {
        // The field is cleared first, so the null check always passes and each call builds a new
        // picker with text size 12.
        mOptionsPickerView = null;
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerView(mContext);
            mOptionsPickerView.setTextSize(12);
        }

        mOptionsPickerView.setPicker(options1Items);
        mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect1(int options1) {
                // options1 indexes options1Items: index 6 gives 7天, shown in tv_tian and saved as
                // comboId 7.
                mDateText = options1Items.get(options1);
                tv_tian.setText(mDateText);
                Pattern p = Pattern.compile("[^0-9]");
                // keep only the digits of the selected day count
                String days = p.matcher(mDateText).replaceAll("");
                LogUtils.e("天数--" + days);
                PreferencesUtil.saveString(mContext, "comboId", days);
            }

            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {

            }

            @Override
            public void onOptionsSelect2(int option1, int option2) {

            }
        });

        mOptionsPickerView.show();
    }

    private void show_Pnum() {
        list1.clear();
        // Fills 1天 through 89天, 89 entries, after clearing, so repeated taps do not duplicate
        // them.
        for (int i = 1; i < 90; i++) {
            list1.add(i + "天");
        }
    }
}
