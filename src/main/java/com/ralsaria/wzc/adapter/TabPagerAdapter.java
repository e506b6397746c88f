/*
 * Supplies the two home tabs to a ViewPager, creating each fragment on first request and returning
 * that same instance on later getItem calls. No fragment state is saved, and destroyItem does
 * nothing, so pages are never removed from the container.
 */
package com.ralsaria.wzc.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ralsaria.wzc.fragments.GKMallFragment;
import com.ralsaria.wzc.fragments.HomeRentalFragment;
import com.ralsaria.wzc.fragments.HomeUsingCarFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：
 * 用来处理没有碎片缓存的 PageAdapter
 */

public class TabPagerAdapter extends FragmentStatePagerAdapter {


    private List<String> titles;
    private HomeUsingCarFragment usingCarFragment;
    private HomeRentalFragment rentalFragment;
    private GKMallFragment gkMallFragment;

    public void setTitles(List<String> titles) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
    }


    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                if (usingCarFragment == null) {
                    usingCarFragment = new HomeUsingCarFragment();
                }
                fragment = usingCarFragment;
                break;
            case 1:
                if (rentalFragment == null) {
                    rentalFragment = new HomeRentalFragment();
                }
                fragment = rentalFragment;
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) super.instantiateItem(container, position);
        } catch (Exception e) {
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


    /**
     * 不销毁碎片
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
