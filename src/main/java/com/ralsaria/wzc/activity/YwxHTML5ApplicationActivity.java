/*
 * Hosts the H5 pages in Cordova and runs the picture flow for them. It listens on the EventBus for
 * the activity's lifetime and loads the url extra, resolved against the H5 site when it is
 * relative. On a picture request it fixes a fresh cache file path and shows the source dialog.
 * Once a permission is granted, it relaunches the chosen intent. In onActivityResult it posts back
 * either that path or the album file's path. filePath is the state linking these steps, so each
 * result refers to the latest request.
 */
package com.ralsaria.wzc.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ralsaria.wzc.activity.base.YwxBaseCordovaActivity;
import com.ralsaria.wzc.eventbus.EventBusMessage;
import com.ralsaria.wzc.eventbus.EventBusMessageType;
import com.ralsaria.wzc.http.YwxUrls;
import com.ralsaria.wzc.utils.CommonUtils;
import com.ralsaria.wzc.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Date;

/**
 * Cordova host for the H5 app pages: loads the "url" extra, where a relative route such as
 * "paySuccess?orderId=…" is taken under the H5 site address. A page's getPicture (EventBusMessage
 * 9) opens the album or camera choice, and the picked file's path goes back as EventBusMessage 10.
 */
public class YwxHTML5ApplicationActivity extends YwxBaseCordovaActivity {
    /**
     * The cache file path chosen at the start of each picture request. It is passed again when a
     * permission is granted and is reported as is for request codes other than the album's.
     */
    private String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so messages arrive only while the
        // activity exists.
        EventBus.getDefault().register(this);
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }
        if (!url.contains("://")) {
            url = YwxUrls.h5Url + "/" + url;
        }
        loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusMessage message) {
        if (message.getType() == EventBusMessageType.Plugin_Get_Picture) {
            // The current time in milliseconds gives each request its own file name in the cache
            // directory.
            filePath = getCacheDir().getPath() + "/" + new Date().getTime() + ".jpg";
            CommonUtils.showDialog(this, filePath).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial does nothing further and sends no path.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.newIntent(this, requestCode, filePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot posts nothing, so the page gets no path message.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = filePath;
        if (requestCode == PermissionUtils.PER_STORAGE_CODE) {
            // The album answers an item address; its file is in the media store's DATA column.
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Reset so that an empty cursor or a missing column reports null rather than the
            // camera path.
            path = null;
            if (cursor.moveToFirst() && columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        // The path posted here may be null when the album row gives none.
        EventBus.getDefault().post(new EventBusMessage(EventBusMessageType.Plugin_Get_Picture_Path, path));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
