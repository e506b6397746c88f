/*
 * Hosts OrderListVM: onCreateView binds a view model scoped to this fragment and passes it the
 * binding, the fragment and the type string from the arguments. returnRefresh and activity results
 * are forwarded to it unchanged.
 */
package com.ralsaria.wzc.fragments.me;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseFragment;
import com.ralsaria.wzc.databinding.FragmentOrderListBinding;

public class OrderListFragment extends BaseFragment {

    private OrderListVM vm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_list, container, false);


        FragmentOrderListBinding binding = DataBindingUtil.bind(rootView);
        vm = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
                .get(OrderListVM.class);
        binding.setVariable(6, vm);
        binding.setLifecycleOwner(this);
        // Precondition: arguments must be set, or getArguments returns null and this throws; a
        // missing key passes a null type.
        vm.setBinding(binding, this, this.getArguments().getString("type"));

        return rootView;
    }



    public void returnRefresh() {
        vm.returnRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the view model sees results of activities started through this
        // fragment.
        vm.onActivityResult(requestCode,resultCode,data);
    }
}
