/*
 * Runs a screen that reports a problem with a car on an order. The tag view gets five fixed
 * feedback types, and camera photos are collected into a grid. On the submit tap it checks the
 * selected tags, the text and the photos. It then uploads the local photo paths, and the upload
 * callback stores the returned relative paths and posts the report. setBinding must run first,
 * because every other method uses mActivity, binding or gridViewAdapter that it sets up, and the
 * activity forwards its permission and activity results here so camera shots reach the grid.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.FailureActivity;
import com.ralsaria.wzc.adapter.ImageGridViewAdapter;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.TagBean;
import com.ralsaria.wzc.beans.UpLoadPictureBean;
import com.ralsaria.wzc.databinding.ActivityFailureBinding;
import com.ralsaria.wzc.http.UploadFileServer;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class FailureVM extends AndroidViewModel implements View.OnClickListener {

    private FailureActivity mActivity;
    private ActivityFailureBinding binding;
    private String orderId;

    /**
     * Rebuilt by checkData on each call from the checked tags, in display order, and later joined
     * with commas into feedbackTypeList.
     */
    private List<String> tagId = new ArrayList<>();
    /**
     * Local JPEG paths in the cache directory, kept at the same positions as the adapter's items
     * so that a grid delete can remove by position.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * Relative paths returned by the most recent upload, which submitCarFailure requires to be
     * non-empty.
     */
    private List<String> picFile = new ArrayList<>();
    public MutableLiveData<String> content = new MutableLiveData<>();
    /**
     * Tracks how many pictures the grid holds; it is set from the adapter's list size after each
     * add or delete.
     */
    public MutableLiveData<Integer> maxSize = new MutableLiveData<>();
    private List<TagBean> tagList = new ArrayList<>();
    private ImageGridViewAdapter gridViewAdapter;

    public FailureVM(Application application) {
        super(application);
    }

    public void setBinding(FailureActivity activity, ActivityFailureBinding mBinding) {
        mActivity = activity;
        binding = mBinding;
        initData();
    }

    private void initData() {
        content.setValue("");
        maxSize.setValue(0);
        // orderId is read once at setup, while carId is read from the intent each time a request
        // is built.
        orderId = mActivity.getIntent().getStringExtra("orderId");
        // Ids do not follow display order, so checking the first and third tags sends "2,1".
        tagList.add(new TagBean("2", "车辆故障", false));
        tagList.add(new TagBean("3", "车辆卫生", false));
        tagList.add(new TagBean("1", "车辆损伤", false));
        tagList.add(new TagBean("4", "多收停车费", false));
        tagList.add(new TagBean("5", "其他", false));
        binding.tagView.setTagView(tagList);
        binding.tvBtnSubmit.setOnClickListener(this);
        initGridView();
    }

    private void initGridView() {
        // The delete callback drops the same position from picPaths, resets maxSize to 0, then
        // sets it to the adapter's current list size.
        gridViewAdapter = new ImageGridViewAdapter(mActivity, position -> {
            maxSize.setValue(0);
            picPaths.remove(position);
            maxSize.setValue(gridViewAdapter.getList().size());
        });
        // For example, a 1080px-wide screen at 3x density gives 1080 - 168 = 912px passed to the
        // adapter.
        int gridViewWidth = CommonUtils.getScreenWidth(mActivity) - CommonUtils.dp2px(mActivity, 56);
        gridViewAdapter.setViewData(gridViewWidth,4,false,9);
        binding.gridView.setAdapter(gridViewAdapter);
    }

    /**
     * 提交车辆报障
     */
    private void submitCarFailure() {
        // Runs checkData again after the upload, so tagId and the text reflect the form as it is
        // at submit time.
        if (!checkData()) {
            return;
        }
        // picFile is empty here only if the upload callback returned no items.
        if (picFile.size() == 0) {
            mActivity.showToast("请上传报障图片");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The type goes out as the integer 4, while the upload request uses the string "12".
        map.put("type", 4);
        map.put("orderId", orderId);//预约单Id
        map.put("carId", mActivity.getIntent().getStringExtra("carId"));//车辆id
        map.put("description", content.getValue());//文字描述
        map.put("feedbackTypeList", TextUtils.join(",", tagId));//1 车辆损伤 ，2 车辆故障，3 车辆卫生，4 多收停车费,5 其他 以逗号分隔
        // Always true at this point, because an empty picFile already returned above.
        if (picFile.size() > 0)
            map.put("damageCarPics", TextUtils.join(",", picFile));//图片以与一个逗号分隔

        // Both callbacks hide the loading indicator; a failure is only logged and the screen stays
        // open.
        mActivity.showLoading();
        CarService.getInstance().carFailure(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("提交车辆报障失败--" + message);
                mActivity.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("提交车辆报障请求数据--" + json);
                mActivity.hiddenLoading();
                BaseBean jsonObj = new Gson().fromJson(json, BaseBean.class);
                // Only the code "ic0001" closes the screen; any other code leaves it open with no
                // message.
                if (jsonObj.getStatus().getCode().equals("ic0001")) {
                    mActivity.finish();
                    return;
                }
            }
        });
    }


    /**
     * Names the file after the current time in milliseconds, so two calls in the same millisecond
     * give the same path.
     */
    private String getTempFilePath() {
        return mActivity.getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
    }

    private boolean checkData() {
        tagId.clear();
        for (TagBean bean : tagList) {
            if (bean.isCheck)
                tagId.add(bean.getId());
        }
        if (tagId.size() == 0) {
            mActivity.showToast("请选择反馈类型");
            return false;
        }
        // content starts as an empty string from initData, so a blank description fails here.
        if (content.getValue().length() == 0) {
            mActivity.showToast("请输入报障信息");
            return false;
        }
        if (picPaths.size() == 0) {
            mActivity.showToast("请上传报障图片");
            return false;
        }
        return true;
    }

    /**
     * Validation runs before the upload, so no files are sent for an incomplete form; filePath
     * carries the raw list of local paths.
     */
    private void upLoad2Server() {
        if (!checkData()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", "12");
        map.put("orderId", orderId);/*预约单Id*/
        map.put("carId", mActivity.getIntent().getStringExtra("carId"));/*车辆id*/
        map.put("filePath", picPaths);  /*filePath只需传本地上传图片地址*/
        UploadFileServer.getInstance().upLoadToServer(mActivity, map, list -> {
            picFile.clear();
            for (UpLoadPictureBean.DataBean bean : list) {
                // picFile is cleared first, so it holds only the paths from this upload.
                picFile.add(bean.getRelativePath());
            }
            submitCarFailure();
        });
    }

    /**
     * The outer switch is on resultCode, so any result other than RESULT_OK shows the cancel toast
     * whatever the request; an OK result for another request code does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PermissionUtils.PER_CAMERA_CODE:
                        // Reads the photo the camera wrote to the path stored in
                        // onRequestPermissionsResult and re-encodes it at JPEG quality 80 into a
                        // new cache file. The grid and picPaths get this new path, and they get it
                        // even if the re-encode throws.
                        Bitmap bmp = BitmapFactory.decodeFile(gridViewAdapter.getFilePath());
                        String newPath = getTempFilePath();
                        try {
                            File bmpFile = new File(newPath);
                            FileOutputStream fos = new FileOutputStream(bmpFile);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        gridViewAdapter.add(newPath);
                        picPaths.add(newPath);
                        maxSize.setValue(gridViewAdapter.getList().size());
                        break;
                }
                break;
            default:
                mActivity.showToast("取消");
                break;
        }
    }


    /**
     * When permission is granted, the target path is stored in the adapter before the camera
     * intent starts, so onActivityResult can find the captured file. The result is then always
     * passed on to EasyPermissions.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            String tempFile = mActivity.getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
            gridViewAdapter.setFilePath(tempFile);
            PermissionUtils.newIntent(mActivity, PermissionUtils.PER_CAMERA_CODE, tempFile);
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled; every click is still passed to the analytics tracker
        // after the switch.
        switch (v.getId()) {
            case R.id.tv_btn_submit:
                upLoad2Server();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
