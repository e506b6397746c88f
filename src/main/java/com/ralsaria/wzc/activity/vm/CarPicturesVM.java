/*
 * Shows a vehicle's photos: setBinding takes the "carPics" list from the launching intent, and
 * initView either binds it to the list through a CarPicsAdapter or shows the no-data view when the
 * list is missing or empty.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.view.View;

import com.ralsaria.wzc.activity.CarPicturesActivity;
import com.ralsaria.wzc.adapter.CarPicsAdapter;
import com.ralsaria.wzc.beans.CarImgList;
import com.ralsaria.wzc.databinding.ActivityCarPicturesBinding;

import java.util.ArrayList;

/**
 * 车辆照片列表
 */
public class CarPicturesVM extends AndroidViewModel {
    private ActivityCarPicturesBinding binding;
    private CarPicturesActivity mActivity;
    private ArrayList<CarImgList> carPics = new ArrayList<>();

    public CarPicturesVM(Application application) {
        super(application);
    }

    public void setBinding(CarPicturesActivity activity, ActivityCarPicturesBinding binding) {
        mActivity = activity;
        this.binding = binding;
        Intent intent = activity.getIntent();
        // This replaces the empty default and is null when the extra is absent, hence the null
        // check in initView.
        carPics=intent.getParcelableArrayListExtra("carPics");
        initView();
    }

    private void initView() {
        if (carPics != null && carPics.size() > 0) {
            binding.lvCarPic.setVisibility(View.VISIBLE);
            binding.includeNoData.setVisibility(View.GONE);
            binding.setAdp(new CarPicsAdapter(mActivity, carPics));
        } else {
            binding.lvCarPic.setVisibility(View.GONE);
            binding.includeNoData.setVisibility(View.VISIBLE);
        }
    }
}
