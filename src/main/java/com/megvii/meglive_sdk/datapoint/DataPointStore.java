/*
 * Keeps tracking data points in one static JSON array that every synchronized method shares. add
 * appends a point and, when the configured log mode is 2 and an upload task exists, also sends
 * that single point for upload on a shared thread pool. restore merges persisted pending points
 * into the array, getDataPoints serializes it, and reset empties it.
 */
package com.megvii.meglive_sdk.datapoint;

import android.content.Context;
import android.text.TextUtils;

import com.megvii.meglive_sdk.bean.UploadTask;
import com.megvii.meglive_sdk.manager.SdkManager;
import com.megvii.meglive_sdk.thread.ThreadPool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据埋点
 */
public final class DataPointStore {
    /**
     * Holds the last non-empty serialization, so after reset getDataPoints keeps returning that
     * older string until a new point is added.
     */
    public static String dataPoints = "";
    public static String pendingData = "";
    private static JSONArray dataPointArray;

    public static synchronized String getDataPoints() {

        // A non-empty array wins and refreshes the cached string; otherwise the cached string is
        // returned, or "[]" when nothing was ever cached.
        if (dataPointArray != null && dataPointArray.length() > 0) {
            LogUtil.log("dataPoint", dataPointArray.toString());
            dataPoints = dataPointArray.toString();
            return dataPoints;
        }

        if (TextUtils.isEmpty(dataPoints)) {
            return new JSONArray().toString();
        } else {
            return dataPoints;
        }
    }

    public static synchronized void restore(Context context) {

        String pendingData = StorageUtil.loadPendingData(context);

        if (!TextUtils.isEmpty(pendingData)) {
            try {
                // The array is created lazily, so restore works whether it runs before or after
                // add.
                if (dataPointArray == null) {
                    dataPointArray = new JSONArray();
                }

                JSONArray jsonPendingArray = new JSONArray(pendingData);

                // A JSONException partway through ends the loop, and the points merged so far stay
                // in the array.
                for (int i = 0; i < jsonPendingArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonPendingArray.get(i);

                    dataPointArray.put(jsonObject);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public static synchronized void add(JSONObject dataPoint) {

        if (dataPointArray == null) {
            dataPointArray = new JSONArray();
        }

        dataPointArray.put(dataPoint);

        // Mode and upload task are read from configuration on every add, so a change takes effect
        // on the next point.
        int mode = ConfigUtil.getLogMode(SdkManager.getInstance().context);
        // 获取上传信息
        UploadTask uploadTask = ConfigUtil.getUploadTask(SdkManager.getInstance().context);
        // 模式为 2 时上传该条埋点
        if (mode == 2 && uploadTask != null) {
            LogUtil.log("buriedPoint: log", dataPoint.toString());
            String params = dataPoint.toString();
            // 交给线程池异步上传
            if (UploadHolder.executor == null) {
                // The pool is created on the first upload, and this class's lock guards that
                // creation.
                UploadHolder.executor = new ThreadPool(3, 3);
            }
            UploadHolder.executor.execute(new UploadRunnable(uploadTask, uploadTask.uploadUrl, params, uploadTask.uploadToken));
        }
    }

    public static synchronized void reset() {
        // Only the array is replaced; the cached dataPoints string is left as it was.
        dataPointArray = new JSONArray();
    }
}
