/*
 * Supplies the pages of a car detail ViewPager from two lists that must stay in step. getCount
 * reads the car list while getItem reads the fragment list, so each car index needs a fragment at
 * the same index. setFragments and the add methods all append rather than replace, then refresh.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralsaria.wzc.beans.CarsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情FragmentViewPageer Adapter
 */
public class CarDetailFragmentAdapter extends FragmentPagerAdapter {

    private List<CarsBean.Car> cars;

    private List<Fragment> fragments;
    private Context mContext;

    public CarDetailFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
        cars = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    public List<Fragment> getFragments() {

        return fragments;
    }

    public void setFragments(List<Fragment> fragments) {

        this.fragments.addAll(fragments);

        notifyDataSetChanged();
    }

    public void addCar(CarsBean.Car car) {
        cars.add(car);

        notifyDataSetChanged();
    }

    public void addCar(CarsBean.Car car, int index) {
        cars.add(index, car);
        notifyDataSetChanged();
    }

    public void addCars(List<CarsBean.Car> cars) {
        this.cars.addAll(cars);
        notifyDataSetChanged();
    }

    public void addFragment(int index, Fragment fragment) {
        fragments.add(index, fragment);

        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public long getItemId(int position) {

        // Uses the car's hashCode as the page id; FragmentPagerAdapter uses that id to find a
        // fragment it has already created for the page.
        return cars.get(position).hashCode();

    }
}
