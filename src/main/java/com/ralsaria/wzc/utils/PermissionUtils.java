/*
 * Checks runtime permissions through EasyPermissions and either asks for them or, once they are
 * held, opens the gallery picker or the camera. The location overloads for a fragment and an
 * activity choose one of two rationale texts by type. The generic overloads send a platform
 * ActivityCompat request and return whether the permissions were already held. The Activity
 * overload that takes a file path ties request codes to actions: PER_STORAGE_CODE picks an image
 * and PER_CAMERA_CODE captures a photo into filePath. After a later grant nothing here starts the
 * intent, so the result handler must call newIntent with the same code.
 */
package com.ralsaria.wzc.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.base.BaseFragment;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {

    /**
     * Each code serves as both the permission request code and the activity request code, because
     * newIntent passes the same requestCode on to startActivityForResult.
     */
    public static final int PER_LOCATION_CODE = 10000;
    public static final int PER_STORAGE_CODE = 10001;
    public static final int PER_CAMERA_CODE = 10002;
    public static final String PER_LOCATION_TIP1 = "地图需要使用您的位置权限";
    public static final String PER_LOCATION_TIP2 = "用车需要使用您的位置权限";
    public static final String PER_STORAGE_TIP = "相册需要访问您的存储文件";
    public static final String PER_CAMERA_TIP = "拍照需要使用您的摄像头权限";

    //判断位置权限是否开启
    public static boolean locPermissionEnable(Context context) {
        // Only fine location is checked, so a device with only coarse location granted reports
        // false.
        if(!EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)){
            return false;
        }else {
            return true;
        }
    }
    //请求位置权限
    public static void requestLocPermissions(BaseFragment context, int type) {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The check uses the fragment's mContext field, while EasyPermissions receives the
        // fragment itself so the request is made on its behalf. A type of 1 picks the map text,
        // and any other value picks the car-use text.
        if(!EasyPermissions.hasPermissions(context.mContext,perms)){
            EasyPermissions.requestPermissions(context, type == 1 ? PER_LOCATION_TIP1 :PER_LOCATION_TIP2, PER_LOCATION_CODE, perms);
        }
    }

    public static void requestLocPermissions(BaseActivity context, int type) {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if(!EasyPermissions.hasPermissions(context,perms)){
            EasyPermissions.requestPermissions(context, type == 1 ? PER_LOCATION_TIP1 :PER_LOCATION_TIP2, PER_LOCATION_CODE, perms);
        }
    }

    /**
     * Returns true when every permission in perms is already held. Otherwise it starts the system
     * request with no rationale and returns false, and the outcome arrives later in
     * onRequestPermissionsResult under requestCode.
     */
    public static boolean requestPermissions(BaseActivity context, String[] perms, int requestCode) {
        if(!EasyPermissions.hasPermissions(context,perms)){
            ActivityCompat.requestPermissions(context, perms, requestCode);
            return false;
        }else {
            return true;
        }
    }

    public static boolean requestPermissions(BaseFragment context, String[] perms, int requestCode) {
        if(!EasyPermissions.hasPermissions(context.getContext(),perms)){
            // The request goes through the host activity rather than the fragment, so the
            // activity's onRequestPermissionsResult receives the outcome.
            ActivityCompat.requestPermissions(context.getActivity(), perms, requestCode);
            return false;
        }else {
            return true;
        }
    }

    public static void requestPermissions(Activity context, String[] perms, int requestCode,String filePath) {
        if(!EasyPermissions.hasPermissions(context,perms)){
            // Request codes other than the camera and storage ones leave the rationale text empty.
            String content="";
            if(requestCode==PER_CAMERA_CODE){
                content=PER_CAMERA_TIP;
            }else if (requestCode==PER_STORAGE_CODE){
                content=PER_STORAGE_TIP;
            }
            EasyPermissions.requestPermissions(context, content, requestCode, perms);
        }else {
            // The permissions are already held, so the action starts at once. For a code that is
            // neither storage nor camera, newIntent does nothing.
            newIntent(context,requestCode,filePath);
        }
    }

    /**
     * The two checks are separate ifs, but because the codes differ at most one of them fires.
     */
    public static void newIntent(Activity context, int requestCode,String filePath){
        if(requestCode==PER_STORAGE_CODE){
            Intent i = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // setDataAndType sets the same URI again along with an image MIME type, so the picker
            // offers images only.
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            context.startActivityForResult(i, requestCode);
        }
        if(requestCode == PER_CAMERA_CODE){
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(
                        context,
                        context.getApplicationInfo().packageName + ".fileprovider",
                        new File(filePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
            }
            // This flag lets the camera app write the photo into the URI passed as EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            context.startActivityForResult(intent, requestCode);
        }
    }

}
