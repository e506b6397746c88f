/*
 * A thin host that inflates the layout through data binding, obtains its view model and hands both
 * over. All address logic and the result live in AddressOptionVM. The one callback it passes on is
 * the permission result, so the view model can react to the user's answer.
 */
package com.ralsaria.wzc.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.vm.AddressOptionVM;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.databinding.ActivityAddressOptionBinding;

/**
 * 选择取还车地址: hot addresses and POI search in the city of the "cityInfo" extra ("currentCity",
 * "currentPoi" as well); AddressOptionVM answers RESULT_OK with the chosen place as "poi".
 */
public class AddressOptionActivity extends BaseActivity {

    private AddressOptionVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddressOptionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_address_option);
        // The provider keeps one AddressOptionVM per activity scope and returns it again after a
        // rotation. The Android factory can build view models that take the Application.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(AddressOptionVM.class);
        binding.setVm(vm);
        // Without a lifecycle owner, LiveData used in the layout expressions would not refresh the
        // views.
        binding.setLifecycleOwner(this);
        // Called last, when the binding already holds the view model and its owner.
        vm.setBinding(this, binding);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        vm.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
