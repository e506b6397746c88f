/*
 * Supplies a three-page ViewPager with identity-card, driver-licence and face-auth fragments. Each
 * fragment is created on its first getItem call and the cached instance is reused after that. The
 * appFaceRegis string from the second constructor is packed into a Bundle and set as arguments on
 * the first two pages only; the Context constructor leaves it null. Titles come from setTitles,
 * which must run before any title is read. Because destroyItem does nothing, fragments are never
 * removed once they are added.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ralsaria.wzc.fragments.identity.DriverLicenseFragment;
import com.ralsaria.wzc.fragments.identity.FaceAuthFragment;
import com.ralsaria.wzc.fragments.identity.IDFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：认证信息tab适配器 <br/>
 */
public class IdentityAuthTabPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private IDFragment idFragment;
    private DriverLicenseFragment driverLicenseFragment;
    private FaceAuthFragment faceAuthFragment;
    private String appFaceRegis;
    /**
     * Indexed directly by page position, so it needs at least three entries to cover the three
     * pages that getCount reports.
     */
    private List<String> titles;

    public void setTitles(List<String> titles) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
    }

    public IdentityAuthTabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * 是否人脸注册
     * @param fm
     * @param appFaceRegis
     */
    public IdentityAuthTabPagerAdapter(FragmentManager fm, String appFaceRegis) {
        super(fm);
        this.appFaceRegis = appFaceRegis;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("appFaceRegis", appFaceRegis);
        switch (position) {
            case 0:
                if (idFragment == null) {
                    idFragment = new IDFragment();
                }
                // Arguments are set again on every call, including on an instance already cached
                // from an earlier call.
                idFragment.setArguments(bundle);
                return idFragment;
            case 1:
                if (driverLicenseFragment == null) {
                    driverLicenseFragment = new DriverLicenseFragment();
                }
                driverLicenseFragment.setArguments(bundle);
                return driverLicenseFragment;
            case 2:
                if (faceAuthFragment == null) {
                    faceAuthFragment = new FaceAuthFragment();
                }
                // The face page gets no arguments bundle, unlike the first two pages.
                return faceAuthFragment;
        }
        // Any position outside 0 to 2 yields null.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) super.instantiateItem(container, position);
        } catch (Exception e) {
        }
        // Any exception thrown by the superclass is swallowed, and null is returned for that page
        // instead.
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
