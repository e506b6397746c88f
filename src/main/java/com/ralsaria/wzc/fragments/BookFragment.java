/*
 * A thin data-bound shell around BookVM. onCreateView inflates and binds the layout, gets a BookVM
 * from a ViewModelProvider scoped to this fragment, and hands it the binding. Every later
 * lifecycle callback, saved-state call, permission result, activity result and EventBus message is
 * forwarded to that view model, so the screen's behaviour lives there. The fragment registers with
 * EventBus when its view is created and unregisters in onDestroy.
 */
package com.ralsaria.wzc.fragments;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.FragmentHomeBookBinding;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>预约用车页面</p>
 */
@SensorsDataFragmentTitle(title = "预约用车")
public class BookFragment extends com.ralsaria.wzc.base.BaseFragment {

    public BookVM vm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_book, container, false);
        final FragmentHomeBookBinding binding = DataBindingUtil.bind(view);
        // The provider is scoped to this fragment, so a retained fragment gets the same BookVM
        // instance back when its view is recreated; getActivity() must be non-null at this point.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory
                (getActivity().getApplication())).get(BookVM.class);
        binding.setVariable(6, vm);
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views only while this fragment is active.
        binding.setLifecycleOwner(this);
        // vm gets the binding only after the variable and lifecycle owner are set, so it can rely
        // on both from the first call.
        vm.setBinding(binding, this, savedInstanceState);
        EventBusUtil.register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        vm.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        vm.onPause();
    }

    @Override
    public void onDestroyView() {
        // The view model is told before super.onDestroyView so it can release view references
        // while the views still exist.
        vm.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        vm.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        vm.onSaveInstanceState(outState);
    }

    /**
     * EventBus calls this for each posted EventBusMessage while the fragment is registered; the
     * fragment only relays it.
     */
    @Subscribe
    public void onReceiveMessage(EventBusMessage message) {
        vm.onReceiveMessage(message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        vm.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        vm.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

}
