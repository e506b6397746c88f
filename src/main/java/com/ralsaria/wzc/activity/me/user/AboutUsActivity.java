/*
 * Shows the installed version name and, when the update version code saved in preferences is
 * higher than the installed one, shows a flag and lets a tap on the update row download and
 * install the new APK. A tap goes to updateApp, which asks for storage permission and then either
 * installs an APK already downloaded or starts downloadBackground. The download callbacks, the
 * click handler and the permission result share the updating, installPath and isOnclick fields. A
 * downloaded file is installed only after isSignedLikeThisApp matches its package name and
 * signatures against the running app.
 */
package com.ralsaria.wzc.activity.me.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.callback.FileCallBack;
import com.ralsaria.wzc.http.OkHttpUtils;
import com.ralsaria.wzc.utils.ApkUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.ralsaria.wzc.utils.PermissionUtils;
import com.ralsaria.wzc.utils.PreferencesUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

/**
 * @describe 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Version code of the available update, read from preferences key "updateVersion"; 0 when
     * nothing was saved.
     */
    private int gVersion = 0;
    /**
     * Download address read from preferences key "download_url"; defaults to an empty string.
     */
    private String downLoadUrl = "";
    /**
     * Set true by the first progress callback and cleared when the file arrives; while true,
     * updateApp does not start a second download.
     */
    private boolean updating = false;
    /**
     * Path of a downloaded APK that passed the signature check; null before any download or after
     * a failed check.
     */
    private String installPath;

    private Handler handler = new Handler();
    /**
     * False until updateApp has run once, so the denied-permission toast and the settings redirect
     * only happen from the second tap on.
     */
    private boolean isOnclick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        TextView textView = (TextView) $(R.id.tv_version);
        View viewById = $(R.id.v_update_flag);
        LinearLayout llNextUpdate = (LinearLayout) $(R.id.ll_next_update);

        downLoadUrl = PreferencesUtil.getString(this, "download_url", "");
        gVersion = PreferencesUtil.getInt(this, "updateVersion", 0);

        // Declared final so the click listener below can read it.
        final int cVersion = ApkUtils.getVersionCode(this);

        // The flag shows only when the saved code is strictly greater, e.g. saved 12 against
        // installed 11 shows it, 11 against 11 hides it.
        viewById.setVisibility(gVersion > cVersion ? View.VISIBLE :
                View.GONE);

        textView.setText("当前版本： v" + ApkUtils.getVersionName(mContext));

        llNextUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same comparison as the flag, so a download can start only when the flag
                // is shown.
                if (gVersion > cVersion) {
                    updateApp();
                } else {
                    showToast("当前已是最新版本！");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void updateApp() {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When this returns false and the user then grants access, onRequestPermissionsResult
        // receives the same PER_STORAGE_CODE and starts the download there.
        if (PermissionUtils.requestPermissions(this, permission, PermissionUtils.PER_STORAGE_CODE)) {
            // The file is checked again because it may have changed on disk since it was verified.
            if (installPath != null && isSignedLikeThisApp(installPath)) {
                ApkUtils.installApk(this, installPath);
            } else {
                // Cleared so a file that no longer passes the check is not offered again.
                installPath = null;
                showToast("下载中...");
                if (!updating) {
                    downloadBackground(downLoadUrl, gVersion);
                }
            }
        } else if (isOnclick) {
            showToast("请允许存储权限！");
            // Waits 2000 ms so the toast can be read before the settings screen opens.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getAppDetailSettingIntent();
                }
            }, 2000);
        }
        // Set only after the checks, which keeps the first tap from triggering the settings
        // redirect.
        isOnclick = true;
    }

    private void downloadBackground(String downLoadUrl, int gVersion) {
        // The APK is saved in the external storage root as packageName_version.apk; for example,
        // gVersion 12 gives "<package>_12.apk".
        File sdcard = Environment.getExternalStorageDirectory();
        if (sdcard == null || !sdcard.exists()) {
            sdcard.mkdirs();
        }

        OkHttpUtils.getInstance().get()
                .url(downLoadUrl)
                .build()
                .execute(new FileCallBack(sdcard.getAbsolutePath(), getPackageName() + "_" + gVersion + ".apk") {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed download is only logged, and the user sees no message.
                        LogUtils.e("下载出错：" + e.getMessage());
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        updating = true;
                    }

                    @Override
                    public void onResponse(File file, int i) {
                        updating = false;
                        String path = file.getAbsolutePath();
                        // A file with a different package name or signature is deleted and
                        // installPath is cleared, so the next tap downloads it again.
                        if (!isSignedLikeThisApp(path)) {
                            LogUtils.e("安装包校验失败：" + path);
                            file.delete();
                            installPath = null;
                            showToast("安装包校验失败！");
                            return;
                        }
                        installPath = path;
                        ApkUtils.installApk(AboutUsActivity.this, installPath);
                    }
                });
    }

    /**
     * Reads the signatures of the archive and of the installed app. Returns true only when the
     * archive can be parsed, has at least one signature, declares this app's package name, and has
     * a signature array equal to the installed one. A NameNotFoundException gives false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Arrays.equals needs the same length and equal signatures at each index, in the same
            // order.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system app-details screen for this package, where the user can grant the storage
     * permission; the new-task flag is added.
     */
    private void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the details-settings action with a package: URI, and older systems
        // open the InstalledAppDetails class with the package as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read; a grant starts the download at once with the saved
        // URL and version.
        if (requestCode == PermissionUtils.PER_STORAGE_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showToast("下载中...");
                downloadBackground(downLoadUrl, gVersion);
            }
        }
    }
}
