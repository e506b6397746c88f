/*
 * Wraps the Android calls the app makes about itself: reading its own version from PackageManager,
 * starting the system installer on a downloaded apk, and opening its page in system settings. Each
 * method works from the Context it is given and keeps no state.
 */
package com.ralsaria.wzc.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装包工具: the app's own version, installing a downloaded apk, and the app's system settings page.
 */
public class ApkUtils {

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic fields only; versionCode and versionName need nothing
            // more.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the system installer for the apk at path; from Android 7 the file is handed over through
     * the app's FileProvider ("<package>.fileprovider").
     */
    public static void installApk(Context context, String path) {
        File apk = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity, and starting an activity from any
        // other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", apk);
            // Lets the installer read the content Uri, which it cannot open without this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 打开应用设置页, where the user can grant the permissions the app asked for.
     */
    public static void getAppSettingIntent(Context context) {
        context.startActivity(settingIntent(context));
    }

    public static void getAppSettingIntent(Fragment fragment) {
        // The fragment must be attached, since getContext() returns null otherwise.
        fragment.startActivity(settingIntent(fragment.getContext()));
    }

    private static Intent settingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" Uri picks this app's own details page, not the general app list.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
