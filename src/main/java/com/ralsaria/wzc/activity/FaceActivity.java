/*
 * Runs two identity checks: a live face scan, and an upload of a photo showing the user holding
 * their ID card. The face flow gets a bizToken from the server, asks for camera and then storage
 * permission, and runs MegLiveManager's preDetect and startDetect. Its result data goes to the
 * server's verify endpoint as a multipart file. The ID-card flow picks or takes a photo,
 * compresses it and uploads it, keeps the returned relative path in idCardPic, and then lets the
 * user submit that path for review. Network callbacks post Messages to the activity's handler,
 * which does the toasts, image display and button state.
 */
package com.ralsaria.wzc.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.BizTokenBean;
import com.ralsaria.wzc.beans.UpLoadPictureBean;
import com.ralsaria.wzc.builder.PostFormBuilder;
import com.ralsaria.wzc.callback.StringCallback;
import com.ralsaria.wzc.dialog.SelectPictureDialog;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;
import com.ralsaria.wzc.http.service.UserService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.HandlerUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class FaceActivity extends YwxBaseActivity implements View.OnClickListener, DetectCallback, PreCallback {
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String SECRET = "YOUR_API_SECRET";
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.img_face)
    ImageView imgFace;

    // 手持身份证
    @BindView(R.id.linear_face)
    LinearLayout linear_face;
    @BindView(R.id.linear_shouchi)
    LinearLayout linear_shouchi;
    @BindView(R.id.tv_ps_content)
    TextView tv_ps_content;
    @BindView(R.id.linear_shouchi_idCard)
    LinearLayout linear_shouchi_idCard;
    @BindView(R.id.img_shouchi_idcard)
    ImageView img_shouchi_idcard;
    @BindView(R.id.tv_shouchi_idCard)
    TextView tv_shouchi_idCard;
    @BindView(R.id.tv_wancheng)
    TextView tv_wancheng;
    /**
     * Intent extra "index"; the value "3" shows the hand-held ID card entry and starts a second
     * bizToken request.
     */
    private String index;

    /**
     * Static, and assigned from MegLiveManager.getInstance() in init, so it is usable only after
     * onCreate has run.
     */
    public static MegLiveManager megLiveManager;
    /**
     * Comes from the intent extra when given. Otherwise it is null until BizToken's server call
     * returns code ic0001. Both preDetect and the verify upload send its current value.
     */
    private String bizToken = null;
    /**
     * Last parsed server reply. The face button shows its status message when no token was
     * obtained, and the verify response also overwrites it.
     */
    private BizTokenBean bizTokenBean;

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    private static final int EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE = 101;

    private String sign = "";

    Intent intent;
    private String type;
    private String orderid;
    private ProgressDialog mProgressDialog;
    /**
     * The three what-codes (201, 202, 203) that handleMessage switches on. Callers pass either
     * these constants or the literal 201.
     */
    private final int Handler_Toast = 201;
    private final int Handler_Show_Image = 202;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so work
     * posted here from network callbacks runs where views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Handler_Toast:
                    ToastUtils.showToast(FaceActivity.this, (String) msg.obj);
                    break;
                case Handler_Show_Image:  //显示图片
                    String imagePath = (String) msg.obj;
                    Glide.with(FaceActivity.this).load(imagePath).into(img_shouchi_idcard);
                    break;
                case Handler_Check_Status:
                    checkFinishUploadIdCardImg();
                    break;
            }
        }
    };
    private SelectPictureDialog selectPictureDialog = null;
    /**
     * Used in the switch above even though it is declared later. This compiles because it is a
     * final int with a constant initializer, which makes it a constant expression.
     */
    private final int Handler_Check_Status = 203;

    /**
     * @Des: 检查是否已上传手持身份证照片--》是否可以点击完成
     */
    private void checkFinishUploadIdCardImg() {
        // idCardPic is set only after a successful upload reply. Until then the finish button
        // stays unclickable with the disabled background, so startVerifyDlCard cannot send an
        // empty handIdPic.
        if (!TextUtils.isEmpty(idCardPic)) {

            tv_wancheng.setClickable(true);
            tv_wancheng.setBackgroundResource(R.drawable.shape_identity_card_able);

        } else {
            tv_wancheng.setClickable(false);
            tv_wancheng.setBackgroundResource(R.drawable.shape_identity_card_disable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        ButterKnife.bind(this);
        // The camera app writes to filePath while this activity may be destroyed. Restoring the
        // field lets onActivityResult find the captured file after the activity is recreated.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved on every save-state so the pending camera output path survives the activity being
        // recreated.
        outState.putString("filePath", filePath);
    }

    private void init() {
        tvTitle.setText("人脸识别认证");
        intent = getIntent();
        // All four extras are read from the launching intent; type and orderid decide the
        // parameters of the later verify upload.
        bizToken = intent.getStringExtra("bizToken");
        type = intent.getStringExtra("type");
        orderid = intent.getStringExtra("orderid");
        index = getIntent().getStringExtra("index");
        megLiveManager = MegLiveManager.getInstance();
        // Fetches a token only when the intent gave none. The index "3" branch below requests one
        // again regardless.
        if (bizToken == null) {
            BizToken();
        }
        if (index.equals("3")) {  //显示手持身份证认证入口
            linear_shouchi_idCard.setVisibility(View.VISIBLE);
            BizToken();
        } else {
            linear_shouchi_idCard.setVisibility(View.GONE);
        }
        // Registers a fixed package name with the SDK before any detection call is made.
        megLiveManager.setManifestPack(this, "com.megvii.meglive_still.demo");
        // Not cancelable, so the user cannot dismiss it while preDetect is running; onPreFinish
        // closes it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
    }

    //获取BizToken
    private void BizToken() {
        Map<String, String> params = new HashMap<>();
        // Type "1" is sent for this token request, whatever the screen's own type extra is.
        params.put("type", "1");
        UserService.getInstance().getBizToken(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMessage) {
                LogUtils.e("face++获取bizToken请求失败--" + errorMessage);
            }

            @Override
            protected void onSuccess(Call call, String body) {
                LogUtils.e("face++获取bizToken请求数据--" + body);
                try {
                    bizTokenBean = new Gson().fromJson(body, BizTokenBean.class);
                    // ic0001 stores the token. ec00149 (per the inline note, already verified)
                    // shows the success image and relabels the button. Any other code is only
                    // logged, and bizToken stays as it was.
                    if(bizTokenBean.getStatus().getCode().equals("ic0001")){
                        bizToken = bizTokenBean.getData().getBizToken();
                    }else if(bizTokenBean.getStatus().getCode().equals("ec00149")){  //ec00149  已经验证过了
                        imgFace.setBackgroundResource(R.mipmap.face_rz_success);
                        tvRenzheng.setText("完成");
                    }
                    else {
                        LogUtils.e("bizTokenBean.getStatus().getCode()---"+bizTokenBean.getStatus().getCode());
                        LogUtils.e("bizTokenBean.getStatus().getMsg()---"+bizTokenBean.getStatus().getMsg());
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_renzheng, R.id.tv_shouchi_idCard, R.id.tv_wancheng, R.id.img_shouchi_idcard})
    @Override
    public void onClick(View v) {
        // Every button except back needs the stored idStatus to be "1" or "5". Otherwise a toast
        // appears, the click is still reported to analytics, and the method returns early.
        if (v.getId() != R.id.ll_back) {
            String status = PreferencesUtil.getString(this, YwxConstant.idStatus, "");
            if (!status.equals("1")
                    && !status.equals("5")) {
                ToastUtils.showToast(this, "请先认证身份信息");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_renzheng:  //人脸识别
                LogUtils.e("----调用--token--" + bizToken);
                // The toast only informs; requestCameraPerm still runs, so preDetect can receive a
                // null token.
                if (bizToken == null && bizTokenBean != null) {
                    ToastUtils.showToast(this, bizTokenBean.getStatus().getMsg());
                }
                // Starts the chain camera permission, then storage permission, then preDetect;
                // onPreStart and onPreFinish carry it on.
                requestCameraPerm();
                break;

            // 手持身份证
            case R.id.tv_shouchi_idCard:  //使用手持身份证认证  (index=3)
                // Swaps the face panel for the hand-held ID panel and asks for camera and storage
                // together with request code 1. onRequestPermissionsResult does not branch on that
                // code.
                linear_face.setVisibility(View.GONE);
                linear_shouchi.setVisibility(View.VISIBLE);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                break;
            case R.id.img_shouchi_idcard:  //手持身份证照片
                try {
                    // Exceptions from building or showing the dialog are swallowed, so a failure
                    // leaves the screen as it was.
                    showSelectPictureDialog();
                } catch (Exception e) {
                }
                break;
            // Reachable only once the button is clickable, which checkFinishUploadIdCardImg allows
            // after idCardPic is set.
            case R.id.tv_wancheng:
                //点击完成：
                startVerifyDlCard();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @Des: 请求---开始认证身份证
     */
    private void startVerifyDlCard() {
        // The loading dialog is hidden in both callbacks before anything else.
        showLoading("", "审核中...");
        Map<String, String> map = new HashMap<>();
        // Review request: type "5", source "3", and the server-relative path returned by the
        // earlier picture upload.
        map.put("type", "5");
        map.put("handIdPic", idCardPic);
        map.put("source", "3");

        UserService.getInstance().idCardUpload(map, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMessage) {
                hiddenLoading();
                // The reply is routed through the handler, so the toast shows on the handler's
                // thread.
                handler.sendMessage(createMessage(Handler_Toast, "证件审核失败" + errorMessage));
                LogUtils.e("上传手持身份证请求失败--" + errorMessage);
            }

            @Override
            protected void onSuccess(Call call, String body) {
                hiddenLoading();
                LogUtils.e("上传手持身份证请求数据--" + body);

                // A non-empty body must hold a status object with msg and success, or the Gson
                // access throws. On success the activity finishes, but the refresh event and the
                // toast are sent in either case.
                if (!TextUtils.isEmpty(body)) {
                    JsonObject jsonObj = new Gson().fromJson(body, JsonObject.class);
                    JsonObject status = jsonObj.get("status").getAsJsonObject();
                    String msg = status.get("msg").getAsString();
                    boolean success = status.get("success").getAsBoolean();
                    if(success){
                        finish();
                    }
                    EventBus.getDefault().post(new EventBusMessage(EventBusMessageType.Refresh_Html5_Activity, ""));
                    handler.sendMessage(createMessage(201, msg));
                }
            }
        });

    }

    /**
     * Relative path from the picture upload reply; empty until an upload succeeds, and replaced by
     * each later upload.
     */
    private String idCardPic;

    /**
     * 显示选择图片来源（相册/相机）的对话框
     */
    private void showSelectPictureDialog() {
        // Built once and reused; dialogType records the last choice made in it.
        if (selectPictureDialog == null) {
            selectPictureDialog = new SelectPictureDialog(this, new SelectPictureDialog.SelectPictureDialogInterface() {
                @Override
                public void onClick(SelectPictureDialog.SelectPictureDialogType type) {
                    dialogType = type;
                    if (type == SelectPictureDialog.SelectPictureDialogType.PHOTO) {
                        getPictureFromPhoto();

                    } else if (type == SelectPictureDialog.SelectPictureDialogType.CAMERA) {
                        getPictureFromCamera();

                    }
                }
            });

        }
        // Avoids calling show on a dialog already visible when the image is tapped again.
        if (!selectPictureDialog.isShowing()) {
            selectPictureDialog.show();
        }
    }

    /**
     * 打开相机拍摄
     */
    private void getPictureFromCamera() {

        // Saved to the field before launching, because the camera result carries no path and
        // onActivityResult reads this field.
        filePath = getTempFilePath();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(this, getApplicationInfo().packageName + ".fileprovider", new File(filePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        }
        // Lets the camera app write to the provider URI it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, result_from_camera);
        // Dismissed only after the camera intent has started.
        selectPictureDialog.dismiss();
    }

    private String getTempFilePath() {
        // For example, cache dir /data/user/0/pkg/cache at time 1700000000000 gives
        // /data/user/0/pkg/cache/1700000000000.jpg. Two calls in the same millisecond give the
        // same path.
        return getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
    }


    //readExternnalStorage
    private static final int RC_READ_EXTERNAL_STORAGE = 10002;


    /**
     * 从相册中选择
     */
    private void getPictureFromPhoto() {
        String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without both storage permissions it asks for them and returns. The picker is not opened
        // after a grant, so the user has to choose the album again.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "拍照需要使用您的摄像头权限", RC_READ_EXTERNAL_STORAGE, perms);
            return;
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            // ACTION_PICK over external images; the result returns under request code
            // result_from_photo (1).
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, result_from_photo);
            selectPictureDialog.dismiss();
        }
    }

    private SelectPictureDialog.SelectPictureDialogType dialogType;
    /**
     * Request codes for onActivityResult: 1 for the album, 2 for the camera.
     */
    private int result_from_photo = 1;
    private int result_from_camera = 2;
    /**
     * Camera output path; restored in onCreate and saved in onSaveInstanceState.
     */
    private String filePath = null;


    private Message createMessage(int what, String obj) {
        // Builds a Message with what and a String payload for the handler.
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        return msg;
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPerm() {
        // From API 23 on, the camera permission is checked first. Below 23, permissions are
        // granted at install, so preDetect runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtils.e("权限请求");
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult with
                // CAMERA_PERMISSION_REQUEST_CODE, which then continues with
                // requestWriteExternalPerm.
                requestPermissions(new String[] {Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                requestWriteExternalPerm();
            }
        } else {
            megLiveManager.preDetect(this, bizToken, "zh",
                    "https://api.megvii.com", this);
        }
    }


    /**
     * 请求WRITE_EXTERNNAL sdcard权限
     */
    private void requestWriteExternalPerm() {
        // Same pattern for storage: if it is missing, request it and wait for the callback; if it
        // is granted or the device is below API 23, call preDetect straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE);
            } else {
                megLiveManager.preDetect(this, bizToken, "zh",
                        "https://api.megvii.com", this);
            }
        } else {
            megLiveManager.preDetect(this, bizToken, "zh",
                    "https://api.megvii.com", this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch checks only grantResults[0], since each request asked for a single
        // permission. A denial, or an empty result from a cancelled prompt, ends the chain with no
        // message.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            //请求相机权限
            if (grantResults.length >= 1) {
                int cameraResult = grantResults[0];
                boolean cameraGranted = cameraResult == PackageManager.PERMISSION_GRANTED;

                if (cameraGranted) {
                    requestWriteExternalPerm();
                }
            }
        } else if (requestCode == EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE) {
            //请求SD卡权限
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;

                if (writeGranted) {
                    megLiveManager.preDetect(this, bizToken, "zh",
                            "https://api.megvii.com",
                            this);
                }
            }
        }
    }

    /**
     * face++检测结果回调
     *
     * @param token
     * @param errorCode 1000 表示成功
     * @param msg
     * @param data
     */
    @Override
    public void onDetectFinish(String token, int errorCode, String msg, String data) {
        LogUtils.e("人脸识别的回调errorCode--" + errorCode);
        // 1000 means success, per the method's doc. Any other code finishes the activity and
        // stores "999" under face_errorCode in preferences.
        if (errorCode == 1000) {
            LogUtils.e("人脸识别的回调token--" + token);
            LogUtils.e("人脸识别的回调data--" + data);
            changeBase64ToImage(data);
        } else {
            finish();
            PreferencesUtil.saveString(this, "face_errorCode", "999");
        }
    }

    /**
     * 将检测数据写入临时文件并上传验证
     *
     * @param data
     * @return 是否已发起上传
     */
    public boolean changeBase64ToImage(String data) {
        // Returns true only when the upload request was built and sent. A null data value, or any
        // exception while writing or building it, gives false.
        if (data == null) {
            return false;
        } else {
            try {
                // Cache directory string, then the millisecond time and a fixed suffix, with no
                // separator inserted between the directory and the time.
                String path = "" + "" + getCacheDir() + new Date().getTime() + "iosMegliveData[0].txt";

                File file = new File(path);

                BufferedWriter out = null;
                try {
                    // Writes data as-is as GBK text, with no base64 decoding. If opening the
                    // stream throws, out stays null and the write below throws, which ends in
                    // return false.
                    out = new BufferedWriter(new OutputStreamWriter(
                            new FileOutputStream(file), Charset.forName("gbk")));
                } catch (Exception e) {
                }

                try {
                    out.write(data);
                    out.flush();
                    out.close();

                    LogUtils.e("base64Decode-file--" + file);
                    LogUtils.e("base64Decode-file--" + file.length());
                    LogUtils.e("base64Decode-file--" + file.getName());

                    // The session cookie is sent by hand as a JSESSIONID header on this form post.
                    String JSESSIONID = CacheUtil.getInstance().getCookie(this);
                    Map<String, String> params = new HashMap<>();
                    params.put("visitSource", YwxConstant.visitSourceAndroid);
                    params.put("type", type);
                    // Type "2" adds orderId; the other type values send only visitSource, type and
                    // bizToken besides the file.
                    if (type.equals("2")) {  //type为2时需要带上订单号
                        params.put("orderId", orderid);
                    }
                    params.put("bizToken", bizToken);
                    PostFormBuilder postFormBuilder = OkHttpUtils.post();
                    postFormBuilder.url(YwxUrls.baseUrl + "" + "/user/center/verify");
                    postFormBuilder.addHeader("Cookie", "JSESSIONID=" + JSESSIONID);
                    // Attached under the form field iosMegliveData with the temporary file's own
                    // name.
                    postFormBuilder.addFile("iosMegliveData", file.getName(), file);

                    postFormBuilder.params(params)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            finish();
                            LogUtils.e("face++获取验证结果(人脸识别)请求失败--" + e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.e("face++获取验证结果(人脸识别)请求数据--" + response);
                            try {
                                bizTokenBean = new Gson().fromJson(response, BizTokenBean.class);
                                // ic0001 with type "1" toasts and finishes. Any other type returns
                                // RESULT_OK with REORDER_TO_FRONT to the caller before finishing.
                                // A different code finishes and toasts the server's message.
                                if (bizTokenBean.getStatus().getCode().equals("ic0001")) {
                                    if (type.equals("1")) {
                                        ToastUtils.showToast(FaceActivity.this, "认证通过");
                                        finish();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                } else {
                                    finish();
                                    ToastUtils.showToast(FaceActivity.this, bizTokenBean.getStatus().getMsg());
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    // Only means the request was sent; the outcome comes later in the callback.
                    return true;
                } catch (Exception e) {
                }
            } catch (Exception e1) {
                return false;
            }
        }
        // Reached when the inner try catches an exception after the stream was opened.
        return false;
    }

    /**
     * 将字符串转成bytes数组
     *
     * @param hexString the hex string
     * @return byte[]
     */
    public static byte[] hex2byte(String hexString) {
        // Null, empty after trimming, or odd length all give null, since every byte needs two
        // characters.
        if (hexString == null) {
            return null;
        }
        hexString = hexString.trim();
        final int len = hexString.length();
        if (len == 0 || len % 2 == 1) {
            return null;
        }

        byte[] b = new byte[len / 2];
        try {
            // Each pair is decoded with a "0X" prefix and cast to byte. For example "0A1F" gives
            // {10, 31}, and "FF" gives 255, which the cast turns into -1. A non-hex pair makes
            // decode throw, and the method returns null.
            for (int i = 0; i < hexString.length(); i += 2) {
                b[i / 2] = (byte) Integer
                        .decode("0X" + hexString.substring(i, i + 2)).intValue();
            }
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    private void progressDialogDismiss() {
        // Both helpers do nothing if no dialog was created yet; despite its name,
        // showDialogDismiss shows the dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

    }

    private void showDialogDismiss() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    @Override
    public void onPreStart() {
        // The SDK calls this when preDetect begins; the non-cancelable progress dialog shows until
        // onPreFinish.
        showDialogDismiss();
    }

    @Override
    public void onPreFinish(String bizToken, int errorCode, String msg) {
        progressDialogDismiss();
        // Only code 1000 starts the scan, in vertical detection mode 0; any other code just closes
        // the dialog.
        if (errorCode == 1000) {
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(FaceActivity.this);
        }
    }

    private String getFilePathByUri(Uri uri) {
        // Reads the DATA column, the file path, of the picked image. The result is null if the URI
        // is null, the query returns no cursor, the column is absent or there are no rows.
        final String[] imageProjection = {MediaStore.Images.Media.DATA};
        String imagePath = null;
        if (uri != null) {
            Cursor cursor = getContentResolver().query(uri, imageProjection, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(imageProjection[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    imagePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        return imagePath;
    }

    /**
     * @param imagePath
     * @Des: 上传图片到服务器
     */
    private void upLoadCardImgToYwxServer(final String imagePath) {

        // A null path from getFilePathByUri stops here with only a log line.
        if (TextUtils.isEmpty(imagePath)) {
            LogUtils.e("imagePath is null");
            return;
        }
        // 压缩文件，减少上传文件大小
        String newPath = compressImage(imagePath);                 //生成压缩后的临时图片文件
        // compressImage always returns its new path, so this file may be empty if compression
        // failed.
        File file = new File(newPath);

        showLoading("", "上传中...");
        // Multipart form with type "14", visitSource, and the image under field "file" with a
        // wildcard media type.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", "14")
                .addFormDataPart("visitSource", YwxConstant.visitSourceAndroid)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("*/*"), file))
                .build();
        // Both the failure and the response path hide the loading dialog; toasts and view changes
        // go through the handler.
        OkHttpUtils.getInstance().postFile(YwxUrls.baseUrl + "/file/uploadPicture", requestBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendMessage(createMessage(Handler_Toast, "onFailure：证件上传失败-"));
                e.printStackTrace();
                hiddenLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hiddenLoading();

                // The body can be read only once, so it is kept in a String before parsing.
                String body = response.body().string();
                LogUtils.e("上传证件请求数据--" + body);
                if (!TextUtils.isEmpty(body)) {
                    UpLoadPictureBean pictureBean = new Gson().fromJson(body, UpLoadPictureBean.class);
                    // The first entry's relative path becomes idCardPic. The local image is then
                    // shown in the preview and the finish-button state is checked again. A
                    // non-ic0001 code or empty data changes nothing.
                    if (pictureBean.getStatus().getCode().equals("ic0001")) {
                        List<UpLoadPictureBean.DataBean> data = pictureBean.getData();
                        if (data != null && data.size() > 0) {
                            UpLoadPictureBean.DataBean dataBean = data.get(0);
                            idCardPic = dataBean.getRelativePath();

                            handler.sendMessage(HandlerUtil.createMessage(Handler_Show_Image, imagePath));
                            handler.sendMessage(HandlerUtil.createMessage(Handler_Check_Status, ""));
                        }
                    }
                }
            }
        });
    }

    /**
     * @param imagePath
     * @return 压缩后的图片地址
     * @Des: 使用压缩后的图片
     */
    private String compressImage(String imagePath) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        Bitmap bitmap = null;
        // Always a fresh cache path, so the source file is left unchanged.
        String newPath = getTempFilePath();
        try {
            fis = new FileInputStream(new File(imagePath));
            bitmap = BitmapFactory.decodeStream(fis);
            fos = new FileOutputStream(new File(newPath));
            // JPEG at quality 80. A decode that returns null makes this throw, which is caught and
            // logged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the output and recycles the bitmap only inside the fis != null check.
            try {
                if (fis != null) {
                    fis.close();
                    if (fos != null) {
                        fos.close();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returned even when decoding or writing failed.
        return newPath;
    }

    /**
     * Rotates by the EXIF tag for 90, 180 and 270 degrees. Any other value, or unreadable EXIF
     * (default 1), keeps the pixels as they are.
     */
    private Bitmap resetOrientation(String filePath) {
        Matrix m = new Matrix();
        // The file is decoded once; the EXIF read below only decides the rotation applied to that
        // bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);

        ExifInterface ei = null;
        try {
            ei = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // r starts at 0 and falls back to 1 when EXIF has no tag. Both match no case, so the
        // matrix stays identity.
        int r = 0;
        if (ei != null) {
            r = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        }
        switch (r) {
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

        // Copies the whole image through the matrix with filtering on. For a 4000x3000 photo
        // tagged ROTATE_90, the result is 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results upload nothing, but the call still reaches super.
        if (resultCode == RESULT_OK) {
            if (requestCode == result_from_photo) {
                // The local filePath here shadows the field, so the camera path saved for the
                // other branch is left unchanged.
                Uri imgPath = data.getData();
                String filePath = getFilePathByUri(imgPath);
                upLoadCardImgToYwxServer(filePath);

            } else if (requestCode == result_from_camera) {
                // Uses the field set in getPictureFromCamera, or restored in onCreate. It is
                // re-encoded upright to a new temp path at quality 80 before upload.
                Bitmap bitmap = resetOrientation(filePath);
                String newPath = getTempFilePath();
                try {
                    File tempFile = new File(newPath);

                    OutputStream os = new FileOutputStream(tempFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                    os.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even if writing the rotated copy threw, in which case
                // upLoadCardImgToYwxServer gets a path that may be missing or incomplete.
                upLoadCardImgToYwxServer(newPath);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
