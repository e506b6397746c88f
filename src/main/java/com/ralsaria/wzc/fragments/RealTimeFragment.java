/*
 * A thin data-bound shell around RealTimeVM. onCreateView inflates and binds the layout, gets the
 * view model scoped to this fragment, and hands it the binding. Later lifecycle, saved-state and
 * activity-result callbacks are forwarded to it. Unlike BookFragment, it does not register with
 * EventBus.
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
import com.ralsaria.wzc.databinding.FragmentRealTimeBinding;

/**
 * <p>实时岗点页面</p>
 */
public class RealTimeFragment extends com.ralsaria.wzc.base.BaseFragment {

    /**
     * Assigned in onCreateView; null until the view has been created.
     */
    public RealTimeVM vm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_time, container, false);
        final FragmentRealTimeBinding binding = DataBindingUtil.bind(view);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory
                (getActivity().getApplication())).get(RealTimeVM.class);
        // RealTimeVM goes into binding variable slot 6, the same slot BookFragment uses for its
        // view model.
        binding.setVariable(6, vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(binding, this, savedInstanceState);
        return view;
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
        // vm is notified before super.onDestroyView so it can drop view references while the views
        // still exist.
        vm.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These callbacks can run for a fragment whose onCreateView never did, so vm is checked
        // for null first.
        if (vm != null) {
            vm.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (vm != null) {
            vm.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The view model handles the result before the base class sees it.
        vm.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

}
