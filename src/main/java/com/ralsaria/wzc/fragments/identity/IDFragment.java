/*
 * Lets the user supply pictures of the front and back of an ID card, upload each one, and submit
 * both. Tapping either image records which side is wanted and opens a picker. Choosing gallery or
 * camera checks permissions and then starts an activity. The result comes back in
 * onActivityResult, which resolves the gallery path, or rotates and re-encodes the camera photo,
 * before uploading. Each upload callback stores the server's relative path for that side and posts
 * handler messages that draw the image and re-check whether both sides are present. Only then is
 * the next button enabled; it submits both paths and, on the success code, finishes the host
 * activity with RESULT_OK. On view creation, getUserInfo shows any images already stored for the
 * user.
 */
package com.ralsaria.wzc.fragments.identity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.BaseBean;
import com.ralsaria.wzc.beans.UpLoadPictureBean;
import com.ralsaria.wzc.beans.UserInfo;
import com.ralsaria.wzc.beans.response.ObjectResponse;
import com.ralsaria.wzc.dialog.SelectPictureDialog;
import com.ralsaria.wzc.fragments.BaseFragment;
import com.ralsaria.wzc.http.UploadFileServer;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.HandlerUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class IDFragment extends BaseFragment implements View.OnClickListener {
    private Context mContext = null;
    private SelectPictureDialog selectPictureDialog = null;
    /**
     * Request codes that tell onActivityResult whether a result came from the gallery or from the
     * camera.
     */
    private int result_from_photo = 1000;
    private int result_from_camera = 1001;
    private int permissionGetPicFromPhoto = 1003;
    private int permissionGetPicFromCamera = 1004;
    RelativeLayout rl_id_front;
    ImageView iv_id_front;
    RelativeLayout rl_id_back;
    ImageView iv_id_back;
    /**
     * Relative paths returned by the upload for the front and back sides; they are assigned only
     * in the upload callback and must both be non-empty before submitting.
     */
    private String idCardPic;
    private String idCardPic2;
    /**
     * Which side the next picked image belongs to; set before the picker opens and captured when
     * the upload starts.
     */
    private Picture_Type idCardType;
    private SelectPictureDialog.SelectPictureDialogType dialogType;
    private JsonObject ocrObj = null;
    /**
     * Output file for the camera capture. It is set before the camera starts and read again in
     * onActivityResult, because the camera result carries no path back.
     */
    private String filePath = null;
    private String compressImgPath = null;
    private boolean isAuth = false;//是否已经认证过身份证

    private boolean showTestToast = false;

    /**
     * Message codes dispatched by the handler below.
     */
    private final int Handler_Toast = 201;
    private final int Handler_Show_Image = 202;
    private final int Handler_Check_Status = 203;
    private final int Handler_Show_Image_Header = 204;
    private final int Handler_Show_Image_Nation = 205;
    TextView tvNext;
    TextView tv_top_tip;
    TextView tv_bottom_tip;
    /**
     * 正反面的照片类型
     */
    enum Picture_Type{
        Header,
        National
    }

    /**
     * While isAuth is true, taps on either image are only tracked and return early, so the picker
     * never opens. The next button is reached only after checkFinishUploadIdCardImg has enabled
     * it.
     */
    @OnClick({R.id.iv_id_front,R.id.iv_id_back,R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_id_front:
                if (isAuth) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                this.idCardType = Picture_Type.Header;
                showSelectPictureDialog();
                break;
            case R.id.iv_id_back:
                if (isAuth) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                this.idCardType = Picture_Type.National;
                showSelectPictureDialog();
                break;
            case R.id.tv_next:
                startVerifyIdCardNoOcr();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * network and upload callbacks post here and all view updates run on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Handler_Toast) {
                showToast((String) msg.obj);
            } else if (msg.what == Handler_Show_Image) {
                String img = (String) msg.obj;
                // The target side travels with the message in arg1, so switching sides in
                // between does not change which image is drawn.
                if (msg.arg1 == 1) {
                    Glide.with(getActivity()).load(img).into(iv_id_front);
                } else if (msg.arg1 == 2) {
                    Glide.with(getActivity()).load(img).into(iv_id_back);
                }
            } else if (msg.what == Handler_Check_Status) {
                checkFinishUploadIdCardImg();
            } else if (msg.what == Handler_Show_Image_Header) {
                String header = (String) msg.obj;
                Glide.with(getActivity()).load(header).into(iv_id_front);
                tv_top_tip.setVisibility(View.GONE);
                checkFinishUploadIdCardImg();
            } else if (msg.what == Handler_Show_Image_Nation) {
                String nation = (String) msg.obj;
                Glide.with(getActivity()).load(nation).into(iv_id_back);
                tv_bottom_tip.setVisibility(View.GONE);
                checkFinishUploadIdCardImg();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identity_id, container, false);
        // Binding must run before initViews, because tvNext is filled in by the binding.
        ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    private void initData() {
        getUserInfo();
    }

    private void initViews() {
        // The next button starts disabled until both sides have an uploaded path.
        tvNext.setEnabled(false);
    }

    private void showSelectPictureDialog() {
        // The dialog is built once and reused. Its listener records dialogType so that a
        // permission retry knows which source to resume.
        if (selectPictureDialog == null) {
            selectPictureDialog = new SelectPictureDialog(getActivity(), new SelectPictureDialog.SelectPictureDialogInterface() {
                @Override
                public void onClick(SelectPictureDialog.SelectPictureDialogType e) {
                    dialogType = e;
                    if (e == SelectPictureDialog.SelectPictureDialogType.PHOTO) {
                        getPictureFromPhoto();
                    } else if (e == SelectPictureDialog.SelectPictureDialogType.CAMERA) {
                        getPictureFromCamera();
                    }
                }
            });
        }
        if (!selectPictureDialog.isShowing()) {
            selectPictureDialog.show();
        }
    }

    private void getPictureFromPhoto() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (getActivity() != null) {
            // The gallery picker opens only once both storage permissions are held; otherwise a
            // permission request is issued and the dialog stays open.
            if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
                EasyPermissions.requestPermissions(this, "拍照需要使用您的摄像头权限", 10002, perms);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, result_from_photo);
                selectPictureDialog.dismiss();
            }
        }
    }

    /**
     * EasyPermissions invokes this method once every permission requested under PER_CAMERA_CODE
     * has been granted. dialogType then decides whether the gallery or the camera flow is retried.
     */
    @AfterPermissionGranted(PermissionUtils.PER_CAMERA_CODE)
    private void methodRequiresTwoPermission() {
        if (dialogType == SelectPictureDialog.SelectPictureDialogType.PHOTO) {
            getPictureFromPhoto();
        } else {
            getPictureFromCamera();
        }
    }

    private void getPictureFromCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, PermissionUtils.PER_CAMERA_TIP, PermissionUtils.PER_CAMERA_CODE, perms);
            return;
        }

        if (getActivity() != null) {
            // The file name is the current time in milliseconds, placed in the app's cache
            // directory.
            filePath = getActivity().getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(mContext, getActivity().getApplicationInfo().packageName + ".fileprovider", new File(filePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, result_from_camera);
        selectPictureDialog.dismiss();
    }

    /**
     * Builds a new cache path named by the current millisecond. It returns null when the fragment
     * is detached, and two calls within the same millisecond yield the same path.
     */
    private String getTempFilePath() {
        if (getActivity() != null) {
            String tempPath = getActivity().getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
            return tempPath;
        } else {
            return null;
        }

    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it dispatch granted results to the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Looks up the MediaStore DATA column for the URI. It returns null when the cursor is null or
     * empty, or when the column is absent, and closes the cursor before returning.
     */
    private String getFilePathByUri(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        if (getActivity() != null && uri != null) {
            Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(proj[0]);
                String path = null;
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    path = cursor.getString(columnIndex);
                }
                cursor.close();
                return path;
            }
        }
        return null;
    }

    /**
     * Decodes the file and rotates it per its EXIF tag; only 90, 180 and 270 are handled, other
     * orientations return the image unrotated.
     */
    private Bitmap resetOrientation(String filePath) {
        Matrix m = new Matrix();

        Bitmap mImg = BitmapFactory.decodeFile(filePath);
        int bitmapWidth = mImg.getWidth();
        int bitmapHeight = mImg.getHeight();

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // With no readable EXIF data, orientation stays 0, which matches no case, so no rotation
        // is applied.
        int orientation = 0;
        if (exif != null) {
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                m.postRotate(90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                m.postRotate(180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                m.postRotate(270);
                break;
        }

        // Applying the matrix while copying swaps width and height for 90 and 270 degrees; for
        // example, a 4000x3000 source becomes 3000x4000.
        Bitmap rotateBitmap = Bitmap.createBitmap(mImg, 0, 0, bitmapWidth, bitmapHeight, m,
                true);
        return rotateBitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == result_from_photo) {
                // Gallery images are uploaded from their original path without re-encoding.
                String filePath = getFilePathByUri(data.getData());
                upLoadCardImgToYwxServer(filePath);
            } else if (requestCode == result_from_camera) {
                // Camera photos are rotated upright, re-encoded as JPEG at quality 80 into a fresh
                // cache file, and that file is uploaded. If writing fails, the exception is
                // printed and the upload is still attempted with the temp path.
                Bitmap rotateBitmap = resetOrientation(filePath);
                String temp = getTempFilePath();
                try {

                    File mFile1 = new File(temp);
                    OutputStream outStream = new FileOutputStream(mFile1);

                    rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
                    outStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                upLoadCardImgToYwxServer(temp);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Fetches the user's profile. Only for status code ic0001 does it post one display message for
     * each stored image path that is non-empty.
     */
    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();

        UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取用户详细信息请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("获取用户详细信息请求数据--" + response);
                if (!TextUtils.isEmpty(response)) {
                    Type type = new TypeToken<ObjectResponse<UserInfo>>() {
                    }.getType();
                    ObjectResponse<UserInfo> objectResponse = new Gson().fromJson(response, type);
                    if (objectResponse != null && objectResponse.getStatus().getCode().equals("ic0001")) {
                        UserInfo info = objectResponse.getData();

                        String idPic = info.getIdPic();
                        String idPic2 = info.getIdPic2();
                        if (!TextUtils.isEmpty(idPic)) {
                            handler.sendMessage(HandlerUtil.createMessage(Handler_Show_Image_Header, idPic));
                        }
                        if (!TextUtils.isEmpty(idPic2)) {
                            handler.sendMessage(HandlerUtil.createMessage(Handler_Show_Image_Nation, idPic2));
                        }

                    }
                }
            }
        });
    }

    /**
     * Submits type "1", source "3", and both relative paths. The loading indicator is hidden on
     * both failure and success. A non-success code shows the server's message, and the fragment
     * stays open.
     */
    private void startVerifyIdCardNoOcr() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("idCardPic", idCardPic);
        params.put("idCardPic2", idCardPic2);
        params.put("source","3");
        UserService.getInstance().idCardUpload(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                hiddenLoading();
                LogUtils.e("上传身份证正反照片请求失败--" + errorMsg);
                ToastUtils.showToast(context, errorMsg);
            }

            @Override
            protected void onSuccess(Call call, final String response) {
                hiddenLoading();
                LogUtils.e("上传身份证正反照片请求数据--" + response);
                if (!TextUtils.isEmpty(response)) {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean.getStatus().getCode().equals("ic0001")) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        showToast(bean.getStatus().getMsg());
                    }

                }
            }
        });
    }

    /**
     * Builds a message with the given code and string payload.
     */
    private Message createMessage(int what, String obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        return msg;
    }

    private String getIDCardType() {
        /**
         * 身份证正反面：
         * type  （1 :身份证-正面 2 :身份证-反面）
         */
        if (this.idCardType == Picture_Type.Header) {
            return "1";
        } else if (this.idCardType == Picture_Type.National) {
            return "2";
        }
        // Returns an empty type when no image tap has set idCardType yet.
        return "";
    }

    /**
     * Decodes the file and re-encodes it as JPEG at quality 80 into a new cache path. That path is
     * returned even if decoding or writing failed. The output stream and bitmap are released only
     * when the input stream was opened.
     */
    private String compressImage(String old) {

        String res = getTempFilePath();
        FileInputStream fis = null;
        FileOutputStream baos = null;
        Bitmap bitmap = null;
        try {
            File file = new File(old);
            fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis);
            baos = new FileOutputStream(new File(res));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(fis != null){
                    fis.close();
                    if (baos != null) {
                        baos.close();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    private void upLoadCardImgToYwxServer(final String filePath) {
        // An empty path, for example when getFilePathByUri found no DATA column, is logged and
        // dropped without uploading.
        if (TextUtils.isEmpty(filePath)) {
            LogUtils.e("imagePath is null");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("type", getIDCardType());
        params.put("filePath", filePath);
        // Capturing the side here means that tapping the other image before the callback arrives
        // cannot make the result be stored under the wrong field.
        final Picture_Type uploadType = idCardType;

        UploadFileServer.getInstance().upLoadToServer(this, params, new UploadFileServer.UploadFileCallBack() {
            @Override
            public void uploadSuccess(List<UpLoadPictureBean.DataBean> list) {
                // A null or empty result list stores nothing and leaves the button state
                // unchanged.
                if (list != null && list.size() > 0) {
                    UpLoadPictureBean.DataBean bean = list.get(0);

                    if (uploadType == Picture_Type.Header) {
                        idCardPic = bean.getRelativePath();
                    } else {
                        idCardPic2 = bean.getRelativePath();
                    }
                    Message showMsg = HandlerUtil.createMessage(Handler_Show_Image, filePath);
                    showMsg.arg1 = uploadType == Picture_Type.Header ? 1 : 2;
                    handler.sendMessage(showMsg);
                    // The status check is queued after the display message, and the handler
                    // processes them in that order.
                    handler.sendMessage(HandlerUtil.createMessage(Handler_Check_Status, ""));
                }
            }
        });
    }

    private void checkFinishUploadIdCardImg() {
        // For example, after only the front upload, idCardPic is set but idCardPic2 is still
        // empty, so the button stays disabled.
        if (TextUtils.isEmpty(idCardPic) || TextUtils.isEmpty(idCardPic2)) {
            tvNext.setEnabled(false);
            return;
        }
        tvNext.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
