/*
 * Shows the list loaded by IllegalVM: onCreateView inflates the layout, reads the type argument,
 * gets a view model scoped to this fragment and hands it the binding, the fragment and the type.
 * Each onResume and each returnRefresh call then reloads the list from its first page.
 */
package com.ralsaria.wzc.fragments.me;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.databinding.FragmentIllegalBinding;

public class IllegalFragment extends BaseFragment {

    private IllegalVM vm;
    private String type;

    public IllegalFragment() {
    }

    /**
     * type goes into the arguments bundle, not a field, so it is still there when the framework
     * recreates the fragment through the empty constructor.
     */
    public IllegalFragment(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_illegal, container, false);
        // Precondition: arguments must be set, as the one-argument constructor does; with none,
        // getArguments returns null and this throws.
        type = getArguments().getString("type");

        FragmentIllegalBinding binding = DataBindingUtil.bind(rootView);
        vm = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
                .get(IllegalVM.class);
        binding.setVariable(6, vm);
        binding.setLifecycleOwner(this);
        vm.setBinding(binding, this, type);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        vm.onResume();
    }

    public void returnRefresh() {
        vm.returnRefresh();
    }


}
