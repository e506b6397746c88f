/*
 * Runs a feedback form with four mutually exclusive type options, a text field and a grid of
 * camera photos. If photos are present, the submit tap uploads them first, and the upload callback
 * sends the form with the returned relative paths. With no photos the form is sent directly.
 * setBinding must run first to set up the activity, the binding, the empty content and the grid
 * adapter. The hosting activity forwards its permission and activity results here so that camera
 * shots reach the grid.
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
import com.ralsaria.wzc.activity.FeedbackActivity;
import com.ralsaria.wzc.adapter.ImageGridViewAdapter;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.UpLoadPictureBean;
import com.ralsaria.wzc.databinding.ActivityFeedbackBinding;
import com.ralsaria.wzc.http.UploadFileServer;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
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

public class FeedbackVM extends AndroidViewModel implements View.OnClickListener {

    private FeedbackActivity mActivity;
    private ActivityFeedbackBinding binding;

    /**
     * Holds 0 to 3 for the first to fourth option; the default 0 matches the option preselected in
     * initView.
     */
    private int feedbackType = 0;
    /**
     * Local JPEG paths, kept at the same positions as the adapter's items; their count decides
     * whether submit uploads first.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * Relative paths from the last upload, cleared and refilled by each upload callback.
     */
    private List<String> picFile = new ArrayList<>();
    public MutableLiveData<String> feedbackContent = new MutableLiveData<>();
    private ImageGridViewAdapter gridViewAdapter;

    public FeedbackVM(Application application) {
        super(application);
    }

    public void setBinding(FeedbackActivity activity, ActivityFeedbackBinding mBinding) {
        mActivity = activity;
        binding = mBinding;
        feedbackContent.setValue("");
        initView();
    }

    private void initView() {
        binding.llFeedback1.setSelected(true);
        binding.llFeedback1.setOnClickListener(this);
        binding.llFeedback2.setOnClickListener(this);
        binding.llFeedback3.setOnClickListener(this);
        binding.llFeedback4.setOnClickListener(this);
        binding.tvFeedbackSubmit.setOnClickListener(this);
        initGridView();
    }

    private void initGridView() {
        // Deleting a grid picture removes the same position from picPaths, so the list keeps
        // matching the adapter.
        gridViewAdapter = new ImageGridViewAdapter(mActivity, position -> {
            picPaths.remove(position);
        });
        // With a 72dp margin, a 1080px screen at 3x density gives 1080 - 216 = 864px for the
        // adapter.
        int gridViewWidth = CommonUtils.getScreenWidth(mActivity) - CommonUtils.dp2px(mActivity, 72);
        gridViewAdapter.setViewData(gridViewWidth,3,false,4);
        binding.gridView.setAdapter(gridViewAdapter);
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        // feedbackContent is set to an empty string in setBinding, so this test catches a form
        // that was never filled in.
        if (feedbackContent.getValue().equals("")) {
            mActivity.showToast("请填写反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("feedbackType", feedbackType);//反馈类型（0 举报投诉，1 软件功能，2 服务质量，3 其他）
        map.put("content", feedbackContent.getValue());//反馈内容
        // The pictureList key is added only when an upload returned paths.
        if (picFile.size() > 0)
            map.put("pictureList", TextUtils.join(",", picFile));//反馈图片（上传多张图片，用逗号分割）
        // No loading indicator is shown; failures are only logged, and any success code other than
        // "ic0001" shows the server's message.
        UserService.getInstance().saveUserFeedback(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String message) {
                LogUtils.e("提交订单评价请求失败--" + message);
            }

            @Override
            protected void onSuccess(Call call, String json) {
                LogUtils.e("提交订单评价请求数据--" + json);
                BaseBean jsonObj = new Gson().fromJson(json, BaseBean.class);
                if (jsonObj.getStatus().getCode().equals("ic0001")) {
                    mActivity.finish();
                } else {
                    mActivity.showToast(jsonObj.getStatus().getMsg());
                }
            }
        });
    }

    private String getTempFilePath() {
        return mActivity.getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
    }

    private void upLoad2Server() {
        // The same text check runs before the upload, so no files are sent for an empty form.
        if (feedbackContent.getValue().equals("")) {
            mActivity.showToast("请填写反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", "11");
        map.put("filePath", picPaths);  /*filePath只需传本地上传图片地址*/
        // The callback receives the uploaded items and submits the form from there.
        UploadFileServer.getInstance().upLoadToServer(mActivity, map, list -> {
            picFile.clear();
            for (UpLoadPictureBean.DataBean bean : list) {
                // picFile is rebuilt from this upload only, so a retry after a failed submit
                // sends just the current pictures.
                picFile.add(bean.getRelativePath());
            }
            submitFeedback();
        });
    }

    /**
     * The outer switch is on resultCode, so every non-OK result shows the cancel toast; an OK
     * result is handled only for the camera request.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PermissionUtils.PER_CAMERA_CODE:
                        // Re-encodes the captured photo at JPEG quality 80 into a new cache file;
                        // that new path is added to both lists even if the re-encode throws.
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
                        break;
                }
                break;
            default:
                mActivity.showToast("取消");
                break;
        }
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Builds the same millisecond-based cache path as getTempFilePath and stores it in the
            // adapter before the camera starts, so onActivityResult knows where to read.
            String tempFile = mActivity.getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
            gridViewAdapter.setFilePath(tempFile);
            PermissionUtils.newIntent(mActivity, PermissionUtils.PER_CAMERA_CODE, tempFile);
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        // Each option click sets feedbackType and marks only its own view as selected, so exactly
        // one option stays highlighted.
        switch (v.getId()) {
            case R.id.ll_feedback1:
                feedbackType = 0;
                binding.llFeedback1.setSelected(true);
                binding.llFeedback2.setSelected(false);
                binding.llFeedback3.setSelected(false);
                binding.llFeedback4.setSelected(false);
                break;
            case R.id.ll_feedback2:
                feedbackType = 1;
                binding.llFeedback1.setSelected(false);
                binding.llFeedback2.setSelected(true);
                binding.llFeedback3.setSelected(false);
                binding.llFeedback4.setSelected(false);
                break;
            case R.id.ll_feedback3:
                feedbackType = 2;
                binding.llFeedback1.setSelected(false);
                binding.llFeedback2.setSelected(false);
                binding.llFeedback3.setSelected(true);
                binding.llFeedback4.setSelected(false);
                break;
            case R.id.ll_feedback4:
                feedbackType = 3;
                binding.llFeedback1.setSelected(false);
                binding.llFeedback2.setSelected(false);
                binding.llFeedback3.setSelected(false);
                binding.llFeedback4.setSelected(true);
                break;
            case R.id.tv_feedback_submit:
                // With photos, it uploads first and submits from the callback; without photos, it
                // submits straight away.
                if (picPaths.size() > 0) {
                    upLoad2Server();
                } else submitFeedback();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
