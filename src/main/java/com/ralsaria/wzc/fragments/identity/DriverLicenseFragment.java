/*
 * Lets the user supply driver license photos, either the two pages of an ordinary license or one
 * electronic license image, and submits them for verification. On creation it loads the user's
 * saved pictures through getUserInfo. Tapping a picture records the target page in idCardType and
 * opens a dialog offering the gallery or the camera; the result returns in onActivityResult, is
 * uploaded by upLoadCardImgToYwxServer, and the returned relative path is stored in idCardPic,
 * idCardPic2 or idCardPic3. View updates go through the handler, and checkFinishUploadIdCardImg
 * enables the next button once the current license type has every picture it needs.
 * startVerifyDlCard then sends those paths.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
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

/**
 * Click listener for the picture views, the two tab views and the next button; onClick dispatches
 * on view id.
 */
public class DriverLicenseFragment extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.tv_general)
    TextView tv_general;
    @BindView(R.id.tv_electronic)
    TextView tv_electronic;
    @BindView(R.id.ll_general)
    LinearLayout ll_general;
    @BindView(R.id.ll_electronic)
    LinearLayout ll_electronic;
    @BindView(R.id.iv_id_front)
    ImageView iv_id_front; // 主页
    @BindView(R.id.iv_id_back)
    ImageView iv_id_back; // 副页
    @BindView(R.id.iv_driver_card_e)
    ImageView iv_driver_card_e; // 电子驾驶证
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_id_front)
    LinearLayout ll_id_front;
    @BindView(R.id.ll_id_back)
    LinearLayout ll_id_back;
    @BindView(R.id.ll_driver_card_e)
    LinearLayout ll_driver_card_e;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private int  result_from_photo = 1;
    private int  result_from_camera = 2;
    private Context mContext = null;
    /**
     * checkFinishUploadIdCardImg reads this to decide which pictures are required, and
     * startVerifyDlCard reads it to decide which parameters to send.
     */
    private int driverType = 1; // 默认普通驾驶证 2电子驾驶证
    @BindView(R.id.rl_id_back)
    RelativeLayout rl_id_back;

    @BindView(R.id.et_card_num)
    EditText et_card_num;

    private JsonObject ocrObj = null;

    /**
     * Path of the file the camera is asked to write; it is set in getPictureFromCamera and read
     * back in onActivityResult, so it must survive between the two calls.
     */
    private String  filePath = null;

    /**
     * While true, taps on the picture views are only tracked and no picture dialog opens.
     */
    private boolean isAuth = false;

    /**
     * what codes for handler messages; each one selects a branch in handleMessage.
     */
    private final int Handler_Toast = 201;

    private final int Handler_Show_Image = 202;

    private final int Handler_Check_Status = 203;

    private final int Handler_Show_Image_Header = 204;
    private final int Handler_Show_Image_Nation = 205;
    private final int Handler_Driver_Nub = 206;
    private final int Handler_Show_Image_Electronic = 207;

    private String appFaceRegis;
    /*** 主页 副页照片上传*/
    private String idCardPic;
    private String idCardPic2;
    // 电子证件照片
    private String idCardPic3;
    /**
     * Set by onClick before the dialog opens; getIDCardType and upLoadCardImgToYwxServer read it
     * to know which picture an upload is for.
     */
    private Picture_Type idCardType;
    enum Picture_Type{
        Header, National, ELECTRONIC;
    }

    private SelectPictureDialog selectPictureDialog = null;

    private SelectPictureDialog.SelectPictureDialogType dialogType;

    /**
     * Callbacks post their results here, so view changes run on the thread that created the
     * handler rather than in the callbacks themselves.
     */
    private Handler handler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Handler_Toast){
                showToast((String)msg.obj);
            }
            else if (msg.what == Handler_Show_Image){
                // The target side travels with the message in arg1, so a new upload target chosen
                // in between does not change where the picture lands.
                String filePath = (String)msg.obj;
                // arg1 is set in upLoadCardImgToYwxServer: 1 for the main page, 2 for the second
                // page, 3 for the electronic license; 0 matches no branch, so nothing is shown.
                if (msg.arg1 == 1){
                    Glide.with(getActivity()).load(filePath).into(iv_id_front);
                }else if (msg.arg1 == 2){
                    Glide.with(getActivity()).load(filePath).into(iv_id_back);
                }
                else if (msg.arg1 == 3){
                    Glide.with(getActivity()).load(filePath).into(iv_driver_card_e);
                }
            }
            else if (msg.what == Handler_Check_Status){
                // Sent right after the show message, so placeholders and the button update once
                // the new path is stored.
                checkFinishUploadIdCardImg();
            }
            else if (msg.what == Handler_Show_Image_Header){
                String picHeaderPath = (String)msg.obj;
                Glide.with(getActivity()).load(picHeaderPath).into(iv_id_front);

                checkFinishUploadIdCardImg();//显示主页照片
            }
            else if (msg.what == Handler_Show_Image_Nation){
                String picHeaderPath = (String)msg.obj;
                Glide.with(getActivity()).load(picHeaderPath).into(iv_id_back);

                checkFinishUploadIdCardImg();//显示副页照片
            }else if (msg.what == Handler_Show_Image_Electronic){
                String driverCardPic3 = (String)msg.obj;
                Glide.with(getActivity()).load(driverCardPic3).into(iv_driver_card_e);

                checkFinishUploadIdCardImg();//显示电子驾驶证照片
            }else if( msg.what == Handler_Driver_Nub ){
                String archivesNumber = (String)msg.obj;
                et_card_num.setText( archivesNumber );
            }
        }
    };

    /**
     * Recomputes placeholder visibility and the next button from the three stored paths; it reads
     * only fields, so it can run after any change to them.
     */
    private void checkFinishUploadIdCardImg(){
        // Hides all placeholders first, then shows again only those whose picture is still empty,
        // so a placeholder never stays visible after its picture arrives.
        ll_id_front.setVisibility(View.GONE);
        ll_id_back.setVisibility(View.GONE);
        ll_driver_card_e.setVisibility( View.GONE );
        if (TextUtils.isEmpty(idCardPic)){
            ll_id_front.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(idCardPic2)){
            ll_id_back.setVisibility(View.VISIBLE);
        }
        if( TextUtils.isEmpty( idCardPic3 )){
            ll_driver_card_e.setVisibility( View.VISIBLE );
        }
        // Selected and enabled are set together because startVerifyDlCard checks isSelected. For
        // example, an ordinary license with idCardPic set and idCardPic2 empty leaves the button
        // disabled; an electronic license needs only idCardPic3.
        if( driverType == 1 ) {
            if (TextUtils.isEmpty(idCardPic) || TextUtils.isEmpty(idCardPic2)) {
                tvNext.setEnabled(false);
                tvNext.setSelected(false);
            } else {
                tvNext.setEnabled(true);
                tvNext.setSelected(true);
            }
        }else if( driverType == 2 ){
            if( TextUtils.isEmpty(idCardPic3) ){
                tvNext.setEnabled(false);
                tvNext.setSelected(false);
            }else{
                tvNext.setEnabled(true);
                tvNext.setSelected(true);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the hosting activity as the context for building the FileProvider URI.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identity_driverlicense, container, false);
        // Binds the annotated view fields; initViews and everything after it need them bound.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Arguments are optional; without them appFaceRegis stays null.
        if( bundle != null ) {
            appFaceRegis = bundle.getString( "appFaceRegis" );
        }

        initViews();
        initData();
        return view;
    }

    /**
     * Starts on the ordinary license tab with the next button disabled until pictures are known.
     */
    private void initViews() {
        // 初始状态加载普通页面
        tv_general.setSelected( true );
        ll_general.setVisibility( View.VISIBLE );
        ll_electronic.setVisibility( View.GONE );
        tvNext.setEnabled(false);
    }

    private void initData() {
        // The only start-up data step: it fills in pictures the user already has.
        getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_id_front:
                // The early return skips the tracking call at the end of onClick, so the click is
                // tracked here before returning.
                if (isAuth){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                idCardType = Picture_Type.Header;
                showSelectPictureDialog();
                break;
            case R.id.iv_id_back:
                if (isAuth){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                idCardType = Picture_Type.National;
                showSelectPictureDialog();
                break;
            case R.id.iv_driver_card_e:
                if ( isAuth ){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                idCardType = Picture_Type.ELECTRONIC;
                showSelectPictureDialog();
                break;
            case R.id.tv_next:
                startVerifyDlCard();
                break;
            // The tab buttons change only driverType and which layout is visible; the stored
            // picture paths are kept.
            case R.id.tv_general: // 普通页面
                driverType = 1;
                tv_general.setSelected( true );
                tv_electronic.setSelected( false );
                ll_general.setVisibility( View.VISIBLE );
                ll_electronic.setVisibility( View.GONE );
                break;
            case R.id.tv_electronic: // 电子驾驶证
                driverType = 2;
                tv_general.setSelected( false );
                tv_electronic.setSelected( true );
                ll_general.setVisibility( View.GONE );
                ll_electronic.setVisibility( View.VISIBLE );
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the dialog once and reuses it; its callback records dialogType so
     * methodRequiresTwoPermission can resume the same source after a permission grant.
     */
    private void showSelectPictureDialog(){
        if (selectPictureDialog == null){
            selectPictureDialog  = new SelectPictureDialog(getActivity(), new SelectPictureDialog.SelectPictureDialogInterface() {
                @Override
                public void onClick(SelectPictureDialog.SelectPictureDialogType type) {
                    dialogType = type;
                    if (type == SelectPictureDialog.SelectPictureDialogType.PHOTO){ //相册获取
                        getPictureFromPhoto();
                    } else if (type == SelectPictureDialog.SelectPictureDialogType.CAMERA){
                        getPictureFromCamera(); //拍照获取
                    }
                }
            });
        }
        // Guards against showing the dialog twice when it is already on screen.
        if (!selectPictureDialog.isShowing()){
            selectPictureDialog.show();
        }

    }

    /**
     * Opens the system image picker for a gallery pick, whose result returns with
     * result_from_photo.
     */
    private void getPictureFromPhoto(){
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (getActivity()!=null){
            // When storage permissions are missing, only the request is made in this call and the
            // picker does not open.
            if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
                EasyPermissions.requestPermissions(this, "拍照需要使用您的摄像头权限", 10002, perms);
            }else{
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, result_from_photo);

                // The dialog is dismissed only once the picker actually starts, so it stays up
                // while permissions are requested.
                selectPictureDialog.dismiss();
            }
        }

    }

    /**
     * Called by EasyPermissions once every permission for PER_CAMERA_CODE is granted; it repeats
     * the source choice the user made in the dialog.
     */
    @AfterPermissionGranted(PermissionUtils.PER_CAMERA_CODE)
    private void methodRequiresTwoPermission() {
        if (dialogType == SelectPictureDialog.SelectPictureDialogType.PHOTO){
            getPictureFromPhoto();
        } else {
            getPictureFromCamera();
        }


    }

    /**
     * Builds a plain Message carrying what and a string payload.
     */
    private Message createMessage(int what, String obj){
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        return  msg;
    }

    /**
     * Submits the stored picture paths; the isSelected guard means it only sends once
     * checkFinishUploadIdCardImg has found every required picture.
     */
    private void startVerifyDlCard(){
        if ( !tvNext.isSelected() ) return;
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The ordinary license sends both page paths and the archive number typed or filled into
        // et_card_num; the electronic license sends only idCardPic3 as dlPic.
        if( driverType == 1 ) { // 普通驾驶证上传
            params.put("type", "2"); // 2代表这种类型，下面pic 分别上传主副页
            params.put("dlPic", idCardPic);
            params.put("dlPic2", idCardPic2);
            params.put("driveArchivesNumber", et_card_num.getText().toString() );
        }else { // 电子驾驶证
            params.put("type", "7"); // 7代表电子驾驶证
            params.put("dlPic", idCardPic3);
        }
        params.put("source", "3");
        UserService.getInstance().idCardUpload(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                hiddenLoading();
                handler.sendMessage(createMessage(Handler_Toast,  "证件审核失败"+errorMsg));

                LogUtils.e("上传驾驶证正反照片请求失败--" + errorMsg);
            }

            @Override
            protected void onSuccess(Call call, String jsonData) {
                hiddenLoading();
                LogUtils.e("上传驾驶证正反照片请求数据--" + jsonData);
                if (!TextUtils.isEmpty(jsonData)){
                    BaseBean basebean = new Gson().fromJson(jsonData, BaseBean.class);
                    // Only the status code ic0001 finishes the activity with RESULT_OK; any other
                    // code shows the server's message and leaves the user on this screen.
                    if (basebean.getStatus().getCode().equals("ic0001")) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }else {
                        showToast(basebean.getStatus().getMsg());
                    }
                }
            }
        });
    }

    /**
     * Maps the current upload target to the type value sent with the file: Header gives "3",
     * National gives "4", ELECTRONIC gives "15", and a null idCardType gives an empty string.
     */
    private String getIDCardType(){
        if (idCardType == Picture_Type.Header){
          return "3";
        }else if (idCardType == Picture_Type.National){
            return "4";
        }
        else if (idCardType == Picture_Type.ELECTRONIC)
        {
            return "15";
        }
        return "";
    }

    /**
     * Loads the user's profile and prefills whichever license pictures and archive number are
     * already stored, so a returning user need not upload again.
     */
    private void getUserInfo(){
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        UserService.getInstance().getUserInfo(params, new YwxOkhttpCallback() {
            @Override
            protected void onFailure(Call call, String errorMsg) {
                LogUtils.e("获取用户详细信息请求失败--" + errorMsg);
                hiddenLoading();
            }

            @Override
            protected void onSuccess(Call call, String jsonData) {
                LogUtils.e("获取用户详细信息请求数据--" + jsonData);
                hiddenLoading();
                if (!TextUtils.isEmpty(jsonData)){
                    // The TypeToken keeps the generic UserInfo type so Gson builds the data object
                    // as UserInfo and the cast below holds.
                    Type type = new TypeToken<ObjectResponse<UserInfo>>() {
                    }.getType();
                    ObjectResponse response = new Gson().fromJson(jsonData, type);
                    if (response != null) {
                        if (response.getStatus().getCode().equals("ic0001")) {
                            UserInfo userInfo = (UserInfo) response.getData();
                            // License type 1 fills only the electronic picture; any other value
                            // fills the two ordinary pages and the archive number.
                            if( userInfo.getDriverLicenseType().intValue() == 1 ){ // 电子驾驶证
                                idCardPic3 = userInfo.getDriverCardPic();
                                if( !TextUtils.isEmpty( idCardPic3 )){
                                    // Setting the field before posting lets the handler's
                                    // checkFinishUploadIdCardImg call see the path already stored.
                                    handler.sendMessage(HandlerUtil.createMessage(Handler_Show_Image_Electronic, idCardPic3));
                                }
                            }else{
                                // 普通驾驶证
                                idCardPic = userInfo.getDriverCardPic();
                                idCardPic2 = userInfo.getDriverCardPic2();
                                if (!TextUtils.isEmpty(idCardPic)){
                                    handler.sendMessage(HandlerUtil.createMessage(Handler_Show_Image_Header, idCardPic));
                                }
                                if (!TextUtils.isEmpty(idCardPic2)){
                                    handler.sendMessage(HandlerUtil.createMessage(Handler_Show_Image_Nation, idCardPic2));
                                }
                                if( !TextUtils.isEmpty( userInfo.getDriveArchivesNumber() )){
                                    handler.sendMessage(HandlerUtil.createMessage(Handler_Driver_Nub, userInfo.getDriveArchivesNumber()) );
                                }
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Uploads one local image for the current target and stores the returned relative path in the
     * matching field.
     */
    private void upLoadCardImgToYwxServer(String filePath){
        // An empty path, for example when the gallery query found no file, ends the upload here
        // after logging.
        if (TextUtils.isEmpty(filePath)){
            LogUtils.e("imagePath is null");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", getIDCardType());
        params.put("filePath", filePath);
        // Captured now because idCardType may change if the user taps another picture before this
        // upload's callback arrives.
        final Picture_Type uploadType = idCardType;
        UploadFileServer.getInstance().upLoadToServer(this, params, new UploadFileServer.UploadFileCallBack() {
            @Override
            public void uploadSuccess(List<UpLoadPictureBean.DataBean> dataList) {//图片上传成功返回

                // Only the first returned item is used; a null or empty list leaves every field
                // and view unchanged.
                if (dataList != null && dataList.size() > 0){
                    UpLoadPictureBean.DataBean bean = dataList.get(0);
                    if (uploadType == Picture_Type.Header){
                        idCardPic = bean.getRelativePath();
                    }else if (uploadType == Picture_Type.National) {
                        idCardPic2 = bean.getRelativePath();
                        // 驾驶证OCR 识别
                        if( !TextUtils.isEmpty( bean.getDriveArchivesNumber() ) ){
                            handler.sendMessage( HandlerUtil.createMessage(Handler_Driver_Nub, bean.getDriveArchivesNumber()) );
                        }
                    }else if( uploadType == Picture_Type.ELECTRONIC ){
                        idCardPic3 = bean.getRelativePath();
                    }
                    // The preview shows the local file just uploaded, not the server path, and
                    // arg1 tells the handler which view receives it.
                    Message showMsg = HandlerUtil.createMessage(Handler_Show_Image, filePath);
                    showMsg.arg1 = uploadType == Picture_Type.Header ? 1
                            : uploadType == Picture_Type.National ? 2
                            : uploadType == Picture_Type.ELECTRONIC ? 3 : 0;
                    handler.sendMessage(showMsg);
                    // Sent after the show message, so the handler refreshes the view before
                    // rechecking the button.
                    handler.sendMessage(HandlerUtil.createMessage(Handler_Check_Status, ""));
                }
            }
        });
    }

    /**
     * Builds a file path in the app cache directory named by the current time in milliseconds with
     * a .jpg suffix; two calls in the same millisecond would return the same name.
     */
    private String getTempFilePath(){
        return getActivity().getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
    }

    private void getPictureFromCamera(){
        String[] perms = {Manifest.permission.CAMERA};
        // Without camera permission it only requests it and returns; methodRequiresTwoPermission
        // retries after the grant.
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, PermissionUtils.PER_CAMERA_TIP, PermissionUtils.PER_CAMERA_CODE, perms);
            return;
        }
        Intent intent = null;
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new file name on each capture, remembered in filePath for onActivityResult.
        filePath = getTempFilePath();
        Uri fileUri = null;
        // From API 24 on, file URIs cannot be handed to another app, so a FileProvider content URI
        // with authority packageName plus .fileprovider is used instead.
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(mContext,
                    getActivity().getApplicationInfo().packageName + ".fileprovider", new File(filePath));
        } else {
            fileUri = Uri.fromFile(new File(filePath));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // Lets the camera app write into the shared URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, result_from_camera);

        selectPictureDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Resolves a gallery URI to a file path through the media DATA column; it returns null with no
     * activity, a null URI, a null cursor, an empty result or a missing column.
     */
    private String getFilePathByUri(Uri uri){
        String imagePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        if (getActivity() != null && uri != null){
            Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null){
                int columIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columIndex >= 0) {
                    imagePath = cursor.getString(columIndex);
                }
                // The cursor is closed on every path where it was opened before the value is
                // returned.
                cursor.close();
                return imagePath;
            }
        }
        return imagePath;
    }

    /**
     * Decodes the photo and rotates it to match its EXIF orientation. Only the 90, 180 and 270
     * degree tags rotate; other tags, or EXIF that cannot be read (orientation 0), leave the image
     * as it is.
     */
    private Bitmap resetOrientation(String picurl) {
        Matrix matrix =  new Matrix();
        Bitmap bitmap = BitmapFactory.decodeFile(picurl);
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(picurl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = 0;
        if (exifInterface!=null){
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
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
        // Copies the bitmap through the matrix with filtering on; a 90 degree tag on a 4000 by
        // 3000 image yields 3000 by 4000, and an identity matrix keeps the size.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results fall through to the super call with nothing uploaded.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == result_from_photo) {
                // The gallery path comes from the media store query and may be null, which the
                // upload step handles by returning.
                String path = getFilePathByUri(data.getData());
                upLoadCardImgToYwxServer(path);
            } else if (requestCode == result_from_camera) {
                // The camera file is decoded, turned upright, and written to a second temp file as
                // JPEG at quality 80; that new file, not the raw capture, is uploaded.
                Bitmap bmp = resetOrientation(filePath);
                String newFilePath = getTempFilePath();
                try {
                    File file = new File(newFilePath);
                    OutputStream out = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                upLoadCardImgToYwxServer(newFilePath);
            }
        }
        // Passed on for every request code and result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
