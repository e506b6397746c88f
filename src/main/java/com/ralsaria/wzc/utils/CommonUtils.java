/*
 * Static helpers the app's screens share: pixel sizes from the display metrics, running work on
 * the main thread through one main-looper Handler, the text for a car's power type and for a
 * failed order submit, and the chooser dialog that routes an album or camera choice into
 * PermissionUtils. That Handler is the only state the class keeps.
 */
package com.ralsaria.wzc.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.NewOrderSubmitBean;
import com.ralsaria.wzc.dialog.SelectPictureDialog;

/**
 * 通用工具: screen sizes, main-thread posting, car power type text, order submit errors and the
 * album/camera chooser.
 */
public class CommonUtils {

    /**
     * Built from the main looper explicitly, so it posts to the main thread no matter which thread
     * loads the class.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3dp at density
        // 1.5 is 4.5, and adding 0.5 gives 5 instead of a truncated 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Runs the task on the main thread: at once when called there, otherwise posted to it.
     */
    public static void runOnUIThread(Runnable task) {
        // On the main thread the task runs before this method returns; from any other thread it
        // runs only once the main loop reaches the post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * 动力类型: "1" is an electric car, any other value a fuel car.
     */
    public static String powerType(String power) {
        return "1".equals(power) ? "电动" : "燃油";
    }

    /**
     * 下单失败提示: shows the text for a failed order submit, as the car detail pages do for the same
     * codes.
     */
    public static void orderHttpStatus(BaseActivity activity, NewOrderSubmitBean bean) {
        // Known codes get fixed text; any other code shows the server's own message.
        String code = bean.getStatus().getCode();
        if ("ec00026".equals(code)) {
            activity.showToast("账号被锁定限制用车");
        } else if ("ec00024".equals(code)) {
            activity.showToast("还车地点不正确");
        } else {
            activity.showToast(bean.getStatus().getMsg());
        }
    }

    /**
     * 选择相册或拍照: the album asks for storage, the camera for the camera permission; the photo is
     * taken into filePath. The activity's onActivityResult gets the result under the permission code.
     */
    public static SelectPictureDialog showDialog(final Activity activity, final String filePath) {
        // showDialog never calls show on the dialog; the caller shows the returned one.
        final SelectPictureDialog dialog = new SelectPictureDialog(activity);
        dialog.setDialogInterface(new SelectPictureDialog.SelectPictureDialogInterface() {
            @Override
            public void onClick(SelectPictureDialog.SelectPictureDialogType type) {
                // Dismissed first, whichever button was pressed; a type other than PHOTO or CAMERA
                // only closes it.
                dialog.dismiss();
                if (type == SelectPictureDialog.SelectPictureDialogType.PHOTO) {
                    // filePath is passed along with both requests, the album one as well as the
                    // camera one.
                    PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PermissionUtils.PER_STORAGE_CODE, filePath);
                } else if (type == SelectPictureDialog.SelectPictureDialogType.CAMERA) {
                    PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                            PermissionUtils.PER_CAMERA_CODE, filePath);
                }
            }
        });
        return dialog;
    }
}
