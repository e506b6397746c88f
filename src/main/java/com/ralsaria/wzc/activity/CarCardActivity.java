/*
 * The picture list starts empty, so the no-data view shows until the car request answers. The
 * request refills the images list and calls showImages again. The same list backs the thumbnail
 * and the full-screen dialog. The dialog is handed the list on each tap and always opens at
 * position 0.
 */
package com.ralsaria.wzc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.CarDetailBean;
import com.ralsaria.wzc.fragments.ViewCarCertificateDialogFragment;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.view.CustomTitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 行驶证: the certificate pictures of the car in the "carId" extra; a tap on the picture opens
 * them full screen. Without a car or pictures the no-data view shows.
 */
public class CarCardActivity extends BaseActivity {

    private ImageView ivImage;
    private View includeNoData;
    /**
     * Final, and only cleared and refilled in place, never replaced.
     */
    private final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_card);
        CustomTitleBar titleBar = $(R.id.title_bar);
        titleBar.setTvTitle("行驶证");
        ivImage = $(R.id.iv_image);
        includeNoData = $(R.id.include_no_data);
        // The listener reads images at tap time, so a tap after loading sees the loaded pictures.
        // It can only be tapped while ivImage is visible, which is when the list is non-empty.
        ivImage.setOnClickListener(v -> {
            ViewCarCertificateDialogFragment dialog = new ViewCarCertificateDialogFragment();
            dialog.setImages(images);
            dialog.setPosition(0);
            dialog.show(getSupportFragmentManager(), "certificate");
        });
        // First call, made with the list still empty, so the no-data view shows while loading.
        showImages();

        String carId = getIntent().getStringExtra("carId");
        // Without a carId no request is made and the no-data view stays.
        if (!TextUtils.isEmpty(carId)) {
            getCarDetail(carId);
        }
    }

    private void getCarDetail(String carId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("type", "2");
        CarService.getInstance().newCarDetail(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                // A failure only hides the loading and logs; the screen keeps whatever it showed.
                hiddenLoading();
                LogUtils.e("车辆详情请求失败--" + msg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                hiddenLoading();
                CarDetailBean bean = new Gson().fromJson(response, CarDetailBean.class);
                // Any other status code, or missing data or car info, leaves the current pictures
                // untouched.
                if (bean != null && bean.getStatus().getCode().equals("ic0001")
                        && bean.getData() != null && bean.getData().getCarInfo() != null) {
                    CarDetailBean.DataBean.CarInfoBean carInfo = bean.getData().getCarInfo();
                    images.clear();
                    // A non-null list wins, and the single picture field is used only when the
                    // list is null. An empty list still counts as given. For example,
                    // certificatePics = [] with certificatePic set leaves no images, and the
                    // no-data view shows.
                    if (carInfo.getCertificatePics() != null) {
                        images.addAll(carInfo.getCertificatePics());
                    } else if (!TextUtils.isEmpty(carInfo.getCertificatePic())) {
                        images.add(carInfo.getCertificatePic());
                    }
                    showImages();
                }
            }
        });
    }

    /**
     * The thumbnail shows only images.get(0); the other pictures are reached through the dialog.
     */
    private void showImages() {
        if (images.size() > 0) {
            ivImage.setVisibility(View.VISIBLE);
            includeNoData.setVisibility(View.GONE);
            GlideUtils.setUrl(mContext, ivImage, images.get(0));
        } else {
            ivImage.setVisibility(View.GONE);
            includeNoData.setVisibility(View.VISIBLE);
        }
    }
}
