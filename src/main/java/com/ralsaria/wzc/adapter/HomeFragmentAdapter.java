/*
 * Pages between a BookFragment at position 0 and a RealTimeFragment at position 1, creating each
 * one once and reusing it afterwards.
 */
package com.ralsaria.wzc.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.fragments.BookFragment;
import com.ralsaria.wzc.fragments.RealTimeFragment;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {
    private BookFragment bookFragment;
    private RealTimeFragment realTimeFragment;

    public HomeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * Returning null means the pager's instance state saves no fragment state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 returns null; getCount limits requests to those two.
        switch (position) {
            case 0:
                if (bookFragment == null) {
                    bookFragment = new BookFragment();
                }
                return bookFragment;
            case 1:
                if (realTimeFragment == null) {
                    realTimeFragment = new RealTimeFragment();
                }
                return realTimeFragment;
        }
        return null;
    }

    @Override
    public BaseFragment instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = null;
        try {
            // If the result is not a BaseFragment the cast throws, and the caller gets null
            // instead.
            fragment = (BaseFragment) super.instantiateItem(container, position);
        } catch (Exception e) {
            fragment = null;

        }
        return fragment;
    }

    /**
     * Left empty, so the base class neither removes pages that scroll out nor saves their state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return 2;
    }
}
