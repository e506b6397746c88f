/*
 * Shows certificate images in a full-screen dialog with no title, paged by a ViewPager. Callers
 * must call setImages and setPosition before the view is created, because initViewPager reads both
 * once, in onCreateView. The dialog registers with the default EventBus in onCreate and
 * unregisters in onDestroy, and it dismisses itself when a Hide_Car_Certificate_Fragment message
 * arrives. The lifecycle overrides forward hidden, pause, resume, view-created and visibility
 * events to an analytics tracking helper.
 */
package com.ralsaria.wzc.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.ViewCarCertificateDialogFragmentAdapter;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewCarCertificateDialogFragment extends DialogFragment {

    ViewPager certificate_viewpager;


    /**
     * setImages appends rather than replaces, so two calls with 2 and 3 images give 5 pages.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Zero-based index of the page shown first; the default is the first image.
     */
    private int position = 0;

    public ViewCarCertificateDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ViewImageDialogFragment);
        // The check keeps the same instance from being registered twice on the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Setting both window dimensions to MATCH_PARENT makes the dialog fill the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        View localView = inflater.inflate(R.layout.fragment_view_car_card_big_img_certificate, null);
        ButterKnife.bind(this, localView);

        initViewPager();

        return localView;
    }


    public void setImages(List<String> images) {
        // A null list is ignored, and images already added are kept.
        if (images == null) {
            return;
        }
        this.images.addAll(images);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private void initViewPager() {
        // The adapter gets the child fragment manager, because the pager lives inside this dialog
        // fragment.
        ViewCarCertificateDialogFragmentAdapter certificateAdapter = new ViewCarCertificateDialogFragmentAdapter(getChildFragmentManager(), images);
        certificate_viewpager.setAdapter(certificateAdapter);
        certificate_viewpager.setCurrentItem(position);
    }

    /**
     * MAIN delivery runs the handler on the UI thread, where dismiss can be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(EventBusMessage eventModel) {
        //关闭当前弹窗;
        if (eventModel.getType() == EventBusMessageType.Hide_Car_Certificate_Fragment) {
            this.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
