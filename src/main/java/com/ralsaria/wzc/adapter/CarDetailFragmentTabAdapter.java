/*
 * Pager adapter over a mutable list of fragments. addFragment and removeFragment change the list
 * and call notifyDataSetChanged. The pager then asks getItemPosition where each shown fragment now
 * sits, and asks getItemId for the key that fragment is stored under.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情 time-lease / day-lease tab pages. Pages can be added and removed; each fragment keeps
 * its own item id, so a removed page is dropped and a new one in its place is really created.
 */
public class CarDetailFragmentTabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * The context argument is not kept.
     */
    public CarDetailFragmentTabAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(Fragment fragment) {
        fragments.remove(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment no longer in the list gets POSITION_NONE, which makes the pager destroy its
        // page. One still present reports its current index, so the pages after a removed one
        // shift down by one.
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
