/*
 * Lets the user pick a store and returns the tapped station to the caller as an activity result.
 * It looks up the city for the latitude and longitude passed in the starting intent, loads that
 * city's districts into the left list and loads the chosen district's stations into the right
 * list. Control runs as a chain of callbacks: the city lookup calls regionList, whose success
 * calls stationsByRid for the first entry, and each later district tap calls stationsByRid again.
 * Rows live as string-keyed maps in mList1 and mList2, which the adapters read directly. A
 * sequence counter lets only the newest station response fill mList2.
 */
package com.ralsaria.wzc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.SearchListAdapter1;
import com.ralsaria.wzc.beans.CityInfoBean;
import com.ralsaria.wzc.beans.RegionListBean;
import com.ralsaria.wzc.beans.SearchNetListBean;
import com.ralsaria.wzc.beans.StationByRisBean;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CzService;
import com.ralsaria.wzc.http.service.LocationService;
import com.ralsaria.wzc.utils.FileUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.NetworkUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Holds the intent extras, the parsed response beans and the two row lists for the life of the
 * screen; the network callbacks write these fields and rebuild the adapters from them.
 */
public class SearchNetListActivity extends YwxBaseActivity implements View.OnClickListener {
    // 右边核心部分
    SearchListAdapter3 listAdapter3;
    @BindView(R.id.listView2)
    RecyclerView listView2;
    // 左边核心部分
    SearchListAdapter1 listAdapter1;
    @BindView(R.id.listView1)
    RecyclerView listView1;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.linear_no)
    LinearLayout linear_no;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_searsh)
    EditText etSearsh;
    //数据解析
    Intent intent;
    private String city, longitude, latitude, carid, takeStationId;
    private CityInfoBean cityInfoBean;
    private SearchNetListBean searchNetListBean;
    private RegionListBean regionListBean;
    private StationByRisBean byRisBean;
    /**
     * Left list rows; regionList fills each map with districtName, cityId and districtId and puts
     * an extra entry at index 0.
     */
    private ArrayList<HashMap<String, Object>> mList1 = new ArrayList<>();
    /**
     * Right list rows with keys address, stationName, stationId, distance and aaFlag; the same
     * list object is handed to every SearchListAdapter3, so clearing or appending here changes
     * what the attached adapter shows.
     */
    private ArrayList<HashMap<String, Object>> mList2 = new ArrayList<>();
    /**
     * Created once with the activity as context and reused each time a new adapter is attached to
     * its list.
     */
    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);

    private String cityId;
    private String cityName;
    /**
     * City id from the starting intent, used by stationsByRid only when a row's city id arrives as
     * the text "null".
     */
    private String mOriCityId;
    /**
     * Incremented for every stationsByRid call; a response is applied only if its captured value
     * still equals this field.
     */
    private int mStationsRequestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        // Binding must follow setContentView so the ids resolve in the inflated layout, and
        // initView must follow binding because it writes to tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Absent extras leave these fields null; only takeStationId is later replaced by an empty
        // string, in stationsByRid.
        intent = getIntent();
        city = intent.getStringExtra("city");
        longitude = intent.getStringExtra("lng");
        latitude = intent.getStringExtra("lat");
        mOriCityId = intent.getStringExtra("cityId");
        takeStationId = intent.getStringExtra("takeStationId");
        LogUtils.e("选择门店经度--" + longitude);
        LogUtils.e("选择门店纬度--" + latitude);
        tvTitle.setText("选择门店");
        // 获取定位的城市信息列表
        getlocationcityinfo();
    }

    /**
     * Requests the district list for a city. On success with at least one district it builds the
     * left list, attaches its adapter and click handler, and loads stations for the first entry;
     * with zero districts it shows the empty view. A status code other than ic0001 changes
     * nothing, and exceptions thrown while handling the response are swallowed.
     */
    public void regionList(String regionCityId) {
        //接口功能：获取区域列表
        Map<String, String> params = new HashMap<>();
        params.put("cityId", regionCityId);
        CzService.getInstance().regionList(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errMsg) {
                LogUtils.e("获取区域列表(长短租)--" + errMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取区域列表(长短租)--" + response);
                try {
                    Gson gson = new Gson();
                    regionListBean = gson.fromJson(response, RegionListBean.class);
                    if (regionListBean.getStatus().getCode().equals("ic0001")) {
                        if (regionListBean.getData().size() > 0) {
                            linear.setVisibility(View.VISIBLE);
                            linear_no.setVisibility(View.GONE);
                            for (int i = 0; i < regionListBean.getData().size(); i++) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("districtName", regionListBean.getData().get(i).getDistrictName());
                                map.put("cityId", regionListBean.getData().get(i).getCityId());
                                map.put("districtId", regionListBean.getData().get(i).getDistrictId());
                                mList1.add(map);
                            }
                            // Inserted at index 0 after the loop, so every district shifts down by
                            // one; for districts A and B the list becomes [extra, A, B], and
                            // position 1 in the adapter is A.
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("districtName", "附近门店");
                            map.put("cityId", regionCityId);
                            map.put("districtId", "-");
                            mList1.add(0, map);
                            listAdapter1 = new SearchListAdapter1(SearchNetListActivity.this, mList1);
                            listView1.setAdapter(listAdapter1);
                            // Must run after listAdapter1 is assigned, because the handler setup
                            // does nothing while the adapter is null.
                            listView1.setLayoutManager(linearLayoutManager1);
                            //左边的listview点击事件
                            onClicksearchListAdapter1();
                            // Index 0 is the extra entry, so the first stations request sends rId
                            // "-" with the city id that was just requested.
                            stationsByRid(String.valueOf(mList1.get(0).get("districtId")), String.valueOf(mList1.get(0).get("cityId"))
                                    , latitude, longitude);
                        } else {
                            linear_no.setVisibility(View.VISIBLE);
                            linear.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }


            }
        });


    }

    /**
     * Requests the stations of one district and, for the newest request only, appends them to
     * mList2 and attaches a fresh SearchListAdapter3. It never clears mList2 itself; the district
     * click handler clears it before calling.
     */
    public void stationsByRid(String mRegionId, String mKKCityId
            , String mLatitude, String mLongitude) {
        //接口功能：根据区域ID获取网点列表
        // 城市id为"null"时改用传入页面的城市id
        if (mKKCityId.equals("null")) {
            // Callers pass String.valueOf of a map value, so a missing cityId arrives as the
            // four-letter text "null", not as a null reference.
            mKKCityId = mOriCityId;
        }
        Map<String, String> params = new HashMap<>();
        params.put("rId", mRegionId);
        // A null coordinate passes through String.valueOf as the text "null", so a missing intent
        // extra is still sent as a value.
        params.put("longitude", String.valueOf(mLongitude));
        params.put("latitude", String.valueOf(mLatitude));
        params.put("cityId", mKKCityId);
        params.put("franchiseeId", "");
        params.put("takeStationId", takeStationId != null ? takeStationId : "");
        // Pre-increment: the first call captures 1, the next 2, and so on.
        final int requestSeq = ++mStationsRequestSeq;
        CzService.getInstance().stationsByRid(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errMsg) {
                LogUtils.e("根据区域ID获取网点列表(长短租)--" + errMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("根据区域ID获取网点列表(长短租)--" + response);
                // For taps on two districts in a row, the calls capture 2 and 3; if the answer for
                // 2 arrives after 3 was issued, it returns here without touching mList2.
                if (requestSeq != mStationsRequestSeq) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    byRisBean = gson.fromJson(response, StationByRisBean.class);
                    if (byRisBean.getStatus().getCode().equals("ic0001")) {
                        for (int i = 0; i < byRisBean.getData().size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("address", byRisBean.getData().get(i).getBaiduAddress());
                            map.put("stationName", byRisBean.getData().get(i).getStationName());
                            map.put("stationId", byRisBean.getData().get(i).getStationId());
                            map.put("distance", byRisBean.getData().get(i).getDistance());
                            map.put("aaFlag", byRisBean.getData().get(i).getAaFlag());
                            mList2.add(map);
                        }
                        // A new adapter is built on each accepted response instead of notifying
                        // the old one; it wraps the same mList2.
                        listAdapter3 = new SearchListAdapter3(SearchNetListActivity.this, mList2);
                        listView2.setAdapter(listAdapter3);
                        listView2.setLayoutManager(linearLayoutManager2);
                    } else {
                        // Any other status code only logs the server message; mList2 and the
                        // attached adapter stay as they were.
                        LogUtils.e(byRisBean.getStatus().getMsg());
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Starts the chain only when NetworkUtils reports a connection; with no network nothing is
     * requested and the lists are never filled.
     */
    private void getlocationcityinfo() {
        // 联网情况判空
        boolean network = NetworkUtils.hasInternet(this);
        if (!network) {
        } else {
            //网络请求
            // 获取定位的城市信息列表
            LogUtils.e("经纬度-longitude--" + longitude);
            LogUtils.e("经纬度-latitude--" + latitude);
            Map<String, String> params = new HashMap<>();
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            LocationService.getInstance().getCityInfo(params, new YwxOkhttpCallback() {
                @Override
                protected void onFailure(Call call, String errMsg) {
                    LogUtils.e("获取城市信息请求失败--" + errMsg);
                }

                @Override
                protected void onSuccess(Call call, String response) {
                    LogUtils.e("获取城市信息请求数据--" + response);
                    try {
                        Gson gson = new Gson();
                        cityInfoBean = gson.fromJson(response, CityInfoBean.class);
                        if (cityInfoBean.getStatus().getCode().equals("ic0001")) {
                            LogUtils.e("获取城市信息请求数据-- success");
                            // The district request uses the city id from this response, not the
                            // one from the intent.
                            cityId = cityInfoBean.getData().getCityId();
                            cityName = cityInfoBean.getData().getCityName();
                            tvName.setText(cityName);
                            // 写定位的城市信息
                            FileUtils.writeObjectToJsonFile(SearchNetListActivity.this, "locationcityinfo.json", response);
                            //函数功能：获取区域列表
                            regionList(cityId);
                        }
                    } catch (Exception e) {

                    }
                }
            });

        }
    }

    /**
     * 获取可还车网点列表(长短租) 网络请求
     * 传递参数:longitude:经度 latitude:纬度 cityId:城市ID
     *
     * @param data:定位的经度
     */
    private void getreturnCarStatRegionList(String address, String data, String data1, String id) {
        // Fills the left list with district names only and the right list with the stations of the
        // first district from the same response, then marks row 0 as checked. It makes no separate
        // stations request and attaches no row click handler.
        Map<String, String> params = new HashMap<>();
        params.put("longitude", data);
        params.put("latitude", data1);
        params.put("cityId", id);
        LogUtils.e("经纬度-longitude--" + data);
        LogUtils.e("经纬度-latitude--" + data1);
        LogUtils.e("经纬度-cityId--" + id);
        LocationService.getInstance().getreturnCarStatRegionListByCityId(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errMsg) {
                LogUtils.e("获取可还车网点列表请求失败--" + errMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取可还车网点列表请求数据--" + response);
                Gson gson = new Gson();
                searchNetListBean = gson.fromJson(response, SearchNetListBean.class);
                if (searchNetListBean.getStatus().getCode().equals("ic0001")) {
                    if (!TextUtils.isEmpty(searchNetListBean.getData().toString())
                            && searchNetListBean.getData().size() > 0) {
                        linear.setVisibility(View.VISIBLE);
                        linear_no.setVisibility(View.GONE);
                        for (int i = 0; i < searchNetListBean.getData().size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("districtName", searchNetListBean.getData().get(i).getDistrictName());
                            mList1.add(map);
                        }
                        // Only the first district is read here; the size check above guarantees
                        // that index 0 exists.
                        for (int i = 0; i < searchNetListBean.getData().get(0).getStationList().size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("address", searchNetListBean.getData().get(0).getStationList().get(i).getAddress());
                            map.put("stationName", searchNetListBean.getData().get(0).getStationList().get(i).getStationName());
                            map.put("stationId", searchNetListBean.getData().get(0).getStationList().get(i).getStationId());
                            mList2.add(map);
                        }
                        listAdapter1 = new SearchListAdapter1(SearchNetListActivity.this, mList1);
                        listView1.setAdapter(listAdapter1);
                        listView1.setLayoutManager(linearLayoutManager1);
                        listAdapter1.check(0);
                        listAdapter3 = new SearchListAdapter3(SearchNetListActivity.this, mList2);
                        listView2.setAdapter(listAdapter3);
                        listView2.setLayoutManager(linearLayoutManager2);
                    } else {
                        linear_no.setVisibility(View.VISIBLE);
                        linear.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    //区镇列表点击事件
    private void onClicksearchListAdapter1() {
        // The listener indexes mList1 by the tapped position, so positions line up with the list
        // including the extra entry at 0.
        if (listAdapter1 != null) {
            listAdapter1.setOnItemClickListener(new SearchListAdapter1.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    listAdapter1.check(position);
                    LogUtils.e(mList1.get(position).toString());
                    // Cleared before the request so the new district's stations are not appended
                    // to the old ones; the adapter attached below shows the empty list until
                    // stationsByRid succeeds and attaches its own.
                    mList2.clear();
                    LogUtils.e("点击区县 区域ID---" + mList1.get(position).get("districtId") + "-----" + position);
                    stationsByRid(String.valueOf(mList1.get(position).get("districtId"))
                            , String.valueOf(mList1.get(position).get("cityId"))
                            , latitude, longitude);

                    // Replaces the city name set by the lookup with the tapped district's name.
                    tvName.setText(mList1.get(position).get("districtName").toString());
                    if (listAdapter3 != null) {
                        listAdapter3.notifyDataSetChanged();
                    }
                    listAdapter3 = null;
                    listAdapter3 = new SearchListAdapter3(SearchNetListActivity.this, mList2);
                    listView2.setAdapter(listAdapter3);
                    listView2.setLayoutManager(linearLayoutManager2);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back container finishes the screen; the tracking call runs for every clicked
        // view.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //右边数据展示的适配器
    class SearchListAdapter3 extends RecyclerView.Adapter<SearchListAdapter3.ViewHolder> {
        /**
         * Adapter for the station rows; it keeps the list reference it was given, so it sees later
         * clear and add calls on mList2.
         */
        private Context mContext;
        private ArrayList<HashMap<String, Object>> mList;

        public SearchListAdapter3(Context context, ArrayList<HashMap<String, Object>> list) {
            this.mContext = context;
            this.mList = list;
        }

        /**
         * The fields are filled by ButterKnife.bind in the constructor through the matching
         * ViewBinding class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_poiname)
            TextView tvPoiname;
            @BindView(R.id.tv_address)
            TextView tvAddress;
            @BindView(R.id.tv_km)
            TextView tv_km;
            @BindView(R.id.rl_search)
            LinearLayout rlSearch;
            @BindView(R.id.linear_ddd)
            LinearLayout linear_ddd;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler2, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Each row map must hold address, stationName and distance, since toString is called
            // on each value.
            holder.tvAddress.setText("地址：" + mList.get(position).get("address").toString());
            holder.tvPoiname.setText(mList.get(position).get("stationName").toString());
            LogUtils.e("distance--" + mList.get(position).get("distance"));
            holder.tv_km.setText(mList.get(position).get("distance").toString());
            // Tapping the detail area opens SiteDetailsActivity with the row's stationId; a tap on
            // the rest of the row selects the station below.
            holder.linear_ddd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SiteDetailsActivity.class);
                    intent.putExtra("stationId", mList.get(position).get("stationId").toString());
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            LogUtils.e("点击--itemView111------" + position);
            // Selecting a row returns stationName, stationId and aaFlag with RESULT_OK and closes
            // the screen. It reads mList2, which is the list this adapter was built with at every
            // construction shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("点击--itemView222------" + position);
                    String mNamr = mList2.get(position).get("stationName").toString();
                    String mId = mList2.get(position).get("stationId").toString();
                    // The stored aaFlag must be an Integer, because the cast unboxes it to int.
                    int mAaFlag = (Integer) mList2.get(position).get("aaFlag");
                    Intent intent = new Intent();
                    intent.putExtra("stationName", mNamr);
                    intent.putExtra("stationId", mId);
                    intent.putExtra("aaFlag", mAaFlag);
                    setResult(RESULT_OK, intent);
                    // 至此已经选择好了所需要的东西可以返回上一个activity了
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.itemView.setTag(position);

        }


        @Override
        public int getItemCount() {
            // The count follows the shared list, so right after mList2.clear in the district
            // handler it is 0.
            return mList.size();
        }


    }
}
