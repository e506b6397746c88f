/*
 * State-keeping pager adapter that turns a list of image URLs into pages. For each position it
 * creates a fragment whose URL travels in its argument Bundle. Each fragment builds its own
 * ImageView in code and loads the URL into it with Glide.
 */
package com.ralsaria.wzc.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Pages of the car-certificate viewer: one full-screen image per URL. A tap on an image posts
 * Hide_Car_Certificate_Fragment, which closes ViewCarCertificateDialogFragment.
 */
public class ViewCarCertificateDialogFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> imageUrls;

    public ViewCarCertificateDialogFragmentAdapter(FragmentManager fm, List<String> imageUrls) {
        super(fm);
        this.imageUrls = imageUrls;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is made for a position whenever the pager needs one, and the URL is
        // read from the list at that time.
        return CertificateImageFragment.newInstance(imageUrls.get(position));
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    /** One certificate image, fitted to the page on a black background. */
    public static class CertificateImageFragment extends Fragment {

        private static final String KEY_URL = "url";

        /**
         * The URL goes into the arguments rather than a field, so the system can rebuild the
         * fragment with it after recreation.
         */
        static CertificateImageFragment newInstance(String url) {
            CertificateImageFragment fragment = new CertificateImageFragment();
            Bundle args = new Bundle();
            args.putString(KEY_URL, url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.BLACK);
            // Every tap posts a new message on the default EventBus, so repeated taps post
            // repeated messages.
            imageView.setOnClickListener(v -> EventBus.getDefault().post(
                    new EventBusMessage(EventBusMessageType.Hide_Car_Certificate_Fragment, "")));
            // A fragment without arguments passes Glide null here instead of failing. with(this)
            // ties the load to this fragment's lifecycle.
            Glide.with(this).load(getArguments() == null ? null : getArguments().getString(KEY_URL)).into(imageView);
            return imageView;
        }
    }
}
