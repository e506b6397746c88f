/*
 * Loads one violation or accident record by the "illegalId" intent extra, exposes it as LiveData,
 * and sets the progress steps and photo grid from its status. Records with status "0" or "3" get a
 * submit button. For inputType "0" it uploads the picked photos and then submits their server
 * paths. Other input types open a PayUtils payment dialog, and a payment success finishes the
 * activity; that success can also arrive through EventBus. Camera and gallery results come through
 * onActivityResult from the activity. picPaths holds the local files to upload, and maxSize
 * mirrors the grid's size. setBinding must run first, and gridViewAdapter exists only after the
 * details request succeeds.
 */
package com.ralsaria.wzc.activity.me.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.ralsaria.wzc.adapter.ImageGridViewAdapter;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.IllegalDetails;
import com.ralsaria.wzc.beans.IllegalDetailsBean;
import com.ralsaria.wzc.beans.UpLoadPictureBean;
import com.ralsaria.wzc.databinding.ActivityIllegalDetailsBinding;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.http.UploadFileServer;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PayUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.google.gson.Gson;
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

public class IllegalDetailsVM extends AndroidViewModel {
    /**
     * Null until the details request succeeds; reset by setBinding.
     */
    public MutableLiveData<IllegalDetails> data = new MutableLiveData<>();
    private IllegalDetailsActivity mActivity;
    private ActivityIllegalDetailsBinding binding;

    /**
     * Created when first needed, by the pay button or by onReceiveMessage; it finishes the
     * activity.
     */
    private PayUtils.PayCallBackListener callBack;

    private ImageGridViewAdapter gridViewAdapter;
    /**
     * Local file paths to upload. For status "0" and "3" the grid starts empty, so grid positions
     * match indexes here.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * Server-side relative paths returned by the upload, sent comma-joined on submit.
     */
    private List<String> upPaths = new ArrayList<>();

    /**
     * Number of images in the grid, exposed to the layout.
     */
    public MutableLiveData<Integer> maxSize = new MutableLiveData<>();
    /**
     * Created on the first pay tap and reused for later taps; setBinding sets it to null.
     */
    private PayUtils utils;


    public IllegalDetailsVM(Application application) {
        super(application);
    }

    /**
     * ViewModelProvider hands back the same instance after the activity is recreated, so the old
     * record, picked paths and pay helper are cleared before loading again.
     */
    public void setBinding(IllegalDetailsActivity activity, ActivityIllegalDetailsBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
        data.setValue(null);
        picPaths.clear();
        utils = null;
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mActivity.getIntent().getStringExtra("illegalId"));

        mActivity.showLoading();
        UserService.getInstance().illegalDetail(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("获取违章详情请求失败--" + msg);
                mActivity.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String msg) {
                mActivity.hiddenLoading();
                LogUtils.e("获取违章详情请求--" + msg);
                IllegalDetailsBean bean = new Gson().fromJson(msg, IllegalDetailsBean.class);
                // "ic0001" is treated as success; any other code leaves the screen unfilled
                // without a message.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    data.setValue(bean.getData());
                    initView(bean.getData());
                    // inputType "0" gives the violation title, "1" the accident title, and any
                    // other value the "other" title.
                    binding.titleBar.setTvTitle(bean.getData().getInputType().equals("0") ? "违章详情"
                            : bean.getData().getInputType().equals("1") ? "事故详情" : "其他详情");
                    // With server photos, status "0" or "3" empties the grid and sets the count to
                    // 0, and other statuses show the server photos. Without photos, only status
                    // "1" or "2" gets an empty list marked true.
                    if (bean.getData().getDealPictureList() != null && bean.getData().getDealPictureList().size() > 0) {
                        if (bean.getData().getStatus().equals("0") || bean.getData().getStatus().equals("3")) {
                            gridViewAdapter.addAll(new ArrayList<String>(), false);
                            maxSize.setValue(0);
                        } else {
                            gridViewAdapter.addAll(bean.getData().getDealPictureList(), true);
                            maxSize.setValue(bean.getData().getDealPictureList().size());
                        }
                    } else {
                        if (bean.getData().getStatus().equals("1") || bean.getData().getStatus().equals("2")) {
                            gridViewAdapter.addAll(new ArrayList<String>(), true);
                        }
                    }

                }
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView(IllegalDetails data) {
        // Status "0" or "3" highlights the first step and shows the submit button, "1" highlights
        // the second, and "2" highlights the third and shows the first line.
        String status = data.getStatus();
        if (status.equals("0") || status.equals("3")) {
            binding.tvText1.setSelected(true);
            binding.vLine2.setVisibility(View.VISIBLE);
            binding.btnSubmitData.setVisibility(View.VISIBLE);
            // Inside this lambda, data is the method parameter, not the LiveData field.
            binding.btnSubmitData.setOnClickListener(v -> {
                if (data != null) {
                    // inputType "0" submits photos; every other type goes to payment.
                    if (data.getInputType().equals("0")) {
                        upLoad2Server();
                    } else {
                        if (callBack == null) {
                            callBack = result -> mActivity.finish();
                        }
                        if (utils == null)
                            utils = new PayUtils(mActivity, callBack);
                        utils.setType(1);
                        utils.setBackType("wz_jf");
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", data.getOrderId());
                        map.put("violationId", data.getPeccancyId());
                        map.put("consumType", "8");
                        // The total amount is passed as its string form, with the order and
                        // violation ids in the map.
                        utils.showPayDialog(String.valueOf(data.getTotalMoney()), map);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (status.equals("1")) {
            binding.tvText2.setSelected(true);
        }
        if (status.equals("2")) {
            binding.vLine1.setVisibility(View.VISIBLE);
            binding.tvText3.setSelected(true);
        }

        // Deleting a grid item removes the entry at the same position from picPaths, which relies
        // on both lists being in the same order.
        gridViewAdapter = new ImageGridViewAdapter(mActivity, position -> {
            maxSize.setValue(0);
            picPaths.remove(position);
            maxSize.setValue(gridViewAdapter.getList().size());
        });
        // Width available to the grid is the screen width less 52dp; for example, 1080px at
        // density 3 gives 1080 - 156 = 924px.
        int dp2px = CommonUtils.getScreenWidth(mActivity) - CommonUtils.dp2px(mActivity, 52);
        gridViewAdapter.setViewData(dp2px, 3, true, 4);
        binding.gridView.setAdapter(gridViewAdapter);

    }


    /**
     * 上传图片
     */
    private void upLoad2Server() {
        Map map = new HashMap();
        // With no picked photo, the user is asked to add one and nothing is uploaded.
        if (picPaths.size() <= 0) {
            mActivity.showToast("请上传处理照片");
            return;
        }
        map.put("type", "13");
        // The upload helper receives the whole list of local paths under "filePath".
        map.put("filePath", picPaths);
        // When the upload finishes, upPaths is rebuilt from the returned relative paths and the
        // record is then submitted.
        UploadFileServer.getInstance().upLoadToServer(mActivity, map, paths -> {
            upPaths.clear();
            for (UpLoadPictureBean.DataBean dataBean : paths) {
                upPaths.add(dataBean.getRelativePath());
            }
            //上传后台
            submitIllegalDetails();
        });
    }

    /**
     * 提交违章数据
     */
    private void submitIllegalDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mActivity.getIntent().getStringExtra("illegalId"));
        // For example, paths "a.jpg" and "b.jpg" are sent as "a.jpg,b.jpg".
        params.put("dealPictureList", TextUtils.join(",", upPaths));
        mActivity.showLoading();
        UserService.getInstance().submitIllegal(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String msg) {
                LogUtils.e("提交违章数据请求失败--" + msg);
                mActivity.hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String response) {
                mActivity.hiddenLoading();
                LogUtils.e("提交违章数据请求--" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // Success closes the screen; any other code shows the server's message.
                if (bean.getStatus().getCode().equals("ic0001")) {
                    mActivity.finish();
                } else {
                    mActivity.showToast(bean.getStatus().getMsg());
                }
            }
        });
    }


    private String getTempFilePath() {
        // The name is the current time in milliseconds, so two calls in the same millisecond give
        // the same path.
        return mActivity.getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
    }

    /**
     * 根据Uri获取文件的绝对路径
     */
    private String getFilePathByUri(Uri uri) {
        String path = null;
        // Returns null when the activity or URI is null, when the query gives no cursor, when the
        // DATA column is absent, or when there is no row.
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        if (mActivity == null || uri == null) {
            return path;
        }
        Cursor cursor = mActivity.getContentResolver().query(uri, projection, null,
                null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(projection[0]);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 违章等级
     */
    public String violationLevel(String level) {
        // A null level or the literal text "null" gives an empty string. A non-numeric level makes
        // Integer.valueOf throw NumberFormatException.
        if (level != null && !level.equals("null")) {
            int i = Integer.valueOf(level);
            // Codes 0 to 6 map to collision, run-over, scrape, rollover, fall, explosion and fire;
            // e.g. "3" returns the rollover text, and any other number returns "".
            switch (i) {
                case 0:
                    return "碰撞";
                case 1:
                    return "碾压";
                case 2:
                    return "刮擦";
                case 3:
                    return "翻车";
                case 4:
                    return "坠落";
                case 5:
                    return "爆炸";
                case 6:
                    return "失火";
                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result only shows the cancel toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PermissionUtils.PER_CAMERA_CODE) {
                // The camera wrote to the path stored in the adapter by
                // onRequestPermissionsResult. That photo is re-encoded as JPEG at quality 80 into
                // a new cache file, and the new file is the one shown and uploaded.
                Bitmap bitmap = BitmapFactory.decodeFile(gridViewAdapter.getFilePath());
                String tempFile = getTempFilePath();
                try {
                    File f = new File(tempFile);
                    OutputStream outputStream = new FileOutputStream(f);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                gridViewAdapter.add(tempFile);
                picPaths.add(tempFile);
                maxSize.setValue(gridViewAdapter.getList().size());
            }
            if (requestCode == PermissionUtils.PER_STORAGE_CODE) {
                // The grid shows the content URI string, while picPaths gets the resolved file
                // path, which can be null.
                Uri mUri = data.getData();
                String path = getFilePathByUri(mUri);
                gridViewAdapter.add(mUri.toString());
                picPaths.add(path);
                maxSize.setValue(gridViewAdapter.getList().size());
            }
        } else {
            mActivity.showToast("取消");
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request is chosen by the first permission name: CAMERA opens the camera, and
        // anything else opens the gallery under PER_STORAGE_CODE. Both first store a fresh cache
        // path in the adapter.
        if (permissions[0].equals(Manifest.permission.CAMERA)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String filePath = mActivity.getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
                gridViewAdapter.setFilePath(filePath);
                PermissionUtils.newIntent(mActivity, PermissionUtils.PER_CAMERA_CODE, filePath);
            }
        } else {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String filePath = mActivity.getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
                gridViewAdapter.setFilePath(filePath);
                PermissionUtils.newIntent(mActivity, PermissionUtils.PER_STORAGE_CODE, filePath);
            }

        }
        // EasyPermissions also receives the result, with this view model as the object whose
        // annotated methods it may call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void onReceiveMessage(EventBusMessage message) {
        // Type 14 carries the payment result. callBack is created here if the pay button was
        // never used.
        if (message.getType() == EventBusMessageType.WeChatPay_Success) {
            if (callBack == null) {
                callBack = result -> mActivity.finish();
            }
            // The callback ignores the result value, so any such message finishes the activity.
            callBack.success(message.getMessage());
        }
    }
}
