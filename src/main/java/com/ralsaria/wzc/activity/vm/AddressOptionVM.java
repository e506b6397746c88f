/*
 * Drives an address-picker screen. The launching intent supplies the target city and any known
 * current position. The screen then offers recent picks for that city, hot addresses fetched from
 * the server, live POI search as the user types, and the current location. Search results live in
 * one shared list: the text watcher's search callback refills it and the list's item click reads
 * from it. Each pick sends the chosen PositionBean back as the "poi" extra with RESULT_OK and
 * finishes the activity; setBinding must run first, since the other methods use the activity and
 * binding it stores.
 */
package com.ralsaria.wzc.activity.vm;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.AddressOptionActivity;
import com.ralsaria.wzc.adapter.HotAddressAdapter;
import com.ralsaria.wzc.adapter.PoiAddressAdapter;
import com.ralsaria.wzc.beans.City;
import com.ralsaria.wzc.beans.HotAddressBean;
import com.ralsaria.wzc.beans.TagBean;
import com.ralsaria.wzc.databinding.ActivityAddressOptionBinding;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CzService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.HtmlUtil;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.ralsaria.wzc.utils.amap.GeocodeSearchUtils;
import com.ralsaria.wzc.utils.amap.LocationUtils;
import com.ralsaria.wzc.utils.amap.PositionBean;
import com.ralsaria.wzc.utils.amap.PositionJson;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddressOptionVM extends AndroidViewModel implements View.OnClickListener {
    private ActivityAddressOptionBinding binding;
    /**
     * targetCity scopes the search, the history filter and the hot-address request; currentCity is
     * attached to currentPoi when the current-location row is picked.
     */
    private City targetCity,currentCity;
    private AddressOptionActivity mActivity;
    private PositionBean currentPoi;
    /**
     * Holds the latest POI search results; row positions in lvSearchData are used as indexes into
     * it, so it has to stay in step with the adapter that updateView installs.
     */
    private List<PositionBean> positionBeans = new ArrayList<>();

    public AddressOptionVM(Application application) {
        super(application);
    }

    public void setBinding(AddressOptionActivity activity, ActivityAddressOptionBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        // initData runs before initView because initView reads targetCity and currentPoi, which
        // initData fills from the intent.
        initData();
        initView();
    }

    private void initView() {
        binding.tvCity.setText(targetCity.getCityName());
        // With no position passed in, the row shows a prompt and hides the detail line until the
        // callback in getLocation fills both.
        if (currentPoi == null) {
            binding.tvShortAddress.setText("[获取当前定位]");
            binding.tvDetailsAddress.setVisibility(View.GONE);
        } else {
            binding.tvShortAddress.setText(currentPoi.name);
            binding.tvDetailsAddress.setText(currentPoi.address);
            binding.tvDetailsAddress.setVisibility(View.VISIBLE);
        }
        binding.ivDeleteEt.setOnClickListener(this);
        binding.llCurrentAddress.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.etSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged fires on every edit, including the programmatic clear in
                // onClick, so each change starts a fresh search.
                searchAddress(binding.etSearchAddress.getText().toString());
            }
        });
        binding.lvSearchData.setOnItemClickListener((adapterView, view, i, l) -> {
            TextView tvName = view.findViewById(R.id.tv_short_address);
            // The stored name can hold the markup that searchAddress put around the typed text; it
            // is replaced with the text the row shows, so history and the result carry that shown
            // text.
            positionBeans.get(i).name = tvName.getText().toString();
            historySave(i);
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
        });
    }

    /**
     * 历史记录保存
     *
     * @param index item的序号
     */
    private void historySave(int index) {
        // Recent picks are kept as one PositionJson; the picked entry goes to the front, and any
        // older entry with the same name is dropped first, so each name appears once.
        PositionJson positionJson = CacheUtil.getInstance().getHistory(mActivity);
        PositionBean positionBean = positionBeans.get(index);
        if (positionJson != null) {
            List<PositionBean> positionBeans = positionJson.getData();
            for (PositionBean positionBean1 : positionBeans) {
                if (positionBean1.name.equals(positionBean.name)) {
                    // Removing inside the for-each works only because of the break right after it;
                    // letting the loop continue would throw ConcurrentModificationException.
                    positionBeans.remove(positionBean1);
                    break;
                }
            }
            positionBeans.add(0, positionBean);
        } else {
            List<PositionBean> positionBeans = new ArrayList<>();
            positionBeans.add(positionBean);
            positionJson = new PositionJson(positionBeans);
        }
        CacheUtil.getInstance().saveHistory(mActivity, positionJson);
        Intent intent = new Intent();
        // positionBeans here is the field again, since the local lists above are scoped to their
        // blocks.
        intent.putExtra("poi", positionBeans.get(index));
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * poi搜索地址
     *
     * @param address 已输入的地址
     */
    private void searchAddress(String address) {
        // Each call makes a new GeocodeSearchUtils; every callback clears and refills the shared
        // result list, so whichever callback arrives last decides what is shown.
        GeocodeSearchUtils utils = new GeocodeSearchUtils(mActivity);
        utils.poiSearch(address, targetCity);
        utils.setOnPoiListener(tips -> {
            positionBeans.clear();
            for (Tip tip : tips) {
                // A tip with no coordinates cannot be returned as a position, so it is skipped.
                if (tip.getPoint() == null) continue;
                PositionBean poi = new PositionBean();
                poi.latitude = tip.getPoint().getLatitude();
                poi.longitude = tip.getPoint().getLongitude();
                // Each occurrence of the typed text in the name is swapped for
                // HtmlUtil.greenColorText's version of it, e.g. typing "park" turns "City park"
                // into "City " plus the marked-up "park".
                poi.name = tip.getName().replace(binding.etSearchAddress.getText().toString(), HtmlUtil.greenColorText(binding.etSearchAddress.getText().toString()));
                poi.address = tip.getDistrict() + tip.getAddress();
                poi.city = targetCity;
                positionBeans.add(poi);
            }
            updateView();
        });
        // The clear icon shows only while the box has text.
        if (address.length() == 0) {
            binding.ivDeleteEt.setVisibility(View.GONE);
        } else {
            binding.ivDeleteEt.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        Intent i = mActivity.getIntent();
        // targetCity is used without a null check here, in initView and in getHotData, so the
        // intent must carry "cityInfo".
        targetCity = i.getParcelableExtra("cityInfo");
        currentPoi = i.getParcelableExtra("currentPoi");
        currentCity = i.getParcelableExtra("currentCity");
        // A relocation attempt starts if either the position or its city is missing, even when
        // currentPoi was passed in.
        if (currentPoi == null || currentCity==null) {
            // 若当前定位为空，则重新定位
            getLocation();
        }
        PositionJson positionJson = CacheUtil.getInstance().getHistory(mActivity);
        if (positionJson != null) {
            List<TagBean> tagBeans = new ArrayList<>();
            List<PositionBean> shownBeans = new ArrayList<>();
            List<PositionBean> positionBeans = positionJson.getData();
            List<PositionBean> positionBeans1 = new ArrayList<>();
            // Only entries whose city id matches targetCity become tags, at most five; further
            // same-city entries go to positionBeans1, e.g. seven matches give five tags and two
            // overflow entries.
            for (PositionBean positionBean : positionBeans) {
                TagBean tagBean = new TagBean();
                if (positionBean.city.getCityId().equals(targetCity.getCityId())) {
                    if (tagBeans.size() >= 5) {
                        positionBeans1.add(positionBean);
                        continue;
                    }
                    tagBean.setContent(positionBean.name);
                    tagBeans.add(tagBean);
                    // shownBeans grows in step with tagBeans, so a tag's index is also the index
                    // of its PositionBean in shownBeans.
                    shownBeans.add(positionBean);
                }
            }
            if (tagBeans.size() > 5) {
                positionBeans.removeAll(positionBeans1);
                positionJson.setData(positionBeans);
                CacheUtil.getInstance().saveHistory(mActivity, positionJson);
            }
            if (tagBeans.size() <= 0) {
                binding.llHistory.setVisibility(View.GONE);
            } else {
                binding.llHistory.setVisibility(View.VISIBLE);
            }
            binding.tagHistory.setTagClickListener(index -> {
                Intent result=new Intent();
                result.putExtra("poi",shownBeans.get(index));
                mActivity.setResult(Activity.RESULT_OK,result);
                mActivity.finish();
            });
            binding.tagHistory.setTagView(tagBeans);
        } else {
            binding.llHistory.setVisibility(View.GONE);
        }
        // Hot addresses load whether or not any history exists.
        getHotData();
    }

    /**
     * 网络请求获取热门地址
     */
    private void getHotData() {
        Map<String, String> params = new HashMap<>();
        // Without a city id, no request is made and the loading indicator never appears.
        if (TextUtils.isEmpty(targetCity.getCityId())) return;
        params.put("cityId", targetCity.getCityId());
        // Both callbacks hide the loading indicator, so it clears on failure as well as on
        // success.
        mActivity.showLoading();
        CzService.getInstance().getHotAddressList(JSONParser.toJson(params), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                mActivity.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                mActivity.hiddenLoading();
                Gson gson = new Gson();
                HotAddressBean data = gson.fromJson(response, HotAddressBean.class);
                // Only status code "ic0001" updates the hot list; any other code leaves it
                // untouched.
                if (data.getStatus().getCode().equals("ic0001")) {
                    updateAdapter(data.getData());
                }
            }
        });
    }

    /**
     * 更新UI的地址列表
     */
    private void updateView() {
        binding.lvSearchData.setAdapter(new PoiAddressAdapter(mActivity, positionBeans));
        // The result panel stays up while the box has text, even with no hits, e.g. "xyz" with no
        // tips shows an empty list; the no-search view returns only when both the list and the box
        // are empty.
        if (positionBeans.size() > 0 || binding.etSearchAddress.getText().length() > 0) {
            binding.llNoSearch.setVisibility(View.GONE);
            binding.llPoiList.setVisibility(View.VISIBLE);
        } else {
            binding.llNoSearch.setVisibility(View.VISIBLE);
            binding.llPoiList.setVisibility(View.GONE);
        }
    }

    private void updateAdapter(List<HotAddressBean.DataBean> beans) {
        // An empty response hides the hot list rather than showing it empty.
        if (beans.size() > 0) {
            binding.lvHot.setVisibility(View.VISIBLE);
            binding.lvHot.setAdapter(new HotAddressAdapter(mActivity, beans, targetCity));
        } else {
            binding.lvHot.setVisibility(View.GONE);
        }
    }
    /**
     * 获取当前位置
     */
    private void getLocation() {
        // Location is tried only when the service reports STATUS_OK; otherwise currentPoi can stay
        // null, and tapping the row then asks for permission.
        if (LocationUtils.locServiceStatus(mActivity).equals(LocationUtils.LocStatus.STATUS_OK)) {
            LocationUtils utils = LocationUtils.getInstance(mActivity);
            utils.startSingleLocate();
            utils.setOnLocationGetListener(city -> {
                currentCity=city;
                GeocodeSearchUtils geocodeSearchUtils = new GeocodeSearchUtils(mActivity);
                // The located city's coordinates are strings and are parsed to doubles for the
                // reverse-geocode lookup.
                geocodeSearchUtils.search(Double.parseDouble(city.getLatitude()), Double.parseDouble(city.getLongitude()));
                geocodeSearchUtils.setOnGeocodeGetListener(poi -> {
                    // The reverse-geocoded POI takes the located city, so a later pick of this row
                    // carries it.
                    poi.city=city;
                    currentPoi = poi;
                    binding.tvShortAddress.setText(currentPoi.name);
                    binding.tvDetailsAddress.setVisibility(View.VISIBLE);
                    binding.tvDetailsAddress.setText(currentPoi.address);
                });
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_et:
                // Clearing the text also fires the watcher, which runs a search for the empty
                // string; the list is then emptied and redrawn directly.
                binding.etSearchAddress.setText("");
                positionBeans.clear();
                updateView();
                break;
            case R.id.ll_current_address:
                if (currentPoi != null) {
                    Intent intent = new Intent();
                    // currentCity is attached at the moment of picking, since currentPoi may have
                    // come from the intent without it.
                    currentPoi.city=currentCity;
                    intent.putExtra("poi", currentPoi);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                }else{
                    // 申请定位权限
                    PermissionUtils.requestLocPermissions(mActivity,2);
                }
                break;
            case R.id.tv_delete:
                // The stored history is cleared and the history block is hidden at once, without
                // reloading.
                CacheUtil.getInstance().clearHistory(mActivity);
                binding.llHistory.setVisibility(View.GONE);
                break;
            default:
        }
        // Click tracking runs for every id, including the default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission and its result are inspected, not the request code; if fine
        // location was granted, location is tried again so the current-address row can fill in.
        if (permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            }
        }
    }
}
