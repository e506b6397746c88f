/*
 * Hosts one tab of orders to invoice: onCreateView reads the integer type argument, creates an
 * InvoiceOrderVM scoped to this fragment, binds it to the layout and passes it the binding, the
 * fragment and the type, which also starts the first load. The remaining overrides add only
 * Sensors Analytics page tracking after the superclass call.
 */
package com.ralsaria.wzc.fragments.me;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.databinding.FragmentInvoiceOrderBinding;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class InvoiceOrderFragment extends Fragment {

    /**
     * This tab's own view model, reached by InvoiceVM to reload this tab.
     */
    public InvoiceOrderVM vm;

    private Integer type;

    public InvoiceOrderFragment() {
    }

    /**
     * putInt unboxes type, so a null type throws here; keeping it in the arguments lets a fragment
     * recreated by the framework read it again.
     */
    public InvoiceOrderFragment(Integer type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invoice_order, container, false);
        // getInt yields 0 when the key is absent, but getArguments is null and this throws if the
        // empty constructor was used with no arguments set.
        type = getArguments().getInt("type");

        FragmentInvoiceOrderBinding binding = DataBindingUtil.bind(rootView);
        vm = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
                .get(InvoiceOrderVM.class);
        binding.setVariable(6, vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(binding, this, type);

        return rootView;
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
        // No reload on resume: the first load runs from setBinding and later ones only through vm.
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
