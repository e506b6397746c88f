/*
 * Feeds a two-page pager where page 0 is a map fragment and page 1 is a list fragment for the same
 * search. Callers store car, order, station, position and type values through the setters. getItem
 * then copies those values into each fragment in two ways: through the fragment's own setters the
 * first time it is built, and through a fresh arguments Bundle on every call. Because each
 * fragment is cached in a field, values set after its first build reach it only through the
 * Bundle. Page titles come from the list given to setTitles.
 */
package com.ralsaria.wzc.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.amap.api.maps.model.LatLng;
import com.ralsaria.wzc.fragments.SearchNetListFragment;
import com.ralsaria.wzc.fragments.SearchNetMapFragment;
import com.ralsaria.wzc.utils.YwxConstant;

import java.util.ArrayList;
import java.util.List;

public class SearchNetPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Built by getItem on the first request for position 1 and reused on later calls.
     */
    private SearchNetListFragment listFragment;
    private SearchNetMapFragment mapFragment;
    private String carId = null;
    private String orderId;
    private LatLng latLng;
    /**
     * Set together through setLatLon and passed to the map fragment and the Bundle as separate
     * coordinates, alongside latLng.
     */
    private Double lat;
    private Double lng;

    private String returncarstationId = null;
    private String return_car_stationName = null;
    /**
     * type goes into every Bundle under the YwxConstant.qhtype key, while ggtype reaches only the
     * map fragment, through setGGType.
     */
    private String type;
    private String ggtype;
    private List<String> titles;

    public SearchNetPagerAdapter(FragmentManager fm, String orderId, String type) {
        super(fm);
        this.orderId = orderId;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitles(List<String> titles) {
        // A null list is stored as an empty list, and getPageTitle indexes this list by page
        // position.
        this.titles = titles == null ? new ArrayList<>() : titles;
    }

    public void setCarId(String carId){
        this.carId = carId;
    }

    public void setStationId(String returncarstationId){
        this.returncarstationId = returncarstationId;
        Log.e("------", "--adapter00000000000--------" + returncarstationId);
    }

    public void setStationName(String return_car_stationName){
        this.return_car_stationName = return_car_stationName;
    }

    public void setLatLng(LatLng latLng){
        this.latLng = latLng;
    }

    public void setLatLon(Double lat,Double lng){
        this.lat = lat;
        this.lng = lng;
    }
    public void setGGType(String type){
        this.ggtype=type;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The map fragment gets the full set of stored values, including station,
                // coordinates and ggtype, but only when it is first created. The list fragment
                // below gets just carId and latLng.
                if(mapFragment == null){
                    mapFragment = new SearchNetMapFragment();
                    mapFragment.setCarId(carId);
                    mapFragment.setLatLng(latLng);
                    mapFragment.setStationId(returncarstationId);
                    mapFragment.setStationName(return_car_stationName);
                    mapFragment.setLatLon(lat,lng);
                    mapFragment.setGGType(ggtype);
                }
                fragment = mapFragment;
                break;
            case 1:
                if(listFragment == null){
                    listFragment = new SearchNetListFragment();
                    listFragment.setCarId(carId);
                    listFragment.setLatLng(latLng);
                }
                fragment = listFragment;
                break;
            default:
                // With a count of 2, this branch covers only positions outside 0 and 1, and it
                // returns an empty fragment.
                fragment = new Fragment();
                break;
        }
        // A new Bundle is built on every call, so the cached fragments receive the latest stored
        // values as arguments even though their setters ran only once.
        Bundle bundle = new Bundle();
        bundle.putDouble("lat",lat);
        bundle.putDouble("lng",lng);
        bundle.putString("carId",carId);
        bundle.putParcelable("latLng",latLng);
        bundle.putString("return_car_stationName", return_car_stationName);
        bundle.putString("returncarstationId", returncarstationId);
        bundle.putString(YwxConstant.qhtype,type);
        // TextUtils.isEmpty is true for both null and an empty string, so the order_id key is
        // present only when an order id was given.
        if(!TextUtils.isEmpty(orderId)){
            bundle.putString("order_id",orderId);
        }
        fragment.setArguments(bundle);//给当前的fragment绑定一个bundle传值
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept; the super call is deliberately skipped.
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) super.instantiateItem(container, position);
        } catch (Exception e) {
            // Ignored; null is returned in this case.
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two cases in getItem; the titles list needs an entry
        // for each of them.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
