/*
 * Collects a star rating, review tags, text and optional camera photos for an order and submits
 * them. `setBinding` builds the photo grid, reads `orderId` from the intent and fetches the tag
 * list. Only when that fetch returns the success status are the tags filtered for the default
 * five-star rating and the star and submit listeners installed. Photos are captured through
 * `onRequestPermissionsResult`, which starts the camera, and `onActivityResult`, which re-encodes
 * each shot into the cache directory and records its path. On submit, any photos are uploaded
 * first and their server paths are then sent with the rating, checked tags and text by
 * `saveCancelOrderTag`, which closes the screen with `RESULT_OK` on success.
 */
package com.ralsaria.wzc.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.activity.CommentActivity;
import com.ralsaria.wzc.adapter.ImageGridViewAdapter;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.CancelOrderTagBean;
import com.ralsaria.wzc.beans.TagBean;
import com.ralsaria.wzc.beans.UpLoadPictureBean;
import com.ralsaria.wzc.databinding.ActivityCommentBinding;
import com.ralsaria.wzc.http.UploadFileServer;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.OrderService;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.JSONParser;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class CommentVM extends AndroidViewModel implements View.OnClickListener {

    private ActivityCommentBinding binding;
    private CommentActivity mActivity;
    private ImageGridViewAdapter gridViewAdapter;
    private String orderId;
    /**
     * Rebuilt from the checked tags on every submit.
     */
    private List<String> tagId = new ArrayList<>();
    /**
     * Local paths of the re-encoded photos awaiting upload. Entries are appended alongside
     * `gridViewAdapter.add`, so a grid position matches an index here, which the delete callback
     * depends on.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * Relative server paths returned by the most recent upload.
     */
    private List<String> picFile = new ArrayList<>();
    public MutableLiveData<String> commentContent = new MutableLiveData<>();
    /**
     * Mirrors the number of photos currently in the grid.
     */
    public MutableLiveData<Integer> maxSize = new MutableLiveData<>();
    /**
     * `defaultTagList` holds every tag from the server, and `tagList` holds the subset shown for
     * the current rating.
     */
    private List<TagBean> defaultTagList = new ArrayList<>();
    private List<TagBean> tagList = new ArrayList<>();
    /**
     * Current star rating. It starts at 0 so that the first `resetTag(5)` is not skipped by its
     * equality check.
     */
    private int level = 0;

    public CommentVM(Application application) {
        super(application);
    }

    /**
     * 设置布局中的VM参数
     *
     * @param binding view
     */
    public void setBinding(CommentActivity activity, ActivityCommentBinding binding) {
        mActivity = activity;
        this.binding = binding;
        picPaths.clear();
        initGridView();
        initData();
    }

    private void initData() {
        commentContent.setValue("");
        maxSize.setValue(0);
        orderId = mActivity.getIntent().getStringExtra("orderId");
        getCancelOrderTag();
    }

    /**
     * 初始化GridView
     */
    private void initGridView() {
        // The delete callback removes the same index from `picPaths`, then updates `maxSize` from
        // the adapter's list.
        gridViewAdapter = new ImageGridViewAdapter(mActivity, pos -> {
            maxSize.setValue(0);
            picPaths.remove(pos);
            maxSize.setValue(gridViewAdapter.getList().size());
        });
        // Available grid width in pixels: the screen width minus 72 dp converted to pixels.
        int width = CommonUtils.getScreenWidth(mActivity) - CommonUtils.dp2px(mActivity, 72);
        gridViewAdapter.setViewData(width, 3, false, 3);
        binding.gridView.setAdapter(gridViewAdapter);
    }

    private void getCancelOrderTag() {
        JsonObject json = new JsonObject();
        // The same type value, 0, is sent again as "0" when the review is saved.
        json.addProperty("type", 0);
        OrderService.getInstance().getCancelOrderTag(JSONParser.toJson(json), new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取评价标签请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("获取评价标签请求数据--" + result);
                CancelOrderTagBean bean = new Gson().fromJson(result, CancelOrderTagBean.class);
                if (null != bean && bean.getStatus().getCode().equals("ic0001")) {
                    if (null != bean.getData() && bean.getData().size() > 0) {
                        // Rating 5 matches the five stars that `initView` selects by default. If
                        // the list is empty, the tag view is never filled and `level` stays 0.
                        defaultTagList = bean.getData();
                        resetTag(5);
                    }
                    // Listeners are attached only after a successful tag response, so until then
                    // the stars and the submit button do nothing.
                    initView();
                }
            }
        });
    }

    private void initView() {
        binding.ivStar1.setSelected(true);
        binding.ivStar2.setSelected(true);
        binding.ivStar3.setSelected(true);
        binding.ivStar4.setSelected(true);
        binding.ivStar5.setSelected(true);
        binding.ivStar1.setOnClickListener(this);
        binding.ivStar2.setOnClickListener(this);
        binding.ivStar3.setOnClickListener(this);
        binding.ivStar4.setOnClickListener(this);
        binding.ivStar5.setOnClickListener(this);
        binding.tvCommentSubmit.setOnClickListener(this);
    }

    private void resetTag(int level) {
        // Tapping the star that is already selected leaves the tag list and tag view untouched.
        if ((this.level == level)) {
            return;
        }
        tagList.clear();
        this.level = level;

        // Star ratings 1 to 3 show tags whose own level is 1, and ratings 4 and 5 show tags of
        // level 0. For example, tapping star 3 calls `resetTag(3)`, which keeps only the level-1
        // tags.
        if (level < 4) {
            for (TagBean bean : defaultTagList) {
                if (bean.getLevel() == 1) {
                    tagList.add(bean);
                }
            }
        } else {
            for (TagBean bean : defaultTagList) {
                if (bean.getLevel() == 0) {
                    tagList.add(bean);
                }
            }
        }
        binding.tagView.setTagView(tagList);
    }

    private void saveCancelOrderTag() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("orderId", mActivity.getIntent().getStringExtra("orderId"));
        map.put("orderNumber", mActivity.getIntent().getStringExtra("orderNumber"));
        // tagId is cleared first, so only the currently checked tags are sent on each attempt.
        tagId.clear();
        for (TagBean bean : tagList) {
            if (bean.isCheck) {
                tagId.add(bean.getId());
            }
        }
        // Tags are joined with commas, and the result is an empty string when none is checked.
        map.put("tagIdList", TextUtils.join(",", tagId));
        map.put("content", commentContent.getValue());
        if (picFile.size() > 0) {
            // Photo paths are included only when an upload has produced some.
            map.put("carPicList", TextUtils.join(",", picFile));
        }
        map.put("level", String.valueOf(level));
        OrderService.getInstance().saveCancelOrderTag(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("提交订单评价请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String result) {
                LogUtils.e("提交订单评价请求数据--" + result);
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                // Any other status code leaves the screen open with nothing shown.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * The name comes from the current time in milliseconds, in the app cache directory.
     */
    private String getTempFilePath() {
        return mActivity.getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
    }

    private void upLoad2Server() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "10");
        map.put("orderId", orderId);
        map.put("carId", mActivity.getIntent().getStringExtra("carId"));
        // The whole list of local photo paths is passed under a single key.
        map.put("filePath", picPaths);
        // The review is saved only from the upload callback, after `picFile` has been replaced
        // with the returned relative paths.
        UploadFileServer.getInstance().upLoadToServer(mActivity, map, results -> {
            picFile.clear();
            for (UpLoadPictureBean.DataBean bean : results) {
                picFile.add(bean.getRelativePath());
            }
            saveCancelOrderTag();
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PermissionUtils.PER_CAMERA_CODE) {
                // Decodes the full-size shot from the path the adapter was given before the camera
                // started, then re-encodes it as JPEG at quality 80 into a new cache file. That
                // new file's path is what the grid and `picPaths` receive.
                Bitmap bitmap = BitmapFactory.decodeFile(gridViewAdapter.getFilePath());
                //压缩路径
                String path = getTempFilePath();
                try {
                    File imageFile = new File(path);
                    OutputStream os = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                gridViewAdapter.add(path);
                picPaths.add(path);
                maxSize.setValue(gridViewAdapter.getList().size());
            }
        } else {
            // Any result other than OK shows a toast, whatever the request code.
            mActivity.showToast("取消");
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 0 is `PackageManager.PERMISSION_GRANTED`, and only the first result is checked. The
        // capture path is stored in the adapter before the camera launches so that
        // `onActivityResult` can read it back.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            String filePath = mActivity.getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
            gridViewAdapter.setFilePath(filePath);
            PermissionUtils.newIntent(mActivity, PermissionUtils.PER_CAMERA_CODE, filePath);
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        // Each star selects itself and every lower star and clears the higher ones. For example,
        // star 3 selects stars 1 to 3, clears 4 and 5, and calls `resetTag(3)`.
        switch (v.getId()) {
            case R.id.iv_star1:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(false);
                binding.ivStar3.setSelected(false);
                binding.ivStar4.setSelected(false);
                binding.ivStar5.setSelected(false);
                resetTag(1);
                break;
            case R.id.iv_star2:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(false);
                binding.ivStar4.setSelected(false);
                binding.ivStar5.setSelected(false);
                resetTag(2);
                break;
            case R.id.iv_star3:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(true);
                binding.ivStar4.setSelected(false);
                binding.ivStar5.setSelected(false);
                resetTag(3);
                break;
            case R.id.iv_star4:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(true);
                binding.ivStar4.setSelected(true);
                binding.ivStar5.setSelected(false);
                resetTag(4);
                break;
            case R.id.iv_star5:
                binding.ivStar1.setSelected(true);
                binding.ivStar2.setSelected(true);
                binding.ivStar3.setSelected(true);
                binding.ivStar4.setSelected(true);
                binding.ivStar5.setSelected(true);
                resetTag(5);
                break;
            case R.id.tv_comment_submit:
                //上传图片到服务器
                if (picPaths.size() > 0) {
                    upLoad2Server();
                } else {
                    saveCancelOrderTag();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
