/*
 * Runs a car fault report screen where the user takes up to nine photos with the camera, adds a
 * description of at most 100 characters and submits both with the order and car ids from the
 * launching intent. Each capture is written to the path kept in filePath, rotated by its EXIF
 * orientation, re-encoded as JPEG and uploaded as a multipart form. The server's returned paths
 * reach the grid through the Handler on the main thread. Submitting sends the comma-joined
 * relative paths of all uploaded photos with the description, and the screen closes once the
 * server reports success.
 */
package com.ralsaria.wzc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.adapter.GoodsGridImageAdapter;
import com.ralsaria.wzc.adapter.GridViewAdapter;
import com.ralsaria.wzc.beans.CarBanShouBean;
import com.ralsaria.wzc.beans.UpLoadPictureBean;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.utils.FullyGridLayoutManager;
import com.ralsaria.wzc.utils.HandlerUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.ralsaria.wzc.widget.CustomGridView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Clicks on the back row and the submit button reach onClick through the view binding, which also
 * fills the package-private view fields below.
 */
public class CarBanshouActivity extends YwxBaseActivity implements View.OnClickListener {

    private Context mContext;
    LinearLayout ll_back;
    TextView tvTitle;
    EditText etCar;
    TextView tvContentNum;
    TextView tv_img_num;
    CustomGridView gridView;
    TextView tv_btn_commit;
    private List<String> damageCarPics = new ArrayList<>();
    private String orderId;
    private String carId;
    private String type;
    private FullyGridLayoutManager manager;
    private GoodsGridImageAdapter adapter;
    private GridViewAdapter gridViewAdapter;
    /**
     * Backing list handed to GridViewAdapter, so it holds the uploaded images shown in the grid.
     */
    private ArrayList<GridViewAdapter.ImageUrl> mPicList = new ArrayList<>();
    /**
     * Path the camera app writes to; set just before launching the camera, read in
     * onActivityResult and saved in the instance state so it survives recreation while the camera
     * app is in front.
     */
    private String filePath = null;

    /**
     * Handler消息常量
     */
    private final int Refresh_Adapter = 0;
    private final int Code_Toast = 1;

    /**
     * Built on the main thread, so handleMessage runs on the UI thread; OkHttp callbacks post here
     * so that adapter changes happen on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Refresh_Adapter: {
                    GridViewAdapter.ImageUrl imageUrl = (GridViewAdapter.ImageUrl) msg.obj;
                    gridViewAdapter.add(imageUrl);
                    // The label shows one less than the adapter count, so a count of 4 produces
                    // "3/9".
                    int size = gridViewAdapter.getCount() - 1;
                    tv_img_num.setText(String.valueOf(size) + "/9");
                }
                break;
                case Code_Toast: {
                    String str = (String) msg.obj;
                    ToastUtils.showToast(mContext, str);
                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banshou);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // before it every view field is null.
        ButterKnife.bind(this);
        mContext = this;
        // Restores the pending camera path when the activity was recreated, so the result handler
        // still knows which file to read.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        initView();
    }

    private void initView() {
        tvTitle.setText("车辆报障");
        // Extras are stored for later use by both the photo upload form and the final submit; a
        // missing extra leaves the field null.
        orderId = getIntent().getStringExtra("orderId");
        carId = getIntent().getStringExtra("carId");
        type = getIntent().getStringExtra("type");
        EditChangedListener editChangedListener = new EditChangedListener();
        etCar.addTextChangedListener(editChangedListener);

        initGridView();
    }

    private void initGridView() {
        gridViewAdapter = new GridViewAdapter(mContext, mPicList);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add-photo cell reacts; taps on already uploaded photos do nothing.
                int itemViewType = gridViewAdapter.getItemViewType(position);
                // view type 1 is the add-photo cell
                if (itemViewType == 1) {
                    // The nine-photo limit is checked here before opening the camera and again in
                    // upLoad2Server before uploading.
                    if (gridViewAdapter.getmList().size() >= 9) {
                        handler.sendMessage(HandlerUtil.createMessage(Code_Toast, "最多可以上传9张图片"));
                    } else {
                        getPictureFromCamera();
                    }
                }
            }
        });
    }

    private void getPictureFromCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        // Without the camera permission it only requests it; once granted, EasyPermissions calls
        // methodRequiresTwoPermission, which re-enters this method.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, PermissionUtils.PER_CAMERA_TIP, PermissionUtils.PER_CAMERA_CODE, perms);
        } else {
            // A millisecond timestamp names the file in the app cache directory.
            filePath = getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getApplicationInfo().packageName + ".fileprovider", new File(filePath)));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
            }
            // Lets the camera app write through the content Uri it receives.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, YwxConstant.Result_From_Camera);
        }
    }

    /**
     * EasyPermissions runs this after the camera request code is granted; it only fires because
     * onRequestPermissionsResult forwards the result.
     */
    @AfterPermissionGranted(PermissionUtils.PER_CAMERA_CODE)
    private void methodRequiresTwoPermission() {
        getPictureFromCamera();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so the pending capture path is not lost.
        outState.putString("filePath", filePath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_btn_commit:
                getnewUpDamagePic();
                break;

        }
    }

    /**
     * Requires at least one uploaded photo and a non-empty description before any request is made;
     * either failure shows a toast and returns.
     */
    private void getnewUpDamagePic() {
        if (gridViewAdapter.getmList().size() == 0) {
            handler.sendMessage(HandlerUtil.createMessage(Code_Toast, "请上传车辆照片"));
            return;
        }
        if (TextUtils.isEmpty(etCar.getText().toString())) {
            ToastUtils.showToast(CarBanshouActivity.this, "请描述车辆故障");
            return;
        }

        String desc = etCar.getText().toString();
        showLoading();
        // Joins relative paths with commas and no trailing separator, so "a.jpg" and "b.jpg"
        // become "a.jpg,b.jpg".
        StringBuilder sb = new StringBuilder();
        List<GridViewAdapter.ImageUrl> mList = gridViewAdapter.getmList();
        for (int i = 0; i < mList.size(); i++) {
            if (i == mList.size() - 1) {
                sb.append(mList.get(i).getRelativePath());
            } else {
                sb.append(mList.get(i).getRelativePath()).append(",");
            }
        }
        Map<String, Object> newUpDamageParams = new HashMap<>();
        newUpDamageParams.put("orderId", orderId);
        newUpDamageParams.put("carId", carId);
        newUpDamageParams.put("type", type);
        newUpDamageParams.put("damageCarPics", sb.toString());
        newUpDamageParams.put("description", desc);

        // On success with a successful status the screen finishes; a failed status toasts the
        // server message; a request failure only logs and hides the loading indicator.
        CarService.getInstance().newUpDamagePic(newUpDamageParams, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("车损上报请求失败--" + errorMsg);
                hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String json) {
                hiddenLoading();
                LogUtils.e("车损上报请求数据--" + json);
                // An empty response body only hides the loading indicator.
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    CarBanShouBean carBanshouBean = gson.fromJson(json, CarBanShouBean.class);
                    if (carBanshouBean.getStatus().isSuccess()) {
                        finish();
                    } else {
                        String msg = carBanshouBean.getStatus().getMsg();
                        handler.sendMessage(HandlerUtil.createMessage(Code_Toast, msg));
                    }
                }
            }
        });
    }

    class EditChangedListener implements TextWatcher {
        private CharSequence temp;// 监听前的文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置
        /**
         * Maximum description length; the counter and the trimming in afterTextChanged both work
         * against it.
         */
        private int charMaxNum = 100;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Formats the current length into the counter string from R.string.number100.
            String text = String.format(getResources().getString(R.string.number100), s.length());
            tvContentNum.setText(text);
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = etCar.getSelectionStart();
            editEnd = etCar.getSelectionEnd();

            // Over the limit, it removes the text from one before the selection start to the
            // selection end; typing the 101st character at the end with the cursor at 101 deletes
            // range 100 to 101. setText then fires the watcher again, but the length is now 100,
            // so nothing more is removed.
            if (temp.length() > charMaxNum) {
                ToastUtils.showToast(CarBanshouActivity.this, "您输入的字数已经超过了限制！");
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart - 1;
                etCar.setText(s);
                etCar.setSelection(tempSelection);
            }
        }
    }

    private String compressImage(String path) {
        String tempPath = getTempFilePath();

        FileInputStream is = null;
        FileOutputStream fos = null;
        Bitmap bitmap = null;

        try {
            is = new FileInputStream(new File(path));
            bitmap = BitmapFactory.decodeStream(is);
            fos = new FileOutputStream(new File(tempPath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                    if (fos != null) {
                        fos.close();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return tempPath;
    }

    /**
     * 上传文件
     *
     * @param absolutePath 图片路径
     */
    private void upLoad2Server(final String absolutePath) {
        // Refuses a tenth upload even if the camera was already launched.
        if (gridViewAdapter.getmList().size() >= 9) {
            handler.sendMessage(HandlerUtil.createMessage(Code_Toast, "最多可以上传9张图片"));
        } else {
            File file = new File(absolutePath);
            showLoading();
            // Form fields carry the ids and the source marker, and the photo goes in a part named
            // "file" under its own file name with a wildcard media type.
            MultipartBody multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", "12")
                    .addFormDataPart("orderId", orderId)
                    .addFormDataPart("carId", carId)
                    .addFormDataPart("visitSource", YwxConstant.visitSourceAndroid)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("*/*"), file))
                    .build();
            // OkHttp runs these callbacks off the main thread, which is why the grid update is
            // posted to the Handler; the loading indicator is hidden on both outcomes.
            OkHttpUtils.getInstance().postFile("https://appbase.carservice.example/app/file/uploadPicture", multipartBody, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    hiddenLoading();
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    hiddenLoading();
                    // The response body can be read only once, so it is kept in json.
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        UpLoadPictureBean pictureBean = gson.fromJson(json, UpLoadPictureBean.class);
                        if (pictureBean.getStatus().isSuccess()) {
                            List<UpLoadPictureBean.DataBean> dataArray = pictureBean.getData();
                            // Only the first returned entry is used, and an empty data list adds
                            // nothing to the grid.
                            if (dataArray != null && dataArray.size() > 0) {
                                UpLoadPictureBean.DataBean dataBean = dataArray.get(0);
                                String rela = dataBean.getRelativePath();
                                String absolutePath = dataBean.getAbsolutePath();
                                GridViewAdapter.ImageUrl imageUrl = new GridViewAdapter.ImageUrl();
                                imageUrl.setAbsolutePath(absolutePath);
                                imageUrl.setRelativePath(rela);
                                Log.e("----------", "rela == " + rela);
                                Log.e("----------", "absolutePath == " + absolutePath);
                                // Hands the new image to the Handler, which appends it and updates
                                // the count label.
                                handler.sendMessage(HandlerUtil.createMessage(Refresh_Adapter, imageUrl));
                            }
                        } else {
                            ToastUtils.showToast(mContext, pictureBean.getStatus().getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 处理图片方向等
     */
    private Bitmap resetOrientation(String mImgPath) {
        // Decodes the captured photo and rotates it according to its EXIF orientation. Only 90, 180
        // and 270 degree rotations are handled; any other value returns the bitmap unrotated.
        Bitmap bitmap;
        Matrix matrix = new Matrix();

        bitmap = BitmapFactory.decodeFile(mImgPath);

        // If the EXIF data cannot be read, orientation stays 0, matches no case and the bitmap
        // comes back unrotated.
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(mImgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = 0;
        if (exifInterface != null) {
            // A missing tag defaults to 1, the normal orientation, which also matches no case.
            orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 1);
        }

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
        }
        // The matrix swaps the sides for quarter turns, so a 4000x3000 photo tagged ROTATE_90
        // comes back as 3000x4000; with no rotation the matrix is identity.
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }

    /**
     * Millisecond timestamp file name in the cache directory, the same scheme as the camera
     * capture path.
     */
    private String getTempFilePath() {
        return getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture is ignored and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == YwxConstant.Result_From_Camera) {
                // The captured file is decoded and rotated, written to a fresh temp file as JPEG
                // at quality 80, and that copy is uploaded instead of the camera's original.
                Bitmap bitmap = resetOrientation(filePath);
                String tempPath = getTempFilePath();
                Log.e("----", "filePath == " + filePath);
                try {
                    File file = new File(tempPath);
                    OutputStream outputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                upLoad2Server(tempPath);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted method once
        // the camera permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        // Hides any loading indicator still showing from a pending request before the activity
        // goes away.
        hiddenLoading();
        super.onDestroy();
    }
}
