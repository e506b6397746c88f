/*
 * Sends local files and form fields to the picture-upload endpoint as one multipart form POST, and
 * passes the parsed list of uploaded items to a caller's callback. The three upLoadToServer
 * overloads differ in the screen type they take and the fixed fields they add. Each one shows that
 * screen's loading indicator, turns the map into form parts (the "filePath" entry becomes parts
 * named "file"), and posts through OkHttpUtils. Both OkHttp handlers hide the indicator first. The
 * callback runs only for a 2xx, non-empty, parsable body whose status reports success; a failed
 * status becomes a toast, and a network failure is only printed.
 */
package com.ralsaria.wzc.http;

import android.text.TextUtils;

import com.ralsaria.wzc.base.BaseActivity;
import com.ralsaria.wzc.beans.UpLoadPictureBean;
import com.ralsaria.wzc.fragments.BaseFragment;
import com.ralsaria.wzc.utils.YwxConstant;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**带图片上传的数据接口
 *
 */
public class UploadFileServer {
    /**
     * Shared instance, created on the first getInstance call; the class keeps no other state, so
     * every call after that returns this same object.
     */
    private static UploadFileServer uploadFile;

    public static UploadFileServer getInstance() {
        if (uploadFile == null) {
            uploadFile = new UploadFileServer();
        }
        return uploadFile;
    }

    /**
     * Receives the data list from a response whose status reports success; it is never invoked for
     * a network failure, a non-2xx code, an empty or unparsable body, or a failed status.
     */
    public interface UploadFileCallBack {
        void uploadSuccess(List<UpLoadPictureBean.DataBean> imgUrl);
    }

    /**
     * The "filePath" value must be a List of path strings, and each path is sent as its own "file"
     * part. Every other value is sent via toString(), so a null value throws NullPointerException
     * while the body is being built.
     */
    public void upLoadToServer(BaseActivity mActivity, final Map<String, Object> map, final UploadFileCallBack callBack) {
        mActivity.showLoading();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        //设置类型为表单
        builder.setType(MultipartBody.FORM);
        // Parts are added in the map's iteration order, so a LinkedHashMap keeps the caller's
        // order and a HashMap does not.
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            System.out.println("Key = " + (String) entry.getKey() + ", Value = " + entry.getValue());
            // Case-sensitive exact match; the "filePath" key itself is never sent as a field.
            if (((String) entry.getKey()).equals("filePath")) {
                // Unchecked cast: a value that is not a List throws ClassCastException here, and
                // an element that is not a String throws in the loop. For example, ["x/1.jpg",
                // "x/2.jpg"] yields two parts, both named "file", with filenames 1.jpg and 2.jpg.
                List<String> imgList = (List<String>) entry.getValue();
                for (String filestr : imgList) {
                    File file = new File(filestr);
                    //文件参数，以file为字段名添加到builder中
                    builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("*/*"), file));
                }
            } else {
                // Non-string values are sent as their toString() text; for example, an Integer 5
                // is sent as "5".
                builder.addFormDataPart((String) entry.getKey(), entry.getValue().toString());
            }
        }
        // Added after the map's entries; if the map already holds "visitSource", both parts are
        // sent.
        builder.addFormDataPart("visitSource", YwxConstant.visitSourceAndroid);
        //创建多表单请求体
        MultipartBody multipartBody = builder.build();
        // The target is baseUrl followed by the uploadPicture path, both fixed when YwxUrls was
        // initialized.
        OkHttpUtils.getInstance().postFile(YwxUrls.baseUrl + YwxUrls.uploadPicture, multipartBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The indicator is hidden and the exception printed; the caller's callback gets no
                // notice of the failure.
                mActivity.hiddenLoading();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mActivity.hiddenLoading();
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once; an IOException from it propagates out of onResponse.
                String s = response.body().string();
                // A non-2xx code or an empty body ends here, with the indicator already hidden and
                // no toast shown.
                if (response.isSuccessful() && !TextUtils.isEmpty(s)) {
                    // Gson returns null for input that is only whitespace; that ends silently
                    // like an empty body. A missing status field still throws.
                    UpLoadPictureBean upLoadPictureBean = parse(s);
                    if (upLoadPictureBean == null) {
                        return;
                    }
                    if (upLoadPictureBean.getStatus().isSuccess()) {
                        List<UpLoadPictureBean.DataBean> data = upLoadPictureBean.getData();
                        callBack.uploadSuccess(data);
                    } else {
                        mActivity.showToast(upLoadPictureBean.getStatus().getMsg());
                    }
                }
            }


        });

    }

    /**
     * BaseFragment overload from com.ralsaria.wzc.fragments. Here "filePath" holds one path string, so
     * only one file part is sent. Values are cast to String, so a null value reaches
     * addFormDataPart unchanged.
     */
    public void upLoadToServer(BaseFragment mActivity, final Map<String, String> map, final UploadFileCallBack callBack) {
        mActivity.showLoading();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        //设置类型为表单
        builder.setType(MultipartBody.FORM);
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            System.out.println("Key = " + (String) entry.getKey() + ", Value = " + (String) entry.getValue());
            if (((String) entry.getKey()).equals("filePath")) {
                // One File per entry. Because a map holds one value per key, at most one "file"
                // part is sent; for example, "x/a.png" becomes a part with filename a.png.
                File file = new File((String) entry.getValue());
                //文件参数，以file为字段名添加到builder中
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("*/*"), file));
            } else {
                builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
            }
        }
        // comCode and visitSource come after the map's entries; if the map also holds either key,
        // both copies are sent.
        builder.addFormDataPart("comCode", YwxConstant.comCode);
        builder.addFormDataPart("visitSource", YwxConstant.visitSourceAndroid);
        //创建多表单请求体
        MultipartBody multipartBody = builder.build();
        OkHttpUtils.getInstance().postFile(YwxUrls.baseUrl + YwxUrls.uploadPicture, multipartBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mActivity.hiddenLoading();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mActivity.hiddenLoading();
                String s = response.body().string();
                if (response.isSuccessful() && !TextUtils.isEmpty(s)) {
                    UpLoadPictureBean upLoadPictureBean = parse(s);
                    if (upLoadPictureBean == null) {
                        return;
                    }
                    if (upLoadPictureBean.getStatus().isSuccess()) {
                        List<UpLoadPictureBean.DataBean> data = upLoadPictureBean.getData();
                        callBack.uploadSuccess(data);
                    } else {
                        mActivity.showToast(upLoadPictureBean.getStatus().getMsg());
                    }
                }
            }


        });

    }

    /**
     * Same as the previous overload but for com.ralsaria.wzc.base.BaseFragment, and without the
     * "comCode" part.
     */
    public void upLoadToServer(com.ralsaria.wzc.base.BaseFragment mActivity, final Map<String, String> map, final UploadFileCallBack callBack) {
        mActivity.showLoading();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        //设置类型为表单
        builder.setType(MultipartBody.FORM);
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            System.out.println("Key = " + (String) entry.getKey() + ", Value = " + (String) entry.getValue());
            if (((String) entry.getKey()).equals("filePath")) {
                File file = new File((String) entry.getValue());
                //文件参数，以file为字段名添加到builder中
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("*/*"), file));
            } else {
                builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
            }
        }
        // Only visitSource is appended here.
        builder.addFormDataPart("visitSource", YwxConstant.visitSourceAndroid);
        //创建多表单请求体
        MultipartBody multipartBody = builder.build();
        OkHttpUtils.getInstance().postFile(YwxUrls.baseUrl + YwxUrls.uploadPicture, multipartBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mActivity.hiddenLoading();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mActivity.hiddenLoading();
                String s = response.body().string();
                if (response.isSuccessful() && !TextUtils.isEmpty(s)) {
                    UpLoadPictureBean upLoadPictureBean = parse(s);
                    if (upLoadPictureBean == null) {
                        return;
                    }
                    if (upLoadPictureBean.getStatus().isSuccess()) {
                        List<UpLoadPictureBean.DataBean> data = upLoadPictureBean.getData();
                        callBack.uploadSuccess(data);
                    } else {
                        mActivity.showToast(upLoadPictureBean.getStatus().getMsg());
                    }
                }
            }


        });

    }

    /** The upload's answer, or null for a body that is only whitespace or is not JSON. */
    private static UpLoadPictureBean parse(String s) {
        try {
            // A new Gson is created per call; fields missing from the JSON are simply not set on
            // the bean, and unknown JSON fields are ignored.
            return new Gson().fromJson(s, UpLoadPictureBean.class);
        } catch (JsonParseException e) {
            // Malformed JSON lands here; the trace is printed, and the null return makes the
            // caller stop without a toast.
            e.printStackTrace();
            return null;
        }
    }
}
