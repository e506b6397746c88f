/*
 * Builds a filter bar with three areas: a sort row that picks price or distance order, a brand
 * panel for checking car series across brands, and a "more" panel whose label list follows a
 * scrolling content list. The constructor inflates the views, wires the adapters and then selects
 * price sort, in that order because each step uses views or adapters that the previous one
 * created. Selections collect in searchParams.sortType, seriesIdList and filterMap, and the reset
 * and confirm buttons update them and then call OnFilterDataListener with the panel type.
 * setBrandList must be called before the brand panel is used, and onCityChanged loads the more
 * options.
 */
package com.ralsaria.wzc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.CarBrandAdapter;
import com.ralsaria.wzc.adapter.CarSeriesNameAdapter;
import com.ralsaria.wzc.adapter.MoreFilterContentAdapter;
import com.ralsaria.wzc.adapter.MoreFilterLabelAdapter;
import com.ralsaria.wzc.beans.CarBrandBean;
import com.ralsaria.wzc.beans.CarSeriesBean;
import com.ralsaria.wzc.beans.MoreFilterBean;
import com.ralsaria.wzc.beans.request.SearchBean;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FilterView extends RelativeLayout implements View.OnClickListener {

    public enum FilterType {
        TYPE_SYN, TYPE_BRAND, TYPE_MORE
    }

    private final Context mContext;
    /**
     * Changed only through setFilterType, which also switches the visible area.
     */
    private FilterType filterType = FilterType.TYPE_SYN;

    private LinearLayout ll_filter_syn;
    private LinearLayout ll_filter_brand;
    private LinearLayout ll_filter_more;
    private LinearLayout ll_price_sort;
    private LinearLayout ll_distance_sort;
    private ImageView iv_price_sort;
    private ImageView iv_distance_sort;
    private View v_mask;

    private ViewStub vs_filter_brand;
    private ViewStub vs_filter_more;
    private ListView lv_brand;
    private ListView lv_car_series;

    private TextView tv_brand_reset;
    private TextView tv_brand_affirm;
    private ListView lv_info_label;
    private ListView lv_info_content;
    private TextView tv_more_reset;
    private TextView tv_more_affirm;
    private CarBrandAdapter brandAdapter;
    private List<CarBrandBean> brandList;
    private List<CarSeriesBean> seriesList;
    private CarSeriesNameAdapter seriesNameAdapter;
    private SearchBean searchParams;
    private OnFilterDataListener filterDataListener;
    private MoreFilterLabelAdapter filterLabelAdapter;
    private MoreFilterContentAdapter filterContentAdapter;
    /**
     * Keys are filter names mapped to selected values, and "seriesList" holds the checked series
     * IDs. The tv_more_affirm click replaces this field with the map that getValueMap returns.
     */
    private Map<String, List<String>> filterMap = new HashMap<>();
    /**
     * Last visible content row when a touch scroll began. On idle it is compared with the new last
     * visible row to tell a downward scroll from an upward one.
     */
    private int lastIndex = 0;
    /**
     * Set when a finger starts a scroll of the content list. A label tap clears it, so the
     * programmatic scroll that follows does not move the label selection.
     */
    private boolean isScroll;
    List<MoreFilterBean.DataBean> moreFilter;
    /**
     * Checked series IDs across all brands, in tap order. The same list object is put into
     * filterMap, so later taps change the map contents even before a confirm.
     */
    private List<String> seriesIdList = new ArrayList<>();

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
        updateView();
    }

    public interface OnMaskListener {
        void closeMask();
    }

    private OnMaskListener maskListener;

    public OnMaskListener getMaskListener() {
        return maskListener;
    }

    public void setMaskListener(OnMaskListener maskListener) {
        this.maskListener = maskListener;
    }

    public interface OnFilterDataListener {
        void filterData(FilterType filterType);
    }

    public void setFilterDataListener(OnFilterDataListener filterDataListener) {
        this.filterDataListener = filterDataListener;
    }

    public SearchBean getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(SearchBean searchParams) {
        this.searchParams = searchParams;
    }

    public Map<String, List<String>> getFilterMap() {
        return filterMap;
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        initAdapter();
        initData();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_view, this);
        v_mask = $(view, R.id.v_mask);
        ll_filter_syn = $(view, R.id.ll_filter_syn);
        ll_price_sort = $(view, R.id.ll_price_sort);
        ll_distance_sort = $(view, R.id.ll_distance_sort);
        iv_price_sort = $(view, R.id.iv_price_sort);
        iv_distance_sort = $(view, R.id.iv_distance_sort);
        vs_filter_brand = $(view, R.id.vs_filter_brand);
        vs_filter_more = $(view, R.id.vs_filter_more);

        // Both fields are still null during construction, so both stubs are inflated right away
        // and their child views can be looked up at once.
        if (ll_filter_brand == null) {
            View brand = vs_filter_brand.inflate();
            ll_filter_brand = (LinearLayout) brand;
        }

        lv_brand = $(ll_filter_brand, R.id.lv_brand);
        lv_car_series = $(ll_filter_brand, R.id.lv_car_series);
        tv_brand_reset = $(ll_filter_brand, R.id.tv_brand_reset);
        tv_brand_affirm = $(ll_filter_brand, R.id.tv_brand_affirm);

        if (ll_filter_more == null) {
            View more = vs_filter_more.inflate();
            ll_filter_more = (LinearLayout) more;
        }

        lv_info_label = $(ll_filter_more, R.id.lv_info_label);
        lv_info_content = $(ll_filter_more, R.id.lv_info_content);
        tv_more_reset = $(ll_filter_more, R.id.tv_more_reset);
        tv_more_affirm = $(ll_filter_more, R.id.tv_more_affirm);

        v_mask.setOnClickListener(this);
        ll_price_sort.setOnClickListener(this);
        ll_distance_sort.setOnClickListener(this);
        tv_brand_reset.setOnClickListener(this);
        tv_brand_affirm.setOnClickListener(this);
        tv_more_reset.setOnClickListener(this);
        tv_more_affirm.setOnClickListener(this);
    }

    //品牌车系的适配器
    private void initAdapter() {
        brandAdapter = new CarBrandAdapter(mContext);
        lv_brand.setAdapter(brandAdapter);
        lv_brand.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a brand only swaps the visible series list. Checks made under other
                // brands stay on their beans and in seriesIdList.
                brandAdapter.setPosition(position);
                brandAdapter.notifyDataSetChanged();
                seriesList = brandList.get(position).getCseriesList();
                seriesNameAdapter.setmList(seriesList);
                seriesNameAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        seriesNameAdapter = new CarSeriesNameAdapter(mContext);
        lv_car_series.setAdapter(seriesNameAdapter);
        lv_car_series.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the bean and its ID; the notifyDataSetChanged call that follows redraws
                // the check mark.
                resetSeriesList(position);
                seriesNameAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        //更多的适配器
        filterLabelAdapter = new MoreFilterLabelAdapter(mContext);
        lv_info_label.setAdapter(filterLabelAdapter);
        lv_info_label.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filterLabelAdapter.setPosition(position);
                filterLabelAdapter.notifyDataSetChanged();
                // Cleared before the smooth scroll so the idle state it ends in does not count as
                // a user scroll.
                isScroll = false;
                lv_info_content.smoothScrollToPosition(position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        filterContentAdapter = new MoreFilterContentAdapter(mContext);
        lv_info_content.setAdapter(filterContentAdapter);
        lv_info_content.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks a scroll started by a finger. Returning false lets the ListView still
                // receive and handle the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });
        lv_info_content.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if (isScroll) {
                            int index;
                            // Picks the row in the direction of travel. If a touch scroll began
                            // with row 5 last visible and ends with row 8 last visible, index is
                            // 8. Scrolling up until rows 0 to 3 show gives the first visible row,
                            // 0. getFilterParams gives the label and content adapters the same
                            // moreFilter list, and the content position is used directly as the
                            // label position.
                            if (view.getLastVisiblePosition() > lastIndex) {
                                index = view.getLastVisiblePosition();
                            } else {
                                index = view.getFirstVisiblePosition();
                            }
                            filterLabelAdapter.setPosition(index);
                            filterLabelAdapter.notifyDataSetChanged();
                            lv_info_label.smoothScrollToPosition(index);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        lastIndex = view.getLastVisiblePosition();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * A tap that checks the series adds its ID, and a tap that unchecks it removes the first equal
     * ID. Two taps on one series therefore leave seriesIdList as it was.
     */
    private void resetSeriesList(int position) {
        CarSeriesBean seriesBean = seriesList.get(position);
        seriesBean.isCheck = !seriesBean.isCheck;
        if (!seriesBean.isCheck) {
            for (int i = 0; i < seriesIdList.size(); i++) {
                if (seriesIdList.get(i).equals(seriesBean.getSeriesId())) {
                    seriesIdList.remove(i);
                    break;
                }
            }
        } else {
            // Inserting at size() appends, which keeps tap order.
            seriesIdList.add(seriesIdList.size(), seriesBean.getSeriesId());
        }
    }

    /**
     * Returns the brand panel to no selection. The IDs and the "seriesList" key are dropped,
     * seriesList points back at the first brand's series (or an empty list when there are no
     * brands), and every series of every brand is unchecked. brandList must already be set through
     * setBrandList.
     */
    private void resetSeriesFalse() {
        seriesIdList.clear();
        filterMap.remove("seriesList");
        seriesList = brandList.size() > 0 ? brandList.get(0).getCseriesList() : new ArrayList<CarSeriesBean>();
        for (CarBrandBean brand : brandList
        ) {
            List<CarSeriesBean> seriesList = brand.getCseriesList();
            for (CarSeriesBean series : seriesList) {
                series.isCheck = false;
            }
        }
    }

    private void initData() {
        // Starts with price sort, which also creates searchParams if none was set.
        selectSort(1);
    }

    /**
     * The list must not be null. The whole filterMap is cleared, so more-panel selections go along
     * with the series IDs. Check flags already set on the new beans are left as they are.
     */
    public void setBrandList(List<CarBrandBean> list) {
        this.brandList = list;
        brandAdapter.setmList(list);
        seriesList = list.size() > 0 ? list.get(0).getCseriesList() : new ArrayList<CarSeriesBean>();
        seriesNameAdapter.setmList(seriesList);
        seriesIdList.clear();
        filterMap.clear();
    }

    /**
     * Empties the content adapter's value map and filterMap before the request, so no earlier
     * values remain while the new city's options load.
     */
    public void onCityChanged(String cityId) {
        if (filterContentAdapter != null) {
            filterContentAdapter.getValueMap().clear();
        }
        filterMap.clear();
        getFilterParams(cityId);
    }

    /**
     * Index 1 selects price sort and any other value selects distance. The index is stored
     * unchanged as searchParams.sortType, for example 2 after tapping distance.
     */
    private void selectSort(int index) {
        if (index == 1) {
            ll_price_sort.setSelected(true);
            iv_price_sort.setVisibility(View.VISIBLE);
            ll_distance_sort.setSelected(false);
            iv_distance_sort.setVisibility(View.GONE);
        } else {
            ll_price_sort.setSelected(false);
            iv_price_sort.setVisibility(View.GONE);
            ll_distance_sort.setSelected(true);
            iv_distance_sort.setVisibility(View.VISIBLE);
        }
        if (searchParams == null) {
            searchParams = new SearchBean();
        }
        searchParams.sortType = index;
    }


    private void getFilterParams(String cityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("deliverFlag", "0");
        params.put("cityId", cityId);
        CarService.getInstance().getFilterParams(params, new YwxOkhttpCallback() {
            @Override
            protected void onSuccess(Call call, String response) {
                MoreFilterBean bean = new Gson().fromJson(response, MoreFilterBean.class);
                // The label and content lists are replaced only when the status code equals that
                // literal. Otherwise, and on failure, the previous options stay in place.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    moreFilter = bean.getData();
                    filterLabelAdapter.setmList(moreFilter);
                    filterContentAdapter.setmList(moreFilter);
                }
            }

            @Override
            protected void onFailure(Call call, String response) {

            }
        });
    }

    /**
     * 按筛选类型切换显示区域
     */
    private void updateView() {
        // TYPE_SYN shows the sort row and hides both panels. After inflation,
        // ViewStub.setVisibility forwards to the inflated layout, so toggling the stubs shows and
        // hides the brand and more panels.
        if (filterType.equals(FilterType.TYPE_SYN)) {
            ll_filter_syn.setVisibility(View.VISIBLE);
            vs_filter_brand.setVisibility(View.GONE);
            vs_filter_more.setVisibility(View.GONE);
        } else if (filterType.equals(FilterType.TYPE_BRAND)) {
            ll_filter_syn.setVisibility(View.GONE);
            vs_filter_brand.setVisibility(View.VISIBLE);
            vs_filter_more.setVisibility(View.GONE);
        } else if (filterType.equals(FilterType.TYPE_MORE)) {
            ll_filter_syn.setVisibility(View.GONE);
            vs_filter_brand.setVisibility(View.GONE);
            vs_filter_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unchecked cast to whatever view type the caller assigns to. If the id belongs to another
     * view type, a ClassCastException is thrown at that assignment.
     */
    public <T extends View> T $(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_mask://关闭蒙层
                if (maskListener != null) {
                    maskListener.closeMask();
                }
                break;
            case R.id.ll_price_sort://价格排序
                // The sort is recorded before the listener is notified, so the listener can read
                // the new value from getSearchParams.
                selectSort(1);
                filterDataListener.filterData(FilterType.TYPE_SYN);
                break;
            case R.id.ll_distance_sort://距离排序
                selectSort(2);
                filterDataListener.filterData(FilterType.TYPE_SYN);
                break;
            case R.id.tv_brand_reset://品牌车系重置
                // Must run before setmList(seriesList) below, because it resets seriesList to the
                // first brand's series to match brand position 0.
                resetSeriesFalse();
                brandAdapter.setPosition(0);
                brandAdapter.notifyDataSetChanged();
                lv_brand.setSelection(0);
                seriesNameAdapter.setmList(seriesList);
                lv_car_series.setSelection(0);
                filterDataListener.filterData(FilterType.TYPE_BRAND);
                break;
            case R.id.tv_brand_affirm://品牌车系确定
                // An empty selection removes the key rather than leaving an empty list in the map.
                if (seriesIdList.size() > 0) {
                    filterMap.put("seriesList", seriesIdList);
                } else {
                    filterMap.remove("seriesList");
                }
                filterDataListener.filterData(FilterType.TYPE_BRAND);
                break;
            case R.id.tv_more_reset://更多重置
                // Clears all more-panel values but puts back the series IDs, so resetting this
                // panel keeps the brand choice.
                filterLabelAdapter.setmList(moreFilter);
                filterLabelAdapter.setPosition(0);
                lv_info_label.smoothScrollToPosition(0);
                lv_info_content.setSelection(0);
                filterContentAdapter.resetList();
                filterMap.clear();
                if (seriesIdList.size() > 0) {
                    filterMap.put("seriesList", seriesIdList);
                } else {
                    filterMap.remove("seriesList");
                }
                filterDataListener.filterData(FilterType.TYPE_MORE);
                break;
            case R.id.tv_more_affirm://更多确定
                // Adopts the content adapter's value map, then adds or removes the series key on
                // that same map.
                filterMap = filterContentAdapter.getValueMap();
                if (seriesIdList.size() > 0) {
                    filterMap.put("seriesList", seriesIdList);
                } else {
                    filterMap.remove("seriesList");
                }
                filterDataListener.filterData(FilterType.TYPE_MORE);
                break;
        }
        // Runs for every click handled here, after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
