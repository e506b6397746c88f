/*
 * Runs the pick-up or return vehicle check: the user photographs four tyres and then any damaged
 * body parts, and each photo is uploaded as soon as it is taken. A tap on a part sets request_type
 * and requestCode, camera() opens the system camera writing to tempFile, and onActivityResult
 * turns the shot upright by its EXIF orientation, recompresses it to a new cache file and hands it
 * to upLoad2Server. Tyre uploads (request_type 1 to 4) are sent with type1 and fill str_camera1..4
 * and picList; once all four are set, the next-step button is enabled. Part uploads (6 to 21) are
 * sent with type2 and appended to damageCarPics. The finish button sends both lists through
 * newUpCarPic, which returns RESULT_OK and closes on success. Only one capture is tracked at a
 * time, because tempFile and request_type are single fields that each tap overwrites.
 */
package com.ralsaria.wzc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.beans.UpLoadPictureBean;
import com.ralsaria.wzc.builder.PostFormBuilder;
import com.ralsaria.wzc.callback.StringCallback;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.http.YwxOkhttpCallback;
import com.ralsaria.wzc.http.YwxUrls;
import com.ralsaria.wzc.http.service.CarService;
import com.ralsaria.wzc.utils.CacheUtil;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.HandlerUtil;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.ToastUtils;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UseCarCheckActivity extends YwxBaseActivity implements View.OnClickListener {
    //相机、相册 如果关联Activity 通过startActivityForResult返回的requestCode
    private static final int PHOTO_REQUEST_CAREMA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 相册选择
    private static final int PHOTO_REQUEST_CUT = 5;//结果

    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";//临时文件名

    /**
     * The file the camera app is told to write to. camera() sets it, and onActivityResult reads
     * it, so it must not change between launching the camera and getting the result.
     */
    private File tempFile;
    /**
     * Set in onClick just before camera(); the value that matters later is the code returned by
     * onActivityResult.
     */
    private int requestCode;// 拍照请求码

    /**
     * Picks the photo slot separately from the request code. Values 1 to 4 are the tyres and 6 to
     * 21 are body parts. From the left lamp on the two numbers differ, e.g. request_type 10 goes
     * with request code 16.
     */
    private int request_type;//请求拍照按钮类型
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.linear_daojishi)
    LinearLayout linear_daojishi;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.linear_tpcar)
    LinearLayout linearTpcar;
    @BindView(R.id.linear_loss)
    LinearLayout linearLoss;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_left_q)
    TextView tvLeftQ;
    @BindView(R.id.tv_left_h)
    TextView tvLeftH;
    @BindView(R.id.tv_right_q)
    TextView tvRightQ;
    @BindView(R.id.tv_right_h)
    TextView tvRightH;

    @BindView(R.id.tv_next1)
    TextView tvNext1;

    @BindView(R.id.tv_zuo_hsj)
    TextView tvZuoHsj;
    @BindView(R.id.tv_qian_bxg)
    TextView tvQianBxg;
    @BindView(R.id.tv_you_hsj)
    TextView tvYouHsj;
    @BindView(R.id.tv_zuo_qc)
    TextView tvZuoQc;
    @BindView(R.id.tv_zuo_ql)
    TextView tvZuoQl;
    @BindView(R.id.tv_zuo_cm)
    TextView tvZuoCm;
    @BindView(R.id.tv_zuo_hl)
    TextView tvZuoHl;
    @BindView(R.id.tv_zuo_hc)
    TextView tvZuoHc;
    @BindView(R.id.tv_you_qc)
    TextView tvYouQc;
    @BindView(R.id.tv_you_ql)
    TextView tvYouQl;
    @BindView(R.id.tv_you_cm)
    TextView tvYouCm;
    @BindView(R.id.tv_you_hl)
    TextView tvYouHl;
    @BindView(R.id.tv_you_hc)
    TextView tvYouHc;
    @BindView(R.id.tv_houbeixiang)
    TextView tvHoubeixiang;
    @BindView(R.id.tv_houbaoxian)
    TextView tvHoubaoxian;
    @BindView(R.id.tv_yinqinggai)
    TextView tvYinQingGai;

    /**
     * Server relative path of the current photo in each tyre slot, or null until that slot's
     * upload succeeds. All four being non-empty is what enables tvNext.
     */
    private String str_camera1, str_camera2, str_camera3, str_camera4;// 4个轮胎照片的上传路径
    /**
     * Tyre photo paths, sent comma-joined as carPics. Each slot keeps at most one entry here
     * because a retake removes the old path first.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Body-part photo paths, sent comma-joined as damageCarPics. Entries are only appended, so
     * retaking the same part adds a second path.
     */
    private List<String> damageCarPics = new ArrayList<>(); // 车损照片
    /**
     * type is "1" (check before use) or "2" (check on return) and is sent as-is to newUpCarPic.
     * type1 and type2 are the upload "type" values for tyre photos and part photos.
     */
    private String type, type1, type2, order_id, img_type, car_id;
    /**
     * Request codes passed to startActivityForResult. onActivityResult recognises exactly this
     * set, so a new part needs a code added both here and there.
     */
    private static int CAMERA_REQUEST_CODE_LQ = 1;//左前轮
    private static int CAMERA_REQUEST_CODE_LH = 2;//左后轮
    private static int CAMERA_REQUEST_CODE_RQ = 3;//右前轮
    private static int CAMERA_REQUEST_CODE_RH = 4;//右后轮

    private static int CAMERA_REQUEST_CODE_ZHSJ = 6;//左后视镜
    private static int CAMERA_REQUEST_CODE_QBXG = 7;//前保险杠
    private static int CAMERA_REQUEST_CODE_YHSJ = 8;//右后视镜
    private static int CAMERA_REQUEST_CODE_ZQC = 9;//左前车
    private static int CAMERA_REQUEST_CODE_ZQL = 16;//左前灯
    private static int CAMERA_REQUEST_CODE_ZCM = 17;//左车门
    private static int CAMERA_REQUEST_CODE_ZHL = 18;//左后灯
    private static int CAMERA_REQUEST_CODE_ZHC = 19;//左后车
    private static int CAMERA_REQUEST_CODE_YQC = 20;//右前车
    private static int CAMERA_REQUEST_CODE_YQL = 21;//右前灯
    private static int CAMERA_REQUEST_CODE_YCM = 22;//右车门
    private static int CAMERA_REQUEST_CODE_YHL = 23;//右后灯
    private static int CAMERA_REQUEST_CODE_YHC = 24;//右后车
    private static int CAMERA_REQUEST_CODE_HBX = 25;//后备箱
    private static int CAMERA_REQUEST_CODE_HBXG = 32;//后保险杠
    private static int CAMERA_REQUEST_CODE_YQG = 33;//引擎盖
    /**
     * Set in onCreate; the toast handler uses it as the context for its messages.
     */
    private Context mContext = null;

    /**
     * Holds the rotated photo only while onActivityResult compresses it. It is recycled in that
     * method's finally block.
     */
    private Bitmap bitmap = null;
    @BindView(R.id.img_left_q)
    ImageView img_left_q;
    @BindView(R.id.img_left_h)
    ImageView img_left_h;
    @BindView(R.id.img_right_q)
    ImageView img_right_q;
    @BindView(R.id.img_right_h)
    ImageView img_right_h;
    @BindView(R.id.frame_left_q)
    FrameLayout frame_left_q;
    @BindView(R.id.frame_left_h)
    FrameLayout frame_left_h;
    @BindView(R.id.frame_right_q)
    FrameLayout frame_right_q;
    @BindView(R.id.frame_right_h)
    FrameLayout frame_right_h;


    /**
     * 检查相机权限后启动拍照
     *
     * @param requestCode
     */
    public void camera(int requestCode) {
        // Without camera permission no capture is started; the permission is requested instead,
        // and the user has to tap the part again.
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // A fresh timestamped path on each capture keeps an earlier photo file from being
            // overwritten.
            String tempFilePath = getTempFilePath();
            tempFile = new File(tempFilePath);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getApplicationInfo().packageName + ".fileprovider", tempFile));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            }
            // The part's request code travels with the camera intent and comes back unchanged in
            // onActivityResult.
            startActivityForResult(intent, requestCode);
        } else {
            // Uses PERMISSION_CAMERA_REQUEST_CODE (18), which belongs to the permission callback
            // and is separate from the activity-result codes.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE); // 未授权时请求相机权限
        }
    }

    // 以时间戳生成缓存文件路径
    private String getTempFilePath() {
        // Gives a path of the form <cacheDir>/<millis>.jpg. Two calls within the same millisecond
        // would return the same path.
        return getCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
    }

    //权限结果返回码
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 18;

    /**
     * mContext is set and the views are bound before initView, because initView reads and changes
     * the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_use_car_check);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler is set to null here; an upload reply that arrives after this and takes the
        // null-path branch shows no toast.
        handler = null;
    }

    /**
     * 控件相关
     */
    private void initView() {
        // The "type" and "img_type" extras are required: equals() is called on them directly, so a
        // missing extra throws a NullPointerException here.
        type = getIntent().getStringExtra("type");

        if (type.equals("1")) {
            tvTitle.setText("用车检查");
        } else if (type.equals("2")) {
            tvTitle.setText("还车检查");
        }
        // type1 and type2 are not checked here; they are only passed on as the "type" form field
        // of each upload.
        type1 = getIntent().getStringExtra("type1");
        type2 = getIntent().getStringExtra("type2"); // 定损照片
        img_type = getIntent().getStringExtra("img_type");
        order_id = getIntent().getStringExtra("orderId");
        car_id = getIntent().getStringExtra("carId");
        LogUtils.e("用车前检查intent.String--" + type1 + " - " + img_type + " - " + order_id + " - " + car_id);
        // When img_type is "true", the tyre step is skipped and the screen opens on the damage
        // step. It makes the same view changes as tapping tv_next.
        if (img_type.equals("true")) {
            linear_daojishi.setVisibility(View.GONE);
            tvTitle1.setBackgroundColor(getResources().getColor(R.color.color_grey_e2));
            tvTitle1.setTextColor(getResources().getColor(R.color.grey_text));
            tvTitle2.setBackgroundColor(getResources().getColor(R.color.color_green));
            tvTitle2.setTextColor(getResources().getColor(R.color.white));
            linearTpcar.setVisibility(View.GONE);
            linearLoss.setVisibility(View.VISIBLE);
        } else {
            // The countdown layout is shown only for a return check that still needs tyre photos.
            if (type.equals("2")) {
                linear_daojishi.setVisibility(View.VISIBLE);
            }
            LogUtils.e("需要上传图片--");
        }
    }


    /**
     * Each body-part or tyre control sets request_type and requestCode and then calls camera().
     * The two values must be set before camera(), because the result handler reads them later.
     */
    @OnClick({R.id.ll_back, R.id.tv_next, R.id.tv_next1, R.id.frame_left_q, R.id.frame_left_h,
            R.id.frame_right_q, R.id.frame_right_h, R.id.tv_zuo_hsj, R.id.tv_qian_bxg, R.id.tv_you_hsj, R.id.tv_zuo_qc, R.id.tv_zuo_ql, R.id.tv_zuo_cm, R.id.tv_zuo_hl,
            R.id.tv_zuo_hc, R.id.tv_you_qc, R.id.tv_you_ql, R.id.tv_you_cm, R.id.tv_you_hl, R.id.tv_you_hc, R.id.tv_houbeixiang,
            R.id.tv_houbaoxian, R.id.tv_yinqinggai})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Moves from the tyre step to the damage step by swapping the highlighted title and
            // the visible layout. upLoad2Server enables this button once all four tyre paths are
            // set.
            case R.id.tv_next://下一步
                tvTitle1.setBackgroundColor(getResources().getColor(R.color.color_grey_e2));
                tvTitle1.setTextColor(getResources().getColor(R.color.grey_text));
                tvTitle2.setBackgroundColor(getResources().getColor(R.color.color_green));
                tvTitle2.setTextColor(getResources().getColor(R.color.white));
                linearTpcar.setVisibility(View.GONE);
                linearLoss.setVisibility(View.VISIBLE);
                break;
            // Submits whatever paths have been collected so far; nothing here checks that any
            // photos exist.
            case R.id.tv_next1://点击拍照完成
                newUpCarPic();
                break;
            case R.id.frame_left_q:
                request_type = 1;
                requestCode = CAMERA_REQUEST_CODE_LQ;
                camera(requestCode);
                break;
            case R.id.frame_left_h:
                request_type = 2;
                requestCode = CAMERA_REQUEST_CODE_LH;
                camera(requestCode);
                break;
            case R.id.frame_right_q:
                request_type = 3;
                requestCode = CAMERA_REQUEST_CODE_RQ;
                camera(requestCode);
                break;
            case R.id.frame_right_h:
                request_type = 4;
                requestCode = CAMERA_REQUEST_CODE_RH;
                camera(requestCode);
                break;
            case R.id.tv_zuo_hsj:
                request_type = 6;
                requestCode = CAMERA_REQUEST_CODE_ZHSJ;
                camera(requestCode);
                break;
            case R.id.tv_qian_bxg:
                request_type = 7;
                requestCode = CAMERA_REQUEST_CODE_QBXG;
                camera(requestCode);
                break;
            case R.id.tv_you_hsj:
                request_type = 8;
                requestCode = CAMERA_REQUEST_CODE_YHSJ;
                camera(requestCode);
                break;
            case R.id.tv_zuo_qc:
                request_type = 9;
                requestCode = CAMERA_REQUEST_CODE_ZQC;
                camera(requestCode);
                break;
            // From here on, request_type keeps counting 10 to 21 while the request codes jump to
            // 16 to 33.
            case R.id.tv_zuo_ql:
                request_type = 10;
                requestCode = CAMERA_REQUEST_CODE_ZQL;
                camera(requestCode);
                break;
            case R.id.tv_zuo_cm:
                request_type = 11;
                requestCode = CAMERA_REQUEST_CODE_ZCM;
                camera(requestCode);
                break;
            case R.id.tv_zuo_hl:
                request_type = 12;
                requestCode = CAMERA_REQUEST_CODE_ZHL;
                camera(requestCode);
                break;
            case R.id.tv_zuo_hc:
                request_type = 13;
                requestCode = CAMERA_REQUEST_CODE_ZHC;
                camera(requestCode);
                break;
            case R.id.tv_you_qc:
                request_type = 14;
                requestCode = CAMERA_REQUEST_CODE_YQC;
                camera(requestCode);
                break;
            case R.id.tv_you_ql:
                request_type = 15;
                requestCode = CAMERA_REQUEST_CODE_YQL;
                camera(requestCode);
                break;
            case R.id.tv_you_cm:
                request_type = 16;
                requestCode = CAMERA_REQUEST_CODE_YCM;
                camera(requestCode);
                break;
            case R.id.tv_you_hl:
                request_type = 17;
                requestCode = CAMERA_REQUEST_CODE_YHL;
                camera(requestCode);
                break;
            case R.id.tv_you_hc:
                request_type = 18;
                requestCode = CAMERA_REQUEST_CODE_YHC;
                camera(requestCode);
                break;
            case R.id.tv_houbeixiang:
                request_type = 19;
                requestCode = CAMERA_REQUEST_CODE_HBX;
                camera(requestCode);
                break;
            case R.id.tv_houbaoxian:
                request_type = 20;
                requestCode = CAMERA_REQUEST_CODE_HBXG;
                camera(requestCode);
                break;
            case R.id.tv_yinqinggai:
                request_type = 21;
                requestCode = CAMERA_REQUEST_CODE_YQG;
                camera(requestCode);
                break;
        }
        // Reports every click, whichever branch ran, to the Sensors Data click tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the order id, the check type and both photo lists joined with commas. An empty list
     * joins to an empty string. A failed request is only logged and the activity stays open.
     */
    private void newUpCarPic() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", order_id);
        params.put("type", type);
        params.put("carPics", TextUtils.join(",", picList));
        params.put("damageCarPics", TextUtils.join(",", damageCarPics));
        CarService.getInstance().newUpCarPic(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("上传取还车照片请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String response) {
                LogUtils.e("上传取还车照片请求数据--" + response);
                // Both check types end the same way: RESULT_OK is returned to the caller and the
                // activity closes. Any other type value leaves the screen open even though the
                // request succeeded.
                if (type.equals("1")) {
                    Intent map=new Intent();
                    map.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    setResult(RESULT_OK,map);
                    finish();
                } else if (type.equals("2")) {
                    Intent map=new Intent();
                    map.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    setResult(RESULT_OK,map);
                    finish();
                }
            }
        });

    }

    /**
     * 按照EXIF方向信息旋转图片
     *
     * @param absolutePath
     * @return
     */
    private Bitmap resetOrientation(String absolutePath) {
        // Decodes the whole file at full size and then applies the rotation read from EXIF. If
        // decoding returns null, createBitmap throws, and the caller's catch block handles that.
        Bitmap bt = null;
        int degree = 0;
        Matrix imgMatrix = new Matrix();
        bt = BitmapFactory.decodeFile(absolutePath);
        ExifInterface exifInterface = null;
        try {
            // If EXIF cannot be read, exifInterface stays null, degree stays 0, and the image is
            // copied unrotated.
            exifInterface = new ExifInterface(absolutePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            // ORIENTATION_NORMAL is returned when the tag is absent, which matches no case below.
            degree = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }

        // Only 90, 180 and 270 are handled. The mirrored values fall through with an
        // identity matrix, and the image stays as stored.
        switch (degree) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                imgMatrix.postRotate(90f);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                imgMatrix.postRotate(270f);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                imgMatrix.postRotate(180f);
                break;
        }
        // Makes a new bitmap of the same size through the matrix, e.g. a 4000x3000 shot tagged
        // ROTATE_90 comes out 3000x4000. The true flag turns on filtering while rotating.
        bt = Bitmap.createBitmap(bt, 0, 0, bt.getWidth(), bt.getHeight(), imgMatrix, true);//旋转后生成新图片。
        return bt;
    }

    /**
     * Whether a capture succeeded is judged from tempFile on disk, not from resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the part codes are handled here; any other request code goes straight to super.
        if (requestCode == CAMERA_REQUEST_CODE_LQ ||
                requestCode == CAMERA_REQUEST_CODE_LH ||
                requestCode == CAMERA_REQUEST_CODE_RQ ||
                requestCode == CAMERA_REQUEST_CODE_RH ||
                requestCode == CAMERA_REQUEST_CODE_ZHSJ ||
                requestCode == CAMERA_REQUEST_CODE_QBXG ||
                requestCode == CAMERA_REQUEST_CODE_YHSJ ||
                requestCode == CAMERA_REQUEST_CODE_ZQC ||
                requestCode == CAMERA_REQUEST_CODE_ZQL ||
                requestCode == CAMERA_REQUEST_CODE_ZCM ||
                requestCode == CAMERA_REQUEST_CODE_ZHL ||
                requestCode == CAMERA_REQUEST_CODE_ZHC ||
                requestCode == CAMERA_REQUEST_CODE_YQC ||
                requestCode == CAMERA_REQUEST_CODE_YQL ||
                requestCode == CAMERA_REQUEST_CODE_YCM ||
                requestCode == CAMERA_REQUEST_CODE_YHL ||
                requestCode == CAMERA_REQUEST_CODE_YHC ||
                requestCode == CAMERA_REQUEST_CODE_HBX ||
                requestCode == CAMERA_REQUEST_CODE_HBXG ||
                requestCode == CAMERA_REQUEST_CODE_YQG
        ) {
            // If the camera left no file behind, the method returns here without calling super and
            // without uploading.
            if (tempFile != null && !tempFile.exists())
                return;
            // img_path stays null if anything in the try block fails, but that path returns before
            // any upload.
            String img_path = null;
            /* 此处这段代码的作用是获取拍照返回的图片文件 */
            try {
                // 将拍照返回的图片文件转换为Bitmap格式
                if (tempFile != null) {
                    bitmap = resetOrientation(tempFile.getPath());
                }
                // The rotated JPEG goes to its own new cache file, so the raw camera file and the
                // uploaded file are different paths.
                img_path = getTempFilePath();
                File file = new File(img_path);
                OutputStream outputStream = new FileOutputStream(file);
                // Recompressed as JPEG at quality 80 before upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                super.onActivityResult(requestCode, resultCode, data);
                return;
            } finally {
                // Runs on both the success and failure paths, so the full-size bitmap is freed
                // once its JPEG has been written.
                try {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Value 5 is never assigned, so these two checks never both pass. Tyres go up with
            // type1 and body parts with type2.
            if (request_type < 5) {
                upLoad2Server(img_path, type1); // 取车,还车前照片
            }
            if (request_type > 5) {
                // Marks the part's button as photographed before its upload begins; the mark stays
                // even if that upload then fails.
                if (request_type == 6) {
                    tvZuoHsj.setBackgroundResource(R.mipmap.img_mirror_left_o);
                    tvZuoHsj.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 7) {
                    tvQianBxg.setBackgroundResource(R.mipmap.img_bumper_q_o);
                    tvQianBxg.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 8) {
                    tvYouHsj.setBackgroundResource(R.mipmap.img_mirror_right_o);
                    tvYouHsj.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 9) {
                    tvZuoQc.setBackgroundResource(R.mipmap.img_left_o);
                    tvZuoQc.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 10) {
                    tvZuoQl.setBackgroundResource(R.mipmap.img_left_o);
                    tvZuoQl.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 11) {
                    tvZuoCm.setBackgroundResource(R.mipmap.img_left_o);
                    tvZuoCm.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 12) {
                    tvZuoHl.setBackgroundResource(R.mipmap.img_left_o);
                    tvZuoHl.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 13) {
                    tvZuoHc.setBackgroundResource(R.mipmap.img_left_o);
                    tvZuoHc.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 14) {
                    tvYouQc.setBackgroundResource(R.mipmap.img_right_o);
                    tvYouQc.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 15) {
                    tvYouQl.setBackgroundResource(R.mipmap.img_right_o);
                    tvYouQl.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 16) {
                    tvYouCm.setBackgroundResource(R.mipmap.img_right_o);
                    tvYouCm.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 17) {
                    tvYouHl.setBackgroundResource(R.mipmap.img_right_o);
                    tvYouHl.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 18) {
                    tvYouHc.setBackgroundResource(R.mipmap.img_right_o);
                    tvYouHc.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 19) {
                    tvHoubeixiang.setBackgroundResource(R.mipmap.img_trunk_o);
                    tvHoubeixiang.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 20) {
                    tvHoubaoxian.setBackgroundResource(R.mipmap.img_bumper_h_o);
                    tvHoubaoxian.setTextColor(getResources().getColor(R.color.white));
                } else if (request_type == 21) {
                    tvYinQingGai.setBackgroundResource(R.drawable.bg_radius_orange6);
                    tvYinQingGai.setTextColor(getResources().getColor(R.color.white));
                }
                // Every body part shares the type2 upload type; the server reply only appends a
                // path to damageCarPics.
                upLoad2Server(img_path, type2); // 车损照片
            }
        }
        // Reached for successful captures and for request codes outside the part set.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //图片上传
    private void upLoad2Server(String pathname, String type) {
        showLoading();
        final int uploadType = request_type;
        // The cached session id is sent as a JSESSIONID cookie header with the upload.
        String sessionId = CacheUtil.getInstance().getCookie(this);
        Map<String, String> params = new HashMap<>();
        // Fixed form fields are sent with every upload, together with the per-call type and the
        // order and car ids.
        params.put("visitSource","3");
        params.put("comCode",YwxConstant.comCode);
        params.put("versionCode","55");
        params.put("type", type);
        params.put("orderId", order_id);
        params.put("carId", car_id);
        File file = new File(pathname);
        PostFormBuilder post = OkHttpUtils.post();
        post.url(YwxUrls.baseUrl + "/file/uploadPicture");
        post.addHeader("Cookie", "JSESSIONID=" + sessionId);
        // The file goes in the multipart field "file" under its own cache file name.
        post.addFile("file", file.getName(), file);
        post.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hiddenLoading();
                LogUtils.e("图片上传请求失败--" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                hiddenLoading();
                LogUtils.e("图片上传请求数据--" + response);
                // The reply is parsed with Gson. Status code "ic0001" counts as success; any other
                // code shows the server's message as a toast.
                UpLoadPictureBean bean = new Gson().fromJson(response, UpLoadPictureBean.class);
                if (bean.getStatus().getCode().equals("ic0001")) {
                    // uploadType is taken when the upload starts, so a tap on another part before
                    // the reply comes does not change the slot this result is filed under.
                    if (uploadType == 1) {
                        // On a slot's first upload str_camera1 is null, and removing null from the
                        // list changes nothing.
                        picList.remove(str_camera1);
                        // Only the first entry of the returned data list is used.
                        str_camera1 = bean.getData().get(0).getRelativePath();
                        if (str_camera1 != null) {
                            // Retaking a tyre photo replaces the earlier path of that slot in
                            // picList, so carPics lists at most four paths.
                            picList.add(str_camera1);
                            tvLeftQ.setVisibility(View.GONE);
                            // Clears the placeholder background and shows the local file through
                            // Glide, not the uploaded copy.
                            img_left_q.setBackgroundResource(0);
                            GlideUtils.setPath(UseCarCheckActivity.this, img_left_q, file);
                        } else {
                            // A success status with no path is reported through the handler as a
                            // retry prompt; the slot stays null, so tvNext stays disabled.
                            if (handler != null) handler.sendMessage(HandlerUtil.createMessage(Show_Toast, "左前轮图片上传失败，请重新上传"));
                        }
                    } else if (uploadType == 2) {
                        picList.remove(str_camera2);
                        str_camera2 = bean.getData().get(0).getRelativePath();
                        if (str_camera2 != null) {
                            picList.add(str_camera2);
                            tvLeftH.setVisibility(View.GONE);
                            img_left_h.setBackgroundResource(0);
                            GlideUtils.setPath(UseCarCheckActivity.this, img_left_h, file);
                        } else {
                            if (handler != null) handler.sendMessage(HandlerUtil.createMessage(Show_Toast, "左后轮图片上传失败，请重新上传"));
                        }
                    } else if (uploadType == 3) {
                        picList.remove(str_camera3);
                        str_camera3 = bean.getData().get(0).getRelativePath();
                        if (str_camera3 != null) {
                            picList.add(str_camera3);
                            tvRightQ.setVisibility(View.GONE);
                            img_right_q.setBackgroundResource(0);
                            GlideUtils.setPath(UseCarCheckActivity.this, img_right_q, file);
                        } else {
                            if (handler != null) handler.sendMessage(HandlerUtil.createMessage(Show_Toast, "右前轮图片上传失败，请重新上传"));
                        }
                    } else if (uploadType == 4) {
                        picList.remove(str_camera4);
                        str_camera4 = bean.getData().get(0).getRelativePath();
                        if (str_camera4 != null) {
                            picList.add(str_camera4);
                            tvRightH.setVisibility(View.GONE);
                            img_right_h.setBackgroundResource(0);
                            GlideUtils.setPath(UseCarCheckActivity.this, img_right_h, file);
                        } else {
                            if (handler != null) handler.sendMessage(HandlerUtil.createMessage(Show_Toast, "右后轮图片上传失败，请重新上传"));
                        }
                    } else {
                        // Any request_type other than 1 to 4 counts as a body-part photo.
                        damageCarPics.add(bean.getData().get(0).getRelativePath());
                    }
                    // Checked after every successful upload, including part uploads, so the button
                    // is enabled as soon as the fourth tyre path arrives. Nothing here disables it
                    // again.
                    if (!TextUtils.isEmpty(str_camera1) &&
                            !TextUtils.isEmpty(str_camera2) &&
                            !TextUtils.isEmpty(str_camera3) &&
                            !TextUtils.isEmpty(str_camera4)) {
                        tvNext.setEnabled(true);
                        tvNext.setBackgroundResource(R.drawable.bg_radius_green24);
                    }
                } else {
                    // Shows the server's status message directly; the slot and lists stay
                    // unchanged.
                    ToastUtils.showToast(UseCarCheckActivity.this, bean.getStatus().getMsg());
                }
            }
        });
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so toasts are shown on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what equals Show_Toast are handled; obj must be the toast text
            // as a String.
            if (msg.what == Show_Toast) {
                ToastUtils.showToast(mContext, (String) msg.obj);
            }
        }
    };
    /**
     * Message code for toast requests; HandlerUtil.createMessage takes it as the what value.
     */
    private int Show_Toast = 0;

}
