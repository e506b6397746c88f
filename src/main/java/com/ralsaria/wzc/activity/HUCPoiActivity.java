/*
 * Lets the user search for places in a given city with the AMap POI search service and lists the
 * hits. The city and a lat/lng pair arrive as intent extras in onCreate. Each change to the search
 * box stores the text and calls doSearchQuery, which builds a first-page query limited to a fixed
 * set of categories and starts an asynchronous search with this activity as the listener.
 * onPoiSearched handles the callback: it checks the reply against the latest query held in the
 * shared query field, turns each PoiItem into a LocationBean and shows the list in a vertical
 * RecyclerView. EventBus registration in onCreate is undone in onDestroy.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.HomeSearchPoiAdapter;
import com.ralsaria.wzc.beans.LocationBean;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.utils.CollectionUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HUCPoiActivity extends YwxBaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener {

    LinearLayout ll_back;
    TextView tvTitle;
    EditText etPoiSearsh;
    LinearLayout rlSearch;
    RecyclerView recyclerPoiList;
    Intent intent;
    private HomeSearchPoiAdapter poiAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PoiSearch.Query query;
    /**
     * Page 0 with a size of 25 is never changed, so each search fetches at most 25 places from the
     * first page only.
     */
    private int currentPage = 0;
    private int currentPageSize = 25;
    private PoiSearch poiSearch;
    private LatLonPoint lp;
    private List<PoiItem> poiItems;
    private String city;
    private String et_str;
    private Double lat;
    private Double lng;
    /**
     * The same list is reused across searches and is cleared only when an accepted reply arrives.
     */
    private List<LocationBean> loc = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_using_car_poi);
        // Binding has to come before init, because init writes to tvTitle and attaches a watcher
        // to etPoiSearsh.
        ButterKnife.bind(this);
        init(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            // 注册
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init(Bundle savedInstanceState) {
        tvTitle.setText("按位置搜索");
        intent = getIntent();
        city = intent.getStringExtra("city");
        LogUtils.e("city--" + city);
        // Both coordinates come in as strings, so the "lat" and "lng" extras must be present and
        // numeric or Double.valueOf throws here.
        lat = Double.valueOf(intent.getStringExtra("lat"));
        lng = Double.valueOf(intent.getStringExtra("lng"));
        etPoiSearsh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new search, so several requests can be in flight at the
                // same time.
                et_str = etPoiSearsh.getText().toString();
                doSearchQuery(city, lat, lng);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back container has an action here, and it finishes the screen.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
        // Every click is reported to the analytics helper after the switch, whatever the view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 开始进行poi搜索
     */
    public void doSearchQuery(String city, double Lat, double Lng) {
        // The search text comes from the et_str field set by the text watcher, not from a
        // parameter, and the categories are joined with "|" in a single type string.
        query = new PoiSearch.Query(et_str, "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(currentPageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码

        // The new point is used only in the check below and is not attached to the query, so the
        // coordinates do not narrow the search.
        lp = new LatLonPoint(Lat, Lng);
        if (lp != null) {
            // A fresh PoiSearch is made for each query, and its result comes back through
            // onPoiSearched on this activity.
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步poi查询
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        LogUtils.e("取得第一页的poiitem数据rCode--" + rcode);
        // Only code 1000 counts as success; any other code leaves the shown list as it was.
        if (rcode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果

                // The reply's query is compared with the query field, which always holds the most
                // recent search, so replies to older text can be dropped.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条

                    poiItems = poiResult.getPois();// 取得poiitem数据

                    // The list is cleared before refilling. If there are no hits, loc stays empty,
                    // the adapter block below is skipped, and the RecyclerView keeps its previous
                    // rows.
                    loc.clear();
                    if (!CollectionUtil.isEmpty(poiItems)) {
                        for (PoiItem poi : poiItems) {
                            LatLonPoint latLonPoint = poi.getLatLonPoint();
                            double longitude = latLonPoint.getLongitude();
                            double latitude = latLonPoint.getLatitude();
                            String title = poi.getTitle();
                            String ads = poi.getSnippet();//地址
                            // The LocationBean constructor takes longitude before latitude, and
                            // the snippet is used as the address line.
                            loc.add(new LocationBean(longitude, latitude, title, ads));
                        }
                    }

                    if (loc != null && loc.size() > 0) {
                        // Each accepted reply builds a new adapter and a new layout manager
                        // instead of updating the old ones.
                        poiAdapter = new HomeSearchPoiAdapter(this, loc);
                        poiAdapter.notifyDataSetChanged();
                        linearLayoutManager = new LinearLayoutManager(HUCPoiActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerPoiList.setLayoutManager(linearLayoutManager);
                        recyclerPoiList.setAdapter(poiAdapter);
                    }


                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Events are delivered on the main thread. The message type is read, but nothing is done with
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusMessage type) {
        type.getType();
    }
}
